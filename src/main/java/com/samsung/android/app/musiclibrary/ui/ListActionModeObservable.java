/*
 * Lets a host register and remove listeners that are told, with the ActionMode, when a list action
 * mode starts and when it finishes.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.view.ActionMode;

import androidx.annotation.NonNull;

public interface ListActionModeObservable {
    void addOnListActionModeListener(@NonNull OnListActionModeListener listener);

    void removeOnListActionModeListener(@NonNull OnListActionModeListener listener);

    interface OnListActionModeListener {
        void onListActionModeStarted(ActionMode actionMode);

        void onListActionModeFinished(ActionMode actionMode);
    }
}
