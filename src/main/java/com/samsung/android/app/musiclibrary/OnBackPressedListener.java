package com.samsung.android.app.musiclibrary;

/**
 * Interface definition for a back pressed listener.
 */
public interface OnBackPressedListener {

    /**
     * onBackPressed
     *
     * @return true if it consumes the back pressed event; false if it does not consume it.
     */
    boolean onBackPressed();
}
