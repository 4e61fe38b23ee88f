/*
 * Wraps DisplayManager calls for Wi-Fi display and DLNA. Most public methods call the sem-prefixed
 * DisplayManager method when SUPPORT_SEP is set and otherwise pass the same arguments to
 * DisplayManagerSdlCompat. The volume, volume-key listener and DLNA state methods call sem methods
 * on every build. The screen-sharing support level is cached in a static field on first query, and
 * isWfdSupported builds on that cached value. setActivityState turns int WFD_APP_STATE_ codes into
 * SemWifiDisplayAppState values through a private switch.
 */
package com.samsung.android.app.music.support.android.hardware.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManager.SemWifiDisplayAppState;
import android.hardware.display.SemDisplayVolumeKeyListener;
import android.hardware.display.SemDlnaDevice;
import android.os.Handler;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.hardware.diplay.DisplayManagerSdlCompat;

public class DisplayManagerCompat {
    /**
     * Boxed Integer so that null means not yet queried; once set it is never cleared, so the first
     * answer is returned for every later call, whichever DisplayManager is passed.
     */
    private static Integer sCheckScreenSharingSupported;

    public static final String ACTION_WIFI_DISPLAY_STATUS_CHANGED;
    /**
     * On SEP builds the value is the literal 8; otherwise it is taken from
     * DisplayManagerSdlCompat.
     */
    public static final int CONN_STATE_CHANGEPLAYER_MUSIC = SamsungSdk.SUPPORT_SEP ? 8
            : DisplayManagerSdlCompat.CONN_STATE_CHANGEPLAYER_MUSIC;
    /**
     * The four WFD_APP_STATE_ codes, 0 to 3, are compile-time constants, which lets
     * getWifiDisplayAppState use them as switch case labels.
     */
    public static final int WFD_APP_STATE_PAUSE = 2;
    public static final int WFD_APP_STATE_RESUME = 1;
    public static final int WFD_APP_STATE_SETUP = 0;
    public static final int WFD_APP_STATE_TEARDOWN = 3;
    /**
     * Both branches give the same action string, so this field is constant across builds.
     */
    @Deprecated
    public static final String WIFIDISPLAY_SESSION_STATE;
    static {
        if (SamsungSdk.SUPPORT_SEP) {
            ACTION_WIFI_DISPLAY_STATUS_CHANGED = android.hardware.display.DisplayManager.ACTION_WIFI_DISPLAY_STATUS_CHANGED;
        } else {
            ACTION_WIFI_DISPLAY_STATUS_CHANGED = "android.hardware.display.action.WIFI_DISPLAY_STATUS_CHANGED";
        }
        if (SamsungSdk.SUPPORT_SEP) {
            WIFIDISPLAY_SESSION_STATE = "android.intent.action.WIFI_DISPLAY";
        } else {
            WIFIDISPLAY_SESSION_STATE = "android.intent.action.WIFI_DISPLAY";
        }
    }
    /**
     * Unlike WIFIDISPLAY_SESSION_STATE, this action differs by build: a source-state action on SEP
     * builds, and on other builds the same string WIFIDISPLAY_SESSION_STATE holds.
     */
    public static final String WIFIDISPLAY_SOURCE_STATE;
    static {
        if(SamsungSdk.SUPPORT_SEP){
            WIFIDISPLAY_SOURCE_STATE = "com.samsung.intent.action.WIFI_DISPLAY_SOURCE_STATE";
        } else {
            WIFIDISPLAY_SOURCE_STATE = "android.intent.action.WIFI_DISPLAY";
        }
    }

