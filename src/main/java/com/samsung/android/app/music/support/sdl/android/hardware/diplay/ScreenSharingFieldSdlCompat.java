/*
 * Assigns screen-sharing codes in a static block at class load. The values are -1 for not
 * supported, 0 for all, 1 for mirroring and 2 for DLNA; 6 for resumed and 7 for paused; and 0, 1
 * and 2 for video, image and music. The support codes match what DisplayManagerSdlCompat's
 * screen-sharing check can return, such as -1 from its fallback strategy.
 */
package com.samsung.android.app.music.support.sdl.android.hardware.diplay;

import android.os.Build;

public class ScreenSharingFieldSdlCompat {
    public static int SCREEN_SHARING_NOT_SUPPORT;
    public static int SCREEN_SHARING_STATE_PAUSED;
    public static int SCREEN_SHARING_STATE_RESUMED;
    public static int SCREEN_SHARING_SUPPORT_ALL;
    public static int SCREEN_SHARING_SUPPORT_DLNA;
    public static int SCREEN_SHARING_SUPPORT_MIRRORING;
    public static int SCREEN_SHARING_TYPE_IMAGE;
    public static int SCREEN_SHARING_TYPE_MUSIC;
    public static int SCREEN_SHARING_TYPE_VIDEO;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SCREEN_SHARING_NOT_SUPPORT = -1;
            SCREEN_SHARING_SUPPORT_ALL = 0;
            SCREEN_SHARING_SUPPORT_MIRRORING = 1;
            SCREEN_SHARING_SUPPORT_DLNA = 2;
            SCREEN_SHARING_STATE_RESUMED = 6;
            SCREEN_SHARING_STATE_PAUSED = 7;
            SCREEN_SHARING_TYPE_VIDEO = 0;
            SCREEN_SHARING_TYPE_IMAGE = 1;
            SCREEN_SHARING_TYPE_MUSIC = 2;
        } else {
            SCREEN_SHARING_NOT_SUPPORT = -1;
            SCREEN_SHARING_STATE_PAUSED = 7;
            SCREEN_SHARING_STATE_RESUMED = 6;
            SCREEN_SHARING_SUPPORT_ALL = 0;
            SCREEN_SHARING_SUPPORT_DLNA = 2;
            SCREEN_SHARING_SUPPORT_MIRRORING = 1;
            SCREEN_SHARING_TYPE_IMAGE = 1;
            SCREEN_SHARING_TYPE_MUSIC = 2;
            SCREEN_SHARING_TYPE_VIDEO = 0;
        }
    }
}
