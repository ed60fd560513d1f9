/*
 * Runs RecyclerView item animations in stages, and subclasses decide how items appear and
 * disappear. The animate callbacks only prepare each view and queue it in a pending list.
 * runPendingAnimations starts removals at once and copies moves, changes and additions into
 * batches, whose runnables start them after the earlier stages' durations. Holders with a live
 * animation sit in the running lists until a listener takes them out. isRunning counts any
 * non-empty list as work in progress. endAnimation and endAnimations drain every list, snapping
 * views to their end state and reporting each holder finished.
 */
package com.ixdelia.ui.recycler;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose add and remove animations are supplied by subclasses
 * ({@link #animateAddImpl}, {@link #animateRemoveImpl}); moves and changes are animated here.
 * Pending operations are collected and started in {@link #runPendingAnimations()}: removals
 * first, then moves and changes, then additions. Add and remove animations are staggered by
 * {@link #getAddDelay} and {@link #getRemoveDelay}.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /**
     * Filled by the animate callbacks and emptied by runPendingAnimations, endAnimation or
     * endAnimations.
     */
    private final ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    private final ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    private final ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private final ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches waiting for their delayed start. A batch's runnable removes the batch before running
     * it, so a batch that endAnimation or endAnimations already took out is skipped.
     */
    private final ArrayList<ArrayList<ViewHolder>> additionsList = new ArrayList<>();
    private final ArrayList<ArrayList<MoveInfo>> movesList = new ArrayList<>();
    private final ArrayList<ArrayList<ChangeInfo>> changesList = new ArrayList<>();

    /**
     * Holders whose animation has started; each leaves through its listener's end callback or
     * through endAnimation. The add, remove and change lists are protected, so subclass code can
     * reach them.
     */
    protected final ArrayList<ViewHolder> addAnimations = new ArrayList<>();
    private final ArrayList<ViewHolder> moveAnimations = new ArrayList<>();
    protected final ArrayList<ViewHolder> removeAnimations = new ArrayList<>();
    protected final ArrayList<ViewHolder> changeAnimations = new ArrayList<>();

    protected Interpolator interpolator = new DecelerateInterpolator();

    /**
     * Start and end positions of one queued move, kept until its batch starts.
     */
    private static class MoveInfo {
        final ViewHolder holder;
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        MoveInfo(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    private static class ChangeInfo {
        /**
         * Not final: endChangeAnimationIfNecessary sets a side to null once that holder is
         * finished, and an entry with both sides null is dropped.
         */
        ViewHolder oldHolder;
        ViewHolder newHolder;
        int fromX;
        int fromY;
        int toX;
        int toY;

        ChangeInfo(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void runPendingAnimations() {
        // Records which stages have work before any list is cleared; the delays below depend on
        // these flags.
        boolean removalsPending = !pendingRemovals.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean additionsPending = !pendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            return;
        }
        // Removals start at once, because no earlier stage has to finish first.
        for (ViewHolder holder : pendingRemovals) {
            doAnimateRemove(holder);
        }
        pendingRemovals.clear();

        if (movesPending) {
            // Copying into a batch and clearing the pending list lets requests that arrive during
            // the delay form a batch of their own.
            final ArrayList<MoveInfo> moves = new ArrayList<>(pendingMoves);
            movesList.add(moves);
            pendingMoves.clear();
            Runnable mover = new Runnable() {
                @Override
                public void run() {
                    // The remove check turns the runnable into a no-op for a batch that
                    // endAnimation or endAnimations has already taken out of movesList.
                    if (movesList.remove(moves)) {
                        for (MoveInfo moveInfo : moves) {
                            animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY,
                                    moveInfo.toX, moveInfo.toY);
                        }
                        moves.clear();
                    }
                }
            };
            // While removals run, moves start one remove duration later, posted on the first moved
            // view's animation frame.
            if (removalsPending) {
                View view = moves.get(0).holder.itemView;
                ViewCompat.postOnAnimationDelayed(view, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }

        if (changesPending) {
            final ArrayList<ChangeInfo> changes = new ArrayList<>(pendingChanges);
            changesList.add(changes);
            pendingChanges.clear();
            Runnable changer = new Runnable() {
                @Override
                public void run() {
                    if (changesList.remove(changes)) {
                        for (ChangeInfo change : changes) {
                            animateChangeImpl(change);
                        }
                        changes.clear();
                    }
                }
            };
            if (removalsPending) {
                // Posted on the old holder's view, because a change may have no new holder.
                ViewHolder holder = changes.get(0).oldHolder;
                ViewCompat.postOnAnimationDelayed(holder.itemView, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }

        if (additionsPending) {
            final ArrayList<ViewHolder> additions = new ArrayList<>(pendingAdditions);
            additionsList.add(additions);
            pendingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    if (additionsList.remove(additions)) {
                        for (ViewHolder holder : additions) {
                            doAnimateAdd(holder);
                        }
                        additions.clear();
                    }
                }
            };
            // Example: with removals and moves but no changes, and durations of 120 and 250 ms,
            // additions start after 120 + max(250, 0) = 370 ms.
            if (removalsPending || movesPending || changesPending) {
                long removeDuration = removalsPending ? getRemoveDuration() : 0;
                long moveDuration = movesPending ? getMoveDuration() : 0;
                long changeDuration = changesPending ? getChangeDuration() : 0;
                long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                View view = additions.get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, adder, totalDelay);
            } else {
                adder.run();
            }
        }
    }

    /** Sets up the removed holder's view before its animation; nothing by default. */
    protected void preAnimateRemoveImpl(final ViewHolder holder) {
    }

    /** Sets up the added holder's view before its animation; nothing by default. */
    protected void preAnimateAddImpl(final ViewHolder holder) {
    }

    /**
     * Starts the removal animation of holder.itemView. DefaultRemoveVpaListener reports its end
     * and takes the holder out of removeAnimations, which isRunning waits on.
     */
    protected abstract void animateRemoveImpl(final ViewHolder holder);

    /**
     * Starts the addition animation of holder.itemView. DefaultAddVpaListener reports its end and
     * takes the holder out of addAnimations.
     */
    protected abstract void animateAddImpl(final ViewHolder holder);

    private void preAnimateRemove(final ViewHolder holder) {
        // Resets the view first, so a view reused after an earlier animation starts from neutral
        // properties.
        clear(holder.itemView);
        preAnimateRemoveImpl(holder);
    }

    private void preAnimateAdd(final ViewHolder holder) {
        clear(holder.itemView);
        preAnimateAddImpl(holder);
    }

    private void doAnimateRemove(final ViewHolder holder) {
        animateRemoveImpl(holder);
        // Tracked only after the subclass has started the animation; the listener's end callback
        // removes it again.
        removeAnimations.add(holder);
    }

    private void doAnimateAdd(final ViewHolder holder) {
        animateAddImpl(holder);
        addAnimations.add(holder);
    }

    @Override
    public boolean animateRemove(final ViewHolder holder) {
        // Any earlier animation of this holder is ended and reported before the new one is queued.
        endAnimation(holder);
        preAnimateRemove(holder);
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    /** Stagger of a removal: a quarter of the remove duration per former position. */
    protected long getRemoveDelay(final ViewHolder holder) {
        // Example: old position 3 with a 120 ms remove duration gives 3 * 120 / 4 = 90 ms. The
        // long division drops fractions, and Math.abs turns a negative position into a positive
        // delay.
        return Math.abs(holder.getOldPosition() * getRemoveDuration() / 4);
    }

    @Override
    public boolean animateAdd(final ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder);
        pendingAdditions.add(holder);
        return true;
    }

    /** Stagger of an addition: a quarter of the add duration per adapter position. */
    protected long getAddDelay(final ViewHolder holder) {
        // The same rule on the adapter position: position 4 with a 120 ms add duration gives 120
        // ms.
        return Math.abs(holder.getAdapterPosition() * getAddDuration() / 4);
    }

    @Override
    public boolean animateMove(final ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Adding the current translation makes a move that interrupts a running one start from
        // where the view is drawn, not from its layout position.
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // A move of zero is reported finished at once, and false tells RecyclerView that nothing
        // was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // Example: moving from y 100 to y 40 gives deltaY -60. Translating by +60 keeps the
            // view at its old place until animateMoveImpl slides the translation back to 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    private void animateMoveImpl(final ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        // Only the axes that moved are animated, so a translation on the other axis is left alone.
        if (deltaX != 0) {
            ViewCompat.animate(view).translationX(0);
        }
        if (deltaY != 0) {
            ViewCompat.animate(view).translationY(0);
        }
        moveAnimations.add(holder);
        // ViewCompat.animate returns the view's one shared animator, the same as in the two calls
        // above, so the duration and listener apply to the whole move.
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        animation.setDuration(getMoveDuration()).setListener(new VpaListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(View view) {
                // A cancelled move snaps the view to its layout position; the end callback still
                // follows and does the reporting.
                if (deltaX != 0) {
                    view.setTranslationX(0);
                }
                if (deltaY != 0) {
                    view.setTranslationY(0);
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                // The listener is detached because the view's shared animator serves later
                // animations of the same view, where it would fire again.
                animation.setListener(null);
                dispatchMoveFinished(holder);
                moveAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY,
                                 int toX, int toY) {
        // canReuseUpdatedViewHolder makes this case happen when payloads are given.
        if (oldHolder == newHolder) {
            // Same holder: only its position may have changed.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // Saved before endAnimation, which snaps the view to its end state, so the change can
        // start from where the old view is drawn.
        final float prevTranslationX = oldHolder.itemView.getTranslationX();
        final float prevTranslationY = oldHolder.itemView.getTranslationY();
        final float prevAlpha = oldHolder.itemView.getAlpha();
        endAnimation(oldHolder);
        // Example: moving from x 0 to x 100 while the old view is already translated by 30 leaves
        // a deltaX of 70 still to cover.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        // Restores the old view's state after ending its animation.
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        if (newHolder != null && newHolder.itemView != null) {
            endAnimation(newHolder);
            // The new view starts invisible over the old view's position, and animateChangeImpl
            // slides it into place and fades it in.
            newHolder.itemView.setTranslationX(-deltaX);
            newHolder.itemView.setTranslationY(-deltaY);
            newHolder.itemView.setAlpha(0);
        }
        // newHolder may be null; animateChangeImpl then animates only the old view.
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    private void animateChangeImpl(final ChangeInfo changeInfo) {
        final ViewHolder holder = changeInfo.oldHolder;
        final View view = holder == null ? null : holder.itemView;
        final ViewHolder newHolder = changeInfo.newHolder;
        final View newView = newHolder != null ? newHolder.itemView : null;
        if (view != null) {
            changeAnimations.add(changeInfo.oldHolder);
            final ViewPropertyAnimatorCompat oldViewAnim =
                    ViewCompat.animate(view).setDuration(getChangeDuration());
            // The old view slides toward the new position while fading out. Its end callback
            // restores alpha 1 and zero translation, so the view can be shown again.
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
            oldViewAnim.alpha(0).setListener(new VpaListenerAdapter() {
                @Override
                public void onAnimationStart(View view) {
                    dispatchChangeStarting(changeInfo.oldHolder, true);
                }

                @Override
                public void onAnimationEnd(View view) {
                    oldViewAnim.setListener(null);
                    view.setAlpha(1);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    dispatchChangeFinished(changeInfo.oldHolder, true);
                    changeAnimations.remove(changeInfo.oldHolder);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
        if (newView != null) {
            // The new view moves from its offset back to 0 and fades from 0 to 1 over the same
            // duration.
            changeAnimations.add(changeInfo.newHolder);
            final ViewPropertyAnimatorCompat newViewAnimation = ViewCompat.animate(newView);
            newViewAnimation.translationX(0).translationY(0).setDuration(getChangeDuration())
                    .alpha(1).setListener(new VpaListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            dispatchChangeStarting(changeInfo.newHolder, false);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            newViewAnimation.setListener(null);
                            newView.setAlpha(1);
                            newView.setTranslationX(0);
                            newView.setTranslationY(0);
                            dispatchChangeFinished(changeInfo.newHolder, false);
                            changeAnimations.remove(changeInfo.newHolder);
                            dispatchFinishedWhenDone();
                        }
                    }).start();
        }
    }

    private void endChangeAnimation(List<ChangeInfo> infoList, ViewHolder item) {
        // Walks backwards, so removing an entry keeps the indices still to visit valid.
        for (int i = infoList.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = infoList.get(i);
            if (endChangeAnimationIfNecessary(changeInfo, item)) {
                // An entry is dropped only once both of its holders are finished; while one side
                // is left, it stays for that side.
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    infoList.remove(changeInfo);
                }
            }
        }
    }

    private void endChangeAnimationIfNecessary(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, changeInfo.newHolder);
        }
    }

    private boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, ViewHolder item) {
        boolean oldItem = false;
        // The new side is checked first, and the flag passed to dispatchChangeFinished tells which
        // side ended.
        if (changeInfo.newHolder == item) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == item) {
            changeInfo.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        item.itemView.setAlpha(1);
        item.itemView.setTranslationX(0);
        item.itemView.setTranslationY(0);
        dispatchChangeFinished(item, oldItem);
        return true;
    }

    @Override
    public void endAnimation(ViewHolder item) {
        final View view = item.itemView;
        // this will trigger end callback which should set properties to their target values.
        ViewCompat.animate(view).cancel();
        // Pending moves of this holder are dropped, and the view snaps back to its layout
        // position, so no offset from the queued move is left on it.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == item) {
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(item);
                pendingMoves.remove(i);
            }
        }
        endChangeAnimation(pendingChanges, item);
        // A queued removal or addition that never started is reset and reported finished.
        if (pendingRemovals.remove(item)) {
            clear(item.itemView);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            clear(item.itemView);
            dispatchAddFinished(item);
        }

        // Delayed batches are searched too; a batch emptied here is removed, so its runnable later
        // finds nothing to start.
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            endChangeAnimation(changes, item);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    view.setTranslationY(0);
                    view.setTranslationX(0);
                    dispatchMoveFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesList.remove(i);
                    }
                    // animateMove ends any earlier entry of a holder before queuing it, so one
                    // match per batch is enough.
                    break;
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = additionsList.get(i);
            if (additions.remove(item)) {
                clear(item.itemView);
                dispatchAddFinished(item);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }

        // Covers running animations whose listener has not already taken the holder out.
        removeAnimations.remove(item);
        addAnimations.remove(item);
        changeAnimations.remove(item);
        moveAnimations.remove(item);

        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        // Pending, delayed-batch and running lists all count as unfinished work.
        return (!pendingAdditions.isEmpty()
                || !pendingChanges.isEmpty()
                || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty()
                || !moveAnimations.isEmpty()
                || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty()
                || !changeAnimations.isEmpty()
                || !movesList.isEmpty()
                || !additionsList.isEmpty()
                || !changesList.isEmpty());
    }

    /** Reports the end of all animations once none is pending or running. */
    protected void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Pending work is finished first, walking in reverse so removal by index keeps the
        // remaining indices valid.
        int count = pendingMoves.size();
        for (int i = count - 1; i >= 0; i--) {
            MoveInfo item = pendingMoves.get(i);
            View view = item.holder.itemView;
            view.setTranslationY(0);
            view.setTranslationX(0);
            dispatchMoveFinished(item.holder);
            pendingMoves.remove(i);
        }
        count = pendingRemovals.size();
        for (int i = count - 1; i >= 0; i--) {
            ViewHolder item = pendingRemovals.get(i);
            dispatchRemoveFinished(item);
            pendingRemovals.remove(i);
        }
        count = pendingAdditions.size();
        for (int i = count - 1; i >= 0; i--) {
            ViewHolder item = pendingAdditions.get(i);
            clear(item.itemView);
            dispatchAddFinished(item);
            pendingAdditions.remove(i);
        }
        count = pendingChanges.size();
        for (int i = count - 1; i >= 0; i--) {
            endChangeAnimationIfNecessary(pendingChanges.get(i));
        }
        // The loop above finished both sides of every entry, so the list is emptied in one step.
        pendingChanges.clear();
        if (!isRunning()) {
            return;
        }

        // Delayed batches are emptied and removed from their lists, so their posted runnables find
        // nothing to start.
        int listCount = movesList.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesList.get(i);
            count = moves.size();
            for (int j = count - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                ViewHolder item = moveInfo.holder;
                View view = item.itemView;
                view.setTranslationY(0);
                view.setTranslationX(0);
                dispatchMoveFinished(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        listCount = additionsList.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = additionsList.get(i);
            count = additions.size();
            for (int j = count - 1; j >= 0; j--) {
                ViewHolder item = additions.get(j);
                View view = item.itemView;
                view.setAlpha(1);
                dispatchAddFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        listCount = changesList.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesList.get(i);
            count = changes.size();
            for (int j = count - 1; j >= 0; j--) {
                endChangeAnimationIfNecessary(changes.get(j));
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }

        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);

        dispatchAnimationsFinished();
    }

    void cancelAll(List<ViewHolder> viewHolders) {
        // Cancelling fires each animation's listeners, which can remove the holder from this same
        // list, so the walk runs backwards.
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            ViewCompat.animate(viewHolders.get(i).itemView).cancel();
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull ViewHolder viewHolder,
                                             @NonNull List<Object> payloads) {
        // Non-empty payloads keep the same holder for a change, and animateChange then handles it
        // as a move.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    /** Resets every property an item animation may have changed. */
    protected static void clear(View v) {
        v.setAlpha(1);
        v.setScaleY(1);
        v.setScaleX(1);
        v.setTranslationY(0);
        v.setTranslationX(0);
        v.setRotation(0);
        v.setRotationY(0);
        v.setRotationX(0);
        // Pivots go back to the centre of the measured view.
        v.setPivotY(v.getMeasuredHeight() / 2f);
        v.setPivotX(v.getMeasuredWidth() / 2f);
        // The view's animator is shared across its animations, so an interpolator and start delay
        // left by a previous animation are reset here.
        ViewCompat.animate(v).setInterpolator(null).setStartDelay(0);
    }

    /**
     * Empty callbacks, so listeners override only the ones they need.
     */
    protected static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }

    /** Ends an add animation started by {@link #animateAddImpl}. */
    protected class DefaultAddVpaListener extends VpaListenerAdapter {

        final ViewHolder viewHolder;

        public DefaultAddVpaListener(final ViewHolder holder) {
            viewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(viewHolder);
        }

        @Override
        public void onAnimationCancel(View view) {
            // A cancel is followed by onAnimationEnd, which does the reporting; here the view is
            // only reset.
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            clear(view);
            dispatchAddFinished(viewHolder);
            addAnimations.remove(viewHolder);
            dispatchFinishedWhenDone();
        }
    }

    /** Ends a remove animation started by {@link #animateRemoveImpl}. */
    protected class DefaultRemoveVpaListener extends VpaListenerAdapter {

        final ViewHolder viewHolder;

        public DefaultRemoveVpaListener(final ViewHolder holder) {
            viewHolder = holder;
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(viewHolder);
        }

        @Override
        public void onAnimationCancel(View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            clear(view);
            dispatchRemoveFinished(viewHolder);
            removeAnimations.remove(viewHolder);
            dispatchFinishedWhenDone();
        }
    }

    /**
     * Ends a change animation that a subclass runs on the new holder itself (started at once,
     * not through the pending list).
     */
    protected class DefaultChangedVpaListener extends VpaListenerAdapter {

        final ViewHolder viewHolder;

        public DefaultChangedVpaListener(final ViewHolder holder) {
            viewHolder = holder;
            // Registered at construction, so isRunning stays true from the moment the subclass
            // builds the listener until its end callback.
            changeAnimations.add(holder);
        }

        @Override
        public void onAnimationStart(View view) {
            dispatchChangeStarting(viewHolder, false);
        }

        @Override
        public void onAnimationCancel(View view) {
            clear(view);
        }

        @Override
        public void onAnimationEnd(View view) {
            clear(view);
            dispatchChangeFinished(viewHolder, false);
            changeAnimations.remove(viewHolder);
            dispatchFinishedWhenDone();
        }
    }
}
