// Stand-in for the device vendor's framework class SemWindowManager (not available off the device): key-event requests and starting-window layouts are kept in local tables; no window system is asked.
package com.samsung.android.view;

import android.content.ComponentName;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SemWindowManager {
    private static final SemWindowManager INSTANCE = new SemWindowManager();

    private final Map<Integer, Set<ComponentName>> mSystemKeyRequests = new HashMap<>();
    private final Map<ComponentName, Integer> mStartingWindowLayouts = new HashMap<>();

    public static SemWindowManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestSystemKeyEvent(int keyCode, ComponentName componentName, boolean request) {
        Set<ComponentName> components = mSystemKeyRequests.get(keyCode);
        if (request) {
            if (components == null) {
                components = new HashSet<>();
                mSystemKeyRequests.put(keyCode, components);
            }
            components.add(componentName);
        } else if (components != null) {
            components.remove(componentName);
            if (components.isEmpty()) {
                mSystemKeyRequests.remove(keyCode);
            }
        }
    }

    public synchronized void setStartingWindowContentView(ComponentName componentName, int layoutResId) {
        mStartingWindowLayouts.put(componentName, layoutResId);
    }
}
