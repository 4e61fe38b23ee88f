/*
 * Groups the string keys of stored settings by area, nested under Key.Network and Key.Player.
 */
package com.samsung.android.app.musiclibrary.core.service.settings;

public class Preference {
    public static class Key {
        public static class Network {
            public static final String MOBILE_DATA = "mobile_data";
        }

        public static class Player {
            public static final String ALBUM_ID = "album_id";
        }
    }
}
