/*
 * Single-mode picker tests that use real WAV files written to a temporary folder, so previews can
 * play and the loudest second of a track can be found. Each test starts the picker with
 * permissions granted and runs frames through settle so loaders finish and rows are drawn. It then
 * taps views found by their text and presses done; the result intent carries the picked track's
 * content URI. Playback is checked through the audio focus the preview requests and through the
 * row's progress views. Font size, the empty list and permission answers are checked on the same
 * screen.
 */
package com.samsung.android.app.soundpicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picker started the way a caller starts it, with tracks in the media store. */
@RunWith(RobolectricTestRunner.class)
public class SoundPickerActivityTest {
    /**
     * Holds each test's WAV and MP3 files; JUnit deletes the folder afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Registered for each test as PickerTestBase does, since this class does not extend it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // BATTERY_PROPERTY_CAPACITY is a percentage, and the shadow returns 80 for it during each
        // test.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.BatteryManager.class))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
    }

    @Test
    public void tappedTrackPlaysAndDoneReturnsItsUri() throws Exception {
        // A 2 s file with no loud second; -1 turns the loud window off.
        long id = addTrack("Bells", writeWav("bells.wav", 2000, -1));
        addTrack("Rain", writeWav("rain.wav", 2000, -1));
        SoundPickerActivity activity = start();

        // A tap on a track's title plays its preview and shows the progress in that row.
        tap(activity, "Bells");
        assertTrue(isPlaying());
        assertTrue(progressShown(activity, "Bells"));

        Intent result = pressDone(activity);
        // The result is the media store base path plus the track's ID.
        assertEquals(Uri.parse("content://media/external/audio/media/" + id), result.getData());
        // The read grant lets the caller open the URI without media permissions of its own.
        assertTrue((result.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void highlightStartsAtTheLoudestSecondAndAFileItCantReadPlaysWhole() throws Exception {
        // A 20 s file whose loud second runs from 2000 to 3000 ms.
        long id = addTrack("Bells", writeWav("bells.wav", 20000, 2000));
        File noise = new File(folder.getRoot(), "noise.mp3");
        try (FileOutputStream out = new FileOutputStream(noise)) {
            // Eight arbitrary bytes that the highlight search can't read; the shadow media player
            // is still given a 3000 ms duration for the file.
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(noise.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        addTrack("Noise", noise);
        SoundPickerActivity activity = start();
        // Turns on highlight mode, so later taps play from the loudest second where one can be
        // found.
        tap(activity, "Highlights only");
        assertTrue(activity.isAutoRecommendationOn());

        tap(activity, "Noise");
        // A track whose highlight can't be found shows this toast and still plays, with its
        // progress shown.
        assertEquals("The highlight of this track can't be played.", ShadowToast.getTextOfLatestToast());
        assertTrue(progressShown(activity, "Noise"));

        tap(activity, "Bells");
        assertTrue(progressShown(activity, "Bells"));
        // The picked URI carries the highlight start as a query parameter: the loud window starts
        // at 2000 ms, so highlight_offset=2000.
        assertEquals(Uri.parse("content://media/external/audio/media/" + id + "?highlight_offset=2000"),
                pressDone(activity).getData());
    }

    @Test
    public void highlightTurnedOnForAPausedTrackPlaysIt() throws Exception {
        addTrack("Bells", writeWav("bells.wav", 20000, 2000));
        SoundPickerActivity activity = start();
        // The first tap plays the track, and the second pauses it.
        tap(activity, "Bells");
        tap(activity, "Bells");
        android.media.AudioManager am = RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class);
        // Kept to compare by identity, because a new request object means the focus was asked for
        // again.
        Object pausedAt = shadowOf(am).getLastAudioFocusRequest();
        tap(activity, "Highlights only");
        // playing again, the preview asks for the audio focus again
        assertNotSame(pausedAt, shadowOf(am).getLastAudioFocusRequest());
    }

    @Test
    public void albumOpensItsTracksAndOneIsPicked() throws Exception {
        addTrack("Bells", writeWav("bells.wav", 2000, -1));
        long id = addTrack("Rain", writeWav("rain.wav", 2000, -1));
        SoundPickerActivity activity = start();

        tap(activity, "Albums");
        // Album titles are Album plus the track title, set by addTrack; opening Album Rain lists
        // only Rain.
        tap(activity, "Album Rain");
        // StartPicker.find returns null when no view shows the text.
        assertEquals(null, StartPicker.find(activity.getWindow().getDecorView(), "Bells"));
        tap(activity, "Rain");

        assertEquals(Uri.parse("content://media/external/audio/media/" + id), pressDone(activity).getData());
    }

    @Test
    public void largerFontSizesTheRowTitle() throws Exception {
        addTrack("Bells", writeWav("bells.wav", 2000, -1));
        // The larger font is on at level 9.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "accessiblity_font_switch", 1);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "font_size", 9);
        SoundPickerActivity activity = start();
        TextView title = (TextView) StartPicker.find(activity.getWindow().getDecorView(), "Bells");
        // At level 9 with the switch on, the title is 22 as returned by getTextSize.
        assertEquals(22f, title.getTextSize(), 0f);
        // Turned down to a level without a larger size: the row goes back to its layout's size.
        Settings.Global.putInt(activity.getContentResolver(), "font_size", 3);
        // The change is announced with this broadcast; settle then lets the rows update before the
        // title is looked up again.
        activity.sendBroadcast(new Intent("com.samsung.settings.FONT_SIZE_CHANGED"));
        settle(activity);
        // Looked up again, since the rows may now be bound to other views.
        title = (TextView) StartPicker.find(activity.getWindow().getDecorView(), "Bells");
        assertEquals(17f, title.getTextSize(), 0f);
    }

    @Test
    public void emptyMediaStoreShowsTheEmptyView() throws Exception {
        SoundPickerActivity activity = start();
        // With no tracks, the list shows its empty view text.
        assertNotNull(StartPicker.find(activity.getWindow().getDecorView(), "No tracks"));
    }

    @Test
    public void listsWaitForWhatThePickerAsksAndADenialCloses() throws Exception {
        addTrack("Bells", writeWav("bells.wav", 2000, -1));
        // Built without answering its permission request, so the lists must not load yet.
        SoundPickerActivity granted = Robolectric.buildActivity(SoundPickerActivity.class, new Intent()).setup().get();
        settle(granted);
        assertEquals(null, StartPicker.find(granted.getWindow().getDecorView(), "Bells"));
        // Kept so that the same permissions can be denied for the second activity.
        String[] asked = shadowOf(granted).getLastRequestedPermission().requestedPermissions;
        PickerTestBase.answerPermissions(granted, true);
        settle(granted);
        assertNotNull(StartPicker.find(granted.getWindow().getDecorView(), "Bells"));

        // The grants from the first half persist in the shadow application, so they are removed
        // before the second activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        SoundPickerActivity denied = Robolectric.buildActivity(SoundPickerActivity.class, new Intent()).setup().get();
        PickerTestBase.answerPermissions(denied, false);
        // A denial finishes the picker.
        assertTrue(denied.isFinishing());
    }

    @Test
    public void listsShowWithoutTheStorageWritingThatAndroid13NoLongerGrants() throws Exception {
        addTrack("Bells", writeWav("bells.wav", 2000, -1));
        SoundPickerActivity activity = Robolectric.buildActivity(SoundPickerActivity.class, new Intent()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Results stay 0, which is PERMISSION_GRANTED, except for WRITE_EXTERNAL_STORAGE, and only
        // the other permissions are granted in the shadow application.
        for (int i = 0; i < results.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(request.requestedPermissions[i])) {
                results[i] = PackageManager.PERMISSION_DENIED;
            } else {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle(activity);
        // The list loads despite that one denial.
        assertNotNull(StartPicker.find(activity.getWindow().getDecorView(), "Bells"));
    }

    // --- helpers: the media store and the screen

    /** A 16-bit mono WAV file, quiet but for one loud second starting at loudMs (none if -1). */
    private File writeWav(String name, int millis, int loudMs) throws IOException {
        // 4000 samples per second: 2000 ms gives 8000 samples and 16000 data bytes, in a
        // 16044-byte buffer with the 44-byte header.
        int rate = 4000;
        int samples = rate * millis / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF chunk size counts everything after its first 8 bytes: the 36 remaining header
        // bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // The fmt chunk is 16 bytes: PCM format 1, one channel, the sample rate, a byte rate of
        // rate*2 and a block align of 2 for 16-bit mono, then 16 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate)
                .putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        // The data chunk size in bytes, two per sample.
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Whole milliseconds of sample i: sample 8000 falls at 2000 ms, so with loudMs 2000
            // samples 8000 to 11999 are loud.
            int ms = i * 1000 / rate;
            // A sine advancing 1/8 radian per sample, with amplitude 12000 inside the loud second
            // and 1000 elsewhere; with loudMs -1 no sample is loud.
            b.putShort((short) (Math.sin(i / 8.0) * (loudMs >= 0 && ms >= loudMs && ms < loudMs + 1000 ? 12000 : 1000)));
        }
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        // Registers the file's duration with the shadow media player, which plays from this info
        // rather than from the file's contents.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    private long addTrack(String title, File file) {
        ContentValues values = new ContentValues();
        // Unlike PickerTestBase.addTrack, the row points at a real file, so previews and the
        // highlight search can open it.
        values.put("_data", file.getPath());
        values.put("title", title);
        values.put("artist", "Artist " + title);
        // Album and artist names come from the title, e.g. Rain gives Album Rain, which the album
        // test taps.
        values.put("album", "Album " + title);
        values.put("mime_type", "audio/x-wav");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.parse("content://media/external/audio/media"), values);
        // The ID is the inserted URI's last segment.
        return Long.parseLong(uri.getLastPathSegment());
    }

    private static SoundPickerActivity start() throws InterruptedException {
        // Every requested permission is granted before the first settle.
        SoundPickerActivity activity = PickerTestBase.startPicker(new Intent());
        settle(activity);
        return activity;
    }

    /** Frames of 20 ms: the loaders run, the clock advances and the screen is laid out and drawn. */
    private static void settle(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // Drawing into an offscreen bitmap runs the views' draw code, which measuring and layout
        // alone skip.
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 40 frames give 800 ms of looper time and at least 400 ms of real time for background
        // work.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            decor.draw(frame);
        }
    }

    private static void tap(Activity activity, String text) throws InterruptedException {
        // The text view itself is often not clickable, so the walk climbs to its first clickable
        // ancestor, normally the row.
        View view = StartPicker.find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Frames after the click let the preview start and the list update before the caller
        // checks.
        settle(activity);
    }

    private static Intent pressDone(Activity activity) {
        // clickMenuItem returns false if the menu has no item with this ID.
        assertTrue(shadowOf(activity).clickMenuItem(
                com.samsung.android.app.musiclibrary.R.id.menu_single_item_picker_done));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Done both sets RESULT_OK and finishes the picker.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    /** The preview took the audio focus, which it does when it starts playing. */
    private static boolean isPlaying() {
        android.media.AudioManager am = RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class);
        // Any focus request made earlier in the test keeps this true.
        return shadowOf(am).getLastAudioFocusRequest() != null;
    }

    /** The row showing the text shows the playing progress. */
    private static boolean progressShown(Activity activity, String text) {
        View row = StartPicker.find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the title to the row, the view whose parent is the list;
        // isShown is false if the progress layout or any of its ancestors is not visible.
        return row.findViewById(com.samsung.android.app.musiclibrary.R.id.seek_bar_layout).isShown();
    }
}
