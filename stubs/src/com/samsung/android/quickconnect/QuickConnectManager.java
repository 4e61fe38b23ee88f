// Stand-in for the device vendor's framework class QuickConnectManager (not available off the device): keeps listeners in a list; a test or the start reports a selection through notifyItemSelected.
package com.samsung.android.quickconnect;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class QuickConnectManager {
    private final List<QuickConnectListener> mListeners = new ArrayList<>();

    public interface QuickConnectListener {
        void onItemSelected();
    }

    public QuickConnectManager() {
    }

    public synchronized void registerListener(QuickConnectListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void registerListener(QuickConnectListener listener, Activity activity) {
        registerListener(listener);
    }

    public synchronized void unregisterListener(QuickConnectListener listener) {
        mListeners.remove(listener);
    }

    public synchronized void terminate() {
        mListeners.clear();
    }

    public void notifyItemSelected() {
        List<QuickConnectListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (QuickConnectListener listener : listeners) {
            listener.onItemSelected();
        }
    }
}
