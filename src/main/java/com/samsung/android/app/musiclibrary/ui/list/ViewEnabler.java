/*
 * Lets a component switch its views between enabled and disabled.
 */
package com.samsung.android.app.musiclibrary.ui.list;

public interface ViewEnabler {
    void setViewEnabled(boolean enabled);
}
