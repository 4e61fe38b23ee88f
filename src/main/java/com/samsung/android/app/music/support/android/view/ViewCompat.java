/*
 * Forwards a draw-during-window-animation request to ViewSdlCompat only when SUPPORT_SEP is false.
 */
package com.samsung.android.app.music.support.android.view;

import android.view.View;

import com.samsung.android.app.music.support.sdl.android.view.ViewSdlCompat;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class ViewCompat {

    public static void twSetDrawDuringWindowsAnimating(View view, boolean needsOverlay) {
        // When SUPPORT_SEP is true the call does nothing, so view and needsOverlay are ignored.
        if (!SUPPORT_SEP) {
            ViewSdlCompat.twsetDrawDuringWindowsAnimating(view, needsOverlay);
        }
    }
}
