package com.samsung.android.app.musiclibrary.ui.list;

/**
 * A list whose card view items can be played on request.
 */

public interface CardViewControllable {

    /**
     * The listener that is notified once a requested item has been asked to play.
     */
    interface OnPlayCardViewListener {
        /**
         * Called when playing is started from a requested item.
         * @param playStarted <code>true</code> if playing is started or <code>false</code> if
         *                    failed.
         */
        void onPlayStarted(boolean playStarted);
    }

    /**
     * Plays this view list from the given position with the given listener.
     * @param position the index of the item to play
     * @param listener to send play information before start playing.
     */
    void playCardViewItem(int position, CardViewControllable.OnPlayCardViewListener listener);
}
