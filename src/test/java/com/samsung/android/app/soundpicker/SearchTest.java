/*
 * Search tests drive a real picker into its search activity. The picker's menu starts the search
 * for a result, the test builds that activity from the same intent, and returnResult hands the
 * search's result back to the picker. The tests check how matches are grouped and highlighted, and
 * that a tapped album comes back as a list type, key word and title that the picker opens. They
 * also check that an empty result reloads when the media store changes, and that in multiple mode
 * the selection is carried into the search and back.
 */
package com.samsung.android.app.soundpicker;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, opened from the picker's menu in single and in multiple mode. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends PickerTestBase {

    /** Opens the search from the picker's menu, as the picker asks for it. */
    private static SoundPickerSearchActivity openSearch(SoundPickerActivity picker) throws Exception {
        // Waits for the picker's first list to load before the menu is used; every test here adds
        // a Rain track, so that row exists.
        row(page(picker, 0), "Rain");
        assertTrue(shadowOf(picker).clickMenuItem(R.id.menu_launch_search));
        // peek leaves the request queued, so returnResult can take the same request later.
        Intent intent = shadowOf(picker).peekNextStartedActivityForResult().intent;
        assertEquals(SoundPickerSearchActivity.class.getName(), intent.getComponent().getClassName());
        // Only the intent is taken from the picker, so the search activity runs with whatever
        // extras the picker put in it.
        return Robolectric.buildActivity(SoundPickerSearchActivity.class, intent).setup().get();
    }

    private static void returnResult(SoundPickerActivity picker, Activity search) {
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        // receiveResult calls the picker's onActivityResult with the search's result code and
        // data, as the system would after the search finishes.
        shadowOf(picker).receiveResult(request.intent, shadowOf(search).getResultCode(),
                shadowOf(search).getResultIntent());
        idle();
    }

    @Test
    public void tappedAlbumIsReturnedAndOpenedInThePicker() throws Exception {
        long albumId = albumOf(addTrack("Bells", "Bells album"));
        addTrack("Rain", "Rain album");
        SoundPickerActivity picker = startPicker(new Intent());
        SoundPickerSearchActivity search = openSearch(picker);

        search.setQueryText("bell");
        // Results are grouped, and the Tracks header counts one match for bell.
        row(search.findViewById(R.id.music_list), "Tracks (1)");
        // The album's title, with the match highlighted.
        View album = row(search.findViewById(R.id.music_list), "Bells album");
        Spanned title = (Spanned) ((TextView) album.findViewById(R.id.text1)).getText();
        ForegroundColorSpan[] match = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        // The query is lowercase, but the highlight covers the title's own text: Bell in Bells
        // album.
        assertEquals("Bell", title.subSequence(title.getSpanStart(match[0]), title.getSpanEnd(match[0])).toString());
        album.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        // The album comes back as a list type with the album ID as its key word, which the picker
        // then opens as an album page.
        assertEquals(1048578, result.getIntExtra("extra_list_type", -1));
        assertEquals(String.valueOf(albumId), result.getStringExtra("extra_key_word"));
        assertEquals("Bells album", result.getStringExtra("extra_title"));

        returnResult(picker, search);
        // The picker opens the returned album on page 1, listing its track.
        row(page(picker, 1), "Bells");
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) picker.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void noResultsUntilAMatchingTrackIsAdded() throws Exception {
        addTrack("Rain", "Rain album");
        SoundPickerSearchActivity search = openSearch(
                startPicker(new Intent()));

        search.setQueryText("thunder");
        // The no-results text appears only once the search has run, so the test waits for it.
        waitFor(() -> hasText(search.findViewById(R.id.music_list), search.getString(R.string.no_results)));

        // The media store's change reloads the same search, with its groups.
        addTrack("Thunder", "Storms");
        // The header appears once the reload finds the new track.
        row(search.findViewById(R.id.music_list), "Tracks (1)");
    }

    @Test
    public void searchInMultiplePickEditsTheSelection() throws Exception {
        addTrack("Bells", "Bells album");
        long rain = addTrack("Rain", "Rain album");
        // Wind's row lies past the end of the search's shorter list.
        long wind = addTrack("Wind", "Wind album");
        SoundPickerActivity picker = startPicker(new Intent().putExtra("isMultiple", true));
        // Wind is checked in the picker before the search opens, so the search starts with it
        // selected.
        row(page(picker, 0), "Wind").performClick();
        idle();
        SoundPickerSearchActivity search = openSearch(picker);
        // Before any query is typed, the search lists the tracks, Wind among them.
        row(search.findViewById(R.id.music_list), "Wind");

        search.setQueryText("rain");
        // Waits for the filtered list, so that Rain's row comes from the new results.
        waitFor(() -> !hasText(search.findViewById(R.id.music_list), "Wind"));
        row(search.findViewById(R.id.music_list), "Rain").performClick();
        idle();
        // Back would return the edited selection with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(search).getResultCode());
        // The earlier check comes first and the one made in the search second: {wind, rain}.
        assertArrayEquals(new long[]{wind, rain},
                shadowOf(search).getResultIntent().getLongArrayExtra("extra_checked_item_ids"));

        assertTrue(shadowOf(search).clickMenuItem(R.id.menu_picker_search_done));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        returnResult(picker, search);
        // The picker finishes with the selection handed back by the search.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertArrayEquals(new long[]{wind, rain},
                shadowOf(picker).getResultIntent().getLongArrayExtra("extra_checked_item_ids"));
    }
}
