/*
 * Looks up configuration feature values by feature name as a boolean, an int or a String. Each
 * getter checks SamsungSdk.SUPPORT_SEP and reads either from SemCscFeature.getInstance() or from
 * the matching CscFeatureSdlCompat method. Each type also has a form with a caller-supplied
 * default, which is passed on to the backend.
 */
package com.samsung.android.app.music.support.samsung.app;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.app.CscFeatureSdlCompat;
import com.samsung.android.feature.SemCscFeature;

public class CscFeatureCompat {

    /**
     * The singleton is fetched again on every call rather than held in a field.
     */
    public static boolean getEnableStatus(String feature) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemCscFeature.getInstance().getBoolean(feature);
        } else {
            return CscFeatureSdlCompat.getEnableStatus(feature);
        }
    }

    public static int getInteger(String feature) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemCscFeature.getInstance().getInt(feature);
        } else {
            return CscFeatureSdlCompat.getInteger(feature);
        }
    }

    public static String getString(String feature) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemCscFeature.getInstance().getString(feature);
        } else {
            return CscFeatureSdlCompat.getString(feature);
        }
    }

    /**
     * The default reaches both backends unchanged. The backend, not this code, decides what counts
     * as absent.
     */
    public static boolean getEnableStatus(String feature, boolean defaultValue) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemCscFeature.getInstance().getBoolean(feature, defaultValue);
        } else {
            return CscFeatureSdlCompat.getEnableStatus(feature, defaultValue);
        }
    }

    public static int getInteger(String feature, int defaultValue) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemCscFeature.getInstance().getInt(feature, defaultValue);
        } else {
            return CscFeatureSdlCompat.getInteger(feature, defaultValue);
        }
    }

    /**
     * A null default is passed on as it is.
     */
    public static String getString(String feature, String defaultValue) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemCscFeature.getInstance().getString(feature, defaultValue);
        } else {
            return CscFeatureSdlCompat.getString(feature, defaultValue);
        }
    }
}
