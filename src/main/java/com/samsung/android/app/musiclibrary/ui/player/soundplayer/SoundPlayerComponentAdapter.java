/*
 * Lets a component receive activity life-cycle events and act as a player state listener while
 * overriding only what it uses. Each player callback below does nothing unless it is overridden.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import com.samsung.android.app.musiclibrary.ui.ActivityLifeCycleCallbacksAdapter;

/**
 * Base of the sound player's view components: empty player state callbacks on top of the empty
 * activity life-cycle callbacks, so each component overrides only the events it needs.
 */
abstract class SoundPlayerComponentAdapter extends ActivityLifeCycleCallbacksAdapter
        implements SoundPlayer.OnSoundPlayerStateListener {

    @Override
    public void onCompletion() {
        // empty
    }

    @Override
    public void onMetaChanged(SoundPlayer player) {
        // empty
    }

    @Override
    public void onPlayStateChanged(SoundPlayer player) {
        // empty
    }

    @Override
    public void onSeekComplete(SoundPlayer player) {
        // empty
    }
}
