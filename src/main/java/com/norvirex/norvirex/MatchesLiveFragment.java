/*
 * Shows a paged, filterable list of matches from the server, mixed with sponsor cards and
 * banner-ad rows, and sends a tap on each row to the matching screen. Filter results, setData,
 * setAssociationData, refresh, resume and load-more all end in getLiveMatches or
 * getYourAppLiveMatches, which enqueue a request under the tag "get_matches". The callback turns
 * the JSON into MultipleMatchItem rows. On the first success it builds the adapter; on later ones
 * it replaces or appends rows. The fields itemArrayList, baseResponse, loadmore and loadingData,
 * and the stored filter values, are shared by every load path and decide which branch runs. For
 * logged-in users, taps go through the static ResumeLiveScoreManager, which gets this fragment as
 * its ResumeLiveScore callback; guests open screens directly.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreHomeFragmentKt;
import com.norvirex.norvirex.home.MatchesHomeFragmentKt;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.AdsConfigModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.gms.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list's load-more and pull-to-refresh listener, as the ResumeLiveScore callback
 * handed to the score manager, and as the listener for sponsor-card impressions.
 */
public class MatchesLiveFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they are null before the
     * view exists; any method that touches them needs the view created first.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Built from cached JSON in setOldFeedData or from the first successful response, then reused
     * for later pages. It stays null until then, which is why the error paths check it before use.
     */
    public MyMatchesAdapter matchesAdapter;
    /**
     * Latest successful response. Null means no page has been shown for the current view.
     * getLiveMatches uses that to choose between building a new adapter and updating the old one,
     * and onLoadMoreRequested reads the next page number and datetime from it.
     */
    public BaseResponse baseResponse;

    /**
     * Set to false while a request is running and to true once any response arrives. If it is
     * false when a load starts, the progress bar is shown. It starts false, so the first load
     * shows the bar.
     */
    public boolean loadmore;
    /**
     * Rows backing the adapter: match rows, sponsor rows of type 4 and ad rows of item type 5, in
     * display order.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;

    /**
     * "-1" means no association scope. emptyViewVisibility compares against this value to pick the
     * blank-state layout.
     */
    public String associationId = "-1";
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;
    /**
     * Raw status ids from the filter screen, which may be a comma-separated list; only the first
     * id ends up in matchStatus.
     */
    public String liveMatchStatus = "1";
    /**
     * Cached JSON of the first page, read by setOldFeedData. getLiveMatches tells the server
     * whether this is empty.
     */
    public String oldData = "";

    /**
     * Sponsor rows from the response config. The list is cleared on a refresh or a request without
     * a page, and refilled only while it is empty, so appended pages keep the same sponsors.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    public JSONObject jsonFilter;

    /**
     * True from enqueue until the callback finishes, except when the callback returns early
     * because the fragment is detached. onLoadMoreRequested, onRefresh and onResume check it to
     * avoid starting a second request.
     */
    public boolean loadingData = false;
    public String associationYearId = null;
    /**
     * Shared by all instances. Each onCreateView replaces it, and ownScoreManager remembers which
     * manager this instance created.
     */
    public static ResumeLiveScoreManager resumeLiveScoreManager;
    private ResumeLiveScoreManager ownScoreManager;

    public String tournamentIds = null;

    /**
     * Filter state sent to FilterCommonActivity and replaced by the value that screen returns. It
     * is created lazily wherever it is first needed.
     */
    public FilterValue filterValueMatches;

    /**
     * Count badge inside the filter action view. It stays null until onPrepareOptionsMenu runs,
     * and updateFilterCount does nothing while it is null.
     */
    public TextView txtViewCountFilter;
    /**
     * Numeric match status sent with each request, both as a number and as a string. It defaults
     * to 1.
     */
    public int matchStatus = 1;
    /**
     * Row tapped most recently by openPastMatchClick or openUpcomingMatchClick. The stream-result
     * callback and showTournamentDetails read it later.
     */
    public MultipleMatchItem matchItem;

    public View filterView;
    /**
     * Time of the last swipe refresh that was allowed. onRefresh uses it to allow at most one
     * refresh every 20 seconds.
     */
    public long lastRefreshTime = 0l;
    /**
     * Number shown on the filter badge. Zero hides the badge; resetMatchFilter puts it back to 1.
     */
    public int matchesFilterCount = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Only a NewsFeedActivity host gets this fragment's options menu. The call comes before
        // super.onCreate, so the flag is set before the menu is first built.
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared. The general search item is hidden and the
        // match-search and chat items are shown.
        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        itemSearch.setVisible(false);

        MenuItem itemMatchSearch = menu.findItem(R.id.action_search_matches);
        itemMatchSearch.setVisible(true);

        MenuItem itemChatMsg = menu.findItem(R.id.action_chat_msg);
        itemChatMsg.setVisible(true);

        // The filter item uses a custom action view. Taps land on this listener rather than in
        // onOptionsItemSelected, so guests are turned away here.
        filterView = itemFilter.getActionView();
        txtViewCountFilter = filterView.findViewById(R.id.txtCount);
        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getApp().isGuestUser())
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                else {
                    onFilterActivity();
                }
            }
        });
        // The badge reference was just taken from the action view, so the current count is applied
        // to it straight away.
        updateFilterCount(matchesFilterCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_search_matches:

                // Opens the global search limited to matches. The analytics call is wrapped in
                // try, so if it throws, the screen that was already started is not affected.
                Intent in=new Intent(getActivity(), GlobalSearchActivityV1.class);
                in.putExtra("extra_search_type", "matches");
                startActivity(in);

                Utils.activityChangeAnimationBottom(getActivity(), true);
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("global_search_visit", "type", "My_Matches");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true marks the item as handled, so the superclass is not consulted.
                return true;

            case R.id.action_chat_msg:
                openChatConversations();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Guests get a login warning. Other users have a chat-click event logged with their user id,
     * then the chat list opens. A logging failure is only printed.
     */
    public final void openChatConversations() {
        if (NorviRex.getApp().isGuestUser())
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        else {
            try {
                FirebaseHelper.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            startActivity(new Intent(getActivity(), ChatUserModulesActivity.class));
        }
    }

    /**
     * Always hands the filter screen a value, creating an empty FilterValue first if none exists.
     * The result comes back through intentFilterActivityResultLauncher.
     */
    public final void onFilterActivity() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);

        if (filterValueMatches == null) {
            filterValueMatches = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValueMatches);
        intent.putExtra("filterType", "ALL_MATCHES");
        intent.putExtra("activity_title", getString(R.string.matches_filte_title));

        intentFilterActivityResultLauncher.launch(intent);

        // Applies the custom enter and exit animation to the launch.
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Registered as a field initializer, so the registration happens while the fragment is being
     * created, which AndroidX requires before the fragment is started.
     */
    public ActivityResultLauncher<Intent> intentFilterActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();

                        // The filter screen returns the number of active filters and the full
                        // FilterValue. The city, ball type, format and status ids are copied from
                        // it into the fields that later requests read.
                        matchesFilterCount = 0;
                        matchesFilterCount = data.getExtras().getInt("extra_filter_count");
                        filterValueMatches = data.getParcelableExtra("extra_filter_value");
                        cityIds = filterValueMatches.getCityIds();
                        ballType = filterValueMatches.getBallTypes();
                        matchInning = filterValueMatches.getMatchFormats();
                        liveMatchStatus = filterValueMatches.getStatusIds();

                        // The status picks matchStatus: empty gives 1, and "2,3" gives 2. A single
                        // id without a comma leaves matchStatus as it was here; the setData call
                        // below parses it again.
                        if (Utils.isEmptyString(liveMatchStatus)) {
                            matchStatus = 1;
                        } else {
                            if (liveMatchStatus.contains(",")) {
                                matchStatus = Integer.parseInt(liveMatchStatus.split(",")[0]);
                            }
                        }

                        // The badge is updated before the reload is scheduled. setData then waits
                        // 300 ms before fetching with the new filters.
                        updateFilterCount(matchesFilterCount);
                        setData(cityIds, ballType, matchInning, liveMatchStatus);
                    }
                }
            }
    );

    /**
     * Posts to the UI thread, so it can be called from any thread. A count of 0 hides the badge; 3
     * shows "3".
     */
    public void updateFilterCount(final int count) {
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0)
                        txtViewCountFilter.setVisibility(View.GONE);
                    else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binds the @BindView fields to this view; every view access below depends on it.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        layRoot.setBackgroundColor(CommonUtilsKt.resolveColorAttr(getActivity(), R.attr.bgColor));

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);

        // A fresh list and a null baseResponse mean the first response after the view is recreated
        // builds a new adapter and a new touch listener.
        itemArrayList = new ArrayList<>();
        baseResponse = null;
        // A new manager is made for each view and given the stream launcher and this fragment as
        // its callback. It overwrites the static field, and ownScoreManager keeps this instance's
        // copy for onDestroy.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);
        ownScoreManager = resumeLiveScoreManager;
        Logger.e("onCreateView", "LIVE");
        // When an association id is passed in, the list is scoped to it and swipe refresh is
        // turned off.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Under NewsFeedActivity the cached first page is shown at once, before any request runs.
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            setOldFeedData(getString(R.string.error_live_matches));
        }

        // Under ExploreHomeFragmentKt the parent's own scroll listener is attached. Under
        // MatchesHomeFragmentKt this fragment's listener is attached, and it calls back into that
        // parent. Other parents get no scroll listener.
        if(getParentFragment() instanceof ExploreHomeFragmentKt) {
            recyclerView.addOnScrollListener(((ExploreHomeFragmentKt)getParentFragment()).getHidingScrollListener());
        } else if(getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt){
            recyclerView.addOnScrollListener(hidingScrollListener);
        }

        return view;
    }

    /**
     * Rebuilds the adapter from the JSON array that the first successful response cached. A parse
     * error is only printed and leaves the list as it was. With no cache, the list is hidden and
     * the empty view shows emptyMsg.
     */
    public final void setOldFeedData(final String emptyMsg) {
        oldData = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_my_matches_data");

        if (!Utils.isEmptyString(oldData)) {
            try {
                ArrayList<MultipleMatchItem> itemArrayList1 = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(oldData);
                Logger.d("old data " + jsonArray.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    itemArrayList1.add(new MultipleMatchItem(object));
                }
                matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList1, false, this);
                recyclerView.setAdapter(matchesAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyViewVisibility(true, emptyMsg);
        }
    }

    /**
     * Launcher handed to the score manager. A result with the theme extra opens theme selection
     * for the last tapped match. A result with the streaming extra copies the purchase details
     * into the manager, and opens streaming only when that extra is true.
     */
    public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Logger.d("comeee ------");

                        Intent data = result.getData();

                        if (data != null && data.hasExtra("extra_is_select_theme")) {
                            Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);

                            // matchItem was set by openUpcomingMatchClick before the manager began
                            // its flow.
                            intent.putExtra("match_id", matchItem.getMatchId());
                            intent.putExtra("afterPaymentScreen", 1);

                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(requireActivity(), true);
                        } else if (data != null && data.hasExtra("extra_is_start_streaming")) {

                            // The paid flag, transaction id, inning plan and theme are stored on
                            // the manager before openStreaming runs, so that call can read them.
                            resumeLiveScoreManager.isStreamingPaidByUser = true;

                            if (data.hasExtra("extra_transaction_id"))
                                resumeLiveScoreManager.transactionId = data.getExtras().getInt("extra_transaction_id");

                            if (data.hasExtra("extra_streaming_purchased_plan_inning"))
                                resumeLiveScoreManager.liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");

                            if (data.hasExtra("extra_mobile_stream_theme")) {
                                resumeLiveScoreManager.streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                            }

                            if (data.getExtras().getBoolean("extra_is_start_streaming"))
                                resumeLiveScoreManager.openStreaming(data);
                        }
                    }
                }
            });

    /**
     * Scopes the list to an association, season and tournaments, then reloads through the boolean
     * setData with no city, ball type or format filter.
     */
    public void setAssociationData(String associationId, String associationYearId, String tournamentIds, boolean isLoadLiveMatches) {
        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;
        setData(null, null, null, isLoadLiveMatches);
    }

    /**
     * Shows the location bar reading "all matches in <city>", with the city name as a link.
     * Tapping it opens the parent's filter only when the parent is ExploreHomeFragmentKt.
     */
    public void setSpannedTextForFilter(String cityName) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getParentFragment() instanceof ExploreHomeFragmentKt)
                    ((ExploreHomeFragmentKt) getParentFragment()).onFilterActivity();
            }
        };
        tvPostLocation.setText(getString(R.string.all_matches_in, cityName));

        Utils.makeLinks(tvPostLocation, new String[]{cityName}, new ClickableSpan[]{clickableSpan});
    }

    public void setLiveMatchData() {
        // Guests use the city id saved in preferences, and signed-in users use their profile city.
        // The value is stored as a string id.
        cityIds = String.valueOf(NorviRex.getApp().isGuestUser() ? PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id") : NorviRex.getApp().getCurrentUser().getCityId());
        // Each call adds one, e.g. 1 becomes 2. The badge shows the new value the next time
        // onPrepareOptionsMenu runs, since updateFilterCount is not called here.
        matchesFilterCount += 1;
        if(filterValueMatches == null) {
            filterValueMatches = new FilterValue();
        }
        // The city is also put into the filter value, so the filter screen opens with it already
        // selected.
        filterValueMatches.setCityIds(cityIds);

        // The fetch is posted 300 ms later on a new Handler and sends only the city, with refresh
        // and list clearing on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                getLiveMatches(cityIds, null, null, null, null, true, true);
            }
        }, 300);
    }

    /**
     * Schedules a first-page load 300 ms later. itemArrayList is null only before onCreateView. In
     * that case nothing is shown, and loadmore is cleared when isLoadLiveMatches is set.
     */
    public void setData(String locactionIds, String ballTypeIds, String matchInningIds, boolean isLoadLiveMatches) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                if (itemArrayList != null) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    if(isLoadLiveMatches) {
                        loadmore = false;
                    }
                }

                getLiveMatches(locactionIds, ballTypeIds, matchInningIds, null, null, true, isLoadLiveMatches);
            }
        }, 300);
    }

    /**
     * Status overload. An empty status becomes "1", and "2,3" becomes "2". Inside the delayed
     * task, a value that does not parse as an integer falls back to 1.
     */
    public void setData(String locactionIds, String ballTypeIds, String matchInningIds, String matchStatusType) {

        if (Utils.isEmptyString(matchStatusType)) {
            matchStatusType = "1";
        } else {
            if (matchStatusType.contains(",")) {
                matchStatusType = matchStatusType.split(",")[0];
            }
        }

        // A final copy so the anonymous Runnable can capture the value.
        final String finalMatchStatusType = matchStatusType;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                if (itemArrayList != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                try {
                    matchStatus = Integer.parseInt(finalMatchStatusType);
                } catch (Exception e) {
                    matchStatus = 1;
                }

                getLiveMatches(locactionIds, ballTypeIds, matchInningIds, null, null, true, true);
            }
        }, 300);
    }

    @Override
    public void onStop() {
        // Cancels any pending request with this tag when the fragment stops. The callbacks also
        // check isAdded before touching views.
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    /**
     * Method to get all matches of specified city and location.
     *
     * @return void
     */
    public void getLiveMatches(String cityDd, final String ballType, final String matchInning, Long page, Long datetime, boolean refresh, boolean isLoadLiveMatches) {

        // Stores the filters so that refresh, resume and load-more repeat the same query.
        this.cityIds = cityDd;
        this.ballType = ballType;
        this.matchInning = matchInning;

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Marks a load as running until the callback resets both flags.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        // A null city is sent as "-1". page and datetime are null for a first page and come from
        // the previous response when appending. The last boolean is true when no cached first page
        // exists.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                matchStatus, -1, -1,
                cityDd == null ? String.valueOf(-1) : cityDd, tournamentIds, associationId,
                matchInning, ballType, null,
                null, associationYearId, String.valueOf(matchStatus), page, datetime, Utils.isEmptyString(oldData), "live_match_tab"), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse1) {
                // A response that arrives after the fragment is detached is dropped, because its
                // views and context can no longer be used.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);


                // On error, loading is allowed again and the adapter is told the page failed. With
                // isLoadLiveMatches, the old rows are cleared. The server's message replaces the
                // list only on a refresh or when no rows are left.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    String msg = getString(R.string.error_live_matches);
                    Logger.d("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }

                    if(isLoadLiveMatches) {
                        itemArrayList.clear();
                        if (matchesAdapter != null) {
                            matchesAdapter.setNewData(itemArrayList);
                        }
                    }

                    if (refresh || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                    return;
                }


                ArrayList<MultipleMatchItem> itemArrayListTemp = new ArrayList<>();
                JsonArray jsonElement = (JsonArray) baseResponse1.getData();

                JSONObject jsonConfig = baseResponse1.getJsonConfig();


                // Sponsors are rebuilt on a refresh or a request without a page. On an append they
                // are kept as they are.
                if (refresh || page == null) {
                    itemArrayListSponsor.clear();
                }


                try {
                    emptyViewVisibility(false, "");
                    // The filter block is stored only when data came back with it.
                    if (jsonElement != null && baseResponse1.getFilter() != null) {
                        jsonFilter = new JSONObject(String.valueOf(baseResponse1.getFilter()));
                    }

                    // Sponsor rows get type 4 and a SponsorPromotion parsed by Gson. They are
                    // built only while the sponsor list is empty, so an append does not duplicate
                    // them.
                    if (jsonConfig != null && itemArrayListSponsor.size() == 0) {
                        JSONArray jsonArraySponsorData = jsonConfig.optJSONArray("sponsor_data");
                        if (jsonArraySponsorData != null && jsonArraySponsorData.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArraySponsorData.length(); i++) {
                                MultipleMatchItem itemData = new MultipleMatchItem();
                                itemData.setType(4);
                                itemData.setSponsor(gson.fromJson(jsonArraySponsorData.getJSONObject(i).toString(),
                                        SponsorPromotion.class));
                                itemArrayListSponsor.add(itemData);
                            }
                        }
                    }

                    // Converts the Gson array to an org.json array through its string form, so
                    // each element can go to the MultipleMatchItem constructor.
                    JSONArray jsonArray = new JSONArray(jsonElement.toString());

                    Logger.d("getLiveMatches " + refresh + " >" + jsonElement);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);

                        itemArrayListTemp.add(new MultipleMatchItem(obj));
                        // The row number counts rows already added on this page, plus the shown
                        // rows when appending, plus one. With an ad interval of 5 on a refresh,
                        // the fourth match gives 4+0+1=5, so an ad follows it. The eighth match
                        // then gives 9+0+1=10, so a second ad follows it.
                        addBannerAds(itemArrayListTemp.size() + (refresh ? 0 : itemArrayList.size()) + 1, itemArrayListTemp);
                    }

                    // First response for this view: the raw page is cached for setOldFeedData,
                    // rows and sponsors go in, and a new adapter is attached.
                    if (baseResponse == null) {
                        baseResponse = baseResponse1;
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_my_matches_data", jsonArray.toString());
                        itemArrayList.addAll(itemArrayListTemp);

                        addSponsorBanner();

                        matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesLiveFragment.this);

                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);

                        // Added only in this branch, which runs once per view because baseResponse
                        // is reset in onCreateView. This keeps the touch listener from stacking up
                        // across pages.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                // Sponsor rows log a click impression and redirect. Ad rows do
                                // nothing. Match rows go to the live (1), upcoming (2) or past (3)
                                // handler by type.
                                if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                    MultipleMatchItem multipleMatchItem = (MultipleMatchItem) baseQuickAdapter.getData().get(position);
                                    if (multipleMatchItem.getType() == 4) {

                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), multipleMatchItem.getSponsor(), false);

                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), multipleMatchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");

                                    } else if (multipleMatchItem.getItemType() == 5) {
                                        // Ad rows are not clickable
                                    } else {
                                        switch (multipleMatchItem.getType()) {
                                            case 1:
                                                openLiveMatchClick(baseQuickAdapter, position);
                                                break;
                                            case 2:
                                                openUpcomingMatchClick(baseQuickAdapter, position);
                                                break;

                                            case 3:
                                                openPastMatchClick(baseQuickAdapter, position);

                                                break;
                                            case 4:
                                                if (multipleMatchItem.getType() == 1) {
                                                    openLiveMatchClick(baseQuickAdapter, position);
                                                } else if (multipleMatchItem.getType() == 2) {
                                                    openUpcomingMatchClick(baseQuickAdapter, position);
                                                } else if (multipleMatchItem.getType() == 3) {
                                                    openPastMatchClick(baseQuickAdapter, position);
                                                }

                                                break;
                                        }

                                    }
                                }
                            }
                        });

                        // Registers this fragment for load-more. A response without page info ends
                        // paging straight away.
                        matchesAdapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }

                    } else {
                        // Later responses: a refresh replaces all rows and inserts the sponsors
                        // again; otherwise the new rows are appended and the load-more spinner is
                        // stopped.
                        baseResponse = baseResponse1;
                        if (refresh) {
                            matchesAdapter.getData().clear();
                            itemArrayList.clear();
                            itemArrayList.addAll(itemArrayListTemp);
                            addSponsorBanner();
                            matchesAdapter.setNewData(itemArrayList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            // Only the page's matches and ads are appended. Sponsors are placed on
                            // the first page only.
                            matchesAdapter.addData(itemArrayListTemp);
                            matchesAdapter.loadMoreComplete();
                        }

                        // A next-page value of 0 marks the last page, so the footer shows the end
                        // state.
                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the create and update branches, and also after a JSON error. The
                // spinner stops, paging is allowed again, and an empty list shows the default
                // message.
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_live_matches));
                }

                loadingData = false;
            }
        });
    }

    /**
     * Sponsor positions are 1-based. Position 3 goes in at index 2. If the list is shorter than
     * that index, the row is appended instead; with one match row, a position-3 sponsor lands at
     * the end. Sponsors are inserted in order, so each insert shifts the rows after it.
     */
    public final void addSponsorBanner() {
        if (itemArrayListSponsor != null && !itemArrayListSponsor.isEmpty()) {
            for (int i = 0; i < itemArrayListSponsor.size(); i++) {

                MultipleMatchItem multipleMatchItem = itemArrayListSponsor.get(i);

                int position = multipleMatchItem.getSponsor().getPosition() - 1;

                if (itemArrayList.size() < position) {
                    itemArrayList.add(multipleMatchItem);
                } else {
                    itemArrayList.add(position, multipleMatchItem);
                }
            }
        }
    }

    /**
     * Adds an ad row only under a MatchesHomeFragmentKt parent, when ads are allowed, the app ad
     * settings exist and a placement config is stored for this listing. The row has item type 5,
     * which the click handler ignores.
     */
    public final void addBannerAds(int row, ArrayList<MultipleMatchItem> teamListArrayList) {

        if (getParentFragment() != null && getParentFragment() instanceof MatchesHomeFragmentKt) {

            if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
                AdPlacementConfig configEntity = NorviRex.database.getAdPlacementConfig("my_cricket_matches_tab_listing");
                if (configEntity != null) {
                    MultipleMatchItem itemData = new MultipleMatchItem();
                    itemData.setItemType(5);

                    AdsConfigModel adsConfigModel = new AdsConfigModel();
                    adsConfigModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adsConfigModel.setPlacementId(configEntity.getPlacementId());

                    itemData.setAdsConfigModel(configEntity);

                    // The row number must be positive and a multiple of the configured interval;
                    // with no interval set, no ad is added.
                    if (NorviRex.getApp().getAppAdsSetting().getMyCricketMatchListingAdPosition() != null && row > 0 && row % NorviRex.getApp().getAppAdsSetting().getMyCricketMatchListingAdPosition() == 0) {
                        teamListArrayList.add(itemData);
                    }

                }
            }
        }
    }

    /**
     * Method to get all matches for an association.
     *
     * @return void
     */
    public void getYourAppLiveMatches(Long page, Long datetime, boolean refresh) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        // Only the status, association id and paging values narrow this request; the two nulls
        // leave the other filters unset.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatchesByAssociation(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                matchStatus, associationId, null,
                null, page, datetime), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse1) {
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);


                // On error, loading is allowed again and the server message replaces the list when
                // refreshing or when no rows remain.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    String msg = getString(R.string.error_live_matches);
                    Logger.d("getLiveMatches err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (matchesAdapter != null) {
                        matchesAdapter.loadMoreFail();
                    }

                    if (refresh || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }

                    return;
                }


                ArrayList<MultipleMatchItem> itemArrayListTemp = new ArrayList<>();
                JsonArray jsonElement = (JsonArray) baseResponse1.getData();

                JSONObject jsonConfig = baseResponse1.getJsonConfig();


                if (refresh || page == null) {
                    itemArrayListSponsor.clear();
                }


                try {
                    emptyViewVisibility(false, "");
                    if (jsonElement != null && baseResponse1.getFilter() != null) {
                        jsonFilter = new JSONObject(String.valueOf(baseResponse1.getFilter()));
                    }

                    if (jsonConfig != null && itemArrayListSponsor.size() == 0) {
                        JSONArray jsonArraySponsorData = jsonConfig.optJSONArray("sponsor_data");
                        if (jsonArraySponsorData != null && jsonArraySponsorData.length() > 0) {
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArraySponsorData.length(); i++) {
                                MultipleMatchItem itemData = new MultipleMatchItem();
                                itemData.setType(4);
                                itemData.setSponsor(gson.fromJson(jsonArraySponsorData.getJSONObject(i).toString(),
                                        SponsorPromotion.class));
                                itemArrayListSponsor.add(itemData);
                            }
                        }
                    }

                    JSONArray jsonArray = new JSONArray(jsonElement.toString());

                    Logger.d("getLiveMatches " + refresh + " >" + jsonElement);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);

                        itemArrayListTemp.add(new MultipleMatchItem(obj));
                    }

                    // First response: cache the page, add rows and sponsors, and build the adapter
                    // and the click listener once.
                    if (baseResponse == null) {
                        baseResponse = baseResponse1;
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_my_matches_data", jsonArray.toString());
                        itemArrayList.addAll(itemArrayListTemp);

                        if (itemArrayListSponsor.size() > 0) {
                            for (int i = 0; i < itemArrayListSponsor.size(); i++) {

                                MultipleMatchItem multipleMatchItem = itemArrayListSponsor.get(i);

                                int position = multipleMatchItem.getSponsor().getPosition() - 1;

                                if (itemArrayList.size() < position) {
                                    itemArrayList.add(multipleMatchItem);
                                } else {
                                    itemArrayList.add(position, multipleMatchItem);
                                }
                            }
                        }

                        matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesLiveFragment.this);

                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);

                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                if (baseQuickAdapter != null && baseQuickAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                    MultipleMatchItem multipleMatchItem = (MultipleMatchItem) baseQuickAdapter.getData().get(position);
                                    if (multipleMatchItem.getType() == 4) {

                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), multipleMatchItem.getSponsor(), false);

                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), multipleMatchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");

                                    } else if (multipleMatchItem.getItemType() == 5) {
                                        // Ad rows are not clickable
                                    } else {
                                        switch (multipleMatchItem.getType()) {
                                            case 1:
                                                openLiveMatchClick(baseQuickAdapter, position);
                                                break;
                                            case 2:
                                                openUpcomingMatchClick(baseQuickAdapter, position);
                                                break;

                                            case 3:
                                                openPastMatchClick(baseQuickAdapter, position);

                                                break;
                                            case 4:
                                                if (multipleMatchItem.getType() == 1) {
                                                    openLiveMatchClick(baseQuickAdapter, position);
                                                } else if (multipleMatchItem.getType() == 2) {
                                                    openUpcomingMatchClick(baseQuickAdapter, position);
                                                } else if (multipleMatchItem.getType() == 3) {
                                                    openPastMatchClick(baseQuickAdapter, position);
                                                }

                                                break;
                                        }

                                    }
                                }
                            }
                        });

                        matchesAdapter.setOnLoadMoreListener(MatchesLiveFragment.this, recyclerView);
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }

                    } else {
                        // Later responses replace rows on a refresh or append them otherwise; a
                        // next-page value of 0 ends paging.
                        baseResponse = baseResponse1;
                        if (refresh) {
                            matchesAdapter.getData().clear();
                            itemArrayList.clear();
                            itemArrayList.addAll(itemArrayListTemp);
                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {

                                    MultipleMatchItem multipleMatchItem = itemArrayListSponsor.get(i);

                                    int position = multipleMatchItem.getSponsor().getPosition() - 1;

                                    if (itemArrayList.size() < position) {
                                        itemArrayList.add(multipleMatchItem);
                                    } else {
                                        itemArrayList.add(position, multipleMatchItem);
                                    }
                                }
                            }
                            matchesAdapter.setNewData(itemArrayList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            matchesAdapter.addData(itemArrayListTemp);
                            matchesAdapter.loadMoreComplete();
                        }

                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_live_matches));
                }

                loadingData = false;
            }
        });
    }

    /**
     * An abandoned or walkover match opens the scoreboard only if either team has innings,
     * otherwise the match info screen. Any other result opens the scoreboard with heroes. Request
     * code 99 sends the result to showTournamentDetails.
     */
    public final void openPastMatchClick(BaseQuickAdapter baseQuickAdapter, int position) {

        matchItem = (MultipleMatchItem) baseQuickAdapter.getData().get(position);

        // The result and win-by fields are compared, ignoring case, against the app's string
        // resources.
        if (matchItem.getMatchResult().equalsIgnoreCase(getString(com.norvirex.norvirex.R.string.abandoned)) || matchItem.getWinby().equalsIgnoreCase(getString(com.norvirex.norvirex.R.string.walkover))) {

            if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);

                intent.putExtra("isLiveMatch", false);
                intent.putExtra("fromMatch", true);
                intent.putExtra("showHeroes", true);
                intent.putExtra("team1", matchItem.getTeamA());
                intent.putExtra("team2", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamB());
                intent.putExtra("teamId_A", matchItem.getTeamAId());
                intent.putExtra("teamId_B", matchItem.getTeamBId());
                intent.putExtra("team_A_logo", matchItem.getTeamALogo());
                intent.putExtra("team_B_logo", matchItem.getTeamBLogo());
                intent.putExtra("groundName", matchItem.getGroundName());
                intent.putExtra("match_id", matchItem.getMatchId());
                startActivityForResult(intent, 99);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            } else {
                Intent in = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                in.putExtra("matchId", matchItem.getMatchId());
                in.putExtra("team1", matchItem.getTeamA());
                in.putExtra("team2", matchItem.getTeamB());
                in.putExtra("team_A", matchItem.getTeamAId());
                in.putExtra("team_B", matchItem.getTeamBId());
                in.putExtra("tournament_id", matchItem.getTournamentId());
                in.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
                startActivityForResult(in, 99);
            }
        } else {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            intent.putExtra("isLiveMatch", false);
            intent.putExtra("fromMatch", true);
            intent.putExtra("showHeroes", true);
            intent.putExtra("team1", matchItem.getTeamA());
            intent.putExtra("team2", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamB());
            intent.putExtra("teamId_A", matchItem.getTeamAId());
            intent.putExtra("teamId_B", matchItem.getTeamBId());
            intent.putExtra("team_A_logo", matchItem.getTeamALogo());
            intent.putExtra("team_B_logo", matchItem.getTeamBLogo());
            intent.putExtra("groundName", matchItem.getGroundName());
            intent.putExtra("match_id", matchItem.getMatchId());
            startActivityForResult(intent, 99);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }

    /**
     * Guests go straight to the match info screen. Signed-in users have the row kept in matchItem,
     * and the manager checks whether they may start the match, with this fragment as its callback.
     */
    public final void openUpcomingMatchClick(BaseQuickAdapter baseQuickAdapter, int position) {
        if (NorviRex.getApp().isGuestUser()) {
            Intent in = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            in.putExtra("matchId", matchesAdapter.getData().get(position).getMatchId());
            in.putExtra("team1", matchesAdapter.getData().get(position).getTeamA());
            in.putExtra("team2", matchesAdapter.getData().get(position).getTeamB());
            in.putExtra("team_A", matchesAdapter.getData().get(position).getTeamAId());
            in.putExtra("team_B", matchesAdapter.getData().get(position).getTeamBId());
            in.putExtra("tournament_id", matchesAdapter.getData().get(position).getTournamentId());
            startActivity(in);
        } else {
            matchItem = (MultipleMatchItem) baseQuickAdapter.getData().get(position);
            if(resumeLiveScoreManager != null)
                resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchesAdapter.getData().get(position).getMatchId(), matchesAdapter.getData().get(position));
        }
    }

    /**
     * Guests go straight to the live scoreboard without heroes. For signed-in users, the manager's
     * token check runs with the row's match id and item.
     */
    public final void openLiveMatchClick(BaseQuickAdapter baseQuickAdapter, int position) {
        if (NorviRex.getApp().isGuestUser()) {
            Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
            intent.putExtra("isLiveMatch", true);
            intent.putExtra("fromMatch", true);
            intent.putExtra("showHeroes", false);
            intent.putExtra("team1", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamA());
            intent.putExtra("team2", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamB());
            intent.putExtra("teamId_A", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamAId());
            intent.putExtra("teamId_B", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamBId());
            intent.putExtra("team_A_logo", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamALogo());
            intent.putExtra("team_B_logo", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getTeamBLogo());
            intent.putExtra("groundName", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getGroundName());
            intent.putExtra("match_id", ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getMatchId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        } else {
            if(resumeLiveScoreManager != null)
                resumeLiveScoreManager.checkUserTokenRequest(position, ((MultipleMatchItem) baseQuickAdapter.getData().get(position)).getMatchId(), (MultipleMatchItem) baseQuickAdapter.getData().get(position));
        }
    }

    /**
     * Asks a MyCricketFragmentHome parent to highlight its filter; with any other parent it does
     * nothing.
     */
    @OnClick(R.id.tvChangeLocation)
    public void filterClicked() {
        if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded())
            ((MyCricketFragmentHome) getParentFragment()).highlightFilter();
    }

    /**
     * Hides or shows the blank state. An association scope shows the my-match image with no
     * action. Otherwise it sets a top margin, shows the filter image and offers a reset button
     * under Explore or MatchesHome parents.
     */
    public final void emptyViewVisibility(boolean visibility, String message) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewLocation.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(message);

            if (associationId != null && !associationId.equalsIgnoreCase("-1")) {
                ivImage.setImageResource(R.drawable.my_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                // The margin values are in pixels, because setMargins takes raw pixels.
                layoutParams.setMargins(0,10,0,0);
                viewEmpty.setLayoutParams(layoutParams);

                ivImage.setImageResource(R.drawable.live_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);

                if(getParentFragment() instanceof ExploreHomeFragmentKt || getParentFragment() instanceof MatchesHomeFragmentKt) {
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText(getString(R.string.reset_filter));
                    btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The Explore parent does the reset itself, while under MatchesHome
                            // this fragment resets its own filter.
                            if (getParentFragment() instanceof ExploreHomeFragmentKt)
                                ((ExploreHomeFragmentKt) getParentFragment()).resetMatchFilter();
                            else if (getParentFragment() instanceof MatchesHomeFragmentKt) {
                                resetMatchFilter();
                            }
                        }
                    });
                } else
                    btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The count goes back to 1, the same as the initial value, and the status, in the request and
     * in the new FilterValue, back to the default "1".
     */
    public void resetMatchFilter() {
        matchesFilterCount = 1;
        updateFilterCount(1);
        liveMatchStatus = "1";
        matchStatus = 1;
        filterValueMatches = new FilterValue();
        filterValueMatches.setStatusIds(liveMatchStatus);

        // Clearing cityIds makes the next request send "-1" for the city.
        cityIds = null;
        getLiveMatches(null,
                null, null, null,
                null, true, true);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving to the current static manager, which may belong to another
        // instance.
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so the manager can continue what it started.
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLoadMoreRequested() {


        // Every next page is fetched with the same filters that loaded the first page. The guards
        // stop a second request while one is running, or before the first response has arrived.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage()) {
            if (baseResponse.getPage().hasNextPage()) {
                getLiveMatches(cityIds, ballType, matchInning, baseResponse.getPage().getNextPage(),
                        baseResponse.getPage().getDatetime(), false, false);

                return;
            }
        }
        // Fallback when there is no next page or a guard blocked the load. After 1.5 s the footer
        // shows the end, but only if no request has started in the meantime; while one runs,
        // loadmore is false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    Logger.d("END LOAD MORE");
                    matchesAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page with the stored filters when returning from scoring. It waits 300
        // ms and skips the reload if a load is already running. The flag is not cleared here.
        if (AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loadingData && getActivity() != null) {
                        Logger.d("Resume call");
                        getLiveMatches(cityIds, ballType, matchInning, null, null, true, false);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onRefresh() {
        if (!loadingData) {
            // The first refresh is always allowed because lastRefreshTime is 0. After a refresh at
            // time t, another at t+5 s just stops the spinner, and one at t+25 s fetches again. A
            // negative stored time also blocks refresh.
            if (lastRefreshTime != 0 && (!(lastRefreshTime > 0) || (System.currentTimeMillis() - lastRefreshTime) < 20000L)) {
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                lastRefreshTime = System.currentTimeMillis();
                getLiveMatches(cityIds,
                        ballType, matchInning,
                        null, null, true, false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns when the index is past the end of the data. Type 1 opens the live scoreboard without
     * heroes, and any other type opens the finished view with heroes.
     */
    public final void redirectScoredCard(int itemPosition) {
            if (matchesAdapter != null && itemPosition >= matchesAdapter.getData().size()) {
                return;
            }

            if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && itemPosition >= 0 && getActivity() != null) {
                Intent intent = new Intent(getActivity(), ScoreBoardActivity.class);
                if (matchesAdapter.getData().get(itemPosition).getType() == 1) {
                    intent.putExtra("isLiveMatch", true);
                    intent.putExtra("showHeroes", false);
                } else {
                    intent.putExtra("isLiveMatch", false);
                    intent.putExtra("showHeroes", true);
                }

                intent.putExtra("fromMatch", true);
                intent.putExtra("team1", matchesAdapter.getData().get(itemPosition).getTeamA());
                intent.putExtra("team2", matchesAdapter.getData().get(itemPosition).getTeamB());
                intent.putExtra("teamId_A", matchesAdapter.getData().get(itemPosition).getTeamAId());
                intent.putExtra("teamId_B", matchesAdapter.getData().get(itemPosition).getTeamBId());
                intent.putExtra("team_A_logo", matchesAdapter.getData().get(itemPosition).getTeamALogo());
                intent.putExtra("team_B_logo", matchesAdapter.getData().get(itemPosition).getTeamBLogo());
                intent.putExtra("groundName", matchesAdapter.getData().get(itemPosition).getGroundName());
                intent.putExtra("match_id", matchesAdapter.getData().get(itemPosition).getMatchId());
                intent.putExtra("is_match_player", false);
                startActivity(intent);
            }
    }

    @Override
    public void callScoreBoardActivity(int position, MultipleMatchItem matchItem, int itemPosition) {
        if(matchItem.getType() == 2) {
            if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                if (position < matchesAdapter.getData().size()) {
                Intent in = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                in.putExtra("matchId", matchesAdapter.getData().get(position).getMatchId());
                in.putExtra("team1", matchesAdapter.getData().get(position).getTeamA());
                in.putExtra("team2", matchesAdapter.getData().get(position).getTeamB());
                in.putExtra("team_A", matchesAdapter.getData().get(position).getTeamAId());
                in.putExtra("team_B", matchesAdapter.getData().get(position).getTeamBId());
                in.putExtra("tournament_id", matchesAdapter.getData().get(position).getTournamentId());
                startActivity(in);
                }
            }
        } else {
            redirectScoredCard(position);
        }
    }

    @Override
    public void onMatchResumed() {

    }

    @Override
    public void onDestroy() {
        // The manager is static, so it is reset and cleared when the fragment that owns it is
        // destroyed.
        if (resumeLiveScoreManager != null && resumeLiveScoreManager == ownScoreManager) {
            resumeLiveScoreManager.resetAll();
            resumeLiveScoreManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            if (resumeLiveScoreManager != null)
                resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 99)
                showTournamentDetails(data);
        }
    }

    /**
     * When the scoreboard returns isFinishActivity as true and the last tapped match has a
     * tournament id above 0, the tournament's matches open 10 ms later. isBackFromScoring is
     * cleared so that onResume does not reload.
     */
    public final void showTournamentDetails(Intent data) {
        if (data != null && data.hasExtra("isFinishActivity")) {
            if (data.getExtras().getBoolean("isFinishActivity", false)) {
                if (matchItem != null && matchItem.getTournamentId() > 0) {
                    Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intent.putExtra("tournamentId", matchItem.getTournamentId());
                    AppConstants.isBackFromScoring = false;
                    intent.putExtra("extra_show_menu", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                        }
                    }, 10);
                }
            }
        }
    }

    /**
     * Sends the filter-help request to a NewsFeedActivity host or to an ExploreHomeFragmentKt
     * parent; otherwise nothing happens.
     */
    public void displayFilterHelp() {
        if(getActivity() != null && getActivity() instanceof NewsFeedActivity)
            ((NewsFeedActivity)getActivity()).displayMatchTournamentFilterHelp();
        else if(getParentFragment() != null && getParentFragment() instanceof ExploreHomeFragmentKt)
            ((ExploreHomeFragmentKt)getParentFragment()).displayMatchTournamentFilterHelp();
    }

    /**
     * Attached only when the parent is MatchesHomeFragmentKt, so the casts match the parent that
     * onCreateView checked.
     */
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            ((MatchesHomeFragmentKt)getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            ((MatchesHomeFragmentKt)getParentFragment()).showViews();
        }
    };

    @Override
    public void onCardView(@Nullable SponsorPromotion promotion) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), promotion, true);
    }
}
