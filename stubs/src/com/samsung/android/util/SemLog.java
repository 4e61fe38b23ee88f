// Stand-in for the device vendor's framework class SemLog (not available off the device): the sec* calls write to the plain android.util.Log at the matching level.
package com.samsung.android.util;

import android.util.Log;

public class SemLog {
    public static int secD(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int secD(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public static int secE(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public static int secE(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    public static int secI(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int secI(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    public static int secV(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int secV(String tag, String msg, Throwable tr) {
        return Log.v(tag, msg, tr);
    }

    public static int secW(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int secW(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }
}
