package com.samsung.android.app.musiclibrary;

/**
 * Interface definition for a callback to be invoked when a navigate up button is pressed.
 */
public interface OnNavigateUpListener {

    /**
     * onNavigateUp
     *
     * @return true if it consumes the navigate up event.
     */
    boolean onNavigateUp();
}
