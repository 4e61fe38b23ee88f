/*
 * Enumerates PlayReady license states as the consecutive integers 0 through 10, each set
 * identically on both SUPPORT_SEP branches in one static block. Unlike LicenseCategoryCompat's bit
 * values, these are plain ordinals: a combined state such as COUNT_FROM_UNTIL has its own code, 8,
 * rather than the sum of COUNT, FROM and UNTIL. That sum, 2+3+4=9, is EXPIRATION_AFTER_FIRSTUSE,
 * so states must be compared with equality, not masks.
 */
package com.samsung.android.app.music.support.android.drm.DrmStore;

import com.samsung.android.app.music.support.SamsungSdk;

public class PlayReadyLicenseCategoryCompat {
    public static final int DRM_LICENSE_STATE_NORIGHT;
    public static final int DRM_LICENSE_STATE_UNLIM;
    public static final int DRM_LICENSE_STATE_COUNT;
    public static final int DRM_LICENSE_STATE_FROM;
    public static final int DRM_LICENSE_STATE_UNTIL;
    public static final int DRM_LICENSE_STATE_FROM_UNTIL;
    public static final int DRM_LICENSE_STATE_COUNT_FROM;
    public static final int DRM_LICENSE_STATE_COUNT_UNTIL;
    public static final int DRM_LICENSE_STATE_COUNT_FROM_UNTIL;
    public static final int DRM_LICENSE_STATE_EXPIRATION_AFTER_FIRSTUSE;
    public static final int DRM_LICENSE_STATE_FORCE_SYNC;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            // NORIGHT is 0, so a zero-initialised state field reads as no right.
            DRM_LICENSE_STATE_NORIGHT = 0;
        } else {
            DRM_LICENSE_STATE_NORIGHT = 0;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_UNLIM = 1;
        } else {
            DRM_LICENSE_STATE_UNLIM = 1;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_COUNT = 2;
        } else {
            DRM_LICENSE_STATE_COUNT = 2;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_FROM = 3;
        } else {
            DRM_LICENSE_STATE_FROM = 3;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_UNTIL = 4;
        } else {
            DRM_LICENSE_STATE_UNTIL = 4;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            // FROM_UNTIL is 5, not FROM|UNTIL: 3|4 = 7, which is COUNT_UNTIL.
            DRM_LICENSE_STATE_FROM_UNTIL = 5;
        } else {
            DRM_LICENSE_STATE_FROM_UNTIL = 5;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_COUNT_FROM = 6;
        } else {
            DRM_LICENSE_STATE_COUNT_FROM = 6;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_COUNT_UNTIL = 7;
        } else {
            DRM_LICENSE_STATE_COUNT_UNTIL = 7;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_COUNT_FROM_UNTIL = 8;
        } else {
            DRM_LICENSE_STATE_COUNT_FROM_UNTIL = 8;
        }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM_LICENSE_STATE_EXPIRATION_AFTER_FIRSTUSE = 9;
        } else {
            DRM_LICENSE_STATE_EXPIRATION_AFTER_FIRSTUSE = 9;
        }
        if(SamsungSdk.SUPPORT_SEP){
            // FORCE_SYNC, 10, is the highest value, so every defined state lies in the range 0 to
            // 10.
            DRM_LICENSE_STATE_FORCE_SYNC = 10;
        } else {
            DRM_LICENSE_STATE_FORCE_SYNC = 10;
           }
    }
}
