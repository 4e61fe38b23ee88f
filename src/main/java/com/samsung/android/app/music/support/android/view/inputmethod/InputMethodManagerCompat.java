/*
 * Minimizes the soft input window for a window token, choosing the backend from the
 * SamsungSdk.SUPPORT_SEP flag.
 */
package com.samsung.android.app.music.support.android.view.inputmethod;

import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.view.inputmethod.InputMethodManagerSdlCompat;

public class InputMethodManagerCompat {

    /**
     * The flags pass unchanged to either backend, and the boolean comes straight from whichever
     * one is called.
     */
    public static boolean minimizeSoftInput(InputMethodManager inputMethodManager, IBinder binder, int flags) {
        if (SamsungSdk.SUPPORT_SEP) {
            return inputMethodManager.semMinimizeSoftInput(binder, flags);
        } else {
            return InputMethodManagerSdlCompat.minimizeSoftInput(inputMethodManager, binder, flags);
        }
    }
}
