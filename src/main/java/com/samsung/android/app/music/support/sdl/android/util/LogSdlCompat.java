/*
 * Static pass-throughs to the platform's sec-prefixed Log methods at five levels, each in a plain
 * form and a form that takes a Throwable. Each wrapper calls the Log method with the same name and
 * arguments, one to one, and returns the platform's int result.
 */
package com.samsung.android.app.music.support.sdl.android.util;

import android.util.Log;

public class LogSdlCompat {
    /**
     * The result is passed back unchanged, and no filtering by tag or level happens here.
     */
    public static int secD(String tag, String msg) {
        return Log.secD(tag, msg);
    }

    public static int secE(String tag, String msg) {
        return Log.secE(tag, msg);
    }

    public static int secI(String tag, String msg) {
        return Log.secI(tag, msg);
    }

    public static int secV(String tag, String msg) {
        return Log.secV(tag, msg);
    }

    public static int secW(String tag, String msg) {
        return Log.secW(tag, msg);
    }

    public static int secD(String tag, String msg, Throwable tr) {
        return Log.secD(tag, msg, tr);
    }

    public static int secE(String tag, String msg, Throwable tr) {
        return Log.secE(tag, msg, tr);
    }

    public static int secI(String tag, String msg, Throwable tr) {
        return Log.secI(tag, msg, tr);
    }

    public static int secV(String tag, String msg, Throwable tr) {
        return Log.secV(tag, msg, tr);
    }

    public static int secW(String tag, String msg, Throwable tr) {
        return Log.secW(tag, msg, tr);
    }
}
