// Stand-in for the device vendor's SDK class SlookSmartClipDataElement (not available off the device): collects the meta tags added to it in a plain list.
package com.samsung.android.sdk.look.smartclip;

import java.util.ArrayList;
import java.util.List;

public class SlookSmartClipDataElement {
    public final List<SlookSmartClipMetaTag> tags = new ArrayList<>();

    public SlookSmartClipDataElement() {
    }

    public void addTag(SlookSmartClipMetaTag tag) {
        tags.add(tag);
    }
}
