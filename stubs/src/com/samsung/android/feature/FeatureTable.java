// Shared part of the stand-ins for the device vendor's feature tables (SemCscFeature, SemFloatingFeature,
// FloatingFeature, and CscFeature through one): each answers from its own plain table that a test or the start
// may fill.
package com.samsung.android.feature;

import java.util.Map;

public class FeatureTable {
    private final Map<String, String> features;

    public FeatureTable(Map<String, String> features) {
        this.features = features;
    }

    public boolean getBoolean(String tag) {
        return getBoolean(tag, false);
    }

    public boolean getBoolean(String tag, boolean defaultValue) {
        String value = features.get(tag);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public int getInt(String tag) {
        return getInt(tag, 0);
    }

    public int getInt(String tag, int defaultValue) {
        String value = features.get(tag);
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
        String value = features.get(tag);
        return value == null ? defaultValue : value;
    }
}
