/*
 * Puts the application into desktop mode before a screen starts, then checks the Alt+F4 path on
 * that screen. The key must be consumed, an exit broadcast must go to this package, and the screen
 * must end up finishing. The feature flag is set once for the class and the cached manager is
 * cleared for this test. At the end the manager is given a different state, so this test's state
 * is not left on it.
 */
package com.samsung.android.app.musiclibrary.ui.dex;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.samsung.android.app.music.support.samsung.desktopmode.DesktopModeManagerCompat;
import com.samsung.android.app.musiclibrary.ui.permission.PermissionCheckActivity;
import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.desktopmode.SemDesktopModeState;
import com.samsung.android.feature.SemFloatingFeature;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen started in desktop mode takes the desktop shortcut keys; the sandbox of the desktop-mode test. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.desktopmode")
public class DexBaseKeyControllerTest {
    /**
     * Runs once before any test in the class, so the desktop feature flag is already in place when
     * any screen is built.
     */
    @BeforeClass
    public static void supportDesktopMode() {
        SemFloatingFeature.FEATURES.put("SEC_FLOATING_FEATURE_COMMON_SUPPORT_KNOX_DESKTOP", "true");
    }

    @Test
    public void altF4InDesktopModeClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // the compat layer keeps the first manager it fetched, and each test has its own application
        ReflectionHelpers.setStaticField(DesktopModeManagerCompat.class, "sSemDesktopModeManager", null);
        // The manager comes from this test's application; because the compat layer's cached copy
        // was cleared just above, it fetches this manager again and sees the state set next.
        SemDesktopModeManager manager = (SemDesktopModeManager) context.getSystemService("desktopmode");
        // The state is set before the activity is built, because the desktop keys depend on the
        // screen being started in desktop mode.
        manager.setDesktopModeState(new SemDesktopModeState(4, 101));
        Intent intent = new Intent(context, PermissionCheckActivity.class)
                .putExtra("extra_previous_received_intent", new Intent(Intent.ACTION_MAIN))
                .putExtra("extra_required_permissions", new String[]{"android.permission.READ_MEDIA_AUDIO"});
        PermissionCheckActivity activity = Robolectric.buildActivity(PermissionCheckActivity.class, intent).setup().get();
        // Key code F4 with META_ALT_ON in the meta state, a repeat count of 0 and zero event
        // times.
        KeyEvent altF4 = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F4, 0, KeyEvent.META_ALT_ON);
        // onKeyDown returning true shows the key was handled by the screen rather than passed on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_F4, altF4));
        // The shadow application records the exit broadcast when it is sent; index 0 is the first
        // broadcast of this test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.samsung.android.app.music.ui.dex.action.EXIT_MUSIC", sent.getAction());
        assertEquals(context.getPackageName(), sent.getPackage());
        // The finish is only observed after the main looper has run, so isFinishing is checked
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // A different state is set at the end, so the manager does not keep the state this test
        // started the screen in.
        manager.setDesktopModeState(new SemDesktopModeState(2, 101));
    }
}
