package com.samsung.android.app.musiclibrary;

/**
 * The interface provides the function to attach the callbacks about back pressed events.
 */
public interface BackPressedObservable {

    /**
     * Adds a new callback about back pressed events.
     * @param listener The object to add.
     */
    void addOnBackPressedListener(OnBackPressedListener listener);

    /**
     * Removes a previously added callback about back pressed events.
     * @param listener The object to remove.
     */
    void removeOnBackPressedListener(OnBackPressedListener listener);
}
