package com.samsung.android.app.musiclibrary.core.bixby.v1;

/**
 * This class represents task results for Nli file.
 */
public final class Nlg {

    /**
     * Every field but mState stays null until its setter runs, and toString prints such fields as
     * "null".
     */
    private String mAttribute;
    private String mName;
    private String mResultName;
    private String mResultValue;
    private String mValue;
    /**
     * False unless setNeedUserAction is called; nothing in this class sets it otherwise.
     */
    private boolean mNeedUserAction = false;
    /**
     * Fixed at construction, so a Nlg instance describes exactly one state for its whole life.
     */
    private final String mState;

    public Nlg(String state) {
        mState = state;
    }

    /* package */ String getAttribute() {
        return mAttribute;
    }

    /* package */ String getName() {
        return mName;
    }

    /* package */ String getResultName() {
        return mResultName;
    }

    /* package */ String getResultValue() {
        return mResultValue;
    }

    /* package */ String getState() {
        return mState;
    }

    /* package */ String getValue() {
        return mValue;
    }

    /* package */ boolean isNeedUserAction() {
        return mNeedUserAction;
    }

    public void setNeedUserAction(boolean needUserAction) {
        mNeedUserAction = needUserAction;
    }

    /**
     * Define a result name and result value.
     *
     * @param name The result name from Nli file.
     * @param value The result value.
     */
    public void setResultParameter(String name, String value) {
        // Name and value are set together, so toString shows them as a pair only when both are
        // non-null.
        mResultName = name;
        mResultValue = value;
    }

    /**
     * Define a screen name and parameters.
     *
     * @param name screen name from Nli file
     * @param attribute The attribute displayed on screen
     * @param value The value displayed on screen
     */
    public void setScreenParameter(String name, String attribute, String value) {
        mName = name;
        mAttribute = attribute;
        mValue = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[NLG - state: ").append(mState)
                .append(", name: ").append(mName)
                .append(", attribute: ").append(mAttribute)
                .append(", value: ").append(mValue);
        // The result pair is left out unless both parts are set, while the screen fields always
        // print, even when null.
        if (mResultName != null && mResultValue != null) {
            sb.append(", resultName: ").append(mResultName)
                    .append(", resultValue: ").append(mResultValue);
        }
        sb.append("]");

        return sb.toString();
    }
}
