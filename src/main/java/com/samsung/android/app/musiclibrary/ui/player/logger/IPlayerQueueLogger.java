/*
 * Logging hooks for the favorite, repeat and shuffle controls.
 */
package com.samsung.android.app.musiclibrary.ui.player.logger;

public interface IPlayerQueueLogger {

    void favorite(boolean selected);

    void repeat(int repeatState);

    void shuffle(int shuffleMode);
}
