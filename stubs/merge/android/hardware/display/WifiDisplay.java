// Stand-in for the member the device vendor adds to WifiDisplay (merged into the real class at build time).
package android.hardware.display;

public final class WifiDisplay {
    public static String semPrimaryDeviceType;

    public String getPrimaryDeviceType() {
        return semPrimaryDeviceType;
    }
}
