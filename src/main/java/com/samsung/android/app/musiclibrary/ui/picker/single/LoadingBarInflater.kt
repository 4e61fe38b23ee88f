/*
 * Acts as a no-argument function that finds the loading ViewStub in the given item view, inflates
 * it, and returns the inflated view.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.view.View
import android.view.ViewStub
import com.samsung.android.app.musiclibrary.R

internal class LoadingBarInflater(private val itemView: View) : () -> View? {
    override fun invoke(): View? = itemView.findViewById<ViewStub>(R.id.loading_stub).inflate()
}
