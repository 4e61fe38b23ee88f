package com.samsung.android.app.musiclibrary.core.bixby.v1;

/**
 * Implement this interface to execute bixby command using command executor.
 */
public interface CommandExecutorManager {

    void addCommandExecutor(String action, CommandExecutor... executors);

    void onCommandCompleted(Result result);

    /**
     * Positive answers go to the listener; negative answers are answered with nlgForNegative.
     */
    void requestUserConfirm(Nlg nlgForPositive, Nlg nlgForNegative, OnUserConfirmListener listener);

    void setNextCommand(Command command);

    interface OnUserConfirmListener {

        void onPositiveReceived();
    }
}
