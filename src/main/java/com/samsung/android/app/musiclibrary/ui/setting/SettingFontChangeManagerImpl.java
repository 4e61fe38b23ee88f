/*
 * Tracks an accessibility larger-font setting and hands a dimension resource id to registered
 * listeners, with -1 meaning that no larger size applies. A listener gets the current value as
 * soon as it is added. After that, the broadcast receiver re-reads the Global settings on each
 * font size broadcast and notifies every listener. The receiver is registered only between an
 * activity's start and stop callbacks, so changes that happen while stopped are not pushed. Every
 * start must therefore be matched by a stop.
 */
package com.samsung.android.app.musiclibrary.ui.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings.Global;

import com.samsung.android.app.music.support.android.provider.SettingsCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.AbstractObservers;
import com.samsung.android.app.musiclibrary.ui.ActivityLifeCycleCallbacksAdapter;
import com.samsung.android.app.musiclibrary.ui.SettingFontChangeManager;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;

/**
 * A implementation of {@link SettingFontChangeManager}.
 *
 */
public class SettingFontChangeManagerImpl extends ActivityLifeCycleCallbacksAdapter implements SettingFontChangeManager {

    private static final String TAG = "Settings";

    private final Context context;

    private final ContentResolver contentResolver;

    /**
     * This observer set is shared by add, remove and the broadcast receiver. Every notification
     * walks it in full.
     */
    private final OnLargerFontChangeObservers largerFontObservers = new OnLargerFontChangeObservers();

    public SettingFontChangeManagerImpl(Context context) {
        this.context = context;
        contentResolver = context.getContentResolver();
    }

    @Override
    public void addOnLargerFontChangeListener(OnLargerFontChangeListener listener) {
        largerFontObservers.add(listener);
        // The notify call goes to every observer, not only the new one, so listeners that were
        // already registered receive the current value again.
        largerFontObservers.notifyLargerFontChanged(getLargerFontResId(contentResolver));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // This registration is paired with the unregister call in onActivityStopped. Unregistering
        // a receiver that is not registered throws IllegalArgumentException, so the start and stop
        // calls must stay balanced.
        context.registerReceiver(fontChangeReceiver,
                new IntentFilter("com.samsung.settings.FONT_SIZE_CHANGED"));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The receiver is unregistered before the superclass callback runs, which mirrors the
        // order used in onActivityStarted.
        context.unregisterReceiver(fontChangeReceiver);
        super.onActivityStopped(activity);
    }

    @Override
    public void removeOnLargerFontChangeListener(OnLargerFontChangeListener listener) {
        largerFontObservers.remove(listener);
    }

    private static class OnLargerFontChangeObservers extends
            AbstractObservers<OnLargerFontChangeListener> {
        public void notifyLargerFontChanged(int largerFontResId) {
            for (OnLargerFontChangeListener listener : observers) {
                listener.onLargerFontChanged(largerFontResId);
            }
        }
    }

    private final BroadcastReceiver fontChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again so that only the font size broadcast triggers a fresh
            // settings read.
            if ("com.samsung.settings.FONT_SIZE_CHANGED".equals(intent.getAction())) {
                iLog.d(TAG, "got Intent : " + "ACTION_FONT_SIZE_CHANGED");
                largerFontObservers.notifyLargerFontChanged(getLargerFontResId(contentResolver));
            }
        }
    };

    private int getLargerFontResId(ContentResolver contentResolver) {
        // The switch must be exactly 1. Any other value, including the default 0 when the setting
        // is absent, gives -1 without reading the font size.
        int fontSwitch = Global.getInt(contentResolver, "accessiblity_font_switch", 0);
        iLog.d(TAG, " isLargerFontEnabled() - fontSwitch: " + fontSwitch);
        if (fontSwitch != 1) {
            return -1;
        }
        int fontSize = Global.getInt(contentResolver, SettingsCompat.Global.FONT_SIZE, -1);
        iLog.d(TAG, " getLargerFontResId() - font level: " + fontSize);

        // Font levels 7 to 10 map one step up to the larger sizes 8 to 11. For example, level 9
        // gives list_item_text1_larger_size_10. Lower levels and the -1 default give -1.
        switch (fontSize) {
            case 7:
                return R.dimen.list_item_text1_larger_size_8;
            case 8:
                return R.dimen.list_item_text1_larger_size_9;
            case 9:
                return R.dimen.list_item_text1_larger_size_10;
            case 10:
                return R.dimen.list_item_text1_larger_size_11;
            default:
                return -1;
        }
    }
}
