/*
 * Lets a view take a set of corners and a radius to round them by.
 */
package com.samsung.android.app.musiclibrary.ui.widget.round;

public interface Roundable {
    void setRoundedCorners(int corners, int radius);
}
