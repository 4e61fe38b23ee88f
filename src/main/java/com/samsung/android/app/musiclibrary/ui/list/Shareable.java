/*
 * Adds a share action on top of the BixbyCrossSharable contract.
 */
package com.samsung.android.app.musiclibrary.ui.list;

public interface Shareable extends BixbyCrossSharable {
    void share();
}
