/*
 * Shows the team leaderboard as a tabbed child pager with batting, bowling, fielding and
 * partnership pages, and passes the current filter values to each page. setData stores the
 * filters, clears the cached page references and calls initPageControls. initPageControls builds
 * the adapter and tabs on the first call, and on later calls only reloads the visible page.
 * initFragment fetches a page from the adapter only while its cached reference is null, so each
 * page gets the filters once per setData; selecting a tab triggers this for the other pages. Views
 * are bound in onCreateView, so setData must come after the view exists.
 */
package com.norvirex.norvirex.team;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class TeamLeaderBoardFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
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

    /**
     * Filter values copied into each page by initFragment. setData is the only method that sets
     * them all; teamId is also taken from the activity intent in onCreateView.
     */
    public boolean isUserCanViewLeaderboard;
    public String teamId= "0";
    public String tournamentId;
    public String ballType;
    public String matchInning;
    public String over;
    public String year;
    public String tournamentCategories;
    public CommonPagerAdapter pagerAdapter;
    /**
     * Cached page references. A null reference means the page has not yet received the current
     * filters.
     */
    public TeamLeaderBoardListFragment frgBatsmanList, frgBowlerList, frgFilderList;
    public TeamPartnershipLeaderboardFragmentKt teamPartnershipLeaderboardFragmentKt;
    public View rootView;


    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this,rootView);
        tabLayout.setVisibility(View.VISIBLE);
        // Replaces the default of "0" with the intent extra, which is null if the activity was
        // started without a teamId.
        teamId = getActivity().getIntent().getStringExtra("teamId");
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        ivDivider.setVisibility(View.VISIBLE);
        return rootView;
    }

    public final void initPageControls() {
        // The adapter and tabs are built only once; every later call takes the else branch and
        // refreshes only the current page.
        if (pagerAdapter == null) {
            pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 3);

            Bundle arg1 = new Bundle();
            // The batsman, fielder and mvp flags tell each TeamLeaderBoardListFragment which list
            // to show. The bundle with all three false is paired with the bowling title.
            arg1.putBoolean("batsman", true);
            arg1.putBoolean("mvp", false);
            arg1.putBoolean("fielder", false);
            TeamLeaderBoardListFragment tlb = new TeamLeaderBoardListFragment();
            pagerAdapter.addFragmentWithBundle(tlb, arg1, getString(R.string.batting_short));

            Bundle arg2 = new Bundle();
            arg2.putBoolean("batsman", false);
            arg2.putBoolean("fielder", false);
            arg2.putBoolean("mvp", false);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.addFragmentWithBundle(new TeamLeaderBoardListFragment(), arg2, getString(R.string.bowling_short));

            Bundle arg3 = new Bundle();
            arg3.putBoolean("fielder", true);
            arg3.putBoolean("batsman", false);
            arg3.putBoolean("mvp", false);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.addFragmentWithBundle(new TeamLeaderBoardListFragment(), arg3, getString(R.string.fielding_short));

            // Added fourth, so it sits at position 3, which initFragment treats as the partnership
            // page.
            pagerAdapter.addFragmentWithBundle(new TeamPartnershipLeaderboardFragmentKt(), arg3, getString(R.string.partnership_short));

            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_AUTO);
            tabLayout.addOnTabSelectedListener(this);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(pagerAdapter);
            // The limit equals the page count, so pages are not torn down when the user swipes
            // away. Once created, each stays reachable through pagerAdapter.getFragment.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Runs after setAdapter so the tabs exist. Each tab gets the adapter's custom view,
            // which onTabSelected and onTabUnselected later restyle.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null)
                    tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
            }

            // Give the pager time to attach its fragments before loading the first tab
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If page 0 is still not available after the delay, frgBatsmanList stays null.
                    // The filters are then pushed the next time initFragment(0) runs, for example
                    // when the tab is selected.
                    initFragment(0);
                }
            }, 500);
        } else {
            // setData has just nulled every cached reference, so this reloads only the visible
            // page. The others reload when their tabs are selected.
            initFragment(viewPager.getCurrentItem());
        }
    }

    public void setData(String teamId, String tournamentId, String ballType, String matchInning, String over, String year, String tournamentCategories, boolean isUserCanViewLeaderboard){
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.over = over;
        this.year = year;
        this.tournamentCategories = tournamentCategories;
        this.isUserCanViewLeaderboard = isUserCanViewLeaderboard;
        // Cleared so that initFragment treats every page as needing the new filters.
        frgBatsmanList=null;
        frgBowlerList=null;
        frgFilderList =null;
        teamPartnershipLeaderboardFragmentKt = null;
        initPageControls();
    }

    /**
     * Pushes the filters to a page only while its cached reference is null. If the adapter returns
     * null, the reference stays null so a later call retries. Example: after setData, selecting
     * tab 1 fetches the bowling page, caches it and calls its setData; selecting it again later
     * leaves that page alone.
     */
    public void initFragment(int position) {

        if (position == 0) {
            if(frgBatsmanList == null) {
                frgBatsmanList = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(0);
                if (frgBatsmanList != null)
                    frgBatsmanList.setData(teamId, tournamentId, ballType, matchInning, over, year, tournamentCategories, isUserCanViewLeaderboard);
            }
        } else if (position == 1) {
            if(frgBowlerList == null) {
                frgBowlerList = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(1);
                if (frgBowlerList != null) {
                    frgBowlerList.setData(teamId, tournamentId, ballType, matchInning, over, year, tournamentCategories, isUserCanViewLeaderboard);
                }
            }
        } else if (position == 2) {
            if(frgFilderList == null) {
                frgFilderList = (TeamLeaderBoardListFragment) pagerAdapter.getFragment(2);
                if (frgFilderList != null)
                frgFilderList.setData(teamId, tournamentId, ballType, matchInning, over, year, tournamentCategories, isUserCanViewLeaderboard);
            }
        }else if(position == 3){
           if (teamPartnershipLeaderboardFragmentKt == null){
               teamPartnershipLeaderboardFragmentKt = (TeamPartnershipLeaderboardFragmentKt) pagerAdapter.getFragment(3);
               if (teamPartnershipLeaderboardFragmentKt != null)
                   teamPartnershipLeaderboardFragmentKt.setFilterType(teamId, tournamentId, ballType, matchInning, over, year, tournamentCategories, isUserCanViewLeaderboard);
           }else {
               // Position 3 differs from the others: once its page is cached, a later call opens
               // the paywall sheet instead of doing nothing.
               teamPartnershipLeaderboardFragmentKt.openPayWallBottomSheet();
           }
        }

        // Runs for every position, including calls that updated no page.
        if (getActivity() instanceof TeamDetailProfileActivity)
            ((TeamDetailProfileActivity) getActivity()).initAd();
    }


    /**
     * Draws the whole fragment view into a new bitmap of the view's current size. Before layout
     * the width and height are zero, createBitmap throws, and the catch returns null; callers must
     * handle that null.
     */
    public Bitmap shareStats() {
        try {

            Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rootView.draw(canvas);
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view is null for a tab that has not been given one yet; only the page load
        // below then runs.
        View v = tab.getCustomView();
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView txt = v.findViewById(R.id.tvTabText);
            txt.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            // Padding is in raw pixels, so its visual size varies with screen density.
            txt.setPadding(10, 10, 10, 10);

        }
        int position  = tab.getPosition();
        // Selecting a tab is what delivers the filters to that tab's page.
        initFragment(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        if (v != null) {
            v.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView txt = v.findViewById(R.id.tvTabText);
            txt.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
