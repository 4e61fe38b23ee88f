// Stand-in for the device-connection app's Util (another app, not available here): the device's name as the
// user set it in the global settings, else the model.
package com.samsung.android.oneconnect.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class Util {
    public static String getDeviceName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name != null ? name : Build.MODEL;
    }
}
