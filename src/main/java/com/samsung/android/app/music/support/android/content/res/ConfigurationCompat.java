/*
 * Reports whether a mobile keyboard covers the device: on SEP builds it reads the configuration's
 * semMobileKeyboardCovered field, counting only 1 as covered, and otherwise defers to
 * ConfigurationSdlCompat.
 */
package com.samsung.android.app.music.support.android.content.res;

import android.content.res.Configuration;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.content.res.ConfigurationSdlCompat;

public class ConfigurationCompat {
    public static boolean hasMobileKeyboard(Configuration config) {
        if (SamsungSdk.SUPPORT_SEP) {
            return config.semMobileKeyboardCovered == 1;
        }
        return ConfigurationSdlCompat.hasMobileKeyboard(config);
    }
}
