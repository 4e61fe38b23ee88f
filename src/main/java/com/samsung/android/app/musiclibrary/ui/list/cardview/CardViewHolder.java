/*
 * Holds a card's root and title views, and applies enabled state only to the title view through
 * DefaultUiUtils.setViewEnabled, doing nothing if no title view was set.
 */
package com.samsung.android.app.musiclibrary.ui.list.cardview;

import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.ui.list.ViewEnabler;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

public class CardViewHolder implements ViewEnabler {
    public View itemView;
    public TextView titleView;


    @Override
    public void setViewEnabled(boolean enabled) {
        if (titleView != null) {
            DefaultUiUtils.setViewEnabled(titleView, enabled);
        }
    }
}
