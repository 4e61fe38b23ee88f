/*
 * Slides and fades the check boxes of the visible rows of a MusicRecyclerView in or out, moving
 * each holder's animateViews and an optional select-all click area along with them. showCheckBox
 * inflates and shows the boxes at alpha 0 and asks the adapter to rebind. On the next pre-draw it
 * runs the show animation, or only computes the sizes. hideCheckBox waits for a pre-draw and runs
 * the hide animation. Both animations share a cached check box width and offset, which also answer
 * getCheckBoxOffsetAsync, and report start and end to registered listeners.
 */
package com.samsung.android.app.musiclibrary.ui.list.selectmode

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.CheckBox
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.info.InterpolatorSet
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

/** Check Box Hide/Show animation for [MusicRecyclerView]. */
class CheckBoxAnimator(private val recyclerView: MusicRecyclerView) {

    /**
     * Receives the check box travel distance, always as an absolute value; each registered
     * listener is called at most once, because the pending field is cleared after the call.
     */
    interface OnGetCheckBoxOffsetListener {
        /**
         * Notify when check box offset is ready.
         * @param offset Check box offset in pixel
         */
        fun onResult(offset: Int)
    }

    companion object {
        /**
         * Sentinel meaning the width or offset has not been measured yet; both caches keep this
         * value until a suitable visible row is found.
         */
        private const val UNSET_VALUE = -1
        /**
         * Milliseconds, converted for ValueAnimator.duration.
         */
        private const val ANIMATION_DURATION = 300
        /**
         * The hide animation runs from START_VALUE to END_VALUE and the show animation runs the
         * other way, so the animated value is the fraction of the offset applied and alpha is
         * END_VALUE minus it.
         */
        private const val START_VALUE = 0f
        private const val END_VALUE = 1f
        private const val TAG = "UiList"
    }

    /** Checkbox width */
    private var checkBoxWidth = UNSET_VALUE

    /** Checkbox moving distance */
    private var checkBoxOffset = UNSET_VALUE

    /** Outer space on each side of the check box */
    private val checkBoxOuterSpace: Int

    /**
     * Pending listener, held until an offset exists; getCheckBoxOffset notifies it and then clears
     * it.
     */
    private var offsetListener: OnGetCheckBoxOffsetListener? = null

    /**
     * Copy-on-write, so a listener may add or remove listeners while a dispatch is iterating.
     */
    private val animationListeners = CopyOnWriteArrayList<Animator.AnimatorListener>()

    /**
     * Read once at construction; it decides the sign of every horizontal translation.
     */
    private val layoutDirection: Int

    /**
     * Set when at least one row starts animating; cleared only by the last row's update at the
     * final value.
     */
    private var animationRunning = false

    init {
        with(recyclerView) {
            this@CheckBoxAnimator.layoutDirection = resources.configuration.layoutDirection
            checkBoxOuterSpace =
                resources.getDimensionPixelSize(R.dimen.list_item_checkbox_outer_space_winset)
        }
    }

    /**
     * Registered listeners get only onAnimationStart and onAnimationEnd, through the dispatch
     * helpers.
     */
    fun addCheckBoxAnimationListener(listener: Animator.AnimatorListener) {
        this.animationListeners.add(listener)
    }

    fun removeCheckBoxAnimationListener(listener: Animator.AnimatorListener) {
        this.animationListeners.remove(listener)
    }

    /**
     * Get the checkbox offset value
     * @param listener The listener to call asynchronously
     */
    fun getCheckBoxOffsetAsync(listener: OnGetCheckBoxOffsetListener) {
        // With a cached offset the listener is answered at once; otherwise it waits for the next
        // getCheckBoxOffset call made by show or hide. A second call before then replaces the
        // first listener.
        this.offsetListener = listener
        if (checkBoxOffset != UNSET_VALUE) {
            offsetListener?.onResult(abs(checkBoxOffset))
            offsetListener = null
        }
    }

