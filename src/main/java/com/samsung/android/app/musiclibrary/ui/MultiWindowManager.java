package com.samsung.android.app.musiclibrary.ui;

/**
 * Gives access to the activity's multi-window state and its change notifications.
 */
public interface MultiWindowManager {

    /**
     * Adds the listener management about multi window mode.
     *
     * @param listener to register
     */
    void addOnMultiWindowModeListener(OnMultiWindowModeChangedListener listener);

    /**
     * Whether the activity is running in multi-window mode or not.
     *
     * @return whether the activity is running in multi-window mode.
     */
    boolean isMultiWindowMode();

    /**
     * Removes the listener management about multi window mode.
     *
     * @param listener to unregister
     */
    void removeOnMultiWindowModeListener(OnMultiWindowModeChangedListener listener);

    /**
     * Interface definition for multi window mode changes.
     */
    interface OnMultiWindowModeChangedListener {

        /**
         * Called when multi window mode of this activity changed.
         *
         * @param inMultiWindowMode true if this activity is in multi-window mode.
         */
        void onMultiWindowModeChanged(boolean inMultiWindowMode);

    }
}
