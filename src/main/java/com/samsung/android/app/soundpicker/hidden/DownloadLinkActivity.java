/*
 * Shows a DownloadLinkDialogFragment tagged "dialog" when created and reports RESULT_CANCELED as
 * the activity is destroyed.
 */
package com.samsung.android.app.soundpicker.hidden;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

public class DownloadLinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getFragmentManager();
        // A recreated activity already has the restored dialog, so the tag check prevents a second
        // copy.
        if (fm.findFragmentByTag("dialog") == null) {
            new DownloadLinkDialogFragment().show(fm, "dialog");
        }
    }

    @Override
    protected void onDestroy() {
        setResult(Activity.RESULT_CANCELED);
        super.onDestroy();
    }
}
