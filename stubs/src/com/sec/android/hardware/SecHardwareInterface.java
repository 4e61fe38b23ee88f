// Stand-in for the device vendor's hardware class SecHardwareInterface (not available off the device): the battery ADC switch is kept in a plain table, by the value passed, that a test may read.
package com.sec.android.hardware;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SecHardwareInterface {
    /** Last switch state set per value. */
    public static final Map<String, Boolean> BATTERY_ADC = new ConcurrentHashMap<>();

    public static void setBatteryADC(String value, boolean enable) {
        if (value != null) {
            BATTERY_ADC.put(value, enable);
        }
    }
}
