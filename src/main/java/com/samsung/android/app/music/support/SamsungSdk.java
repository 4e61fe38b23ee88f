/*
 * Derives which Samsung platform layer is available from the Android API level, and packs that
 * layer and its own version into one comparable int.
 */
package com.samsung.android.app.music.support;

import android.os.Build;

import com.samsung.android.app.music.support.sdl.Sdl;

public class SamsungSdk {
    /**
     * API level 23 (M) or lower selects SDL, and anything newer selects SEP, so exactly one of the
     * two flags is true.
     */
    public static final boolean SUPPORT_SDL = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M);
    public static final boolean SUPPORT_SEP = (!SUPPORT_SDL);
    /**
     * Layer base plus minor version: SEP with SEM_INT 2403 gives 200000 + 2403 = 202403, which
     * equals SEP_2403; every SEP value exceeds every SDL value.
     */
    public static final int VERSION = (SUPPORT_SDL ? VERSION_CODES.SDL + Sdl.VERSION : VERSION_CODES.SEP + Build.VERSION.SEM_INT);

    public static class VERSION_CODES {
        private static final int SDL = 100000;
        public static final int SDL_2103 = 102103;
        public static final int SDL_2301 = 102301;
        public static final int SDL_2302 = 102302;
        private static final int SEP = 200000;
        public static final int SEP_2401 = 202401;
        public static final int SEP_2402 = 202402;
        public static final int SEP_2403 = 202403;
        public static final int SEP_2501 = 202501;
        public static final int SEP_2502 = 202502;
        public static final int SEP_2601 = 202601;
        public static final int SEP_2701 = 202701;
    }
}
