/*
 * Bridges Knox persona and secure-folder queries across SEP and SDL. The move-to constants, static
 * lookups and menu list each come from SemPersonaManager when SUPPORT_SEP is true and from
 * PersonaManagerSdlCompat otherwise. An instance holds exactly one backend, chosen in the
 * constructor, and getMoveToKnoxMenuList uses that backend.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.app.music.support.sdl.android.os.PersonaManagerSdlCompat;
import com.samsung.android.knox.SemPersonaManager;

import java.util.ArrayList;

public class PersonaManagerCompat {
    public static final int MOVE_TO_APP_TYPE_MUSIC = 3;
    /**
     * SEP uses fixed codes from 1000 to 1004, while SDL takes each value from
     * PersonaManagerSdlCompat, so the same name can map to different numbers on the two platforms.
     */
    public static final int MOVE_TO_CONTAINER_TYPE_SECURE_FOLDER = SUPPORT_SEP ? 1002 : PersonaManagerSdlCompat.MOVE_TO_CONTAINER_TYPE_SECURE_FOLDER;
    public static final int MOVE_TO_PERSONAL_TYPE_SECURE_FOLDER = SUPPORT_SEP ? 1003 : PersonaManagerSdlCompat.MOVE_TO_PERSONAL_TYPE_SECURE_FOLDER;
    /**
     * Keys for the values held in the Knox info bundles.
     */
    public static final String KNOX_CONTAINER_ID = "com.sec.knox.moveto.containerId";
    public static final String KNOX_CONTAINER_TYPE = "com.sec.knox.moveto.containerType";
    public static final String KNOX_NAME_B2B = "com.sec.knox.moveto.name";
    public static final int MOVE_TO_PERSONAL_TYPE_KNOX = SUPPORT_SEP ? 1004 : PersonaManagerSdlCompat.MOVE_TO_PERSONAL_TYPE_KNOX;
    public static final int MOVE_TO_CONTAINER_TYPE_ECCONTAINER = SUPPORT_SEP ? 1000 : PersonaManagerSdlCompat.MOVE_TO_CONTAINER_TYPE_ECCONTAINER;
    public static final int MOVE_TO_CONTAINER_TYPE_KNOX = SUPPORT_SEP ? 1001 : PersonaManagerSdlCompat.MOVE_TO_CONTAINER_TYPE_KNOX;

    /**
     * Exactly one of these two fields is non-null, chosen by SUPPORT_SEP, and the other is never
     * used.
     */
    private final SemPersonaManager manager;
    private final PersonaManagerSdlCompat managersdl;

    public PersonaManagerCompat(Context context){
        if (SUPPORT_SEP) {
            // Fetches the "persona" system service by name and casts it to SemPersonaManager.
            manager = (SemPersonaManager) context.getSystemService("persona");
            managersdl = null;
        } else {
            managersdl = new PersonaManagerSdlCompat(context);
            manager = null;
        }
    }

    public static boolean isSecureFolderId(int userHandle) {
        if (SUPPORT_SEP) {
            return SemPersonaManager.isSecureFolderId(userHandle);
        } else {
            return PersonaManagerSdlCompat.isSecureFolderId(userHandle);
        }
    }

    public static Bundle getKnoxInfoForApp(Context context, String destPackageName) {
        if (SUPPORT_SEP) {
            return SemPersonaManager.getKnoxInfoForApp(context, destPackageName);
        } else {
            return PersonaManagerSdlCompat.getKnoxInfoForApp(context, destPackageName);
        }
    }

    public static Bundle getKnoxInfoForApp(Context context) {
        if (SUPPORT_SEP) {
            return SemPersonaManager.getKnoxInfoForApp(context);
        } else {
            return PersonaManagerSdlCompat.getKnoxInfoForApp(context);
        }
    }

    /**
     * Calls whichever backend the constructor set up. On SEP it calls manager, so a null service
     * from the constructor would fail here.
     */
    public ArrayList<Bundle> getMoveToKnoxMenuList(Context context){
        if (SUPPORT_SEP) {
            return manager.getMoveToKnoxMenuList(context);
        } else {
            return managersdl.getMoveToKnoxMenuList(context);
        }
    }
}
