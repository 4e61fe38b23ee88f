package com.samsung.android.app.musiclibrary.kotlin.view

import android.view.View
import android.view.ViewGroup

/**
 * Despite the Dp suffix, values are written to the layout params unchanged as pixels; a null
 * argument leaves that margin as it is.
 */
fun View.setMargins(
    startDp: Int? = null,
    topDp: Int? = null,
    endDp: Int? = null,
    bottomDp: Int? = null
) {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
        startDp?.run { it.marginStart = this }
        topDp?.run { it.topMargin = this }
        endDp?.run { it.marginEnd = this }
        bottomDp?.run { it.bottomMargin = this }
    }.run {
        // Reassigning the params makes the view request a new layout so the changed margins take
        // effect.
        layoutParams = this
    }
}
