/*
 * Logging hooks for player actions, adding playback events to queue events.
 */
package com.samsung.android.app.musiclibrary.ui.player.logger;

public interface IPlayerLogger extends IPlayerQueueLogger {

    void play();

    void prev();

    void next();

    void pause();

    void seek();

    void toggleQueue(Boolean isOpen);

    void close();
}
