/*
 * Defines DLNA connection states in a static block: 0 not connected, 1 connected, 2 error, 3
 * connecting. Both branches give the same numbers, since the hex literals equal the decimal ones.
 * The fields are not final, so other code can reassign them.
 */
package com.samsung.android.app.music.support.android.hardware.display;

import com.samsung.android.app.music.support.SamsungSdk;

public class DlnaDeviceCompat {
    public static int STATE_NOT_CONNECTED;
    public static int STATE_CONNECTED;

    public static int STATE_CONNECTING;
    public static int STATE_ERROR;

    static {
        if (SamsungSdk.SUPPORT_SEP) {
            STATE_NOT_CONNECTED = 0;
            STATE_CONNECTED = 1;
            // Connecting is 3 and error is 2, so the numbers do not follow the order in which
            // states occur.
            STATE_CONNECTING = 3;
            STATE_ERROR = 2;
        } else {
            STATE_NOT_CONNECTED = 0x00000000;
            STATE_CONNECTED = 0x00000001;
            STATE_CONNECTING = 0x00000003;
            STATE_ERROR = 0x00000002;
        }

    }
}
