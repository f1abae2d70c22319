/*
 * Presents a tabbed filter screen where each tab lists selectable options (years, overs, ball
 * type, innings, teams, tournaments, grounds and others) and returns the chosen lists to the
 * calling activity. onCreate reads the option lists from the launching intent and builds a tab
 * set. The tabs it includes, and their order, depend on whether a player id was passed, whether
 * this is an insights filter, and which optional lists are non-empty. The activity's list fields
 * are the shared state. The getters either reorder a supplied list with checked entries first or
 * derive one from the raw filterData rows, and resetFilter copies each fragment adapter's data
 * back into them. Apply returns every list under the same extra key it arrived with; when saving
 * is enabled, the reset button instead returns them with a save-for-public flag, behind a premium
 * check.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterPlayerProfile;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers itself as the tab-selection listener and as the click listener for the apply and reset
 * controls, so onTabSelected and onClick below receive those events.
 */
public class FilterPlayerProfileActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    /**
     * Holds the tab fragments in the order they were added, so a fragment's index here equals its
     * tab index and the position stored in its bundle. resetFilter walks it by that index.
     */
    public CommonPagerAdapter filterPagerAdapter;

    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;


    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;


    /**
     * One option list per filter tab. Each is read from the intent in onCreate and written back
     * into the result intent under the same extra key, so a caller can pass a previous result
     * straight back in to restore the selection.
     */
    public ArrayList<FilterModel> matchInnings = new ArrayList<>();
    public ArrayList<FilterModel> ballType = new ArrayList<>();
    public ArrayList<FilterModel> teams = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> overs = new ArrayList<>();
    public ArrayList<FilterModel> years = new ArrayList<>();
    public ArrayList<FilterModel> tournamentCategory = new ArrayList<>();
    public ArrayList<FilterModel> grounds = new ArrayList<>();
    public ArrayList<FilterModel> opponentTeams = new ArrayList<>();
    public ArrayList<FilterModel> others = new ArrayList<>();
    public ArrayList<FilterModel> associations = new ArrayList<>();
    public ArrayList<FilterModel> matchCategory = new ArrayList<>();
    /**
     * Set from the launching intent's is_player_profile extra; false when that extra is absent.
     */
    public boolean isFromPlayerProfile = false;
    /**
     * Together with playerId, picks which tab set onCreate builds, and decides whether tab
     * selections are logged in onTabSelected.
     */
    public boolean isInsightsFilter = false;
    /**
     * Bundle.getInt returns 0 when the key is missing, so a launch without a player id falls into
     * the playerId == 0 tab sets in onCreate.
     */
    public int playerId;
    /**
     * When true, the reset button becomes a save-for-public button, and the menu's reset action
     * becomes the only way to clear selections.
     */
    public boolean enableSaveFilter = false;
    /**
     * Raw rows used to derive tournament, team, overs, year and tournament-category options
     * whenever those lists were not supplied ready-made.
     */
    public ArrayList<FilterPlayerProfile> filterData = new ArrayList<>();
    /**
     * Null until showButtonHelp first runs; hideShowCase checks for that.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCustomThemeNoActionBar();
        // The layout must be inflated before ButterKnife.bind, or the bound view fields would not
        // be found.
        setContentView(R.layout.activity_matches);

        ButterKnife.bind(this);
        setTitle("Filter ");

        // Starts hidden; the network check further down handles the offline case.
        layoutNoInternet.setVisibility(View.GONE);

        // These reads have no hasExtra guard, so a missing extra leaves the field null. The
        // getters below treat null the same as empty and rebuild the list.
        filterData = getIntent().getParcelableArrayListExtra("filter_data");

        tournaments = getIntent().getParcelableArrayListExtra("tournaments");
        teams = getIntent().getParcelableArrayListExtra("teams");
        overs = getIntent().getParcelableArrayListExtra("overs");
        ballType = getIntent().getParcelableArrayListExtra("ball_type");
        matchInnings = getIntent().getParcelableArrayListExtra("match_inning");
        years = getIntent().getParcelableArrayListExtra("year");
        tournamentCategory = getIntent().getParcelableArrayListExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY);
        // The optional lists keep their empty default when the extra is absent. The tab-building
        // code calls size() on them, and an empty list means that tab is left out.
        if (getIntent().hasExtra("associations"))
            associations = getIntent().getParcelableArrayListExtra("associations");
        if (getIntent().hasExtra("extraGroundList"))
            grounds = getIntent().getParcelableArrayListExtra("extraGroundList");

        if (getIntent().hasExtra("opponentTeams"))
            opponentTeams = getIntent().getParcelableArrayListExtra("opponentTeams");

        if (getIntent().hasExtra("otherFilter"))
            others = getIntent().getParcelableArrayListExtra("otherFilter");

        if (getIntent().hasExtra("matchCategory"))
            matchCategory = getIntent().getParcelableArrayListExtra("matchCategory");

        playerId = getIntent().getExtras().getInt("playerId");

        if (getIntent().hasExtra("extra_enable_save_filter")) {
            // Saving needs both the caller's request and a true result from
            // CommonUtilsKt.checkAllowProFeature; either one false keeps the plain reset
            // behaviour.
            enableSaveFilter = getIntent().getExtras().getBoolean("extra_enable_save_filter") && CommonUtilsKt.checkAllowProFeature(this);
        }

        if (getIntent().hasExtra("is_player_profile")) {
            isFromPlayerProfile = getIntent().getExtras().getBoolean("is_player_profile");
        }

        if (getIntent().hasExtra(AppConstants.EXTRA_IS_INSIGHTS_FILTER)) {
            isInsightsFilter = getIntent().getExtras().getBoolean(AppConstants.EXTRA_IS_INSIGHTS_FILTER);
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);


        filterPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        // Four tab layouts exist: general or player-specific, each in an insights or regular
        // variant. Only tabs whose optional list is non-empty are added.
        if (playerId == 0) {
            if (isInsightsFilter) {
                // The position passed is the adapter count before the add, so positions run 0, 1,
                // 2... in insertion order. For example, an insights filter without grounds or
                // others gets years 0, overs 1, tournament 2, ball type 3, innings 4.
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.getCount()), getString(R.string.year));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.getCount()), getString(R.string.overs));
                // A ground tab appears only when the caller supplied ground options, because
                // getGroundData never derives them from filterData.
                if (grounds.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.getCount()), getString(R.string.grounds));
                }
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.getCount()), getString(R.string.title_tournament));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.getCount()), getString(R.string.tab_ball_type));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.getCount()), getString(R.string.tab_match_innings));
                if (others.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter.getCount()), getString(R.string.others));
                }
            } else {
                // The general, non-insights variant always shows the same six tabs, ending with
                // tournament category.
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.getCount()), getString(R.string.overs));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.getCount()), getString(R.string.tab_ball_type));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.getCount()), getString(R.string.year));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.getCount()), getString(R.string.tab_match_innings));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.getCount()), getString(R.string.title_tournament));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TOURNAMENT_CATEGORY, filterPagerAdapter.getCount()), getString(R.string.tournament_catgory_tab));

            }
        } else {
            // The player insights variant puts teams right after innings and can add opponent and
            // ground tabs. It has no tournament category tab, so that list stays as it arrived.
            if (isInsightsFilter) {
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.getCount()), getString(R.string.overs));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.getCount()), getString(R.string.tab_ball_type));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.getCount()), getString(R.string.tab_match_innings));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter.getCount()), getString(R.string.title_teams));
                if (opponentTeams.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OPPONENT_TEAM, filterPagerAdapter.getCount()), getString(R.string.title_opponent));
                }
                if (grounds.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.getCount()), getString(R.string.grounds));
                }
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.getCount()), getString(R.string.title_tournament));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.getCount()), getString(R.string.year));
                if (others.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter.getCount()), getString(R.string.others));
                }

            } else {
                // The player, non-insights variant is the largest. For example, with grounds and
                // match categories supplied but no opponents, others or associations, positions
                // are overs 0, ball type 1, year 2, innings 3, teams 4, tournament 5, grounds 6,
                // match category 7, tournament category 8.
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.getCount()), getString(R.string.overs));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.getCount()), getString(R.string.tab_ball_type));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.getCount()), getString(R.string.year));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.getCount()), getString(R.string.tab_match_innings));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter.getCount()), getString(R.string.title_teams));
                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.getCount()), getString(R.string.title_tournament));
                if (grounds.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.getCount()), getString(R.string.grounds));
                }
                if (opponentTeams.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OPPONENT_TEAM, filterPagerAdapter.getCount()), getString(R.string.title_opponent));
                }


                if (others.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter.getCount()), getString(R.string.others));
                }
                if (associations.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.ASSOCIATIONS, filterPagerAdapter.getCount()), getString(R.string.associations));
                }
                if (matchCategory.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.MATCH_CATEGORY, filterPagerAdapter.getCount()), getString(R.string.match_type_lable));
                }

                filterPagerAdapter.addFragmentWithBundle(new FilterPlayerProfileFragment(), getBundleWithType(FilterTabType.TOURNAMENT_CATEGORY, filterPagerAdapter.getCount()), getString(R.string.tournament_catgory_tab));
            }


        }


        // Keeps every page's fragment alive instead of destroying pages scrolled far away, so
        // selections made on one tab remain in place while other tabs are visited.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());

        // Linking happens in both directions: the page listener below moves the tab indicator on
        // swipe, and onTabSelected moves the pager when a tab is tapped.
        tabLayoutMatches.setupWithViewPager(viewPager);

        viewPager.setAdapter(filterPagerAdapter);

        //synchronize the viewpager with the tabLayout
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);

        // This shared layout includes a start-match button that this screen never shows.
        fabStartMatch.setVisibility(View.GONE);


        // network connection
        if (!Utils.isNetworkAvailable(this)) {
            // When offline, the base activity swaps in the no-internet layout in place of the tab
            // area.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        // The same button either saves or resets, depending on enableSaveFilter; onClick branches
        // on the same flag.
        btnReset.setText(enableSaveFilter ? getString(R.string.btn_save_for_public) : getString(R.string.reset_all));
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        // Both the button and its surrounding layout route to onClick, where the two ids share one
        // case, so tapping either has the same effect.
        layReset.setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The one-time help popup and the pro icon are tied to the save mode only.
        if (enableSaveFilter) {
            displaySaveFilterHelp(layReset);
            btnReset.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0);
        }

    }

    /**
     * Fragments read the tab type from the "filterType" key and their index from the "position"
     * key. FilterTabType is stored as a Serializable.
     */
    public final Bundle getBundleWithType(FilterTabType filterType, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterType);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * Reaches into the TabLayout's own view tree: child 0 is the tab strip, and child tabPos of
     * the strip is the tab view. The text must be that tab view's child at index 1, or the cast
     * fails.
     */
    public void setActiveTab(int tabPos, boolean active) {
        LinearLayout linearLayout = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout UntappableLinearLayout = (LinearLayout) linearLayout.getChildAt(tabPos);
        TextView textView = (TextView) UntappableLinearLayout.getChildAt(1);
        if (active)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        else
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);

        // Sets a 2 dp gap, converted to pixels for the current screen density, between the tab
        // text and its indicator drawable.
        textView.setCompoundDrawablePadding(Utils.convertDp2Pixels(FilterPlayerProfileActivity.this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow behaves like the back button, so it also finishes without a result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The menu reset action is visible only in save mode, where the reset button has been
            // relabelled to save.
            case R.id.action_reset:
                resetFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears every tab's selection through its fragment, then stores that adapter's now-deselected
     * list back into the matching field. An apply afterwards therefore sends lists with nothing
     * checked.
     */
    public final void resetFilter() {
        if (filterPagerAdapter != null) {
            for (int i = 0; i < filterPagerAdapter.getCount(); i++) {
                // Every page added in onCreate is a FilterPlayerProfileFragment, so this cast
                // holds for each index.
                FilterPlayerProfileFragment filterPlayerProfileFragment = (FilterPlayerProfileFragment)
                        filterPagerAdapter.getFragment(i);

                // Pages whose fragment or adapter does not exist yet are skipped, and their field
                // keeps its current contents.
                if (filterPlayerProfileFragment != null && filterPlayerProfileFragment.filterAdapter != null) {
                    filterPlayerProfileFragment.deselectAll();
                    switch (filterPlayerProfileFragment.filterTabType) {
                        case INNINGS:
                            // The cast requires the adapter's getData to return an ArrayList
                            // instance.
                            matchInnings = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case BALL_TYPE:
                            ballType = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case OVERS:
                            overs = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case YEARS:
                            years = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case TOURNAMENT:
                            tournaments = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case TEAMS:
                            teams = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case TOURNAMENT_CATEGORY:
                            tournamentCategory = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case GROUND:
                            grounds = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case OPPONENT_TEAM:
                            opponentTeams = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case OTHERS:
                            others = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case ASSOCIATIONS:
                            associations = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                        case MATCH_CATEGORY:
                            matchCategory = (ArrayList<FilterModel>) filterPlayerProfileFragment.filterAdapter.getData();
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // Both menu items must exist in R.menu.menu_filter, or setVisible would be called on null.
        MenuItem item = menu.findItem(R.id.action_reset);
        MenuItem item1 = menu.findItem(R.id.action_filter);
        // The filter action from the shared menu is never shown here.
        item1.setVisible(false);
        item.setVisible(enableSaveFilter);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finishing so it does not stay on screen over the previous
        // activity. No setResult is called, so the caller receives RESULT_CANCELED and keeps its
        // old filter.
        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onResetClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layReset:
            case R.id.btnResetFilter:
                // In save mode this button never resets. It returns the current lists with
                // extra_save_for_public set to true.
                if (enableSaveFilter) {
                    // The pro check applies only when premium settings are loaded and their
                    // save-player-filter flag equals 1. A missing settings object, or any other
                    // flag value, skips straight to returning the result.
                    if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().getSavePlayerFilter() == 1) {
                        // Guests and non-pro users get the paywall sheet instead, and the activity
                        // stays open.
                        if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("tournaments", tournaments);
                            intent1.putExtra("teams", teams);
                            intent1.putExtra("ball_type", ballType);
                            intent1.putExtra("match_inning", matchInnings);
                            intent1.putExtra("year", years);
                            intent1.putExtra("overs", overs);
                            intent1.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory);
                            intent1.putExtra("associations", associations);
                            intent1.putExtra("extraGroundList", grounds);
                            intent1.putExtra("opponentTeams", opponentTeams);
                            intent1.putExtra("otherFilter", others);
                            intent1.putExtra("matchCategory", matchCategory);
                            intent1.putExtra("extra_save_for_public", true);
                            setResult(RESULT_OK, intent1);
                            finish();
                            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                        } else {
                            // The sheet is created with the source tag "player_filter".
                            PayWallGoProBottomSheetFragmentKt fragmentKt = PayWallGoProBottomSheetFragmentKt.Companion.newInstance("player_filter");
                            fragmentKt.show(getSupportFragmentManager(), fragmentKt.getTag());
                        }
                    } else {
                        // This is the same result as the pro branch, sent without checking the
                        // user.
                        Intent intent1 = new Intent();
                        intent1.putExtra("tournaments", tournaments);
                        intent1.putExtra("teams", teams);
                        intent1.putExtra("ball_type", ballType);
                        intent1.putExtra("match_inning", matchInnings);
                        intent1.putExtra("year", years);
                        intent1.putExtra("overs", overs);
                        intent1.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory);
                        intent1.putExtra("associations", associations);
                        intent1.putExtra("extraGroundList", grounds);
                        intent1.putExtra("opponentTeams", opponentTeams);
                        intent1.putExtra("otherFilter", others);
                        intent1.putExtra("matchCategory", matchCategory);
                        intent1.putExtra("extra_save_for_public", true);
                        setResult(RESULT_OK, intent1);
                        finish();
                        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                    }
                } else {
                    // Outside save mode, the button performs the same reset as the menu action.
                    resetFilter();
                }
                break;
            case R.id.btnApplyFilter:
                // Sends all twelve lists back under their incoming keys, without the
                // save-for-public flag.
                Intent intent = new Intent();
                intent.putExtra("tournaments", tournaments);
                intent.putExtra("teams", teams);
                intent.putExtra("ball_type", ballType);
                intent.putExtra("match_inning", matchInnings);
                intent.putExtra("year", years);
                intent.putExtra("overs", overs);
                intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory);
                intent.putExtra("associations", associations);
                intent.putExtra("extraGroundList", grounds);
                intent.putExtra("opponentTeams", opponentTeams);
                intent.putExtra("otherFilter", others);
                intent.putExtra("matchCategory", matchCategory);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped rather than swiped.
        viewPager.setCurrentItem(tab.getPosition());

        // Only player insights filters log tab choices. The tab label is upper-cased for the event
        // value, and any failure, such as a tab with no text, is caught so it never blocks
        // switching tabs.
        if (isInsightsFilter && playerId > 0) {
            try {
                FirebaseHelper.getInstance(this)
                        .logEvent("player_insights_filter", "tabName", tab.getText().toString().toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Returns the tournament options for the tab. A supplied list is reordered in place: checked
     * names first, then unchecked names, each group alphabetical. For example, Gamma (checked),
     * Alpha, Beta (checked) becomes Beta, Gamma, Alpha.
     */
    public ArrayList<FilterModel> getTournamentsData() {
        if (tournaments != null && tournaments.size() > 0) {
            getSortedList(tournaments);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            // The loop walks backwards so each removal only shifts entries that have already been
            // visited. Checked entries are collected in reverse order, which is why they are
            // sorted again afterwards.
            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (tournaments.get(i).isCheck()) {
                    sortedCheckedList.add(tournaments.get(i));
                    tournaments.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(tournaments);
            // The same list object is refilled rather than replaced, so a fragment already holding
            // this reference sees the new order.
            tournaments.clear();
            tournaments.addAll(sortedCheckedList);

            return tournaments;
        }

        // With nothing supplied, options are built from filterData rows that have both a
        // tournament id and a tournament name.
        tournaments = new ArrayList<>();
        FilterPlayerProfile model;
        for (int i = 0; i < filterData.size(); i++) {
            model = filterData.get(i);
            if (!Utils.isEmptyString(model.getTournamentId()) && !Utils.isEmptyString(model.getTournamentName())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(model.isChecked());
                filterModel.setId(model.getTournamentId());
                filterModel.setName(model.getTournamentName());
                tournaments.add(filterModel);
            }
        }

        // Removes rows that repeat an id. A LinkedHashMap keeps each id at the position of its
        // first row but takes the values of its last row. For example, id 7 unchecked and then id
        // 7 checked yields one checked entry where the first row stood.
        Map<Integer, FilterModel> unique = new LinkedHashMap<>();

        for (FilterModel value : tournaments) {
            // Tournament ids must parse as integers; otherwise parseInt throws
            // NumberFormatException.
            unique.put(Integer.parseInt(value.getId()), value);
        }

        tournaments.clear();
        tournaments.addAll(unique.values());

        return tournaments;
    }

    /**
     * Sorts the given list in place by name, ignoring case, and returns that same list. Every name
     * must be non-null for the comparison to work.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> list) {
        Collections.sort(list, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel lhs, FilterModel rhs) {
                return (lhs.getName()).compareToIgnoreCase(rhs.getName());
            }
        });
        return list;
    }

    /**
     * Team options follow the same checked-first reordering as tournaments. When derived from
     * filterData, a team id alone qualifies a row, so the name may be empty and would then sort
     * first.
     */
    public ArrayList<FilterModel> getTeamData() {
        if (teams != null && teams.size() > 0) {
            getSortedList(teams);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (teams.get(i).isCheck()) {
                    sortedCheckedList.add(teams.get(i));
                    teams.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(teams);
            teams.clear();
            teams.addAll(sortedCheckedList);

            return teams;
        }

        teams = new ArrayList<>();
        FilterPlayerProfile model;
        for (int i = 0; i < filterData.size(); i++) {
            model = filterData.get(i);
            if (!Utils.isEmptyString(model.getTeamId())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(model.isChecked());
                filterModel.setId(model.getTeamId());
                filterModel.setName(model.getTeamName());
                teams.add(filterModel);
            }
        }

        Map<Integer, FilterModel> unique = new LinkedHashMap<>();

        for (FilterModel value : teams) {
            // Team ids must be integer strings for this de-duplication step.
            unique.put(Integer.parseInt(value.getId()), value);
        }

        teams.clear();
        teams.addAll(unique.values());

        return teams;
    }

    /**
     * A supplied ball type list is returned unchanged and unsorted. Otherwise three fixed entries
     * are created, with ids "1" to "3", all starting unchecked.
     */
    public ArrayList<FilterModel> getBallTypeData() {
        if (ballType != null && ballType.size() > 0) {
            return ballType;
        }

        ballType = new ArrayList<>();
        FilterModel filterModel = new FilterModel();
        filterModel.setName("TENNIS");
        filterModel.setId("1");
        ballType.add(filterModel);
        filterModel = new FilterModel();
        filterModel.setName("LEATHER");
        filterModel.setId("2");
        ballType.add(filterModel);
        filterModel = new FilterModel();
        filterModel.setName("OTHER");
        filterModel.setId("3");
        ballType.add(filterModel);

        return ballType;
    }

    /**
     * Match innings likewise default to two fixed entries, ids "1" and "2", unchecked, when
     * nothing was supplied.
     */
    public ArrayList<FilterModel> getMatchInningData() {
        if (matchInnings != null && matchInnings.size() > 0) {
            return matchInnings;
        }

        matchInnings = new ArrayList<>();
        FilterModel filterModel = new FilterModel();
        filterModel.setName("Limited Overs");
        filterModel.setId("1");
        matchInnings.add(filterModel);
        filterModel = new FilterModel();
        filterModel.setName("Test Match");
        filterModel.setId("2");
        matchInnings.add(filterModel);

        return matchInnings;
    }

    /**
     * Overs options are derived from filterData when not supplied. The id and the label are both
     * the overs string.
     */
    public ArrayList<FilterModel> getOversData() {
        if (overs != null && overs.size() > 0) {
            return overs;
        }

        overs = new ArrayList<>();

        FilterPlayerProfile model;
        for (int i = 0; i < filterData.size(); i++) {
            model = filterData.get(i);
            if (!Utils.isEmptyString(model.getOvers())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(model.isChecked());
                filterModel.setId(model.getOvers());
                filterModel.setName(model.getOvers());
                // Rows whose overs value is "-1" are left out of the options.
                if (!filterModel.getId().equalsIgnoreCase("-1"))
                    overs.add(filterModel);
            }
        }

        // De-duplicates by the numeric id, so "20" and "020" would collapse to one entry; the row
        // read later provides the kept values.
        Map<Integer, FilterModel> unique = new LinkedHashMap<>();

        for (FilterModel value : overs) {
            unique.put(Integer.parseInt(value.getId()), value);
        }

        overs.clear();
        overs.addAll(unique.values());
        // Sorted numerically from largest to smallest. For example, ids 6, 20 and 10 end up as 20,
        // 10, 6.
        Collections.sort(overs, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel o1, FilterModel o2) {
                return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
            }
        });

        return overs;
    }

    /**
     * Year options follow the same steps as overs: derived from filterData, "-1" excluded,
     * de-duplicated by number and listed newest first, so 2021, 2023, 2022 becomes 2023, 2022,
     * 2021.
     */
    public ArrayList<FilterModel> getYearData() {
        if (years != null && years.size() > 0) {
            return years;
        }

        years = new ArrayList<>();

        FilterPlayerProfile model;
        for (int i = 0; i < filterData.size(); i++) {
            model = filterData.get(i);
            if (!Utils.isEmptyString(model.getYear())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(model.isChecked());
                filterModel.setId(model.getYear());
                filterModel.setName(model.getYear());
                if (!filterModel.getId().equalsIgnoreCase("-1"))
                    years.add(filterModel);
            }
        }

        Map<Integer, FilterModel> unique = new LinkedHashMap<>();

        for (FilterModel value : years) {
            unique.put(Integer.parseInt(value.getId()), value);
        }

        years.clear();
        years.addAll(unique.values());
        Collections.sort(years, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel o1, FilterModel o2) {
                return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
            }
        });

        return years;
    }

    /**
     * Shows the save-filter help at most once per install. After the first display, the preference
     * flag makes later calls return immediately.
     */
    public final void displaySaveFilterHelp(View view) {

        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_save_player_filter", false)) {
            return;
        }

        // The help is shown after a 1500 ms delay, and the flag is stored only when the delayed
        // task runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                showButtonHelp(view);
                PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("pref_key_save_player_filter", true);
            }
        }, 1500);
    }

    /**
     * Builds a highlight around the given view with a title, a description and a language toggle.
     * Errors while building or showing are caught and printed, so the screen keeps working without
     * the guide.
     */
    public final void showButtonHelp(View view) {
        if (view == null) {
            return;
        }

        try {
            final ShowcaseListener listener = new ShowcaseListener() {
                @Override
                public void onViewClick(int actionId, View clickedView) {
                    // Changing the guide language rebuilds the whole showcase by calling this
                    // method again, so the title and description are re-read in the new locale.
                    if (actionId == R.id.tvShowCaseLanguage) {
                        Utils.setAppGuideLanguage(FilterPlayerProfileActivity.this);
                        hideShowCase();
                        showButtonHelp(view);
                    } else if (actionId == view.getId()) {
                        hideShowCase();
                    }
                }
            };

            // Any showcase already visible is hidden first, so rebuilding after a language change
            // never stacks two overlays.
            hideShowCase();

            showcaseViewBuilder = new ShowcaseViewBuilder(FilterPlayerProfileActivity.this, view);
            showcaseViewBuilder.setShowcaseShape(1)
                    .setTitle(Utils.getLocaleString(FilterPlayerProfileActivity.this, R.string.public_profile_help_title))
                    .setDescription(Utils.getLocaleString(FilterPlayerProfileActivity.this, R.string.save_filter_help_detail))
                    .setLanguage(Utils.getLocaleString(FilterPlayerProfileActivity.this, R.string.guide_language))
                    .setShowcaseMargin(Utils.convertDp2Pixels(FilterPlayerProfileActivity.this, 4))
                    .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                    .setHideOnTargetClick(view.getId(), listener);

            showcaseViewBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    /**
     * Tournament category options are derived like years, excluding "-1". Their text is kept as is
     * and never sorted, so they appear in first-seen row order.
     */
    public ArrayList<FilterModel> getTournamentCategoryData() {
        if (tournamentCategory != null && tournamentCategory.size() > 0) {
            return tournamentCategory;
        }

        tournamentCategory = new ArrayList<>();

        FilterPlayerProfile model;
        for (int i = 0; i < filterData.size(); i++) {
            model = filterData.get(i);
            if (!Utils.isEmptyString(model.getTournamentCategory())) {
                FilterModel filterModel = new FilterModel();
                filterModel.setCheck(model.isChecked());
                filterModel.setId(model.getTournamentCategory());
                filterModel.setName(model.getTournamentCategory());
                if (!filterModel.getId().equalsIgnoreCase("-1"))
                    tournamentCategory.add(filterModel);
            }
        }

        // Keys are the raw strings, not parsed numbers, so only exactly equal category texts
        // merge; "A" and "a" stay separate.
        Map<String, FilterModel> unique = new LinkedHashMap<>();

        for (FilterModel value : tournamentCategory) {
            unique.put(value.getId(), value);
        }

        tournamentCategory.clear();
        tournamentCategory.addAll(unique.values());

        return tournamentCategory;
    }

    /**
     * A supplied ground list gets the checked-first alphabetical reordering. With none supplied,
     * an empty list is stored and returned, since grounds are never derived from filterData.
     */
    public ArrayList<FilterModel> getGroundData() {
        if (grounds != null && grounds.size() > 0) {
            getSortedList(grounds);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            for (int i = grounds.size() - 1; i >= 0; i--) {
                if (grounds.get(i).isCheck()) {
                    sortedCheckedList.add(grounds.get(i));
                    grounds.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(grounds);
            grounds.clear();
            grounds.addAll(sortedCheckedList);

            return grounds;
        }

        grounds = new ArrayList<>();
        return grounds;
    }

    /**
     * Opponent teams use the same checked-first alphabetical reordering and fall back to an empty
     * list.
     */
    public ArrayList<FilterModel> getOpponentTeams() {
        if (opponentTeams != null && opponentTeams.size() > 0) {
            getSortedList(opponentTeams);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            for (int i = opponentTeams.size() - 1; i >= 0; i--) {
                if (opponentTeams.get(i).isCheck()) {
                    sortedCheckedList.add(opponentTeams.get(i));
                    opponentTeams.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(opponentTeams);
            opponentTeams.clear();
            opponentTeams.addAll(sortedCheckedList);

            return opponentTeams;
        }

        opponentTeams = new ArrayList<>();
        return opponentTeams;
    }

    /**
     * Options on the others tab use the same checked-first alphabetical reordering and fall back
     * to an empty list.
     */
    public ArrayList<FilterModel> getOthersData() {
        if (others != null && others.size() > 0) {
            getSortedList(others);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            for (int i = others.size() - 1; i >= 0; i--) {
                if (others.get(i).isCheck()) {
                    sortedCheckedList.add(others.get(i));
                    others.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(others);
            others.clear();
            others.addAll(sortedCheckedList);

            return others;
        }

        others = new ArrayList<>();
        return others;
    }

    /**
     * Associations use the same checked-first alphabetical reordering and fall back to an empty
     * list.
     */
    public ArrayList<FilterModel> getAssociationsData() {
        if (associations != null && associations.size() > 0) {
            getSortedList(associations);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            for (int i = associations.size() - 1; i >= 0; i--) {
                if (associations.get(i).isCheck()) {
                    sortedCheckedList.add(associations.get(i));
                    associations.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(associations);
            associations.clear();
            associations.addAll(sortedCheckedList);

            return associations;
        }

        associations = new ArrayList<>();
        return associations;
    }

    /**
     * Match categories use the same checked-first alphabetical reordering and fall back to an
     * empty list. onCreate adds this tab only when the list arrived non-empty.
     */
    public ArrayList<FilterModel> getMatchCategoryData() {
        if (matchCategory != null && matchCategory.size() > 0) {
            getSortedList(matchCategory);
            ArrayList<FilterModel> sortedCheckedList = new ArrayList<>();
            for (int i = matchCategory.size() - 1; i >= 0; i--) {
                if (matchCategory.get(i).isCheck()) {
                    sortedCheckedList.add(matchCategory.get(i));
                    matchCategory.remove(i);
                }
            }
            getSortedList(sortedCheckedList);

            sortedCheckedList.addAll(matchCategory);
            matchCategory.clear();
            matchCategory.addAll(sortedCheckedList);

            return matchCategory;
        }

        matchCategory = new ArrayList<>();
        return matchCategory;
    }
}
