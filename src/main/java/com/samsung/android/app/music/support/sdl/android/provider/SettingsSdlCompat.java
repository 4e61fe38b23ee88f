/*
 * Collects setting key names for the system and global settings tables, plus one per-user integer
 * read from the system table. Every key is a fixed string except EASY_MODE_MUSIC. That key is
 * fetched once, at class load, through ReflectionUtils.getField from the platform's
 * Settings$System class, with the literal "easy_mode_music" passed as the third argument. Callers
 * pass these keys, together with a ContentResolver and a user id, to a reader such as
 * getIntForUser below.
 */
package com.samsung.android.app.music.support.sdl.android.provider;

import android.content.ContentResolver;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;

/**
 * Setting provides access to system-level device and
 * preference
 */
public class SettingsSdlCompat {

    /**
     * System settings
     */
    public static class System {
        /**
         * @hide
         */
        public static final String EASY_MODE_MUSIC = (String) ReflectionUtils.getField("android.provider.Settings$System",
                "EASY_MODE_MUSIC", "easy_mode_music");

        /**
         * @hide Easy Mode Switch
         */
        public static final String EASY_MODE_SWITCH = "easy_mode_switch";

        /**
         * @hide
         */
        public static final String SELECT_NAME_1 = "select_name_1";

        /**
         * @hide
         */
        public static final String SELECT_ICON_1 = "select_icon_1";

        /**
         * @hide
         */
        public static final String SELECT_NAME_2 = "select_name_2";

        /**
         * @hide
         */
        public static final String SELECT_ICON_2 = "select_icon_2";

        /**
         * @hide
         */
        public static final String AIR_MOTION_TURN = "air_motion_turn";

        /**
         * @hide
         */
        public static final String AIR_MORION_TURN_NOW_PLAYING_ON_MUSIC = "air_motion_turn_now_playing_on_music";

        /**
         * @hide
         */
        public static final String AIR_MORION_TURN_BGM_ON_LOCK_SCREEN = "air_motion_turn_bgm_on_lock_screen";

        /**
         * Reads key from the system table as seen by userId rather than the calling user. As with
         * the public Settings getInt overloads, defaultValue comes back when the key is absent or
         * does not hold an integer.
         */
        public static int getIntForUser(ContentResolver cr, String key, int defaultValue, int userId) {
            return android.provider.Settings.System.getIntForUser(cr, key, defaultValue, userId);
        }

        /**
         * @hide
         */
        public static final String ULTRA_POWERSAVING_MODE = "ultra_powersaving_mode";
    }

    /**
     * Global settings.
     */
    public static class Global {
        /**
         * @hide WiFi Display power manager
         */
        public static final String WIFI_DISPLAY_ON = "wifi_display_on";

        /**
         * @hide font size
         */
        public static final String FONT_SIZE = "font_size";
    }
}
