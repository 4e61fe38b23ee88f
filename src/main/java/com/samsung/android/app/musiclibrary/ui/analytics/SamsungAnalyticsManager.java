/*
 * Lazily created singleton that configures the Samsung Analytics SDK and forwards screen-view and
 * event logs to it. initSamsungAnalytics hands the SDK its configuration, and the send methods
 * then reach the SDK through SamsungAnalytics.getInstance(). Every sendScreenEventLog and
 * sendEventLogWithoutScreen overload funnels into the private sendEventLog, except the
 * one-argument screen overload, which goes to sendScreenLogV2. String names and values are merged
 * into a dimension map by details, long values become the numeric event value, and SDK failures
 * are printed rather than thrown, so callers never see an exception from logging.
 */
package com.samsung.android.app.musiclibrary.ui.analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.context.sdk.samsunganalytics.AnalyticsException;
import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class SamsungAnalyticsManager {

    private final String tag = SamsungAnalyticsManager.class.getSimpleName();

    private Context context;
    private final String trackingId = "YOUR_TRACKING_ID";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads; the only context it ever holds is the application context set in init.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile SamsungAnalyticsManager instance;

    private SamsungAnalyticsManager() {
    }

    public static SamsungAnalyticsManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SamsungAnalyticsManager.class) {
                if (instance == null) {
                    instance = new SamsungAnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void initSamsungAnalytics(Application application, String version) {
        context = application.getApplicationContext();
        if (TextUtils.isEmpty(version)) {
            version = "0.1";
        }
        // The hashed MAC is computed here only to log when it comes out null; the configuration
        // below uses the SDK's automatic device id instead.
        if (getHashedDeviceId(application.getApplicationContext()) == null) {
            iLog.d(tag, "initSamsungAnalytics >> deviceId is null");
        }

        SamsungAnalytics.setConfiguration(application, new Configuration()
                .setTrackingId(trackingId)
                .setVersion(version)
                .enableAutoDeviceId());
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final String eventValue) {
        // A string value travels as a "value" dimension, not as the numeric event value; for
        // example ("S1", "E1", "on") sends the dimension map {value=on}.
        sendEventLog(screenID, eventID, details(null, null, eventValue), null, null);
    }

    public void sendScreenEventLog(final String screenID, final String eventID) {
        sendEventLog(screenID, eventID, null, null, null);
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final long eventValue) {
        // The long is boxed into the numeric event value and no dimensions are sent.
        sendEventLog(screenID, eventID, null, eventValue, null);
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final String eventName,
                                   final String eventValue) {
        // Both strings become dimensions, under the keys "name" and "value".
        sendEventLog(screenID, eventID, details(null, eventName, eventValue), null, null);
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final String eventValue,
                                   final long timestamp) {
        // The long here is a timestamp, not a value: a call with a String and then a long resolves
        // to this overload rather than to the numeric-value one.
        sendEventLog(screenID, eventID, details(null, null, eventValue), null, timestamp);
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final String eventName,
                                   final String eventValue, final long timestamp) {
        sendEventLog(screenID, eventID, details(null, eventName, eventValue), null, timestamp);
    }

    public void sendScreenEventLog(final String screenID, final String eventID,
                                   final Map<String, String> details) {
        // The caller's map is passed through as is; sendEventLog drops it when it is null or
        // empty.
        sendEventLog(screenID, eventID, details, null, null);
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final String eventValue,
                                   final Map<String, String> details) {
        // details copies the caller's map before adding "value", so the caller's map is left
        // unchanged, and any "value" key already in it is overwritten in the copy.
        sendEventLog(screenID, eventID, details(details, null, eventValue), null, null);
    }

    public void sendScreenEventLog(final String screenID, final String eventID, final String eventValue,
                                   final long timestamp, final Map<String, String> details) {
        sendEventLog(screenID, eventID, details(details, null, eventValue), null, timestamp);
    }

    public void sendScreenEventLog(final String screenID) {
        // A lone screen id sends a screen-view log, not an event.
        sendScreenLogV2(screenID);
    }

    public void sendEventLogWithoutScreen(final String eventID) {
        // Passes null as the screen id, so the builder's screen view is set to null.
        sendEventLog(null, eventID, null, null, null);
    }

    public void sendEventLogWithoutScreen(final String eventID, final String eventValue) {
        sendEventLog(null, eventID, details(null, null, eventValue), null, null);
    }

    public void sendEventLogWithoutScreen(final String eventID, final long eventValue) {
        sendEventLog(null, eventID, null, eventValue, null);
    }

    public void sendEventLogWithoutScreen(final String eventID, final String eventValue, final long timestamp) {
        sendEventLog(null, eventID, details(null, null, eventValue), null, timestamp);
    }

    /**
     * Sends an event with only a name and no screen, value, dimensions or timestamp; the sendLog
     * result is only written to the debug log.
     */
    public void sendEventLogV2(final String eventName) {
        iLog.d(tag, "sendEventLogV2 enter " + " eventName:" + eventName);
        try {
            LogBuilders.EventBuilder myPageLog = new LogBuilders.EventBuilder()
                    .setEventName(eventName);

            iLog.d(tag, "sendEventLogV2 logged  sendLog result : "
                    + SamsungAnalytics.getInstance().sendLog(myPageLog.build()));
        } catch (AnalyticsException ae) {
            ae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendScreenLogV2(final String eventScreen) {
        iLog.d(tag, "sendScreenLogV2 enter " + " eventScreen:" + eventScreen);
        try {
            LogBuilders.ScreenViewBuilder myPageLog = new LogBuilders.ScreenViewBuilder()
                    .setScreenView(eventScreen);

            iLog.d(tag, "sendScreenLogV2 logged sendLog result : "
                    + SamsungAnalytics.getInstance().sendLog(myPageLog.build()));
        } catch (AnalyticsException ae) {
            ae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an event of a screen (the screen id may be null) with what is given of its value, details
     * and time; failures are printed and swallowed like in sendEventLogV2.
     */
    private void sendEventLog(final String screenID, final String eventID, final Map<String, String> details,
                              final Long eventValue, final Long timestamp) {
        iLog.d(tag, "sendEventLog enter " + " screenID:" + screenID + " eventID:" + eventID);
        try {
            LogBuilders.EventBuilder myPageLog = new LogBuilders.EventBuilder()
                    .setScreenView(screenID)
                    .setEventName(eventID);
            // Each optional part is set only when given, so null values and a null or empty map
            // leave the builder's defaults in place.
            if (eventValue != null) {
                myPageLog.setEventValue(eventValue);
            }
            if (details != null && !details.isEmpty()) {
                myPageLog.setDimension(details);
            }
            if (timestamp != null) {
                myPageLog.setTimeStamp(timestamp);
            }

            iLog.d(tag, "sendEventLog logged sendLog result : "
                    + SamsungAnalytics.getInstance().sendLog(myPageLog.build()));
        } catch (AnalyticsException ae) {
            ae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The given details with the event's name and string value added, each only when given.
     */
    private static Map<String, String> details(Map<String, String> details, String eventName, String eventValue) {
        // A fresh HashMap is always returned, even when nothing is added; for example
        // details(null, null, null) gives an empty map, which sendEventLog then skips.
        Map<String, String> all = details == null ? new HashMap<String, String>() : new HashMap<>(details);
        if (eventName != null) {
            all.put("name", eventName);
        }
        if (eventValue != null) {
            all.put("value", eventValue);
        }
        return all;
    }

    /**
     * SHA-1 hex digest of the wifi MAC with its colons removed.
     */
    private String getHashedDeviceId(Context context) {
        return sha1(getMacAddress(context));
    }

    private String sha1(String str) {
        // Null or empty input returns null without computing any digest.
        if (str == null || str.isEmpty()) {
            return null;
        }

        String hexStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1"); // 160비트네요.
            md.reset();
            // Encoding as UTF-8 makes the same address always give the same hash.
            byte[] buffer = str.getBytes("UTF-8");
            md.update(buffer);
            byte[] digest = md.digest();
            // The 20-byte SHA-1 digest becomes 40 uppercase hex characters.
            hexStr = toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and reported to the caller as null.
            hexStr = null;
        }
        return hexStr;
    }

    @SuppressLint("HardwareIds")
    private String getMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wm.getConnectionInfo();
        // This fallback is returned unchanged when there is no connection info or the MAC is null.
        String address = "000000000000";
        if (wi != null) {
            String mac = wi.getMacAddress();
            if (mac != null) {
                // Colons are stripped so that only the hex digits are hashed.
                address = mac.replaceAll(":", "");
            }
        }

        return address;
    }

    /**
     * Null gives an empty string; otherwise each byte becomes two uppercase hex digits, high
     * nibble first, so {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String toHex(byte b[]) {
        if (b == null)
            return "";
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            appendHexByte(sb, b[i]);
        }
        return sb.toString();
    }

    private static void appendHexByte(StringBuffer sb, byte b) {
        // Masking after the shift drops the sign-extended bits, so a negative byte such as (byte)
        // 0xF3 still maps to 'F' and then '3'.
        sb.append("0123456789ABCDEF".charAt(b >> 4 & 0x0f));
        sb.append("0123456789ABCDEF".charAt(b & 0x0f));
    }

}
