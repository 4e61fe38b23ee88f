/*
 * Tests the permission screen as a caller sees it. A caller lacking READ_MEDIA_AUDIO starts the
 * screen, and the test answers the system request with a result. Depending on that result, the
 * screen finishes, points the user to settings, relaunches the caller's intent, or resends a
 * receiver's broadcast. startFrom and answer carry the shared steps. One request intent is reused
 * to build several screens in a test, and the package manager's shadow, not the screen, decides
 * between asking again and going to settings.
 */
package com.samsung.android.app.musiclibrary.ui.permission;

import android.Manifest;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.soundpicker.hidden.DownloadLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission screen asks for what its caller lacks and hands the caller's intent back once granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckActivityTest {
    /**
     * The single permission every test asks for, also used as the expected requested-permissions
     * array.
     */
    private static final String[] AUDIO = {Manifest.permission.READ_MEDIA_AUDIO};

    private final Application app = RuntimeEnvironment.getApplication();

    /** The caller asks for the permission it lacks and gets the request screen's intent back. */
    private Intent startFrom(Intent original) {
        // get() without setup() gives the caller instance without running its lifecycle.
        DownloadLinkActivity caller = Robolectric.buildActivity(DownloadLinkActivity.class, original).get();
        // Must return true here, where the audio permission has not been granted.
        assertTrue(PermissionCheckActivity.startPermissionActivity(caller, AUDIO));
        return shadowOf(caller).getNextStartedActivity();
    }

    private ShadowActivity.PermissionsRequest answer(PermissionCheckActivity activity, int result) {
        // The request the screen made of the system during setup; its code and permissions are
        // echoed back in the result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the system's request screen
        // One result per requested permission, matching the single entry of AUDIO.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        return request;
    }

    @Test
    public void deniedFinishesThenGrantedRelaunchesTheCallersIntent() {
        Intent original = new Intent(app, DownloadLinkActivity.class).putExtra("key", "value");
        Intent request = startFrom(original);

        PermissionCheckActivity first = Robolectric.buildActivity(PermissionCheckActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = answer(first, PackageManager.PERMISSION_DENIED);
        assertArrayEquals(AUDIO, asked.requestedPermissions);
        // Denied with no rationale set: the screen finishes and starts nothing.
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Asked again while the system still explains the permission; this time it is granted.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO[0], true);
        // The same request intent builds a fresh screen, which asks the system again now that the
        // rationale flag is true.
        PermissionCheckActivity second = Robolectric.buildActivity(PermissionCheckActivity.class, request).setup().get();
        // The grant is set in the shadow application before the answer, so a check made while
        // handling the result agrees with it.
        shadowOf(app).grantPermissions(AUDIO);
        answer(second, PackageManager.PERMISSION_GRANTED);
        assertTrue(second.isFinishing());
        Intent relaunched = shadowOf(second).getNextStartedActivity();
        assertEquals(original.getComponent(), relaunched.getComponent());
        assertEquals("value", relaunched.getStringExtra("key"));
        // The relaunched intent carries a boolean extra named by
        // ACTION_WRITE_STORAGE_PERMISSION_GRANTED.
        assertTrue(relaunched.getBooleanExtra(PermissionCheckActivity.ACTION_WRITE_STORAGE_PERMISSION_GRANTED, false));
    }

    @Test
    public void deniedForGoodPointsToSettingsAndFinishes() {
        Intent request = startFrom(new Intent(app, DownloadLinkActivity.class));
        answer(Robolectric.buildActivity(PermissionCheckActivity.class, request).setup().get(),
                PackageManager.PERMISSION_DENIED);

        // The system no longer explains the permission: only the app's settings can grant it.
        PermissionCheckActivity again = Robolectric.buildActivity(PermissionCheckActivity.class, request).setup().get();
        // After one denial and with no rationale, no system request is made; the screen shows the
        // settings toast and finishes.
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(app.getString(R.string.toast_permission_description), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    /** Up to P the manager shows this dialog for a permission denied for good (this host runs SDK 35 only). */
    @Test
    public void settingsDialogListsThePermissionAndOpensTheAppsSettings() {
        // A permission group with a plain label and the permission placed in it, so the dialog can
        // look up the name it shows.
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.READ_MEDIA_AURAL";
        group.nonLocalizedLabel = "Music and audio";
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(group);
        PermissionInfo permission = new PermissionInfo();
        permission.name = AUDIO[0];
        permission.group = group.name;
        shadowOf(app.getPackageManager()).addPermissionInfo(permission);

        PermissionCheckActivity activity = Robolectric.buildActivity(PermissionCheckActivity.class,
                startFrom(new Intent(app, DownloadLinkActivity.class))).setup().get();
        // Shown on the screen's fragment manager; idling the looper commits the transaction and
        // brings the dialog up.
        StartManagePermissionsDialog.newInstance(AUDIO).show(activity.getFragmentManager(), StartManagePermissionsDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).getNextStartedActivity(); // the system's request screen
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Music and audio", ((TextView) dialog.findViewById(R.id.permission_name)).getText().toString());
        // The positive button opens this package's app details settings and finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedForAReceiverResendsItsBroadcast() {
        Intent received = new Intent("com.example.ACTION_RECEIVED");
        // Started from the application context with the received intent, as a receiver would start
        // it; outside an activity the start needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(PermissionCheckActivity.startPermissionActivity(app, AUDIO, received));
        Intent request = shadowOf(app).getNextStartedActivity();
        assertTrue((request.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        PermissionCheckActivity activity = Robolectric.buildActivity(PermissionCheckActivity.class, request).setup().get();
        shadowOf(app).grantPermissions(AUDIO);
        answer(activity, PackageManager.PERMISSION_GRANTED);

        // Order matters: the granted action, limited to this package, is sent first, and the
        // receiver's own intent follows.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(PermissionCheckActivity.ACTION_WRITE_STORAGE_PERMISSION_GRANTED, sent.get(0).getAction());
        assertEquals(app.getPackageName(), sent.get(0).getPackage());
        assertEquals(received.getAction(), sent.get(1).getAction());
    }
}
