package com.samsung.android.app.music.support.samsung.cocktailbar;

import android.annotation.SuppressLint;
import android.content.Context;

import com.samsung.android.cocktailbar.SemCocktailBarManager;
import com.samsung.android.cocktailbar.SemCocktailBarStateInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A compat wrapper for {@link SemCocktailBarManager}.
 */
public class CocktailBarManagerCompat {
    /**
     * Only the application context is stored, so this static field never holds an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CocktailBarManagerCompat sInstance;

    private static final Object sInstanceLock = new Object();

    private final Context mContext;
    private SemCocktailBarManager mParent;
    /**
     * Each registerStateListener call replaces this wrapper. The registered wrappers are kept
     * per listener in mRegisteredListeners.
     */
    private SemCocktailBarManager.CocktailBarStateChangedListener mStateChangedListener;

    private final Map<CocktailBarStateChangedListener,
            SemCocktailBarManager.CocktailBarStateChangedListener> mRegisteredListeners =
            new HashMap<>();

    /**
     * Listener for changes in Edge view states.
     */
    public interface CocktailBarStateChangedListener {
        /**
         * The edge view state has been changed.
         *
         * @param stateInfo the edge view state information.
         */
        void onCocktailBarStateChanged(CocktailBarStateInfo stateInfo);
    }

    private CocktailBarManagerCompat(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The platform manager is fetched lazily and cached once non-null. While it is unavailable,
     * every call tries again and returns false.
     */
    private boolean ensureParent() {
        if (mParent != null) {
            return true;
        }

        mParent = SemCocktailBarManager.getInstance(mContext);
        return mParent != null;
    }

    /**
     * Returns the singleton instance.
     *
     * @param context  A context used to get the application context.
     * @return  This object is singleton.
     */
    public static CocktailBarManagerCompat getInstance(Context context) {
        // Double-checked locking that depends on sInstance being volatile. Only the first caller's
        // context is used; later contexts are ignored.
        if (sInstance == null) {
            synchronized (sInstanceLock) {
                if (sInstance == null) {
                    sInstance = new CocktailBarManagerCompat(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Registers a listener to receive notifications when the edge view state is changed.
     *
     * @return Registered or not.
     */
    public boolean registerStateListener(final CocktailBarStateChangedListener listener) {
        // The wrapper is stored before the manager is checked, so it is replaced even when
        // registration then fails.
        mStateChangedListener = new SemCocktailBarManager.CocktailBarStateChangedListener() {
            @Override
            public void onCocktailBarStateChanged(SemCocktailBarStateInfo stateInfo) {
                // Each callback wraps the platform state in a new CocktailBarStateInfo.
                listener.onCocktailBarStateChanged(new CocktailBarStateInfo(stateInfo));
            }
        };

        if (ensureParent()) {
            SemCocktailBarManager.CocktailBarStateChangedListener previous =
                    mRegisteredListeners.put(listener, mStateChangedListener);
            if (previous != null) {
                mParent.unregisterStateListener(previous);
            }
            mParent.registerStateListener(mStateChangedListener);
            return true;
        }

        return false;
    }

    /**
     * Unregisters the listener which has been registered through method. {@link
     * #registerStateListener(CocktailBarStateChangedListener)}.
     */
    public void unregisterStateListener(CocktailBarStateChangedListener listener) {
        // If the manager was never obtained, nothing was registered, so this does nothing.
        SemCocktailBarManager.CocktailBarStateChangedListener wrapper =
                mRegisteredListeners.remove(listener);
        if (mParent != null && wrapper != null) {
            mParent.unregisterStateListener(wrapper);
        }
    }

}
