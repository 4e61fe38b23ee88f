/*
 * Finds a highlight offset in an audio file and reports it through OnHighlightExtractListener. The
 * constructor picks one backend: SemAudioThumbnail under SamsungSdk.SUPPORT_SEP, otherwise
 * RingtoneRecommenderSdlCompat. extractHighlight and close use only that backend. getResultIntent
 * packs a uri and an offset into an Intent.
 */
package com.samsung.android.app.music.support.samsung.media.mir;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.app.music.library.audio.RingtoneRecommenderSdlCompat;
import com.samsung.android.media.mir.SemAudioThumbnail;

public class AudioThumbnailCompat {
    private static final String TAG = "AudioThumbnailCompat";

    /**
     * This constant and OPEN_ERR_NOT_ENOUGH_MEMORY take platform-dependent values, fixed when the
     * class loads.
     */
    public static final int RESULT_EXTRACT = SamsungSdk.SUPPORT_SEP ? 0 : 5;
    public static final int OPEN_SUCCESS = 0;
    public static final int OPEN_ERR_UNSUPPORT_FILE_TYPE = -3;
    public static final int OPEN_ERR_NOT_ENOUGH_MEMORY = !SamsungSdk.SUPPORT_SEP ? -2 : 0;
    public static final int OPEN_ERR_NOT_OPEN_FILE = -7;

    private static final int UNDEFINED = 0;

    /**
     * This interface used to notify highlight extract event to the caller
     * when asynchronous thumbnail generation finished.
     */
    public interface OnHighlightExtractListener {
        public void onExtractStarted(boolean started);

        public void onExtractFinished(Uri uri, long offset);

        public void onExtractError(int error);
    }

    private SemAudioThumbnail mSemAudioThumbnail;
    private RingtoneRecommenderSdlCompat mRingtoneRecommenderSdlCompat;
    private static final String HIGHLIGHT_OFFSET = "highlight_offset";

    /**
     * On SEP, a load failure is logged and not rethrown, so the object is still built with
     * mSemAudioThumbnail left null.
     */
    public AudioThumbnailCompat() {
        if (SamsungSdk.SUPPORT_SEP) {
            try {
                mSemAudioThumbnail = new SemAudioThumbnail();
                mRingtoneRecommenderSdlCompat = null;
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "AudioThumbnailCompat() UnsatisfiedLinkError " + e);
            } catch (NoClassDefFoundError e) {
                Log.e(TAG, "AudioThumbnailCompat() NoClassDefFoundError " + e);
            } catch (Exception e) {
                Log.e(TAG, "AudioThumbnailCompat() Exception " + e);
            }
        } else {
            mRingtoneRecommenderSdlCompat = new RingtoneRecommenderSdlCompat();
        }
    }

    /**
     * Adds a highlight_offset query parameter only when offset is above zero: offset 4500 appends
     * highlight_offset=4500, while 0 or -1 leaves the uri unchanged. A null uri gives an Intent
     * with no data.
     */
    public static Intent getResultIntent(Uri uri, int offset) {
        Intent data = new Intent();
        if (uri != null) {
            data.setData(offset > UNDEFINED ? uri.buildUpon().appendQueryParameter(
                    HIGHLIGHT_OFFSET, String.valueOf(offset)).build() : uri);
        }
        return data;
    }

    /**
     * Only the SDL backend is closed; on SEP nothing is released here.
     */
    public void close() {
        if (!SamsungSdk.SUPPORT_SEP) {
            mRingtoneRecommenderSdlCompat.close();
        }
    }

    public void extractHighlight(final Uri uri, final String path, final OnHighlightExtractListener listener) {
        if (SamsungSdk.SUPPORT_SEP) {
            // A file that fails checkFile gets onExtractError with OPEN_ERR_UNSUPPORT_FILE_TYPE,
            // and onExtractStarted is never called.
            if (mSemAudioThumbnail.checkFile(path)) {
                listener.onExtractStarted(true);
                mSemAudioThumbnail.extract(path, new SemAudioThumbnail.ResultListener() {
                    @Override
                    public void onDone(long offset) {
                        // A negative offset means the request was cancelled; it is reported as an
                        // unsupported-file-type error rather than as a result.
                        if (offset < 0) {
                            Log.d(TAG, "extractHighlight() - canceled request : " + path);
                            listener.onExtractError(OPEN_ERR_UNSUPPORT_FILE_TYPE);
                            return;
                        }
                        listener.onExtractFinished(uri, offset);
                    }

                    @Override
                    public void onError(int error) {
                        listener.onExtractError(error);
                    }
                });
            } else {
                listener.onExtractError(OPEN_ERR_UNSUPPORT_FILE_TYPE);
            }
        } else if (!mRingtoneRecommenderSdlCompat.isOpen()){
            final int open = mRingtoneRecommenderSdlCompat.open(path);

            // A failed open is reported as onExtractStarted(false) followed by onExtractError with
            // the open code itself.
            if (open != OPEN_SUCCESS) {
                listener.onExtractStarted(false);
                listener.onExtractError(open);
            } else {
                listener.onExtractStarted(true);
                mRingtoneRecommenderSdlCompat.doExtract(new RingtoneRecommenderSdlCompat.OnHighlightResultListener() {
                    @Override
                    public void onResult(int next, int position) {
                        // Only position is reported as the offset; next is ignored.
                        listener.onExtractFinished(uri, position);
                    }
                });
            }

        }
    }

}
