// Stand-in for the device vendor's framework interface GestureListener (not available off the device): receives gesture events from GestureManager.
package com.samsung.android.service.gesture;

public interface GestureListener {
    void onGestureEvent(GestureEvent gestureEvent);
}
