/*
 * Connects to the gesture service and relays GESTURE_TYPE_AIR_BROWSE events from
 * GESTURE_IR_PROVIDER to one caller listener as integer codes. The GestureManager is created on
 * the first registration request. Its connection callback decides whether the platform listener
 * can be registered yet, using mIsConnected and mNeedToRegister. Setting the caller listener and
 * registering with the service are separate steps. Every registration uses the landscape flag from
 * the latest request.
 */
package com.samsung.android.app.music.support.sdl.samsung.service.gesture;

import android.content.Context;

import com.samsung.android.app.music.support.sdl.android.util.LogSdlCompat;
import com.samsung.android.service.gesture.GestureEvent;
import com.samsung.android.service.gesture.GestureListener;
import com.samsung.android.service.gesture.GestureManager;

public class GestureManagerSdlCompat {
    public static final String TAG = GestureManagerSdlCompat.class.getSimpleName();

    public static final String GESTURE_TYPE_AIR_BROWSE = "air_motion_turn";
    public static final String GESTURE_IR_PROVIDER = "ir_provider";

    private final Context mContext;
    /**
     * Set and cleared only by the service connection callbacks.
     */
    private boolean mIsConnected = false;
    /**
     * Set when the service connects before mGestureManager has been assigned, so registration is
     * deferred until after the assignment.
     */
    private boolean mNeedToRegister = false;
    private boolean mIsSupportLandscape = false;
    private GestureManager mGestureManager;
    private OnGestureEventChangedListener mOnGestureEventChangedListener;

    private final GestureListener mGestureListener = new GestureListener() {
        @Override
        public void onGestureEvent(GestureEvent gestureEvent) {
            if (mOnGestureEventChangedListener != null) {
                // Events that arrive while no caller listener is set are dropped.
                mOnGestureEventChangedListener.onGestureEventChanged(gestureEvent.getEvent());
            }
        }
    };

    public interface OnGestureEventChangedListener {
        void onGestureEventChanged(int event);
    }

    public GestureManagerSdlCompat(Context context) {
        mContext = context;
    }

    public void registerGestureEventChangedListener(OnGestureEventChangedListener listener) {
        mOnGestureEventChangedListener = listener;
    }

    public void registerGestureListener(boolean supportLandscape) {
        mIsSupportLandscape = supportLandscape;

        if (mGestureManager == null) {
            mGestureManager = new GestureManager(mContext, new GestureManager.ServiceConnectionListener() {
                @Override
                public void onServiceConnected() {
                    LogSdlCompat.secD(TAG, "onServiceConnected mGestureManager : "
                            + mGestureManager);

                    mIsConnected = true;
                    //To avoid to be called onServiceConnected before binding to Gesturemanage.
                    if (mGestureManager == null) {
                        mNeedToRegister = true;
                    } else {
                        registerGestureListener();
                    }
                }

                @Override
                public void onServiceDisconnected() {
                    LogSdlCompat.secD(TAG, "onServiceDisconnected");
                    mIsConnected = false;
                }
            });

            // Completes a registration deferred by an early connection callback. If the service
            // connects later instead, the callback itself registers.
            if (mIsConnected && mNeedToRegister) {
                registerGestureListener();
                mNeedToRegister = false;
            }

        } else if (mIsConnected) {
            // When the service is not connected, nothing happens here. The next onServiceConnected
            // registers using the current landscape flag.
            registerGestureListener();
        }
    }

    public void unregisterGestureListener() {
        // Skipped while disconnected or before the first registration request.
        if (!mIsConnected || mGestureManager == null) {
            return;
        }

        mGestureManager.unregisterListener(mGestureListener, GESTURE_IR_PROVIDER);
    }

    /**
     * Requires a non-null mGestureManager. Each call site either checks for null or runs after the
     * assignment.
     */
    private void registerGestureListener() {
        mGestureManager.registerListener(mGestureListener, GESTURE_IR_PROVIDER, GESTURE_TYPE_AIR_BROWSE, mIsSupportLandscape);
    }
}
