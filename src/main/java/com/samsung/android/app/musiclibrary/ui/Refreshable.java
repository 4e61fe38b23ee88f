/*
 * Single-method contract for objects that can be asked to refresh.
 */
package com.samsung.android.app.musiclibrary.ui;

public interface Refreshable {
    void refresh();
}
