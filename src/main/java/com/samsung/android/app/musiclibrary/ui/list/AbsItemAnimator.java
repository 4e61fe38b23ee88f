package com.samsung.android.app.musiclibrary.ui.list;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Base of the list item animators: the add, remove, move and change animations of
 * DefaultItemAnimator.
 */
public abstract class AbsItemAnimator extends DefaultItemAnimator {
}
