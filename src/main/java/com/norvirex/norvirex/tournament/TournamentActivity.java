/*
 * Runs a four-tab tournament screen (my tournaments, all, upcoming, following) on a ViewPager and
 * keeps separate filter state for the first three tabs. Filter options are fetched from the API on
 * first use by getFilteData and handed to TournamentFilterActivity by onFilterActivity. The
 * selections that come back in onActivityResult are turned into comma-separated id strings and
 * counts by setFilterDataWithCount, getFilterIds and getFilterBallType, then pushed to the current
 * TournamentFragment through setFilterData. The shared position field chooses which of three
 * parallel sets of lists, strings and counters is read or written. One-time showcase hints for
 * search and filter are gated by preference flags.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.GlobalSearchActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Three parallel groups of option lists, one per filterable tab: myTournament* for tab 0, the
     * unprefixed ones for tab 1 and upcoming* for tab 2. A FilterModel's check flag marks a
     * selection, and an empty list makes onFilterClicked fetch the options again.
     */
    public ArrayList<FilterModel> myTournamentLocations = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> myTournamentBallTypes = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> myTournamentStatus = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> locations = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> ballTypes = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> status = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> upcomingLocations = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> upcomingBallTypes = new ArrayList<FilterModel>();
    public ArrayList<FilterModel> upcomingStatus = new ArrayList<FilterModel>();
    /**
     * Count badge inside the filter action view. It is looked up in onCreateOptionsMenu, so it
     * stays null until the menu exists, which is why updateFilterCount checks it.
     */
    public TextView txtViewCount;
    /**
     * Comma-separated ids of the checked entries per tab, built by getFilterIds or
     * getFilterBallType and passed to the fragment's setFilterData; null means nothing is checked.
     * Tab 2 keeps no status string, and the literal "2" is passed in its place.
     */
    public String loactionIds = null;
    public String statusIds = null;
    public String ballTypeIds = null;
    public String upcomingLoactionIds = null;
    public String upcomingBallTypeIds = null;
    public String myTournamentLoactionIds = null;
    public String myTournamentBallTypeIds = null;
    public String myTournamentStatusIds = null;
    /**
     * Checked-entry totals per tab. Each is reset in setFilterDataWithCount and raised as a side
     * effect of getFilterIds and getFilterBallType; the totals drive the badge.
     */
    public int filterCount = 0;
    public int upcomingFilterCount = 0;
    public int myTournamentFilterCount = 0;
    /**
     * Index of the tab whose filter state is in use (0 to 3). It is set from the launch intent and
     * again on every tab selection.
     */
    public int position = 0;
    public View filterView;
    public TournamentListPager tournamentListPager;
    /**
     * City of the user, set by setUserCityFilter and used to pre-check the matching city in the
     * fetched city list.
     */
    public int cityId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.btnRetry)
    Button btnRetry;

    @BindView(R.id.layoutNoInternet)
    View vHide;

    @BindView(R.id.tabLayoutTournament)
    TabLayout tabLayoutTournament;

    @BindView(R.id.pagerTournament)
    public ViewPager pagerTournament;
    /**
     * A single builder is shared by both hints, and every show call hides the previous one first,
     * so only one hint is on screen at a time.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.btn_contact)
    TextView btnContact;

    @BindView(R.id.mainLayoutForTab)
    RelativeLayout mainRel;

    /**
     * Controls whether the filter menu item is visible. It is read only in onCreateOptionsMenu, so
     * every change must be followed by invalidateOptionsMenu.
     */
    public boolean showFilter = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialize the firebase helper
        FirebaseHelper.getInstance(TournamentActivity.this);
        setContentView(R.layout.activity_tournament);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_tournament));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        vHide.setVisibility(View.GONE);
        lnr_btm.setVisibility(View.VISIBLE);

        // With no network the no-internet layout is shown over the tab layout. Retry restores the
        // main layout only if the network is back; otherwise the tap does nothing.
        if (!Utils.isNetworkAvailable(TournamentActivity.this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab);
        } else {
            vHide.setVisibility(View.GONE);
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(TournamentActivity.this)) {
                    mainRel.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                }
            }
        });

        // Guests only get a login warning. Signed-in users get a registration dialog whose
        // register button opens TournamentRegistrationActivity.
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //if user is guest then ask to log in
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(TournamentActivity.this, getString(R.string.please_login_msg));
                }
                else {
                    View.OnClickListener onRegisterClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener receives clicks from the dialog's buttons; only the
                            // btnAction id starts registration, so cancel does nothing here.
                            if (view.getId() == R.id.btnAction) {
                                Intent intent = new Intent(TournamentActivity.this, TournamentRegistrationActivity.class);
                                startActivity(intent);
                            }
                        }
                    };

                    Utils.showAlertNew(TournamentActivity.this, getString(R.string.title_tournament_registration), getString(R.string.tournament_registration_detail), "", false,
                            3, getString(R.string.register),
                            getString(R.string.btn_cancel), onRegisterClick, true);
                }
            }
        });

        // This tab order fixes the indices used throughout: 0 my tournaments, 1 all, 2 upcoming, 3
        // following.
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.menu_my_tournaments)));
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.all)));
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.upcoming)));
        tabLayoutTournament.addTab(tabLayoutTournament.newTab().setText(getString(R.string.following)));
        tabLayoutTournament.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutTournament.setTabMode(TabLayout.MODE_SCROLLABLE);

        tournamentListPager = new TournamentListPager(getSupportFragmentManager(), tabLayoutTournament.getTabCount());
        // An offscreen limit equal to the tab count keeps every page's fragment alive, so
        // getFragment(position) can reach any tab when filters change.
        pagerTournament.setOffscreenPageLimit(tabLayoutTournament.getTabCount());
        pagerTournament.setAdapter(tournamentListPager);
        pagerTournament.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutTournament));
        // The starting tab comes from the "position" extra and defaults to 0.
        position = getIntent().getIntExtra("position", 0);
        pagerTournament.setCurrentItem(position);

        // Only tabs 0 to 2 have filters. The menu is rebuilt so the filter icon shows; tab 3
        // leaves showFilter false.
        if (position < 3) {
            showFilter = true;
            invalidateOptionsMenu();
        }

        // Runs before any list update so that loactionIds and upcomingLoactionIds already hold the
        // user's city when a fragment first receives its filter.
        setUserCityFilter();

        // For a starting tab other than 0, the list update is delayed 1000 ms to give the pager
        // time to attach the fragment. updateList silently skips a fragment that is still missing
        // or detached.
        if (position > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateList(position);
                }
            }, 1000);
        }

        // Registered after the initial setCurrentItem, so that selection is not handled by
        // onTabSelected; the starting tab relies on the delayed updateList above instead.
        tabLayoutTournament.addOnTabSelectedListener(this);
        displaySearchHelp();
    }

    /**
     * Seeds the location filter of tabs 1 and 2 with the user's city, taken from the current user
     * or, when there is none, from the saved "pref_city_id" preference. One checked model is run
     * through getFilterIds and the list is cleared again, so onFilterClicked still sees it empty
     * and fetches the full options. For cityId 5 this gives loactionIds "5" and
     * upcomingLoactionIds "5", and it raises filterCount and upcomingFilterCount by one each.
     */
    public final void setUserCityFilter() {
        User me = NorviRex.getApp().getCurrentUser();
        FilterModel model = new FilterModel();

        if (me != null) {
            cityId = me.getCityId();
        } else {
            cityId = PreferenceUtil.getInstance(TournamentActivity.this, AppConstants.APP_PREF).getInteger("pref_city_id");
        }

        model.setId(String.valueOf(cityId));
        // The display name comes from the local city database lookup for the id.
        model.setName(String.valueOf(NorviRex.database.getCityFromId(cityId)));
        model.setCheck(true);
        locations.add(model);
        loactionIds = getFilterIds(locations, 1);
        locations.clear();
        upcomingLocations.add(model);
        upcomingLoactionIds = getFilterIds(upcomingLocations, 2);
        upcomingLocations.clear();
    }

    /**
     * Runs again on every invalidateOptionsMenu. Each run rebinds filterView and txtViewCount to
     * the freshly inflated action view and reapplies the current tab's count; on tab 3 the badge
     * is left as is.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);

        MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterView = filterItem.getActionView();
        menu.findItem(R.id.action_filter).setVisible(showFilter);
        menu.findItem(R.id.action_info).setVisible(true);
        txtViewCount = filterView.findViewById(R.id.txtCount);

        if (position == 0)
            updateFilterCount(myTournamentFilterCount);
        else if (position == 1)
            updateFilterCount(filterCount);
        else if (position == 2)
            updateFilterCount(upcomingFilterCount);

        // On tab 0 guests get a login warning instead of the filter screen, since that tab lists
        // the user's own tournaments.
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pagerTournament.getCurrentItem() == 0 && NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(TournamentActivity.this, getString(R.string.please_login_msg));
                } else {
                    onFilterClicked();
                }
            }
        });

        return true;
    }

    /**
     * If any option list of the current tab is empty, all of that tab's lists are cleared and
     * refetched, because getFilteData appends to them. Otherwise the filter screen opens with the
     * stored lists, keeping earlier selections. Tab 0 fetches with (-1, "mytournaments"), tab 1
     * with (-1, "") and tab 2 with (2, ""). Tab 2 checks only locations and ball types, because
     * getFilteData never fills upcomingStatus.
     */
    public void onFilterClicked() {
        if ((myTournamentLocations.size() == 0 || myTournamentBallTypes.size() == 0 || myTournamentStatus.size() == 0) && pagerTournament.getCurrentItem() == 0) {
            myTournamentLocations.clear();
            myTournamentBallTypes.clear();
            myTournamentStatus.clear();
            getFilteData(-1, "mytournaments");
        } else if ((locations.size() == 0 || ballTypes.size() == 0 || status.size() == 0) && (pagerTournament.getCurrentItem() == 1)) {
            locations.clear();
            ballTypes.clear();
            status.clear();
            getFilteData(-1, "");
        } else if ((upcomingLocations.size() == 0 || upcomingBallTypes.size() == 0) && pagerTournament.getCurrentItem() == 2) {
            upcomingLocations.clear();
            upcomingBallTypes.clear();
            upcomingStatus.clear();
            getFilteData(2, "");
        } else {
            onFilterActivity();
        }
    }

    /**
     * To display filter help
     */
    public void displayFilterHelp() {

        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_filter_help", false))
            return;
        try {
            appBarLayout.setExpanded(true, true);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showFilterHelp(filterView);
                    PreferenceUtil.getInstance(TournamentActivity.this, AppConstants.APP_PREF).putBoolean("pref_filter_help", true);
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the showcase on the given view
     *
     * @param view        View of which you want to show showcase
     */
    public final void showFilterHelp(View view) {

        if (view == null)
            return;

        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View clickedView) {

                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentActivity.this);
                    showcaseViewBuilder.hide();
                    showFilterHelp(filterView);
                } else if (viewId == view.getId()) {
                    showcaseViewBuilder.hide();
                }
            }
        };

        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(TournamentActivity.this, R.string.filter))
                .setDescription(Utils.getLocaleString(TournamentActivity.this, R.string.filter_help))
                .setLanguage(Utils.getLocaleString(TournamentActivity.this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .addClickListenerOnView(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4));

        showcaseViewBuilder.show();
    }

    /**
     * To display search help
     */
    public void displaySearchHelp() {

        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_search_help", false))
            return;

        try {
            appBarLayout.setExpanded(true, true);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    View view = toolbar.findViewById(R.id.action_search);
                    showSearchHelp(view);
                    PreferenceUtil.getInstance(TournamentActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_search_help", true);
                }
            }, 700);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the showcase on the given view
     *
     * @param view        View of which you want to show showcase
     */
    public final void showSearchHelp(View view) {

        if (view == null)
            return;

        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View clickedView) {

                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TournamentActivity.this);
                    showcaseViewBuilder.hide();
                    View searchView = toolbar.findViewById(R.id.action_search);
                    showSearchHelp(searchView);
                } else if (viewId == view.getId()) {
                    showcaseViewBuilder.hide();
                }
            }
        };

        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(TournamentActivity.this, R.string.search))
                .setDescription(Utils.getLocaleString(TournamentActivity.this, R.string.search_help))
                .setLanguage(Utils.getLocaleString(TournamentActivity.this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .addClickListenerOnView(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4));

        showcaseViewBuilder.show();
    }


    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), TournamentActivity.this);
        } else
            super.setTitle(title);
    }

    /**
     * isTournamentUpcoming is -1 or 2, and type is "mytournaments" or "". A blocking progress
     * dialog is shown and hidden on any response. On an error the message is shown and the lists
     * stay empty, so the next filter tap fetches again. On success the models are sorted into
     * lists and the filter screen is opened.
     */
    public void getFilteData(int isTournamentUpcoming, String type) {
        Dialog progressDialog = Utils.showProgress(TournamentActivity.this, true);
        ApiCallManager.enqueue("player_filter_data", NorviRex.apiClient.getTournamentFilterData(Utils.udid(TournamentActivity.this), NorviRex.getApp().getAccessToken(), isTournamentUpcoming, type, null),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(TournamentActivity.this, errorResponse.getMessage());
                            return;
                        }

                        try {
                            JSONObject jsonObj = baseResponse.getJsonObject();
                            Logger.d("", "onApiResponse: " + jsonObj);
                            if (jsonObj != null) {
                                // Ball types arrive as plain strings, each used as both id and
                                // name. A type of "mytournaments" takes priority over the upcoming
                                // code when choosing the target list.
                                JSONArray jsonArray = jsonObj.optJSONArray("ball_type");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FilterModel model = new FilterModel();
                                    try {
                                        model.setName(jsonArray.getString(i));
                                        model.setId(jsonArray.getString(i));
                                        model.setCheck(false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if (type.equalsIgnoreCase("mytournaments")) {
                                        myTournamentBallTypes.add(model);
                                    } else if (isTournamentUpcoming == -1)
                                        ballTypes.add(model);
                                    else if (isTournamentUpcoming == 2) {
                                        upcomingBallTypes.add(model);
                                    }
                                }

                                // Status entries carry status_id and type. Tab 2 receives none,
                                // because only the mytournaments and -1 cases store them.
                                JSONArray statusArray = jsonObj.optJSONArray("status");
                                for (int i = 0; i < statusArray.length(); i++) {
                                    FilterModel model = new FilterModel();
                                    try {
                                        model.setId(statusArray.getJSONObject(i).optString("status_id"));
                                        model.setName(statusArray.getJSONObject(i).optString("type"));
                                        model.setCheck(false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if (type.equalsIgnoreCase("mytournaments")) {
                                        myTournamentStatus.add(model);
                                    } else if (isTournamentUpcoming == -1)
                                        status.add(model);
                                }

                                // A city is pre-checked only when type is "" (tabs 1 and 2) and
                                // its city_id equals cityId, matching the seed from
                                // setUserCityFilter. For example, a cityId of 5 checks the entry
                                // whose city_id is "5".
                                JSONArray citiesArray = jsonObj.optJSONArray("cities");
                                for (int i = 0; i < citiesArray.length(); i++) {
                                    FilterModel model = new FilterModel();
                                    try {
                                        model.setId(citiesArray.getJSONObject(i).optString("city_id"));
                                        model.setName(citiesArray.getJSONObject(i).optString("city_name"));

                                        if (String.valueOf(cityId).equalsIgnoreCase(model.getId()) && type.equalsIgnoreCase(""))
                                            model.setCheck(true);
                                        else
                                            model.setCheck(false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    if (type.equalsIgnoreCase("mytournaments")) {
                                        myTournamentLocations.add(model);
                                    } else if (isTournamentUpcoming == -1)
                                        locations.add(model);
                                    else if (isTournamentUpcoming == 2) {
                                        upcomingLocations.add(model);
                                    }
                                }
                                // Opened only after all three arrays have been added, so the
                                // filter screen sees complete lists.
                                onFilterActivity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Passes the current tab's three lists. The status section is shown on tabs 0 and 1 only.
     * Request code 501 is the one onActivityResult looks for.
     */
    public void onFilterActivity() {
        Intent intent = new Intent(TournamentActivity.this, TournamentFilterActivity.class);
        if (position == 0) {
            intent.putExtra("extra_location", myTournamentLocations);
            intent.putExtra("ball_type", myTournamentBallTypes);
            intent.putExtra("extra_status", myTournamentStatus);
            intent.putExtra("extra_is_show_status", true);
        } else if (position == 1) {
            intent.putExtra("extra_location", locations);
            intent.putExtra("ball_type", ballTypes);
            intent.putExtra("extra_status", status);
            intent.putExtra("extra_is_show_status", true);
        } else if (position == 2) {
            intent.putExtra("extra_location", upcomingLocations);
            intent.putExtra("ball_type", upcomingBallTypes);
            intent.putExtra("extra_status", upcomingStatus);
            intent.putExtra("extra_is_show_status", false);
        }
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Every case still falls through to super. A failure while logging the search analytics event
     * is caught, so the search screen opens regardless.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.finishActivitySlide(this);
                break;
            case R.id.action_search:
                openTournamentSearch();
                try {
                    FirebaseHelper.getInstance(TournamentActivity.this).logEvent("Tournament_Search");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.action_info:
                showInfo();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the global search, scoped by passing the tournament title string as
     * "extra_search_type".
     */
    public final void openTournamentSearch() {
        Intent intent = new Intent(TournamentActivity.this, GlobalSearchActivity.class);
        intent.putExtra("extra_search_type", getString(R.string.title_tournament));
        startActivity(intent);
        Utils.activityChangeAnimationBottom(TournamentActivity.this, true);
    }

    /**
     * An information dialog with only an OK button; its listener has nothing to do.
     */
    public final void showInfo() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the info dialog needs no action on click
            }
        };

        Utils.showAlertNew(this, getString(R.string.tournament), getString(R.string.info_tournament), "", true, 4, getString(R.string.btn_ok), "", onClickListener, false);
    }


    /**
     * Finishes with the slide animation instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        Utils.finishActivitySlide(TournamentActivity.this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        position = tab.getPosition();
        pagerTournament.setCurrentItem(tab.getPosition());
        updateList(tab.getPosition());

        if (tab.getPosition() > 0) {
            displayFilterHelp();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Sets filter visibility, then pushes the tab's stored filter to its fragment. Tab 1 sends its
     * ids, and tab 2 sends the upcoming ids with "2" as the status argument. Tabs 0 and 3 only
     * call refreshData, so tab 0's stored filter is not sent here. The call is skipped when the
     * fragment is missing or detached.
     */
    public final void updateList(int position) {

        if (position < 3)
            showFilter = true;
        else
            showFilter = false;


        invalidateOptionsMenu();
        TournamentFragment fragment = (TournamentFragment) tournamentListPager.getFragment(position);
        if (fragment != null && fragment.getActivity() != null) {
            if (position == 1) {
                fragment.setFilterData(loactionIds, ballTypeIds, statusIds, null, null);
            } else if (position == 2)
                fragment.setFilterData(upcomingLoactionIds, upcomingBallTypeIds, "2", null, null);
            else
                fragment.refreshData();
        }
    }

    /**
     * The badge update is posted to the UI thread: zero hides the badge, and any other value shows
     * the number. Before the menu exists the call does nothing.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCount != null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0)
                        txtViewCount.setVisibility(View.GONE);
                    else {
                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 501 && data != null) {

            TournamentFragment fragment = (TournamentFragment) tournamentListPager.getFragment(position);
            if (fragment != null && fragment.getActivity() != null) {
                setFilterDataWithCount(data, position);

                if (position == 0) {
                    fragment.setFilterData(myTournamentLoactionIds, myTournamentBallTypeIds, myTournamentStatusIds, null, null);
                } else if (position == 1) {
                    fragment.setFilterData(loactionIds, ballTypeIds, statusIds, null, null);
                } else if (position == 2) {
                    fragment.setFilterData(upcomingLoactionIds, upcomingBallTypeIds, "2", null, null);
                }
            }
        }
    }

    /**
     * Resets the tab's counter, replaces its lists with the returned ones and recomputes its id
     * strings. The counter ends up as the number of checked entries across all categories: on tab
     * 1, two checked cities with ids 12 and 34 plus one checked ball type give loactionIds "12,34"
     * and filterCount 3. Tab 2 ignores any returned statuses.
     */
    public final void setFilterDataWithCount(Intent data, int position) {
        if (position == 0) {
            myTournamentFilterCount = 0;
            myTournamentLocations = data
                    .getParcelableArrayListExtra("extra_location");
            myTournamentBallTypes = data.getParcelableArrayListExtra("ball_type");
            myTournamentStatus = data.getParcelableArrayListExtra("extra_status");

            myTournamentLoactionIds = getFilterIds(myTournamentLocations, position);
            myTournamentBallTypeIds = getFilterBallType(myTournamentBallTypes, position);
            myTournamentStatusIds = getFilterIds(myTournamentStatus, position);

            if (myTournamentFilterCount > 0)
                updateFilterCount(myTournamentFilterCount);
            else
                updateFilterCount(0);
        } else if (position == 1) {
            filterCount = 0;
            locations = data
                    .getParcelableArrayListExtra("extra_location");
            ballTypes = data.getParcelableArrayListExtra("ball_type");
            status = data.getParcelableArrayListExtra("extra_status");

            loactionIds = getFilterIds(locations, position);
            ballTypeIds = getFilterBallType(ballTypes, position);
            statusIds = getFilterIds(status, position);

            if (filterCount > 0)
                updateFilterCount(filterCount);
            else
                updateFilterCount(0);
        } else if (position == 2) {
            upcomingFilterCount = 0;
            upcomingLocations = data
                    .getParcelableArrayListExtra("extra_location");
            upcomingBallTypes = data.getParcelableArrayListExtra("ball_type");

            upcomingLoactionIds = getFilterIds(upcomingLocations, position);
            upcomingBallTypeIds = getFilterBallType(upcomingBallTypes, position);

            if (upcomingFilterCount > 0)
                updateFilterCount(upcomingFilterCount);
            else
                updateFilterCount(0);
        }
        // Rebuilds the menu so onCreateOptionsMenu reapplies the badge on the new action view.
        invalidateOptionsMenu();
    }

    /**
     * Joins the names of the checked entries with commas, for example "A,B"; for ball types the
     * name is the filter value, and getFilteData sets id and name to the same string. Returns null
     * for a null list, an empty list or no checked entry. filterType 0, 1 or 2 picks the counter
     * to raise once per checked entry; any other value raises none.
     */
    public final String getFilterBallType(ArrayList<FilterModel> ballTypes,
                                     int filterType) {
        String ballIds = null;
        if (ballTypes != null && ballTypes.size() > 0) {
            for (int i = 0; i < ballTypes.size(); i++) {
                FilterModel model = ballTypes.get(i);

                if (model.isCheck()) {
                    if (filterType == 0)
                        myTournamentFilterCount++;
                    else if (filterType == 1)
                        filterCount++;
                    else if (filterType == 2)
                        upcomingFilterCount++;

                    if (Utils.isEmptyString(ballIds))
                        ballIds = model.getName();
                    else
                        ballIds = ballIds + "," + model.getName();
                }
            }
        }
        return ballIds;
    }

    /**
     * Same as getFilterBallType but joins ids, and it serves status lists as well as locations.
     * With ids 3 (checked), 7 (unchecked) and 9 (checked) and filterType 1, it returns "3,9" and
     * raises filterCount by 2.
     */
    public final String getFilterIds(
            ArrayList<FilterModel> locations, int filterType) {

        String checkIds = null;
        if (locations != null && locations.size() > 0) {
            for (int i = 0; i < locations.size(); i++) {
                FilterModel model = locations.get(i);

                if (model.isCheck()) {
                    if (filterType == 0)
                        myTournamentFilterCount++;
                    else if (filterType == 1)
                        filterCount++;
                    else if (filterType == 2)
                        upcomingFilterCount++;

                    if (Utils.isEmptyString(checkIds))
                        checkIds = model.getId();
                    else
                        checkIds = checkIds + "," + model.getId();
                }
            }
        }
        return checkIds;
    }
}
