/*
 * Holds three fixed integer action codes for pen input events: 211, 212 and 214.
 */
package com.samsung.android.app.music.support.sdl.android.view;

public class MotionEventSdlCompat {

    // for Pen action
    public static final int ACTION_PEN_DOWN = 211;

    public static final int ACTION_PEN_UP = 212;

    public static final int ACTION_PEN_CANCEL = 214;
}
