/*
 * Reads the address, name or primary device type of the active Wi-Fi display. On SEP builds each
 * method fetches the SemWifiDisplayStatus from DisplayManager, takes its active display and reads
 * one property, returning null if the status or active display is null. Other builds delegate to
 * WifiDisplaySdlCompat. Each call fetches the status anew, so values from separate calls can
 * describe different displays if the active one changes in between.
 */
package com.samsung.android.app.music.support.android.hardware.display;

import android.hardware.display.DisplayManager;
import android.hardware.display.SemWifiDisplay;
import android.hardware.display.SemWifiDisplayStatus;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.hardware.diplay.WifiDisplaySdlCompat;

public class WifiDisplayCompat {
    public static String getDeviceAddress(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            // Either the status or its active display can be null; both cases end in the null
            // return below rather than an exception.
            SemWifiDisplayStatus status = displayManager.semGetWifiDisplayStatus();
            if (status != null) {
                SemWifiDisplay display = status.getActiveDisplay();
                if (display != null) {
                    return display.getDeviceAddress();
                }
            }
            return null;
        } else {
            return WifiDisplaySdlCompat.getDeviceAddress(displayManager);
        }
    }

    public static String getDeviceName(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemWifiDisplayStatus status = displayManager.semGetWifiDisplayStatus();
            if (status != null) {
                SemWifiDisplay display = status.getActiveDisplay();
                if (display != null) {
                    return display.getDeviceName();
                }
            } else {
                return null;
            }
            return null;
        } else {
            return WifiDisplaySdlCompat.getDeviceName(displayManager);
        }
    }

    public static String getPrimaryDeviceType(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemWifiDisplayStatus status = displayManager.semGetWifiDisplayStatus();
            if (status != null) {
                SemWifiDisplay display = status.getActiveDisplay();
                if (display != null) {
                    return display.getPrimaryDeviceType();
                }
            } else {
                // As in getDeviceName, a null status and a null active display both yield null.
                return null;
            }
            return null;
        } else {
            // Non-SEP builds take the type from WifiDisplaySdlCompat, passing the same
            // DisplayManager.
            return WifiDisplaySdlCompat.getPrimaryDeviceType(displayManager);
        }
    }
}
