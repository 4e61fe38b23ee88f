// Stand-in for the device vendor's framework class SemSystemProperties (not available off the device): properties come from a plain table that a test or the start may fill.
package android.os;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SemSystemProperties {
    /** Property values by key (the country and sales codes under the ro.csc.* keys below); absent reads as "". */
    public static final Map<String, String> PROPERTIES = new ConcurrentHashMap<>();

    private static final String KEY_COUNTRY_CODE = "ro.csc.country_code";
    private static final String KEY_COUNTRY_ISO = "ro.csc.countryiso_code";
    private static final String KEY_SALES_CODE = "ro.csc.sales_code";

    public static String getCountryCode() {
        return get(KEY_COUNTRY_CODE);
    }

    public static String getCountryIso() {
        return get(KEY_COUNTRY_ISO);
    }

    public static String getSalesCode() {
        return get(KEY_SALES_CODE);
    }

    // Reached by reflection from the compat layer.
    public static int getInt(String key, int def) {
        String value = PROPERTIES.get(key);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String get(String key) {
        String value = PROPERTIES.get(key);
        return value != null ? value : "";
    }
}
