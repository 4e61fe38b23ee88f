/*
 * Wraps each artwork request in a FutureTask on one of two executors: loads go to a two-thread
 * pool, and disk cache saves and clears go to a single thread, so those run in submit order. Each
 * request stays in currentRequests until its task ends or is cancelled, which lets
 * invalidateCurrentRequests reach requests that are waiting or running. A task skips handle() when
 * its request is already invalid.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.executor;

import com.samsung.android.app.musiclibrary.ui.martworkcache.request.BaseArtworkRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.MDiskCacheBitmapSaveRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.MDiskCacheClearRequest;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs artwork requests in the background: loads and resizes on a small pool, disk cache writes one by one
 * on their own thread. Requests still waiting or running can be invalidated.
 */
public class Executor {
    private final ExecutorService loadExecutor = Executors.newFixedThreadPool(2);
    private final ExecutorService diskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Identity-based, so requests are told apart by reference, not by equals. Iterating the set
     * needs its own lock.
     */
    private final Set<BaseArtworkRequest> currentRequests = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<BaseArtworkRequest, Boolean>()));
    /**
     * Only save futures are kept, so cleanDiskCacheSavingQueue can cancel saves that have not
     * started; clears are never tracked.
     */
    private final Set<Future<?>> diskSaves = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<Future<?>, Boolean>()));

    public void submit(BaseArtworkRequest request) {
        run(loadExecutor, request);
    }

    public void submit(MDiskCacheBitmapSaveRequest request) {
        synchronized (diskSaves) {
            // Finished saves are pruned first, so the set holds only saves that are pending or
            // running.
            diskSaves.removeIf(Future::isDone);
            diskSaves.add(run(diskExecutor, request));
        }
    }

    public void submit(MDiskCacheClearRequest request) {
        run(diskExecutor, request);
    }

    private Future<?> run(ExecutorService executor, final BaseArtworkRequest request) {
        currentRequests.add(request);
        FutureTask<Void> task = new FutureTask<Void>(new Runnable() {
            @Override
            public void run() {
                try {
                    // A request invalidated while still queued is skipped without being handled.
                    if (request.isValid()) {
                        request.handle();
                    }
                } finally {
                    currentRequests.remove(request);
                }
            }
        }, null) {
            @Override
            protected void done() {
                // This also runs when the task is cancelled before it starts, when the body never
                // runs to remove the request.
                currentRequests.remove(request);
            }
        };
        executor.execute(task);
        return task;
    }

    public void cleanDiskCacheSavingQueue() {
        synchronized (diskSaves) {
            for (Future<?> save : diskSaves) {
                // false lets a save that is already running finish; saves still waiting never
                // start.
                save.cancel(false);
            }
            diskSaves.clear();
        }
    }

    public void invalidateCurrentRequests() {
        synchronized (currentRequests) {
            for (BaseArtworkRequest request : currentRequests) {
                request.invalidate();
            }
        }
    }

    public void shutdown() {
        invalidateCurrentRequests();
        // shutdownNow interrupts running tasks and drops the ones still queued.
        loadExecutor.shutdownNow();
        diskExecutor.shutdownNow();
    }
}
