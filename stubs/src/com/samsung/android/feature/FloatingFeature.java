// Stand-in for the device vendor's older framework class FloatingFeature (not available off the device): feature values from a plain table that a test or the start may fill.
package com.samsung.android.feature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FloatingFeature {
    /** Feature name to value ("true"/"false" for flags, decimal text for numbers). */
    public static final Map<String, String> FEATURES = Collections.synchronizedMap(new HashMap<String, String>());

    private static final FloatingFeature INSTANCE = new FloatingFeature();

    public static FloatingFeature getInstance() {
        return INSTANCE;
    }

    public boolean getEnableStatus(String tag) {
        return getEnableStatus(tag, false);
    }

    public boolean getEnableStatus(String tag, boolean defaultValue) {
        String value = FEATURES.get(tag);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public int getInteger(String tag) {
        return getInteger(tag, 0);
    }

    public int getInteger(String tag, int defaultValue) {
        String value = FEATURES.get(tag);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getString(String tag) {
        return getString(tag, "");
    }

    public String getString(String tag, String defaultValue) {
        String value = FEATURES.get(tag);
        return value == null ? defaultValue : value;
    }
}
