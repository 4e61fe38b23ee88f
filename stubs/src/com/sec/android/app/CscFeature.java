// Stand-in for the device vendor's framework class CscFeature (not available off the device): feature values come from a plain table that a test or the start may fill.
package com.sec.android.app;

import com.samsung.android.feature.FeatureTable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CscFeature {
    /** Feature values by name, as text; an absent name reads as false / 0 / "" or the given default. */
    public static final Map<String, String> FEATURES = Collections.synchronizedMap(new HashMap<String, String>());

    private static final CscFeature sInstance = new CscFeature();

    private final FeatureTable table = new FeatureTable(FEATURES);

    public static CscFeature getInstance() {
        return sInstance;
    }

    public boolean getEnableStatus(String name) {
        return table.getBoolean(name);
    }

    public boolean getEnableStatus(String name, boolean defaultValue) {
        return table.getBoolean(name, defaultValue);
    }

    public int getInteger(String name) {
        return table.getInt(name);
    }

    public int getInteger(String name, int defaultValue) {
        return table.getInt(name, defaultValue);
    }

    public String getString(String name) {
        return table.getString(name);
    }

    public String getString(String name, String defaultValue) {
        return table.getString(name, defaultValue);
    }
}
