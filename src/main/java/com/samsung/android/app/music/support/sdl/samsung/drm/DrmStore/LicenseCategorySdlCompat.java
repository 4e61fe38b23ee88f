/*
 * Holds integer codes for DRM2 license categories. Apart from unlimited (0), each value is a
 * distinct power of two.
 */
package com.samsung.android.app.music.support.sdl.samsung.drm.DrmStore;

public class LicenseCategorySdlCompat {
    public static final int DRM2_UNLIMITED = 0;
    public static final int DRM2_COUNT = 1;

    public static final int DRM2_DATETIME = 2;
    public static final int DRM2_INTERVAL = 4;
    public static final int DRM2_TIMED_COUNT = 8;
}
