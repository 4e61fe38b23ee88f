/*
 * Acts as a bound, mutable property reference to the adapter of the RecyclerViewFragment it
 * receives. Get and set forward to that fragment's adapter property, exposed through the Kotlin
 * reflection property interfaces.
 */
package com.samsung.android.app.musiclibrary.ui.list

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AdapterRefOnKeyDown(
    fragment: RecyclerViewFragment
) : MutablePropertyReference0(fragment) {
    override fun get(): Any? = (receiver as RecyclerViewFragment).adapter
    /**
     * Any value that is not a RecyclerCursorAdapter fails the cast and throws before the fragment
     * is changed.
     */
    override fun set(value: Any?) {
        (receiver as RecyclerViewFragment).adapter = value as RecyclerCursorAdapter
    }

    override fun getName() = "adapter"
    /**
     * Names the JVM getter and its return type, which is how reflection identifies this property.
     */
    override fun getSignature() = "getAdapter()Lcom/samsung/android/app/musiclibrary/ui/list/RecyclerCursorAdapter;"
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RecyclerViewFragment::class.java)
    }
}
