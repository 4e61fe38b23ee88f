/*
 * Wraps the platform DisplayManager's Wi-Fi display and screen-sharing calls behind static
 * methods. A static block runs once at class load. It sets CONN_STATE_CHANGEPLAYER_MUSIC to 8 or
 * reads it by reflection, and it picks one of two strategy objects by SDL version. Screen-sharing
 * and DLNA queries go through that strategy: builds below 2301 get fixed fallback results, while
 * later builds call the platform. Scan, connect and disconnect calls pass straight through, and
 * app state ints are mapped to WfdAppState before being forwarded.
 */
package com.samsung.android.app.music.support.sdl.android.hardware.diplay;

import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManager.WfdAppState;
import android.os.Build;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;

public class DisplayManagerSdlCompat {
    public static final String ACTION_WIFI_DISPLAY_STATUS_CHANGED = "android.hardware.display.action.WIFI_DISPLAY_STATUS_CHANGED";
    private static final int NORMAL = 0;
    private static final int UNDEFINED = -1;
    public static final int WFD_APP_STATE_PAUSE = 2;
    public static final int WFD_APP_STATE_RESUME = 1;
    public static final int WFD_APP_STATE_SETUP = 0;
    public static final int WFD_APP_STATE_TEARDOWN = 3;
    public static final String WIFIDISPLAY_SESSION_STATE = "android.intent.action.WIFI_DISPLAY";
    public static int CONN_STATE_CHANGEPLAYER_MUSIC;
    /**
     * Strategy chosen once in the static block. Both branches assign it, so it is set before any
     * static method can run.
     */
    private static DisplayManagerCompatImpl IMPL;

    interface DisplayManagerCompatImpl {
        int checkScreenSharingSupported(DisplayManager displayManager);

        boolean isDLNADeviceConnected(DisplayManager displayManager);
    }

    static {
        if (Build.VERSION.SDL_INT >= 2102 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CONN_STATE_CHANGEPLAYER_MUSIC = 8;
        } else {
            // On older builds the value is read from the platform's WifiDisplayStatus class
            // through ReflectionUtils instead of being fixed at 8.
            CONN_STATE_CHANGEPLAYER_MUSIC = ((Integer) ReflectionUtils.getField("android.hardware.display.WifiDisplayStatus", "CONN_STATE_CHANGEPLAYER_MUSIC", 0)).intValue();
        }
        if (Build.VERSION.SDL_INT >= 2301) {
            IMPL = new MarshmallowDisplayManagerCompatImpl();
        } else {
            IMPL = new BaseDisplayManagerCompatImpl();
        }
    }

    public static void connectWifiDisplayWithMode(DisplayManager displayManager, int mode, String pin) {
        displayManager.connectWifiDisplayWithMode(mode, pin);
    }

    public static void disconnectWifiDisplay(DisplayManager displayManager) {
        displayManager.disconnectWifiDisplay();
    }

    /**
     * Maps the public int codes 0 to 3 to WfdAppState values. Any other int gives null; for
     * example, 5 yields null.
     */
    private static WfdAppState getWfdAppState(int state) {
        switch (state) {
            case WFD_APP_STATE_SETUP:
                return WfdAppState.SETUP;
            case WFD_APP_STATE_RESUME:
                return WfdAppState.RESUME;
            case WFD_APP_STATE_PAUSE:
                return WfdAppState.PAUSE;
            case WFD_APP_STATE_TEARDOWN:
                return WfdAppState.TEARDOWN;
            default:
                return null;
        }
    }

    public static void scanWifiDisplays(DisplayManager displayManager) {
        displayManager.scanWifiDisplays();
    }

    public static void setActivityState(DisplayManager displayManager, int state) {
        WfdAppState wfdState = getWfdAppState(state);
        // Unknown codes stop here, so an out-of-range state makes the whole call a no-op.
        if (wfdState != null) {
            displayManager.setActivityState(wfdState);
        }
    }

    public static void stopScanWifiDisplays(DisplayManager displayManager) {
        displayManager.stopScanWifiDisplays();
    }

    /**
     * A null manager yields 0 instead of throwing. Otherwise the platform's result is returned
     * unchanged.
     */
    public static int checkExceptionalCase(DisplayManager displayManager) {
        if (displayManager != null) {
            return displayManager.checkExceptionalCase();
        }
        return 0;
    }

    public static int checkScreenSharingSupported(DisplayManager displayManager) {
        return IMPL.checkScreenSharingSupported(displayManager);
    }

    public static boolean isDLNADeviceConnected(DisplayManager displayManager) {
        return IMPL.isDLNADeviceConnected(displayManager);
    }

    /**
     * Fallback for SDL below 2301. It reports -1 (the value ScreenSharingFieldSdlCompat names
     * SCREEN_SHARING_NOT_SUPPORT) and false for DLNA without touching the manager.
     */
    private static class BaseDisplayManagerCompatImpl implements DisplayManagerCompatImpl {
        private BaseDisplayManagerCompatImpl() {
        }

        public int checkScreenSharingSupported(DisplayManager displayManager) {
            return -1;
        }

        public boolean isDLNADeviceConnected(DisplayManager displayManager) {
            return false;
        }
    }

    /**
     * Used from SDL 2301 on. It forwards both queries to the platform DisplayManager, so a null
     * manager here throws NullPointerException.
     */
    private static class MarshmallowDisplayManagerCompatImpl implements DisplayManagerCompatImpl {
        private MarshmallowDisplayManagerCompatImpl() {
        }

        public int checkScreenSharingSupported(DisplayManager displayManager) {
            return displayManager.checkScreenSharingSupported();
        }

        public boolean isDLNADeviceConnected(DisplayManager displayManager) {
            return displayManager.isDLNADeviceConnected();
        }
    }
}
