// Stand-in for the device vendor's framework class SemSmartClipViewHelper (not available off the device): keeps each view's extraction listener in a plain table that a test may read to run an extraction.
package com.samsung.android.content.smartclip;

import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class SemSmartClipViewHelper {
    public static final Map<View, SemSmartClipDataExtractionListener> LISTENERS =
            Collections.synchronizedMap(new WeakHashMap<View, SemSmartClipDataExtractionListener>());

    public static void setDataExtractionListener(View view, SemSmartClipDataExtractionListener listener) {
        if (listener == null) {
            LISTENERS.remove(view);
        } else {
            LISTENERS.put(view, listener);
        }
    }

    /** No default data is collected off the device, so the element is left as it is. */
    public static void extractDefaultSmartClipData(View view, SemSmartClipCroppedArea croppedArea,
            SemSmartClipDataElement resultElement) {
    }
}
