/*
 * Turns the platform WifiDisplayStatus into plain ints, booleans and small info objects. The
 * status comes either from the DisplayManager or, for a broadcast, from an Intent extra. State
 * lookups return -1 when no status is available. The display list returns null in that case, and
 * an empty list when no display is available. Scan state is reduced to a single scanning flag.
 */
package com.samsung.android.app.music.support.sdl.android.hardware.diplay;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.WifiDisplay;
import android.hardware.display.WifiDisplayStatus;

import java.util.ArrayList;

public class WifiDisplayStatusSdlCompat {
    /**
     * Returned by both state lookups when there is no status, so it can be told apart from the
     * display states 0 to 2 below.
     */
    private static final int DEFAULT = -1;
    public static final int DISPLAY_STATE_CONNECTED = 2;
    public static final int DISPLAY_STATE_CONNECTING = 1;
    public static final int DISPLAY_STATE_NOT_CONNECTED = 0;
    private static final int SCAN_STATE_SCANNING = 1;

    /**
     * Holds one available display's three values. getAvailableDisplays fills in the
     * package-private fields.
     */
    public static class SdlWifiDeviceInfo {
        String deviceAddress;
        String deviceName;
        String primaryDeviceType;

        public String getPrimaryDeviceType() {
            return this.primaryDeviceType;
        }

        public String getDeviceAddress() {
            return this.deviceAddress;
        }

        public String getDeviceName() {
            return this.deviceName;
        }
    }

    public static int getWifiDisplayStatus(DisplayManager displayManager) {
        WifiDisplayStatus wifiDisplayStatus = displayManager.getWifiDisplayStatus();
        if (wifiDisplayStatus != null) {
            return wifiDisplayStatus.getActiveDisplayState();
        }
        return DEFAULT;
    }

    public static int getActiveDisplayState(Intent intent) {
        // Reads the status parcel carried by a broadcast intent; a missing extra gives -1.
        WifiDisplayStatus wifiDisplayStatus = intent.getParcelableExtra("android.hardware.display.extra.WIFI_DISPLAY_STATUS");
        if (wifiDisplayStatus != null) {
            return wifiDisplayStatus.getActiveDisplayState();
        }
        return DEFAULT;
    }

    public static ArrayList<SdlWifiDeviceInfo> getAvailableDisplays(DisplayManager displayManager) {
        ArrayList<SdlWifiDeviceInfo> devices = new ArrayList();
        WifiDisplayStatus wifiDisplayStatus = displayManager.getWifiDisplayStatus();
        if (wifiDisplayStatus != null) {
            SdlWifiDeviceInfo wifiDeviceInfo;
            WifiDisplay[] availableDisplays = wifiDisplayStatus.getDisplays();
            int cnt = availableDisplays.length;
            for (int i = 0; i < cnt; i++) {
                WifiDisplay display = availableDisplays[i];
                // Displays that are listed but not available are skipped. For example, three
                // listed displays with one available yield a one-element list.
                if (display.isAvailable()) {
                    wifiDeviceInfo = new SdlWifiDeviceInfo();
                    wifiDeviceInfo.primaryDeviceType = display.getPrimaryDeviceType();
                    wifiDeviceInfo.deviceAddress = display.getDeviceAddress();
                    wifiDeviceInfo.deviceName = display.getDeviceName();
                    devices.add(wifiDeviceInfo);
                }
            }
        } else {
            // Null here, unlike an empty list, means that no status was obtained at all.
            return null;
        }
        return devices;
    }

    public static boolean isScanning(DisplayManager displayManager) {
        WifiDisplayStatus wifiDisplayStatus = displayManager.getWifiDisplayStatus();
        // A missing status counts as not scanning.
        if (wifiDisplayStatus == null || wifiDisplayStatus.getScanState() != SCAN_STATE_SCANNING) {
            return false;
        }
        return true;
    }
}
