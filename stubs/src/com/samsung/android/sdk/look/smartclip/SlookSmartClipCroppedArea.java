// Stand-in for the device vendor's SDK class SlookSmartClipCroppedArea (not available off the device): a screen rectangle that tells whether a view's on-screen bounds meet it.
package com.samsung.android.sdk.look.smartclip;

import android.graphics.Rect;
import android.view.View;

public class SlookSmartClipCroppedArea {
    private final Rect mRect;

    public SlookSmartClipCroppedArea(Rect screenRect) {
        mRect = new Rect(screenRect);
    }

    public boolean intersects(View view) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return Rect.intersects(mRect, new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight()));
    }
}
