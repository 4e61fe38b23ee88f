/*
 * Tab layout that keeps its tabs fixed-width until their texts, each padded by a spacing on both
 * sides, no longer fit its width, and then switches to scrollable. The check runs at construction
 * and on each configuration change. It runs at once if the view is already laid out, or after the
 * next layout otherwise.
 */
package com.samsung.android.app.musiclibrary.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.kotlin.view.setMargins
import kotlin.LazyThreadSafetyMode

class MusicTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {

    private val tabSpacing by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.music_tab_horizontal_space)
    }

    init {
        updateTabMode()
    }

    private fun updateTabMode() {
        tabMode = MODE_FIXED
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (tabCount.calculateTextWidth() > measuredWidth) {
                tabMode = MODE_SCROLLABLE
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself first makes the listener fire only once.
                    v.removeOnLayoutChangeListener(this)

                    if (tabCount.calculateTextWidth() > measuredWidth) {
                        tabMode = MODE_SCROLLABLE
                    }
                }
            })
        }
    }

    /**
     * The receiver is the tab count, and the range includes it; getTabAt returns null for that
     * index, so the ?. skips it. Example: texts of 100, 120 and 80 px with spacing 10 sum to 300 +
     * 60 = 360.
     */
    private fun Int.calculateTextWidth(): Int {
        var w = 0

        for (index in 0..this) {
            getTabAt(index)?.seslGetTextView()?.apply {
                measure(0, 0)
                w += measuredWidth + tabSpacing * 2
            }
        }

        return w
    }

    override fun newTab(): Tab {
        return super.newTab().also {
            it.seslGetTextView()?.setMargins(startPx = tabSpacing, endPx = tabSpacing)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateTabMode()
    }
}
