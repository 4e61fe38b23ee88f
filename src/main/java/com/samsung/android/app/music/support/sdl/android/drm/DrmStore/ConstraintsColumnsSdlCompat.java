/*
 * Holds two column names for license constraint values and has no logic.
 */
package com.samsung.android.app.music.support.sdl.android.drm.DrmStore;

public class ConstraintsColumnsSdlCompat {
    public static final String LICENSE_CATEGORY = "license_category";
    public static final String LICENSE_ORIGINAL_INTERVAL = "license_original_interval";
}
