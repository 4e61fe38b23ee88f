package com.samsung.android.app.musiclibrary.ui.list.search;

import androidx.appcompat.widget.SearchView;

/**
 * Wraps a {@link SearchView} and gives access to its query text, hint and query text listeners.
 */
public interface ISearchView {
	/**
	 * Shared holder for the default query text, so callers can reach it through the interface.
	 */
	Companion INSTANCE = Companion.instance;

	String getQueryText();

	void setQueryText(String searchText);

	String getQueryHint();

	void setQueryHint(String hint);

	void removeOnQueryTextListener(SearchView.OnQueryTextListener listener);

	void addOnQueryTextListener(SearchView.OnQueryTextListener listener);

	SearchView getSearchView();
	/**
	 * Holds the default query text.
	 */
	static final class Companion {
		static final Companion instance = new Companion();
		private static String DEFAULT_QUERY_TEXT = ""; //NON-NLS

		private Companion() {
		}

		/**
		 * Returns the default query text used when no search has been typed.
		 */
		public final String getDEFAULT_QUERY_TEXT() {
			return DEFAULT_QUERY_TEXT;
		}
	}
}
