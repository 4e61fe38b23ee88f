/*
 * Tracks whether the device is in Samsung DeX desktop mode and passes mode changes on to weakly
 * held observers. On SEP 2501 and later, queries go through the desktop mode system service;
 * before that, they go through a reflected isDesktopMode method. The first registerObserver call
 * hooks one system-level source: a service listener on newer SEP, or a broadcast receiver for the
 * Knox enter and exit actions otherwise. unregisterObserver releases that source once the observer
 * list is empty. All state is static and shared by every caller.
 */
package com.samsung.android.app.music.support.samsung.desktopmode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.android.os.SystemPropertiesCompat;
import com.samsung.android.app.music.support.samsung.feature.FloatingFeatureCompat;
import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.desktopmode.SemDesktopModeState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A compat wrapper for {@link com.samsung.android.desktopmode.SemDesktopModeManager}.
 */
public class DesktopModeManagerCompat {

    private static final String TAG = DesktopModeManagerCompat.class.getSimpleName();

    /**
     * Fetched lazily by ensureDesktopModeManager and cached for the process; it stays null if the
     * service lookup returns null.
     */
    private static SemDesktopModeManager sSemDesktopModeManager;

    private static SemDesktopModeManager.DesktopModeListener sDesktopModeListener;
    private static BroadcastReceiver sDesktopModeReceiver;

    /**
     * Held as weak references so garbage-collected observers drop out; cleared entries are pruned
     * while iterating in hasItem, notifyDesktopModeChanged and unregisterObserver.
     */
    private static final List<WeakReference<DesktopModeEventListener>> mObservers;

    /**
     * May be null if reflection does not find the method, in which case isDesktopMode falls
     * through to false on pre-2501 SEP.
     */
    private static final Method sIsDesktopMode;

    public interface DesktopModeEventListener {

        void onDesktopModeChanged(boolean isDesktopMode);

        void onDesktopDockConnectionChanged(boolean isConnected);
    }

    private static final String IS_DESKTOP_MODE = "isDesktopMode";

    private static final String PERSIST_SERVICE_DEX_HDMI = "persist.service.dex.hdmi";

    /**
     * Read once at class load; when false, every public method here returns false or skips its
     * work.
     */
    private static final boolean SUPPORT_SAMSUNG_DEX = FloatingFeatureCompat.getEnableStatus(
            "SEC_FLOATING_FEATURE_COMMON_SUPPORT_KNOX_DESKTOP");

    private static final String ENTER_KNOX_DESKTOP_MODE = "android.app.action.ENTER_KNOX_DESKTOP_MODE";
    private static final String EXIT_KNOX_DESKTOP_MODE = "android.app.action.EXIT_KNOX_DESKTOP_MODE";

    static {
        sIsDesktopMode = ReflectionUtils.getMethod("com.samsung.android.desktopmode.SemDesktopModeManager", IS_DESKTOP_MODE);
        mObservers = new ArrayList<>();
    }

    private static void ensureDesktopModeManager(Context context) {
        if (sSemDesktopModeManager == null) {
            sSemDesktopModeManager = (SemDesktopModeManager)
                    context.getSystemService("desktopmode");
        }
    }

