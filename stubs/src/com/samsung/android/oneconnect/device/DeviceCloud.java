// Stand-in for the device-connection app's cloud device record DeviceCloud (another app, not available here):
// a plain record of the device's icon reference and its cloud (OCF) device type.
package com.samsung.android.oneconnect.device;

public class DeviceCloud {
    private final String mDeviceIcon;
    private final String mCloudOicDeviceType;

    public DeviceCloud(String deviceIcon, String cloudOicDeviceType) {
        mDeviceIcon = deviceIcon;
        mCloudOicDeviceType = cloudOicDeviceType;
    }

    public String getDeviceIcon() {
        return mDeviceIcon;
    }

    public String getCloudOicDeviceType() {
        return mCloudOicDeviceType;
    }
}
