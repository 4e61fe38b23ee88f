/*
 * Declares one hook per activity life-cycle stage, and each hook is given the activity. The
 * created and save-state hooks also receive the state Bundle. ActivityLifeCycleCallbacksAdapter
 * gives every hook an empty default.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Life-cycle events of one activity, handed to the callbacks added through ActivityLifeCycleObservable.
 */
public interface ActivityLifeCycleCallbacks {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);
}
