/*
 * Shows one pager page per filter tab and returns the checked ids to the caller. onCreate reads
 * the intent, builds the pages in key order and wires the two buttons. applyFilter and
 * onResetClick then walk every page's fragment through the pager adapter and read or clear its
 * filterDataset. filterTeam carries the starting selection and is handed out through
 * getFilterTeam.
 */
package com.norvirex.norvirex.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ApplyFilter;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The city (or team) filter of the booking, ecosystem and top-performer lists. "filterMap" names
 * the tabs by position, each a FilterFragment for that list; "filter_team_data" holds the ids
 * checked so far, "title" the screen title. Apply returns the checked ids as one comma-separated
 * "filter_team_data" string; reset unchecks everything.
 */
public class FilterActivity extends BaseActivity implements ApplyFilter, View.OnClickListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CommonPagerAdapter filterPagerAdapter;
    /**
     * Starts empty and stays so unless the intent carries filter_team_data. onResetClick replaces
     * this list object rather than clearing it, so a list obtained earlier from getFilterTeam
     * keeps the old ids.
     */
    public ArrayList<Integer> filterTeam = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntent().getStringExtra("title");
        // Falls back to the generic filter title when Utils.isEmptyString reports the title extra
        // empty.
        setTitle(Utils.isEmptyString(title) ? getString(R.string.filter) : title);

        ArrayList<Integer> selected = getIntent().getIntegerArrayListExtra("filter_team_data");
        if (selected != null) {
            filterTeam = selected;
        }

        tabLayout = findViewById(R.id.tabLayoutMatches);
        viewPager = findViewById(R.id.pagerMatches);
        findViewById(R.id.fabStartMatch).setVisibility(View.GONE);
        findViewById(R.id.layoutNoInternet).setVisibility(View.GONE);

        filterPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), 0);
        // The tabs in the order of their keys.
        TreeMap<Integer, String> tabs = new TreeMap<>();
        Object filterMap = getIntent().getSerializableExtra("filterMap");
        // Anything other than a Map is ignored, as are entries whose key is not an Integer or
        // whose value is null; each value becomes a tab name through toString. Example: {2:
        // "Team", 0: "City"} gives City, then Team.
        if (filterMap instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) filterMap).entrySet()) {
                if (entry.getKey() instanceof Integer && entry.getValue() != null) {
                    tabs.put((Integer) entry.getKey(), entry.getValue().toString());
                }
            }
        }
        if (tabs.isEmpty()) {
            // With no usable entry, a single tab keyed 0 and named with the location string is
            // shown.
            tabs.put(0, getString(R.string.location));
        }
        for (String name : tabs.values()) {
            Bundle bundle = new Bundle();
            bundle.putString("filterMap", name);
            // The tab name is both the page title and the fragment's filterMap argument, so two
            // keys with the same name produce two identical tabs.
            filterPagerAdapter.addFragmentWithBundle(new FilterFragment(), bundle, name);
        }
        // Keeping every page alive lets apply and reset reach each fragment once it is created,
        // not only the visible page and its neighbours.
        viewPager.setOffscreenPageLimit(filterPagerAdapter.getCount());
        viewPager.setAdapter(filterPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(filterPagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        Button btnApply = findViewById(R.id.btnApplyFilter);
        Button btnReset = findViewById(R.id.btnResetFilter);
        btnApply.setText(R.string.apply);
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        btnReset.setText(R.string.reset_all);
        btnReset.setOnClickListener(this);
        findViewById(R.id.layReset).setVisibility(View.VISIBLE);
    }

    /**
     * The page whose fragment is being created: pages are created in order, so this is the count
     * of those already attached.
     */
    public int getCurrentFragmentPos() {
        // Before onCreate assigns viewPager this returns 0; afterwards it is the pager's selected
        // page index.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    public ArrayList<Integer> getFilterTeam() {
        return filterTeam;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnApplyFilter) {
            applyFilter();
        } else if (v.getId() == R.id.btnResetFilter) {
            onResetClick();
        }
    }

    /**
     * Returns the ids checked on every page, e.g. "12,40".
     */
    public final void applyFilter() {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < filterPagerAdapter.getCount(); i++) {
            Fragment fragment = filterPagerAdapter.getFragment(i);
            // Pages that are not FilterFragments, or whose filterDataset is still null, add
            // nothing. Ids are appended page by page in dataset order, so an id checked on two
            // pages appears twice. If nothing is checked, the extra is an empty string.
            if (fragment instanceof FilterFragment && ((FilterFragment) fragment).filterDataset != null) {
                for (FilterModel model : ((FilterFragment) fragment).filterDataset) {
                    if (model.isCheck()) {
                        if (ids.length() > 0) {
                            ids.append(",");
                        }
                        ids.append(model.getId());
                    }
                }
            }
        }
        Intent intent = new Intent();
        // The result carries a String under the same key that arrived as an Integer list.
        intent.putExtra("filter_team_data", ids.toString());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onResetClick() {
        // Reset only clears the screen state; no result is set, and the activity stays open until
        // apply or back.
        filterTeam = new ArrayList<>();
        for (int i = 0; i < filterPagerAdapter.getCount(); i++) {
            Fragment fragment = filterPagerAdapter.getFragment(i);
            if (fragment instanceof FilterFragment && ((FilterFragment) fragment).filterDataset != null) {
                FilterFragment filterFragment = (FilterFragment) fragment;
                filterFragment.unCheckAll();
                // selectedFilterIds is replaced alongside unCheckAll, and the adapter, when one
                // exists, is told to redraw so the cleared boxes show.
                filterFragment.selectedFilterIds = new ArrayList<>();
                if (filterFragment.filterAdapter != null) {
                    filterFragment.filterAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it gets the same slide animation; this path calls
            // no setResult of its own.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.activityChangeAnimationSlide(this, false);
    }
}
