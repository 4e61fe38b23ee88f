/*
 * Carries a loaded artwork image between processes as an open read-only file descriptor plus its
 * measured width, height and size limits, so the client decodes the pixels itself instead of
 * receiving a Bitmap through Binder. The service builds results with the open methods, which read
 * only the image bounds. The Parcel form sends the descriptor together with the dimensions and the
 * config ordinal. On the client, getBitmap decodes once with subsampling and then closes the
 * descriptor.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ServiceArtworkLoadingResult implements Parcelable {
    private final ParcelFileDescriptor descriptor;
    private final int width;
    private final int height;
    /**
     * The larger of width and height; zero or less means the bounds were not read, and getBitmap
     * then measures them itself.
     */
    private final int curSize;
    private final int maxSize;
    private final File file;
    private final Bitmap.Config config;
    /**
     * Set by the first getBitmap call; any later call fails because the descriptor has already
     * been closed.
     */
    private boolean closed;

    public static final int SIZE_UNKNOWN = 0;
    /**
     * Holds a null descriptor, so hasImage is false and getBitmap returns null.
     */
    public static final ServiceArtworkLoadingResult Empty = new ServiceArtworkLoadingResult((ParcelFileDescriptor) null, 0, 0, 0, Bitmap.Config.RGB_565);
    public static final Parcelable.Creator<ServiceArtworkLoadingResult> CREATOR = new Parcelable.Creator<ServiceArtworkLoadingResult>() {
        public ServiceArtworkLoadingResult createFromParcel(Parcel source) {
            return new ServiceArtworkLoadingResult(source);
        }

        public ServiceArtworkLoadingResult[] newArray(int size) {
            return new ServiceArtworkLoadingResult[size];
        }
    };

    /**
     * Doubles a power-of-two sample size while half the source size divided by it still reaches
     * the target. Example: maxSize 300 and curSize 1200 give half 600; 600/1 and 600/2 are at
     * least 300 but 600/4 is not, so the result is 4 and the decode comes out at about 300. With
     * curSize 500, half is 250, which is below 300, so the result stays 1.
     */
    private static int computeSampleSize(int maxSize, int curSize) {
        int sampleSize = 1;
        if (curSize > maxSize) {
            for (int half = curSize / 2; half / sampleSize >= maxSize; sampleSize *= 2) {
                ;
            }
        }

        return sampleSize;
    }

    private ParcelFileDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Shares from's descriptor rather than opening a new one, so whichever result calls getBitmap
     * first closes it for both; width and height are kept and only maxSize and config change.
     */
    public static ServiceArtworkLoadingResult changeMaxSize(ServiceArtworkLoadingResult from, int newMaxSize, Bitmap.Config config) {
        return new ServiceArtworkLoadingResult(from.getDescriptor(), from.getWidth(), from.getHeight(), newMaxSize, config);
    }

    public static ServiceArtworkLoadingResult open(ParcelFileDescriptor descriptor, Bitmap.Config config) {
        BitmapFactory.Options options = readBounds(descriptor.getFileDescriptor());
        // maxSize starts out equal to the measured larger side, the same value as curSize.
        return new ServiceArtworkLoadingResult(descriptor, options.outWidth, options.outHeight, Math.max(options.outWidth, options.outHeight), config);
    }

    public static ServiceArtworkLoadingResult openKnownMaxBitmapSize(ParcelFileDescriptor descriptor, int knownMaxBitmapSize, Bitmap.Config config) {
        BitmapFactory.Options options = readBounds(descriptor.getFileDescriptor());
        return new ServiceArtworkLoadingResult(descriptor, options.outWidth, options.outHeight, knownMaxBitmapSize, config);
    }

    public boolean curSizeValid() {
        return this.curSize > 0;
    }

    public Bitmap getBitmap(int desiredMaxSize) {
        if (!this.hasImage()) {
            return null;
        } else if (this.closed) {
            throw new RuntimeException("This ServiceArtworkLoadingResult was already closed. Call getBitmap method only once and only from client process!");
        } else {
            this.closed = true;

            BitmapFactory.Options options;
            // try-with-resources closes the descriptor whether decoding succeeds or not, which is
            // why each result can be used only once.
            try (ParcelFileDescriptor pfd = this.getDescriptor()) {
                FileDescriptor fd = pfd.getFileDescriptor();
                options = SyncArtworkLoader.getOptions(this.config);
                int fullCurSize;
                if (this.curSizeValid()) {
                    fullCurSize = this.getCurSize();
                } else {
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fd, null, options);
                    fullCurSize = Math.max(options.outWidth, options.outHeight);
                }

                options.inJustDecodeBounds = false;
                // Power-of-two subsampling cuts decode memory; the decoded bitmap is then passed
                // to resizeIfNeed with the same target.
                options.inSampleSize = computeSampleSize(desiredMaxSize, fullCurSize);
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                return SyncArtworkLoader.resizeIfNeed(desiredMaxSize, bitmap);
            } catch (IOException e) {
                Log.e("SMUSIC-ArtWork", "getBitmap failed", e);
                return null;
            }
        }
    }

    public int getCurSize() {
        return this.curSize;
    }

    public File getFile() {
        return this.file;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public int getWidth() {
        return this.width;
    }

    public int describeContents() {
        return 0;
    }

    public boolean hasImage() {
        return this.descriptor != null;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor; file is not sent, so deleteFile does
        // nothing on a received copy.
        dest.writeParcelable(this.descriptor, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.curSize);
        dest.writeInt(this.maxSize);
        dest.writeInt(this.config.ordinal());
    }

    public String toString() {
        return "ServiceArtworkLoadingResult{pfd=" + this.descriptor + ", maxSize=" + this.maxSize + ", curSize=" + this.curSize + ", file=" + this.file + ", mClosed=" + this.closed + '}';
    }

    private ServiceArtworkLoadingResult(Parcel in) {
        this.descriptor = in.readParcelable(ParcelFileDescriptor.class.getClassLoader());
        this.width = in.readInt();
        this.height = in.readInt();
        this.curSize = in.readInt();
        this.maxSize = in.readInt();
        int configOrdinal = in.readInt();
        // Clamps a bad ordinal into range: a negative value becomes the first Config and one past
        // the end becomes the last, rather than throwing.
        if (configOrdinal < 0) {
            configOrdinal = 0;
        }

        if (configOrdinal >= Bitmap.Config.values().length) {
            configOrdinal = Bitmap.Config.values().length - 1;
        }

        this.config = Bitmap.Config.values()[configOrdinal];
        this.file = null;
    }

    private static BitmapFactory.Options readBounds(FileDescriptor fd) {
        // The bounds-only decode fills outWidth and outHeight without allocating pixels; the out
        // fields are zeroed first so nothing from getOptions carries over.
        BitmapFactory.Options options = SyncArtworkLoader.getOptions(null);
        options.inJustDecodeBounds = true;
        options.outWidth = 0;
        options.outHeight = 0;
        BitmapFactory.decodeFileDescriptor(fd, null, options);
        return options;
    }

    public static ServiceArtworkLoadingResult open(File file, Bitmap.Config config) throws FileNotFoundException {
        int width = 0;
        int height = 0;

        // An IOException here is only logged, not rethrown; if it occurs before the bounds are
        // read, width and height stay 0 and curSizeValid is false.
        try (FileInputStream is = new FileInputStream(file)) {
            BitmapFactory.Options options = readBounds(is.getFD());
            width = options.outWidth;
            height = options.outHeight;
        } catch (IOException e) {
            Log.e("SMUSIC-ArtWork", "ServiceArtworkLoadingResult.open failed", e);
        }

        return new ServiceArtworkLoadingResult(file, width, height, Math.max(width, height), config);
    }

    /**
     * Deletes only a file this instance opened; results made by the Parcel or descriptor
     * constructors have no file.
     */
    void deleteFile() {
        if (this.file != null) {
            this.file.delete();
        }

    }

    private ServiceArtworkLoadingResult(File file, int width, int height, int maxSize, Bitmap.Config config) throws FileNotFoundException {
        this.file = file;
        // Opens its own read-only descriptor, so a missing file surfaces as a
        // FileNotFoundException from open.
        this.descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        this.width = width;
        this.height = height;
        this.curSize = Math.max(width, height);
        this.maxSize = maxSize;
        this.config = config;
    }

    private ServiceArtworkLoadingResult(ParcelFileDescriptor pfd, int width, int height, int maxSize, Bitmap.Config config) {
        this.descriptor = pfd;
        this.width = width;
        this.height = height;
        this.curSize = Math.max(width, height);
        this.maxSize = maxSize;
        this.file = null;
        this.config = config;
    }
}
