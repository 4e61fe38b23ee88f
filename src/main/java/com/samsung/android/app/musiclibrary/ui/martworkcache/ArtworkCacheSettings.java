/*
 * Collects the artwork cache options (supported sizes, a memory budget, and local and remote disk
 * cache settings) into a settings object with final fields, built through Builder. A new builder
 * starts with the memory cache on at a fifth of the heap limit and both disk caches off.
 * enableDiskCache and enableMemCache change those values, and build copies whatever they hold at
 * that moment.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.MDiskCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.utils.DiskUtils;

import java.util.Arrays;

public class ArtworkCacheSettings {
	public final int[] supportedDimensions;
	public final MDiskCache.Settings localDiskCacheSettings;
	public final int memCacheSize;
	public final MDiskCache.Settings remoteDiskCacheSettings;

	private ArtworkCacheSettings(int[] supportedDimensions, int memCacheSize,
			MDiskCache.Settings localDiskCacheSettings, MDiskCache.Settings remoteDiskCacheSettings) {
		this.supportedDimensions = supportedDimensions;
		this.memCacheSize = memCacheSize;
		this.remoteDiskCacheSettings = remoteDiskCacheSettings;
		this.localDiskCacheSettings = localDiskCacheSettings;
	}

	@Override
	public String toString() {
		return "ArtworkCacheSettings{" +
				"supportedDimensions=" + Arrays.toString(supportedDimensions) +
				", memCacheSize=" + memCacheSize +
				", remoteDiskCacheSettings=" + remoteDiskCacheSettings +
				", localDiskCacheSettings=" + localDiskCacheSettings +
				'}';
	}

	/**
	 * True when either disk cache is not the shared disabled object. The check is by reference, so
	 * it relies on the builder assigning MDiskCache.CacheDisabledSettings itself rather than an
	 * equal copy.
	 */
	public boolean isDiskCacheEnabled() {
		return (localDiskCacheSettings != MDiskCache.CacheDisabledSettings
				|| remoteDiskCacheSettings != MDiskCache.CacheDisabledSettings);
	}

	public static class Builder {

		static final Bitmap.CompressFormat compressFormat;
		private static final Bitmap.CompressFormat defaultCompressFormat;


		static {
			// Both disk caches store JPEG; the remote cache reads the same value through its own
			// field.
			compressFormat = Bitmap.CompressFormat.JPEG;
			defaultCompressFormat = compressFormat;
		}


		private final Context context;
		private final int[] supportedDimensions;
		private MDiskCache.Settings localDiskCacheSettings = MDiskCache.CacheDisabledSettings;
		private MDiskCache.Settings remoteDiskCacheSettings = MDiskCache.CacheDisabledSettings;
		private int memCacheSize;

		public Builder(Context context, int[] supportedDimensions) {
			this.context = context;
			this.supportedDimensions = supportedDimensions;
			// Turns the memory cache on by default, so a builder that is never configured still
			// gets a heap-based budget.
			this.enableMemCache(true);
		}

		/**
		 * Returns the given fraction of the runtime's maximum heap in bytes, rounded; with a 256
		 * MiB limit and 0.2 that is about 53.7 million bytes.
		 */
		private int computeMemCacheSize(final float memCacheSizePercentage) {
			final long memoryClass = Runtime.getRuntime().maxMemory();
			final int memCacheSize = Math.round(memoryClass * memCacheSizePercentage);

			Log.d("ArtWork", "maxMem : " + Runtime.getRuntime().maxMemory() //NON-NLS
					+ " (" + memCacheSizePercentage + ")" //NON-NLS
					+ " => mem for artwork " + memCacheSize); //NON-NLS

			return memCacheSize;
		}

		public ArtworkCacheSettings build() {
			return new ArtworkCacheSettings(
					this.supportedDimensions, this.memCacheSize,
					this.localDiskCacheSettings, this.remoteDiskCacheSettings
			);
		}

		public Builder enableDiskCache(boolean enable) {
			if (enable) {
				// Local album art gets 300 MiB under the albums cache path, and remote art gets
				// 100 MiB under remote-albums.
				this.localDiskCacheSettings = new MDiskCache.Settings(
						DiskUtils.getCachePath(context, "albums"), //NON-NLS
						300 * 1024 * 1024,
						compressFormat,
						100
				);
				this.remoteDiskCacheSettings = new MDiskCache.Settings(
						DiskUtils.getCachePath(context, "remote-albums"), //NON-NLS
						100 * 1024 * 1024,
						defaultCompressFormat,
						100
				);
			} else {
				// Both fall back to the shared disabled object, which isDiskCacheEnabled compares
				// by reference.
				this.localDiskCacheSettings = this.remoteDiskCacheSettings = MDiskCache.CacheDisabledSettings;
			}

			return this;
		}

		public Builder enableMemCache(boolean enable) {
			if (enable) {
				this.memCacheSize = computeMemCacheSize(0.2f);
			} else {
				this.memCacheSize = 0;
			}

			return this;
		}
	}


}
