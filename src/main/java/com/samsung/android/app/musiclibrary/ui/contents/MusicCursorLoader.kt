/*
 * Loads a cursor from a content URI on a background thread, splitting the query into fixed-size
 * pages when the URI has no limit of its own. The query arguments must be set, through a
 * constructor or setQueryArgs, before a load starts. loadInBackground creates a cancellation
 * signal under the object lock, which cancelLoadInBackground can trigger. It then queries through
 * queryCursor, forces the row count, and registers the loader's ForceLoadContentObserver so that
 * content changes mark the loader for reloading. deliverResult keeps the newest cursor and closes
 * the one it replaces. onStartLoading redelivers the cached cursor and reloads only after a
 * content change or when no cursor is cached. onReset and onCanceled close cursors that will not
 * be used.
 */
package com.samsung.android.app.musiclibrary.ui.contents

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.OperationCanceledException

import androidx.loader.content.AsyncTaskLoader

import com.samsung.android.app.musiclibrary.ui.query
import com.samsung.android.app.musiclibrary.ui.database.CustomMergeCursor
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper

import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

open class MusicCursorLoader : AsyncTaskLoader<Cursor> {

    /**
     * Last delivered cursor, owned by the loader: it is closed when replaced or on reset.
     */
    private var cursor: Cursor? = null
    /**
     * Non-null only while loadInBackground runs; always read and written under the object lock.
     */
    private var cancellationSignal: CancellationSignal? = null

    internal val observer = ForceLoadContentObserver()

