/*
 * Completes the bookkeeping for one item's translation animation in an ItemAnimatorBase. On cancel
 * it zeroes the translation on each axis that was moving. On end it detaches itself from the
 * view's animator, reports the holder finished, drops it from pendingRemovals and then lets the
 * base check whether all work is done. Because Animator calls onAnimationEnd after
 * onAnimationCancel, a cancelled animation also gets the end bookkeeping.
 */
package app.recycler.anim;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Listener for an item's translation animation; a cancelled animation resets the translation.
 */
public final class AddRemoveListener extends ItemAnimatorBase.AnimatorListenerBase {

        public final ItemAnimatorBase animator;
        public final RecyclerView.ViewHolder holder;
        /**
         * Non-zero only when the X translation was animated. deltaY has the same meaning for Y.
         */
        public final int deltaX;
        public final View itemView;
        public final int deltaY;
        public final ViewPropertyAnimator viewAnimator;

        public AddRemoveListener(ItemAnimatorBase animator, RecyclerView.ViewHolder holder, int deltaX, View itemView, int deltaY, ViewPropertyAnimator viewAnimator) {
                super();
                this.animator = animator;
                this.holder = holder;
                this.deltaX = deltaX;
                this.itemView = itemView;
                this.deltaY = deltaY;
                this.viewAnimator = viewAnimator;
        }

        @Override
        public final void onAnimationStart(Animator animator) {
                // Only asserts that the owning animator is not null.
                Objects.requireNonNull(this.animator);
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
                // Axes with zero delta were never moved, so they are left untouched.
                if (this.deltaX != 0) {
                        this.itemView.setTranslationX(0.0F);
                }

                if (this.deltaY != 0) {
                        this.itemView.setTranslationY(0.0F);
                }

            }

        @Override
        public final void onAnimationEnd(Animator animator) {
                // A view keeps a single ViewPropertyAnimator, so clearing the listener stops this
                // instance from firing for the view's later animations.
                this.viewAnimator.setListener(null);
                this.animator.dispatchAnimationFinished(this.holder);
                this.animator.pendingRemovals.remove(this.holder);
                // Runs last, after the holder has left pendingRemovals.
                ItemAnimatorBase.dispatchFinishedWhenDone(this.animator);
        }
}
