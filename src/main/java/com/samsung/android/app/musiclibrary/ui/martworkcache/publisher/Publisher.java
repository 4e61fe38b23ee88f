/*
 * Callbacks through which an artwork load hands back its result; the implementations here send it
 * to a handler or set it on a view, and say whether it is still wanted.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.publisher;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Receives the result of an artwork load: at once on the caller's thread for memory hits, null keys and
 * known failures, later on a worker thread otherwise.
 */
public interface Publisher {
    void onPublishArtwork(Uri uri, Bitmap bitmap, long elapsedMs);

    void onStartBackgroundRequest(Uri uri);

    boolean onStillUsedArtwork(Uri uri, long elapsedMs);
}
