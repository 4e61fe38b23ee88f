// Stand-in for the cursor indexer of the device vendor's AndroidX fork (the fork can't be had): maps the
// index letters to the first cursor row whose sorted column starts at or after each letter.
package androidx.indexscroll.widget;

import android.database.Cursor;

public class SeslCursorIndexer {
    private final Cursor cursor;
    private final int columnIndex;
    private final String[] sections;

    /** sections: index strings, one letter a section (each string's letters are sections in order). */
    public SeslCursorIndexer(Cursor cursor, int sortedColumnIndex, String[] sections, int collator) {
        this.cursor = cursor;
        this.columnIndex = sortedColumnIndex;
        StringBuilder letters = new StringBuilder();
        for (String s : sections) letters.append(s);
        this.sections = new String[letters.length()];
        for (int i = 0; i < letters.length(); i++) this.sections[i] = String.valueOf(letters.charAt(i));
    }

    public String[] getSections() {
        return sections;
    }

    /** The first row whose value sorts at or after the section's letter (ignoring case); the row count if none. */
    public int getPositionForSection(int section) {
        if (cursor == null || cursor.isClosed() || columnIndex < 0) return 0;
        String letter = sections[Math.max(0, Math.min(section, sections.length - 1))];
        int saved = cursor.getPosition();
        try {
            for (int row = 0; cursor.moveToPosition(row); row++) {
                String value = cursor.getString(columnIndex);
                if (value != null && value.compareToIgnoreCase(letter) >= 0) return row;
            }
            return cursor.getCount();
        } finally {
            cursor.moveToPosition(saved);
        }
    }

    /** The last section whose first row is at or before the position. */
    public int getSectionForPosition(int position) {
        int result = 0;
        for (int s = 0; s < sections.length; s++) {
            if (getPositionForSection(s) <= position) result = s;
        }
        return result;
    }
}
