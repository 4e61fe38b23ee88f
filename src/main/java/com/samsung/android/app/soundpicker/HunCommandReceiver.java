/*
 * Handles the actions sent from the heads-up notification's buttons and from its dismissal. Cancel
 * and dismiss only clear the notification. The don't-show action also stores a persistent opt-out
 * flag before clearing. The download action opens a product-detail deep link, then clears the
 * notification.
 */
package com.samsung.android.app.soundpicker;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.player.soundplayer.HunNotificationUpdater;
import com.samsung.android.app.musiclibrary.ui.player.soundplayer.HunPreference;

public final class HunCommandReceiver extends BroadcastReceiver {

    private static final String logTag = "SMUSIC-" + HunCommandReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context goes to the preference and notification helpers, while the
        // original context starts the activity and sends the broadcast.
        Context applicationContext = context.getApplicationContext();
        String action = intent.getAction();

        // User Click "Cancel" on Head Up Notification
        if ("com.samsung.android.app.music.intent.action.HUN_CANCEL_BUTTON".equals(action)
                || "com.samsung.android.app.music.intent.action.HUN_DISMISS".equals(action)) {
            HunNotificationUpdater.clearNotification(applicationContext);

        }
        // User Click "Don't show again" on Head Up Notification
        else if ("com.samsung.android.app.music.intent.action.HUN_DONT_SHOW_BUTTON".equals
                (action)) {
            // HunReceiver reads the dontShowCheck flag, and on its next broadcast it clears the
            // notification and disables both receivers.
            new HunPreference(applicationContext).putBoolean("dontShowCheck", true);
            HunNotificationUpdater.clearNotification(applicationContext);

        }
        // User Click "Download" on Head Up Notification
        else if ("com.samsung.android.app.music.intent.action.HUN_DOWNLOAD_BUTTON".equals
                (action)) {
            Intent webIntent = new Intent();
            webIntent.setData(Uri.parse("samsungapps://ProductDetail/com.sec.android.app" +
                    ".music"));

            try {
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver context has no activity
                // task to start into.
                webIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(webIntent);
                // Closes system dialogs such as the expanded notification shade so the opened page
                // is not hidden behind them.
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

            } catch (ActivityNotFoundException e) {
                Log.e(logTag, "Can't request download.");
                e.printStackTrace();
            }

            // Runs whether or not the launch succeeded, so the notification is removed even when
            // no activity handles the link.
            HunNotificationUpdater.clearNotification(applicationContext);
        }

    }
}
