package com.samsung.android.app.musiclibrary.core.bixby.v1;

/**
 * This class holds the result of an interaction.
 */
public final class Result {

    /**
     * Both fields are final, so a Result cannot change after construction.
     */
    private final boolean mSuccess;
    private final Nlg mNlg;

    /**
     * Create instance of Result without Nlg information.
     *
     * @param success The success of interaction.
     */
    public Result(boolean success) {
        mSuccess = success;
        // With this constructor getNlg always returns null, which callers have to handle.
        mNlg = null;
    }

    /**
     * Create instance of Result.
     *
     * @param success The success of interaction.
     * @param nlg Nlg information.
     */
    public Result(boolean success, Nlg nlg) {
        mSuccess = success;
        mNlg = nlg;
    }

    /* package */ Nlg getNlg() {
        return mNlg;
    }

    /* package */ boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String toString() {
        // The null check is needed so a missing Nlg prints as "null" instead of throwing.
        return new StringBuilder().append("[Result - success: ").append(mSuccess)
                .append(", nlg: ").append((mNlg == null ? "null" : mNlg.toString()))
                .append("]")
                .toString();
    }
}
