package com.samsung.android.app.musiclibrary.kotlin.view

import android.view.View
import android.view.ViewGroup

/**
 * Values are written to the layout params unchanged as pixels; a null argument leaves that margin
 * as it is.
 */
fun View.setMargins(
    startPx: Int? = null,
    topPx: Int? = null,
    endPx: Int? = null,
    bottomPx: Int? = null
) {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
        startPx?.run { it.marginStart = this }
        topPx?.run { it.topMargin = this }
        endPx?.run { it.marginEnd = this }
        bottomPx?.run { it.bottomMargin = this }
    }.run {
        // Reassigning the params makes the view request a new layout so the changed margins take
        // effect.
        layoutParams = this
    }
}
