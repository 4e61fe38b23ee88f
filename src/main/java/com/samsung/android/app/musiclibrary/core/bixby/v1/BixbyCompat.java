/*
 * Keeps one process-wide bridge between the assistant SDK and the app's command executors. A start
 * state is turned into a Command by the StateConvertible and handed only to the initial executor.
 * An interim state is converted the same way and offered to registered executors in dialog,
 * fragment, activity, then lock-screen order. If no executor accepts it, it is parked as the next
 * command until a caller fetches and clears it. Both listeners store the converted command as the
 * current command, and sendResponse reads it later. createInstance must be called before
 * getInstance returns anything but null.
 */
package com.samsung.android.app.musiclibrary.core.bixby.v1;

import android.content.Context;
import android.util.SparseArray;

import com.samsung.android.app.musiclibrary.ui.CommandExecutorManagerImpl;
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager;
import com.samsung.android.sdk.bixby.BixbyApi;
import com.samsung.android.sdk.bixby.data.NlgRequestInfo;
import com.samsung.android.sdk.bixby.data.ParamFilling;
import com.samsung.android.sdk.bixby.data.ScreenStateInfo;
import com.samsung.android.sdk.bixby.data.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BixbyCompat {

    /**
     * The int values key mCommandExecutors. executeCommand searches DIALOG, FRAGMENT, ACTIVITY in
     * that order, which is not numeric order.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommandExecutorType {
        int ACTIVITY = 0;
        int FRAGMENT = 1;
        int DIALOG = 2;
    }

    private static final String TAG = BixbyCompat.class.getSimpleName();

    /**
     * Passed to extendTimeout each time a start or interim state arrives, so every step renews the
     * window rather than adding to one fixed budget.
     */
    private static final int RULE_EXECUTION_EXTEND_SEC = 10;

    /**
     * Null until the first createInstance call, and replaced by every later call.
     */
    private static BixbyCompat sInstance;

    /**
     * Receives start-state commands directly and never goes through the registered executors.
     */
    private final CommandExecutor mInitialCommandExecutor;
    private final BixbyApi mBixbyApi;
    private final StateConvertible mStateConvertible;
    /**
     * Maps type to manager to executors. Managers are kept in a HashMap, so when several managers
     * of one type are enabled, the order they are tried in is unspecified. Within one manager,
     * executors are tried in the order they were added.
     */
    private final SparseArray<Map<CommandExecutorManagerImpl, List<CommandExecutor>>> mCommandExecutors;
    /**
     * Created on the first addLockScreenCommandExecutor call; executeCommand skips it while it is
     * null.
     */
    private List<CommandExecutor> mLockScreenCommandExecutors;

    /**
     * Written by both state listeners. sendResponse reads it only for successful results, so a
     * success can be reported only after some state has arrived.
     */
    private Command mCurrentCommand;
    /**
     * Holds a command that no executor accepted. It stays until clearNextCommand runs or a later
     * unhandled command overwrites it.
     */
    private Command mNextCommand;
    /**
     * Returned to the SDK when it asks for screen states; null means no screen info is reported.
     */
    private String mCurrentScreenState;

    private BixbyCompat(
            Context context,
            String appName,
            CommandExecutor initialCommandExecutor,
            StateConvertible stateConvertible
    ) {
        // The singleton outlives any single screen, so the API is built on the application context
        // rather than the caller's.
        mBixbyApi = BixbyApi.createInstance(context.getApplicationContext(), appName);
        mCommandExecutors = new SparseArray<>();
        mInitialCommandExecutor = initialCommandExecutor;
        mStateConvertible = stateConvertible;

        mBixbyApi.setStartStateListener(new BixbyStartStateListener());
        // Clear runs before set so that the listener removed is not the one registered just after.
        mBixbyApi.clearInterimStateListener();
        mBixbyApi.setInterimStateListener(new BixbyInterimStateListener());
    }

    public static synchronized void createInstance(
            Context context,
            String appName,
            CommandExecutor initialCommandExecutor,
            StateConvertible stateConvertible
    ) {
        // BixbyLog drops every message while disabled, so it is switched on first, and the log
        // line that follows is printed.
        BixbyLog.setEnabled(true);
        BixbyLog.d(TAG, "createInstance() - appName: " + appName);
        // Each call builds a new instance with an empty registry. Executors added to an earlier
        // instance are not carried over.
        sInstance = new BixbyCompat(context.getApplicationContext(), appName, initialCommandExecutor, stateConvertible);
    }

    public static synchronized BixbyCompat getInstance() {
        return sInstance;
    }

    /**
     * Use this interface to add new action command executor to bixby companion.
     *
     * @param type         the enum of where the executor is executed.
     *                     {@link CommandExecutorType#ACTIVITY}
     *                     {@link CommandExecutorType#DIALOG}
     *                     {@link CommandExecutorType#FRAGMENT}
     * @param manager      the bridge between bixby companion and application.
     * @param newExecutors action command executors. Bixby companion executes the command using these executors.
     */
    public void addCommandExecutor(
            @CommandExecutorType int type,
            CommandExecutorManagerImpl manager,
            CommandExecutor... newExecutors
    ) {
        // Both levels are created on demand, so registering for a new type or a new manager needs
        // no setup call.
        Map<CommandExecutorManagerImpl, List<CommandExecutor>> commandExecutorsByType =
                mCommandExecutors.get(type);

        if (commandExecutorsByType == null) {
            commandExecutorsByType = new HashMap<>();
            mCommandExecutors.append(type, commandExecutorsByType);
        }

        List<CommandExecutor> commandExecutors = commandExecutorsByType.get(manager);

        if (commandExecutors == null) {
            commandExecutors = new ArrayList<>();
            commandExecutorsByType.put(manager, commandExecutors);
        }

        // Duplicates are not filtered. Adding the same executor twice leaves two entries, and
        // removing it once drops only one of them.
        Collections.addAll(commandExecutors, newExecutors);
        BixbyLog.debugOnly(TAG, "addCommandExecutor()" +
                " - type: " + type +
                ", key: " + manager +
                ", executors: " + commandExecutors.size());
    }

    public void addLockScreenCommandExecutor(CommandExecutor... executors) {
        BixbyLog.debugOnly(TAG, "addLockScreenCommandExecutor() - executors: " + executors.length);

        if (mLockScreenCommandExecutors == null) {
            mLockScreenCommandExecutors = new ArrayList<>();
        }

        Collections.addAll(mLockScreenCommandExecutors, executors);
    }

    public void clearNextCommand() {
        BixbyLog.i(TAG, "clearNextCommand() - mNextCommand: " + (mNextCommand == null ? "null" : mNextCommand.toString()));
        // Callers clear this after handling the pending command. Otherwise getNextCommand keeps
        // returning it.
        mNextCommand = null;
    }

    /**
     * Returns at the first executor that reports true, so a command is run by at most one
     * executor. For example, if an enabled dialog manager and an activity manager both accept a
     * command, only the dialog executor runs. Returns false when nothing accepts it; the interim
     * listener then parks the command as the next command.
     */
    public boolean executeCommand(Command command) {
        BixbyLog.d(TAG, "executeCommand() - command: " + command.toString());

        Map<CommandExecutorManagerImpl, List<CommandExecutor>> dialogExecutors =
                mCommandExecutors.get(CommandExecutorType.DIALOG);

        if (dialogExecutors != null) {
            for (CommandExecutorManagerImpl key : dialogExecutors.keySet()) {
                if (!key.isEnabled()) {
                    continue;
                }

                // get(key) cannot be null here because each key is put together with its list.
                // Removal only empties lists and never removes keys.
                for (CommandExecutor executor : dialogExecutors.get(key)) {
                    if (executor.execute(command)) {
                        return true;
                    }
                }
            }
        }

        Map<CommandExecutorManagerImpl, List<CommandExecutor>> fragmentExecutors =
                mCommandExecutors.get(CommandExecutorType.FRAGMENT);

        if (fragmentExecutors != null) {
            for (CommandExecutorManagerImpl key : fragmentExecutors.keySet()) {
                if (!key.isEnabled()) {
                    continue;
                }

                for (CommandExecutor executor : fragmentExecutors.get(key)) {
                    if (executor.execute(command)) {
                        return true;
                    }
                }
            }
        }

        Map<CommandExecutorManagerImpl, List<CommandExecutor>> activityExecutors =
                mCommandExecutors.get(CommandExecutorType.ACTIVITY);

        if (activityExecutors != null) {
            for (CommandExecutorManagerImpl key : activityExecutors.keySet()) {
                if (!key.isEnabled()) {
                    continue;
                }

                for (CommandExecutor executor : activityExecutors.get(key)) {
                    if (executor.execute(command)) {
                        return true;
                    }
                }
            }
        }

        // Lock-screen executors are tried last and have no manager, so no isEnabled check applies
        // to them.
        if (mLockScreenCommandExecutors != null) {
            for (CommandExecutor executor : mLockScreenCommandExecutors) {
                if (executor.execute(command)) {
                    return true;
                }
            }
        }

        return false;
    }

    public Command getNextCommand() {
        BixbyLog.d(TAG, "getNextCommand() - mNextCommand: " + (mNextCommand == null ? "null" : mNextCommand.toString()));
        return mNextCommand;
    }

    /**
     * Returns silently for an unknown type or manager. Emptied lists and their map entries stay in
     * place.
     */
    public void removeCommandExecutor(
            @CommandExecutorType int type,
            CommandExecutorManagerImpl manager,
            CommandExecutor... executorsToRemove
    ) {
        Map<CommandExecutorManagerImpl, List<CommandExecutor>> commandExecutorsByType =
                mCommandExecutors.get(type);

        if (commandExecutorsByType == null) {
            return;
        }

        List<CommandExecutor> commandExecutors = commandExecutorsByType.get(manager);

        if (commandExecutors == null) {
            return;
        }

        for (CommandExecutor executor : executorsToRemove) {
            // List.remove(Object) takes out only the first equal entry per argument.
            commandExecutors.remove(executor);
        }

        BixbyLog.debugOnly(TAG, "removeCommandExecutor()" +
                " - type: " + type +
                ", key: " + manager +
                ", executors: " + commandExecutors.size());
    }

    /**
     * Request user confirm. On a positive answer the listener is notified,
     * otherwise a failure response with the cancel NLG is sent.
     */
    public void requestUserConfirm(
            final Nlg requestNlg,
            final Nlg cancelNlg,
            final CommandExecutorManager.OnUserConfirmListener listener
    ) {
        BixbyLog.d(TAG, "requestUserConfirm()" +
                " - requestNlg: " + requestNlg +
                ", cancelNlg: " + cancelNlg);
        // requestNlg must be non-null. cancelNlg may be null, in which case a negative answer
        // sends a bare failure response without any NLG.
        NlgRequestInfo requestInfo = new NlgRequestInfo(requestNlg.getState());
        String screenParamName = requestNlg.getName();
        String screenParamAttribute = requestNlg.getAttribute();
        String screenParamValue = requestNlg.getValue();
        // The screen param is added only when all three parts are present; a partial set is
        // dropped without notice.
        if (screenParamName != null && screenParamAttribute != null && screenParamValue != null) {
            requestInfo.addScreenParam(screenParamName, screenParamAttribute, screenParamValue);
        }
        mBixbyApi.requestConfirm(requestInfo, BixbyApi.ConfirmMode.EXECUTE, new BixbyApi.OnConfirmResultListener() {
            @Override
            public void onConfirmResult(BixbyApi.ConfirmResult confirmResult) {
                // Any result other than YES counts as negative.
                final boolean isPositive = confirmResult == BixbyApi.ConfirmResult.YES;
                BixbyLog.d(TAG, "onConfirmResult() - confirmResult: " + confirmResult + ", positive: " + isPositive);
                if (isPositive) {
                    listener.onPositiveReceived();
                } else {
                    // A failure result never reads mCurrentCommand (see the check in
                    // sendResponse), so this path works even before any state has arrived.
                    sendResponse(new Result(false, cancelNlg));
                }
            }
        });

    }

    public void sendResponse(Result result) {
        boolean isSuccess = result.isSuccess();

        // Short-circuit evaluation means mCurrentCommand is only touched on success. The analytics
        // event fires only when the final state of a rule succeeds.
        if (isSuccess && mCurrentCommand.isLastState()) {
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(
                    "499",
                    "0027",
                    mCurrentCommand.getRuleId()
            );
        }

        // With no NLG, nothing is spoken and the method goes straight to the success or failure
        // response.
        Nlg nlg = result.getNlg();

        if (nlg != null) {
            NlgRequestInfo requestInfo = new NlgRequestInfo(nlg.getState());

            String screenParamName = nlg.getName();
            String screenParamAttribute = nlg.getAttribute();
            String screenParamValue = nlg.getValue();

            if (screenParamName != null && screenParamAttribute != null && screenParamValue != null) {
                requestInfo.addScreenParam(screenParamName, screenParamAttribute, screenParamValue);
            }

            String resultParamName = nlg.getResultName();
            String resultParamValue = nlg.getResultValue();

            // The result param needs both a name and a value.
            if (resultParamName != null && resultParamValue != null) {
                requestInfo.addResultParam(resultParamName, resultParamValue);
            }

            // There are three outcomes. Success sends a NONE NLG and then STATE_SUCCESS. Failure
            // without user action sends a NONE NLG and then STATE_FAILURE. Failure that needs user
            // action sends a MULTIPLE NLG and returns without sending any response.
            if (!isSuccess && nlg.isNeedUserAction()) {
                mBixbyApi.requestNlg(requestInfo, BixbyApi.NlgParamMode.MULTIPLE);
                BixbyLog.w(TAG, "sendNlg() - Send MULTIPLE type NLG without result. - " + nlg.toString());
                return;
            } else {
                mBixbyApi.requestNlg(requestInfo, BixbyApi.NlgParamMode.NONE);
            }
        }
        BixbyLog.i(TAG, "sendResponse() - " + result.toString());
        mBixbyApi.sendResponse(isSuccess ? BixbyApi.ResponseResults.STATE_SUCCESS : BixbyApi.ResponseResults.STATE_FAILURE);
    }

    public void setCurrentScreenState(String state) {
        BixbyLog.v(TAG, "setCurrentScreenState() - state: " + state);
        mCurrentScreenState = state;
    }

    public void setNextCommand(Command command) {
        BixbyLog.d(TAG, "setNextCommand() - command: " + command.toString());
        mNextCommand = command;
    }

    private final class BixbyInterimStateListener implements BixbyApi.InterimStateListener {

        @Override
        public boolean onParamFillingReceived(ParamFilling paramFilling) {
            BixbyLog.i(TAG, "onParamFillingReceived() - paramFilling: " + paramFilling);
            // Parameter filling is always accepted and only logged.
            return true;
        }

        @Override
        public void onRuleCanceled(String ruleId) {
            BixbyLog.i(TAG, "InterimStateListener#onRuleCanceled() - ruleId: " + ruleId);
        }

        @Override
        public ScreenStateInfo onScreenStatesRequested() {
            BixbyLog.i(TAG, "onScreenStatesRequested() - mCurrentScreenState: " + mCurrentScreenState);
            // Returns null while no screen state has been set.
            return mCurrentScreenState != null ? new ScreenStateInfo(mCurrentScreenState) : null;
        }

        @Override
        public void onStateReceived(State state) {
            if (state == null) {
                BixbyLog.e(TAG, "InterimStateListener#onStateReceived() - null state.");
                return;
            }

            BixbyLog.i(TAG, "InterimStateListener#onStateReceived() - state: " + state.getStateId());
            // The timeout is extended before the command runs, so a slow executor still runs
            // inside the renewed window.
            mBixbyApi.extendTimeout(RULE_EXECUTION_EXTEND_SEC);

            // Overwrites the current command even if the previous one was never answered.
            mCurrentCommand = mStateConvertible.convert(state);

            // An unhandled command is kept so a later caller of getNextCommand can still run it.
            if (!executeCommand(mCurrentCommand)) {
                setNextCommand(mCurrentCommand);
            }
        }
    }

    private final class BixbyStartStateListener implements BixbyApi.StartStateListener {

        @Override
        public void onRuleCanceled(String ruleId) {
            BixbyLog.i(TAG, "StartStateListener#onRuleCanceled() - ruleId: " + ruleId);
        }

        @Override
        public void onStateReceived(State state) {
            if (state == null) {
                BixbyLog.e(TAG, "StartStateListener#onStateReceived() - null state.");
                return;
            }

            BixbyLog.i(TAG, "StartStateListener#onStateReceived() - state: " + state.getStateId());
            // The event is tagged with the rule id and is sent once per start state, before
            // conversion.
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(
                    "499",
                    "0026",
                    state.getRuleId()
            );
            mBixbyApi.extendTimeout(RULE_EXECUTION_EXTEND_SEC);

            mCurrentCommand = mStateConvertible.convert(state);
            // The return value is ignored, so a start command the initial executor rejects is not
            // parked as the next command.
            mInitialCommandExecutor.execute(mCurrentCommand);
        }
    }
}
