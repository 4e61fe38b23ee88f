// Stand-in for the device vendor's framework class SemDesktopModeManager (not available off the device): it holds the current desktop-mode state, which a test or the start sets through setDesktopModeState, and notifies the registered listeners of each change.
package com.samsung.android.desktopmode;

import java.util.ArrayList;
import java.util.List;

public class SemDesktopModeManager {
    private final List<DesktopModeListener> mListeners = new ArrayList<>();
    private SemDesktopModeState mState = new SemDesktopModeState(0, 0);

    public interface DesktopModeListener {
        void onDesktopModeStateChanged(SemDesktopModeState state);
    }

    public SemDesktopModeManager() {
    }

    public synchronized SemDesktopModeState getDesktopModeState() {
        return mState;
    }

    public void setDesktopModeState(SemDesktopModeState state) {
        List<DesktopModeListener> listeners;
        synchronized (this) {
            mState = state;
            listeners = new ArrayList<>(mListeners);
        }
        for (DesktopModeListener listener : listeners) {
            listener.onDesktopModeStateChanged(state);
        }
    }

    public synchronized void registerListener(DesktopModeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregisterListener(DesktopModeListener listener) {
        mListeners.remove(listener);
    }
}
