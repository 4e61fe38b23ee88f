/*
 * Holds the ringtone type constant TYPE_RINGTONE_2, which the static block sets to 128 on SEP and
 * non-SEP builds alike.
 */
package com.samsung.android.app.music.support.android.media;

import com.samsung.android.app.music.support.SamsungSdk;

@SuppressWarnings("ResourceType")
public class RingtoneManagerCompat {
    public static int TYPE_RINGTONE_2;

    static {
        if (SamsungSdk.SUPPORT_SEP) {
            TYPE_RINGTONE_2 = 128;
        } else {
            TYPE_RINGTONE_2 = 128;
        }
    }
}
