/*
 * Offers a fluent entry point to the artwork cache. withDimension picks a size, KeyBuilder turns a
 * uri into an interned ArtworkKey, and DestPublisher hands that key to MArtworkCache to load,
 * fetch, store or evict artwork. The three chain objects are created once per thread and reused,
 * so each new chain overwrites the previous one's state. A returned builder should therefore be
 * used at once on the same thread. initCache must run before any size lookup, because getSize
 * reads the stored application context.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.widget.ImageView;

import com.samsung.android.app.musiclibrary.ui.debug.DebugUtils;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.HandlerPublisher;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.ImageViewPublisher;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.OnlyLastArtworkPublishHandler;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.Publisher;

import java.io.File;
import java.util.concurrent.Callable;

public class AsyncArtworkLoader {

	private static final ThreadLocal<ParamsSize> paramsSizeHolder;
	private static Context appContext;

	static {

		paramsSizeHolder = new ThreadLocal<ParamsSize>() {
			@Override
			protected ParamsSize initialValue() {
				return new ParamsSize();
			}
		};
	}

	public static void clearCache() {
		MArtworkCache.getCache().clear();
	}

	public static void clearDiskCache() {
		MArtworkCache.getCache().clearDiskCache();
	}

	/**
	 * Stores the application context, then initialises the memory cache and the synchronous loader
	 * from the same settings source.
	 */
	public static void initCache(Application app, Callable<ArtworkCacheSettings> asyncBuilder, Runnable initializer) {
		AsyncArtworkLoader.appContext = app.getApplicationContext();
		MArtworkCache.init(app, asyncBuilder);
		SyncArtworkLoader.init(app, asyncBuilder, initializer);
	}

	/**
	 * Returns the calling thread's shared chain; nothing new is allocated.
	 */
	public static KeyBuilder withDimension(int size) {
		return paramsSizeHolder.get().withDimension(size);
	}


	public static class ParamsSize {
		private final KeyBuilder keyBuilder;
		private int dimension;

		ParamsSize() {
			this.keyBuilder = new KeyBuilder(this);
		}

		/**
		 * Treats dimension first as a dimension resource id and returns its pixel size. If no such
		 * resource exists, the number itself is used as pixels, so 200 stays 200. When
		 * DebugUtils.isRoboUnitTest is true, it returns 200 without touching resources.
		 */
		public int getSize() {
			if (DebugUtils.isRoboUnitTest()) {
				return 200;
			}
			try {
				return appContext.getResources().getDimensionPixelSize(dimension);
			} catch (Resources.NotFoundException e) {
				return dimension;
			}
		}

		public KeyBuilder withDimension(int dimension) {
			this.dimension = dimension;
			return this.keyBuilder;
		}
	}

	public static class KeyBuilder {
		private final ParamsSize paramsSize;
		private final DestPublisher destPublisher;
		private ArtworkKey artworkKey;

		KeyBuilder(ParamsSize paramsSize) {
			this.paramsSize = paramsSize;
			this.destPublisher = new DestPublisher(this);
		}

		public DestPublisher withBaseUri(String baseUrl, long id) {
			return withBaseUri(baseUrl, id, null);
		}

		public DestPublisher withFullUri(String fullUri) {
			return withFullUri(fullUri, null);
		}

		public DestPublisher withBaseUri(String baseUrl, long id, Bitmap.Config config) {
			if (baseUrl == null) {
				// A null string becomes a null Uri, which leads to a null key.
				return withBaseUri((Uri) null, id, config);
			}
			return withBaseUri(Uri.parse(baseUrl), id, config);
		}

		public DestPublisher withFullUri(String fullUri, Bitmap.Config config) {
			if (fullUri == null) {
				return withFullUri((Uri) null, config);
			}
			return withFullUri(Uri.parse(fullUri), config);
		}

		public DestPublisher withBaseUri(Uri baseUri, long id) {
			return withBaseUri(baseUri, id, null);
		}

		public DestPublisher withFullUri(Uri fullUri) {
			return withFullUri(fullUri, null);
		}

		/**
		 * Appends the id as a last path segment, so a base ending in albums with id 5 ends in
		 * albums/5. A null base stays null, and keyFor then yields a null key.
		 */
		public DestPublisher withBaseUri(Uri baseUri, long id, Bitmap.Config config) {
			if (baseUri != null) {
				baseUri = Uri.withAppendedPath(baseUri, Long.toString(id));
			}
			// The size is resolved here, so the key holds pixels rather than the resource id.
			this.artworkKey = ArtworkKey.keyFor(baseUri, paramsSize.getSize(), config);
			return destPublisher;
		}

		public DestPublisher withFullUri(Uri fullUri, Bitmap.Config config) {
			// the key is null if fullUri is null
			this.artworkKey = ArtworkKey.keyFor(fullUri, paramsSize.getSize(), config);
			return destPublisher;
		}
	}

	public static class DestPublisher {
		private final KeyBuilder keyBuilder;

		DestPublisher(KeyBuilder keyBuilder) {
			this.keyBuilder = keyBuilder;
		}

		/**
		 * Each method here acts on the key produced by the last withBaseUri or withFullUri call on
		 * this thread, and that key may be null.
		 */
		public void addToDiskCache(File file, int maxBitmapSize) {
			MArtworkCache.getCache().putToDiskCache(keyBuilder.artworkKey, file, maxBitmapSize);
		}

		public void addToDiskCache(Bitmap bitmap, int maxBitmapSize) {
			MArtworkCache.getCache().putToDiskCache(keyBuilder.artworkKey, bitmap, maxBitmapSize);
		}

		public Bitmap getArtwork() {
			return MArtworkCache.getCache().getArtwork(keyBuilder.artworkKey);
		}

		/**
		 * The last requested uri is recorded before the load starts, so even a result delivered
		 * immediately is checked against this request.
		 */
		public void loadToHandler(Handler handler) {
			updateLastRequestedUri(handler);
			MArtworkCache.getCache().loadArtwork(keyBuilder.artworkKey, new HandlerPublisher(handler, null));
		}

		private void updateLastRequestedUri(Handler handler) {
			// Records the requested uri, none for a null key, so that this handler publishes only the
			// last request it made.
			if (handler instanceof OnlyLastArtworkPublishHandler) {
				((OnlyLastArtworkPublishHandler) handler).setLastRequestedUri(
						keyBuilder.artworkKey != null ? keyBuilder.artworkKey.mBaseUri : null);
			}
		}

		public void loadToHandler(Handler handler, Parcelable pos) {
			updateLastRequestedUri(handler);
			MArtworkCache.getCache().loadArtwork(keyBuilder.artworkKey, new HandlerPublisher(handler, pos));
		}

		/**
		 * Unlike loadToHandler, this does no last-request tracking; the publisher only wraps the
		 * view and the animation.
		 */
		public void loadToImageView(ImageView imageView, int animation) {
			MArtworkCache.getCache().loadArtwork(keyBuilder.artworkKey, new ImageViewPublisher(imageView, animation));
		}

		public void loadToPublisher(Publisher publisher) {
			MArtworkCache.getCache().loadArtwork(keyBuilder.artworkKey, publisher);
		}

		/**
		 * Returns itself so a disk eviction and a memory eviction can be chained.
		 */
		public DestPublisher removeFromDiskCache() {
			MArtworkCache.getCache().removeFromDiskCache(keyBuilder.artworkKey);
			return this;
		}

		public DestPublisher removeFromMemCache() {
			MArtworkCache.getCache().removeFromMemCache(keyBuilder.artworkKey);
			return this;
		}

	}
}
