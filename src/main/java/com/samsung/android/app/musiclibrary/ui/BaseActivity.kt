/*
 * Provides a base screen that passes its framework callbacks on to registered listeners and
 * helpers, and drives runtime permission requests. Lifecycle events go through a private manager
 * that forwards each event to every registered callback. Callbacks added before creation are
 * replayed onActivityCreated, so the permission, font and multi-window helpers only register as
 * callbacks and are torn down with the screen. The font and multi-window methods dereference
 * managers built in onCreate, so onCreate must run first. Permission checks start from onStart,
 * and onRequestPermissionsResult routes results by request code; a saved flag stops a dialog that
 * is already showing from being requested again after re-creation.
 */
package com.samsung.android.app.musiclibrary.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.ViewTreeObserver.OnWindowFocusChangeListener
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.music.support.samsung.desktopmode.DesktopModeManagerCompat
import com.samsung.android.app.musiclibrary.BackPressedObservable
import com.samsung.android.app.musiclibrary.BackPressedObservableImpl
import com.samsung.android.app.musiclibrary.NavigateUpObservable
import com.samsung.android.app.musiclibrary.NavigateUpObservableImpl
import com.samsung.android.app.musiclibrary.OnBackPressedListener
import com.samsung.android.app.musiclibrary.OnNavigateUpListener
import com.samsung.android.app.musiclibrary.core.bixby.v1.BixbyCompat
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutorManager
import com.samsung.android.app.musiclibrary.ui.ContextMenuObservable.ContextMenuListener
import com.samsung.android.app.musiclibrary.ui.ListActionModeObservable.OnListActionModeListener
import com.samsung.android.app.musiclibrary.ui.MultiWindowManager.OnMultiWindowModeChangedListener
import com.samsung.android.app.musiclibrary.ui.OnKeyObservable.OnKeyListener
import com.samsung.android.app.musiclibrary.ui.SettingFontChangeManager.OnLargerFontChangeListener
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.dex.DexBaseKeyController
import com.samsung.android.app.musiclibrary.ui.permission.PermissionManagerHelper
import com.samsung.android.app.musiclibrary.ui.setting.SettingFontChangeManagerImpl
import com.samsung.android.app.musiclibrary.ui.util.PermissionCheckUtil
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Implements each observable interface by delegating to one private observer collection or manager
 * per concern, so subclasses add or remove listeners without touching the framework callbacks
 * themselves.
 */
