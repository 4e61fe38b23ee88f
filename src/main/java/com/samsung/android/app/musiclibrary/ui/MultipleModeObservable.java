package com.samsung.android.app.musiclibrary.ui;

import androidx.annotation.NonNull;

/**
 * Lets listeners follow item checks in multiple selection mode.
 */
public interface MultipleModeObservable {

    /**
     * Adds a multiple mode listener.
     */
    void addMultipleModeListener(@NonNull MultipleModeListener listener);

    /**
     * Removes a multiple mode listener.
     */
    void removeMultipleModeListener(@NonNull MultipleModeListener listener);

    interface MultipleModeListener {
        /**
         * Called when an item is checked.
         *
         * @param checked       whether the view is checked
         */
        void onItemCheckedStateChanged(int startPosition, int endPosition, boolean checked);
    }
}
