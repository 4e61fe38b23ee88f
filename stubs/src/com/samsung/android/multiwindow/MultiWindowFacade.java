// Stand-in for the device vendor's framework service MultiWindowFacade (not available off the device), fetched
// as system service "multiwindow_facade": it holds the running tasks and the scaled (pop-up) windows that a test
// or the start gives it; minimizing a running task moves it to the minimized list.
package com.samsung.android.multiwindow;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class MultiWindowFacade {
    public final List<ActivityManager.RunningTaskInfo> runningTasks = new ArrayList<>();
    public final List<ComponentName> scaleWindows = new ArrayList<>();
    public final List<ActivityManager.RunningTaskInfo> minimizedTasks = new ArrayList<>();

    public synchronized List<ComponentName> getRunningScaleWindows() {
        return new ArrayList<>(scaleWindows);
    }

    /** The first maxNum running tasks, most recent first; the flags are not told apart here. */
    public synchronized List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum, int flags) {
        return new ArrayList<>(runningTasks.subList(0, Math.min(maxNum, runningTasks.size())));
    }

    public synchronized boolean minimizeTask(int taskId, Point touchPoint, boolean startMinimizeAnimPending) {
        for (ActivityManager.RunningTaskInfo task : runningTasks) {
            if (task.taskId == taskId) {
                runningTasks.remove(task);
                minimizedTasks.add(task);
                return true;
            }
        }
        return false;
    }
}
