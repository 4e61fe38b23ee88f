// Stand-in for the device vendor's framework class SemAudioThumbnail (not available off the device): highlight offsets come from a plain table that a test or the start may fill; no audio is analysed.
package com.samsung.android.media.mir;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SemAudioThumbnail {
    /** File path to highlight offset. A path without an entry gets offset 0, the start of the file. */
    public static final Map<String, Long> HIGHLIGHT_OFFSETS = Collections.synchronizedMap(new HashMap<String, Long>());

    public interface ResultListener {
        void onDone(long offset);

        void onError(int error);
    }

    public SemAudioThumbnail() {
    }

    /** A file can be analysed when it exists and can be read. */
    public boolean checkFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead();
    }

    public void extract(String path, ResultListener listener) {
        Long offset = HIGHLIGHT_OFFSETS.get(path);
        listener.onDone(offset != null ? offset : 0L);
    }
}
