/*
 * Shows a tabbed filter screen for the market place and returns the user's choices to the activity
 * that started it. onCreate copies the filter lists from the launching Intent into fields, then
 * adds one MarketPlaceFilterFragment page per needed tab, each tagged with a Bundle holding its
 * tab type and position. The lists are shared state: the getters hand out the same list objects
 * that the Apply button later puts into the result Intent with RESULT_OK. Reset walks every page
 * and asks its fragment to deselect all entries, and back or home finishes without setting a
 * result.
 */
package com.norvirex.norvirex.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MarketPlaceFilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener, ApplyFilter {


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

    public CommonPagerAdapter filterMatchPagerAdapter;
    @BindView(R.id.btnApplyFilter)
    Button btnApply;
    @BindView(R.id.btnResetFilter)
    Button btnReset;
    @BindView(R.id.layReset)
    RelativeLayout layReset;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Each list starts empty and is replaced only when the Intent carries the matching extra.
     */
    public ArrayList<FilterModel> cricketServices = new ArrayList<>();
    public ArrayList<FilterModel> cricketProducts = new ArrayList<>();
    public ArrayList<FilterModel> locations = new ArrayList<>();
    public ArrayList<FilterModel> titleFilter = new ArrayList<>();
    /**
     * Set when the Intent contains the "filterType" extra at all; its value is never read, only
     * its presence.
     */
    public boolean isForWeeklyReport = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);



        if (getIntent().hasExtra("cricket_service")) {
            cricketServices = getIntent().getParcelableArrayListExtra("cricket_service");
        }
        if (getIntent().hasExtra("cricket_product")) {
            cricketProducts = getIntent().getParcelableArrayListExtra("cricket_product");
        }
        locations = getIntent().getParcelableArrayListExtra("location");

        if (getIntent().hasExtra("filterType")) {
            isForWeeklyReport = true;
        }
        if (getIntent().hasExtra("weekly_report")) {
            titleFilter = getIntent().getParcelableArrayListExtra("weekly_report");
        }
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);


        filterMatchPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Weekly-report mode builds a single untitled page and hides the tab strip, so the other
        // three lists are not shown.
        if (isForWeeklyReport) {
            filterMatchPagerAdapter.addFragmentWithBundle(new MarketPlaceFilterFragment(), getBundleWithType(MarketPlaceFilterFragment.FilterTabType.WEEKLYREPORT, filterMatchPagerAdapter.getCount()), "");
            tabLayoutMatches.setVisibility(View.GONE);
        } else {
            // Positions are taken from getCount() before each add, so they stay contiguous: with
            // no locations but some services, services gets 0 and products gets 1. The products
            // page is added even when its list is empty.
            if (locations.size() > 0) {

                filterMatchPagerAdapter.addFragmentWithBundle(new MarketPlaceFilterFragment(), getBundleWithType(MarketPlaceFilterFragment.FilterTabType.LOCATION, filterMatchPagerAdapter.getCount()), getString(R.string.location));
            }

            if (cricketServices.size() > 0) {

                filterMatchPagerAdapter.addFragmentWithBundle(new MarketPlaceFilterFragment(), getBundleWithType(MarketPlaceFilterFragment.FilterTabType.SERVICES, filterMatchPagerAdapter.getCount()), getString(R.string.tab_cricket_services));
            }

            filterMatchPagerAdapter.addFragmentWithBundle(new MarketPlaceFilterFragment(), getBundleWithType(MarketPlaceFilterFragment.FilterTabType.PRODUCTS, filterMatchPagerAdapter.getCount()), getString(R.string.tab_cricket_products));

        }


        tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);

        // Limit equals the page count, so no page falls outside the offscreen range and each
        // fragment stays alive while the user swipes, which lets resetFilter reach all of them.
        viewPager.setOffscreenPageLimit(filterMatchPagerAdapter.getCount());
        // The tab strip is linked to the pager before its adapter is set; tabs are taken from the
        // adapter's page titles, and the extra page and tab listeners keep swipe and tap in step.
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterMatchPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        fabStartMatch.setVisibility(View.GONE);

        // When offline, the base class swaps the no-internet layout in for the tab content using
        // the two ids passed.
        if (!Utils.isNetworkAvailable(this)) {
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
        setTitle(getString(R.string.market_filter_title));
    }

    /**
     * The two keys written here, "filterType" and "position", are what each page's fragment
     * receives as its arguments.
     */
    public final Bundle getBundleWithType(MarketPlaceFilterFragment.FilterTabType filterTabType, int i) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterTabType);
        bundle.putInt("position", i);
        return bundle;
    }


    /**
     * Reaches into the TabLayout's own view tree: first child is the tab strip, its child at
     * tabPosition is one tab, and that tab's second child is cast to TextView. A bottom compound
     * drawable then marks the tab active or normal, with 2 dp padding above it.
     */
    public void setActiveTab(int tabPosition, boolean activate) {
        LinearLayout mLinearLayout = (LinearLayout) tabLayoutMatches.getChildAt(0);
        LinearLayout mLinearLayoutTab = (LinearLayout) mLinearLayout.getChildAt(tabPosition);
        TextView tab = (TextView) mLinearLayoutTab.getChildAt(1);

        if (activate) {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        tab.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString spanTitle = new SpannableString(title);
            spanTitle.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, spanTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spanTitle);
            Utils.findTextViewTitle(spanTitle.toString(),
                    getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onResetClick() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource in this class.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle the click on the back arrow click

        switch (item.getItemId()) {
            // Home goes through onBackPressed so the keyboard is hidden and the back animation
            // plays, the same as the hardware back key.
            case android.R.id.home:
                onBackPressed();
                break;
            // action with ID action_filter was selected
            case R.id.action_filter:

                resetFilter();
                break;
            default:
                break;
        }

        // The superclass is still called after every case, including those already handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * getFragment may return null for a page, and a page whose filterAdapter is not yet set is
     * skipped, so reset only touches pages whose adapter exists.
     */
    public final void resetFilter() {
        if (filterMatchPagerAdapter != null) {
            for (int i = 0; i < filterMatchPagerAdapter.getCount(); i++) {
                MarketPlaceFilterFragment marketPlaceFilterFragment = (MarketPlaceFilterFragment) filterMatchPagerAdapter.getFragment(i);
                if (marketPlaceFilterFragment != null && marketPlaceFilterFragment.filterAdapter != null) {
                    marketPlaceFilterFragment.deselectAll();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // No setResult is called on this path, so the caller receives Android's default
        // RESULT_CANCELED and keeps its old filters.
        Utils.hideSoftKeyboard(this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnApplyFilter:
                Utils.hideSoftKeyboard(this);
                Intent returnIntent = new Intent();

                // Locations go back under "extra_location", while they arrived under "location";
                // the caller must read this key. The lists sent are the same objects the getters
                // handed out, so any check changes made through them are included.
                if (!isForWeeklyReport) {
                    returnIntent.putExtra("extra_location", locations);
                    returnIntent.putExtra("cricket_service", cricketServices);
                    returnIntent.putExtra("cricket_product", cricketProducts);

                } else {
                    returnIntent.putExtra("weekly_report", titleFilter);

                }

                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);

                break;
            // The reset button and its surrounding layout share one handler, so a tap on either
            // clears every page.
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

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Sorts by name, then moves checked entries to the front, each group in name order. Example:
     * Alpha, beta✓, delta✓, Gamma after sorting; the backward pass collects delta then beta, which
     * are re-sorted to beta, delta, then the rest is appended: beta, delta, Alpha, Gamma. A null
     * or empty field is replaced by a new empty list.
     */
    public ArrayList<FilterModel> getLocationsData() {
        if (locations != null && locations.size() > 0) {

            locations = getSortedList(locations);
            ArrayList<FilterModel> selectedLocationData = new ArrayList<>();
            // Iterating from the end means removing index i never shifts the entries still to be
            // visited.
            for (int i = locations.size() - 1; i >= 0; i--) {
                if (locations.get(i).isCheck()) {
                    selectedLocationData.add(locations.get(i));
                    locations.remove(i);
                }
            }
            // The return value is ignored because the sort happens in place on
            // selectedLocationData.
            getSortedList(selectedLocationData);
            selectedLocationData.addAll(locations);
            // The result is copied back into the existing list object rather than assigning
            // selectedLocationData, so references already handed out see the new order.
            locations.clear();
            locations.addAll(selectedLocationData);
        } else {
            locations = new ArrayList<>();
        }
        return locations;
    }

    /**
     * Sorts the given list in place by name, ignoring case, and returns that same list, not a
     * copy.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> list) {
        Collections.sort(list, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel v1, FilterModel v2) {
                return v1.getName().compareToIgnoreCase(v2.getName());
            }
        });
        return  list;
    }

    /**
     * Returns the field itself so callers edit the list that Apply sends back. A null or empty
     * field is replaced by a new empty list, which then becomes the shared one.
     */
    public ArrayList<FilterModel> getCricketProductsData() {
        if (cricketProducts != null && cricketProducts.size() > 0) {
            return cricketProducts;
        } else {
            cricketProducts = new ArrayList<>();
        }
        return cricketProducts;
    }

    public ArrayList<FilterModel> getCricketServicesData() {
        if (cricketServices != null && cricketServices.size() > 0) {
            return cricketServices;
        } else {
            cricketServices = new ArrayList<>();
        }
        return cricketServices;
    }


    /**
     * Same pattern as the other getters for the weekly-report list that Apply returns under
     * "weekly_report".
     */
    public ArrayList<FilterModel> getWeeklyReport() {
        if (titleFilter != null && titleFilter.size() > 0) {
            return titleFilter;
        } else {
            titleFilter = new ArrayList<>();
        }
        return titleFilter;
    }
}
