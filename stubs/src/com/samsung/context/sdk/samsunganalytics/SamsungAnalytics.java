// Stand-in for the device vendor's analytics SDK class SamsungAnalytics (not available here): keeps the configuration and the logs it is sent after it, for a test to read; nothing leaves the process.
package com.samsung.context.sdk.samsunganalytics;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SamsungAnalytics {
    // Every log passed to sendLog once configured, oldest first, each an unmodifiable copy; a test may clear() it.
    public static final List<Map<String, String>> sentLogs = Collections.synchronizedList(new ArrayList<>());

    // The configuration last given to setConfiguration, or null if it was never called.
    public static volatile Configuration configuration;

    private static final SamsungAnalytics INSTANCE = new SamsungAnalytics();

    private SamsungAnalytics() {
    }

    public static void setConfiguration(Application application, Configuration configuration) {
        SamsungAnalytics.configuration = configuration;
    }

    public static SamsungAnalytics getInstance() {
        return INSTANCE;
    }

    // Returns the number of logs kept so far, this one included.
    public int sendLog(Map<String, String> log) throws AnalyticsException {
        if (log == null || log.isEmpty()) {
            throw new AnalyticsException("log is null or empty");
        }
        if (configuration == null) {
            throw new AnalyticsException("setConfiguration was not called");
        }
        synchronized (sentLogs) {
            sentLogs.add(Collections.unmodifiableMap(new LinkedHashMap<>(log)));
            return sentLogs.size();
        }
    }
}
