/*
 * Joins BleScanManager to an in-process BeaconService by registering the service's binder for its
 * component name, so the manager's calls reach the service directly. A TV reported before a
 * callback registers and one reported after both reach the callback in that order, and terminate()
 * removes the callback and unbinds.
 */
package com.samsung.android.library.beaconmanager;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.samsung.android.beaconmanager.BeaconService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BleScanManagerTest {
    private static Tv tv(String bleMac) {
        Tv tv = new Tv();
        tv.setBleMac(bleMac);
        return tv;
    }

    @Test
    public void tvsComeThroughTheBoundBeaconServiceUntilTerminated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BeaconService service = Robolectric.setupService(BeaconService.class);
        // Binding to this component returns the service's own binder, so calls stay in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.samsung.android.beaconmanager",
                "com.samsung.android.beaconmanager.BeaconService"), service.onBind(null));
        Tv known = tv("aa:bb:cc:dd:ee:01");
        // Reported before any manager exists, yet the callback receives it later, so the service
        // keeps reported TVs.
        service.reportTv(known);

        BleScanManager manager = new BleScanManager(app);
        // The connection callback is posted to the main looper; idling delivers it before the
        // version is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BeaconService.version, manager.getBeaconManagerVersion());

        List<Tv> seen = new ArrayList<>();
        IBleProxyTvCallback callback = new IBleProxyTvCallback.Stub() {
            @Override
            public void onScanRegisteredTv(Tv tv) {
                seen.add(tv);
            }
        };
        assertTrue(manager.registerTvCallback(callback, 0));
        Tv found = tv("aa:bb:cc:dd:ee:02");
        service.reportTv(found);
        // The stored TV comes before the new report.
        assertEquals(Arrays.asList(known, found), seen);

        manager.terminate();
        assertEquals(0, service.getTvCallbackCount());
        // Exactly one connection was unbound.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
