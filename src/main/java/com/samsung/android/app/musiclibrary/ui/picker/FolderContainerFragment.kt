/*
 * Hosts one child list fragment that shows folders for single or multiple item picking, chosen by
 * the "isMultiple" argument that newInstance stores. onViewCreated adds the child under TAG unless
 * the child fragment manager already holds one. Menu visibility and the user-visible hint set on
 * this host are cached and also passed down to the child. When the host goes from visible to
 * hidden, the child back stack is popped. refresh restarts the child's list loader.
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
import com.samsung.android.app.musiclibrary.ui.list.adapter.FolderAdapter
import com.samsung.android.app.musiclibrary.ui.picker.multiple.FolderFragment

class FolderContainerFragment : BaseFragment(), Refreshable {
    /**
     * Read on first use of pickMultipleItem, not at construction. arguments!! throws if the
     * fragment was created without arguments, so it should be built through newInstance.
     */
    private val pickMultipleItemLazy = lazy {
        arguments!!.getBoolean("isMultiple")
    }

    /**
     * Cached so that a child created later in onViewCreated starts with the last value set on the
     * host.
     */
    private var menuVisible: Boolean = false
    /**
     * Holds the previous hint, so setUserVisibleHint can tell a visible-to-hidden change apart.
     */
    private var userVisible: Boolean = false
    private var childFragment: Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sound_picker_fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fm = childFragmentManager
        // A restored child manager may already hold the child under TAG. Adding another would
        // duplicate it. In that case childFragment stays null and lookups go by tag.
        if (fm.findFragmentByTag(FolderContainerFragment.TAG) == null) {
            // true gives the multiple FolderFragment (imported) and false gives the single
            // package's FolderFragment. Both are typed as RecyclerViewFragment<FolderAdapter>.
            val fragment: RecyclerViewFragment<FolderAdapter> = if (pickMultipleItem) FolderFragment() else com.samsung.android.app.musiclibrary.ui.picker.single.FolderFragment()
            fragment.setMenuVisibility(menuVisible)
            fragment.setUserVisibleHint(userVisibleHint)
            childFragment = fragment
            fm.beginTransaction()
                    .replace(R.id.fragment_container, childFragment!!, FolderContainerFragment.TAG)
                    .commit()
        }
    }

    /**
     * The safe cast means nothing happens when no child is attached yet.
     */
    override fun refresh() {
        (childFragmentManager.findFragmentByTag(TAG) as? RecyclerViewFragment<*>)?.restartListLoader()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        if (isAdded) {
            // commit() is asynchronous, so right after onViewCreated the tag lookup can still
            // return null. The saved childFragment reference covers that window.
            val fragmentByTag = childFragmentManager.findFragmentByTag(TAG)
            iLog.d("FolderFragment", "$this menuVisible($menuVisible) childFgByTag=$fragmentByTag, childFgBySaved=${this.childFragment}")
            (fragmentByTag ?: childFragment)?.setMenuVisibility(menuVisible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isAdded) {
            childFragmentManager.findFragmentByTag(TAG)?.setUserVisibleHint(isVisibleToUser)
        }

        if (userVisible && !isVisibleToUser) {
            // Hidden after being visible: pop the child back stack
            childFragmentManager.popBackStack()
        }

        // Must be updated after the comparison above. Updating it first would hide the
        // true-to-false transition.
        userVisible = isVisibleToUser
    }

    companion object {
        @JvmStatic
        fun newInstance(isPickMultipleItem: Boolean): FolderContainerFragment {
            return FolderContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isMultiple", isPickMultipleItem)
                }
            }
        }

        /**
         * Also used as the tag of the child fragment.
         */
        const val TAG: String = "FolderFragment"
    }

    /**
     * Delegates to pickMultipleItemLazy. Its first read happens in onViewCreated, when arguments
     * are in place.
     */
    private val pickMultipleItem: Boolean by pickMultipleItemLazy
}
