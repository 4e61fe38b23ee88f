/*
 * Gives a RecyclerView item decoration empty handlers for every fragment life-cycle callback.
 * Subclasses then override only the stages they react to and keep the usual ItemDecoration drawing
 * hooks. No callback here has a body, so the base class reacts to none of them, and none of them
 * touches the decoration's drawing or offsets.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.musiclibrary.ui.FragmentLifeCycleCallbacks;

/**
 * Declared abstract so that only subclasses are instantiated. Each override below does nothing.
 */
public abstract class FragmentLifeCycleItemDecoration extends RecyclerView.ItemDecoration implements FragmentLifeCycleCallbacks {

    @Override
    public void onFragmentPaused(Fragment fragment) {
    }

    @Override
    public void onFragmentStopped(Fragment fragment) {
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
    }

    @Override
    public void onFragmentStarted(Fragment fragment) {
    }

    @Override
    public void onFragmentViewDestroyed(Fragment fragment) {
    }

    @Override
    public void onFragmentDestroyed(Fragment fragment) {
    }

    @Override
    public void onFragmentCreated(Fragment fragment, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentSaveInstanceState(Fragment fragment, Bundle outState) {
    }

    @Override
    public void onFragmentActivityCreated(Fragment fragment, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setFragmentUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }

    @Override
    public void onFragmentViewCreated(Fragment fragment, View view, @Nullable Bundle savedInstanceState) {

    }
}
