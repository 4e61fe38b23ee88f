// Stand-in for the device vendor's framework class CscFeature (not available off the device): feature values come from a plain table that a test or the start may fill.
package com.sec.android.app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CscFeature {
    /** Feature values by name, as text; an absent name reads as false / 0 / "" or the given default. */
    public static final Map<String, String> FEATURES = new ConcurrentHashMap<>();

    private static final CscFeature sInstance = new CscFeature();

    public static CscFeature getInstance() {
        return sInstance;
    }

    public boolean getEnableStatus(String name) {
        return getEnableStatus(name, false);
    }

    public boolean getEnableStatus(String name, boolean defaultValue) {
        String value = name != null ? FEATURES.get(name) : null;
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value.trim());
    }

    public int getInteger(String name) {
        return getInteger(name, 0);
    }

    public int getInteger(String name, int defaultValue) {
        String value = name != null ? FEATURES.get(name) : null;
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getString(String name) {
        return getString(name, "");
    }

    public String getString(String name, String defaultValue) {
        String value = name != null ? FEATURES.get(name) : null;
        return value != null ? value : defaultValue;
    }
}
