/*
 * Drives SoundPlayerActivity over silent WAV files played by Robolectric's media player. Tracks
 * are either rows in the media store provider or plain file URIs. Helpers write the WAV, register
 * its duration with ShadowMediaPlayer for the data source the activity will open, insert
 * media-store rows, and start the screen from an ACTION_VIEW intent. Time moves only when the main
 * looper is idled, so every assertion follows an idle of a chosen length. The tests cover playback
 * and its end, waiting for permission, low battery, a missing file, media-server death and the DRM
 * popups that follow from the rights put in the DRM client.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.content.pm.PackageManager;

import com.samsung.android.app.musiclibrary.ui.framework.drm.DrmManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.view.KeyEvent;
import android.view.View;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.Context;
import android.drm.DrmManagerClient;
import android.drm.DrmStore;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.android.providers.media.MediaStoreProvider;
import com.samsung.android.app.musiclibrary.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerActivityTest {
    /**
     * Each test's WAV files live in a fresh folder that is removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions start granted; a test that needs a denial sets it itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        // the DRM manager singleton outlives a test's application: bind it to this one
        ReflectionHelpers.setStaticField(DrmManager.class, "instance", null);
    }

    /** Writes a silent 8 kHz mono 16-bit WAV of the given length; returns the file. */
    private File wav(String name, int millis) throws IOException {
        // 8000 samples per second times the length: 10_000 ms gives 80000 samples, or 160000 data
        // bytes.
        int samples = 8000 * millis / 1000;
        // 44 header bytes plus two bytes per 16-bit sample; WAV fields are little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: RIFF size (36 plus data), fmt chunk size 16, PCM format 1, one channel,
        // 8000 Hz, 16000 bytes per second, block align 2, 16 bits, then the data chunk size; the
        // sample bytes stay zero, so the sound is silent.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        File f = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    /** Duration in ms read from the WAV header, handed to Robolectric's media player for this uri. */
    private ShadowMediaPlayer.MediaInfo giveDuration(Uri uri, File f) {
        // Data bytes over 16 gives milliseconds, since 16000 bytes a second is 16 a millisecond:
        // 160000 bytes is 10000 ms.
        int dataBytes = (int) (f.length() - 44);
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(dataBytes / 16, 0);
        // Keyed by the data source built from the same uri the activity opens, so the player finds
        // this duration for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), info);
        // Returned so that a test can schedule further events on it, such as an error.
        return info;
    }

    private Uri insertTrack(File f, String title) {
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("_display_name", title);
        v.put("title", title);
        v.put("artist", "Artist");
        v.put("is_music", 1);
        return app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    private ActivityController<SoundPlayerActivity> start(Uri uri) {
        // ACTION_VIEW on the sound's uri, aimed directly at SoundPlayerActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, app, SoundPlayerActivity.class);
        return Robolectric.buildActivity(SoundPlayerActivity.class, intent).setup();
    }

    private static void idle(long millis) {
        // Advances the main looper's fake clock by the given time and runs everything that falls
        // due; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(SoundPlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mediaStoreSoundPlaysPausesSeeksAndFinishesAtItsEnd() throws Exception {
        File f = wav("bell.wav", 10_000);
        Uri uri = insertTrack(f, "Bell");
        giveDuration(uri, f);
        ActivityController<SoundPlayerActivity> controller = start(uri);
        SoundPlayerActivity activity = controller.get();
        // Runs what setup posted, so the title, total time and playing state are in place.
        idle(0);
        View playPause = activity.findViewById(R.id.play_pause_btn);
        assertEquals("Bell", text(activity, R.id.title));
        assertEquals("0:10", text(activity, R.id.total_time));
        // Activated means playing; playback starts without a click.
        assertTrue(playPause.isActivated());

        playPause.performClick();
        assertFalse(playPause.isActivated());
        // 12 s while paused is longer than the 10 s sound, yet the screen stays, because a paused
        // sound never reaches its end.
        idle(12_000);
        assertFalse(activity.isFinishing());

        // a drag to the middle of the bar seeks there on release
        SeekBar bar = activity.findViewById(R.id.seek_bar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // Progress 500 lands on 0:05, half of the 10 s sound; the seek is applied on release.
        drag.onProgressChanged(bar, 500, true);
        drag.onStopTrackingTouch(bar);
        idle(100);
        assertEquals("0:05", text(activity, R.id.current_time));
        // a short right-key press on the bar steps one second on
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        // Down and up 100 ms apart count as a short press, moving 0:05 to 0:06.
        bar.dispatchKeyEvent(new KeyEvent(now, now + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, 0));
        idle(100);
        assertEquals("0:06", text(activity, R.id.current_time));

        playPause.performClick();
        assertTrue(playPause.isActivated());
        // From 0:06 the sound has 4 s left: after 3 s the screen is still open, and 1.1 s more
        // passes the end, so it finishes.
        idle(3_000);
        assertFalse(activity.isFinishing());
        idle(1_100);
        assertTrue(activity.isFinishing());
        // Runs the remaining lifecycle steps once the screen has finished.
        controller.pause().stop().destroy();
    }

    @Test
    public void newMediaStoreSoundWaitsForPermissionThenPlaysUnderItsOwnTitle() throws Exception {
        File first = wav("first.wav", 3_000);
        // A file uri needs no media-store row, and the title shown is the file name.
        giveDuration(Uri.fromFile(first), first);
        ActivityController<SoundPlayerActivity> controller = start(Uri.fromFile(first));
        SoundPlayerActivity activity = controller.get();
        idle(0);
        assertEquals("first.wav", text(activity, R.id.title));

        File f = wav("bird.wav", 3_000);
        Uri bird = insertTrack(f, "Bird");
        giveDuration(bird, f);
        // Denied before the new intent arrives, so the screen waits for the permission instead of
        // playing the media-store sound.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, bird, app, SoundPlayerActivity.class));
        idle(0);
        assertFalse(activity.isFinishing());
        // Nothing plays while the screen waits.
        assertFalse(activity.findViewById(R.id.play_pause_btn).isActivated());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is set in the shadow application before the result arrives, so a check made
        // while handling it agrees with it.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        // The title now comes from the media-store row, not from the file name.
        assertEquals("Bird", text(activity, R.id.title));
        assertTrue(activity.findViewById(R.id.play_pause_btn).isActivated());
    }

    @Test
    public void lowBatteryStopsAndCloses() throws Exception {
        File f = wav("chime.wav", 3_000);
        giveDuration(Uri.fromFile(f), f);
        SoundPlayerActivity activity = start(Uri.fromFile(f)).get();
        idle(0);
        // Level 1 while discharging is the broadcast this screen must treat as low battery.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 1)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        idle(0);
        assertTrue(activity.isFinishing());
        assertFalse(activity.findViewById(R.id.play_pause_btn).isActivated());
        // The toast text is formatted with the level from the broadcast.
        assertEquals(app.getString(R.string.low_battery, 1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingSoundFinishes() {
        // no uri at all; finished in onCreate: the system starts it no further
        SoundPlayerActivity activity = Robolectric.buildActivity(SoundPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, null, app, SoundPlayerActivity.class)).create().get();
        assertTrue(activity.isFinishing());
        // a file that is not there: with its toast
        Uri uri = Uri.fromFile(new File(folder.getRoot(), "gone.wav"));
        activity = Robolectric.buildActivity(SoundPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, uri, app, SoundPlayerActivity.class)).create().get();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.unable_to_find_item), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediaServerDeathClosesWithPlaybackFailedToast() throws Exception {
        File f = wav("tone.wav", 3_000);
        Uri uri = Uri.fromFile(f);
        // The error fires 1 s into playback, and idling 1.1 s passes it.
        giveDuration(uri, f).scheduleErrorAtOffset(1_000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        SoundPlayerActivity activity = start(uri).get();
        idle(1_100);
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.playback_failed_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playReadyLicenceIsSoughtAndItsFailureShown() throws Exception {
        File f = wav("track.pya", 2_000);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // the DRM service answers once the player has taken in its first answer
        Object client = ReflectionHelpers.getField(DrmManager.getInstance(app), "client");
        Looper drmEvents = ((Handler) ReflectionHelpers.getField(client, "mEventHandler")).getLooper();
        // Pausing the DRM client's event looper holds its answers back while the screen starts;
        // unpausing after the start lets them through.
        shadowOf(drmEvents).pause();
        SoundPlayerActivity activity = start(Uri.fromFile(f)).get();
        shadowOf(drmEvents).unPause();
        // no licence on the device and a network: acquisition runs behind a progress dialog and fails
        AlertDialog popup = null;
        // Polls up to 500 rounds of 10 ms until the latest dialog is something other than the
        // progress dialog, idling the main looper each round so callbacks from the DRM side get
        // run.
        for (int i = 0; i < 500 && (popup == null || popup instanceof ProgressDialog); i++) {
            Thread.sleep(10);
            idle(0);
            popup = ShadowAlertDialog.getLatestAlertDialog();
        }
        // The first dialog shown was the progress dialog, and it is dismissed by the time the
        // failure popup appears.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertEquals(app.getString(R.string.drm_failed_acquire_license), shadowOf(popup).getMessage().toString());
        assertFalse(activity.findViewById(R.id.play_pause_btn).isActivated());
    }

    @Test
    public void drmFileShowsThePopupItsRightsCallFor() throws Exception {
        // OMA DRM, two plays left: "can be used 2 more times. Play now?"
        File oma = wav("ring.dcf", 2_000);
        ContentValues twoLeft = new ContentValues();
        twoLeft.put("license_category", 1);
        twoLeft.put("remaining_repeat_count", 2);
        // Valid rights for this path with two repeats remaining, the count the popup below
        // reports.
        DrmManagerClient.putRights(oma.getPath(), DrmStore.RightsStatus.RIGHTS_VALID, twoLeft, null);
        giveDuration(Uri.fromFile(oma), oma);
        SoundPlayerActivity activity = start(Uri.fromFile(oma)).get();
        idle(0);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ring.dcf can be used 2 more times. Play now?", shadowOf(popup).getMessage().toString());
        assertFalse(activity.findViewById(R.id.play_pause_btn).isActivated());
        // Confirming starts playback, which was held back until then.
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.findViewById(R.id.play_pause_btn).isActivated());

        // OMA DRM with no licence: rights to be bought from the file's URL ("unlock?"), else "delete?" (yes deletes)
        File locked = wav("locked.dcf", 2_000);
        // Rights not acquired but with a rights URL lead to the unlock question.
        DrmManagerClient.putRights(locked.getPath(), DrmStore.RightsStatus.RIGHTS_NOT_ACQUIRED, null, "http://rights.test/locked");
        start(Uri.fromFile(locked));
        idle(0);
        popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.drm_want_unlock_q), shadowOf(popup).getMessage().toString());
        // No rights were put for this path, so the popup says the file is no longer available and
        // asks whether to delete it.
        File gone = wav("gone.dcf", 2_000);
        start(Uri.fromFile(gone));
        idle(0);
        popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.drm_no_longer_available) + ".\n" + app.getString(R.string.drm_want_delete_q),
                shadowOf(popup).getMessage().toString());
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Yes on that popup removes the file from disk and shows the deleted toast.
        assertFalse(gone.exists());
        assertEquals(app.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());

        // PlayReady with an expired licence and no network: the expiry popup, nothing is acquired
        File playReady = wav("song.wma", 2_000);
        DrmManagerClient.putRights(playReady.getPath(), DrmStore.RightsStatus.RIGHTS_EXPIRED, null, null);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, an expired licence is only reported and nothing is acquired.
        shadowOf(cm).setActiveNetworkInfo(null);
        start(Uri.fromFile(playReady));
        idle(0);
        popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.drm_sorry_license_expired), shadowOf(popup).getMessage().toString());
    }
}
