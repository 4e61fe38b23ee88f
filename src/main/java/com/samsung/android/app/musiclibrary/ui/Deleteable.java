/*
 * Single-method contract for objects that delete their items on request.
 */
package com.samsung.android.app.musiclibrary.ui;

public interface Deleteable {
    void deleteItems();
}
