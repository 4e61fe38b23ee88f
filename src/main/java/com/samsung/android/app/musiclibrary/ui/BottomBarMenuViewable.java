package com.samsung.android.app.musiclibrary.ui;

/**
 * Interface definition for bottom bar menu events
 */
public interface BottomBarMenuViewable {
    /**
     * called when BottomBarMenu is created.
     *
     * @return consume result
     */
    boolean onBottomBarMenuCreated();

    /**
     * called when BottomBarMenu is destroyed.
     *
     * @return consume result
     */
    boolean onBottomBarMenuDestroyed();
}
