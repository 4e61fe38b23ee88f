/*
 * Turns each artwork result into one message on the caller's handler, so the result arrives on
 * that handler's thread. KEY_URI is also the key that OnlyLastArtworkPublishHandler reads to drop
 * stale results.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.publisher;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;

/**
 * Sends the loaded artwork to a handler: the message's obj is the bitmap, its data holds the uri and the
 * position given with the request.
 */
public class HandlerPublisher implements Publisher {
    public static final String KEY_URI = "uri";
    public static final String KEY_POSITION = "position";
    private final Handler handler;
    private final Parcelable position;

    public HandlerPublisher(Handler handler, Parcelable position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onPublishArtwork(Uri uri, Bitmap bitmap, long elapsedMs) {
        // obtainMessage sets what to 0 and obj to the bitmap, and ties the message to this
        // handler.
        Message msg = handler.obtainMessage(0, bitmap);
        msg.getData().putParcelable(KEY_URI, uri);
        msg.getData().putParcelable(KEY_POSITION, position);
        handler.sendMessage(msg);
    }

    @Override
    public void onStartBackgroundRequest(Uri uri) {
    }

    @Override
    public boolean onStillUsedArtwork(Uri uri, long elapsedMs) {
        return true;
    }
}
