/*
 * Waits for a checkbox animation to end, then turns the adapter's action mode off, so the mode
 * changes only once the animation has finished.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.samsung.android.app.musiclibrary.ui.list.selectmode.CheckBoxAnimator

class ActionModeDestroyAnimatorListener(
    private val animator: CheckBoxAnimator,
    private val adapter: RecyclerCursorAdapter<*>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Detaching first keeps later animations on the same animator from disabling action mode
        // again through this listener.
        animator.removeCheckBoxAnimationListener(this)
        adapter.setActionModeEnabled(false)
    }
}