    /**
     * Show the checkbox.
     *
     * @param withAnimation true if to apply show animation
     */
    fun showCheckBox(selectAllRoot: View, withAnimation: Boolean) {
        // Recorded so the pre-draw callback can detect whether the rebind changed the number of
        // laid-out rows.
        val itemCountBeforeShowCheckBox = recyclerView.childCount
        for (i in 0 until recyclerView.childCount) {
            val itemView = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(itemView)
            // Rows whose holder has a negative item id get no check box.
            if (holder.itemId < 0) {
                continue
            }
            (itemView.findViewById<View>(R.id.checkbox) as? ViewStub)?.inflate()
            itemView.findViewById<View>(R.id.checkbox)?.also { checkBox ->
                checkBox.visibility = View.VISIBLE
                // Starts fully transparent so the show animation can fade it in from zero.
                checkBox.alpha = 0f
            }
        }

        val view = recyclerView
        val vto = view.viewTreeObserver
        // The pre-draw runs after the layout caused by the notify at the end of this method, so
        // the rows are measured with their check boxes in place.
        vto.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                val itemCountAfterShowCheckBox = recyclerView.childCount

                // A different child count means other rows were laid out than the ones prepared
                // above, so the adapter is asked to rebind again.
                if (itemCountBeforeShowCheckBox != itemCountAfterShowCheckBox) {
                    (recyclerView.adapter as? RecyclerCursorAdapter)?.safeNotifyDataSetChanged()
                        ?: recyclerView.adapter?.notifyDataSetChanged()
                }

                // Without animation, width and offset are still computed so that
                // the offset listener gets notified.
                if (withAnimation) {
                    startShowCheckBoxAnimation(selectAllRoot)
                } else {
                    measureCheckBoxWidth(recyclerView)
                    getCheckBoxOffset(recyclerView)
                }

                // The captured observer may have died if the view was re-attached, and a dead
                // observer throws on removal, so the view's current observer is used instead.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the current frame draw.
                return true
            }
        })

        (recyclerView.adapter as? RecyclerCursorAdapter)?.safeNotifyDataSetChanged()
            ?: recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Unlike show, this requests no rebind; the animation starts on whichever frame is drawn next.
     */
    fun hideCheckBox(selectAllRoot: View) {
        val view = recyclerView
        val vto = view.viewTreeObserver

        vto.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {

            override fun onPreDraw(): Boolean {
                startHideCheckBoxAnimation(selectAllRoot)

                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
    }

    /**
     * Check box hide animation
     */
    @Suppress("LongMethod")
    private fun startHideCheckBoxAnimation(selectAllRoot: View?) {
        // Returns the cached width, or measures it from a visible row on first use.
        val checkBoxWidth = measureCheckBoxWidth(recyclerView)

        val animator = ValueAnimator.ofFloat(START_VALUE, END_VALUE)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.interpolator = InterpolatorSet.SINE_IN_OUT_70

        val layoutManager = recyclerView.layoutManager
        // Grid layouts get only the alpha fades; every translation is skipped.
        val isApplySelectAllAnimation = layoutManager !is GridLayoutManager

        // The click area slides by one check box width, leftward in LTR. With width 72 at value
        // 0.5, translationX is -36 and alpha is 0.5.
        selectAllRoot?.let { root ->
            val selectAllClickView: View = root.findViewById(R.id.click_area)
            val selectAllClickViewLayerType = selectAllClickView.layerType
            val selectAllClickViewTranslationX =
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) -checkBoxWidth else checkBoxWidth

            animator.addUpdateListener {
                val value = it.animatedValue as Float
                // Exact float comparison relies on the interpolator returning exactly 0 and 1 at
                // the ends; the hardware layer lasts only for the run.
                if (value == START_VALUE) {
                    selectAllClickView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }
                if (isApplySelectAllAnimation) {
                    selectAllClickView.translationX = selectAllClickViewTranslationX * value
                }
                selectAllClickView.alpha = END_VALUE - value
                if (value == END_VALUE) {
                    selectAllClickView.setLayerType(selectAllClickViewLayerType, null)
                }
            }
        }

        val itemCount = recyclerView.childCount

        // With no rows, end listeners are notified without a start, and the animator is never
        // started.
        if (itemCount == 0) {
            dispatchAnimationEnd(animator)
            return
        }

        // Also delivers the offset to any pending offset listener.
        val checkBoxOffset = getCheckBoxOffset(recyclerView)

        // Go-to-top stays disabled for the run and is restored only by the last row's final
        // update.
        val goToTopEnabled = recyclerView.isGoToTopEnabled
        recyclerView.seslSetGoToTopEnabled(false)
        for (i in 0 until itemCount) {
            val itemView = recyclerView.getChildAt(i)
            val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)
            // This cast requires every child holder to be a RecyclerCursorAdapter.ViewHolder.
            val holder = recyclerView.getChildViewHolder(itemView) as RecyclerCursorAdapter.ViewHolder
            val animateViews = holder.animateViews

            val layerTypeList = holder.animateViewLayers
            // Update listeners run in the order they were added, so the last child's listener
            // finishes after every other row has been reset.
            val isLastItem = i == itemCount - 1

            if (checkBox != null && holder.itemId >= 0) {
                animationRunning = true
                val checkBoxLayerType = checkBox.layerType
                // Marks the box while it is being hidden; it is set back to false at the end.
                checkBox.tag = true

                animator.addUpdateListener {
                    val value = it.animatedValue as Float
                    if (value == START_VALUE) {
                        checkBox.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        animateViews.forEach { animateView ->
                            animateView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        }
                    }
                    // With offset -56 at value 0.25, the box and its animated views move by -14
                    // and the box's alpha is 0.75.
                    val translationX = checkBoxOffset * value
                    checkBox.alpha = END_VALUE - value

                    if (isApplySelectAllAnimation) {
                        checkBox.translationX = translationX
                        animateViews.forEach { animateView ->
                            if (animateView.id == R.id.rear_layout) {
                                // rear_layout moves half as far: -28 at the end for offset -56.
                                animateView.translationX = (checkBoxOffset / 2).toFloat() * value
                            } else {
                                animateView.translationX = translationX
                            }
                        }
                    }

                    // At the end the box is unchecked, gone and untranslated, and the saved layer
                    // types are restored so rebinding starts from a neutral state.
                    if (value == END_VALUE) {
                        checkBox.tag = false
                        checkBox.translationX = START_VALUE
                        checkBox.isChecked = false
                        checkBox.visibility = View.GONE
                        if (isApplySelectAllAnimation) {
                            animateViews.forEach { animateView ->
                                animateView.translationX = START_VALUE
                            }
                        }
                        checkBox.setLayerType(checkBoxLayerType, null)
                        animateViews.forEachIndexed { j, animateView ->
                            animateView.setLayerType(layerTypeList[j], null)
                        }
                        // Only the last row ends the whole animation: clear the flag, notify the
                        // end, restore go-to-top and rebind.
                        if (isLastItem) {
                            animationRunning = false
                            dispatchAnimationEnd(it)
                            recyclerView.seslSetGoToTopEnabled(goToTopEnabled)
                            (recyclerView.adapter as? RecyclerCursorAdapter)?.safeNotifyDataSetChanged()
                                ?: recyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                // Even without a check box, the last row still needs a listener that reports
                // completion.
                if (isLastItem) {
                    animator.addUpdateListener {
                        val value = it.animatedValue as Float
                        if (value == END_VALUE) {
                            animationRunning = false
                            dispatchAnimationEnd(it)
                            recyclerView.seslSetGoToTopEnabled(goToTopEnabled)
                            (recyclerView.adapter as? RecyclerCursorAdapter)?.safeNotifyDataSetChanged()
                                ?: recyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Start is dispatched before animator.start(), so listeners see it before the first
        // update.
        dispatchAnimationStart(animator)
        animator.start()
    }

    /**
     * Check box visible animation
     */
    @Suppress("LongMethod")
    private fun startShowCheckBoxAnimation(selectAllRoot: View?) {
        val checkboxWidth = measureCheckBoxWidth(recyclerView)

        // Runs from 1 down to 0, so the rows start shifted by the full offset at alpha 0 and
        // settle at 0 with alpha 1. With offset -56 at value 0.5, translationX is -28.
        val animator = ValueAnimator.ofFloat(END_VALUE, START_VALUE)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.interpolator = InterpolatorSet.SINE_IN_OUT_70

        val layoutManager = recyclerView.layoutManager
        val isApplySelectAllAnimation = layoutManager !is GridLayoutManager


        selectAllRoot?.let { root ->
            val selectAllClickView: View = root.findViewById(R.id.click_area)
            val selectAllClickViewLayerType = selectAllClickView.layerType
            // At value 1 the click area sits one width away and is transparent, so here it slides
            // back in and fades in.
            val selectAllClickViewTranslationX =
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) -checkboxWidth else checkboxWidth
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                if (value == END_VALUE) {
                    selectAllClickView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }
                if (isApplySelectAllAnimation) {
                    selectAllClickView.translationX = selectAllClickViewTranslationX * value
                }
                selectAllClickView.alpha = END_VALUE - value
                if (value == START_VALUE) {
                    selectAllClickView.setLayerType(selectAllClickViewLayerType, null)
                }
            }
        }

        val itemCount = recyclerView.childCount

        // Unlike hide, an empty list returns without dispatching an end.
        if (itemCount == 0) {
            return
        }

        val checkBoxOffset = getCheckBoxOffset(recyclerView)

        val checkBoxResId = R.id.checkbox

        for (i in 0 until itemCount) {
            val itemView = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(itemView) as RecyclerCursorAdapter.ViewHolder
            val checkBox = itemView.findViewById<View>(checkBoxResId)
            val layerTypeList = holder.animateViewLayers
            val animateViews = holder.animateViews
            val isLastItem = i == itemCount - 1

            // Hidden boxes here are not tagged, unlike the hide path.
            if (checkBox != null && holder.itemId >= 0) {
                animationRunning = true
                val checkBoxLayerType = checkBox.layerType

                animator.addUpdateListener {
                    val value = it.animatedValue as Float
                    if (value == END_VALUE) {
                        checkBox.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        animateViews.forEach { animateView ->
                            animateView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        }
                    }

                    val translationX = checkBoxOffset * value

                    if (isApplySelectAllAnimation) {
                        checkBox.translationX = translationX
                        animateViews.forEach { animateView ->
                            if (animateView.id == R.id.rear_layout) {
                                animateView.translationX = (checkBoxOffset / 2).toFloat() * value
                            } else {
                                animateView.translationX = translationX
                            }
                        }
                    }

                    checkBox.alpha = END_VALUE - value
                    if (value == START_VALUE) {
                        checkBox.setLayerType(checkBoxLayerType, null)
                        // layerTypeList is indexed in parallel with animateViews, so animateViewLayers
                        // must hold one saved layer type per entry in animateViews and in the same
                        // order.
                        animateViews.forEachIndexed { j, animateView ->
                            animateView.setLayerType(layerTypeList[j], null)
                        }
                        // The last row reports the end and logs the measured values; this path
                        // neither rebinds nor touches go-to-top.
                        if (isLastItem) {
                            animationRunning = false
                            dispatchAnimationEnd(it)

                            iLog.d(
                                TAG,
                                this@CheckBoxAnimator.toString() +
                                    " startShowCheckBoxAnimation() " +
                                    "| checkboxWidth: " + checkboxWidth +
                                    " | checkBoxOffset: " + checkBoxOffset +
                                    " | layoutDirection: " + layoutDirection
                            )
                        }
                    }
                }
            } else {
                // If the last row has no check box, it still reports the end and also triggers a
                // rebind.
                if (isLastItem) {
                    animator.addUpdateListener {
                        val value = it.animatedValue as Float
                        if (value == START_VALUE) {
                            animationRunning = false
                            dispatchAnimationEnd(it)

                            (recyclerView.adapter as? RecyclerCursorAdapter)?.safeNotifyDataSetChanged()
                                ?: recyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Listeners hear the start before the animator produces its first value.
        dispatchAnimationStart(animator)
        animator.start()
    }

    val isAnimationRunning: Boolean
        get() = animationRunning

    /**
     * Measure check box width
     */
    private fun measureCheckBoxWidth(view: RecyclerView): Int {
        // The width is cached after the first success; if no row yields a check box, UNSET_VALUE
        // is returned and measuring is retried next time.
        if (checkBoxWidth == UNSET_VALUE) {
            val itemCount = view.childCount
            for (i in 0 until itemCount) {
                val itemView = view.getChildAt(i)
                val holder = view.getChildViewHolder(itemView)
                // Only rows with a positive item id are measured.
                if (holder.itemId > 0) {
                    val checkBoxStub =
                        itemView.findViewById<View>(R.id.checkbox) as? ViewStub
                    checkBoxStub?.inflate()
                    val checkBox = itemView.findViewById<View>(R.id.checkbox)
                    if (checkBox != null) {
                        // UNSPECIFIED lets the check box report its natural width.
                        checkBox.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        // The outer space counts on both sides: measured 48 with outer space 12
                        // gives 72.
                        checkBoxWidth = checkBox.measuredWidth + checkBoxOuterSpace * 2
                        break
                    }
                }
            }
        }
        return checkBoxWidth
    }

    /**
     * Get check box offset
     */
    private fun getCheckBoxOffset(view: RecyclerView): Int {
        // The loop keeps the start padding of the last qualifying row. It stops at the first such
        // row without the guideline view and keeps whatever padding was read before.
        if (checkBoxOffset == UNSET_VALUE) {
            var outerPadding = 0
            val itemCount = view.childCount
            for (i in 0 until itemCount) {
                val itemView = view.getChildAt(i)
                val holder = view.getChildViewHolder(itemView)
                if (holder.itemId > 0) {
                    val outerSpaceView =
                        itemView.findViewById<View>(R.id.guideline_item_outer_space) ?: break
                    outerPadding = outerSpaceView.paddingStart
                }
            }
            val checkBoxWidth = measureCheckBoxWidth(view)
            // With width 72 and padding 16, LTR gives -56, sliding left, and RTL gives 56.
            checkBoxOffset = if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                -checkBoxWidth + outerPadding
            } else {
                checkBoxWidth - outerPadding
            }
        }

        // Runs on every call, not only on the first computation, so a waiting listener is answered
        // by the next show or hide.
        offsetListener?.onResult(abs(checkBoxOffset))
        offsetListener = null

        return checkBoxOffset
    }

    /**
     * Iterates the copy-on-write list, so listener changes during dispatch take effect on the next
     * dispatch.
     */
    private fun dispatchAnimationStart(animator: Animator) {
        animationListeners.forEach {
            it.onAnimationStart(animator)
        }
    }

    /**
     * Called both for the empty-list case and from the last row's final update.
     */
    private fun dispatchAnimationEnd(animator: Animator) {
        animationListeners.forEach {
            it.onAnimationEnd(animator)
        }
    }
}
