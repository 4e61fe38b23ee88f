/*
 * Reports whether a Configuration says the mobile keyboard is covered. On SDL 2201 or later it
 * reads the field directly. On older builds from Lollipop MR1 it looks up both fields by
 * reflection, caches them in static fields and compares their values. The first failure logs the
 * error and turns reflection off for the rest of the process, so later calls on those builds
 * return false at once.
 */
package com.samsung.android.app.music.support.sdl.android.content.res;

import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;

public class ConfigurationSdlCompat {
    private static Field sMobileKeyboardCoveredField;
    private static Field sMobileKeyboardCoveredYesField;
    private static boolean sNeedCheckMobileKeyboardCoveredField = true;

    public static boolean hasMobileKeyboard(Configuration configuration) {
        if (Build.VERSION.SDL_INT >= 2201) {
            return configuration.mobileKeyboardCovered == 1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && sNeedCheckMobileKeyboardCoveredField) {
            try {
                Class<?> c = configuration.getClass();
                if (sMobileKeyboardCoveredField == null) {
                    sMobileKeyboardCoveredField = c.getField("mobileKeyboardCovered");
                }
                if (sMobileKeyboardCoveredYesField == null) {
                    sMobileKeyboardCoveredYesField = c.getField("MOBILEKEYBOARD_COVERED_YES");
                }
                // The constant field is static, so getInt ignores its argument and reads the
                // class-wide value. That value is compared with this configuration's instance
                // value.
                if (sMobileKeyboardCoveredYesField.getInt(c) == sMobileKeyboardCoveredField.getInt(configuration)) {
                    return true;
                }
            } catch (Exception | Error e) {
                Log.e("Exception", "Unable to read mobile keyboard state", e);
                sNeedCheckMobileKeyboardCoveredField = false;
            }
        }
        return false;
    }
}
