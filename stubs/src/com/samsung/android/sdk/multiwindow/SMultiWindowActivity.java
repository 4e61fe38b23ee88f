// Stand-in for the device vendor's multi-window SDK activity helper (the SDK can't be had here): it answers
// from the activity's own window state and keeps the listener it is given.
package com.samsung.android.sdk.multiwindow;

import android.app.Activity;
import android.graphics.Rect;

public class SMultiWindowActivity {
    private final Activity activity;
    private StateChangeListener listener;

    public SMultiWindowActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isMultiWindow() {
        return activity.isInMultiWindowMode();
    }

    /** A window of this host is never scaled. */
    public boolean isScaleWindow() {
        return false;
    }

    public Rect getRectInfo() {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    /**
     * The listener is only kept; this stub never calls it, unlike the real SDK, which reports
     * window changes to it.
     */
    public void setStateChangeListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public interface StateChangeListener {
        void onModeChanged(boolean isMultiWindowMode);

        void onZoneChanged(int newZone);

        void onSizeChanged(Rect zoneRect);
    }
}
