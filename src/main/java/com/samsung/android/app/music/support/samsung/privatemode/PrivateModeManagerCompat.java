/*
 * Tracks private mode. Static methods report whether it is ready, active or mounted, and where its
 * storage lives. An instance relays state changes to a StateChangedListener. The constructor
 * builds one backend and its adapter listener: SemPrivateModeManager when SamsungSdk.SUPPORT_SEP
 * is set, otherwise PrivateModeManagerSdlCompat. The other pair is set to null. Both adapters read
 * mStateChangedListener on every callback, so registerClient can redirect callbacks after
 * construction.
 */
package com.samsung.android.app.music.support.samsung.privatemode;

import android.content.Context;
import android.os.IBinder;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.privatemode.PrivateModeManagerSdlCompat;
import com.samsung.android.privatemode.SemPrivateModeManager;

public class PrivateModeManagerCompat {

    public static final String ACTION_PRIVATE_MODE_OFF =
            "com.samsung.android.intent.action.PRIVATE_MODE_OFF";
    public static final String ACTION_PRIVATE_MODE_ON =
            "com.samsung.android.intent.action.PRIVATE_MODE_ON";
    public static final int CANCELLED = 3;
    public static final int ERROR_INTERNAL = 21;
    public static final int MOUNTED = 1;
    public static final int PREPARED = 0;
    public static final String PROPERTY_KEY_PRIVATE_MODE = "sys.samsung.personalpage.mode";
    public static final int UNMOUNTED = 2;

    /**
     * Only the fields for the chosen platform are non-null; instance methods must branch on
     * SUPPORT_SEP the same way the constructor does.
     */
    private final SemPrivateModeManager.StateListener mStateListener;
    private final PrivateModeManagerSdlCompat.StateChangedListenerSdl mStateChangedListenerSdl;

    private final SemPrivateModeManager mSemPrivateModeManager;
    private final PrivateModeManagerSdlCompat mPrivateModeManagerSdlCompat;

    /**
     * Not final: registerClient replaces it, and the adapters read it on each callback.
     */
    private StateChangedListener mStateChangedListener;

    public interface StateChangedListener {
        public void onStateChanged(int oldState, int newState);
    }

    public PrivateModeManagerCompat(Context context, StateChangedListener listener) {
        mStateChangedListener = listener;
        if (SamsungSdk.SUPPORT_SEP) {
            // Forwards the platform callback unchanged to whichever client listener is current.
            mStateListener = new SemPrivateModeManager.StateListener() {
                @Override
                public void onStateChanged(int oldState, int newState) {
                    mStateChangedListener.onStateChanged(oldState, newState);
                }
            };
            mStateChangedListenerSdl = null;

            // The platform manager receives the adapter, not the client listener, so later
            // listener swaps still take effect.
            mSemPrivateModeManager = SemPrivateModeManager.getInstance(context, mStateListener);
            mPrivateModeManagerSdlCompat = null;
        } else {
            mStateListener = null;
            mStateChangedListenerSdl = new PrivateModeManagerSdlCompat.StateChangedListenerSdl() {
                @Override
                public void onStateChanged(int oldState, int newState) {
                    mStateChangedListener.onStateChanged(oldState, newState);
                }
            };

            mSemPrivateModeManager = null;
            mPrivateModeManagerSdlCompat = new PrivateModeManagerSdlCompat(context, mStateChangedListenerSdl);
        }
    }

    public void binderDied() {
        if (SamsungSdk.SUPPORT_SEP) {
            mSemPrivateModeManager.binderDied();
        } else {
            mPrivateModeManagerSdlCompat.binderDied();
        }
    }

    public static String getPrivateStorageDir(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemPrivateModeManager.getPrivateStoragePath(context);
        }
        return PrivateModeManagerSdlCompat.getPrivateStorageDir(context);
    }

    public static boolean isPrivateMode() {
        if (SamsungSdk.SUPPORT_SEP) {
            // On SEP, private mode counts as on only when the state equals MOUNTED (1); PREPARED
            // (0), UNMOUNTED (2) or CANCELLED (3) all give false.
            return SemPrivateModeManager.getState() == MOUNTED;
        }
        return PrivateModeManagerSdlCompat.isPrivateMode();
    }

    public static boolean isPrivateStorageMounted(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemPrivateModeManager.isPrivateStorageMounted(context);
        }
        return PrivateModeManagerSdlCompat.isPrivateStorageMounted(context);
    }

    public static boolean isReady(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemPrivateModeManager.isPrivateModeReady(context);
        }
        return PrivateModeManagerSdlCompat.isReady(context);
    }

    /**
     * Swaps the client listener, then registers the existing adapter; keep the returned IBinder to
     * pass to unregisterClient.
     */
    public IBinder registerClient(StateChangedListener listener) {
        mStateChangedListener = listener;
        if (SamsungSdk.SUPPORT_SEP) {
            return mSemPrivateModeManager.registerListener(mStateListener);
        }
        return mPrivateModeManagerSdlCompat.registerListener(mStateChangedListenerSdl);
    }

    /**
     * The binder and removeCallback pass through unchanged to the backend chosen at construction.
     */
    public boolean unregisterClient(IBinder binder, boolean removeCallback) {
        if (SamsungSdk.SUPPORT_SEP) {
            return mSemPrivateModeManager.unregisterListener(binder, removeCallback);
        }
        return mPrivateModeManagerSdlCompat.unregisterListener(binder, removeCallback);
    }

}
