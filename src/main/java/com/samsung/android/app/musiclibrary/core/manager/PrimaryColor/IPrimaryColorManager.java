/*
 * Declares a manager that reports a primary color as an int: listeners can be added and removed
 * for change callbacks, a color can be requested for a uri and album id with its own listener, and
 * the last color can be read back.
 */
package com.samsung.android.app.musiclibrary.core.manager.PrimaryColor;

import android.net.Uri;

public interface IPrimaryColorManager {

    /**
     * Register the listener which is called when the primary color changed.
     */
    void addPrimaryColorChangedListener(OnPrimaryColorChangedListener listener);

    int getLastPrimaryColor();

    void getPrimaryColor(Uri uri, long albumId, OnPrimaryColorChangedListener listener);

    void removePrimaryColorChangedListener(OnPrimaryColorChangedListener listener);

    void setStaticThumbnailId(long albumId);

    void setStaticThumbnailId(Uri uri, long artId);

    interface OnPrimaryColorChangedListener {

        void onPrimaryColorChanged(int primaryColor);
    }
}
