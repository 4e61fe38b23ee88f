/*
 * Wraps the activity's SearchView and passes its query-text events on to any number of registered
 * listeners. Construction sets up the view at once: one internal listener that forwards every
 * change and submit, the activity's searchable configuration, a voice button, and a 256-character
 * input limit that shows a toast when it is reached. Voice search builds a speech recognition
 * intent from the searchable info. Any value the info leaves unset falls back to free-form, no
 * prompt, no language and one result. The intent is started for a result with
 * VOICE_SEARCH_REQUEST_CODE.
 */
package com.samsung.android.app.musiclibrary.ui.list.search

import android.app.Activity
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.toast

class SearchViewImpl(private val activity: Activity) : ISearchView {

    companion object {
        /**
         * Request code passed to startActivityForResult, so the activity's result callback can
         * tell voice search results apart from others.
         */
        const val VOICE_SEARCH_REQUEST_CODE = 10
    }

    /**
     * Targets for the single listener set on searchView, notified in the order they were added.
     */
    private val queryTextListeners = ArrayList<SearchView.OnQueryTextListener>()

    /**
     * Lazy, so the search service is first queried from the searchView initializer. It is null
     * when the service is not a SearchManager or the activity declares no searchable
     * configuration.
     */
    private val searchableInfo: SearchableInfo? by lazy {
        activity.getSystemService(Context.SEARCH_SERVICE)
                .let {
                    (it as? SearchManager)?.getSearchableInfo(activity.componentName)
                }
    }

    /**
     * Runs during construction, so the activity layout must already contain R.id.search. A missing
     * view fails the non-null type here.
     */
    private val searchView: SearchView = activity.findViewById<SearchView>(R.id.search).apply {
        setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                queryTextListeners.forEach {
                    it.onQueryTextChange(newText)
                }
                // Returning true marks the event as handled whatever the forwarded listeners
                // return.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                queryTextListeners.forEach {
                    it.onQueryTextSubmit(query)
                }
                return true
            }
        })
        setSearchableInfo(searchableInfo)
        // Keeps the field expanded instead of collapsed to an icon.
        setIconifiedByDefault(false)
        // Adds the search action key and turns off the fullscreen editor, while keeping the IME
        // flags already set.
        imeOptions = (imeOptions or EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_FULLSCREEN)

        // Both child lookups are null-safe, so a layout without the voice button or the text field
        // just skips that setup.
        findViewById<View>(R.id.search_voice_btn)?.setOnClickListener { startVoiceSearch() }

        findViewById<EditText>(R.id.search_src_text)?.let {
            // Limits the input to 256 characters and tells the user when the limit is hit.
            it.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(256) {
                override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                    // LengthFilter returns null when the input fits unchanged and a cut sequence
                    // otherwise, so the toast shows only when characters are dropped.
                    return super.filter(source, start, end, dest, dstart, dend)
                            ?.also {
                                context.toast(context.getString(R.string.max_char_reached_msg, 256))
                            }
                }
            })
        }
    }

    private fun startVoiceSearch() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

        val info = searchableInfo
        var model = RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        var prompt: String? = null
        var language: String? = null
        var maxResults = 1
        if (info != null) {
            val res = activity.resources
            // A resource id of 0 means the searchable config did not set it, so the default is
            // kept. For example, voiceMaxResults 0 leaves maxResults at 1.
            var resId = info.voiceLanguageModeId
            model = if (resId != 0) res.getString(resId) else model
            resId = info.voicePromptTextId
            prompt = if (resId != 0) res.getString(resId) else prompt
            resId = info.voiceLanguageId
            language = if (resId != 0) res.getString(resId) else language
            maxResults = if (info.voiceMaxResults != 0) info.voiceMaxResults else maxResults
        } else {
            iLog.w("SearchViewImpl", "searchable is null")
        }

        intent.apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, model)
            // prompt and language may still be null here and are put as null extras.
            putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults)
        }

        // If no activity handles speech recognition, the exception is caught and no search starts.
        try {
            activity.startActivityForResult(intent, VOICE_SEARCH_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            e.stackTrace
        }
    }

    override fun addOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        queryTextListeners.add(listener)
    }

    override fun getSearchView(): SearchView = searchView

    override fun getQueryHint(): String? = searchView.queryHint?.toString()

    override fun setQueryHint(value: String?) {
        searchView.queryHint = value
    }

    /**
     * Trimmed, so a query of only spaces comes back as an empty string. The result is null only
     * when the view's query is null.
     */
    override fun getQueryText(): String? = searchView.query?.toString()?.trim()

    override fun setQueryText(value: String?) {
        // Passing true also submits a non-empty value, so listeners get onQueryTextSubmit after
        // the change.
        searchView.setQuery(value, true)
    }

    override fun removeOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        queryTextListeners.remove(listener)
    }
}
