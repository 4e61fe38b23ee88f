// Stand-in for the device vendor's voice assistant SDK (first generation) class ScreenStateInfo (the assistant can't be had here): the screen state the app tells the assistant it shows.
package com.samsung.android.sdk.bixby.data;

public class ScreenStateInfo {
    private final String mStateId;

    public ScreenStateInfo(String stateId) {
        mStateId = stateId;
    }

    public String getStateId() {
        return mStateId;
    }
}
