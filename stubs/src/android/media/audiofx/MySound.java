// Stand-in for the device vendor's audio effect MySound (not available off the device): keeps the enabled flag and the gains it is given; there is no audio engine behind it.
package android.media.audiofx;

public class MySound {
    private final int mPriority;
    private final int mAudioSession;
    private int[] mGainFirst = new int[0];
    private int[] mGainSecond = new int[0];
    private boolean mEnabled;
    private boolean mReleased;

    public MySound(int priority, int audioSession) {
        mPriority = priority;
        mAudioSession = audioSession;
    }

    public void release() {
        mReleased = true;
    }

    public int setEnabled(boolean enabled) {
        checkNotReleased();
        mEnabled = enabled;
        return AudioEffect.SUCCESS;
    }

    // Kept as given: the callers name the two arrays in opposite orders (band/level vs gain/band).
    public void setGain(int[] first, int[] second) {
        checkNotReleased();
        mGainFirst = first.clone();
        mGainSecond = second.clone();
    }

    private void checkNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("MySound has been released");
        }
    }
}
