/*
 * Holds one intent action string for launching a media scan.
 */
package com.samsung.android.app.music.support.sdl.android.content;

public class IntentSdlCompat {
    public static final String ACTION_MEDIA_SCAN_LAUNCH = "com.samsung.MEDIA_SCAN";
}
