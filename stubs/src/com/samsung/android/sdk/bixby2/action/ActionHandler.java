// Stand-in for the device vendor's voice assistant SDK (second generation) class ActionHandler (the assistant can't be had here): what the app registers to run an action.
package com.samsung.android.sdk.bixby2.action;

import android.content.Context;
import android.os.Bundle;

public abstract class ActionHandler {
    public abstract void executeAction(Context context, String actionId, Bundle parameters,
            ResponseCallback responseCallback);
}
