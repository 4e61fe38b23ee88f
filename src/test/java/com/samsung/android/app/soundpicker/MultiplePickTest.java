/*
 * Multiple-mode picker tests built on PickerTestBase. Tracks are inserted into the media provider
 * and rows are clicked on the tab pages. The done menu item must then return the checked track IDs
 * in extra_checked_item_ids, ordered by when they were checked and limited to tracks that still
 * exist.
 */
package com.samsung.android.app.soundpicker;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picker in multiple mode, started with "isMultiple" the way a caller starts it. */
@RunWith(RobolectricTestRunner.class)
public class MultiplePickTest extends PickerTestBase {

    private SoundPickerActivity startMultiple() {
        return startPicker(new Intent().putExtra("isMultiple", true));
    }

    @Test
    public void tracksCheckedOnTwoTabsAreReturnedInCheckOrder() throws Exception {
        long bells = addTrack("Bells", "Bells album");
        long rain = addTrack("Rain", "Rain album");
        SoundPickerActivity activity = startMultiple();

        // In multiple mode a row click checks the track; the select-all text shows the checked
        // count, 1 after this click.
        row(page(activity, 0), "Rain").performClick();
        idle();
        TextView count = activity.findViewById(R.id.select_all_text);
        assertEquals("1", count.getText().toString());

        // On tab 1 the album row is clicked first and then its track; the idle between the clicks
        // lets the opened list load.
        selectTab(activity, 1);
        row(page(activity, 1), "Bells album").performClick();
        idle();
        row(page(activity, 1), "Bells").performClick();
        idle();

        assertEquals(true, shadowOf(activity).clickMenuItem(R.id.menu_multiple_item_picker_done));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Rain was added second but checked first, so the result follows check order, not
        // insertion order: {rain, bells}.
        assertArrayEquals(new long[]{rain, bells},
                shadowOf(activity).getResultIntent().getLongArrayExtra("extra_checked_item_ids"));
    }

    @Test
    public void aTrackDeletedAfterItWasCheckedDropsOut() throws Exception {
        long bells = addTrack("Bells", "Bells album");
        long rain = addTrack("Rain", "Rain album");
        SoundPickerActivity activity = startMultiple();
        row(page(activity, 0), "Bells").performClick();
        row(page(activity, 0), "Rain").performClick();
        idle();

        // Deleting through the resolver makes the picker's list reload; waitFor holds until the
        // activity's count reads 1 instead of 2.
        RuntimeEnvironment.getApplication().getContentResolver().delete(TRACKS.buildUpon()
                .appendPath(String.valueOf(rain)).build(), null, null);
        waitFor(() -> activity.getCount() == 1);

        shadowOf(activity).clickMenuItem(R.id.menu_multiple_item_picker_done);
        // Only the surviving check is returned.
        assertArrayEquals(new long[]{bells},
                shadowOf(activity).getResultIntent().getLongArrayExtra("extra_checked_item_ids"));
    }
}