    /**
     * Compares by equals rather than identity, and removes cleared references as a side effect, so
     * a lookup can also shrink the list.
     */
    private static boolean hasItem(DesktopModeEventListener l) {
        Iterator<WeakReference<DesktopModeEventListener>> i = mObservers.iterator();
        while (i.hasNext()) {
            DesktopModeEventListener listener = i.next().get();
            if (listener == null) {
                i.remove();
                continue;
            }
            if (l.equals(listener)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether samsung dex is connected or not.
     *
     * @return samsung dex is connected or not.
     */
    public static boolean isDesktopHdmi() {
        // The property must read exactly 0; a missing property yields the default -1 and therefore
        // false.
        return SUPPORT_SAMSUNG_DEX && SamsungSdk.SUPPORT_SEP
                && 0 == (SystemPropertiesCompat.getInt(PERSIST_SERVICE_DEX_HDMI, -1));
    }

    /**
     * Returns whether desktop mode is found or not.
     *
     * @return desktop mode state is found or not.
     */
    public static boolean isDesktopMode(Context context) {
        if (SUPPORT_SAMSUNG_DEX && SamsungSdk.SUPPORT_SEP) {
            if (SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2501) {
                ensureDesktopModeManager(context);
                SemDesktopModeState state = sSemDesktopModeManager.getDesktopModeState();
                // From SEP 2701 the enabled state alone is not enough, and the state's display
                // type must also pass isMatchedDesktopModeDisplay.
                if (SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2701) {
                    if (isDesktopMode(state) && isMatchedDesktopModeDisplay(context, state)) {
                        return true;
                    }
                    return false;
                }
                return isDesktopMode(state);
            }
            if (sIsDesktopMode != null) {
                // Invoked with a null target, so it is called as a static method; a null or
                // non-Boolean result falls through to false.
                Object result = ReflectionUtils.invoke(sIsDesktopMode, null);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                }
            }
        }
        return false;
    }

    private static boolean isMatchedDesktopModeDisplay(Context context, SemDesktopModeState state) {
        int displayType = state.getDisplayType();
        // Display type 101 matches on its own, while 102 matches only when the current
        // configuration reports semDesktopModeEnabled as 1; for example, an enabled state with
        // type 102 and semDesktopModeEnabled 0 gives false.
        return displayType == 101
                || (displayType == 102
                && context.getResources().getConfiguration().semDesktopModeEnabled == 1);
    }

    /**
     * Runs from the service listener or the broadcast receiver and calls observers in registration
     * order.
     */
    private static void notifyDesktopModeChanged(boolean isDesktopMode) {
        Iterator<WeakReference<DesktopModeEventListener>> i = mObservers.iterator();
        while (i.hasNext()) {
            DesktopModeEventListener listener = i.next().get();
            if (listener == null) {
                i.remove();
                continue;
            }
            listener.onDesktopModeChanged(isDesktopMode);
        }
    }

    /**
     * Called only when the first observer is added, so one system-level source serves all
     * observers.
     */
    private static void registerListener(Activity activity) {
        Log.i(TAG, "registerListener.");
        ensureDesktopModeManager(activity);
        if (sSemDesktopModeManager == null) {
            return;
        }
        if (SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2501) {
            sDesktopModeListener = new SemDesktopModeManager.DesktopModeListener() {
                @Override
                public void onDesktopModeStateChanged(SemDesktopModeState state) {
                    // Only enabled values 4 and 2 produce notifications; any other value is
                    // ignored.
                    switch (state.enabled) {
                        case 4:
                            notifyDesktopModeChanged(true);
                            break;
                        case 2:
                            notifyDesktopModeChanged(false);
                            break;
                    }
                }
            };
            sSemDesktopModeManager.registerListener(sDesktopModeListener);
        } else {
            // The receiver object is created once and reused on later registrations.
            if (sDesktopModeReceiver == null) {
                sDesktopModeReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (ENTER_KNOX_DESKTOP_MODE.equals(action)) {
                            Log.i(TAG, "DesktopMode is Changed");
                            notifyDesktopModeChanged(true);
                        } else if (EXIT_KNOX_DESKTOP_MODE.equals(action)) {
                            Log.i(TAG, "DesktopMode is Changed");
                            notifyDesktopModeChanged(false);
                        }
                    }
                };
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(ENTER_KNOX_DESKTOP_MODE);
            filter.addAction(EXIT_KNOX_DESKTOP_MODE);
            // Registered on the application context, which unregisterListener also uses, so the
            // receiver is not tied to this activity's lifetime.
            activity.getApplicationContext().registerReceiver(sDesktopModeReceiver, filter);
        }
    }

    public static void registerObserver(Activity activity, DesktopModeEventListener listener) {
        if (SUPPORT_SAMSUNG_DEX && SamsungSdk.SUPPORT_SEP) {
            // A second registration of an equal listener returns early, so a listener is not added
            // twice.
            if (hasItem(listener)) {
                Log.i(TAG, "registerObserver. but it was already registered.");
                return;
            }

            Log.i(TAG, "registerObserver.");
            // The emptiness check runs before the add, so the source is hooked when the list goes
            // from empty to one entry. hasItem may have just pruned cleared entries, which can
            // make the list empty here.
            if (mObservers.isEmpty()) {
                registerListener(activity);
            }
            mObservers.add(new WeakReference<DesktopModeEventListener>(listener));
        }
    }

    /**
     * Branches on the same SEP version test as registerListener so that it removes whichever
     * source that method hooked.
     */
    private static void unregisterListener(Activity activity) {
        Log.i(TAG, "unregisterListener.");
        if (sSemDesktopModeManager == null) {
            Log.i(TAG, "unregisterListener. but sSemDesktopModeManager is null.");
        } else {
            if (SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2501) {
                sSemDesktopModeManager.unregisterListener(sDesktopModeListener);
            } else {
                if (sDesktopModeReceiver != null) {
                    try {
                        // unregisterReceiver throws IllegalArgumentException when the receiver is
                        // not registered, for example after an earlier unregister; swallowing it
                        // makes repeated calls harmless.
                        activity.getApplicationContext().unregisterReceiver(sDesktopModeReceiver);
                    } catch (IllegalArgumentException e) {
                        // do nothing
                    }
                }
            }
        }
    }

    public static void unregisterObserver(Activity activity, DesktopModeEventListener listener) {
        Log.i(TAG, "unregisterObserver.");
        if (SUPPORT_SAMSUNG_DEX && SamsungSdk.SUPPORT_SEP) {
            Iterator<WeakReference<DesktopModeEventListener>> i = mObservers.iterator();
            while (i.hasNext()) {
                DesktopModeEventListener l = i.next().get();
                // A single pass removes every entry equal to the listener together with any
                // cleared references.
                if (l == null || l.equals(listener)) {
                    i.remove();
                }
            }

            // Once no observers remain, the system source is released, and a later
            // registerObserver hooks it again.
            if (mObservers.isEmpty()) {
                unregisterListener(activity);
            }
        }
    }

    /**
     * Uses the same value 4 that the service listener reports to observers as true.
     */
    private static boolean isDesktopMode(SemDesktopModeState state) {
        return state.enabled == 4;
    }
}
