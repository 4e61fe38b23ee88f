/*
 * Adds keyboard and mouse multi-selection to a list fragment's recycler view. Construction
 * installs a mouse-release handler that checks a range of items when Shift is held, and a
 * long-press drag listener that toggles items. A key listener on the host activity is attached
 * while the fragment is resumed and detached on pause. It records Ctrl and Shift on key down and
 * runs shortcuts on key up, and the Shift flag it sets is what the mouse handler reads.
 * onItemLongClick toggles the pressed item and starts drag selection in the multi-choice modes.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.ui.FragmentLifeCycleCallbacksAdapter
import com.samsung.android.app.musiclibrary.ui.OnKeyObservable
import com.samsung.android.app.musiclibrary.ui.SearchLaunchable
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView

class MultiSelectionController(private val recyclerViewFragment: RecyclerViewFragment<*>)
    : FragmentLifeCycleCallbacksAdapter(), RecyclerCursorAdapter.OnItemLongClickListener {

    companion object {
        private val logTag = MultiSelectionController::class.java.simpleName
    }

    /**
     * These flags are set on key down and cleared on key up; shiftPressed gates the Shift+click
     * range selection below.
     */
    private var ctrlPressed: Boolean = false
    private var shiftPressed: Boolean = false

    init {
        recyclerViewFragment.adapter.setOnGenericMotionListener(object : View.OnGenericMotionListener {
            override fun onGenericMotion(view: View, event: MotionEvent): Boolean {
                // Handled only when the fragment is visible, the list type differs from the
                // excluded value, the pointer is a mouse and a button was released; every other
                // case returns false so the event continues.
                if (recyclerViewFragment.userVisibleHint) {
                    val listType = recyclerViewFragment.listType
                    if (listType != 1048594) {
                        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE) {
                            when (event.action) {
                                MotionEvent.ACTION_BUTTON_RELEASE -> {
                                    val recyclerView = recyclerViewFragment.recyclerView
                                    val choiceMode = recyclerView.choiceMode
                                    // Shift + mouse click checks the range between the last checked item and the clicked one
                                    if ((choiceMode == ListView.CHOICE_MODE_MULTIPLE || choiceMode == ListView.CHOICE_MODE_MULTIPLE_MODAL) && shiftPressed) {
                                        var lastCheckedItemPosition = recyclerView.getLastCheckedItemPosition()
                                        // With nothing checked yet, the range starts at the first
                                        // item.
                                        if (lastCheckedItemPosition == -1) {
                                            lastCheckedItemPosition = 0
                                        }
                                        val position = recyclerView.getChildAdapterPosition(view)
                                        // The clicked item itself is left out of both ranges. For
                                        // example, with the last checked item at 2, a click at 6
                                        // checks 2 to 5; with the last checked item at 5, a click
                                        // at 1 checks 2 to 4.
                                        if (lastCheckedItemPosition < position) {
                                            recyclerViewFragment.setItemChecked(lastCheckedItemPosition, position - 1, true)
                                        } else {
                                            recyclerViewFragment.setItemChecked(position + 1, lastCheckedItemPosition - 1, true)
                                        }
                                        // Consumes the event so no further handling runs for this
                                        // release.
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }
        })

        recyclerViewFragment.recyclerView.seslSetLongPressMultiSelectionListener(object : RecyclerView.SeslLongPressMultiSelectionListener {
            override fun onItemSelected(parent: RecyclerView, view: View, position: Int, id: Long) {
                // Only items with a positive id are toggled during the drag; the adapter is then
                // refreshed so the new checked state is drawn.
                if (id > 0) {
                    val recyclerView = recyclerViewFragment.recyclerView
                    recyclerView.setItemChecked(position, !recyclerView.isItemChecked(position))
                    recyclerViewFragment.adapter.safeNotifyDataSetChanged()
                }
            }

            override fun onLongPressMultiSelectionStarted(x: Int, y: Int) {}
            override fun onLongPressMultiSelectionEnded(x: Int, y: Int) {}
        })
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super.onFragmentPaused(fragment)
        (recyclerViewFragment.activity as? OnKeyObservable)?.removeOnKeyListener(keyListener)
    }

    /**
     * Safe casts skip activities that don't implement OnKeyObservable; adding here and removing on
     * pause keeps the listener active only between resume and pause.
     */
    override fun onFragmentResumed(fragment: Fragment) {
        super.onFragmentResumed(fragment)
        (recyclerViewFragment.activity as? OnKeyObservable)?.addOnKeyListener(keyListener)
    }

    private val keyListener = object : OnKeyObservable.OnKeyListener {
        override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            iLog.d(logTag, "onKeyDown keyCode: $keyCode event: $event")

            val recyclerView = recyclerViewFragment.recyclerView
            // Ctrl takes precedence over Shift when both are held, and the Ctrl state is also
            // passed to the recycler view. Any other key, or a hidden or unfocused list, returns
            // false.
            return if (recyclerViewFragment.userVisibleHint && recyclerView.hasFocus() && event != null) {
                when {
                    event.isCtrlPressed -> {
                        ctrlPressed = true
                        recyclerView.seslSetCtrlkeyPressed(true)
                    }
                    event.isShiftPressed -> {
                        shiftPressed = true
                    }
                    else -> return false
                }
                true
            } else {
                false
            }
        }

        override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
            iLog.d(logTag, "onKeyUp keyCode: $keyCode event: $event")

            val recyclerView = recyclerViewFragment.recyclerView
            val userVisibleHint = recyclerViewFragment.userVisibleHint
            return if (userVisibleHint && recyclerView.hasFocus() && event != null) {
                // Only Ctrl+A, Ctrl+D and Ctrl+F count as handled; every other key, including the
                // Shift+F10 case below, yields false.
                val handled = when {
                    event.isCtrlPressed -> when (event.keyCode) {
                        KeyEvent.KEYCODE_A -> {
                            // Ctrl+A first enters action mode when the list is in modal multiple
                            // choice and not already in it, then checks every item.
                            if (!recyclerViewFragment.isActionMode && recyclerView.choiceMode == ListView.CHOICE_MODE_MULTIPLE_MODAL) {
                                recyclerViewFragment.startActionMode()
                            }
                            recyclerViewFragment.setItemCheckedAll(true)
                            true
                        }
                        KeyEvent.KEYCODE_D -> {
                            // Ctrl+D deletes only inside action mode but is consumed either way.
                            if (recyclerViewFragment.isActionMode) {
                                recyclerViewFragment.deleteItems()
                            }
                            true
                        }
                        KeyEvent.KEYCODE_F -> {
                            // The fragment is asked first, then its activity; the key is consumed
                            // even when neither can launch search.
                            val searchLaunchable = recyclerViewFragment as? SearchLaunchable
                                    ?: recyclerViewFragment.activity as? SearchLaunchable
                            searchLaunchable?.launchSearch()
                            true
                        }
                        else -> false
                    }
                    else -> false
                }

                // Shift+F10 opens the context menu of the focused row, if there is one.
                if (event.isShiftPressed && event.keyCode == KeyEvent.KEYCODE_F10) {
                    val focusedChild = recyclerViewFragment.recyclerView.focusedChild
                    focusedChild?.showContextMenu()
                }

                // Resets the modifier recorded on key down, including the recycler view's Ctrl
                // state.
                if (ctrlPressed) {
                    ctrlPressed = false
                    recyclerViewFragment.recyclerView.seslSetCtrlkeyPressed(false)
                } else if (shiftPressed) {
                    shiftPressed = false
                }

                handled
            } else {
                false
            }
        }
    }

    /**
     * Consumes the long click only in the three multiple choice modes, where the item is toggled,
     * drag multi-selection starts from it and the list redraws; other modes return false.
     */
    override fun onItemLongClick(v: View, position: Int, id: Long): Boolean {
        val recyclerView = recyclerViewFragment.recyclerView
        val choiceMode = recyclerView.choiceMode
        return if (choiceMode == ListView.CHOICE_MODE_MULTIPLE
                || choiceMode == ListView.CHOICE_MODE_MULTIPLE_MODAL
                || choiceMode == MusicRecyclerView.CHOICE_MODE_MULTIPLE_MODAL_2) {
            recyclerView.setItemChecked(position, !recyclerView.isItemChecked(position))
            recyclerView.seslStartLongPressMultiSelection()
            recyclerViewFragment.adapter.safeNotifyDataSetChanged()
            true
        } else {
            false
        }
    }
}
