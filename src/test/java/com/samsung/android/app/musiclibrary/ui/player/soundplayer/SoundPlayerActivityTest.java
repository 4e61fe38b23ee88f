package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
    }

    /** Writes a silent 8 kHz mono 16-bit WAV of the given length; returns the file. */
    private File wav(String name, int millis) throws IOException {
        int samples = 8000 * millis / 1000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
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
    private void giveDuration(Uri uri, File f) {
        int dataBytes = (int) (f.length() - 44);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(dataBytes / 16, 0));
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
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, app, SoundPlayerActivity.class);
        return Robolectric.buildActivity(SoundPlayerActivity.class, intent).setup();
    }

    @Test
    public void mediaStoreUriPlaysAndFinishesOnCompletion() throws Exception {
        File f = wav("bell.wav", 3000);
        Uri uri = insertTrack(f, "Bell");
        giveDuration(uri, f);
        SoundPlayerActivity activity = start(uri).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bell", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(activity.findViewById(R.id.play_pause_btn).isActivated());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(activity.isFinishing());
    }
}
