/*
 * One-shot initialization gate. The first thread to win tryLock runs the setup and then calls
 * initCompleted; other threads block in waitInitComplete until that lock is released.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import java.util.concurrent.locks.ReentrantLock;

public class InitHelper {
    private volatile boolean initialized = false;
    private final ReentrantLock initLock = new ReentrantLock();

    public boolean iAmInitThread() {
        return initLock.tryLock();
    }

    /**
     * Must run on the thread that won iAmInitThread, because ReentrantLock.unlock throws
     * IllegalMonitorStateException for any other thread.
     */
    public void initCompleted() {
        initialized = true;
        initLock.unlock();
    }

    public boolean isInitied() {
        return initialized;
    }

    public void waitInitComplete() {
        initLock.lock();
        initLock.unlock();
    }
}
