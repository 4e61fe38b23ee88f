/*
 * Gates every message behind one static switch and forwards to iLog under a single fixed tag, with
 * the caller's tag folded into the text. Nothing is logged until setEnabled(true) is called;
 * BixbyCompat.createInstance does this. debugOnly alone uses the iLog.d overload without the
 * ALWAYS_PRINT_LOG argument.
 */
package com.samsung.android.app.musiclibrary.core.bixby.v1;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;

public final class BixbyLog {

    private static final String BIXBY_TAG = "Bixby1";

    private static final boolean ALWAYS_PRINT_LOG = true;

    /**
     * Defaults to false, so every method returns early until it is enabled.
     */
    private static boolean sEnabled;

    private BixbyLog() {
        // No public constructor.
    }

    public static void d(String tag, String message) {
        if (!sEnabled) {
            return;
        }

        // The text has the form "tag | message", so tag "Command" and message "x" become "Command
        // | x".
        iLog.d(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + message);
    }

    public static void debugOnly(String tag, String message) {
        if (!sEnabled) {
            return;
        }

        iLog.d(BIXBY_TAG, tag + " | " + message);
    }

    public static void e(String tag, String message) {
        if (!sEnabled) {
            return;
        }

        iLog.e(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + message);
    }

    static void i(String tag, String message) {
        if (!sEnabled) {
            return;
        }

        iLog.i(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + message);
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    static void v(String tag, String message) {
        if (!sEnabled) {
            return;
        }

        iLog.v(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + message);
    }

    public static void w(String tag, String message) {
        if (!sEnabled) {
            return;
        }

        iLog.w(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + message);
    }
}
