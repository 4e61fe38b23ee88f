/*
 * Leaves multi-window mode only when SEP is supported; on SDL devices the call does nothing.
 */
package com.samsung.android.app.music.support.android.app;

import android.app.Activity;

import com.samsung.android.app.music.support.SamsungSdk;

public class ActivityCompat {
    public static void exitMultiWindowMode(Activity activity) {
        if (SamsungSdk.SUPPORT_SEP) {
            activity.semExitMultiWindowMode();
        }
    }
}
