/*
 * Builds spoken accessibility strings for buttons, headers, list items, tabs, seek bars, durations
 * and selection state from string resources. It also applies them to views as content descriptions
 * and, when the hover UI is on, as hover popup text. Three static caches avoid repeated
 * formatting: a lazily loaded now-playing label, a 256-entry LRU map of playing-item descriptions
 * keyed by title and artist, and a cache of duration texts. All three hold text in the current
 * language, so onLocaleChanged must run when the locale changes. isTalkBackEnabled reads the
 * system accessibility setting so callers can tell whether screen-reader text is needed.
 */
package com.samsung.android.app.musiclibrary.ui.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.LruCache;
import android.view.View;

import com.samsung.android.app.music.support.samsung.widget.HoverPopupWindowCompat;
import com.samsung.android.app.musiclibrary.R;

public final class TalkBackUtils {
    public static final String COMMA = ", ";
    /**
     * A single mutable probe key is reused for every cache lookup, so a lookup allocates nothing.
     * Entries are stored under a fresh key instead, because reassigning this probe later would
     * change a key already inside the map and make its entry unreachable.
     */
    private static PlayingItemDescriptionCacheKey playingItemCacheKey = new PlayingItemDescriptionCacheKey(null, null);
    /**
     * Holds up to 256 descriptions; LruCache counts each entry as one by default and drops the
     * least recently used when full.
     */
    private static LruCache<PlayingItemDescriptionCacheKey, String> playingItemDescriptionCache = new LruCache(256);
    /**
     * Caches duration texts for 0 to 600 seconds; TimeStringCache.getValue formats larger values
     * on every call without storing them.
     */
    private static TimeStringCache durationDescriptionCache = new TimeStringCache(600, "DurationDescriptions") {
        // Reused across calls and emptied at the start of each format.
        private final StringBuilder builder = new StringBuilder();

        @Override
        protected String formatValue(Context context, int value) {
            this.builder.setLength(0);
            // Splits seconds into parts; for 3725 this gives hours 1, minutes (3725 - 3600) / 60 =
            // 2 and seconds 3725 % 60 = 5.
            int hours = value / 3600;
            int minutes = (value - (hours * 3600)) / 60;
            int seconds = value % 60;
            // The hour part is spoken only when nonzero, so 65 reads as the minute text for 1 then
            // the second text for 5, while a zero minute is still spoken, as for 3605 or 30.
            if (hours > 0) {
                this.builder.append(TalkBackUtils.getTimeUnitText(context, hours, 2));
                this.builder.append(' ');
                this.builder.append(TalkBackUtils.getTimeUnitText(context, minutes, 1));
                this.builder.append(' ');
                this.builder.append(TalkBackUtils.getTimeUnitText(context, seconds, 0));
            } else {
                this.builder.append(TalkBackUtils.getTimeUnitText(context, minutes, 1));
                this.builder.append(' ');
                this.builder.append(TalkBackUtils.getTimeUnitText(context, seconds, 0));
            }
            return this.builder.toString();
        }
    };
    /**
     * Lazily loaded now-playing label shared by the list and playing-item descriptions; null means
     * not yet loaded or cleared by onLocaleChanged.
     */
    private static String mNowPlayingText = null;

    /**
     * Lookup key for the playing-item cache; null parts are stored as empty strings, so equals and
     * hashCode never meet null.
     */
    private static class PlayingItemDescriptionCacheKey {
        /**
         * -1 means the hash must be recomputed; a real hash equal to -1 is simply recomputed on
         * each call.
         */
        private int cachedHash = -1;
        public String artist;
        public String title;

        public PlayingItemDescriptionCacheKey(String title, String artist) {
            assign(title, artist);
        }

        public void assign(String title, String artist) {
            if (title == null) {
                this.title = "";
            } else {
                this.title = title;
            }
            if (artist == null) {
                this.artist = "";
            } else {
                this.artist = artist;
            }
            // Reset because the fields changed, so the next hashCode uses the new title and
            // artist.
            this.cachedHash = -1;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                PlayingItemDescriptionCacheKey that = (PlayingItemDescriptionCacheKey) obj;
                if (!this.title.equals(that.title)) {
                    return false;
                }
                return this.artist.equals(that.artist);
            }
            return false;
        }

