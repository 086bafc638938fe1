/*
 * Runs RecyclerView item animations in two phases. The animate callbacks only record work in four
 * queues, and runPendingAnimations later starts it all at once, moving each holder into a pending
 * list until its listener reports the end. Moves and changes are animated here with
 * ViewPropertyAnimator, while items entering and leaving use subclass hooks. endAnimation and
 * endAnimations cut work short in either phase, and dispatchFinishedWhenDone tells RecyclerView
 * the batch is over once every queue and pending list is empty.
 */
package app.recycler.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the list item animators. A subclass says how an item enters (setInitialPosition, then
 * animateAdd) and leaves (animateRemove); moves and changes are run here. It extends
 * RecyclerView.ItemAnimator itself, because SimpleItemAnimator's boolean animateAdd/animateRemove
 * would clash with the subclasses' void ones.
 */
public abstract class ItemAnimatorBase extends RecyclerView.ItemAnimator {

    // Queued by the animate calls until runPendingAnimations starts them.
    private final ArrayList<RecyclerView.ViewHolder> removals = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
    private final ArrayList<RecyclerView.ViewHolder> moves = new ArrayList<>();
    private final ArrayList<ChangeInfo> changes = new ArrayList<>();
    // Holders whose started animation has not ended yet: removals and moves (AddRemoveListener
    // drops a moved holder from pendingRemovals), additions, and both sides of each change.
    final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    final ArrayList<RecyclerView.ViewHolder> pendingChanges = new ArrayList<>();

    /** Puts an item that is about to be added where its add animation starts from. */
    public abstract void setInitialPosition(RecyclerView.ViewHolder holder);

    /** Starts the add animation, with an AddListenerBase as its listener. */
    public abstract void animateAdd(RecyclerView.ViewHolder holder);

    /** Starts the remove animation, with a RemoveListenerBase as its listener. */
    public abstract void animateRemove(RecyclerView.ViewHolder holder);

