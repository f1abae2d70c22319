/*
 * Lets the user tick grounds and teams for filtering tournament insights and returns the ticked
 * lists to the caller. onCreate reads both lists from intent extras and adds one
 * FilterTournamentInsightsFragment page for each non-empty list, tagging it with its FilterTabType
 * and tab index. Each fragment then fetches its list back through getGroundData or getTeams, so it
 * receives the activity's own list objects and the check flags are set on those shared FilterModel
 * instances. Apply puts the lists back into an intent with RESULT_OK; reset walks every page to
 * clear the flags, and setActiveTab underlines a tab's title while that tab has checked items.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FilterTournamentInsightsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {


    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;

    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Holds one fragment per non-empty list, in the order they were added, so the ground page
     * (when present) comes before the teams page.
     */
    public CommonPagerAdapter filterPagerAdapter;
    /**
     * Replaced in onCreate by the list from the "extraGroundList" extra; getGroundData reorders it
     * in place and onClick returns it under the same key.
     */
    public ArrayList<FilterModel> grounds = new ArrayList<>();
    public ArrayList<FilterModel> teams = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        setTitle("Filter ");
        layoutNoInternet.setVisibility(View.GONE);

        // These extra keys match the ones written in onClick, so the caller reads its results back
        // under the names it sent.
        grounds = getIntent().getParcelableArrayListExtra("extraGroundList");
        teams = getIntent().getParcelableArrayListExtra("teams");
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);


        filterPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());


        // Each page is given the adapter's current count as its position, so ground is page 0 when
        // present and teams is page 0 or 1. This position is what the fragment later passes to
        // setActiveTab.
        if (grounds.size() > 0) {
            filterPagerAdapter.addFragmentWithBundle(new FilterTournamentInsightsFragment(), getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.getCount()), getString(R.string.grounds));
        }

        if (teams.size() > 0) {
            filterPagerAdapter.addFragmentWithBundle(new FilterTournamentInsightsFragment(), getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter.getCount()), getString(R.string.title_teams));
        }

        // A limit equal to the page count keeps every page's view alive instead of destroying
        // off-screen ones, so both lists stay built while the user switches tabs.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());
        // The TabLayout builds its tabs from the pager's page titles, which come from the strings
        // given to addFragmentWithBundle.
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterPagerAdapter);

        // Keeps the tab indicator in step when the user swipes; onTabSelected handles the other
        // direction, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Both the reset button and its surrounding layout are routed to resetFilter through
        // onClick, so either tap area clears the checks.
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        btnReset.setText(getString(R.string.reset_all));
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    /**
     * The "filterType" and "position" keys are read back by the fragment in onCreateView, so
     * renaming one here means renaming it there.
     */
    public final Bundle getBundleWithType(FilterTabType type, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", type);
        bundle.putInt("position", position);
        return bundle;
    }


    /**
     * Walks TabLayout's view tree: child 0 is the tab strip, its child at position is the tab
     * view, and that view's child 1 is cast to the title TextView. The casts depend on the default
     * tab layout; custom tab views would change this tree. The drawable is placed below the title
     * with 2dp padding.
     */
    public void setActiveTab(int position, boolean isShow) {
        LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tabLayoutMatches.getChildAt(0)).getChildAt(position);
        TextView tvTitle = (TextView) linearLayout.getChildAt(1);
        if (isShow) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tvTitle.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation behaves exactly like back, and the reset menu item does the same as the
        // reset button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_reset:
                resetFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only fragments that have an adapter are cleared; a fragment whose list was empty never
     * builds one. After deselecting, the adapter's data is taken back into grounds or teams, so a
     * later apply returns the cleared lists.
     */
    public final void resetFilter() {

        if (filterPagerAdapter != null) {
            for (int i = 0; i < filterPagerAdapter.getCount(); i++) {


                FilterTournamentInsightsFragment fragment = (FilterTournamentInsightsFragment) filterPagerAdapter.getFragment(i);
                if (fragment != null && fragment.filterAdapter != null) {
                    fragment.deselectAll();
                    switch (fragment.filterTabType) {
                        case GROUND:
                            grounds = (ArrayList) fragment.filterAdapter.getData();
                            break;
                        case TEAMS:
                            teams = (ArrayList) fragment.filterAdapter.getData();
                            break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_filter, menu);
        // The reset item is left visible while the filter item is hidden.
        menu.findItem(R.id.action_reset);
        MenuItem actionFilter = menu.findItem(R.id.action_filter);
        actionFilter.setVisible(false);
        return true;
    }

    /**
     * Required by ApplyFilter but empty; reset is handled through onClick and the options menu
     * instead.
     */
    @Override
    public void onResetClick() {
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no data,
     * discarding any ticks made on this screen.
     */
    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:
                // The lists go back whole with each item's check flag, so the caller reads which
                // grounds and teams were ticked from the flags.
                Intent data = new Intent();
                data.putExtra("extraGroundList", grounds);
                data.putExtra("teams", teams);
                setResult(RESULT_OK, data);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
            case R.id.btnResetFilter:
            case R.id.layReset:
                resetFilter();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }


    /**
     * Sorts the given list in place by name, ignoring case, and returns that same list rather than
     * a copy.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> data) {
        Collections.sort(data, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel lhs, FilterModel rhs) {
                return lhs.getName().compareToIgnoreCase(rhs.getName());
            }
        });
        return data;
    }

    // Checked items come first, each part sorted by name
    public ArrayList<FilterModel> getGroundData() {

        // Sorts the whole list, then walks it backwards so that removing a checked item does not
        // shift indices still to be visited. Because of the backward walk, checked items are
        // collected in reverse order and are sorted again. Example: [Alpha*, beta, Cedar*, delta]
        // gives checked [Cedar, Alpha], sorted to [Alpha, Cedar], then [Alpha, Cedar, beta,
        // delta].
        if (grounds != null && grounds.size() > 0) {
            getSortedList(grounds);
            ArrayList<FilterModel> checked = new ArrayList<>();
            for (int index = grounds.size() - 1; index >= 0; index--) {
                FilterModel model = grounds.get(index);
                if (model.isCheck()) {
                    checked.add(model);
                    grounds.remove(index);
                }
            }
            getSortedList(checked);
            checked.addAll(grounds);
            // The result is copied back into the existing list object rather than assigning
            // checked, so the list stays the one read from the intent and returned by onClick.
            grounds.clear();
            grounds.addAll(checked);
            return grounds;
        } else {
            // On a null or empty list a fresh empty list is stored, so the fragment gets a
            // non-null list and shows its empty view.
            grounds = new ArrayList<>();
            return grounds;
        }
    }

    // Checked items come first, each part sorted by name
    public ArrayList<FilterModel> getTeams() {
        if (teams != null && teams.size() > 0) {
            getSortedList(teams);
            ArrayList<FilterModel> checked = new ArrayList<>();
            for (int index = teams.size() - 1; index >= 0; index--) {
                FilterModel model = teams.get(index);
                if (model.isCheck()) {
                    checked.add(model);
                    teams.remove(index);
                }
            }
            getSortedList(checked);
            checked.addAll(teams);
            teams.clear();
            teams.addAll(checked);
            return teams;
        } else {
            teams = new ArrayList<>();
            return teams;
        }
    }
}
