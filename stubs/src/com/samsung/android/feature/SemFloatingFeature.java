// Stand-in for the device vendor's framework class SemFloatingFeature (not available off the device): feature values from a plain table that a test or the start may fill.
package com.samsung.android.feature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SemFloatingFeature extends FeatureTable {
    /** Feature name to value ("true"/"false" for flags, decimal text for numbers). */
    public static final Map<String, String> FEATURES = Collections.synchronizedMap(new HashMap<String, String>());

    private static final SemFloatingFeature INSTANCE = new SemFloatingFeature();

    private SemFloatingFeature() {
        super(FEATURES);
    }

    public static SemFloatingFeature getInstance() {
        return INSTANCE;
    }
}
