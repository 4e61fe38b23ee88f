/*
 * Tells a registered listener when a requested delete has finished animating, whether or not a
 * remove animation actually runs. A caller marks a delete with setDeleteRequested, and the next
 * pre-layout record posts a fallback runnable for the recycler view's next animation frame. If a
 * remove animation starts, animateRemove cancels that runnable and onRemoveStarting waits for all
 * running animations to end through isRunning. Both paths notify the listener and clear the delete
 * flag. Disabled rows are also dimmed after their add animation.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView;

import java.util.List;

public class MusicDefaultItemAnimator extends AbsItemAnimator {

    /**
     * Used only to post and cancel the fallback runnable on the view's animation timeline.
     */
    private final MusicRecyclerView recyclerView;
    /**
     * Stops the runnable from being posted twice, because recordPreLayoutInformation can run for
     * many holders in one layout pass.
     */
    private boolean removeRunnerPosted;
    /**
     * Fallback completion path for a delete that produced no remove animation; it resets both
     * flags so the next delete starts fresh.
     */
    private final Runnable removeFinishedListenerRunner = new Runnable() {
        public void run() {
            iLog.d("UiList", this + " mRemoveFinishedListenerRunner.run()");
            if (MusicDefaultItemAnimator.this.removeItemAnimatorFinishedListener != null) {
                MusicDefaultItemAnimator.this.removeItemAnimatorFinishedListener.onAnimationsFinished();
            }
            MusicDefaultItemAnimator.this.removeRunnerPosted = false;
            MusicDefaultItemAnimator.this.mDeleteRequested = false;
        }
    };
    private RemoveItemAnimatorFinishedListener removeItemAnimatorFinishedListener;
    /**
     * Keeps onRemoveStarting from registering a second finish listener while one is still pending.
     */
    private boolean removeListenerRegistered;
    private boolean mDeleteRequested;

    public MusicDefaultItemAnimator(MusicRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Change animations are turned off, so notified item changes are not animated by this
        // animator.
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // A real removal is animating, so the fallback must not fire early; completion is reported
        // by the listener registered in onRemoveStarting instead.
        cancelRemoveFinishedListenerRunner();
        return super.animateRemove(holder);
    }

    public boolean isDeleteRequested() {
        return this.mDeleteRequested;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        super.onAddFinished(item);
        // Disabled rows are set to 0.37 alpha once their add animation completes, so they still
        // look disabled after animating in.
        if (!item.itemView.isEnabled()) {
            item.itemView.setAlpha(0.37f);
        }
    }

    @Override
    public void onRemoveStarting(RecyclerView.ViewHolder item) {
        super.onRemoveStarting(item);
        if (!this.removeListenerRegistered) {
            this.removeListenerRegistered = true;
            // isRunning with a listener calls it once all running animations end, or right away if
            // none are running; every remove that starts while it is pending shares this single
            // listener.
            isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                public void onAnimationsFinished() {
                    iLog.d("UiList", MusicDefaultItemAnimator.this + " mRemoveFinishedListener.onAnimationsFinished()");
                    if (MusicDefaultItemAnimator.this.removeItemAnimatorFinishedListener != null) {
                        MusicDefaultItemAnimator.this.removeItemAnimatorFinishedListener.onAnimationsFinished();
                    }
                    MusicDefaultItemAnimator.this.removeListenerRegistered = false;
                    MusicDefaultItemAnimator.this.mDeleteRequested = false;
                }
            });
        }
    }

    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        iLog.d("UiList", this + " recordPreLayoutInformation - mDeleteRequested : " + this.mDeleteRequested);
        // Only a pending delete posts the fallback; without it, a delete that removes no animated
        // row would never notify the listener.
        if (this.mDeleteRequested) {
            postRemoveFinishedListenerRunner();
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Must be called before the layout pass that applies the delete, because the flag is read in
     * recordPreLayoutInformation.
     */
    public void setDeleteRequested() {
        iLog.d("UiList", this + " setDeleteRequested()");
        this.mDeleteRequested = true;
    }

    public void setRemoveItemAnimatorFinishedListener(RemoveItemAnimatorFinishedListener removeItemAnimatorFinishedListener) {
        this.removeItemAnimatorFinishedListener = removeItemAnimatorFinishedListener;
    }

    private void cancelRemoveFinishedListenerRunner() {
        if (this.removeRunnerPosted) {
            iLog.d("UiList", this + " cancelRemoveFinishedListenerRunner()");
            // Removing the pending runnable prevents a second, early notification.
            this.recyclerView.removeCallbacks(this.removeFinishedListenerRunner);
            this.removeRunnerPosted = false;
        }
    }

    private void postRemoveFinishedListenerRunner() {
        if (!this.removeRunnerPosted) {
            iLog.d("UiList", this + " postRemoveFinishedListenerRunner()");
            this.recyclerView.postOnAnimation(this.removeFinishedListenerRunner);
            this.removeRunnerPosted = true;
        }
    }

    public interface RemoveItemAnimatorFinishedListener {
        void onAnimationsFinished();
    }
}
