/*
 * Hosts either the multiple-pick or the single-pick artist list as a child fragment, chosen by the
 * "isMultiple" argument written by newInstance. onViewCreated commits the child under TAG only
 * when none exists yet, copying the container's stored menu visibility and current user-visible
 * hint into it. setMenuVisibility and setUserVisibleHint pass their values on to the child.
 * refresh asks it to restart its list loader. A change from visible to hidden pops the child back
 * stack.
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
import com.samsung.android.app.musiclibrary.ui.picker.multiple.ArtistFragment

class ArtistContainerFragment : BaseFragment(), Refreshable {

    /**
     * The lazy read happens on first use in onViewCreated, after newInstance has set the
     * arguments; a fragment created without arguments throws there.
     */
    private val pickMultipleItemDelegate = lazy { arguments!!.getBoolean("isMultiple") }
    /**
     * This is set only when this instance creates the child; after recreation it is null and the
     * TAG lookup is used instead.
     */
    private var childFragment: Fragment? = null

    /**
     * The last value passed to setMenuVisibility is kept, because the child may be created after
     * that call.
     */
    private var menuVisible = false
    /**
     * The previous user-visible hint, compared in setUserVisibleHint to catch a visible-to-hidden
     * change.
     */
    private var userVisible = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sound_picker_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fm = childFragmentManager
        // An existing child, such as one restored after recreation, is kept, so no duplicate is
        // committed.
        if (fm.findFragmentByTag(TAG) == null) {
            childFragment =
                    (if (pickMultipleItem)
                        ArtistFragment()
                    else
                        com.samsung.android.app.musiclibrary.ui.picker.single.ArtistFragment())
                            .apply {
                                setMenuVisibility(menuVisible)
                                userVisibleHint = this@ArtistContainerFragment.userVisibleHint
                            }

            fm.beginTransaction()
                    .replace(R.id.fragment_container, childFragment!!, TAG)
                    .commit()
        }
    }

    /**
     * The reload happens only if the child is a RecyclerViewFragment; otherwise nothing happens.
     */
    override fun refresh() {
        (childFragmentManager.findFragmentByTag(TAG) as? RecyclerViewFragment<*>)?.restartListLoader()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        // While the container is not added, the value is only stored for onViewCreated to apply.
        if (isAdded) {
            // The TAG lookup is tried first and the saved reference second; if neither exists, the
            // method returns after logging and nothing is forwarded.
            val fragment = childFragmentManager.findFragmentByTag(TAG)
            iLog.d(TAG, "$this menuVisible($menuVisible) childFgByTag=$fragment, childFgBySaved=$childFragment")
            (fragment ?: childFragment ?: return).setMenuVisibility(menuVisible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded) {
            childFragmentManager.findFragmentByTag(TAG)?.setUserVisibleHint(isVisibleToUser)
        }
        // Only a true-to-false change pops one back-stack entry; repeated false calls pop nothing.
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

        const val TAG = "ArtistFragment"

        @JvmStatic
        fun newInstance(isPickMultipleItem: Boolean): ArtistContainerFragment {
            return ArtistContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isMultiple", isPickMultipleItem)
                }
            }
        }

    }
}
