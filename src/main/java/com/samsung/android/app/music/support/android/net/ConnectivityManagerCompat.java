package com.samsung.android.app.music.support.android.net;

/**
 * Holds a connectivity type constant used as a plain int.
 */
public class ConnectivityManagerCompat {
    /**
     * A Wi-Fi P2P data connection.
     */
    public static final int TYPE_WIFI_P2P = 13;

}
