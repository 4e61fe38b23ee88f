/*
 * A base fragment for choosing one audio track from a cursor-backed list and previewing it before
 * it is picked. It implements Previewable by forwarding every call to a PreviewableImpl created in
 * onCreate. Tapping a row records its id as the selection and toggles the preview. The selection
 * survives recreation through the saved state, and after each load an audio id preset in the
 * arguments is found, scrolled to, checked and played. A noisy-audio receiver is registered from
 * onStart to onStop, and an auto-recommendation listener from onResume to onPause, so the hosting
 * activity must implement AutoRecommendationManager.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ListView

import androidx.loader.content.Loader

import com.samsung.android.app.music.support.android.media.AudioManagerCompat
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.menu.PickerMenuGroup
import com.samsung.android.app.musiclibrary.ui.privatemode.DefaultPrivateUtils

abstract class AbsSingleItemPickerFragment : RecyclerViewFragment<SingleItemPickerAdapter>(), Previewable {

    /**
     * -1 means nothing is selected; onViewCreated and onLoadFinished check for it, and resetList
     * restores it.
     */
    private var selectedAudioId: Long = -1
    /**
     * Created in onCreate and replaced by resetPreviewable; the !! calls below assume onCreate has
     * already run.
     */
    private var previewable: Previewable? = null

    companion object {
        const val ARGS_AUDIO_ID = "args_audio_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewable = PreviewableImpl(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Reads the value written by onSaveInstanceState under the same key, falling back to
            // -1 when it is absent.
            selectedAudioId = savedInstanceState.getLong("saved_key_selected_id", -1)
            if (selectedAudioId != -1L) {
                // The cast fails if the hosting activity does not implement
                // AutoRecommendationManager; the same holds for every such cast in this class.
                playReady(selectedAudioId, (activity as AutoRecommendationManager).isAutoRecommendationOn())
            }
        }

        setOnItemClickListener(itemClickListener)
        // Single choice mode, so at most one row is checked at a time.
        setChoiceMode(ListView.CHOICE_MODE_SINGLE)
    }

    fun setAutoRecommendationViewEnabled(enabled: Boolean) {
        (activity as AutoRecommendationManager).setAutoRecommendationViewEnabled(enabled)
    }

    override fun onResume() {
        super.onResume()
        (activity as AutoRecommendationManager).addAutoRecommendationOnListener(autoRecommendationListener)
    }

    /**
     * The listener is removed before pausing so that a recommendation change cannot start playback
     * again. The adapter's playback state is then reset to 0.
     */
    override fun onPause() {
        (activity as AutoRecommendationManager).removeAutoRecommendationOnListener(autoRecommendationListener)
        pause()
        adapter.updatePlaybackState(0)
        super.onPause()
    }

    override fun onStop() {
        // Undoes what onStart set up: audio focus is abandoned and the receiver registered in
        // onStart is unregistered.
        previewable!!.abandonAudioFocus()
        unregisterCommandReceiver()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        registerCommandReceiver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("saved_key_selected_id", selectedAudioId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Stops and releases the current player, then creates a new one so later delegated calls still
     * have an instance.
     */
    private fun resetPreviewable() {
        val item = previewable
        if (item != null) {
            item.stop()
            item.release()

            // re-create for next preview
            previewable = PreviewableImpl(this)
        }
    }

    /**
     * Returns the selection to the -1 sentinel, clears the checked row and rebuilds the menu so it
     * reflects the empty selection.
     */
    fun resetList() {
        selectedAudioId = -1
        clearListChoices()
        invalidateOptionsMenu()
    }

    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            // The adapter's row id is used directly as the audio id.
            selectedAudioId = id
            previewable?.togglePlay(selectedAudioId, (activity as AutoRecommendationManager).isAutoRecommendationOn())

            // An event is sent only for list types that getScreenIdForListType maps; for any other
            // type it returns null and nothing is sent.
            getScreenIdForListType(listType)?.let {
                SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A hidden fragment adds no menu items. setUserVisibleHint invalidates the menu when the
        // fragment becomes visible, so this method runs again then.
        if (!userVisibleHint) {
            return
        }

        optionsMenu = PickerMenuGroup(this, R.menu.single_item_picker_kt)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The visibility hint can arrive before onCreate has created the player; in that case
        // there is nothing to update.
        previewable ?: return

        if (isVisibleToUser) {
            invalidateOptionsMenu()
        } else {
            // Hiding can happen before the adapter exists, so the playing-row reset is guarded.
            if (hasAdapter) {
                adapter.resetPlayingItem()
            }

            stop()
        }
    }

    override fun onDestroy() {
        previewable!!.release()
        super.onDestroy()
    }

    private fun registerCommandReceiver() {
        val filter = IntentFilter().apply {
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            addAction(AudioManagerCompat.ACTION_AUDIO_BECOMING_NOISY_SEC)
        }

        activity!!.registerReceiver(commandReceiver, filter)
    }

    private fun unregisterCommandReceiver() {
        // Android throws IllegalArgumentException when the receiver is not registered; that case
        // is ignored.
        try {
            activity!!.unregisterReceiver(commandReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            iLog.d("SoundPicker", "$this commandReceiver - action : $action")
            // Either noisy action (the platform one or the compat one) pauses the preview, for
            // example when headphones are unplugged.
            if (action == AudioManager.ACTION_AUDIO_BECOMING_NOISY || action == AudioManagerCompat.ACTION_AUDIO_BECOMING_NOISY_SEC) {
                previewable!!.pause()
            }
        }
    }

    fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    fun isAdapterAvailable(): Boolean = hasAdapter

    private val autoRecommendationListener = object : AutoRecommendationManager.AutoRecommendationOnListener {
        override fun autoRecommendationOnChanged(isOn: Boolean) {
            // Replays the current selection under the new recommendation setting.
            previewable!!.play(selectedAudioId, isOn)
        }
    }

    /**
     * Handles the preset id once. For example, if args hold audioId 42 and row 3 has that audio
     * id, row 3 is scrolled to and checked, 42 becomes the selection, and its preview is toggled.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        super.onLoadFinished(loader, data)
        val args = arguments
        if (args != null) {
            val audioId = args.getLong(ARGS_AUDIO_ID)
            if (audioId != -1L) {
                val count = adapter.itemCount
                iLog.d("UiList", "$this onLoadFinished() | audioId is preset | audioId: $audioId")

                // Linear scan over all rows; it stops at the first match.
                for (i in 0 until count) {
                    if (audioId == adapter.getAudioId(i)) {
                        iLog.d("UiList", "$this onLoadFinished() | find matched audioId. position: $i")
                        recyclerView.scrollToPosition(i)
                        recyclerView.setItemChecked(i, true)
                        selectedAudioId = audioId
                        previewable!!.togglePlay(selectedAudioId, (activity as AutoRecommendationManager).isAutoRecommendationOn())
                        invalidateOptionsMenu()
                        break
                    }
                }
            }
            // The key is removed so that later reloads do not select and toggle the preset again.
            args.remove(ARGS_AUDIO_ID)
        }

        // A selection that is a private-mode item is dropped and the player is recreated. Because
        // resetList sets selectedAudioId to -1, the adapter receives -1 and the next block is
        // skipped.
        if (selectedAudioId != -1L && activity != null && DefaultPrivateUtils.isPrivateModeItem(activity!!.applicationContext, selectedAudioId)) {
            resetList()
            resetPreviewable()
            adapter.updatePlayingAudioId(selectedAudioId)
        }

        if (selectedAudioId != -1L) {
            // Marks the selected row as playing after every load, so the mark stays in place when
            // the cursor changes.
            adapter.updatePlayingAudioId(selectedAudioId)
        }
    }

    // Analytics event id for the given list type, or null when none is sent.
    private fun getScreenIdForListType(listType: Int) = when (listType) {
        1048578 -> "6024"
        1048579 -> "6027"
        1048583 -> "6030"
        1114113 -> "6021"
        else -> null
    }

    /**
     * Each Previewable override forwards to the instance created in onCreate, and the !! throws if
     * it is called before that.
     */
    override fun play(audioId: Long, autoRecommendationOn: Boolean) {
        previewable!!.play(audioId, autoRecommendationOn)
    }

    override fun pause() {
        previewable!!.pause()
    }

    override fun stop() {
        previewable!!.stop()
    }

    override fun abandonAudioFocus() {
        previewable!!.abandonAudioFocus()
    }

    override fun getRecommendationResult(): Intent {
        return previewable!!.getRecommendationResult()
    }

    override fun release() {
        previewable!!.release()
    }

    override fun togglePlay(audioId: Long, autoRecommendationOn: Boolean) {
        previewable!!.togglePlay(audioId, autoRecommendationOn)
    }

    override fun playReady(audioId: Long, autoRecommendationOn: Boolean) {
        previewable!!.playReady(audioId, autoRecommendationOn)
    }

    override fun invalidatePlayableRelatedViews() {
        previewable!!.invalidatePlayableRelatedViews()
    }

    override fun stopInvalidatePlayableRelatedViews() {
        previewable!!.stopInvalidatePlayableRelatedViews()
    }
}
