/*
 * Runs the artwork cache end to end against the media store provider. A track and its album-art
 * row point at a real PNG file, the artwork service is bound to the application, and
 * AsyncArtworkLoader loads that art into an ImageView. Loading happens off the main thread, so
 * each test polls the main looper until the view has a drawable. A second request for the same
 * album and dimension must return the identical bitmap from memory, and an album with no art row
 * must end with the default cover. A BitmapFactory shadow decodes file descriptors as the platform
 * does, so the art file opened through the provider can be read.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.android.providers.media.MediaStoreProvider;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ArtworkLoaderService;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;
import com.samsung.android.app.soundpicker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Album art from the media store reaches an image view through the artwork cache. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AsyncArtworkLoaderTest.PlatformFdBitmapFactory.class)
public class AsyncArtworkLoaderTest {

    @Test
    public void albumArtLoadsIntoImageViewThenComesFromMemory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering the provider under its authority routes content resolver calls on the
        // media-store URIs to it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        bindArtworkService(app);

        ContentValues track = new ContentValues();
        track.put("_data", "/storage/emulated/0/Music/song.mp3");
        track.put("album", "Album");
        // The album id the provider stored for the inserted track is read back so that the art row
        // can be tied to it.
        Uri trackUri = app.getContentResolver().insert(MediaContents.Tracks.MEDIA_PROVIDER_CONTENT_URI, track);
        long albumId;
        try (Cursor c = app.getContentResolver().query(trackUri, new String[]{"album_id"}, null, null, null)) {
            c.moveToFirst();
            albumId = c.getLong(0);
        }
        File art = new File(app.getCacheDir(), "art.png");
        // A blank 64x48 RGB image written as PNG; the different width and height let the
        // assertions tell the decoded file apart from a square or swapped result.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", art);
        ContentValues artRow = new ContentValues();
        artRow.put("album_id", albumId);
        artRow.put("_data", art.getPath());
        app.getContentResolver().insert(MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI, artRow);

        // As a list item binds its thumbnail.
        ImageView first = new ImageView(app);
        AsyncArtworkLoader.withDimension(R.dimen.bitmap_size_small)
                .withBaseUri(MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI, albumId)
                .loadToImageView(first, 0);
        // Up to 1000 rounds of 10 ms, about ten seconds in all; each round idles the main looper
        // so a result posted from the worker thread gets applied to the view.
        for (int i = 0; i < 1000 && first.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Bitmap loaded = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // The loaded bitmap keeps the file's 64x48 size.
        assertEquals(64, loaded.getWidth());
        assertEquals(48, loaded.getHeight());

        // The second view gets the same bitmap at once, from memory.
        AsyncArtworkLoader.DestPublisher again = AsyncArtworkLoader.withDimension(R.dimen.bitmap_size_small)
                .withBaseUri(MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI, albumId);
        // assertSame proves getArtwork returned the very bitmap already loaded, not a second
        // decode.
        assertSame(loaded, again.getArtwork());
        ImageView second = new ImageView(app);
        again.loadToImageView(second, 0);
        // Checked straight after the call with no idling, so the drawable must have been set
        // synchronously from memory.
        assertNotNull(second.getDrawable());
        assertSame(loaded, ((BitmapDrawable) second.getDrawable()).getBitmap());
    }

    @Test
    public void albumWithoutArtShowsTheDefaultCover() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        bindArtworkService(app);
        ImageView view = new ImageView(app);
        AsyncArtworkLoader.withDimension(R.dimen.bitmap_size_small)
                .withBaseUri(MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI, 42).loadToImageView(view, 0);
        for (int i = 0; i < 1000 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getCreatedFromResId shows the drawable was built from the default album-art resource
        // rather than from a decoded file.
        assertEquals(MDefaultArtworkUtils.DEFAULT_ALBUM_ART, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** The system's bind: the service's binder handed to the connection (statics rebound to this application). */
    private static void bindArtworkService(Application app) {
        // The loader keeps its context and connection state in statics; clearing them makes it
        // bind again against this test's application instead of one from an earlier test.
        ReflectionHelpers.setStaticField(SyncServiceArtworkLoader.class, "appContext", null);
        ReflectionHelpers.<AtomicInteger>getStaticField(SyncServiceArtworkLoader.class, "connectionState").set(0);
        Intent intent = new Intent(app, ArtworkLoaderService.class);
        // The loader polls on the fake clock, which never waits for the main looper.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // Any bind for this intent is answered with the binder of an ArtworkLoaderService created
        // through Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, ArtworkLoaderService.class),
                Robolectric.setupService(ArtworkLoaderService.class).onBind(intent));
    }

    /**
     * The platform decodes a file descriptor from its offset and leaves it open and in place;
     * Robolectric's legacy decoder closes it.
     */
    @Implements(BitmapFactory.class)
    public static class PlatformFdBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeFileDescriptor(FileDescriptor fd, Rect padding, BitmapFactory.Options opts) {
            // Copies from the descriptor's current position to the end using a positional read,
            // which leaves the channel position where it was; the bytes then go through the stream
            // decoder.
            FileChannel channel = new FileInputStream(fd).getChannel();
            try {
                ByteBuffer bytes = ByteBuffer.allocate((int) (channel.size() - channel.position()));
                channel.read(bytes, channel.position());
                return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.array()), padding, opts);
            } catch (IOException e) {
                // A read failure returns null, the same result the decode methods give for input
                // they cannot decode.
                return null;
            }
        }
    }
}
