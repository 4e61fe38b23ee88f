/*
 * Text view that colors the first case-insensitive occurrence of a search string in its text.
 * setText(text, match) may first replace the match with a prefix from a text helper, then tidies
 * spaces in the match and applies a foreground color span. When there is no match or no
 * occurrence, the plain text is set.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.samsung.android.app.music.support.android.text.TextUtilsCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat;

import java.util.regex.Pattern;

public class MatchedTextView extends TextView {
    /**
     * Color used for the span; setMatchedTextColor affects only later setText calls.
     */
    private int matchedTextColor = ResourcesCompat.getColor(getResources(), R.color.list_item_matched_text_winset, null);

    /**
     * Returns null when any argument is null or the helper finds no prefix, which leaves the
     * caller's match unchanged.
     */
    private static String getMatchedPrefix(TextPaint paint, String sourceText, String matchText) {
        char[] prefixChars;
        if (paint == null || matchText == null || sourceText == null || (prefixChars = TextUtilsCompat.getPrefixCharForIndian(paint, sourceText, matchText.toCharArray())) == null) {
            return null;
        }
        return new String(prefixChars);
    }

    public MatchedTextView(Context context) {
        super(context);
    }

    public MatchedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMatchedTextColor(int color) {
        this.matchedTextColor = color;
    }

    public void setText(CharSequence text, String match) {
        SpannableString spannableText;
        String newMatch;
        if (text == null) {
            text = "";
        }
        String matchedPrefix = getMatchedPrefix(getPaint(), text.toString(), match);
        if (matchedPrefix != null) {
            match = matchedPrefix;
        }
        if (match != null) {
            // Runs of the bracketed space characters become one space, then a single leading space
            // is removed, so two spaces followed by ab become ab.
            String collapsedMatch = Pattern.compile("[  ]+").matcher(match).replaceAll(" ");
            if (collapsedMatch.length() <= 0 || collapsedMatch.charAt(0) != ' ') {
                newMatch = collapsedMatch;
            } else {
                newMatch = collapsedMatch.substring(1);
            }
            // An empty match is found at index 0 and gives an empty span.
            int highlightStart = text.toString().toLowerCase().indexOf(newMatch.toLowerCase());
            if (highlightStart != -1) {
                spannableText = new SpannableString(text);
                // The span covers the match length from its start and is exclusive at both ends,
                // so text inserted at its edges is not colored.
                spannableText.setSpan(new ForegroundColorSpan(this.matchedTextColor), highlightStart, newMatch.length() + highlightStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                super.setText(spannableText);
                return;
            }
        }
        super.setText(text);
    }
}
