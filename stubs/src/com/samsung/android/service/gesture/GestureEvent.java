// Stand-in for the device vendor's framework class GestureEvent (not available off the device): a plain value carrying the gesture code.
package com.samsung.android.service.gesture;

public class GestureEvent {
    private final int mEvent;

    public GestureEvent(int event) {
        mEvent = event;
    }

    public int getEvent() {
        return mEvent;
    }
}
