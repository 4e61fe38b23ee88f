// Stand-in for the member the device vendor adds to WifiP2pManager (merged into the real class at build
// time): the connection state is a plain field that a test may set.
package android.net.wifi.p2p;

public class WifiP2pManager {
    public static boolean semWifiP2pConnected;

    public boolean semIsWifiP2pConnected() {
        return semWifiP2pConnected;
    }
}
