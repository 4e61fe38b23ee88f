/*
 * Reads named feature values as boolean, integer or string from the CscFeature singleton, fetched
 * afresh on every call. The overloads with a second argument pass a caller-supplied default along,
 * while what the single-argument forms return for an unknown name is decided by CscFeature.
 */
package com.samsung.android.app.music.support.sdl.samsung.app;

import com.sec.android.app.CscFeature;

public class CscFeatureSdlCompat {

    public static boolean getEnableStatus(String feature) {
        return CscFeature.getInstance().getEnableStatus(feature);
    }

    public static int getInteger(String feature) {
        return CscFeature.getInstance().getInteger(feature);
    }

    public static String getString(String feature) {
        return CscFeature.getInstance().getString(feature);
    }

    public static boolean getEnableStatus(String feature, boolean defaultValue) {
        return CscFeature.getInstance().getEnableStatus(feature, defaultValue);
    }

    public static int getInteger(String feature, int defaultValue) {
        return CscFeature.getInstance().getInteger(feature, defaultValue);
    }

    public static String getString(String feature, String defaultValue) {
        return CscFeature.getInstance().getString(feature, defaultValue);
    }
}
