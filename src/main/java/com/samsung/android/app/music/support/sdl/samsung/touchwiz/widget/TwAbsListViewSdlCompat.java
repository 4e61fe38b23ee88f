/*
 * Calls two TouchWiz list-view features only when Build.VERSION.SDL_INT reports a level new enough
 * to have them, and otherwise does nothing.
 */
package com.samsung.android.app.music.support.sdl.samsung.touchwiz.widget;

import android.os.Build;

import com.sec.android.touchwiz.widget.TwAbsListView;

@Deprecated
public class TwAbsListViewSdlCompat {
    @SuppressWarnings("deprecation")
    @Deprecated
    public static void semEnableGoToTop(TwAbsListView absListView, boolean enable) {
        // Go-to-top needs level 2302, while fluid scroll below needs only 2301.
        if (Build.VERSION.SDL_INT >= 2302) {
            absListView.semEnableGoToTop(enable);
        }
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    public static void twSetFluidScrollEnabled(TwAbsListView absListView, boolean enable) {
        if (Build.VERSION.SDL_INT >= 2301) {
            absListView.twSetFluidScrollEnabled(enable);
        }
    }
}
