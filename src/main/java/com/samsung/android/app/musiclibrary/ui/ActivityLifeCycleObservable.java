package com.samsung.android.app.musiclibrary.ui;

/**
 * Implemented by activities that let other components follow their life cycle.
 */
public interface ActivityLifeCycleObservable {

    /**
     * Adds a new activity life cycle callback to the callback list
     *
     * @param cb the callback listener to add
     */
    void addActivityLifeCycleCallbacks(ActivityLifeCycleCallbacks cb);

    /**
     * Removes the registered life cycle callback from the callback list.
     *
     * @param cb the callback listener to remove
     */
    void removeActivityLifeCycleCallbacks(ActivityLifeCycleCallbacks cb);

}
