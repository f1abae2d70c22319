/*
 * Supplies the pages of a tabbed pager, creating one AssociationFragment per tab and passing it
 * its one-based tab number as the "position" argument. The framework calls instantiateItem and
 * destroyItem as pages attach and detach. These calls keep a position-keyed table of weak
 * references in step, so getFragment can return the live page at a position, or null.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class AssociationTabPager extends FragmentStatePagerAdapter {

    /**
     * Only pages that are currently attached are held here, keyed by position. The weak references
     * do not keep a page alive, so an entry may read as null once its fragment is collected.
     */
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
    public int tabCount;

    public AssociationTabPager(FragmentManager fm, int tabCount) {
        super(fm);

        //Initializing tab count
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new AssociationFragment();
        Bundle bundle = new Bundle();
        // The fragment receives a one-based number, so pager position 0 arrives as 1.
        bundle.putInt("position", position + 1); // Key, value
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        return tabCount;
    }

    @SuppressWarnings("CheckReturnValue")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Super may hand back a fragment restored from saved state without calling getItem.
        // Recording the result here covers both new and restored pages.
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before super detaches the page, so getFragment never returns a page
        // that is being destroyed.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null when no page is attached at this position or when its reference has been
     * cleared.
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
