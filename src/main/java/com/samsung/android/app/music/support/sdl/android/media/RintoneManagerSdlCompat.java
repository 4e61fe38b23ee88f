/*
 * Holds a single ringtone type constant whose value is 128.
 */
package com.samsung.android.app.music.support.sdl.android.media;

public class RintoneManagerSdlCompat {
    public static final int TYPE_RINGTONE_2 = 128;
}
