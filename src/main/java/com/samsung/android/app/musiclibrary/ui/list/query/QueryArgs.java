/*
 * A plain mutable holder: the fields are public, set directly, and start out null.
 */
package com.samsung.android.app.musiclibrary.ui.list.query;

import android.net.Uri;

/**
 * The parts of one content query: what a list loads, which columns, which rows and in what order.
 */
public class QueryArgs {
    public Uri uri;
    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String orderBy;
}
