/*
 * Wraps the SDL quick-connect manager so callers can register a callback that runs when an item is
 * selected. When SamsungSdk.SUPPORT_SEP is true, both delegate fields stay null and every public
 * method returns at once without doing anything. Otherwise one adapter per wrapper forwards each
 * SDL selection callback to whichever QuickConnectListener was last passed to registerListener.
 */
package com.samsung.android.app.music.support.samsung.quickconnect;

import android.app.Activity;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.quickconnect.QuickConnectManagerSdlCompat;

public class QuickConnectManagerCompat {

    private final QuickConnectSdlListener mSdlListener;
    private final QuickConnectManagerSdlCompat mQuickConnectManagerSdlCompat;

    /**
     * The delegate and the adapter are either both created or both null, so the later methods
     * check only the delegate and can still use the adapter safely.
     */
    public QuickConnectManagerCompat(Activity activity) {
        if (SamsungSdk.SUPPORT_SEP) {
            mQuickConnectManagerSdlCompat = null;
            mSdlListener = null;
        } else {
            mQuickConnectManagerSdlCompat = new QuickConnectManagerSdlCompat(activity);
            mSdlListener = new QuickConnectSdlListener();
        }
    }

    public void registerListener(Activity activity, QuickConnectListener listener) {
        if (mQuickConnectManagerSdlCompat == null) {
            return;
        }

        // Registering again replaces the target inside the same adapter instance rather than
        // creating a new adapter.
        mSdlListener.setListener(listener);
        mQuickConnectManagerSdlCompat.registerListener(activity, mSdlListener);
    }

    public void terminate() {
        if (mQuickConnectManagerSdlCompat == null) {
            return;
        }

        mQuickConnectManagerSdlCompat.terminate();
    }

    public void unregisterListener() {
        if (mQuickConnectManagerSdlCompat == null) {
            return;
        }

        mQuickConnectManagerSdlCompat.unregisterListener();
    }

    private static class QuickConnectSdlListener implements QuickConnectManagerSdlCompat.QuickConnectSdlListener {

        private QuickConnectListener mListener;


        @Override
        public void onItemSelected() {
            // A listener that was never set, or was set to null, makes the callback do nothing.
            if (mListener == null) {
                return;
            }

            mListener.onItemSelected();
        }

        void setListener(QuickConnectListener listener) {
            mListener = listener;
        }
    }

    public interface QuickConnectListener {
        void onItemSelected();
    }
}
