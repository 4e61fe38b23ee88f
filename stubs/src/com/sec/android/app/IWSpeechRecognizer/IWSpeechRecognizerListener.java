// Stand-in for the device vendor's speech recognizer callback IWSpeechRecognizerListener (not available off the device).
package com.sec.android.app.IWSpeechRecognizer;

public interface IWSpeechRecognizerListener {
    void onResults(String[] results);
}
