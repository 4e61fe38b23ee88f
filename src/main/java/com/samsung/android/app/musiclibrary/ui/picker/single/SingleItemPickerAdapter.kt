/*
 * Extends TrackAdapter with playback state kept in the adapter: position and duration in
 * milliseconds, a completion flag, and the one audio id that is loading. Binding compares each
 * row's audio id with the base adapter's playing id to show or hide the progress and loading
 * views. Position and duration updates write straight into the visible playing row's holder
 * instead of rebinding.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.TrackAdapter
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils

/**
 * Track rows of the single picker. The playing row shows its progress (seek bar, elapsed and
 * total time) and, while the highlight is extracted, a loading bar.
 */
class SingleItemPickerAdapter(builder: Builder) : TrackAdapter<SingleItemPickerAdapter.ViewHolder>(builder) {

    private val layoutResId = builder.layoutResId
    private val indexViewEnabled = builder.isIndexViewEnabled

    private var previewCompletion = false
    private var position = 0
    private var duration = 0
    private var loadingAudioId = -1L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, itemView: View?): ViewHolder {
        // A view passed in is used as it is. A newly inflated view gets the index bar margin added
        // to its end padding; for example, 16 px of padding plus a 24 px margin gives 40 px.
        val view = itemView ?: LayoutInflater.from(parent.context).inflate(layoutResId, parent, false).also {
            // The index bar takes the end of the row.
            if (indexViewEnabled) {
                val end = it.resources.getDimensionPixelSize(R.dimen.list_index_view_margin_end)
                it.setPaddingRelative(it.paddingStart, it.paddingTop, it.paddingEnd + end, it.paddingBottom)
            }
        }
        return ViewHolder(this, view, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Rows with a negative view type get only the base binding.
        if (getItemViewType(position) < 0) return
        val audioId = getAudioId(position)
        // An id of -1 never counts as playing, and once the preview has completed no row does.
        val playing = audioId != -1L && audioId == getPlayingAudioId() && !previewCompletion
        holder.progressViews.forEach { it.visibility = if (playing) View.VISIBLE else View.GONE }
        if (playing) bindProgress(holder)
        if (audioId == loadingAudioId) {
            // The loading bar is created when first needed and kept in the holder, so later binds
            // only toggle its visibility.
            if (holder.loadingBar == null) holder.loadingBar = LoadingBarInflater(holder.itemView).invoke()
            holder.loadingBar?.visibility = View.VISIBLE
        } else {
            holder.loadingBar?.visibility = View.GONE
        }
    }

    private fun bindProgress(holder: ViewHolder) {
        // Times are kept in milliseconds: the seek bar uses them directly and the labels get
        // seconds, so 65000 ms is shown as 65 s.
        holder.seekBar?.max = duration
        holder.seekBar?.progress = position
        holder.currentTime?.text = DefaultUiUtils.makeTimeString(context, position / 1000L)
        holder.totalTime?.text = DefaultUiUtils.makeTimeString(context, duration / 1000L)
    }

    /** True once the preview played to its end (the playing row then shows no progress). */
    fun setPreviewCompletion(completion: Boolean) {
        // An unchanged value skips the full refresh.
        if (previewCompletion == completion) return
        previewCompletion = completion
        safeNotifyDataSetChanged()
    }

    /** Shows or hides the loading bar on the row of the audio id. */
    fun setLoadingBarVisible(audioId: Long, visible: Boolean) {
        // Only one row loads at a time. Hiding clears it whatever id is passed, and only the
        // playing row is rebound.
        loadingAudioId = if (visible) audioId else -1L
        refreshPlayingRow()
    }

    fun updatePosition(positionMs: Int) {
        position = positionMs
        // Only the visible playing holder is touched. If that row is off screen, the stored value
        // is used when it is next bound.
        findPlayingHolder()?.let { bindProgress(it) }
    }

    fun updateDuration(durationMs: Int) {
        duration = durationMs
        findPlayingHolder()?.let { bindProgress(it) }
    }

    fun resetPlayingItem() {
        position = 0
        duration = 0
        loadingAudioId = -1L
        // Passes 0 and -1 to the base adapter's playback state and playing id.
        updatePlaybackState(0)
        updatePlayingAudioId(-1L)
    }

    private fun findPlayingHolder(): ViewHolder? {
        val playingPosition = getPlayingPosition()
        // -1 means no row is playing. The safe cast gives null for a holder of another type.
        if (playingPosition == -1) return null
        @Suppress("UNCHECKED_CAST")
        return recyclerViewableList?.recyclerView?.findViewHolderForAdapterPosition(playingPosition) as? ViewHolder
    }

    private fun refreshPlayingRow() {
        val playingPosition = getPlayingPosition()
        if (playingPosition != -1) notifyItemChanged(playingPosition)
    }

    class ViewHolder(adapter: SingleItemPickerAdapter, itemView: View, viewType: Int) : TrackAdapter.ViewHolder(adapter, itemView, viewType) {
        val seekBar: SeekBar? = itemView.findViewById(R.id.seek_bar)
        val currentTime: TextView? = itemView.findViewById(R.id.current_time)
        val totalTime: TextView? = itemView.findViewById(R.id.total_time)
        /**
         * The seek bar's layout replaces the bar itself when present. listOfNotNull drops the
         * views a layout lacks, so showing and hiding work with any subset.
         */
        val progressViews: List<View> = listOfNotNull(itemView.findViewById(R.id.seek_bar_layout) ?: seekBar, currentTime, totalTime)
        var loadingBar: View? = null

        init {
            // The seek bar only shows progress; touch input on it is disabled.
            seekBar?.isEnabled = false
            (itemView.findViewById<View>(R.id.loading_progress_bar) as? ProgressBar)?.isIndeterminate = true
        }
    }

    class Builder(fragment: Fragment) : TrackAdapter.AbsBuilder<Builder>(fragment) {
        /**
         * Defaults to the single picker row layout. setLayout replaces it and returns the builder
         * for chaining.
         */
        internal var layoutResId: Int = R.layout.music_ui_list_item_picker_single

        /** The list shows its index bar beside the rows. */
        var isIndexViewEnabled: Boolean = false

        fun setLayout(layoutResId: Int): Builder {
            this.layoutResId = layoutResId
            return this
        }

        override fun self(): Builder = this

        override fun build(): SingleItemPickerAdapter = SingleItemPickerAdapter(this)
    }
}
