// Stand-in for the Wi-Fi display, DLNA and shared-device members the device vendor adds to DisplayManager
// (merged into the real class at build time): no display is cast here, so they keep the state they are given in
// plain static fields, which a test may set; the Wi-Fi display status starts as not connected.
package android.hardware.display;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class DisplayManager {
    public enum SemWifiDisplayAppState { SETUP, RESUME, PAUSE, TEARDOWN }

    public enum WfdAppState { SETUP, RESUME, PAUSE, TEARDOWN }

    public static SemWifiDisplayStatus semWifiDisplayStatus = new SemWifiDisplayStatus(0, null, null, false, 0);
    public static int semScreenSharingSupport = -1;
    public static int semExceptionalCase;
    public static boolean semScanning;
    public static String semConnectedAddress;
    public static SemDlnaDevice semActiveDlnaDevice;
    public static int semActiveDlnaState;
    public static Object semActivityState;
    public static int semWifiDisplayVolume;
    public static boolean semWifiDisplayVolumeMuted;
    public static final List<SemDisplayVolumeKeyListener> semVolumeKeyListeners = new ArrayList<>();
    public static SemDeviceInfo semActiveDevice;
    public static boolean semWifiDisplaySinkConnected;

    public SemDeviceInfo semGetActiveDevice() {
        return semActiveDevice;
    }

    public boolean semIsWifiDisplaySinkConnected() {
        return semWifiDisplaySinkConnected;
    }

    public int semCheckExceptionalCase() {
        return semExceptionalCase;
    }

    public int checkExceptionalCase() {
        return semExceptionalCase;
    }

    public int semCheckScreenSharingSupported() {
        return semScreenSharingSupport;
    }

    public int checkScreenSharingSupported() {
        return semScreenSharingSupport;
    }

    public void semConnectWifiDisplay(int random, String address) {
        semConnectedAddress = address;
    }

    public void connectWifiDisplayWithMode(int mode, String address) {
        semConnectedAddress = address;
    }

    public void semDisconnectWifiDisplay() {
        semConnectedAddress = null;
    }

    public SemWifiDisplayStatus semGetWifiDisplayStatus() {
        return semWifiDisplayStatus;
    }

    public int semGetActiveDlnaState() {
        return semActiveDlnaState;
    }

    public SemDlnaDevice semGetActiveDlnaDevice() {
        return semActiveDlnaDevice;
    }

    public boolean isDLNADeviceConnected() {
        return semActiveDlnaState == 1;
    }

    public void semSetActiveDlnaState(SemDlnaDevice device, int state) {
        semActiveDlnaDevice = device;
        semActiveDlnaState = state;
    }

    public void semRegisterDisplayVolumeKeyListener(SemDisplayVolumeKeyListener listener, Handler handler) {
        semVolumeKeyListeners.add(listener);
    }

    public void semUnregisterDisplayVolumeKeyListener(SemDisplayVolumeKeyListener listener) {
        semVolumeKeyListeners.remove(listener);
    }

    public void semStartScanWifiDisplays() {
        semScanning = true;
    }

    public void scanWifiDisplays() {
        semScanning = true;
    }

    public void semStopScanWifiDisplays() {
        semScanning = false;
    }

    public void stopScanWifiDisplays() {
        semScanning = false;
    }

    public void semSetWifiDisplayVolumeMuted(boolean muted) {
        semWifiDisplayVolumeMuted = muted;
    }

    public void semSetWifiDisplayVolume(int volume) {
        semWifiDisplayVolume = volume;
    }

    public void semSetActivityState(SemWifiDisplayAppState state) {
        semActivityState = state;
    }

    public void setActivityState(WfdAppState state) {
        semActivityState = state;
    }
}
