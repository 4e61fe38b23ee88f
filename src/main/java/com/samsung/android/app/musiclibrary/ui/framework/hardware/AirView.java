/*
 * Configures hover popups on views and seek bars through the hover popup compatibility layer. The
 * setView overloads without a listener mark a view as a tooltip, optionally with a position taken
 * from the Gravity constants. The listener overloads switch the view to the user-custom type and
 * ask a caller-supplied listener for content each time a hover happens. For seek bars, one
 * SeekHoverListener instance gets two kinds of events: raw hover events, which record the
 * pointer's screen x, and seek-bar hover callbacks, which fetch a content view and place it at the
 * position the listener reports.
 */
package com.samsung.android.app.musiclibrary.ui.framework.hardware;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.samsung.android.app.music.support.android.widget.SeekBarCompat;
import com.samsung.android.app.music.support.samsung.widget.HoverPopupWindowCompat;

public class AirView {

    /**
     * The tooltip type is used by the overloads without a listener, and the user-custom type by
     * the overloads that supply popup content.
     */
    private static final int tooltipType = HoverPopupWindowCompat.TYPE_TOOLTIP;
    private static final int userCustomType = HoverPopupWindowCompat.TYPE_USER_CUSTOM;

    /**
     * Only a popup that is already showing is refreshed: dismissing it and showing it again
     * rebuilds it from the view's current content. A null view or a hidden popup is left alone.
     */
    public static void invalidateAirView(View view) {
        if (view != null && HoverPopupWindowCompat.isShowing(view)) {
            HoverPopupWindowCompat.dismiss(view);
            HoverPopupWindowCompat.show(view);
        }
    }

    public static void setView(View view) {
        if (view != null) {
            HoverPopupWindowCompat.setHoverPopupType(view, tooltipType);
        }
    }

    /**
     * gravity is expected to be one of the Gravity constants below, which carry the compatibility
     * layer's values unchanged.
     */
    public static void setView(View view, int gravity) {
        if (view != null) {
            HoverPopupWindowCompat.setHoverPopupType(view, tooltipType);
            HoverPopupWindowCompat.setPopupGravity(view, gravity);
        }
    }

    public static void setView(final View view, final OnAirViewPopupListener listener) {
        if (view != null) {
            HoverPopupWindowCompat.setHoverPopupType(view, userCustomType);
            // Custom popups get a hover detect time of 400 here, while the tooltip overloads leave
            // it unset.
            HoverPopupWindowCompat.setHoverDetectTime(view, 400);
            HoverPopupWindowCompat.setHoverPopupListener(view, new HoverPopupWindowCompat.HoverPopupListener() {
                @Override
                public boolean onSetContentView(View hoveredView) {
                    // Content is built on each hover. A null listener or a null view returns false
                    // and sets no content. A returned view is attached to the registered view, not
                    // to hoveredView.
                    View contentView = listener != null ? listener.getAirView(hoveredView) : null;
                    if (contentView != null) {
                        HoverPopupWindowCompat.setContent(view, contentView);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public static void setView(SeekBar seekBar, OnAirSeekBarPopupListener listener) {
        if (seekBar != null) {
            HoverPopupWindowCompat.setHoverPopupType(seekBar, userCustomType);

            // The same instance is registered twice: as the seek-bar hover listener, which builds
            // the popup, and as the plain hover listener, which passes the pointer's x position to
            // the listener.
            SeekHoverListener seekHoverListener = new SeekHoverListener(listener);
            SeekBarCompat.setOnSeekBarHoverListener(seekBar, seekHoverListener);
            seekBar.setOnHoverListener(seekHoverListener);
        }
    }

    public interface OnAirViewPopupListener {
        View getAirView(View view);
    }

    public interface OnAirSeekBarPopupListener {
        View getStartTrackingHoverView(SeekBar seekBar, int x);

        View getHoverChangedView(SeekBar seekBar, int x, boolean inRange);

        View getStopTrackingHoverView(SeekBar seekBar);

        void setHoverPositionX(int x);

        int getPositionX();

        int getPositionY();
    }

    private static class SeekHoverListener implements SeekBarCompat.OnSeekBarHoverListener, View.OnHoverListener {

        private final OnAirSeekBarPopupListener listener;

        public SeekHoverListener(OnAirSeekBarPopupListener listener) {
            this.listener = listener;
        }

        /**
         * Each seek-bar callback passes the listener's current getPositionX and getPositionY as
         * the offset, so the listener decides where the popup sits.
         */
        private void showPopup(final View seekBar, final View contentView, int hoverPositionX, int hoverPositionY) {
            HoverPopupWindowCompat.setPopupOffset(seekBar, hoverPositionX, hoverPositionY);
            HoverPopupWindowCompat.setContent(seekBar, contentView);
        }

        @Override
        public boolean onHover(View v, MotionEvent event) {
            if (listener != null) {
                // getRawX is in screen coordinates and is truncated to int, so 312.7 becomes 312.
                // Returning false leaves the event unconsumed.
                listener.setHoverPositionX((int) event.getRawX());
            }
            return false;
        }

        @Override
        public void onHoverChanged(SeekBar seekBar, int x, boolean inRange) {
            if (listener != null) {
                // All three seek-bar callbacks follow the same rule: a null listener or a null
                // view leaves the popup content unchanged.
                View view = listener.getHoverChangedView(seekBar, x, inRange);
                if (view != null) {
                    showPopup(seekBar, view, listener.getPositionX(), listener.getPositionY());
                }
            }
        }

        @Override
        public void onStartTrackingHover(SeekBar seekBar, int x) {
            if (listener != null) {
                View view = listener.getStartTrackingHoverView(seekBar, x);
                if (view != null) {
                    showPopup(seekBar, view, listener.getPositionX(), listener.getPositionY());
                }
            }
        }

        @Override
        public void onStopTrackingHover(SeekBar seekBar) {
            if (listener != null) {
                View view = listener.getStopTrackingHoverView(seekBar);
                if (view != null) {
                    showPopup(seekBar, view, listener.getPositionX(), listener.getPositionY());
                }
            }
        }
    }

    /**
     * Gravity values for setView(View, int), copied from the compatibility layer's Gravity
     * constants.
     */
    public interface Gravity {

        int TOP_ABOVE = HoverPopupWindowCompat.Gravity.TOP_ABOVE;

        int BOTTOM_UNDER = HoverPopupWindowCompat.Gravity.BOTTOM_UNDER;

        int RIGHT = HoverPopupWindowCompat.Gravity.RIGHT;

        int LEFT = HoverPopupWindowCompat.Gravity.LEFT;

        int NO_GRAVITY = HoverPopupWindowCompat.Gravity.NO_GRAVITY;

        int CENTER_HORIZONTAL = HoverPopupWindowCompat.Gravity.CENTER_HORIZONTAL;

        int LEFT_CENTER_AXIS = HoverPopupWindowCompat.Gravity.LEFT_CENTER_AXIS;

        int RIGHT_CENTER_AXIS = HoverPopupWindowCompat.Gravity.RIGHT_CENTER_AXIS;
    }
}
