/*
 * Search screen of the sound picker, run in single or multiple mode as chosen by the
 * EXTRA_PICK_MULTIPLE_ITEM intent extra. onCreate picks the layout and builds a SearchViewImpl. In
 * multiple mode it also builds a MultipleItemPickerManagerImpl and a select-all helper, and
 * re-checks IDs from saved state or the intent. It then attaches the matching search fragment. The
 * picker, select-all and search interfaces are answered by passing calls to those helpers. In
 * single mode the picker and select-all helpers stay null, so those calls do nothing or return
 * null, 0 or false. Each check toggle rewrites the result intent with the current checked IDs.
 */
package com.samsung.android.app.musiclibrary.ui.picker

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.samsung.android.app.music.support.android.view.WindowManagerCompat
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.BaseActivity
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.list.CheckableList
import com.samsung.android.app.musiclibrary.ui.list.search.ISearchView
import com.samsung.android.app.musiclibrary.ui.list.search.SearchViewImpl
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ISelectAll
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllImpl
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder
import com.samsung.android.app.musiclibrary.ui.picker.multiple.MultipleItemPickerManager
import com.samsung.android.app.musiclibrary.ui.picker.multiple.MultipleItemPickerManagerImpl

open class SoundPickerSearchActivity : BaseActivity(),
        MultipleItemPickerManager,
        ISelectAll,
        ISearchView {

    /**
     * Non-null only in multiple mode. Every picker method below uses ?. so single mode falls
     * through to a default.
     */
    private var multipleItemPickerManager: MultipleItemPickerManager? = null
    private var searchViewImpl: SearchViewImpl? = null
    private var selectAll: ISelectAll? = null
    private var selectAllViewHolder: SelectAllViewHolder? = null

    /**
     * Reused on every toggle, so the activity result always carries the latest checked IDs.
     */
    private var resultIntent: Intent? = null

    /**
     * Kept so setItemChecked can read checked IDs back from the search fragment.
     */
    private var contentFragment: Fragment? = null

    private var multiple = false

    override fun addOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        searchViewImpl?.addOnQueryTextListener(listener)
    }

    override fun addOnUpdateCheckedItemsListener(listener: MultipleItemPickerManager.OnUpdateCheckedItemsListener) {
        multipleItemPickerManager?.addOnUpdateCheckedItemsListener(listener)
    }

    override fun removeOnUpdateCheckedItemsListener(listener: MultipleItemPickerManager.OnUpdateCheckedItemsListener) {
        multipleItemPickerManager?.removeOnUpdateCheckedItemsListener(listener)
    }

    override fun getCheckedItemIds(): ArrayList<Long>? = multipleItemPickerManager?.checkedItemIds

    override fun getCheckedItemIdsInArray(): LongArray? = multipleItemPickerManager?.checkedItemIdsInArray

    /**
     * Returns 0 when no manager exists, i.e. in single mode.
     */
    override fun getCount(): Int = multipleItemPickerManager?.count ?: 0

    override fun getQueryHint(): String? = searchViewImpl?.queryHint

    override fun getQueryText(): String? = searchViewImpl?.queryText

    /**
     * Throws if called before onCreate has built searchViewImpl.
     */
    override fun getSearchView(): SearchView = searchViewImpl!!.searchView

    override fun isItemChecked(id: Long): Boolean = multipleItemPickerManager?.isItemChecked(id) ?: false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        iLog.d("UiList", "onActivityResult - requestCode : " + requestCode + ", data : " + (data?.toString() ?: "null"))
        // Only the voice search request is handled; its results list is read as voice recognition
        // output.
        if (requestCode == SearchViewImpl.VOICE_SEARCH_REQUEST_CODE) {
            if (data != null) {
                val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.takeIf { it.isNotEmpty() } //To check empty result
                if (results != null) {
                    // Only the first recognition candidate becomes the query. Any other candidates
                    // are ignored.
                    searchViewImpl?.setQueryText(results[0])
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Evaluated before super.onConfigurationChanged runs. When it reports a theme change, the
        // activity is recreated and its views are inflated again.
        val isThemeChaged = isThemeChanged(newConfig)

        super.onConfigurationChanged(newConfig)

        if (isThemeChaged) {
            recreate()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means single mode.
        multiple = intent.getBooleanExtra(EXTRA_PICK_MULTIPLE_ITEM, false)
        setContentView(
                if (multiple) R.layout.sound_picker_search_multiple_activity_kt
                else R.layout.sound_picker_search_single_activity_kt
        )

        searchViewImpl = SearchViewImpl(this).also {
            it.searchView.run {
                // The up button is shown and routed to onBackPressed, so it acts like the back
                // key.
                seslGetUpButton().apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        onBackPressed()
                    }
                }
            }
        }

        if (multiple) {
            multipleItemPickerManager = MultipleItemPickerManagerImpl()
            selectAll = PickerSearchSelectAllImpl(this)
            // Safe only after setContentView above, because the holder looks up header views in
            // the inflated layout.
            selectAllViewHolder = selectAll!!.onCreateSelectAllViewHolder()
            val extras: Bundle? = intent.extras

            var checkedIds: LongArray? = null
            // Saved state takes precedence over the launch extras, so checks made before a
            // recreation survive it. The two sources use different keys: "key_checked_item_ids"
            // and "extra_checked_item_ids".
            checkedIds = if (savedInstanceState != null) {
                savedInstanceState.getLongArray("key_checked_item_ids")
            } else extras?.getLongArray("extra_checked_item_ids")


            if (checkedIds != null) {
                for (checkedItemId in checkedIds) {
                    multipleItemPickerManager!!.setItemChecked(checkedItemId, true)
                }
            }

            // Created only in multiple mode. setItemChecked uses it with !!, but only inside the
            // manager's non-null branch, which also exists only in multiple mode.
            resultIntent = Intent()
        }

        // Must run after searchViewImpl is assigned, because the multiple branch calls
        // searchViewImpl!!.
        contentFragment = getSearchFragment()

        window.apply {
            val p = window.attributes
            // Adds an extension flag to a copy of the layout params. Assigning window.attributes
            // back applies it.
            WindowManagerCompat.LayoutParams.addExtensionFlags(p, WindowManagerCompat.LayoutParams.SAMSUNG_FLAG_SOFT_INPUT_ADJUST_RESIZE_FULLSCREEN)
            window.attributes = p
        }
    }

    /**
     * Throws in single mode, where no holder is created.
     */
    override fun onCreateSelectAllViewHolder(): SelectAllViewHolder = selectAllViewHolder!!

    override fun onSaveInstanceState(outState: Bundle) {
        // Skipped in single mode, so nothing is saved under "key_checked_item_ids". onCreate then
        // falls back to the intent extra.
        multipleItemPickerManager?.apply {
            val ids = checkedItemIdsInArray
            outState.putLongArray("key_checked_item_ids", ids)
        }

        super.onSaveInstanceState(outState)
    }

    override fun removeOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        searchViewImpl?.removeOnQueryTextListener(listener)
    }

    override fun setItemChecked(id: Long, checked: Boolean) {
        multipleItemPickerManager?.run {
            setItemChecked(id, checked)
            // After updating the manager, the ID list is read from the search fragment, which must
            // implement CheckableList or the cast throws.
            val checkedItemIds = (contentFragment as CheckableList).getCheckedItemIds(1)
            resultIntent!!.putExtra("extra_checked_item_ids", checkedItemIds)
            // The IDs travel with RESULT_CANCELED. Each toggle replaces the previous result.
            setResult(Activity.RESULT_CANCELED, resultIntent)
        }
    }

    override fun setQueryHint(hint: String?) {
        searchViewImpl?.setQueryHint(hint)
    }

    override fun setQueryText(query: String?) {
        searchViewImpl?.setQueryText(query)
    }

    override fun updateCheckedItemIds(removeIds: ArrayList<Long>) {
        multipleItemPickerManager?.updateCheckedItemIds(removeIds)
    }

    override fun updateCheckedItems(checkedItemIds: LongArray) {
        multipleItemPickerManager?.updateCheckedItems(checkedItemIds)
    }

    override fun updateSelectAllView(holder: SelectAllViewHolder, totalCount: Int, checkAll: Boolean) {
        selectAll?.updateSelectAllView(holder, totalCount, checkAll)
    }

    override fun getCheckedItemIdsInArray(tabType: Int): LongArray? = multipleItemPickerManager?.getCheckedItemIdsInArray(tabType)

    private fun getSearchFragment(): Fragment {
        val fm = supportFragmentManager

        val searchFragment: Fragment


        if (multiple) {
            // Fragment tags are the decimal strings of fixed ints. Finding an existing fragment by
            // tag reuses the instance the fragment manager restored.
            val searchFragmentKey = 1048613.toString()
            searchFragment = fm.findFragmentByTag(searchFragmentKey)
                    ?: com.samsung.android.app.musiclibrary.ui.picker.multiple.SearchFragment().also { fragment ->
                        searchViewImpl!!.setQueryText(ISearchView.INSTANCE.getDEFAULT_QUERY_TEXT())
                        fm.beginTransaction()
                                .replace(R.id.music_list, fragment, searchFragmentKey)
                                .commit()
                    }
        } else {
            val searchFragmentKey = 1048612.toString()
            searchFragment = fm.findFragmentByTag(searchFragmentKey)
                    ?: com.samsung.android.app.musiclibrary.ui.picker.single.SearchFragment().also { fragment ->
                        fm.beginTransaction()
                                .replace(R.id.music_list, fragment, searchFragmentKey)
                                .commit()
                    }
        }
        // Either the found fragment or the newly committed one. The commit may not have executed
        // yet when this returns.
        return searchFragment
    }

    companion object {
        const val EXTRA_PICK_MULTIPLE_ITEM = "isMultiple"
    }

    /**
     * Builds the select-all header from views in the activity's own layout. The findViewById casts
     * throw if the layout lacks any of them.
     */
    inner class PickerSearchSelectAllImpl(private val activity: Activity) : ISelectAll {
        /**
         * The string resource R.string.select_tracks is passed to SelectAllImpl together with the
         * activity.
         */
        private val selectAllImpl: SelectAllImpl = SelectAllImpl(activity, R.string.select_tracks)

        override fun onCreateSelectAllViewHolder(): SelectAllViewHolder {
            return SelectAllViewHolder().apply {
                itemView = activity.findViewById(R.id.picker_header_check_box_layout)
                checkBox = itemView.findViewById(R.id.checkbox) as CheckBox
                checkedItemCountText = itemView.findViewById(R.id.select_all_text) as TextView
                checkBoxBelowText = itemView.findViewById(R.id.select_all_checkbox_below_text) as TextView
                clickArea = itemView.findViewById(R.id.click_area)
            }
        }

        override fun updateSelectAllView(holder: SelectAllViewHolder, totalCount: Int, checkAll: Boolean) {
            // All header updates go through SelectAllImpl. This wrapper only supplies the holder
            // built from the activity's views.
            selectAllImpl.updateSelectAllView(holder, totalCount, checkAll)
        }
    }
}
