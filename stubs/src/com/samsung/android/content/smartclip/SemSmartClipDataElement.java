// Stand-in for the device vendor's framework class SemSmartClipDataElement (not available off the device): collects the meta tags added to it in a plain list.
package com.samsung.android.content.smartclip;

import java.util.ArrayList;
import java.util.List;

public class SemSmartClipDataElement {
    public final List<SemSmartClipMetaTag> tags = new ArrayList<>();

    public SemSmartClipDataElement() {
    }

    public void addTag(SemSmartClipMetaTag tag) {
        tags.add(tag);
    }
}
