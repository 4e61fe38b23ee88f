// Stand-in for the device vendor's audio effect SoundAlive (not available off the device): band and preset tables are plain static fields that a test or the start may fill; settings are kept per instance; there is no audio engine behind it, so no error is ever reported.
package android.media.audiofx;

import java.util.HashMap;
import java.util.Map;

public class SoundAlive {
    public interface OnErrorListener {
        void onError();
    }

    /** Number of equalizer bands the effect offers; bands are 0 .. NUMBER_OF_BANDS - 1. */
    public static volatile int numberOfBands;
    /** Lowest and highest band level, as getBandLevelRange answers it. */
    public static volatile short[] bandLevelRange = new short[] {0, 0};
    /** Preset names by preset number; the preset count is the table's length. */
    public static volatile String[] presetNames = new String[0];

    private final int mPriority;
    private final int mAudioSession;
    private final Map<Short, Short> mBandLevels = new HashMap<>();
    private final Map<Short, Short> mStrengths = new HashMap<>();
    private OnErrorListener mErrorListener;
    private boolean mEnabled;
    private short mPreset;
    private int mSquareRow;
    private int mSquareColumn;
    private boolean m3DEffectOn;
    private double m3DEffectPosition;
    private boolean mReleased;

    public SoundAlive(int priority, int audioSession) {
        mPriority = priority;
        mAudioSession = audioSession;
    }

    public void setErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void release() {
        mReleased = true;
        mErrorListener = null;
    }

    public short[] getBandLevelRange() {
        checkNotReleased();
        return bandLevelRange.clone();
    }

    public short getNumberOfBands() {
        checkNotReleased();
        return (short) numberOfBands;
    }

    public short getNumberOfPresets() {
        checkNotReleased();
        return (short) presetNames.length;
    }

    public String getPresetName(short preset) {
        checkNotReleased();
        String[] names = presetNames;
        if (preset < 0 || preset >= names.length) {
            throw new IllegalArgumentException("no preset " + preset);
        }
        return names[preset];
    }

    public short getRoundedStrength(short type) {
        checkNotReleased();
        Short strength = mStrengths.get(type);
        return strength != null ? strength : 0;
    }

    public void setStrength(short type, short strength) {
        checkNotReleased();
        mStrengths.put(type, strength);
    }

    public void setBandLevel(short band, short level) {
        checkNotReleased();
        if (band < 0 || band >= numberOfBands) {
            throw new IllegalArgumentException("no band " + band);
        }
        mBandLevels.put(band, level);
    }

    public int setEnabled(boolean enabled) {
        checkNotReleased();
        mEnabled = enabled;
        return AudioEffect.SUCCESS;
    }

    public void usePreset(short preset) {
        checkNotReleased();
        if (preset < 0) {
            throw new IllegalArgumentException("no preset " + preset);
        }
        mPreset = preset;
    }

    public void setSquarePostion(int row, int column) {
        checkNotReleased();
        mSquareRow = row;
        mSquareColumn = column;
    }

    public void set3DEffectPosition(boolean on, double position) {
        checkNotReleased();
        m3DEffectOn = on;
        m3DEffectPosition = position;
    }

    private void checkNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("SoundAlive has been released");
        }
    }
}
