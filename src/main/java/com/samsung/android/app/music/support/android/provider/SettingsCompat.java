/*
 * Supplies settings key names for the System, Global and Secure tables, plus one per-user integer
 * read. Each nested class fills its public static fields once in its static initializer, picking
 * values by SUPPORT_SEP, so the keys are fixed from the first use of that class. The fields are
 * not final, so any later assignment elsewhere changes them for all callers. getIntForUser picks
 * between the platform call and the Sdl helper on each call.
 */
package com.samsung.android.app.music.support.android.provider;

import android.content.ContentResolver;
import android.provider.Settings;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.app.music.support.sdl.android.provider.SettingsSdlCompat;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class SettingsCompat {

    public static class System {
        public static String ULTRA_POWERSAVING_MODE;
        public static String EASY_MODE_MUSIC;
        public static String SELECT_NAME_1;
        public static String SELECT_NAME_2;
        public static String SELECT_ICON_1;
        public static String SELECT_ICON_2;
        public static String EASY_MODE_SWITCH;

        static {
            if (SUPPORT_SEP) {
                // Samsung
                ULTRA_POWERSAVING_MODE = "ultra_powersaving_mode";
                EASY_MODE_SWITCH = "easy_mode_switch";
                // On this branch these keys are read by reflection from named Settings$System
                // fields rather than written as literals, so their values come from the running
                // framework.
                EASY_MODE_MUSIC = (String) ReflectionUtils.getField("android.provider.Settings$System", "SEM_EASY_MODE_MUSIC", "");
                SELECT_NAME_1 = (String) ReflectionUtils.getField("android.provider.Settings$System", "SEM_SELECT_NAME_1", "");
                SELECT_NAME_2 = (String) ReflectionUtils.getField("android.provider.Settings$System", "SEM_SELECT_NAME_2", "");
                SELECT_ICON_1 = (String) ReflectionUtils.getField("android.provider.Settings$System", "SEM_SELECT_ICON_1", "");
                SELECT_ICON_2 = (String) ReflectionUtils.getField("android.provider.Settings$System", "SEM_SELECT_ICON_2", "");

            } else {
                ULTRA_POWERSAVING_MODE = "ultra_powersaving_mode";
                EASY_MODE_SWITCH = "easy_mode_switch";
                // Unlike the other keys in this branch, EASY_MODE_MUSIC is copied from
                // SettingsSdlCompat instead of being a literal.
                EASY_MODE_MUSIC = SettingsSdlCompat.System.EASY_MODE_MUSIC;
                SELECT_NAME_1 = "select_name_1";
                SELECT_NAME_2 = "select_name_2";
                SELECT_ICON_1 = "select_icon_1";
                SELECT_ICON_2 = "select_icon_2";
            }
        }

        /**
         * Passes all four arguments unchanged to semGetIntForUser or to the Sdl helper; name is
         * expected to be one of the keys above, and def is forwarded as the default.
         */
        public static int getIntForUser(ContentResolver cr, String name, int def, int userHandle) {
            if (SUPPORT_SEP) {
                // Samsung
                return Settings.System.semGetIntForUser(cr, name, def, userHandle);
            } else {
                return SettingsSdlCompat.System.getIntForUser(cr, name, def, userHandle);
            }
        }
    }

    public static class Global {
        public static String FONT_SIZE;
        public static String WIFI_DISPLAY_ON;

        static {
            // Both branches assign the same literals, so Global's keys do not depend on
            // SUPPORT_SEP.
            if (SUPPORT_SEP) {
                FONT_SIZE = "font_size";
                WIFI_DISPLAY_ON = "wifi_display_on";
            } else {
                FONT_SIZE = "font_size";
                WIFI_DISPLAY_ON = "wifi_display_on";
            }
        }
    }

    public static class Secure {
        public static String PERFORMANCE_MODE;

        static {
            if (SUPPORT_SEP) {
                // Samsung
                PERFORMANCE_MODE = (String) ReflectionUtils.getField("android.provider.Settings$Secure", "SEM_PERFORMANCE_MODE", "");
            } else {
                // PERFORMANCE_MODE is null off the SUPPORT_SEP branch, so callers must check it
                // before using it as a settings key.
                PERFORMANCE_MODE = null;
            }
        }
    }
}
