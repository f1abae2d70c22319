/*
 * Runs the "My Cricket" home screen: a tab strip and pager of match, tournament and team child
 * fragments, plus a top card whose message and button action follow the selected tab. onCreateView
 * inflates and binds the views and wires the buttons. The host then calls setData: the first call
 * builds the pager through initViewPager, and later calls re-run initFragment for the remembered
 * tab. initFragment caches each child fragment on its first visit and loads its data. The host
 * activity must be a NewsFeedActivity, because several handlers cast getActivity() to it.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.home.MyTeamsHomeFragmentKt;
import com.norvirex.norvirex.home.TournamentHomeFragmentKt;
import com.norvirex.norvirex.login.PlayerHighlightParentFragmentKt;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Acts as its own tab listener, so that tapping a tab moves the pager, pauses videos and
 * initialises the newly selected child fragment.
 */
public class MyCricketFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerTournament)
    public ViewPager pagerTournament;
    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutTournament;
    /**
     * Stays null until initViewPager runs, and setData uses that null to decide whether the pager
     * still has to be built.
     */
    public CommonPagerAdapter commonPagerAdapter;
    /**
     * Holds one guide overlay shared by the filter and search guides; each show method hides the
     * previous overlay before replacing it.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Child fragment references stay null until initFragment first visits their tab;
     * pauseBlankStatVideo, setCurrentPosition and the register button skip the null ones.
     */
    public  MatchesHomeFragmentKt matchesHomeFragmentKt;
    public TournamentHomeFragmentKt tournamentHomeFragmentKt;
    public MyTeamsHomeFragmentKt myTeamsHomeFragmentKt;
    public PlayerHighlightParentFragmentKt playerHighlightParentFragmentKt;

    @BindView(R.id.mainContent)
    CoordinatorLayout mainContent;
    @BindView(R.id.lnrBtm)
    LinearLayout lnr_btm;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;

    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.btnContact)
    TextView btnContact;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;


    /**
     * Request codes that onActivityResult switches on to decide how a result is routed to child
     * fragments.
     */
    public  final int RC_FILTER = 501;
    public final int FROM_MATCH = 7;
    public final int RC_SELECT_BOWLER_OVER = 5;
    public String myMatchesOtherIds = null;
    public int myMatchesFilterCount = 0;
    public int liveFilterCount = 1;
    public int filterCount = 0;
    public int myTournamentFilterCount = 0;
    /**
     * Last selected tab index, written by onTabSelected and setCurrentPosition and read by the
     * delayed re-init in setData and by onFilterClicked.
     */
    public int position=0;
    /**
     * When true, initFragment hides the top card instead of filling in per-tab texts; onCreateView
     * sets it to true.
     */
    public boolean isHideTopBar=false;

    // Collapses the top card while the list scrolls down and expands it again on scroll up
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            hideViews();
        }

        @Override
        public void onShow() {
            showViews();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tournament, container, false);
        // Binding must happen right after inflation, because every @BindView field below is null
        // until then.
        ButterKnife.bind(this,view);
        collapsingToolbar.setVisibility(View.GONE);
        cardTop.setVisibility(View.VISIBLE);
        // The card is made visible here, but with this flag set the first initFragment call hides
        // it again.
        isHideTopBar=true;

        // The no-internet layout starts hidden; the retry button restores the main layout only
        // when the network is available and does nothing otherwise.
        vHide.setVisibility(View.GONE);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guest users get a login warning bar instead of the tournament registration
                // dialog.
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(),getString(R.string.please_login_msg));
                } else {
                    View.OnClickListener alertClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only the dialog's action button opens registration, so any other
                            // button in the dialog just dismisses it without further effect.
                            if (view.getId() == R.id.btnAction) {
                                Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                                startActivity(intent);

                                try {
                                    // Analytics runs after navigation has started, and its
                                    // exceptions are swallowed so that logging can never block the
                                    // screen change.
                                    FirebaseHelper.getInstance(getActivity()).logEvent("register_tournament");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    Utils.showAlertNew(getActivity(), getString(R.string.title_tournament_registration), getString(R.string.tournament_registration_detail),
                            "",
                            false, 3, getString(R.string.register), getString(R.string.btn_cancel), alertClickListener, true);

                }

            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the action from the current page: page 0 starts a match; page 2 starts a
                // match or creates a team, depending on the teams fragment's inner tab; page 3
                // opens live streaming; any other page registers a tournament. These match the
                // button labels that initFragment sets.
                if (pagerTournament.getCurrentItem() == 0) {
                    ((NewsFeedActivity)getActivity()).startMatchFromMatchesTab();
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("start_a_match", "source", "MY_CRICKET_TOP_BAR");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pagerTournament.getCurrentItem() == 2) {
                        // On the teams page the tap is ignored until initFragment has cached the
                        // teams fragment.
                        if (myTeamsHomeFragmentKt != null) {
                            if (myTeamsHomeFragmentKt.getCurrentPosition() == 1) {
                                ((NewsFeedActivity)getActivity()).startMatchFromMatchesTab();
                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("start_a_match", "source",
                                            "MY_CRICKET_TOP_BAR");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                myTeamsHomeFragmentKt.addTeamClicked();
                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("create_a_team", "tabName", "my_teams");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }else if (pagerTournament.getCurrentItem() == 3) {
                        // Opens the live-streaming option screen with fixed extras and a slide
                        // transition, instead of going through a host method.
                        Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                        intent.putExtra("match_id", -1);
                        intent.putExtra("overs", 0);
                        intent.putExtra("current_inning", 1);
                        intent.putExtra("isFromSource", "highlight_blank_stat");
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    } else {
                        ((NewsFeedActivity)getActivity()).registerTournament();
                    }
                }
            }
        });
        return view;
    }
    public  void showViews() {
        // Animates the card back to its inset state over 400 ms. Margins on the left, top and
        // right grow from 0 to 8 dp and the corner radius grows from 0 to 4 dp. For example, with
        // 8 dp being 24 px at 3x density, the margins are 12 px when the interpolated time is 0.5.
        // The bottom margin stays 0.
        final int scale = Utils.convertDp2Pixels(getActivity(), 8);

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // New layout params are built on every frame and replace the card's existing
                // params, so only the width, height and margins set here remain.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins((int) (scale*interpolatedTime), (int) (scale*interpolatedTime), (int) (scale*interpolatedTime), 0);

                cardTop.setLayoutParams(lp);
                cardTop.setRadius(interpolatedTime *Utils.dp2px(getResources(),4f));

            }
        };
        a.setDuration(400);
        cardTop.startAnimation(a);
    }


    /**
     * Reverse of showViews over 400 ms: factor = 1 - t, so all four margins shrink from 8 dp to 0
     * and the radius shrinks from 4 dp to 0, leaving the card flush with its parent. For example,
     * at t = 0.25 with 24 px for 8 dp, factor is 0.75 and each margin is 18 px.
     */
    public  void hideViews() {
        final int scale = Utils.convertDp2Pixels(getActivity(), 8);

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                double factor =(1-interpolatedTime);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins((int) (scale*factor), (int) (scale*factor), (int) (scale*factor), (int) (scale*factor));

                cardTop.setLayoutParams(lp);
                cardTop.setRadius((float) (Utils.dp2px(getResources(), 4f) * factor));


            }
        };
        a.setDuration(400);
        cardTop.startAnimation(a);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the pager with three pages in this order: matches, tournaments (given a bundle with
     * position 0) and teams. Tab titles are uppercased. The page indices 0 to 2 that initFragment
     * and the button handlers test come from this order.
     */
    public final void initViewPager(final int isStreamerFilter) {
        tabLayoutTournament.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutTournament.setTabMode(TabLayout.MODE_SCROLLABLE);
        commonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), tabLayoutTournament.getTabCount());
        commonPagerAdapter.addFragment(new MatchesHomeFragmentKt(), getString(R.string.tab_title_matches).toUpperCase());


        Bundle bundle=new Bundle();
        bundle.putInt("position",0);

        commonPagerAdapter.addFragmentWithBundle(new TournamentHomeFragmentKt(),bundle, getString(R.string.title_tournament).toUpperCase());
        commonPagerAdapter.addFragment(new MyTeamsHomeFragmentKt(), getString(R.string.title_teams).toUpperCase());
        tabLayoutTournament.setupWithViewPager(pagerTournament);
        // An offscreen limit equal to the page count keeps every page's fragment alive when it is
        // off screen, so commonPagerAdapter.getFragment can return it for any tab.
        pagerTournament.setOffscreenPageLimit(commonPagerAdapter.getCount());

        pagerTournament.setAdapter(commonPagerAdapter);
        // The first initFragment call and the listener registration wait 100 ms, giving the pager
        // time to create its child fragments; if a fragment is still missing, initFragment skips
        // the data load for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFragment(pagerTournament.getCurrentItem(),isStreamerFilter);
                tabLayoutTournament.addOnTabSelectedListener(MyCricketFragmentHome.this);
                // Keeps the tab strip in sync when the user swipes between pages.
                pagerTournament.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTournament));
            }
        }, 100);
    }


    /**
     * Runs the filter guide only when the host exposes a filterView; the cast assumes the host is
     * a NewsFeedActivity.
     */
    public void highlightFilter() {
        if (((NewsFeedActivity) getActivity()).filterView != null) {
            showFilterHelp(((NewsFeedActivity) getActivity()).filterView);
        }
    }

    /**
     * Uses the host activity's toolbar to find the search action, whereas displaySearchHelp uses
     * this fragment's own toolbar.
     */
    public void highlightSearch() {
        if (((NewsFeedActivity) getActivity()).toolbar != null) {
            showSearchHelp(((NewsFeedActivity) getActivity()).toolbar.findViewById(R.id.action_search));
        } else {
            Logger.d("search null");
        }
    }


    /**
     * A null target returns without showing anything. Choosing the guide-language option switches
     * the language, hides the overlay and shows the guide again on the host's current filterView,
     * so the texts load in the new language. Tapping the highlighted view just dismisses the
     * guide.
     */
    public final void showFilterHelp(final View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener showCaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showFilterHelp(((NewsFeedActivity) getActivity()).filterView);
                } else if (id == view.getId()) {
                    showcaseViewBuilder.hide();
                }
            }
        };
        // Hides any overlay still on screen from an earlier filter or search guide before
        // replacing the shared builder.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder
                .setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.filter))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.filter_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
                .addClickListenerOnView(view.getId(), showCaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));

        showcaseViewBuilder.show();
    }

    /**
     * Shows the search guide only once per install, tracked by the "pref_key_search_help"
     * preference, and does nothing while the fragment is detached. It expands the app bar first so
     * that the search action is visible, then shows the guide after 700 ms.
     */
    public void displaySearchHelp() {
        if (!isAdded()) {
            return;
        }
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
        boolean isSearchHelpDisplayed = preferenceUtil.getBoolean("pref_key_search_help", false);
        if (isSearchHelpDisplayed) {
            return;
        }
        // The try covers only the expand and the scheduling; the delayed runnable runs later,
        // outside it.
        try {
            appBarLayout.setExpanded(true, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is written only when the guide actually had an activity to show on,
                    // so a detached fragment will try again next time.
                    if (getActivity() != null) {
                        showSearchHelp(toolbar.findViewById(R.id.action_search));
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_search_help", true);
                    }
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showFilterHelp, except that a language change re-shows the guide on the same
     * view that was passed in.
     */
    public final void showSearchHelp(final View view) {
        if (view == null) {
            return;
        }
        ShowcaseListener showCaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showSearchHelp(view);
                } else if (id == view.getId()) {
                    showcaseViewBuilder.hide();
                }
            }
        };
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder
                .setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.search))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.search_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
                .addClickListenerOnView(view.getId(), showCaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));

        showcaseViewBuilder.show();
    }

    /**
     * Records the tab, moves the pager and pauses every cached child's video before initialising
     * the new tab. It passes 0 as isStreamerFilter, so an already cached matches fragment is not
     * loaded again.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        position=tab.getPosition();

        pagerTournament.setCurrentItem(tab.getPosition());

        pauseBlankStatVideo();
        initFragment(tab.getPosition(),0);

        try {
            // The tab title is uppercased and sent as the analytics tab name; failures are printed
            // and ignored.
            FirebaseHelper.getInstance(getActivity()).logEvent("mycricket_button_click", "tabName", tab.getText().toString().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Pauses the matches, tournament and teams fragments only if initFragment has cached them.
     */
    public void pauseBlankStatVideo() {
        if(matchesHomeFragmentKt !=null){
            matchesHomeFragmentKt.pauseVideo();
        }
        if(tournamentHomeFragmentKt !=null){
            tournamentHomeFragmentKt.pauseVideo();
        }
        if(myTeamsHomeFragmentKt !=null){
            myTeamsHomeFragmentKt.pauseVideo();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * Returns early while detached. Otherwise it caches the page's fragment on its first visit and
     * calls setData on it once. For the matches page, an isStreamerFilter of 1 re-caches it and
     * reloads it again. For example, a later call with 0 skips setData but still requests the
     * bottom ad. For pages 2 and 3 the ad is requested only on visits after the first. The
     * top-card block at the end runs even when the fragment lookup returns null.
     */
    public final void initFragment(int position, int isStreamerFilter) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        Fragment fragment = commonPagerAdapter.getFragment(position);
        if (fragment != null && fragment.getActivity() != null) {
            if (position == 0) {
                Logger.d("updateList isStreamerFilter " + isStreamerFilter);
                if (matchesHomeFragmentKt == null || isStreamerFilter == 1) {
                    matchesHomeFragmentKt = ((MatchesHomeFragmentKt) fragment);
                    matchesHomeFragmentKt.setData(isStreamerFilter);
                }
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                }
            } else if (position == 1) {
                if (tournamentHomeFragmentKt == null) {
                    tournamentHomeFragmentKt = ((TournamentHomeFragmentKt) fragment);
                    tournamentHomeFragmentKt.setData();
                }
                if (getActivity() instanceof NewsFeedActivity) {
                    ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                }
            } else if (position == 2) {
                if (myTeamsHomeFragmentKt == null) {
                    myTeamsHomeFragmentKt = ((MyTeamsHomeFragmentKt) fragment);
                    myTeamsHomeFragmentKt.setData();

                } else {
                    if (getActivity() instanceof NewsFeedActivity) {
                        ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                    }
                }
            } else if (position == 3) {
                if (playerHighlightParentFragmentKt == null) {
                    playerHighlightParentFragmentKt = ((PlayerHighlightParentFragmentKt) fragment);
                    // Guest users are passed -1 instead of the current user's id.
                    playerHighlightParentFragmentKt.setData(NorviRex.getApp().isGuestUser()?-1:NorviRex.getApp().getCurrentUser().getUserId());

                } else {
                    if (getActivity() instanceof NewsFeedActivity) {
                        ((NewsFeedActivity) getActivity()).initAd("my_cricket_bottom_sticky");
                    }
                }
            }

            // After 800 ms it asks the activity to rebuild its options menu for the new tab. The
            // isAdded check stops getActivity() from being null if the fragment was detached in
            // the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }, 800);

        }
        // Card texts by position: 1 or 4 show the tournament-hosting message with "register", 2
        // shows team creation, 3 shows the go-live nudge, and any other position, including 0,
        // shows the start-a-match prompt.
        if(isHideTopBar){
            cardTop.setVisibility(View.GONE);
        }else{
            if(position == 1||position == 4) {
                cardTop.setVisibility(View.VISIBLE);
                tvTopTitle.setText(getString(R.string.tournament_host_mesg));
                btnRegister.setText(getString(R.string.register));
            }else if(position == 2){
                cardTop.setVisibility(View.VISIBLE);
                tvTopTitle.setText(getString(R.string.team_create_message));
                btnRegister.setText(getString(R.string.create));
            }else if(position == 3){
                cardTop.setVisibility(View.VISIBLE);
                tvTopTitle.setText(getString(R.string.tournament_match_live_stream_nudge_note));
                btnRegister.setText(getString(R.string.menu_go_live));
            }else{
                tvTopTitle.setText(getString(R.string.start_match_msg));
                btnRegister.setText(getString(R.string.menu_start_a_match));
                cardTop.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * The search action opens global search scoped to tournaments. The method still returns the
     * super result, so the selection is not reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
                intent.putExtra("extra_search_type", "tournaments");
                startActivity(intent);
                Utils.activityChangeAnimationBottom(getActivity(), true);

                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("global_search_visit", "type", "MY_Tournaments");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();

        // Only successful results are handled; cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Bowler-over results go to every child fragment, but only when they carry data.
                case RC_SELECT_BOWLER_OVER:
                    Logger.e("MatchesActivity", "onActivityResult");
                    if (data != null) {
                        List<Fragment> fs = getChildFragmentManager().getFragments();
                        for (Fragment f : fs) {
                            if (f != null) {
                                f.onActivityResult(requestCode, resultCode, data);
                            }
                        }
                    }
                    break;
                // Match results are only logged; no child fragment is notified.
                case FROM_MATCH: {
                    Logger.d("refresh");
                }
                break;
                default:
                    // Any other request code goes to the current page's fragment, and only if that
                    // fragment is visible.
                    Fragment fragment = commonPagerAdapter.getFragment(pagerTournament.getCurrentItem());
                    if (fragment != null && fragment.isVisible()) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * Entry point from the host, ignored while detached. The first call builds the pager, which
     * then initialises the current page. Later calls re-run initFragment after 100 ms for the last
     * remembered position rather than the pager's current item.
     */
    public void setData(int isStreamerFilter) {
        Logger.d("setData isStreamerFilter " + isStreamerFilter);
        if (!isAdded()) {
            return;
        }
        if (commonPagerAdapter == null) {
            initViewPager(isStreamerFilter);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initFragment(position,isStreamerFilter);

                }
            }, 100);
        }
        // The null checks come before comparing the banner setting with 1, so a missing setting
        // skips the padding instead of failing on unboxing.
        if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null &&
                NorviRex.getApp().getAppAdsSetting().getAdmobBannerMyCricket() != null && NorviRex.getApp().getAppAdsSetting().getAdmobBannerMyCricket() == 1) {
            // Reserves 65 dp at the bottom of the pager; nothing in this class removes that
            // padding later.
            pagerTournament.setPadding(0, 0, 0, Utils.convertDp2Pixels(getActivity(), 65));
        }
    }

    /**
     * Hides the top card directly, without the margin animation that hideViews plays.
     */
    public void hideHeader() {
        cardTop.setVisibility(View.GONE);
    }

    /**
     * Ignored until the pager exists. It stores the position, switches the page and resets the
     * cached child's own inner position to 0. The page change also moves the selected tab through
     * the listeners that initViewPager registered.
     */
    public void setCurrentPosition(int position, int isStreamerFilter) {
        if(commonPagerAdapter !=null) {
            this.position = position;
            pagerTournament.setCurrentItem(position);
            Logger.d("myMatchesFragment is null ");
            if (position == 0) {
                if (matchesHomeFragmentKt != null) {
                    matchesHomeFragmentKt.setCurrentPosition(0);

                }
            } else if (position == 1) {
                if (tournamentHomeFragmentKt != null) {
                    tournamentHomeFragmentKt.setCurrentPosition(0);

                }
            } else if (position == 2) {
                if (myTeamsHomeFragmentKt != null) {
                    myTeamsHomeFragmentKt.setCurrentPosition(0);

                }
            }
        }
    }


    public void updateHeader(int type) {

        int position = pagerTournament.getCurrentItem();
    }

    /**
     * Forwards the filter tap only for the matches and tournaments pages; other pages ignore it.
     * commonPagerAdapter is used without a null check, so the pager must already be built. The
     * local variables here shadow the cached fields and do not update them.
     */
    public void onFilterClicked() {
        Fragment fragment = commonPagerAdapter.getFragment(position);
        if (fragment != null&& fragment.getActivity() != null) {
            if(position == 0){
                MatchesHomeFragmentKt matchesHomeFragmentKt = ((MatchesHomeFragmentKt) fragment);
                matchesHomeFragmentKt.onFilterClick();
            }else if(position == 1){
                TournamentHomeFragmentKt tournamentHomeFragmentKt = ((TournamentHomeFragmentKt) fragment);
                tournamentHomeFragmentKt.onFilterClick();
            }
        }
    }




}
