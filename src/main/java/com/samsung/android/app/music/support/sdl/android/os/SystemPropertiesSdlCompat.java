/*
 * Reads system properties as strings or ints and hands any default straight to SystemProperties.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.os.SystemProperties;

public class SystemPropertiesSdlCompat {
    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    /**
     * def comes back when the key is unset or its value does not parse as an int.
     */
    public static int getInt(String key, int def) {
        return SystemProperties.getInt(key, def);
    }
}
