/*
 * Slides list items horizontally on and off screen. setInitialPosition parks an added item one
 * root-view width to the left, and animateAdd slides it back to zero. animateRemove slides a
 * removed item out to the left by the same distance, delayed in proportion to its old adapter
 * position. Bookkeeping is left to the listeners from ItemAnimatorBase.
 */
package app.recycler.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSlideItemAnimator extends ItemAnimatorBase {
    public HorizontalSlideItemAnimator() {
        super();
    }

    @Override
    public final void setInitialPosition(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        View rootView = itemView.getRootView();
        // Uses the root view's width rather than the item's, so the item starts fully off screen
        // even when it is narrower than the window.
        itemView.setTranslationX(-((float)rootView.getWidth()));
    }

    @Override
    public final void animateRemove(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator viewAnimator = holder.itemView.animate();
        View itemView = holder.itemView;
        View rootView = itemView.getRootView();
        viewAnimator.translationX(-((float)rootView.getWidth()));
        viewAnimator.setDuration(this.getRemoveDuration());
        viewAnimator.setInterpolator(viewAnimator.getInterpolator());
        viewAnimator.setListener(new RemoveListenerBase(holder));
        // Staggers removals by a quarter of the duration per position. For example, with 120 ms,
        // position 3 waits 3*120/4 = 90 ms. Math.abs makes a position of -1 wait 30 ms instead of
        // a negative delay.
        viewAnimator.setStartDelay((long)Math.abs(holder.getOldPosition() * this.getRemoveDuration() / 4));
        viewAnimator.start();
    }

    @Override
    public final void animateAdd(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator viewAnimator = holder.itemView.animate();
        viewAnimator.translationX(0.0F);
        viewAnimator.setDuration(this.getAddDuration());
        viewAnimator.setInterpolator(viewAnimator.getInterpolator());
        viewAnimator.setListener(new AddListenerBase(holder));
        // The delay comes from the base class's getAddStartDelay for this holder.
        viewAnimator.setStartDelay(this.getAddStartDelay(holder));
        viewAnimator.start();
    }
}
