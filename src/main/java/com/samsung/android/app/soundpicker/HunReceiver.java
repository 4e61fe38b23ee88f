/*
 * Decides on each broadcast whether the heads-up notification should be shown. If the feature is
 * off, the user opted out, or com.sec.android.app.music or com.samsung.android.app.music.chn is
 * installed, it clears the notification and disables itself and HunCommandReceiver. Otherwise
 * package events drive the persisted hunActivated flag. Removal of com.google.android.music, while
 * com.sec.android.app.music is absent and the device is not in device owner mode, sets the flag
 * and posts the notification. Installation of either watched package clears the flag, hides the
 * notification and disables the receivers.
 */
package com.samsung.android.app.soundpicker;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;
import com.samsung.android.app.musiclibrary.ui.player.soundplayer.HunNotificationUpdater;
import com.samsung.android.app.musiclibrary.ui.player.soundplayer.HunPreference;
import com.samsung.android.app.musiclibrary.ui.support.app.admin.DevicePolicyManagerCompat;

public final class HunReceiver extends BroadcastReceiver {

    private static final String logTag = "SMUSIC-" + HunReceiver.class.getSimpleName();

    /**
     * A package counts as added when ACTION_PACKAGE_ADDED names it. It also counts when
     * ACTION_PACKAGE_CHANGED names it and its enabled setting is back to the default, as when a
     * disabled app is re-enabled. The package name is the scheme-specific part of the package:
     * data URI.
     */
    private boolean isPackageAddedEvent(Context context, Intent intent, String packageName) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String action = intent.getAction();
        if (packageName.equals(data.getSchemeSpecificPart())) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                return true;
            } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                PackageManager pm = context.getPackageManager();
                // getApplicationEnabledSetting throws IllegalArgumentException for a package that
                // does not exist; that case is treated as not added.
                try {
                    if (pm.getApplicationEnabledSetting(packageName) ==
                            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                        return true;
                    }
                } catch (IllegalArgumentException ignore) {
                }
            }
        }
        return false;
    }

    /**
     * Mirrors isPackageAddedEvent: a removal, or a change to the user-disabled state, counts as
     * the package going away.
     */
    private boolean isPackageRemovedEvent(Context context, Intent intent, String packageName) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String action = intent.getAction();
        if (packageName.equals(data.getSchemeSpecificPart())) {
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                return true;
            } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
                PackageManager pm = context.getPackageManager();
                try {
                    if (pm.getApplicationEnabledSetting(packageName) ==
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                        return true;
                    }
                } catch (IllegalArgumentException ignore) {
                }
            }
        }
        return false;
    }

    /**
     * Disables both receivers without killing the process, so the system stops delivering their
     * broadcasts until something enables them again.
     */
    private void disableReceivers(Context context) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, HunReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, HunCommandReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // From here on, the application context is used for the preference, the updater and the
        // package lookups.
        context = context.getApplicationContext();
        HunPreference preference = new HunPreference(context);
        boolean dontShow = preference.getBoolean("dontShowCheck", false);
        // These checks come before the intent is inspected, so any broadcast triggers the cleanup
        // once one of them holds.
        if (!DefaultFeatures.SUPPORT_HUN_NOTIFICATION || dontShow || isSamsungMusicInstalled(context)
                || isChinaMusicInstalled(context)) {
            //	Remove Hun notification
            HunNotificationUpdater.clearNotification(context);
            disableReceivers(context);
            return;
        }
        HunNotificationUpdater updater = new HunNotificationUpdater(context, preference);
        // This receiver sets the flag to true when it posts the notification and to false when it
        // hides it. In the condition below, && binds tighter than ||. So the Google package being
        // added only counts while the flag is true, but the Samsung package being added always
        // counts.
        boolean hunActivated = preference.getBoolean("hunActivated", false);

        // GooglePlayMusic or Samsung Music is installed.
        if (isPackageAddedEvent(context, intent, "com.google.android.music") && hunActivated ||
                isPackageAddedEvent(context, intent, "com.sec.android.app.music")) {
            //	Change Hun preference.
            preference.putBoolean("hunActivated", false);

            // Clear HUN if exist
            HunNotificationUpdater.clearNotification(context);

            disableReceivers(context);
        }
        // GooglePlayMusic is Uninstalled and Samsung Music is not installed yet
        else if (isPackageRemovedEvent(context, intent, "com.google.android.music") &&
                !isSamsungMusicInstalled(context)) {
            // In device owner mode the notification is skipped, and both receivers are shut off as
            // well.
            if (DevicePolicyManagerCompat.isDeviceOwnerMode(context)) {
                //	There is no need to publish notification
                disableReceivers(context);
                Log.d(logTag, "No need to display notification because of Device Owner Mode.");
                return;
            }
            //	Change Hun preference.
            preference.putBoolean("hunActivated", true);

            // Posts the notification through the updater, which was built from the same preference
            // instance.
            updater.createNotification(false);

        }

    }

    /**
     * Returns true only when getPackageInfo finds the package. A missing package throws
     * NameNotFoundException, which is logged and yields false, and a null PackageManager also
     * yields false.
     */
    private boolean isSamsungMusicInstalled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager != null ?
                    packageManager.getPackageInfo("com.sec.android.app.music", 0) :
                    null;
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, e.getMessage());
        }
        return false;
    }

    /**
     * Same lookup as isSamsungMusicInstalled, done for com.samsung.android.app.music.chn.
     */
    private boolean isChinaMusicInstalled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager != null ?
                    packageManager.getPackageInfo("com.samsung.android.app.music.chn", 0) :
                    null;
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, e.getMessage());
        }
        return false;
    }
}
