/*
 * Maps requested artwork sizes onto a sorted table of supported sizes and searches or fills a
 * keyed store through ResultProvider using that table. The table is built lazily from the given
 * dimension resource ids or raw pixel values, and it is rebuilt when a requested size is missing.
 * maxSizeByUri remembers the largest size each URI has reported, so getResult looks no higher than
 * that. Building the table reads resources through MArtworkCache.getCache(), so MArtworkCache.init
 * must run first.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ResizeStrategy {
    private final HashMap<Uri, Integer> maxSizeByUri = new HashMap<>();
    private final int[] supportedDimensions;
    private int[] sizes;
    private Integer defaultSize;

    public ResizeStrategy(int[] supportedDimensions) {
        this.supportedDimensions = supportedDimensions;
    }

    /**
     * Makes sure the table exists and contains the requested size; on a miss it rebuilds the table
     * once from resources, and if the size is still absent it only logs, leaving lookups to fall
     * back to the nearest supported size.
     */
    private void checkHeight(int height) {
        if (sizes == null) {
            initSizes();
        }
        final int idx = Arrays.binarySearch(sizes, height);
        if (idx < 0) {
            sizes = null;
            initSizes();
            final int idx2 = Arrays.binarySearch(sizes, height);
            if (idx2 < 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Abnormal height ");
                sb.append(height);
                sb.append(" normal heights are: ");
                for (int normalHeight : sizes) {
                    sb.append(normalHeight);
                    sb.append(',');
                }
                iLog.e("ArtWorkResizeStrategy", sb.toString());
            }
        }
    }

    /**
     * Returns the index of an exact match, else the insertion point, which is the first larger
     * size, clamped to the last index; with sizes {100,200,400}, 200 gives 1, 150 gives 1 and 500
     * gives 2. It needs the table to be built already.
     */
    private int findSizeIndex(int sourceHeight) {
        final int[] sizes = this.sizes;
        int idx = Arrays.binarySearch(sizes, sourceHeight);
        if (idx < 0) {
            idx = -idx - 1;
        }
        idx = idx > sizes.length - 1 ? sizes.length - 1 : idx;
        return idx;
    }

    public int getBiggestSize() {
        if (sizes == null) {
            initSizes();
        }
        return sizes[sizes.length - 1];
    }

    /**
     * Tries the exact key first, then the supported sizes from the URI's known maximum (or
     * defaultSize) down to the requested one. Example with {100,200,400}, a key of 100 and a
     * maximum of 200: it tries 100, then 200, and skips 100 again; null means nothing matched.
     */
    public <Result> Result getResult(ArtworkKey key, ResultProvider<Result> provider) {
        checkHeight(key.mSize);
        Result res = provider.getResultWithKey(key);
        if (res != null) {
            return res;
        }
        Integer maxSize = getBiggestSize(key);
        if (maxSize == null) {
            maxSize = defaultSize;
        }
        final int[] sizes = this.sizes;
        int maxSizeIdx;
        maxSizeIdx = findSizeIndex(maxSize);
        final int targetHeightIdx = findSizeIndex(key.mSize);
        // A request above the image's maximum can only be served by the entry stored at that
        // maximum.
        if (targetHeightIdx > maxSizeIdx) {
            return provider.getResultWithKey(ArtworkKey.copyOtherSize(key, sizes[maxSizeIdx]));
        }
        for (int i = maxSizeIdx; i >= targetHeightIdx; i--) {
            final int iterationHeight = sizes[i];
            if (iterationHeight != key.mSize) {
                res = provider.getResultWithKey(ArtworkKey.copyOtherSize(key, iterationHeight));
                if (res != null) {
                    return res;
                }
            }
        }
        return null;
    }

    /**
     * Stores the bitmap under the supported size that its real dimension maps to. Example with
     * {100,200,400}: a 300x250 bitmap gives 300, then index 2, so it is stored under 400.
     */
    public void putResult(ArtworkKey key, SyncArtworkLoader.ArtworkLoadingResult result, ResultProvider provider) {
        Bitmap bitmap = result.getBitmap();
        checkHeight(key.mSize);
        // For remote multi-resolution keys the requested size is used instead of the decoded
        // bitmap's dimensions.
        final int realHeight = key.isRemote() && key.isMultiResolution() ? key.mSize : Math.max(bitmap.getWidth(), bitmap.getHeight());
        final int maxSize = Math.max(result.maxWidth, result.maxHeight);
        // A maximum of 0 means unknown and is not recorded; the first positive value per URI is
        // kept and later ones are ignored.
        if (maxSize > 0) {
            if (maxSizeByUri.get(key.mBaseUri) == null) {
                maxSizeByUri.put(key.mBaseUri, maxSize);
            }
        }
        final int realHeightIdx = findSizeIndex(realHeight);
        final int supportedHeight = sizes[realHeightIdx];
        provider.putResultWithKey(ArtworkKey.copyOtherSize(key, supportedHeight), bitmap);
    }

    public Integer getBiggestSize(ArtworkKey key) {
        return maxSizeByUri.get(key.mBaseUri);
    }

    /**
     * Each entry is resolved as a dimension resource, or used as pixels when the lookup fails. The
     * set drops duplicates, sorting enables binarySearch, and the largest value becomes
     * defaultSize. At least one entry is needed, since the last slot is read.
     */
    private void initSizes() {
        final Set<Integer> storage = new HashSet<>(supportedDimensions.length);
        Context context = MArtworkCache.getCache().getContext();
        Resources r = context.getResources();
        for (int dim : supportedDimensions) {
            try {
                storage.add(r.getDimensionPixelSize(dim));
            } catch (Resources.NotFoundException ex) {
                // not a dimension resource id, use the value as size in pixels
                storage.add(dim);
            }
        }
        int[] tmpSizes = new int[storage.size()];
        int i = 0;
        for (int dim : storage) {
            tmpSizes[i++] = dim;
        }
        Arrays.sort(tmpSizes);
        defaultSize = tmpSizes[tmpSizes.length - 1];
        sizes = tmpSizes;
    }

    /**
     * Abstracts the keyed store so the size search works on any store holding results per
     * ArtworkKey.
     */
    public interface ResultProvider<Result> {
        Result getResultWithKey(ArtworkKey key);

        void putResultWithKey(ArtworkKey key, Bitmap bitmap);
    }
}
