// Stand-in for the hover listener the device vendor adds to SeekBar (merged into the real class at build
// time): the seek bar keeps the listener it is given.
package android.widget;

public class SeekBar {
    public interface SemOnSeekBarHoverListener {
        void onHoverChanged(SeekBar seekBar, int hoverLevel, boolean fromUser);

        void onStartTrackingHover(SeekBar seekBar, int hoverLevel);

        void onStopTrackingHover(SeekBar seekBar);
    }

    public interface OnSeekBarHoverListener {
        void onHoverChanged(SeekBar seekBar, int hoverLevel, boolean fromUser);

        void onStartTrackingHover(SeekBar seekBar, int hoverLevel);

        void onStopTrackingHover(SeekBar seekBar);
    }

    public SemOnSeekBarHoverListener semHoverListener;
    public OnSeekBarHoverListener semLegacyHoverListener;

    public void semSetOnSeekBarHoverListener(SemOnSeekBarHoverListener listener) {
        semHoverListener = listener;
    }

    public void setOnSeekBarHoverListener(OnSeekBarHoverListener listener) {
        semLegacyHoverListener = listener;
    }
}
