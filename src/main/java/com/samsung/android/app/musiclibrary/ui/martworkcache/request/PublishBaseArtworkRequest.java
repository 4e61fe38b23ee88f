/*
 * Base for requests that hand a bitmap back to a Publisher. publishBitmap stores the result in
 * mResultBitmap and passes the whole request to MArtworkCache.publishResult only while the request
 * is valid; otherwise it just logs. The publisher decides whether a request is still needed, from
 * the base uri and the request's elapsed time.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.graphics.Bitmap;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.Publisher;

public abstract class PublishBaseArtworkRequest<T extends Copyable<T>> extends BaseArtworkRequest implements Copyable<T> {

    PublishBaseArtworkRequest(ArtworkKey key, Publisher publisher) {
        super(key);
        this.mPublisher = publisher;
    }

    public Bitmap mResultBitmap;
    public boolean bypassNegativeCache = false;
    public final Publisher mPublisher;

    void publishBitmap(Bitmap result) {
        if (isValid()) {
            mResultBitmap = result;
            MArtworkCache.getCache().publishResult(this);
        } else {
            Log.d("SMUSIC-ArtWork", "Request invalidated: " + this);
        }
    }

    @Override
    public boolean requestStillNecessary() {
        return mPublisher.onStillUsedArtwork(key.mBaseUri, elapsedTime());
    }
}
