// Stand-in for the device vendor's older framework class PrivateModeManager (not available off the device): private-mode facts are plain values that a test or the start may set; setState notifies the listeners of every manager.
package com.samsung.android.privatemode;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Every getInstance call makes a new manager and holds it weakly in one shared set, so a manager
 * that is no longer referenced stops hearing state changes. setState swaps the static state under
 * the class lock, then calls each manager's own listener and registered clients outside any lock,
 * each distinct listener once per manager.
 */
public class PrivateModeManager {
    public static volatile boolean ready;
    public static volatile boolean privateMode;
    public static volatile boolean m2pActivating;
    public static volatile boolean privateStorageMounted;
    public static volatile String privateStorageDir;

    private static int sState;
    private static final Set<PrivateModeManager> sManagers =
            Collections.newSetFromMap(new WeakHashMap<PrivateModeManager, Boolean>());

    private final PrivateModeListener mListener;
    private final Map<IBinder, PrivateModeListener> mRegistered = new LinkedHashMap<>();

    private PrivateModeManager(PrivateModeListener listener) {
        mListener = listener;
    }

    public static PrivateModeManager getInstance(Context context, PrivateModeListener listener) {
        PrivateModeManager manager = new PrivateModeManager(listener);
        synchronized (sManagers) {
            sManagers.add(manager);
        }
        return manager;
    }

    public static void setState(int newState) {
        int oldState;
        synchronized (PrivateModeManager.class) {
            oldState = sState;
            sState = newState;
        }
        List<PrivateModeManager> managers;
        synchronized (sManagers) {
            managers = new ArrayList<>(sManagers);
        }
        for (PrivateModeManager manager : managers) {
            manager.dispatchStateChanged(oldState, newState);
        }
    }

    public static boolean isReady(Context context) {
        return ready;
    }

    public static boolean isPrivateMode() {
        return privateMode;
    }

    public static boolean isM2PActivating() {
        return m2pActivating;
    }

    public static boolean isPrivateStorageMounted(Context context) {
        return privateStorageMounted;
    }

    public static String getPrivateStorageDir(Context context) {
        return privateStorageDir;
    }

    public synchronized IBinder registerClient(PrivateModeListener listener) {
        IBinder token = new Binder();
        mRegistered.put(token, listener);
        return token;
    }

    public synchronized boolean unregisterClient(IBinder token, boolean state) {
        return mRegistered.remove(token) != null;
    }

    /** Nothing to release: the stand-in holds no connection to a service. */
    public void binderDied() {
    }

    private void dispatchStateChanged(int oldState, int newState) {
        Set<PrivateModeListener> listeners = new LinkedHashSet<>();
        synchronized (this) {
            if (mListener != null) {
                listeners.add(mListener);
            }
            listeners.addAll(mRegistered.values());
        }
        for (PrivateModeListener listener : listeners) {
            listener.onStateChanged(oldState, newState);
        }
    }
}
