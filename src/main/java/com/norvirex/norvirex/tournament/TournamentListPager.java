/*
 * Pager adapter that creates one TournamentFragment per tab, passing the tab index as the
 * "position" argument. It keeps weak references to live fragments so callers can reach the one at
 * a given tab. instantiateItem records each fragment the base class returns, whether new or
 * restored, and destroyItem drops the entry before the base removes the fragment.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class TournamentListPager extends FragmentStatePagerAdapter {
    public int tabCount;
    /**
     * Maps a tab position to its fragment. Weak references let a fragment be collected without
     * this map holding it.
     */
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();

    //Constructor to the class
    public TournamentListPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new TournamentFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }

    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return tabCount;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }


    @Nullable
    public Fragment getFragment(int position) {
        // Returns null when the tab was never instantiated, was destroyed, or its fragment was
        // collected.
        WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }
}