    var uri: Uri? = null
    var projection: Array<String>? = null
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    var sortOrder: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, args: QueryArgs) : this(context,
            args.uri, args.projection, args.selection,
            args.selectionArgs, args.orderBy)

    constructor(context: Context, uri: Uri?, projection: Array<String>?, selection:
    String?, selectionArgs: Array<String>?, sortOrder: String?) : this(context) {
        this.uri = uri
        this.projection = projection
        this.selection = selection
        this.selectionArgs = selectionArgs
        this.sortOrder = sortOrder
    }

    /**
     * Locks on the same object as loadInBackground, so the signal cannot be swapped while it is
     * being cancelled.
     */
    override fun cancelLoadInBackground() {
        super.cancelLoadInBackground()
        synchronized(this) { cancellationSignal?.cancel() }
    }

    /**
     * Stops any load in progress before closing the cached cursor.
     */
    override fun onReset() {
        super.onReset()
        onStopLoading()
        cursor?.takeIf { !it.isClosed }?.close()
        cursor = null
    }

    override fun dump(prefix: String, fd: FileDescriptor, writer: PrintWriter, args: Array<String>) {
        super.dump(prefix, fd, writer, args)
        writer.print(prefix)
        writer.print("uri=")
        writer.println(uri)
        writer.print(prefix)
        writer.print("projection=")
        writer.println(Arrays.toString(projection))
        writer.print(prefix)
        writer.print("selection=")
        writer.println(selection)
        writer.print(prefix)
        writer.print("selectionArgs=")
        writer.println(Arrays.toString(selectionArgs))
        writer.print(prefix)
        writer.print("sortOrder=")
        writer.println(sortOrder)
        writer.print(prefix)
        writer.print("cursor=")
        writer.println(cursor)
    }

    /**
     * A cached cursor is delivered at once. A new load happens only when content changed while the
     * loader was stopped, or when there is nothing cached.
     */
    override fun onStartLoading() {
        cursor?.let { deliverResult(cursor) }
        if (takeContentChanged() || cursor == null) {
            forceLoad()
        }
    }

    override fun onStopLoading() {
        cancelLoad()
    }

    /**
     * Pages are requested as "offset,count" with 5000 rows each, stopping at the first page
     * shorter than 5000 or a null cursor. For example, 12000 rows give 5000, 5000 and 2000, so
     * page is 3 and the pages are merged. Exactly 5000 rows also read a second, empty page before
     * stopping. On a RuntimeException every page read so far is closed before rethrowing.
     */
    protected open fun queryCursor(): Cursor? {
        val context = context
        var cursor: Cursor? = null
        val cursorList = ArrayList<Cursor>()
        var page = 0

        if (MediaContents.hasLimitParam(uri).not()) {
            // Query in fixed-size pages and merge them afterwards when more than one page was read
            try {
                do {
                    val limitParam = String.format(Locale.US, "%d,%d",
                            page * CURSOR_SEGMENT_PAGE_SIZE, CURSOR_SEGMENT_PAGE_SIZE)
                    val limitAppendedUri: Uri = MediaContents.getLimitAppendedUri(uri, limitParam)
                    cursor = ContentResolverWrapper.query(context, limitAppendedUri, projection, selection, selectionArgs,
                            sortOrder, cancellationSignal)
                    cursor?.let { c ->
                        iLog.d(TAG, "loadInBackgroundInternal() limit=$limitParam cursor.count=${c.count}")
                        cursorList.add(c)
                        page++
                    }
                } while (cursor != null && cursor.count >= CURSOR_SEGMENT_PAGE_SIZE)
            } catch (ex: RuntimeException) {
                cursorList.forEach { if (!it.isClosed) it.close() }
                throw ex
            }
        } else {
            // The URI already has a limit, so one plain query is made and page stays 0.
            cursor = context.query(uri!!, projection, selection, selectionArgs, sortOrder, cancellationSignal)
            cursor?.let { cursorList.add(it) }
        }

        // A single page is returned as it is, also when the query of the next page failed; only
        // two or more pages are merged.
        cursor = if (page > 1) {
            CustomMergeCursor(*cursorList.toTypedArray())
        } else {
            cursorList.firstOrNull()
        }
        return cursor
    }

    fun setQueryArgs(args: QueryArgs) {
        this.uri = args.uri
        this.projection = args.projection
        this.selection = args.selection
        this.selectionArgs = args.selectionArgs
        this.sortOrder = args.orderBy
    }

    /**
     * After a reset the new cursor is closed and not kept. The old cursor is closed only after the
     * new one is delivered, and only when it is a different, still-open cursor.
     */
    override fun deliverResult(cursor: Cursor?) {
        if (isReset()) {
            cursor?.close()
            return
        }

        val oldCursor = this.cursor
        this.cursor = cursor

        if (isStarted()) {
            super.deliverResult(cursor)
        }

        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed) {
            oldCursor.close()
        }
    }

    /**
     * Checks for cancellation before creating the signal, so a cancel that arrived earlier aborts
     * the load with no query. Reading the count runs the query here on the background thread. A
     * failure while counting or registering the observer closes the cursor before rethrowing.
     */
    override fun loadInBackground(): Cursor? {
        synchronized(this) {
            if (isLoadInBackgroundCanceled()) {
                throw OperationCanceledException();
            }
            cancellationSignal = CancellationSignal();
        }

        var cursor: Cursor? = null
        try {
            cursor = queryCursor()
            cursor?.let {
                try {
                    cursor!!.count
                    cursor!!.registerContentObserver(observer)
                } catch (ex: RuntimeException) {
                    cursor!!.close()
                    throw ex
                }
            }
        } finally {
            // Cleared even when the query throws, so a later cancelLoadInBackground finds no
            // signal to cancel.
            synchronized(this) {
                cancellationSignal = null
            }
        }
        return cursor
    }

    /**
     * Closes a result that finished after its load was cancelled, since it will never be
     * delivered.
     */
    override fun onCanceled(cursor: Cursor?) {
        if (cursor != null && !cursor.isClosed) {
            cursor.close()
        }
    }

    companion object {
        private const val TAG = "MusicCursorLoader"
        /**
         * Rows per page. A page with fewer rows than this ends the paging loop.
         */
        private const val CURSOR_SEGMENT_PAGE_SIZE = 5000
    }
}
