// Stand-in for the device vendor's framework class SemCocktailBarManager (not available off the device): one local manager that keeps state listeners in a list; a test or the start reports a state change through notifyStateChanged.
package com.samsung.android.cocktailbar;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SemCocktailBarManager {
    private static SemCocktailBarManager sInstance;

    private final List<CocktailBarStateChangedListener> mListeners = new ArrayList<>();

    public interface CocktailBarStateChangedListener {
        void onCocktailBarStateChanged(SemCocktailBarStateInfo stateInfo);
    }

    private SemCocktailBarManager() {
    }

    public static synchronized SemCocktailBarManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SemCocktailBarManager();
        }
        return sInstance;
    }

    public synchronized void registerStateListener(CocktailBarStateChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void unregisterStateListener(CocktailBarStateChangedListener listener) {
        mListeners.remove(listener);
    }

    public void notifyStateChanged(SemCocktailBarStateInfo stateInfo) {
        List<CocktailBarStateChangedListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (CocktailBarStateChangedListener listener : listeners) {
            listener.onCocktailBarStateChanged(stateInfo);
        }
    }
}
