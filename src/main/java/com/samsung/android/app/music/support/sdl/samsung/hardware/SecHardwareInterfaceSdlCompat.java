/*
 * Passes a battery ADC value and enable flag straight to SecHardwareInterface, with no version
 * check.
 */
package com.samsung.android.app.music.support.sdl.samsung.hardware;

import com.sec.android.hardware.SecHardwareInterface;

public class SecHardwareInterfaceSdlCompat {
    public static void setBatteryADC(String val, boolean enable) {
        SecHardwareInterface.setBatteryADC(val, enable);
    }
}
