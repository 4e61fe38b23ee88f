/*
 * Wraps the runnable in a private task that logs and then runs it. Each schedule first removes
 * that same task object from the shared service handler and then posts it again, so a new schedule
 * replaces the pending run instead of adding a second one.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.executor;

import android.util.Log;

/**
 * Runs its task once on the service thread after a delay; scheduling again while one run is pending moves
 * that run to the new delay.
 */
public class ServiceTimer {
    private final String name;
    private final int delayMs;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            Log.d("SMUSIC-ArtWork", "timer " + name + " fired");
            runnable.run();
        }
    };
    private final Runnable runnable;

    ServiceTimer(String name, int delayMs, Runnable runnable) {
        this.name = name;
        this.delayMs = delayMs;
        this.runnable = runnable;
    }

    public void schedule() {
        schedule(delayMs);
    }

    public void schedule(int delayMs) {
        // For example, schedule(500) at 0 ms followed by schedule(500) at 300 ms gives a single
        // run at 800 ms.
        ServiceHandlerThread.getHandler().removeCallbacks(task);
        ServiceHandlerThread.getHandler().postDelayed(task, delayMs);
    }
}
