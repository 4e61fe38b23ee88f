/*
 * Base fragment that logs its lifecycle, relays each lifecycle event to callbacks registered
 * through addFragmentLifeCycleCallbacks, and hands options and context menu work to IMusicMenu
 * objects that subclasses assign. While resumed it listens for keys from an OnKeyObservable host,
 * so the search key can start search on a SearchLaunchable host. A lazily created
 * CommandExecutorManagerImpl is enabled only when the fragment is both resumed and visible to the
 * user, disabled on pause or when hidden, and destroyed in onDestroy. The inner manager remembers
 * the last lifecycle step, so callbacks added late are told about the step already passed.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.app.music.support.android.os.DebugCompat;
import com.samsung.android.app.musiclibrary.core.bixby.v1.BixbyCompat;
import com.samsung.android.app.musiclibrary.core.bixby.v1.CommandExecutorManager;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.menu.IMusicMenu;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseFragment extends Fragment implements OnKeyObservable.OnKeyListener {
    /**
     * Read once when the class loads; it gates the menu logs, while logEnabled gates the lifecycle
     * logs and stays false unless a subclass sets it.
     */
    private static final boolean debugBuild = DebugCompat.isProductDev();
    /**
     * Defaults to BaseFragment's own simple name, so subclasses assign their own tag to tell their
     * logs apart.
     */
    protected String logTag = BaseFragment.class.getSimpleName();
    protected boolean logEnabled;
    /**
     * Null means the options menu callbacks below do nothing; subclasses assign it.
     */
    protected IMusicMenu optionsMenu;
    /**
     * Null means no context menu items are created and no context selection is handled.
     */
    protected IMusicMenu contextMenu;
    /**
     * Set in onCreate from the host activity, before any created callback runs.
     */
    protected int uiType;
    /**
     * Stays null until getCommandExecutorManager succeeds, so onResume, onPause,
     * setUserVisibleHint and onDestroy skip it until then.
     */
    private CommandExecutorManagerImpl executorManager;
    /**
     * Set in onAttach only when the host activity implements SearchLaunchable; onKeyDown checks it
     * for null.
     */
    private SearchLaunchable searchLaunchable;
    /**
     * One manager per fragment instance; onAttach resets only its lifecycle step, so registered
     * callbacks outlive a re-attach.
     */
    private final LifeCycleCallbacksManager callbacksManager = new LifeCycleCallbacksManager();
    /**
     * Holds the first result of super.toString(), which every log line in this class concatenates.
     */
    private String cachedString;


    /**
     * Registers a life cycle callback for a fragment.
     * <p>
     * Note: If fragment is already onCreated or on the early state, the callback can be added
     * before the corresponding state of life cycle moment. In this case, the callback of the
     * previous state will notified immediately.
     *
     * @param callbacks an implemented callback to add
     */
    public final void addFragmentLifeCycleCallbacks(FragmentLifeCycleCallbacks callbacks) {
        // Delegates to the inner manager, which picks the callback set and any immediate replay
        // from the current lifecycle step.
        callbacksManager.addCallbacks(BaseFragment.this, callbacks);
    }

    /**
     * Returns the manager this screen adds its voice command executors to, created on first use
     * once BixbyCompat exists; null before that.
     */
    public CommandExecutorManager getCommandExecutorManager() {
        // The manager is only created here, never enabled; a manager made after onResume stays
        // disabled until the next onResume or a visible setUserVisibleHint call.
        if (executorManager == null && BixbyCompat.getInstance() != null) {
            executorManager = new CommandExecutorManagerImpl(BixbyCompat.getInstance(),
                    BixbyCompat.CommandExecutorType.FRAGMENT);
        }
        return executorManager;
    }

    @Override
    @CallSuper
    public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass runs first, so callbacks see the fragment after the framework has
        // finished this step.
        super.onActivityCreated(savedInstanceState);

        if (logEnabled) {
            iLog.d(true, logTag,
                    this + " onActivityCreated()" + " - savedInstanceState: " + savedInstanceState);
        }
        // Moves the manager to step 2, so callbacks added from now until onStart are view-scoped
        // and get this event replayed.
        callbacksManager.onFragmentActivityCreated(BaseFragment.this, savedInstanceState);
    }


    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (logEnabled) {
            iLog.d(true, logTag, this + " onAttach() - activity: " + (activity != null));
        }
        // Any other host leaves the field unchanged, and the search key is then never consumed.
        if (activity instanceof SearchLaunchable) {
            searchLaunchable = (SearchLaunchable) activity;
        }
        // Returns the manager to its initial step, so callbacks added between attach and onCreate
        // are stored without any replay.
        callbacksManager.reset();

    }

    @Override
    @CallSuper
    public boolean onContextItemSelected(MenuItem item) {
        if (debugBuild) {
            iLog.d(logTag, this + " onContextItemSelected item : " + item);
        }
        boolean handled = false;
        // Android offers a context selection to fragments until one returns true, so a fragment
        // that is not resumed or is hidden from the user returns false and lets another fragment
        // handle it.
        if (contextMenu != null && isResumed() && getUserVisibleHint()) {
            handled = contextMenu.onOptionsItemSelected(item);
        }
        if (debugBuild) {
            iLog.d(logTag,
                    this + " onContextItemSelected() - item id: " + item.getItemId() + " handled: " + handled);
        }
        return handled;
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Computed before the created callbacks run, so they can read uiType.
        uiType = DefaultUiUtils.getUiType(getActivity());
        if (logEnabled) {
            iLog.d(
                    true, logTag,
                    this + " onCreate()" +
                            " - savedInstanceState: " + (savedInstanceState != null) +
                            " | uiType: " + uiType);
        }
        // Moves the manager to step 0; callbacks added before onViewCreated get onFragmentCreated
        // replayed with this bundle.
        callbacksManager.onFragmentCreated(BaseFragment.this, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (debugBuild) {
            iLog.d(logTag, this + " onCreateContextMenu View : " + v + " menu : " + menu);
        }
        // The menu is inflated and then prepared each time it is built, using the activity's
        // MenuInflater, so getActivity() must return a host here.
        if (contextMenu != null) {
            contextMenu.onCreateOptionsMenu(menu, getActivity().getMenuInflater());
            contextMenu.onPrepareOptionsMenu(menu);
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    @CallSuper
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (debugBuild) {
            iLog.d(logTag, this + " onCreateOptionsMenu menu : " + menu);
        }
        // Only creation is delegated here; item state is updated later in onPrepareOptionsMenu.
        if (optionsMenu != null) {
            optionsMenu.onCreateOptionsMenu(menu, inflater);
        }
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (logEnabled) {
            Log.d(logTag, this + " onCreateView()");
        }
        // Returns the superclass view; subclasses supply the actual layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onDestroy()");
        }

        // Unregisters the executors added through the manager from BixbyCompat.
        if (executorManager != null) {
            executorManager.destroy();
        }

        // Callbacks hear about destruction before the superclass runs, and the active set is
        // emptied afterwards.
        callbacksManager.onFragmentDestroyed(BaseFragment.this);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onDestroyView()");
        }
        // View-scoped callbacks are notified and then dropped here, so they never receive
        // onFragmentDestroyed.
        callbacksManager.onFragmentViewDestroyed(BaseFragment.this);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDetach() {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onDetach()");
        }
        super.onDetach();
    }

    @Override
    @CallSuper
    public void onHiddenChanged(boolean hidden) {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onHiddenChanged() " + hidden);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the search key is consumed, and only when the host allows search; every other key
        // returns false so the next receiver can handle it.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && searchLaunchable != null && searchLaunchable.isLaunchSearchEnabled()) {
            searchLaunchable.launchSearch();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up events are never consumed.
        return false;
    }

    @Override
    @CallSuper
    public boolean onOptionsItemSelected(MenuItem item) {
        if (debugBuild) {
            iLog.d(logTag, this + " onOptionsItemSelected item : " + item);
        }
        boolean handled = false;
        // Unlike context selections, options items only require the fragment to be resumed, not
        // visible to the user.
        if (optionsMenu != null && isResumed()) {
            handled = optionsMenu.onOptionsItemSelected(item);
        }
        if (debugBuild) {
            iLog.d(logTag,
                    this + " onOptionsItemSelected() - item id: " + item.getItemId() + " handled: " + handled);
        }
        return handled;
    }

    @Override
    @CallSuper
    public void onPause() {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onPause()");
        }

        FragmentActivity activity = getActivity();
        // Pairs with the registration in onResume, so the host sends key events to this fragment
        // only while it is resumed.
        if (activity instanceof OnKeyObservable) {
            ((OnKeyObservable) activity).removeOnKeyListener(this);
        }

        // Only clears the enabled flag; the executors stay registered until onDestroy.
        if (executorManager != null) {
            executorManager.disable();
        }

        // Callbacks are notified before the superclass pauses the fragment.
        callbacksManager.onFragmentPaused(BaseFragment.this);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onPrepareOptionsMenu(Menu menu) {
        if (debugBuild) {
            iLog.d(logTag, this + " onPrepareOptionsMenu menu : " + menu);
        }
        // Updates items on every menu preparation; the superclass method is not called here.
        if (optionsMenu != null) {
            optionsMenu.onPrepareOptionsMenu(menu);
        }

    }

    @Override
    @CallSuper
    public void onResume() {
        // The superclass runs first, so the fragment is resumed when the listener registration and
        // callbacks below happen.
        super.onResume();

        if (logEnabled) {
            iLog.d(true, logTag, this + " onResume()");
        }

        FragmentActivity activity = getActivity();
        // Registered on each resume and removed on each pause, so the listener is added at most
        // once per resumed period.
        if (activity instanceof OnKeyObservable) {
            ((OnKeyObservable) activity).addOnKeyListener(this);
        }

        // A resumed fragment that is hidden from the user, such as an off-screen page, does not
        // take commands; enabling may immediately run a pending command.
        if (executorManager != null && getUserVisibleHint()) {
            executorManager.enable();
        }

        callbacksManager.onFragmentResumed(BaseFragment.this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onSaveInstanceState outState : " + outState);
        }
        // Callbacks write into outState before the superclass saves its own state, and the
        // lifecycle step does not change.
        callbacksManager.onFragmentSaveInstanceState(BaseFragment.this, outState);
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

        if (logEnabled) {
            iLog.d(true, logTag, this + " onStart()");
        }
        // Moves the manager to step 3, after which new callbacks get no replay.
        callbacksManager.onFragmentStarted(BaseFragment.this);
    }

    @CallSuper
    @Override
    public void onStop() {
        if (logEnabled) {
            iLog.d(true, logTag, this + " onStop()");
        }
        // Callbacks are notified before the superclass stops the fragment.
        callbacksManager.onFragmentStopped(BaseFragment.this);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first; the manager then keeps this view and bundle for callbacks
        // added before onActivityCreated.
        super.onViewCreated(view, savedInstanceState);
        if (logEnabled) {
            iLog.d(true, logTag,
                    this + " onViewCreated view " + view + " savedInstanceState " + savedInstanceState);
        }
        callbacksManager.onFragmentViewCreated(BaseFragment.this, view, savedInstanceState);
    }

    @Override
    @CallSuper
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (logEnabled) {
            iLog.d(true, logTag, this + " setUserVisibleHint isVisibleToUser : " + isVisibleToUser);
        }
        // The fragment must be visible and resumed to enable, but becoming hidden disables at any
        // time; visible but not resumed changes nothing, and onResume enables later.
        if (executorManager != null) {
            if (isVisibleToUser && isResumed()) {
                executorManager.enable();
            } else if (!isVisibleToUser) {
                executorManager.disable();
            }
        }

        // Callbacks see the new visibility before the superclass stores it.
        callbacksManager.setFragmentUserVisibleHint(BaseFragment.this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public String toString() {
        // Computed once and then reused, so later changes in what super.toString() reports do not
        // appear in logs.
        if (cachedString == null) {
            cachedString = super.toString();
        }
        return cachedString;
    }

    /**
     * Keeps two callback sets: active ones live until onDestroy, and view-scoped ones until
     * onDestroyView. As sets, adding the same callback twice still gives one notification, and the
     * notification order within a set is unspecified.
     */
    private static class LifeCycleCallbacksManager implements FragmentLifeCycleCallbacks {
        private final Set<FragmentLifeCycleCallbacks> activeCallbacks = new HashSet<>();
        private final Set<FragmentLifeCycleCallbacks> viewCallbacks = new HashSet<>();
        // -1 initial, 0 created, 1 view created, 2 activity created, 3 started, 4 resumed,
        // 5 paused, 6 stopped, 7 view destroyed, 8 destroyed
        private int lifecycleState = -1;
        /**
         * The bundle from the latest created, view-created or activity-created step, replayed to
         * callbacks added late.
         */
        private Bundle savedState;
        /**
         * The view from onViewCreated, replayed to callbacks added in step 1.
         */
        private View fragmentView;

        /**
         * Adds a callback. If fragment is already onCreated or on its early state,
         * notify to callback immediately because its corresponding state moment has already past.
         */
        void addCallbacks(Fragment fragment, FragmentLifeCycleCallbacks callbacks) {
            // Callbacks added after the activity is created or the view is created become
            // view-scoped; ones added before or at creation, or from started onward, stay active
            // until destroy.
            switch (lifecycleState) {
                // Notifies on previous state.
                case 2:
                    // Added between onActivityCreated and onStart: the callback is view-scoped and
                    // gets only the activity-created event now, not created or view-created.
                    viewCallbacks.add(callbacks);
                    callbacks.onFragmentActivityCreated(fragment, savedState);
                    break;
                case 0:
                    // Added between onCreate and onViewCreated: the callback receives
                    // onFragmentCreated now and stays until onDestroy.
                    activeCallbacks.add(callbacks);
                    callbacks.onFragmentCreated(fragment, savedState);
                    break;
                case 1:
                    // Added between onViewCreated and onActivityCreated: the callback gets the
                    // stored view now, then onActivityCreated, start and resume as they happen,
                    // and is dropped at onDestroyView.
                    viewCallbacks.add(callbacks);
                    callbacks.onFragmentViewCreated(fragment, fragmentView, savedState);
                    break;
                case -1:
                    // Before onCreate nothing has happened yet, so the callback will get the whole
                    // lifecycle from onFragmentCreated on.
                    activeCallbacks.add(callbacks);
                    break;
                // From started onward the callback waits for the following states.
                default:
                    // Steps 3 to 8 give no replay; the callback only hears later events.
                    activeCallbacks.add(callbacks);
                    break;
            }
        }

        @Override
        public void onFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState) {
            // The step and bundle are updated before notifying, so the replay data is current for
            // any later add.
            lifecycleState = 2;
            savedState = savedInstanceState;
            // View-scoped callbacks are notified before active ones here and in the other shared
            // events.
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentActivityCreated(fragment, savedInstanceState);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentActivityCreated(fragment, savedInstanceState);
            }
        }

        @Override
        public void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
            // Only the active set is notified, since view-scoped callbacks are added only in steps
            // 1 and 2.
            lifecycleState = 0;
            savedState = savedInstanceState;
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentCreated(fragment, savedInstanceState);
            }
        }

        @Override
        public void onFragmentDestroyed(Fragment fragment) {
            // Only active callbacks remain, since the view-scoped set was emptied at
            // onDestroyView; the set is cleared afterwards so none is told twice.
            lifecycleState = 8;
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentDestroyed(fragment);
            }
            activeCallbacks.clear();
        }

        @Override
        public void onFragmentPaused(Fragment fragment) {
            lifecycleState = 5;
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentPaused(fragment);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentPaused(fragment);
            }
        }

        @Override
        public void onFragmentResumed(Fragment fragment) {
            lifecycleState = 4;
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentResumed(fragment);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentResumed(fragment);
            }
        }

        @Override
        public void onFragmentSaveInstanceState(Fragment fragment, Bundle outstate) {
            // Saving state reaches both sets but leaves the lifecycle step unchanged.
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentSaveInstanceState(fragment, outstate);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentSaveInstanceState(fragment, outstate);
            }
        }

        @Override
        public void onFragmentStarted(Fragment fragment) {
            lifecycleState = 3;
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentStarted(fragment);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentStarted(fragment);
            }
        }

        @Override
        public void onFragmentStopped(Fragment fragment) {
            lifecycleState = 6;
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentStopped(fragment);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentStopped(fragment);
            }
        }

        @Override
        public void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
            // The view and bundle are stored before notifying, and only active callbacks exist at
            // this point.
            lifecycleState = 1;
            fragmentView = view;
            savedState = savedInstanceState;
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentViewCreated(fragment, view, savedInstanceState);
            }
        }

        @Override
        public void onFragmentViewDestroyed(Fragment fragment) {
            // Both sets hear the view destruction, then the view-scoped set is emptied.
            lifecycleState = 7;
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.onFragmentViewDestroyed(fragment);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.onFragmentViewDestroyed(fragment);
            }
            viewCallbacks.clear();
        }

        @Override
        public void setFragmentUserVisibleHint(Fragment fragment, boolean visible) {
            // Visibility reaches both sets and does not change the lifecycle step.
            for (FragmentLifeCycleCallbacks callbacks : viewCallbacks) {
                callbacks.setFragmentUserVisibleHint(fragment, visible);
            }
            for (FragmentLifeCycleCallbacks callbacks : activeCallbacks) {
                callbacks.setFragmentUserVisibleHint(fragment, visible);
            }
        }

        /**
         * Only the step is reset; both callback sets and the stored view and bundle are kept.
         */
        void reset() {
            // back to the initial state on attach
            lifecycleState = -1;
        }
    }
}
