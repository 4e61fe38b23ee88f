/*
 * Forwards sleep and wake requests to the given PowerManager, and wakeUp always passes 0 as its
 * second argument.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.os.PowerManager;

public final class PowerManagerSdlCompat {

    public static void goToSleep(PowerManager pm, long time) {
        pm.goToSleep(time);
    }

    public static void wakeUp(PowerManager pm, long time) {
        pm.wakeUp(time, 0);
    }
}
