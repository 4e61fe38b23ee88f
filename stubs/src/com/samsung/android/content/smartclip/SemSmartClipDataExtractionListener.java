// Stand-in for the device vendor's framework interface SemSmartClipDataExtractionListener (not available off the device): the callback a view registers to add its own smart clip data.
package com.samsung.android.content.smartclip;

import android.view.View;

public interface SemSmartClipDataExtractionListener {
    int onExtractSmartClipData(View view, SemSmartClipCroppedArea croppedArea, SemSmartClipDataElement resultElement);
}
