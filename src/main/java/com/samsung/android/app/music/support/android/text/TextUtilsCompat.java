package com.samsung.android.app.music.support.android.text;

import android.text.TextPaint;
import android.text.TextUtils;

import com.samsung.android.app.music.support.sdl.android.text.TextUtilsSdlCompat;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class TextUtilsCompat {
    /**
     * Get prefix chars for given span for Indian language
     *
     * @param tp         TextPaint
     * @param span       CharSequence of the span
     * @param originChar char[] array include span string
     * @return prefix char[] array for this span
     */
    public static char[] getPrefixCharForIndian(TextPaint tp, CharSequence span, char[] originChar) {
        // Both branches take the same three arguments and return the helper's array unchanged.
        // Callers get exactly what the platform or SDL helper produces.
        if (SUPPORT_SEP) {
            // Samsung
            return TextUtils.semGetPrefixCharForSpan(tp, span, originChar);
        } else {
            return TextUtilsSdlCompat.getPrefixCharForIndian(tp, span, originChar);
        }
    }
}
