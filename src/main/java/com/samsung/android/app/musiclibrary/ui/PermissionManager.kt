/*
 * Manages a list of runtime permissions for one activity: it checks them, requests the ones still
 * missing, and sends blocked ones to a settings dialog or toast. It works as activity lifecycle
 * callbacks. onActivityCreated and onActivitySaveInstanceState carry the "request pending" flag
 * across recreation, and onActivityStarted requests automatically when auto-request is on and
 * nothing is pending. The hosting activity must forward its results to onRequestPermissionsResult,
 * the only place that clears the pending flag. That method also persists each denial as a
 * shared-preference flag. Later checks combine that flag with shouldShowRequestPermissionRationale
 * to find permissions the system will no longer prompt for.
 */
package com.samsung.android.app.musiclibrary.ui

import android.annotation.TargetApi
import android.app.Activity
import android.app.DialogFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.permission.StartManagePermissionsDialog
import com.samsung.android.app.musiclibrary.ui.util.PermissionCheckUtil

import java.util.ArrayList
import java.util.Collections

class PermissionManager : ActivityLifeCycleCallbacksAdapter {

    /**
     * All checks, requests, dialogs and preferences use this activity, never the activity argument
     * passed to the lifecycle callbacks.
     */
    private val activity: Activity
    /**
     * Kept in insertion order and not deduplicated; the vararg setters throw once it is non-empty.
     */
    val permissions = ArrayList<String>()

    /**
     * True from the moment requestPermissions is called until onRequestPermissionsResult runs. It
     * is saved in the instance state so that a recreated activity does not fire a second request
     * while the system prompt is still up.
     */
    private var isPermissionRequested = false
    /**
     * When true, a missing permission finishes the activity in checkAndRequestPermissions instead
     * of requesting it.
     */
    private var isFinishOnDeny = false
    private var resultCallback: OnPermissionResultListener? = null
    private var isAutoRequest = false
    /**
     * Offset added to REQUEST_CODE_REQUEST_PERMISSIONS; for example, the default base 100 with
     * requestCode 3 gives request code 103.
     */
    private var requestCode = 0

    interface OnPermissionResultListener {
        fun onPermissionResult(permissions: Array<out String>, grantResults: IntArray)
    }

    constructor(activity: Activity) {
        this.activity = activity
    }

    /**
     * Sets the permissions through the listener variant, so the auto-request and finish-on-deny
     * flags stay false.
     */
    constructor(requestCode: Int, activity: Activity, listener: OnPermissionResultListener?,
                vararg permissions: String) : this(activity) {
        this.requestCode = requestCode
        setPermissions(listener, *permissions)
    }

    /**
     * Stores the permissions and the listener but leaves isAutoRequest and isFinishOnDeny
     * unchanged.
     */
    fun setPermissions(listener: OnPermissionResultListener?, vararg permissions: String) {
        if (this.permissions.size > 0) {
            throw RuntimeException("permissions are already set. Cannot set anymore")
        } else {
            Collections.addAll(this.permissions, *permissions)
            resultCallback = listener
            if (LOGD) {
                permissions.forEach { iLog.d(TAG, "$activity setPermission=$it") }
            }
        }
    }

    /**
     * Sets the list together with both flags; the result listener is not touched.
     */
    fun setPermissions(finishOnDeny: Boolean, isAutoRequest: Boolean, vararg permissions: String) {
        if (this.permissions.size > 0) {
            throw RuntimeException("permissions are already set. Cannot set anymore")
        } else {
            Collections.addAll(this.permissions, *permissions)
            this.isAutoRequest = isAutoRequest
            isFinishOnDeny = finishOnDeny
        }
    }

    fun setPermissions(finishOnDenied: Boolean, vararg permissions: String) {
        setPermissions(finishOnDenied, false, *permissions)
    }

    fun setPermissions(vararg permissions: String) {
        setPermissions(false, false, *permissions)
    }

