/*
 * Keeps back-press listeners in the order they were added and offers a back press to each in turn,
 * stopping at the first that handles it.
 */
package com.samsung.android.app.musiclibrary

open class BackPressedObservableImpl : BackPressedObservable {

    private val listeners = mutableListOf<OnBackPressedListener>()

    override fun addOnBackPressedListener(listener: OnBackPressedListener) {
        listeners.add(listener)
    }

    fun clear() {
        listeners.clear()
    }


    /**
     * The earliest-added listener is asked first, and an empty list yields false.
     */
    fun onBackPressed(): Boolean {
        listeners.forEach {
            if (it.onBackPressed()) {
                return true
            }
        }
        return false
    }

    override fun removeOnBackPressedListener(listener: OnBackPressedListener) {
        listeners.remove(listener)
    }
}
