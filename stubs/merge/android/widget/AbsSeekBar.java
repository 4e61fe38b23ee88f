// Stand-in for the seek-bar members the device vendor adds to AbsSeekBar (merged into the real class at build
// time): thumb geometry comes from the real thumb drawable; the modes are kept on the seek bar.
package android.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class AbsSeekBar {
    public boolean semFluidEnabled;
    public int semMode;
    public int semOverlapPoint;

    public native Drawable getThumb();

    public Rect semGetThumbBounds() {
        Drawable thumb = getThumb();
        return thumb == null ? null : thumb.getBounds();
    }

    public int getThumbCentralX() {
        Rect bounds = semGetThumbBounds();
        return bounds == null ? 0 : bounds.centerX();
    }

    public int getThumbCentralY() {
        Rect bounds = semGetThumbBounds();
        return bounds == null ? 0 : bounds.centerY();
    }

    public int getThumbHeight() {
        Rect bounds = semGetThumbBounds();
        return bounds == null ? 0 : bounds.height();
    }

    public boolean semIsFluidEnabled() {
        return semFluidEnabled;
    }

    public boolean isFluidEnabled() {
        return semFluidEnabled;
    }

    public void semSetFluidEnabled(boolean enabled) {
        semFluidEnabled = enabled;
    }

    public void setFluidEnabled(boolean enabled) {
        semFluidEnabled = enabled;
    }

    public void semSetMode(int mode) {
        semMode = mode;
    }

    public void setMode(int mode) {
        semMode = mode;
    }

    public void semSetOverlapPointForDualColor(int value) {
        semOverlapPoint = value;
    }

    public void setOverlapPointForDualColor(int value) {
        semOverlapPoint = value;
    }
}
