/*
 * Lets the user drag items of a MusicRecyclerView to reorder them, using an ItemTouchHelper that
 * is attached when the manager is built. A drag begins only through startReorder, which also saves
 * the fast scroll setting and turns fast scroll off. During the drag, each onMove shifts adapter
 * items one step at a time and records the first source and the latest target position. On
 * release, clearView reports one move from start to end to the Reorderable, resets both positions
 * and restores fast scroll. ReorderState is a separate holder that keeps a permutation of list
 * positions.
 */
package com.samsung.android.app.musiclibrary.ui.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView
import java.util.Collections

class ReorderManager(
    private val musicRecyclerView: MusicRecyclerView,
    private val adapter: RecyclerCursorAdapter<*>,
    private val reorderable: Reorderable,
    private val itemChecker: ReorderableItemChecker? = null
) {
    companion object {
        private val tag = ReorderManager::class.java.simpleName!!
        val TAG: String
            get() = tag
    }

    interface Reorderable {
        fun moveItem(fromPosition: Int, toPosition: Int)
    }

    /**
     * -1 means no drag is in progress; fromPosition is set once per drag and toPosition changes on
     * every move.
     */
    private var fromPosition = -1
    private var toPosition = -1

    private var dragFlags = -1
    private var swipeFlags = -1

    private val itemTouchHelper: ItemTouchHelper
    private var restoreFastScrollEnabled = false

    init {
        iLog.d(tag, "ReorderManager() - recyclerView: $musicRecyclerView, adapter: $adapter")
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback())
        itemTouchHelper.attachToRecyclerView(musicRecyclerView)

        // Vertical dragging is always allowed, and horizontal dragging is added only for grid
        // layouts with more than one span; swiping stays off.
        val layoutManager = musicRecyclerView.layoutManager
        dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        swipeFlags = 0
        if (layoutManager is GridLayoutManager) {
            if (layoutManager.spanCount > 1) {
                dragFlags = dragFlags or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        } else if (layoutManager is StaggeredGridLayoutManager && layoutManager.spanCount > 1) {
            dragFlags = dragFlags or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
    }

    private inner class ItemTouchHelperCallback : ItemTouchHelper.Callback() {

        /**
         * Drags never start on a long press, only through startReorder.
         */
        override fun isLongPressDragEnabled() = false

        override fun isItemViewSwipeEnabled() = false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Items that the checker rejects get no movement flags, so they cannot be picked up.
            return if (itemChecker != null && !itemChecker.isItemEnabled(viewHolder)) {
                ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            } else ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Items that the checker rejects also cannot be a drop target.
            if (itemChecker != null && !itemChecker.isItemEnabled(target)) {
                return false
            }
            // Targets whose item id is 0 or less are refused.
            if (target.itemId > 0) {
                val fromPosition = source.adapterPosition
                if (fromPosition == -1) {
                    return false
                }

                // This local fromPosition shadows the field, which keeps only the first source of
                // the whole drag.
                if (this@ReorderManager.fromPosition == -1) {
                    this@ReorderManager.fromPosition = fromPosition
                }
                toPosition = target.adapterPosition

                iLog.d(TAG, "onMove() - from: $fromPosition, to: $toPosition, $source")

                // Moving from 2 to 5 calls moveItem(2,3), (3,4), (4,5); moving from 5 to 2 calls
                // (5,4), (4,3), (3,2); equal positions move nothing but still return true.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        adapter.moveItem(i, i + 1)
                    }
                } else if (fromPosition >= toPosition + 1) {
                    for (i in fromPosition downTo toPosition + 1) {
                        adapter.moveItem(i, i - 1)
                    }
                }
                return true
            } else {
                iLog.w(TAG, "onMove() - Invalid item id of target.")
                return false
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            iLog.d(TAG, "clearView() - from: $fromPosition, to: $toPosition, $viewHolder")
            // Undoes the dimming from onSelectedChanged, but leaves an alpha of exactly 0.37
            // unchanged.
            viewHolder.itemView.apply {
                if (alpha != 0.37f) {
                    alpha = 1f
                }
            }
            // Reports only when a move happened, so a drag with no onMove sends nothing.
            if (fromPosition != -1 && toPosition != -1) {
                reorderable.moveItem(adapter.getModifiedPosition(fromPosition), adapter.getModifiedPosition(toPosition))
            }
            fromPosition = -1
            toPosition = -1

            musicRecyclerView.setFastScrollEnabled(restoreFastScrollEnabled)
        }

        override fun interpolateOutOfBoundsScroll(
            recyclerView: RecyclerView,
            viewSize: Int,
            viewSizeOutOfBounds: Int,
            totalSize: Int,
            msSinceStartScroll: Long
        ): Int {
            // fixed scroll step while an item is dragged past the edge
            return if (viewSizeOutOfBounds > 0) 20 else -20
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        /**
         * The item must be dragged over half of another item's size before a move is made.
         */
        override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder) = 0.5f

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            iLog.d(TAG, "onSelectedChanged() $viewHolder")
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // The holder is assumed non-null whenever the state is not idle.
                viewHolder!!.itemView.apply {
                    if (alpha != 0.37f) {
                        alpha = 0.5f
                    }
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }
    }

    fun startReorder(holder: RecyclerView.ViewHolder) {
        iLog.d(tag, "startReorder() $holder")
        itemTouchHelper.startDrag(holder)
        // Fast scroll is saved before it is disabled, so clearView can restore it.
        restoreFastScrollEnabled = musicRecyclerView.isFastScrollEnabled
        musicRecyclerView.setFastScrollEnabled(false)
    }

    class ReorderState {
        var isEnabled = false
        var visible = false
        private val positions = ArrayList<Int>()
        /**
         * Returns -1 for positions past the list, which includes every position before
         * resetPositions is called.
         */
        fun getReorderedPosition(position: Int): Int {
            return if (positions.size > position) positions[position] else -1
        }

        /**
         * Swaps two entries rather than shifting the ones between them: [0,1,2] becomes [2,1,0]
         * after movePosition(0,2); indexes out of range throw.
         */
        fun movePosition(fromPosition: Int, toPosition: Int) {
            Collections.swap(positions, fromPosition, toPosition)
        }

        fun resetPositions(count: Int) {
            positions.clear()
            positions.addAll(0 until count)
        }
    }
}
