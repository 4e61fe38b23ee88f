/*
 * Wraps the system persona service and the static PersonaManager helpers behind one class. The
 * move-type constants read the platform fields only when Sdl.VERSION is at least 2302 and
 * otherwise take fixed values from 1000 to 1004. For example, Sdl.VERSION 2301 gives
 * MOVE_TO_CONTAINER_TYPE_KNOX 1001. Only getMoveToKnoxMenuList uses the service fetched in the
 * constructor, while the static methods call PersonaManager directly.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.PersonaManager;

import com.samsung.android.app.music.support.sdl.Sdl;

import java.util.ArrayList;

public class PersonaManagerSdlCompat {

    public static final int MOVE_TO_CONTAINER_TYPE_ECCONTAINER = Sdl.VERSION >= 2302
            ? PersonaManager.MOVE_TO_CONTAINER_TYPE_ECCONTAINER : 1000;

    public static final int MOVE_TO_CONTAINER_TYPE_KNOX = Sdl.VERSION >= 2302
            ? PersonaManager.MOVE_TO_CONTAINER_TYPE_KNOX : 1001;

    public static final int MOVE_TO_CONTAINER_TYPE_SECURE_FOLDER = Sdl.VERSION >= 2302
            ? PersonaManager.MOVE_TO_CONTAINER_TYPE_SECURE_FOLDER : 1002;

    public static final int MOVE_TO_PERSONAL_TYPE_SECURE_FOLDER = Sdl.VERSION >= 2302
            ? PersonaManager.MOVE_TO_PERSONAL_TYPE_SECURE_FOLDER : 1003;

    public static final int MOVE_TO_PERSONAL_TYPE_KNOX = Sdl.VERSION >= 2302
            ? PersonaManager.MOVE_TO_PERSONAL_TYPE_KNOX : 1004;

    public static final int MOVE_TO_APP_TYPE_MUSIC = 3;

    /**
     * Null if no "persona" service exists, in which case getMoveToKnoxMenuList throws
     * NullPointerException.
     */
    private final PersonaManager manager;

    @SuppressLint("WrongConstant")
    public PersonaManagerSdlCompat(Context context) {
        // The service is looked up by a raw name string, and the lint suppression allows a name
        // that is not a Context constant.
        manager = (PersonaManager) context.getSystemService("persona");
    }

    public static boolean isSecureFolderId(int userId) {
        return PersonaManager.isSecureFolderId(userId);
    }

    public ArrayList<Bundle> getMoveToKnoxMenuList(Context context) {
        return manager.getMoveToKnoxMenuList(context);
    }

    public static Bundle getKnoxInfoForApp(Context context) {
        return PersonaManager.getKnoxInfoForApp(context);
    }

    public static Bundle getKnoxInfoForApp(Context context, String packageName) {
        return PersonaManager.getKnoxInfoForApp(context, packageName);
    }
}
