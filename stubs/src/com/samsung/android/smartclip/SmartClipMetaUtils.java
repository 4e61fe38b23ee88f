// Stand-in for the device vendor's framework class SmartClipMetaUtils (not available off the device): keeps each view's extraction listener in a plain table that a test may read to run an extraction.
package com.samsung.android.smartclip;

import android.view.View;

import com.samsung.android.sdk.look.smartclip.SlookSmartClipCroppedArea;
import com.samsung.android.sdk.look.smartclip.SlookSmartClipDataElement;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class SmartClipMetaUtils {
    public static final Map<View, SmartClipDataExtractionListener> LISTENERS =
            Collections.synchronizedMap(new WeakHashMap<View, SmartClipDataExtractionListener>());

    public static void setDataExtractionListener(View view, SmartClipDataExtractionListener listener) {
        if (listener == null) {
            LISTENERS.remove(view);
        } else {
            LISTENERS.put(view, listener);
        }
    }

    /** No default data is collected off the device, so the element is left as it is. */
    public static void extractDefaultSmartClipData(View view, SlookSmartClipDataElement resultElement,
            SlookSmartClipCroppedArea croppedArea) {
    }
}
