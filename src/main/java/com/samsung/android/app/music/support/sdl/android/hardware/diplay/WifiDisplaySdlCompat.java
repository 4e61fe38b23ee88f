/*
 * Reads the active Wi-Fi display's address, name or primary device type from the DisplayManager's
 * current status. Each method fetches a fresh status and then its active display. It returns null
 * if either is missing, so callers must handle null both when there is no active display and when
 * no status exists. Each call re-reads the status, so the three values may come from different
 * snapshots.
 */
package com.samsung.android.app.music.support.sdl.android.hardware.diplay;

import android.hardware.display.DisplayManager;
import android.hardware.display.WifiDisplay;
import android.hardware.display.WifiDisplayStatus;

public class WifiDisplaySdlCompat {
    public static String getDeviceAddress(DisplayManager displayManager) {
        WifiDisplayStatus wifiDisplayStatus = displayManager.getWifiDisplayStatus();
        if (wifiDisplayStatus != null) {
            WifiDisplay activeDisplay = wifiDisplayStatus.getActiveDisplay();
            if (activeDisplay != null) {
                return activeDisplay.getDeviceAddress();
            }
        }
        return null;
    }

    public static String getDeviceName(DisplayManager displayManager) {
        WifiDisplayStatus wifiDisplayStatus = displayManager.getWifiDisplayStatus();
        if (wifiDisplayStatus != null) {
            WifiDisplay activeDisplay = wifiDisplayStatus.getActiveDisplay();
            if (activeDisplay != null) {
                return activeDisplay.getDeviceName();
            }
        }
        return null;
    }

    public static String getPrimaryDeviceType(DisplayManager displayManager) {
        WifiDisplayStatus wifiDisplayStatus = displayManager.getWifiDisplayStatus();
        if (wifiDisplayStatus != null) {
            WifiDisplay activeDisplay = wifiDisplayStatus.getActiveDisplay();
            if (activeDisplay != null) {
                return activeDisplay.getPrimaryDeviceType();
            }
        }
        return null;
    }
}
