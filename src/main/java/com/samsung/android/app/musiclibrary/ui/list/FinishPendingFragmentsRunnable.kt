/*
 * Starts a fragment's pending deferred fragments once the wrapped list fragment is attached and
 * none of its loaders is still running; otherwise the run does nothing.
 */
package com.samsung.android.app.musiclibrary.ui.list

import androidx.fragment.app.Fragment

internal class FinishPendingFragmentsRunnable(
    private val fragment: Fragment,
    private val wrapper: RecyclerViewFragment.ListLoaderCallbacksWrapper
) : Runnable {

    override fun run() {
        // Loader state is read from the wrapper's fragment, while the deferred start uses the
        // fragment passed in; the two may differ.
        if (wrapper.fragment.isAdded) {
            val loaderManager = wrapper.fragment.loaderManager
            if (!RecyclerViewFragment.hasRunningLoaders(loaderManager)) {
                RecyclerViewFragment.startPendingDeferredFragments(fragment)
            }
        }
    }
}
