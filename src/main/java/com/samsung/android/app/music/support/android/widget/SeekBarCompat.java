/*
 * Registers a hover listener on a SeekBar through one caller-facing interface. Depending on
 * SamsungSdk.SUPPORT_SEP, the caller's listener is wrapped in either a
 * SeekBar.SemOnSeekBarHoverListener or a SeekBarSdlCompat.OnSeekBarHoverListener. Every callback
 * of the wrapper forwards its arguments unchanged.
 */
package com.samsung.android.app.music.support.android.widget;

import android.widget.SeekBar;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.widget.SeekBarSdlCompat;

public class SeekBarCompat {

    /**
     * Mirrors the three callbacks of both backend listener types, so callers need no backend type
     * in their own code.
     */
    public interface OnSeekBarHoverListener {
        void onHoverChanged(SeekBar seekBar, int position, boolean hovered);
        void onStartTrackingHover(SeekBar seekBar, int position);
        void onStopTrackingHover(SeekBar seekBar);
    }

    /**
     * The listener must be non-null, since each wrapper callback calls it directly. A fresh
     * wrapper is built on every call.
     */
    public static void setOnSeekBarHoverListener(SeekBar seekBar, OnSeekBarHoverListener listener) {
        if (SamsungSdk.SUPPORT_SEP) {
            seekBar.semSetOnSeekBarHoverListener(new SeekBar.SemOnSeekBarHoverListener() {
                @Override
                public void onHoverChanged(SeekBar seekBar, int position, boolean hovered) {
                    listener.onHoverChanged(seekBar, position, hovered);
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
        } else {
            SeekBarSdlCompat.setOnSeekBarHoverListener(seekBar, new SeekBarSdlCompat.OnSeekBarHoverListener() {
                @Override
                public void onHoverChanged(SeekBar seekBar, int position, boolean hovered) {
                    listener.onHoverChanged(seekBar, position, hovered);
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
}
