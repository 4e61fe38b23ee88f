/*
 * Receives the ids a checked-item lookup produced, with its type code.
 */
package com.samsung.android.app.musiclibrary.ui.list;

public interface CheckedItemIdListener {
    void onResult(int type, long[] ids);
}
