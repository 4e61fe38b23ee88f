// Stand-in for the device vendor's framework class SemDesktopModeState (not available off the device): a plain value holding the desktop-mode state code and display type.
package com.samsung.android.desktopmode;

public class SemDesktopModeState {
    /** State code; callers treat 4 as desktop mode on and 2 as off. */
    public final int enabled;
    private final int mDisplayType;

    public SemDesktopModeState(int enabled, int displayType) {
        this.enabled = enabled;
        mDisplayType = displayType;
    }

    /** Display type; callers know 101 and 102. */
    public int getDisplayType() {
        return mDisplayType;
    }
}
