/*
 * Lists DRM2 license category codes, identical on both SUPPORT_SEP branches. Apart from UNLIMITED
 * at 0, the values 1, 2, 4 and 8 are distinct powers of two, so each occupies its own bit; for
 * example, COUNT|INTERVAL is 5 and stays distinguishable.
 */
package com.samsung.android.app.music.support.android.drm.DrmStore;

import com.samsung.android.app.music.support.SamsungSdk;

public class LicenseCategoryCompat {
    public static final int DRM2_UNLIMITED;
    public static final int DRM2_COUNT;
    public static final int DRM2_DATETIME;
    public static final int DRM2_INTERVAL;
    public static final int DRM2_TIMED_COUNT;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            // UNLIMITED is 0, so it has no bit of its own and a bitwise AND test can never detect
            // it.
            DRM2_UNLIMITED = 0;
        } else {
            DRM2_UNLIMITED = 0;
           }

        if (SamsungSdk.SUPPORT_SEP) {
            DRM2_COUNT = 1;
        } else {
            DRM2_COUNT = 1;
           }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM2_DATETIME = 2;
        } else {
            DRM2_DATETIME = 2;
           }
        if (SamsungSdk.SUPPORT_SEP) {
            DRM2_INTERVAL = 4;
        } else {
            DRM2_INTERVAL = 4;
        }
        if(SamsungSdk.SUPPORT_SEP){
            DRM2_TIMED_COUNT = 8;
        } else {
            DRM2_TIMED_COUNT = 8;
           }
    }
}
