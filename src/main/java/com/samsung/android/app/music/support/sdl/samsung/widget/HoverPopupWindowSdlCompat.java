package com.samsung.android.app.music.support.sdl.samsung.widget;

import android.view.View;
import android.widget.HoverPopupWindow;

/**
 * The purpose of this class is to provide diverse simple popup APIs using existing frameworks.
 */
public class HoverPopupWindowSdlCompat {

    /**
     * Constants are passed unchanged to View#setHoverPopupType, so their values must match the
     * platform hover popup types.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TOOLTIP = 1;
    public static final int TYPE_WIDGET_DEFAULT = 2;
    public static final int TYPE_USER_CUSTOM = 3;

    /**
     * Values are passed unchanged to HoverPopupWindow#setPopupGravity; the first eight mirror
     * android.view.Gravity and the rest are extra platform bit patterns.
     */
    public static final class Gravity {
        /** No gravity */
        public static final int NO_GRAVITY = android.view.Gravity.NO_GRAVITY;

        /** Push object to the top of its container, not changing its size. */
        public static final int TOP = android.view.Gravity.TOP;

        /** Push object to the bottom of its container, not changing its size. */
        public static final int BOTTOM = android.view.Gravity.BOTTOM;

        /** Push object to the left of its container, not changing its size. */
        public static final int LEFT = android.view.Gravity.LEFT;

        /** Push object to the right of its container, not changing its size. */
        public static final int RIGHT = android.view.Gravity.RIGHT;

        /** Place object in the vertical center of its container, not changing its size. */
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;

        /** Place object in the horizontal center of its container, not changing its size. */
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;

        /** Place object in the center of its container in both the vertical and horizontal axis, not changing its size. */
        public static final int CENTER = android.view.Gravity.CENTER;

        /**
         * Masks combine as bit sets, for example TOP_ABOVE 0x3030 & VERTICAL_GRAVITY_MASK 0xF0F0
         * gives 0x3030, so it falls fully in the vertical bits.
         */
        public static final int VERTICAL_GRAVITY_MASK = 0x0000F0F0;

        public static final int TOP_ABOVE = 0x00003030;

        public static final int BOTTOM_UNDER = 0x00005050;

        /**
         * LEFT_OUTSIDE 0x0303 & HORIZONTAL_GRAVITY_MASK 0x0F0F gives 0x0303, so every horizontal
         * constant below stays inside this mask.
         */
        public static final int HORIZONTAL_GRAVITY_MASK = 0x00000F0F;

        public static final int LEFT_CENTER_AXIS = 0x00000103;

        public static final int RIGHT_CENTER_AXIS = 0x00000105;

        public static final int LEFT_OUTSIDE = 0x00000303;

        public static final int RIGHT_OUTSIDE = 0x00000505;

        public static final int CENTER_HORIZONTAL_ON_POINT = 0x00000201;

        public static final int CENTER_HORIZONTAL_ON_WINDOW = 0x00000101;
    }

    /**
     * Simplified callback that drops the HoverPopupWindow argument of the platform listener.
     */
    public interface HoverPopupListener {

        /**
         * Called when the content view of the hover popup is created.
         * @param contentView
         * @return true if the callback consumes the view, otherwise false.
         */
        boolean onSetContentView(View contentView);
    }

    /**
     *
     * Popup reserved space to display
     * <ul>
     * <li>{@link #TYPE_NONE}
     * <li>{@link #TYPE_TOOLTIP}
     * <li>{@link #TYPE_WIDGET_DEFAULT}
     * <li>{@link #TYPE_USER_CUSTOM}
     * </ul>
     *
     * @param anchor the view that attaches hover.
     * @param type {@link #TYPE_NONE},{@link #TYPE_TOOLTIP} or {@link #TYPE_WIDGET_DEFAULT}, {@link #TYPE_USER_CUSTOM}.
     */
    public static void setHoverPopupType(View anchor, int type) {
        // This is the only method that does not null-check the popup window; the type is set on
        // the anchor view itself.
        anchor.setHoverPopupType(type);
    }

    /**
     * it set the content of popup view.
     * @param anchor the view that attaches hover.
     * @param content content view
     */
    public static void setContent(View anchor, View content) {
        // The anchor may have no hover popup window, so every call on it is skipped when none
        // exists.
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            popup.setContent(content);
        }
    }

    /**
     * it set the content of popup view.
     * @param anchor the view that attaches hover.
     * @param content content text
     */
    public static void setContent(View anchor, CharSequence content) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            popup.setContent(content);
        }
    }

    /**
     * Show hover popup window.
     * @param anchor the view that attaches hover.
     */
    public static void show(View anchor) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            // The argument 1 is passed as is to the platform show call.
            popup.show(1);
        }
    }

    /**
     * dismiss hover popup.
     * @param anchor the view that attaches hover.
     */
    public static void dismiss(View anchor) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Indicates whether the hover popup is currently showing.
     * @param anchor the view that attaches hover.
     * @return true if it is shown.
     */
    public static boolean isShowing(View anchor) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            return popup.isShowing();
        }
        // With no popup window the popup counts as not showing.
        return false;
    }

    /**
     * it set the position of popup view.
     * @param anchor the view that attaches hover.
     * @param gravity {@link Gravity#CENTER}, {@link Gravity#BOTTOM} or {@link Gravity#TOP}
     */
    public static void setPopupGravity(View anchor, int gravity) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            popup.setPopupGravity(gravity);
        }
    }

    /**
     * Set the popup time in milliseconds before popup display
     * @param anchor the view that attaches hover.
     * @param detect delayed pop-up block on the hover events, time value of the stand-by time in milliseconds
     */
    public static void setHoverDetectTime(View anchor, int detect) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            popup.setHoverDetectTime(detect);
        }
    }

    /**
     * Set the pop-up listener that handles about popup creation.
     * @param anchor the view that attaches hover.
     * @param listener it will receive callback when creating popup window.
     */
    public static void setHoverPopupListener(View anchor, final HoverPopupListener listener) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            // Wraps the compat listener so callers need not depend on the platform listener type;
            // a null listener fails only when the callback fires.
            popup.setHoverPopupListener(new HoverPopupWindow.HoverPopupListener() {
                @Override
                public boolean onSetContentView(View view, HoverPopupWindow popupWindow) {
                    return listener.onSetContentView(view);
                }
            });
        }
    }

    /**
     *
     * it changes the offset of popup position.
     * @param anchor the view that attaches hover.
     * @param x the offset pixel to x axis
     * @param y the offset pixel to y axis
     */
    public static void setPopupOffset(View anchor, int x, int y) {
        final HoverPopupWindow popup = anchor.getHoverPopupWindow();
        if (popup != null) {
            popup.setPopupPosOffset(x, y);
        }
    }
}
