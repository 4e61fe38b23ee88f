package com.samsung.android.app.musiclibrary.ui.framework.hardware;

import com.samsung.android.app.music.support.samsung.hardware.SecHardwareInterfaceCompat;

/**
 * The class for controlling battery state.
 */
public class BatteryState {
    /**
     * Battery ADC Check
     *
     * @param on {@code true} if the BatteryADC is needed to check temperature, or {@code false}
     */
    public static void setTemperatureCheck(boolean on) {
        // Forwards the flag with the fixed caller name "music". True requests the battery ADC
        // temperature check and false turns it off.
        SecHardwareInterfaceCompat.setBatteryADC("music", on);
    }
}
