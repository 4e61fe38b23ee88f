/*
 * Publishes cached bitmaps into a list ImageView, optionally accepting only bitmaps delivered by a
 * direct call.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.ImageViewPublisher;

public final class RecyclerImageViewPublisher extends ImageViewPublisher {
    private final boolean strictMatch;

    public RecyclerImageViewPublisher(ImageView imageView, int size, boolean strictMatch) {
        super(imageView, size);
        this.strictMatch = strictMatch;
    }

    @Override
    protected boolean shouldPublish(Uri key, Bitmap bitmap, long elapsedRealTimeMillis, boolean byCall) {
        // In strict mode only byCall deliveries pass, so strictMatch true with byCall false
        // returns false; without strict mode every bitmap is published.
        return !this.strictMatch || byCall;
    }
}
