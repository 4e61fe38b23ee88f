// Stand-in for the members the device vendor adds to MediaPlayer (merged into the real class at build time):
// the parameters it is given are kept per player; the sound effect calls have no effect here.
package android.media;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public class MediaPlayer {
    public Map<Integer, Integer> semParameters;

    public boolean semSetParameter(int key, int value) {
        if (semParameters == null) {
            semParameters = new HashMap<>();
        }
        semParameters.put(key, value);
        return true;
    }

    public boolean setParameter(int key, int value) {
        return semSetParameter(key, value);
    }

    public int semSetSoundAlive(Parcel request, Parcel reply) {
        return 0;
    }

    public int setSoundAlive(Parcel request, Parcel reply) {
        return 0;
    }
}
