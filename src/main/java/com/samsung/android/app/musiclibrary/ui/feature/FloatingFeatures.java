package com.samsung.android.app.musiclibrary.ui.feature;

import com.samsung.android.app.music.support.samsung.feature.FloatingFeatureCompat;

/**
 * Features the device declares in its floating feature table.
 */
public interface FloatingFeatures {
    /**
     * Whether the device has the voice assistant.
     */
    boolean SUPPORT_BIXBY = FloatingFeatureCompat.getEnableStatus("SEC_FLOATING_FEATURE_COMMON_SUPPORT_BIXBY");
}
