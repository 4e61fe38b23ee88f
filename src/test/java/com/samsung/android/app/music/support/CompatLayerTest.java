/*
 * Runs each compat wrapper the app relies on under Robolectric. Each test first sets the value
 * underneath, such as a feature map entry, a static audio flag or a shadowed storage volume, and
 * then checks that the wrapper reports it. The feature maps and AudioManager flags are static and
 * shared, so each test writes the values it reads instead of relying on what they already hold.
 * The last test builds a WAV file in the cache directory and waits on a future for the
 * asynchronous highlight callback.
 */
package com.samsung.android.app.music.support;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextPaint;
import android.view.WindowManager;


import com.samsung.android.app.music.support.android.media.AudioManagerCompat;
import com.samsung.android.app.music.support.android.os.storage.StorageManagerCompat;
import com.samsung.android.app.music.support.android.os.storage.StorageVolumeCompat;
import com.samsung.android.app.music.support.android.text.TextUtilsCompat;
import com.samsung.android.app.music.support.android.view.WindowManagerCompat;
import com.samsung.android.app.music.support.samsung.app.CscFeatureCompat;
import com.samsung.android.app.music.support.samsung.desktopmode.DesktopModeManagerCompat;
import com.samsung.android.app.music.support.samsung.feature.FloatingFeatureCompat;
import com.samsung.android.app.music.support.samsung.media.mir.AudioThumbnailCompat;
import com.samsung.android.app.music.support.sdl.samsung.app.music.library.audio.RingtoneRecommenderSdlCompat;
import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.feature.SemFloatingFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The compat layer on the paths the app uses, against the vendor-framework stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CompatLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hostIsADeviceOfTheNewestCheckedPlatformCode() {
        // Fails unless SamsungSdk reports SEP support and detects exactly SEP_2701 as the platform
        // version.
        assertTrue(SamsungSdk.SUPPORT_SEP);
        assertEquals(SamsungSdk.VERSION_CODES.SEP_2701, SamsungSdk.VERSION);
    }

    @Test
    public void featureQueriesAnswerWhatTheDeviceHolds() {
        SemCscFeature.FEATURES.put("CscFeature_Music_EnableTest", "true");
        SemCscFeature.FEATURES.put("CscFeature_Music_ConfigTest", "KOR");
        SemFloatingFeature.FEATURES.put("SEC_FLOATING_FEATURE_TEST", "7");
        // An absent key reads as disabled. The one-argument getString and getInteger return the
        // stored values, and the two-argument forms return the given default for absent keys.
        assertTrue(CscFeatureCompat.getEnableStatus("CscFeature_Music_EnableTest"));
        assertFalse(CscFeatureCompat.getEnableStatus("CscFeature_Music_Absent"));
        assertEquals("KOR", CscFeatureCompat.getString("CscFeature_Music_ConfigTest"));
        assertEquals("none", CscFeatureCompat.getString("CscFeature_Music_Absent", "none"));
        assertEquals(7, FloatingFeatureCompat.getInteger("SEC_FLOATING_FEATURE_TEST"));
        assertEquals(3, FloatingFeatureCompat.getInteger("SEC_FLOATING_FEATURE_ABSENT", 3));
    }

    @Test
    public void audioCapabilitiesFollowTheDevice() {
        // The wrapper has to read the flag on every call: flipping semFineVolumeSupported to false
        // afterwards must change its answer.
        AudioManager.semFineVolumeSupported = true;
        AudioManager.semUhqSupported = false;
        assertTrue(AudioManagerCompat.isFineVolumeSupported());
        assertFalse(AudioManagerCompat.isUhqSupported());
        AudioManager.semFineVolumeSupported = false;
        assertFalse(AudioManagerCompat.isFineVolumeSupported());
    }

    @Test
    public void storageVolumesAndTheirPaths() {
        StorageManager sm = context.getSystemService(StorageManager.class);
        StorageVolume sd = new StorageVolume("sd", new File("/storage/sd"), new File("/storage/sd"), "SD card",
                false, true, false, false, false, 0, UserHandle.of(0), null, "sd", "mounted");
        // Only this one volume is added to the shadowed manager, so getStorageVolumes must return
        // exactly one entry, and its path and state must be the ones given to the constructor.
        shadowOf(sm).addStorageVolume(sd);
        StorageVolume[] volumes = StorageManagerCompat.getStorageVolumes(sm);
        assertEquals(1, volumes.length);
        assertEquals("/storage/sd", StorageVolumeCompat.getPath(volumes[0]));
        assertEquals("mounted", StorageVolumeCompat.getState(sm, volumes[0]));
        assertTrue(StorageVolumeCompat.isRemovable(volumes[0]));
    }

    @Test
    public void matchedPrefixKeepsTheMarksThatCloseIt() {
        TextPaint paint = new TextPaint();
        // Matching ignores case, and the result is taken from the text, not the query: "wor"
        // yields "Wor".
        assertArrayEquals("Wor".toCharArray(),
                TextUtilsCompat.getPrefixCharForIndian(paint, "Hello World", "wor".toCharArray()));
        // Here a three-character query yields four characters of the text, so the match is
        // extended over the character that follows it.
        assertArrayEquals("\u0928\u092e\u0938\u094d".toCharArray(), TextUtilsCompat.getPrefixCharForIndian(paint,
                "\u0928\u092e\u0938\u094d\u0924\u0947", "\u0928\u092e\u0938".toCharArray()));
        // No match gives null rather than an empty array.
        assertNull(TextUtilsCompat.getPrefixCharForIndian(paint, "Hello", "xyz".toCharArray()));
    }

    @Test
    public void extensionFlagsAreAddedAndCleared() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        int flag = WindowManagerCompat.LayoutParams.SAMSUNG_FLAG_SOFT_INPUT_ADJUST_RESIZE_FULLSCREEN;
        // Masking with flag checks only the flag's bits, so other bits in semExtensionFlags may be
        // set without failing the check.
        WindowManagerCompat.LayoutParams.addExtensionFlags(lp, flag);
        assertEquals(flag, lp.semExtensionFlags & flag);
        WindowManagerCompat.LayoutParams.clearExtensionFlags(lp, flag);
        assertEquals(0, lp.semExtensionFlags & flag);
    }

    @Test
    public void highlightOffsetGoesIntoTheResultUri() {
        Uri uri = Uri.parse("content://media/external/audio/media/5");
        // A non-zero offset is appended as the highlight_offset query parameter, while an offset
        // of 0 leaves the Uri equal to the input.
        assertEquals("content://media/external/audio/media/5?highlight_offset=1500",
                AudioThumbnailCompat.getResultIntent(uri, 1500).getData().toString());
        assertEquals(uri, AudioThumbnailCompat.getResultIntent(uri, 0).getData());
    }

    @Test
    public void olderHighlightExtractorFindsTheLoudSecond() throws Exception {
        // a 4 s mono 16-bit WAV at 1 kHz, loud from 2 s to 3 s
        ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: RIFF size 36 + 8000 (the 8044-byte file minus the 8 bytes of tag
        // and size), a 16-byte fmt chunk, PCM format 1, 1 channel, 1000 samples per second, byte
        // rate 2000 (1000 × 2 bytes), block align 2, 16 bits per sample, then a data chunk of 8000
        // bytes.
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(1000).putInt(2000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(8000);
        // The 4000 samples alternate in sign, and i / 1000 is the second a sample falls in.
        // Samples 2000 to 2999 therefore have amplitude 9000, and all others have 500.
        for (int i = 0; i < 4000; i++) b.putShort((short) ((i % 2 == 0 ? 1 : -1) * (i / 1000 == 2 ? 9000 : 500)));
        File wav = new File(context.getCacheDir(), "loud.wav");
        Files.write(wav.toPath(), b.array());
        RingtoneRecommenderSdlCompat recommender = new RingtoneRecommenderSdlCompat();
        assertEquals(RingtoneRecommenderSdlCompat.OPEN_SUCCESS, recommender.open(wav.getPath()));
        CompletableFuture<Integer> position = new CompletableFuture<>();
        // The position arrives through a callback, so the future carries it back, and get waits at
        // most 5 s for it.
        recommender.doExtract((result, highlightPosition) -> position.complete(highlightPosition));
        // 2000 is where the loud second begins: sample 2000 at 1000 samples per second is 2 s.
        assertEquals(2000, (int) position.get(5, TimeUnit.SECONDS));
    }
}