    /**
     * Always true below Marshmallow. Because the result is compared against DENIED, any other
     * check result counts as granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun isGranted(permission: String): Boolean {
        return !IS_MARSHMALLOW_OR_LATER ||
                activity.checkSelfPermission(permission) != PackageManager.PERMISSION_DENIED
    }

    /**
     * Stops at the first denied permission. An empty list, or any device below Marshmallow, yields
     * true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun isAllGranted(): Boolean {
        if (IS_MARSHMALLOW_OR_LATER) {
            permissions.forEach {
                if (LOGD) {
                    iLog.d(TAG, "$activity isAllGranted() permission=" +
                            "$it, granted=${activity.checkSelfPermission(it) ==
                            PackageManager.PERMISSION_GRANTED}")
                }
                if (activity.checkSelfPermission(it) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Assumes grantResults has one entry per permission, at the same index. Each denial is
     * persisted before the listener is called, so the listener already sees the updated denied
     * flags.
     */
    fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        isPermissionRequested = false
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                markPermissionDenied(permissions[i])
            }
        }
        resultCallback?.onPermissionResult(permissions, grantResults)
    }

    /**
     * Looks only at the results, so an empty array returns true.
     */
    fun isAllGranted(grantResults: IntArray): Boolean {
        grantResults.forEach {
            if (it == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    fun setAutoRequest(auto: Boolean) {
        isAutoRequest = auto
    }

    fun setOnPermissionResultListener(listener: OnPermissionResultListener) {
        resultCallback = listener
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        outState!!.putBoolean(KEY_IS_PERMISSION_REQUESTED, isPermissionRequested)
    }

    /**
     * Unlike the vararg setters, this appends without the already-set check and resets both flags
     * to false; the listener is kept.
     */
    fun setPermissions(permissions: ArrayList<String>) {
        for (permission in permissions) {
            this.permissions.add(permission)
        }
        isAutoRequest = false
        isFinishOnDeny = false
    }

    /**
     * True only when at least one permission is missing and none of the missing ones is blocked.
     * Blocked means denied before and the rationale is no longer offered. Example: CAMERA missing
     * but never denied gives true; CAMERA denied earlier with no rationale gives false.
     */
    fun shouldShowPermissionGuide(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val nonGrantedPermissionList = ArrayList<String>()
        val cantRequestPermissions = ArrayList<String>()
        for (permission in this.permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                nonGrantedPermissionList.add(permission)
                if (isPermissionDenied(permission) &&
                        !activity.shouldShowRequestPermissionRationale(permission)) {
                    cantRequestPermissions.add(permission)
                }
            }
        }
        if (nonGrantedPermissionList.size == 0) {
            return false
        }
        return cantRequestPermissions.size == 0
    }

    /**
     * Restores the pending flag so that onActivityStarted, which runs after this, does not request
     * again during recreation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            isPermissionRequested = savedInstanceState.getBoolean(KEY_IS_PERMISSION_REQUESTED)
        }
    }

    /**
     * Runs on every start, so returning from the settings screen re-checks the list.
     */
    override fun onActivityStarted(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isPermissionRequested && isAutoRequest) {
                checkAndRequestPermissions()
            }
        }
    }

    /**
     * An empty list or a fully granted list does nothing. With finish-on-deny set, the activity
     * closes before any prompt is shown.
     */
    private fun checkAndRequestPermissions() {
        if (permissions.size > 0) {
            val nonGrantedPermissions = filterNonGrantedPermissions(permissions)
            if (nonGrantedPermissions.isEmpty().not()) {
                if (isFinishOnDeny) {
                    activity.finish()
                } else {
                    requestPermissionsInternal(nonGrantedPermissions)
                }
            }
        }
    }

    /**
     * A permission counts as blocked when it is not held, was denied earlier, and no rationale is
     * offered. Any blocked permission suppresses the system request for the whole list. Up to
     * Android P, a manage-permissions dialog is shown. On later versions, an action toast linking
     * to app settings is shown and the activity finishes.
     */
    private fun requestPermissionsInternal(nonGrantedPermissions: List<String>) {
        val cantRequestPermissions = ArrayList<String>()
        nonGrantedPermissions.forEach {
            if (!PermissionCheckUtil.hasPermission(activity, it) && isPermissionDenied(it) &&
                    !activity.shouldShowRequestPermissionRationale(it)) {
                cantRequestPermissions.add(it)
                if (LOGD) {
                    iLog.d(TAG, "$activity denied permission=$it")
                }
            }
        }
        if (cantRequestPermissions.size > 0) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                showPermissionDialog(cantRequestPermissions.toTypedArray())
            } else {
                val message = activity.resources.getString(R.string.toast_permission_description)
                val buttonTitle = activity.resources.getString(R.string.detail_settings)
                Toast.semMakeAction(activity.applicationContext, message, Toast.LENGTH_LONG,
                        buttonTitle, View.OnClickListener { openAppSettings(activity) }).show()
                activity.finish()
            }
        } else {
            // Set before the request so that a start callback arriving while the prompt is shown
            // does not request again.
            isPermissionRequested = true
            activity.requestPermissions(nonGrantedPermissions.toTypedArray(), REQUEST_CODE_REQUEST_PERMISSIONS + requestCode)
        }
    }

    /**
     * Opens this package's application details page. When no activity handles the intent, only a
     * warning is logged.
     */
    private fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + activity.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("SMUSIC-", "No app can handle ACTION_APPLICATION_DETAILS_SETTINGS")
        }
    }

    /**
     * The flag is keyed by the permission name and survives restarts; nothing in this class clears
     * it.
     */
    private fun markPermissionDenied(permission: String) {
        if (LOGD) {
            iLog.d(TAG, "$activity setDeniedPermission=${permission}")
        }
        activity.getSharedPreferences(SP_NAME_MUSIC_PLAYER_PREF,
                Context.MODE_PRIVATE)
                .edit()
                .putBoolean(permission, true)
                .apply()
    }

    /**
     * Returns false for a permission that has never been marked.
     */
    private fun isPermissionDenied(permission: String): Boolean {
        val sp = activity.getSharedPreferences(SP_NAME_MUSIC_PLAYER_PREF,
                Context.MODE_PRIVATE)
        return sp.getBoolean(permission, false)
    }

    /**
     * Passes the whole list, granted entries included, and ignores isFinishOnDeny. Below
     * Marshmallow it does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissions() {
        if (IS_MARSHMALLOW_OR_LATER) {
            requestPermissionsInternal(permissions)
        }
    }

    /**
     * Skips showing when a dialog fragment under the same tag is already showing, so repeated
     * starts do not stack dialogs.
     */
    private fun showPermissionDialog(cantRequestPermissions: Array<String>) {
        val fm = activity.fragmentManager
        val permissionDialog = fm.findFragmentByTag(TAG_SHOW_MANAGE_PERMISSION)
        if (permissionDialog !is DialogFragment || !permissionDialog.showsDialog) {
            StartManagePermissionsDialog
                    .newInstance(cantRequestPermissions, R.string.sound_picker, true)
                    .show(fm, TAG_SHOW_MANAGE_PERMISSION)
        }
    }

    /**
     * Keeps the order of the input and drops the permissions that are granted.
     */
    private fun filterNonGrantedPermissions(permissions: List<String>): List<String> {
        val nonGrantedPermissionList = ArrayList<String>()
        permissions.forEach {
            if (activity.checkSelfPermission(it) == PackageManager.PERMISSION_DENIED) {
                nonGrantedPermissionList.add(it)
                if (LOGD) {
                    iLog.d(TAG, "$activity nonGrantedPermission=$it")
                }
            }
        }
        return nonGrantedPermissionList
    }

    companion object {
        private const val LOGD = false
        private const val KEY_IS_PERMISSION_REQUESTED = "key_permission_requested"
        private const val TAG = "Permission"
        private const val SP_NAME_MUSIC_PLAYER_PREF = "music_player_pref"
        private const val TAG_SHOW_MANAGE_PERMISSION = "start_manager_permissions_activity_dialog"
        /**
         * Evaluated once, when the class is loaded.
         */
        private val IS_MARSHMALLOW_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        /**
         * Public and mutable base for the request code. Callers matching results must use the same
         * base plus the requestCode offset.
         */
        @JvmField
        var REQUEST_CODE_REQUEST_PERMISSIONS = 100;
    }
}
