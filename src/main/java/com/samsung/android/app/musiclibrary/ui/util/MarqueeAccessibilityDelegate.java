package com.samsung.android.app.musiclibrary.ui.util;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Provide an accessibility information of marquee view for a talkback support
 */
public class MarqueeAccessibilityDelegate extends View.AccessibilityDelegate {

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Reported as not selected, even though selection is what makes marquee scroll, so
        // TalkBack does not announce it as selected.
        info.setSelected(false);
    }
}
