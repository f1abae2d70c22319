/*
 * Shows a player's awards in a two-page pager, matches first and tournaments second, each page an
 * AwardListFragment told which kind it is by a "matchAward" flag. The host calls setData() with
 * the player and filter values; that stores them, drops the cached page references and calls
 * initPageControls(). initPageControls() builds the pager once and hands the stored values to the
 * visible page through initFragment(). Tab selection also routes through initFragment(), so a page
 * receives its data the first time it is reached after each setData().
 */
package com.norvirex.norvirex.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.AwardModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AwardFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.cardTop)
    CardView cardTop;

    @BindView(R.id.leaderPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public CommonPagerAdapter commonPagerAdapter;

    /**
     * Cached page references; null means that page still needs the current filters, which is why
     * setData() resets both.
     */
    public AwardListFragment tournamentAwards, matchAwards;


    public List<AwardModel> awardListTournament = new ArrayList<>();
    public List<AwardModel> awardListMatches = new ArrayList<>();

    /**
     * Filter values stay at 0 or null until setData() fills them, and are passed unchanged to
     * whichever page is initialised.
     */
    public int playerId = 0;

    public String teamId, tournamentId, ballType, matchInning, overs, year, matchCategoryIds;
    public int filterCount=0;
    public String tournamentCategory;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View main_view = inflater.inflate(R.layout.fragment_player_stats, container, false);
        unbinder = ButterKnife.bind(this, main_view);
        // The shared layout is reused here with its tab strip shown and its top card hidden.
        tabLayout.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        return main_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() sets the bound view fields to null, so they are null between onDestroyView()
        // and the next onCreateView().
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public final void initPageControls() {
        //initialize viewpager, set adapters, tabs

        if (commonPagerAdapter == null || (viewPager != null && viewPager.getAdapter() == null)) {
            // The adapter and its two pages are created only once, so a re-inflated view reuses
            // them; index 0 is the match page and index 1 the tournament page, matching the
            // positions initFragment() checks.
            if (commonPagerAdapter == null) {
            commonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 2);

            //match awards
            Bundle perfomanceBundle = new Bundle();
            perfomanceBundle.putBoolean("matchAward", true);
            AwardListFragment recentAwards= new AwardListFragment();
            commonPagerAdapter.addFragmentWithBundle(recentAwards, perfomanceBundle, getString(R.string.tab_title_matches));

            //tournament awards
            Bundle tournamentBundle = new Bundle();
            tournamentBundle.putBoolean("matchAward", false);
            AwardListFragment comparePlayer= new AwardListFragment();
            commonPagerAdapter.addFragmentWithBundle(comparePlayer, tournamentBundle, getString(R.string.title_tournament));
            }

            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.addOnTabSelectedListener(this);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(commonPagerAdapter);
            // With a limit equal to the page count (2), neither page is torn down when switching
            // tabs, so the cached page references keep pointing at live fragments.
            viewPager.setOffscreenPageLimit(commonPagerAdapter.getCount());

            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Tabs get the adapter's custom views so onTabSelected() and onTabUnselected() can
            // restyle them.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null)
                    tab.setCustomView(commonPagerAdapter.getTabView(i, getActivity()));
            }

            // Delayed by 500 ms because initFragment() only passes data to a page whose
            // getActivity() is non-null, and the freshly set pager may not have attached its pages
            // yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFragment(0);
                }
            }, 500);
        }else{
            // For example, setData() while the tournament tab shows calls initFragment(1),
            // refreshing that page at once; the match page is refreshed on its next selection,
            // since its reference was cleared.
            initFragment(viewPager != null ? viewPager.getCurrentItem() : 0);
        }
    }

    /**
     * Any position other than 1 is treated as tab 0. The match list reference is cached only once
     * data was passed, the tournament list reference whether or not it was; only setData() clears them.
     */
    public final void initFragment(int position) {
        if (position == 1) { //tournament tab
            if (tournamentAwards == null) {
                tournamentAwards = (AwardListFragment) commonPagerAdapter.getFragment(1);
                if (tournamentAwards != null && tournamentAwards.getActivity() != null)
                    tournamentAwards.setData(awardListTournament, playerId, teamId, tournamentId, ballType, matchInning, overs, year, matchCategoryIds, filterCount);
            }
        } else {
            if (matchAwards == null) {
                AwardListFragment fragment = (AwardListFragment) commonPagerAdapter.getFragment(0);
                if (fragment != null && fragment.getActivity() != null) {
                    matchAwards = fragment;
                    matchAwards.setData(awardListMatches, playerId, teamId, tournamentId, ballType, matchInning, overs, year, matchCategoryIds, filterCount);
                }
            }
        }
        // Runs on every call, whether or not any page was given data, so each tab change also asks
        // a PlayerProfileActivity host to set up its ad.
        if (getActivity() instanceof PlayerProfileActivity){
            ((PlayerProfileActivity)getActivity()).initAd();
        }
    }

    /**
     * initialize stats
     * @param playerId
     * @param team_id
     * @param tournament_id
     * @param ballType
     * @param matchInning
     * @param overs
     * @param yearStats
     * @param filterCount
     */
    public void setData(int playerId, String team_id, String tournament_id, String ballType, String matchInning, String overs, String yearStats, int filterCount,String tournamentCategory, String matchCategoryIds) {
        this.playerId = playerId;
        this.teamId = team_id;
        this.tournamentId = tournament_id;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = yearStats;
        this.filterCount=filterCount;
        this.tournamentCategory=tournamentCategory;
        this.matchCategoryIds=matchCategoryIds;

        // Clearing both references is what makes initFragment() send the new filters again.
        matchAwards = null;
        tournamentAwards = null;
        initPageControls();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        //when tab selected
        if (view != null) {
            // Selected styling is a green fill with white, padded text; onTabUnselected() resets
            // the fill and colour only.
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tvTabText = view.findViewById(R.id.tvTabText);
            tvTabText.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
            tvTabText.setPadding(10, 10, 10, 10);
        }

        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        //when tab unselected
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tvTabText = view.findViewById(R.id.tvTabText);
            tvTabText.setTextColor(ContextCompat.getColor(getActivity(),R.color.black_text));
        }
    }

    /**
     * Reselecting does nothing, so tapping the current tab does not reload its data.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
