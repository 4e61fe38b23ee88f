package com.samsung.android.app.musiclibrary.ui.analytics;

import android.Manifest;

import com.android.providers.media.MediaStoreProvider;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.soundpicker.SoundPickerActivity;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picker's screen and event logs reach the analytics SDK that the application configured at its start. */
@RunWith(RobolectricTestRunner.class)
public class SamsungAnalyticsManagerTest {

    @Test
    public void pickerScreenAndDoneLogsReachSdk() {
        SamsungAnalytics.sentLogs.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SoundPickerActivity activity = Robolectric.buildActivity(SoundPickerActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.menu_single_item_picker_done);

        assertEquals(Arrays.asList(Map.of("screenView", "501"), Map.of("screenView", "501", "eventName", "6002")),
                SamsungAnalytics.sentLogs);
    }
}
