/*
 * Wraps the multi-window SDK's activity helper for one activity and forwards its zone, size and
 * mode changes to an optional OnMultiWindowChangeListener. The constructor builds the helper and
 * installs a forwarding state listener. If the activity is already in multi-window, it also posts
 * one onSizeChanged call with the current rect. Once the helper is gone, queries return null or
 * false. release detaches the SDK listener and drops both references; after that, the forwarding
 * callbacks and the posted size report do nothing.
 */
package com.samsung.android.app.musiclibrary.ui.framework.multiwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.samsung.android.sdk.multiwindow.SMultiWindowActivity;

public class MultiWindowSdkCompat {
    /**
     * This is null after release, and getRectInfo, isMultiWindow and isScaleWindow each check it
     * before use.
     */
    private SMultiWindowActivity multiWindowActivity;
    private OnMultiWindowChangeListener listener;

    public MultiWindowSdkCompat(Activity activity, OnMultiWindowChangeListener listener) {
        multiWindowActivity = new SMultiWindowActivity(activity);
        setChangeListener(listener);

        // The initial size report is skipped only on API level 22 (LOLLIPOP_MR1); every other
        // level posts it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (isMultiWindow()) {
                // new Handler() binds to the calling thread's Looper, so the constructor must run
                // on a thread that has one, and the rect is delivered after construction returns.
                // The runnable uses the constructor's listener argument but checks the helper
                // field, so calling release before it runs cancels the report.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (multiWindowActivity != null && listener != null) {
                            listener.onSizeChanged(multiWindowActivity.getRectInfo());
                        }
                    }
                });
            }
        }
    }

    public MultiWindowSdkCompat(Activity activity) {
        this(activity, null);
    }

    public Rect getRectInfo() {
        if (multiWindowActivity == null) {
            Log.d("SMUSIC-MultiWindow", "getRectInfo(), mMultiWindowActivity is null");
            return null;
        } else {
            return multiWindowActivity.getRectInfo();
        }
    }

    public boolean isMultiWindow() {
        if (multiWindowActivity == null) {
            Log.d("SMUSIC-MultiWindow", "isMultiWindow(), mMultiWindowActivity is null");
        } else {
            // Any failure is logged and reported as not multi-window, including
            // NoClassDefFoundError when the SDK classes are absent at runtime.
            try {
                return multiWindowActivity.isMultiWindow();
            } catch (NoClassDefFoundError e) {
                Log.e("SMUSIC-MultiWindow", "isMultiWindow(), NoClassDefFoundError");
            } catch (NullPointerException e) {
                Log.e("SMUSIC-MultiWindow", "isMultiWindow(), NullPointerException");
            } catch (Exception e) {
                Log.e("SMUSIC-MultiWindow", "isMultiWindow(), Exception");
            }
        }
        return false;
    }

    public boolean isScaleWindow() {
        if (multiWindowActivity == null) {
            Log.d("SMUSIC-MultiWindow", "isScaledWindow(), mMultiWindowActivity is null");
            return false;
        } else {
            return multiWindowActivity.isScaleWindow();
        }
    }

    public void release() {
        Log.d("SMUSIC-MultiWindow", "release()");
        // Clearing the SDK listener stops new callbacks from arriving. Nulling listener makes any
        // forwarding callback that still runs skip its call.
        multiWindowActivity.setStateChangeListener(null);
        multiWindowActivity = null;
        listener = null;
    }

    private void setChangeListener(OnMultiWindowChangeListener listener) {
        if (multiWindowActivity == null) {
            Log.d("SMUSIC-MultiWindow", "setStateChangeListener(), mMultiWindowActivity is null");
            return;
        }
        // The field is set before registration. The forwarding callbacks read it at call time
        // rather than capturing the argument, so release takes effect on them at once.
        this.listener = listener;
        multiWindowActivity.setStateChangeListener(new SMultiWindowActivity.StateChangeListener() {

            @Override
            public void onZoneChanged(int newZone) {
                if (MultiWindowSdkCompat.this.listener != null) {
                    Log.d("SMUSIC-MultiWindow", "onZoneChanged()");
                    MultiWindowSdkCompat.this.listener.onZoneChanged(newZone);
                }
            }

            @Override
            public void onSizeChanged(Rect zoneRect) {
                if (MultiWindowSdkCompat.this.listener != null) {
                    Log.d("SMUSIC-MultiWindow", "onSizeChanged()");
                    MultiWindowSdkCompat.this.listener.onSizeChanged(zoneRect);
                }
            }

            @Override
            public void onModeChanged(boolean isMultiWindowMode) {
                if (MultiWindowSdkCompat.this.listener != null) {
                    Log.d("SMUSIC-MultiWindow", "onModeChanged()");
                    MultiWindowSdkCompat.this.listener.onModeChanged(isMultiWindowMode);
                }
            }
        });
    }

    public interface OnMultiWindowChangeListener {

        void onModeChanged(boolean isMultiWindowMode);

        void onSizeChanged(Rect zoneRect);

        void onZoneChanged(int newZone);
    }
}
