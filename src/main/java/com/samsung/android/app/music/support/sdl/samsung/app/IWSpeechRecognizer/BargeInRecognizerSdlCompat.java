/*
 * Wraps one BargeInRecognizer per instance, created together with the object, so callers use their
 * own listener type instead of the library's. InitBargeInRecognizer registers an adapter that
 * relays each results array; start, stop and the result and enabled queries are forwarded
 * unchanged.
 */
package com.samsung.android.app.music.support.sdl.samsung.app.IWSpeechRecognizer;

import com.sec.android.app.IWSpeechRecognizer.BargeInRecognizer;
import com.sec.android.app.IWSpeechRecognizer.IWSpeechRecognizerListener;

public class BargeInRecognizerSdlCompat {

    private final BargeInRecognizer mBargeInRecognizer = new BargeInRecognizer();

    public void InitBargeInRecognizer(
            final IWSpeechRecognizerSdlListener recognizerListener) {
        // The results array itself, not a copy, reaches the caller's listener; recognizerListener
        // must be non-null by the time results arrive.
        mBargeInRecognizer.InitBargeInRecognizer(new IWSpeechRecognizerListener() {
            @Override
            public void onResults(String[] results) {
                recognizerListener.onResults(results);
            }
        });
    }

    public int getIntBargeInResult() {
        return mBargeInRecognizer.getIntBargeInResult();
    }

    public boolean isBargeInEnabled() {
        return mBargeInRecognizer.isBargeInEnabled();
    }

    public void startBargeIn(int listeningTime) {
        mBargeInRecognizer.startBargeIn(listeningTime);
    }

    public void stopBargeIn() {
        mBargeInRecognizer.stopBargeIn();
    }


    public interface IWSpeechRecognizerSdlListener {
        public void onResults(String[] paramArrayOfString);
    }
}
