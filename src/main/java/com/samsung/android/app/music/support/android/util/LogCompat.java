/*
 * Routes debug, error, info, verbose and warning log calls to SemLog when SUPPORT_SEP is true and
 * to LogSdlCompat otherwise. Each level has a tag-and-message form and a form that also takes a
 * Throwable, giving ten methods in all. Every method passes its arguments through unchanged and
 * returns the int produced by the chosen logger. The flag is read on each call and nothing is
 * stored, so no setup or call order is required.
 */
package com.samsung.android.app.music.support.android.util;

import com.samsung.android.app.music.support.sdl.android.util.LogSdlCompat;
import com.samsung.android.util.SemLog;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class LogCompat {
    /**
     * The returned int comes straight from the backing logger; this class adds no meaning of its
     * own to it.
     */
    public static int secD(String tag, String msg) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secD(tag, msg);
        } else {
            return LogSdlCompat.secD(tag, msg);
        }
    }

    public static int secE(String tag, String msg) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secE(tag, msg);
        } else {
            return LogSdlCompat.secE(tag, msg);
        }
    }

    public static int secI(String tag, String msg) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secI(tag, msg);
        } else {
            return LogSdlCompat.secI(tag, msg);
        }
    }

    public static int secV(String tag, String msg) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secV(tag, msg);
        } else {
            return LogSdlCompat.secV(tag, msg);
        }
    }

    public static int secW(String tag, String msg) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secW(tag, msg);
        } else {
            return LogSdlCompat.secW(tag, msg);
        }
    }

    /**
     * The Throwable overloads mirror the two-argument ones: tr goes to the same level on whichever
     * logger the flag selects, so switching between the forms does not change the routing.
     */
    public static int secD(String tag, String msg, Throwable tr) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secD(tag, msg, tr);
        } else {
            return LogSdlCompat.secD(tag, msg, tr);
        }
    }

    public static int secE(String tag, String msg, Throwable tr) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secE(tag, msg, tr);
        } else {
            return LogSdlCompat.secE(tag, msg, tr);
        }
    }

    public static int secI(String tag, String msg, Throwable tr) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secI(tag, msg, tr);
        } else {
            return LogSdlCompat.secI(tag, msg, tr);
        }
    }

    public static int secV(String tag, String msg, Throwable tr) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secV(tag, msg, tr);
        } else {
            return LogSdlCompat.secV(tag, msg, tr);
        }
    }

    public static int secW(String tag, String msg, Throwable tr) {
        if (SUPPORT_SEP) {
            // Samsung
            return SemLog.secW(tag, msg, tr);
        } else {
            return LogSdlCompat.secW(tag, msg, tr);
        }
    }
}
