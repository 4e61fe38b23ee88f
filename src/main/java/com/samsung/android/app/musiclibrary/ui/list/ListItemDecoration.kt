/*
 * Combines a spacing decoration and an optional divider decoration into one RecyclerView
 * decoration, summing their item offsets and forwarding each draw pass to them in list order. It
 * registers for the fragment's lifecycle callbacks when built, listens to index-view visibility
 * and checkbox animation while the fragment's view exists, and stops listening when that view is
 * destroyed. Those listeners write two shared fields, the index-view margin and the checkbox
 * offset, then invalidate item decorations so the next layout and draw read the new values.
 * Spacing adjusts end margin and end padding for non-header rows, while dividers are drawn under
 * qualifying rows with direction-aware insets.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter.ViewHolder
import com.samsung.android.app.musiclibrary.ui.list.selectmode.CheckBoxAnimator

import kotlin.math.max

class ListItemDecoration @JvmOverloads constructor(
        private val fragment: RecyclerViewFragment<*>,
        divider: Divider? = null
) : FragmentLifeCycleItemDecoration() {

    /**
     * Insertion order is the order in which offsets are summed and draw calls are forwarded, so
     * spacing always runs before the divider.
     */
    private val decorations = ArrayList<ItemDecoration>()
    /**
     * Pixel shift of the divider's start edge for enabled rows, nonzero only after an action-mode
     * checkbox animation has reported an offset.
     */
    private var checkBoxOffset = 0
    /**
     * End margin in pixels reserved for the index view, 0 while it is hidden; read by both inner
     * decorations.
     */
    private var indexViewMargin = 0

    /**
     * In action mode the offset arrives asynchronously, so the previous value stays in use until
     * onResult; outside action mode it drops to 0 at once.
     */
    private val animatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (fragment.isActionMode) {
                fragment.checkBoxAnimator?.getCheckBoxOffsetAsync(object : CheckBoxAnimator.OnGetCheckBoxOffsetListener {
                    override fun onResult(offset: Int) {
                        checkBoxOffset = offset
                        // Invalidating re-runs getItemOffsets and onDraw, so dividers move to the
                        // new checkbox offset.
                        fragment.recyclerView.invalidateItemDecorations()
                    }
                })
            } else {
                checkBoxOffset = 0
                fragment.recyclerView.invalidateItemDecorations()
            }
        }
    }

    private val indexViewVisibleChangedListener = object : IndexViewManager.OnIndexViewVisibleChangedListener {
        override fun onVisibleChanged(visible: Boolean) {
            // The lazy value is local to each call, so the dimension is only looked up when the
            // index view becomes visible.
            val indexMarginEnd by lazy {
                fragment.resources.getDimensionPixelSize(R.dimen.list_index_view_margin_end)
            }
            indexViewMargin = if (visible) {
                indexMarginEnd
            } else {
                0
            }
            fragment.recyclerView.invalidateItemDecorations()
        }
    }

    init {
        decorations.add(SpacingDecoration())
        divider?.let {
            decorations.add(DividerDecoration(it))
        }

        // Registering here is what makes onFragmentViewCreated and onFragmentViewDestroyed attach
        // and detach the listeners.
        fragment.addFragmentLifeCycleCallbacks(this)
    }

    /**
     * Each child writes into a fresh Rect whose sides are added onto outRect rather than replacing
     * it; with spacing giving right 24 and the divider giving 0, outRect.right grows by 24.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        decorations.forEach {
            val rect = Rect()
            it.getItemOffsets(rect, view, parent, state)
            outRect.set(
                    outRect.left + rect.left,
                    outRect.top + rect.top,
                    outRect.right + rect.right,
                    outRect.bottom + rect.bottom
            )
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decorations.forEach {
            it.onDraw(c, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decorations.forEach {
            it.onDrawOver(c, parent, state)
        }
    }

    override fun onFragmentViewCreated(fragment: Fragment, view: View?, savedInstanceState: Bundle?) {
        this.fragment.addOnIndexViewVisibleChangedListener(indexViewVisibleChangedListener)
        (this.fragment.checkBoxAnimator)?.addCheckBoxAnimationListener(animatorListener)
    }

    /**
     * Removes exactly what onFragmentViewCreated added, so the listeners are active only while the
     * fragment's view exists.
     */
    override fun onFragmentViewDestroyed(fragment: Fragment) {
        (this.fragment.checkBoxAnimator)?.removeCheckBoxAnimationListener(animatorListener)
        this.fragment.removeOnIndexViewVisibleChangedListener(indexViewVisibleChangedListener)
    }

    override fun seslOnDispatchDraw(canvas: Canvas?, view: RecyclerView?, state: RecyclerView.State?) {
        decorations.forEach {
            it.seslOnDispatchDraw(canvas, view, state)
        }
    }

    /**
     * A value of -1 means unset: the drawable falls back to the theme's listDivider and each inset
     * falls back to 0.
     */
    class Divider(
            val dividerDrawableId: Int = -1,
            val insetStartResId: Int = -1,
            val insetEndResId: Int = -1,
            val dividerChecker: DividerChecker = DefaultDividerChecker()
    ) {

        interface DividerChecker {
            /**
             * @param nextHolder can be null if holder is the last viewHolder
             */
            fun drawDivider(holder: ViewHolder, nextHolder: ViewHolder?): Boolean
        }

        /**
         * With ids 5 then 7 a divider is drawn, with 5 then 0 it is not, and a last row with id 5
         * still gets one.
         */
        class DefaultDividerChecker : DividerChecker {
            override fun drawDivider(holder: ViewHolder, nextHolder: ViewHolder?): Boolean {
                // No divider below items with a non-positive id, nor above one.
                return (holder.itemId > 0) && (nextHolder == null || nextHolder.itemId > 0)
            }
        }
    }

    private inner class SpacingDecoration : ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Header rows, at positions below the adapter's header count, get neither margin nor
            // padding changes.
            if (fragment.recyclerView.getChildAdapterPosition(view) >= fragment.adapter.headerViewCount) {
                when (parent.layoutDirection) {
                    View.LAYOUT_DIRECTION_LTR -> {
                        outRect.right += indexViewMargin
                    }
                    View.LAYOUT_DIRECTION_RTL -> {
                        outRect.left += indexViewMargin
                    }
                }
                // With the index hidden and a guideline spacing 16 and guideline paddingEnd 8, end
                // padding becomes 24; without a guideline the current paddingEnd is kept; with the
                // index visible it is just the spacing.
                val right = if ((indexViewMargin == 0)) {
                    // When the index scrollbar is not visible, use the guideline's end padding plus text spacing
                    val spaceGuideline = view.findViewById<View>(R.id.guideline_item_outer_space)
                    spaceGuideline?.let {
                        indexTextSpacingEnd + it.paddingEnd
                    } ?: view.paddingEnd
                } else {
                    indexTextSpacingEnd
                }
                // This mutates the row's own padding during offset calculation, using relative
                // padding so "end" is right in LTR and left in RTL.
                view.setPaddingRelative(view.paddingStart, view.paddingTop, right, view.paddingBottom)
            }
        }

        private val indexTextSpacingEnd by lazy {
            fragment.resources.getDimensionPixelSize(R.dimen.list_index_item_text_spacing_end)
        }
    }

    private inner class DividerDecoration(private val dividerConfig: Divider) : ItemDecoration() {

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // When the list can scroll, the last attached child gets no divider; when all rows
            // fit, every child is considered.
            val canScrollVertical: Boolean = parent.canScrollVertically(1) || parent.canScrollVertically(-1)
            val childCount = parent.childCount
            for (i in 0 until parent.childCount) {
                val child: View = parent.getChildAt(i)
                if (!canScrollVertical || i != childCount - 1) {
                    val holder = (parent.getChildViewHolder(child) as ViewHolder)
                    // The last child has no next child, so the checker receives a null nextHolder
                    // for it.
                    val nextChild: View? = if (i < childCount - 1) {
                        parent.getChildAt(i + 1)
                    } else null
                    val nextHolder = nextChild?.let { (parent.getChildViewHolder(it) as ViewHolder) }
                    if (dividerConfig.dividerChecker.drawDivider(holder, nextHolder)) {
                        // Starts from the parent's padded width, widened on each side by the
                        // drawable's own padding.
                        var dividerLeft: Int = (parent.paddingLeft - dividerPadding.left)
                        var dividerRight: Int = (parent.width - parent.paddingRight + dividerPadding.right)

                        // With the index visible the end inset is the larger of the two, e.g.
                        // insetEnd 12 and index inset 20 give 20.
                        val defaultInsetEnd = if (indexViewMargin == 0) {
                            insetEnd
                        } else {
                            max(indexDividerInsetEnd, insetEnd)
                        }
                        when (parent.layoutDirection) {
                            View.LAYOUT_DIRECTION_LTR -> {
                                // view holder checkbox : indexRegion = 0 : 1
                                dividerLeft += insetStart
                                dividerRight -= defaultInsetEnd
                                // Only enabled rows shift by the checkbox offset; disabled rows
                                // keep the plain inset.
                                if (holder.itemView.isEnabled) {
                                    dividerLeft += checkBoxOffset
                                }

                            }
                            View.LAYOUT_DIRECTION_RTL -> {
                                // indexRegion : view holder checkbox = 1 : 0

                                dividerLeft += defaultInsetEnd

                                dividerRight -= insetStart
                                if (holder.itemView.isEnabled) {
                                    // In RTL the checkbox sits on the right, so the offset is
                                    // subtracted from the right edge, as insetStart is.
                                    dividerRight -= checkBoxOffset
                                }
                            }
                        }
                        val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // The divider sits just below the child's bottom margin and is as tall as
                        // the drawable's intrinsic height.
                        val dividerTop = child.bottom + params.bottomMargin
                        val dividerBottom = dividerTop + divider!!.intrinsicHeight
                        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                        divider.draw(c)
                    }
                }
            }
        }


        private val indexDividerInsetEnd by lazy {
            fragment.resources.getDimensionPixelSize(R.dimen.list_index_item_divider_inset_end)
        }
        /**
         * Declared before divider so it already exists when divider's initializer fills it; it
         * stays zero unless the theme drawable reports padding.
         */
        private val dividerPadding = Rect()
        /**
         * A configured resource id wins; otherwise the theme's listDivider is read and the
         * TypedArray recycled after taking the drawable.
         */
        private val divider: Drawable? = if (dividerConfig.dividerDrawableId != -1) {
            fragment.resources.getDrawable(dividerConfig.dividerDrawableId, null)
        } else {
            null
        } ?: fragment.activity!!.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let { a ->
            a.getDrawable(0).also { drawable ->
                a.recycle()
                drawable?.getPadding(dividerPadding)
            }
        }

        /**
         * Insets are resolved once at construction, so changing the resources later does not
         * affect an existing decoration.
         */
        private val insetStart: Int = if (dividerConfig.insetStartResId != -1) fragment.resources.getDimensionPixelSize(dividerConfig.insetStartResId) else 0
        private val insetEnd: Int = if (dividerConfig.insetEndResId != -1) fragment.resources.getDimensionPixelSize(dividerConfig.insetEndResId) else 0
    }
}
