// Stand-in for the device vendor's voice assistant SDK (second generation) class Sbixby (the assistant can't be had here): the app registers an action handler per action id; a test or the start delivers an action through deliverAction, and the answers the app gives back through the callback are kept in responses.
package com.samsung.android.sdk.bixby2;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.bixby2.action.ActionHandler;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;
import com.samsung.android.sdk.bixby2.state.StateHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sbixby {
    // Whether the device's assistant is the first generation (path rules); a test or the start may set it.
    public static volatile boolean pathRuleBased;

    private static Sbixby sInstance;
    private static final StateHandler sStateHandler = new StateHandler();

    // The answers given through the callbacks of delivered actions, oldest first.
    public final List<String> responses = Collections.synchronizedList(new ArrayList<>());

    private final Context mContext;
    private final Map<String, ActionHandler> mActionHandlers = new HashMap<>();

    private Sbixby(Context context) {
        mContext = context;
    }

    public static boolean isPathRuleBased(Context context) {
        return pathRuleBased;
    }

    // The first call makes the instance; later calls keep it.
    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new Sbixby(context.getApplicationContext());
        }
    }

    // Null until initialize.
    public static synchronized Sbixby getInstance() {
        return sInstance;
    }

    public static StateHandler getStateHandler() {
        return sStateHandler;
    }

    public synchronized void addActionHandler(String actionId, ActionHandler handler) {
        mActionHandlers.put(actionId, handler);
    }

    public synchronized void removeAllActionHandlers() {
        mActionHandlers.clear();
    }

    // Hands the action to the handler registered for its id; false when none is.
    public boolean deliverAction(String actionId, Bundle parameters) {
        ActionHandler handler;
        synchronized (this) {
            handler = mActionHandlers.get(actionId);
        }
        if (handler == null) {
            return false;
        }
        handler.executeAction(mContext, actionId, parameters, new ResponseCallback() {
            @Override
            public void onComplete(String result) {
                responses.add(result);
            }
        });
        return true;
    }
}
