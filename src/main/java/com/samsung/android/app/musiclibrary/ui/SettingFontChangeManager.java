/*
 * Contract for adding and removing listeners that get an int font size level when the larger-font
 * setting changes.
 */
package com.samsung.android.app.musiclibrary.ui;

public interface SettingFontChangeManager {
    void addOnLargerFontChangeListener(OnLargerFontChangeListener listener);

    void removeOnLargerFontChangeListener(OnLargerFontChangeListener listener);

    interface OnLargerFontChangeListener {
        void onLargerFontChanged(int fontSizeLevel);
    }
}
