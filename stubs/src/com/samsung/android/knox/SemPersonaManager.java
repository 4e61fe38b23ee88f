// Stand-in for the device vendor's framework class SemPersonaManager (not available off the device): Knox and secure-folder ids, Knox app info and the move-to-Knox menu come from plain tables that a test or the start may fill.
package com.samsung.android.knox;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SemPersonaManager {
    /** User ids that belong to a secure folder. */
    public static final Set<Integer> SECURE_FOLDER_IDS = Collections.synchronizedSet(new HashSet<Integer>());
    /** User ids that belong to a Knox container. */
    public static final Set<Integer> KNOX_IDS = Collections.synchronizedSet(new HashSet<Integer>());
    /** Package name to its Knox info. */
    public static final Map<String, Bundle> KNOX_INFO = Collections.synchronizedMap(new HashMap<String, Bundle>());
    /** Entries of the move-to-Knox menu. */
    public static final List<Bundle> MOVE_TO_KNOX_MENU = Collections.synchronizedList(new ArrayList<Bundle>());

    public SemPersonaManager() {
    }

    public static boolean isKnoxId(int userId) {
        return KNOX_IDS.contains(userId);
    }

    public static boolean isSecureFolderId(int userId) {
        return SECURE_FOLDER_IDS.contains(userId);
    }

    public static Bundle getKnoxInfoForApp(Context context) {
        return KNOX_INFO.get(context.getPackageName());
    }

    public static Bundle getKnoxInfoForApp(Context context, String packageName) {
        return KNOX_INFO.get(packageName);
    }

    public ArrayList<Bundle> getMoveToKnoxMenuList(Context context) {
        synchronized (MOVE_TO_KNOX_MENU) {
            return new ArrayList<>(MOVE_TO_KNOX_MENU);
        }
    }
}
