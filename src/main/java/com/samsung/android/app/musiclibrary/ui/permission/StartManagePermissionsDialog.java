/*
 * A non-cancelable dialog that lists the permission groups behind the given permissions and offers
 * to open this app's system settings page. The permissions, the app-name string resource and a
 * finish flag travel in the fragment arguments, so they survive recreation. onCreateDialog builds
 * the AlertDialog and fills the list. onStart dismisses it once every permission is held, and also
 * finishes a PermissionCheckActivity host, so granting in settings and coming back closes it.
 * Either button finishes the host activity when the finish flag is set.
 */
package com.samsung.android.app.musiclibrary.ui.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat;
import com.samsung.android.app.musiclibrary.ui.util.PermissionCheckUtil;

public class StartManagePermissionsDialog extends DialogFragment {

    public static final String TAG = "start_manager_permissions_activity_dialog";

    private static final String ARGS_KEY_MESSAGE = "required_permissions";
    private static final String ARGS_APP_NAME = "app_name";
    private static final String ARGS_FINISH_ACTIVITY = "args_finish_activity";

    public static StartManagePermissionsDialog newInstance(String[] permissions) {
        // Defaults are the app_name string and finishing the host activity.
        return newInstance(permissions, R.string.app_name, true);
    }

    public static StartManagePermissionsDialog newInstance(String[] permissions, boolean finishActivity) {
        return newInstance(permissions, R.string.app_name, finishActivity);
    }

    public static StartManagePermissionsDialog newInstance(String[] permissions, int appName, boolean finishActivity) {
        final StartManagePermissionsDialog f = new StartManagePermissionsDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray(ARGS_KEY_MESSAGE, permissions);
        bundle.putInt(ARGS_APP_NAME, appName);
        bundle.putBoolean(ARGS_FINISH_ACTIVITY, finishActivity);
        f.setArguments(bundle);
        // Not cancelable, so back presses and outside taps do nothing; only the buttons or the
        // check in onStart close it.
        f.setCancelable(false);
        return f;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Activity activity = getActivity();
        final LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated without a parent; the AlertDialog hosts it through setView.
        final View view = layoutInflater.inflate(R.layout.dialog_permission_manage, null);


        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                // detail settings button
                .setPositiveButton(R.string.detail_settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Settings is launched first and the host may finish after that; the
                        // settings intent carries NEW_TASK.
                        openAppSettings(activity);
                        if (getArguments().getBoolean(ARGS_FINISH_ACTIVITY))
                            activity.finish();
                    }
                })
                // cancel button
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (getArguments().getBoolean(ARGS_FINISH_ACTIVITY))
                            activity.finish();
                    }
                })
                .create();

        // Filled after create so that item views can use the dialog's themed context.
        populatePermissionList(view, dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including the return from settings, so a grant made there closes
        // the dialog.
        dismissIfPermissionsGranted();
    }

    private void dismissIfPermissionsGranted() {
        final String[] missingPermissions = getArguments().getStringArray(ARGS_KEY_MESSAGE);
        final Activity activity = getActivity();

        boolean isGranted = true;
        // The loop does not stop at the first miss; any missing permission leaves isGranted false.
        for (String permission : missingPermissions) {
            if (!PermissionCheckUtil.hasPermission(activity, permission)) {
                isGranted = false;
            }
        }

        if (isGranted) {
            this.dismiss();
            // Only a PermissionCheckActivity host is finished here; other hosts stay open.
            if (activity instanceof PermissionCheckActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Fills the dialog content with the message and the required permissions.
     *
     * @param view The dialog's content view.
     * @param dialog The dialog whose context is used for the item views.
     */
    private void populatePermissionList(View view, AlertDialog dialog) {
        Bundle bundle = getArguments();
        String[] permissions = bundle.getStringArray(ARGS_KEY_MESSAGE);

        TextView tv = view.findViewById(R.id.dialog_main_text);
        // ARGS_APP_NAME holds a string resource id, which is resolved to text here.
        String appName = getResources().getString(bundle.getInt(ARGS_APP_NAME));
        String text = getResources().getString(R.string.request_permission_dialog_content, appName);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Bolds the first occurrence of the app name: for "Allow Player access" with appName
        // "Player", indexOf gives 6 and the span covers 6 to 12. The formatted text must contain
        // appName for the span start to be valid.
        ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                text.indexOf(appName),
                text.indexOf(appName) + appName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);

        // Set permission list
        LinearLayout permissionLayout = view.findViewById(R.id.dialog_permission_manage);

        // Add an item view for each required permission.
        for (String permission : permissions) {
            // Uses the dialog's context, so icons are resolved and tinted with its theme.
            View v = createPermissionItemView(permission, dialog.getContext());

            // Permissions whose lookup fails give null and are skipped, so the list can be shorter
            // than the permissions array.
            if (v != null) {
                permissionLayout.addView(v);
            }
        }
    }

    /**
     * Creates a permission item View that represents the given permission.
     *
     * @param permission The specific permission.
     * @return Complex view representing the permission,
     * or null if it shouldn't be shown in list.
     */
    @SuppressLint("NewApi")
    private View createPermissionItemView(String permission, Context context) {

        // With a non-null root, inflate attaches the item and returns that root, so v is the new
        // LinearLayout wrapper, and findViewById below searches inside it.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_dialog_permission_manage,
                new LinearLayout(context));
        TextView textView = v.findViewById(R.id.permission_name);
        ImageView imageView = v.findViewById(R.id.permission_icon);
        String label;
        Drawable permissionIcon;
        try {
            // Get permission group info for given permission.
            PackageManager pm = getActivity().getPackageManager();
            if (pm == null) {
                return null;
            }
            PermissionGroupInfo permGroupInfo;
            // Looks up the permission and then its group; a NameNotFoundException from either
            // leaves label null, so no row is made.
            PermissionInfo permissionInfo = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA);
            permGroupInfo = pm.getPermissionGroupInfo(permissionInfo.group, PackageManager.GET_META_DATA);

            // Get resources for given permission.
            Resources res = v.getResources();
            // The group label is shown, and rows are not deduplicated, so two permissions in one
            // group each add a row with the same label.
            label = permGroupInfo.loadLabel(pm).toString();

            // Get permission icon.
            int iconResId = permGroupInfo.icon;
            // Icon id 0 means the group has no icon; the row is kept with an empty image.
            if (iconResId != 0) {
                permissionIcon = context.getDrawable(iconResId);
                // The tint colour is resolved against the item context's theme.
                permissionIcon.setTint(ResourcesCompat.getColor(res, R.color.dialog_permission_item_icon_winset, context.getTheme()));
            } else {
                permissionIcon = null;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            permissionIcon = null;
            label = null;
        }

        // If there was an error getting permission strings return null to not show in list
        if (label == null) {
            return null;
        }

        textView.setText(label);
        imageView.setImageDrawable(permissionIcon);

        return v;
    }

    private void openAppSettings(Activity activity) {
        // The "package:" URI selects this app's details screen.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing settings screen is only logged; the button handler still finishes the host
            // if the flag is set.
            Log.w("SMUSIC-", "No app can handle ACTION_APPLICATION_DETAILS_SETTINGS");
        }

    }
}
