/*
 * Caches Build.VERSION.SDL_INT once in VERSION. If reading that field throws an Error, VERSION is
 * 0.
 */
package com.samsung.android.app.music.support.sdl;

import android.os.Build;

public class Sdl {
    public static final int VERSION = getSdlVersion();

    private static int getSdlVersion() {
        try {
            return Build.VERSION.SDL_INT;
        } catch (Error e) {
            return 0;
        }
    }
}
