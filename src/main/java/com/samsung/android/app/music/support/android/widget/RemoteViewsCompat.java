/*
 * Applies text effects and click, touch and hover settings to views inside a RemoteViews. Each
 * method checks SamsungSdk.SUPPORT_SEP. It then either calls the sem-prefixed RemoteViews method
 * or hands all its arguments to RemoteViewsSdlCompat.
 */
package com.samsung.android.app.music.support.android.widget;

import android.app.PendingIntent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.widget.RemoteViewsSdlCompat;

public class RemoteViewsCompat {

    /**
     * All shadow parameters go through unchanged, and no range checks are made here.
     */
    public static void addOuterShadowTextEffect(RemoteViews remoteViews, int viewId, float direction, float alpha,
                                                float radius, int color, float movement) {
        if (SamsungSdk.SUPPORT_SEP) {
            remoteViews.semAddOuterShadowTextEffect(viewId, direction, alpha, radius, color, movement);
        } else {
            RemoteViewsSdlCompat.addOuterShadowTextEffect(remoteViews, viewId, direction, alpha, radius, color, movement);
        }
    }

    public static void addStrokeTextEffect(RemoteViews remoteViews, int viewId, float borderThickness, int color, float alpha) {
        if (SamsungSdk.SUPPORT_SEP) {
            remoteViews.semAddStrokeTextEffect(viewId, borderThickness, color, alpha);
        } else {
            RemoteViewsSdlCompat.addStrokeTextEffect(remoteViews, viewId, borderThickness, color, alpha);
        }
    }

    /**
     * On the sem path the token is not used, and the two intents are set by two separate calls on
     * the same view id. Only the SDL path receives the token.
     */
    public static void setOnLongClickPendingIntent(RemoteViews remoteViews, IBinder token, int viewId,
                                                   PendingIntent longClickPendingIntent, PendingIntent touchPendingIntent) {
        if (SamsungSdk.SUPPORT_SEP) {
            remoteViews.semSetOnLongClickPendingIntent(viewId, longClickPendingIntent);
            remoteViews.semSetOnTouchPendingIntent(viewId, touchPendingIntent);
        } else {
            RemoteViewsSdlCompat.setOnLongClickPendingIntent(remoteViews, token, viewId, longClickPendingIntent, touchPendingIntent);
        }
    }

    /**
     * Nothing happens when SUPPORT_SEP is set; the hover state is applied only through
     * RemoteViewsSdlCompat.
     */
    public static void setViewFingerHovered(RemoteViews remoteViews, int viewId, boolean hovered) {
        if (!SamsungSdk.SUPPORT_SEP) {
            RemoteViewsSdlCompat.setViewFingerHovered(remoteViews, viewId, hovered);
        }
    }
}
