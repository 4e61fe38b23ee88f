/*
 * Checks how DesktopModeManagerCompat.isDesktopMode combines the state reported by
 * SemDesktopModeManager with the configuration's semDesktopModeEnabled. The support feature is put
 * into the floating-feature map before any test runs, because it is read once per process. The
 * cached manager is cleared so the compat layer fetches the manager of this test's application,
 * whose state the test then changes step by step.
 */
package com.samsung.android.app.music.support.samsung.desktopmode;

import android.content.Context;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.desktopmode.SemDesktopModeState;
import com.samsung.android.feature.SemFloatingFeature;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Desktop mode on a device that supports it; its own sandbox, since the support flag is read once per process. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.desktopmode")

public class DesktopModeManagerCompatTest {
    @BeforeClass
    public static void supportDesktopMode() {
        // Has to run before any DesktopModeManagerCompat call in this sandbox, since the flag is
        // read only once.
        SemFloatingFeature.FEATURES.put("SEC_FLOATING_FEATURE_COMMON_SUPPORT_KNOX_DESKTOP", "true");
    }

    @Test
    public void desktopModeOnlyOnItsOwnDisplay() {
        Context context = RuntimeEnvironment.getApplication();
        // the compat layer keeps the first manager it fetched, and each test has its own application
        ReflectionHelpers.setStaticField(DesktopModeManagerCompat.class, "sSemDesktopModeManager", null);
        SemDesktopModeManager manager = (SemDesktopModeManager) context.getSystemService("desktopmode");
        // Traced: with no state set the answer is false, state (4, 101) gives true, and (4, 102)
        // gives false.
        assertFalse(DesktopModeManagerCompat.isDesktopMode(context));
        manager.setDesktopModeState(new SemDesktopModeState(4, 101));
        assertTrue(DesktopModeManagerCompat.isDesktopMode(context));
        manager.setDesktopModeState(new SemDesktopModeState(4, 102));
        assertFalse(DesktopModeManagerCompat.isDesktopMode(context));
        // The state is still (4, 102); setting the configuration flag to 1 alone turns the answer
        // to true.
        context.getResources().getConfiguration().semDesktopModeEnabled = 1;
        assertTrue(DesktopModeManagerCompat.isDesktopMode(context));
        // With the first value 2 the answer is false even though the configuration flag is still
        // 1.
        manager.setDesktopModeState(new SemDesktopModeState(2, 101));
        assertFalse(DesktopModeManagerCompat.isDesktopMode(context));
    }
}
