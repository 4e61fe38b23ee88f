/*
 * Binds cursor rows of tracks into a recycler list. It marks the playing track with an equalizer
 * animation, playing text colors and an optional thumbnail play/pause icon, and shows one tag
 * badge for sound quality, a content-provider attribute or a DRM type. The nested builder collects
 * column names and tag maps, which the constructor copies. initColumnIndex resolves indexes for
 * each new cursor, and onBindViewHolder records each bound row's audio id and position in
 * positionMap. The playback update methods look up the playing row in that map and request a
 * rebind, waiting for a running checkbox animation to end first. swapCursor clears the map, so
 * only rows bound since the last swap can be found.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.database.Cursor
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.session.PlaybackState
import android.util.LongSparseArray
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat
import com.samsung.android.app.musiclibrary.ui.util.SoundQualityUtils
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils
import com.samsung.android.app.musiclibrary.ui.widget.EqualizerAnimationView

/**
 * Subclasses supply the concrete holder type VH; the builder passed in must already hold the
 * column names and tag maps, because they are read once here.
 */
abstract class TrackAdapter<VH : TrackAdapter.ViewHolder>(builder: AbsBuilder<*>) : RecyclerCursorAdapter<VH>(builder) {

    companion object {
        /**
         * Default for positionMap lookups, so getPlayingPosition returns -1 when the playing id
         * has no recorded row.
         */
        private const val UNDEFINED = -1
    }

    /**
     * A null column name leaves audioIdIdx at -1, which disables playing-state binding, the
     * thumbnail icon and audio id lookups.
     */
    private val audioIdCol: String? = builder.audioIdCol
    /**
     * Resolved in initColumnIndex; -1 means the cursor has no audio id column.
     */
    private var audioIdIdx: Int = -1

    private val trackNumberCol: String? = builder.trackNumberCol
    private var trackNumberIdx: Int = -1

    /**
     * Even when enabled, the icon is bound only for holders whose layout contains the thumbnail
     * button or its stub.
     */
    private var thumbnailPlayPauseIconEnabled: Boolean = builder.thumbnailPlayPauseIconEnabled

    /**
     * Keyed by content-provider attribute value; a key with no entry yields no tag icon.
     */
    private val cpTagIconIds: SparseIntArray = builder.cpTagIconIds
    private val cpTagTexts: SparseArray<String> = builder.cpTagTexts
    private val drmTagTexts: SparseArray<String> = builder.drmTagTexts
    private var drmTypeIdx: Int = -1

    /**
     * Stays 0 until the first ViewHolder that inflates the tag text stub sets both background
     * colors from resources.
     */
    internal var trackTagBgColor: Int = 0
    internal var trackTagBgColorSoundQuality: Int = 0

    private var samplingRateIdx: Int = -1
    private var bitDepthIdx: Int = -1
    private var mimeTypeIdx: Int = -1

    /**
     * The builder holds a color resource id, which is turned into an actual color value here.
     */
    private var playingTextColor: Int = ResourcesCompat.getColor(fragment.resources, builder.playingTextColor, null)
    /**
     * Secondary text in the playing row uses the playing color with alpha 153 out of 255.
     */
    private var translucentPlayingTextColor = ColorUtils.setAlphaComponent(playingTextColor, 153)

    /**
     * 0 until updatePlayingAudioId or setPlayingAudioId sets a track.
     */
    private var playingAudioId: Long = 0L

    /**
     * Maps audio id to adapter position; it is filled only while rows are bound, so a row never
     * bound since the last swapCursor is missing.
     */
    private val positionMap: LongSparseArray<Int> = LongSparseArray()

    /**
     * The last equalizer view shown for the playing row, kept so stopEqualizerAnimation can stop
     * it without a rebind.
     */
    private var equalizerAnimationView: EqualizerAnimationView? = null

    /**
     * Holds a PlaybackState state value; it decides whether the equalizer runs or pauses and which
     * thumbnail icon is shown.
     */
    private var playbackState: Int = 0

    protected fun getDrmTypeIdx(): Int {
        return drmTypeIdx
    }

