/*
 * Checks that starting the picker and pressing done sends exactly two logs to the analytics SDK,
 * in this order: the picker's screen view, then an event on the same screen.
 */
package com.samsung.android.app.soundpicker;

import android.content.Intent;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picker's screen and event logs reach the analytics SDK that the application configured at its start. */
@RunWith(RobolectricTestRunner.class)
public class SamsungAnalyticsManagerTest extends PickerTestBase {

    @Test
    public void pickerScreenAndDoneLogsReachSdk() {
        // sentLogs is static, so logs left by earlier tests in the same run are cleared first.
        SamsungAnalytics.sentLogs.clear();
        SoundPickerActivity activity = startPicker(new Intent());
        idle();

        shadowOf(activity).clickMenuItem(R.id.menu_single_item_picker_done);

        // The list must match exactly, so any other log between start and done fails the test.
        assertEquals(Arrays.asList(Map.of("screenView", "501"), Map.of("screenView", "501", "eventName", "6002")),
                SamsungAnalytics.sentLogs);
    }
}
