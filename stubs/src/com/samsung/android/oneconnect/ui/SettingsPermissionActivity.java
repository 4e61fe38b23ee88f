// Stand-in for the device-connection app's SettingsPermissionActivity (another app, not available here): the
// screen that asks for what the device-visibility setting needs; here it only closes again.
package com.samsung.android.oneconnect.ui;

import android.app.Activity;
import android.os.Bundle;

public class SettingsPermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
