/*
 * Completes the old holder's side of a change animation. It unhooks itself from the view's shared
 * ViewPropertyAnimator and restores full alpha and zero translation so the recycled view starts
 * clean. It then reports changeInfo.oldHolder finished, removes that holder from the animator's
 * pendingChanges and finally calls ItemAnimatorBase.dispatchFinishedWhenDone.
 */
package app.recycler.anim;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Listener for the "change" animation of the old item: when it ends, resets the item view
 * and reports the finished animation to the {@link ItemAnimatorBase}.
 */
public final class ChangeOldListener extends ItemAnimatorBase.AnimatorListenerBase {

        public final ItemAnimatorBase animator;
        public final ItemAnimatorBase.ChangeInfo changeInfo;
        public final ViewPropertyAnimator viewAnimator;
        public final View itemView;

        public ChangeOldListener(
                ItemAnimatorBase animator, ItemAnimatorBase.ChangeInfo changeInfo, ViewPropertyAnimator viewAnimator, View itemView) {
                super();

            this.animator = animator;
            this.changeInfo = changeInfo;
            this.viewAnimator = viewAnimator;
            this.itemView = itemView;
        }

        @Override
        public final void onAnimationStart(Animator animator) {
                // Only asserts that the owning animator is not null.
                Objects.requireNonNull(this.animator);
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
                this.viewAnimator.setListener(null);
                this.itemView.setAlpha(1.0F);
                this.itemView.setTranslationX(0.0F);
                this.itemView.setTranslationY(0.0F);
                // Reported even when oldHolder is null, while the null check below guards only the
                // list removal.
                this.animator.dispatchAnimationFinished(this.changeInfo.oldHolder);
                if (this.changeInfo.oldHolder != null) {
                        ArrayList<RecyclerView.ViewHolder> pendingChanges = this.animator.pendingChanges;
                        RecyclerView.ViewHolder holder = this.changeInfo.oldHolder;
                        pendingChanges.remove(holder);
                }

                // Runs last, after pendingChanges no longer holds the holder.
                ItemAnimatorBase.dispatchFinishedWhenDone(this.animator);
        }
    }
