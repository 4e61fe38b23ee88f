/*
 * Sets the context's starting-window content view from a resource id when SDL is at least 2103 or
 * the SDK is Lollipop MR1 or newer; otherwise it does nothing.
 */
package com.samsung.android.app.music.support.sdl.android.content;

import android.content.Context;
import android.os.Build;

import com.samsung.android.app.music.support.sdl.Sdl;

public class ContextSdlCompat {
    public static void setStartingWindowContentView(Context context, int resid) {
        if (Sdl.VERSION >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            context.setStartingWindowContentView(resid);
        }
    }
}
