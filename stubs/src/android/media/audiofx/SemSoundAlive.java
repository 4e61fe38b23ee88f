// Stand-in for the device vendor's audio effect SemSoundAlive (not available off the device): keeps the 3D effect setting and the error listener; there is no audio engine behind it, so no error is ever reported.
package android.media.audiofx;

public class SemSoundAlive {
    public interface OnErrorListener {
        void onError();
    }

    private final int mPriority;
    private final int mAudioSession;
    private OnErrorListener mErrorListener;
    private boolean m3dEffectOn;
    private double m3dEffectPosition;
    private boolean mReleased;

    public SemSoundAlive(int priority, int audioSession) {
        mPriority = priority;
        mAudioSession = audioSession;
    }

    public void setErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    public void set3dEffectPosition(boolean on, double position) {
        if (mReleased) {
            throw new IllegalStateException("SemSoundAlive has been released");
        }
        m3dEffectOn = on;
        m3dEffectPosition = position;
    }

    public void release() {
        mReleased = true;
        mErrorListener = null;
    }
}
