package com.samsung.android.app.musiclibrary.core.bixby.v1;

import com.samsung.android.sdk.bixby.data.State;

/**
 * This interface converts the state handler's execution result state into command.
 */
public interface StateConvertible {

    /**
     * Convert the states to command.
     *
     * @param state The state include arguments.
     * @return Converted Command instance.
     */
    Command convert(State state);
}
