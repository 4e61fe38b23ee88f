/*
 * Reports which analytics screen a list fragment is on, switching between a default id and an
 * action-mode id. It registers itself for the fragment's lifecycle callbacks on construction and
 * tracks whether the fragment is visible to the user. It listens for list action mode on the host
 * activity only between start and stop. A screen event is sent each time the fragment goes from
 * hidden to visible, and each time action mode starts or finishes while it is visible.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.os.Bundle
import android.view.ActionMode
import android.view.View
import androidx.fragment.app.Fragment
import com.samsung.android.app.musiclibrary.ui.FragmentLifeCycleCallbacksAdapter
import com.samsung.android.app.musiclibrary.ui.ListActionModeObservable
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.analytics.ScreenIdGetter
import com.samsung.android.app.musiclibrary.ui.debug.iLog

class ListScreenIdHelper(fragment: RecyclerViewFragment<out RecyclerCursorAdapter<*>>, private val defaultScreenId: String?,
        private val actionModeScreenId: String?) : FragmentLifeCycleCallbacksAdapter(), ScreenIdGetter {
    companion object {
        private val logTag = ListScreenIdHelper::class.java.simpleName
    }

    /**
     * Swaps the current id when action mode starts or ends; while the fragment is hidden, the id
     * stays unchanged and nothing is sent.
     */
    private val listActionModeListener = object : ListActionModeObservable.OnListActionModeListener {
        override fun onListActionModeFinished(mode: ActionMode) {
            if (visibleToUser) {
                currentScreenId = defaultScreenId
                sendScreenId()
            }
        }

        override fun onListActionModeStarted(mode: ActionMode) {
            if (visibleToUser) {
                currentScreenId = actionModeScreenId
                sendScreenId()
            }
        }
    }

    private var currentScreenId = defaultScreenId
    private var visibleToUser = false

    /**
     * Registering first lets later lifecycle and visibility callbacks reach this helper; the
     * initial hint covers a fragment that is already visible.
     */
    init {
        fragment.addFragmentLifeCycleCallbacks(this)
        visibleToUser = fragment.userVisibleHint
        if (visibleToUser) {
            sendScreenId()
        }
    }

    private fun sendScreenId() {
        iLog.d(logTag, "sendScreenId() | screenId: $currentScreenId")
        SamsungAnalyticsManager.getInstance().sendScreenEventLog(currentScreenId)
    }

    override fun getScreenId(): String? = currentScreenId

    /**
     * The host activity must implement ListActionModeObservable, or the cast throws; the matching
     * removal in onFragmentStopped keeps add and remove paired.
     */
    override fun onFragmentStarted(fragment: Fragment) {
        (fragment.activity as ListActionModeObservable).addOnListActionModeListener(listActionModeListener)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        (fragment.activity as ListActionModeObservable).removeOnListActionModeListener(listActionModeListener)
    }

    /**
     * Sends only on a change from hidden to visible, so a true hint arriving both here and in
     * setFragmentUserVisibleHint produces a single event.
     */
    override fun onFragmentViewCreated(fragment: Fragment, view: View?, savedInstanceState: Bundle?) {
        val visibleHint = fragment.userVisibleHint
        if (!visibleToUser && visibleHint)
            sendScreenId()

        visibleToUser = visibleHint
    }

    override fun setFragmentUserVisibleHint(fragment: Fragment, isVisibleToUser: Boolean) {
        if (!visibleToUser && isVisibleToUser)
            sendScreenId()

        visibleToUser = isVisibleToUser
    }
}
