/*
 * Integer identifiers for array resources, which code passes to Android's Resources lookups to
 * load each array.
 */
package com.samsung.android.app.musiclibrary;

public final class R$array {
    public static final int index_string_array = 2130903040;
    public static final int music_library_circle_artwork_effect_colors = 2130903041;
    public static final int music_library_circle_artwork_effect_positions = 2130903042;
}
