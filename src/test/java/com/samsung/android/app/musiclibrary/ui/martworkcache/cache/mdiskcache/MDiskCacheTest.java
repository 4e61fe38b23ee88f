/*
 * Builds the local disk cache settings the way the artwork cache settings builder does when disk
 * caching is on. It writes one 192-pixel bitmap under an album-art URI, applies the pending
 * update, and opens a second cache over the same settings. The reloaded cache must find the entry,
 * with its stored max size, for the same or a smaller requested size, but not for a larger one.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkCacheSettings;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ServiceArtworkLoadingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The disk cache's journal keeps an entry in its database and finds it again. */
@RunWith(RobolectricTestRunner.class)
public class MDiskCacheTest {

    @Test
    public void putEntryIsFoundAfterReloadAtItsSizeOrSmallerOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // The settings the loader service builds its local disk cache from when disk cache is on.
        MDiskCache.Settings settings = new ArtworkCacheSettings.Builder(app, new int[]{96, 192, 384})
                .enableDiskCache(true).build().localDiskCacheSettings;
        Uri art = Uri.parse("content://media/external/audio/albumart/7");

        MDiskCache cache = new MDiskCache(settings);
        // 500 is stored with the entry and comes back from getMaxSize after the reload.
        cache.put(app, ArtworkKey.keyFor(art, 192), Bitmap.createBitmap(192, 192, Bitmap.Config.RGB_565), 500);
        // put leaves the journal change pending; applying it writes the change out before the
        // second cache reads the journal.
        cache.applyPendingDiskCacheUpdates();

        // A new cache over the same directory reads the journal back from its database.
        MDiskCache reloaded = new MDiskCache(settings);
        ServiceArtworkLoadingResult exact = reloaded.getExactOrBigger(app, ArtworkKey.keyFor(art, 192));
        assertTrue(exact.hasImage());
        assertEquals(500, exact.getMaxSize());
        // A 96 request is served by the bigger 192 entry, while a 384 request finds nothing at or
        // above its size.
        assertTrue(reloaded.getExactOrBigger(app, ArtworkKey.keyFor(art, 96)).hasImage());
        assertFalse(reloaded.getExactOrBigger(app, ArtworkKey.keyFor(art, 384)).hasImage());
    }
}
