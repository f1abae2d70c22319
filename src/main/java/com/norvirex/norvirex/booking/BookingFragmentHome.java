/*
 * Shows a grid of service categories and, once one is picked, hosts that category's listing as a
 * child fragment under a shared header. Category rows come from the booking service API and are
 * cached as JSON in preferences. setOldFeedData can therefore rebuild the grid and the user's
 * ownership flags from the cache, while getMyAcademies refreshes both from the API. The string
 * field type holds the numeric code of the open category and steers every switch in the header,
 * filter, result and title-count code. City filters are kept as comma-separated id strings per
 * category; getFilterCities turns them into id lists and also refreshes the location label and
 * filter badge.
 */
package com.norvirex.norvirex.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.GlobalSearchActivityV1;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.marketplace.PromoteServiceToMarketFragmentKt;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the pull-to-refresh listener so that a swipe on laySwipeRefresh reloads the category
 * list from the API; the spinner is stopped in the API callback, not in onRefresh.
 */
public class BookingFragmentHome extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.laySwipeRefresh)
    public SwipeRefreshLayout laySwipeRefresh;
    @BindView(R.id.recycleTop)
    public RecyclerView recycleTop;
    @BindView(R.id.lnrEcosystemHome)
    public LinearLayout lnrEcosystemHome;
    @BindView(R.id.ivSort)
    public ImageView ivSort;
    @BindView(R.id.layHeader)
    public LinearLayout layHeader;
    @BindView(R.id.layRootContainer)
    public LinearLayout layRootContainer;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.tvPost)
    TextView tvPost;

    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.ivCurrentLocation)
    public ImageView ivCurrentLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;

    /**
     * City used for the default filters, resolved by setUserCityFilter from the saved ecosystem
     * city, then the user's city, then the general city preference; 0 means none was found.
     */
    public int cityId;
    /**
     * Count badge inside the filter menu item's action view; it stays null until
     * onPrepareOptionsMenu runs, and updateFilterCount(int) does nothing while it is null.
     */
    public TextView txtViewCountFilter;
    /**
     * Code of the open category as a numeric string: -1 is the category grid, 0 academy, 1 umpire,
     * 2 scorer, 3 commentator, 4 ground, 5 shop, 6 organiser, 7 live stream provider, and 8 any
     * special category. Handlers call Integer.parseInt on it, so it must stay one of these digit
     * strings.
     */
    public String type = "-1";
    /**
     * Per-category city filters as comma-separated id strings such as "12, 34". setUserCityFilter
     * resets all of them to the single default city, and a filter-screen result overwrites only
     * the ones whose listing is live.
     */
    public String filterCoach = "", filterShops = "", filterGround = "", filterUmpire = "", filterScorer = "", filterComm = "", filterOrganizer = "", filterSteamProvider = "", filterEcosystem = "", filterOtherServiceProvider = "";
    /**
     * Listing fragment of each category. setEcosystemChildData nulls all of them before creating
     * one, so at most one is non-null, and the null checks in the header handlers select the
     * visible listing.
     */
    public BookCoachFragment bookCoachFragment;
    public BookGroundFragment bookGroundFragment;
    public BookUmpireFragment bookUmpireFragment;
    public BookScorerFragment bookScorerFragment;
    public BookCommentatorFragment bookCommentatorFragment;
    public BookTournamentOrganizerFragment bookTournamentOrganizerFragment;
    public BookStreamProviderFragment bookStreamProviderFragment;
    public ShopsFragment shopsFragment;
    public OtherServiceProviderFragment otherServiceProviderFragment;
    public int position = 0;
    /**
     * Action view of the filter menu item, looked up again and given a new click listener every
     * time the menu is prepared.
     */
    public View filterView;
    /**
     * Number of selected filter cities shown on the menu badge; it starts at 1 for the default
     * city and is replaced whenever updateFilterCount(int, int) runs.
     */
    public int filterCount = 1;
    /**
     * Raw type string of the last opened category, sent with the register analytics event.
     */
    public String typeText = "";
    /**
     * Filter sections handed to FilterActivity, keyed by position; only section 0, the location
     * label, is added here.
     */
    public HashMap<Integer, String> filterMap = new HashMap<>();

    /**
     * The single showcase overlay on screen; each show method hides the previous one before
     * replacing this reference, so help overlays never stack.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;
    public boolean isSearchForLocation = false;
    /**
     * Ids of the user's own umpire, scorer, commentator and organiser profiles, taken from the
     * row's id field when the row is marked as the user's. A value of 0 means none, so the
     * register button starts registration instead of opening the profile.
     */
    public int commetatorId, scorerId, umpireId, tournamentOrganiserId;
    /**
     * Rows behind the category grid; card clicks index into this list by adapter position, so it
     * must hold the same rows in the same order as the adapter shows.
     */
    public ArrayList<EcoSystemModel> ecoSystemData = new ArrayList<>();
    /**
     * True when the list has a row of that type with isMyDisplay 1; decides whether the register
     * button opens the user's own entries or a registration screen.
     */
    public boolean isMyAcademies, isMyGround, isMyShop, isLiveStreamProvider;
    /**
     * Category most recently tapped or opened; it supplies the title and type for special
     * categories and is what the special-category branch of the register button passes on.
     */
    public EcoSystemModel presentEcosystemModel;
    /**
     * Category type to open once data is loaded; set by loadEcosystemByType and consumed by both
     * loaders through setCurrentTab.
     */
    public String presentEcosystemType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Declares that this fragment adds menu items, so the host calls onCreateOptionsMenu and
        // onPrepareOptionsMenu for it.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ecosysystem_landing, container, false);
        // Binds the annotated view fields to this layout; every handler set up in onViewCreated
        // uses them, so binding must happen here first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Category cards are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recycleTop.setLayoutManager(layoutManager);

        recycleTop.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a card keeps the row as presentEcosystemModel and opens the listing
                // screen for that category, passing its type string.
                presentEcosystemModel = ecoSystemData.get(position);
                Intent intent = new Intent(getActivity(), EcosystemListingActivityKt.class);
                intent.putExtra("ecosystemType", ecoSystemData.get(position).typeText);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
                // Analytics failures are caught so they cannot interrupt the navigation that has
                // already started.
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("ecosystem_click", "tabName", presentEcosystemModel.typeText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Section 0 of the filter screen is the location filter.
        filterMap.put(0, getString(R.string.location));
        position = getActivity().getIntent().getIntExtra("pos", 0);

        // Loads the default city into every category filter and the address label before any
        // listing is opened.
        setUserCityFilter();

        tvAddress.setSelected(true);
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterActivity();
            }
        });

        tvPageTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only umpire, scorer and commentator pages show an explanation, with the matching
                // plural word filling the message; other codes leave temp empty, so nothing is
                // shown.
                String temp = "";
                if (type.equalsIgnoreCase("1")) {
                    temp = "umpires";
                } else if (type.equalsIgnoreCase("2")) {
                    temp = "scorers";
                } else if (type.equalsIgnoreCase("3")) {
                    temp = "commentators";
                }
                if (!Utils.isEmptyString(temp)) {
                    Utils.showAlertNew(getActivity(), "", getString(R.string.ecosystem_info_msg, temp), "", true, 4,
                            getString(R.string.btn_ok), "", null, false);
                }
            }
        });

        // Guests get a login prompt. Otherwise each category opens the user's own entry when one
        // exists, or a registration screen when not. The registration paths set isRegister so that
        // onResume reloads the list and picks up the new entry.
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getApp().isGuestUser()) {
                    openGusetUserPopup();
                } else {
                    Intent intent;
                    switch (Integer.parseInt(type)) {
                        case 0:
                            if (isMyAcademies) {
                                intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                intent.putExtra("ecosystemType", "ACADEMY");
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), RegisterAcademyActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 1:
                            if (umpireId > 0) {
                                intent = new Intent(getActivity(), ServicesProfileActivity.class);
                                intent.putExtra("ecosystemId", umpireId);
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), AddUmpireActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 2:
                            if (scorerId > 0) {
                                intent = new Intent(getActivity(), ServicesProfileActivity.class);
                                intent.putExtra("ecosystemId", scorerId);
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), AddScorerActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 3:
                            if (commetatorId > 0) {
                                intent = new Intent(getActivity(), ServicesProfileActivity.class);
                                intent.putExtra("ecosystemId", commetatorId);
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 4:
                            if (isMyGround) {
                                intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                intent.putExtra("ecosystemType", "GROUND");
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), RegisterGroundActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 5:
                            if (isMyShop) {
                                intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                intent.putExtra("ecosystemType", "SHOP");
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), RegisterShopActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 6:
                            // An organiser's own details open for editing with request code 302;
                            // an OK result makes onActivityResult refresh the organiser listing.
                            if (tournamentOrganiserId > 0) {
                                intent = new Intent(getActivity(), TournamentOrganizersDetailsActivityKt.class);
                                intent.putExtra("ecosystemId", tournamentOrganiserId);
                                intent.putExtra("is_tournament_edit", true);
                                startActivityForResult(intent, 302);

                            } else {
                                // Without an organiser profile, a confirmation dialog leads to
                                // tournament registration instead of opening a screen directly.
                                isRegister = true;
                                registerTournament();
                                registerEcosystemEvent();
                            }
                            break;
                        case 7:
                            if (isLiveStreamProvider) {
                                intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                intent.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER");
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), AddLiveStreamProviderActivityKt.class);
                                registerEcosystemEvent();
                            }
                            startActivity(intent);
                            break;
                        case 8:
                            // Special categories pass the row itself so the next screen knows
                            // which provider kind is meant.
                            if (presentEcosystemModel.isMyDisplay == 1) {
                                intent = new Intent(getActivity(), MyAcademiesActivityKt.class);
                                intent.putExtra("ecosystemType", "OTHER_SERVICE_PROVIDER");
                                intent.putExtra("ecosystemData", presentEcosystemModel);
                                startActivity(intent);
                            } else {
                                isRegister = true;
                                intent = new Intent(getActivity(), AddUpdateOtherServiceProviderActivityKt.class);
                                intent.putExtra("ecosystemData", presentEcosystemModel);
                                startActivity(intent);
                                registerEcosystemEvent();
                            }
                            break;
                    }
                }
            }
        });

        // Sort is delegated by clicking the open listing's own sort control; nothing happens when
        // that listing hasn't been created.
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (Integer.parseInt(type)) {
                    case 0:
                        if (bookCoachFragment != null) {
                            bookCoachFragment.tvSort.callOnClick();
                        }
                        break;
                    case 1:
                        if (bookUmpireFragment != null) {
                            bookUmpireFragment.tvSort.callOnClick();
                        }
                        break;
                    case 2:
                        if (bookScorerFragment != null) {
                            bookScorerFragment.tvSort.callOnClick();
                        }
                        break;
                    case 3:
                        if (bookCommentatorFragment != null) {
                            bookCommentatorFragment.tvSort.callOnClick();
                        }
                        break;
                    case 4:
                        if (bookGroundFragment != null) {
                            bookGroundFragment.tvSort.callOnClick();
                        }
                        break;
                    case 5:
                        if (shopsFragment != null) {
                            shopsFragment.tvSort.callOnClick();
                        }
                        break;
                    case 6:
                        if (bookTournamentOrganizerFragment != null) {
                            bookTournamentOrganizerFragment.tvSort.callOnClick();
                        }
                        break;
                    case 7:
                        if (bookStreamProviderFragment != null) {
                            bookStreamProviderFragment.tvSort.callOnClick();
                        }
                        break;
                    case 8:
                        if (otherServiceProviderFragment != null) {
                            otherServiceProviderFragment.tvSort.callOnClick();
                        }
                        break;
                }
            }
        });

        ivCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only academies, grounds and shops (codes 0, 4 and 5) can be located by current
                // position; other codes match no case.
                switch (Integer.parseInt(type)) {
                    case 0:
                        if (bookCoachFragment != null) {
                            bookCoachFragment.getCurrentLocation();
                        }
                        break;
                    case 4:
                        if (bookGroundFragment != null) {
                            bookGroundFragment.getCurrentLocation();
                        }
                        break;
                    case 5:
                        if (shopsFragment != null) {
                            shopsFragment.getCurrentLocation();
                        }
                        break;
                }
            }
        });

        // Both the address label and this link open the same filter screen.
        tvChangeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterActivity();
            }
        });

        laySwipeRefresh.setOnRefreshListener(this);
        // Outside EcosystemListingActivityKt the grid is drawn at once from cached data. Inside
        // that activity this step is skipped, and the list loads only when loadEcosystemByType or
        // setData is called.
        if (!(getActivity() instanceof EcosystemListingActivityKt)) {
            setOldFeedData();
        }

    }

    /**
     * Rebuilds the grid from the JSON array cached under pref_booking_data, without a network
     * call. Ownership flags and ids are reset first so values from an earlier list cannot survive.
     * With no cache, it fetches from the API, but only when hosted by EcosystemListingActivityKt
     * or NewsFeedActivity.
     */
    public final void setOldFeedData() {
        String data = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_booking_data");
        if (!Utils.isEmptyString(data)) {
            try {
                JSONArray searchResultsArray = new JSONArray(data);
                ecoSystemData.clear();
                isMyAcademies = false;
                isMyGround = false;
                isMyShop = false;
                isLiveStreamProvider = false;
                scorerId = 0;
                commetatorId = 0;
                umpireId = 0;
                tournamentOrganiserId = 0;
                Gson gson = new Gson();
                for (int i = 0; i < searchResultsArray.length(); i++) {
                    // Each element is used twice: Gson maps it to the model, while the raw JSON
                    // object supplies the id for profile-type rows.
                    EcoSystemModel ecoSystemModel = gson.fromJson(searchResultsArray.getJSONObject(i).toString(), EcoSystemModel.class);
                    ecoSystemData.add(ecoSystemModel);
                    // The chain sets at most one flag or id per row; if several owned rows share a
                    // profile type, the id of the last one wins.
                    if (ecoSystemModel.typeText.equalsIgnoreCase("ACADEMY") &&
                            ecoSystemModel.isMyDisplay == 1) {
                        isMyAcademies = true;
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("GROUND") &&
                            ecoSystemModel.isMyDisplay == 1) {
                        isMyGround = true;
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("SHOP") && ecoSystemModel.isMyDisplay == 1) {
                        isMyShop = true;
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("SCORER") && ecoSystemModel.isMyDisplay == 1) {
                        scorerId = searchResultsArray.getJSONObject(i).optInt("id");
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("COMMENTATOR") && ecoSystemModel.isMyDisplay == 1) {
                        commetatorId = searchResultsArray.getJSONObject(i).optInt("id");
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("UMPIRE") && ecoSystemModel.isMyDisplay == 1) {
                        umpireId = searchResultsArray.getJSONObject(i).optInt("id");
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("ORGANISER") && ecoSystemModel.isMyDisplay == 1) {
                        tournamentOrganiserId = searchResultsArray.getJSONObject(i).optInt("id");
                    } else if (ecoSystemModel.typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER") && ecoSystemModel.isMyDisplay == 1) {
                        isLiveStreamProvider = true;
                    }
                }
                // A new adapter is set on each load; the touch listener registered in
                // onViewCreated stays on the RecyclerView and keeps working with it.
                EcoSystemAdapter adapter = new EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystemData);
                recycleTop.setAdapter(adapter);

                // Opens a category that was requested before the data was ready; with a cache this
                // happens right away inside loadEcosystemByType.
                if (!Utils.isEmptyString(presentEcosystemType)) {
                    setCurrentTab(presentEcosystemType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (getActivity() instanceof EcosystemListingActivityKt || getActivity() instanceof NewsFeedActivity) {
                setData();
            }
        }
    }

    public void setData() {
        // Fetches fresh data only while the fragment is attached, since the request and its
        // callback use the activity.
        if (!isAdded()) {
            return;
        }
        getMyAcademies();
    }

    public void loadEcosystemByType(String type) {
        // Records the wanted category and then loads. The tab opens through setCurrentTab once the
        // list is present, either from the cache right away or after the API reply.
        presentEcosystemType = type;
        setOldFeedData();
    }

    /**
     * Opens one category: it clears every listing reference, resets the filters to the default
     * city, sets type, title and button, and replaces the child container with a new listing
     * fragment. Regular categories are matched on typeText ignoring case. Any row whose
     * isSpecialEcoSystem is not 0 goes to the generic provider listing with code 8. An unknown
     * regular type resets the header but opens no listing.
     */
    public final void setEcosystemChildData(EcoSystemModel model) {
        if (!isAdded()) {
            return;
        }

        presentEcosystemModel = model;

        Logger.d(model.myTitle);
        Logger.d(model.title);
        typeText = model.typeText;

        FragmentManager childFragmentManager = getChildFragmentManager();
        // Must run before the new listing is created so that the null checks elsewhere find only
        // the current one.
        setNullAllFragment();
        setUserCityFilter();
        // The default button state is a plus icon labelled Register; the branches below switch it
        // to the user's own entries when they have one.
        tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_plus_button_14, getActivity()), null, null, null);
        tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        tvPost.setText(getString(R.string.register));
        tvPost.setVisibility(View.VISIBLE);

        if (model.isSpecialEcoSystem == 0) {
            if (typeText.equalsIgnoreCase("ACADEMY")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.VISIBLE);
                type = "0";
                tvPageTitle.setText(getString(R.string.menu_academies));
                // Called to refresh the location label and badge from this category's filter.
                getFilterCities(filterCoach);
                bookCoachFragment = new BookCoachFragment();
                // The listing replaces whatever is in R.id.container and is pushed on the child
                // back stack. commitAllowingStateLoss lets the switch run even after the host
                // saved its state, but such a change is not restored.
                childFragmentManager.beginTransaction().replace(R.id.container, bookCoachFragment).addToBackStack(null).commitAllowingStateLoss();
                if (isMyAcademies) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_cricket_academies, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_academies));
                    // Owners see the promote-to-marketplace dialog once per type, remembered under
                    // the given key; these place-based types pass -1 as the id.
                    openPromoteDialog("ACADEMY", "key_has_academy", -1);
                }
                // Place-based categories start the help tour at the current-location button; the
                // profile-based ones below start at sort.
                displayLocationHelp();
            } else if (typeText.equalsIgnoreCase("GROUND")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.VISIBLE);
                tvPageTitle.setText(getString(R.string.menu_ground));
                type = "4";
                getFilterCities(filterGround);
                bookGroundFragment = new BookGroundFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, bookGroundFragment).addToBackStack(null).commitAllowingStateLoss();
                if (isMyGround) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_cricket_ground, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_grounds));
                    openPromoteDialog("GROUND", "key_has_ground", -1);
                }
                displayLocationHelp();
            } else if (typeText.equalsIgnoreCase("SHOP")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.VISIBLE);
                tvPageTitle.setText(getString(R.string.cricket_shops));
                type = "5";
                getFilterCities(filterShops);
                shopsFragment = new ShopsFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, shopsFragment).addToBackStack(null).commitAllowingStateLoss();
                if (isMyShop) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_cricket_shop, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_shops));
                    openPromoteDialog("SHOP", "key_has_shop", -1);
                }
                displayLocationHelp();
            } else if (typeText.equalsIgnoreCase("UMPIRE")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                type = "1";
                tvPageTitle.setText(getString(R.string.menu_umpire));
                // The help icon marks the title as tappable for the role explanation handled in
                // the title click listener.
                tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_help_green_18, getActivity()), null);
                getFilterCities(filterUmpire);
                bookUmpireFragment = new BookUmpireFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, bookUmpireFragment).addToBackStack(null).commitAllowingStateLoss();
                if (umpireId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_umpire, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                    openPromoteDialog("UMPIRE", "key_has_umpire", umpireId);
                }
                displaySortHelp();
            } else if (typeText.equalsIgnoreCase("SCORER")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                tvPageTitle.setText(getString(R.string.menu_scorer));
                tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_help_green_18, getActivity()), null);
                type = "2";
                getFilterCities(filterScorer);
                bookScorerFragment = new BookScorerFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, bookScorerFragment).addToBackStack(null).commitAllowingStateLoss();
                if (scorerId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_scorer, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                    openPromoteDialog("SCORER", "key_has_scorer", scorerId);
                }
                displaySortHelp();
            } else if (typeText.equalsIgnoreCase("COMMENTATOR")) {
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                tvPageTitle.setText(getString(R.string.menu_commentator));
                tvPageTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, Utils.setVectorForPreLollipop(R.drawable.ic_help_green_18, getActivity()), null);
                type = "3";
                getFilterCities(filterComm);
                bookCommentatorFragment = new BookCommentatorFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, bookCommentatorFragment).addToBackStack(null).commitAllowingStateLoss();
                if (commetatorId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_commentator, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                    openPromoteDialog("COMMENTATOR", "key_has_commentator", commetatorId);
                }
                displaySortHelp();
            } else if (typeText.equalsIgnoreCase("ORGANISER")) {
                tvPageTitle.setText(getString(R.string.tab_tournament_organizers));
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                type = "6";
                getFilterCities(filterOrganizer);
                bookTournamentOrganizerFragment = new BookTournamentOrganizerFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, bookTournamentOrganizerFragment).addToBackStack(null).commitAllowingStateLoss();
                // Organisers, stream providers and special categories switch the button label for
                // owners but never show the promote dialog.
                if (tournamentOrganiserId > 0) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_tournament_organizer, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                }
                displaySortHelp();
            } else if (typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER")) {
                tvPageTitle.setText(getString(R.string.tab_live_stream_providers));
                layRootContainer.setVisibility(View.VISIBLE);
                lnrEcosystemHome.setVisibility(View.GONE);
                type = "7";
                getFilterCities(filterSteamProvider);
                bookStreamProviderFragment = new BookStreamProviderFragment();
                childFragmentManager.beginTransaction().replace(R.id.container, bookStreamProviderFragment).addToBackStack(null).commitAllowingStateLoss();
                if (isLiveStreamProvider) {
                    tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_scorer, getActivity()), null, null, null);
                    tvPost.setText(getString(R.string.my_profile));
                }
                displaySortHelp();
            }
        } else {
            // Special categories use the row's own title and hand the row to the listing so it can
            // load that provider kind.
            tvPageTitle.setText(model.title);
            layRootContainer.setVisibility(View.VISIBLE);
            lnrEcosystemHome.setVisibility(View.GONE);
            type = "8";
            getFilterCities(filterOtherServiceProvider);
            otherServiceProviderFragment = new OtherServiceProviderFragment();
            otherServiceProviderFragment.ecoSystemModel = model;
            childFragmentManager.beginTransaction().replace(R.id.container, otherServiceProviderFragment).addToBackStack(null).commitAllowingStateLoss();
            if (model.isMyDisplay == 1) {
                tvPost.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_scorer, getActivity()), null, null, null);
                tvPost.setText(getString(R.string.my_profile));
            }
            displaySortHelp();
        }
    }

    /**
     * Logs a register tap with the current typeText; exceptions from analytics are swallowed so
     * the registration screen still opens.
     */
    public final void registerEcosystemEvent() {
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("ecosystem_register_click", "tabName", typeText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the promote dialog at most once per key. The preference is checked first and set to
     * true right after show, so later visits skip it even if the user dismissed the dialog at
     * once.
     */
    public final void openPromoteDialog(String type, String key, int id) {
        boolean isShown = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean(key, false);
        if (isShown) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        PromoteServiceToMarketFragmentKt pointsDialog = PromoteServiceToMarketFragmentKt.Companion.newInstance();
        // Style 1 is DialogFragment.STYLE_NO_TITLE; theme 0 keeps the default theme.
        pointsDialog.setStyle(1, 0);
        Bundle args = new Bundle();
        // The title greets the current user by name; type and id tell the dialog which entry to
        // promote.
        args.putString("dialog_title", getString(R.string.hi_name, NorviRex.getApp().getCurrentUser().getName()));
        args.putString("ecosystemType", type);
        args.putInt("ecosystemId", id);
        pointsDialog.setArguments(args);
        pointsDialog.setCancelable(true);
        pointsDialog.show(manager, "fragment_alert");
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean(key, true);
    }

    public final void setNullAllFragment() {
        bookCoachFragment = null;
        bookGroundFragment = null;
        shopsFragment = null;
        bookScorerFragment = null;
        bookCommentatorFragment = null;
        bookUmpireFragment = null;
        bookTournamentOrganizerFragment = null;
        bookStreamProviderFragment = null;
        otherServiceProviderFragment = null;
    }

    /**
     * Picks the default city and address, shows the address, and overwrites every category filter
     * with that one city, discarding any multi-city choice. For example, with no saved city and a
     * user city of 7, cityId becomes 7, the label shows the database name for 7, and every filter
     * becomes "7".
     */
    public final void setUserCityFilter() {
        User user = NorviRex.getApp().getCurrentUser();
        FilterModel filterModel = new FilterModel();
        cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        String address = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_eco_system_address");
        Logger.d("CityId 1 > " + cityId);
        // A value of 0 means no city was saved from the filter, so the user's profile city is
        // used, or the general city preference when there is no user.
        if (cityId == 0) {
            if (user != null) {
                cityId = user.getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
            }
            Logger.d("CityId 1 > " + cityId);
        }

        String addressFromDb = "";
        // With no saved address, the city name is looked up from the local database by id.
        if (Utils.isEmptyString(address)) {
            addressFromDb = NorviRex.getApp().getDatabase().getCityFromId(cityId);
        } else {
            addressFromDb = address;
        }
        tvAddress.setVisibility(View.VISIBLE);
        tvAddress.setText(addressFromDb);
        // Each filter becomes a one-element list, e.g. cityId 12 gives "12", or is cleared when
        // no city is set.
        String cityFilter = cityId != 0 ? Integer.toString(cityId) : "";
        filterCoach = cityFilter;
        filterShops = cityFilter;
        filterGround = cityFilter;
        filterUmpire = cityFilter;
        filterScorer = cityFilter;
        filterComm = cityFilter;
        filterOrganizer = cityFilter;
        filterSteamProvider = cityFilter;
        filterOtherServiceProvider = cityFilter;
        filterEcosystem = cityFilter;
    }

    /**
     * Opens FilterActivity for request 501 with the filter sections, a title for the open category
     * and that category's current city ids. Special categories override the title with their own
     * name and add their typeText. The chosen cities come back in onActivityResult.
     */
    public void onFilterActivity() {
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra("filterMap", filterMap);
        // A code with no case here leaves the intent without a title or city list, unless the
        // special-category override below adds a title.
        switch (Integer.parseInt(type)) {
            case 0:
                intent.putExtra("title", getString(R.string.filter) + " Cricket Academies");
                // getFilterCities also refreshes the location label and badge while it builds this
                // extra.
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterCoach));
                break;
            case 4:
                intent.putExtra("title", getString(R.string.filter_ground));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterGround));
                break;
            case 5:
                intent.putExtra("title", getString(R.string.filter_shops));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterShops));
                break;
            case 1:
                intent.putExtra("title", getString(R.string.filter) + " " + getString(R.string.umpire));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterUmpire));
                break;
            case 2:
                intent.putExtra("title", getString(R.string.filter_scorer));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterScorer));
                break;
            case 3:
                intent.putExtra("title", getString(R.string.filter_commentator));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterComm));
                break;
            case 6:
                intent.putExtra("title", getString(R.string.filter_organisers));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterOrganizer));
                break;
            case 7:
                intent.putExtra("title", getString(R.string.filter_live_stream_provider));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterSteamProvider));
                break;
            case 8:
                intent.putExtra("title", getString(R.string.filter_ecosystem));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterOtherServiceProvider));
                break;
            // Code -1 is the category grid itself, filtered by the shared ecosystem filter.
            case -1:
                intent.putExtra("title", getString(R.string.filter_ecosystem));
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterEcosystem));
                break;

        }
        if (presentEcosystemModel != null && presentEcosystemModel.isSpecialEcoSystem == 1) {
            intent.putExtra("typeText", presentEcosystemModel.typeText);
            intent.putExtra("title", getString(R.string.filter) + " " + presentEcosystemModel.title);
        }
        intent.putExtra("type", type);

        startActivityForResult(intent, 501);
    }

    /**
     * Sets the location link text from the first city and the number of cities, then rebuilds the
     * options menu so the badge shows the new count. The work is posted with runOnUiThread, so
     * callers need not be on the main thread. Count 0 shows the plain location prompt.
     */
    public void updateFilterCount(int cityId, int count) {
        filterCount = count;
        Logger.d("count " + count);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvChangeLocation.setSelected(true);
                String address = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("key_eco_system_address");
                if (count == 0) {
                    tvChangeLocation.setText(getText(R.string.location_in_square));
                } else {
                    // On academy, ground and shop pages (matched case-sensitively here), saved
                    // coordinates other than 0.0, 0.0 mean current location was picked, so the
                    // label says your location, e.g. count 2 gives "your location + 1".
                    if (presentEcosystemModel != null && (presentEcosystemModel.typeText.equals("ACADEMY") ||
                            presentEcosystemModel.typeText.equals("GROUND") ||
                            presentEcosystemModel.typeText.equals("SHOP"))) {
                        Double latitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_latitude");
                        Double longitude = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getDouble("key_eco_longitude");
                        if (latitude == 0.0 && longitude == 0.0) {
                            // With a city id of 0 the label keeps its previous text.
                            if (cityId > 0) {
                                String cityName = NorviRex.getApp().getDatabase().getCityFromId(cityId);
                                if (count == 1) {
                                    tvChangeLocation.setText(getString(R.string.change_location, Utils.isEmptyString(cityName) ? getText(R.string.your_location) : cityName));
                                } else {
                                    // When the name lookup is empty, the conditional yields only
                                    // your location without the count suffix; otherwise, for
                                    // example, count 3 gives the city name followed by " + 2".
                                    tvChangeLocation.setText(getString(R.string.change_location, Utils.isEmptyString(cityName) ? getText(R.string.your_location) : cityName + " + " + (count - 1)));
                                }
                            }
                        } else {
                            if (count < 2) {
                                tvChangeLocation.setText(getString(R.string.change_location, getText(R.string.your_location)));
                            } else {
                                tvChangeLocation.setText(getString(R.string.change_location, getText(R.string.your_location) + " + " + (count - 1)));
                            }
                        }
                    } else {
                        if (cityId > 0) {
                            String cityName = NorviRex.getApp().getDatabase().getCityFromId(cityId);
                            if (count == 1) {
                                tvChangeLocation.setText(getString(R.string.change_location, Utils.isEmptyString(cityName) ? getText(R.string.your_location) : cityName));
                            } else {
                                tvChangeLocation.setText(getString(R.string.change_location, Utils.isEmptyString(cityName) ? getText(R.string.your_location) : cityName + " + " + (count - 1)));
                            }
                        }
                    }
                }

                // Rebuilding the menu runs onPrepareOptionsMenu, which pushes filterCount to the
                // badge.
                requireActivity().invalidateOptionsMenu();
            }
        });
    }


    /**
     * Guests get a warning bar. Everyone else gets a confirmation dialog whose action button logs
     * the event and opens tournament registration; clicks on any other view id do nothing here.
     */
    public void registerTournament() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btnAction:
                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("register_tournament");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                            break;
                    }
                }
            };
            Utils.showAlertNew(getActivity(), getString(R.string.title_tournament_registration), getString(R.string.tournament_registration_detail), "", false,
                    3, getString(R.string.register), getString(R.string.btn_cancel), onClickListener, true);
        }
    }

    /**
     * Splits a comma list, allowing spaces around each comma: "12 , 34" gives [12, 34] and reports
     * first id 12 with count 2 to updateFilterCount. Empty input gives an empty list and sets the
     * label to count 0. Every item must be a decimal integer, or Integer.parseInt throws
     * NumberFormatException to the caller.
     */
    public final ArrayList<Integer> getFilterCities(String listdata) {
        ArrayList<Integer> filterTeamList = new ArrayList<>();
        if (!Utils.isEmptyString(listdata)) {
            List<String> cityIdList = Arrays.asList(listdata.split("\\s*,\\s*"));
            for (int i = 0; i < cityIdList.size(); i++) {
                filterTeamList.add(Integer.parseInt(cityIdList.get(i)));
            }
            updateFilterCount(filterTeamList.get(0), cityIdList.size());
        } else {
            updateFilterCount(0, 0);
        }
        return filterTeamList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 302:
                    if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment.getActivity() != null) {
                        bookTournamentOrganizerFragment.callFilterCities(filterOrganizer);
                    }
                    break;
                case 501:
                    if (data != null) {
                        String filterTeamData = data.getStringExtra("filter_team_data");
                        // The returned string is stored unchanged in the filter fields, so later
                        // getFilterCities calls parse it again.
                        ArrayList<Integer> filterTeamList = getFilterCities(filterTeamData);
                        if (filterTeamList.size() > 0) {
                            updateFilterCount(filterTeamList.get(0), filterTeamList.size());
                        } else {
                            updateFilterCount(0, 0);
                        }

                        // A listing is updated only when it exists and is still attached. Academy,
                        // shop and ground listings take callFilterGround; the others take
                        // callFilterCities.
                        if (bookCoachFragment != null && bookCoachFragment.getActivity() != null) {
                            filterCoach = filterTeamData;
                            bookCoachFragment.callFilterGround(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookCoachFragment is not initialized");
                        }

                        if (shopsFragment != null && shopsFragment.getActivity() != null) {
                            filterShops = filterTeamData;
                            shopsFragment.callFilterGround(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "shopsFragment is not initialized");
                        }

                        if (bookGroundFragment != null && bookGroundFragment.getActivity() != null) {
                            filterGround = filterTeamData;
                            bookGroundFragment.callFilterGround(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookGroundFragment is not initialized");
                        }

                        if (bookUmpireFragment != null && bookUmpireFragment.getActivity() != null) {
                            filterUmpire = filterTeamData;
                            bookUmpireFragment.callFilterCities(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookUmpireFragment is not initialized");
                        }
                        if (bookScorerFragment != null && bookScorerFragment.getActivity() != null) {
                            filterScorer = filterTeamData;
                            bookScorerFragment.callFilterCities(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                        if (bookCommentatorFragment != null && bookCommentatorFragment.getActivity() != null) {
                            filterComm = filterTeamData;
                            bookCommentatorFragment.callFilterCities(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                        if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment.getActivity() != null) {
                            filterOrganizer = filterTeamData;
                            bookTournamentOrganizerFragment.callFilterCities(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                        if (bookStreamProviderFragment != null && bookStreamProviderFragment.getActivity() != null) {
                            filterSteamProvider = filterTeamData;
                            bookStreamProviderFragment.callFilterCities(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                        }
                        if (otherServiceProviderFragment != null && otherServiceProviderFragment.getActivity() != null) {
                            filterOtherServiceProvider = filterTeamData;
                            otherServiceProviderFragment.callFilterCities(filterTeamData);
                        } else {
                            Logger.i("LOG_TAG", "otherServiceProviderFragment is not initialized");
                        }
                        // On the grid, the first chosen city is saved as the ecosystem city with
                        // its name, and the saved coordinates are zeroed so labels show the city.
                        // setUserCityFilter then reloads every filter from that city; for example,
                        // a returned "12,34" leaves every filter at "12".
                        if (!Utils.isEmptyString(type) && type.equalsIgnoreCase("-1")) {
                            filterEcosystem = filterTeamData;
                            Logger.d("filterTeamList " + filterTeamList.size());
                            if (filterTeamList.size() > 0) {
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_eco_system_city_id", filterTeamList.get(0));
                                String address = NorviRex.getApp().getDatabase().getCityFromId(filterTeamList.get(0));
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("key_eco_system_address", address);
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", 0.0);
                                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", 0.0);
                                setUserCityFilter();
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens the first row whose typeText matches ignoring case; with no match nothing changes.
     */
    public void setCurrentTab(String type) {
        for (int i = 0; i < ecoSystemData.size(); i++) {
            if (ecoSystemData.get(i).typeText.equalsIgnoreCase(type)) {
                setEcosystemChildData(ecoSystemData.get(i));
                break;
            }
        }
    }

    /**
     * Requests the category list from the booking service with device id, access token and guide
     * language. On success it resets and refills the list and ownership fields as setOldFeedData
     * does, and caches the raw array. An empty or missing array leaves the grid empty and the old
     * cache in place.
     */
    public void getMyAcademies() {
        ApiCallManager.enqueue("get_eco_system_detail", NorviRex.apiClient.getBookingServiceData(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), Utils.getAppGuideLanguage(getActivity())),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The reply can arrive after the fragment is detached; returning here
                        // keeps the callback from touching views or resources of a detached
                        // fragment.
                        if (!isAdded()) {
                            return;
                        }
                        // Stops the pull-to-refresh spinner for both success and error replies.
                        laySwipeRefresh.setRefreshing(false);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                Gson gson = new Gson();
                                JSONArray searchResultsArray = baseResponse.getJsonArray();
                                Logger.d("get_eco_system_detail: " + searchResultsArray);
                                ecoSystemData.clear();
                                // The adapter is notified right after clearing so it does not keep
                                // showing rows from the old list.
                                if (recycleTop.getAdapter() != null) {
                                    recycleTop.getAdapter().notifyDataSetChanged();
                                }
                                isMyAcademies = false;
                                isMyGround = false;
                                isMyShop = false;
                                isLiveStreamProvider = false;
                                scorerId = 0;
                                commetatorId = 0;
                                umpireId = 0;
                                tournamentOrganiserId = 0;
                                if (searchResultsArray != null && searchResultsArray.length() > 0) {
                                    // Only non-empty replies replace the cache, so a later start
                                    // without network still has the last non-empty list.
                                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_booking_data", searchResultsArray.toString());
                                    for (int i = 0; i < searchResultsArray.length(); i++) {
                                        EcoSystemModel ecoSystemModel = gson.fromJson(searchResultsArray.getJSONObject(i).toString(), EcoSystemModel.class);
                                        ecoSystemData.add(ecoSystemModel);
                                        if (ecoSystemModel.typeText.equalsIgnoreCase("ACADEMY") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            isMyAcademies = true;
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("GROUND") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            isMyGround = true;
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("SHOP") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            isMyShop = true;
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("SCORER") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            scorerId = searchResultsArray.getJSONObject(i).optInt("id");
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("COMMENTATOR") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            commetatorId = searchResultsArray.getJSONObject(i).optInt("id");
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("UMPIRE") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            umpireId = searchResultsArray.getJSONObject(i).optInt("id");
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("ORGANISER") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            tournamentOrganiserId = searchResultsArray.getJSONObject(i).optInt("id");
                                        } else if (ecoSystemModel.typeText.equalsIgnoreCase("LIVE_STREAM_PROVIDER") &&
                                                ecoSystemModel.isMyDisplay == 1) {
                                            isLiveStreamProvider = true;
                                        }
                                    }
                                    EcoSystemAdapter adapter = new EcoSystemAdapter(R.layout.raw_eco_system_card, ecoSystemData);
                                    recycleTop.setAdapter(adapter);

                                    if (!Utils.isEmptyString(presentEcosystemType)) {
                                        setCurrentTab(presentEcosystemType);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Appends the result count to the page title; for example, count 12 on grounds gives the
     * ground title followed by " (12)". Special categories use the row's title. A count of 0 or
     * less, or a code without a case, leaves the title as setEcosystemChildData set it.
     */
    public void setCountValue(int count, EcoSystemModel ecoSystemModel) {
        if (count > 0) {
            if (ecoSystemModel != null && ecoSystemModel.isSpecialEcoSystem == 1) {
                tvPageTitle.setText(ecoSystemModel.title + " (" + count + ")");
            } else {
                switch (Integer.parseInt(type)) {
                    case 0:
                        tvPageTitle.setText(getString(R.string.menu_academies) + " (" + count + ")");
                        break;
                    case 4:
                        tvPageTitle.setText(getString(R.string.menu_ground) + " (" + count + ")");
                        break;
                    case 5:
                        tvPageTitle.setText(getString(R.string.cricket_shops) + " (" + count + ")");
                        break;
                    case 1:
                        tvPageTitle.setText(getString(R.string.menu_umpire) + " (" + count + ")");
                        break;
                    case 2:
                        tvPageTitle.setText(getString(R.string.menu_scorer) + " (" + count + ")");
                        break;
                    case 3:
                        tvPageTitle.setText(getString(R.string.menu_commentator) + " (" + count + ")");
                        break;
                    case 6:
                        tvPageTitle.setText(getString(R.string.tab_tournament_organizers) + " (" + count + ")");
                        break;
                    case 7:
                        tvPageTitle.setText(getString(R.string.tab_live_stream_providers) + " (" + count + ")");
                        break;
                }
            }
        }
    }

    /**
     * Narrows the open place listing to one city and sets the label count to 1. Only the first
     * live listing is updated, checked in academy, shop and ground order; the other categories'
     * filters stay as they are.
     */
    public void updateFilterCurrentLocation(int cityId) {
        updateFilterCount(cityId, 1);
        if (bookCoachFragment != null && bookCoachFragment.getActivity() != null) {
            filterCoach = String.valueOf(cityId);
            bookCoachFragment.callFilterGround(filterCoach);
        } else if (shopsFragment != null && shopsFragment.getActivity() != null) {
            filterShops = String.valueOf(cityId);
            shopsFragment.callFilterGround(filterShops);
        } else if (bookGroundFragment != null && bookGroundFragment.getActivity() != null) {
            filterGround = String.valueOf(cityId);
            bookGroundFragment.callFilterGround(filterGround);
        }
    }

    /**
     * Starts the help tour at the current-location button the first time; on later visits it goes
     * straight to sort help. The overlay is posted 700 ms later and skipped if the fragment is
     * detached by then, and the shown flag is saved only after it appears.
     */
    public final void displayLocationHelp() {
        boolean isHelpShown = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_current_location_help", false);
        if (isHelpShown) {
            displaySortHelp();
            return;
        }
        try {
            int timeout = 700;
            // A Handler created without arguments uses the calling thread's Looper, so this must
            // be called on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    showLocationHelp(ivCurrentLocation);
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_current_location_help", true);
                }
            }, timeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the given view with a title and description in the guide language. Tapping the
     * language control switches language and shows this same step again; tapping the highlighted
     * view ends it and moves on to sort help.
     */
    public final void showLocationHelp(View view) {
        if (!isAdded()) {
            return;
        }
        if (view == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showLocationHelp(ivCurrentLocation);
                } else if (id == view.getId()) {
                    showcaseViewBuilder.hide();
                    displaySortHelp();
                }
            }
        };

        // Any earlier overlay is hidden before the shared reference is replaced; otherwise it
        // would stay on screen with nothing left to hide it.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.your_location))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.your_location_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .addClickListenerOnView(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));
        showcaseViewBuilder.show();
    }

    /**
     * Second step of the help tour. Once it has been seen, it goes straight to the host's
     * back-navigation help when the host is NewsFeedActivity.
     */
    public final void displaySortHelp() {
        boolean isHelpShown = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_sort_help", false);
        if (isHelpShown) {
            if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).displayHelpForEcosystemBackNavigation();
            }
            return;
        }

        try {
            int timeout = 700;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    showSortHelp(ivSort);
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_sort_help", true);
                }
            }, timeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same pattern as showLocationHelp, applied to the sort button. Tapping the highlighted view
     * ends the tour by asking NewsFeedActivity, when it is the host, for its back-navigation help.
     * The delayed caller checks isAdded before calling.
     */
    public final void showSortHelp(View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showSortHelp(ivSort);
                } else if (id == view.getId()) {
                    showcaseViewBuilder.hide();
                    if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
                        ((NewsFeedActivity) getActivity()).displayHelpForEcosystemBackNavigation();
                    }
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.sort))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.sort_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .addClickListenerOnView(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));
        showcaseViewBuilder.show();
    }

    @Override
    public void onRefresh() {
        getMyAcademies();
    }

    /**
     * Asks a guest to log in; only the action button opens LoginActivity.
     */
    public final void openGusetUserPopup() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        };
        Utils.showAlertNew(getActivity(), getString(R.string.label_needs_authorisarion), getString(R.string.please_login_msg), "",
                true, 3, getString(R.string.sure),
                getString(R.string.btn_cancel), onClickListener, false);
    }

    /**
     * Set when the register button opens a registration screen. onResume clears it and fetches the
     * list again, so a newly created entry switches the button to the owner's view.
     */
    public boolean isRegister = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isRegister) {
            isRegister = false;
            getMyAcademies();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the search and filter items.
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        filterView = item.getActionView();
        txtViewCountFilter = filterView.findViewById(R.id.txtCount);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterActivity();
            }
        });
        updateFilterCount(filterCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Intent intent = new Intent(getActivity(), GlobalSearchActivityV1.class);
            intent.putExtra("extra_search_type", "ecosystem");
            startActivity(intent);
            Utils.activityChangeAnimationBottom(getActivity(), true);
            try {
                FirebaseHelper.getInstance(getActivity()).logEvent("global_search_visit", "type", "Ecosystem");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the count on the filter badge and hides the badge at 0; it does nothing before the
     * menu has created the badge view.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        txtViewCountFilter.setVisibility(View.GONE);
                    } else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(count));
                    }
                }
            });
        }
    }
}
