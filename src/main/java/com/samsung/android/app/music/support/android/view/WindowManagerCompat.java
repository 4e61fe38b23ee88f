/*
 * Wraps window-manager extensions: requesting system key events, setting a starting-window content
 * view, and adding or clearing extension flags on WindowManager.LayoutParams. When SUPPORT_SEP is
 * true each method uses SemWindowManager or the LayoutParams methods directly; otherwise it goes
 * through the Sdl compat helpers. The LayoutParams flag constants are fixed when the class loads,
 * and on the SUPPORT_SEP path most of them are 0, so OR-ing them into a flag set changes nothing
 * there.
 */
package com.samsung.android.app.music.support.android.view;

import android.content.ComponentName;
import android.content.Context;
import android.view.WindowManager;

import com.samsung.android.app.music.support.sdl.android.content.ContextSdlCompat;
import com.samsung.android.app.music.support.sdl.android.view.WindowManagerSdlCompat;
import com.samsung.android.view.SemWindowManager;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class WindowManagerCompat {
    public static void requestSystemKeyEvent(ComponentName componentName, boolean request, int... keycodes) {
        if (SUPPORT_SEP) {
            // Samsung
            for (int keycode : keycodes) {
                SemWindowManager.getInstance().requestSystemKeyEvent(keycode, componentName, request);
            }
        } else {
            WindowManagerSdlCompat.requestSystemKeyEvent(componentName, request, keycodes);
        }
    }

    /**
     * context is only used off the SUPPORT_SEP path and componentName only on it, so callers
     * should pass both.
     */
    public static void setStartingWindowContentView(Context context, ComponentName componentName, int layoutResId) {
        if (SUPPORT_SEP) {
            // Samsung
            SemWindowManager.getInstance().setStartingWindowContentView(componentName, layoutResId);
        } else {
            ContextSdlCompat.setStartingWindowContentView(context, layoutResId);
        }
    }

    public static class LayoutParams {
        private static final int UNDEFINED = 0;

        /**
         * On the SUPPORT_SEP branch every flag here is 0 except the adjust-resize-fullscreen one,
         * which is 1. For example, adding the status-bar flag there passes 0 to
         * semAddExtensionFlags and leaves lp unchanged.
         */
        public static final int SAMSUNG_FLAG_ENABLE_STATUSBAR_OPEN_BY_NOTIFICATION = SUPPORT_SEP ? UNDEFINED : WindowManagerSdlCompat.LayoutParams.SAMSUNG_FLAG_ENABLE_STATUSBAR_OPEN_BY_NOTIFICATION;
        public static final int MULTIWINDOW_FLAG_DISABLE_FLOATING_WINDOW = SUPPORT_SEP ? UNDEFINED : WindowManagerSdlCompat.LayoutParams.MULTIWINDOW_FLAG_DISABLE_FLOATING_WINDOW;
        public static final int PRIVATE_FLAG_NO_MOVE_ANIMATION = SUPPORT_SEP ? UNDEFINED : WindowManagerSdlCompat.LayoutParams.PRIVATE_FLAG_NO_MOVE_ANIMATION;
        public static final int SAMSUNG_FLAG_SOFT_INPUT_ADJUST_RESIZE_FULLSCREEN = SUPPORT_SEP ? 1 : WindowManagerSdlCompat.LayoutParams.SAMSUNG_FLAG_SOFT_INPUT_ADJUST_RESIZE_FULLSCREEN;
        public static final int SAMSUNG_FLAG_SOFT_INPUT_DELAYED_ADJUST_RESIZE = SUPPORT_SEP ? UNDEFINED : WindowManagerSdlCompat.LayoutParams.SAMSUNG_FLAG_SOFT_INPUT_DELAYED_ADJUST_RESIZE;

        public static void addExtensionFlags(WindowManager.LayoutParams lp, int flags) {
            if (SUPPORT_SEP) {
                // Samsung
                lp.semAddExtensionFlags(flags);
            } else {
                WindowManagerSdlCompat.LayoutParams.addSamsungFlags(lp, flags);
            }
        }

        /**
         * Does nothing when SUPPORT_SEP is true, which matches
         * MULTIWINDOW_FLAG_DISABLE_FLOATING_WINDOW being 0 on that path.
         */
        public static void addMultiWindowFlags(WindowManager.LayoutParams lp, int flags) {
            if (SUPPORT_SEP) {
                // Samsung
            } else {
                WindowManagerSdlCompat.LayoutParams.addMultiWindowFlags(lp, flags);
            }
        }

        /**
         * Also does nothing when SUPPORT_SEP is true, matching PRIVATE_FLAG_NO_MOVE_ANIMATION
         * being 0 there.
         */
        public static void addPrivateFlags(WindowManager.LayoutParams lp, int flags) {
            if (SUPPORT_SEP) {
                // Samsung
            } else {
                WindowManagerSdlCompat.LayoutParams.addPrivateFlags(lp, flags);
            }
        }

        /**
         * Undoes addExtensionFlags by taking the same branch: the platform clear call when
         * SUPPORT_SEP is true, or the Sdl helper's clear call otherwise.
         */
        public static void clearExtensionFlags(WindowManager.LayoutParams lp, int flags) {
            if (SUPPORT_SEP) {
                // Samsung
                lp.semClearExtensionFlags(flags);
            } else {
                WindowManagerSdlCompat.LayoutParams.clearSamsungFlags(lp, flags);
            }
        }
    }
}
