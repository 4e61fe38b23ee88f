/*
 * Shows a compact popup player for one audio item named by the launching intent's data URI.
 * processIntent turns that URI into song info using a branch chosen by its prefix: web, file,
 * file-manager provider, MediaStore, or anything else. setUpPlayer then builds the SoundPlayer,
 * its controller and the view controllers, and registers receivers. startSoundPlayer passes the
 * song info and URI to the player. The activity is the player's state listener and forwards each
 * callback to the view controllers in stateListeners. Lifecycle callbacks and broadcasts pause,
 * stop or finish playback, while isPermissionRequested keeps a pending storage-permission request
 * from finishing the activity.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.app.music.support.android.media.AudioManagerCompat;
import com.samsung.android.app.music.support.android.view.WindowManagerCompat;
import com.samsung.android.app.music.support.samsung.desktopmode.DesktopModeManagerCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.BaseActivity;
import com.samsung.android.app.musiclibrary.ui.MultiWindowManager;
import com.samsung.android.app.musiclibrary.ui.database.ShowButtonBackgroundSettingObserver;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.drm.DrmPopupFragment;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.AirView;
import com.samsung.android.app.musiclibrary.ui.player.IPlayerController;
import com.samsung.android.app.musiclibrary.ui.player.logger.IPlayerLogger;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;
import com.samsung.android.app.musiclibrary.ui.widget.control.ForwardRewindInputListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Because the activity is registered as the SoundPlayer's state listener, every player callback
 * passes through here before being fanned out to stateListeners.
 */
