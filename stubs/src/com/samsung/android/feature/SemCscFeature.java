// Stand-in for the device vendor's framework class SemCscFeature (not available off the device): feature values from a plain table that a test or the start may fill.
package com.samsung.android.feature;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SemCscFeature extends FeatureTable {
    /** Feature name to value ("true"/"false" for flags, decimal text for numbers). */
    public static final Map<String, String> FEATURES = Collections.synchronizedMap(new HashMap<String, String>());

    private static final SemCscFeature INSTANCE = new SemCscFeature();

    private SemCscFeature() {
        super(FEATURES);
    }

    public static SemCscFeature getInstance() {
        return INSTANCE;
    }
}
