/*
 * Static forwarders onto extended RemoteViews calls for text shadow and stroke effects, long-click
 * intents and finger-hover state, applied with no version check. Every argument is passed through
 * unchanged.
 */
package com.samsung.android.app.music.support.sdl.android.widget;

import android.app.PendingIntent;
import android.os.IBinder;
import android.widget.RemoteViews;

public class RemoteViewsSdlCompat {
    public static void addOuterShadowTextEffect(RemoteViews views, int viewId, float radius,
            float offsetX, float offsetY, int color, float scaleRate) {
        views.addOuterShadowTextEffect(viewId, radius, offsetX, offsetY, color, scaleRate);
    }

    public static void addStrokeTextEffect(RemoteViews views, int viewId, float strokeWidth,
            int strokeColor, float scaleRate) {
        views.addStrokeTextEffect(viewId, strokeWidth, strokeColor, scaleRate);
    }

    /**
     * Both intents are handed over together for the same view, along with the cookie, so one call
     * sets up the long-click and the plain click.
     */
    public static void setOnLongClickPendingIntent(RemoteViews views, IBinder cookie, int viewId,
            PendingIntent longClickIntent, PendingIntent clickIntent) {
        views.setOnLongClickPendingIntent(cookie, viewId, longClickIntent, clickIntent);
    }

    /**
     * The hovered flag is recorded on the RemoteViews and takes effect only when these views are
     * applied.
     */
    public static void setViewFingerHovered(RemoteViews views, int viewId, boolean hovered) {
        views.setViewFingerHovered(viewId, hovered);
    }
}
