/*
 * Checks runtime permissions and records whether each one has been requested, as a boolean keyed
 * by permission name in the private music_player_pref preferences.
 */
package com.samsung.android.app.musiclibrary.ui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PermissionCheckUtil {

    public static boolean hasPermission(Context context, String permission) {
        // Up to API 22 permissions are granted at install time, so this returns true without
        // checking.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionAlreadyRequested(Context context, String permission) {
        return context.getSharedPreferences("music_player_pref", Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    public static void setPermissionRequested(Context context, String permission) {
        context.getSharedPreferences("music_player_pref", Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }
}
