/*
 * Single-method contract for anything that can supply its screen id as a string.
 */
package com.samsung.android.app.musiclibrary.ui.analytics;

public interface ScreenIdGetter {

    String getScreenId();
}
