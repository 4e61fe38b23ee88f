/*
 * Finds the Bluetooth A2DP route in a MediaRouter. On SEP it matches each route's description
 * against the system's A2DP route name string; on other builds it delegates to
 * MediaRouterSdlCompat.
 */
package com.samsung.android.app.music.support.android.media;

import android.content.res.Resources;
import android.media.MediaRouter;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.media.MediaRouterSdlCompat;

public class MediaRouterCompat {
    public static MediaRouter.RouteInfo getA2dpRoute(MediaRouter router) {
        if (SamsungSdk.SUPPORT_SEP) {
            // The name is looked up in the android package's string resources on every call, so
            // the match uses the same text the system assigns to that route.
            int identifier = Resources.getSystem().getIdentifier("bluetooth_a2dp_audio_route_name", "string", "android");
            final String actualA2dpRouteName = Resources.getSystem().getString(identifier);

            int routeCount = router.getRouteCount();
            // Routes are scanned in index order, and the first with a non-null description equal
            // to the name wins. Null is returned when none matches or the router has no routes.
            for (int index = 0; index < routeCount; ++index) {
                MediaRouter.RouteInfo route = router.getRouteAt(index);

                if (route.getDescription() != null && route.getDescription().equals(actualA2dpRouteName)) {
                    return route;
                }
            }
            return null;
        } else {
            return MediaRouterSdlCompat.getA2dpRoute(router);
        }
    }
}
