// Stand-in for the device vendor's framework class SemFloatingFeature (not available off the device): feature values from a plain table that a test or the start may fill.
package com.samsung.android.feature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SemFloatingFeature {
    /** Feature name to value ("true"/"false" for flags, decimal text for numbers). */
    public static final Map<String, String> FEATURES = Collections.synchronizedMap(new HashMap<String, String>());

    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String tag) {
        return getBoolean(tag, false);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        String value = FEATURES.get(tag);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public int getInt(String tag) {
        return getInt(tag, 0);
    }

    public int getInt(String tag, int defaultValue) {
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
