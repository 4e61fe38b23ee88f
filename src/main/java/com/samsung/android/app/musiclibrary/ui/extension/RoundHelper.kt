/*
 * Paints a filled region over each selected corner of a canvas, so the content looks rounded
 * against the window background. setRoundCorners stores the bitmask, and draw reads it on every
 * call. draw must run after the content is painted, or the content would cover the fills. Each
 * corner region is built as a path from the canvas corner along a quarter arc of a square with
 * sides of twice the radius.
 */
package com.samsung.android.app.musiclibrary.ui.extension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Rounds the chosen corners of what is drawn on a canvas by painting the outside of each corner's
 * arc in the window background colour. Corners: 1 top-left, 2 top-right, 4 bottom-left,
 * 8 bottom-right (15 = all four).
 */
class RoundHelper(context: Context) {
    /**
     * The radius is 26 density units scaled to pixels, so the corners keep the same physical size
     * on every screen.
     */
    private val radius = 26 * context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        // The default colour is used when the theme lacks colorBackground. recycle returns the
        // TypedArray, so it is not read again.
        color = attrs.getColor(0, 0xFFFFFFFF.toInt())
        attrs.recycle()
    }
    private var corners = 0

    fun setRoundCorners(corners: Int) {
        this.corners = corners
    }

    fun draw(canvas: Canvas?) {
        // With no canvas, or with a bitmask of 0, nothing is drawn.
        if (canvas == null || corners == 0) return
        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()
        if (corners and 1 != 0) drawCorner(canvas, 0f, 0f, 180f)
        // The square's left edge is 2 * radius from the right, so its right edge meets the canvas
        // edge.
        if (corners and 2 != 0) drawCorner(canvas, w - 2 * radius, 0f, 270f)
        if (corners and 4 != 0) drawCorner(canvas, 0f, h - 2 * radius, 90f)
        if (corners and 8 != 0) drawCorner(canvas, w - 2 * radius, h - 2 * radius, 0f)
    }

    /** Fills the area between the corner of the radius-square at (left, top) and its quarter arc. */
    private fun drawCorner(canvas: Canvas, left: Float, top: Float, startAngle: Float) {
        val oval = RectF(left, top, left + 2 * radius, top + 2 * radius)
        // Example for top-right, with startAngle 270 and left = w - 2r: cornerX is left + 2r = w,
        // and cornerY is top = 0, which is the canvas's top-right point.
        val cornerX = if (startAngle == 180f || startAngle == 90f) left else left + 2 * radius
        val cornerY = if (startAngle == 180f || startAngle == 270f) top else top + 2 * radius
        val path = Path().apply {
            moveTo(cornerX, cornerY)
            // arcTo first draws a line from the corner to the arc's start and then sweeps 90
            // degrees. close returns to the corner, enclosing the area outside the arc.
            arcTo(oval, startAngle, 90f)
            close()
        }
        canvas.drawPath(path, paint)
    }
}
