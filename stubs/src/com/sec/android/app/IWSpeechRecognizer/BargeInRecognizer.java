// Stand-in for the device vendor's barge-in speech recognizer BargeInRecognizer (not available off the device): keeps its listener and listening state; with no recognizer engine here no word is ever heard, so no result arrives and the result stays 0.
package com.sec.android.app.IWSpeechRecognizer;

public class BargeInRecognizer {
    /** Whether barge-in is available, as isBargeInEnabled answers it. */
    public static volatile boolean bargeInEnabled;

    private IWSpeechRecognizerListener mListener;
    private volatile boolean mListening;
    private volatile int mListeningTime;
    private volatile int mResult;

    public BargeInRecognizer() {
    }

    public void InitBargeInRecognizer(IWSpeechRecognizerListener listener) {
        mListener = listener;
    }

    public int getIntBargeInResult() {
        return mResult;
    }

    public boolean isBargeInEnabled() {
        return bargeInEnabled;
    }

    public void startBargeIn(int listeningTime) {
        mListeningTime = listeningTime;
        mResult = 0;
        mListening = true;
    }

    public void stopBargeIn() {
        mListening = false;
    }
}
