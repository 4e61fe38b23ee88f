// Stand-in for the members the device vendor adds to AudioManager (merged into the real class at build time).
// Device facts come from plain static fields that a test or the start may set; the fine volume (ten steps per
// volume step) is kept on top of the real stream volume.
package android.media;

import java.util.HashMap;
import java.util.Map;

public class AudioManager {
    public static boolean semFineVolumeSupported;
    public static boolean semUhqSupported;
    public static int semEarProtectLimit;
    public static int semDeviceOut;
    public static boolean semSafeMediaVolumeDeviceOn;
    public static boolean semSplitSoundOn;
    public static boolean semSmartVolumeEnabled;
    public static boolean semFmActive;
    public static boolean semHdmiConnected;
    public static boolean semRecordActive;
    private static final Map<Integer, Integer> semFineSteps = new HashMap<>();

    public native int getStreamVolume(int streamType);

    public native void setStreamVolume(int streamType, int index, int flags);

    public static int semGetDeviceOut(int streamType) {
        return semDeviceOut;
    }

    public static int semGetEarProtectLimit() {
        return semEarProtectLimit;
    }

    public static int getEarProtectLimitIndex() {
        return semEarProtectLimit;
    }

    public static boolean semIsFineVolumeSupported() {
        return semFineVolumeSupported;
    }

    public static boolean semIsUhqSupported() {
        return semUhqSupported;
    }

    public static void setSmartVoumeEnable(boolean enable) {
        semSmartVolumeEnabled = enable;
    }

    public int semGetFineVolume(int streamType) {
        Integer fine = semFineSteps.get(streamType);
        return getStreamVolume(streamType) * 10 + (fine == null ? 0 : fine);
    }

    public void semSetFineVolume(int streamType, int index, int flags) {
        setStreamVolume(streamType, index / 10, flags);
        semFineSteps.put(streamType, index % 10);
    }

    public boolean semIsSafeMediaVolumeDeviceOn() {
        return semSafeMediaVolumeDeviceOn;
    }

    public boolean semIsSplitSoundOn() {
        return semSplitSoundOn;
    }

    public boolean isFMActive() {
        return semFmActive;
    }

    public boolean isHdmiConnected() {
        return semHdmiConnected;
    }

    public boolean isRecordActive() {
        return semRecordActive;
    }
}
