/*
 * Reads floating feature values by key as boolean, integer or string. Every call goes through
 * FloatingFeature.getInstance(), and each type also has an overload that passes a caller-supplied
 * default.
 */
package com.samsung.android.app.music.support.sdl.samsung.feature;

import com.samsung.android.feature.FloatingFeature;

public class FloatingFeatureSdlCompat {

    public static boolean getEnableStatus(String key) {
        return FloatingFeature.getInstance().getEnableStatus(key);
    }

    public static int getInteger(String key) {
        return FloatingFeature.getInstance().getInteger(key);
    }

    public static String getString(String key) {
        return FloatingFeature.getInstance().getString(key);
    }

    /**
     * The default is handed to the platform call unchanged. The one-argument forms leave the
     * fallback to the platform.
     */
    public static boolean getEnableStatus(String item, boolean defaultValue) {
        return FloatingFeature.getInstance().getEnableStatus(item, defaultValue);
    }

    public static int getInteger(String item, int defaultValue) {
        return FloatingFeature.getInstance().getInteger(item, defaultValue);
    }

    public static String getString(String item, String defaultValue) {
        return FloatingFeature.getInstance().getString(item, defaultValue);
    }
}
