/*
 * Shows a three-tab match list (live, upcoming, past) in a ViewPager and manages the match filters
 * that feed those tabs. setData builds the pager and tabs, then after a short delay calls
 * initFragment, which gives each tab's child fragment a type code and the current filter ids the
 * first time that tab is reached. onFilterClicked loads the filter options from the API once, then
 * opens MatchFilterActivity with them. The result under request code 501 replaces the option lists
 * and rebuilds the comma-joined ids and filterCount. It then clears the cached child references so
 * the current tab loads again with the new filters.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchFilterActivity;
import com.norvirex.norvirex.matches.StartMatchActivityNew;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the three tab callbacks, only onTabSelected does any work; unselect and reselect are left
 * empty.
 */
public class MatchesFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * The bound views are filled by ButterKnife.bind in onCreateView. The fields are not private
     * because the binding class in this package assigns them directly.
     */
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.lnrTop)
    LinearLayout lnr_top;
    @BindView(R.id.btnRegister)
    com.norvirex.android.view.TextView btnRegister;
    /**
     * Only key 0 is written in this class, in setData, where it gets the matches tab title.
     */
    public HashMap<Integer, String> filterMap = new HashMap<>();
    /**
     * Cached child pages for tabs 0, 1 and 2. A null value means that tab has not had its data
     * call since the last filter change. initFragment fills them and the 501 result clears them.
     */
    public MatchesFragmentHomeChild liveFragment;
    public MatchesFragmentHomeChild upcomingFragment;
    public MatchesFragmentHomeChild pastFragment;
    public CommonPagerAdapter pagerMatchesAdapter;
    public String filterMatchStr = "";
    /**
     * Filter options with their checked state, sent to MatchFilterActivity and replaced by the
     * lists it returns. When all three are empty, the options have not been fetched yet.
     */
    public ArrayList<FilterModel> liveBallType = new ArrayList<>();
    public ArrayList<FilterModel> liveMatchType = new ArrayList<>();
    public ArrayList<FilterModel> liveMatchAssociations = new ArrayList<>();

    /**
     * Comma-joined selections, or null when nothing is checked. ballTypeIds holds names rather
     * than ids, and inningIds comes from liveMatchType.
     */
    public String associationIds = null;
    public String ballTypeIds = null;
    public String inningIds = null;
    /**
     * Number of checked filter options. setData also adds the number of association ids it is
     * given.
     */
    public int filterCount = 0;
    public boolean showFilter = false;
    /**
     * Last tab index passed to initFragment.
     */
    public int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates, binds and hides three layouts. The adapter is still null until setData
        // runs.
        View view = inflater.inflate(R.layout.activity_matches, container, false);
        ButterKnife.bind(this, view);
        layoutNoInternet.setVisibility(View.GONE);
        collapsing_toolbar.setVisibility(View.GONE);
        lnr_top.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Returns early while the view is not bound. The first click fetches the options and opens the
     * filter screen from the response. Later clicks reopen it with the cached lists, so earlier
     * checks stay ticked.
     */
    public void onFilterClicked() {
        if (viewPager == null) {
            return;
        }
        if (liveMatchAssociations.size() == 0 && liveMatchType.size() == 0 && liveBallType.size() == 0) {
            setFilterData();
        } else {
            setMatchFilterData();
        }
    }

    /**
     * Request code 501 is matched in onActivityResult. overridePendingTransition must follow
     * startActivityForResult for the custom animation to apply to this launch.
     */
    public final void setMatchFilterData() {
        Intent intent = new Intent(getActivity(), MatchFilterActivity.class);
        intent.putExtra("associations", liveMatchAssociations);
        intent.putExtra("ball_type", liveBallType);
        intent.putExtra("match_type", liveMatchType);
        startActivityForResult(intent, 501);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }


    /**
     * Shows a progress dialog and requests the filter options. A page of 0 sends "mymatches" and
     * any other page sends an empty string, so the call from setFilterData (page 1) sends "". The
     * last argument is 1 only when the app config exists and isHavingLeagueOption() returns 1;
     * otherwise it is 0.
     */
    public void getMatchFilterCities(int page) {
        Dialog progressDialog = Utils.showProgress(getActivity(), true);

        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.getMatchesFilterData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                page, page == 0 ? "mymatches" : "", "" + GlobalConstant.ASSOCIATION_ID,
                NorviRex.getApp().getYourAppConfig() == null || NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() != 1 ? 0 : 1), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // The dialog is hidden before the isAdded check, so it closes even when the
                // fragment has already been detached.
                Utils.hideProgress(progressDialog);
                if (!isAdded()) {
                    return;
                }
                // On error the three lists are left as they were and the filter screen is not
                // opened.
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                } else {
                    try {
                        JSONObject joChallegerList = baseResponse.getJsonObject();
                        Logger.d("", "onApiResponse: " + joChallegerList);

                        if (joChallegerList != null) {
                            // The lists are cleared before refilling, so a repeated fetch does not
                            // duplicate entries.
                            liveMatchAssociations.clear();
                            liveMatchType.clear();
                            liveBallType.clear();
                            // Each association object gives association_id and name. If reading an
                            // item throws, the model is still added, just without those fields.
                            JSONArray jaCities = joChallegerList.optJSONArray("association_data");
                            for (int i = 0; i < jaCities.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                try {
                                    filterModel.setId(jaCities.getJSONObject(i).optString("association_id"));
                                    filterModel.setName(jaCities.getJSONObject(i).optString("name"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Pre-checks associations whose id is one of the comma-separated
                                // ids in associationIds, so an earlier selection shows as ticked.
                                if (associationIds != null && !associationIds.isEmpty() && Arrays.asList(associationIds.split(",")).contains(filterModel.getId())) {
                                    filterModel.setCheck(true);
                                }
                                liveMatchAssociations.add(filterModel);

                            }

                            // ball_type is an array of plain strings. Each string serves as both
                            // id and name, and every entry starts unchecked.
                            JSONArray jalevel = joChallegerList.optJSONArray("ball_type");

                            for (int i = 0; i < jalevel.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                try {
                                    filterModel.setName(jalevel.getString(i));
                                    filterModel.setId(jalevel.getString(i));
                                    filterModel.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                liveBallType.add(filterModel);
                            }

                            // The inning array fills liveMatchType, which is sent as the
                            // "match_type" extra. It uses inning_type_id and inning_type.
                            JSONArray jaPlayerType = joChallegerList.optJSONArray("inning");

                            for (int i = 0; i < jaPlayerType.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                try {
                                    filterModel.setId(jaPlayerType.getJSONObject(i).optString("inning_type_id"));
                                    filterModel.setName(jaPlayerType.getJSONObject(i).optString("inning_type"));
                                    filterModel.setCheck(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                liveMatchType.add(filterModel);
                            }


                            // The filter screen opens only after all three lists are filled, and
                            // only when the response JSON is not null.
                            setMatchFilterData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });

    }

    /**
     * Always requests page 1, which means the mode argument is sent empty.
     */
    public final void setFilterData() {
        getMatchFilterCities(1);

    }

    /**
     * Keeps the pager on the chosen tab and rebuilds the options menu. initFragment then loads the
     * tab only if it has no cached fragment.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        getActivity().invalidateOptionsMenu();
        initFragment(tab.getPosition());
    }

    /**
     * When associationIds is null or empty, it falls back to the config's child association ids
     * before any tab loads. Tab 0, 1 or 2 sends type code 1, 2 or 3. If the adapter returns null
     * for the page, the field stays null, so a later call tries again.
     */
    public final void initFragment(int position) {
        this.position = position;
        associationIds = associationIds != null && !associationIds.equalsIgnoreCase("") ? associationIds : NorviRex.getApp().getYourAppConfig().getChildAssociationIds();
        switch (position) {
            case 0:
                if (liveFragment == null) {
                    liveFragment = (MatchesFragmentHomeChild) pagerMatchesAdapter.getFragment(position);

                    if (liveFragment != null) {
                        liveFragment.setYourAppMatchesData(1, associationIds, ballTypeIds, inningIds);
                    }
                }
                break;
            case 1:
                if (upcomingFragment == null) {
                    upcomingFragment = (MatchesFragmentHomeChild) pagerMatchesAdapter.getFragment(position);
                    if (upcomingFragment != null) {
                        upcomingFragment.setYourAppMatchesData(2, associationIds, ballTypeIds, inningIds);
                    }
                }
                break;

            case 2:
                if (pastFragment == null) {
                    pastFragment = (MatchesFragmentHomeChild) pagerMatchesAdapter.getFragment(position);
                    if (pastFragment != null) {
                        pastFragment.setYourAppMatchesData(3, associationIds, ballTypeIds, inningIds);
                    }
                }
                break;
        }


    }

    /**
     * Results are handled only when resultCode is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // These codes are passed to the current page's fragment, and only if it is
                // visible; otherwise they are dropped.
                case 99:
                case 1793:
                case 1794:
                    Fragment fragment = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
                    if (fragment != null && fragment.isVisible()) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                // This is the filter screen result. setFilterDataWithCount must run before
                // initFragment so the new ids are the ones passed. Clearing all three references
                // makes the current tab reload now and the other tabs reload when next selected.
                case 501:
                    Logger.e("onActivityResult", "player profile");
                    if (data != null) {
                        Logger.d("position = " + position);
                        liveFragment = null;
                        upcomingFragment = null;
                        pastFragment = null;
                        setFilterDataWithCount(data);
                        initFragment(viewPager.getCurrentItem());
                    }

                    break;

            }
        }
    }

    /**
     * Resets filterCount, then each getter adds one for every checked option. For example, two
     * associations with ids 4 and 7 plus one ball type checked gives associationIds "4,7" and
     * filterCount 3. The host must be an AssociationMainActivity or the cast throws.
     */
    public final void setFilterDataWithCount(Intent data) {
        filterCount = 0;
        liveMatchAssociations = data.getParcelableArrayListExtra("associations");
        liveBallType = data.getParcelableArrayListExtra("ball_type");
        liveMatchType = data.getParcelableArrayListExtra("match_type");

        associationIds = getFilterIds(liveMatchAssociations);
        ballTypeIds = getFilterBallType(liveBallType);
        inningIds = getFilterIds(liveMatchType);

        if (filterCount > 0) {
            ((AssociationMainActivity) getActivity()).updateFilterCount(filterCount);
        } else {
            ((AssociationMainActivity) getActivity()).updateFilterCount(0);
        }

        ((AssociationMainActivity) getActivity()).invalidateOptionsMenu();
    }

    /**
     * Joins the names of checked entries with commas, for example "X,Y". Returns null for a null
     * list, an empty list or no checks. It also increments filterCount, so calling it outside
     * setFilterDataWithCount changes the count.
     */
    public final String getFilterBallType(ArrayList<FilterModel> liveBallTypes) {
        String strIds = null;
        if (liveBallTypes != null && liveBallTypes.size() > 0) {
            for (int i = 0; i < liveBallTypes.size(); i++) {
                FilterModel filterModel = liveBallTypes.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(strIds)) {
                        strIds = filterModel.getName();
                    } else {
                        strIds = strIds + "," + filterModel.getName();
                    }
                }
            }
        }

        return strIds;
    }

    /**
     * Works like getFilterBallType but joins ids instead of names, and it also adds to
     * filterCount.
     */
    public final String getFilterIds(ArrayList<FilterModel> modelList) {
        String strIds = null;
        if (modelList != null && modelList.size() > 0) {
            for (int i = 0; i < modelList.size(); i++) {
                FilterModel filterModel = modelList.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(strIds)) {
                        strIds = filterModel.getId();
                    } else {
                        strIds = strIds + "," + filterModel.getId();
                    }
                }
            }
        }

        return strIds;
    }

    /**
     * Lets the visible page write its state into the same bundle. This is skipped before setData
     * because the adapter is null until then.
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pagerMatchesAdapter != null) {
            Fragment fragment = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment != null && fragment.isVisible()) {
                fragment.onSaveInstanceState(outState);
            }
        }
    }

    /**
     * Passes permission results on to the visible current page only.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.isVisible()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Does nothing if the fragment is not attached. With league option 1 and ids "3,8",
     * filterCount grows by 2 and the host is told the new count.
     */
    public void setData(String associationIds) {
        if (!isAdded()) {
            return;
        }


        this.associationIds = associationIds;

        if (!TextUtils.isEmpty(associationIds) && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() == 1) {
            int count = associationIds.split(",").length;
            filterCount = filterCount + count;
            ((AssociationMainActivity) getActivity()).updateFilterCount(filterCount);
        }


        // Tabs scroll when they do not fit the width.
        tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);

        // Pages are added in the order live, upcoming, past, which matches switch cases 0, 1 and 2
        // in initFragment. Setting the offscreen limit to the page count (3) keeps every page
        // alive, so the cached child references stay valid.
        pagerMatchesAdapter = new CommonPagerAdapter(getChildFragmentManager(), tabLayoutMatches.getTabCount());
        pagerMatchesAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_live_matches));
        pagerMatchesAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_Upcoming_matches));
        pagerMatchesAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_past_matches));
        viewPager.setOffscreenPageLimit(pagerMatchesAdapter.getCount());
        viewPager.setAdapter(pagerMatchesAdapter);

        // The page-change listener moves the tab indicator when the user swipes the pager.
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        // The start tab comes from the host intent's "position" extra and defaults to 0.
        final int position = getActivity().getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);

        // The button is hidden, but its handler is still set. Guests get a login warning; other
        // users open StartMatchActivityNew.
        fabStartMatch.setVisibility(View.GONE);
        fabStartMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                } else {
                    Intent intent = new Intent(getActivity(), StartMatchActivityNew.class);
                    startActivity(intent);
                }
            }
        });

        filterMap.put(0, getString(R.string.tab_title_matches));

        // The first load runs 500 ms later on this thread's looper. If getFragment still returns
        // null then, that tab loads on its next selection.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                initFragment(position);
            }
        }, 500);
    }

}