    protected fun getTrackNumberIdx(): Int {
        return trackNumberIdx
    }

    protected fun getPlayingAudioId(): Long {
        return playingAudioId
    }

    protected fun setPlayingAudioId(audioId: Long) {
        this.playingAudioId = audioId
    }

    /**
     * A cursor without an audio id column yields -1, which never matches, so the row is drawn as
     * not playing.
     */
    protected open fun bindPlayingState(holder: VH, c: Cursor) {
        val audioId = getAudioId(c)
        if (audioId != -1L && playingAudioId == audioId) {
            setEqualizerAnimationState(holder, true)
            applyPlayingTextColors(holder)
        } else {
            setEqualizerAnimationState(holder, false)
            resetTextColors(holder)
        }
    }

    /**
     * Returns -1 when the row has no cursor, the cursor is empty or the audio id column is absent.
     */
    open fun getAudioId(position: Int): Long {
        var audioId = -1L

        val cursor = getCursor(position)
        if (cursor != null && cursor.count > 0) {
            if (audioIdIdx != -1) {
                audioId = cursor.getLong(audioIdIdx)
            }
        }

        return audioId
    }

    open fun getAudioId(c: Cursor): Long {
        return if (audioIdIdx != -1) c.getLong(audioIdIdx) else -1L
    }

    /**
     * The array is sized from item count minus header and footer counts, and ids that are not
     * positive are skipped; if fewer ids are found than slots, the trailing slots stay 0.
     */
    fun getAudioIds(): LongArray {
        val totalCount = itemCount
        val ids = LongArray(totalCount - headerViewCount - footerViewCount)
        var count = 0
        for (i in 0 until totalCount) {
            val audioId = getAudioId(i)
            if (audioId > 0) ids[count++] = audioId
        }
        return ids
    }

    /**
     * Returns -1 when no track is playing or the playing row has not been bound since the last
     * cursor swap.
     */
    fun getPlayingPosition(): Int {
        return positionMap.get(playingAudioId, UNDEFINED)
    }

