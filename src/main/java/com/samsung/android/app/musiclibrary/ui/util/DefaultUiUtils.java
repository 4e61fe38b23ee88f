package com.samsung.android.app.musiclibrary.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.app.music.support.android.os.UserHandleCompat;
import com.samsung.android.app.music.support.android.os.storage.StorageManagerCompat;
import com.samsung.android.app.music.support.android.os.storage.StorageVolumeCompat;
import com.samsung.android.app.music.support.samsung.widget.HoverPopupWindowCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.feature.FloatingFeatures;
import com.samsung.android.app.musiclibrary.ui.framework.hardware.AirView;
import com.samsung.android.app.musiclibrary.ui.support.app.ActivityManagerCompat;
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat;

import java.io.File;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for UI
 */
public class DefaultUiUtils {
    /**
     * User dependent directory
     */
    public static final File EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory();
    /**
     * User dependent directory
     */
    public static final String EXTERNAL_STORAGE_DIRECTORY_ABSOLUTE_PATH = EXTERNAL_STORAGE_DIRECTORY
            .getAbsolutePath();
    /**
     * User dependent directory
     */
    public static final String EXTERNAL_STORAGE_DIRECTORY_PATH = EXTERNAL_STORAGE_DIRECTORY.getPath();
    /**
     * Upper bound on the system font scale used by the getLimited* font helpers; scales above it
     * are clamped.
     */
    public static final float LARGE_FONT_LIMIT_SCALE = 1.3f;

    /**
     * Shared by the time cache and makeAlbumsSongsLabel; every use resets its length first, and it
     * is not thread safe, so callers must stay on one thread.
     */
    protected static final StringBuilder formatBuilder = new StringBuilder();
    protected static final Formatter formatter = new Formatter(formatBuilder);
    /**
     * Caches up to 600 formatted durations keyed by whole seconds, so repeated list binding does
     * not reformat.
     */
    private static final TimeStringCache timeStringCache = new TimeStringCache(600, "TimeStrings") {
        @Override
        protected String formatValue(Context context, int key) {
            final String durationFormatStr;
            // Durations under one hour use the short format; from 3600 seconds on the long format
            // adds hours.
            if (key < 3600) {
                // Format strings are loaded lazily and kept until the cache is cleared on a locale
                // change; they are not reset here.
                if (shortDurationFormat == null) {
                    shortDurationFormat = context.getString(R.string.duration_format_short);
                }
                durationFormatStr = shortDurationFormat;
            } else {
                if (longDurationFormat == null) {
                    longDurationFormat = context.getString(R.string.duration_format_long);
                }
                durationFormatStr = longDurationFormat;
            }

            // Clear the shared builder so the result holds only this duration.
            formatBuilder.setLength(0);
            final Object[] timeArgs = formatArgs;
            // All five arguments are offered so a format string can pick what it needs. For 3725
            // seconds: hours 1, total minutes 62, minutes in hour 2, total seconds 3725, seconds
            // in minute 5.
            timeArgs[0] = key / 3600;
            timeArgs[1] = key / 60;
            timeArgs[2] = (key / 60) % 60;
            timeArgs[3] = key;
            timeArgs[4] = key % 60;
            return formatter.format(Locale.getDefault(), durationFormatStr, timeArgs).toString();
        }
    };
    /**
     * Reused argument array shared across calls; not safe for concurrent formatting.
     */
    private static final Object[] formatArgs = new Object[5];
    private static String longDurationFormat;
    private static String shortDurationFormat;
    /**
     * Tri-state cache: -1 not yet queried, 0 hover UI on, 1 off. It is read once per process and
     * never refreshed.
     */
    private static int hoverUiState = -1;

    /**
     * Called when the locale changes so cached strings are rebuilt in the new language.
     */
    public static void cleanMakeTimeStringCache() {
        timeStringCache.clear();
    }

