/*
 * Tells whether the device is a development build, asking Debug on SEP and DebugSdlCompat
 * otherwise.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.os.Debug;

import com.samsung.android.app.music.support.sdl.android.os.DebugSdlCompat;

public class DebugCompat {
    public static boolean isProductDev() {
        if (SUPPORT_SEP) {
            return Debug.semIsProductDev();
        } else {
            return DebugSdlCompat.isProductDev();
        }
    }
}
