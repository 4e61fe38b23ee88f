package com.samsung.android.app.musiclibrary.core.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class that provides locks based on some key
 */
public class KeyLocks<Key> {

    private static final boolean DEBUG = false;
    private static final String TAG = KeyLocks.class.getSimpleName();
    private static final String FULL_TAG = "SMUSIC-" + TAG;
    /**
     * The number of unlocks between sweeps that drop expired, unlocked holders.
     */
    private static final int AUTO_REMOVE_COUNTER = 64;

    /**
     * Holders expire this many milliseconds after their last lock or unlock. Expiry only allows
     * removal; it never releases a held lock.
     */
    private final long mRequestDuration;
    private final Map<Key, LockHolder> locks = new HashMap<>();
    private final Object locksLock = new Object();

    // Unlocks left until expired, unlocked holders are purged.
    private volatile int mNextAutoRemove = AUTO_REMOVE_COUNTER;

    public KeyLocks(long duration) {
        mRequestDuration = duration;
    }

    /**
     * Blocks the current thread until it has acquired the lock for the given key.
     *
     * @param descriptor the key to lock.
     */
    public void lock(Key descriptor) {
        lock(descriptor, mRequestDuration);
    }

    /**
     * Blocks the current thread until it has acquired the lock for the given key.
     *
     * @param descriptor the key to lock.
     */
    public void lock(Key descriptor, long requestTime) {
        LockHolder lock;
        boolean locked;
        // The map lookup and tryLock share one critical section, so a sweep can't remove the
        // holder between them.
        synchronized (locksLock) {
            lock = locks.get(descriptor);
            if (lock == null) {
                lock = new LockHolder(requestTime);
                locks.put(descriptor, lock);
            }
            locked = lock.lock.tryLock();
            lock.update();
        }
        // The blocking wait runs outside locksLock, so unlock, which needs locksLock, can still
        // proceed. The holder was already stamped by update() and so won't be swept while waiting.
        if (!locked) {
            lock.lock.lock();
        }
    }

    /**
     * Releases/Unlocks the existing lock for the given key. If no lock currently
     * exists for this key, this method will NPE.
     *
     * @param descriptor the key to unlock.
     */
    public void unlock(Key descriptor) {
        synchronized (locksLock) {
            LockHolder lock = locks.get(descriptor);
            // Throws NullPointerException for an unknown key, and IllegalMonitorStateException if
            // the current thread doesn't hold the lock.
            lock.lock.unlock();
            lock.update();

            // Post-decrement: the sweep runs on the unlock that finds the counter already at 0, so
            // the first sweep comes on the 65th unlock.
            if (mNextAutoRemove-- <= 0) {
                Iterator<Map.Entry<Key, LockHolder>> iterator = locks.entrySet().iterator();
                long now = SystemClock.elapsedRealtime();
                while (iterator.hasNext()) {
                    Map.Entry<Key, LockHolder> entry = iterator.next();
                    LockHolder holder = entry.getValue();
                    if (holder.expired(now)) {
                        if (holder.lock.isLocked()) {
                            Log.d(FULL_TAG, "Lock for: " + entry.getKey() + " is still locked after: " + holder.getRequestDuration()
                                    + ", check lock / unlock balance or increase timeout");
                        }
                        // Holders still locked are kept even when expired; removing them would let
                        // a new holder hand out a second lock for the same key.
                        if (!holder.lock.isLocked()) {
                            iterator.remove();
                        }
                    }
                }
                mNextAutoRemove = AUTO_REMOVE_COUNTER;
            }
        }
    }

    /**
     * Lock for requested time
     *
     * @param descriptor      the key to lock
     * @param timeoutDuration preferred time to keep lock
     * @return true if was free / locked successfully
     */
    public boolean tryLock(Key descriptor, long timeoutDuration) {
        synchronized(locksLock) {
            LockHolder lockHolder = locks.get(descriptor);
            if (lockHolder == null) {
                lockHolder = new LockHolder(timeoutDuration);
                locks.put(descriptor, lockHolder);
            }
            // Doesn't block; the expiry time is refreshed whether or not the lock was taken.
            boolean tryLock = lockHolder.lock.tryLock();
            lockHolder.update();
            return tryLock;
        }
    }

    public boolean tryLock(Key descriptor) {
        return tryLock(descriptor, mRequestDuration);
    }

    private static class LockHolder {
        final ReentrantLock lock = new ReentrantLock();
        volatile long expireTime; // urge for set visibility
        private final long mRequestDuration;

        /**
         * The holder keeps the duration given at creation; later calls with a different duration
         * for the same key don't change it.
         */
        LockHolder(long duration) {
            mRequestDuration = duration;
        }

        private void update() {
            expireTime = SystemClock.elapsedRealtime() + mRequestDuration;
        }

        boolean expired(long now) {
            return now > expireTime;
        }

        public long getRequestDuration() {
            return mRequestDuration;
        }
    }
}
