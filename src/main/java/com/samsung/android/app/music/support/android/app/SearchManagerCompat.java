/*
 * Holds string keys for search-suggestion columns and URI query parameters, so code that uses them
 * shares one spelling.
 */
package com.samsung.android.app.music.support.android.app;

public class SearchManagerCompat {
    public static final String SUGGEST_COLUMN_GROUP = "suggest_group";
    public static final String SUGGEST_COLUMN_TARGET_TYPE = "suggest_target_type";
    /**
     * Query-parameter names for the end and start of a time range.
     */
    public static final String SUGGEST_PARAMETER_END_TIME = "etime";
    public static final String SUGGEST_PARAMETER_START_TIME = "stime";
    public static final String SUGGEST_URI_PATH_REGEX_QUERY = "search_suggest_regex_query";
}
