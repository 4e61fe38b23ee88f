/*
 * Quick settings tile that shows and toggles a device visibility flag, stored as an integer under
 * device_visibility_enabled in ExternalSettingsProvider; only the value 1 draws the tile as
 * active. While the panel is listening, a ContentObserver on that provider redraws the tile
 * whenever the value changes, and onStartListening reads the current value into visibilityValue.
 * Clicks and the detail toggle check the restriction policy, the lock screen, battery
 * optimisation, first launch and location permission. They then write the new value and broadcast
 * it, or send the user to SettingsPermissionActivity when a check fails. Static helpers let other
 * code switch the tile component on or off and hold the value at 2 while airplane mode is on.
 */
package com.samsung.android.oneconnect.external;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.samsung.android.app.soundpicker.R;
import com.samsung.android.oneconnect.common.baseutil.DLog;
import com.samsung.android.oneconnect.common.baseutil.FeatureUtil;
import com.samsung.android.oneconnect.common.baseutil.PermissionUtil;
import com.samsung.android.oneconnect.common.util.SettingsUtil;
import com.samsung.android.oneconnect.ui.SettingsPermissionActivity;
import com.samsung.android.oneconnect.utils.BatteryOptimizationUtil;
import com.samsung.android.oneconnect.utils.Util;

/**
 * TargetApi only silences lint for the N-level TileService APIs; it does not stop the class from
 * loading on older releases.
 */
@TargetApi(Build.VERSION_CODES.N)
public class DeviceVisibilityTile extends TileService {


    private final static String TAG = "DeviceVisibilityTile";

    /**
     * Integer key in the external settings store: 0 off and 1 on. Value 2 is written in place of 1
     * while airplane mode is on.
     */
    private static final String DEVICE_VISIBILITY_ENABLED = "device_visibility_enabled";
    private static final String ACTION_DEVICE_VISIBILITY = "com.samsung.android.oneconnect.DEVICE_VISIBILITY";
    private static final String KEY_DEVICE_VISIBILITY_FROM = "DEVICE_VISIBILITY_FROM";
    private static final String KEY_DEVICE_VISIBILITY_VALUE = "DEVICE_VISIBILITY_VALUE";
    private static final String VALUE_DEVICE_VISIBILITY_FROM_QUICKPANEL = "QuickPannel";
    private static final String VALUE_DEVICE_VISIBILITY_FROM_QUICKPANEL_DETAIL = "QuickPannel_detail";
    private static final String QS_DETAIL_CONTENT_SECONDARY_COLOR = "qs_detail_content_secondary_text_color";

    /**
     * Set only in onStartListening. onClick, the detail view methods and broadcastVisibility
     * dereference it, so they assume listening has started at least once.
     */
    private Context mContext = null;
    private ContentResolver mContentResolver = null;

    /**
     * Cached copy of the stored value, updated by initState, onClick and the detail toggle but not
     * by the observer. It can therefore lag behind the store until the next start or toggle.
     */
    private int visibilityValue = 0;

    /**
     * The Handler binds to the thread that constructs the service, and onChange runs there.
     * Registration is for EX_CONTENT_URI without descendants, so only notifications on that exact
     * URI trigger a re-read.
     */
    private ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            int value = getVisibilityValue();
            refreshTile(value);

