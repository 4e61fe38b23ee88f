/*
 * Shows a DRM alert dialog whose shape and button action come from integer codes in the fragment
 * arguments. buildDialog reads "type" to pick the layout and button action. It turns the "text1"
 * and "text2" codes into localized text through getMessageWithCount. The positive button runs a
 * listener passed to getNewInstance, opens the URL in "url", or deletes the file at "path"
 * together with its media-library row. Arguments must be set before the dialog is built, because
 * the builder and the listeners all read them through getArguments().
 */
package com.samsung.android.app.musiclibrary.ui.drm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;

import java.io.File;

public class DrmPopupFragment extends DialogFragment {

    public static final String TAG = "drm_popup";

    /**
     * Positive-button action for type 11 only, set through getNewInstance and not stored in the
     * arguments bundle.
     */
    private DialogInterface.OnClickListener customListener;

    /**
     * The URL is read from the arguments when the button is clicked, not when the dialog is built.
     */
    private final DialogInterface.OnClickListener openLicenseListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Bundle args = getArguments();
            openLicenseUrl(args.getString("url"));
        }
    };

    /**
     * A null URL only shows a failure toast. Otherwise a VIEW intent is started in a new task, but
     * only if resolveActivity finds a default handler. With no handler nothing happens, and a
     * launch that still throws ActivityNotFoundException is logged.
     */
    private void openLicenseUrl(String url) {
        if (url == null) {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.drm_failed_acquire_license, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent nextIntent = new Intent(Intent.ACTION_VIEW);
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        nextIntent.setData(Uri.parse(url));

        PackageManager pm = getActivity().getPackageManager();
        if (pm != null) {
            if (pm.resolveActivity(nextIntent,
                    PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    startActivity(nextIntent);
                } catch (ActivityNotFoundException e) {
                    iLog.e("DrmPopupFragment", "DrmPopupFragment() - could not find a suitable activity for launching license url: " + url);
                }
            }
        }
    }

    /**
     * Removes the media-library row first, and only when queryTrackId found one (its id is above
     * 0; it returns -1 otherwise). Then it deletes the file itself.
     */
    private final DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Bundle args = getArguments();
            String path = args.getString("path");
            long trackId = queryTrackId(path);
            if (trackId > 0) {
                Uri song = MediaContents.Tracks.CONTENT_URI.buildUpon().appendPath(Long.toString(trackId)).build();
                ContentResolverWrapper.delete(getActivity(), song, null, null);
            }

            // The file delete runs even when no library row matched, and the "deleted" toast
            // appears only if File.delete succeeds.
            if (new File(path).delete()) {
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.deleted, Toast.LENGTH_SHORT).show();
            } else {
                iLog.d("MusicDrm", "Failed to delete file " + path);
            }
        }
    };

    private final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    /**
     * Empty public constructor so the framework can re-create the fragment from its arguments.
     */
    public DrmPopupFragment() {
    }

    /**
     * Callers supply the argument keys "path", "type", "text1" and optionally "text2", "count" and
     * "url"; the listener becomes the type-11 positive action.
     */
    public static DrmPopupFragment getNewInstance(Bundle args, DialogInterface.OnClickListener viewLicenseListener) {
        DrmPopupFragment popup = new DrmPopupFragment();
        popup.setArguments(args);
        popup.setCustomListener(viewLicenseListener);
        return popup;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog();
    }

    /**
     * The title is the file name taken from "path", so "path" must be present for every type.
     */
    private AlertDialog buildDialog() {
        Bundle args = getArguments();
        final String path = args.getString("path");
        String title = getFileName(path);
        int type = args.getInt("type");

        switch (type) {
            // Type 11 is the only layout passing the title and "count" to the message; they are
            // used only when text1 is code 4.
            case 11:
                return new AlertDialog.Builder(getActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(getMessageWithCount(args.getInt("text1"),
                                title, args.getInt("count")))
                        .setPositiveButton(android.R.string.yes, customListener)
                        .setNegativeButton(android.R.string.no, cancelListener)
                        .create();
            case 14:
                return new AlertDialog.Builder(getActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(getMessage(args.getInt("text1")))
                        .setPositiveButton(android.R.string.yes, openLicenseListener)
                        .setNegativeButton(android.R.string.no, cancelListener)
                        .create();

            // Joins two messages with ".\n". For example, text1=2 and text2=3 joins
            // drm_no_longer_available and drm_want_delete_q, and yes deletes the file.
            case 12:
                return new AlertDialog.Builder(getActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(getMessage(args.getInt("text1")) + ".\n" +
                                getMessage(args.getInt("text2")))
                        .setPositiveButton(android.R.string.yes, deleteListener)
                        .setNegativeButton(android.R.string.no, cancelListener)
                        .create();
            // Any other type gets a single OK button that just dismisses the dialog.
            default:
                return new AlertDialog.Builder(getActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(getMessage(args.getInt("text1")))
                        .setNeutralButton(android.R.string.ok, cancelListener)
                        .create();
        }
    }

    /**
     * Takes the text after the last '/'. "/music/a.dcf" gives "a.dcf", and a path with no slash
     * gives lastIndexOf -1, so the whole path is used. A trailing slash, as in "/music/" (index 6
     * equals length-1), gives the "unknown" string. A null path throws NullPointerException.
     */
    private String getFileName(String filePath) {
        String fileName;
        int slash = filePath.lastIndexOf('/');

        if (slash < filePath.length() - 1) {
            fileName = filePath.substring(slash + 1);
        } else {
            fileName = getString(R.string.unknown);
        }

        return fileName;
    }

    /**
     * Passes a null name and a count of -1, which are read only by code 4.
     */
    private String getMessage(int textId) {
        return getMessageWithCount(textId, null, -1);
    }

    /**
     * Maps codes 1 to 11 to string resources, and any other code returns null. Code 4 picks a
     * plural form by count and formats it with the name plus a space and the count. It then
     * appends ". " and the play-now question.
     */
    private String getMessageWithCount(int textId, String name, int count) {
        String msg = null;
        switch (textId) {
            case 1:
                msg = getString(R.string.drm_want_unlock_q);
                break;
            case 2:
                msg = getString(R.string.drm_no_longer_available);
                break;
            case 3:
                msg = getString(R.string.drm_want_delete_q);
                break;
            case 4:
                msg = getResources().getQuantityString(
                        R.plurals.drm_can_use_n_times, count, name + " ",
                        count) + ". " + getString(R.string.drm_play_now_q);
                break;
            case 5:
                msg = getString(R.string.drm_failed_acquire_license);
                break;
            case 6:
                msg = getString(R.string.drm_unable_access_server_msg);
                break;
            case 7:
                msg = getString(R.string.drm_server_problem_msg);
                break;
            case 8:
                msg = getString(R.string.drm_acquiring_license);
                break;
            case 9:
                msg = getString(R.string.drm_no_data_connectivity);
                break;
            case 10:
                msg = getString(R.string.drm_sorry_license_expired);
                break;
            case 11:
                msg = getString(R.string.playback_failed_msg);
                break;
        }

        return msg;
    }

    /**
     * Looks up the _id of the library row whose _data equals the path, taking the first row. It
     * returns -1 when the cursor is null or empty, and the finally block closes the cursor even if
     * the query throws.
     */
    private long queryTrackId(String path) {
        Uri tracks = MediaContents.Tracks.CONTENT_URI;
        Cursor cursor = null;
        long trackId = -1;
        try {
            cursor = ContentResolverWrapper.query(getActivity(), tracks, new String[]{"_id"},
                    "_data=?", new String[]{path}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    trackId = cursor.getLong(0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return trackId;

    }

    private void setCustomListener(DialogInterface.OnClickListener listener) {
        customListener = listener;
    }
}
