package com.samsung.android.app.musiclibrary.ui.analytics;

import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A V2 screen log reaches the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
public class SamsungAnalyticsManagerTest {

    @Test
    public void screenLogV2ReachesSdk() {
        SamsungAnalytics.sentLogs.clear();
        SamsungAnalyticsManager manager = SamsungAnalyticsManager.getInstance();
        manager.initSamsungAnalytics(RuntimeEnvironment.getApplication(), "1.0");

        manager.sendScreenLogV2("101");

        assertEquals(1, SamsungAnalytics.sentLogs.size());
        assertEquals("101", SamsungAnalytics.sentLogs.get(0).get("screenView"));
    }
}
