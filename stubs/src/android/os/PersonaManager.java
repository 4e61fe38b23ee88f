// Stand-in for the device vendor's framework class PersonaManager (not available off the device; reached as context.getSystemService("persona")): answers from plain tables that a test or the start may fill.
package android.os;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PersonaManager {
    // Compile-time constants: callers inline them, so they carry the same numbers as the callers' own fallbacks.
    public static final int MOVE_TO_CONTAINER_TYPE_ECCONTAINER = 1000;
    public static final int MOVE_TO_CONTAINER_TYPE_KNOX = 1001;
    public static final int MOVE_TO_CONTAINER_TYPE_SECURE_FOLDER = 1002;
    public static final int MOVE_TO_PERSONAL_TYPE_SECURE_FOLDER = 1003;
    public static final int MOVE_TO_PERSONAL_TYPE_KNOX = 1004;

    /** User ids that are secure folders. */
    public static final Set<Integer> SECURE_FOLDER_IDS = ConcurrentHashMap.newKeySet();
    /** Container info by package name; absent means none. */
    public static final Map<String, Bundle> KNOX_INFO_BY_PACKAGE = new ConcurrentHashMap<>();

    /** Entries that getMoveToKnoxMenuList answers with. */
    public final ArrayList<Bundle> moveToKnoxMenuList = new ArrayList<>();

    public static boolean isSecureFolderId(int userId) {
        return SECURE_FOLDER_IDS.contains(userId);
    }

    public static Bundle getKnoxInfoForApp(Context context) {
        return getKnoxInfoForApp(context, context.getPackageName());
    }

    public static Bundle getKnoxInfoForApp(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        return KNOX_INFO_BY_PACKAGE.get(packageName);
    }

    public ArrayList<Bundle> getMoveToKnoxMenuList(Context context) {
        synchronized (moveToKnoxMenuList) {
            return new ArrayList<>(moveToKnoxMenuList);
        }
    }
}
