/*
 * Hosts a seven-tab directory of listings (academies, shops, grounds, umpires, scorers,
 * commentators, tournament organisers) in a ViewPager. Each tab position from 0 to 6 maps to one
 * fragment, one comma-separated city filter string and one numeric type code. onCreate builds the
 * pager and seeds every filter with a default city. After a short delay, setFragmentData caches
 * the visible fragment and starts its first load, as it does on each later tab selection. The
 * toolbar filter opens FilterActivity, whose result is stored per tab and pushed to the matching
 * fragment.
 */
package com.norvirex.norvirex.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself as the tab listener so that each tab change reapplies title, type code and
 * filter badge through setFragmentData.
 */
public class BookingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Holds the seven fragments in tab order; every position check in this class (0 academies
     * through 6 organisers) depends on the addFragment order in onCreate.
     */
    public CommonPagerAdapter pagerAdapter;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Passed unchanged to FilterActivity; onCreate fills only key 0, with the localized location
     * label.
     */
    public HashMap<Integer, String> filterMap = new HashMap<>();
    /**
     * Badge inside the filter action view; it stays null until onCreateOptionsMenu runs, and
     * updateFilterCount ignores calls made before then.
     */
    public TextView txtViewCount;
    /**
     * type is the category code of the current tab sent to FilterActivity; setFragmentData sets 0,
     * 5, 4, 1, 2, 3 and 6 for tabs 0 through 6. Each filterX field holds that tab's selected city
     * ids as a comma-separated string.
     */
    public String type = "0", filterCoach = "", filterShops = "", filterGround = "", filterUmpire = "", filterScorer = ""
            , filterComm = "", filterOrganizer = "";
    /**
     * Filled lazily from pagerAdapter by setFragmentData or onActivityResult; a non-null field
     * means that tab's first load has already been requested.
     */
    public BookCoachFragment bookCoachFragment;
    public ShopsFragment shopsFragment;
    public BookGroundFragment bookGroundFragment;
    public BookUmpireFragment bookUmpireFragment;
    public BookScorerFragment bookScorerFragment;
    public BookCommentatorFragment bookCommentatorFragment;
    public BookTournamentOrganizerFragment bookTournamentOrganizerFragment;
    /**
     * isMyAcademies is set by getMyAcademies and is only ever turned on; it makes tab 0 show the
     * My Academies button instead of the register bar.
     */
    public boolean isMyAcademies, isSearchForLocation = false;
    /**
     * cityId is the default city resolved in setUserCityFilter. tournamentOrganiserId stays 0
     * until getMyAcademies finds the user's organiser entry, and only a positive value enables the
     * edit-profile button on tab 6.
     */
    public int cityId, tournamentOrganiserId;
    /**
     * Saved coordinates read in setUserCityFilter; only the academy, shop and ground loaders
     * receive them.
     */
    public double latitude, longitude;
    @BindView(R.id.btnMyList)
    Button btnMyList;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnChange)
    TextView btnChange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);

        // Must come first, since every @BindView field is null until binding.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);

        pagerAdapter = new CommonPagerAdapter
                (getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        pagerAdapter.addFragment(new BookCoachFragment(), getString(R.string.academies));
        pagerAdapter.addFragment(new ShopsFragment(), getString(R.string.shops_tab));
        pagerAdapter.addFragment(new BookGroundFragment(), getString(R.string.grounds));
        pagerAdapter.addFragment(new BookUmpireFragment(), getString(R.string.umpire));
        pagerAdapter.addFragment(new BookScorerFragment(), getString(R.string.scorer));
        pagerAdapter.addFragment(new BookCommentatorFragment(), getString(R.string.commentator));
        pagerAdapter.addFragment(new BookTournamentOrganizerFragment(), getString(R.string.organizers));

        // Keeping every page alive means getFragment can return an attached fragment for any tab,
        // and cached fragment references stay valid while the user swipes.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        tabLayoutMatches.addOnTabSelectedListener(this);
        // Tabs are created from the adapter's pages, so a tab index always equals the fragment
        // index used below.
        tabLayoutMatches.setupWithViewPager(viewPager);

        fabStartMatch.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        filterMap.put(0, getString(R.string.location));
        // Callers can open a given tab by passing its index as the pos extra; without it the
        // academies tab, index 0, is shown.
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);
        // Placeholder title; setFragmentData replaces it with the selected tab's own title.
        setTitle(getString(R.string.cricket_academies));
        // Must run before setFragmentData, which hands the filter strings set here to the
        // fragments.
        setUserCityFilter();
        // Deferred by 500 ms to give the pager time to create and attach its fragments. If the
        // fragment is still detached, setFragmentData leaves its field null and the load is
        // retried on the next selection of that tab.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setFragmentData(pos);
            }
        }, 500);
        lnr_btm.setVisibility(View.VISIBLE);

        btnContact.setText(getString(R.string.register).toUpperCase());

        // A saved ecosystem address is shown in a banner; when it is empty, the banner and change
        // button keep their layout visibility.
        String address = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_eco_system_address");
        if (!Utils.isEmptyString(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
            tvAddress.setText(getString(R.string.you_are_in) + " " + address);
            tvAddress.setSelected(true);

            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Guests skip the lookup, so for them isMyAcademies stays false and tournamentOrganiserId
        // stays 0.
        if (!NorviRex.getApp().isGuestUser()) {
            getMyAcademies();
        }
    }

    /**
     * Resolves the default city in steps: the stored ecosystem city first; if that is 0, the
     * signed-in user's city; with no user, pref_city_id. Example: stored 0 and user city 42 give
     * cityId 42, so every filter becomes "42" and each tab starts with one selected city. Calling
     * this again overwrites any filter chosen in FilterActivity.
     */
    public final void setUserCityFilter() {
        User user = NorviRex.getApp().getCurrentUser();
        FilterModel filterModel = new FilterModel();
        cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (user != null) {
                cityId = user.getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        latitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_longitude");

        // Every tab starts from the same single city; afterwards each filter changes on its own
        // through onActivityResult.
        filterCoach = Integer.toString(cityId);
        filterShops = Integer.toString(cityId);
        filterGround = Integer.toString(cityId);
        filterUmpire = Integer.toString(cityId);
        filterScorer = Integer.toString(cityId);
        filterComm = Integer.toString(cityId);
        filterOrganizer = Integer.toString(cityId);
    }

    /**
     * Wraps the title in a TypefaceSpan built from R.string.font_roboto_slab_regular before
     * handing it to the action bar. If no support action bar is set yet, the plain title goes to
     * the framework instead.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            TypefaceSpan typefaceSpan = new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
// Apply the font to the toolbar title.
            s.setSpan(typefaceSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes with the same slide transition as back; the call still falls
        // through to super.
        if (item.getItemId() == android.R.id.home)
            Utils.finishActivitySlide(this);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back handling so that the activity always leaves through
     * Utils.finishActivitySlide.
     */
    @Override
    public void onBackPressed() {
        Utils.finishActivitySlide(this);
    }

    /**
     * The filter item uses a custom action view, so its clicks are wired here rather than in
     * onOptionsItemSelected; the shared menu's action_settings item is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        MenuItem item = menu.findItem(R.id.action_filter);
        View v = item.getActionView();
        menuItem.setVisible(false);
        txtViewCount = v.findViewById(R.id.txtCount);
        // Starts with the badge hidden; the next getFilterCities call shows the real count.
        updateFilterCount(0);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterActivity();
            }
        });
        return true;
    }

    /**
     * Sends the current tab's title, its city ids as an integer list, and the type code to
     * FilterActivity. Building the list through getFilterCities also refreshes the badge. Example:
     * on tab 2 with filterGround "5,9", the extras are "Ground" and [5, 9], and the badge shows 2.
     */
    public void onFilterActivity() {
        Intent contestIntent = new Intent(this, FilterActivity.class);
        contestIntent.putExtra("filterMap", filterMap);
        switch (viewPager.getCurrentItem()) {
            case 0:
                contestIntent.putExtra("title", "Cricket Academies");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterCoach));
                break;
            case 1:
                contestIntent.putExtra("title", "Shops");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterShops));
                break;
            case 2:
                contestIntent.putExtra("title", "Ground");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterGround));
                break;
            case 3:
                contestIntent.putExtra("title", "Umpire");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterUmpire));
                break;
            case 4:
                contestIntent.putExtra("title", "Scorer");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterScorer));
                break;
            case 5:
                contestIntent.putExtra("title", "Commentator");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterComm));
                break;
            case 6:
                contestIntent.putExtra("title", "Oraganizer");
                contestIntent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterOrganizer));
                break;
        }
        contestIntent.putExtra("type", type);
        // Request code 501 must match the branch in onActivityResult that reads the chosen cities
        // back.
        startActivityForResult(contestIntent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Posts to the UI thread, so it may be called from any thread. Zero hides the badge and any
     * other value shows it; for example, 3 shows "3".
     */
    public void updateFilterCount(final int count) {
        if (txtViewCount != null) {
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
    }

    @OnClick(R.id.btnMyList)
    public void btnMyList() {
        if (viewPager.getCurrentItem() == 0) {
            startActivity(new Intent(this, MyAcademiesActivityKt.class));
        } else if (viewPager.getCurrentItem() == 6) {
            Intent intent = new Intent(this, UpdateOrganiserActivityKt.class);
            intent.putExtra("ecosystemId", tournamentOrganiserId);
            startActivityForResult(intent, 302);
        }
    }

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
            return;
        }

        switch (viewPager.getCurrentItem()) {
            case 0:
                startActivity(new Intent(this, RegisterAcademyActivityKt.class));
                break;
            case 1:
                startActivity(new Intent(this, RegisterShopActivityKt.class));
                break;
            case 2:
                startActivity(new Intent(this, RegisterGroundActivityKt.class));
                break;
            case 3:
                startActivity(new Intent(this, AddUmpireActivityKt.class));
                break;
            case 4:
                startActivity(new Intent(this, AddScorerActivityKt.class));
                break;
            case 5:
                startActivity(new Intent(this, AddCommentatorActivityKt.class));
                break;
            case 6:
                registerTournament();
                break;
        }
        try {
            FirebaseHelper.getInstance(BookingActivity.this).logEvent("ecosystem_register_button", "tabName", tabLayoutMatches.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(), "userId", (NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-checks guest status because this method is public and can be called on its own. In the
     * confirm dialog, only the positive button logs register_tournament and opens
     * TournamentRegistrationActivity with a slide animation; the negative button just dismisses.
     */
    public void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(BookingActivity.this, getString(R.string.please_login_msg));
            return;
        }

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        try {
                            FirebaseHelper.getInstance(BookingActivity.this).logEvent("register_tournament");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(BookingActivity.this, TournamentRegistrationActivity.class);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(BookingActivity.this, true);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        };

        Utils.showAlertWithLangChange(this, R.string.title_tournament_registration, R.string.tournament_registration_detail, getString(R.string.register),
                getString(R.string.btn_cancel), dialogClickListener, false);
    }

    /**
     * Splits a comma-separated id string, allowing spaces around commas, into integers, and as a
     * side effect sets the badge to the number of entries. Example: "12, 45,7" gives [12, 45, 7]
     * and a badge of 3; an empty string gives an empty list and hides the badge. Each entry must
     * be an integer string, since Integer.valueOf throws NumberFormatException otherwise.
     */
    public final ArrayList<Integer> getFilterCities(String filterCities) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (!Utils.isEmptyString(filterCities)) {
            List<String> list = Arrays.asList(filterCities.split("\\s*,\\s*"));
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(Integer.valueOf(list.get(i)));
            }
            updateFilterCount(list.size());
        } else {
            updateFilterCount(0);
        }
        return arrayList;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        setFragmentData(tab.getPosition());
        try {
            FirebaseHelper.getInstance(BookingActivity.this).logEvent("ecosystem_visit", "tabName", tab.getText().toString().toUpperCase(), "userId", (NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies one tab's state: title, type code, badge count from its filter, and the text above
     * the register button. The My List button and bottom bar are reset first, so a button shown
     * for one tab does not linger on another. Each fragment is fetched and loaded only while its
     * field is null, so reselecting a cached tab does not reload it.
     */
    public final void setFragmentData(int pos) {
        btnMyList.setVisibility(View.GONE);
        lnr_btm.setVisibility(View.VISIBLE);
        switch (pos) {
            case 0:
                setTitle(getString(R.string.tab_book_coaching));
                type = "0";
                getFilterCities(filterCoach);
                if (bookCoachFragment == null) {
                    bookCoachFragment = (BookCoachFragment) pagerAdapter.getFragment(pos);

                    if (bookCoachFragment != null) {
                        // getActivity() is non-null only while the fragment is attached. A
                        // detached fragment is dropped again so that a later call retries the
                        // first load.
                        if (bookCoachFragment.getActivity() != null) {
                            bookCoachFragment.getCoachingData(filterCoach, latitude, longitude);
                        } else {
                            bookCoachFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.want_to_register_academy));
                // isMyAcademies is already set here if getMyAcademies answered before this tab was
                // shown; otherwise that callback shows the button itself.
                if (isMyAcademies) {
                    btnMyList.setVisibility(View.VISIBLE);
                    lnr_btm.setVisibility(View.GONE);
                    btnMyList.setText(getString(R.string.my_academies));
                }
                break;
            case 1:
                setTitle(getString(R.string.tab_shop_title));
                type = "5";
                getFilterCities(filterShops);
                if (shopsFragment == null) {
                    shopsFragment = (ShopsFragment) pagerAdapter.getFragment(pos);
                    if (shopsFragment != null) {
                        if (shopsFragment.getActivity() != null) {
                            shopsFragment.getShopData(filterShops, latitude, longitude);
                        } else {
                            shopsFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.are_shop_owner));
                break;
            case 2:
                setTitle(getString(R.string.tab_book_ground));
                type = "4";
                getFilterCities(filterGround);
                if (bookGroundFragment == null) {
                    bookGroundFragment = (BookGroundFragment) pagerAdapter.getFragment(pos);
                    if (bookGroundFragment != null) {
                        if (bookGroundFragment.getActivity() != null) {
                            bookGroundFragment.getGroundData(filterGround, latitude, longitude);
                        } else {
                            bookGroundFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.own_ground));
                break;
            case 3:
                setTitle(getString(R.string.tab_book_umpire));
                type = "1";
                getFilterCities(filterUmpire);
                if (bookUmpireFragment == null) {
                    bookUmpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(pos);
                    if (bookUmpireFragment != null) {
                        if (bookUmpireFragment.getActivity() != null) {
                            // The umpire, scorer, commentator and organiser loaders take the city
                            // filter as their last argument and do not receive the coordinates.
                            bookUmpireFragment.getBookUmpireData(null, null, false, filterUmpire);
                        } else {
                            bookUmpireFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.are_umpire));
                break;
            case 4:
                setTitle(getString(R.string.tab_book_scorer));
                type = "2";
                getFilterCities(filterScorer);
                if (bookScorerFragment == null) {
                    bookScorerFragment = (BookScorerFragment) pagerAdapter.getFragment(pos);
                    if (bookScorerFragment != null) {
                        if (bookScorerFragment.getActivity() != null) {
                            bookScorerFragment.getBookScorerData(null, null, false, filterScorer);
                        } else {
                            bookScorerFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.are_scorer));
                break;
            case 5:
                setTitle(getString(R.string.tab_book_commentator));
                type = "3";
                getFilterCities(filterComm);
                if (bookCommentatorFragment == null) {
                    bookCommentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(pos);
                    if (bookCommentatorFragment != null) {
                        if (bookCommentatorFragment.getActivity() != null) {
                            bookCommentatorFragment.getBookCommetatorData(null, null, false, filterComm);
                        } else {
                            bookCommentatorFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.are_commentator));
                break;
            case 6:
                setTitle(getString(R.string.tab_tournament_organizers));
                type = "6";
                getFilterCities(filterOrganizer);
                if (bookTournamentOrganizerFragment == null) {
                    bookTournamentOrganizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(pos);
                    if (bookTournamentOrganizerFragment != null) {
                        if (bookTournamentOrganizerFragment.getActivity() != null) {
                            bookTournamentOrganizerFragment.getBookOrganiserData(null, null, false, filterOrganizer);
                        } else {
                            bookTournamentOrganizerFragment = null;
                        }
                    }
                }
                txtContactTitle.setText(getString(R.string.title_organize_a_tournament));
                // Shows the edit-profile button only if getMyAcademies has already found the
                // user's organiser id.
                setIfTournamentOrganiser();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 501) {
                if (data != null) {
                    String filterCities = data.getStringExtra("filter_team_data");
                    // Parsing refreshes the badge from the new selection; for example, "3,8" gives
                    // a badge of 2, and an empty result hides it.
                    ArrayList<Integer> test = getFilterCities(filterCities);
                    if (test.size() > 0) {
                        updateFilterCount(test.size());
                    } else {
                        updateFilterCount(0);
                    }

                    // The result goes to the fragment of the tab that is current now. That tab's
                    // filter string is stored only when its fragment is attached; otherwise the
                    // previous filter is kept and a message is logged.
                    if (viewPager.getCurrentItem() == 0) {
                        if (bookCoachFragment == null) {
                            bookCoachFragment = (BookCoachFragment) pagerAdapter.getFragment(0);
                        }
                        if (bookCoachFragment != null && bookCoachFragment.getActivity() != null) {
                            filterCoach = filterCities;
                            bookCoachFragment.callFilterGround(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "BookCoachFragment is not initialized");
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        if (shopsFragment == null) {
                            shopsFragment = (ShopsFragment) pagerAdapter.getFragment(1);
                        }
                        if (shopsFragment != null && shopsFragment.getActivity() != null) {
                            filterShops = filterCities;
                            shopsFragment.callFilterGround(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "shopsFragment is not initialized");
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        if (bookGroundFragment == null) {
                            bookGroundFragment = (BookGroundFragment) pagerAdapter.getFragment(2);
                        }
                        if (bookGroundFragment != null && bookGroundFragment.getActivity() != null) {
                            filterGround = filterCities;
                            bookGroundFragment.callFilterGround(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "BookGroundFragment is not initialized");
                        }
                    } else if (viewPager.getCurrentItem() == 3) {
                        if (bookUmpireFragment == null) {
                            bookUmpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(3);
                        }
                        if (bookUmpireFragment != null && bookUmpireFragment.getActivity() != null) {
                            filterUmpire = filterCities;
                            bookUmpireFragment.callFilterCities(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "BookUmpireFragment is not initialized");
                        }
                    } else if (viewPager.getCurrentItem() == 4) {
                        if (bookScorerFragment == null) {
                            bookScorerFragment = (BookScorerFragment) pagerAdapter.getFragment(4);
                        }
                        if (bookScorerFragment != null && bookScorerFragment.getActivity() != null) {
                            filterScorer = filterCities;
                            bookScorerFragment.callFilterCities(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                    } else if (viewPager.getCurrentItem() == 5) {
                        if (bookCommentatorFragment == null) {
                            bookCommentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(5);
                        }
                        if (bookCommentatorFragment != null && bookCommentatorFragment.getActivity() != null) {
                            filterComm = filterCities;
                            bookCommentatorFragment.callFilterCities(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                    } else {
                        if (bookTournamentOrganizerFragment == null) {
                            bookTournamentOrganizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);
                        }
                        if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment.getActivity() != null) {
                            filterOrganizer = filterCities;
                            bookTournamentOrganizerFragment.callFilterCities(filterCities);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                    }
                }
            }

            // After the organiser profile is edited, the organiser list is reloaded with its
            // stored city filter.
            if (requestCode == 302) {
                if (bookTournamentOrganizerFragment == null) {
                    bookTournamentOrganizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);
                }
                if (bookTournamentOrganizerFragment != null) {
                    if (bookTournamentOrganizerFragment.getActivity() != null) {
                        bookTournamentOrganizerFragment.callFilterCities(filterOrganizer);
                    }
                }
            }
        }
    }

    /**
     * Nothing happens on unselect or reselect, so tapping the current tab again does not reload
     * it.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Fetches the user's ecosystem entries in the background. An entry whose title contains
     * "Academies" with is_my_display 1 turns on isMyAcademies. One containing "Organizer" with
     * is_my_display 1 stores its id for the edit-profile button. Matching is by substring, so a
     * title such as "Tournament Organizers" also matches.
     */
    public void getMyAcademies() {
        ApiCallManager.enqueue("get_eco_system_detail", NorviRex.apiClient.getBookingServiceData(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), Utils.getAppGuideLanguage(this)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse == null) {
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.d("get_eco_system_detail: " + jsonArray);
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (jsonArray.getJSONObject(i).optString("title").contains("Academies") && jsonArray.getJSONObject(i).optInt("is_my_display") == 1) {
                                    isMyAcademies = true;
                                } else if (jsonArray.getJSONObject(i).optString("title").contains("Organizer") && jsonArray.getJSONObject(i).optInt("is_my_display") == 1) {
                                    tournamentOrganiserId = jsonArray.getJSONObject(i).optInt("id");
                                    setIfTournamentOrganiser();
                                }
                            }

                            // The reply may arrive after setFragmentData has already run for tab
                            // 0, so the button is shown here too; on other tabs setFragmentData
                            // applies it on the next selection of tab 0.
                            if (isMyAcademies && viewPager.getCurrentItem() == 0) {
                                btnMyList.setVisibility(View.VISIBLE);
                                lnr_btm.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On error the response is only logged, and both tabs keep the register bar.
                    Logger.d("err " + errorResponse);
                }
            }
        });
    }

    /**
     * Only ever shows the button. Hiding it on other tabs relies on setFragmentData resetting
     * visibility before calling this. Example: id 17 on tab 6 shows the edit-profile button, while
     * id 0, or any other tab, leaves the views unchanged.
     */
    public void setIfTournamentOrganiser() {
        if (tournamentOrganiserId > 0 && viewPager.getCurrentItem() == 6) {
            btnMyList.setVisibility(View.VISIBLE);
            btnMyList.setText(getString(R.string.edit_your_profile));
            lnr_btm.setVisibility(View.GONE);
        }
    }
}
