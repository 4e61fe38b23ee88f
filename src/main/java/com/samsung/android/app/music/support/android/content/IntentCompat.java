/*
 * Holds the media-scan launch action, chosen once at class load from SamsungSdk.SUPPORT_SEP; the
 * field is not final, so other code can reassign it.
 */
package com.samsung.android.app.music.support.android.content;

import com.samsung.android.app.music.support.SamsungSdk;

public class IntentCompat {
    public static String ACTION_MEDIA_SCAN_LAUNCH;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            ACTION_MEDIA_SCAN_LAUNCH = "";
        } else {
            ACTION_MEDIA_SCAN_LAUNCH = "com.samsung.MEDIA_SCAN";
        }
    }
}
