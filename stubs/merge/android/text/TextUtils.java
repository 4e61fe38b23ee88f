// Stand-in for the members the device vendor adds to TextUtils (merged into the real class at build time):
// finds the typed characters in the text, ignoring case, and returns that part of the text with the combining
// marks that close it, or null when the text does not hold them.
package android.text;

public class TextUtils {
    public static char[] semGetPrefixCharForSpan(TextPaint paint, CharSequence text, char[] prefix) {
        String source = text.toString();
        for (int start = 0; start + prefix.length <= source.length(); start++) {
            if (source.regionMatches(true, start, new String(prefix), 0, prefix.length)) {
                int end = start + prefix.length;
                while (end < source.length() && semIsMark(source.charAt(end))) {
                    end++;
                }
                return source.substring(start, end).toCharArray();
            }
        }
        return null;
    }

    public static char[] getPrefixCharForIndian(TextPaint paint, CharSequence text, char[] prefix) {
        return semGetPrefixCharForSpan(paint, text, prefix);
    }

    private static boolean semIsMark(char c) {
        int type = Character.getType(c);
        return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
                || type == Character.ENCLOSING_MARK;
    }
}
