/*
 * Re-exports the owner user handle, two fixed user-id values, and the calling process's own user
 * id.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.os.UserHandle;

public class UserHandleSdlCompat {
    public static final UserHandle OWNER = UserHandle.OWNER;

    public static final int USER_OWNER = 0;

    public static final int USER_CURRENT = -2;

    public static final int myUserId() {
        return UserHandle.myUserId();
    }
}
