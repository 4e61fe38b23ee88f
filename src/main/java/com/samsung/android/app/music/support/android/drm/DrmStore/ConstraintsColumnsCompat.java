/*
 * Names two DRM constraint columns, the original license interval and the license category, as
 * string keys. Each is set in a static block that assigns the same literal on SEP and non-SEP
 * builds.
 */
package com.samsung.android.app.music.support.android.drm.DrmStore;

import com.samsung.android.app.music.support.SamsungSdk;

public class ConstraintsColumnsCompat {
    public static final String LICENSE_ORIGINAL_INTERVAL;
    public static final String LICENSE_CATEGORY;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            LICENSE_ORIGINAL_INTERVAL = "license_original_interval";
        } else {
            LICENSE_ORIGINAL_INTERVAL = "license_original_interval";
           }
        if (SamsungSdk.SUPPORT_SEP) {
            LICENSE_CATEGORY = "license_category";
        } else {
            LICENSE_CATEGORY = "license_category";
           }
    }
}
