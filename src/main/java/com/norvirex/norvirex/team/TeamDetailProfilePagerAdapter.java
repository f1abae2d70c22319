/*
 * Supplies the fragments for the team profile pager by tab position. It keeps weak references to
 * the pages currently instantiated so callers can reach a live page. The pager's instantiateItem
 * and destroyItem calls add and remove entries in instantiatedFragments. getFragment reads that
 * map and returns null for a page not yet created, already destroyed or already collected.
 */
package com.norvirex.norvirex.team;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvirex.norvirex.login.TeamStatsFragment;
import com.norvirex.norvirex.scorecard.MediaFragment;

import java.lang.ref.WeakReference;

public class TeamDetailProfilePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The number of pages reported to the pager. getItem maps only positions 0 to 6 and returns
     * null for any other position, so the count passed in should not exceed 7.
     */
    public int tabCount;
    /**
     * Holds weak references keyed by position, so the map never keeps a fragment alive after the
     * pager lets it go.
     */
    public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
    public TeamDetailProfilePagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);

        this.tabCount=tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new MeamberFragment();
            case 1:
                return new TeamStatsFragment();

            case 2:
                return new MatchesFragment();
            case 3:
                return new TeamLeaderBoardFragment();
            case 4:
                return new TeamAwardsFragmentKt();
            case 5:
                return new MediaFragment();
            case 6:
                return new PlayerInfoFragment();



        }
        return null;
    }

    @Override
    public int getCount() {

        return tabCount;
    }
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may hand back a restored fragment without calling getItem. Recording the
        // result here covers both the new and the restored case.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(int position) {
        final WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}
