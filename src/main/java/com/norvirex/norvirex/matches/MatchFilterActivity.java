/*
 * Shows a tabbed filter screen for a match list and hands the chosen filters back to the calling
 * screen. onCreate reads each filter list from the launching Intent into a public field and adds
 * one MatchFilterFragment page per non-empty list, plus ball type and match type pages that are
 * always added. The public get…Data methods return those same field lists, and some of them
 * reorder the list in place. Apply packs the fields into a RESULT_OK Intent and finishes. Reset
 * walks every page and clears its selections.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterTabType;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A class that allows user to filter the matches by association, tournament, status, teams,
 * ball type, match type and other filters
 */
public class MatchFilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter{

    /**
     * Filled in onCreate, where each page's position is taken from this adapter's running count.
     */
    public CommonPagerAdapter filterMatchPagerAdapter;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;

    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;

    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;

    /**
     * These lists come from the launching Intent and go back out, under the same keys, on Apply.
     * The only key that differs is location, which comes in as "location" and goes out as
     * "extra_location".
     */
    public ArrayList<FilterModel> associationList = new ArrayList<>();

    public ArrayList<FilterModel> matchInnings = new ArrayList<>();
    public ArrayList<FilterModel> locations = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> matchType = new ArrayList<>();
    public ArrayList<FilterModel> teams = new ArrayList<>();
    /**
     * Defaults to "" so the equals checks in onCreate and onClick have a non-null value when the
     * launching Intent has no filterType extra.
     */
    public String filterType = "";

    @BindView(R.id.btnApplyFilter)
    Button btnApply;

    @BindView(R.id.btnResetFilter)
    Button btnReset;

    @BindView(R.id.layReset)
    RelativeLayout layReset;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public String title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        // Lists passed in the Intent replace the empty defaults. If a key is missing, that field
        // stays empty and its optional tab is not added.
        if (getIntent().hasExtra("tournaments")) {
            tournaments = getIntent().getParcelableArrayListExtra("tournaments");
        }
        if (getIntent().hasExtra("extra_status")) {
            matchType = getIntent().getParcelableArrayListExtra("extra_status");
        }

        if (getIntent().hasExtra("teams")) {
            teams = getIntent().getParcelableArrayListExtra("teams");
        }

        if (getIntent().hasExtra("otherFilter")) {
            others = getIntent().getParcelableArrayListExtra("otherFilter");
        }

        // Unlike the lists above, these two are read without a hasExtra check, so they can be
        // null. getBallTypeData and getMatchInningData turn null into a new empty list.
        ballType = getIntent().getParcelableArrayListExtra("ball_type");
        matchInnings = getIntent().getParcelableArrayListExtra("match_type");
        Logger.d("Ball Type " + ballType);

