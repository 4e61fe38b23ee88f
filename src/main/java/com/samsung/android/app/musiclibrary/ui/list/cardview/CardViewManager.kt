/*
 * Shows a card header above a RecyclerViewFragment's list, filled from a Cursor loader and driven
 * by a CardViewable that creates the holders, binds each item and handles clicks. setCardViewable
 * must be called first: it builds the card holder and one ItemViewHolder per item, adds the card
 * to the adapter as a header, and only then starts the loader. Each finished load stores the
 * cursor and reruns updateCardViews, which binds items by row position and attaches click
 * listeners that move the shared cursor before delegating. A play request made before any cursor
 * exists is held and completed on the next update.
 */
package com.samsung.android.app.musiclibrary.ui.list.cardview

import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.framework.hardware.AirView
import com.samsung.android.app.musiclibrary.ui.list.CardViewControllable
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.ViewEnabler
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils

class CardViewManager(private val recyclerViewFragment: RecyclerViewFragment<*>) : ViewEnabler,
        CardViewControllable {

    /**
     * Throws if the fragment has no activity when this manager is constructed.
     */
    private val context = recyclerViewFragment.activity!!.applicationContext
    /**
     * For example, a listType of 3 gives loader id 4.
     */
    private val loaderId = recyclerViewFragment.listType + 1
    private var cardViewable: CardViewable? = null
    private var cardViewHolder: CardViewHolder? = null
    private val itemViewHolders = ArrayList<ItemViewHolder>()

    /**
     * Latest loader cursor, null before the first load and after a reset; click listeners read
     * this field at click time, so they use whichever cursor is current then.
     */
    private var cursor: Cursor? = null

    /**
     * -1 means no play request is waiting for a cursor.
     */
    private var pendingPosition = -1
    private var playCardViewListener: CardViewControllable.OnPlayCardViewListener? = null

    private val loaderCallbacks = object : LoaderManager.LoaderCallbacks<Cursor> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            // Safe to dereference only because initLoader is called after cardViewable is assigned
            // in setCardViewable.
            return cardViewable!!.onCreateLoader()
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {
            iLog.d("UiList", "$recyclerViewFragment.CardViewManager onLoaderReset()")
            // With the cursor cleared, later playCardViewItem calls are queued as pending instead
            // of using the released cursor.
            cursor = null
        }

        override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
            iLog.d("UiList", "$recyclerViewFragment.CardViewManager onLoadFinished()")
            this@CardViewManager.cursor = cursor
            updateCardViews(cursor)
        }

    }

    /**
     * The card itself is always updated, even with a null or empty cursor; item binding and
     * pending play run only when the cursor has at least one row.
     */
    private fun updateCardViews(cursor: Cursor?) {
        cardViewable!!.updateCardView(cardViewHolder!!, cursor)
        if (cursor == null || cursor.count <= 0 || !cursor.moveToFirst()) {
            return
        }
        val itemCount = cardViewable!!.cardViewItemCount
        // Indexes itemViewHolders by position, so it relies on cardViewItemCount matching the
        // count used when the holders were built in setCardViewable.
        for (position in 0 until itemCount) {
            val holder = itemViewHolders[position]
            // With 2 rows and 4 items, positions 2 and 3 fail here and are updated with a null
            // cursor.
            if (cursor.moveToPosition(position)) {
                iLog.d("UiList", "$recyclerViewFragment.CardViewManager updateCardViewItem | position: $position | columnCount: ${cursor.columnCount}")
                // The returned text becomes the content description of whichever thumbnail click
                // area is wired below.
                val contentDescription = cardViewable!!.updateCardViewItem(holder, cursor)
                if (DefaultUiUtils.isHoverUiEnabled(context)) {
                    AirView.setView(holder.playIcon, AirView.Gravity.TOP_ABOVE or AirView.Gravity.CENTER_HORIZONTAL)
                }
                TalkBackUtils.setButtonContentDescriptionAll(context, holder.playIcon, R.string.tts_play)
                val itemView = holder.itemView
                // A visible item gets its thumbnail listener; otherwise the empty-state click area
                // is used, but only if it exists and is visible.
                if (itemView.visibility == View.VISIBLE) {
                    holder.thumbnailClickArea.contentDescription = contentDescription
                    holder.thumbnailClickArea.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The listener keeps its position and repositions the current cursor
                            // before handing it over, because the cursor is shared by every item.
                            this@CardViewManager.cursor?.moveToPosition(position)
                            // Items disabled through setViewEnabled ignore the click.
                            if (holder.itemView.isEnabled) {
                                cardViewable!!.onThumbnailClick(holder, this@CardViewManager.cursor)
                            }
                        }
                    })
                } else {
                    val emptyView = holder.noItemView
                    if (emptyView != null && emptyView.visibility == View.VISIBLE
                        && holder.noItemThumbnailClickArea != null) {
                        holder.noItemThumbnailClickArea!!.contentDescription = contentDescription
                        holder.noItemThumbnailClickArea!!.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                this@CardViewManager.cursor?.moveToPosition(position)
                                if (holder.itemView.isEnabled) {
                                    cardViewable!!.onThumbnailClick(holder, this@CardViewManager.cursor)
                                }
                            }
                        })
                    }
                }
                val playIcon = holder.playIcon
                if (playIcon.visibility == View.VISIBLE) {
                    holder.playIcon.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            this@CardViewManager.cursor?.moveToPosition(position)
                            if (holder.itemView.isEnabled) {
                                cardViewable!!.onPlayIconClick(holder, this@CardViewManager.cursor)
                            }
                        }
                    })
                }
            } else {
                cardViewable!!.updateCardViewItem(holder, null)
            }
        }

        // Completes a queued request. For example, playCardViewItem(1, l) before any load stores
        // 1; a load with 3 rows moves to row 1, plays item 1 and reports true. Both fields are
        // then reset, so the listener is notified only once.
        if (pendingPosition != -1 && playCardViewListener != null) {
            if (cursor.moveToPosition(pendingPosition)) {
                cardViewable!!.onPlayIconClick(itemViewHolders[pendingPosition], cursor)
                playCardViewListener!!.onPlayStarted(true)
            } else {
                playCardViewListener!!.onPlayStarted(false)
            }
            pendingPosition = -1
            playCardViewListener = null
        }
    }

    /**
     * Reports false at once if no CardViewable is set, or if a cursor exists but lacks the row or
     * the item view is not shown. With no cursor yet, it queues the request, replacing any earlier
     * pending listener without notifying it.
     */
    override fun playCardViewItem(position: Int, listener: CardViewControllable.OnPlayCardViewListener) {
        if (cardViewable == null) {
            listener.onPlayStarted(false)
            return // cardViewable is not set yet
        }

        if (cursor != null) {
            if (cursor!!.moveToPosition(position) && itemViewHolders[position].itemView.isShown) {
                cardViewable!!.onPlayIconClick(itemViewHolders[position], cursor)
                listener.onPlayStarted(true)
            } else {
                listener.onPlayStarted(false)
            }
        } else {
            pendingPosition = position
            playCardViewListener = listener
        }
    }

    fun setCardViewable(cardViewable: CardViewable) {
        iLog.d("UiList", "$recyclerViewFragment.CardViewManager setCardViewable() | cardViewable: $cardViewable")
        this.cardViewable = cardViewable

        val adapter = recyclerViewFragment.adapter

        cardViewHolder = cardViewable.onCreateCardViewHolder(recyclerViewFragment.recyclerView)
        adapter.addViewIgnoreParentPadding(cardViewHolder!!.itemView)
        adapter.addHeaderView(-2000, cardViewHolder!!.itemView)

        val itemCount = cardViewable.cardViewItemCount
        // Clearing keeps a repeated call from appending a second set of holders.
        itemViewHolders.clear()
        for (position in 0 until itemCount) {
            val holder = cardViewable.onCreateItemViewHolder(cardViewHolder!!.itemView, position)
            itemViewHolders.add(holder)
        }

        // Called last because onCreateLoader needs cardViewable and the update needs the holders
        // created above.
        recyclerViewFragment.loaderManager.initLoader(loaderId, null, loaderCallbacks)
    }

    /**
     * Does nothing until setCardViewable has created the card holder.
     */
    override fun setViewEnabled(enable: Boolean) {
        cardViewHolder?.run {
            setViewEnabled(enable)

            for (holder in itemViewHolders) {
                holder.setViewEnabled(enable)
            }
        }
    }

    /**
     * Rebinds from the cached cursor without reloading; does nothing before setCardViewable.
     */
    fun updateUi() {
        if (cardViewable != null) {
            updateCardViews(cursor)
        }
    }
}
