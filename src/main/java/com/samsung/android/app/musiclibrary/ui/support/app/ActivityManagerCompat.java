/*
 * Looks up two ActivityManager methods by reflection once, at class load, and keeps them in static
 * fields. The public wrappers invoke these cached methods and return -1 or false when a method was
 * not found or the call failed. The lock task check uses public API chosen by SDK level instead of
 * reflection.
 */
package com.samsung.android.app.musiclibrary.ui.support.app;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;

import java.io.FileDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A simple ActivityManger wrapper to categorize the available and unavailable methods.
 *
 */
public final class ActivityManagerCompat {

    private static final Method getCurrentUserMethod;

    private static final Method setCustomImageForPackageMethod;

    static {
        // Both lookups run once in the static initializer. A null field means the method is absent
        // on this platform, and every later call returns the fallback value.
        getCurrentUserMethod = findGetCurrentUserMethod();
        setCustomImageForPackageMethod = findSetCustomImageForPackageMethod();
    }

    private static Method findGetCurrentUserMethod() {
        try {
            return ActivityManager.class.getMethod("getCurrentUser");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Method findSetCustomImageForPackageMethod() {
        try {
            return ActivityManager.class.getMethod("setCustomImageForPackage", ComponentName.class, int.class, FileDescriptor.class, int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getCurrentUser() {
        if (getCurrentUserMethod == null) {
            return -1;
        }
        try {
            // The method is invoked with a null receiver, so it must be static. The boxed result
            // is unboxed to int.
            return (int) getCurrentUserMethod.invoke(null);
        } catch (InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean isInLockTaskMode(ActivityManager manager) {
        if (manager == null) {
            return false;
        }
        // From M onward, the three-state getLockTaskModeState is used, so any state other than
        // NONE counts as true. On Lollipop, isInLockTaskMode is used. Older versions and a null
        // manager give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return manager.isInLockTaskMode();
        }
        return false;
    }

    public static boolean setCustomImageForPackage(ActivityManager manager, ComponentName componentName, int userId, FileDescriptor descriptor, int orientation) {
        if (setCustomImageForPackageMethod == null) {
            return false;
        }
        try {
            // The arguments are passed in the order of the parameter types used in the lookup, and
            // the int values are boxed through varargs. The boolean result is unboxed.
            return (boolean) setCustomImageForPackageMethod.invoke(manager, componentName, userId, descriptor, orientation);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }
}
