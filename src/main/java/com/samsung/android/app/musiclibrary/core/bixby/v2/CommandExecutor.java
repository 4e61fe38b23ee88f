package com.samsung.android.app.musiclibrary.core.bixby.v2;

import android.content.Context;

/**
 * This interface is used to process a command received from an action handler.
 */
public interface CommandExecutor {

    /**
     * Execute command from bixby server.
     *
     * @param context The context.
     * @param command The command from bixby server.
     * @param resultListener The listener for return result.
     */
    void execute(Context context, Command command, ResultListener resultListener);
}
