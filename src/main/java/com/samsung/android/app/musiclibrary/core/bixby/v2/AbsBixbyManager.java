package com.samsung.android.app.musiclibrary.core.bixby.v2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.music.support.android.os.DebugCompat;
import com.samsung.android.sdk.bixby2.Sbixby;
import com.samsung.android.sdk.bixby2.action.ActionHandler;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;
import com.samsung.android.sdk.bixby2.state.StateHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A base helper class for bixby interaction.
 */
public abstract class AbsBixbyManager {

    private static final String TAG = "AbsBixbyManager";
    /**
     * On dev builds, bad input throws to surface mistakes; elsewhere the same cases are only
     * logged and skipped.
     */
    protected static final boolean THROW_EXCEPTION = DebugCompat.isProductDev();

    /**
     * Filled once by assignCommandExecutors in the constructor and only read afterwards, keyed by
     * Command.getAction().
     */
    private Map<String, CommandExecutor> mCommandExecutors = new HashMap<>();

    /**
     * Create instance of BixbyManager.
     * It does registration and initialization.
     *
     * @param context The context.
     */
    public AbsBixbyManager(Context context) {
        // Logging is turned on before the first log call, since BixbyLog drops every message while
        // disabled.
        BixbyLog.setEnabled(true);
        BixbyLog.v(TAG, "AbsBixbyManager() - " + this);

        // Assignment command executors.
        assignCommandExecutors(mCommandExecutors);

        // Init sdk.
        Sbixby.initialize(context.getApplicationContext());
        // One shared handler serves every action id, and dispatch inside it depends on the
        // actionId argument.
        ActionHandlerWrapper handler = new ActionHandlerWrapper();
        Sbixby sbixby = Sbixby.getInstance();
        // Handlers left from an earlier instance are cleared first, so only this instance's action
        // ids stay registered.
        sbixby.removeAllActionHandlers();

        // Register action name and action handler.
        String[] actionIds = getActionIds();

        // A null array from getActionIds throws a NullPointerException here.
        for (String actionId : actionIds) {
            sbixby.addActionHandler(actionId, handler);
        }

        // The app state is not provided, so the callback only logs and returns null.
        Sbixby.getStateHandler().updateStateChange(new StateHandler.Callback() {
            @Override
            public String onAppStateRequested() {
                BixbyLog.w(TAG, "onAppStateRequested()");
                return null;
            }
        });
    }

    /**
     * Get action ids to register the action handler for.
     *
     * @return the ids will be used.
     */
    protected abstract String[] getActionIds();

    /**
     * Convert to command internally.
     *
     * <pre>
     *    Ex)
     *    &#64;Override
     *    protected Command convertToCommand(String actionId, Map<String, String> args) {
     *        Command command = null;
     *        switch (actionId) {
     *            case ACTION_1:
     *                command = new Command(actionId, "ACTION_1");
     *                break;
     *        }
     *
     *        if (command != null) {
     *            if (args != null) {
     *                Iterator<String> iter = args.keySet().iterator();
     *                while (iter.hasNext()) {
     *                    String key = iter.next();
     *                    String value = args.get(key);
     *
     *                    command.putValue(key, value);
     *                }
     *            }
     *        }
     *
     *        return command;
     *    }
     * </pre>
     */
    protected abstract Command convertToCommand(String actionId, Map<String, String> params);

    /**
     * Assign command executor.
     *
     * <pre>
     *    Ex)
     *    &#64;Override
     *    protected void assignCommandExecutors(Map<String, CommandExecutor> commandExecutors) {
     *        commandExecutors.put("Action1", new SomeCommandExecutor1());
     *        commandExecutors.put("Action2", new SomeCommandExecutor2());
     *        commandExecutors.put("Action3", new SomeCommandExecutor2());
     *    }
     * </pre>
     */
    protected abstract void assignCommandExecutors(Map<String, CommandExecutor> commandExecutors);

    /**
     * A wrapper class that receive the event regarding bixby action command.
     */
    protected final class ActionHandlerWrapper extends ActionHandler {

        @Override
        public void executeAction(Context context, String actionId, Bundle parameters,
                final ResponseCallback responseCallback) {

            BixbyLog.i(TAG, "executeAction() - actionId: " + actionId + ", bundle: " + parameters
                    + ", context: " + context + ", responseCallback: " + responseCallback);

            // Calls missing context, action id, parameters or callback are dropped without a
            // reply, so the caller never gets onComplete.
            boolean isNullPattern = context == null || TextUtils.isEmpty(actionId)
                    || parameters == null
                    || responseCallback == null;

            if (isNullPattern) {
                BixbyLog.e(TAG, "executeAction() - null object.");
                return;
            }

            @SuppressWarnings("unchecked")
            Map<String, List<String>> values = (Map<String, List<String>>) parameters
                    .getSerializable("params");
            // An absent "params" entry gives an empty map, not null, to convertToCommand.
            Map<String, String> valueMap = new HashMap<>();
            if (values != null) {
                for (String key : values.keySet()) {
                    List<String> list = values.get(key);

                    // Only keys with exactly one value are forwarded. A null list would throw
                    // here, and empty or multi-value lists are skipped in release builds.
                    if (list.size() != 1) {
                        if (THROW_EXCEPTION) {
                            throw new IllegalArgumentException(
                                    "Let JANE DOE know if you get this exception! "
                                            + "(this caused by multiple or zero args. "
                                            + "count: " + list.size() + ")");
                        }

                        // Argument should have one value.

                        continue;
                    }

                    valueMap.put(key, list.get(0));
                }
            }

            // A null command from convertToCommand throws a NullPointerException on the next line.
            Command command = convertToCommand(actionId, valueMap);

            // Find the command executor by the command's action.
            String executorKey = command.getAction();
            CommandExecutor commandExecutor = mCommandExecutors.get(executorKey);

            if (commandExecutor != null) {
                BixbyLog.v(TAG, "executeAction() - " + commandExecutor.getClass().getSimpleName());
                // The reply reaches the callback only when the executor calls onComplete, and it
                // may do so from any thread.
                commandExecutor.execute(context, command, new ResultListener() {
                    @Override
                    public void onComplete(Result result) {
                        JSONObject resultJson = result.toJson();
                        String resultString = resultJson.toString();

                        BixbyLog.i(TAG, "onComplete() - result: " + resultString);
                        responseCallback.onComplete(resultString);
                    }
                });
            } else {
                // With no matching executor, the callback is never completed in release builds.
                BixbyLog.e(TAG, "executeAction() - null commandExecutor.");

                if (THROW_EXCEPTION) {
                    throw new IllegalStateException("Should assign proper executor for action.");
                }
            }
        }
    }
}