        if (getIntent().hasExtra("location")) {
            locations = getIntent().getParcelableArrayListExtra("location");
        }
        if (getIntent().hasExtra("filterType")) {
            if (getIntent().getExtras().getString("filterType", "").equals("ALL_MATCHES")) {
            }
            filterType = getIntent().getExtras().getString("filterType");
        }
        title = getIntent().getStringExtra("activity_title");
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        filterMatchPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Tabs are added in a fixed order, and each bundle records the adapter count before the
        // add, so the position matches the page index. Example: with no associations but with
        // tournaments and teams, the pages are tournament 0, teams 1, ball type 2 and match type
        // 3.
        if (getIntent().hasExtra("associations")) {
            associationList = getIntent().getParcelableArrayListExtra("associations");
            if (associationList.size() > 0) {
                filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.CHILD_ASSOCIATION,filterMatchPagerAdapter.getCount()), NorviRex.getApp().getYourAppConfig().getLeaguesOptionText());
            }
        }

        if (tournaments.size() > 0) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.TOURNAMENT,filterMatchPagerAdapter.getCount()), getString(R.string.title_tournament));
        }

        if (matchType.size() > 0) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.STATUS,filterMatchPagerAdapter.getCount()), getString(R.string.tab_title_status));
        }

        if (teams.size() > 0) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.TEAMS,filterMatchPagerAdapter.getCount()), getString(R.string.title_teams));
        }

        // Ball type and match type are always added, so the pager has at least two pages.
        filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.BALL_TYPE,filterMatchPagerAdapter.getCount()), getString(R.string.tab_ball_type));
        filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(), getBundleWithType(FilterTabType.MATCH_TYPE,filterMatchPagerAdapter.getCount()), getString(R.string.match_type_lable));

        // The OTHERS tab only appears on the MY_MATCHES screen. This check is case-sensitive,
        // while onClick compares ALL_MATCHES ignoring case.
        if (filterType.equals("MY_MATCHES")) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MatchFilterFragment(),  getBundleWithType(FilterTabType.OTHERS,filterMatchPagerAdapter.getCount()), getString(R.string.other_ball_small));
        }

        // With more than three tabs the strip scrolls, otherwise the tabs share the width. For
        // example, five tabs scroll and two stay fixed.
        if (filterMatchPagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }


        // The offscreen limit equals the page count, so ViewPager keeps every page's fragment
        // created instead of destroying pages far from the current one.
        viewPager.setOffscreenPageLimit(filterMatchPagerAdapter.getCount());
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterMatchPagerAdapter);

        // Pager-to-tab sync runs through this listener, and tab-to-pager sync runs through
        // onTabSelected below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);

        if (!Utils.isNetworkAvailable(MatchFilterActivity.this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }

        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Utils.isEmptyString(title)) {
            setTitle(getString(R.string.activity_filter_title));
        } else {
            setTitle(title);
        }
    }

    /**
     * The keys "filterType" and "position" are what each MatchFilterFragment receives as its
     * arguments.
     */
    public final Bundle getBundleWithType(FilterTabType type, int position) {
        Bundle args = new Bundle();
        args.putSerializable("filterType", type);
        args.putInt("position", position);
        return args;
    }

    /**
     * Function to set the active tab indicator
     *
     * @param position Current position
     * @param selected True if selected
     */
    public void setActiveTab(int position, boolean selected) {
        // Walks TabLayout's internal view tree: child 0 is the tab strip, each strip child is one
        // tab view, and child 1 of that view is taken as its label TextView. If that structure
        // differs, the casts throw.
        LinearLayout vg = ((LinearLayout) tabLayoutMatches.getChildAt(0));
        LinearLayout tabs = (LinearLayout) vg.getChildAt(position);
        TextView tv = (TextView) tabs.getChildAt(1);
        if (selected) {
            // The indicator is drawn as a bottom compound drawable under the label, 2dp below the
            // text.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);

        }
        tv.setCompoundDrawablePadding(Utils.convertDp2Pixels(MatchFilterActivity.this, 2));
    }

    /**
     * Override setTitle method to change the font
     *
     * @param title  New title string
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            // The span covers the whole title, from 0 to its length.
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            // Activity has no support action bar to set a title
            super.setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // In both handled cases the code goes on to call super after the break.
        switch (id) {
            //noinspection SimplifiableIfStatement
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_filter:
                resetFilter();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only fragments whose adapter exists are touched. Pages of type STATUS are skipped, so their
     * selections survive a reset while every other page is cleared through deselectAll.
     */
    public final void resetFilter() {

        if (filterMatchPagerAdapter != null) {
            for (int i = 0; i < filterMatchPagerAdapter.getCount(); i++) {
                // Every page added in onCreate is a MatchFilterFragment, so this cast holds for
                // all positions.
                MatchFilterFragment fr = ((MatchFilterFragment) filterMatchPagerAdapter.getFragment(i));
                if (fr != null && fr.filterAdapter != null) {
                    if (!fr.filterType.equals(FilterTabType.STATUS)) {
                        fr.deselectAll();
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(MatchFilterActivity.this);
        // No setResult is called on this path, so the caller receives the default cancelled result
        // and no filter data.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:

                Utils.hideSoftKeyboard(this);
                Intent intent = new Intent();
                // Locations are left out on the ALL_MATCHES screen. For any other filterType they
                // are sent under "extra_location".
                if (!filterType.equalsIgnoreCase("ALL_MATCHES")) {
                    intent.putExtra("extra_location", locations);
                }
                // ballType and matchInnings are sent as they are, which may be null if the
                // launching Intent did not include them.
                intent.putExtra("ball_type", ballType);
                intent.putExtra("match_type", matchInnings);
                intent.putExtra("tournaments", tournaments);
                intent.putExtra("extra_status", matchType);
                intent.putExtra("teams", teams);
                intent.putExtra("otherFilter", others);
                intent.putExtra("associations", associationList);
                setResult(Activity.RESULT_OK, intent);

                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.btnResetFilter:
            // The reset button and the layout around it both trigger the same reset.
            case R.id.layReset:
                resetFilter();
                break;
        }
    }

    @Override
    public void onResetClick() {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the tapped tab.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Moves checked locations to the front, sorted by name, and leaves the unchecked ones after
     * them, also sorted. The work is done in place so the field keeps the same list object.
     * Example: [Delta✓, alpha, Charlie✓, bravo] sorts to alpha, bravo, Charlie, Delta. The checked
     * items are pulled out as Delta, Charlie and re-sorted to Charlie, Delta. The result is
     * Charlie, Delta, alpha, bravo.
     */
    public ArrayList<FilterModel> getLocationsData() {

        if (locations != null && locations.size() > 0) {

            getSortedList(locations);
            ArrayList<FilterModel> newList = new ArrayList<>();
            // The loop walks backwards so that removing index i does not shift the indices still
            // to be visited.
            for (int i = locations.size() - 1; i >= 0; i--) {
                if (locations.get(i).isCheck()) {
                    newList.add(locations.get(i));
                    locations.remove(i);
                }
            }

            getSortedList(newList);
            newList.addAll(locations);
            locations.clear();
            locations.addAll(newList);

            return locations;
        } else {
            // An empty or null list is replaced with a new list that is stored in the field, so
            // later calls and onClick see that same object.
            return locations = new ArrayList<>();
        }
    }

    /**
     * Sorts the given list in place by name, ignoring case, and returns the same list. Names must
     * be non-null or compare throws.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> list) {
        Collections.sort(list, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel first, FilterModel second) {
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
        return list;
    }

    /**
     * Returned in Intent order, without sorting or moving checked items to the front.
     */
    public ArrayList<FilterModel> getMatchInningData() {
        if (matchInnings != null && matchInnings.size() > 0) {
            return matchInnings;
        } else {
            return matchInnings = new ArrayList<>();
        }
    }

    /**
     * Uses the same checked-first, alphabetical in-place reordering as getLocationsData.
     */
    public ArrayList<FilterModel> getMatchTournamentData() {
        if (tournaments != null && tournaments.size() > 0) {

            getSortedList(tournaments);
            ArrayList<FilterModel> newList = new ArrayList<>();
            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (tournaments.get(i).isCheck()) {
                    newList.add(tournaments.get(i));
                    tournaments.remove(i);
                }
            }

            getSortedList(newList);
            newList.addAll(tournaments);
            tournaments.clear();
            tournaments.addAll(newList);

            return tournaments;
        } else {
            return tournaments = new ArrayList<>();
        }
    }

    /**
     * Also unsorted. This also turns a missing "ball_type" extra into an empty list stored in the
     * field.
     */
    public ArrayList<FilterModel> getBallTypeData() {
        if (ballType != null && ballType.size() > 0) {
            return ballType;
        } else {
            return ballType = new ArrayList<>();
        }
    }

    /**
     * Status items keep their Intent order and are not reordered.
     */
    public ArrayList<FilterModel> getStatusTypeData() {
        if (matchType != null && matchType.size() > 0) {
            return matchType;
        } else {
            return matchType = new ArrayList<>();
        }
    }

    /**
     * Uses the same checked-first, alphabetical in-place reordering as getLocationsData.
     */
    public ArrayList<FilterModel> getTeamsData() {
        if (teams != null && teams.size() > 0) {

            getSortedList(teams);
            ArrayList<FilterModel> newList = new ArrayList<>();
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (teams.get(i).isCheck()) {
                    newList.add(teams.get(i));
                    teams.remove(i);
                }
            }
            getSortedList(newList);
            newList.addAll(teams);
            teams.clear();
            teams.addAll(newList);
            return teams;
        } else {
            return teams = new ArrayList<>();
        }
    }

    /**
     * Declared here but initialised with the other fields before onCreate runs. A present
     * "otherFilter" extra replaces this default.
     */
    public ArrayList<FilterModel> others = new ArrayList<>();

    /**
     * Uses the same checked-first, alphabetical in-place reordering as getLocationsData.
     */
    public ArrayList<FilterModel> getOtherData() {
        if (others != null && others.size() > 0) {
            getSortedList(others);
            ArrayList<FilterModel> newList = new ArrayList<>();
            for (int i = others.size() - 1; i >= 0; i--) {
                if (others.get(i).isCheck()) {
                    newList.add(others.get(i));
                    others.remove(i);
                }
            }
            getSortedList(newList);
            newList.addAll(others);
            others.clear();
            others.addAll(newList);
            return others;
        } else {
            return others = new ArrayList<>();
        }
    }

    /**
     * Uses the same checked-first, alphabetical in-place reordering as getLocationsData. The
     * association tab is only added when this list was non-empty in onCreate.
     */
    public ArrayList<FilterModel> getChildAssociation() {
        if (associationList != null && associationList.size() > 0) {
            getSortedList(associationList);
            ArrayList<FilterModel> newList = new ArrayList<>();
            for (int i = associationList.size() - 1; i >= 0; i--) {
                if (associationList.get(i).isCheck()) {
                    newList.add(associationList.get(i));
                    associationList.remove(i);
                }
            }
            getSortedList(newList);
            newList.addAll(associationList);
            associationList.clear();
            associationList.addAll(newList);
            return associationList;
        } else {
            return associationList = new ArrayList<>();
        }
    }

    /**
     * Declared here but initialised before onCreate, where it is overwritten by the "ball_type"
     * extra, possibly with null.
     */
    public ArrayList<FilterModel> ballType = new ArrayList<>();
}
