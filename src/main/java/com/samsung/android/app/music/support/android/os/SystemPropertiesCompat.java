/*
 * Reads system properties and CSC region codes from SemSystemProperties on SEP and from
 * SystemPropertiesSdlCompat otherwise.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.os.SemSystemProperties;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.app.music.support.sdl.android.os.SystemPropertiesSdlCompat;

import java.lang.reflect.Method;

public class SystemPropertiesCompat {
    public static String get(String key) {
        if (SUPPORT_SEP) {
            // On SEP the key is not read and an empty string is returned.
            return "";
        } else {
            return SystemPropertiesSdlCompat.get(key);
        }
    }

    public static String get(String key, String def) {
        if (SUPPORT_SEP) {
            // On SEP the property is not read and the caller's default is returned as is.
            return def;
        } else {
            return SystemPropertiesSdlCompat.get(key, def);
        }
    }

    public static String getCountryCode() {
        if (SUPPORT_SEP) {
            return SemSystemProperties.getCountryCode();
        } else {
            return SystemPropertiesSdlCompat.get("ro.csc.country_code");
        }
    }

    public static String getCountryIsoCode() {
        if (SUPPORT_SEP) {
            return SemSystemProperties.getCountryIso();
        } else {
            return SystemPropertiesSdlCompat.get("ro.csc.countryiso_code");
        }
    }

    public static String getSalesCode() {
        if (SUPPORT_SEP) {
            return SemSystemProperties.getSalesCode();
        } else {
            return SystemPropertiesSdlCompat.get("ro.csc.sales_code");
        }
    }

    /**
     * Looked up reflectively on the first SEP call and cached for every later call.
     */
    private static Method sGetInt;
    public static int getInt(String key, int def) {
        if (SUPPORT_SEP) {
            if (sGetInt == null) {
                sGetInt = ReflectionUtils.getMethod("android.os.SemSystemProperties", "getInt", String.class, int.class);
            }

            // A null receiver is passed because SemSystemProperties.getInt is invoked as a static
            // method.
            Object ret = ReflectionUtils.invoke(sGetInt, null, key, def);

            // Any result that is not an Integer, including null, falls back to def. For example,
            // getInt("x", 7) returns 7 unless an Integer comes back.
            if (ret instanceof Integer) {
                return (Integer) ret;
            } else {
                return def;
            }
        } else {
            return SystemPropertiesSdlCompat.getInt(key, def);
        }
    }
}
