package com.samsung.android.app.musiclibrary;

/**
 * Interface definition for a callback to be invoked when a navigate up button is pressed.
 */
public interface NavigateUpObservable {

    /**
     * Adds a new callback object.
     *
     * @param listener The new object to add.
     */
    void addOnNavigateUpListener(OnNavigateUpListener listener);

    /**
     * Removes a previously added callback object.
     *
     * @param listener The object to remove.
     */
    void removeOnNavigateUpListener(OnNavigateUpListener listener);
}
