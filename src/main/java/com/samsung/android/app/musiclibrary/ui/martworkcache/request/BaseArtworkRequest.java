package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.os.SystemClock;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;

/**
 * Basic artwork request. {@link #handle} method is decision making part of request on what do it right now.
 */
public abstract class BaseArtworkRequest {

     /**
      * While true, every request captures an Exception at construction so its allocation stack
      * trace can be inspected later.
      */
     public static final boolean DEBUG_REQUEST_ALLOCATION = true;

     private final long startTime;
     /**
      * Volatile because invalidate may be called from a thread other than the one running handle,
      * which must see the change.
      */
     private volatile boolean valid = true;
     public final ArtworkKey key;
     public final Exception mException;
     long loadingTime;
     private String logPrefix;

     BaseArtworkRequest(ArtworkKey key) {
          this.key = key;
          startTime = SystemClock.elapsedRealtime();

          if (DEBUG_REQUEST_ALLOCATION) {
               mException = new Exception();
          } else {
               mException = null;
          }
     }

     /**
      * The prefix is built once and reused; loading time is appended only after it has been set
      * above zero.
      */
     final String describe(String className) {
          if (logPrefix == null) {
               logPrefix = className + " key: " + this.key + " elapsed time: ";
          }

          if (loadingTime > 0) {
               return logPrefix + elapsedTime() + " loading time: " + loadingTime;
          } else {
               return logPrefix + elapsedTime();
          }
     }

     public long elapsedTime() {
          return SystemClock.elapsedRealtime() - startTime;
     }

     /**
      * This method checks requests and decide which path it should take and what it should do
      * next. It could publish this result using {@link MArtworkCache#publishResult}
      */
     public abstract void handle();

     /**
      * Checks if the request is still relevant in current state of {@link MArtworkCache}.
      */
     public abstract boolean requestStillNecessary();

     public void invalidate() {
          valid = false;
     }

     public boolean isValid() {
          return valid;
     }
}
