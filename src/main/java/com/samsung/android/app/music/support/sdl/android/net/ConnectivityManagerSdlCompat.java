/*
 * Holds one fixed integer network type constant, 13, for callers to compare against.
 */
package com.samsung.android.app.music.support.sdl.android.net;

public class ConnectivityManagerSdlCompat {
    public static final int TYPE_WIFI_P2P = 13;
}
