/*
 * Acts as a bound, mutable property reference to the _recyclerView of the RecyclerViewFragment it
 * holds. Get and set forward to that fragment's property, exposed through the Kotlin reflection
 * property interfaces.
 */
package com.samsung.android.app.musiclibrary.ui.list

import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class RecyclerViewRefSetSelectAll(
    fragment: RecyclerViewFragment
) : MutablePropertyReference0(fragment) {
    override fun get(): Any? = (receiver as RecyclerViewFragment)._recyclerView
    /**
     * Any value that is not a MusicRecyclerView fails the cast and throws before the fragment is
     * changed.
     */
    override fun set(value: Any?) {
        (receiver as RecyclerViewFragment)._recyclerView = value as MusicRecyclerView
    }

    override fun getName() = "_recyclerView"
    /**
     * Names the JVM getter and its MusicRecyclerView return type, which is how reflection
     * identifies this property.
     */
    override fun getSignature() = "get_recyclerView()Lcom/samsung/android/app/musiclibrary/ui/widget/MusicRecyclerView;"
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RecyclerViewFragment::class.java)
    }
}
