/*
 * Declares one hook per fragment life-cycle stage, and each hook is given the fragment. The
 * creation hooks and save-state also receive a Bundle, and view creation also receives the
 * fragment's view.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Life-cycle events of one fragment, handed on by BaseFragment to the callbacks added to it.
 */
public interface FragmentLifeCycleCallbacks {
    void onFragmentCreated(Fragment fragment, Bundle savedInstanceState);

    void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

    void onFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState);

    void onFragmentStarted(Fragment fragment);

    void onFragmentResumed(Fragment fragment);

    void onFragmentPaused(Fragment fragment);

    void onFragmentStopped(Fragment fragment);

    void onFragmentSaveInstanceState(Fragment fragment, Bundle outState);

    /**
     * This is separate from onFragmentDestroyed because a fragment's view can be destroyed while
     * the fragment itself lives on.
     */
    void onFragmentViewDestroyed(Fragment fragment);

    void onFragmentDestroyed(Fragment fragment);

    /**
     * This is not a stage hook: it carries the visible-to-user flag along with the fragment.
     */
    void setFragmentUserVisibleHint(Fragment fragment, boolean isVisibleToUser);
}
