/*
 * Connects one screen to BixbyCompat: it registers the screen's CommandExecutors with BixbyCompat
 * under an executor type, tracks an enabled flag that the host turns on and off, and when enabled
 * publishes its screen state and runs any pending command. Results, cancellations and confirmation
 * requests are passed straight to BixbyCompat. addCommandExecutor should run before enable so a
 * screen state exists, and destroy unregisters everything at the end.
 */
package com.samsung.android.app.musiclibrary.ui;

import com.samsung.android.app.musiclibrary.core.bixby.v1.BixbyCompat;
import com.samsung.android.app.musiclibrary.core.bixby.v1.BixbyLog;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Command;
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutor;
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutorManager;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Nlg;
import com.samsung.android.app.musiclibrary.core.bixby.v1.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CommandExecutorManagerImpl implements CommandExecutorManager {

    private static final String TAG = "CommandExecutorManagerImpl";
    private BixbyCompat bixbyCompat;
    private int executorType;
    private boolean enabled;
    private CommandExecutor[] executors;
    private String screenState;

    public CommandExecutorManagerImpl(BixbyCompat bixbyCompat, @BixbyCompat.CommandExecutorType int executorType) {
        this.bixbyCompat = bixbyCompat;
        this.executorType = executorType;
    }

    void cancelCommand() {
        BixbyLog.debugOnly(TAG,
                "cancelCommand() - mScreenState: " + screenState +
                ", mCommandExecutorType: " + executorType);
        // Cancelling sends a Result built with false and does not change the enabled flag or the
        // executor list.
        bixbyCompat.sendResponse(new Result(false));
    }

    @Override
    public void addCommandExecutor(String screenState, CommandExecutor... executors) {
        BixbyLog.debugOnly(TAG, "addCommandExecutor() - screenState: " + screenState +
                ", mCommandExecutorType: " + executorType +
                ", executors: " + executors.length);
        // Each call replaces the screen state, so the state from the latest call is the one
        // published by enable.
        this.screenState = screenState;
        // The first call keeps the caller's array; later calls append, so [a, b] followed by [c]
        // gives [a, b, c].
        if (this.executors == null) {
            this.executors = executors;
        } else {
            List<CommandExecutor> commandExecutors = new ArrayList<>();
            Collections.addAll(commandExecutors, this.executors);
            Collections.addAll(commandExecutors, executors);

            this.executors = new CommandExecutor[commandExecutors.size()];
            this.executors = commandExecutors.toArray(this.executors);
        }
        // Only the executors from this call are registered, since the earlier ones were registered
        // on their own calls.
        bixbyCompat.addCommandExecutor(executorType, this, executors);
    }

    void destroy() {
        BixbyLog.debugOnly(TAG,
                "destroy() - mScreenState: " + screenState + ", mCommandExecutorType: " + executorType);
        // Removes every accumulated executor, then drops the list so a later add starts fresh; the
        // screen state and enabled flag stay as they are.
        bixbyCompat.removeCommandExecutor(executorType, this, executors);
        this.executors = null;
    }

    void disable() {
        BixbyLog.debugOnly(TAG, "disable() - mScreenState: " + screenState +
                ", mCommandExecutorType: " + executorType +
                ", mEnabled: " + enabled);
        // Disabling only clears the flag; nothing is sent to BixbyCompat.
        if (enabled) {
            enabled = false;
        }
    }

    void enable() {
        BixbyLog.debugOnly(TAG,
                "enable() - mScreenState: " + screenState + ", mCommandExecutorType: " + executorType + ", mEnabled: " + enabled);
        // Returning early when already enabled keeps a repeated enable from publishing the state
        // and running the pending command again.
        if (enabled) {
            return;
        }

        enabled = true;
        bixbyCompat.setCurrentScreenState(screenState);
        Command command = bixbyCompat.getNextCommand();
        if (command != null) {
            // The pending command is cleared only when execution reports true; otherwise it stays
            // for a later enable.
            if (bixbyCompat.executeCommand(command)) {
                bixbyCompat.clearNextCommand();
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onCommandCompleted(Result result) {
        bixbyCompat.sendResponse(result);
    }

    @Override
    public void requestUserConfirm(Nlg confirmMessage, Nlg rejectMessage, OnUserConfirmListener listener) {
        bixbyCompat.requestUserConfirm(confirmMessage,rejectMessage,listener);
    }

    @Override
    public void setNextCommand(Command command) {
        BixbyLog.debugOnly(TAG, "setNextCommand() - command: " + command);
        bixbyCompat.setNextCommand(command);
    }
}