    /**
     * Nothing happens while the RecyclerView is computing layout, because notifying changes then
     * is not allowed.
     */
    fun startEqualizerAnimation() {
        val list = recyclerViewableList
        if (list != null && !list.recyclerView.isComputingLayout) {
            val playingPosition = getPlayingPosition()
            if (playingPosition != -1) {
                // While the selection checkbox animation runs, the rebind waits for its end; the
                // listener removes itself so it fires only once.
                val checkBoxAnimator = mSelectModeInterface?.checkBoxAnimator
                if (checkBoxAnimator != null && checkBoxAnimator.isAnimationRunning) {
                    checkBoxAnimator.addCheckBoxAnimationListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            checkBoxAnimator.removeCheckBoxAnimationListener(this)

                            // Layout may be in progress by the time the animation ends, so the
                            // check is repeated here.
                            if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                            // Clearing the pool makes the rebind after notifyItemChanged not reuse
                            // a pooled holder.
                            recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                            notifyItemChanged(playingPosition)
                        }
                    })
                    return
                }
                if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                notifyItemChanged(playingPosition)
            }
        }
    }

    /**
     * Acts only on the view remembered by setEqualizerAnimationState; other rows are not touched.
     */
    fun stopEqualizerAnimation() {
        equalizerAnimationView?.stop()
        equalizerAnimationView?.visibility = View.GONE
    }

    /**
     * Old positions would point at the wrong rows in the new cursor, so the map is emptied; rows
     * are recorded again as they are bound.
     */
    override fun swapCursor(cursor: Cursor?): Cursor? {
        val oldCursor = super.swapCursor(cursor)
        positionMap.clear()
        return oldCursor
    }

    /**
     * Open so subclasses can change how positions are recorded, for example to shift them.
     */
    protected open fun putAudioIdPosition(audioId: Long, position: Int) {
        positionMap.put(audioId, position)
    }

    /**
     * A repeated state returns early, so only real changes rebind the playing row.
     */
    fun updatePlaybackState(state: Int) {
        iLog.d("UiList", toString() + " updatePlaybackState() state: " + state)
        if (playbackState == state) return
        playbackState = state

        val list = recyclerViewableList
        if (list != null && !list.recyclerView.isComputingLayout) {
            val playingPosition = getPlayingPosition()
            if (playingPosition != -1) {
                val checkBoxAnimator = mSelectModeInterface?.checkBoxAnimator
                if (checkBoxAnimator != null && checkBoxAnimator.isAnimationRunning) {
                    checkBoxAnimator.addCheckBoxAnimationListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            checkBoxAnimator.removeCheckBoxAnimationListener(this)

                            if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                            recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                            notifyItemChanged(playingPosition)
                        }
                    })
                    return
                }
                if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                notifyItemChanged(playingPosition)
            }
        }
    }

    fun updatePlayingAudioId(audioId: Long) {
        iLog.d("UiList", fragment.toString() + "::" + tag
                + " updatePlayingAudioId() audioId=(" + playingAudioId + " > " + audioId + ")")

        // position of the previous playing item
        val previousPlayingPosition = positionMap.get(playingAudioId, -1)

        // position of the new playing item
        val currentPlayingPosition = positionMap.get(audioId, -1)

        // The playback state is reset to 0 on a track change, so the next updatePlaybackState with
        // any nonzero state is not dropped as unchanged.
        if (playingAudioId != audioId) {
            playingAudioId = audioId
            playbackState = 0
        }

        // The previous and the new row are both rebound: one loses its playing look and the other
        // gains it. For example, id 5 at position 3 and new id 9 at position 7 notify positions 3
        // and 7.
        val list = recyclerViewableList
        if (list != null && !list.recyclerView.isComputingLayout) {
            // A deferred rebind here does not return, so the new row below is still handled; each
            // block can add its own listener.
            if (previousPlayingPosition == null || previousPlayingPosition != -1) {
                val checkBoxAnimator = mSelectModeInterface?.checkBoxAnimator
                if (checkBoxAnimator != null && checkBoxAnimator.isAnimationRunning) {
                    checkBoxAnimator.addCheckBoxAnimationListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            checkBoxAnimator.removeCheckBoxAnimationListener(this)

                            if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                            recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                            notifyItemChanged(previousPlayingPosition)
                        }
                    })
                } else {
                    if (recyclerViewableList?.recyclerView?.isComputingLayout != true) {
                        recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                        notifyItemChanged(previousPlayingPosition)
                    }
                }
            }
            // If the audio id did not change, both lookups give the same position and that row is
            // notified twice.
            if (currentPlayingPosition == null || currentPlayingPosition != -1) {
                val checkBoxAnimator = mSelectModeInterface?.checkBoxAnimator
                if (checkBoxAnimator != null && checkBoxAnimator.isAnimationRunning) {
                    checkBoxAnimator.addCheckBoxAnimationListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            checkBoxAnimator.removeCheckBoxAnimationListener(this)

                            if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                            recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                            notifyItemChanged(currentPlayingPosition)
                        }
                    })
                } else {
                    // This return ends the method, since this is its last step.
                    if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                    recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                    notifyItemChanged(currentPlayingPosition)
                }
            }
        }
    }

    /**
     * Stores the new color first, so the rebind of the playing row and any later binds use it.
     */
    open fun updatePlayingColor(color: Int) {
        playingTextColor = color
        translucentPlayingTextColor = ColorUtils.setAlphaComponent(color, 153)

        val list = recyclerViewableList
        if (list != null && !list.recyclerView.isComputingLayout) {
            val playingPosition = getPlayingPosition()
            if (playingPosition != -1) {
                val checkBoxAnimator = mSelectModeInterface?.checkBoxAnimator
                if (checkBoxAnimator != null && checkBoxAnimator.isAnimationRunning) {
                    checkBoxAnimator.addCheckBoxAnimationListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            checkBoxAnimator.removeCheckBoxAnimationListener(this)

                            if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                            recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                            notifyItemChanged(playingPosition)
                        }
                    })
                    return
                }
                if (recyclerViewableList?.recyclerView?.isComputingLayout == true) return
                recyclerViewableList?.recyclerView?.recycledViewPool?.clear()
                notifyItemChanged(playingPosition)
            }
        }
    }

    /**
     * Callers check audioIdIdx first, because the audio id is read here without a check.
     */
    private fun updateThumbnailPlayPauseIcon(holder: ViewHolder, cursor: Cursor) {
        if (thumbnailPlayPauseIconEnabled) {
            if (holder.thumbnailPlayPauseIcon == null) {
                // The icon is found once per holder: the stub is inflated the first time, and a
                // layout that already has the button uses it directly.
                val icon = holder.itemView.findViewById<View>(R.id.thumbnail_button_stub)
                if (icon is ViewStub) {
                    holder.thumbnailPlayPauseIcon = icon.inflate() as ImageView
                } else {
                    holder.thumbnailPlayPauseIcon = holder.itemView.findViewById(R.id.thumbnail_button)
                }
            }

            val audioId = cursor.getLong(audioIdIdx)
            setThumbnailPlayPauseState(holder, playingAudioId == audioId)
        }
    }

    /**
     * Text size shrinks as the number grows: 7 uses the large size, 13 normal and 105 small; 0 is
     * shown as "-". With the modulo, 2013 is shown as 13.
     */
    private fun bindTrackNumber(holder: ViewHolder, cursor: Cursor) {
        val trackNum = cursor.getInt(trackNumberIdx) % 1000 // ignore disc number
        val trackNumTxt: String = if (trackNum == 0) "-" else String.format("%d", trackNum)
        val res = fragment.resources
        when {
            trackNum >= 1000 -> holder.trackNumber!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.list_item_numbering_very_small).toFloat())
            trackNum >= 100 -> holder.trackNumber!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.list_item_numbering_small).toFloat())
            trackNum >= 10 -> holder.trackNumber!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.list_item_numbering_normal).toFloat())
            else -> holder.trackNumber!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, (res.getDimensionPixelSize(R.dimen.list_item_numbering_large)).toFloat())
        }
        holder.trackNumber.text = trackNumTxt
    }

    /**
     * The base class binds first; the steps below add the track-specific parts.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        // Negative view types skip all of this, so their rows are neither recorded in positionMap
        // nor given track bindings.
        if (getItemViewType(position) < 0) return

        val cursor = getCursorAt(position)

        // Recording every bound row is what lets the playback update methods find a row to rebind.
        putAudioIdPosition(getAudioId(cursor), position)

        // Each optional view is bound only if the holder has it and the needed column index was
        // resolved.
        holder.equalizerAnimationView?.let {
            if (audioIdIdx != -1) {
                bindPlayingState(holder, cursor)
            }
        }

        holder.trackNumber?.let {
            if (trackNumberIdx != -1) {
                bindTrackNumber(holder, cursor)
            }
        }

        if (holder.hasThumbnailPlayPauseIcon) {
            if (audioIdIdx != -1) {
                updateThumbnailPlayPauseIcon(holder, cursor)
            }
        }

        // The tag text is bound whenever the view exists; bindTrackTagText checks its own indexes.
        holder.trackTagText?.let {
            bindTrackTagText(holder, position, cursor)
        }

        holder.trackTagIcon?.let {
            if (cpAttrsIdx != -1) {
                bindTrackTagIcon(holder, position)
            }
        }
    }

    /**
     * textView1 must exist in every holder of this adapter; the second line gets the translucent
     * variant.
     */
    protected open fun applyPlayingTextColors(holder: VH) {
        holder.textView1!!.setTextColor(playingTextColor)
        holder.textView2?.setTextColor(translucentPlayingTextColor)
        holder.textView3?.setTextColor(playingTextColor)
    }

    /**
     * A shown view is also remembered in equalizerAnimationView for stopEqualizerAnimation.
     */
    protected fun setEqualizerAnimationState(holder: VH, isPlaying: Boolean) {
        if (isPlaying) {
            val view = holder.equalizerAnimationView
            if (view != null) {
                equalizerAnimationView = view
                // With TalkBack on, the animated indicator is hidden instead of shown.
                if (TalkBackUtils.isTalkBackEnabled(view.context)) {
                    view.visibility = View.GONE
                } else if (playbackState == PlaybackState.STATE_PLAYING) {
                    view.setColor(playingTextColor)
                    view.visibility = View.VISIBLE
                    view.start()
                } else {
                    view.setColor(playingTextColor)
                    view.visibility = View.VISIBLE
                    view.pause()
                }
            }
        } else {
            holder.equalizerAnimationView?.stop()
            holder.equalizerAnimationView?.visibility = View.GONE
        }
    }

    /**
     * The content description is cleared first, so a hidden icon keeps no spoken state left over
     * from an earlier row.
     */
    private fun setThumbnailPlayPauseState(holder: ViewHolder, isPlaying: Boolean) {
        holder.thumbnailPlayPauseIcon!!.contentDescription = null
        if (isPlaying) {
            holder.thumbnailPlayPauseIcon!!.visibility = View.VISIBLE
            if (playbackState == PlaybackState.STATE_PLAYING) {
                holder.thumbnailPlayPauseIcon!!.setImageResource(R.drawable.music_sound_picker_ic_pause)
                holder.thumbnailPlayPauseIcon!!.contentDescription = mActivity.getText(R.string.tts_playing)
            } else {
                holder.thumbnailPlayPauseIcon!!.setImageResource(R.drawable.music_sound_picker_ic_play)
                holder.thumbnailPlayPauseIcon!!.contentDescription = mActivity.getText(R.string.tts_paused)
            }
        } else {
            holder.thumbnailPlayPauseIcon!!.visibility = View.GONE
        }

    }

    /**
     * Restores the colors each holder captured when it was created, undoing applyPlayingTextColors
     * on recycled views.
     */
    protected fun resetTextColors(holder: VH) {
        holder.textView1!!.setTextColor(holder.text1TextColor)
        holder.textView2?.setTextColor(holder.text2TextColor)
        holder.textView3?.setTextColor(holder.text3TextColor)
        holder.trackNumber?.setTextColor(holder.trackNumberTextColor)
    }

    /**
     * Called with each new cursor so indexes match its columns.
     */
    override fun initColumnIndex(newCursor: Cursor) {
        super.initColumnIndex(newCursor)

        // A configured column that is absent throws here, while the optional columns below become
        // -1.
        if (audioIdCol != null) audioIdIdx = newCursor.getColumnIndexOrThrow(audioIdCol)

        // Sound quality columns are looked up only when the feature is on; otherwise their indexes
        // stay -1.
        if (DefaultFeatures.SUPPORT_HIGH_RESOLUTION_AUDIO) {
            samplingRateIdx = newCursor.getColumnIndex("sampling_rate")
            bitDepthIdx = newCursor.getColumnIndex("bit_depth")
            mimeTypeIdx = newCursor.getColumnIndex("mime_type")
        }

        if (trackNumberCol != null) trackNumberIdx = newCursor.getColumnIndexOrThrow(trackNumberCol)

        // The DRM type index is looked up for every cursor; -1 means the cursor has no drm_type
        // column.
        if (drmTagTexts != null) {
            drmTypeIdx = newCursor.getColumnIndex("drm_type")
        }
    }

    /**
     * The tag comes from the first source that yields one: sound quality, then content-provider
     * attribute text, then DRM type text.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTrackTagText(holder: ViewHolder, position: Int, cursor: Cursor) {
        var isVisible = false
        // The sound quality background applies only when the sound quality tag was chosen.
        var bgColor = trackTagBgColor
        if (DefaultFeatures.SUPPORT_HIGH_RESOLUTION_AUDIO) {
            val samplingRate = if (samplingRateIdx != -1) cursor.getInt(samplingRateIdx) else -1
            val bitDepth = if (bitDepthIdx != -1) cursor.getInt(bitDepthIdx) else -1
            val mimeType = if (mimeTypeIdx != -1) cursor.getString(mimeTypeIdx) else null

            val soundQualityData = SoundQualityUtils.getSoundQualityData(samplingRate, bitDepth, mimeType)
            // SoundQualityUtils both sets the text and reports whether a tag should be shown.
            isVisible = SoundQualityUtils.setSoundQualityTag(holder.trackTagText, soundQualityData)
            if (isVisible) {
                bgColor = trackTagBgColorSoundQuality
            }
        }

        var isTwoLine = false
        // A content-provider text tag is marked two-line, which later selects a fixed width and a
        // plain background.
        if (!isVisible && cpAttrsIdx != -1) {
            val cpAttrs = getItemCpAttrs(position)

            val tagText = cpTagTexts.get(cpAttrs)
            if (tagText != null) {
                holder.trackTagText!!.text = tagText
                isTwoLine = true
                isVisible = true
            }
        }

        // A DRM tag is used only when neither earlier source produced a tag.
        if (!isVisible && drmTypeIdx != -1) {
            val drmType = cursor.getInt(drmTypeIdx)
            val tagText = drmTagTexts.get(drmType)
            if (tagText != null) {
                holder.trackTagText!!.text = tagText
                isVisible = true
            }
        }

        // Two-line tags get a fixed width and a solid background; other tags get the tag drawable
        // tinted with bgColor.
        if (isVisible) {
            if (isTwoLine) {
                holder.trackTagText!!.width = fragment.resources.getDimensionPixelOffset(R.dimen.list_item_thumbnail_two_line_size)
                holder.trackTagText.setBackgroundColor(bgColor)
            } else {
                val drawable = fragment.resources.getDrawable(R.drawable.thumbnail_tag_background)
                drawable.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
                holder.trackTagText!!.background = drawable
            }
            holder.trackTagText.visibility = View.VISIBLE
        } else {
            holder.trackTagText!!.visibility = View.GONE
        }

    }

    /**
     * Called only when the cursor has a content-provider attribute column; an attribute with no
     * mapped icon hides the icon.
     */
    private fun bindTrackTagIcon(holder: ViewHolder, position: Int) {
        val cpAttrs = getItemCpAttrs(position)
        val iconId = cpTagIconIds.get(cpAttrs, -1)
        if (iconId != -1) {
            holder.trackTagIcon!!.setImageResource(iconId)
            holder.trackTagIcon.visibility = View.VISIBLE
        } else {
            holder.trackTagIcon!!.visibility = View.GONE
        }
    }

    /**
     * Optional views are found or inflated once here, so binding only updates them.
     */
    open class ViewHolder(
            adapter: TrackAdapter<*>,
            itemView: View,
            viewType: Int
    ) : RecyclerCursorAdapter.ViewHolder(adapter, itemView, viewType) {
        /**
         * Inflated lazily by updateThumbnailPlayPauseIcon, so it is null until the first bind with
         * the icon enabled.
         */
        var thumbnailPlayPauseIcon: ImageView? = null

        val equalizerAnimationView: EqualizerAnimationView?
        val trackNumber: TextView?
        val trackTagText: TextView?
        val trackTagIcon: ImageView?
        val hasThumbnailPlayPauseIcon: Boolean

        /**
         * Default colors captured before any binding, so resetTextColors can restore them after a
         * row stops playing.
         */
        val text1TextColor: Int
        val text2TextColor: Int
        val text3TextColor: Int
        val trackNumberTextColor: Int

        init {
            // The stub is inflated only if it is still a ViewStub; otherwise the holder has no
            // equalizer view.
            val animationContainerViewStub = itemView.findViewById<View>(R.id.list_item_stub_animation)
            val animationView = if (animationContainerViewStub is ViewStub) {
                animationContainerViewStub.inflate() as EqualizerAnimationView
            } else {
                null
            }
            equalizerAnimationView = animationView

            trackNumber = itemView.findViewById(R.id.track_number)
            // The index reflects the adapter's current cursor when the holder is created; -1 hides
            // the number view.
            if (trackNumber != null && adapter.getTrackNumberIdx() == -1) {
                trackNumber.visibility = View.GONE
            }

            val trackTagTextViewStub = itemView.findViewById<View>(R.id.track_tag_text_stub)
            // No tag text view is made when no tag source could apply or the stub is missing.
            trackTagText = if (!DefaultFeatures.SUPPORT_HIGH_RESOLUTION_AUDIO
                    && adapter.cpTagTexts.size() <= 0 && adapter.getDrmTypeIdx() == -1) {
                null
            } else if (trackTagTextViewStub !is ViewStub) {
                null
            } else {
                val res = itemView.resources
                // Creating this holder also sets the adapter-wide tag background colors used by
                // bindTrackTagText.
                adapter.trackTagBgColor = ResourcesCompat.getColor(res, R.color.black_opacity_30, null)
                adapter.trackTagBgColorSoundQuality = ResourcesCompat.getColor(res, R.color.list_item_track_sound_quality_background, null)
                trackTagTextViewStub.inflate() as TextView
            }

            val trackTagIconViewStub = itemView.findViewById<View>(R.id.track_tag_icon_stub)
            // The tag icon view exists only if some content-provider icon was registered and the
            // stub is present.
            trackTagIcon = if (adapter.cpTagIconIds.size() > 0 && trackTagIconViewStub is ViewStub) {
                trackTagIconViewStub.inflate() as ImageView
            } else {
                null
            }

            // True if either the stub or an already present button is in the layout.
            hasThumbnailPlayPauseIcon = itemView.findViewById<View>(R.id.thumbnail_button_stub) != null
                    || itemView.findViewById<View>(R.id.thumbnail_button) != null

            // White is the fallback when a text view is missing.
            text1TextColor = textView1?.currentTextColor ?: Color.WHITE
            text2TextColor = textView2?.currentTextColor ?: Color.WHITE
            text3TextColor = textView3?.currentTextColor ?: Color.WHITE

            trackNumberTextColor = trackNumber?.currentTextColor ?: Color.WHITE
        }
    }

    /**
     * The self type T lets each setter return the concrete builder for chaining.
     */
    abstract class AbsBuilder<T : AbsBuilder<T>>(fragment: Fragment) : RecyclerCursorAdapter.AbsBuilder<T>(fragment) {

        internal var audioIdCol: String? = null

        internal var trackNumberCol: String? = null

        internal var thumbnailPlayPauseIconEnabled: Boolean = false

        internal val cpTagIconIds = SparseIntArray()
        internal val cpTagTexts = SparseArray<String>()
        internal val drmTagTexts = SparseArray<String>()

        /**
         * A color resource id, not a color value; the adapter resolves it.
         */
        internal var playingTextColor: Int = R.color.list_item_playing

        fun setAudioIdCol(column: String): T {
            audioIdCol = column
            return self()
        }

        fun setThumbnailPlayPauseIconEnabled(enable: Boolean): T {
            thumbnailPlayPauseIconEnabled = enable
            return self()
        }

        /**
         * SparseIntArray put replaces an earlier icon for the same cpAttrs, so the last call wins.
         */
        fun addCpTagIcon(cpAttrs: Int, resId: Int): T {
            cpTagIconIds.put(cpAttrs, resId)
            return self()
        }

        /**
         * A text for cpAttrs takes priority over a DRM tag on the same row.
         */
        fun addCpTagText(cpAttrs: Int, tagText: String): T {
            cpTagTexts.put(cpAttrs, tagText)
            return self()
        }

        /**
         * Keyed by the drm_type column value; duplicate keys keep the last text.
         */
        fun addDrmTag(drmType: Int, tagText: String): T {
            drmTagTexts.put(drmType, tagText)
            return self()
        }

        /**
         * The column must exist in every cursor given to the adapter, or initColumnIndex throws.
         */
        fun setTrackNumberCol(column: String): T {
            trackNumberCol = column
            return self()
        }

        fun setPlayingTextColor(color: Int): T {
            playingTextColor = color
            return self()
        }
    }
}
