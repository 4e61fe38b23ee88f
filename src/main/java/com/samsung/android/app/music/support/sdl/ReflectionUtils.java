/*
 * Reflection helpers that find classes, declared methods and declared fields by name and invoke
 * methods. Each helper logs and swallows any Exception or Error instead of throwing. A failure
 * returns null for methods and invocation results, false for hasClass, and the caller's default
 * for fields. The usual order is getMethod(className, ...) followed by invoke, since invoke
 * accepts and logs the null that a failed lookup returns. ClassNames holds fully qualified
 * class-name strings for these lookups.
 */
package com.samsung.android.app.music.support.sdl;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtils {
    private static final String TAG = ReflectionUtils.class.getSimpleName();

    private ReflectionUtils() {
    }

    /**
     * Reads with field.get(field.getType()). For a static field the receiver argument is ignored,
     * so this returns the static value. For an instance field the Class object is not a valid
     * receiver, so execution reaches the catch and returns defaultValue.
     */
    private static Object getField(Class<?> clazz, String fieldName, Object defaultValue) {
        try {
            // getDeclaredField searches only fields declared on clazz itself, not inherited ones.
            // setAccessible then allows non-public fields to be read.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(field.getType());

        } catch (Exception | Error e) {
            Log.e(TAG, "getField() - An Exception(or error) occurred, name : " + fieldName + ", message : " + e);
            return defaultValue;
        }
    }

    /**
     * Only methods declared directly on clazz are found, and the parameter types must match the
     * declaration exactly. For example, int.class does not match an Integer parameter.
     */
    private static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;

        } catch (Exception | Error e) {
            Log.e(TAG, "getMethod() - An Exception(or error) occurred, name : " + methodName + ", message : " + e);
            return null;
        }
    }

    /**
     * Error is caught as well, because Class.forName can throw linkage errors such as
     * NoClassDefFoundError or ExceptionInInitializerError, not only ClassNotFoundException. The
     * lookup also initializes the class.
     */
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Exception | Error e) {
            Log.e(TAG, "hasClass() - An Exception(or error) occurred, className : " + className + ", message : " + e);
            return false;
        }
    }

    /**
     * For a static method, caller may be null. Exceptions thrown by the target arrive wrapped in
     * InvocationTargetException and are logged like any other failure. A null result can therefore
     * mean a failure, a void method or a method that returned null.
     */
    public static Object invoke(Method method, Object caller, Object... args) {
        if (method == null) {
            Log.e(TAG, "invoke() - The given method is null, receiver : " + caller);
            return null;
        }

        try {
            return method.invoke(caller, args);
        } catch (Exception | Error e) {
            Log.e(TAG, "invoke() - An Exception(or error) occurred, method : " + method.getName() + ", message : " + e);
            return null;
        }
    }

    /**
     * The private overload already catches its own failures, so this catch only sees failures from
     * Class.forName. Both paths return null.
     */
    public static Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            return getMethod(Class.forName(className), methodName, parameterTypes);
        } catch (Exception | Error e) {
            Log.e(TAG, "getMethod() - An Exception(or error) occurred, className : " + className + ", name : " + methodName + ", message : " + e);
        }

        return null;
    }

    /**
     * As with getMethod, this catch only handles Class.forName failures. A missing class and a
     * missing field both give defaultValue.
     */
    public static Object getField(String className, String name, Object defaultValue) {
        try {
            return getField(Class.forName(className), name, defaultValue);
        } catch (Exception | Error e) {
            Log.e(TAG, "getField() - An Exception(or error) occurred, className : " + className + ", name : " + name + ", message : " + e);
        }
        return defaultValue;
    }

    /**
     * Nested classes use the binary name with $, as Class.forName requires, for example
     * WindowManager$LayoutParams.
     */
    public static class ClassNames {
        public static final String CLASS_AUDIO_MANAGER = "android.media.AudioManager";
        public static final String CLASS_SAMSUNG_AUDIO_MANAGER = "android.media.SamsungAudioManager";
        public static final String CLASS_SOUND_ALIVE = "android.media.audiofx.SoundAlive";
        public static final String CLASS_DECOR_VIEW = "com.android.internal.policy.DecorView";
        public static final String CLASS_SEM_SYSTEM_PROPERTIES = "android.os.SemSystemProperties";
        public static final String CLASS_PRIVATE_MODE_MANAGER = "com.samsung.android.privatemode.PrivateModeManager";
        public static final String CLASS_SEM_DESKTOP_MODE_MANAGER = "com.samsung.android.desktopmode.SemDesktopModeManager";
        public static final String CLASS_INTENT = "android.content.Intent";
        public static final String CLASS_WINDOW_MAMAGER_LAYOUT_PARAMS = "android.view.WindowManager$LayoutParams";
        public static final String CLASS_WIFI_DISPLAY_STATUS = "android.hardware.display.WifiDisplayStatus";
        public static final String CLASS_SEM_SCREEN_SHARING_CONSTANTS = "android.hardware.display.SemScreenSharingConstants";
        public static final String CLASS_SCREEN_SHARING_FIELD = "android.hardware.display.ScreenSharingField";
        public static final String CLASS_DISPLAY_MANAGER = "android.hardware.display.DisplayManager";
        public static final String CLASS_SETTINGS_SYSTEM = "android.provider.Settings$System";
        public static final String CLASS_SETTINGS_SECURE = "android.provider.Settings$Secure";
    }
}
