/*
 * The static starters launch this activity only when some requested permission is missing. They
 * pack the triggering intent, the permission list and a type flag: 1 for an activity's own intent,
 * or 2 for a caller-supplied intent started from any Context with FLAG_ACTIVITY_NEW_TASK. onCreate
 * unpacks these and gives them to the PermissionManager with auto-request on. When every
 * permission is granted, type 1 restarts the saved intent with the granted extra set, and type 2
 * broadcasts the granted action and then the saved intent itself. Any denial just finishes.
 */
package com.samsung.android.app.musiclibrary.ui.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.BaseActivity;
import com.samsung.android.app.musiclibrary.ui.PermissionManager;

/**
 * This activity is a middle layer between user requests/actions that requires permissions
 * and the handling of them when denied or granted. When granted for a broadcast request,
 * it sends {@link #ACTION_WRITE_STORAGE_PERMISSION_GRANTED} to this package.
 */
public class PermissionCheckActivity extends BaseActivity {

    public static final String ACTION_WRITE_STORAGE_PERMISSION_GRANTED = "com.samsung.android.app.music.ACTION_WRITE_STORAGE_PERMISSION_GRANTED";
    private Intent previousIntent;
    private int previousIntentType;

    public static boolean startPermissionActivity(Activity activity, String[] permissions) {
        // Returns false, with nothing started, when the list is null or empty or every permission
        // is already held; true means the permission activity was started.
        if (permissions == null || permissions.length == 0 || hasPermissions(activity, permissions)) {
            return false;
        } else {
            Intent intent = new Intent(activity, PermissionCheckActivity.class);
            intent.putExtra("extra_previous_received_intent", activity.getIntent());
            intent.putExtra("extra_required_permissions", permissions);
            intent.putExtra("extra_previous_intent_type", 1);
            activity.startActivity(intent);
            return true;
        }
    }

    public static boolean startPermissionActivity(
            Context context, String[] permissions, Intent intent) {
        // Unlike the activity variant, permissions must be non-null here, since its length is read
        // directly.
        if (permissions.length > 0 && !hasPermissions(context, permissions)) {
            Intent requestPermissionIntent = new Intent(context, PermissionCheckActivity.class);
            requestPermissionIntent.putExtra("extra_previous_received_intent", intent);
            requestPermissionIntent.putExtra("extra_required_permissions", permissions);
            requestPermissionIntent.putExtra("extra_previous_intent_type", 2);
            // Required because context may not be an Activity, and starting an activity from a
            // non-activity context needs a new task.
            requestPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(requestPermissionIntent);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extras are read before super.onCreate, so the fields are set before BaseActivity's
        // onCreate runs.
        previousIntent = (Intent) intent.getExtras().get("extra_previous_received_intent");
        String[] requiredPermissions = intent.getStringArrayExtra("extra_required_permissions");
        // Defaults to 1, the activity path, when the extra is absent.
        previousIntentType = intent.getIntExtra("extra_previous_intent_type", 1);

        super.onCreate(savedInstanceState);
        getPermissionManager().setPermissions(permissionResultListener, requiredPermissions);
        getPermissionManager().setAutoRequest(true);
    }

    private final PermissionManager.OnPermissionResultListener permissionResultListener = new PermissionManager.OnPermissionResultListener() {
        @Override
        public void onPermissionResult(String[] permissions, int[] grantResults) {
            if (getPermissionManager().isAllGranted()) {
                // finish comes before starting the next component; the catch only covers
                // startActivity finding no matching activity.
                finish();
                try {
                    // Type 2 means the request came from a broadcast receiver
                    if (previousIntentType != 2) {
                        previousIntent.putExtra(ACTION_WRITE_STORAGE_PERMISSION_GRANTED, true);
                        startActivity(previousIntent);
                    } else {
                        sendStorageGrantedBroadcast();
                        // The original intent is re-sent as a broadcast after the granted notice,
                        // so receivers of both see them in that order.
                        sendBroadcast(previousIntent);
                    }
                }catch (ActivityNotFoundException ex){
                    Log.e("Permission", "onRequestRequiredPermissionGranted() - Activity Not found!!!");
                }
            } else {
                // On any denial the saved intent is never delivered.
                finish();
            }
        }
    };

    private void sendStorageGrantedBroadcast() {
        Intent intent = new Intent(ACTION_WRITE_STORAGE_PERMISSION_GRANTED);
        // setPackage limits delivery of the granted notice to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
