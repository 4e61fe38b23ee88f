/*
 * Base fragment for searchable lists: it takes query changes from the host activity's ISearchView
 * and reloads its list loader with debounced query arguments. Each text change is posted to a
 * handler that keeps only the newest one. 100 ms later the handler sets fresh query args on the
 * MusicCursorLoader and forces a load. When the load finishes, the adapter gets mime type info and
 * the current query. The fragment listens to the search view only between onStart and onStop, and
 * it hides or shrinks the soft keyboard on submit and when the user starts dragging the list.
 */
package com.samsung.android.app.musiclibrary.ui.list.search

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.music.support.android.view.inputmethod.InputMethodManagerCompat
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.contents.MusicCursorLoader
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.SearchableAdapter
import java.lang.ref.WeakReference

abstract class SearchableFragment<T : SearchableAdapter<*>> : RecyclerViewFragment<T>(),
        SearchView.OnQueryTextListener {

    /**
     * Set in onAttach from the host activity, which must implement ISearchView or the cast throws.
     * Reading it before attach throws UninitializedPropertyAccessException.
     */
    protected lateinit var searchView: ISearchView

    /**
     * Cleared whenever restartListLoader runs; onStart restarts the loader only while this is set.
     */
    private var loaderRestartPending = false
    private var started = false

    /**
     * Lazy, so the handler binds to the looper of the thread that first uses it.
     */
    private val queryTextChangeHandler by lazy {
        QueryTextChangeHandler(this)
    }

    /**
     * Falls back to ISearchView's default when the search view returns null.
     */
    private val queryText
        get() = searchView.queryText ?: ISearchView.INSTANCE.getDEFAULT_QUERY_TEXT()


    /**
     * The fragment must be attached and have its view, or the !! calls throw. Focus moves to the
     * root view once the keyboard is hidden.
     */
    protected fun hideSoftInput() {
        val view = view
        (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view!!.windowToken, 0)
        view.requestFocus()
    }

    protected fun postQueryTextChange(query: String) {
        // Skipped when the fragment is not attached, so no reload is scheduled for a detached
        // fragment.
        if (isAdded) {
            with(queryTextChangeHandler) {
                val message = obtainMessage().apply { obj = query }
                // Every message uses what 0, so this drops any pending query and only the latest
                // text triggers a reload. For example, typing a, b, c 50 ms apart loads once, 100
                // ms after c.
                removeMessages(0)
                sendMessageDelayed(message, 100L)
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        searchView = activity as ISearchView
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return super.onCreateLoader(id, args).apply {
            // No throttling between loader updates.
            (this as AsyncTaskLoader<Cursor>).setUpdateThrottle(0)
        }
    }

    override fun onDestroy() {
        with(queryTextChangeHandler) {
            // Clears pending reloads so none reaches the loader after destruction.
            removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    override fun onQueryTextChange(newText: String): Boolean {
        postQueryTextChange(newText)
        // SearchViewImpl ignores listener return values, so false has no effect there.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        if (isAdded) {
            // Submit starts no load here; it only hides the keyboard.
            hideSoftInput()
            return true
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        started = true
        if (loaderRestartPending) {
            restartListLoader()
        }
        // Added on start and removed on stop, so a stopped fragment gets no query events.
        searchView.addOnQueryTextListener(this)
    }

    override fun onStop() {
        started = false
        searchView.removeOnQueryTextListener(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // With this feature, the keyboard shrinks to a configured size instead of
                        // being hidden.
                        if (CscFeatures.SUPPORT_MINIMIZED_SIP) {
                            activity!!.run {
                                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                InputMethodManagerCompat.minimizeSoftInput(imm, this@SearchableFragment.view!!.windowToken,
                                        this@SearchableFragment.resources.getInteger(R.integer.minimize_Size_Of_Soft_Input)
                                )
                            }
                        } else {
                            hideSoftInput()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })
        // With no item animator, list updates after each query change appear without change
        // animations.
        recyclerView.itemAnimator = null
    }

    override fun restartListLoader() {
        super.restartListLoader()
        // Cleared after the restart so a later onStart does not restart again.
        loaderRestartPending = false
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        super.onLoadFinished(loader, data)
        adapter.apply {
            setMimeTypeInfo(data)
            // Passes the current query, trimmed or the default when absent, so the adapter matches
            // the loaded data (this fragment's query, not the adapter's own queryText).
            setQueryText(this@SearchableFragment.queryText)
        }
    }

    // Reloads the list with the current query arguments when a posted query change arrives.
    private class QueryTextChangeHandler(fragment: SearchableFragment<*>) : Handler() {

        val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            // The weak reference lets a destroyed fragment be collected; any message that arrives
            // after that is ignored.
            val fragment = fragmentRef.get() ?: return
            (fragment.loaderManager.getLoader<Cursor>(fragment.listType) as MusicCursorLoader)
                    .apply {
                        // The loader for listType is cast to MusicCursorLoader, so it must be one.
                        // forceLoad then reloads with the new args even if the content has not
                        // changed.
                        setQueryArgs(fragment.createQueryArgs(fragment.listType))
                    }
                    .forceLoad()
        }
    }
}
