/*
 * Passes the list's canvas to a RoundHelper each time the seslOnDispatchDraw hook runs.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.ui.extension.RoundHelper

class RoundItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {

    /**
     * Built on first use, whether by a draw or by outside access.
     */
    val roundHelper: RoundHelper by lazy {
        RoundHelper(context)
    }

    override fun seslOnDispatchDraw(c: Canvas?, parent: RecyclerView?, state: RecyclerView.State?) {
        roundHelper.draw(c)
    }
}
