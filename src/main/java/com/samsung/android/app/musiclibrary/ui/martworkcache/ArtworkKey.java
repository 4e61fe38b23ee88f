/*
 * Interns artwork cache keys: keyFor returns the same ArtworkKey for a given uri, size and bitmap
 * config while that key stays in a 512-entry LRU map. Callers therefore reuse one instance along
 * with its cached strings, hash and remote and multi-resolution answers. Lookups fill a per-thread
 * mutable SearchKey to avoid allocating, and only a newly stored entry gets a SearchKey of its
 * own. Equality, hashing and ordering all use the same three fields.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

public class ArtworkKey implements Comparable<ArtworkKey> {

	public static final Bitmap.Config PREFERRED_BITMAP_CONFIG = Bitmap.Config.RGB_565;

	public final Uri mBaseUri;
	public final int mSize;
	public final Bitmap.Config mConfig;
	private final static LruCache<SearchKey, ArtworkKey> cache;
	private final static Object lock;
	private final static ThreadLocal<SearchKey> searchKeyHolder;

	static {
		cache = new LruCache<>(512);
		lock = new Object();

		searchKeyHolder = new ThreadLocal<SearchKey>() {
			@Override
			protected SearchKey initialValue() {
				// The probe's uri starts null; obtainSearchKey fills every field before each
				// lookup.
				return new SearchKey(null, -1, PREFERRED_BITMAP_CONFIG);
			}
		};
	}

	private String cachedString;
	private String fullString;
	/**
	 * -1 means not yet asked; after the first query to SyncArtworkLoader the answer is kept as 1
	 * or 0 for the key's life.
	 */
	private int multiResolutionState = -1;
	private int remoteState = -1;
	/**
	 * -1 marks the hash as not computed; a real hash that happens to be -1 is simply recomputed on
	 * each call.
	 */
	private int cachedHashCode = -1;

	private ArtworkKey(Uri baseUri, int size, Bitmap.Config config) {
		this.mBaseUri = baseUri;
		this.mSize = size;
		this.mConfig = config;
	}

	private static SearchKey obtainSearchKey(Uri uri, int size, Bitmap.Config config) {
		SearchKey holder = searchKeyHolder.get();
		holder.uri = uri;
		holder.size = size;
		holder.config = config;

		return holder;
	}

	public static ArtworkKey copyOtherSize(final ArtworkKey key, final int newSize) {
		return keyFor(key.mBaseUri, newSize, key.mConfig);
	}

	public static ArtworkKey keyFor(final Uri uri, final int size) {
		return keyFor(uri, size, PREFERRED_BITMAP_CONFIG);
	}

	/**
	 * Returns null for a null uri, so callers receive a null key instead of an exception.
	 */
	public static ArtworkKey keyFor(final Uri uri, final int size, final Bitmap.Config bitmapConfig) {
		if (uri == null) {
			return null;
		}

		// The lock guards the shared LRU map across threads, while the probe key itself belongs to
		// one thread.
		synchronized (lock) {
			SearchKey searchKey = obtainSearchKey(uri, size, bitmapConfig);
			ArtworkKey key = cache.get(searchKey);
			if (key == null) {
				key = new ArtworkKey(uri, size, bitmapConfig);

				// copy uri, size and mConfig into new SearchKey to use as the new key
				searchKey = new SearchKey(uri, size, bitmapConfig);
				// Storing the thread's probe would let the next lookup rewrite a stored key, so a
				// fresh copy is stored instead.
				cache.put(searchKey, key);
			}

			return key;
		}
	}

	/**
	 * Like {@link #toString()}, but with the full uri instead of its last path segment.
	 */
	public String getFullString() {
		if (this.fullString == null) {
			this.fullString = buildString(true);
		}
		return fullString;
	}

	@Override
	public String toString() {
		if (cachedString == null) {
			cachedString = buildString(false);
		}

		return cachedString;
	}

	private String buildString(boolean fullUri) {
		StringBuilder sb = new StringBuilder();
		if (fullUri) {
			sb.append(mBaseUri);
		} else {
			sb.append(mBaseUri.getLastPathSegment());
		}
		sb.append(':').append(mSize);
		if (mConfig != null) {
			sb.append(':').append(mConfig);
		}

		return sb.toString();
	}

	@Override
	public int hashCode() {
		if (cachedHashCode == -1) {
			int result = mBaseUri.hashCode();
			result = 31 * result + mSize;
			result = 31 * result + (mConfig != null ? mConfig.hashCode() : 0);

			cachedHashCode = result;
		}

		return cachedHashCode;
	}

	@Override
	public int compareTo(ArtworkKey another) {
		if (this == another) {
			return 0;
		}
		int result;

		result = mBaseUri.compareTo(another.mBaseUri);
		if (result != 0) {
			return result;
		}

		if (this.mSize > another.mSize) {
			return 1;
		} else if (this.mSize < another.mSize) {
			return -1;
		}

		// A null config sorts before any non-null config, and two nulls compare equal.
		if (this.mConfig != null && another.mConfig != null) {
			return this.mConfig.compareTo(another.mConfig);
		} else if (this.mConfig == null && another.mConfig != null) {
			return -1;
		} else if (this.mConfig != null && another.mConfig == null) {
			return 1;
		}

		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ArtworkKey that = (ArtworkKey) o;

		if (mSize != that.mSize) return false;
		if (!mBaseUri.equals(that.mBaseUri)) return false;
		// Configs are enum constants, so identity comparison is enough and also covers null.
		return mConfig == that.mConfig;
	}

	public boolean isMultiResolution() {
		if (multiResolutionState == -1) {
			if (SyncArtworkLoader.getInstance().isMultiResolution(mBaseUri)) {
				multiResolutionState = 1;
			} else {
				multiResolutionState = 0;
			}
		}
		return (multiResolutionState == 1);
	}

	public boolean isRemote() {
		if (remoteState == -1) {
			if (SyncArtworkLoader.getInstance().isRemoteUri(mBaseUri)) {
				remoteState = 1;
			} else {
				remoteState = 0;
			}
		}
		return (remoteState == 1);
	}

	/**
	 * Mutable lookup key whose equals and hashCode match ArtworkKey's, so the LRU map finds
	 * entries by value.
	 */
	private static class SearchKey {
		public Uri uri;
		public int size;
		public Bitmap.Config config;

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}

			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			SearchKey searchKey = (SearchKey) o;

			if (size != searchKey.size) return false;
			if (!uri.equals(searchKey.uri)) return false;
			return config == searchKey.config;
		}

		@Override
		public int hashCode() {
			int result = uri.hashCode();
			result = 31 * result + size;
			result = 31 * result + (config != null ? config.hashCode() : 0);
			return result;
		}

		private SearchKey(Uri uri, int size, Bitmap.Config config) {
			this.uri = uri;
			this.size = size;
			this.config = config;
		}
	}

}
