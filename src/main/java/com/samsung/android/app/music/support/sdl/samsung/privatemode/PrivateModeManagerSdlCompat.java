package com.samsung.android.app.music.support.sdl.samsung.privatemode;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.privatemode.IPrivateModeClient;
import com.samsung.android.privatemode.PrivateModeListener;
import com.samsung.android.privatemode.PrivateModeManager;

import java.lang.reflect.Method;

/**
 * Wraps PrivateModeManager across SDL versions. Below 2202 it uses an IPrivateModeClient binder
 * stub and a factory reached by reflection; from 2202 it uses a PrivateModeListener. Exactly one
 * of the two callback fields is non-null.
 */
public class PrivateModeManagerSdlCompat {
    // Error codes
    public static final int ERROR_INTERNAL = 21;

    // Protected File System(PFS) State
    public static final int PREPARED = 0;
    public static final int MOUNTED = 1;
    public static final int UNMOUNTED = 2;
    public static final int CANCELLED = 3;
    public static final String PROPERTY_KEY_PRIVATE_MODE = "sys.samsung.personalpage.mode";

    // Broadcast action
    public static final String ACTION_PRIVATE_MODE_ON = "com.samsung.android.intent.action.PRIVATE_MODE_ON";
    public static final String ACTION_PRIVATE_MODE_OFF = "com.samsung.android.intent.action.PRIVATE_MODE_OFF";

    private final PrivateModeManager mPrivateModeManager;
    /**
     * Not final because registerListener replaces it. Both callbacks read it at call time, so
     * events go to the most recently supplied listener.
     */
    private StateChangedListenerSdl mStateChangedListenerSdl;
    private final PrivateModeListener mPrivateModeListener;
    private final IPrivateModeClient mIPrivateModeClient;

    public PrivateModeManagerSdlCompat(Context context, StateChangedListenerSdl stateChangedListener) {
        mStateChangedListenerSdl = stateChangedListener;
        // registerListener checks the same 2202 threshold. Both checks must agree, or the null
        // callback object of the other path would be passed to the platform.
        if (Build.VERSION.SDL_INT < 2202) {
            mPrivateModeListener = null;
            mIPrivateModeClient = new IPrivateModeClient.Stub() {
                @Override
                public void onStateChange(int oldState, int newState) throws RemoteException {
                    // Notify state changed event to clients
                    mStateChangedListenerSdl.onStateChanged(oldState, newState);
                }
            };
            // Null when the reflective factory call fails or returns another type.
            mPrivateModeManager = legacyGetInstance(context, mIPrivateModeClient);
        } else {
            mPrivateModeListener = new PrivateModeListener() {
                @Override
                public void onStateChanged(int oldState, int newState) {
                    mStateChangedListenerSdl.onStateChanged(oldState, newState);        }
            };
            mIPrivateModeClient = null;
            mPrivateModeManager = PrivateModeManager.getInstance(context, mPrivateModeListener);
        }
    }
    /**
     * Gets the PrivateModeManager instance through reflection, for platforms
     * that only offer the IPrivateModeClient based factory.
     *
     * @param context The context
     * @param privateModeClient The client to be notified of state changes
     * @return The {@link PrivateModeManager} instance, or null if it could not be obtained.
     */
    private PrivateModeManager legacyGetInstance(Context context, IPrivateModeClient privateModeClient) {
        // Finds getInstance(Context, IPrivateModeClient) by name and invokes it statically, with a
        // null receiver.
        Method getInstanceMethod = ReflectionUtils.getMethod("com.samsung.android.privatemode.PrivateModeManager",
                "getInstance",
                Context.class, IPrivateModeClient.class);
        final Object result = ReflectionUtils.invoke(getInstanceMethod, null, context, privateModeClient);
        // instanceof also rejects a null result, so every failure maps to null.
        if (result instanceof PrivateModeManager) {
            return (PrivateModeManager) result;
        } else {
            return null;
        }
    }

    /**
     * Checks whether this method is executable or not.
     *
     * @param context The context
     * @return true if this is ready to operate {@link PrivateModeManager} otherwise false
     */
    public static boolean isReady(Context context) {
        return PrivateModeManager.isReady(context);
    }

    /**
     * Check whether the private mode is running or not.
     *
     * @return true if private mode is running otherwise false
     */
    public static boolean isPrivateMode() {
        return PrivateModeManager.isPrivateMode();
    }

    /**
     * Check whether the private mode is building or not.
     *
     * @return true if private mode is building otherwise false
     */
    public static boolean isM2PActivating() {
        return PrivateModeManager.isM2PActivating();
    }

    /**
     * Check whether the protected file system is mounted or not.
     *
     * @param context Context of calling application
     * @return true if protected file system is mounted.
     */
    public static boolean isPrivateStorageMounted(Context context) {
        return PrivateModeManager.isPrivateStorageMounted(context);
    }

    /**
     * Returns the directory for the protected file system.
     *
     * @param context Context of calling application
     * @return the directory path of the protected file system.
     */
    public static String getPrivateStorageDir(Context context) {
        return PrivateModeManager.getPrivateStorageDir(context);
    }

    /**
     * Registers the listener for private mode state changes.
     *
     * <p>The returned token is needed to be supplied to
     * {@link #unregisterListener(IBinder, boolean)}.</p>
     *
     * @param stateChangedListener The listener to be notified
     * @return The binder token, or null if registering failed.
     */
    public IBinder registerListener(StateChangedListenerSdl stateChangedListener) {
        // Only the forwarding target changes. The platform receives the same callback object the
        // constructor created, not a new one.
        mStateChangedListenerSdl = stateChangedListener;
        if (Build.VERSION.SDL_INT >= 2202) {
            return mPrivateModeManager.registerClient(mPrivateModeListener);
        } else {
            // Returns null when the reflective call fails or yields no IBinder.
            return legacyRegisterClient(mIPrivateModeClient);
        }
    }

    private IBinder legacyRegisterClient(IPrivateModeClient privateModeClient) {
        // Calls registerClient(IPrivateModeClient) on the instance held by this wrapper.
        Method method = ReflectionUtils.getMethod("com.samsung.android.privatemode.PrivateModeManager", "registerClient", IPrivateModeClient.class);
        final Object result = ReflectionUtils.invoke(method, mPrivateModeManager , privateModeClient);
        if (result instanceof IBinder) {
            return (IBinder) result;
        } else {
            return null;
        }
    }

    /**
     * Unregister the client.
     *
     * @param token The token for registered client
     * @param state The event state
     * @return true if successful, false otherwise.
     */
    public boolean unregisterListener(IBinder token, boolean state) {
        // The token must be the one registerListener returned.
        return mPrivateModeManager.unregisterClient(token, state);
    }

    /**
     * Notify of binder death.
     */
    public void binderDied() {
        mPrivateModeManager.binderDied();
    }

    public interface StateChangedListenerSdl {
        /**
         * Gives the notification when the private mode status is changed.
         *
         * @param oldState The old state.
         * @param newState The new state.
         */
        void onStateChanged(int oldState, int newState);
    }
}
