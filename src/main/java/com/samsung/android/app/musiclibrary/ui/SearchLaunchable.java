/*
 * Host hook that BaseFragment calls on the search key when enabled.
 */
package com.samsung.android.app.musiclibrary.ui;

public interface SearchLaunchable {
    boolean isLaunchSearchEnabled();

    void launchSearch();

    void setLaunchSearchEnabled(boolean enabled);
}
