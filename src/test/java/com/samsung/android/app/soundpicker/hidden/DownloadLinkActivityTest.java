/*
 * Checks that the hidden activity shows a dialog at once, that its positive button starts an
 * activity for the store link and finishes the screen, and that the result stays cancelled through
 * the rest of the lifecycle.
 */
package com.samsung.android.app.soundpicker.hidden;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hidden screen offers the music app's download link and always answers "cancelled". */
@RunWith(RobolectricTestRunner.class)
public class DownloadLinkActivityTest {
    @Test
    public void offersTheLinkThenFinishesCancelled() {
        ActivityController<DownloadLinkActivity> controller =
                Robolectric.buildActivity(DownloadLinkActivity.class).setup();
        DownloadLinkActivity activity = controller.get();
        // The last dialog shown in this test, cast because an AlertDialog is expected.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the click posts before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("samsungapps://ProductDetail/com.sec.android.app.music", store.getDataString());
        assertTrue(activity.isFinishing());

        // The result is read after destroy, so anything set while pausing, stopping or destroying
        // is also seen.
        controller.pause().stop().destroy();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
