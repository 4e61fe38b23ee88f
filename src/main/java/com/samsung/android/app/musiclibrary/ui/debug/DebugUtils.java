/*
 * Debug helpers: a byte-level bit swap for strings, a reflective lookup of which public field of
 * an object holds a given int, and a check for a Robolectric build fingerprint.
 */
package com.samsung.android.app.musiclibrary.ui.debug;

import android.os.Build;

import java.lang.reflect.Field;

public class DebugUtils {

    public static String encodeStringResource(String resource) {
        if (resource == null)
            return null;

        byte[] bytes = resource.getBytes();

        // Bits 0 and 1 are swapped, and bits 3 and 4, each based on the original byte, so applying
        // the swap twice restores every byte; for example 0x01 becomes 0x02 and 0x08 becomes 0x10.
        for (int i = 0; i < resource.getBytes().length; i++) {
            byte original = bytes[i];
            // swap bit 0 and bit 1
            int encoded = (original & 0x02) != 0 ? original | 0x01 : original & 0xFE;
            encoded = (original & 0x01) != 0 ? encoded | 0x02 : encoded & 0xFD;
            // swap bit 3 and bit 4
            encoded = (original & 0x10) != 0 ? encoded | 0x08 : encoded & 0xF7;
            bytes[i] = (byte) ((original & 0x08) != 0 ? encoded | 0x10 : encoded & 0xEF);
        }

        return new String(bytes);
    }

    public static String getFieldsStringValueNameForDebugging(Object object, int value) {
        String field = null;
        if (object == null) {
            return null;
        }
        Field[] fields = object.getClass().getFields();
        try {

            for (Field f : fields) {
                // Every public field, including inherited and static ones, is read as an int. When
                // several fields match, the last one in getFields order wins. A non-numeric field
                // throws IllegalArgumentException, which ends the scan and returns whatever
                // matched before it.
                if (f.getInt(object) == value) {
                    field = f.getName();
                }
            }
        } catch (IllegalArgumentException | IllegalAccessException e) {
            iLog.d("Debug", "get debug field : " + e.getMessage());
        }
        return field;
    }

    public static boolean isRoboUnitTest() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

}
