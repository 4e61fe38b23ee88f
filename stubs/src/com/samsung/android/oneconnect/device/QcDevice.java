// Stand-in for the device-connection app's device model QcDevice (another app, not available here): a plain
// record of a device's name, cloud id and state, with the per-network device records it was found on (keyed by
// the network type, e.g. 512 for the cloud).
package com.samsung.android.oneconnect.device;

import com.samsung.android.scclient.OCFCloudDeviceState;

import java.util.HashMap;
import java.util.Map;

public class QcDevice {
    private final String mName;
    private final String mCloudDeviceId;
    private final OCFCloudDeviceState mCloudDeviceState;
    private final Map<Integer, Object> mDevices = new HashMap<>();

    public QcDevice(String name, String cloudDeviceId, OCFCloudDeviceState cloudDeviceState) {
        mName = name;
        mCloudDeviceId = cloudDeviceId;
        mCloudDeviceState = cloudDeviceState;
    }

    public void addDevice(int networkType, Object device) {
        mDevices.put(networkType, device);
    }

    public String getName() {
        return mName;
    }

    public String getCloudDeviceId() {
        return mCloudDeviceId;
    }

    public OCFCloudDeviceState getCloudDeviceState() {
        return mCloudDeviceState;
    }

    public Object getDevice(int networkType) {
        return mDevices.get(networkType);
    }
}
