/*
 * Registers each new publisher as the current one for its view in a shared weak map. Every publish
 * and every still-used check compares against that map, so a newer request for the same view
 * quietly wins. Results are applied on the main thread: directly when already on it, otherwise
 * through a posted runnable.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.publisher;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.samsung.android.app.musiclibrary.ui.martworkcache.MDefaultArtworkUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets the loaded artwork on an image view, on the main thread. Only the last publisher made for a view
 * publishes to it, so a recycled view never shows an earlier request's artwork.
 */
public class ImageViewPublisher implements Publisher {
    /**
     * Weak keys let an entry go once nothing else holds its view. The map is guarded by its own
     * lock because constructors and checks run on different threads.
     */
    private static final Map<ImageView, ImageViewPublisher> lastPublishers = new WeakHashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;

    public ImageViewPublisher(ImageView imageView, int animation) {
        this.imageView = imageView;
        synchronized (lastPublishers) {
            lastPublishers.put(imageView, this);
        }
    }

    private boolean isLast() {
        synchronized (lastPublishers) {
            return lastPublishers.get(imageView) == this;
        }
    }

    /**
     * Hook for subclasses to veto a result. byCall is true when the publish came in on the main
     * thread and is applied at once, and false when it was posted. Here it always publishes.
     */
    protected boolean shouldPublish(Uri uri, Bitmap bitmap, long elapsedRealTimeMillis, boolean byCall) {
        return true;
    }

    @Override
    public void onPublishArtwork(final Uri uri, final Bitmap bitmap, final long elapsedMs) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isLast() && shouldPublish(uri, bitmap, elapsedMs, true)) {
                show(bitmap);
            }
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // isLast is checked again when the runnable runs, so a publisher made for the view
                // after the post still wins.
                if (isLast() && shouldPublish(uri, bitmap, elapsedMs, false)) {
                    show(bitmap);
                }
            }
        });
    }

    /** The artwork, or the default album art when it couldn't be loaded. */
    private void show(Bitmap bitmap) {
        if (bitmap != null) imageView.setImageBitmap(bitmap);
        else imageView.setImageResource(MDefaultArtworkUtils.DEFAULT_ALBUM_ART);
    }

    @Override
    public void onStartBackgroundRequest(Uri uri) {
    }

    @Override
    public boolean onStillUsedArtwork(Uri uri, long elapsedMs) {
        // Returns false once a newer publisher has taken the view, telling the caller this result
        // is no longer wanted.
        return isLast();
    }
}
