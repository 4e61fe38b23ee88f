// Stand-in for the device vendor's framework class GestureManager (not available off the device): the gesture service is local, so it reports itself connected at once; listeners are kept per provider and a test or the start delivers an event through notifyGestureEvent.
package com.samsung.android.service.gesture;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GestureManager {
    private final Map<GestureListener, List<String>> mProviders = new LinkedHashMap<>();

    public interface ServiceConnectionListener {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    public GestureManager(Context context, ServiceConnectionListener listener) {
        if (listener != null) {
            listener.onServiceConnected();
        }
    }

    public synchronized void registerListener(GestureListener listener, String provider, String type,
            boolean supportLandscape) {
        List<String> providers = mProviders.get(listener);
        if (providers == null) {
            providers = new ArrayList<>();
            mProviders.put(listener, providers);
        }
        if (!providers.contains(provider)) {
            providers.add(provider);
        }
    }

    public synchronized void unregisterListener(GestureListener listener, String provider) {
        List<String> providers = mProviders.get(listener);
        if (providers != null) {
            providers.remove(provider);
            if (providers.isEmpty()) {
                mProviders.remove(listener);
            }
        }
    }

    public void notifyGestureEvent(String provider, GestureEvent event) {
        List<GestureListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<GestureListener, List<String>> entry : mProviders.entrySet()) {
                if (entry.getValue().contains(provider)) {
                    listeners.add(entry.getKey());
                }
            }
        }
        for (GestureListener listener : listeners) {
            listener.onGestureEvent(event);
        }
    }
}
