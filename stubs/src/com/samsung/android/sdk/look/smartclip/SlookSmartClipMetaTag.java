// Stand-in for the device vendor's SDK class SlookSmartClipMetaTag (not available off the device): a plain type/value pair.
package com.samsung.android.sdk.look.smartclip;

public class SlookSmartClipMetaTag {
    public final String type;
    public final String value;

    public SlookSmartClipMetaTag(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
