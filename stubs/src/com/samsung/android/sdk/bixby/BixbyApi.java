// Stand-in for the device vendor's voice assistant SDK (first generation) class BixbyApi (the assistant can't be had here): the app registers its state listeners; a test or the start delivers a rule's states through startRule/deliverState and answers a confirm request through answerConfirm; the NLG requests, state responses and timeout extensions the app sends back are kept.
package com.samsung.android.sdk.bixby;

import android.content.Context;

import com.samsung.android.sdk.bixby.data.NlgRequestInfo;
import com.samsung.android.sdk.bixby.data.ScreenStateInfo;
import com.samsung.android.sdk.bixby.data.ParamFilling;
import com.samsung.android.sdk.bixby.data.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BixbyApi {

    public enum ConfirmMode {
        EXECUTE
    }

    public enum ConfirmResult {
        YES,
        NO
    }

    public enum NlgParamMode {
        NONE,
        MULTIPLE
    }

    public enum ResponseResults {
        STATE_SUCCESS,
        STATE_FAILURE
    }

    public interface StartStateListener {
        void onRuleCanceled(String ruleId);

        void onStateReceived(State state);
    }

    public interface InterimStateListener {
        boolean onParamFillingReceived(ParamFilling paramFilling);

        void onRuleCanceled(String ruleId);

        ScreenStateInfo onScreenStatesRequested();

        void onStateReceived(State state);
    }

    public interface OnConfirmResultListener {
        void onConfirmResult(ConfirmResult confirmResult);
    }

    private static BixbyApi sInstance;

    // What the app answered, oldest first: NLG requests with their mode, state responses.
    public final List<NlgRequestInfo> nlgRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<NlgParamMode> nlgParamModes = Collections.synchronizedList(new ArrayList<>());
    public final List<ResponseResults> responses = Collections.synchronizedList(new ArrayList<>());
    // Seconds the running rule's timeout was extended by, summed.
    public int extendedTimeoutSeconds;
    // The confirm request waiting for answerConfirm, or null.
    public NlgRequestInfo pendingConfirm;

    private StartStateListener mStartStateListener;
    private InterimStateListener mInterimStateListener;
    private OnConfirmResultListener mConfirmListener;

    private BixbyApi() {
    }

    // Each call replaces the app's connection; getInstance returns the last one made.
    public static synchronized BixbyApi createInstance(Context context, String appName) {
        sInstance = new BixbyApi();
        return sInstance;
    }

    public static synchronized BixbyApi getInstance() {
        return sInstance;
    }

    public void setStartStateListener(StartStateListener listener) {
        mStartStateListener = listener;
    }

    public void setInterimStateListener(InterimStateListener listener) {
        mInterimStateListener = listener;
    }

    public void clearInterimStateListener() {
        mInterimStateListener = null;
    }

    public void extendTimeout(int seconds) {
        extendedTimeoutSeconds += seconds;
    }

    public void requestNlg(NlgRequestInfo requestInfo, NlgParamMode mode) {
        synchronized (nlgRequests) {
            nlgRequests.add(requestInfo);
            nlgParamModes.add(mode);
        }
    }

    public void requestConfirm(NlgRequestInfo requestInfo, ConfirmMode mode, OnConfirmResultListener listener) {
        pendingConfirm = requestInfo;
        mConfirmListener = listener;
    }

    public void sendResponse(ResponseResults result) {
        responses.add(result);
    }

    // Delivers the first state of a rule to the start state listener.
    public void startRule(State state) {
        if (mStartStateListener != null) {
            mStartStateListener.onStateReceived(state);
        }
    }

    // Delivers a following state of the running rule to the interim state listener.
    public void deliverState(State state) {
        if (mInterimStateListener != null) {
            mInterimStateListener.onStateReceived(state);
        }
    }

    // Asks the app which screen it shows; null when no interim listener is set or the app tells none.
    public ScreenStateInfo requestScreenStates() {
        return mInterimStateListener == null ? null : mInterimStateListener.onScreenStatesRequested();
    }

    // The user's answer to the pending confirm request; false when none is pending.
    public boolean answerConfirm(ConfirmResult result) {
        OnConfirmResultListener listener = mConfirmListener;
        if (listener == null) {
            return false;
        }
        mConfirmListener = null;
        pendingConfirm = null;
        listener.onConfirmResult(result);
        return true;
    }
}
