/*
 * Static helpers that set up and control the hover popup attached to a View. Each call picks, from
 * SamsungSdk.SUPPORT_SEP, between the SEP API on the View and the SDL compat layer. SEP branches
 * get the popup with semGetHoverPopup(true), and most of them skip the action when that returns
 * null. Type and gravity constants are plain ints passed unchanged to whichever API is active.
 * isHoveringUI does not depend on the SEP switch and only queries a system feature.
 */
package com.samsung.android.app.music.support.samsung.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.android.content.pm.PackageManagerCompat;
import com.samsung.android.app.music.support.sdl.samsung.widget.HoverPopupWindowSdlCompat;
import com.samsung.android.widget.SemHoverPopupWindow;

public class HoverPopupWindowCompat {
    /**
     * These are assigned in a static block, not inline, so they are not compile-time constants.
     * Callers therefore read the values at run time instead of copying them into their own code.
     */
    public static final int TYPE_NONE;
    public static final int TYPE_TOOLTIP;
    public static final int TYPE_USER_CUSTOM;
    public static final int TYPE_WIDGET_DEFAULT;

    static {
        TYPE_NONE = 0;
        TYPE_TOOLTIP = 1;
        TYPE_USER_CUSTOM = 3;
        TYPE_WIDGET_DEFAULT = 2;
    }

    /**
     * On SEP, if no popup exists there is nothing to dismiss and the call does nothing.
     */
    public static void dismiss(View view) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.dismiss();
            }
        } else {
            HoverPopupWindowSdlCompat.dismiss(view);
        }
    }

    /**
     * Returns false for a null context or a null package manager. Otherwise the result is whether
     * the device declares FEATURE_HOVERING_UI.
     */
    public static boolean isHoveringUI(Context context) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                return packageManager.hasSystemFeature(PackageManagerCompat.FEATURE_HOVERING_UI);
            }
        }

        return false;
    }

    /**
     * On SEP, a missing popup counts as not showing.
     */
    public static boolean isShowing(View view) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            return window != null && window.isShowing();
        } else {
            return HoverPopupWindowSdlCompat.isShowing(view);
        }
    }

    /**
     * Sets a View as the popup content; the CharSequence overload further down sets text instead.
     */
    public static void setContent(View view, View hoverView) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.setContent(hoverView);
            }
        } else {
            HoverPopupWindowSdlCompat.setContent(view, hoverView);
        }
    }

    /**
     * The time value is passed through unchanged to either API; no units or range are enforced
     * here.
     */
    public static void setHoverDetectTime(View view, int time) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.setHoverDetectTime(time);
            }
        } else {
            HoverPopupWindowSdlCompat.setHoverDetectTime(view, time);
        }
    }

    /**
     * Both branches adapt the one-argument HoverPopupListener to the active API's listener type
     * and return its boolean unchanged. The SEP adapter ignores the extra SemHoverPopupWindow
     * argument.
     */
    public static void setHoverPopupListener(View view, HoverPopupListener listener) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            window.setOnSetContentViewListener(new SemHoverPopupWindow.OnSetContentViewListener() {
                @Override
                public boolean onSetContentView(View view, SemHoverPopupWindow hoverPopupWindow) {
                    // The anonymous class can capture listener because the parameter is
                    // effectively final.
                    return listener.onSetContentView(view);
                }
            });
        } else {
            HoverPopupWindowSdlCompat.setHoverPopupListener(view, new HoverPopupWindowSdlCompat.HoverPopupListener() {
                @Override
                public boolean onSetContentView(View view) {
                    return listener.onSetContentView(view);
                }
            });
        }
    }

    /**
     * The type is set on the View itself, not on the popup window, so the SEP branch needs no
     * popup lookup.
     */
    public static void setHoverPopupType(View view, int type) {
        if (SamsungSdk.SUPPORT_SEP) {
            view.semSetHoverPopupType(type);
        } else {
            HoverPopupWindowSdlCompat.setHoverPopupType(view, type);
        }
    }

    /**
     * Takes a Gravity value or an OR of values. For example, CENTER (17) equals CENTER_HORIZONTAL
     * (1) | CENTER_VERTICAL (16).
     */
    public static void setPopupGravity(View view, int gravity) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.setGravity(gravity);
            }
        } else {
            HoverPopupWindowSdlCompat.setPopupGravity(view, gravity);
        }
    }

    /**
     * The x and y offsets pass through unchanged; their sign and units are left to the underlying
     * API.
     */
    public static void setPopupOffset(View view, int x, int y) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.setOffset(x, y);
            }
        } else {
            HoverPopupWindowSdlCompat.setPopupOffset(view, x, y);
        }
    }

    public static void show(View view) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.show();
            }
        } else {
            HoverPopupWindowSdlCompat.show(view);
        }
    }

    /**
     * Text variant of setContent, with the same null-popup handling on SEP.
     */
    public static void setContent(View view, CharSequence text) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemHoverPopupWindow window = view.semGetHoverPopup(true);
            if (window != null) {
                window.setContent(text);
            }
        } else {
            HoverPopupWindowSdlCompat.setContent(view, text);
        }
    }


    /**
     * Horizontal values fit inside HORIZONTAL_GRAVITY_MASK (3855 = 0x0F0F), for example
     * LEFT_OUTSIDE 771 = 0x303. Vertical values fit inside VERTICAL_GRAVITY_MASK (61680 = 0xF0F0),
     * for example BOTTOM_UNDER 20560 = 0x5050. So CENTER 17 (0x11) & 0x0F0F gives
     * CENTER_HORIZONTAL 1.
     */
    public static final class Gravity {
        public static final int BOTTOM;
        public static final int BOTTOM_UNDER;
        public static final int CENTER;
        public static final int CENTER_HORIZONTAL;
        public static final int CENTER_HORIZONTAL_ON_POINT;
        public static final int CENTER_HORIZONTAL_ON_WINDOW;
        public static final int CENTER_VERTICAL;
        public static final int HORIZONTAL_GRAVITY_MASK;
        public static final int LEFT;
        public static final int LEFT_CENTER_AXIS;
        public static final int LEFT_OUTSIDE;
        public static final int NO_GRAVITY;
        public static final int RIGHT;
        public static final int RIGHT_CENTER_AXIS;
        public static final int RIGHT_OUTSIDE;
        public static final int TOP;
        public static final int TOP_ABOVE;
        public static final int VERTICAL_GRAVITY_MASK;

        static {
            BOTTOM = 80;
            BOTTOM_UNDER = 20560;
            CENTER = 17;
            CENTER_HORIZONTAL = 1;
            CENTER_HORIZONTAL_ON_POINT = 513;
            CENTER_HORIZONTAL_ON_WINDOW = 257;
            CENTER_VERTICAL = 16;
            HORIZONTAL_GRAVITY_MASK = 3855;
            LEFT = 3;
            LEFT_CENTER_AXIS = 259;
            LEFT_OUTSIDE = 771;
            NO_GRAVITY = 0;
            RIGHT = 5;
            RIGHT_CENTER_AXIS = 261;
            RIGHT_OUTSIDE = 1285;
            TOP = 48;
            TOP_ABOVE = 12336;
            VERTICAL_GRAVITY_MASK = 61680;
        }
    }

    /**
     * One-method callback whose boolean result is passed back unchanged through whichever platform
     * listener wraps it.
     */
    public interface HoverPopupListener {
        boolean onSetContentView(View view);
    }
}
