/*
 * Hosts the tournament filter screen as tabs over a ViewPager. onCreate loads the status,
 * location, ball-type and category lists from intent extras, or takes locations from the static
 * BadgeLederboardActivity.locations. It then decides from intent flags and list contents which
 * tabs to add. The pages fetch their lists through the get…Data methods, which return this
 * activity's own list objects, so whatever is changed through them is what Apply sends back with
 * RESULT_OK. Reset walks every page and calls deselectAll, and setActiveTab redraws a tab's
 * underline when a page reports checked items.
 */
package com.norvirex.norvirex.tournament;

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
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.badges.BadgeLederboardActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TournamentFilterActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener,
    ApplyFilter {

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

  @BindView(R.id.btnApplyFilter)
  Button btnApply;

  @BindView(R.id.btnResetFilter)
  Button btnReset;

  @BindView(R.id.layReset)
  RelativeLayout layReset;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  public ArrayList<FilterModel> locations = new ArrayList<>();
  public ArrayList<FilterModel> ballType = new ArrayList<>();
  public ArrayList<FilterModel> status = new ArrayList<>();
  public ArrayList<FilterModel> category = new ArrayList<>();

  public FilterTournamentPagerAdapter filterPagerAdapter;
  /**
   * Stays "" unless the intent's filterType is exactly "ALL_TOURNAMENT"; in that case Apply leaves
   * the static location list untouched.
   */
  public String filterType = "";
  public String title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCustomThemeNoActionBar();
    setContentView(R.layout.activity_matches);
    ButterKnife.bind(this);

    layoutNoInternet.setVisibility(View.GONE);

    // Where locations come from: an explicit extra wins; if there is no filterType extra, the
    // static list is used; with any filterType extra and no location extra, the list stays empty.
    if (getIntent().hasExtra("extra_location")) {
      locations = getIntent().getParcelableArrayListExtra("extra_location");
    } else {
      if (getIntent().hasExtra("filterType")) {
        if (getIntent().getExtras().getString("filterType", "").equals("ALL_TOURNAMENT")) {
          filterType = getIntent().getExtras().getString("filterType");
        }
      } else {
        locations = BadgeLederboardActivity.locations;
      }
    }
    // A missing extra leaves these fields null; the getters below then replace null with an empty
    // list.
    ballType = getIntent().getParcelableArrayListExtra("ball_type");
    status = getIntent().getParcelableArrayListExtra("extra_status");
    category = getIntent().getParcelableArrayListExtra("categoryName");
    title = getIntent().getStringExtra("activity_title");

    // Badge mode shows Location, plus Ball Type only when that list has entries. Otherwise Status
    // appears only if extra_is_show_status is present and true, and Location and Ball Type are
    // always added.
    if (getIntent().hasExtra("isBadgesFilter") && getIntent().getExtras().getBoolean("isBadgesFilter", false)) {
      tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.location)));

      if (ballType != null && ballType.size() > 0) {
        tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_ball_type)));
      }
    } else {

      if (getIntent().hasExtra("extra_is_show_status") && getIntent().getExtras()
          .getBoolean("extra_is_show_status", true)) {
        tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_title_status)));
      }
      tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.location)));
      tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_ball_type)));
    }

    // Category is always the last tab and appears only when its list is non-empty. Tab order
    // matters because setActiveTab and the pager address pages by index.
    if (category != null && category.size() > 0) {
      tabLayoutMatches.addTab(tabLayoutMatches.newTab().setText(getString(R.string.tab_category)));
    }

    tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
    tabLayoutMatches.setTabMode(TabLayout.MODE_FIXED);
    // The pager adapter receives only the tab count, so its pages must follow the same order as
    // the tabs built above.
    filterPagerAdapter = new FilterTournamentPagerAdapter(this, getSupportFragmentManager(), tabLayoutMatches.getTabCount());
    // A limit equal to the tab count keeps every page loaded, so resetFilter can reach each page's
    // fragment.
    viewPager.setOffscreenPageLimit(tabLayoutMatches.getTabCount());
    viewPager.setAdapter(filterPagerAdapter);
    // Together with the tab listener added next, this keeps swiping and tab taps in sync in both
    // directions.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
    tabLayoutMatches.addOnTabSelectedListener(this);

    fabStartMatch.setVisibility(View.GONE);

    // show no internet view
    if (!Utils.isNetworkAvailable(this)) {
      // Without a network connection, the two layout IDs are handed to the base class's
      // no-internet view.
      loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
    }

    btnApply.setVisibility(View.VISIBLE);
    btnApply.setOnClickListener(this);

    layReset.setVisibility(View.VISIBLE);
    btnReset.setOnClickListener(this);
    layReset.setOnClickListener(this);

    setSupportActionBar(toolbar);
    // Safe to dereference because setSupportActionBar has just installed the toolbar.
    getSupportActionBar().setElevation(0);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // A null or empty activity_title extra falls back to the default filter title.
    if (Utils.isEmptyString(title)) {
      setTitle(getString(R.string.activity_filter_title));
    } else {
      setTitle(title);
    }
  }


  /**
   * Reaches into the TabLayout's view tree: child 0 is the tab strip, the child at position is the
   * tab, and that tab's child 1 is its label. A bottom compound drawable serves as the underline,
   * active or normal, with 2dp padding. It relies on that layout and casts fail if it differs.
   */
  public void setActiveTab(int position, boolean isActive) {
    LinearLayout vg = (LinearLayout) tabLayoutMatches.getChildAt(0);
    LinearLayout vgTab = (LinearLayout) vg.getChildAt(position);
    TextView tabTextView = (TextView) vgTab.getChildAt(1);
    if (isActive) {
      tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab);
    } else {
      tabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab);
    }
    tabTextView.setCompoundDrawablePadding(Utils.convertDp2Pixels(this, 2));
  }

  @Override
  public void setTitle(CharSequence title) {
    // Once the toolbar is set, the title is drawn in the Roboto Slab span; before that, the plain
    // platform title is used.
    if (getSupportActionBar() != null) {
      SpannableString s = new SpannableString(title);
      TypefaceSpan typefaceSpan = new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
      s.setSpan(typefaceSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      getSupportActionBar().setTitle(s);
      Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
    } else {
      super.setTitle(title);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Both handled cases break and then still return the superclass result.
      case android.R.id.home: {
        onBackPressed();
        break;
      }
      case R.id.action_filter:
        resetFilter();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true so the menu shows, but inflates no items into it.
    return true;
  }

  @Override
  public void onResetClick() {

  }

  /**
   * Pages that are not created yet, or whose adapter was never built, are skipped, which avoids a
   * null dereference in deselectAll.
   */
  public final void resetFilter() {
    for (int i = 0; i < tabLayoutMatches.getTabCount(); i++) {
      TournamentFilterFragment tournamentFilterFragment = (TournamentFilterFragment) filterPagerAdapter.getFragment(i);
      if (tournamentFilterFragment != null && tournamentFilterFragment.filterAdapter != null) {
        tournamentFilterFragment.deselectAll();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // No result is set on this path, so the caller receives RESULT_CANCELED and none of the
    // changed lists.
    Utils.hideSoftKeyboard(this);
    finish();
    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnResetFilter:
      case R.id.layReset:
        resetFilter();
        break;
      case R.id.btnApplyFilter:
        Utils.hideSoftKeyboard(this);
        Intent returnIntent = new Intent();
        // Locations that came in as an extra go back in the result; otherwise they are written to
        // the shared static list unless filterType is ALL_TOURNAMENT.
        if (getIntent().hasExtra("extra_location")) {
          returnIntent.putExtra("extra_location", locations);
        } else if (!filterType.equalsIgnoreCase("ALL_TOURNAMENT")) {
          BadgeLederboardActivity.locations = locations;
        }
        // These three go back even when null, which happens if the extra was missing and no page
        // ever called the matching getter.
        returnIntent.putExtra("ball_type", ballType);
        returnIntent.putExtra("extra_status", status);
        returnIntent.putExtra("categoryName", category);

        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        break;
    }

  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Tab taps move the pager; the page-change listener added in onCreate handles the reverse.
    viewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  /**
   * Example with sorted locations [A, b✓, c✓]: the backward pass moves c and then b into selected,
   * leaving [A]. Sorting selected gives [b, c], and the result is [b, c, A]. Iterating backwards
   * keeps removals from shifting indices not yet visited. The same list object is reordered in
   * place and returned.
   */
  public ArrayList<FilterModel> getLocationsData() {
    if (locations != null && locations.size() > 0) {
      getSortedList(locations);
      // checked locations first, then the rest, each group sorted by name
      ArrayList<FilterModel> selected = new ArrayList<>();
      for (int i = locations.size() - 1; i >= 0; i--) {
        if (locations.get(i).isCheck()) {
          selected.add(locations.get(i));
          locations.remove(i);
        }
      }
      getSortedList(selected);
      selected.addAll(locations);
      locations.clear();
      locations.addAll(selected);
      return locations;
    } else {
      locations = new ArrayList<>();
      return locations;
    }
  }

  /**
   * Sorts in place by name, ignoring case, and returns the same list. Collections.sort is stable,
   * so names equal apart from case keep their relative order.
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

  /**
   * A null or empty list is replaced with a new empty list stored in the field, so an earlier
   * caller's reference may differ from the list Apply sends.
   */
  public ArrayList<FilterModel> getStausData() {
    if (status != null && status.size() > 0) {
      return status;
    } else {
      status = new ArrayList<>();
      return status;
    }
  }

  public ArrayList<FilterModel> getBallTypeData() {
    if (ballType != null && ballType.size() > 0) {
      return ballType;
    } else {
      ballType = new ArrayList<>();
      return ballType;
    }
  }

  public ArrayList<FilterModel> getCategoryData() {
    if (category != null && category.size() > 0) {
      return category;
    } else {
      category = new ArrayList<>();
      return category;
    }
  }
}
