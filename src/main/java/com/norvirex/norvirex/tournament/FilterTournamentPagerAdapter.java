/*
 * Supplies a fixed number of filter pages to a ViewPager and keeps weak handles to the pages
 * currently attached. getItem makes a new TournamentFilterFragment with its position in the
 * arguments. instantiateItem records whichever fragment the base adapter attaches, destroyItem
 * drops that record, and getFragment reads it.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class FilterTournamentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Weak references let a page be collected even while its entry is still here, in which case
     * getFragment sees null.
     */
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
    public int tabCount;
    public Context context;

    public FilterTournamentPagerAdapter(Context context, FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        //  set Fragmentclass Arguments

        Fragment fragment = new TournamentFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may hand back a fragment it already holds or restored from saved state
        // rather than calling getItem, so the record is taken here to match the page actually
        // shown.
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for a position never attached, already destroyed, or whose fragment was
     * collected.
     */
    public Fragment getFragment(int position) {
        final WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}
