// Stand-in for the device vendor's voice assistant SDK (first generation) class State (the assistant can't be had here): one state of a rule, as the assistant delivers it.
package com.samsung.android.sdk.bixby.data;

public class State {
    private final String mRuleId;
    private final String mStateId;

    public State(String ruleId, String stateId) {
        mRuleId = ruleId;
        mStateId = stateId;
    }

    public String getRuleId() {
        return mRuleId;
    }

    public String getStateId() {
        return mStateId;
    }

    @Override
    public String toString() {
        return mRuleId + "/" + mStateId;
    }
}
