/*
 * Builds the two-tab badge list pager, where each tab is a BadgesListFragment whose "batsman"
 * argument is true for tab 0 and false for tab 1. The adapter also records which fragment sits at
 * each position, refreshing a weak reference on instantiate and dropping it on destroy, so callers
 * can reach a live tab through getFragment.
 */
package com.norvirex.norvirex.badges;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class BadgesListPagerAdapter extends FragmentStatePagerAdapter {

    public int tabCount;
    /**
     * These weak references let the fragment manager free a fragment without this map keeping it
     * alive, so an entry can return null even while it is still present.
     */
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    public BadgesListPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putBoolean("batsman", true);
                BadgesListFragment badgesListFragment = new BadgesListFragment();
                badgesListFragment.setArguments(bundle);
                return badgesListFragment;
            case 1:
                bundle.putBoolean("batsman", false);
                BadgesListFragment badgesListFragmentBowler = new BadgesListFragment();
                badgesListFragmentBowler.setArguments(bundle);
                return badgesListFragmentBowler;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the restored fragment when one exists, so recording it here covers
        // restored tabs as well as new ones from getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null when the position was never instantiated, has been destroyed, or its fragment
     * has been collected.
     */
    public Fragment getFragment(int position) {
        WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}
