/*
 * Attaches a smart clip extraction listener to a view. When a cropped area overlaps the view, the
 * listener adds a title tag and an audio file path tag to the default extracted data.
 */
package com.samsung.android.app.music.support.sdl.samsung.content;

import android.view.View;

import com.samsung.android.app.music.support.sdl.Sdl;
import com.samsung.android.sdk.look.smartclip.SlookSmartClipCroppedArea;
import com.samsung.android.sdk.look.smartclip.SlookSmartClipDataElement;
import com.samsung.android.sdk.look.smartclip.SlookSmartClipMetaTag;
import com.samsung.android.smartclip.SmartClipDataExtractionListener;
import com.samsung.android.smartclip.SmartClipMetaUtils;

public class SmartClipSldCompat {
    public static void setDataExtractionListener(final View view, final String title, final String filePath) {
        // Below Sdl.VERSION 1901 the method returns without touching the view.
        if (Sdl.VERSION < 1901) return;
        SmartClipMetaUtils.setDataExtractionListener(view, new SmartClipDataExtractionListener() {
            @Override
            public int onExtractSmartClipData(View view, SlookSmartClipDataElement data, SlookSmartClipCroppedArea area) {
                // Only an area that overlaps the view gets data. Any other area gets the cancel
                // code and no tags.
                if (area.intersects(view)){
                    SmartClipMetaUtils.extractDefaultSmartClipData(view, data, area);
                    // Tags are added after the default extraction, so they are appended to the
                    // default data. The title and path are the values passed in when the listener
                    // was set.
                    data.addTag(new SlookSmartClipMetaTag("title", title));
                    data.addTag(new SlookSmartClipMetaTag("file_path_audio", filePath));
                    // extraction completed
                    return 1;
                } else {
                    // extraction canceled
                    return 256;
                }
            }
        });
    }
}
