/*
 * Hosts either the multiple-pick or the single-pick album list as a child fragment, chosen by the
 * "isMultiple" argument that newInstance stores. onViewCreated adds the child once under TAG and
 * seeds it with the container's last menu visibility and user-visible hint. Later calls to
 * setMenuVisibility and setUserVisibleHint are forwarded to the child found by TAG. refresh
 * restarts that child's list loader. When the container goes from visible to hidden, its child
 * back stack is popped.
 */
package com.samsung.android.app.musiclibrary.ui.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.BaseFragment
import com.samsung.android.app.musiclibrary.ui.Refreshable
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.picker.multiple.AlbumFragment

class AlbumContainerFragment : BaseFragment(), Refreshable {

    /**
     * The lazy read happens on first use in onViewCreated, after newInstance has set the
     * arguments; a fragment created without arguments throws there.
     */
    private val pickMultipleItemDelegate = lazy { arguments!!.getBoolean("isMultiple") }
    /**
     * This holds the child created by this instance; after the fragment is recreated it stays null
     * and lookups go by TAG.
     */
    private var childFragment: Fragment? = null

    /**
     * The last value passed to setMenuVisibility is kept so that a child created later starts with
     * it.
     */
    private var menuVisible = false
    /**
     * The previous user-visible hint, used to spot a change from visible to hidden.
     */
    private var userVisible = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sound_picker_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fm = childFragmentManager
        // An existing child, such as one restored by the fragment manager, is kept, so a second
        // instance is not added.
        if (fm.findFragmentByTag(TAG) == null) {
            childFragment =
                    (if (pickMultipleItem)
                        AlbumFragment()
                    else
                        com.samsung.android.app.musiclibrary.ui.picker.single.AlbumFragment())
                            .apply {
                                setMenuVisibility(menuVisible)
                                userVisibleHint = this@AlbumContainerFragment.userVisibleHint
                            }

            fm.beginTransaction()
                    .replace(R.id.fragment_container, childFragment!!, TAG)
                    .commit()
        }
    }

    /**
     * The reload happens only when the child is a RecyclerViewFragment; with no child or another
     * type, nothing happens.
     */
    override fun refresh() {
        (childFragmentManager.findFragmentByTag(TAG) as? RecyclerViewFragment<*>)?.restartListLoader()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        // Before the container is added, the value is only stored for onViewCreated to apply.
        if (isAdded) {
            // The child found by TAG wins, and the saved reference covers a commit that has not
            // run yet.
            val fragment = childFragmentManager.findFragmentByTag(TAG)
            (fragment ?: childFragment)?.setMenuVisibility(menuVisible)
            iLog.d(TAG, "$this menuVisible($menuVisible) childFgByTag=$fragment, childFgBySaved=$childFragment")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded) {
            childFragmentManager.findFragmentByTag(TAG)?.setUserVisibleHint(isVisibleToUser)
        }
        // Only a true-to-false change pops one back-stack entry: true then false pops once, while
        // false then false does nothing.
        if (userVisible && !isVisibleToUser) {
            childFragmentManager.popBackStack()
        }
        userVisible = isVisibleToUser
    }

    /**
     * This is used in onViewCreated although declared here; the delegate resolves it on first
     * access.
     */
    private val pickMultipleItem: Boolean by pickMultipleItemDelegate

    companion object {
        const val TAG = "AlbumFragment"

        @JvmStatic
        fun newInstance(isPickMultipleItem: Boolean): AlbumContainerFragment {
            return AlbumContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isMultiple", isPickMultipleItem)
                }
            }
        }

    }
}
