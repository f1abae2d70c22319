/*
 * Screen that lets the user pick filter values across several tabs and returns the choices to the
 * screen that started it. onCreate reads FilterModel lists from the intent, adds one
 * AssociationFilterFragment tab for each list that applies, and keeps those lists in public
 * fields. The getter methods reorder their list in place, with checked entries first. Reset clears
 * selections through each created fragment, and Apply sends the lists back with RESULT_OK. In
 * arrange-match mode the ground list travels through the shared static
 * ArrangeMatchActivityKt.filterGroundData, both on entry and on return.
 */
package com.norvirex.norvirex.association;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.team.ArrangeMatchActivityKt;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AssociationFilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {

    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    /**
     * True only when the starting intent carries isArrangeMatch set to true. It decides which tabs
     * onCreate builds and how Apply returns the ground list.
     */
    public boolean isArrangeMatchFilter = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;

    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    public CommonPagerAdapter filterPagerAdapter;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;

    /**
     * Holds years in the normal mode and grounds in arrange-match mode. getYearsData and
     * getGroundData both reorder this same list, one descending and one ascending.
     */
    public ArrayList<FilterModel> yearsOrGround = new ArrayList<>();
    /**
     * Each list holds FilterModel entries, and an entry's isCheck flag marks it as selected.
     * onCreate may replace these references with the intent's lists, and resetFilter may replace
     * some of them with adapter data.
     */
    public ArrayList<FilterModel> ballType = new ArrayList<>();
    public ArrayList<FilterModel> overs = new ArrayList<>();
    public ArrayList<FilterModel> winPer = new ArrayList<>();
    public ArrayList<FilterModel> tournamentCategory = new ArrayList<>();
    public ArrayList<FilterModel> status = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> associationList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(AssociationFilterActivity.this);
        setTitle(Utils.getLocaleString(AssociationFilterActivity.this, R.string.filter));
        btnApply.setText(Utils.getLocaleString(AssociationFilterActivity.this, R.string.apply));
        btnReset.setText(Utils.getLocaleString(AssociationFilterActivity.this, R.string.reset_all));
        layoutNoInternet.setVisibility(View.GONE);

        // Tabs are appended below, so getCount() before each add equals the index the new tab will
        // take.
        filterPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Arrange-match mode always adds the ground, ball type and overs tabs. It adds the win
        // percentage tab only when that list is non-null and non-empty.
        if (getIntent().hasExtra("isArrangeMatch") && getIntent().getExtras().getBoolean("isArrangeMatch", false)) {
            isArrangeMatchFilter = true;
            // A ground list passed in the intent takes precedence over the shared static one.
            if(getIntent().hasExtra("extraGroundList")) {
                yearsOrGround = getIntent().getParcelableArrayListExtra("extraGroundList");
            } else {
                yearsOrGround = ArrangeMatchActivityKt.filterGroundData;
            }

            ballType = getIntent().getParcelableArrayListExtra("ball_type");
            overs = getIntent().getParcelableArrayListExtra("overs");
            winPer = getIntent().getParcelableArrayListExtra("winPer");

            // Passing getCount() as the position records each tab's index at the moment it is
            // added: 0 for grounds, 1 for ball type, 2 for overs and 3 for win percentage.
            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.getCount()), getString(R.string.grounds));
            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.getCount()), getString(R.string.tab_ball_type));
            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.getCount()), getString(R.string.overs));
            if (winPer != null && winPer.size() > 0) {

                filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.WIN_PER, filterPagerAdapter.getCount()), getString(R.string.win_percentage));
            }
        } else {

            // Normal mode: the year tab is always at position 0. Each later tab is added only when
            // its extra exists and its list is non-empty, so positions shift with what the caller
            // sent. For example, with only years, status and tournaments, the tournament tab gets
            // position 2.
            yearsOrGround = getIntent().getParcelableArrayListExtra("associations_years");

            filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.getCount()), Utils.getLocaleString(AssociationFilterActivity.this, R.string.year));

            if (getIntent().hasExtra("categoryName")) {
                tournamentCategory = getIntent().getParcelableArrayListExtra("categoryName");
                // The size check decides only whether the tab appears. The list read from the
                // intent stays in the field either way and is returned by Apply.
                if (tournamentCategory.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.CATEGORY, filterPagerAdapter.getCount()), Utils.getLocaleString(AssociationFilterActivity.this, R.string.tab_category));
                }
            }

            if (getIntent().hasExtra("extra_status")) {
                status = getIntent().getParcelableArrayListExtra("extra_status");
                if (status.size() > 0) {

                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.STATUS, filterPagerAdapter.getCount()), Utils.getLocaleString(AssociationFilterActivity.this, R.string.tab_title_status));
                }
            }

            if (getIntent().hasExtra("tournaments")) {
                tournaments = getIntent().getParcelableArrayListExtra("tournaments");
                if (tournaments.size() > 0) {
                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.getCount()), getString(R.string.title_tournament));
                }
            }

            if (getIntent().hasExtra("associations")) {
                associationList = getIntent().getParcelableArrayListExtra("associations");
                if (associationList.size() > 0) {
                    // The title of the child-association tab comes from the app configuration, not
                    // from a string resource.
                    filterPagerAdapter.addFragmentWithBundle(new AssociationFilterFragment(), getBundleWithType(FilterTabType.CHILD_ASSOCIATION, filterPagerAdapter.getCount()), NorviRex.getApp().getYourAppConfig().getLeaguesOptionText());
                }
            }
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        // With four or more tabs the strip scrolls; with three or fewer the tabs are fixed and
        // share the width.
        if (filterPagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }

        // The offscreen limit equals the tab count, so the pager keeps every tab's page instead of
        // destroying pages that are swiped away.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterPagerAdapter);
        // Keeps the tab indicator in step with swipes, while onTabSelected moves the pager when a
        // tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);
        // When there is no network, the base activity is given the no-internet layout id and the
        // main tab layout id.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);


        setSupportActionBar(toolbar);
        // getSupportActionBar is known to return the toolbar here only because setSupportActionBar
        // was just called with it.
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Create bundle use to pass data to Fragment to show data
     *
     * @param filterTabType FilterTabType
     * @param position      Current fragment position
     * @return Bundle
     */
    public final Bundle getBundleWithType(FilterTabType filterTabType, int position) {
        // Values are stored under the keys filterType (the enum, serialized) and position (an
        // int), so whatever reads this bundle must use the same keys.
        Bundle args = new Bundle();
        args.putSerializable("filterType", filterTabType);
        args.putInt("position", position);
        return args;
    }

    /**
     * Reaches into TabLayout's own view tree. Child 0 is taken as the tab strip, the strip's child
     * at selectedTabPosition as the tab view, and that view's child 1 as its title TextView, so
     * these casts depend on TabLayout's internal layout. The active or normal shape is drawn under
     * the title with 2dp of padding.
     */
    @SuppressLint("RestrictedApi")
    public void setActiveTab(int selectedTabPosition, boolean isActive) {

        LinearLayout tabStrip = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout tabMain = (LinearLayout) tabStrip.getChildAt(selectedTabPosition);
        TextView tabTextView = (TextView) tabMain.getChildAt(1);
        if (isActive) {

            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tabTextView.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }

    /**
     * Returns true without inflating a menu, so no items are added here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes back and action_filter clears selections. The call to super runs after either
        // case.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_filter: {
                resetFilter();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The reset button and the reset layout share one handler. Apply packs the current lists
        // into a result intent.
        switch (view.getId()) {

            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilter();
                break;

            case R.id.btnApplyFilter:
                Utils.hideSoftKeyboard(this);
                Intent intent = new Intent();

                // In arrange-match mode the grounds go back through the shared static field, not
                // the intent, and ball type, overs and win percentage go into the intent.
                if (isArrangeMatchFilter) {
                    ArrangeMatchActivityKt.filterGroundData = yearsOrGround;
                    intent.putExtra("ball_type", ballType);
                    intent.putExtra("overs", overs);
                    intent.putExtra("winPer", winPer);
                } else {
                    intent.putExtra("associations_years", yearsOrGround);
                }
                // These four lists are put in every mode, even when no tab was built for them. In
                // that case they hold the empty lists from field initialisation or whatever
                // onCreate assigned.
                intent.putExtra("tournaments", tournaments);
                intent.putExtra("categoryName", tournamentCategory);
                intent.putExtra("associations", associationList);
                intent.putExtra("extra_status", status);
                setResult(Activity.RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
    }


    /**
     * Walks every tab, skips fragments or adapters that do not exist yet, and tells each remaining
     * fragment to deselect all entries. For year, ground and tournament tabs, the activity's field
     * is then replaced with the list the adapter returns. The other lists are not reassigned here.
     */
    public final void resetFilter() {

        if (filterPagerAdapter != null) {
            for (int i = 0; i < filterPagerAdapter.getCount(); i++) {

                AssociationFilterFragment frag = (AssociationFilterFragment) filterPagerAdapter.getFragment(i);
                if (frag != null && frag.filterAdapter != null) {
                    frag.deselectAll();
                    switch (frag.filterTabType) {
                        case YEARS:
                        case GROUND:
                            // Raw cast. The field takes whatever list the adapter's getData
                            // returns, and Apply sends that list afterwards.
                            yearsOrGround = (ArrayList) frag.filterAdapter.getData();
                            break;

                        case TOURNAMENT:
                            tournaments = (ArrayList) frag.filterAdapter.getData();
                            break;
                    }

                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Moves the pager when a tab is tapped. Swipes are synced in the other direction by the
        // listener added in onCreate.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Required by ApplyFilter. Reset is handled in resetFilter.
     */
    @Override
    public void onResetClick() {
    }

    /**
     * Sorts by name ascending, ignoring case, then moves checked entries to the front, themselves
     * kept in name order. It returns the same list object, now reordered. A null or empty list is
     * replaced by a new empty list.
     */
    public ArrayList<FilterModel> getTournamentCategory() {

        if (tournamentCategory != null && tournamentCategory.size() > 0) {
            getSortedList(tournamentCategory);

            ArrayList<FilterModel> selected = new ArrayList<>();
            // Walking from the end keeps the indices of unvisited items stable while checked ones
            // are removed. Example: sorted [alpha (checked), Beta, Cyan, delta (checked)] collects
            // [delta, alpha], re-sorts that to [alpha, delta], then appends [Beta, Cyan] to give
            // [alpha, delta, Beta, Cyan].
            for (int i = tournamentCategory.size() - 1; i >= 0; i--) {
                if (tournamentCategory.get(i).isCheck()) {
                    selected.add(tournamentCategory.get(i));
                    tournamentCategory.remove(i);
                }
            }

            // Needed because the backward walk gathers the checked entries in reverse order.
            getSortedList(selected);

            selected.addAll(tournamentCategory);
            tournamentCategory.clear();
            // Copies the result back into the field's own list object instead of swapping in the
            // new list, so any holder of that reference sees the new order.
            tournamentCategory.addAll(selected);
        } else {

            tournamentCategory = new ArrayList<>();
        }

        return tournamentCategory;
    }

    /**
     * Same checked-first reordering as getTournamentCategory, applied to associationList.
     */
    public ArrayList<FilterModel> getChildAssociation() {

        if (associationList != null && associationList.size() > 0) {
            getSortedList(associationList);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = associationList.size() - 1; i >= 0; i--) {
                if (associationList.get(i).isCheck()) {
                    selected.add(associationList.get(i));
                    associationList.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(associationList);
            associationList.clear();
            associationList.addAll(selected);
        } else {

            associationList = new ArrayList<>();
        }

        return associationList;
    }


    /**
     * Same reordering, but sorted descending, for years. Names are compared as text, not as
     * numbers. Example: 2021, 2023, 2022 with 2022 checked sorts to 2023, 2022, 2021, then becomes
     * 2022, 2023, 2021.
     */
    public ArrayList<FilterModel> getYearsData() {

        if (yearsOrGround != null && yearsOrGround.size() > 0) {

            getDescendingSortedList(yearsOrGround);

            ArrayList<FilterModel> years = new ArrayList<>();
            for (int i = yearsOrGround.size() - 1; i >= 0; i--) {
                if (yearsOrGround.get(i).isCheck()) {
                    years.add(yearsOrGround.get(i));
                    yearsOrGround.remove(i);
                }

            }

            getDescendingSortedList(years);

            years.addAll(yearsOrGround);
            yearsOrGround.clear();
            yearsOrGround.addAll(years);
        } else {

            yearsOrGround = new ArrayList<>();
        }

        return yearsOrGround;
    }

    /**
     * Ascending version over the same yearsOrGround list, used for grounds.
     */
    public ArrayList<FilterModel> getGroundData() {

        if (yearsOrGround != null && yearsOrGround.size() > 0) {
            getSortedList(yearsOrGround);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = yearsOrGround.size() - 1; i >= 0; i--) {
                if (yearsOrGround.get(i).isCheck()) {
                    selected.add(yearsOrGround.get(i));
                    yearsOrGround.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(yearsOrGround);
            yearsOrGround.clear();
            yearsOrGround.addAll(selected);
        } else {

            yearsOrGround = new ArrayList<>();
        }

        return yearsOrGround;
    }


    /**
     * Tournaments: ascending by name, checked entries first, with a null or empty list replaced by
     * a new empty one.
     */
    public ArrayList<FilterModel> getTournamentsData() {

        if (tournaments != null && tournaments.size() > 0) {

            getSortedList(tournaments);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (tournaments.get(i).isCheck()) {
                    selected.add(tournaments.get(i));
                    tournaments.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(tournaments);
            tournaments.clear();
            tournaments.addAll(selected);
        } else {

            tournaments = new ArrayList<>();
        }

        return tournaments;
    }


    /**
     * Ball types, reordered the same way: ascending by name with checked entries first.
     */
    public ArrayList<FilterModel> getBallTypeData() {

        if (ballType != null && ballType.size() > 0) {
            getSortedList(ballType);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = ballType.size() - 1; i >= 0; i--) {
                if (ballType.get(i).isCheck()) {
                    selected.add(ballType.get(i));
                    ballType.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(ballType);
            ballType.clear();
            ballType.addAll(selected);
        } else {

            ballType = new ArrayList<>();
        }

        return ballType;
    }

    /**
     * Overs, reordered the same way. Values are compared as names, so "10" sorts before "5".
     */
    public ArrayList<FilterModel> getOversData() {

        if (overs != null && overs.size() > 0) {
            getSortedList(overs);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = overs.size() - 1; i >= 0; i--) {
                if (overs.get(i).isCheck()) {
                    selected.add(overs.get(i));
                    overs.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(overs);
            overs.clear();
            overs.addAll(selected);
        } else {

            overs = new ArrayList<>();
        }

        return overs;
    }


    /**
     * Status values, reordered the same way.
     */
    public ArrayList<FilterModel> getStatus() {

        if (status != null && status.size() > 0) {
            getSortedList(status);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = status.size() - 1; i >= 0; i--) {
                if (status.get(i).isCheck()) {
                    selected.add(status.get(i));
                    status.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(status);
            status.clear();
            status.addAll(selected);
        } else {

            status = new ArrayList<>();
        }

        return status;
    }

    /**
     * Win percentages, reordered the same way and compared as text.
     */
    public ArrayList<FilterModel> getWinPerData() {

        if (winPer != null && winPer.size() > 0) {
            getSortedList(winPer);

            ArrayList<FilterModel> selected = new ArrayList<>();
            for (int i = winPer.size() - 1; i >= 0; i--) {
                if (winPer.get(i).isCheck()) {
                    selected.add(winPer.get(i));
                    winPer.remove(i);
                }
            }

            getSortedList(selected);

            selected.addAll(winPer);
            winPer.clear();
            winPer.addAll(selected);
        } else {

            winPer = new ArrayList<>();
        }

        return winPer;
    }


    /**
     * Sorts the given list in place by name, ignoring case, and returns that same list. Every
     * entry needs a non-null name, because getName() is called on it directly.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> data) {

        Collections.sort(data, new Comparator<FilterModel>() {
            public int compare(FilterModel obj1, FilterModel obj2) {
                // ## Ascending order
                return obj1.getName().compareToIgnoreCase(obj2.getName());
            }
        });
        return data;
    }

    /**
     * Reversed comparator. For example, "b", "A", "c" becomes "c", "b", "A".
     */
    public ArrayList<FilterModel> getDescendingSortedList(ArrayList<FilterModel> data) {

        Collections.sort(data, new Comparator<FilterModel>() {
            public int compare(FilterModel obj1, FilterModel obj2) {
                // ## Descending order
                return obj2.getName().compareToIgnoreCase(obj1.getName());
            }
        });
        return data;
    }

}
