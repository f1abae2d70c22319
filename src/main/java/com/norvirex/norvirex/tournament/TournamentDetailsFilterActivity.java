/*
 * Shows a filter screen for tournament details. It takes team and status filter lists from the
 * launching intent and hands them back on apply. onCreate binds the views, reads the lists and the
 * can-apply flag, and builds a pager with a single filter fragment. Half a second later it posts a
 * runnable that passes the sorted team list to the fragment at position 0. Reset clears the
 * selection in each fragment whose adapter exists and re-reads its data. Apply returns both lists
 * with RESULT_OK when filtering is allowed; otherwise it opens a pro paywall sheet.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TournamentDetailsFilterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {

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

    @BindView(R.id.layApplyFilterPro)
    RelativeLayout layApplyFilterPro;

    @BindView(R.id.btnApplyFilterPro)
    Button btnApply;

    @BindView(R.id.btnResetFilter)
    Button btnReset;

    @BindView(R.id.layReset)
    RelativeLayout layReset;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public CommonPagerAdapter filterPagerAdapter;
    /**
     * Filled lazily by initFragment the first time the pager returns a fragment at positions 0 and
     * 1.
     */
    public TournamentDetailsFilterFragment teamsFragment, statusFragment;
    /**
     * Replaced in onCreate by the intent's lists, which are null when the extras are absent.
     * getTeamsData and getStausData turn null into an empty list.
     */
    public ArrayList<FilterModel> teams = new ArrayList<>(), status = new ArrayList<>();
    /**
     * Stays true when the intent carries no EXTRA_CAN_APPLY_FILTER, so callers must pass false to
     * gate apply behind the paywall.
     */
    public Boolean isUserCanApplyFilter = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        // Must run before any annotated view field below is used, since ButterKnife fills those
        // fields here.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        teams = getIntent().getParcelableArrayListExtra("teams");
        status = getIntent().getParcelableArrayListExtra("extra_status");
        if (getIntent().hasExtra(AppConstants.EXTRA_CAN_APPLY_FILTER)) {
            // getExtras cannot be null at this point, because hasExtra just found the key.
            isUserCanApplyFilter = getIntent().getExtras().getBoolean(AppConstants.EXTRA_CAN_APPLY_FILTER);
        }

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);

        filterPagerAdapter = new CommonPagerAdapter(TournamentDetailsFilterActivity.this.getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Only one fragment is added. The position 1 paths in resetFilter and initFragment act
        // only when getFragment returns a fragment there.
        filterPagerAdapter.addFragment(new TournamentDetailsFilterFragment(), getString(R.string.title_teams));

        // Keeping every page offscreen keeps all fragments and their adapters alive, so
        // resetFilter can reach each of them.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());
        viewPager.setAdapter(filterPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        tabLayoutMatches.addOnTabSelectedListener(this);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the listener added
        // just above sees their selection.
        tabLayoutMatches.setupWithViewPager(viewPager);
        fabStartMatch.setVisibility(View.GONE);

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }


        layApplyFilterPro.setVisibility(View.VISIBLE);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layApplyFilterPro.setOnClickListener(this);

        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.filter));

        // initFragment runs 500 ms later. If getFragment still returns null then, the fragment
        // fields stay null and the next tab selection tries again.
        new Handler().postDelayed(runnable, 500);

        if( !isUserCanApplyFilter){
            // Users who cannot apply filters see a pro icon at the end of the apply button; the
            // click still reaches onClick, which opens the paywall.
            btnApply.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.drawable.ic_svg_pro, 0);
        }
    }

    public void setActiveTab(int pos, boolean isActive) {
        // Walks TabLayout's internal view tree: child 0 is the tab strip, child pos is the tab
        // view, and that view's child 1 is taken as the title. The casts depend on that structure.
        TextView tv = (TextView) ((LinearLayout) ((LinearLayout) tabLayoutMatches.getChildAt(0)).getChildAt(pos)).getChildAt(1);
        if (isActive) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        // The 2 dp padding sits between the title text and the indicator drawable set at its
        // bottom.
        tv.setCompoundDrawablePadding(Utils.convertDp2Pixels(TournamentDetailsFilterActivity.this, 2));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The support action bar is null until setSupportActionBar runs. Before that, the platform
        // title is used; after it, the whole title gets the Roboto Slab typeface span.
        if (getSupportActionBar() != null) {
            final SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);

            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the action bar shows no menu items of this activity's own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation goes through onBackPressed, so it closes without a result and with
                // the back animation.
                onBackPressed();
                break;

            case R.id.action_filter:
                resetFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void resetFilter() {
        // only reset fragments whose filter data has been set
        TournamentDetailsFilterFragment matchFilterFragment = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(0);
        if (matchFilterFragment != null && matchFilterFragment.filterAdapter != null) {
            matchFilterFragment.deselectAll();
            // The cast needs the adapter's data to be an ArrayList. teams then refers to that
            // list, so apply returns what the fragment holds.
            teams = (ArrayList<FilterModel>) matchFilterFragment.filterAdapter.getData();
        }

        // This local variable shadows the statusFragment field and is looked up fresh on each
        // reset.
        TournamentDetailsFilterFragment statusFragment = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(1);
        if (statusFragment != null && statusFragment.filterAdapter != null) {
            statusFragment.deselectAll();
            status = (ArrayList<FilterModel>) statusFragment.filterAdapter.getData();
        }
    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(this);
        // finish is called without setResult, so the caller receives the default RESULT_CANCELED
        // and keeps its previous filters.
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onResetClick() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layReset:
            case R.id.btnResetFilter:
                resetFilter();
                break;
            case R.id.layApplyFilterPro:
            case R.id.btnApplyFilterPro:
            case R.id.btnApplyFilter:
                // On apply, the current teams and status lists go back to the caller. Without
                // permission nothing is returned and the screen stays open under the paywall
                // sheet.
                if( isUserCanApplyFilter) {
                    Intent intent = new Intent();
                    intent.putExtra("teams", teams);
                    intent.putExtra("extra_status", status);
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                }else{
                    PayWallGoProBottomSheetFragmentKt payWallGoProBottomSheetFragment = PayWallGoProBottomSheetFragmentKt.Companion.newInstance("tournament_filter");
                    payWallGoProBottomSheetFragment.show(getSupportFragmentManager(), payWallGoProBottomSheetFragment.getTag());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The position argument is not used. Each fragment field is set at most once, on the first
     * call that finds a fragment at its index. Index 0 gets the ordered team list with mode 0, and
     * index 1 gets the status list with mode 1.
     */
    public void initFragment(int position) {

        if (teamsFragment == null) {
            //set Filter
            teamsFragment = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(0);
            if (teamsFragment != null) {
                teamsFragment.setFilterData(getTeamsData(), 0);
            }
        }

        if (statusFragment == null) {
            //set Filter
            statusFragment = (TournamentDetailsFilterFragment) filterPagerAdapter.getFragment(1);
            if (statusFragment != null) {
                statusFragment.setFilterData(getStausData(), 1);
            }
        }
    }

    public Runnable runnable = new Runnable() {
        public void run() {
            initFragment(0);
        }
    };

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * Get ArrayList of {@link FilterModel}
     *
     * @return ArrayList of {@link FilterModel}
     */
    public ArrayList<FilterModel> getTeamsData() {

        // Both null and an empty list become a fresh empty list, stored back in teams so later
        // reads see the same instance.
        if (teams == null || teams.size() <= 0) {
            teams = new ArrayList<>();
        } else {

            //sort list in ascending order(A-Z)
            getSortedList(teams);

            //add all checked filter data on top which will show in ascending order
            ArrayList<FilterModel> selectedFilterList = new ArrayList<>();
            // Iterating from the end lets remove(i) run without shifting an unvisited element into
            // the current index.
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (teams.get(i).isCheck()) {
                    selectedFilterList.add(teams.get(i));
                    teams.remove(i);
                }
            }
            //sort list in ascending order(A-Z)
            getSortedList(selectedFilterList);
            // Example: teams b(checked), a, c(checked) sorts to a, b, c. The backward pass
            // collects c then b, which re-sort to b, c. Adding the rest gives b, c, a.
            selectedFilterList.addAll(teams);
            teams.clear();
            teams.addAll(selectedFilterList);

        }

        return teams;
    }

    /**
     * displays sorted list of filters(A to Z order)
     *
     * @param filterList array list of {@link FilterModel}
     * @return array list of {@link FilterModel}
     */
    public ArrayList<FilterModel> getSortedList(final ArrayList<FilterModel> filterList) {
        // Sorts the given list in place by name, ignoring case, and returns that same list. Every
        // name must be non-null for the comparison.
        Collections.sort(filterList, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel v1, FilterModel v2) {
                return (v1.getName().compareToIgnoreCase(v2.getName()));
            }
        });
        return filterList;
    }

    public ArrayList<FilterModel> getStausData() {

        // Unlike the team list, a non-empty status list is returned unchanged and unsorted; null
        // or empty becomes a new empty list.
        if (status == null || status.size() <= 0) {
            status = new ArrayList<>();
        } else {
            return status;
        }

        return status;
    }

}
