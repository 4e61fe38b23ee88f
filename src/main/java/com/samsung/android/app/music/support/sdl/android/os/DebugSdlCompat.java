/*
 * Treats the build as a development build whenever Debug.isProductShip returns anything other than
 * 1.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.os.Debug;

public class DebugSdlCompat {
    public static boolean isProductDev() {
        return Debug.isProductShip() != 1;
    }
}
