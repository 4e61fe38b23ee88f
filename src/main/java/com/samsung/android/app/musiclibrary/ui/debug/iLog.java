/*
 * Sends every call to android.util.Log at the matching level, with a fixed prefix put in front of
 * the caller's tag. Each boolean form checks its flag and then delegates to the plain form of the
 * same level, so the prefix is added in one place per level.
 */
package com.samsung.android.app.musiclibrary.ui.debug;

import android.util.Log;

/**
 * The library's logger: writes through android.util.Log with the "SMUSIC-" tag prefix. The forms that take
 * a boolean first write only when it is true.
 */
public class iLog {
    /**
     * Example: with the tag "Player", d writes under the tag "SMUSIC-Player".
     */
    private static final String PREFIX = "SMUSIC-";

    /**
     * This is logged at info level under the tag SMUSIC-iLog. The version is only written to the
     * log and is not kept.
     */
    public static void setAppVersion(String version) {
        Log.i(PREFIX + "iLog", "app version " + version);
    }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(PREFIX + tag, msg);
    }

    public static void d(boolean enabled, String tag, String msg) {
        if (enabled) {
            d(tag, msg);
        }
    }

    public static void i(boolean enabled, String tag, String msg) {
        if (enabled) {
            i(tag, msg);
        }
    }

    public static void w(boolean enabled, String tag, String msg) {
        if (enabled) {
            w(tag, msg);
        }
    }

    public static void e(boolean enabled, String tag, String msg) {
        if (enabled) {
            e(tag, msg);
        }
    }

    public static void v(boolean enabled, String tag, String msg) {
        if (enabled) {
            v(tag, msg);
        }
    }
}
