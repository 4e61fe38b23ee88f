// Stand-in for the device vendor's framework class SemPrivateModeManager (not available off the device): private-mode state and storage facts are plain values that a test or the start may set; setState notifies the listeners of every manager.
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
 * Managers from getInstance sit weakly in one shared set, so a manager that is no longer
 * referenced gets no callbacks. setState changes the state that getState reads (0 until first set)
 * under the class lock, then notifies each manager's own and registered listeners outside any
 * lock, calling a listener registered twice only once.
 */
public class SemPrivateModeManager {
    public static volatile boolean privateModeReady;
    public static volatile boolean privateStorageMounted;
    public static volatile String privateStoragePath;

    private static int sState;
    private static final Set<SemPrivateModeManager> sManagers =
            Collections.newSetFromMap(new WeakHashMap<SemPrivateModeManager, Boolean>());

    private final StateListener mListener;
    private final Map<IBinder, StateListener> mRegistered = new LinkedHashMap<>();

    public interface StateListener {
        void onStateChanged(int oldState, int newState);
    }

    private SemPrivateModeManager(StateListener listener) {
        mListener = listener;
    }

    public static SemPrivateModeManager getInstance(Context context, StateListener listener) {
        SemPrivateModeManager manager = new SemPrivateModeManager(listener);
        synchronized (sManagers) {
            sManagers.add(manager);
        }
        return manager;
    }

    public static synchronized int getState() {
        return sState;
    }

    public static void setState(int newState) {
        int oldState;
        synchronized (SemPrivateModeManager.class) {
            oldState = sState;
            sState = newState;
        }
        List<SemPrivateModeManager> managers;
        synchronized (sManagers) {
            managers = new ArrayList<>(sManagers);
        }
        for (SemPrivateModeManager manager : managers) {
            manager.dispatchStateChanged(oldState, newState);
        }
    }

    public static boolean isPrivateModeReady(Context context) {
        return privateModeReady;
    }

    public static boolean isPrivateStorageMounted(Context context) {
        return privateStorageMounted;
    }

    public static String getPrivateStoragePath(Context context) {
        return privateStoragePath;
    }

    public synchronized IBinder registerListener(StateListener listener) {
        IBinder token = new Binder();
        mRegistered.put(token, listener);
        return token;
    }

    public synchronized boolean unregisterListener(IBinder token, boolean removeCallback) {
        return mRegistered.remove(token) != null;
    }

    /** Nothing to release: the stand-in holds no connection to a service. */
    public void binderDied() {
    }

    private void dispatchStateChanged(int oldState, int newState) {
        Set<StateListener> listeners = new LinkedHashSet<>();
        synchronized (this) {
            if (mListener != null) {
                listeners.add(mListener);
            }
            listeners.addAll(mRegistered.values());
        }
        for (StateListener listener : listeners) {
            listener.onStateChanged(oldState, newState);
        }
    }
}
