/*
 * Declares the two calls that begin and end an action mode.
 */
package com.samsung.android.app.musiclibrary.ui.list.selectmode;

public interface ActionModeController {
	void startActionMode();

	void finishActionMode();
}
