// Stand-in for the device vendor's analytics SDK class Configuration (not available here): takes the settings the
// app gives; nothing here sends anything, so they are not read.
package com.samsung.context.sdk.samsunganalytics;

public class Configuration {
    public Configuration setTrackingId(String trackingId) {
        return this;
    }

    public Configuration setVersion(String version) {
        return this;
    }

    public Configuration enableAutoDeviceId() {
        return this;
    }
}
