package com.samsung.android.app.music.support.sdl.samsung.app;

import com.sec.android.app.CscFeature;

public class CscFeatureSdlCompat {

    /**
     * Every call goes through CscFeature.getInstance(); the overloads with a default let the
     * platform pick the fallback for absent keys.
     */
    public static boolean getEnableStatus(String value) {
        return CscFeature.getInstance().getEnableStatus(value);
    }

    public static int getInteger(String value) {
        return CscFeature.getInstance().getInteger(value);
    }

    public static String getString(String value) {
        return CscFeature.getInstance().getString(value);
    }

    public static boolean getEnableStatus(String value, boolean defaultValue) {
        return CscFeature.getInstance().getEnableStatus(value, defaultValue);
    }

    public static int getInteger(String value, int defaultValue) {
        return CscFeature.getInstance().getInteger(value, defaultValue);
    }

    public static String getString(String value, String defaultValue) {
        return CscFeature.getInstance().getString(value, defaultValue);
    }
}
