/*
 * Forwards to MediaPlayer calls outside the public SDK; offload is turned off by setting parameter
 * key 3000 to 1 and returning the player's result.
 */
package com.samsung.android.app.music.support.sdl.android.media;

import android.media.MediaPlayer;
import android.os.Parcel;

public class MediaPlayerSdlCompat {
    private static final int KEY_PARAMETER_USE_SW_DECODER = 3000;

    public static boolean disableOffload(MediaPlayer mp) {
        return mp.setParameter(KEY_PARAMETER_USE_SW_DECODER, 1);
    }

    public static int setSoundAlive(MediaPlayer mp, Parcel request, Parcel reply) {
        return mp.setSoundAlive(request, reply);
    }
}
