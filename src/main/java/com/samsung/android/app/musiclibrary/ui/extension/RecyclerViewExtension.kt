/*
 * Replaces the list's foreground drawable, which is drawn over the items: a stroked
 * GradientDrawable when enabled, or none when disabled.
 */
package com.samsung.android.app.musiclibrary.ui.extension

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws (or removes) a thin outline around the list, over its content.
 */
fun RecyclerView.setOutlineStrokeEnabled(enabled: Boolean) {
    foreground = if (enabled) {
        GradientDrawable().apply {
            // The stroke width is the density truncated, with a minimum of 1 px: a density of 2.75
            // gives 2 and 0.75 gives 1.
            setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), Color.argb(0x1f, 0, 0, 0))
        }
    } else {
        null
    }
}
