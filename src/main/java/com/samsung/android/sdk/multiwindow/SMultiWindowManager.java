/*
 * Exposes the platform's "multiwindow_facade" system service through a process-wide single
 * instance, forwarding each call to it. The facade is looked up once, in the constructor, and
 * stays null if its class cannot be loaded. Each method checks for null and then falls back: an
 * empty list, null, or false.
 */
package com.samsung.android.sdk.multiwindow;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import com.samsung.android.multiwindow.MultiWindowFacade;

import java.util.ArrayList;
import java.util.List;

public class SMultiWindowManager {
    private static final String TAG = "SMultiWindowManager";

    private static SMultiWindowManager sInstance;

    public static final int GET_TASK_ALLSTATE = 0;
    public static final int GET_TASK_RESUMED_ONLY = 1;
    public static final int GET_TASK_CURRENT_USER_ONLY = 2;

    private MultiWindowFacade mMultiWindowFacade = null;

    private SMultiWindowManager(Context context) {
        try {
            mMultiWindowFacade = (MultiWindowFacade) context.getSystemService("multiwindow_facade");
        } catch (NoClassDefFoundError e) {
            // MultiWindowFacade is not available on this device; leave it null.
        }
    }

    /**
     * Only the first context passed is used; later calls return the existing instance regardless
     * of their argument.
     */
    public static SMultiWindowManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SMultiWindowManager(context);
        }
        return sInstance;
    }

    public ArrayList<ComponentName> getRunningScaleWindows() {
        if (mMultiWindowFacade != null) {
            return (ArrayList<ComponentName>) mMultiWindowFacade.getRunningScaleWindows();
        } else {
            // A fresh empty list is returned here, whereas getRunningTasks returns null in the
            // same situation, so callers must handle the two differently.
            return new ArrayList<ComponentName>();
        }
    }

    public List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum, int flags) {
        if (mMultiWindowFacade != null) {
            return mMultiWindowFacade.getRunningTasks(maxNum, flags);
        } else {
            Log.e(TAG, "The mMultiWindowFacade is null");
            // Callers must null-check the result when the facade is unavailable.
            return null;
        }
    }

    public boolean minimizeTask(int taskId, Point touchpoint, boolean startMinimizeAnimPending) {
        boolean ret = false;
        try {
            if (mMultiWindowFacade != null) {
                ret = mMultiWindowFacade.minimizeTask(taskId, touchpoint, startMinimizeAnimPending);
            } else {
                Log.e(TAG, "The mMultiWindowFacade is null");
            }
        } catch (NoSuchMethodError e) {
            Log.e(TAG, "There is no method minimizeTask()");
        }

        return ret;
    }
}
