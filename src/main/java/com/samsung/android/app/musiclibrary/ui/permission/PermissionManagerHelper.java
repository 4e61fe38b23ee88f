/*
 * Contract for components that expose their current PermissionManager and can create new ones
 * bound to a result listener and permissions.
 */
package com.samsung.android.app.musiclibrary.ui.permission;

import com.samsung.android.app.musiclibrary.ui.PermissionManager;

public interface PermissionManagerHelper {
    PermissionManager getPermissionManager();

    PermissionManager newPermissionManager(PermissionManager.OnPermissionResultListener onPermissionResultListener, String... permission);
}
