/*
 * Filters messages at dispatch time. Each message's KEY_URI is compared with the uri last set
 * through setLastRequestedUri, and only a match reaches the normal dispatch. A message with no
 * uri, such as a posted runnable whose data is empty, always passes.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.publisher;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler for artwork that drops the results of every request but the last one made through it.
 */
public class OnlyLastArtworkPublishHandler extends Handler {
    /**
     * Volatile, so a value set from any thread is seen by the looper thread.
     */
    private volatile Uri lastRequestedUri;

    public OnlyLastArtworkPublishHandler(Looper looper) {
        super(looper);
    }

    public void setLastRequestedUri(Uri uri) {
        lastRequestedUri = uri;
    }

    @Override
    public void dispatchMessage(Message msg) {
        Uri uri = msg.getData().getParcelable(HandlerPublisher.KEY_URI);
        if (uri == null || uri.equals(lastRequestedUri)) {
            super.dispatchMessage(msg);
        }
    }
}
