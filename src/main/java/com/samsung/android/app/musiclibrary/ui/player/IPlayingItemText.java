/*
 * Control surface for a playing item's text: scrolling, clicks and accessibility importance.
 */
package com.samsung.android.app.musiclibrary.ui.player;

import android.view.View;

public interface IPlayingItemText {
    void setTextScrollEnabled(boolean enable);

    void setTextClickListener(View.OnClickListener listener);

    void setImportantForAccessibility(int accessibilityMode);
}
