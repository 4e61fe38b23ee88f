// Stand-in for the device vendor's older framework class FloatingFeature (not available off the device): feature values from a plain table that a test or the start may fill.
package com.samsung.android.feature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FloatingFeature extends FeatureTable {
    /** Feature name to value ("true"/"false" for flags, decimal text for numbers). */
    public static final Map<String, String> FEATURES = Collections.synchronizedMap(new HashMap<String, String>());

    private static final FloatingFeature INSTANCE = new FloatingFeature();

    private FloatingFeature() {
        super(FEATURES);
    }

    public static FloatingFeature getInstance() {
        return INSTANCE;
    }

    public boolean getEnableStatus(String tag) {
        return getBoolean(tag);
    }

    public boolean getEnableStatus(String tag, boolean defaultValue) {
        return getBoolean(tag, defaultValue);
    }

    public int getInteger(String tag) {
        return getInt(tag);
    }

    public int getInteger(String tag, int defaultValue) {
        return getInt(tag, defaultValue);
    }
}
