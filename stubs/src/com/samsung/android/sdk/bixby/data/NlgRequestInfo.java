// Stand-in for the device vendor's voice assistant SDK (first generation) class NlgRequestInfo (the assistant can't be had here): the state an answer speaks for, with the screen and result parameters the app adds.
package com.samsung.android.sdk.bixby.data;

import java.util.ArrayList;
import java.util.List;

public class NlgRequestInfo {
    private final String mRequestedStateId;
    // Each entry {name, attribute, value}.
    public final List<String[]> screenParams = new ArrayList<>();
    // Each entry {name, value}.
    public final List<String[]> resultParams = new ArrayList<>();

    public NlgRequestInfo(String requestedStateId) {
        mRequestedStateId = requestedStateId;
    }

    public String getRequestedStateId() {
        return mRequestedStateId;
    }

    public NlgRequestInfo addScreenParam(String name, String attribute, String value) {
        screenParams.add(new String[] {name, attribute, value});
        return this;
    }

    public NlgRequestInfo addResultParam(String name, String value) {
        resultParams.add(new String[] {name, value});
        return this;
    }
}
