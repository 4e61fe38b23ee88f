/*
 * Supplies user-handle constants and the caller's user id, taken from UserHandle on SEP or
 * UserHandleSdlCompat otherwise.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.os.UserHandle;

import com.samsung.android.app.music.support.sdl.android.os.UserHandleSdlCompat;

public class UserHandleCompat {

    public static final int USER_CURRENT = -2; /* -2 : UserHandle.USER_CURRENT */

    public static final int USER_OWNER = 0; // 0 : UserHandle.USER_OWNER

    /**
     * Picked once when the class loads, so it never changes during a run.
     */
    public static final UserHandle OWNER = SUPPORT_SEP ? UserHandle.SEM_OWNER : UserHandleSdlCompat.OWNER;

    public static final int myUserId() {
        if (SUPPORT_SEP) {
            return UserHandle.semGetMyUserId();
        } else {
            return UserHandleSdlCompat.myUserId();
        }
    }
}
