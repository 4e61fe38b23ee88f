/*
 * Reads a widget's column or row span from the widget options held by AppWidgetManager, but only
 * when SamsungSdk.SUPPORT_SEP is set and SamsungSdk.VERSION is at least SEP_2701; otherwise both
 * methods return 0.
 */
package com.samsung.android.app.music.support.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.samsung.android.app.music.support.SamsungSdk;

public class AppWidgetManagerCompat {
    public static int getWidgetColumnSpan(Context context, int appWidgetId) {
        if (SamsungSdk.SUPPORT_SEP && SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2701) {
            // Bundle.getInt yields 0 when the key is absent, so 0 can mean either an unsupported
            // platform or an option the host never set.
            return AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
                    .getInt("semAppWidgetColumnSpan");
        }
        return 0;
    }

    public static int getWidgetRowSpan(Context context, int appWidgetId) {
        if (SamsungSdk.SUPPORT_SEP && SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2701) {
            return AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
                    .getInt("semAppWidgetRowSpan");
        }
        return 0;
    }
}
