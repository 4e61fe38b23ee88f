/*
 * Build-dependent feature flags computed once when the class loads. They come from the SDK level,
 * the UX version string, a system property, the Samsung SDK version and audio hardware support.
 */
package com.samsung.android.app.musiclibrary.ui.feature;

import android.os.Build;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.android.media.AudioManagerCompat;
import com.samsung.android.app.music.support.android.os.BuildCompat;
import com.samsung.android.app.music.support.android.os.SystemPropertiesCompat;

public class DefaultFeatures {

    public static final boolean SUPPORT_FW_FLUID_SEEKBAR = true;

    /**
     * From M onward this compares the UX version with "2015A"; before M it checks whether
     * ro.build.scafe equals "americano".
     */
    public static final boolean UX_VERSION_2015A = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? "2015A".equals(BuildCompat.getUxVersion())
            : "americano".equals(SystemPropertiesCompat.get("ro.build.scafe"));

    public static final boolean UX_VERSION_2016B = "2016B".equals(BuildCompat.getUxVersion());

    public static final boolean UX_VERSION_N = "N".equals(BuildCompat.getUxVersion());

    public static final boolean SUPPORT_HIGH_RESOLUTION_AUDIO = AudioManagerCompat.isUhqSupported();

    public static final boolean SUPPORT_HUN_NOTIFICATION = SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2601;

    /**
     * Private mode applies below P, and natural sort from P on, so exactly one of these two flags
     * is true on any device.
     */
    public static final boolean SUPPORT_FW_PRIVATE_MODE = Build.VERSION.SDK_INT < Build.VERSION_CODES.P;

    public static final boolean SUPPORT_FW_NATURAL_SORT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

}
