/*
 * Holds request type codes and key names used for DRM info requests. Nothing here runs code.
 */
package com.samsung.android.app.music.support.sdl.android.drm;

public class DrmInfoRequestSdlCompat {
    public static final String DRM_PATH = "drm_path";
    public static final String STATUS = "status";
    public static final int TYPE_GET_DRMFILE_INFO = 14;
    public static final int TYPE_GET_OPTION_MENU = 16;
}
