/*
 * Hands the cursors unchanged to MergeCursor, so positions run through the first cursor's rows and
 * then the next cursor's.
 */
package com.samsung.android.app.musiclibrary.ui.database;

import android.database.Cursor;
import android.database.MergeCursor;

/**
 * Shows several cursors one after another as one; null slots are skipped, and extras set on it are kept.
 */
public class CustomMergeCursor extends MergeCursor {

    public CustomMergeCursor(Cursor... cursors) {
        super(cursors);
    }
}
