// Stand-in for the device vendor's voice assistant SDK (second generation) class ResponseCallback (the assistant can't be had here): how the app answers an action.
package com.samsung.android.sdk.bixby2.action;

public abstract class ResponseCallback {
    public abstract void onComplete(String result);
}
