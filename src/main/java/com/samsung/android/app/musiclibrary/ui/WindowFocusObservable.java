/*
 * Contract for an object that lets callers attach and detach standard view-tree window focus
 * change listeners, in matching add and remove calls.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.view.ViewTreeObserver;

public interface WindowFocusObservable {
    void addOnWindowFocusChangeListener(ViewTreeObserver.OnWindowFocusChangeListener onWindowFocusChangedListener);

    void removeOnWindowFocusChangeListener(ViewTreeObserver
                                                    .OnWindowFocusChangeListener onWindowFocusChangedListener);
}
