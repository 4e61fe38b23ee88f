// Stand-in for the device vendor's framework interface PrivateModeListener (not available off the device): receives private-mode state changes from PrivateModeManager.
package com.samsung.android.privatemode;

public interface PrivateModeListener {
    void onStateChanged(int oldState, int newState);
}