    /**
     * Builds "col IN (1,2,3)". An empty array yields "col IN ()", and null yields null.
     */
    public static String convertAudioIdsToSelection(String columnName, long[] audioIds) {
        if (audioIds == null) {
            return null;
        }
        StringBuilder buffer = new StringBuilder(columnName);
        buffer.append(" IN (");
        int length = audioIds.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                buffer.append(',');
            }
            buffer.append(audioIds[i]);
        }
        buffer.append(')');
        return buffer.toString();
    }

    /**
     * Create ColorStateList from the given colors
     *
     * @param pressed  pressed target color
     * @param selected normal color
     * @return a color selector
     */
    public static ColorStateList createColorSelector(int pressed, int selected) {
        // Pressed and selected share the pressed color; the empty state set must stay last as the
        // fallback, because the first matching entry wins.
        int[][] state = {new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_selected},
                new int[]{}};
        int[] colors = {pressed, pressed, selected};
        return new ColorStateList(state, colors);
    }

    @SuppressLint("NewApi")
    public static RippleDrawable createRippleDrawable(Resources res, int rippleColor) {
        return createRippleDrawable(res, rippleColor, null);
    }

    /**
     * Obtain the ActionMenuView from the given activity
     *
     * @param activity to obtain {@link ActionMenuView}
     * @return the ActionMenuView
     */
    public static ActionMenuView getActionMenuView(Activity activity) {
        // Framework view ids are looked up by name at runtime; a lookup that fails returns null
        // below instead of throwing.
        Resources resources = activity.getResources();
        final int actionBarContainerId = resources.getIdentifier("action_bar_container", "id", "android");

        View actionBarContainer =
                activity.getWindow().getDecorView().findViewById(actionBarContainerId);
        if (actionBarContainer == null) {
            return null;
        }

        final int actionContextBarId = resources.getIdentifier("action_context_bar", "id", "android");
        ViewGroup actionContextBar = actionBarContainer.findViewById(actionContextBarId);
        if (actionContextBar == null) {
            return null;
        }

        final int childCount = actionContextBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = actionContextBar.getChildAt(i);
            if (view instanceof ActionMenuView) {
                return (ActionMenuView) view;
            }
        }

        return null;
    }

    /**
     * Returns null for null or empty content so no empty hover popup is shown.
     */
    public static View getAirTextView(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            TextView textView =
                    (TextView) inflater.inflate(R.layout.hover_music_popup_light_common, null);
            textView.setText(content);
            return textView;
        }
    }

    /**
     * Return external sd card path if available
     *
     * @return external sd card path if available. otherwise, null
     */
    public static String getExternalStorageSdPath(Context context) {
        // searching subsystem for external sdcard path.
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        // Only a removable, mounted volume whose subsystem is "sd" counts; the first match wins.
        StorageVolume[] volumes = StorageManagerCompat.getStorageVolumes(sm);
        if (volumes == null) {
            return null;
        }
        for (StorageVolume volume : volumes) {
            if ("sd".equals(StorageVolumeCompat.getSubSystem(volume))) {
                if (StorageVolumeCompat.isRemovable(volume) && Environment.MEDIA_MOUNTED
                        .equals(StorageVolumeCompat.getState(sm, volume))) {
                    return StorageVolumeCompat.getPath(volume);
                }
            }
        }

        return null;
    }

    /**
     * Turns a file path into a display folder path, replacing the storage root with a localized
     * name. An empty path is returned unchanged, apart from RTL reversal.
     */
    public static String getFolderDirectoryName(Context context, String path) {
        if (path.length() != 0) {
            // Drops the file name; a path without "/" is kept whole.
            int delimeterIndex = path.lastIndexOf("/");
            if (delimeterIndex != -1) {
                path = path.substring(0, delimeterIndex);
            }
            if (path.startsWith(EXTERNAL_STORAGE_DIRECTORY_ABSOLUTE_PATH)) {
                // replaceFirst treats the root path as a regex, so the root must not contain regex
                // metacharacters.
                path = "/" + path.replaceFirst(EXTERNAL_STORAGE_DIRECTORY_ABSOLUTE_PATH,
                        context.getString(R.string.internal_storage_kt));
            } else {
                // Volume-id style SD paths are tried first, then media_rw mounts, then the legacy
                // extSdCard name.
                String REGEX_EXTERNAL_SD_DIRECTORY_PATH = "storage/\\p{XDigit}{4}-\\p{XDigit}{4}";
                Pattern pattern = Pattern.compile(REGEX_EXTERNAL_SD_DIRECTORY_PATH);
                String regexPath;
                Matcher result;
                if (pattern.matcher(path).find()) {
                    regexPath = REGEX_EXTERNAL_SD_DIRECTORY_PATH;
                } else {
                    pattern = Pattern.compile("mnt/media_rw/\\p{XDigit}{4}-\\p{XDigit}{4}");
                    result = pattern.matcher(path);
                    if (result.find()) {
                        regexPath = "mnt/media_rw/\\p{XDigit}{4}-\\p{XDigit}{4}";
                    } else {
                        regexPath = "storage/extSdCard".toString();
                    }
                }
                path = path.replaceFirst(regexPath, context.getString(R.string.sd_card));
            }
        }
        // In right-to-left layouts the segments are reversed so they read correctly.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return reverseFolderPath(path);
        }
        return path;
    }

    /**
     * Restrict the font size with given scale. If a user want to set the font size bigger than this, then it would use
     * this scale in order to restrict the font size
     *
     * @param res        to get the resources
     * @param id         to get the dimension
     * @param limitScale the scale of the font to be applied
     * @return the font size
     */
    public static float getLimitedLargeFontSize(Resources res, int id, float limitScale) {
        return getLimitedFontSize(res, id, 1f, 0, limitScale);
    }

    /**
     * @param res        to get the resources
     * @param id         to get the dimension
     * @param limitScale the scale of the font to be applied
     * @return the font size
     */
    public static float getLimitedLargeFontSpSize(Resources res, int id, float limitScale) {
        return getLimitedLargeFontSpSize(res, id, 0, limitScale);
    }

    /**
     * @return My Device Root Folder Bucket ID
     */
    public static int getMyDeviceRootBucketId() {
        // Bucket id is the hash of the lowercased root path and must match how the media store
        // keys buckets.
        return EXTERNAL_STORAGE_DIRECTORY_PATH.toLowerCase().hashCode();
    }

    /**
     * Return screen height
     *
     * @param activity to get the display
     * @return screen height
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Return screen width
     *
     * @param activity to get the display
     * @return screen width
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * @param context to get external storage
     * @return the external storage bucket id
     */
    public static int getSdCardRootBucketId(Context context) {
        String sdPath = DefaultUiUtils.getExternalStorageSdPath(context);
        // Without an SD card this returns the hash of the empty string, which is still a valid
        // int.
        return sdPath != null ? sdPath.toLowerCase().hashCode() : "".hashCode();
    }

    public static int getUiType(Context context) {
        Resources r = context.getResources();
        if (r.getBoolean(R.bool.tablet_ui_enabled)) {
            return 1;//UI_TABLET_TYPE=1
        } else {
            return 0;//UI_PHONE_TYPE=0
        }
    }

    /**
     * Check if AirView setting popup is visible
     *
     * @return if it's visible {@code true}, otherwise {@code false}
     */
    public static boolean isHoverUiEnabled(Context context) {
        if (hoverUiState == -1) {
            hoverUiState = HoverPopupWindowCompat.isHoveringUI(context) ? 0 : 1;
        }
        return hoverUiState == 0;
    }

    /**
     * Check if the current orientation is landscape
     *
     * @param activity to get the configuration
     * @return if current orientation is landscape {@code true}
     */
    public static boolean isLandscape(Activity activity) {
        return activity != null &&
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Check if it is local path or not
     *
     * @return local path - {@code true}
     */
    public static boolean isLocalContents(String audioPath) {
        if (audioPath != null) {
            final String DEFAULT_PATH = EXTERNAL_STORAGE_DIRECTORY_ABSOLUTE_PATH;
            return audioPath
                    .startsWith(DEFAULT_PATH.substring(0, DEFAULT_PATH.indexOf("/", 1)));
        }
        return false;
    }

    /**
     * @return if current user is owner {@code true}
     */
    public static boolean isOwnerUser() {
        return ActivityManagerCompat.getCurrentUser() == UserHandleCompat.USER_OWNER;
    }

    /**
     * Check if the current orientation is portrait
     *
     * @param activity to get the configuration
     * @return if current orientation is portrait {@code true}
     */
    public static boolean isPortrait(Activity activity) {
        return !isLandscape(activity);
    }

    /**
     * Generate songs/albums string
     */
    public static String makeAlbumsSongsLabel(Context context, int albumsCount, int songsCount, boolean albumHidden) {
        final StringBuilder songBuilder = new StringBuilder();
        Resources r = context.getResources();
        if (!albumHidden) {
            final String plural = r.getQuantityString(R.plurals.NNNalbum, albumsCount);
            formatBuilder.setLength(0);
            formatter.format(Locale.getDefault(), plural, albumsCount);
            // Appending the Formatter appends its current text, which is the builder content.
            songBuilder.append(formatter);
            songBuilder.append(' ');
        }

        final String plural = r.getQuantityString(R.plurals.NNNtrack, songsCount);
        formatBuilder.setLength(0);
        formatter.format(Locale.getDefault(), plural, songsCount);
        songBuilder.append(formatter);

        return songBuilder.toString();
    }

    /**
     * Generate the time duration string from the given duration
     *
     * @param context       Context to get the resources from.
     * @param durationInSec time duration in seconds
     * @return formatted time string
     */
    public static String makeTimeString(Context context, long durationInSec) {
        // Casting to int drops higher bits, so durations past the int range wrap.
        return timeStringCache.getValue(context, (int) durationInSec);
    }

    @SuppressLint("NewApi")
    public static void setAirView(Context context, View view) {
        if (isHoverUiEnabled(context)) {
            AirView.setView(view, AirView.Gravity.TOP_ABOVE | AirView.Gravity.CENTER_HORIZONTAL);
        }
    }

    public static void setHoverContent(Context context, View parent, int resId) {
        String text = context.getResources().getText(resId).toString();
        setHoverContent(context, parent, text);
    }

    public static void setMaxSearchLength(Context context, SearchView searchView) {

        EditText editText = searchView.findViewById(searchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null));

        if (null != editText) {
            if (!FloatingFeatures.SUPPORT_BIXBY) {
                // Passes the private IME option only when Bixby support is off.
                editText.setPrivateImeOptions("nm");
            }
            // The toast is created once and reused by the filter to warn at the 256-character
            // limit.
            final Toast toast = Toast.makeText(context, context.getString(R.string.max_char_reached_msg, 256), Toast.LENGTH_SHORT);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256) {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);

                    // the input was cut at the maximum length
                    if (filtered != null) {
                        toast.show();
                    }
                    return filtered;
                }
            }});
        }
    }

    /**
     * Set the enabled status of the given view
     *
     * @param v       The view to be applied to
     * @param enabled enabled status
     */
    public static void setViewEnabled(View v, boolean enabled) {
        // At API level M or lower the view is moved to a hardware layer before its alpha changes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M &&
                v.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Disabled views are dimmed to 37% opacity and stay interactive.
        v.setAlpha(enabled ? 1 : 0.37f);
    }

    public static String transUnknownString(Context context, String unknown) {
        if (unknown == null || MediaStore.UNKNOWN_STRING.equalsIgnoreCase(unknown)) {
            unknown = "<" + context.getResources().getString(R.string.unknown) + ">";
        }
        return unknown;
    }

    private static String reverseFolderPath(String path) {
        String reversed = "";
        StringTokenizer tokens = new StringTokenizer(path, "/");
        while (tokens.hasMoreTokens()) {
            reversed = tokens.nextToken() + "/" + reversed;
        }
        // Prefixed with a left-to-right embedding mark so the joined path keeps its order inside
        // RTL text. Empty segments are skipped by the tokenizer, and "a/b" becomes "b/a/".
        return "\u202a" + reversed;
    }

    /**
     * Create RippleDrawable with the given color
     *
     * @param r     {@link Resources} to get colors
     * @param color color to be applied on the ripple drawable
     * @return RippleDrawable
     */
    @SuppressLint("NewApi")
    public static RippleDrawable createRippleDrawable(Resources r, int color, Drawable content) {
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_activated},
                new int[]{android.R.attr.state_selected},
                new int[]{}
        };
        // The transparent default must stay last so unpressed states show no ripple.
        final int[] colors = new int[]{
                color, color, color, color, ResourcesCompat.getColor(r, android.R.color.transparent, null)
        };
        ColorStateList rippleColor = new ColorStateList(states, colors);

        // The white ColorDrawable is the ripple mask, which bounds where the ripple draws, not its
        // color.
        return new RippleDrawable(rippleColor, content,
                new ColorDrawable(ResourcesCompat.getColor(r, android.R.color.white, null)));
    }

    /**
     * Restrict the font size with given scale. If a user want to set the font size bigger than this, then it would use
     * this scale in order to restrict the font size
     *
     * @param r          to get the resources to convert the px
     * @param id         to get the dimension to be applied
     * @param minFontSp  the minimum of the font size
     * @param limitScale the scale of the font to be applied
     * @return the font size
     */
    public static float getLimitedLargeFontSize(Resources r, int id, float minFontSp, float limitScale) {
        return getLimitedFontSize(r, id, 1f, minFontSp, limitScale);
    }

    /**
     * @param res        to get the resources and display metrics
     * @param id         to get the dimension
     * @param minFontSp  the minimum of the font size
     * @param limitScale the scale of the font to be applied
     * @return font size
     */
    public static float getLimitedLargeFontSpSize(Resources res, int id, float minFontSp, float limitScale) {
        return getLimitedFontSize(res, id, res.getConfiguration().fontScale, minFontSp, limitScale);
    }

    /**
     * @param context to get the resources
     * @param lw      the view for tooltip
     * @param tip     tooltip string
     */
    public static void setHoverContent(Context context, View lw, String tip) {
        if (isHoverUiEnabled(context)) {
            AirView.setView(lw, AirView.Gravity.TOP_ABOVE | AirView.Gravity.CENTER_HORIZONTAL);
            HoverPopupWindowCompat.setContent(lw, tip);
        }
    }

    /**
     * Limit calculating the font size based on the given scale
     *
     * @param res           to get the current font scale
     * @param id            to get the dimension
     * @param additionScale additional scale will be applied
     * @param minFontSp     the minimum of the font size
     * @param limitScale    the scale of the font to be applied
     * @return font size
     */
    private static float getLimitedFontSize(Resources res, int id, float additionScale, float minFontSp,
                                            float limitScale) {
        final float density = res.getDisplayMetrics().density;
        // Converts the dimension to dp-like units. Dividing by additionScale, the current font
        // scale in the Sp variant, removes the scaling already applied to the dimension.
        float fontSize = res.getDimensionPixelSize(id) / density;
        float systemScale = res.getConfiguration().fontScale;
        if (additionScale > 0) {
            fontSize /= additionScale;
        }
        // The system scale is clamped to [minFontSp, limitScale]. With scale 1.5 and limit 1.3, a
        // 20 unit size gives 26.
        if (systemScale < minFontSp) {
            systemScale = minFontSp;
        } else if (systemScale > limitScale) {
            systemScale = limitScale;
        }
        return fontSize * systemScale;
    }

    public static String transUnknownString(Context context, String unknown, int id) {
        if (unknown == null || MediaStore.UNKNOWN_STRING.equalsIgnoreCase(unknown)) {
            unknown = context.getResources().getString(id);
        }
        return unknown;
    }

    public static String convertAudioIdsToSelection(String columnName, List<Long> audioIds) {
        if (audioIds == null) {
            return null;
        }
        // Same form as the array overload; an empty list gives "col IN ()".
        return columnName + " IN (" + TextUtils.join(",", audioIds) + ")";
    }

}
