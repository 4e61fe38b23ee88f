/*
 * Reads device floating-feature values by name as a boolean, an int or a string. Each method
 * checks SamsungSdk.SUPPORT_SEP. When it is set, the value is read through the SemFloatingFeature
 * singleton; otherwise the same arguments go to FloatingFeatureSdlCompat. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.samsung.android.app.music.support.samsung.feature;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.feature.FloatingFeatureSdlCompat;
import com.samsung.android.feature.SemFloatingFeature;

public class FloatingFeatureCompat {
    public static boolean getEnableStatus(String featureName) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemFloatingFeature.getInstance().getBoolean(featureName);
        }
        return FloatingFeatureSdlCompat.getEnableStatus(featureName);
    }

    public static int getInteger(String featureName) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemFloatingFeature.getInstance().getInt(featureName);
        }
        return FloatingFeatureSdlCompat.getInteger(featureName);
    }

    public static String getString(String featureName) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemFloatingFeature.getInstance().getString(featureName);
        }
        return FloatingFeatureSdlCompat.getString(featureName);
    }

    /**
     * Returns true only when the feature's string value is non-null and contains the given
     * substring, so a null value yields false instead of a NullPointerException.
     */
    public static boolean stringContains(String featureName, String contains) {
        // Fetched the same way as in getString(String), so the substring test sees the same value
        // on both platform branches.
        String string;
        if (SamsungSdk.SUPPORT_SEP) {
            string = SemFloatingFeature.getInstance().getString(featureName);
        } else {
            string = FloatingFeatureSdlCompat.getString(featureName);
        }
        return string != null && string.contains(contains);
    }

    /**
     * These overloads route exactly like the one-argument versions, with defaultValue handed
     * unchanged to whichever backend is chosen.
     */
    public static boolean getEnableStatus(String featureName, boolean defaultValue) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemFloatingFeature.getInstance().getBoolean(featureName, defaultValue);
        }
        return FloatingFeatureSdlCompat.getEnableStatus(featureName, defaultValue);
    }

    public static int getInteger(String featureName, int defaultValue) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemFloatingFeature.getInstance().getInt(featureName, defaultValue);
        }
        return FloatingFeatureSdlCompat.getInteger(featureName, defaultValue);
    }

    public static String getString(String featureName, String defaultValue) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemFloatingFeature.getInstance().getString(featureName, defaultValue);
        }
        return FloatingFeatureSdlCompat.getString(featureName, defaultValue);
    }
}
