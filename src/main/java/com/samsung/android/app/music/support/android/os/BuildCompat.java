/*
 * Reports the device product name and UX version, reading them from Build or fixed values on SEP
 * and from system properties otherwise.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.os.Build;

import com.samsung.android.app.music.support.sdl.android.os.SystemPropertiesSdlCompat;

public class BuildCompat {
    private static final String RO_PRODUCT_NAME = "ro.product.name";

    public static String getProductName() {
        if (SUPPORT_SEP) {
            return Build.PRODUCT;
        } else {
            // On non-SEP devices the name comes from the ro.product.name property instead of
            // Build.PRODUCT.
            return SystemPropertiesSdlCompat.get(RO_PRODUCT_NAME);
        }
    }


    private static final String RO_BUILD_SCAFE_VERSION = "ro.build.scafe.version";

    public static String getUxVersion() {
        if (SUPPORT_SEP) {
            // SEP devices report a fixed UX version.
            return "N";
        } else {
            // Routed through SystemPropertiesCompat, which forwards to SystemPropertiesSdlCompat
            // on this non-SEP path.
            return SystemPropertiesCompat.get(RO_BUILD_SCAFE_VERSION);
        }
    }
}
