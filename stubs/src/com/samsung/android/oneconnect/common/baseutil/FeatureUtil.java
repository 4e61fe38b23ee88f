// Stand-in for the device-connection app's FeatureUtil (another app, not available here): it answers from the
// build's manufacturer, the device characteristics property and a secure setting, which a test may set.
package com.samsung.android.oneconnect.common.baseutil;

import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;

public class FeatureUtil {
    /** Secure setting that holds 1 while network and security settings are locked on the lock screen. */
    public static final String LOCK_NETWORK_AND_SECURITY = "lock_network_and_security";

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSepTablet() {
        return Build.VERSION.SEM_INT > 0 && SystemProperties.get("ro.build.characteristics", "").contains("tablet");
    }

    public static boolean isLockNetworkAndSecurity(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), LOCK_NETWORK_AND_SECURITY, 0) == 1;
    }
}
