/*
 * Returns the router's A2DP route through a MediaRouter method missing from the public SDK.
 */
package com.samsung.android.app.music.support.sdl.android.media;

import android.media.MediaRouter;

public class MediaRouterSdlCompat {
    public static MediaRouter.RouteInfo getA2dpRoute(MediaRouter router) {
        return router.getA2dpRoute();
    }
}
