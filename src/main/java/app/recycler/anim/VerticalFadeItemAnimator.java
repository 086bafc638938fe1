/*
 * Fades list items in from below and out downward. setInitialPosition pushes an added item down by
 * its own height and makes it transparent, and animateAdd returns it to zero offset and full
 * opacity. animateRemove moves a removed item down by its height while fading it out, using the
 * injected interpolator and a delay in proportion to its old position.
 */
package app.recycler.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalFadeItemAnimator extends ItemAnimatorBase {
    /**
     * Applied only to remove animations. Add animations keep the view animator's current
     * interpolator.
     */
    private final Interpolator itemRemoveInterpolator;

    public VerticalFadeItemAnimator(Interpolator itemRemoveInterpolator) {
        super();
        this.itemRemoveInterpolator = itemRemoveInterpolator;
    }

    @Override
    public final void setInitialPosition(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        // The offset is the item's own height, so each item starts exactly one row lower.
        itemView.setTranslationY((float)itemView.getHeight());
        itemView.setAlpha(0.0F);
    }

    @Override
    public final void animateRemove(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator viewAnimator = holder.itemView.animate();
        View itemView = holder.itemView;
        viewAnimator.translationY((float)itemView.getHeight());
        viewAnimator.alpha(0.0F);
        viewAnimator.setDuration(this.getRemoveDuration());
        viewAnimator.setInterpolator(this.itemRemoveInterpolator);
        viewAnimator.setListener(new RemoveListenerBase(holder));
        // Staggers removals by a quarter of the duration per position. For example, with 120 ms,
        // position 2 waits 2*120/4 = 60 ms. Math.abs turns position -1 into a 30 ms wait.
        viewAnimator.setStartDelay((long)Math.abs(holder.getOldPosition() * this.getRemoveDuration() / 4));
        viewAnimator.start();
    }

    @Override
    public final void animateAdd(RecyclerView.ViewHolder holder) {
        ViewPropertyAnimator viewAnimator = holder.itemView.animate();
        viewAnimator.translationY(0.0F);
        viewAnimator.alpha(1.0F);
        viewAnimator.setDuration(this.getAddDuration());
        viewAnimator.setInterpolator(viewAnimator.getInterpolator());
        viewAnimator.setListener(new AddListenerBase(holder));
        // The delay comes from the base class's getAddStartDelay for this holder.
        viewAnimator.setStartDelay(this.getAddStartDelay(holder));
        viewAnimator.start();
    }
}
