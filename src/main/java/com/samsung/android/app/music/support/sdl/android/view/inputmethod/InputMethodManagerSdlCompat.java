/*
 * Forwards a minimize-soft-input request, with its window token and flags, to the given
 * InputMethodManager and returns its boolean result.
 */
package com.samsung.android.app.music.support.sdl.android.view.inputmethod;

import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class InputMethodManagerSdlCompat {
    public static boolean minimizeSoftInput(InputMethodManager imm, IBinder token, int flags) {
        return imm.minimizeSoftInput(token, flags);
    }
}
