/*
 * Drives the play/pause button of the sound player. A click calls togglePlay on the
 * IPlayerController, and each playback-state callback sets the button's activated state and its
 * TalkBack description to match. Hover popup support is enabled only when the hover UI is
 * available. The button and icon views must exist in the given root, since they are looked up once
 * in the constructor.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.AirView;
import com.samsung.android.app.musiclibrary.ui.player.IPlayerController;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils;

/**
 * It is a Controller for Play(toggle play/pause) functions.<br>
 */
final class PlayController extends SoundPlayerComponentAdapter {

    private final IPlayerController playerController;
    private final View playPauseButton;
    private final ImageView playPauseIcon;

    /**
     * The application context is kept for content descriptions instead of holding the activity.
     */
    private final Context appContext;

    public PlayController(Activity activity, View root, IPlayerController playerController) {
        appContext = activity.getApplicationContext();
        this.playerController = playerController;

        playPauseButton = root.findViewById(R.id.play_pause_btn);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayController.this.playerController.togglePlay();
            }
        });

        playPauseIcon = root.findViewById(R.id.play_pause_icon);

        setupAirView(activity);
    }

    @Override
    public void onPlayStateChanged(SoundPlayer soundPlayer) {
        updateButtonState(soundPlayer.isPlaying());
    }

    private void setupAirView(Activity activity) {
        // The popup is attached above the button and centered, only when hover UI is enabled.
        if (DefaultUiUtils.isHoverUiEnabled(activity.getApplicationContext())) {
            AirView.setView(playPauseButton, AirView.Gravity.TOP_ABOVE | AirView.Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Updates ui contents of the buttons.
     *
     * @param playing true if Music is playing
     */
    private void updateButtonState(boolean playing) {
        // Skips the update when the activated state already matches, so repeated callbacks with
        // the same state do nothing.
        if (playPauseButton.isActivated() == playing) {
            return;
        }

        playPauseButton.setActivated(playing);

        // The description names the action a tap would take: pause while playing, play otherwise.
        TalkBackUtils.setButtonContentDescriptionAll(appContext, playPauseIcon,
                playing ? R.string.tts_pause : R.string.tts_play);
    }
}
