// Stand-in for the device vendor's framework class SamsungAudioManager (not available off the device): the audio state it answers from is kept in plain static tables that a test or the start may set.
package android.media;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SamsungAudioManager {
    /** Output device per stream type, as getDeviceOut answers it; absent means 0. */
    public static final Map<Integer, Integer> DEVICE_OUT = new ConcurrentHashMap<>();
    /** Fine volume per stream type, as setFineVolume stores it; absent means 0. */
    public static final Map<Integer, Integer> FINE_VOLUME = new ConcurrentHashMap<>();
    public static volatile int fineMediaVolume;
    public static volatile boolean safeMediaVolumeDeviceOn;
    public static volatile boolean splitSoundOn;

    private final Context mContext;

    public SamsungAudioManager(Context context) {
        mContext = context;
    }

    public static int getDeviceOut(int stream) {
        Integer device = DEVICE_OUT.get(stream);
        return device != null ? device : 0;
    }

    public int getFineVolume(int stream) {
        Integer volume = FINE_VOLUME.get(stream);
        return volume != null ? volume : 0;
    }

    public void setFineVolume(int stream, int volume, int flags) {
        FINE_VOLUME.put(stream, volume);
    }

    public int getFineMediaVolume() {
        return fineMediaVolume;
    }

    public void setFineMediaVolume(int volume) {
        fineMediaVolume = volume;
    }

    public boolean isSafeMediaVolumeDeviceOn() {
        return safeMediaVolumeDeviceOn;
    }

    public boolean isSplitSoundOn() {
        return splitSoundOn;
    }
}
