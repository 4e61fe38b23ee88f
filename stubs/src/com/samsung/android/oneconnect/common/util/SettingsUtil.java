// Stand-in for the device-connection app's SettingsUtil (another app, not available here): whether that app
// has not yet been launched (its first-launch setup not done) is a plain field, true until a test or the start
// clears it.
package com.samsung.android.oneconnect.common.util;

import android.content.Context;

public class SettingsUtil {
    public static boolean firstLaunch = true;

    public static boolean isFirstLaunch(Context context) {
        return firstLaunch;
    }
}
