package com.samsung.android.app.music.support.samsung.content;

import android.view.View;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.content.SmartClipSldCompat;
import com.samsung.android.content.smartclip.SemSmartClipCroppedArea;
import com.samsung.android.content.smartclip.SemSmartClipDataElement;
import com.samsung.android.content.smartclip.SemSmartClipDataExtractionListener;
import com.samsung.android.content.smartclip.SemSmartClipMetaTag;
import com.samsung.android.content.smartclip.SemSmartClipViewHelper;

/**
 * Provides SmartClip APIs.
 */
public class SmartClipCompat {
    /**
     * Sets a SmartClip data extraction listener.
     * <br>Metatag include the "track title" and the "file path" at extracting Smart Clip.
     *
     * @param view The view to set listener.
     * @param title The track title for setting a listener.
     * @param filePath The file path for setting a listener.
     */
    public static void setDataExtractionListener(View view, final String title,
            final String filePath) {
        // SEP devices use the Sem smart clip API. Other devices go through the SLD variant with
        // the same title and path.
        if (SamsungSdk.SUPPORT_SEP) {
            SemSmartClipViewHelper.setDataExtractionListener(view,
                    new SemSmartClipDataExtractionListener() {
                        @Override
                        public int onExtractSmartClipData(View v, SemSmartClipCroppedArea area,
                                SemSmartClipDataElement result) {
                            // Only a view that intersects the cropped area adds data. It adds the
                            // default data first, then the two meta tags, and returns 1. Otherwise
                            // it returns 256.
                            if (area.intersects(v)) {
                                SemSmartClipViewHelper.extractDefaultSmartClipData(v, area, result);
                                result.addTag(new SemSmartClipMetaTag("title", title));
                                result.addTag(new SemSmartClipMetaTag("file_path_audio", filePath));
                                return 1;
                            }
                            return 256;
                        }
                    });
        } else {
            SmartClipSldCompat.setDataExtractionListener(view, title, filePath);
        }
    }
}
