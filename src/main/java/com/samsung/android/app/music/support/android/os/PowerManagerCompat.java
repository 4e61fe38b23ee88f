/*
 * Wakes the device or puts it to sleep at a given time through SEP PowerManager methods or
 * PowerManagerSdlCompat.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.os.PowerManager;

import com.samsung.android.app.music.support.sdl.android.os.PowerManagerSdlCompat;

public class PowerManagerCompat {

    public static void wakeUp(PowerManager pm, long time) {
        if (SUPPORT_SEP) {
            // The time argument is passed through unchanged on both branches.
            pm.semWakeUp(time, 0);
        } else {
            PowerManagerSdlCompat.wakeUp(pm, time);
        }
    }

    public static void goToSleep(PowerManager pm, long time) {
        if (SUPPORT_SEP) {
            pm.semGoToSleep(time);
        } else {
            PowerManagerSdlCompat.goToSleep(pm, time);
        }
    }
}
