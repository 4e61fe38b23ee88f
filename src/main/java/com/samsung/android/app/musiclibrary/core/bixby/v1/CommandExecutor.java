package com.samsung.android.app.musiclibrary.core.bixby.v1;

/**
 * Bixby action command executor.
 */
public interface CommandExecutor {

    /**
     * Description of bixby action executed at this method.
     *
     * @param command bixby command. including action, parameters, and state.
     * @return true if action executed successfully. false not executed.
     */
    boolean execute(Command command);
}
