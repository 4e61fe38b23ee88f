/*
 * Reports whether the device is managed by calling DevicePolicyManager.isDeviceManaged through
 * reflection. It returns false below Android N, when the method lookup gives null, or when the
 * reflective call fails.
 */
package com.samsung.android.app.musiclibrary.ui.support.app.admin;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DevicePolicyManagerCompat {

    private static final String TAG = "SMUSIC-" + DevicePolicyManagerCompat.class.getSimpleName();

    public static boolean isDeviceOwnerMode(final Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }

        // Verify the Device owner mode
        final Method isDeviceManaged = ReflectionUtils.getMethod("android.app.admin.DevicePolicyManager", "isDeviceManaged");
        if (isDeviceManaged == null) {
            return false;
        }

        // The device policy system service is the receiver for the reflective call. An access or
        // invocation failure is logged at debug level and read as not managed.
        final DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        try {
            return (boolean) isDeviceManaged.invoke(dpm);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.d(TAG, "isDeviceManaged : " + e.getMessage());
        }
        return false;
    }
}
