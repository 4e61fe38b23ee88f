/*
 * On each received broadcast, clears the cached duration strings in DefaultUiUtils and notifies
 * TalkBackUtils of a locale change.
 */
package com.samsung.android.app.musiclibrary.ui.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocaleChangedBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        DefaultUiUtils.cleanMakeTimeStringCache();
        TalkBackUtils.onLocaleChanged();
    }
}
