// Stand-in for the device vendor's voice assistant SDK (second generation) class StateHandler (the assistant can't be had here): keeps the app's state callback, which requestAppState asks.
package com.samsung.android.sdk.bixby2.state;

public class StateHandler {

    public interface Callback {
        String onAppStateRequested();
    }

    private volatile Callback mCallback;

    public void updateStateChange(Callback callback) {
        mCallback = callback;
    }

    // The app's state, or null when no callback is set.
    public String requestAppState() {
        Callback callback = mCallback;
        return callback == null ? null : callback.onAppStateRequested();
    }
}
