// Stand-in for the device-connection app's cloud-client SDK enum OCFCloudDeviceState (not available here): a
// cloud device's connection state.
package com.samsung.android.scclient;

public enum OCFCloudDeviceState {
    DISCONNECTED, CONNECTED, INACTIVE
}
