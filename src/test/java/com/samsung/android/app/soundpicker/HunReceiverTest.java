/*
 * Robolectric tests that drive the heads-up prompt receivers through real broadcasts. Before each
 * test, the manifest's receivers are registered with their declared filters, so a broadcast sent
 * through send reaches whatever the manifest routes it to. Package added and removed broadcasts
 * are checked for whether they post the prompt under the fixed notification ID or disable both
 * receivers. Each button action is sent after the prompt is posted and must remove it. Preferences
 * read through HunPreference carry state between the steps of a test.
 */
package com.samsung.android.app.soundpicker;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.samsung.android.app.musiclibrary.ui.player.soundplayer.HunNotificationUpdater;
import com.samsung.android.app.musiclibrary.ui.player.soundplayer.HunPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Package broadcasts decide whether the heads-up prompt for the music app is posted or switched off; its
 * buttons reach the command receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class HunReceiverTest {
    /**
     * Notification ID the prompt is posted under; getNotification(ID) returns null once it has
     * been cancelled.
     */
    private static final int ID = 117506053;

    private final Application app = RuntimeEnvironment.getApplication();
    private final PackageManager pm = app.getPackageManager();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /** Registers the manifest's receivers with the manifest's filters, as the system does at install. */
    @Before
    public void registerManifestReceivers() throws Exception {
        // GET_RECEIVERS fills receivers from the manifest; a receiver with no declared filters
        // registers nothing, so only broadcasts that one of the filters matches are delivered.
        for (ActivityInfo receiver : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_RECEIVERS).receivers) {
            for (IntentFilter filter : shadowOf(pm).getIntentFiltersForReceiver(new ComponentName(app, receiver.name))) {
                // The class is loaded reflectively by its manifest name, so it needs a public
                // no-argument constructor; RECEIVER_EXPORTED lets broadcasts sent by the test
                // reach it the way system broadcasts would.
                app.registerReceiver((BroadcastReceiver) Class.forName(receiver.name).newInstance(), filter,
                        Context.RECEIVER_EXPORTED);
            }
        }
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs onReceive before the
        // caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void packageBroadcast(String action, String packageName) {
        // The package travels as a package: URI, e.g. package:com.example.game, the form the
        // system uses for package actions.
        send(new Intent(action, Uri.parse("package:" + packageName)));
    }

    private int state(Class<?> receiver) {
        // Returns one of the COMPONENT_ENABLED_STATE_ constants; it stays DEFAULT until something
        // sets the component's state.
        return pm.getComponentEnabledSetting(new ComponentName(app, receiver));
    }

    @Test
    public void otherPlayerRemovedPostsThePromptAndTheMusicAppArrivingSwitchesItOff() {
        // An unrelated package arriving must post nothing.
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.game");
        assertEquals(0, notifications.size());

        // Removing another player's package posts the prompt and marks it as activated in the
        // preferences.
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.google.android.music");
        Notification posted = notifications.getNotification(ID);
        assertEquals(app.getString(R.string.hun_title), posted.extras.getString(Notification.EXTRA_TITLE));
        // android.substName is the extra that replaces the app name shown in the notification
        // header.
        assertEquals(app.getString(R.string.brand_name), posted.extras.getString("android.substName"));
        // actions[1] is the second button, whose label is the download string.
        assertEquals(app.getString(R.string.download), posted.actions[1].title.toString());
        assertTrue(new HunPreference(app).getBoolean(HunPreference.PREF_KEY_HUN_ACTIVATED, false));

        PackageInfo musicApp = new PackageInfo();
        musicApp.packageName = "com.sec.android.app.music";
        musicApp.applicationInfo = new ApplicationInfo();
        musicApp.applicationInfo.packageName = musicApp.packageName;
        // The package is installed in the shadow package manager before its ADDED broadcast is
        // sent, the same order the system follows.
        shadowOf(pm).installPackage(musicApp);
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, musicApp.packageName);

        // The music app arriving cancels the prompt and disables both receivers, so later package
        // broadcasts no longer reach them.
        assertNull(notifications.getNotification(ID));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(HunReceiver.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(HunCommandReceiver.class));
    }

    /** Posts the prompt, then presses the button named by the action. */
    private void press(String action) {
        // Posting directly through the updater keeps each press independent of package broadcasts;
        // the size check also proves that the previous press cleared the prompt.
        new HunNotificationUpdater(app, new HunPreference(app)).createNotification(false);
        assertEquals(1, notifications.size());
        // setPackage limits delivery to this app's receivers, the ones registered in
        // registerManifestReceivers.
        send(new Intent(action).setPackage(app.getPackageName()));
        assertEquals(0, notifications.size());
    }

    @Test
    public void eachButtonClearsThePrompt() {
        press(HunNotificationUpdater.ACTION_NOTI_BUTTON_CANCEL);
        press(HunNotificationUpdater.ACTION_NOTI_DISMISS);
        // Cancel and dismiss clear the prompt without setting the don't-show flag.
        assertFalse(new HunPreference(app).getBoolean(HunPreference.PREF_KEY_DONT_SHOW_CHECK, false));

        press(HunNotificationUpdater.ACTION_NOTI_BUTTON_DONTSHOW);
        assertTrue(new HunPreference(app).getBoolean(HunPreference.PREF_KEY_DONT_SHOW_CHECK, false));

        // No store installed: nothing opens, the prompt still goes.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent; the prompt must still be cleared.
        press(HunNotificationUpdater.ACTION_NOTI_BUTTON_DOWNLOAD);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With a store: its page opens in a new task and the panel is closed.
        shadowOf(app).checkActivities(false);
        // With checking off, every startActivity call is recorded, whether or not anything
        // resolves it.
        press(HunNotificationUpdater.ACTION_NOTI_BUTTON_DOWNLOAD);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("samsungapps://ProductDetail/com.sec.android.app.music", store.getDataString());
        // The button is handled by a receiver, and an activity started outside an activity context
        // needs NEW_TASK.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // ACTION_CLOSE_SYSTEM_DIALOGS is the broadcast that collapses the notification panel;
        // getBroadcastIntents keeps every broadcast sent during the test.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(i.getAction())));
    }
}
