/*
 * Forwards a battery ADC on/off setting for a path to the SDL helper; on SEP builds the call does
 * nothing.
 */
package com.samsung.android.app.music.support.samsung.hardware;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.hardware.SecHardwareInterfaceSdlCompat;

public final class SecHardwareInterfaceCompat {
    public static void setBatteryADC(String path, boolean on) {
        if (!SamsungSdk.SUPPORT_SEP) {
            SecHardwareInterfaceSdlCompat.setBatteryADC(path, on);
        }
    }
}
