package com.samsung.android.app.musiclibrary.core.bixby.v2;

/**
 * Listener for receiving result after finishing bixby interaction.
 * This will be used for end of bixby interaction.
 */
public interface ResultListener {

    /**
     * Event called when bixby interaction is finished.
     *
     * @param result The result.
     */
    void onComplete(Result result);
}
