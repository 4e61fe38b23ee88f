/*
 * Gets the quickconnect system service from an Activity and forwards its item selection callback
 * to a listener supplied by the caller. The service only ever sees one internal platform listener
 * per instance, which is what gets registered and unregistered. The caller's listener is just a
 * forwarding target. Sdl.VERSION and the Android API level decide which registration call is used
 * and whether terminate reaches the service.
 */
package com.samsung.android.app.music.support.sdl.samsung.quickconnect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.samsung.android.app.music.support.sdl.Sdl;
import com.samsung.android.quickconnect.QuickConnectManager;

public final class QuickConnectManagerSdlCompat {
    private final QuickConnectManager mQuickConnectManager;
    private final QuickConnectManager.QuickConnectListener mQuickConnectListener = new QuickConnectManager.QuickConnectListener() {
        public void onItemSelected() {
            // Returns quietly while no caller listener has been stored.
            if (mListener == null) return;
            mListener.onItemSelected();
        }
    };
    private QuickConnectSdlListener mListener;

    public interface QuickConnectSdlListener {
        public void onItemSelected();
    }

    @SuppressLint("WrongConstant")
    public QuickConnectManagerSdlCompat(Activity activity) {
        // If the service lookup returns null the field stays null, and every public method then
        // does nothing.
        mQuickConnectManager = (QuickConnectManager) activity.getSystemService("quickconnect");
    }

    public void registerListener(Activity activity, QuickConnectSdlListener listener) {
        if(mQuickConnectManager == null) return;

        // From Sdl.VERSION 2103 or LOLLIPOP_MR1 onward, the Activity is passed along with the
        // listener. Older platforms use the single-argument form.
        if (Sdl.VERSION >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mQuickConnectManager.registerListener(mQuickConnectListener, activity);
        } else {
            mQuickConnectManager.registerListener(mQuickConnectListener);
        }

        // The caller's listener is stored only after registration, so it is never stored when the
        // manager is null.
        mListener = listener;
    }

    public void unregisterListener() {
        if(mQuickConnectManager == null) return;
        mQuickConnectManager.unregisterListener(mQuickConnectListener);
    }

    public void terminate() {
        if(mQuickConnectManager == null) return;
        // Reaches the manager only on the platforms that used the single-argument registration.
        if (Sdl.VERSION < 2103 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            mQuickConnectManager.terminate();
        }
    }
}
