/*
 * Detects path-rendered drawables (SemPathRenderingDrawable) and extracts their bitmap.
 */
package com.samsung.android.app.music.support.samsung.graphics.spr;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.graphics.spr.SemPathRenderingDrawable;

public class SprCompat {
    /**
     * Casts without checking, so any drawable for which isSpr returns false throws
     * ClassCastException here; call isSpr first.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        return ((SemPathRenderingDrawable) drawable).getBitmap();
    }

    /**
     * On non-SEP builds this always returns false, whatever the drawable.
     */
    public static boolean isSpr(Drawable drawable) {
        if (SamsungSdk.SUPPORT_SEP) {
            return drawable instanceof SemPathRenderingDrawable;
        }
        return false;
    }
}
