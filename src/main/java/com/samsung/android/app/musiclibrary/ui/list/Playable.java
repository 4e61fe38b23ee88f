/*
 * Lets a list component start playback through a single call.
 */
package com.samsung.android.app.musiclibrary.ui.list;

public interface Playable {
    void play();
}
