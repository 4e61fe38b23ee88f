/*
 * Static helpers that report whether the phone is casting, mirroring or connected to an external
 * display or audio output. Each check asks a system service, a settings value, a content provider
 * or a sysfs file. Every method that reads the static context needs setContext to have run first.
 * Several checks reach display-manager methods through reflection and turn any exception into
 * false, while the others call the methods directly. isAnyDeviceConnected combines seven of the
 * checks, and typeToString renders the type bit flags that Device.toString prints.
 */
package com.samsung.android.castingfindermanager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.display.DisplayManager;
import android.hardware.display.SemWifiDisplay;
import android.media.MediaRouter;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Parcelable;
import android.os.UserHandle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.knox.SemPersonaManager;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

final class Utils {
    /**
     * Returns true only if the oneconnect package is installed and its cast session table exposes
     * all six columns. A missing package throws NameNotFoundException, which is caught, logged and
     * reported as false.
     */
    private static boolean isCastDbAvailable() {
        try {
            context.getPackageManager().getApplicationInfo("com.samsung.android.oneconnect", PackageManager.GET_META_DATA);
            Cursor c = context.getContentResolver().query(Uri.parse("content://com.samsung.android.oneconnect.db.clouddb/cast/session"), null, null, null, null);
            if (c != null) {
                if (c.getColumnIndex("sessionId") != -1 && c.getColumnIndex("deviceId") != -1 && c.getColumnIndex("deviceName") != -1 && c.getColumnIndex("providerAppUri") != -1 && c.getColumnIndex("providerId") != -1 && c.getColumnIndex("deviceType") != -1) {
                    c.close();
                    return true;
                }
                c.close();
            }
        } catch (Exception e) {
            Log.w("SMA_Utils", "isCastAvailable : " + e.toString());
        }
        return false;
    }

    private static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Parses the leading number of a primary device type. "10-0050F204-5" splits on the dash and
     * gives 10, while a dashless "000A0050F2040005" reads its first four characters as hex, also
     * giving 10. Null or empty input gives 0, and fewer than four dashless characters or
     * non-numeric text throws.
     */
    public static int getP2pDeviceType(String primaryDeviceType) {
        int deviceType = 0;
        if (!(primaryDeviceType == null || primaryDeviceType.length() == 0)) {
            if (primaryDeviceType.contains("-")) {
                deviceType = Integer.parseInt(primaryDeviceType.split("-")[0]);
            } else {
                deviceType = Integer.parseInt(primaryDeviceType.substring(0, 4), 16);
            }
        }
        return deviceType;
    }

    public static boolean isAnyDeviceConnected() {
        // The || chain stops at the first check that returns true, so later checks, such as the
        // provider query in isCastDeviceConnected, run only when every earlier one is false.
        return isWifiDisplayConnected() || isDlnaDeviceConnected() || isGoogleCastConnected() || isWifiDisplaySinkConnected() || isBluetoothA2dpConnected() || isBluetoothA2dpReceiverConnected() || isCastDeviceConnected();
    }

    public static boolean isAudioWifiDisplay(SemWifiDisplay display) {
        boolean is_audio_device_type;
        // A P2P type of 11 decides the result at once; otherwise the icon index is tested.
        if (getP2pDeviceType(display.getPrimaryDeviceType()) == 11) {
            is_audio_device_type = true;
        } else {
            int icon_index = display.getIconIndex();
            // The mask 65280 keeps bits 8 to 15, which must equal 1792, and the XOR is zero only
            // for exactly 1796. So index 1793 gives true and 1796 gives false.
            is_audio_device_type = (65280 & icon_index) == 1792 && (icon_index ^ 1796) != 0;
        }
        return is_audio_device_type;
    }

