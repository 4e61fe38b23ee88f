/*
 * Tests the quick-settings tile that toggles whether the device is visible to nearby devices,
 * backed by a setting in the connection app's provider. @Before registers that provider, sets the
 * manufacturer and two static flags of utility classes, then creates the tile service; @After
 * restores the flags and clears the static restriction policies. One test toggles the setting
 * twice and checks the broadcast and tile state; the other checks that a restriction policy or
 * missing location permission leaves the setting and broadcasts untouched.
 */
package com.samsung.android.oneconnect.external;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.android.oneconnect.common.baseutil.PermissionUtil;
import com.samsung.android.oneconnect.common.util.SettingsUtil;
import com.samsung.android.oneconnect.db.ConnectionAppProvider;
import com.samsung.android.oneconnect.ui.SettingsPermissionActivity;
import com.samsung.android.oneconnect.utils.BatteryOptimizationUtil;
import com.sec.knox.provider.RestrictionPolicyProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceVisibilityTileTest {
    /**
     * Name of the setting row read back by visibility().
     */
    private static final String VISIBILITY = "device_visibility_enabled";
    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceVisibilityTile tile;

    @Before
    public void startTile() {
        Robolectric.setupContentProvider(ConnectionAppProvider.class,
                ExternalSettingsProvider.EX_CONTENT_URI.getAuthority());
        ShadowBuild.setManufacturer("samsung");
        BatteryOptimizationUtil.ignoringBatteryOptimization = true;
        SettingsUtil.firstLaunch = false;
        tile = Robolectric.setupService(DeviceVisibilityTile.class);
    }

    @After
    public void resetConnectionApp() {
        BatteryOptimizationUtil.ignoringBatteryOptimization = false;
        SettingsUtil.firstLaunch = true;
        RestrictionPolicyProvider.POLICIES.clear();
    }

    /**
     * unset comes back when no row exists, so each check passes a default that differs from the
     * value expected to be stored.
     */
    private int visibility(int unset) {
        return ExternalSettingsManager.getIntFromSettingDB(app, ExternalSettingsProvider.EX_CONTENT_URI, VISIBILITY,
                unset);
    }

    @Test
    public void clickTogglesVisibilityAndBroadcastsIt() {
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS_LOCATION);
        tile.onStartListening();
        // Inactive before any click shows the setting starts off.
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        TextView detail = (TextView) tile.semGetDetailView().apply(app, new FrameLayout(app));
        assertEquals("Let nearby devices find " + Build.MODEL, detail.getText().toString());

        tile.onClick();
        // Reading 1 with a default of 0 shows the first click stored 1.
        assertEquals(1, visibility(0));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, so earlier ones sent during setup do not matter.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.samsung.android.oneconnect.DEVICE_VISIBILITY", last.getAction());
        assertEquals(1, last.getIntExtra("DEVICE_VISIBILITY_VALUE", -1));
        assertEquals("QuickPannel", last.getStringExtra("DEVICE_VISIBILITY_FROM"));
        // The tile state updates only after the main looper runs the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());

        tile.onClick();
        // Reading 0 with a default of 1 shows the second click stored 0.
        assertEquals(0, visibility(1));
    }

    @Test
    public void refusedClicksChangeNothing() {
        // Registered only here; POLICIES is static, so @After clears it for the other test.
        Robolectric.setupContentProvider(RestrictionPolicyProvider.class, RestrictionPolicyProvider.AUTHORITY);
        RestrictionPolicyProvider.POLICIES.put("isSettingsChangesAllowed", false);
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS_LOCATION);
        tile.onStartListening();
        tile.onClick();
        assertEquals("Your security policy prevents changing Wi-Fi Direct.", ShadowToast.getTextOfLatestToast());

        RestrictionPolicyProvider.POLICIES.clear();
        shadowOf(app).denyPermissions(PermissionUtil.PERMISSIONS_LOCATION);
        tile.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // With the permission denied, the click opens the permission screen instead of changing
        // the setting.
        assertEquals(SettingsPermissionActivity.class.getName(), started.getComponent().getClassName());
        // Reading the default -1 back shows neither refused click stored a value.
        assertEquals(-1, visibility(-1));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
