// Stand-in for the device vendor's analytics SDK exception AnalyticsException (not available here): the checked error SamsungAnalytics.sendLog throws for a log it can't take.
package com.samsung.context.sdk.samsunganalytics;

public class AnalyticsException extends Exception {
    public AnalyticsException(String message) {
        super(message);
    }
}
