/*
 * Reads the mode from the launch intent and picks the layout. It then restores either the checked
 * ids or the preset track and switch state, and builds the tabs only once the permission manager
 * reports every needed permission granted. The search activity is started for a result, and its
 * answer either replaces the checked ids or opens the tapped item in the matching tab. Checked ids
 * live in a MultipleItemPickerManagerImpl that the manager methods forward to, and the auto
 * recommendation state is pushed to registered listeners.
 */
package com.samsung.android.app.musiclibrary.ui.picker

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.BaseActivity
import com.samsung.android.app.musiclibrary.ui.PermissionManager
import com.samsung.android.app.musiclibrary.ui.Refreshable
import com.samsung.android.app.musiclibrary.ui.SearchLaunchable
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ISelectAll
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllImpl
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder
import com.samsung.android.app.musiclibrary.ui.picker.multiple.MultipleItemPickerManager
import com.samsung.android.app.musiclibrary.ui.picker.multiple.MultipleItemPickerManagerImpl
import com.samsung.android.app.musiclibrary.ui.picker.single.AllTrackFragment
import com.samsung.android.app.musiclibrary.ui.picker.single.AutoRecommendationManager
import com.samsung.android.app.musiclibrary.ui.widget.MusicPagerAdapter
import com.samsung.android.app.musiclibrary.ui.widget.MusicTabLayout

/**
 * The picker's main screen: tabs of tracks, albums, artists and folders. Single mode (the
 * default) previews a tapped track and returns its uri; with "isMultiple" it returns the checked
 * ids. The launch intent may preset the checked ids ("extra_checked_item_ids") or, in single
 * mode, the picked track as its data uri. The lists load once the read-audio permission and, below
 * Android 13, the write-storage permission that their queries check are granted.
 */
