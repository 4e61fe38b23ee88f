package com.samsung.android.app.musiclibrary.ui.list;

import com.samsung.android.app.musiclibrary.ui.list.selectmode.CheckBoxAnimator;

/**
 * The class should implement this interface to animate a check box state changing.
 */
public interface CheckBoxAnimatableList {
    /**
     * An animator controlling the state changing of a check box.
     */
    CheckBoxAnimator getCheckBoxAnimator();
}
