package com.samsung.android.app.musiclibrary.core.bixby.v2;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;

/**
 * This class manages log for bixby.
 */
public final class BixbyLog {

    private static final String BIXBY_TAG = "Bixby2";
    /**
     * Passed to iLog with every call so these messages print regardless of iLog's own filtering.
     */
    private static final boolean ALWAYS_PRINT_LOG = true;

    /**
     * Static, so enabling it from any AbsBixbyManager affects every caller in the process.
     */
    private static boolean sEnabled = false;

    private BixbyLog() {
    }

    /**
     * Send a debug log message.
     *
     * @param tag    class name.
     * @param msg    message.
     */
    public static void d(String tag, String msg) {
        if (!sEnabled) {
            return;
        }

        // Messages are prefixed with the caller's tag, as in "Command | putValue() - ...", under
        // the shared "Bixby2" tag.
        iLog.d(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + msg);
    }

    /**
     * Send an error log message.
     *
     * @param tag    class name.
     * @param msg    message.
     */
    public static void e(String tag, String msg) {
        if (!sEnabled) {
            return;
        }

        iLog.e(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + msg);
    }

    /**
     * Send an info log message.
     *
     * @param tag    class name.
     * @param msg    message.
     */
    static void i(String tag, String msg) {
        if (!sEnabled) {
            return;
        }

        iLog.i(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + msg);
    }

    /**
     * Api for set enable or disable to log.
     *
     * @param enabled The value.
     */
    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    /**
     * Send an verbose log message.
     *
     * @param tag    class name.
     * @param msg    message.
     */
    static void v(String tag, String msg) {
        if (!sEnabled) {
            return;
        }

        iLog.v(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + msg);
    }

    /**
     * Send a warning log message.
     *
     * @param tag    class name.
     * @param msg    message.
     */
    public static void w(String tag, String msg) {
        if (!sEnabled) {
            return;
        }

        iLog.w(ALWAYS_PRINT_LOG, BIXBY_TAG, tag + " | " + msg);
    }
}
