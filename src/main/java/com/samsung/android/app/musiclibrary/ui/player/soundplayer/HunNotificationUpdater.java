/*
 * Builds and posts a download-prompt notification, then clears it by the same fixed notification
 * id. createNotification runs each setter in turn on one builder before posting; the setters share
 * only that builder. A CSC feature flag picks the branded title, picture and brand name. Button
 * taps and dismissal come back as broadcasts limited to this app's package, carrying the ACTION_
 * constants. A notiCount kept in HunPreference rises on each post without the don't-show option,
 * and only the second such post gets sound, vibration, max priority and a delete intent.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat;

/**
 * Posts Hun(Headsup Notification) and its actions.
 */
public final class HunNotificationUpdater {
    private final Context             context;
    public static final String ACTION_NOTI_BUTTON_DOWNLOAD = "com.samsung.android.app.music.intent.action.HUN_DOWNLOAD_BUTTON";
    public static final String ACTION_NOTI_BUTTON_CANCEL   = "com.samsung.android.app.music.intent.action.HUN_CANCEL_BUTTON";
    public static final String ACTION_NOTI_BUTTON_DONTSHOW = "com.samsung.android.app.music.intent.action.HUN_DONT_SHOW_BUTTON";
    public static final String ACTION_NOTI_DISMISS         = "com.samsung.android.app.music.intent.action.HUN_DISMISS";

    private final HunPreference preference;

    public HunNotificationUpdater(Context context,  HunPreference sharedPreferences) {
        this.context = context;
        this.preference = sharedPreferences;
    }

    public void createNotification(boolean dontShowCheck) {
        NotificationManager notiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);

        setIconAndLargeIcon(builder);
        setBigPictureStyle(builder);
        setTitleAndText(builder);
        setSubstituteBrandName(builder);
        setDismissAndPriority(builder, dontShowCheck);
        addNotificationActions(builder, dontShowCheck);

        // clearNotification cancels this same id, so the two must stay equal.
        notiManager.notify(117506053, builder.build());
    }

    @SuppressWarnings("deprecation")
    private void setSubstituteBrandName(Notification.Builder builder) {
        final String brandName = CscFeatures.SUPPORT_REPLACE_SEC_BRAND_AS_GALAXY ? context.getString(R.string.brand_name_for_jpn)
                : context.getString(R.string.brand_name);
        // Builds a Notification from the builder and sets the brand name under the
        // android.substName extra and the brand color on it.
        Notification notification = builder.build();
        notification.extras.putCharSequence("android.substName", brandName);
        notification.color =  ResourcesCompat.getColor(context.getResources(), R.color.hun_brand_name, context.getTheme());
    }

    private void setIconAndLargeIcon(Notification.Builder builder) {
        builder.setSmallIcon(R.drawable.stat_notify_music);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.music_icon));
    }

    private void setBigPictureStyle(Notification.Builder builder) {
        // The feature flag that picks the brand name here also picks the big picture.
        int imageID = CscFeatures.SUPPORT_REPLACE_SEC_BRAND_AS_GALAXY ? R.drawable.music_quick_panel_notification_galaxy_download : R.drawable.music_quick_panel_notification_music_download;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageID);

        Notification.BigPictureStyle style = new Notification.BigPictureStyle ();
        style.bigPicture(bitmap);
        builder.setStyle(style);
    }

    public static void  clearNotification(Context context) {
        NotificationManager notiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notiManager.cancel(117506053);
    }

    private void setTitleAndText(Notification.Builder builder) {
        builder.setContentTitle(CscFeatures.SUPPORT_REPLACE_SEC_BRAND_AS_GALAXY ? context.getString(R.string.hun_title_for_jpn) : context.getString(R.string.hun_title));
        builder.setContentText(context.getString(R.string.hun_sub_title));
    }

    private void setDismissAndPriority(Notification.Builder builder, boolean dontShowCheck) {
        if(!dontShowCheck) {
            // Uses the same key as HunPreference.PREF_KEY_NOTI_COUNT, and each call commits the
            // new count at once.
            int notiCount = preference.getInt("notiCount", 0) + 1;
            preference.putInt("notiCount", notiCount);
            // Example: a stored count of 1 becomes 2 and takes this branch; counts of 3 and above
            // skip it, so the boosted alert happens once.
            if (notiCount == 2) {
                builder.setDeleteIntent(createBroadcastIntent(ACTION_NOTI_DISMISS));
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                builder.setPriority(Notification.PRIORITY_MAX);
            }
        }
    }

    private void addNotificationActions(Notification.Builder builder, boolean dontShowCheck) {
        int noIcon = -1;
        // With dontShowCheck the don't-show action comes first, giving three actions; without it
        // there are two, cancel and download.
        if(dontShowCheck) {
            builder.addAction(noIcon, context.getString(R.string.do_not_show_again),
                    createBroadcastIntent(ACTION_NOTI_BUTTON_DONTSHOW));
        }
        builder.addAction(noIcon, context.getString(R.string.cancel),
                createBroadcastIntent(ACTION_NOTI_BUTTON_CANCEL));
        builder.addAction(noIcon, context.getString(R.string.download),
                createBroadcastIntent(ACTION_NOTI_BUTTON_DOWNLOAD));
    }

    private PendingIntent createBroadcastIntent(String action) {
        Intent intent = new Intent();
        // Setting the package limits delivery of the broadcast to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.setAction(action);
        // Every action shares request code 0, but the different actions keep the PendingIntents
        // apart, and FLAG_UPDATE_CURRENT reuses a matching one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