    /** Staggers additions by their new position: position 3 with a 120 ms duration waits 90 ms. */
    public long getAddStartDelay(RecyclerView.ViewHolder holder) {
        // Integer division truncates, so with 120 ms position 1 waits 30 ms and position 2 waits
        // 60 ms; Math.abs keeps a negative position such as NO_POSITION (-1) from giving a
        // negative delay, so -1 * 120 / 4 = -30 becomes 30.
        return Math.abs(holder.getLayoutPosition() * getAddDuration() / 4);
    }

    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        View view = holder.itemView;
        // With no post-layout info, the view's current left and top are used as the target;
        // preInfo is read without a check, so it must be given.
        int toLeft = postInfo == null ? view.getLeft() : postInfo.left;
        int toTop = postInfo == null ? view.getTop() : postInfo.top;
        // A holder that still has an adapter position was not removed, only moved out of sight.
        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && (preInfo.left != toLeft || preInfo.top != toTop)) {
            // Lays the view out at its destination first; queueMove then offsets it back with
            // translation so it can slide there.
            view.layout(toLeft, toTop, toLeft + view.getWidth(), toTop + view.getHeight());
            return queueMove(holder, preInfo.left, preInfo.top, toLeft, toTop);
        }
        // Any work already recorded for the holder is ended before it is queued for removal, so it
        // is not left in another queue as well.
        endAnimation(holder);
        removals.add(holder);
        return true;
    }

    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // A holder with a known earlier position elsewhere slides in; otherwise (no preInfo, or
        // the same spot) it gets the subclass's add animation. postInfo is read without a check.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            return queueMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        endAnimation(holder);
        // The starting state is applied when the item is queued, so the view already shows it
        // while it waits for runPendingAnimations and its start delay.
        setInitialPosition(holder);
        additions.add(holder);
        return true;
    }

    // A changed item gets a new holder, so animateChange fades the old view into the new one.
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return false;
    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // Items that stay in the adapter can only move; if the position is unchanged, queueMove
        // finishes the holder at once.
        return queueMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // The same holder on both sides means only its position can change, so it is handled as a
        // move.
        if (oldHolder == newHolder) {
            return queueMove(newHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        // Both holders' earlier work is ended before the new translation and alpha are set, so no
        // old animation overwrites them.
        endAnimation(oldHolder);
        endAnimation(newHolder);
        // The new view starts over the old one, transparent, and fades in while sliding home.
        newHolder.itemView.setTranslationX(preInfo.left - postInfo.left);
        // For example, with the old item at top 100 and the new one at top 300, translationY -200
        // draws the new view where the old one sits.
        newHolder.itemView.setTranslationY(preInfo.top - postInfo.top);
        newHolder.itemView.setAlpha(0.0F);
        changes.add(new ChangeInfo(oldHolder, newHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top));
        return true;
    }

    // Offsets the view back to where it was, to slide it home once the animations run.
    private boolean queueMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds any translation left by an interrupted animation, so the move starts where the view
        // is drawn; preInfo.left 0 with translationX 40 starts from 40.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // Must come after the translation is read, because ending the holder's work can reset its
        // translation to zero.
        endAnimation(holder);
        if (fromX == toX && fromY == toY) {
            // Nothing to move: RecyclerView is told at once, and false means no animation was
            // queued for this holder.
            dispatchAnimationFinished(holder);
            return false;
        }
        // Moving from (0, 40) to (0, 200) gives translationY -160, which keeps the view drawn at
        // 40 until runPendingAnimations animates it back to 0.
        view.setTranslationX(fromX - toX);
        view.setTranslationY(fromY - toY);
        moves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Removals start first, then moves, changes and additions; each addition waits its
        // getAddStartDelay, which the subclass's animateAdd sets.
        for (RecyclerView.ViewHolder holder : removals) {
            pendingRemovals.add(holder);
            animateRemove(holder);
        }
        for (RecyclerView.ViewHolder holder : moves) {
            View view = holder.itemView;
            ViewPropertyAnimator viewAnimator = view.animate();
            pendingRemovals.add(holder);
            // The listener receives the negated remaining offsets, so translationY -160 is passed
            // as 160.
            viewAnimator.setListener(new AddRemoveListener(this, holder, -(int) view.getTranslationX(), view, -(int) view.getTranslationY(), viewAnimator));
            viewAnimator.translationX(0.0F).translationY(0.0F).setDuration(getMoveDuration()).setStartDelay(0L).start();
        }
        for (ChangeInfo changeInfo : changes) {
            if (changeInfo.oldHolder != null) {
                View view = changeInfo.oldHolder.itemView;
                ViewPropertyAnimator viewAnimator = view.animate();
                pendingChanges.add(changeInfo.oldHolder);
                viewAnimator.setListener(new ChangeOldListener(this, changeInfo, viewAnimator, view));
                // The old view slides the full move distance while fading out, matching the new
                // view that slides from that same offset to zero; fromY 100 and toY 300 move it by
                // +200.
                viewAnimator.translationX(changeInfo.toX - changeInfo.fromX).translationY(changeInfo.toY - changeInfo.fromY)
                        .alpha(0.0F).setDuration(getChangeDuration()).setStartDelay(0L).start();
            }
            if (changeInfo.newHolder != null) {
                View view = changeInfo.newHolder.itemView;
                ViewPropertyAnimator viewAnimator = view.animate();
                pendingChanges.add(changeInfo.newHolder);
                viewAnimator.setListener(new ChangeNewListener(this, changeInfo, viewAnimator, view));
                viewAnimator.translationX(0.0F).translationY(0.0F).alpha(1.0F).setDuration(getChangeDuration()).setStartDelay(0L).start();
            }
        }
        for (RecyclerView.ViewHolder holder : additions) {
            pendingAdditions.add(holder);
            animateAdd(holder);
        }
        // After clearing, only the pending lists describe work in progress; isRunning stays true
        // until the listeners empty them.
        removals.clear();
        moves.clear();
        changes.clear();
        additions.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // A started animation ends through its listener; a queued one is dropped here as finished.
        holder.itemView.animate().cancel();
        // The non-short-circuit | runs all three removals, so the holder leaves every queue, not
        // just the first one that held it.
        boolean queued = removals.remove(holder) | additions.remove(holder) | moves.remove(holder);
        // Walks backwards so that removing a ChangeInfo does not shift entries still to be
        // visited.
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = changes.get(i);
            if (changeInfo.oldHolder == holder) {
                changeInfo.oldHolder = null;
                queued = true;
            }
            if (changeInfo.newHolder == holder) {
                changeInfo.newHolder = null;
                queued = true;
            }
            // A change with neither side left has nothing to animate and is dropped.
            if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changes.remove(i);
            }
        }
        if (queued) {
            // Restores full alpha and zero translation on a holder that was only queued, so its
            // view shows normally when it is reused.
            reset(holder.itemView);
            dispatchAnimationFinished(holder);
        }
        // Runs on every path, so ending the last remaining holder reports that the whole batch is
        // finished.
        dispatchFinishedWhenDone(this);
    }

    @Override
    public void endAnimations() {
        // Holders are copied into a new list first, because endAnimation and the listeners it
        // triggers remove entries from these same lists during the loop.
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(removals);
        holders.addAll(additions);
        holders.addAll(moves);
        for (ChangeInfo changeInfo : changes) {
            // A change side may already be null from an earlier endAnimation; the null check below
            // skips it.
            holders.add(changeInfo.oldHolder);
            holders.add(changeInfo.newHolder);
        }
        holders.addAll(pendingRemovals);
        holders.addAll(pendingAdditions);
        holders.addAll(pendingChanges);
        for (RecyclerView.ViewHolder holder : holders) {
            if (holder != null) {
                endAnimation(holder);
            }
        }
    }

    @Override
    public boolean isRunning() {
        // Any queued or started item counts, so RecyclerView keeps waiting until every list is
        // empty.
        return !removals.isEmpty() || !additions.isEmpty() || !moves.isEmpty() || !changes.isEmpty()
                || !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingChanges.isEmpty();
    }

    /** Tells RecyclerView that all animations are over, once nothing is queued or running. */
    static void dispatchFinishedWhenDone(ItemAnimatorBase animator) {
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }

    /**
     * Puts back the defaults that these animations change: full alpha and zero translation.
     */
    static void reset(View view) {
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
    }

    /** Base of the item animation listeners, with empty callbacks. */
    public static class AnimatorListenerBase extends AnimatorListenerAdapter {
    }

    /** The two holders of a change and where the item moves from and to. */
    public static final class ChangeInfo {
        /**
         * Not final, because endAnimation sets a side to null once that holder is ended, and the
         * change is dropped when both sides are null.
         */
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        /**
         * Pre-layout and post-layout left and top of the item; the old view travels by (toX -
         * fromX, toY - fromY).
         */
        public final int fromX;
        public final int fromY;
        public final int toX;
        public final int toY;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /** Ends an add or a removal: the view is reset and the holder leaves its running list. */
    public class EndListenerBase extends AnimatorListenerBase {
        public final RecyclerView.ViewHolder holder;
        private final ArrayList<RecyclerView.ViewHolder> running;

        public EndListenerBase(RecyclerView.ViewHolder holder, ArrayList<RecyclerView.ViewHolder> running) {
            this.holder = holder;
            this.running = running;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // The listener is cleared first so that later animations on this reused view do not
            // call back into a finished one.
            holder.itemView.animate().setListener(null);
            reset(holder.itemView);
            // The holder is reported finished before it leaves its running list; the check after
            // that lets the last end report the whole batch finished.
            dispatchAnimationFinished(holder);
            running.remove(holder);
            dispatchFinishedWhenDone(ItemAnimatorBase.this);
        }
    }

    /** Ends an add: a cancelled or finished item is left at its layout position, fully shown. */
    public class AddListenerBase extends EndListenerBase {
        public AddListenerBase(RecyclerView.ViewHolder holder) {
            // Tied to pendingAdditions, the list that runPendingAnimations put this holder in
            // before calling animateAdd.
            super(holder, pendingAdditions);
        }
    }

    /** Ends a removal: the view is reset for reuse before RecyclerView recycles it. */
    public class RemoveListenerBase extends EndListenerBase {
        public RemoveListenerBase(RecyclerView.ViewHolder holder) {
            // Tied to pendingRemovals, where runPendingAnimations put the holder before calling
            // animateRemove.
            super(holder, pendingRemovals);
        }
    }
}
