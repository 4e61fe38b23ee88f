/*
 * Calls the view's draw-during-window-animation setter only on new enough versions.
 */
package com.samsung.android.app.music.support.sdl.android.view;

import android.os.Build;
import android.view.View;

public class ViewSdlCompat {

    public static void twsetDrawDuringWindowsAnimating(View view, boolean enable) {
        // Returns only when both checks fail. For example, SDL_INT 2102 on SDK 19 skips the call,
        // while SDL_INT 2103 on any SDK goes through.
        if (Build.VERSION.SDL_INT < 2103 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }

        view.twSetDrawDuringWindowsAnimating(enable);
    }
}
