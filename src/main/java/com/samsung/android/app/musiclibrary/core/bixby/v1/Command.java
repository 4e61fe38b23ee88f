/*
 * A mutable command built from an assistant state. Rule id, state and action are fixed at
 * construction. Parameter values, parameter names and the last-state and landing-state flags are
 * filled in afterwards.
 */
package com.samsung.android.app.musiclibrary.core.bixby.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Command {

    private static final String TAG = Command.class.getSimpleName();

    private final String mAction;
    private final String mRuleId;
    private final String mState;
    /**
     * putValue on an existing key overwrites the old value; getValue returns null for keys that
     * were never put.
     */
    private final Map<String, String> mValues = new HashMap<>();
    /**
     * Keeps insertion order and duplicates. getParameterNames hands out this list itself, so
     * changes made by callers show up here.
     */
    private final List<String> mParameterNames = new ArrayList<>();

    /**
     * Defaults to false. BixbyCompat.sendResponse reads it to decide whether a success is also
     * logged to analytics.
     */
    private boolean mIsLastState;
    private boolean mIsLandingState;

    public Command(String ruleId, String state, String action) {
        mRuleId = ruleId;
        mState = state;
        mAction = action;
    }

    public void addParameterName(String parameterName) {
        BixbyLog.d(TAG, "addParameterName() - parameterName: " + parameterName);
        mParameterNames.add(parameterName);
    }

    public String getAction() {
        return mAction;
    }

    public List<String> getParameterNames() {
        return mParameterNames;
    }

    public String getRuleId() {
        return mRuleId;
    }

    public String getState() {
        return mState;
    }

    public String getValue(String key) {
        return mValues.get(key);
    }

    public boolean isLandingState() {
        return mIsLandingState;
    }

    public boolean isLastState() {
        BixbyLog.debugOnly(TAG, "isLastState() - " + toString() + ", isLastState: " + mIsLastState);
        return mIsLastState;
    }

    public void putValue(String key, String value) {
        BixbyLog.d(TAG, "putValue() - key: " + key + ", value: " + value);
        mValues.put(key, value);
    }

    public void setLandingState(boolean isLandingState) {
        mIsLandingState = isLandingState;
    }

    public void setLastState(boolean lastState) {
        mIsLastState = lastState;
    }

    @Override
    public String toString() {
        // State "S", action "A" and rule "R" give "[Command - S -> A : R]".
        return "[Command - " +
                mState +
                " -> " + mAction +
                " : " + mRuleId +
                "]";
    }
}
