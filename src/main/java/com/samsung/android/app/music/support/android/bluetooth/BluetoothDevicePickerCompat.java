/*
 * Supplies the intent action, extra keys and device filter value for launching the Bluetooth
 * device picker. When SUPPORT_SEP is set they come from the platform BluetoothDevicePicker class;
 * otherwise they are literal strings. All four fields are fixed once, in the static block, when
 * the class loads.
 */
package com.samsung.android.app.music.support.android.bluetooth;

import com.samsung.android.app.music.support.SamsungSdk;

public class BluetoothDevicePickerCompat {

    public static final String ACTION_LAUNCH;
    public static final String EXTRA_NEED_AUTH;
    // Filter type for filtering according to device type
    public static final String EXTRA_FILTER_TYPE;
    // For filtering Audio and A/V
    public static final int FILTER_TYPE_AUDIO_AV;

    static {
        if (SamsungSdk.SUPPORT_SEP) {
            ACTION_LAUNCH = android.bluetooth.BluetoothDevicePicker.ACTION_LAUNCH;
        } else {
            // The literal action name lets non-SEP builds launch the picker without referencing
            // the platform BluetoothDevicePicker class.
            ACTION_LAUNCH = "android.bluetooth.devicepicker.action.LAUNCH";
        }
        if (SamsungSdk.SUPPORT_SEP) {
            EXTRA_NEED_AUTH = android.bluetooth.BluetoothDevicePicker.EXTRA_NEED_AUTH;
        } else {
            EXTRA_NEED_AUTH = "android.bluetooth.devicepicker.extra.NEED_AUTH";
        }
        if (SamsungSdk.SUPPORT_SEP) {
            EXTRA_FILTER_TYPE = android.bluetooth.BluetoothDevicePicker.EXTRA_FILTER_TYPE;
        } else {
            EXTRA_FILTER_TYPE = "android.bluetooth.devicepicker.extra.FILTER_TYPE";
        }
        if (SamsungSdk.SUPPORT_SEP) {
            // Both branches assign 6, so the filter value does not depend on SUPPORT_SEP.
            FILTER_TYPE_AUDIO_AV = 6;
        } else {
            FILTER_TYPE_AUDIO_AV = 6;
        }
    }
}
