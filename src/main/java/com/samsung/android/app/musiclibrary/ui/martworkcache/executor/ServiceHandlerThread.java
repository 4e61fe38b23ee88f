/*
 * Hands out one lazily created looper handler that every caller shares. getHandler builds the
 * thread on first need, and post and ServiceTimer queue work on it. finishThread quits the thread
 * and clears both fields, so the next getHandler builds a fresh one.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.executor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The one background thread of the artwork service side: disk cache upkeep and delayed timers run on it.
 * It starts on first use and starts again after finishThread().
 */
public class ServiceHandlerThread {
    private static HandlerThread thread;
    private static Handler handler;

    static synchronized Handler getHandler() {
        if (handler == null) {
            thread = new HandlerThread("ArtworkServiceThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static ServiceTimer createTimer(String name, int delayMs, Runnable runnable) {
        return new ServiceTimer(name, delayMs, runnable);
    }

    public static synchronized void finishThread() {
        if (thread != null) {
            // quitSafely still runs messages that are already due and drops those scheduled later.
            // Posts made to the old handler after the quit are refused.
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }
}
