/*
 * Builds a two-button alert: the positive button starts an activity for a fixed uri, and the
 * negative one only closes the dialog. Whichever button is pressed, or on a back press, the dialog
 * is dismissed and onDismiss finishes the host activity, so the host closes together with the
 * dialog.
 */
package com.samsung.android.app.soundpicker.hidden;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.app.soundpicker.R;

/**
 * Offers the music app's download link, with the texts of the heads-up prompt. Any way the dialog
 * goes away also finishes its host.
 */
public class DownloadLinkDialogFragment extends DialogFragment {

    private static final String logTag = "SMUSIC-" + DownloadLinkDialogFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.hun_title)
                .setMessage(R.string.hun_sub_title)
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        openDownloadLink();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void openDownloadLink() {
        Intent intent = new Intent();
        // The intent is resolved by its uri alone. If nothing handles it, the failure is only
        // logged, and the host still finishes when the dialog is dismissed.
        intent.setData(Uri.parse("samsungapps://ProductDetail/com.sec.android.app.music"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(logTag, "Can't request download.");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // The fragment may already be detached; getActivity is then null and there is nothing to
        // finish.
        if (activity != null) {
            activity.finish();
        }
    }
}
