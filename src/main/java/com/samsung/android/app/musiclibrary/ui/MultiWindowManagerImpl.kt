/*
 * Reports whether an activity is in multi-window mode and passes mode changes on to registered
 * listeners. Below API level N, init creates a MultiWindowSdkCompat whose mode-change callback
 * re-reads the mode and notifies listeners. From N on, the mode is read directly from the
 * activity, and within this class only a call to onMultiWindowModeChanged notifies listeners. The
 * activity-destroyed callback releases and nulls the compat object, after which the pre-N mode
 * reads as false.
 */
package com.samsung.android.app.musiclibrary.ui

import android.app.Activity
import android.graphics.Rect
import android.os.Build

import com.samsung.android.app.musiclibrary.ui.MultiWindowManager.OnMultiWindowModeChangedListener
import com.samsung.android.app.musiclibrary.ui.framework.multiwindow.MultiWindowSdkCompat

class MultiWindowManagerImpl(private val activity: Activity) : ActivityLifeCycleCallbacksAdapter(),
    MultiWindowManager {
    private val multiWindowModeChangedObservers = object :
        AbstractObservers<OnMultiWindowModeChangedListener>() {
        fun notify(multiWindowEnabled: Boolean) {
            observers.forEach {
                it.onMultiWindowModeChanged(multiWindowEnabled)
            }
        }
    }

    private var multiWindowSdkCompat: MultiWindowSdkCompat? = null

    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            multiWindowSdkCompat = MultiWindowSdkCompat(activity, object :
                MultiWindowSdkCompat.OnMultiWindowChangeListener {
                override fun onModeChanged(isMultiWindow: Boolean) {
                    // The flag passed in is ignored and the mode is re-read through
                    // isMultiWindowMode, which on this branch asks the same compat object.
                    onMultiWindowModeChanged(isMultiWindowMode())
                }

                override fun onSizeChanged(rectInfo: Rect) {
                }

                override fun onZoneChanged(zone: Int) {
                }
            })
        }
    }

    override fun addOnMultiWindowModeListener(listener: OnMultiWindowModeChangedListener) {
        multiWindowModeChangedObservers.add(listener)
        // A new listener is told the current mode straight away, so it does not need to query it
        // separately.
        listener.onMultiWindowModeChanged(isMultiWindowMode())
    }

    override fun isMultiWindowMode() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        activity.isInMultiWindowMode
    } else {
        multiWindowSdkCompat?.isMultiWindow ?: false
    }

    override fun onActivityDestroyed(activity: Activity) {
        multiWindowSdkCompat?.release()
        multiWindowSdkCompat = null
    }

    fun onMultiWindowModeChanged(multiWindowEnabled: Boolean) {
        multiWindowModeChangedObservers.notify(multiWindowEnabled)
    }

    override fun removeOnMultiWindowModeListener(listener: OnMultiWindowModeChangedListener) {
        multiWindowModeChangedObservers.remove(listener)
    }
}
