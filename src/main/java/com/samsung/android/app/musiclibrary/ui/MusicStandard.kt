/*
 * Kotlin extension helpers for content-provider access, cursor iteration, orientation checks,
 * toasts and content observers. Insert, update, delete and query calls hand the receiver context
 * to ContentResolverWrapper, while observer registration goes straight to the application
 * context's content resolver.
 */
package com.samsung.android.app.musiclibrary.ui

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.widget.Toast

import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper

import java.io.IOException

fun Context.bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
    return ContentResolverWrapper.bulkInsert(this, uri, values)
}

fun Context.delete(uri: Uri, where: String?, selectionArgs: Array<String>?): Int {
    return ContentResolverWrapper.delete(this, uri, where, selectionArgs)
}

inline fun Cursor?.forEach(block: (Cursor) -> Unit) {
    // A null cursor or one with no rows runs the block zero times; iteration starts with
    // moveToFirst, so any earlier position is discarded, and the cursor is left open afterwards.
    if (this?.moveToFirst() == true) {
        do {
            block(this)
        } while (this.moveToNext())
    }
}

/**
 * Iterates a reversed view of the list, so no copy is made.
 */
inline fun <E> List<E>.forEachReversed(action: (E) -> Unit): Unit {
    for (element in this.asReversed()) action(element)
}

fun Context.insert(uri: Uri, values: ContentValues): Uri? {
    return ContentResolverWrapper.insert(this, uri, values)
}

val Activity.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Activity.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Unpacks QueryArgs into the five-argument overload, which in turn passes a null cancellation
 * signal.
 */
fun Context.query(args: QueryArgs): Cursor? {
    return this.query(
        args.uri,
        args.projection,
        args.selection,
        args.selectionArgs,
        args.orderBy
    )
}

fun Context.query(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null
): Cursor? {
    return query(uri, projection, selection, selectionArgs, sortOrder, null)
}

fun Context.query(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?,
    cancellationSignal: CancellationSignal?
): Cursor? {
    return ContentResolverWrapper.query(
        this,
        uri,
        projection,
        selection,
        selectionArgs,
        sortOrder,
        cancellationSignal
    )
}

fun Context.registerContentObserver(
    uri: Uri,
    notifyForDescendants: Boolean,
    observer: ContentObserver
) {
    // Registering on the application context's resolver means unregisterContentObserver below uses
    // the same resolver, whichever context is the receiver.
    this.applicationContext.contentResolver.registerContentObserver(
        uri,
        notifyForDescendants,
        observer
    )
}

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * resId is a string resource id; both toast overloads use the short duration.
 */
fun Context.toast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.unregisterContentObserver(observer: ContentObserver) {
    this.applicationContext.contentResolver.unregisterContentObserver(observer)
}

fun Context.update(
    uri: Uri,
    values: ContentValues,
    where: String?,
    selectionArgs: Array<String>?
): Int {
    return ContentResolverWrapper.update(this, uri, values, where, selectionArgs)
}

@Throws(IOException::class)
inline fun Cursor?.useForEach(block: (Cursor) -> Unit) {

    // use closes the cursor after iteration, even if the block throws; a null receiver does
    // nothing.
    this?.use {
        if (it.moveToFirst()) {
            do {
                block(this)
            } while (it.moveToNext())
        }
    }
}
