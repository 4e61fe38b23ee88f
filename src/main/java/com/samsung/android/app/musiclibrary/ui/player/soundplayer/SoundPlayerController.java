/*
 * Exposes a SoundPlayer through IPlayerController by forwarding each call to it. next, prev and
 * togglePlay first report to an optional IPlayerLogger. Queue-related members do nothing or return
 * null, since the player has one source.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import com.samsung.android.app.musiclibrary.ui.player.IPlayerController;
import com.samsung.android.app.musiclibrary.ui.player.logger.IPlayerLogger;

public class SoundPlayerController implements IPlayerController {
    private final SoundPlayer player;
    private IPlayerLogger playerLogger;

    public SoundPlayerController(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void forward() {
        player.forward();
    }

    @Override
    public int getBuffering() {
        return player.getBuffering();
    }

    @Override
    public long getPosition() {
        return player.getPosition();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void next() {
        // The logger stays null until setPlayerLogger is called, so every logging call is guarded.
        if (playerLogger != null) {
            playerLogger.next();
        }
        // On this player, next and prev both restart the current track.
        player.next();
    }

    @Override
    public void openQueuePosition(int position, int type, boolean playImmediately) {
        // Don't support
    }

    @Override
    public void prev() {
        if (playerLogger != null) {
            playerLogger.prev();
        }
        player.prev();
    }

    @Override
    public void rewind() {
        player.rewind();
    }

    @Override
    public void seek(long pos) {
        player.seek(pos);
    }

    @Override
    public void setPlayerLogger(IPlayerLogger playerLogger) {
        this.playerLogger = playerLogger;
    }

    @Override
    public void togglePlay() {
        if (playerLogger != null) {
            // isPlaying is read before toggling, so the logged action is the one about to happen.
            if (isPlaying()) {
                playerLogger.pause();
            } else {
                playerLogger.play();
            }
        }
        player.togglePlay();
    }

    @Override
    public String getNextTitle() {
        // There is no queue, so no neighbouring title exists.
        return null;
    }

    @Override
    public String getPrevTitle() {
        return null;
    }

}
