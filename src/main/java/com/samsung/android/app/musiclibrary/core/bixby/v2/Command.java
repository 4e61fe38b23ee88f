package com.samsung.android.app.musiclibrary.core.bixby.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * This represents command.
 */
public final class Command {

    private static final String TAG = "Command";

    /**
     * Keys are unique, so putting the same key again replaces the earlier value.
     */
    private final Map<String, String> mValues = new HashMap<>();
    private String mActionId;
    private String mAction;

    /**
     * Create instance of Command.
     *
     * @param actionId The actionId that interact with bixby server.
     * @param action The action. You will use this to find commandExecutor.
     *               CommandExecutor will be matched one by one.
     */
    public Command(String actionId, String action) {
        // mAction is the key for looking up the executor, and mActionId is the id the Bixby server
        // sent.
        mActionId = actionId;
        mAction = action;
    }

    public String getAction() {
        return mAction;
    }

    public String getActionId() {
        return mActionId;
    }

    /**
     * Retrieve value with key.
     *
     * @param key The key that used for retrieve value
     */
    public String getValue(String key) {
        return mValues.get(key);
    }

    /**
     * Add extra value for some purpose.
     *
     * @param key The key that used for retrieve value
     * @param value The value.
     */
    public void putValue(String key, String value) {
        // Every key and value is logged at debug level, so values show up in the log while logging
        // is enabled.
        BixbyLog.d(TAG, "putValue() - key: " + key + ", value: " + value);
        mValues.put(key, value);
    }

    @Override
    public String toString() {
        return "[Command - " + mActionId + " -> " + mAction + ", " + mValues.toString() + "]";
    }
}
