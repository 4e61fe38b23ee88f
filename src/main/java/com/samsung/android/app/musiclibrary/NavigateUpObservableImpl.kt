/*
 * Collects navigate-up listeners and, being a listener itself, can be nested inside another
 * observable; a navigate-up is handed to its listeners until one reports it handled.
 */
package com.samsung.android.app.musiclibrary

class NavigateUpObservableImpl : NavigateUpObservable, OnNavigateUpListener {

    private val listeners = mutableListOf<OnNavigateUpListener>()

    override fun addOnNavigateUpListener(listener: OnNavigateUpListener) {
        listeners.add(listener)
    }

    fun clear() {
        listeners.clear()
    }

    // The most recently added listener gets the first chance to handle it.
    override fun onNavigateUp(): Boolean {
        // any stops at the first true, so earlier-added listeners are never asked once a later one
        // handles it; an empty list yields false.
        return listeners.asReversed().any { it.onNavigateUp() }
    }

    override fun removeOnNavigateUpListener(listener: OnNavigateUpListener) {
        listeners.remove(listener)
    }
}