public class SoundPlayerActivity extends BaseActivity
        implements SoundPlayer.OnSoundPlayerStateListener {

    private static final String SIMPLE_NAME = "SoundPlayerActivity";
    private static final String LOG_TAG = "SMUSIC-" + SIMPLE_NAME;
    /**
     * Registered together with the platform's noisy-audio action so that either broadcast pauses
     * playback.
     */
    private static final String BECOMING_NOISY_ACTION = AudioManagerCompat.ACTION_AUDIO_BECOMING_NOISY_SEC;

    /**
     * Filled in setUpPlayer with the playing-item text, seek controller and play controller, in
     * that order, and cleared in onDestroy. Each callback is forwarded to them in insertion order.
     */
    private final ArrayList<SoundPlayer.OnSoundPlayerStateListener> stateListeners = new ArrayList<>();

    private SoundPlayerInfo.SongInfo songInfo;
    private SoundPlayer soundPlayer;
    private Uri uri;
    private String sdCardPath;
    private ShowButtonBackgroundSettingObserver settingObserver;

    /**
     * isPaused follows onPause/onResume and feeds the multi-window decision. isStopped is true
     * outside onStart..onStop and gates the broadcast-driven pauses. isWatchStarted skips exactly
     * one leave-triggered pause. isPermissionRequested is true while the storage-permission dialog
     * is pending.
     */
    private boolean isPaused = false;
    private boolean isStopped = true;
    private boolean isWatchStarted = false;
    private boolean isPermissionRequested = false;

    // Audio stream type to set setVolumeControlStream
    private int audioStreamType = AudioManager.STREAM_MUSIC;
    /**
     * Set when multi-window mode is exited while the activity is paused. onStop then treats the
     * stop as the user leaving and pauses playback.
     */
    private boolean userLeftHintIndirectly = false;
    /**
     * Last applied screen size in dp. Starting at 0 makes the first adjustDialogWindow call always
     * size the window.
     */
    private int lastScreenWidth = 0;
    private int lastScreenHeight = 0;

    /**
     * what-code for systemReceiver's handler, which runs pausePlayer ON_STOP_DELAY_DURATION
     * milliseconds (1000) after the device is unlocked.
     */
    private final int MSG_PAUSE_PLAYER = 1;
    private final int ON_STOP_DELAY_DURATION = 1000;
    private MultiWindowManager.OnMultiWindowModeChangedListener mOnMultiWindowModeChangedListener = new MultiWindowManager.OnMultiWindowModeChangedListener() {
        @Override
        public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
            Log.d(LOG_TAG, "mOnMultiWindowModeChangedListener onMultiWindowModeChanged() isInMultiWindowMode : " + isInMultiWindowMode + " mIsPaused : " + isPaused);
            // Example: paused, then multi-window is exited (false) gives true; any callback while
            // resumed, or while still in multi-window, gives false.
            userLeftHintIndirectly = isPaused && !isInMultiWindowMode;
        }
    };

    /**
     * Entering or leaving desktop mode stops playback and closes the popup; dock connection
     * changes are only logged.
     */
    private DesktopModeManagerCompat.DesktopModeEventListener mDesktopModeListener = new DesktopModeManagerCompat.DesktopModeEventListener() {
        @Override
        public void onDesktopModeChanged(boolean enabled) {
            Log.d(LOG_TAG, "onDesktopModeChanged enabled: " + enabled);
            if (soundPlayer != null) {
                soundPlayer.stop();
            }
            finish();
        }

        @Override
        public void onDesktopDockConnectionChanged(boolean connected) {
            Log.d(LOG_TAG, "onDesktopDockConnectionChanged enabled: " + connected);
        }
    };

    /**
     * Reacts to the setting watched by settingObserver. It only has an effect when isSecMusicApp
     * holds and the current song is flagged as music (isMusic == 1).
     */
    private ShowButtonBackgroundSettingObserver.OnSettingValueChangeListener mOnSettingValueChangeListener = new ShowButtonBackgroundSettingObserver.OnSettingValueChangeListener() {
        @Override
        public void onChange(boolean value) {
            if (isSecMusicApp() && songInfo.isMusic == 1) {
                View v = findViewById(R.id.show_button_background);
                if (v == null) {
                    // The indicator view is inflated from its stub on the first change. Later
                    // changes find the inflated view by id and only toggle VISIBLE/GONE.
                    ViewStub vs = findViewById(R.id.show_button_background_stub);
                    v = vs.inflate();
                }
                if (v == null) {
                    return;
                } else {
                    v.setVisibility(value ? View.VISIBLE : View.GONE);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate() : " + savedInstanceState);
        super.onCreate(savedInstanceState);
        // Subclass hook; the base class returns false.
        if (shouldFinishOnCreate()) {
            finish();
            return;
        }
        // When processIntent fails because it has just requested storage permission, the activity
        // stays open. onRequestPermissionsResult later parses the intent again and calls
        // setUpPlayer.
        if (processIntent(getIntent())) {
            setUpPlayer();
        } else {
            if (!isPermissionRequested) {
                finish();
            }
        }
    }

    /**
     * Builds the whole player once per activity instance. It is called from onCreate, or from
     * onRequestPermissionsResult if permission was still pending during onCreate. songInfo, uri
     * and audioStreamType must already be set by processIntent.
     */
    private void setUpPlayer() {
        // The layout must be set before any findViewById below. Without the root view the popup
        // cannot work, so a RuntimeException is thrown.
        setContentView(R.layout.sound_player_common);

        View root = findViewById(R.id.sound_player_root);
        if (root == null) {
            throw new RuntimeException(" Failed to make sound player. Current layout does not have view with id attribute 'R.id.sound_player_root'.");
        }

        Context appContext = getApplicationContext();

        settingObserver = new ShowButtonBackgroundSettingObserver(appContext.getContentResolver());

        // The player is built on the application context. The stream type must be set here because
        // processIntent may already have switched it to the voice-call stream for answering memos.
        soundPlayer = new SoundPlayer(appContext);
        soundPlayer.setAudioStreamType(audioStreamType);
        soundPlayer.setOnSoundPlayerViewChangedListener(new SoundPlayerChangedListener());
        soundPlayer.setOnSoundPlayerStateListener(this);

        // UI controls talk to the player only through this controller. The optional logger from
        // createPlayerLogger is attached to it.
        IPlayerController playerController = new SoundPlayerController(soundPlayer);
        playerController.setPlayerLogger(createPlayerLogger());

        // Turns forward/rewind key input into controller calls. It is shared with SeekController.
        ForwardRewindInputListener mediaKeyListener = new ForwardRewindInputListener(playerController, SIMPLE_NAME);

        // The text and seek views also receive activity lifecycle callbacks. PlayController only
        // receives player state changes.
        SoundPlayerPlayingItemText playingItemText = new SoundPlayerPlayingItemText(root);
        stateListeners.add(playingItemText);
        addActivityLifeCycleCallbacks(playingItemText);

        SeekController seekController = new SeekController(this, root, playerController, mediaKeyListener);
        stateListeners.add(seekController);
        addActivityLifeCycleCallbacks(seekController);

        PlayController playController = new PlayController(this, root, playerController);
        stateListeners.add(playController);

        setUpCloseButton(appContext);
        setUpShortcutButton();
        // Receivers and observers are registered before playback starts so that noisy-audio,
        // media-removal and battery broadcasts apply from the first frame. onDestroy unregisters
        // each of them.
        DesktopModeManagerCompat.registerObserver(this, mDesktopModeListener);
        registerCommandReceiver();
        registerMediaScanReceiver();
        registerSystemReceiver();
        // Must come after the listeners are added, because startSoundPlayer immediately calls
        // onMetaChanged to fill the views.
        startSoundPlayer();

        // Below API 24 the window is kept out of floating multi-window mode, and move animation is
        // turned off through compat flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            final Window window = getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            // disable floating window
            WindowManagerCompat.LayoutParams.addMultiWindowFlags(attributes,
                    WindowManagerCompat.LayoutParams.MULTIWINDOW_FLAG_DISABLE_FLOATING_WINDOW);
            WindowManagerCompat.LayoutParams.addPrivateFlags(attributes,
                    WindowManagerCompat.LayoutParams.PRIVATE_FLAG_NO_MOVE_ANIMATION);
            window.setAttributes(attributes);
        }

        HunPreference hunPreference = new HunPreference(appContext);

        // The notification is created only when the feature flag is on and
        // shouldShowHunNotification allows it.
        if (DefaultFeatures.SUPPORT_HUN_NOTIFICATION && shouldShowHunNotification(hunPreference)) {
            new HunNotificationUpdater(appContext, hunPreference).createNotification(false);
        }

        // Sizes the popup for the current configuration. onConfigurationChanged repeats this when
        // the screen size changes.
        adjustDialogWindow(getWindow(), getResources().getConfiguration().screenWidthDp,
                getResources().getConfiguration().screenHeightDp);

        // From API 28 the popup window is anchored to the bottom of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array (an interrupted request) is ignored without finishing the
        // activity.
        if (grantResults.length == 0) {
            Log.w(LOG_TAG, "onRequestPermissionsResult() - It's returned because grandResults length is zero");
            return;
        }

        // Request code 100 matches the READ_EXTERNAL_STORAGE request made in processIntent. The
        // intent is parsed again because it was rejected before permission was granted. Denial or
        // a failed parse finishes the activity.
        if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED && processIntent(getIntent())) {
            isPermissionRequested = false;
            // soundPlayer is still null if the request came from onCreate, so the full setup runs.
            // If it came from onNewIntent, the player exists and only the new song is loaded.
            if (soundPlayer == null) {
                setUpPlayer();
            } else {
                startSoundPlayer();
            }
        } else {
            finish();
        }
    }

    /**
     * Subclass hook; the base class attaches no logger.
     */
    protected IPlayerLogger createPlayerLogger() {
        return null;
    }

    /**
     * Returns true only when the package named below is installed and its enabled setting is still
     * the default state. An explicitly enabled or disabled package gives false, and a missing
     * package is logged and gives false.
     */
    private boolean isGoogleMusicEnabled() {
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                final String googleMusic = "com.google.android.music";
                PackageInfo packageInfo = packageManager.getPackageInfo(googleMusic, 0);
                if (packageInfo != null && packageManager.getApplicationEnabledSetting(googleMusic) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                    return true;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Returns true only when the running application's own package is the one named below. A
     * lookup failure is logged and gives false.
     */
    private boolean isSecMusicApp() {
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                String pkgName = "com.sec.android.app.music";
                boolean isInstalled = packageManager.getPackageInfo(pkgName, 0) != null;
                boolean isNmp = pkgName.equals(getPackageName());

                Log.d(LOG_TAG, "com.sec.android.app.music, isInstalled : " + isInstalled + ", isNmp : " + isNmp + ", currPackage : " + getPackageName());
                if (isInstalled && isNmp) {
                    return true;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Returns true when the package named below is installed. NameNotFoundException is logged and
     * gives false.
     */
    private boolean isChinaMusicInstalled() {
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                if (packageManager.getPackageInfo("com.samsung.android.app.music.chn", 0) != null) {
                    return true;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Missing preference keys default to false and 0.
     */
    private boolean shouldShowHunNotification(HunPreference hunPreference) {
        Boolean defaultValue = false;
        boolean hunActivated = hunPreference.getBoolean("hunActivated", defaultValue);
        boolean dontShowCheck = hunPreference.getBoolean("dontShowCheck", defaultValue);
        int notiCount = hunPreference.getInt("notiCount", 0);
        // The notification is allowed only while none of the three packages applies, it is
        // activated, not dismissed permanently, and shown fewer than 3 times. For example,
        // notiCount 0, 1 and 2 pass, and 3 stops it.
        return !isSecMusicApp() && !isChinaMusicInstalled() && !isGoogleMusicEnabled() && hunActivated && notiCount < 3 && !dontShowCheck;
    }

    /**
     * The close button pauses rather than stops. onDestroy later stops and releases the player.
     */
    private void setUpCloseButton(Context context) {
        View closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (soundPlayer != null) {
                    soundPlayer.pause();
                }
                finish();
            }
        });
        // When hover UI is enabled, a hover tooltip is attached above the button, centered
        // horizontally.
        if (DefaultUiUtils.isHoverUiEnabled(context)) {
            AirView.setView(closeButton, AirView.Gravity.TOP_ABOVE | AirView.Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Both noisy-audio actions are handled by mCommandReceiver, which pauses the player.
     */
    private void registerCommandReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        intentFilter.addAction(BECOMING_NOISY_ACTION);
        registerReceiver(mCommandReceiver, intentFilter);
    }

    private void registerMediaScanReceiver() {
        IntentFilter scanfilter = new IntentFilter();
        // for sdcard unmounting situation.
        scanfilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        scanfilter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media mount broadcasts carry a file: data URI. Without this scheme the filter would
        // match none of them.
        scanfilter.addDataScheme("file");
        registerReceiver(mediaScanReceiver, scanfilter);
    }

    /**
     * Battery, unlock, private-mode-off, watch-start and camera-start broadcasts are all
     * dispatched in systemReceiver.
     */
    private void registerSystemReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction("com.samsung.android.intent.action.PRIVATE_MODE_OFF");
        intentFilter.addAction("com.sec.android.intent.action.START_WATCH");
        intentFilter.addAction("com.sec.android.app.camera.ACTION_CAMERA_START");
        registerReceiver(systemReceiver, intentFilter);
    }

    /**
     * Shows the button that hands playback over to the full player. It appears only for music
     * items when running as that package, and only when a subclass's findPlayableId finds an id.
     */
    private void setUpShortcutButton() {
        if (songInfo == null) {
            return;
        }

        View shortcutButton = findViewById(R.id.sound_player_shortcut_btn);
        if (isSecMusicApp() && songInfo.isMusic == 1) {
            // With the base findPlayableId this is always -1, so the button stays hidden unless a
            // subclass overrides it.
            final long shortcutId = findPlayableId(songInfo.id);

            if (shortcutId == -1) {
                Log.w(LOG_TAG, "setShortCutButton() - There is no playable id, the current audio id : " + songInfo.id);
                shortcutButton.setVisibility(View.GONE);
                return;
            }

            TextView shortcutTextView = findViewById(R.id.sound_player_shortcut);
            shortcutTextView.setText(CscFeatures.SUPPORT_REPLACE_SEC_BRAND_AS_GALAXY ?
                    getString(R.string.sound_player_shortcut_text_for_jpn) :
                    getString(R.string.sound_player_shortcut_text));

            shortcutButton.setVisibility(View.VISIBLE);
            shortcutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (soundPlayer == null) {
                        return;
                    }

                    // Removes every occurrence of the title from the path. For example, the path
                    // /a/b/x.mp3 with the title x.mp3 gives /a/b/. The result is passed to
                    // onShortcutPlay together with the current position and playing state.
                    final String id = songInfo.path.replace(songInfo.title, "");
                    final long position = soundPlayer.getPosition();
                    final boolean isPlaying = soundPlayer.getPlaybackState() == PlaybackState.STATE_PLAYING;
                    onShortcutPlay(id, shortcutId, position, isPlaying);
                }
            });
        } else {
            shortcutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Subclass hook mapping a song id to an id the full player can open; -1 means none.
     */
    protected long findPlayableId(long songId) {
        return -1;
    }

    /**
     * Subclass hook run from the shortcut button; the base class does nothing.
     */
    protected void onShortcutPlay(String id, long shortcutId, long position, boolean isPlaying) {
    }

    protected boolean shouldFinishOnCreate() {
        return false;
    }

    /**
     * Finishes the activity when there is no song info, for example after a failed parse reached
     * here. Otherwise it loads the song into the existing player.
     */
    private void startSoundPlayer() {
        if (songInfo == null) {
            Log.w(LOG_TAG, "startSoundPlayer() mCurrentSongInfo is null.");
            finish();
            return;
        }

        if (soundPlayer != null) {
            soundPlayer.updateCurrentSongInfo(songInfo);
            // The song info is set before the data source, so that listeners reading the player in
            // onMetaChanged see the new item.
            soundPlayer.setDataSource(uri, true);
            onMetaChanged(soundPlayer);
        }
    }

    /**
     * Listeners are notified before finish, so the popup closes as soon as playback completes.
     */
    @Override
    public void onCompletion() {
        for (SoundPlayer.OnSoundPlayerStateListener listener : stateListeners) {
            listener.onCompletion();
        }

        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The window is resized only when the dp size actually differs from the last applied size.
        adjustDialogWindow(getWindow(), newConfig.screenWidthDp, newConfig.screenHeightDp);
        Log.d(SIMPLE_NAME, "onConfigurationChanged()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Forwarded unchanged, in stateListeners order.
     */
    @Override
    public void onPlayStateChanged(SoundPlayer player) {
        for (final SoundPlayer.OnSoundPlayerStateListener listener : stateListeners) {
            listener.onPlayStateChanged(player);
        }
    }

    /**
     * Unregistering is wrapped because it throws IllegalArgumentException for a receiver that was
     * never registered. That happens when the activity finished before setUpPlayer ran.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(mCommandReceiver);
            unregisterReceiver(mediaScanReceiver);
            unregisterReceiver(systemReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        // The player is stopped before release, and the listeners are dropped so no view
        // controller receives callbacks after destruction.
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
        }

        if (stateListeners != null) {
            stateListeners.clear();
        }

        DesktopModeManagerCompat.unregisterObserver(this, mDesktopModeListener);
        super.onDestroy();
    }

    @Override
    public void onMetaChanged(SoundPlayer player) {
        for (SoundPlayer.OnSoundPlayerStateListener listener : stateListeners) {
            listener.onMetaChanged(player);
        }
    }

    /**
     * A new audio intent replaces the current one in the same popup: the old playback is stopped
     * first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (soundPlayer != null) {
            soundPlayer.stop();
        }

        // A permission request parses the intent again from its result.
        setIntent(intent);
        // As in onCreate, a failure finishes the activity unless a permission request is pending.
        // Unlike onCreate, the existing player is reused through startSoundPlayer.
        if (processIntent(intent)) {
            startSoundPlayer();
        } else if (!isPermissionRequested) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // set permission requested flag is to ignore unwanted events.
        if (isPermissionRequested) {
            return;
        }

        // Coming back to the foreground cancels any leave detected through multi-window and
        // reactivates the media session.
        userLeftHintIndirectly = false;
        isPaused = false;

        if (soundPlayer != null) {
            soundPlayer.setMediaSessionActive(true);
            Log.d(LOG_TAG, "onResume(): set mediasession active.");
        }
    }

    @Override
    public void onSeekComplete(SoundPlayer player) {
        for (final SoundPlayer.OnSoundPlayerStateListener listener : stateListeners) {
            listener.onSeekComplete(player);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // set permission requested flag is to ignore unwanted events.
        if (isPermissionRequested) {
            return;
        }

        // The setting listener and multi-window listener are attached only while the activity is
        // started. onStop detaches both.
        settingObserver.setOnContentChangeListener(mOnSettingValueChangeListener);
        addOnMultiWindowModeListener(mOnMultiWindowModeChangedListener);

        // Cleared while visible, so the delayed unlock pause and camera-start pause only act while
        // the activity is stopped.
        isStopped = false;

        if (soundPlayer != null) {
            soundPlayer.setMediaSessionActive(true);
            Log.d(LOG_TAG, "onStart(): set mediasession active.");
            // Refreshes the views with the current metadata each time the activity becomes
            // visible.
            onMetaChanged(soundPlayer);
        }
    }

    @Override
    protected void onStop() {
        Log.d(LOG_TAG, "onStop() is called, mUserLeftHintIndirectly : " + userLeftHintIndirectly);

        if (settingObserver != null) {
            settingObserver.setOnContentChangeListener(null);
        }

        // A stop that follows a multi-window exit while paused counts as leaving. The player is
        // paused unless a watch-start broadcast asked to skip one pause.
        if (userLeftHintIndirectly) {
            if (soundPlayer != null && soundPlayer.isPlaying() && !isWatchStarted) {
                soundPlayer.pause();
                soundPlayer.setMediaSessionActive(false);
            }

            // The watch flag is consumed here whether or not a pause happened, so it affects only
            // the next leave.
            isWatchStarted = false;
        }

        isStopped = true;
        removeOnMultiWindowModeListener(mOnMultiWindowModeChangedListener);
        super.onStop();
    }

    /**
     * Pressing home or leaving for another task pauses playback and deactivates the media session.
     * While the permission dialog is up this is skipped, because the dialog itself can trigger the
     * hint.
     */
    @Override
    public void onUserLeaveHint() {
        // set permission requested flag is to ignore unwanted events.
        if (isPermissionRequested) {
            super.onUserLeaveHint();
            return;
        }

        Log.d(LOG_TAG, "onUserLeaveHint() is called");

        if (soundPlayer != null && !isWatchStarted) {
            soundPlayer.pause();
            soundPlayer.setMediaSessionActive(false);
        }

        // Both flags are reset, so onStop does not pause a second time after this hint.
        isWatchStarted = false;
        userLeftHintIndirectly = false;

        super.onUserLeaveHint();
    }

    /**
     * Sets uri, sdCardPath and songInfo, and may change audioStreamType. It returns false for a
     * missing URI, while the player is still preparing, when a branch yields no song info, or
     * while a permission request is pending.
     */
    private boolean processIntent(Intent intent) {
        uri = intent.getData();
        if (uri == null) {
            Log.e(LOG_TAG, "processIntent() - There's no uri so can't play.");
            return false;
        }

        final String action = intent.getAction();
        Log.d(LOG_TAG, "processIntent() - intent action : " + action);
        // A second request that arrives while the player is preparing is dropped, so the current
        // preparation is not interrupted.
        if (soundPlayer != null && soundPlayer.isPreparing()) {
            Log.d(LOG_TAG, "processIntent() - MediaPlayer is preparing, ignore this request, action : " + action);
            return false;
        }

        sdCardPath = DefaultUiUtils.getExternalStorageSdPath(getApplicationContext());

        String uriString = uri.toString();

        if (hasUserInfo(uri) && uri.getScheme().equals("content")) {
            uriString = "content://" + uriString.substring(uriString.indexOf("@") + 1);
            uri = Uri.parse(uriString);
        }

        // Prefix tests run in order: "http" also matches https, "file" matches file URIs, then the
        // file-manager provider, then the MediaStore external audio URI. Everything else goes to
        // getOtherSongInfo.
        if (uriString.startsWith("http")) {
            // Play from Web Contents (http or https)
            songInfo = getWebSongInfo(intent, uri);
        } else if (uriString.startsWith("file")) {
            // Play from local Contents
            songInfo = getLocalSongInfo(intent, uri, uriString);
        } else if (uriString.startsWith("content://com.sec.android.app.myfiles.FileProvider/")) {
            // From myfile
            songInfo = getMyFilesSongInfo(intent, uri);
        } else if (uriString.startsWith(SoundPlayerInfo.SoundPlayerFileInfo.EXTERNAL_CONTENT_URI.toString())) {
            // From MediaStore contents
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                 // From API 26 a MediaStore URI needs READ_EXTERNAL_STORAGE. songInfo is cleared
                 // so the method returns false, and request code 100 is answered in
                 // onRequestPermissionsResult.
                 Log.d(LOG_TAG, "processIntent() - request permission");
                 isPermissionRequested = true;
                 songInfo = null;
                 requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                songInfo = getMediaStoreSongInfo(intent, uri);
            }
        } else {
            songInfo = getOtherSongInfo(intent, uri, uriString);
        }

        // True only when a song info was produced. A pending permission request returns false.
        return songInfo != null;
    }

    /**
     * When SoundPlayerInfo cannot resolve the URI, a bare song info is used whose title is the URI
     * path, so the activity can still try to play it.
     */
    private SoundPlayerInfo.SongInfo getOtherSongInfo(Intent intent, Uri uri, String uriString) {
        Log.d(LOG_TAG, "processOtherContents()");
        SoundPlayerInfo.SongInfo songInfo = SoundPlayerInfo.getSongInfo(getApplicationContext(), intent, uri);
        if (songInfo == null) {
            songInfo = new SoundPlayerInfo.SongInfo();
            songInfo.title = uri.getPath();
        }

        // MMS audio parts: content://mms/part/xxxx or content://security_mms/part/xxxx
        if (uriString.startsWith("content://mms/part/") || uriString.startsWith("content://security_mms/part/")) {
            // An MMS audio part keeps the resolved title unless the intent supplies a non-empty
            // title_name extra.
            if (intent.getStringExtra("title_name") != null && !intent.getStringExtra("title_name").isEmpty()) {
                songInfo.title = intent.getStringExtra("title_name");
            }
        }

        return songInfo;
    }

    private SoundPlayerInfo.SongInfo getMediaStoreSongInfo(Intent intent, Uri uri) {
        Log.d(LOG_TAG, "processMediaStoreContents()");
        return SoundPlayerInfo.getSongInfo(getApplicationContext(), intent, uri);
    }

    /**
     * Looks up the MediaStore row whose _data column equals the URI path, ignoring case. External
     * storage is searched first, then internal. It returns null when neither has a match.
     */
    private Uri findMediaStoreUri(Uri uri) {
        String[] projection = new String[]{"_id"};
        String selection = "_data COLLATE NOCASE = ?";
        String[] selectionArgs = new String[]{uri.getPath()};
        Uri contentUri = null;

        if ((contentUri = queryMediaUri(SoundPlayerInfo.SoundPlayerFileInfo.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)) != null) {
            return contentUri;
        } else if ((contentUri = queryMediaUri(SoundPlayerInfo.SoundPlayerFileInfo.INTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)) != null) {
            return contentUri;
        } else {
            return null;
        }
    }

    /**
     * Returns a content URI only when exactly one row matches. Zero or several matches give null,
     * so an ambiguous path falls back to plain file handling. The cursor is closed in every case.
     */
    private Uri queryMediaUri(Uri baseUri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Uri contentUri = null;
        Cursor cursor = null;
        try {
            cursor = ContentResolverWrapper.query(getApplicationContext(), baseUri, projection, selection, selectionArgs, sortOrder);
            if (null != cursor && cursor.getCount() == 1) {
                if (cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndex("_id");
                    contentUri = ContentUris.withAppendedId(baseUri, cursor.getLong(idIndex));
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return contentUri;
    }

    /**
     * Uses the MediaStore row for metadata when one exists, and otherwise titles the item with the
     * last path segment. It returns null, after a toast, when no file exists at the resolved path.
     */
    private SoundPlayerInfo.SongInfo getLocalSongInfo(Intent intent, Uri uri, String uriString) {
        Log.d(LOG_TAG, "processLocalContents()");
        boolean isFileExist = false;

        SoundPlayerInfo.SongInfo songInfo = new SoundPlayerInfo.SongInfo();

        // With a MediaStore match the song info is replaced by the database record, which can
        // carry its own path.
        Uri mediaUri = findMediaStoreUri(uri);
        if (mediaUri == null) {
            songInfo.title = uri.getLastPathSegment();
        } else {
            songInfo = SoundPlayerInfo.getSongInfo(getApplicationContext(), mediaUri);
        }

        // Answering memo support
        if (CscFeatures.SUPPORT_AUTOANSWERING_MEMO) {
            // An answering-memo intent routes volume keys and playback to the voice-call stream
            // and may rename the item. Other intents reset both to the music stream.
            if (intent.getBooleanExtra("isAnsweringMemo", false)) {
                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                audioStreamType = AudioManager.STREAM_VOICE_CALL;

                String displayName = intent.getStringExtra("displayName");
                if (songInfo != null && null != displayName) {
                    songInfo.title = displayName;
                }
            } else {
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                audioStreamType = AudioManager.STREAM_MUSIC;
            }
        }

        if (null != songInfo) {
            if (null == songInfo.path) {
                Log.d(LOG_TAG, "processLocalContents there are no path information thus using file uri");
                // Without a stored path, the path comes from the key_filename extra for
                // file-manager URIs, or from the file URI itself. In the second case this.uri is
                // also replaced with a fresh parse.
                if (uriString.startsWith("content://com.sec.android.app.myfiles.FileProvider/")) {
                    songInfo.path = intent.getStringExtra("key_filename");
                } else {
                    this.uri = Uri.parse(uriString);
                    songInfo.path = this.uri.getPath();
                }

                isFileExist = isFileExists(songInfo.path);

                if (!isFileExist) {
                    this.uri = Uri.parse(uriString.replace("%", "%25").replace("#", "%23"));
                    songInfo.path = this.uri.getPath();
                    isFileExist = isFileExists(songInfo.path);
                }
            } else {
                isFileExist = isFileExists(songInfo.path);
            }
        } else {
            isFileExist = false;
        }

        if (!isFileExist) {
            Toast.makeText(SoundPlayerActivity.this, getText(R.string.unable_to_find_item), Toast.LENGTH_SHORT).show();
            return null;
        }

        return songInfo;
    }

    /**
     * Treats an IllegalArgumentException from building the File as "exists"; only an explicit
     * exists() == false gives false.
     */
    private boolean isFileExists(String path) {
        boolean isFileExist = true;
        try {
            File file = new File(path);
            if (!file.exists()) {
                isFileExist = false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return isFileExist;
    }

    /**
     * For file-manager URIs the title is the last path segment and the path comes from the
     * key_filename extra; nothing checks that the file exists.
     */
    private SoundPlayerInfo.SongInfo getMyFilesSongInfo(Intent intent, Uri uri) {
        Log.d(LOG_TAG, "processMyFilesContents()");
        SoundPlayerInfo.SongInfo songInfo = new SoundPlayerInfo.SongInfo();
        songInfo.title = uri.getLastPathSegment();

        // Answering memo support
        if (CscFeatures.SUPPORT_AUTOANSWERING_MEMO) {
            if (intent.getBooleanExtra("isAnsweringMemo", false)) {
                setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
                audioStreamType = AudioManager.STREAM_VOICE_CALL;

                String displayName = intent.getStringExtra("displayName");
                if (null != displayName) {
                    songInfo.title = displayName;
                }
            } else {
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
                audioStreamType = AudioManager.STREAM_MUSIC;
            }
        }

        if (null == songInfo.path) {
            Log.d(LOG_TAG, "processMyFilesContents there are no path information thus using file uri");
            songInfo.path = intent.getStringExtra("key_filename");
        }

        return songInfo;
    }

    private boolean hasUserInfo(Uri uri) {
        return uri != null && !TextUtils.isEmpty(uri.getUserInfo());
    }

    /**
     * A web URI is streamed as is. The title comes from the title_name extra when from-myfiles is
     * set, otherwise from the last path segment.
     */
    private SoundPlayerInfo.SongInfo getWebSongInfo(Intent intent, Uri uri) {
        Log.d(LOG_TAG, "processWebContents()");
        SoundPlayerInfo.SongInfo songInfo = new SoundPlayerInfo.SongInfo();

        if (intent.getBooleanExtra("from-myfiles", false)) {
            songInfo.title = intent.getStringExtra("title_name");
        } else {
            songInfo.title = uri.getLastPathSegment();
        }

        songInfo.path = uri.getPath();

        return songInfo;
    }

    /**
     * Sets the window width to a fraction of the display's pixel width and leaves the height to
     * wrap content. For example, a ratio of 0.9 on a 1080-pixel-wide display gives 972 pixels.
     */
    private void adjustDialogWindow(Window window, int newConfigScreenWidthDp, int newConfigScreenHeightDp) {
        if (lastScreenWidth != newConfigScreenWidthDp || lastScreenHeight != newConfigScreenHeightDp) {

            TypedValue typedValue = new TypedValue();
            // The width ratio is read as a float resource value; the "true" argument resolves
            // references.
            getResources().getValue(R.dimen.sound_player_view_min_width, typedValue, true);
            float popupWidthRatio = typedValue.getFloat();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * popupWidthRatio), WindowManager.LayoutParams.WRAP_CONTENT);
            lastScreenWidth = newConfigScreenWidthDp;
            lastScreenHeight = newConfigScreenHeightDp;
            Log.d(LOG_TAG, "adjustDialogWindow(): screen width or height was changed");
        }
    }

    private BroadcastReceiver systemReceiver = new BroadcastReceiver() {
        // The handler is created on the thread that builds the activity, so the delayed pause runs
        // there.
        @SuppressLint("HandlerLeak")
        private final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PAUSE_PLAYER:
                        pausePlayer();
                        break;
                    default:
                        break;
                }
            }
        };

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            Log.d(LOG_TAG, "mSystemReceiver - action : " + action);

            // Broadcasts that arrive after the activity began closing are ignored.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

                // Stops and closes when the battery is at 1% or less and not charging. For
                // example, level 1 while discharging closes the popup, and level 1 while charging
                // does not. A missing level (-1) also passes this test.
                if (status != BatteryManager.BATTERY_STATUS_CHARGING && level <= 1) {
                    Toast.makeText(SoundPlayerActivity.this, getString(R.string.low_battery, level), Toast.LENGTH_LONG).show();

                    if (soundPlayer != null) {
                        soundPlayer.stop();
                    }

                    SoundPlayerActivity.this.finish();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                // Unlocking schedules the pause for 1000 ms later, and pausePlayer then checks
                // isStopped. Playback continues if the popup became visible again within that
                // second.
                pausePlayerDelayed();
            } else if ("com.sec.android.app.camera.ACTION_CAMERA_START".equals(action)) {
                // Camera start pauses at once, but only when the activity is stopped.
                pausePlayer();
            } else if ("com.samsung.android.intent.action.PRIVATE_MODE_OFF".equals(action)) {
                // Leaving private mode closes the popup only when the current item is private.
                if (soundPlayer != null && soundPlayer.isPrivateMode()) {
                    Log.d(LOG_TAG, "Current song is private mode, thus release it.");
                    soundPlayer.stop();
                    finish();
                }
            } else if ("com.sec.android.intent.action.START_WATCH".equals(action)) {
                // Read and reset by onUserLeaveHint and onStop to skip one leave-triggered pause.
                isWatchStarted = true;
            }
        }

        private void pausePlayer() {
            // Acts only while the activity is stopped, so a visible popup is never paused by these
            // broadcasts.
            if (soundPlayer != null && isStopped) {
                soundPlayer.pause();
                soundPlayer.setMediaSessionActive(false);
                Log.d(LOG_TAG, "pausePlayer(): done.");
            }
        }

        private void pausePlayerDelayed() {
            handler.sendEmptyMessageDelayed(MSG_PAUSE_PLAYER, ON_STOP_DELAY_DURATION);
        }
    };

    // Player status listener
    private class SoundPlayerChangedListener implements SoundPlayer.OnSoundPlayerViewChangedListener {

        /**
         * Receives view-related events from the SoundPlayer: license acquisition, errors and DRM
         * prompts. The progress dialog is created lazily and dropped on dismiss; the toast is
         * reused across error messages.
         */
        private ProgressDialog progressDialog;
        private Toast toast;

        /**
         * true shows the non-cancelable license-acquisition dialog and false dismisses it.
         */
        @Override
        public void onAcquireLicenceDialogChanged(boolean pop) {
            if (pop) {
                showLicenseDialog();
            } else {
                dismissLicenseDialog();
            }
        }

        /**
         * Shows an error toast and finishes the activity, unless the activity is already closing.
         */
        @Override
        public void onError(int cause) {
            Log.d("UiPlayer", this + " : onError() - type : " + cause);
            if (isDestroyed() || isFinishing()) {
                Log.d("UiPlayer", this + " : onError() - The activity is finishing or destroyed already.");
                return;
            }

            int messageResId = -1;
            // Cause 1 maps to the in-call message, 2 to the network error, and 3, 0 and any other
            // value to the generic playback failure.
            switch (cause) {
                case 1:
                    messageResId = R.string.unable_to_play_during_call;
                    break;
                case 2:
                    messageResId = R.string.network_error_occurred_msg;
                    break;
                case 3:
                    messageResId = R.string.playback_failed_msg;
                    break;
                case 0:
                default:
                    messageResId = R.string.playback_failed_msg;
                    break;
            }

            if (messageResId != -1) {
                // The string resource id is passed as the message code, so the toast is built on a
                // later pass of the message loop, after this callback returns.
                messageHandler.sendEmptyMessage(messageResId);
            }

            SoundPlayerActivity.this.finish();
        }

        /**
         * The DRM confirmation dialog resumes playback through playDrmConfirmed when its positive
         * answer is clicked.
         */
        @Override
        public void onShowDrmPopup(Bundle data) {
            DrmPopupFragment fragment = DrmPopupFragment.getNewInstance(data, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "Play now?" answered yes.
                    if (soundPlayer != null) {
                        soundPlayer.playDrmConfirmed();
                    }
                }
            });
            fragment.show(getFragmentManager(), "drm_popup");
        }

        private void showLicenseDialog() {
            if (!isDestroyed() && !isFinishing()) {
                // The dialog is built once and reused until dismissLicenseDialog clears it; it is
                // never shown on a closing activity.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(SoundPlayerActivity.this);
                    progressDialog.setMessage(getString(R.string.drm_acquiring_license));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                }

                progressDialog.show();
            }
        }

        @SuppressLint("HandlerLeak")
        private Handler messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.what holds a string resource id sent by onError.
                String text = getString(msg.what);

                // Reuses the existing toast by replacing its text, so repeated errors do not stack
                // several toasts.
                if (toast != null) {
                    toast.setText(text);
                } else {
                    toast = Toast.makeText(getOuterActivity(), text, Toast.LENGTH_SHORT);
                }

                toast.show();
            }
        };

        private void dismissLicenseDialog() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                // The reference is dropped after dismissal, so the next show builds a fresh
                // dialog.
                progressDialog = null;
            }
        }

        final SoundPlayerActivity getOuterActivity() {
            return SoundPlayerActivity.this;
        }

    }

    /**
     * Closes the popup when the removed or unmounted volume holds the file being played.
     */
    private BroadcastReceiver mediaScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            final Uri uri = intent.getData();

            Log.d(LOG_TAG, "mScanReceiver - action : " + action);

            if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action) || Intent.ACTION_MEDIA_EJECT.equals(action)) {

                // Uses the song's path, or the URI path when there is no song info. Without
                // either, nothing can be compared.
                String playingFilePath = songInfo != null ? songInfo.path : SoundPlayerActivity.this.uri != null ? SoundPlayerActivity.this.uri.getPath() : null;
                if (uri == null || playingFilePath == null) {
                    return;
                }

                if (isDestroyed() || isFinishing()) {
                    Log.d(LOG_TAG, "mScanReceiver - The activity is finishing or destroyed already.");
                    return;
                }

                String removePath = uri.getPath();
                iLog.d(SIMPLE_NAME, "removed storage: " + removePath + " playing path: " + playingFilePath + " sdcard path: " + sdCardPath);
                // Compares only the volume's last path segment. For example, removing
                // /storage/ABCD-1234 gives /ABCD-1234/, which /storage/ABCD-1234/Music/x.mp3
                // contains, so playback stops.
                boolean isDeviceFolderContained = playingFilePath.contains(removePath.substring(removePath.lastIndexOf("/")) + "/");

                Log.d(LOG_TAG, "isDeviceFolderContained: " + isDeviceFolderContained);
                if (isDeviceFolderContained) {
                    if (soundPlayer != null) {
                        soundPlayer.stop();
                    }

                    Toast.makeText(SoundPlayerActivity.this, R.string.can_not_play_track, Toast.LENGTH_SHORT).show();
                    SoundPlayerActivity.this.finish();
                }
            }
        }
    };


    //for calling pause in headsets case
    private BroadcastReceiver mCommandReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.d(LOG_TAG, "mCommandReceiver - action : " + action);

            // Either noisy-audio action, for example a headset being unplugged, pauses the player
            // in the mode that does not resume when audio focus returns.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action) || BECOMING_NOISY_ACTION.equals(action)) {
                if (soundPlayer != null) {
                    soundPlayer.pauseWithDisablePlayByAudioFocus();
                }
            }
        }
    };
}
