/*
 * Holds the views of a select-all row so they can be switched on or off as one.
 */
package com.samsung.android.app.musiclibrary.ui.list.selectmode;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.ui.list.ViewEnabler;

public class SelectAllViewHolder implements ViewEnabler {
	public View itemView;
	public View clickArea;
	public CheckBox checkBox;
	public TextView checkBoxBelowText;
	public TextView checkedItemCountText;

	@Override
	public void setViewEnabled(boolean enabled) {
		// Disabling stops clicks on clickArea and dims the whole row to 60% opacity, and enabling
		// restores full opacity; clickArea and itemView must be set before this is called.
		if (enabled) {
			clickArea.setClickable(true);
			itemView.setEnabled(true);
			itemView.setAlpha(1.0f);
		} else {
			clickArea.setClickable(false);
			itemView.setEnabled(false);
			itemView.setAlpha(0.6f);
		}
	}
}
