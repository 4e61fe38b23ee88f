/*
 * Lets a list create its select-all row holder and refresh it with the checked count and
 * all-checked state.
 */
package com.samsung.android.app.musiclibrary.ui.list.selectmode;

public interface ISelectAll {
	SelectAllViewHolder onCreateSelectAllViewHolder();

	void updateSelectAllView(SelectAllViewHolder holder, int checkedCount, boolean isAllChecked);

}
