/*
 * Playback control contract: toggling, skipping, seeking, queue positioning, position and
 * buffering queries, and attaching an IPlayerLogger.
 */
package com.samsung.android.app.musiclibrary.ui.player;

import com.samsung.android.app.musiclibrary.ui.player.logger.IPlayerLogger;

public interface IPlayerController {
    void togglePlay();

    boolean isPlaying();

    void next();

    void prev();

    void seek(long pos);

    void rewind();

    void forward();

    long getPosition();

    int getBuffering();

    void openQueuePosition(int listType, int pos, boolean forcePlay);

    String getNextTitle();

    String getPrevTitle();
    
    void setPlayerLogger(IPlayerLogger playerLogger);
}
