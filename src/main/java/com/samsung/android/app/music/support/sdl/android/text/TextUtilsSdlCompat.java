/*
 * Passes a paint, a span and a prefix array to the platform TextUtils to compute prefix
 * characters, and returns its result unchanged.
 */
package com.samsung.android.app.music.support.sdl.android.text;

import android.text.TextPaint;
import android.text.TextUtils;

public class TextUtilsSdlCompat {
    public static char[] getPrefixCharForIndian(TextPaint textPaint, CharSequence span, char[] prefix) {
        return TextUtils.getPrefixCharForIndian(textPaint, span, prefix);
    }
}
