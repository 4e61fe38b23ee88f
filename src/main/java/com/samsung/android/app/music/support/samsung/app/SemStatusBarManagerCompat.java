package com.samsung.android.app.music.support.samsung.app;

import com.samsung.android.app.music.support.SamsungSdk;

/**
 * On non-SEP builds every flag is 0, so OR-ing them into a disable mask has no effect there.
 */
public class SemStatusBarManagerCompat {

    /**
     * Disable the BACK Button on the StatusBar
     */
    public static int DISABLE_BACK;

    /**
     * Disable the HOME button on the StatusBar
     */
    public static int DISABLE_HOME;

    /**
     * Disable the RECENT Apps Button on the StatusBar
     */
    public static int DISABLE_RECENT;

    private static final int NONE = 0;

    static {
        if (SamsungSdk.SUPPORT_SEP) {
            // Distinct single-bit values (bits 22, 21 and 24), so they can be combined with OR.
            DISABLE_BACK = 4194304;
            DISABLE_HOME = 2097152;
            DISABLE_RECENT = 16777216;
        } else {
            DISABLE_BACK = NONE;
            DISABLE_HOME = NONE;
            DISABLE_RECENT = NONE;
        }
    }
}