abstract class BaseActivity :
    AppCompatActivity(),
    OnKeyObservable, SettingFontChangeManager, ListActionModeObservable,
    ListActionModeObservable.OnListActionModeListener, BottomBarMenuViewable, ContextMenuObservable,
    PermissionManagerHelper, ActivityLifeCycleObservable, WindowFocusObservable, MultiWindowManager,
    BackPressedObservable, NavigateUpObservable {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores showingPermissionDialog and onCreate
         * restores it.
         */
        private val permissionDialogStateKey = "saved_instance_state_is_showing_permission_dialog"

        @SuppressLint("NewApi")
        @JvmStatic
        protected fun hasPermissions(context: Context, permissions: Array<out String>): Boolean {
            // Below API 23, permissions are granted at install time, so the check is skipped and
            // true is returned; on 23 and above it returns false at the first permission not
            // granted, and true for an empty array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions.forEach {
                    if (context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * Whether the activity is between onResume and onPause.
     */
    private var resumedState = false

    /**
     * Set just before the system dialog is launched and cleared when a result arrives; it survives
     * re-creation, so onStart does not request again while the restored dialog is still up.
     */
    private var showingPermissionDialog = false

    private var fontChangeManager: SettingFontChangeManagerImpl? = null
    /**
     * Only read in onStart, where it gates the automatic permission check.
     */
    private var autoRequestPermissions = true

    /**
     * for requesting and handling runtime permissions
     */
    private var permissionManager: PermissionManager? = null
    /**
     * Extra managers from newPermissionManager, built lazily; the manager at index i was given i +
     * 1 as its first constructor argument, and onRequestPermissionsResult maps request codes back
     * to indexes with that same offset.
     */
    private var permissionManagers: MutableList<PermissionManager>? = null

    /**
     * Created lazily by getCommandExecutorManager; onResume enables it, onPause disables it and
     * onDestroy destroys it, each only when it already exists.
     */
    private var commandExecutorManager: CommandExecutorManagerImpl? = null
    private var multiWindowManager: MultiWindowManagerImpl? = null

    /**
     * Night-mode bits of the last configuration seen, refreshed in onResume and
     * onConfigurationChanged; while null, isThemeChanged returns false.
     */
    private var uiMode: Int? = null

    /**
     * Consulted by the search key in onKeyDown; when null, the key is consumed without launching
     * anything.
     */
    private var searchLaunchable: SearchLaunchable? = null

    /**
     * One collection per concern; onDestroy clears the key, focus, back and navigate-up
     * collections along with the lifecycle callbacks.
     */
    private val onKeyObservers = OnKeyObservers()
    private val lifeCycleCallbacksManager = LifeCycleCallbacksManager()
    private val listActionModeObservers = OnListActionModeObservers()
    private val windowFocusObservers = WindowFocusObservers()
    private val contextMenuObservers = ContextMenuObservers()
    /**
     * Back presses reach these listeners first; the framework default runs only when none of them
     * consumes the press.
     */
    private val backPressedObservable = BackPressedObservableImpl()
    private val navigateUpObservable = NavigateUpObservableImpl()

    /**
     * Returns an empty array, which checkAndRequestPermissions treats as nothing to request and
     * against which isEssentialPermission matches no permission.
     */
    protected fun getEssentialPermissions(): Array<String> = arrayOf()

    protected fun setSearchLaunchable(searchLaunchable: SearchLaunchable): Unit {
        this.searchLaunchable = searchLaunchable
    }

    /**
     * Adds ActivityLifeCycle callbacks
     *
     * Callbacks should serve only one [Activity] instance.
     *
     * This [Activity] forwards its lifecycle events to [callbacks], so the [callbacks] don't need to be added
     * to the [Activity.getApplication] for this [Activity]'s lifecycle events.
     */
    override fun addActivityLifeCycleCallbacks(callbacks: ActivityLifeCycleCallbacks): Unit =
        lifeCycleCallbacksManager.addCallbacks(this, callbacks)

    override fun addContextMenuListener(l: ContextMenuListener): Unit = contextMenuObservers.add(l)

    override fun addOnBackPressedListener(listener: OnBackPressedListener): Unit =
        backPressedObservable.addOnBackPressedListener(listener)

    override fun addOnKeyListener(l: OnKeyListener): Unit = onKeyObservers.add(l)

    /**
     * Valid only after onCreate; before it fontChangeManager is null and the !! throws
     * NullPointerException.
     */
    override fun addOnLargerFontChangeListener(l: OnLargerFontChangeListener) =
        fontChangeManager!!.addOnLargerFontChangeListener(l)

    override fun addOnListActionModeListener(l: OnListActionModeListener): Unit =
        listActionModeObservers.add(l)

    /**
     * Like the font methods, this needs onCreate to have built multiWindowManager first.
     */
    override fun addOnMultiWindowModeListener(listener: OnMultiWindowModeChangedListener) {
        multiWindowManager!!.addOnMultiWindowModeListener(listener)
    }

    override fun addOnNavigateUpListener(listener: OnNavigateUpListener) =
        navigateUpObservable.addOnNavigateUpListener(listener)

    override fun addOnWindowFocusChangeListener(listener: OnWindowFocusChangeListener) {
        windowFocusObservers.add(listener)
    }

    /**
     * Does nothing below API 23 or when every essential permission is already granted; otherwise
     * it hands off to requestMissingPermissions, which shows the system dialog or reports an
     * earlier refusal.
     */
    protected fun checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = getEssentialPermissions()
            if (permissions.isNotEmpty() && !hasPermissions(this, permissions)) {
                requestMissingPermissions()
            }
        }
    }

    /**
     * Source of the list that requestMissingPermissions checks for missing grants.
     */
    protected fun getPermissions(): Array<String> = arrayOf()

    /**
     * The manager this screen adds its voice command executors to, created on first use once
     * [BixbyCompat] exists; null before that.
     */
    fun getCommandExecutorManager(): CommandExecutorManager? {
        // Stays null and is retried on the next call for as long as BixbyCompat.getInstance()
        // returns null.
        if (commandExecutorManager == null) {
            commandExecutorManager = BixbyCompat.getInstance()?.let {
                CommandExecutorManagerImpl(it, BixbyCompat.CommandExecutorType.ACTIVITY)
            }
        }
        return commandExecutorManager
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only acts once a manager exists; releasing the back key cancels the pending voice
        // command, and normal dispatch still follows.
        commandExecutorManager?.also {
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                it.cancelCommand()
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Get a [PermissionManager] for handling runtime permission requests.
     *
     * The manager is created on first use and registered for this activity's lifecycle callbacks.
     *
     * @return a [PermissionManager]
     *
     * @see [PermissionManager]
     */
    override fun getPermissionManager(): PermissionManager {
        // Later calls return the cached manager; once it exists, onStart no longer runs the
        // automatic permission check.
        permissionManager?.also {
            return it
        }
        // Registering it as a lifecycle callback after onCreate but before onStart makes
        // addCallbacks deliver onActivityCreated to it at once; after onStart it receives only
        // later events.
        PermissionManager(this).also {
            this.permissionManager = it
            addActivityLifeCycleCallbacks(it)
            return it
        }
    }

    /**
     * Throws NullPointerException if called before onCreate has built multiWindowManager.
     */
    override fun isMultiWindowMode(): Boolean = multiWindowManager!!.isMultiWindowMode()

    fun isResumedState(): Boolean = resumedState

    override fun newPermissionManager(
        listener: PermissionManager.OnPermissionResultListener?,
        vararg permissions: String
    ): PermissionManager {
        // On the first call the list is created and the method recurses once, so the managers get
        // 1, 2, 3 and so on in creation order; the list is never shrunk, so each number stays tied
        // to its index.
        permissionManagers?.also {
            PermissionManager(
                it.size + 1, this, listener,
                *permissions
            ).also { newManager ->
                it.add(newManager)
                return newManager
            }
        } ?: run {
            this.permissionManagers = ArrayList()
            return newPermissionManager(listener, *permissions)
        }
    }

    override fun onBackPressed() {
        // Super runs only when the observable reports that no listener handled the press.
        if (!backPressedObservable.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Records the new night mode after super. isThemeChanged compares against the value saved
     * earlier, so call it before this runs.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        uiMode = getUiMode(newConfig)
    }

    override fun onContextMenuClosed(menu: Menu) {
        super.onContextMenuClosed(menu)
        contextMenuObservers.notifyOnContextMenuClosed(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iLog.d("Ui", "$this onCreate() $savedInstanceState")
        // Restores whether a permission dialog was already open, so onStart does not stack a
        // second request on top of it.
        savedInstanceState?.also {
            showingPermissionDialog = it.getBoolean(permissionDialogStateKey)
        }

        // Registered before lifeCycleCallbacksManager.onActivityCreated runs at the end of this
        // method, so this and the multi-window manager sit in the pending set and get
        // onActivityCreated there with the saved state.
        fontChangeManager = SettingFontChangeManagerImpl(applicationContext).also {
            addActivityLifeCycleCallbacks(it)
        }

        multiWindowManager = MultiWindowManagerImpl(this).also {
            addActivityLifeCycleCallbacks(it)
        }

        if (DesktopModeManagerCompat.isDesktopMode(applicationContext)) {
            // Added as a key listener, so it sees key presses before the built-in M, Q and search
            // shortcuts in onKeyDown.
            addOnKeyListener(DexBaseKeyController(this))
            // Alt+F4's exit broadcast closes the screen.
            val exitReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = finish()
            }
            registerReceiver(exitReceiver, IntentFilter(DexBaseKeyController.ACTION_EXIT_MUSIC))
            // Unregisters through the destroy callback, pairing with the registration above for
            // the life of this activity.
            addActivityLifeCycleCallbacks(object : ActivityLifeCycleCallbacksAdapter() {
                override fun onActivityDestroyed(activity: Activity) = unregisterReceiver(exitReceiver)
            })
        }

        // Resets the Bixby screen state only when a BixbyCompat instance exists.
        BixbyCompat.getInstance()?.setCurrentScreenState(null)

        // Runs last, so every helper registered above receives creation together with
        // savedInstanceState.
        lifeCycleCallbacksManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    override fun onDestroy() {
        iLog.d("Ui", "$this onDestroy()")
        // Callbacks are destroyed and cleared before super, and the voice command manager is
        // destroyed only if it was ever created.
        lifeCycleCallbacksManager.onActivityDestroyed(this)
        onKeyObservers.clear()
        windowFocusObservers.clear()
        backPressedObservable.clear()
        navigateUpObservable.clear()

        commandExecutorManager?.destroy()

        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Listeners see the key first, and the first to return true stops the rest. Only unhandled
        // keys trigger the shortcuts: M opens the options menu, Q finishes, and SEARCH is
        // consumed, launching search only when the launchable allows it. For example, an unhandled
        // Q finishes and returns true without calling super; unhandled keys without a shortcut go
        // to super.
        var handled = onKeyObservers.notifyOnKeyDown(keyCode, event)

        when (keyCode) {
            KeyEvent.KEYCODE_M -> if (!handled) {
                openOptionsMenu()
                handled = true
            }
            KeyEvent.KEYCODE_Q -> if (!handled) {
                finish()
                handled = true
            }
            KeyEvent.KEYCODE_SEARCH -> if (!handled) {
                handled = true
                if (searchLaunchable?.isLaunchSearchEnabled == true) {
                    searchLaunchable!!.launchSearch()
                }
            }
        }

        return (handled || super.onKeyDown(keyCode, event))
    }

    /**
     * Same short-circuit as key down: super sees the release only when no listener returned true.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        onKeyObservers.notifyOnKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)

    override fun onListActionModeFinished(mode: ActionMode) {
        listActionModeObservers.notifyActionModeFinished(mode)
    }

    override fun onListActionModeStarted(mode: ActionMode) {
        listActionModeObservers.notifyActionModeStarted(mode)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        multiWindowManager!!.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        iLog.d("Ui", "$this onNewIntent() $intent")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu clicks after finish or destroy are consumed and do nothing, so no handler runs on a
        // closing screen.
        if (isDestroyed || isFinishing) {
            iLog.d(
                "Ui", "$this" + "onOptionsItemSelected() "
                    + "Activity is already isDestroyed or finishing"
            )
            return true
        }
        return when (item.itemId) {
            // Navigate-up listeners get the home button first. If one handles it, the analytics
            // event is sent and the click is consumed. Otherwise, while resumed, it sends the same
            // event and acts as back; when not resumed, the click is consumed silently.
            android.R.id.home -> when {
                navigateUpObservable.onNavigateUp() -> {
                    SamsungAnalyticsManager.getInstance().sendScreenEventLog(null, "0017")
                    true
                }
                else -> {
                    when (resumedState) {
                        true -> {
                            SamsungAnalyticsManager.getInstance().sendScreenEventLog(null, "0017")
                            onBackPressed()
                            true
                        }
                        else -> true
                    }

                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        iLog.d("Ui", "$this onPause()")
        // Cleared before the pause callbacks run, so a callback calling isResumedState sees false.
        resumedState = false
        commandExecutorManager?.disable()
        lifeCycleCallbacksManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean = super.onPrepareOptionsMenu(menu)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The single manager owns REQUEST_CODE_REQUEST_PERMISSIONS, and codes above it go to the
        // newPermissionManager list; any other code falls through to the handling below.
        when (permissionManager) {
            null -> {
            }
            else -> {
                if (requestCode == PermissionManager.REQUEST_CODE_REQUEST_PERMISSIONS) {
                    permissionManager!!.onRequestPermissionsResult(permissions, grantResults)
                    return
                }
            }
        }
        when (permissionManagers) {
            null -> {
            }
            else -> {
                // Index is the code minus REQUEST_CODE_REQUEST_PERMISSIONS minus one, so
                // REQUEST_CODE_REQUEST_PERMISSIONS + 2 selects index 1, the second manager
                // created.
                if (requestCode > PermissionManager.REQUEST_CODE_REQUEST_PERMISSIONS) {
                    permissionManagers!![requestCode -
                        PermissionManager.REQUEST_CODE_REQUEST_PERMISSIONS - 1]
                        .onRequestPermissionsResult(permissions, grantResults)
                    return
                }
            }
        }

        // Cleared so the next onStart may check permissions again.
        showingPermissionDialog = false

        var isAllPermissionsGranted = true
        // Only essential permissions are recorded as requested and count toward the outcome, so a
        // denied non-essential permission leaves it true; essential A granted with essential B
        // denied gives false.
        permissions.forEachIndexed { index, permission ->
            if (isEssentialPermission(permission)) {
                PermissionCheckUtil.setPermissionRequested(this, permission)
                if (grantResults.get(index) != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionsGranted = false
                }
            }
        }

        // Reports 1 when every essential permission in this result was granted and 2 otherwise,
        // once for each essential permission in the array, each time passing the whole array.
        permissions.forEach {
            if (getEssentialPermissions().contains(it)) {
                notifyPermissionResult(
                    when (isAllPermissionsGranted) {
                        true -> 1
                        false -> 2
                    }, permissions
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set after super and before callbacks, so resumed listeners already see true.
        resumedState = true

        iLog.d("Ui", "$this onResume()")
        commandExecutorManager?.enable()

        resources.also {
            // Refreshes the stored night mode, so isThemeChanged compares against the
            // configuration of the latest resume.
            uiMode = getUiMode(it.configuration)
        }
        lifeCycleCallbacksManager.onActivityResumed(this)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the callbacks and super, so the flag is in the bundle whatever they add.
        outState.putBoolean(permissionDialogStateKey, showingPermissionDialog)
        lifeCycleCallbacksManager.onActivitySaveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        iLog.d("Ui", "$this onStart()")

        // Skipped once getPermissionManager has created a manager, while a dialog is showing
        // (including one restored from saved state), or when automatic requests are off.
        if (permissionManager == null && !showingPermissionDialog && autoRequestPermissions) {
            checkAndRequestPermissions()
        }

        // Marks the manager as started; callbacks added from now on get no creation replay.
        lifeCycleCallbacksManager.onActivityStarted(this)
    }

    override fun onStop() {
        iLog.d("Ui", "$this onStop()")
        lifeCycleCallbacksManager.onActivityStopped(this)
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Every registered focus listener receives the new focus state.
        windowFocusObservers.notify(hasFocus)
    }

    /**
     * Removes ActivityLifeCycle callbacks
     *
     * @see [addActivityLifeCycleCallbacks]
     */
    override fun removeActivityLifeCycleCallbacks(callbacks: ActivityLifeCycleCallbacks): Unit =
        lifeCycleCallbacksManager.removeCallbacks(callbacks)

    override fun removeContextMenuListener(l: ContextMenuListener): Unit =
        contextMenuObservers.remove(l)

    override fun removeOnBackPressedListener(listener: OnBackPressedListener): Unit =
        backPressedObservable.removeOnBackPressedListener(listener)

    override fun removeOnKeyListener(l: OnKeyListener): Unit = onKeyObservers.remove(l)

    override fun removeOnLargerFontChangeListener(l: OnLargerFontChangeListener) =
        fontChangeManager!!.removeOnLargerFontChangeListener(l)

    override fun removeOnListActionModeListener(l: OnListActionModeListener): Unit =
        listActionModeObservers.remove(l)

    override fun removeOnMultiWindowModeListener(listener: OnMultiWindowModeChangedListener) {
        multiWindowManager!!.removeOnMultiWindowModeListener(listener)
    }

    override fun removeOnNavigateUpListener(listener: OnNavigateUpListener) =
        navigateUpObservable.removeOnNavigateUpListener(listener)

    override fun removeOnWindowFocusChangeListener(listener: OnWindowFocusChangeListener) =
        windowFocusObservers.remove(listener)

    /**
     * Returns false, so no bottom bar menu is handled here.
     */
    override fun onBottomBarMenuCreated(): Boolean = false

    override fun onBottomBarMenuDestroyed(): Boolean = false

    @SuppressLint("NewApi")
    private fun requestMissingPermissions() {
        iLog.d("Ui", "$this requestPermissions()")

        val missingPermissions = ArrayList<String>()
        // Collects every permission from getPermissions that checkSelfPermission reports as not
        // granted.
        getPermissions().forEach {
            if (checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(it)
            }
        }

        // Reaching here with nothing missing throws RuntimeException, so callers must confirm that
        // something is missing first.
        if (missingPermissions.isEmpty()) {
            throw RuntimeException(
                "Request permission activity was called even though " +
                    "all permissions are satisfied."
            )
        }

        // A permission is treated as never-ask-again when it is essential, was recorded as
        // requested earlier and the platform no longer asks for a rationale, which is how Android
        // reports a user who chose not to be asked again.
        val neverAskedAgainPermissions = ArrayList<String>()
        missingPermissions.forEach {
            if (isEssentialPermission(it) &&
                PermissionCheckUtil.isPermissionAlreadyRequested(this, it) &&
                !shouldShowRequestPermissionRationale(it)
            ) {
                neverAskedAgainPermissions.add(it)
            }
        }

        // If any such permission exists, no dialog is shown: result code 3 is reported for only
        // those permissions, and showingPermissionDialog stays false.
        if (neverAskedAgainPermissions.isNotEmpty()) {
            iLog.d(
                "Ui", "$this neverAskedAgainPermissions size" +
                    " is not zero"
            )
            notifyPermissionResult(
                3,
                neverAskedAgainPermissions.toTypedArray()
            )
            return
        }

        // Set before launching, so a save during the dialog keeps it; the result returns with
        // request code 1 to onRequestPermissionsResult.
        showingPermissionDialog = true
        requestPermissions(missingPermissions.toTypedArray(), 1)
    }

    protected fun notifyPermissionResult(result: Int, permissions: Array<out String>) {

    }

    private fun isEssentialPermission(permission: String): Boolean =
        getEssentialPermissions().contains(permission)

    /**
     * True only for a switch between UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES against the stored
     * value; for example, stored NIGHT_NO and new NIGHT_YES gives true, while UNDEFINED on either
     * side or no stored value gives false.
     */
    protected fun isThemeChanged(newConfig: Configuration): Boolean =
        uiMode?.let { oldUiMode ->
            getUiMode(newConfig)?.let { newUiMode ->
                val themeChanged =
                    (oldUiMode == Configuration.UI_MODE_NIGHT_NO &&
                        newUiMode == Configuration.UI_MODE_NIGHT_YES)
                        ||
                        (oldUiMode == Configuration.UI_MODE_NIGHT_YES &&
                            newUiMode == Configuration.UI_MODE_NIGHT_NO)

                iLog.d(
                    "Ui", "$this isThemeChanged() isChanged=$themeChanged "
                        + "uiMode=$uiMode->$newUiMode"
                )

                themeChanged
            }
        } ?: false

    /**
     * Masks uiMode down to its night bits, so changes in the mode type bits do not affect
     * comparisons; a null configuration yields null.
     */
    private fun getUiMode(configuration: Configuration?): Int? =
        configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)

    private class OnKeyObservers : AbstractObservers<OnKeyListener>() {
        // any stops at the first listener returning true, so later listeners never see that event.
        fun notifyOnKeyDown(keyCode: Int, event: KeyEvent): Boolean =
            observers.any { it.onKeyDown(keyCode, event) }

        fun notifyOnKeyUp(keyCode: Int, event: KeyEvent): Boolean =
            observers.any { it.onKeyUp(keyCode, event) }
    }

    /**
     * Per-activity registry that forwards lifecycle events to its callbacks and replays creation
     * to callbacks added late.
     */
    private class LifeCycleCallbacksManager : ActivityLifeCycleCallbacks {
        private var started = false

        /**
         * Bundle from onActivityCreated, kept so callbacks added between creation and start still
         * get it.
         */
        private var savedState: Bundle? = null
        private var created = false
        /**
         * CopyOnWriteArraySet lets callbacks add or remove others while an event is being
         * delivered, and drops duplicate additions.
         */
        private val callbacks: MutableSet<ActivityLifeCycleCallbacks> =
            CopyOnWriteArraySet<ActivityLifeCycleCallbacks>()
        private val pendingCallbacks: MutableSet<ActivityLifeCycleCallbacks> =
            CopyOnWriteArraySet<ActivityLifeCycleCallbacks>()

        /**
         * Every callback joins the set. Before creation it is parked in pendingCallbacks; between
         * creation and start it gets onActivityCreated at once; after start it gets no creation
         * event.
         */
        fun addCallbacks(activity: Activity, callbacks: ActivityLifeCycleCallbacks) {
            this.callbacks.add(callbacks)
            if (!started) {
                if (!created) {
                    pendingCallbacks.add(callbacks)
                } else {
                    callbacks.onActivityCreated(activity, savedState)
                }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            created = true
            savedState = savedInstanceState
            // Pending callbacks receive creation once, then the pending set is emptied.
            pendingCallbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
            pendingCallbacks.clear()
        }

        override fun onActivityDestroyed(activity: Activity) {
            // All callbacks hear destroy and the set is emptied.
            callbacks.forEach { it.onActivityDestroyed(activity) }
            callbacks.clear()
        }

        override fun onActivityPaused(activity: Activity) =
            callbacks.forEach { it.onActivityPaused(activity) }

        override fun onActivityResumed(activity: Activity) =
            callbacks.forEach { it.onActivityResumed(activity) }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) =
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }

        override fun onActivityStarted(activity: Activity) {
            // Never reset on stop, so after the first start, late callbacks never get a creation
            // replay.
            started = true
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityStopped(activity: Activity) =
            callbacks.forEach { it.onActivityStopped(activity) }

        fun removeCallbacks(callbacks: ActivityLifeCycleCallbacks) {
            // Removes only from the main set, so a callback still pending before creation will
            // still receive onActivityCreated.
            this.callbacks.remove(callbacks)
        }
    }

    private class OnListActionModeObservers : AbstractObservers<OnListActionModeListener>() {

        fun notifyActionModeFinished(mode: ActionMode) =
            observers.forEach { it.onListActionModeFinished(mode) }

        fun notifyActionModeStarted(mode: ActionMode) =
            observers.forEach { it.onListActionModeStarted(mode) }
    }

    private class WindowFocusObservers : AbstractObservers<OnWindowFocusChangeListener>() {
        internal fun notify(hasFocus: Boolean) =
            observers.forEach { it.onWindowFocusChanged(hasFocus) }
    }

    private class ContextMenuObservers : AbstractObservers<ContextMenuListener>() {
        /**
         * Tells every listener, in turn, which menu closed.
         */
        fun notifyOnContextMenuClosed(menu: Menu) = observers.forEach { it.onContextMenuClosed(menu) }
    }
}
