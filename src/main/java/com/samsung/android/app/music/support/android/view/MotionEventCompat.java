/*
 * Exposes three pen motion-event action codes as static ints, each assigned once in a static
 * initializer.
 */
package com.samsung.android.app.music.support.android.view;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class MotionEventCompat {
    public static int ACTION_PEN_DOWN;
    public static int ACTION_PEN_UP;
    public static int ACTION_PEN_CANCEL;

    static {
        // Both branches assign the same numbers, so the codes do not depend on SUPPORT_SEP. The
        // fields are not final, so they can still be reassigned.
        if (SUPPORT_SEP) {
            // Samsung
            ACTION_PEN_UP = 212;
            ACTION_PEN_DOWN = 211;
            ACTION_PEN_CANCEL = 214;
        } else {
            ACTION_PEN_UP = 212;
            ACTION_PEN_DOWN = 211;
            ACTION_PEN_CANCEL = 214;
        }
    }
}