        public int hashCode() {
            if (this.cachedHash == -1) {
                // Combines both parts as title.hashCode() * 31 + artist.hashCode(), matching
                // equals, which compares both.
                this.cachedHash = this.title.hashCode();
                this.cachedHash = (this.cachedHash * 31) + this.artist.hashCode();
            }
            return this.cachedHash;
        }
    }

    /**
     * Fills the n-of-n resource pattern with the current position and then the total.
     */
    private static String formatNOfN(Context context, int current, int total) {
        return String.format(context.getString(R.string.tts_tab_n_of_n), Integer.valueOf(current), Integer.valueOf(total));
    }

    /**
     * unitType 0 picks the seconds strings, 1 the minutes strings and 2 the hours strings. A count
     * of exactly 1 uses the singular resource and other counts the formatted plural; any other
     * unitType returns null.
     */
    private static String getTimeUnitText(Context context, int times, int unitType) {
        if (unitType != 0) {
            if (unitType != 1) {
                if (unitType != 2) {
                    return null;
                }
                return times == 1 ? context.getString(R.string.tts_1_hour) : String.format(context.getString(R.string.tts_hours), Integer.valueOf(times));
            } else if (times != 1) {
                return String.format(context.getString(R.string.tts_minutes), Integer.valueOf(times));
            } else {
                return context.getString(R.string.tts_1_minute);
            }
        } else if (times != 1) {
            return String.format(context.getString(R.string.tts_seconds), Integer.valueOf(times));
        } else {
            return context.getString(R.string.tts_1_second);
        }
    }

    /**
     * Wraps an already resolved title in the named-button pattern.
     */
    public static String getButtonDescription(Context context, String buttontitle) {
        return context.getString(R.string.tts_named_button, buttontitle);
    }

    /**
     * Resolves the title resource first, then wraps it as the String overload does.
     */
    public static String getButtonDescription(Context context, int buttontitle) {
        return context.getString(R.string.tts_named_button, context.getString(buttontitle));
    }

    /**
     * Appends a space, the number and a percent sign, so 40 gives the button text followed by "
     * 40%".
     */
    public static String getButtonPercentDescription(Context context, int buttontitle, int percent) {
        return getButtonDescription(context, buttontitle) + " " + percent + "%";
    }

    public static String getDescription(Context context, int textResId) {
        return context.getString(textResId);
    }

    public static String getDurationDescription(Context context, int sec) {
        return durationDescriptionCache.getValue(context, sec);
    }

    public static String getHeaderDescription(Context context, String headerTitle) {
        return context.getString(R.string.tts_named_header, headerTitle);
    }

    /**
     * Joins title and argument with a comma and space; when isPlaying, it adds another comma and
     * the cached now-playing label.
     */
    public static String getListItemDescription(Context context, String title, String argument, boolean isPlaying) {
        StringBuilder buf = new StringBuilder();
        buf.append(title);
        buf.append(COMMA);
        buf.append(argument);
        if (isPlaying) {
            buf.append(COMMA);
            if (mNowPlayingText == null) {
                mNowPlayingText = context.getString(R.string.tts_title_nowplaying);
            }
            buf.append(mNowPlayingText);
        }
        return buf.toString();
    }

    public static String getListItemDescription(Context context, String title, boolean isPlaying) {
        StringBuilder buf = new StringBuilder();
        buf.append(title);
        if (isPlaying) {
            buf.append(COMMA);
            if (mNowPlayingText == null) {
                mNowPlayingText = context.getString(R.string.tts_title_nowplaying);
            }
            buf.append(mNowPlayingText);
        }
        return buf.toString();
    }

    /**
     * Looks up the cache with the shared probe key. On a miss it builds title, space, argument,
     * space and the now-playing label, then stores that under a new key so the next call with the
     * same pair returns the stored text.
     */
    public static String getPlayingItemDescription(Context context, String title, String argument) {
        String description;
        playingItemCacheKey.assign(title, argument);
        String cachedDescription = playingItemDescriptionCache.get(playingItemCacheKey);
        if (cachedDescription == null) {
            StringBuilder buf = new StringBuilder();
            buf.append(title);
            buf.append(' ');
            buf.append(argument);
            buf.append(' ');
            if (mNowPlayingText == null) {
                mNowPlayingText = context.getString(R.string.tts_title_nowplaying);
            }
            buf.append(mNowPlayingText);
            description = buf.toString();
            playingItemDescriptionCache.put(new PlayingItemDescriptionCacheKey(title, argument), description);
        } else {
            description = cachedDescription;
        }
        return description;
    }

    public static String getSeekBarDescription(Context context, String seekbarValue) {
        // Android N and later use the slider word and older versions the seek bar word, each
        // followed by a space and the value.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? context.getString(R.string.tts_slider) : context.getString(R.string.tts_seekbar)) + " " + seekbarValue;
    }

    public static String getSeekBarDescription(Context context, int current, int total) {
        // Both positions are seconds turned into spoken durations, e.g. 65 and 3725 become the
        // minute-second and hour-minute-second texts before filling the n-of-n pattern.
        return getSeekBarDescription(context, String.format(context.getString(R.string.tts_seekbar_n_of_n), getDurationDescription(context, current), getDurationDescription(context, total)));
    }

    /**
     * When checked, the result is the selected count plus the deselect-all hint. When unchecked, a
     * count of 0 swaps in the nothing-selected text and any other count stays, followed by the
     * select-all hint.
     */
    public static String getSelectAllDescription(Context context, boolean checked, int selectedItemCount) {
        String selected = context.getString(R.string.tts_n_selected, Integer.valueOf(selectedItemCount));
        String action;
        if (checked) {
            action = context.getString(R.string.tts_double_tap_to_deselect_all);
        } else {
            if (selectedItemCount == 0) {
                selected = context.getString(R.string.tts_nothing_selected);
            }
            action = context.getString(R.string.tts_double_tap_to_select_all);
        }
        return selected + " " + action;
    }

    public static String getStateButtonDescription(Context context, int buttonTitleResId, int stateDescription) {
        return getButtonDescription(context, buttonTitleResId) + COMMA + context.getString(stateDescription);
    }

    /**
     * Tab title, comma and space, then the n-of-n text for its position.
     */
    public static String getTabDescription(Context context, String tabTitle, int current, int totalCount) {
        return tabTitle + COMMA + formatNOfN(context, current, totalCount);
    }

    public static boolean isTalkBackEnabled(Context appContext) {
        // The setting holds the enabled accessibility services; a null value returns false.
        String service = Settings.Secure.getString(appContext.getContentResolver(), "enabled_accessibility_services");
        if (service == null) {
            return false;
        }
        // matches needs the whole string to match, hence the leading and trailing .*; (?i) makes
        // the service name check case-insensitive.
        return service.matches("(?i).*TalkBackService.*");
    }

    /**
     * Drops every cached text so the next calls load strings in the new language; otherwise
     * old-language text would keep being served.
     */
    public static void onLocaleChanged() {
        mNowPlayingText = null;
        playingItemDescriptionCache.evictAll();
        durationDescriptionCache.clear();
    }

    /**
     * The spoken description wraps the title as a button, but the hover popup shows only the plain
     * title.
     */
    public static void setButtonContentDescriptionAll(Context context, View button, int buttonTitle) {
        button.setContentDescription(getButtonDescription(context, buttonTitle));
        if (DefaultUiUtils.isHoverUiEnabled(context)) {
            HoverPopupWindowCompat.setContent(button, context.getString(buttonTitle));
        }
    }

    public static void setButtonContentDescriptionAll(Context context, View button, int buttonTitle, boolean enabled) {
        StringBuilder buf = new StringBuilder();
        buf.append(getButtonDescription(context, buttonTitle));
        // A disabled button gets a comma and the dimmed text in the spoken description only; the
        // hover popup keeps the plain title.
        if (!enabled) {
            buf.append(COMMA);
            buf.append(context.getString(R.string.tts_dimmed));
        }
        button.setContentDescription(buf.toString());
        if (DefaultUiUtils.isHoverUiEnabled(context)) {
            HoverPopupWindowCompat.setContent(button, context.getString(buttonTitle));
        }
    }

    public static void setContentDescriptionAll(Context context, View view, int resId) {
        view.setContentDescription(getDescription(context, resId));
        if (DefaultUiUtils.isHoverUiEnabled(context)) {
            HoverPopupWindowCompat.setContent(view, context.getString(resId));
        }
    }

    public static void setStateButtonContentDescriptionAll(Context context, View button, int buttonTitleId, int stateDescriptionId) {
        // Unlike the other button setters, the hover popup here also carries the state: plain
        // title, comma, state text.
        button.setContentDescription(getButtonDescription(context, buttonTitleId) + COMMA + context.getString(stateDescriptionId));
        if (DefaultUiUtils.isHoverUiEnabled(context)) {
            HoverPopupWindowCompat.setContent(button, context.getString(buttonTitleId) + COMMA + context.getString(stateDescriptionId));
        }
    }
}
