/*
 * Holds string constants for search suggestions: column names, query parameters and a URI path.
 * Nothing here computes or calls anything.
 */
package com.samsung.android.app.music.support.sdl.android.app;

public class SearchManagerSdlCompat {
    public static final String SUGGEST_COLUMN_GROUP = "suggest_group";
    public static final String SUGGEST_COLUMN_TARGET_TYPE = "suggest_target_type";
    public static final String SUGGEST_PARAMETER_ETIME = "etime";
    public static final String SUGGEST_PARAMETER_STIME = "stime";
    public static final String SUGGEST_URI_PATH_REGEX_QUERY = "search_suggest_regex_query";
}
