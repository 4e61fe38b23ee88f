/*
 * Shared helpers for the picker tests. Each test gets the media provider registered under the
 * media authority and can insert tracks and read back their album IDs. It can also start the
 * picker with its permission request answered and find list rows by their text. Lists load
 * asynchronously, so row lookup advances the main looper in small time steps, with short real
 * sleeps, until the row appears. Callers get the row view itself, so a click on it is a click on
 * the whole row.
 */
package com.samsung.android.app.soundpicker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.providers.media.MediaStoreProvider;
import com.samsung.android.app.musiclibrary.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The media store stand-in with tracks, and ways to find rows on the picker's screens. */
abstract class PickerTestBase {
    /**
     * Insertions return URIs under this path, and the last segment of each is the new row's ID.
     */
    static final Uri TRACKS = Uri.parse("content://media/external/audio/media");

    @Before
    public void setUpMediaStore() {
        // Runs before each subclass test's own @Before methods, because JUnit runs superclass
        // @Before methods first.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Starts the picker as a caller does; the user grants what it asks. */
    static SoundPickerActivity startPicker(Intent intent) {
        // setup() creates, starts, resumes and shows the activity; its permission request is still
        // unanswered at that point.
        SoundPickerActivity activity = Robolectric.buildActivity(SoundPickerActivity.class, intent).setup().get();
        answerPermissions(activity, true);
        return activity;
    }

    /** The user answers the activity's permission request, granting or denying exactly what it asked. */
    static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so the grant path only has to
        // grant the permissions in the shadow application for later permission checks to agree.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Delivered directly, as the system would after the user answers, with the request code
        // the activity used.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A track row (the lists don't open the file). */
    static long addTrack(String title, String album) {
        ContentValues values = new ContentValues();
        values.put("_data", "/sdcard/Music/" + title + ".wav");
        values.put("title", title);
        values.put("artist", "Singer");
        values.put("album", album);
        values.put("mime_type", "audio/x-wav");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(TRACKS, values);
        // The ID is the last path segment, e.g. .../audio/media/3 gives 3.
        return Long.parseLong(uri.getLastPathSegment());
    }

    static long albumOf(long track) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContentUris.withAppendedId(TRACKS, track), new String[]{"album_id"}, null, null, null)) {
            // The album ID is filled in by the provider at insert, since addTrack never sets it,
            // so tests read it back rather than predict it.
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    static void idle() {
        // Runs only the tasks already due on the main looper; it does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (moving its clock on, and letting loaders and tasks work) until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, about 6 s of looper time and 3 s of real time; after that the test
        // fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // The real sleep gives background threads, such as loader work, time to post their
            // results back to the main looper.
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    static View page(FragmentActivity activity, int position) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the page fragment without reaching into the adapter.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    static void selectTab(Activity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // setCurrentItem with false switches pages without the scroll animation; idle then runs
        // the page's pending work.
        idle();
    }

    /** The row showing the text in a list under root, once loaded. */
    static View row(View root, String text) throws InterruptedException {
        // A one-element array lets the lambda hand back what it found.
        View[] found = new View[1];
        waitFor(() -> (found[0] = findRow(root, text)) != null);
        return found[0];
    }

    private static View findRow(View view, String text) {
        // Only attached lists are searched, so a list on a page that is not in the window is
        // skipped.
        if (view instanceof RecyclerView && view.isAttachedToWindow()) {
            RecyclerView list = (RecyclerView) view;
            // Measuring and laying out the list at a fixed 1080×1920 makes it bind rows for its
            // current data; only rows that fit in that area exist as children, so rows further
            // down are not found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // The list's direct child is returned, so the caller clicks the row and not the
                // text inside it.
                if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean hasText(View view, String text) {
        // contentEquals compares characters only, so styled text such as highlighted search titles
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