    /**
     * The int from semCheckExceptionalCase or the SDL helper is returned unchanged.
     */
    public static int checkExceptionalCase(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            return displayManager.semCheckExceptionalCase();
        } else {
            return DisplayManagerSdlCompat.checkExceptionalCase(displayManager);
        }
    }

    public static int checkScreenSharingSupported(DisplayManager displayManager) {
        // The query runs only while the cache is null, so the platform is asked at most once per
        // loaded class.
        if (sCheckScreenSharingSupported == null) {
            if (SamsungSdk.SUPPORT_SEP) {
                sCheckScreenSharingSupported = displayManager.semCheckScreenSharingSupported();
            } else {
                sCheckScreenSharingSupported = DisplayManagerSdlCompat.checkScreenSharingSupported(displayManager);
            }
        }

        return sCheckScreenSharingSupported;
    }

    public static void connectWifiDisplayWithMode(DisplayManager displayManager, int random, String address) {
        if (SamsungSdk.SUPPORT_SEP) {
            displayManager.semConnectWifiDisplay(random, address);
        } else {
            DisplayManagerSdlCompat.connectWifiDisplayWithMode(displayManager, random, address);
        }
    }

    public static void disconnectWifiDisplay(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            displayManager.semDisconnectWifiDisplay();
        } else {
            DisplayManagerSdlCompat.disconnectWifiDisplay(displayManager);
        }
    }

    /**
     * Maps the four WFD_APP_STATE_ codes to the enum; any other int, such as 5, yields null.
     */
    private static SemWifiDisplayAppState getWifiDisplayAppState(int state) {
        switch (state) {
            case WFD_APP_STATE_SETUP:
                return SemWifiDisplayAppState.SETUP;
            case WFD_APP_STATE_RESUME:
                return SemWifiDisplayAppState.RESUME;
            case WFD_APP_STATE_PAUSE:
                return SemWifiDisplayAppState.PAUSE;
            case WFD_APP_STATE_TEARDOWN:
                return SemWifiDisplayAppState.TEARDOWN;
            default:
                return null;
        }
    }

    public static boolean isDLNADeviceConnected(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            // Only a DLNA state of exactly 1 counts as connected, matching
            // DlnaDeviceCompat.STATE_CONNECTED; connecting (3) and error (2) both return false.
            return displayManager.semGetActiveDlnaState() == 1;
        } else {
            return DisplayManagerSdlCompat.isDLNADeviceConnected(displayManager);
        }
    }

    public static boolean isWfdSupported(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            // Goes through checkScreenSharingSupported, so the cached level is used.
            // SUPPORT_MIRRORING (1) and SUPPORT_ALL (0) return true, while SUPPORT_DLNA (2) and
            // NOT_SUPPORT (-1) return false.
            int support = checkScreenSharingSupported((DisplayManager) context
                    .getSystemService(android.content.Context.DISPLAY_SERVICE));
            return support == SemScreenSharingConstantsCompat.SUPPORT_MIRRORING
                    || support == SemScreenSharingConstantsCompat.SUPPORT_ALL;
        } else {
            // Non-SEP builds ignore the screen-sharing level and check a system feature flag
            // instead.
            return context.getPackageManager().hasSystemFeature("com.sec.feature.wfd_support");
        }
    }

    public static void registerDisplayVolumeKeyListener(DisplayManager displayManager,
            SemDisplayVolumeKeyListener listener, Handler handler) {
        // Called directly on every build, unlike the methods gated by SUPPORT_SEP.
        displayManager.semRegisterDisplayVolumeKeyListener(listener, handler);
    }

    public static void scanWifiDisplays(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            displayManager.semStartScanWifiDisplays();
        } else {
            DisplayManagerSdlCompat.scanWifiDisplays(displayManager);
        }
    }

    public static void semSetWifiDisplayVolumeMuted(DisplayManager displayManager, boolean mute) {
        displayManager.semSetWifiDisplayVolumeMuted(mute);
    }

    public static void setActiveDlnaState(DisplayManager displayManager, String address, String udn,
            String model, String dlnaType, String friendlyName, int state, String parentDeviceName,
            int ownFeatures) {
        // Builds a SemDlnaDevice from the arguments, passing null fourth and false eighth;
        // ownFeatures travels as a separate argument, not inside the device.
        displayManager.semSetActiveDlnaState(new SemDlnaDevice(address, udn, model, null,
                dlnaType, friendlyName, state, false, parentDeviceName),
                ownFeatures);
    }

    public static void setActivityState(DisplayManager displayManager, int resumed) {
        if (SamsungSdk.SUPPORT_SEP) {
            // On SEP builds an unmapped code makes the state null and the call is skipped, while
            // the non-SEP branch passes the raw int to DisplayManagerSdlCompat unchecked.
            SemWifiDisplayAppState state = getWifiDisplayAppState(resumed);
            if (state != null) {
                displayManager.semSetActivityState(state);
            }
        } else {
            DisplayManagerSdlCompat.setActivityState(displayManager, resumed);
        }

    }

    public static void setWifiDisplayVolume(DisplayManager displayManager, int volume) {
        // The volume is forwarded as given, with no range check and no SUPPORT_SEP branch.
        displayManager.semSetWifiDisplayVolume(volume);
    }

    public static void stopScanWifiDisplays(DisplayManager displayManager) {
        if (SamsungSdk.SUPPORT_SEP) {
            displayManager.semStopScanWifiDisplays();
        } else {
            DisplayManagerSdlCompat.stopScanWifiDisplays(displayManager);
        }
    }

    public static void unregisterDisplayVolumeKeyListener(DisplayManager displayManager,
            SemDisplayVolumeKeyListener listener) {
        displayManager.semUnregisterDisplayVolumeKeyListener(listener);
    }
}
