/*
 * Lets callers add and remove listeners for changes in index view visibility.
 */
package com.samsung.android.app.musiclibrary.ui.list;

public interface IndexViewObservable {

    void addOnIndexViewVisibleChangedListener(IndexViewManager.OnIndexViewVisibleChangedListener listener);

    void removeOnIndexViewVisibleChangedListener(IndexViewManager.OnIndexViewVisibleChangedListener listener);
}
