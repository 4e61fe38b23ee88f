/*
 * Exposes three MediaPlayer tweaks as static methods with the same shape on both builds. On SEP
 * each method calls a sem method on the player directly. On other builds, offload and SoundAlive
 * calls go to MediaPlayerSdlCompat, while skip-silence simply returns false.
 */
package com.samsung.android.app.music.support.android.media;

import android.media.MediaPlayer;
import android.os.Parcel;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.media.MediaPlayerSdlCompat;

@SuppressWarnings("ResourceType")
public class MediaPlayerCompat {
    public static boolean disableOffload(MediaPlayer mediaPlayer) {
        if (SamsungSdk.SUPPORT_SEP) {
            // The parameter key and value are passed through unchanged, and the boolean result is
            // whatever the player reports.
            return mediaPlayer.semSetParameter(33000, 1);
        } else {
            return MediaPlayerSdlCompat.disableOffload(mediaPlayer);
        }
    }

    public static boolean setSkipSilence(MediaPlayer mediaPlayer, boolean enable) {
        if (SamsungSdk.SUPPORT_SEP) {
            return mediaPlayer.semSetParameter(35002, enable ? 1 : 0);
        } else {
            // Non-SEP builds have no skip-silence path: the method returns false without touching
            // the player.
            return false;
        }
    }

    public static int setSoundAlive(MediaPlayer mediaPlayer, Parcel request, Parcel reply) {
        if (SamsungSdk.SUPPORT_SEP) {
            // Both parcels are forwarded unchanged, and the int result comes straight from the
            // called method.
            return mediaPlayer.semSetSoundAlive(request, reply);
        } else {
            return MediaPlayerSdlCompat.setSoundAlive(mediaPlayer, request, reply);
        }
    }
}
