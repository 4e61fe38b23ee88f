// Stand-in for the device vendor's framework class SemSmartClipMetaTag (not available off the device): a plain type/value pair.
package com.samsung.android.content.smartclip;

public class SemSmartClipMetaTag {
    public final String type;
    public final String value;

    public SemSmartClipMetaTag(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
