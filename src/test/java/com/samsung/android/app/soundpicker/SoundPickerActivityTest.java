package com.samsung.android.app.soundpicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picker started the way a caller starts it, with tracks in the media store. */
@RunWith(RobolectricTestRunner.class)
public class SoundPickerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.BatteryManager.class))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
    }

    @Test
    public void tappedTrackPlaysAndDoneReturnsItsUri() throws Exception {
        long id = addTrack("Bells", writeWav("bells.wav", 2000));
        addTrack("Rain", writeWav("rain.wav", 2000));
        ActivityController<SoundPickerActivity> controller =
                Robolectric.buildActivity(SoundPickerActivity.class, new Intent()).setup();
        SoundPickerActivity activity = controller.get();

        RecyclerView list = waitForRows(activity, 2);
        View row = rowWithText(list, "Bells");
        row.performClick();
        idle();
        assertTrue(isPlaying());

        assertTrue(shadowOf(activity).clickMenuItem(
                com.samsung.android.app.musiclibrary.R.id.menu_single_item_picker_done));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Uri.parse("content://media/external/audio/media/" + id), result.getData());
        assertTrue((result.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(activity.isFinishing());
    }

    /** The preview took the audio focus, which it does when it starts playing. */
    private static boolean isPlaying() {
        android.media.AudioManager am = RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager.class);
        return shadowOf(am).getLastAudioFocusRequest() != null;
    }

    // --- helpers: the media store and the screen

    private File writeWav(String name, int millis) throws IOException {
        int rate = 8000;
        int samples = rate * millis / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate)
                .putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(i / 8.0) * 8000));
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    private long addTrack(String title, File file) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("title", title);
        values.put("artist", "Artist " + title);
        values.put("album", "Album " + title);
        values.put("mime_type", "audio/x-wav");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.parse("content://media/external/audio/media"), values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the loaders run until the shown list has the rows. */
    private static RecyclerView waitForRows(Activity activity, int rows) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            RecyclerView list = shownList(activity.getWindow().getDecorView());
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= rows) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no list with " + rows + " rows");
    }

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