    public static boolean isBluetoothA2dpConnected() {
        // With Bluetooth off the method returns false before any display-manager call.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return false;
        }
        Object displayManager = context.getSystemService("display");
        try {
            Class<?> cls_semDeviceInfo = Class.forName("android.hardware.display.SemDeviceInfo");
            // The manager method and SemDeviceInfo are both looked up by name at run time, so a
            // missing class or method lands in the catch and yields false.
            Object activeDevice = Class.forName("android.hardware.display.DisplayManager").getMethod("semGetActiveDevice", new Class[0]).invoke(displayManager, new Object[0]);
            // A null active device gives false, and only a connect type of 5 counts here.
            if (activeDevice != null && ((Integer) cls_semDeviceInfo.getMethod("getConnectType", new Class[0]).invoke(activeDevice, new Object[0])).intValue() == 5) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isBluetoothA2dpReceiverConnected() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return false;
        }
        Object displayManager = context.getSystemService("display");
        try {
            Class<?> cls_semDeviceInfo = Class.forName("android.hardware.display.SemDeviceInfo");
            Object activeDevice = Class.forName("android.hardware.display.DisplayManager").getMethod("semGetActiveDevice", new Class[0]).invoke(displayManager, new Object[0]);
            // Uses the same lookup as isBluetoothA2dpConnected but accepts connect type 6.
            if (activeDevice != null && ((Integer) cls_semDeviceInfo.getMethod("getConnectType", new Class[0]).invoke(activeDevice, new Object[0])).intValue() == 6) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isCastDeviceConnected() {
        // The column check runs first, so getColumnIndex below cannot return -1.
        if (isCastDbAvailable()) {
            try {
                Cursor c = context.getContentResolver().query(Uri.parse("content://com.samsung.android.oneconnect.db.clouddb/cast/session"), null, null, null, null);
                if (c != null) {
                    // Only the first session row is read, and a null or empty sessionId in it
                    // means no cast session.
                    if (c.moveToFirst()) {
                        String sessionId = c.getString(c.getColumnIndex("sessionId"));
                        Log.i("SMA_Utils", "session ID in clouddb=" + sessionId);
                        if (!(sessionId == null || sessionId.isEmpty())) {
                            c.close();
                            return true;
                        }
                    }
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean isDexConnected() {
        SemDesktopModeManager semDesktopModeManager = (SemDesktopModeManager) context.getSystemService("desktopmode");
        // A missing desktop-mode service counts as not connected; otherwise the state's enabled
        // value must be 4.
        if (semDesktopModeManager == null || semDesktopModeManager.getDesktopModeState().enabled != 4) {
            return false;
        }
        return true;
    }

    public static boolean isDlnaDeviceConnected() {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        // True only when the DLNA state is 1 and the active DLNA device is not switching.
        if (displayManager.semGetActiveDlnaState() != 1 || displayManager.semGetActiveDlnaDevice().isSwitchingDevice()) {
            return false;
        }
        return true;
    }

    public static boolean isGoogleCastConnected() {
        // Platform versions from 90000 up use the active-device lookup and accept connect type 3.
        // Older versions inspect the selected MediaRouter route instead.
        if (Build.VERSION.SEM_PLATFORM_INT >= 90000) {
            try {
                Parcelable activeDevice = (Parcelable) Class.forName("android.hardware.display.DisplayManager").getMethod("semGetActiveDevice", new Class[0]).invoke(context.getSystemService("display"), new Object[0]);
                if (activeDevice != null) {
                    return ((Integer) Class.forName("android.hardware.display.SemDeviceInfo").getMethod("getConnectType", new Class[0]).invoke(activeDevice, new Object[0])).intValue() == 3;
                }
            } catch (Exception e) {
                Log.e("SMA_Utils", "isGoogleCastConnected " + e);
            }
            return false;
        }
        boolean castConnected = false;
        MediaRouter.RouteInfo info = ((MediaRouter) context.getSystemService("media_router")).getSelectedRoute(4);
        // The route must support type 4, have no device address and have status code 6. It then
        // counts if it has a presentation display or a description containing "Audio".
        if (!((info.getSupportedTypes() & 4) == 0 || info.semGetDeviceAddress() != null || info.semGetStatusCode() != 6)) {
            castConnected = info.getPresentationDisplay() != null || (info.getDescription() != null && info.getDescription().toString().contains("Audio"));
        }
        return castConnected;
    }

    public static boolean isHDMIConnect() {
        // When this switch node exists, the answer comes only from reading the state file, and the
        // presentation-display scan runs only when the node is absent.
        if (new File("/sys/devices/virtual/switch/hdmi/state").exists()) {
            Boolean hdmiState = Boolean.valueOf(false);
            FileReader buffer = null;
            try {
                buffer = new FileReader("/sys/class/switch/hdmi/state");
                char[] buf = new char[15];
                int n = buffer.read(buf);
                // The last character read is dropped before parsing. "1\n" gives n = 2, parses "1"
                // and reports connected, while one character or none leaves the state false.
                if (n > 1) {
                    if (Integer.parseInt(new String(buf, 0, n - 1)) != 0) {
                        hdmiState = Boolean.valueOf(true);
                    }
                }
            } catch (IOException | NumberFormatException e) {
                Log.d("SMA_Utils", "Couldn't read hdmi state from /sys/class/switch/hdmi/state: " + e);
            } finally {
                if (buffer != null) {
                    try {
                        buffer.close();
                    } catch (IOException e) {
                    }
                }
            }
            return hdmiState.booleanValue();
        }
        // Any presentation display whose name begins with "HDMI" counts as a cable connection.
        for (Display display : ((DisplayManager) context.getSystemService("display")).getDisplays("android.hardware.display.category.PRESENTATION")) {
            if (display.getName().startsWith("HDMI")) {
                Log.e("SMA_Utils", "HDMI Cable connected");
                return true;
            }
        }
        return false;
    }

    public static boolean isKnoxMode() {
        int userId = UserHandle.semGetMyUserId();
        // True when either persona check accepts the current user id; unlike most helpers here,
        // this one needs no context.
        if (SemPersonaManager.isKnoxId(userId) || SemPersonaManager.isSecureFolderId(userId)) {
            return true;
        }
        return false;
    }

    public static boolean isP2pConnected() {
        return ((WifiP2pManager) context.getSystemService("wifip2p")).semIsWifiP2pConnected();
    }

    public static boolean isSideSyncConnected() {
        if (Settings.System.getInt(context.getContentResolver(), "sidesync_source_connect", 0) == 0) {
            return false;
        }
        return true;
    }

    public static boolean isSmartMirroringSupported() {
        // A return of 0 from semCheckScreenSharingSupported is taken as supported, and any other
        // value as not supported.
        if (((DisplayManager) context.getSystemService("display")).semCheckScreenSharingSupported() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isWatchCameraConnected() {
        Object displayManager = context.getSystemService("display");
        try {
            Class<?> cls_semDeviceInfo = Class.forName("android.hardware.display.SemDeviceInfo");
            Object activeDevice = Class.forName("android.hardware.display.DisplayManager").getMethod("semGetActiveDevice", new Class[0]).invoke(displayManager, new Object[0]);
            if (activeDevice != null) {
                // Returns the active device's isWatchCameraMode flag. No active device or a
                // reflection failure gives false.
                return ((Boolean) cls_semDeviceInfo.getMethod("isWatchCameraMode", new Class[0]).invoke(activeDevice, new Object[0])).booleanValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWifiDisplayConnected() {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        // Connected means the active display state is 2 and the connected state is anything but 3.
        if (displayManager.semGetWifiDisplayStatus().getActiveDisplayState() != 2 || displayManager.semGetWifiDisplayStatus().getConnectedState() == 3) {
            return false;
        }
        return true;
    }

    public static boolean isWifiDisplaySinkConnected() {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        try {
            // The method is called through reflection, so if it is missing the sink is reported as
            // not connected.
            return ((Boolean) Class.forName("android.hardware.display.DisplayManager").getMethod("semIsWifiDisplaySinkConnected", new Class[0]).invoke(displayManager, new Object[0])).booleanValue();
        } catch (Exception e) {
            Log.e("SMA_Utils", "isWifiDisplaySinkConnected " + e);
            return false;
        }
    }

    /**
     * Must be called before the helpers that read the context, because the value is kept in a
     * static field that all callers share.
     */
    public static void setContext(Context contextAdd) {
        context = contextAdd;
        Log.d("SMA_Utils", "mContext: " + context);
    }

    public static void setFeatureState(boolean state) {
        Log.d("SMA_Utils", "setFeatureState: " + state);
        // The stored value is compared first and written only when it differs from state.
        if ((Settings.Global.getInt(context.getContentResolver(), "wifi_display_on", 0) != 0) != state) {
            Settings.Global.putInt(context.getContentResolver(), "wifi_display_on", state ? 1 : 0);
        }
    }

    /**
     * Builds a space-prefixed list of flag names in a fixed order, ignoring unknown bits. For
     * example, type 10 (8 | 2) gives " WIFIDISPLAY_SOURCE GOOGLECAST", and 0 gives an empty
     * string.
     */
    public static String typeToString(int type) {
        StringBuilder s = new StringBuilder();
        if ((type & 8) != 0) {
            s.append(" WIFIDISPLAY_SOURCE");
        }
        if ((type & 4) != 0) {
            s.append(" WIFIDISPLAY_SINK");
        }
        if ((type & 2) != 0) {
            s.append(" GOOGLECAST");
        }
        if ((type & 16) != 0) {
            s.append(" DLNA_AVPLAYER");
        }
        if ((type & 32) != 0) {
            s.append(" DLNA_IMAGEVIEWER");
        }
        if ((type & 256) != 0) {
            s.append(" BLUETOOTH_A2DP_SINK");
        }
        if ((type & 512) != 0) {
            s.append(" BLUETOOTH_A2DP_RECEIVER");
        }
        if ((type & 1) != 0) {
            s.append(" CAST");
        }
        return s.toString();
    }
}
