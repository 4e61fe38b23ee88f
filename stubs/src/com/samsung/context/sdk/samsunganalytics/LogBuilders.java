// Stand-in for the device vendor's analytics SDK class LogBuilders (not available here): each builder builds a map of exactly the values it was set, keyed by the setter's name (numbers and the dimension map as text).
package com.samsung.context.sdk.samsunganalytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LogBuilders {
    private LogBuilders() {
    }

    public static class EventBuilder {
        private final Map<String, String> log = new LinkedHashMap<>();

        public EventBuilder setEventName(String eventName) {
            log.put("eventName", eventName);
            return this;
        }

        public EventBuilder setScreenView(String screenView) {
            log.put("screenView", screenView);
            return this;
        }

        public EventBuilder setEventValue(long eventValue) {
            log.put("eventValue", String.valueOf(eventValue));
            return this;
        }

        public EventBuilder setDimension(Map<String, String> dimension) {
            log.put("dimension", String.valueOf(dimension));
            return this;
        }

        public EventBuilder setTimeStamp(long timeStamp) {
            log.put("timeStamp", String.valueOf(timeStamp));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(log);
        }
    }

    public static class ScreenViewBuilder {
        private final Map<String, String> log = new LinkedHashMap<>();

        public ScreenViewBuilder setScreenView(String screenView) {
            log.put("screenView", screenView);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(log);
        }
    }
}
