/*
 * Supplies fragments to a ViewPager and keeps them alive by tag, built from the container view id
 * and the item id. Pages that leave the pager are detached, not removed, so the FragmentManager
 * keeps their state and instantiateItem can find and reattach them. instantiateItem and
 * destroyItem add their operations to one shared transaction, which finishUpdate commits and runs
 * at once. saveState stores the tags for the current item count. After restoreState, the next
 * finishUpdate removes restored fragments whose tags are no longer among the current ones.
 * setPrimaryItem makes only the current page menu-visible and user-visible.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// using FragmentTransaction.attach,detach  instead of add, remove
// fragment state is not saved in adapter but it is will be saved by
// fragment manager while savedInstanceState().
public abstract class MusicPagerAdapter extends PagerAdapter {

    private final static String TAG = MusicPagerAdapter.class.getSimpleName();

    /**
     * Shared by instantiateItem and destroyItem during one update pass, and null between passes;
     * finishUpdate commits it and clears it so the next pass begins a new one.
     */
    private FragmentTransaction currentTransaction = null;
    /**
     * The only fragment left with menu visibility and user-visible hint set to true; it is
     * compared by identity in instantiateItem and setPrimaryItem.
     */
    private Fragment currentPrimaryItem = null;
    private final FragmentManager fragmentManager;

    // ViewPager resource id should be fixed.
    // lazy getting but get only once.
    private int containerId = -1;

    // initializing fragments from last saved tags.
    private List<String> savedTags;

    public MusicPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * The default id is the position, so each tag follows the page position; a subclass can
     * override this to keep a fragment's tag tied to its content.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: a view id of 5 and an item id of 2 give the tag "android:switcher:5:2".
     */
    private static String getFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Tags embed the container id, and containerId uses -1 (View.NO_ID) to mean "not yet
        // known", so a pager without an id cannot be supported.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // On first, ft=null
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = getItemId(position);

        // On the first call the id is cached; startUpdate has already rejected NO_ID, so the
        // cached value is a real id.
        if (containerId == -1) {
            // ViewPager resource id is fixed.
            // lazy get only once
            containerId = container.getId();
        }

        // getting fragment's tag
        final String tag = getFragmentTag(containerId, itemId);

        // if restored, stored fragment instance is not null
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        // A fragment found by tag was either detached earlier by destroyItem or recreated by the
        // manager after a restore; attaching it rebuilds its view with its kept state.
        if (fragment != null) {
            currentTransaction.attach(fragment);
        } else {
            // create new fragment instance
            // call getItem() subclasses
            fragment = getItem(position);
            currentTransaction.add(container.getId(), fragment, getFragmentTag(container.getId(), itemId));
        }

        // New and reattached pages start hidden from the menu and not user-visible; setPrimaryItem
        // turns both on for the current page only.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment) object;
        // Acts only when the primary changes: the old page is turned off before the new one is
        // turned on, and a null object just clears the primary.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // A detached fragment stays in the manager with its saved state, which is what lets
        // instantiateItem find it again by the same tag.
        currentTransaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Allowing state loss keeps the commit from throwing after the host has saved state.
            // executePendingTransactions then applies it at once, so the pages exist before
            // removeUnwantedFragments runs.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;

            fragmentManager.executePendingTransactions();
        }

        // previous fragments(no more used) have to be removed
        // but for keeping onSaveInstance works proper ordering.
        // fragment manger's saving state is done after lifecycle events.
        removeUnwantedFragments();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its Fragment, so a view matches when it is that fragment's root
        // view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        iLog.d(TAG, "saveState()");

        // Holds one tag for each position from 0 to getCount()-1. The list is empty if no item has
        // been instantiated yet, because containerId is still -1.
        ArrayList<String> tags = new ArrayList<>();
        collectFragmentTags(tags);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key_tags", tags);
        return bundle;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        iLog.d(TAG, "restoreState() | state: " + state + " loader: " + loader);

        // A null state leaves savedTags as it was; the restored tags are used once, by
        // removeUnwantedFragments.
        if (state != null) {
            Bundle bundle = (Bundle) state;
            savedTags = bundle.getStringArrayList("key_tags");
        }
    }

    private void removeUnwantedFragments() {
        // Runs only after restoreState has supplied tags; savedTags is cleared below, so this
        // cleanup happens once per restore.
        if (savedTags == null) {
            return;
        }

        // Example: tags were saved for 4 pages and the count is now 3, so the tag with item id 3
        // is not in newSet and that fragment is removed.
        final Set<String> newSet = collectFragmentTags(new HashSet<String>());

        FragmentTransaction tx = fragmentManager.beginTransaction();
        for (String tag : savedTags) {
            if (!newSet.contains(tag)) {
                Fragment fg = fragmentManager.findFragmentByTag(tag);
                if (fg != null) {
                    tx.remove(fg);
                }
                iLog.d(TAG, "removeUnwantedFragments().remove fg: " + fg + " ft: " + tx);
            }
        }

        savedTags = null;

        // Committed even when nothing was removed; this transaction is separate from the adapter's
        // shared one.
        tx.commitAllowingStateLoss();
    }

    /**
     * Removes every fragment the manager holds for positions 0 to getCount()-1. Until an item has
     * been instantiated, containerId is -1, so R.id.view_pager is used to build the tags. The
     * commit is not executed immediately.
     */
    public void reset() {
        int containerId = this.containerId;
        if (containerId == View.NO_ID) {
            containerId = R.id.view_pager;
        }

        final int count = getCount();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < count; i++) {

            // getting fragment's tag
            final String tag = getFragmentTag(containerId, getItemId(i));

            // if restored, stored fragment instance is not null
            Fragment fragment = fragmentManager.findFragmentByTag(tag);

            if (fragment != null) {
                ft.remove(fragment);
                iLog.d(TAG, "remove fg: " + fragment + " ft: " + ft + " | tag: " + tag);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Generic, so each caller gets its own collection back: a list for saveState and a set for the
     * membership test in removeUnwantedFragments.
     */
    private <T extends Collection<String>> T collectFragmentTags(T results) {
        final int id = containerId;
        if (id != View.NO_ID) {
            final int count = getCount();
            for (int i = 0; i < count; i++) {
                results.add(getFragmentTag(id, getItemId(i)));
            }
        }
        return results;
    }


}
