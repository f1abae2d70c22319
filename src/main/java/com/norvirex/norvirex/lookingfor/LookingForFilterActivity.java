/*
 * Presents location, match-type and ball-type filter tabs over lists received in the launching
 * intent, then returns those lists as the activity result. onCreate reads the lists, adds one
 * LookingForFilterFragment per tab with its type and position, and wires the pager, tabs and
 * buttons. Each fragment then pulls its list through the get...Data methods and toggles check
 * flags on those same FilterModel objects. Apply puts the lists back into the result intent, while
 * reset walks every fragment and clears its checks; fragments call setActiveTab to switch a tab's
 * underline between active and normal.
 */
package com.norvirex.norvirex.lookingfor;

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
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class LookingForFilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener,ApplyFilter {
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
    /**
     * These lists are shared with the fragments by reference: the getters below hand out these
     * same objects, and Apply sends them back, so check flags set in a tab travel with them.
     */
    public ArrayList<FilterModel> ballType = new ArrayList<>();
    public ArrayList<FilterModel> postTypes = new ArrayList<>();
    public ArrayList<FilterModel> locations = new ArrayList<>();
    /**
     * Not read from the launching intent in onCreate; it is still sent back on Apply under
     * "tournaments".
     */
    public ArrayList<FilterModel> tournaments = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_matches);
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // Locations are replaced only when the extra is present; otherwise the field keeps its
        // empty list, and Apply returns locations only in that same case.
        if (getIntent().hasExtra("location")) {
            locations = getIntent().getParcelableArrayListExtra("location");
        }
        // These extras are read without a presence check, so a missing one leaves the field null;
        // the getters later turn null into a fresh empty list.
        postTypes = getIntent().getParcelableArrayListExtra("cardType");
        ballType = getIntent().getParcelableArrayListExtra("ball_type");

        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        filterMatchPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());

        // Each tab's position is the adapter's count at the moment it is added, in the order
        // LOCATION, MATCH_TYPE, BALL_TYPE; the fragment later passes this position back to
        // setActiveTab to find its own tab.
        filterMatchPagerAdapter.addFragmentWithBundle(new LookingForFilterFragment(), getBundleWithType(LookingForFilterFragment.FilterTabType.LOCATION, filterMatchPagerAdapter.getCount()), getString(R.string.location));
        filterMatchPagerAdapter.addFragmentWithBundle(new LookingForFilterFragment(), getBundleWithType(LookingForFilterFragment.FilterTabType.MATCH_TYPE, filterMatchPagerAdapter.getCount()), getString(R.string.type));
        filterMatchPagerAdapter.addFragmentWithBundle(new LookingForFilterFragment(), getBundleWithType(LookingForFilterFragment.FilterTabType.BALL_TYPE, filterMatchPagerAdapter.getCount()), getString(R.string.tab_ball_type));

        // With the three tabs added here the fixed mode applies; scrollable mode is chosen only
        // for more than three.
        if (filterMatchPagerAdapter.getCount() > 3) {
            tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
        }
        // Keeping every page offscreen keeps each fragment and its adapter alive, so resetFilter
        // can reach all tabs rather than only the visible one and its neighbours.
        viewPager.setOffscreenPageLimit(filterMatchPagerAdapter.getCount());

        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.setAdapter(filterMatchPagerAdapter);
        // Pager swipes move the tab indicator, and tab taps move the pager through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);

        fabStartMatch.setVisibility(View.GONE);

        // Without a network the base-class helper is given the no-internet and tab-container ids.
        if (!Utils.isNetworkAvailable(LookingForFilterActivity.this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        }
        // The apply button, the reset button and the layout around it all route to onClick.
        btnApply.setVisibility(View.VISIBLE);
        btnApply.setOnClickListener(this);
        layReset.setVisibility(View.VISIBLE);
        btnReset.setOnClickListener(this);
        layReset.setOnClickListener(this);

        // The toolbar is installed before setTitle so the overridden setTitle finds an action bar
        // and applies the custom font.
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.looking_filter_title));

    }

    public final Bundle getBundleWithType(LookingForFilterFragment.FilterTabType filterTabType, int position) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("filterType", filterTabType);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * Shows the active or normal underline drawable on the tab at the given position.
     */
    public void setActiveTab(int typeOfTab, boolean isActive) {
        // Relies on the TabLayout's first child being the strip of tab views and each tab view
        // holding its label at child index 1; the drawable goes below the label with 2 dp of
        // padding.
        LinearLayout ll = (LinearLayout) ((LinearLayout) tabLayoutMatches.getChildAt(0)).getChildAt(typeOfTab);
        TextView x = (TextView) ll.getChildAt(1);
        if (isActive) {
            x.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
        } else {
            x.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
        }
        x.setCompoundDrawablePadding(Utils.convertDp2Pixels(LookingForFilterActivity.this, 2));
    }


    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            // The span covers the whole title and uses the font named by
            // R.string.font_roboto_slab_regular; without an action bar the plain platform title is
            // used instead.
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);

        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu is inflated here; returning true still lets the options menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Up navigation goes through onBackPressed, which finishes without calling setResult,
            // so the caller receives RESULT_CANCELED and none of the edited lists.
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
     * Clears selections in every tab whose fragment exists and built an adapter; tabs that showed
     * an empty list have no adapter and are skipped. The checks are cleared on the shared
     * FilterModel objects, so a later Apply returns them all unchecked.
     */
    public final void resetFilter() {

        if (filterMatchPagerAdapter != null) {
            for (int index = 0; index < filterMatchPagerAdapter.getCount(); index++) {
                LookingForFilterFragment userFilterFragment = (LookingForFilterFragment) filterMatchPagerAdapter.getFragment(index);
                if (userFilterFragment != null && userFilterFragment.filterAdapter != null) {
                    userFilterFragment.deselectAll();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides any open keyboard, for instance from the location search, before finishing with
        // the reverse transition.
        Utils.hideSoftKeyboard(LookingForFilterActivity.this);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApplyFilter:

                Utils.hideSoftKeyboard(LookingForFilterActivity.this);

                Intent intent = new Intent();

                // Locations go back under a different key from the one they arrived on ("location"
                // in, "extra_location" out).
                if (getIntent().hasExtra("location")) {
                    intent.putExtra("extra_location", locations);
                }
                // These are the same list objects the fragments edited, so they carry the user's
                // current check flags.
                intent.putExtra("ball_type", ballType);
                intent.putExtra("cardType", postTypes);
                intent.putExtra("tournaments", tournaments);
                setResult(RESULT_OK, intent);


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
    public void onResetClick() {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is tapped.
        viewPager.setCurrentItem(tab.getPosition());
    }


    /**
     * Reorders locations in place so checked entries come first, each group sorted by name
     * ignoring case. Checked items are pulled out walking backwards so remove(i) never shifts an
     * index not yet visited; that collects them in reverse, which is why they are sorted again.
     * Example: Delhi, agra (checked), Mumbai (checked), Pune sorts to agra, Delhi, Mumbai, Pune;
     * the pass collects Mumbai, agra; re-sorted and prepended this gives agra, Mumbai, Delhi,
     * Pune.
     */
    public ArrayList<FilterModel> getLocationsData() {
        if (locations != null && locations.size() > 0) {
            //Now sort object
            getSortedList(locations);
            ArrayList<FilterModel> filterItems = new ArrayList<>();
            for (int i = locations.size() - 1; i >= 0; i--) {
                if (locations.get(i).isCheck()) {
                    filterItems.add(locations.get(i));
                    locations.remove(i);
                }
            }
            //Sort items which are checked
            getSortedList(filterItems);

            // add sorted item at top items
            filterItems.addAll(locations);

            //overwrite items
            locations.clear();
            locations.addAll(filterItems);
        } else {
            // Null or empty input becomes a fresh empty list, which the fragment shows as its
            // empty state.
            locations = new ArrayList<>();
        }

        return locations;
    }

    /**
     * Sorts the given list in place by name, ignoring case, and returns that same list, so callers
     * may ignore the return value.
     */
    public ArrayList<FilterModel> getSortedList(ArrayList<FilterModel> profileDataToBeFiltered) {
        Collections.sort(profileDataToBeFiltered, new Comparator<FilterModel>() {
            @Override
            public int compare(FilterModel s1, FilterModel s2) {
                return s1.getName().compareToIgnoreCase(s2.getName());
            }
        });
        return profileDataToBeFiltered;
    }

    /**
     * Match types keep their received order; null or empty is replaced with a new empty list
     * stored in the field.
     */
    public ArrayList<FilterModel> getMatchInningData() {
        if (postTypes != null && postTypes.size() > 0) {
            return postTypes;
        }
        postTypes = new ArrayList<>();

        return postTypes;
    }

    /**
     * Same checked-first reordering as getLocationsData, applied to tournaments; the fragment
     * calls it for the TOURNAMENT tab type.
     */
    public ArrayList<FilterModel> getMatchTournamentData() {
        if (tournaments != null && tournaments.size() > 0) {
            //Now sort object
            getSortedList(tournaments);
            ArrayList<FilterModel> filterItems = new ArrayList<>();
            for (int i = tournaments.size() - 1; i >= 0; i--) {
                if (tournaments.get(i).isCheck()) {
                    filterItems.add(tournaments.get(i));
                    tournaments.remove(i);
                }
            }

            //Sort items which are checked
            getSortedList(filterItems);

            // add sorted item at top items
            filterItems.addAll(tournaments);

            //overwrite items
            tournaments.clear();
            tournaments.addAll(filterItems);
        } else {
            tournaments = new ArrayList<>();
        }

        return tournaments;
    }

    /**
     * Ball types keep their received order; null or empty becomes a stored empty list.
     */
    public ArrayList<FilterModel> getBallTypeData() {
        if (ballType != null && ballType.size() > 0) {
            return ballType;
        }

        ballType = new ArrayList<>();


        return ballType;
    }


}
