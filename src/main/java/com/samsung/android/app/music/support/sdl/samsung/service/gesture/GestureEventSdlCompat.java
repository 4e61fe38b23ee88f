/*
 * Defines integer codes for right and left sweep gesture events.
 */
package com.samsung.android.app.music.support.sdl.samsung.service.gesture;

public class GestureEventSdlCompat {
    public static final int GESTURE_SWEEP_RIGHT = 0;
    public static final int GESTURE_SWEEP_LEFT = 1;
}
