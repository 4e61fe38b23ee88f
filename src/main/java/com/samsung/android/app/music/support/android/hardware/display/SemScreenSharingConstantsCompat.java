/*
 * Holds screen-sharing support levels and content types, fixed at class load: literal values on
 * SEP builds, otherwise copied from ScreenSharingFieldSdlCompat.
 * DisplayManagerCompat.isWfdSupported compares the support level against SUPPORT_MIRRORING and
 * SUPPORT_ALL.
 */
package com.samsung.android.app.music.support.android.hardware.display;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.hardware.diplay.ScreenSharingFieldSdlCompat;

public class SemScreenSharingConstantsCompat {
    public static int NOT_SUPPORT;
    public static int SUPPORT_ALL;
    public static int SUPPORT_DLNA;
    public static int SUPPORT_MIRRORING;
    public static int TYPE_IMAGE;
    public static int TYPE_MUSIC;
    public static int TYPE_VIDEO;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            // On SEP builds SUPPORT_ALL is 0 and NOT_SUPPORT is -1, so a result of 0 means full
            // support, not none; MIRRORING (1) and DLNA (2) are the partial levels.
            NOT_SUPPORT = -1;
            SUPPORT_ALL = 0;
            SUPPORT_DLNA = 2;
            SUPPORT_MIRRORING = 1;
            // The TYPE_ values are a separate numbering (VIDEO 0, IMAGE 1, MUSIC 2) that overlaps
            // the support levels numerically, so the two sets are not interchangeable.
            TYPE_IMAGE = 1;
            TYPE_MUSIC = 2;
            TYPE_VIDEO = 0;
        } else {
            NOT_SUPPORT = ScreenSharingFieldSdlCompat.SCREEN_SHARING_NOT_SUPPORT;
            SUPPORT_ALL = ScreenSharingFieldSdlCompat.SCREEN_SHARING_SUPPORT_ALL;
            SUPPORT_DLNA = ScreenSharingFieldSdlCompat.SCREEN_SHARING_SUPPORT_DLNA;
            SUPPORT_MIRRORING = ScreenSharingFieldSdlCompat.SCREEN_SHARING_SUPPORT_MIRRORING;
            TYPE_IMAGE = ScreenSharingFieldSdlCompat.SCREEN_SHARING_TYPE_IMAGE;
            TYPE_MUSIC = ScreenSharingFieldSdlCompat.SCREEN_SHARING_TYPE_MUSIC;
            TYPE_VIDEO = ScreenSharingFieldSdlCompat.SCREEN_SHARING_TYPE_VIDEO;
        }
    }

}
