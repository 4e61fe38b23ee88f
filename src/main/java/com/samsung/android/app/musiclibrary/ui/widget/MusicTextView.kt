/*
 * Text view that fixes its text size at construction and can color a matched part of its text. The
 * constructor reads the textSize of its text appearance, clamps the system font scale between
 * optional min and max font levels, and sets the size. setText finds the highlight
 * case-insensitively and spans it, falling back to plain text.
 */
package com.samsung.android.app.musiclibrary.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.samsung.android.app.music.support.android.text.TextUtilsCompat
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat
import java.util.Locale
import java.util.regex.Pattern

/**
 * This class supports
 *
 * prefix highlighting
 * text size control using [FontLevel]
 *
 */
class MusicTextView : TextView {

    companion object {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val appearance = context.theme.obtainStyledAttributes(attrs, R.styleable.TextAppearance, 0, 0)

        val defaultTextSize: Float? = try {
            appearance.peekValue(R.styleable.TextAppearance_android_textSize)?.let { TypedValue.complexToFloat(it.data) }
        } finally {
            // Recycled before the second attribute set is obtained; the size survives as a plain
            // Float.
            appearance.recycle()
        }

        val customAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.MusicTextView, 0, 0)
        try {
            // Skipped, with an error log, when the appearance has no textSize. A level of -1 marks
            // an absent attribute, which means no bound on that side.
            defaultTextSize?.let { dts ->
                val maxFontScale: Float? = customAttrs.getInteger(R.styleable.MusicTextView_maxFontLevel, -1).let {
                    return@let when (it) {
                        -1 -> null
                        else -> it.fontScaleOf
                    }
                }
                val minFontScale: Float? = customAttrs.getInteger(R.styleable.MusicTextView_minFontLevel, -1).let {
                    return@let when (it) {
                        -1 -> null
                        else -> it.fontScaleOf
                    }
                }
                val systemFontScale = customAttrs.resources.configuration.fontScale
                // The min bound is checked first. Example: a textSize value of 15 with system
                // scale 1.5 and maxFontLevel 5 (1.3) gives 15 × 1.3 = 19.5 dip.
                val fontScale = when {
                    minFontScale != null && systemFontScale < minFontScale -> minFontScale
                    maxFontScale != null && systemFontScale > maxFontScale -> maxFontScale
                    else -> systemFontScale
                }
                // complexToFloat keeps only the number of textSize, not its unit, and the result
                // is applied as dip.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, dts * fontScale)
            } ?: iLog.e("MusicTextView", "$customAttrs defaultTextSize is null")
        } finally {
            customAttrs.recycle()
        }
    }

    private enum class FontLevel(val value: Int, val fontScale: Float) {
        TINY(1, 0.8f),
        EXTRA_SMALL(2, 0.9f),
        SMALL(3, 1.0f),
        MEDIUM(4, 1.1f),
        LARGE(5, 1.3f),
        EXTRA_LARGE(6, 1.5f),
        HUGE(7, 1.7f),
        EXTRA_HUGE(8, 2.0f)
    }

    /**
     * Any level outside 1 to 8 falls back to SMALL's scale of 1.0.
     */
    private val Int.fontScaleOf: Float
        get() = when (this) {
            FontLevel.TINY.value -> FontLevel.TINY.fontScale
            FontLevel.EXTRA_SMALL.value -> FontLevel.EXTRA_SMALL.fontScale
            FontLevel.SMALL.value -> FontLevel.SMALL.fontScale
            FontLevel.MEDIUM.value -> FontLevel.MEDIUM.fontScale
            FontLevel.LARGE.value -> FontLevel.LARGE.fontScale
            FontLevel.EXTRA_LARGE.value -> FontLevel.EXTRA_LARGE.fontScale
            FontLevel.HUGE.value -> FontLevel.HUGE.fontScale
            FontLevel.EXTRA_HUGE.value -> FontLevel.EXTRA_HUGE.fontScale
            else -> FontLevel.SMALL.fontScale
        }

    /**
     * A null paint or text, or a null result from the helper, yields null; otherwise the helper's
     * characters become a String.
     */
    private fun prefixHighlightText(paint: TextPaint?, fullText: CharSequence?, constraint: String): String? {
        return when {
            paint == null || fullText == null -> null
            else -> {
                when (val prefixChars = TextUtilsCompat.getPrefixCharForIndian(paint, fullText, constraint.toCharArray())) {
                    null -> null
                    else -> String(prefixChars)
                }
            }
        }
    }

    fun setText(fullText: CharSequence?, prefixHighlight: CharSequence?) {
        // Uses mu_primary as the highlight color.
        val colorPrimary = ResourcesCompat.getColor(context.resources, R.color.mu_primary, null)
        setText(fullText, prefixHighlight, colorPrimary)
    }

    fun setText(fullText: CharSequence?, prefixHighlight: CharSequence?, color: Int) {
        val highlight = prefixHighlight?.toString()?.let {
            // The helper derives the characters to highlight from the full text and the typed
            // constraint; when it returns null, the constraint itself is used.
            val prefixIndex = prefixHighlightText(paint, (fullText ?: "").toString(), it)
            // collapse runs of spaces into one and drop a leading space
            val newText = Pattern.compile("[\u0020\u3000]+").matcher(prefixIndex ?: it).replaceAll(" ")
            return@let when {
                newText.isNotEmpty() && newText[0] == ' ' -> newText.substring(1)
                else -> newText
            }
        }

        val s: CharSequence = fullText ?: ""
        // Only the first case-insensitive match, compared in the default locale, is colored.
        // Example: "Hello World" with "wor" gives index 6 and a span from 6 to 9.
        highlight?.let { h ->
            val index = s.toString().lowercase(Locale.getDefault()).indexOf(h.lowercase(Locale.getDefault()))
            if (index != -1) {
                // If building the span throws, the error is logged and the plain text below is set
                // instead.
                try {
                    super.setText(SpannableString(fullText).apply {
                        setSpan(ForegroundColorSpan(color), index, index + h.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
                    return
                } catch (e: Exception) {
                    iLog.e("MusicTextView", "error while highlighting matched string. fullText : $s, colorText : $h | $e")
                }
            }
        }

        // Reached when there is no highlight, no match, or the span failed.
        super.setText(s)
    }

}