abstract class SoundPickerActivity : BaseActivity(), AutoRecommendationManager, MultipleItemPickerManager,
        ISelectAll, SearchLaunchable {

    companion object {
        private const val REQUEST_SEARCH = 1
        private const val KEY_CHECKED_ITEM_IDS = "key_checked_item_ids"
        private const val KEY_AUTO_RECOMMENDATION_ON = "key_auto_recommendation_on"
        /**
         * List types in tab order, index-aligned with TAB_TITLES. getItem and applySearchResult
         * refer to tabs by these positions: 0 tracks, 1 albums, 2 artists, 3 folders.
         */
        private val TAB_LIST_TYPES = intArrayOf(1114113, 65538, 65539, 65543)
        private val TAB_TITLES = intArrayOf(R.string.tracks, R.string.albums, R.string.artists, R.string.folders)
        /**
         * Chosen once when the class loads: the audio media permission from Android 13 on, the
         * external storage read permission below it.
         */
        private val READ_AUDIO_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private var multiple = false
    /**
     * -1 means no preset track. It is set from the intent's data uri or from a track tapped in the
     * search.
     */
    private var presetAudioId = -1L
    private val pickerManager = MultipleItemPickerManagerImpl()
    private var selectAllImpl: SelectAllImpl? = null
    private var selectAllViewHolder: SelectAllViewHolder? = null

    private val autoRecommendationListeners = ArrayList<AutoRecommendationManager.AutoRecommendationOnListener>()
    private var autoRecommendationSwitch: CompoundButton? = null
    private var autoRecommendationOn = false
    private var launchSearchEnabled = true
    /**
     * Null until showTabs has built the pager; applySearchResult does nothing while it is null.
     */
    private var viewPager: ViewPager? = null

    /** The search activity this app starts from the picker's search menu. */
    protected abstract fun getSearchActivityClass(): Class<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is read first because it decides both the layout and which branch below sets up
        // state.
        multiple = intent.getBooleanExtra(SoundPickerSearchActivity.EXTRA_PICK_MULTIPLE_ITEM, false)
        setContentView(if (multiple) R.layout.sound_picker_multiple_activity_kt else R.layout.sound_picker_activity_kt)

        if (multiple) {
            // A saved state takes precedence over the intent, so after a rotation the user's edits
            // are kept rather than the preset ids.
            val checkedIds = savedInstanceState?.getLongArray(KEY_CHECKED_ITEM_IDS)
                    ?: intent.getLongArrayExtra("extra_checked_item_ids")
            checkedIds?.forEach { pickerManager.setItemChecked(it, true) }
            selectAllImpl = SelectAllImpl(this, R.string.select_tracks)
            selectAllViewHolder = onCreateSelectAllViewHolder()
        } else {
            // ContentUris.parseId reads the last path segment as a number, so a uri ending in /42
            // gives 42. If that segment isn't a number, or the uri is opaque, it throws, and
            // runCatching turns the failure into -1.
            presetAudioId = intent.data?.let { runCatching { ContentUris.parseId(it) }.getOrNull() } ?: -1L
            // Only a saved state can turn it on; a fresh launch starts with it off.
            autoRecommendationOn = savedInstanceState?.getBoolean(KEY_AUTO_RECOMMENDATION_ON) ?: false
            autoRecommendationSwitch = findViewById<CompoundButton>(R.id.auto_recommendation_switch)?.also {
                it.isChecked = autoRecommendationOn
                // The listener goes through setAutoRecommendationOn, whose equality check ends the
                // loop when that method sets the switch itself.
                it.setOnCheckedChangeListener { _, isChecked -> setAutoRecommendationOn(isChecked) }
            }
            // The whole bar toggles the switch.
            findViewById<android.view.View>(R.id.auto_recommendation)?.setOnClickListener { autoRecommendationSwitch?.toggle() }
        }
        setSearchLaunchable(this)

        // The listener is registered before the check below so a later request result lands here.
        // All granted builds the tabs, and any denial closes the picker.
        getPermissionManager().setPermissions(object : PermissionManager.OnPermissionResultListener {
            override fun onPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
                if (getPermissionManager().isAllGranted(grantResults)) showTabs() else finish()
            }
        }, *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(READ_AUDIO_PERMISSION)
                else arrayOf(READ_AUDIO_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
        // If everything is already granted, the tabs are built at once; otherwise the request's
        // result arrives in the listener above.
        if (getPermissionManager().isAllGranted()) showTabs() else getPermissionManager().requestPermissions()
    }

    private fun showTabs() {
        // Runs only once, because both the direct call and the permission callback can reach it.
        if (viewPager != null) return
        val pager = findViewById<ViewPager>(R.id.view_pager)
        // A limit of four pages on each side keeps all four tab fragments created, so
        // applySearchResult can find any of them by tag.
        pager.offscreenPageLimit = TAB_LIST_TYPES.size
        pager.adapter = object : MusicPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val listType = TAB_LIST_TYPES[position]
                // The tracks tab opens at the preset track only in single mode and only when there
                // is an id; every other tab comes from ItemPickerFactory.
                return if (listType == 1114113 && !multiple && presetAudioId != -1L) {
                    AllTrackFragment.newInstance(presetAudioId)
                } else {
                    ItemPickerFactory.INSTANCE.newInstance(listType, multiple)
                }
            }

            override fun getCount(): Int = TAB_LIST_TYPES.size

            override fun getPageTitle(position: Int): CharSequence = getString(TAB_TITLES[position])
        }
        findViewById<MusicTabLayout>(R.id.tabs).setupWithViewPager(pager)
        viewPager = pager
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved in both modes; onCreate reads only the key that matches its mode.
        outState.putLongArray(KEY_CHECKED_ITEM_IDS, pickerManager.checkedItemIdsInArray)
        outState.putBoolean(KEY_AUTO_RECOMMENDATION_ON, autoRecommendationOn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only answers to the search started by launchSearch are handled, and an answer without
        // data changes nothing.
        if (requestCode != REQUEST_SEARCH || data == null) return
        if (multiple) {
            // The search returns the edited selection on Done (OK) and on back (CANCELED).
            data.getLongArrayExtra("extra_checked_item_ids")?.let { updateCheckedItems(it) }
            if (resultCode == Activity.RESULT_OK) {
                // On OK the picker also ends, returning the current checked ids with read uri
                // permission granted to the caller.
                setResult(Activity.RESULT_OK, Intent().putExtra("extra_checked_item_ids", pickerManager.checkedItemIdsInArray)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                finish()
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // In single mode a cancelled search changes nothing.
            applySearchResult(data)
        }
    }

    /** Opens what was tapped in the search: an artist's or album's tracks, or the track itself. */
    private fun applySearchResult(data: Intent) {
        // Before the tabs exist there is nowhere to open the result.
        val pager = viewPager ?: return
        // The search sends the id as text; a missing or non-numeric value becomes -1.
        val id = data.getStringExtra("extra_key_word")?.toLongOrNull() ?: -1L
        val fm = supportFragmentManager
        when (data.getIntExtra("extra_list_type", -1)) {
            // For this list type the albums tab is selected, and the album detail is shown inside
            // that tab's fragment on its child back stack; the next case does the same for
            // artists.
            1048578 -> {
                pager.currentItem = 1
                showDetail(fm.findFragmentByTag(pagerTag(1)), R.id.fragment_container,
                        com.samsung.android.app.musiclibrary.ui.picker.single.AlbumDetailFragment.newInstance(id, -1), "AlbumDetailFragment")
            }
            1048579 -> {
                pager.currentItem = 2
                showDetail(fm.findFragmentByTag(pagerTag(2)), R.id.fragment_container,
                        com.samsung.android.app.musiclibrary.ui.picker.single.ArtistDetailFragment.newInstance(id, -1), "ArtistDetailFragment")
            }
            1114113 -> {
                // A track result reloads the tracks tab with the id in its arguments instead of
                // opening a detail. The id is also kept in presetAudioId, which getItem uses if
                // that tab is built again.
                presetAudioId = data.getLongExtra("extra_audio_id", -1L)
                pager.currentItem = 0
                (fm.findFragmentByTag(pagerTag(0)) as? RecyclerViewFragment<*>)?.let {
                    it.arguments = (it.arguments ?: Bundle()).apply { putLong("args_audio_id", presetAudioId) }
                    it.restartListLoader()
                }
            }
        }
    }

    /**
     * The tag used to look up the pager's fragment at that position. findFragmentByTag returns
     * null for an unknown tag, and callers then skip the step.
     */
    private fun pagerTag(position: Int) = "android:switcher:" + R.id.view_pager + ":" + position

    private fun showDetail(container: Fragment?, containerId: Int, detail: Fragment, tag: String) {
        // Without the tab fragment there is no child manager, so nothing is shown. The back stack
        // entry lets back return from the detail to the tab's list.
        val fm = container?.childFragmentManager ?: return
        fm.beginTransaction().replace(containerId, detail, tag).addToBackStack(null).commit()
    }

    // SearchLaunchable

    override fun isLaunchSearchEnabled(): Boolean = launchSearchEnabled

    override fun setLaunchSearchEnabled(enabled: Boolean) {
        launchSearchEnabled = enabled
    }

    override fun launchSearch() {
        // The current mode and checked ids go to the search so it edits the same selection, which
        // comes back in onActivityResult under REQUEST_SEARCH.
        startActivityForResult(Intent(this, getSearchActivityClass())
                .putExtra(SoundPickerSearchActivity.EXTRA_PICK_MULTIPLE_ITEM, multiple)
                .putExtra("extra_checked_item_ids", pickerManager.checkedItemIdsInArray), REQUEST_SEARCH)
    }

    // AutoRecommendationManager

    override fun addAutoRecommendationOnListener(listener: AutoRecommendationManager.AutoRecommendationOnListener) {
        // Adding the same listener twice has no effect, so each listener is notified once per
        // change.
        if (!autoRecommendationListeners.contains(listener)) autoRecommendationListeners.add(listener)
    }

    override fun removeAutoRecommendationOnListener(listener: AutoRecommendationManager.AutoRecommendationOnListener) {
        autoRecommendationListeners.remove(listener)
    }

    override fun setAutoRecommendationViewEnabled(enabled: Boolean) {
        // Both the bar and the switch are disabled or enabled, since clicks on either one change
        // the state.
        findViewById<android.view.View>(R.id.auto_recommendation)?.isEnabled = enabled
        autoRecommendationSwitch?.isEnabled = enabled
    }

    /**
     * False when no switch was found. This is always the case in multiple mode, where the switch
     * is never looked up.
     */
    override fun isEnabled(): Boolean = autoRecommendationSwitch?.isEnabled ?: false

    override fun setAutoRecommendationOn(isOn: Boolean) {
        // Unchanged values return early. This ends the round trip through the switch listener and
        // keeps listeners from hearing repeats.
        if (autoRecommendationOn == isOn) return
        autoRecommendationOn = isOn
        if (autoRecommendationSwitch?.isChecked != isOn) autoRecommendationSwitch?.isChecked = isOn
        // Listeners are called on a copy, so one may remove itself while being notified.
        ArrayList(autoRecommendationListeners).forEach { it.autoRecommendationOnChanged(isOn) }
    }

    override fun isAutoRecommendationOn(): Boolean = autoRecommendationOn

    // MultipleItemPickerManager

    override fun getCheckedItemIds(): ArrayList<Long> = pickerManager.checkedItemIds

    override fun getCheckedItemIdsInArray(): LongArray = pickerManager.checkedItemIdsInArray

    override fun getCheckedItemIdsInArray(list: Int): LongArray = pickerManager.getCheckedItemIdsInArray(list)

    override fun getCount(): Int = pickerManager.count

    override fun isItemChecked(id: Long): Boolean = pickerManager.isItemChecked(id)

    override fun setItemChecked(id: Long, checked: Boolean) {
        pickerManager.setItemChecked(id, checked)
    }

    override fun updateCheckedItemIds(orders: ArrayList<Long>) {
        pickerManager.updateCheckedItemIds(orders)
    }

    override fun updateCheckedItems(orders: LongArray) {
        pickerManager.updateCheckedItems(orders)
    }

    override fun addOnUpdateCheckedItemsListener(listener: MultipleItemPickerManager.OnUpdateCheckedItemsListener) {
        pickerManager.addOnUpdateCheckedItemsListener(listener)
    }

    override fun removeOnUpdateCheckedItemsListener(listener: MultipleItemPickerManager.OnUpdateCheckedItemsListener) {
        pickerManager.removeOnUpdateCheckedItemsListener(listener)
    }

    // ISelectAll: the header of the multiple-mode layout

    override fun onCreateSelectAllViewHolder(): SelectAllViewHolder {
        // Every call after the first in onCreate returns that same holder, so all callers share
        // one header.
        selectAllViewHolder?.let { return it }
        return SelectAllViewHolder().apply {
            // Binds to the header views of the multiple-mode layout, which these lookups expect to
            // find.
            itemView = findViewById(R.id.picker_header_check_box_layout)
            checkBox = itemView.findViewById(R.id.checkbox) as CheckBox
            checkedItemCountText = itemView.findViewById(R.id.select_all_text) as TextView
            checkBoxBelowText = itemView.findViewById(R.id.select_all_checkbox_below_text) as TextView
            clickArea = itemView.findViewById(R.id.click_area)
        }
    }

    override fun updateSelectAllView(holder: SelectAllViewHolder, checkedCount: Int, isAllChecked: Boolean) {
        // Does nothing in single mode, where selectAllImpl stays null.
        selectAllImpl?.updateSelectAllView(holder, checkedCount, isAllChecked)
    }
}
