/*
 * Collects device feature flags into one interface by extending several flag interfaces, and adds
 * three constants computed once when the interface is first initialized: fine-volume support from
 * AudioManagerCompat, skip-silence support from the SamsungSdk version, and a prefix check on the
 * product name.
 */
package com.samsung.android.app.musiclibrary.core.utils.features;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.android.media.AudioManagerCompat;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.FloatingFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.SystemPropertyFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.USAFeatures;

/**
 * PRODUCT_NAME is not declared here, so it comes from one of the extended interfaces.
 */
public interface CoreAppFeatures
        extends FloatingFeatures, CscFeatures, SystemPropertyFeatures, USAFeatures, CoreStaticFeatures {
    /**
     * Whether fine volume is supported.
     */
    boolean SUPPORT_FW_FINE_VOLUME = AudioManagerCompat.isFineVolumeSupported();
    /**
     * Whether skip silence is supported from Framework.
     */
    boolean SUPPORT_FW_SKIP_SILENCE = SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2501;
    /**
     * Whether current device is mass production model.
     */
    boolean IS_MASS_MODEL = PRODUCT_NAME.startsWith("j1") || PRODUCT_NAME.startsWith("coreprime");
}
