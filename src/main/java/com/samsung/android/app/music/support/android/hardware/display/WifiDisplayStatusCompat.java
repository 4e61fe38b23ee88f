/*
 * Reports Wi-Fi display status from a DisplayManager or from a status broadcast Intent. Each call
 * chooses, based on SamsungSdk.SUPPORT_SEP, between the platform's SEP status API and the SDL
 * helper. The state values are static ints set once in the class initializer, and the getters
 * return raw ints that callers compare against them. Available displays from either source are
 * copied into WifiDeviceInfo objects, so callers see one type whichever branch ran.
 */
package com.samsung.android.app.music.support.android.hardware.display;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.SemWifiDisplay;
import android.hardware.display.SemWifiDisplayStatus;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.hardware.diplay.WifiDisplayStatusSdlCompat;

import java.util.ArrayList;

public class WifiDisplayStatusCompat {
    /**
     * These state fields are not final. The static block assigns 2, 1 and 0 for connected,
     * connecting and not connected on either branch, so comparisons against getActiveDisplayState
     * results behave the same whichever SDK is present.
     */
    public static int DISPLAY_STATE_CONNECTED;
    public static int DISPLAY_STATE_CONNECTING;
    public static int DISPLAY_STATE_NOT_CONNECTED;
    private static final int DEFAULT = -1;
    /**
     * Mirrors DisplayManagerCompat.CONN_STATE_CHANGEPLAYER_MUSIC so callers that already use this
     * class can read it from here.
     */
    public static final int CONN_STATE_CHANGEPLAYER_MUSIC = DisplayManagerCompat.CONN_STATE_CHANGEPLAYER_MUSIC;

    static {
        if (SamsungSdk.SUPPORT_SEP) {
            DISPLAY_STATE_CONNECTED = 2;
            DISPLAY_STATE_CONNECTING = 1;
            DISPLAY_STATE_NOT_CONNECTED = 0;
        } else {
            DISPLAY_STATE_CONNECTED = 2;
            DISPLAY_STATE_CONNECTING = 1;
            DISPLAY_STATE_NOT_CONNECTED = 0;
        }
    }

    /**
     * Gets the active display state, which is one of:
     * {@link #DISPLAY_STATE_NOT_CONNECTED}, {@link #DISPLAY_STATE_CONNECTING}, {@link #DISPLAY_STATE_CONNECTED}
     *
     * @return The active display state, or -1 if the status is unavailable
     */
    public static int getActiveDisplayState(DisplayManager manager) {
        if (SamsungSdk.SUPPORT_SEP) {
            // On SEP a null status falls through to DEFAULT (-1). The SDL branch returns whatever
            // the helper yields, with no such fallback.
            SemWifiDisplayStatus status = manager.semGetWifiDisplayStatus();
            if (status != null) {
                return status.getActiveDisplayState();
            }
        } else {
            return WifiDisplayStatusSdlCompat.getWifiDisplayStatus(manager);
        }
        return DEFAULT;
    }

    public static ArrayList<WifiDeviceInfo> getAvailableDisplays(DisplayManager manager) {

        // The list is returned only when a status or list was obtained. It returns null, not an
        // empty list, when the SEP status or the SDL list is null, so callers must tell null apart
        // from an empty result.
        ArrayList<WifiDeviceInfo> result = new ArrayList<WifiDeviceInfo>();
        if (SamsungSdk.SUPPORT_SEP) {
            SemWifiDisplayStatus status = manager.semGetWifiDisplayStatus();
            if (status != null) {
                for (SemWifiDisplay info : status.getDisplays()) {
                    // Only displays reporting isAvailable are kept; for example, three known
                    // displays with one available yield a one-element list. The SDL branch below
                    // copies every entry it receives without this check.
                    if (info.isAvailable()) {
                        WifiDeviceInfo dInfo = new WifiDeviceInfo();
                        dInfo.primaryDeviceType = info.getPrimaryDeviceType();
                        dInfo.deviceAddress = info.getDeviceAddress();
                        dInfo.deviceName = info.getDeviceName();
                        result.add(dInfo);
                    }
                }
                return result;
            }
        } else {
            ArrayList<WifiDisplayStatusSdlCompat.SdlWifiDeviceInfo> infos = WifiDisplayStatusSdlCompat
                    .getAvailableDisplays(manager);
            if (infos != null) {
                for (WifiDisplayStatusSdlCompat.SdlWifiDeviceInfo info : infos) {
                    WifiDeviceInfo dInfo = new WifiDeviceInfo();
                    dInfo.primaryDeviceType = info.getPrimaryDeviceType();
                    dInfo.deviceAddress = info.getDeviceAddress();
                    dInfo.deviceName = info.getDeviceName();
                    result.add(dInfo);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * whether the device is scanning
     *
     * @return true if scanning, false otherwise
     */
    public static boolean isScanning(DisplayManager manager) {

        if (SamsungSdk.SUPPORT_SEP) {
            return manager.semGetWifiDisplayStatus().isScanning();
        } else {
            return WifiDisplayStatusSdlCompat.isScanning(manager);
        }
    }

    /**
     * Gets the active display state, which is one of:
     * {@link #DISPLAY_STATE_NOT_CONNECTED}, {@link #DISPLAY_STATE_CONNECTING}, {@link #DISPLAY_STATE_CONNECTED}
     *
     * @return The active display state
     */
    public static int getActiveDisplayState(Intent intent) {
        if (SamsungSdk.SUPPORT_SEP) {
            // The parcelable extra under this key is wrapped in a new SemWifiDisplayStatus to read
            // its state. Non-SEP builds hand the same intent to the SDL helper for parsing.
            return new SemWifiDisplayStatus(intent.getParcelableExtra("android.hardware.display.extra.WIFI_DISPLAY_STATUS"))
                    .getActiveDisplayState();
        }
        return WifiDisplayStatusSdlCompat.getActiveDisplayState(intent);
    }

    /**
     * A value holder filled only by getAvailableDisplays. Its fields are package-private, so
     * outside callers can read them through the getters but cannot set them.
     */
    public static class WifiDeviceInfo {

        String primaryDeviceType;
        String deviceAddress;
        String deviceName;

        public String getDeviceAddress() {
            return this.deviceAddress;
        }

        public String getDeviceName() {
            return this.deviceName;
        }

        public String getPrimaryDeviceType() {
            return this.primaryDeviceType;
        }
    }
}
