// Stand-in for the device vendor's framework class SemSoundAssistantManager (not available off the device): the multi-sound setting is a plain flag that a test or the start may set.
package com.samsung.android.media;

import android.content.Context;

public class SemSoundAssistantManager {
    public static volatile boolean multiSoundOn;

    public SemSoundAssistantManager(Context context) {
    }

    public boolean isMultiSoundOn() {
        return multiSoundOn;
    }
}
