/*
 * Implements every ActivityLifeCycleCallbacks hook with a body that does nothing, so a stage that
 * is not overridden has no effect. Being abstract, it cannot be instantiated as it is; every use
 * is a subclass.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Empty implementations of every callback so subclasses override only the events they need.
 */
public abstract class ActivityLifeCycleCallbacksAdapter implements ActivityLifeCycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // empty
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // empty
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // empty
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // empty
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // empty
    }

    /**
     * Since nothing is written to outState here, onActivityCreated has nothing from this callback
     * to read back.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // empty
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // empty
    }
}
