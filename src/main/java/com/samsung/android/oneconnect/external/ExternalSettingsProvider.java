/*
 * Holds only the content Uri naming the external settings table, which callers pass as the uri
 * argument of the manager's methods.
 */
package com.samsung.android.oneconnect.external;

import android.net.Uri;

/**
 * The device-connection app's external settings: rows of name and value that other apps read and write
 * through {@link ExternalSettingsManager}.
 */
public class ExternalSettingsProvider {
    public static final Uri EX_CONTENT_URI =
            Uri.parse("content://com.samsung.android.oneconnect.externalsettings/settings");
}
