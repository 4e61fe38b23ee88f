/*
 * Defines the key names and request-type codes for DRM info requests, assigned in a static block
 * that gives each field the same value whichever way SUPPORT_SEP goes.
 */
package com.samsung.android.app.music.support.android.drm;

import com.samsung.android.app.music.support.SamsungSdk;

public class DrmInfoRequestCompat {

    public static final String DRM_PATH;
    public static final String STATUS;
    public static final int TYPE_GET_DRMFILE_INFO;
    public static final int TYPE_GET_OPTION_MENU;
    static {

        if(SamsungSdk.SUPPORT_SEP){
            DRM_PATH = "drm_path";
        } else {
            DRM_PATH = "drm_path";
        }

        if(SamsungSdk.SUPPORT_SEP){
            // DRM_PATH and STATUS are string keys, while the two TYPE_ fields are plain integer
            // request codes, 14 and 16.
            TYPE_GET_DRMFILE_INFO = 14;
        } else {
            TYPE_GET_DRMFILE_INFO = 14;
        }
        if(SamsungSdk.SUPPORT_SEP){
            TYPE_GET_OPTION_MENU = 16;
        } else {
            TYPE_GET_OPTION_MENU = 16;
        }
        if(SamsungSdk.SUPPORT_SEP){
            STATUS = "status";
        } else {
            STATUS = "status";
        }
    }
}
