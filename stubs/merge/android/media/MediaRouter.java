// Stand-in for the members the device vendor adds to MediaRouter and its RouteInfo (merged into the real
// classes at build time).
package android.media;

public class MediaRouter {
    public native int getRouteCount();

    public native RouteInfo getRouteAt(int index);

    public RouteInfo getA2dpRoute() {
        for (int i = 0; i < getRouteCount(); i++) {
            RouteInfo route = getRouteAt(i);
            if (route.getDeviceType() == RouteInfo.DEVICE_TYPE_BLUETOOTH) {
                return route;
            }
        }
        return null;
    }

    public static class RouteInfo {
        public static final int DEVICE_TYPE_BLUETOOTH = 3;
        public String semDeviceAddress;
        public int semStatusCode;

        public native int getDeviceType();

        public String semGetDeviceAddress() {
            return semDeviceAddress;
        }

        public int semGetStatusCode() {
            return semStatusCode;
        }
    }
}
