/*
 * Plays one audio source through a single MediaPlayer and publishes it as a MediaSession, so media
 * buttons and transport controls can drive it. setDataSource runs a DRM check through DrmManager,
 * resets the player and prepares asynchronously. onPrepared then moves to STATE_PREPARED and may
 * start playback; play() requests audio focus first and can fade the volume up through the
 * handler. Audio-focus changes are posted to the handler, which pauses, resumes or retries the
 * resume. Every method reads and writes the shared playerState integer, and both listeners must be
 * set before playback starts because they are called without null checks.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.USAFeatures;
import com.samsung.android.app.musiclibrary.ui.framework.drm.DrmManager;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.BatteryState;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.CallStateChecker;
import com.samsung.android.app.musiclibrary.ui.privatemode.DefaultPrivateUtils;
import com.samsung.android.app.musiclibrary.ui.regional.usa.GateMessageUtils;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;
import com.samsung.android.app.musiclibrary.ui.widget.control.ForwardRewindControlTask;

import java.io.IOException;

/**
 * Implements the MediaPlayer callbacks itself, so those callbacks and the public controls read and
 * write the same state fields directly.
 */
public final class SoundPlayer
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {
    private static final String logTag = SoundPlayer.class.getSimpleName();

    /**
     * Player states
     */
    private static final int STATE_IDLE = 0;
    /**
     * The numeric order matters: "> STATE_PREPARING" means prepared or later, and isReadyToStart
     * accepts only 3 to 5, so STOPPED and COMPLETED force a fresh setDataSource before playing.
     */
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_PLAYING = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 6;
    private static final int STATE_COMPLETED = 7;

    /**
     * Handler messages
     */
    private static final int FADE_UP = 0;
    /**
     * Message codes for the handler; FADE_UP reposts itself every 20 ms, and FORWARD_REWIND and
     * RETRY_AUDIO_FOCUS_GAIN are delayed timers.
     */
    private static final int AUDIOFOCUS_CHANGE = 1;
    private static final int FORWARD_REWIND = 2;
    private static final int RETRY_AUDIO_FOCUS_GAIN = 3;

    /**
     * Error types reported to the view listener
     */
    private static final int ERROR_UNKNOWN = 0;
    /**
     * Codes passed to viewChangedListener.onError by setDataSource, play and onError.
     */
    private static final int ERROR_SETDATASOURCE = 0;
    private static final int ERROR_ON_A_PHONE_CALL = 1;
    private static final int ERROR_IO = 2;
    private static final int ERROR_MEDIA_SERVER_DIED = 3;

    /**
     * Forward/rewind directions
     */
    private static final int DIRECTION_FORWARD = 1;
    private static final int DIRECTION_REWIND = 2;

    /**
     * PlayReady licence acquire status
     */
    private static final int ACQUIRE_STATUS_START = 1;
    private static final int ACQUIRE_STATUS_COMPLETE = 2;
    private static final int ACQUIRE_STATUS_UNKNOWN = 3;

    /**
     * DRM info
     */
    private static final String DRM_INFO_TYPE = "type";
    private static final int DRM_TYPE_NONE = 0;
    /**
     * Compared against the "type" int in the bundle from getDrmInfo; isPlayableDrm distinguishes
     * only these two values and treats every other type as needing a popup.
     */
    private static final int DRM_TYPE_PLAYREADY = 24;

    private final Context context;

    /**
     * Listener
     */
    private OnSoundPlayerStateListener stateListener;
    private OnSoundPlayerViewChangedListener viewChangedListener;

    private final MediaPlayer mediaPlayer;

    private MediaSession mediaSession;
    private MediaSessionCallback mediaSessionCallback;
    private PlaybackState.Builder playbackStateBuilder;

    private final AudioManager audioManager;
    private final DrmManager drmManager;

    /**
     * Data
     */
    private SoundPlayerInfo.SongInfo songInfo;
    private Uri dataUri;
    /**
     * Target level for both the fade-up and the non-fade start; nothing in this class changes it
     * from 1.0.
     */
    private float volume = 1.0f;

    private int playerState = STATE_IDLE;
    /**
     * -1 until the first setDataSource, which sets 0; after that onBufferingUpdate overwrites it
     * with each reported percent.
     */
    private int bufferingPercent = -1;

    private ForwardRewindControlTask forwardRewindTask;
    /**
     * Counts the skips in one burst so getNextSkipTime can grow the step; the FORWARD_REWIND timer
     * zeroes it 1 s after the last skip.
     */
    private int forwardRewindCount = 0;
    /**
     * Read once by onPrepared and cleared there, so one prepare yields at most one automatic
     * start.
     */
    private boolean playWhenPrepared = false;
    /**
     * Set only by a transient focus loss while playing; an automatic resume on focus gain happens
     * only while it is true.
     */
    private boolean pausedByAudioFocus = false;

    /**
     * Bundle saved when the DRM check blocks on DRM_TYPE_PLAYREADY, shown as a popup if licence
     * acquisition later reports ACQUIRE_STATUS_UNKNOWN.
     */
    private Bundle pendingDrmInfo;
    /**
     * One-shot bypass of the DRM check, set by playDrmConfirmed and cleared the next time
     * isPlayableDrm sees a file whose type is not DRM_TYPE_NONE.
     */
    private boolean drmConfirmed = false;

    /**
     * Handler
     */
    private final Handler handler = new Handler() {
        // The fade state lives inside the handler; fadeVolume starts at volume and is dropped to 0
        // only by playIfPausedByAudioFocus just before a faded start.
        private float fadeVolume = volume;
        private int retryCount = 0;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case FADE_UP:
                // Each tick adds 0.01 and reposts after 20 ms until it reaches volume; from 0 to
                // 1.0 that is about 100 ticks, roughly 2 s. The last tick clamps to volume and
                // stops posting.
                fadeVolume += 0.01f;
                if (fadeVolume < volume) {
                    handler.sendEmptyMessageDelayed(FADE_UP, 20);
                } else {
                    fadeVolume = volume;
                }
                mediaPlayer.setVolume(fadeVolume, fadeVolume);
                break;
            case AUDIOFOCUS_CHANGE:
                // A new focus event supersedes any pending resume retry, so the counter and queued
                // retry are cleared before handling it.
                retryCount = 0;
                removeMessages(RETRY_AUDIO_FOCUS_GAIN);
                handleAudioFocus(msg.arg1);
                break;
            case FORWARD_REWIND:
                forwardRewindCount = 0;
                break;
            case RETRY_AUDIO_FOCUS_GAIN:
                iLog.d(logTag, "handleMessage(RETRY_AUDIO_FOCUS_GAIN): retry - " + retryCount);
                // A true result means there is nothing left to retry: playback already runs, or it
                // was not paused by focus.
                if (playIfPausedByAudioFocus()) {
                    retryCount = 0;
                    break;
                }
                // Retries once a second. After a failed resume on focus gain, retry messages see
                // retryCount 0, 1, 2 and 3 and reschedule; the fifth sees 4 and gives up by
                // clearing pausedByAudioFocus, so a later gain will not resume either.
                if (retryCount < 4) {
                    removeMessages(RETRY_AUDIO_FOCUS_GAIN);
                    sendEmptyMessageDelayed(RETRY_AUDIO_FOCUS_GAIN, 1000);
                    retryCount++;
                } else {
                    pausedByAudioFocus = false;
                    iLog.d(logTag, "handleMessage(RETRY_AUDIO_FOCUS_GAIN): no more retry - " + retryCount);
                }
                break;
            }
        }

        /**
         * Pauses on focus loss and resumes on gain if paused by a transient loss.
         * 
         * @see android.media.AudioManager.OnAudioFocusChangeListener
         */
        private void handleAudioFocus(int focusChange) {
            iLog.d(logTag, "handleAudioFocus(" + focusChange + ")");

            // A permanent loss pauses and clears the flag so a later gain does not resume; both
            // transient losses, including the duck variant, pause instead of lowering volume and
            // set the flag so a gain resumes playback.
            switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resuming needs an active MediaSession; if it is inactive now, a retry is
                // scheduled in 1 s.
                if (playIfPausedByAudioFocus() == false) {
                    removeMessages(RETRY_AUDIO_FOCUS_GAIN);
                    sendEmptyMessageDelayed(RETRY_AUDIO_FOCUS_GAIN, 1000);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isPlaying()) {
                    pausedByAudioFocus = false;
                    pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                handler.removeMessages(FADE_UP);
                if (isPlaying()) {
                    pausedByAudioFocus = true;
                    pause();
                }
                break;
            }
        }

        private boolean playIfPausedByAudioFocus() {
            // Resumes only while the session is active, starting from silence so the FADE_UP loop
            // raises volume from 0.
            if (playerState == STATE_PLAYING || pausedByAudioFocus == false) {
                return true;
            }
            if (mediaSession.isActive()) {
                pausedByAudioFocus = false;
                fadeVolume = 0;
                mediaPlayer.setVolume(fadeVolume, fadeVolume);
                play(true);
                iLog.d(logTag, "playIfPausedByAudioFocus(): played.");
                return true;
            } else {
                return false;
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Posts to the handler so focus handling runs on the handler's thread, in order with
            // the fade and retry messages it also changes.
            handler.obtainMessage(AUDIOFOCUS_CHANGE, focusChange, 0).sendToTarget();
        }
    };

    /**
     * Each tick of the repeating forward/rewind task lands here and takes one step, whose length
     * grows through getNextSkipTime.
     */
    private final ForwardRewindControlTask.OnForwardRewindListener forwardRewindListener = new ForwardRewindControlTask.OnForwardRewindListener() {
        @Override
        public void onForward() {
            forward();
        }

        @Override
        public void onRewind() {
            rewind();
        }
    };

    /**
     * @param context
     *            : Provide the context.
     */
    public SoundPlayer(Context context) {
        this.context = context;
        // All MediaPlayer callbacks are bound to this object before any data source is set; the
        // MediaSession is created active right away.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        drmManager = DrmManager.getInstance(context);
        mediaSession = createMediaSession(context);
        playerState = STATE_IDLE;

        // The DRM licence listener is registered only when blocking of that DRM is off; release()
        // applies the same condition when it detaches it.
        if (CscFeatures.SUPPORT_BLOCK_PLAYREADY_DRM == false) {
            setupPlayReadyListener();
        }
    }

    /**
     * @param songInfo
     *            : Information of playing song.
     * @see SoundPlayerInfo.SongInfo
     */
    public void updateCurrentSongInfo(SoundPlayerInfo.SongInfo songInfo) {
        // songInfo supplies the title and artist for session metadata and the file path for the
        // DRM check on content URIs, so it must be set before setDataSource on such a URI and
        // before onPrepared.
        this.songInfo = songInfo;
    }

    /**
     * Restarts the current song from the beginning.
     */
    public void next() {
        seek(0);
    }

    /**
     * Restarts the current song from the beginning.
     */
    public void prev() {
        seek(0);
    }

    public void pause() {
        iLog.d(logTag, "pause() - mPlayerState : " + playerState);

        // Only a playing player is paused; on any other state the listener and session are left
        // untouched.
        if (playerState != STATE_PLAYING) {
            return;
        }
        handler.removeMessages(FADE_UP);
        mediaPlayer.pause();
        playerState = STATE_PAUSED;
        stateListener.onPlayStateChanged(this);
        updatePlaybackState(getPosition());
        setBatteryTemperatureCheck(false);
    }

    /**
     * Pause and disable {@link #play(boolean)} called by automatically after
     * regaining audio focus.
     */
    public void pauseWithDisablePlayByAudioFocus() {
        if (isPlaying()) {
            pause();
        }
        // The flag is cleared even when nothing was playing, so a pending focus retry returns
        // early and no later focus gain restarts playback.
        pausedByAudioFocus = false;
    }

    public void stop() {
        iLog.d(logTag, "stop() - mPlayerState : " + playerState);

        handler.removeMessages(FADE_UP);

        // Pausing first leaves the state above STATE_PREPARING, so the seek(0) below still runs.
        if (isPlaying()) {
            mediaPlayer.pause();
            playerState = STATE_PAUSED;
        }
        seek(0);
        // MediaPlayer.stop is skipped in IDLE and PREPARING; a player that never finished
        // preparing goes straight to reset.
        if (playerState > STATE_PREPARING) {
            mediaPlayer.stop();
        }
        // Listeners see STOPPED, but reset() leaves the state IDLE on return, so the next play()
        // reloads dataUri through setDataSource.
        playerState = STATE_STOPPED;
        stateListener.onPlayStateChanged(this);
        stateListener.onSeekComplete(this);
        reset();
    }

    public void release() {
        iLog.d(logTag, "release()");

        // Teardown order: detach the DRM listener, give up focus and drop all queued handler
        // messages so no fade or retry touches the released player; then publish STOPPED, release
        // the session, null the callback's references and release the MediaPlayer. The object
        // cannot play again afterwards.
        if (CscFeatures.SUPPORT_BLOCK_PLAYREADY_DRM == false) {
            drmManager.setPlayReadyListener(null);
        }

        playerState = STATE_IDLE;
        audioManager.abandonAudioFocus(audioFocusListener);
        handler.removeCallbacksAndMessages(null);
        cancelForwardRewind();

        if (mediaSession != null) {
            playbackStateBuilder.setState(PlaybackState.STATE_STOPPED, 0, 1.0f);
            mediaSession.setPlaybackState(playbackStateBuilder.build());
            mediaSession.setCallback(null);
            mediaSession.release();
        }
        if (mediaSessionCallback != null) {
            mediaSessionCallback.release();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public void rewind() {
        // Clamps at the start; with position 3000 ms and a step of 5000 ms, pos is -2000, so it
        // seeks to 0.
        long pos = getPosition() - getNextSkipTime();
        if (pos <= 0) {
            seek(0);
        } else {
            seek(pos);
        }
    }

    /**
     * Fast forward or rewind to the desired position.
     */
    public void seek(long pos) {
        // Ignored until prepared. The session shows the target position at once; onSeekComplete
        // republishes the real position after the asynchronous seek.
        if (playerState > STATE_PREPARING) {
            updatePlaybackState(pos);
            mediaPlayer.seekTo((int) pos);
        }
    }

    public void setAudioStreamType(int type) {
        mediaPlayer.setAudioStreamType(type);
    }

    public void setDataSource(Uri uri, boolean playWhenPrepared) {
        iLog.d(logTag, "setDataSource() - uri : " + uri + ", needToPlay : " + playWhenPrepared + ", mPlayerState : " + playerState);

        dataUri = uri;
        this.playWhenPrepared = playWhenPrepared;
        bufferingPercent = 0;

        String filePath;
        // For URIs under the external content URI the DRM check uses songInfo.path; any other URI
        // uses its own path.
        if (uri.toString().startsWith(SoundPlayerInfo.SoundPlayerFileInfo.EXTERNAL_CONTENT_URI.toString())) {
            filePath = songInfo.path;
        } else {
            filePath = uri.getPath();
        }

        // When the DRM check blocks, the current player is left untouched; playback is retried
        // later through playDrmConfirmed or a completed licence acquisition.
        if (isPlayableDrm(filePath) != true) {
            return;
        }

        try {
            reset();

            // The state is set before prepareAsync so getters return 0 and play() returns early
            // until onPrepared or onError arrives.
            playerState = STATE_PREPARING;
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            iLog.e(logTag, "setDataSource() - IOException : " + e.getMessage());
            viewChangedListener.onError(ERROR_SETDATASOURCE);
        } catch (IllegalStateException e) {
            iLog.e(logTag, "setDataSource() - IllegalStateException : " + e.getMessage());
            viewChangedListener.onError(ERROR_SETDATASOURCE);
        }
    }

    /**
     * Plays the current source once the user answered its DRM popup ("can use N times, play now?")
     * with yes.
     */
    public void playDrmConfirmed() {
        // Makes the next DRM check pass once, then reloads the same URI and plays as soon as it is
        // prepared.
        drmConfirmed = true;
        setDataSource(dataUri, true);
    }

    public void setOnSoundPlayerStateListener(OnSoundPlayerStateListener listener) {
        stateListener = listener;
    }

    public void setOnSoundPlayerViewChangedListener(OnSoundPlayerViewChangedListener listener) {
        viewChangedListener = listener;
    }

    public void forward() {
        // Duration is 0 before preparation, so nothing happens and the skip counter is not
        // advanced. Example: duration 200000, position 195000, step 10000 gives 205000, clamped to
        // 200000.
        int duration = getDuration();
        if (duration <= 0) {
            return;
        }
        long pos = getPosition() + getNextSkipTime();
        seek(pos > duration ? duration : pos);
    }

    public void togglePlay() {
        // Starts without a fade; from STOPPED or COMPLETED, play() reloads the source first.
        if (isPlaying()) {
            pause();
        } else {
            playWithoutFadeUp();
        }
    }

    public int getBuffering() {
        return bufferingPercent;
    }

    public String getCurrentTitle() {
        return songInfo.title;
    }

    public int getDuration() {
        // Returns 0 in IDLE and PREPARING instead of asking MediaPlayer.
        return playerState > STATE_PREPARING ? mediaPlayer.getDuration() : 0;
    }

    public int getPlaybackState() {
        // Any state that is neither preparing nor playing, including IDLE and STOPPED, is reported
        // as paused.
        if (isPreparing()) {
            return PlaybackState.STATE_BUFFERING;
        }
        return isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
    }

    public long getPosition() {
        return playerState > STATE_PREPARING ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isLocalTrack() {
        return (DefaultUiUtils.isLocalContents(dataUri.getPath()));
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public boolean isPreparing() {
        return playerState == STATE_PREPARING;
    }

    /**
     * @return whether the current song is a private mode item
     */
    public boolean isPrivateMode() {
        if (songInfo == null) {
            return false;
        }
        return DefaultPrivateUtils.isPrivateModeItem(context, songInfo.id);
    }

    public void setMediaSessionActive(boolean isActive) {
        // Calls setActive only when the flag changes; whether the session is active also decides
        // whether a focus gain can resume playback.
        if (mediaSession != null && mediaSession.isActive() != isActive) {
            mediaSession.setActive(isActive);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        iLog.d(logTag, "onBufferingUpdate() - precent : " + percent);

        bufferingPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        iLog.d(logTag, "onCompletion()");

        // pause() runs while the state is still PLAYING so listeners and the session see the
        // change; the state then becomes COMPLETED, which makes the next play() reload the source.
        handler.removeMessages(FADE_UP);
        cancelForwardRewind();

        pause();
        playerState = STATE_COMPLETED;
        stateListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        iLog.d(logTag, "onError() - what : " + what + ", extra : " + extra);

        // Maps the reported pair: SERVER_DIED with extra 0 gives ERROR_MEDIA_SERVER_DIED, UNKNOWN
        // with extra -1005 gives ERROR_IO, anything else ERROR_UNKNOWN. playerState is not
        // changed.
        int errorType = ERROR_UNKNOWN;
        // Returning true stops MediaPlayer from also calling onCompletion.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED && extra == 0) {
            errorType = ERROR_MEDIA_SERVER_DIED;
        } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == -1005) {
            errorType = ERROR_IO;
        }
        viewChangedListener.onError(errorType);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        iLog.d(logTag, "onPrepared()");

        playerState = STATE_PREPARED;
        stateListener.onPlayStateChanged(this);
        // Metadata is built after the state becomes PREPARED so getDuration returns the real
        // length.
        updateMediaSessionMetadata();
        updatePlaybackState(getPosition());

        if (playWhenPrepared) {
            playWithoutFadeUp();
            // Cleared even if play() returned early because of a call or a failed focus request.
            playWhenPrepared = false;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        iLog.d(logTag, "onSeekComplete()");

        stateListener.onSeekComplete(this);
        updatePlaybackState(getPosition());
    }

    private int getNextSkipTime() {
        // Post-increment then halve: counts 0, 1, 2, 3 give steps 0, 0, 1, 1, so each step length
        // is used twice before growing, capped at the last TIME_VALUE entry. Each call restarts
        // the 1 s timer that zeroes the count.
        int step = (forwardRewindCount++) / 2;
        if (step >= ForwardRewindControlTask.ForwardRewindSkip.TIME_VALUE.length) {
            step = ForwardRewindControlTask.ForwardRewindSkip.TIME_VALUE.length - 1;
        }
        handler.removeMessages(FORWARD_REWIND);
        handler.sendEmptyMessageDelayed(FORWARD_REWIND, 1000);
        return ForwardRewindControlTask.ForwardRewindSkip.TIME_VALUE[step];
    }

    private boolean isForwardRewindIdle() {
        return (forwardRewindTask == null || forwardRewindTask.isCancelled());
    }

    private void play(boolean isFadeUp) {
        iLog.d(logTag, "play() - mPlayerState : " + playerState + ", applyFadeUp : " + isFadeUp);

        // Guards run in order: blocked during a call unless the feature allows it, then audio
        // focus is requested, and only then does it return early if already playing or preparing.
        if (CscFeatures.SUPPORT_MUSIC_PLAYBACK_DURING_CALL == false && CallStateChecker.isCallIdle(context) == false) {
            iLog.d(logTag, "play() - Can't play during call.");
            viewChangedListener.onError(ERROR_ON_A_PHONE_CALL);
            return;
        }
        if (audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            iLog.d(logTag, "play() - Can't play because audio focus request is failed.");
            return;
        }
        if (isPlaying() || isPreparing()) {
            return;
        }

        if (isReadyToStart()) {
            // Only the audio-focus resume passes true, after setting the volume and fadeVolume to
            // 0, so the fade climbs from silence to volume.
            if (isFadeUp) {
                handler.sendEmptyMessageDelayed(FADE_UP, 20);
            } else {
                mediaPlayer.setVolume(volume, volume);
            }
            mediaPlayer.start();
            playerState = STATE_PLAYING;
            stateListener.onPlayStateChanged(this);
            updatePlaybackState(getPosition());

            setBatteryTemperatureCheck(true);

            if (USAFeatures.REGIONAL_USA_GATE_ENABLED) {
                GateMessageUtils.printMessage("AUDI_PLAYING", dataUri.getPath());
            }
        } else {
            // From IDLE, STOPPED or COMPLETED the source is reloaded with playWhenPrepared true,
            // so playback starts in onPrepared.
            setDataSource(dataUri, true);
            stateListener.onMetaChanged(this);
        }
    }

    private void playWithoutFadeUp() {
        play(false);
    }

    private void reset() {
        iLog.d(logTag, "reset()");

        mediaPlayer.reset();
        playerState = STATE_IDLE;
    }

    private void setupPlayReadyListener() {
        // START shows the licence dialog; COMPLETE reloads dataUri to play and hides it; UNKNOWN
        // hides it and shows the DRM popup from the bundle saved by isPlayableDrm, if one was
        // saved.
        drmManager.setPlayReadyListener(new DrmManager.OnPlayReadyListener() {

            @Override
            public void onAcquireStatus(String path, int licenceAcquiredStatus) {
                iLog.d(logTag, "onAcquireStatus() - path : " + path + ", status : " + licenceAcquiredStatus);
                switch (licenceAcquiredStatus) {
                case ACQUIRE_STATUS_START:
                    viewChangedListener.onAcquireLicenceDialogChanged(true);
                    break;
                case ACQUIRE_STATUS_COMPLETE:
                    setDataSource(dataUri, true);
                    viewChangedListener.onAcquireLicenceDialogChanged(false);
                    break;
                case ACQUIRE_STATUS_UNKNOWN:
                    viewChangedListener.onAcquireLicenceDialogChanged(false);
                    if (pendingDrmInfo != null) {
                        viewChangedListener.onShowDrmPopup(pendingDrmInfo);
                    }
                    break;
                default:
                    break;
                }
            }
        });
    }

    /**
     * onPlayStateChanged fires on prepare, start, pause and stop, and also when a DRM check blocks
     * on DRM_TYPE_PLAYREADY; stop() also calls onSeekComplete.
     */
    public interface OnSoundPlayerStateListener {
        void onCompletion();

        void onMetaChanged(SoundPlayer player);

        void onPlayStateChanged(SoundPlayer player);

        void onSeekComplete(SoundPlayer player);
    }

    /**
     * onError receives the ERROR_* codes; the other two methods control the licence dialog and the
     * DRM popup.
     */
    public interface OnSoundPlayerViewChangedListener {
        void onAcquireLicenceDialogChanged(boolean isShowing);

        void onError(int errorType);

        void onShowDrmPopup(Bundle drmInfo);
    }

    /**
     * Holds the player through fields that release() nulls, so session callbacks arriving after
     * release become no-ops.
     */
    private static class MediaSessionCallback extends MediaSession.Callback {
        private SoundPlayer player;
        private MediaSession session;

        public MediaSessionCallback(SoundPlayer player, MediaSession session) {
            this.player = player;
            this.session = session;
        }

        private void handleKeyEventActionDown(int keyCode) {
            iLog.d(logTag, "handleKeyEventActionDown() - keyCode : " + keyCode);
            if (player == null) {
                return;
            }
            // Key repeats on fast-forward or rewind call startForwardRewind again, which only
            // updates the direction of the running task; the matching key-up cancels it.
            switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.playWithoutFadeUp();
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.next();
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.prev();
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                player.startForwardRewind(DIRECTION_FORWARD);
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                player.startForwardRewind(DIRECTION_REWIND);
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                player.stop();
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.togglePlay();
                break;
            }
        }

        private void handleKeyEventActionUp(int keyCode) {
            iLog.d(logTag, "handleKeyEventActionUp() - keyCode : " + keyCode);
            if (player == null) {
                return;
            }
            switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                player.cancelForwardRewind();
                break;
            }
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            iLog.d(logTag, "MediaSession onMediaButtonEvent() - mediaButtonIntent : " + mediaButtonEvent);
            // Every ACTION_DOWN is consumed here, including unhandled key codes; ACTION_UP is
            // handled and then still passed to the default implementation.
            if (session != null && Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleKeyEventActionDown(event.getKeyCode());
                        return true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        handleKeyEventActionUp(event.getKeyCode());
                    }
                }
            }
            return super.onMediaButtonEvent(mediaButtonEvent);
        }

        @Override
        public void onPause() {
            iLog.d(logTag, "MediaSession onPause()");
            if (player != null) {
                player.pause();
            }
        }

        @Override
        public void onPlay() {
            iLog.d(logTag, "MediaSession onPlay()");
            if (player != null) {
                player.playWithoutFadeUp();
            }
        }

        @Override
        public void onSeekTo(long pos) {
            iLog.d(logTag, "MediaSession onSeekTo() - pos : " + pos);
            if (player != null) {
                // External seeks are dropped while the forward/rewind task is running so they do
                // not fight its steps.
                if (player.isForwardRewindIdle()) {
                    player.seek(pos);
                } else {
                    iLog.i("TAG", "MediaSession onSeekTo() pos : " + pos + " ignore this, our ff/rew task is working now");
                }
            }
        }

        @Override
        public void onSkipToNext() {
            iLog.d(logTag, "MediaSession onSkipToNext()");
            if (player != null) {
                player.next();
            }
        }

        @Override
        public void onSkipToPrevious() {
            iLog.d(logTag, "MediaSession onSkipToPrevious()");
            if (player != null) {
                player.prev();
            }
        }

        @Override
        public void onStop() {
            iLog.d(logTag, "MediaSession onStop()");
            if (player != null) {
                player.stop();
            }
        }

        public void release() {
            iLog.d(logTag, "MediaSessionCallback release()");
            player = null;
            session = null;
        }
    }

    private void startForwardRewind(int direction) {
        // A new task is made only when none exists or the last was cancelled; otherwise the
        // running task just changes direction.
        if (isForwardRewindIdle()) {
            forwardRewindTask = new ForwardRewindControlTask(forwardRewindListener, logTag);
            forwardRewindTask.execute(null, direction);
        } else {
            forwardRewindTask.setDirection(direction);
        }
    }

    private void cancelForwardRewind() {
        if (forwardRewindTask != null) {
            forwardRewindTask.setCancel();
        }
    }

    private void updateMediaSessionMetadata() {
        iLog.d(logTag, "updateMediaSessionMeta()");
        // Duration comes from getDuration, so it is 0 if called before preparation.
        MediaMetadata.Builder metaBuilder = new MediaMetadata.Builder();
        metaBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, songInfo.title);
        metaBuilder.putString(MediaMetadata.METADATA_KEY_ARTIST, songInfo.artist);
        metaBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, getDuration());
        mediaSession.setMetadata(metaBuilder.build());
    }

    private void setBatteryTemperatureCheck(boolean batteryTemperatureCheck) {
        // Enabled on start and disabled on pause, only when the feature flag is set.
        if (CscFeatures.SUPPORT_BATTERY_ADC_THRESHOLD) {
            BatteryState.setTemperatureCheck(batteryTemperatureCheck);
        }
    }

    private MediaSession createMediaSession(Context context) {
        MediaSession mediaSession = new MediaSession(context, logTag);
        // Also fills mediaSessionCallback and playbackStateBuilder, which release() and
        // updatePlaybackState use later.
        mediaSessionCallback = new MediaSessionCallback(this, mediaSession);
        mediaSession.setCallback(mediaSessionCallback);

        Bundle extras = new Bundle();
        extras.putBoolean("exceptMusicController", true);
        mediaSession.setExtras(extras);

        playbackStateBuilder = new PlaybackState.Builder();
        // Advertises every transport action that MediaSessionCallback handles.
        playbackStateBuilder.setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_STOP
                | PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                | PlaybackState.ACTION_FAST_FORWARD | PlaybackState.ACTION_REWIND | PlaybackState.ACTION_SEEK_TO);
        mediaSession.setPlaybackState(playbackStateBuilder.build());
        mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setActive(true);
        return mediaSession;
    }

    private boolean isReadyToStart() {
        // Accepts PREPARED, PLAYING and PAUSED (3 to 5).
        return playerState >= STATE_PREPARED && playerState <= STATE_PAUSED;
    }

    private void updatePlaybackState(long pos) {
        iLog.d(logTag, "setPlaybackState() - position : " + pos);

        if (mediaSession != null) {
            // The state comes from MediaPlayer.isPlaying, so a call made right after
            // mediaPlayer.pause publishes PAUSED; the speed is always 1.0.
            playbackStateBuilder.setState(isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, pos, 1.0f);
            mediaSession.setPlaybackState(playbackStateBuilder.build());
        }
    }

    private boolean isPlayableDrm(String filePath) {
        // A null path passes. Otherwise DRM_TYPE_NONE passes, a pending confirmation passes once,
        // DRM_TYPE_PLAYREADY saves its bundle and waits for the licence callback, and any other
        // type shows the popup; the last two return false.
        if (filePath == null) {
            iLog.d(logTag, "isPlayableDrm() - file path is null, return true");
            return true;
        }
        Bundle bundle = drmManager.getDrmInfo(filePath, true);
        int drmType = bundle.getInt(DRM_INFO_TYPE);
        iLog.d(logTag, "isPlayableDrm() - drm type :" + drmType);

        if (drmType == DRM_TYPE_NONE) {
            return true;
        }
        if (drmConfirmed) {
            drmConfirmed = false;
            return true;
        }
        if (drmType == DRM_TYPE_PLAYREADY) {
            stateListener.onPlayStateChanged(this);
            pendingDrmInfo = bundle;
            iLog.d(logTag, "isPlayableDrm() - playReadyDrm, try again");
        } else {
            viewChangedListener.onShowDrmPopup(bundle);
        }
        return false;
    }
}
