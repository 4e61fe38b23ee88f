/*
 * Gives empty bodies to the FragmentLifeCycleCallbacks methods, so a subclass overrides only the
 * events it needs and can be passed to BaseFragment.addFragmentLifeCycleCallbacks. The class is
 * abstract, so it must be subclassed even when nothing is overridden.
 */
package com.samsung.android.app.musiclibrary.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentLifeCycleCallbacksAdapter implements FragmentLifeCycleCallbacks {

    @Override
    public void onFragmentActivityCreated(Fragment fragment, Bundle savedInstanceState) {
        // empty
    }

    @Override
    public void onFragmentCreated(Fragment fragment, Bundle savedInstanceState) {
        // empty
    }

    @Override
    public void onFragmentDestroyed(Fragment fragment) {
        // empty
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        // empty
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        // empty
    }

    /**
     * BaseFragment calls this before its superclass saves state, so an override can add values to
     * outState.
     */
    @Override
    public void onFragmentSaveInstanceState(Fragment fragment, Bundle outState) {
        // empty
    }

    @Override
    public void onFragmentStarted(Fragment fragment) {
        // empty
    }

    @Override
    public void onFragmentStopped(Fragment fragment) {
        // empty
    }

    @Override
    public void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
        // empty
    }

    @Override
    public void onFragmentViewDestroyed(Fragment fragment) {
        // empty
    }

    /**
     * Visibility changes can arrive at any lifecycle step and do not change BaseFragment's tracked
     * step.
     */
    @Override
    public void setFragmentUserVisibleHint(Fragment fragment, boolean visible) {
        // empty
    }
}
