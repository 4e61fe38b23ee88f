// Stand-in for the device-connection app's logger DLog (another app, not available here): each call writes
// "[method] message" to android.util.Log at the matching level.
package com.samsung.android.oneconnect.common.baseutil;

import android.util.Log;

public class DLog {
    public static void d(String tag, String method, String msg) {
        Log.d(tag, "[" + method + "] " + msg);
    }

    public static void w(String tag, String method, String msg) {
        Log.w(tag, "[" + method + "] " + msg);
    }
}
