/*
 * Shows a three-page tabbed pager of tournament match lists, each page a
 * TournamentMatchesFragment, and hands each page its filter settings the first time it is shown.
 * setTournamentDetails stores the filters and drops cached page references. After a 700 ms delay
 * it picks a start page with getDefaultPosition and calls setFragmentData. setFragmentData takes
 * the page from the adapter, caches it and passes a fixed status id of "1", "2" or "3"; on later
 * visits it only calls checkIsAddMatchOption. Tab callbacks restyle the custom tab views, pause
 * video in cached pages and route to setFragmentData, while updateList reloads the pages other
 * than the one whose status changed.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.TimeZone;

public class TournamentMatchesMainFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Built in loadPagerAdapter. setFragmentData reads pages from it by index, so it must exist
     * before any tab callback or delayed refresh runs.
     */
    public CommonPagerAdapter pagerAdapter;
    public View rootView;
    public TournamentModel tournamentDetails;
    public boolean isTournamentScorer = false;
    /**
     * Stored here, but setFragmentData passes each page its own fixed status id instead of this
     * value.
     */
    public String statusIds = "";
    public int filterCount = 0;
    public String category = "";
    public String teamIds = "";
    /**
     * Chooses the start page in getDefaultPosition.
     */
    public int type;

    /**
     * Cached page references. Null means the page has not been given details since the last
     * setTournamentDetails, so the next setFragmentData for that position fetches it and sends the
     * details.
     */
    public TournamentMatchesFragment liveMatchesFragment;
    public TournamentMatchesFragment upcomingMatchesFragment;
    public TournamentMatchesFragment pastMatchesFragment;

    public TournamentMatchesMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        // The layout also holds stat-card views; this screen shows only the tab strip and the
        // pager and hides the top card.
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));
        loadPagerAdapter();
        TimeZone mTimeZone = TimeZone.getTimeZone("EST");
        long est5Offset=mTimeZone.getRawOffset();
        Logger.d("OFFSET "+est5Offset);

        return rootView;
    }

    public final void loadPagerAdapter() {
        // The order of the addFragment calls fixes each page's index: 0 live, 1 upcoming, 2 past.
        // setFragmentData, getDefaultPosition and updateList all rely on these indexes.
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 4);

        pagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_live_matches_title));
        pagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_Upcoming_matches));
        pagerAdapter.addFragment(new TournamentMatchesFragment(), getString(R.string.fr_past_matches));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count (3), no page is destroyed when it scrolls off
        // screen, so the cached references keep live views.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Runs after setAdapter so that the tabs exist. Each custom view replaces the default tab
        // label and is what the select and unselect callbacks restyle.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
            }

        }
    }

    public void setFragmentData() {
        // Refreshes whichever page the pager is showing now.
        int position = viewPager.getCurrentItem();
        setFragmentData(position);
    }

    public void setFragmentData(int position) {

        Fragment fragment;
        viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                // First visit since the cache was cleared. If getFragment returns null the cache
                // stays null and the next visit tries again.
                if (liveMatchesFragment == null) {
                    fragment = (TournamentMatchesFragment) pagerAdapter.getFragment(0);
                    liveMatchesFragment = (TournamentMatchesFragment) fragment;
                    if (liveMatchesFragment != null)
                        liveMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "1", teamIds, type, filterCount);
                } else {
                    // The page already has its details, so nothing is reloaded; only its add-match
                    // option is checked again.
                    liveMatchesFragment.checkIsAddMatchOption();
                }
                break;

            case 1:
                if (upcomingMatchesFragment == null) {
                    fragment = (TournamentMatchesFragment) pagerAdapter.getFragment(1);
                    upcomingMatchesFragment = (TournamentMatchesFragment) fragment;
                    if (upcomingMatchesFragment != null)
                        upcomingMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "2", teamIds, type, filterCount);
                } else {
                    upcomingMatchesFragment.checkIsAddMatchOption();
                }
                break;
            case 2:
                if (pastMatchesFragment == null) {
                    fragment = (TournamentMatchesFragment) pagerAdapter.getFragment(2);
                    pastMatchesFragment = (TournamentMatchesFragment) fragment;
                    if (pastMatchesFragment != null)
                        pastMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "3", teamIds, type, filterCount);
                } else {
                    pastMatchesFragment.checkIsAddMatchOption();
                }
                break;
        }
        // The isAdded guard matters because this can run from the delayed handler after the
        // fragment has left its activity.
        if (isAdded() && getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd();
        }
    }


    public void setTournamentDetails(TournamentModel tournamentDetails, boolean isTournamentScorer, String statusIds, String teamIds, int type, int filterCount, String category) {
        this.tournamentDetails = tournamentDetails;
        this.isTournamentScorer = isTournamentScorer;
        this.statusIds = statusIds;
        this.teamIds = teamIds;
        this.type = type;
        this.filterCount = filterCount;
        // An empty or missing category keeps the previous value.
        if (!Utils.isEmptyString(category))
            this.category = category;
        // A reference is dropped only when its recyclerView exists. A page whose view is not yet
        // created keeps its reference, so setFragmentData will only call checkIsAddMatchOption on
        // it.
        if (liveMatchesFragment != null && liveMatchesFragment.recyclerView != null) {
            liveMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (liveMatchesFragment.adapter != null)
                liveMatchesFragment.adapter.notifyDataSetChanged();
            liveMatchesFragment = null;
        }

        if (upcomingMatchesFragment != null && upcomingMatchesFragment.recyclerView != null) {
            upcomingMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (upcomingMatchesFragment.adapter != null)
                upcomingMatchesFragment.adapter.notifyDataSetChanged();
            upcomingMatchesFragment = null;
        }

        if (pastMatchesFragment != null && pastMatchesFragment.recyclerView != null) {
            pastMatchesFragment.recyclerView.getRecycledViewPool().clear();
            if (pastMatchesFragment.adapter != null)
                pastMatchesFragment.adapter.notifyDataSetChanged();
            pastMatchesFragment = null;
        }

        // The Handler is bound to the calling thread's looper. The isAdded check skips the refresh
        // if the fragment was detached during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    int position = getDefaultPosition();
                    setFragmentData(position);
                }
            }
        }, 700);
    }

    /**
     * Worked cases: type 3 returns 2 (past) and type 2 returns 1 (upcoming). Type 1 returns 0 only
     * when the activity's liveMatchCount is above 0, otherwise 2. Any other type, such as 0,
     * returns 2. For type 1 the host must be a TournamentMatchesActivity, or the cast throws.
     */
    public final int getDefaultPosition() {
        if (type == 2 || type == 3) {
            return type - 1;
        } else if (type == 1 && ((TournamentMatchesActivity) getActivity()).liveMatchCount > 0) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Pauses video in every cached page before switching, since all pages stay alive off
        // screen.
        pauseBlankStatVideo();
        viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tabTextView = view.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            // These padding values are raw pixels, not dp.
            tabTextView.setPadding(10, 10, 10, 10);
        }
        // Loads the selected page's data on its first visit.
        setFragmentData(tab.getPosition());
    }

    public void pauseBlankStatVideo() {
        if (liveMatchesFragment != null) {
            liveMatchesFragment.pauseVideo();
        }

        if (upcomingMatchesFragment != null) {
            upcomingMatchesFragment.pauseVideo();
        }

        if (pastMatchesFragment != null) {
            pastMatchesFragment.pauseVideo();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            // Restores the unselected look set up by onTabSelected.
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tabTextView = view.findViewById(R.id.tvTabText);
            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));

        }
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * type is the status id of the list that changed and must not be null. For example, "2"
     * reloads the live and past pages. Pages not cached yet are skipped, and any value other than
     * "1", "2" or "3" does nothing.
     */
    public void updateList(String type) {
        if (type.equalsIgnoreCase("1")) {
            if (upcomingMatchesFragment != null) {
                upcomingMatchesFragment.getTournamentMatches(isTournamentScorer);
            }

            if (pastMatchesFragment != null) {
                pastMatchesFragment.getTournamentMatches(isTournamentScorer);
            }
        } else if (type.equalsIgnoreCase("2")) {
            if (liveMatchesFragment != null) {
                liveMatchesFragment.getTournamentMatches(isTournamentScorer);
            }

            if (pastMatchesFragment != null) {
                pastMatchesFragment.getTournamentMatches(isTournamentScorer);
            }
        } else if (type.equalsIgnoreCase("3")) {
            if (liveMatchesFragment != null) {
                liveMatchesFragment.getTournamentMatches(isTournamentScorer);
            }

            if (upcomingMatchesFragment != null) {
                upcomingMatchesFragment.getTournamentMatches(isTournamentScorer);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are not forwarded. Otherwise every child fragment, including
        // each pager page, receives the result.
        if (data != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

}
