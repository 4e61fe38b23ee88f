/*
 * Gives access to hidden window-manager features in two ways. It registers or unregisters a
 * component for system key events through the "window" service binder. It also supplies
 * version-gated flag values and helpers for WindowManager.LayoutParams. Each flag takes its bit
 * value only when Sdl.VERSION is new enough, or for two of the flags when the SDK level is at
 * least LOLLIPOP_MR1. Otherwise the flag is 0, so OR-ing it into a field changes nothing. The add
 * and clear helpers likewise leave the params untouched below Sdl.VERSION 2101.
 */
package com.samsung.android.app.music.support.sdl.android.view;

import android.content.ComponentName;
import android.os.Build;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;
import android.view.IWindowManager;
import android.view.WindowManager;

import com.samsung.android.app.music.support.sdl.Sdl;

public class WindowManagerSdlCompat {

    private static final String TAG = WindowManagerSdlCompat.class.getSimpleName();

    public static void requestSystemKeyEvent(ComponentName name, boolean register, int... keycodes) {
        // If the window service is not registered, asInterface returns null and the first loop
        // pass throws NullPointerException. An empty keycodes array sends nothing.
        IWindowManager wm = IWindowManager.Stub.asInterface(ServiceManager.getService("window"));
        for (int keyCode : keycodes) {
            // Each key code is sent on its own, so a RemoteException on one is logged and the
            // remaining codes are still tried.
            try {
                wm.requestSystemKeyEvent(keyCode, name, register);
            } catch (RemoteException e) {
                Log.e(TAG, "requestSystemKeyEvent() - RemoteException : " + e.toString());
            }
        }
    }

    /**
     * The layout parameters for window.
     */
    public static class LayoutParams {
        /**
         * The fallback for every flag. For example, Sdl.VERSION 2103 on SDK 19 gives
         * MULTIWINDOW_FLAG_DISABLE_FLOATING_WINDOW 128, while 2102 on SDK 19 gives 0.
         */
        private static final int UNDEFINED = 0;

        /**
         * @hide
         */
        public static final int SAMSUNG_FLAG_SOFT_INPUT_DELAYED_ADJUST_RESIZE = Sdl.VERSION >= 2201
                ? 512 : UNDEFINED;

        /**
         * Disables the floating window state
         *
         * @hide
         */
        public static final int MULTIWINDOW_FLAG_DISABLE_FLOATING_WINDOW = Sdl.VERSION >= 2103
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? 128 : UNDEFINED;

        /**
         * @hide
         */
        public static final int SAMSUNG_FLAG_SOFT_INPUT_ADJUST_RESIZE_FULLSCREEN = Sdl.VERSION >= 2101
                ? 1 : UNDEFINED;

        /**
         * @hide
         */
        public static final int SAMSUNG_FLAG_ENABLE_STATUSBAR_OPEN_BY_NOTIFICATION = Sdl.VERSION >= 2103
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? 2 : UNDEFINED;

        /**
         * Flag to specify that the window should be displayed without animation when it is
         * moved to a different location.
         *
         * @hide
         */
        public static final int PRIVATE_FLAG_NO_MOVE_ANIMATION = Sdl.VERSION >= 2101
                ? 64 : UNDEFINED;

        /**
         * Add multiwindow flags field
         *
         * @hide
         */
        public static void addMultiWindowFlags(WindowManager.LayoutParams layoutParams, int flags) {
            if (Sdl.VERSION >= 2101) {
                // OR keeps bits already set, so adding the same flag twice leaves the field as
                // after the first call.
                layoutParams.multiWindowFlags |= flags;
            }
        }

        /**
         * Add private flags field
         *
         * @hide
         */
        public static void addPrivateFlags(WindowManager.LayoutParams layoutParams, int flags) {
            if (Sdl.VERSION >= 2101) {
                // Same OR rule as the multi-window helper, applied to privateFlags, for example
                // PRIVATE_FLAG_NO_MOVE_ANIMATION.
                layoutParams.privateFlags |= flags;
            }
        }

        /**
         * Add Samsung flags field
         *
         * @hide
         */
        public static void addSamsungFlags(WindowManager.LayoutParams layoutParams, int flags) {
            if (Sdl.VERSION >= 2101) {
                // Same OR rule, applied to samsungFlags.
                layoutParams.samsungFlags |= flags;
            }
        }

        /**
         * Clear Samsung flags field
         *
         * @hide
         */
        public static void clearSamsungFlags(WindowManager.LayoutParams layoutParams, int flags) {
            if (Sdl.VERSION >= 2101) {
                // Clears only the given bits. A flag of 0, as an unsupported constant yields,
                // makes ~0 all ones, so the field is unchanged.
                layoutParams.samsungFlags &= ~flags;
            }
        }
    }
}