            DLog.d(TAG, "mContentObserver", "selfChange : " + selfChange + ", value : " + value);
        }
    };


    private static final Intent settingsIntent =
        new Intent().setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DeviceVisibilitySettingsActivity"));

    /**
     * Airplane on (1) turns an enabled value 1 into 2, and airplane off (0) turns 2 back into 1. A
     * stored 0 is never touched, so visibility that was off stays off. Example: stored 1 with
     * airplane 1 gives 2; a later airplane 0 gives 1 again. Any other airplaneMode value changes
     * nothing.
     */
    public static void changeDeviceVisibilityValueFromAirplaneMode(Context context, int airplaneMode) {
        DLog.d(TAG, "changeDeviceVisibilityValueFromAirplaneMode", "");

        int visibility = ExternalSettingsManager.getIntFromSettingDB(context, ExternalSettingsProvider.EX_CONTENT_URI, DEVICE_VISIBILITY_ENABLED, 0);

        if (airplaneMode == 1 && visibility == 1) {
            ExternalSettingsManager.saveIntToSettingDB(context, ExternalSettingsProvider.EX_CONTENT_URI, DEVICE_VISIBILITY_ENABLED, 2);
        } else if (airplaneMode == 0 && visibility == 2) {
            ExternalSettingsManager.saveIntToSettingDB(context, ExternalSettingsProvider.EX_CONTENT_URI, DEVICE_VISIBILITY_ENABLED, 1);
        }
    }

    private void startSettingsPermissionActivity() {
        if (mContext != null) {
            // The activity is launched with startActivityAndCollapse, which also closes the quick
            // settings panel; with no context yet, the click does nothing beyond a log line.
            Intent intent = new Intent(mContext, SettingsPermissionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityAndCollapse(intent);
        } else {
            DLog.w(TAG, "startSettingsPermissionActivity", "Context is null");
        }
    }

    public static void setTilesEnabled(Context context, boolean enabled) {
        // Only COMPONENT_ENABLED_STATE_DISABLED counts as off, so the default state reads as
        // enabled. The package manager is written to only when the state actually changes, and
        // DONT_KILL_APP keeps the app process alive across the switch.
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context.getPackageName(), "com.samsung.android.oneconnect.external.DeviceVisibilityTile");

            int value = packageManager.getComponentEnabledSetting(componentName);
            boolean currentEnabled = value != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            if (currentEnabled != enabled) {
                DLog.d(TAG, "setTilesEnabled", "change tile state from " + currentEnabled + ", to " + enabled);
                packageManager.setComponentEnabledSetting(componentName,
                        (enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED),
                        PackageManager.DONT_KILL_APP);
            }
        } else {
            DLog.w(TAG, "setTilesEnabled", "context is null");
        }
    }

    public DeviceVisibilityTile() {
        DLog.d(TAG, "DeviceVisibilityTile", "");
    }

    @Override
    public IBinder onBind(Intent intent) {
        DLog.d(TAG, "onBind", "");
        return super.onBind(intent);
    }


    @Override
    public void onClick() {
        // When FeatureUtil.isSamsungDevice() is false, clicks only show a toast and nothing is
        // stored.
        if (FeatureUtil.isSamsungDevice()) {
            // A blocked policy shows a toast and leaves the stored value untouched.
            if (!isAllowSettingChange()) {
                DLog.w(TAG, "onClick", "isAllowSettingChange() is false");
                String format = mContext.getString(R.string.toast_msg_with_management_policy, mContext.getString(R.string.wifi_direct));
                Toast.makeText(mContext, format, Toast.LENGTH_SHORT).show();
                return;
            }

            // Unlocking only matters when the tile is locked and turning on from 0; turning off,
            // or any click while unlocked, goes to the plain path below.
            if (isLocked() && visibilityValue == 0) {
                // With this lock feature set, the whole precondition check and save run only after
                // the user unlocks.
                if (FeatureUtil.isLockNetworkAndSecurity(mContext)) {
                    unlockAndRun(new Runnable() {
                        @Override
                        public void run() {
                            if (BatteryOptimizationUtil.isIgnoringBatteryOptimization() && !SettingsUtil.isFirstLaunch(getApplicationContext())
                                && PermissionUtil.hasPermissions(getApplicationContext(), PermissionUtil.PERMISSIONS_LOCATION)) {
                                // The new value comes from the tile's drawn state, not from
                                // visibilityValue: an inactive tile saves 1 and an active tile
                                // saves 0.
                                visibilityValue = (getQsTile().getState() == Tile.STATE_INACTIVE) ? 1 : 0;
                                saveVisibility(visibilityValue, false);
                            } else {
                                startSettingsPermissionActivity();
                            }
                        }
                    });
                } else {
                    // Without the lock feature, a valid state is saved straight from the lock
                    // screen; only the permission screen requires unlocking first.
                    if (BatteryOptimizationUtil.isIgnoringBatteryOptimization() && !SettingsUtil.isFirstLaunch(getApplicationContext())
                        && PermissionUtil.hasPermissions(getApplicationContext(), PermissionUtil.PERMISSIONS_LOCATION)) {
                        visibilityValue = (getQsTile().getState() == Tile.STATE_INACTIVE) ? 1 : 0;
                        saveVisibility(visibilityValue, false);
                    } else {
                        unlockAndRun(new Runnable() {
                            @Override
                            public void run() {
                                startSettingsPermissionActivity();
                            }
                        });
                    }
                }
            } else {
                if (BatteryOptimizationUtil.isIgnoringBatteryOptimization() && !SettingsUtil.isFirstLaunch(getApplicationContext())
                    && PermissionUtil.hasPermissions(getApplicationContext(), PermissionUtil.PERMISSIONS_LOCATION)) {
                    visibilityValue = (getQsTile().getState() == Tile.STATE_INACTIVE) ? 1 : 0;
                    saveVisibility(visibilityValue, false);
                } else {
                    startSettingsPermissionActivity();
                }
            }
        } else {
            DLog.w(TAG, "onClick", "This is not Samsung device");
            Toast.makeText(mContext, R.string.not_samsung_device_text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DLog.d(TAG, "onDestroy", "");
    }

    @Override
    public void onStartListening() {
        DLog.d(TAG, "onStartListening", "");

        super.onStartListening();

        mContext = getApplicationContext();
        if (mContext != null) {
            mContentResolver = mContext.getContentResolver();
            if (mContentResolver != null) {
                mContentResolver.registerContentObserver(ExternalSettingsProvider.EX_CONTENT_URI, false, mContentObserver);

            } else {
                DLog.w(TAG, "onStartListening", "ContentResolver is null");
            }
        } else {
            DLog.w(TAG, "onStartListening", "Context is null");
        }

        initState();
    }

    @Override
    public void onStopListening() {
        if (mContentResolver != null) {
            mContentResolver.unregisterContentObserver(mContentObserver);
        } else {
            DLog.d(TAG, "onStopListening", "ContentResolver is null");
        }

        super.onStopListening();
        DLog.d(TAG, "onStopListening", "");
    }


    /* SEC */
    public RemoteViews semGetDetailView() {
        // Returns null after a toast when the policy blocks changes. Otherwise it builds the
        // detail view whose subtitle names this device. The text takes the colour from the system
        // setting qs_detail_content_secondary_text_color, or black when that setting is absent.
        RemoteViews remoteViews = null;

        if (isAllowSettingChange()) {
            remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.tile_device_visibility_detail);
            String title;

            if (FeatureUtil.isSepTablet()) {
                title = getString(R.string.quick_setting_label_sub_title_tablet, Util.getDeviceName(mContext));
            } else {
                title = getString(R.string.quick_setting_label_sub_title, Util.getDeviceName(mContext));
            }

            remoteViews.setTextViewText(R.id.attribute_name, title);
            int detailContentSecondaryTextColor = Settings.System.getInt(mContext.getContentResolver(), QS_DETAIL_CONTENT_SECONDARY_COLOR, Color.BLACK);
            remoteViews.setTextColor(R.id.attribute_name, detailContentSecondaryTextColor);
        } else {
            DLog.w(TAG, "semGetDetailView", "isAllowSettingChange() is false");
            String format = mContext.getString(R.string.toast_msg_with_management_policy, mContext.getString(R.string.wifi_direct));
            Toast.makeText(mContext, format, Toast.LENGTH_SHORT).show();
        }

        return remoteViews;
    }

    /* SEC */
    public CharSequence semGetDetailViewTitle() {
        if (FeatureUtil.isSepTablet()) {
            return mContext.getString(R.string.quick_setting_label_tablet);
        } else {
            return mContext.getString(R.string.quick_setting_label);
        }
    }

    /* SEC */
    public Intent semGetSettingsIntent() {
        // Uses the same policy gate as the detail view: returns the single static settings intent,
        // or null after a toast.
        if (isAllowSettingChange()) {
            return this.settingsIntent;
        } else {
            DLog.w(TAG, "semGetSettingsIntent", "isAllowSettingChange is false");
            String format = mContext.getString(R.string.toast_msg_with_management_policy, mContext.getString(R.string.wifi_direct));
            Toast.makeText(mContext, format, Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    /* SEC */
    public boolean semIsToggleButtonExists() {
        return true;
    }

    /* SEC */
    public boolean semIsToggleButtonChecked() {
        // Reads the cached value, so a stored 2 shows unchecked, and a change seen only by the
        // observer is not reflected.
        return visibilityValue == 1;
    }

    /* SEC */
    public void semSetToggleButtonChecked(boolean bChecked) {
        // Applies the same preconditions as onClick but no policy or lock check. It saves bChecked
        // directly and tags the broadcast as coming from the detail view; on failure the cached
        // value stays as it was.
        if (BatteryOptimizationUtil.isIgnoringBatteryOptimization() && !SettingsUtil.isFirstLaunch(getApplicationContext())
            && PermissionUtil.hasPermissions(getApplicationContext(), PermissionUtil.PERMISSIONS_LOCATION)) {
            visibilityValue = bChecked ? 1 : 0;
            saveVisibility(bChecked ? 1 : 0, true);
        } else {
            startSettingsPermissionActivity();
        }
    }

    // Settings changes count as allowed unless the restriction policy explicitly reports "false".
    private boolean isAllowSettingChange() {
        // Queries the restriction provider with selection "isSettingsChangesAllowed" and argument
        // "false", then reads that column from the first row. A null cursor, a missing context or
        // any exception while reading leave the result true.
        boolean result = true;
        Uri uri_restrict = Uri.parse("content://com.sec.knox.provider/RestrictionPolicy3");
        String[] selection = {"false"};

        if (mContext != null) {
            Cursor c = null;

            try {
                c = mContext.getContentResolver().query(uri_restrict, null, "isSettingsChangesAllowed", selection, null);
                if (c != null) {
                    c.moveToFirst();
                    String allowed = c.getString(c.getColumnIndex("isSettingsChangesAllowed"));

                    if (allowed != null && allowed.equals("false")) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } catch (Exception e) {
                DLog.w(TAG, "isAllowSettingChange", "Exception - " + e.toString());
            } finally {
                // The cursor is closed in finally, so it is released even when reading the column
                // throws.
                if (c != null) {
                    c.close();
                }
            }
        } else {
            result = true;
            DLog.w(TAG, "isAllowSettingChange", "Context is null");
        }

        return result;
    }

    private void initState() {
        // getQsTile can be null when the tile is not bound, and then nothing is drawn and
        // visibilityValue is not refreshed.
        Tile tile = getQsTile();
        if (tile != null) {
            tile.setIcon(Icon.createWithResource(this, R.drawable.icon_tile_device_visibility));

            if (FeatureUtil.isSepTablet()) {
                tile.setLabel(getString(R.string.quick_setting_label_short_tablet));
                tile.setContentDescription(getString(R.string.quick_setting_label_tablet));
            } else {
                tile.setLabel(getString(R.string.quick_setting_label_short));
                tile.setContentDescription(getString(R.string.quick_setting_label));
            }

            int value = getVisibilityValue();
            // Only 1 draws as active; 0 and 2 both draw inactive. Example: airplane mode left the
            // value at 2, so the tile shows off, and a click then saves 1 because the tile is
            // inactive.
            tile.setState(value == 1 ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
            visibilityValue = value;
            tile.updateTile();
        } else {
            DLog.w(TAG, "initState", "tile is null");
        }
    }

    private void refreshTile(int value) {
        // Draws the tile the same way as initState but takes the value from the observer and
        // leaves visibilityValue unchanged.
        Tile tile = getQsTile();
        if (tile != null) {
            tile.setIcon(Icon.createWithResource(this, R.drawable.icon_tile_device_visibility));

            if (FeatureUtil.isSepTablet()) {
                tile.setLabel(getString(R.string.quick_setting_label_short_tablet));
                tile.setContentDescription(getString(R.string.quick_setting_label_tablet));
            } else {
                tile.setLabel(getString(R.string.quick_setting_label_short));
                tile.setContentDescription(getString(R.string.quick_setting_label));
            }

            tile.setState(value == 1 ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
            tile.updateTile();
        } else {
            DLog.w(TAG, "updateTile", "tile is null");
        }
    }


    private int getVisibilityValue() {
        // A missing entry reads as 0, which is off; mContext must already be set by
        // onStartListening.
        return ExternalSettingsManager.getIntFromSettingDB(mContext, ExternalSettingsProvider.EX_CONTENT_URI, DEVICE_VISIBILITY_ENABLED, 0);
    }

    private void broadcastVisibility(int value, boolean fromSettingsDetail) {
        Intent intent = new Intent(ACTION_DEVICE_VISIBILITY);
        // The source extra tells listeners whether the change came from a tile click or from the
        // detail view toggle.
        intent.putExtra(KEY_DEVICE_VISIBILITY_FROM, fromSettingsDetail ? VALUE_DEVICE_VISIBILITY_FROM_QUICKPANEL_DETAIL : VALUE_DEVICE_VISIBILITY_FROM_QUICKPANEL);
        intent.putExtra(KEY_DEVICE_VISIBILITY_VALUE, value);
        mContext.sendBroadcast(intent);
    }

    private void saveVisibility(int value, boolean fromSettingsDetail) {
        // Broadcasts only when the store reports success, so a failed write sends nothing. The
        // tile is not redrawn here; redrawing relies on the content observer.
        if (ExternalSettingsManager.saveIntToSettingDB(mContext, ExternalSettingsProvider.EX_CONTENT_URI, DEVICE_VISIBILITY_ENABLED, value)) {
            broadcastVisibility(value, fromSettingsDetail);
        }
    }
}
