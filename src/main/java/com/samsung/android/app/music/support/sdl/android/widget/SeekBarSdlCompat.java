/*
 * Lets callers receive seek bar hover events through an interface of their own, by wrapping it in
 * the platform's SeekBar.OnSeekBarHoverListener.
 */
package com.samsung.android.app.music.support.sdl.android.widget;

import android.widget.SeekBar;

public class SeekBarSdlCompat {

    /**
     * Mirrors the platform hover callbacks one to one, so callers need not depend on the platform
     * type.
     */
    public interface OnSeekBarHoverListener {
        void onHoverChanged(SeekBar seekBar, int position, boolean isHovering);
        void onStartTrackingHover(SeekBar seekBar, int pos);
        void onStopTrackingHover(SeekBar seekBar);
    }

    public static void setOnSeekBarHoverListener(SeekBar seekBar, OnSeekBarHoverListener listener) {
        // Each call installs a fresh adapter that relays all three callbacks unchanged; listener
        // must be non-null because the adapter dereferences it on every event.
        seekBar.setOnSeekBarHoverListener(new SeekBar.OnSeekBarHoverListener() {
            @Override
            public void onHoverChanged(SeekBar seekBar, int position, boolean isHovering) {
                listener.onHoverChanged(seekBar, position, isHovering);
            }

            @Override
            public void onStartTrackingHover(SeekBar seekBar, int position) {
                listener.onStartTrackingHover(seekBar, position);
            }

            @Override
            public void onStopTrackingHover(SeekBar seekBar) {
                listener.onStopTrackingHover(seekBar);
            }
        });
    }
}
