/*
 * Lets a host register and remove listeners that are told, with the Menu, when a context menu
 * closes.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.view.Menu;

import androidx.annotation.NonNull;

public interface ContextMenuObservable {
    void addContextMenuListener(@NonNull ContextMenuListener listener);

    void removeContextMenuListener(@NonNull ContextMenuListener listener);

    interface ContextMenuListener {
        void onContextMenuClosed(Menu menu);
    }
}
