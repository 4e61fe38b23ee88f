/*
 * Gathers three system-feature names and a package-match flag for PackageManager queries, assigned
 * in one static block. Each SUPPORT_SEP branch pair assigns the same value, so callers see
 * identical results on either kind of build.
 */
package com.samsung.android.app.music.support.android.content.pm;

import com.samsung.android.app.music.support.SamsungSdk;

public class PackageManagerCompat {
    public static final int MATCH_UNINSTALLED_PACKAGES;
    public static final String FEATURE_FOLDER_TYPE;
    public static final String FEATURE_HOVERING_UI;
    public static final String FEATURE_COVER_SVIEW;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            FEATURE_FOLDER_TYPE = "com.sec.feature.folder_type";
        } else {
            FEATURE_FOLDER_TYPE = "com.sec.feature.folder_type";
        }
        if (SamsungSdk.SUPPORT_SEP) {
            FEATURE_HOVERING_UI = "com.sec.feature.hovering_ui";
        } else {
            FEATURE_HOVERING_UI = "com.sec.feature.hovering_ui";
        }

        if (SamsungSdk.SUPPORT_SEP) {
            FEATURE_COVER_SVIEW = "com.sec.feature.cover.sview";
        } else {
            FEATURE_COVER_SVIEW = "com.sec.feature.cover.sview";
        }
        if (SamsungSdk.SUPPORT_SEP) {
            // 8192 is 0x2000, a single bit, so it can be OR-ed with other match flags without
            // overlapping them.
            MATCH_UNINSTALLED_PACKAGES = 8192;
        } else {
            MATCH_UNINSTALLED_PACKAGES = 8192;
        }
    }
}
