/*
 * Shows a paged, swipe-refreshable list of upcoming matches from the matches API, with sponsor
 * cards from the response config placed among them. getUpcomingMatches is the one loading path:
 * setData and setAssociationData (after a 300 ms delay), swipe refresh, onResume after scoring and
 * onLoadMoreRequested all call it, and the loadmore and loadingData flags keep requests from
 * overlapping. The first successful response builds the adapter and its click listener; later
 * responses either replace the list (refresh) or append a page. Guests tapping a match go straight
 * to the match info screen; other users go through a static ResumeLiveScoreManager, whose results
 * return through intentStartStream and callScoreBoardActivity.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesUpcomingFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore, SponsorImpressionListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    /**
     * True once a response has been handled; onLoadMoreRequested needs it, and getUpcomingMatches
     * shows the full-screen progress bar only while it is false, so appending a page does not show
     * that spinner.
     */
    public boolean loadmore;
    /**
     * Last successful response; its page info (hasPage, next page, datetime) builds the next
     * load-more request and decides when paging ends.
     */
    public BaseResponse baseResponse;
    public MyMatchesAdapter matchesAdapter;
    /**
     * List handed to the adapter when it is created and on refresh, holding matches with sponsor
     * cards placed among them; after each response an empty list brings up the empty view.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvDetail)
    TextView tvDetail;

    /**
     * "-1" means no association scope; it is sent with every request and, in emptyViewVisibility,
     * picks the filter-style blank state.
     */
    public String associationId = "-1";
    /**
     * The last filters used, saved by getUpcomingMatches so that refresh, resume and load-more
     * repeat the same query.
     */
    public String cityIds = null;
    public String ballType = null;
    public String matchInning = null;
    /**
     * Item last tapped by a signed-in user; the stream result callback reads its match id and
     * showTournamentDetails reads its tournament id.
     */
    public MultipleMatchItem matchItem;
    /**
     * Sponsor cards (type 4) parsed from the config's sponsor_data; cleared on refresh or first
     * page and filled only while empty, so later pages keep the same cards.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    public boolean isFirst = false;
    /**
     * True while a request is in flight; refresh, resume and load-more do nothing while it is set.
     */
    public boolean loadingData = false;

    /**
     * Static, so one manager is shared by every instance of this fragment; each onCreateView
     * replaces it and onDestroy resets it.
     */
    public static ResumeLiveScoreManager resumeLiveScoreManager;

    /**
     * Association year and tournament ids sent with each request; only setAssociationData sets
     * them.
     */
    public String associationYearId = null;
    public String tournamentIds = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Views must be bound before any of the calls below touch them.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);
        itemArrayList = new ArrayList<>();
        //setText of textview
        txt_error.setText(getActivity().getString(R.string.error_upcoming_matches));
        // The manager gets the intentStartStream launcher, so activities it starts report back to
        // the callback below, and this fragment as its ResumeLiveScore callback.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);

        // An association id argument scopes the list to that association and turns off swipe
        // refresh for it.
        if (getArguments() != null && getArguments().getString("association_id") != null) {
            associationId = getArguments().getString("association_id", "-1");
            mSwipeRefreshLayout.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores the association scope, then reloads the first page with city, ball type and inning
     * filters cleared.
     */
    public void setAssociationData(String associationId, String associationYearId, String tournamentIds, boolean isLoadLiveMatches) {

        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;

        setData(null, null, null, isLoadLiveMatches);
    }

    /**
     * Shows the progress bar at once and loads the first page as a refresh 300 ms later.
     * isLoadLiveMatches is passed on as noCitiesFound: when true an error empties the list, when
     * false loadmore is reset so getUpcomingMatches shows its progress bar.
     */
    public void setData(String cityIds, String ballTypeIds, String matchInningIds, boolean isLoadLiveMatches) {
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("setData call");
                if (isLoadLiveMatches)
                    progressBar.setVisibility(View.VISIBLE);
                else
                    loadmore = false;
                getUpcomingMatches(cityIds, ballTypeIds, matchInningIds, null, null, true, isLoadLiveMatches);
            }
        }, 300);


    }

    @Override
    public void onStop() {
        // Cancels the request tagged "get_matches" so no response for it is handled after the
        // fragment stops.
        ApiCallManager.cancelCall("get_matches");
        super.onStop();
    }

    /**
     * A null page asks for the first page; datetime comes from the previous page info.
     * isSwipeToRefersh chooses replacing over appending, and noCitiesFound makes an error clear
     * the list.
     */
    public void getUpcomingMatches(final String cityIds, final String ballTypeIds, final String matchInningIds, final Long page, Long datetime, final boolean isSwipeToRefersh, boolean noCitiesFound) {
        this.cityIds = cityIds;
        this.ballType = ballTypeIds;
        this.matchInning = matchInningIds;

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Both flags block new load-more, refresh and resume requests until the callback restores
        // them.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");

        String matchClaimUnclaimType = "upcoming_match_tab";

        // A null cityIds is sent as "-1"; the tag "get_matches" is the one onStop cancels.
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), 2, -1, -1, cityIds == null ? String.valueOf(-1) : cityIds, tournamentIds, associationId, matchInningIds, ballTypeIds,
                null, null, associationYearId, String.valueOf(2), page, datetime, false, matchClaimUnclaimType), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse successResponse) {
                // The response can arrive after the fragment has left its activity, when its views
                // and getString are not usable.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // On error the flags are restored and the adapter told the load failed; with
                // noCitiesFound the list is emptied, and on refresh or with nothing listed the
                // server message replaces the hidden list.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    String errorMessage = getString(R.string.error_upcoming_matches);
                    Logger.d("getUpcomingMatches err " + errorResponse);

                    mSwipeRefreshLayout.setRefreshing(false);

                    if (matchesAdapter != null)
                        matchesAdapter.loadMoreFail();

                    if (noCitiesFound) {
                        itemArrayList.clear();
                        if (matchesAdapter != null)
                            matchesAdapter.setNewData(itemArrayList);
                    }
                    if (isSwipeToRefersh || itemArrayList.size() <= 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                baseResponse = successResponse;
                ArrayList<MultipleMatchItem> matchItemList = new ArrayList<>();
                // The Gson array is reparsed as an org.json array because MultipleMatchItem is
                // built from a JSONObject.
                JsonArray data = (JsonArray) successResponse.getData();
                JSONObject jsonConfig = successResponse.getJsonConfig();

                // Load-more pages keep the sponsor cards found earlier; a refresh or first page
                // lets the new config supply them.
                if (isSwipeToRefersh || page == null)
                    itemArrayListSponsor.clear();

                try {
                    emptyViewVisibility(false, "");
                    JSONArray jsonArray = new JSONArray(data.toString());
                    Logger.d("getUpcomingMatches " + data);
                    if (jsonConfig != null) {
                        // Parsing only while empty keeps sponsor cards from being added twice.
                        if (itemArrayListSponsor.size() == 0) {
                            JSONArray sponsorDataArray = jsonConfig.optJSONArray("sponsor_data");
                            if (sponsorDataArray != null && sponsorDataArray.length() > 0) {
                                Gson gson = new Gson();
                                for (int i = 0; i < sponsorDataArray.length(); i++) {
                                    MultipleMatchItem multipleMatchItem = new MultipleMatchItem();
                                    // Type 4 marks a sponsor card; the click handler checks it to
                                    // tell sponsors from matches.
                                    multipleMatchItem.setType(4);
                                    multipleMatchItem.setSponsor(gson.fromJson(sponsorDataArray.getJSONObject(i).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(multipleMatchItem);
                                }
                            }
                        }
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MultipleMatchItem multipleMatchItem = new MultipleMatchItem(jsonObject);
                        matchItemList.add(multipleMatchItem);
                    }
                    if (matchesAdapter == null) {
                        //sponsor cards go at their given listing positions, or at the end if the list is shorter
                        itemArrayList.addAll(matchItemList);
                        if (itemArrayListSponsor.size() > 0) {
                            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                MultipleMatchItem sponsoritem = itemArrayListSponsor.get(i);
                                // Sponsor positions are 1-based and inserted in list order, so
                                // each insertion shifts later ones. With 5 matches, position 3
                                // gives pos 2 and the card becomes the third item; position 9
                                // gives pos 8, more than size 5, so the card is appended.
                                int pos = sponsoritem.getSponsor().getPosition() - 1;
                                if (itemArrayList.size() < pos)
                                    itemArrayList.add(sponsoritem);
                                else
                                    itemArrayList.add(pos, sponsoritem);
                            }
                        }
                        // The adapter is built only on the first successful response; later
                        // responses go through the else branch below.
                        matchesAdapter = new MyMatchesAdapter(getActivity(), itemArrayList, false, MatchesUpcomingFragment.this);
                        matchesAdapter.setEnableLoadMore(true);
                        recyclerView.setAdapter(matchesAdapter);
                        // Added only here, when the adapter is created, so refreshes do not stack
                        // click listeners.
                        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (adapter != null && adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                    MultipleMatchItem multipleMatchItem = matchesAdapter.getData().get(position);
                                    if (multipleMatchItem.getType() == 4) {

                                        // A tap records a sponsor impression with false, where
                                        // onCardView uses true, then follows the sponsor card's
                                        // redirection.
                                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), multipleMatchItem.getSponsor(), false);
                                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), multipleMatchItem.getSponsor(), "MATCH_TOURNAMENT_LISTING");
                                    } else {
                                        if (NorviRex.getApp().isGuestUser()) {
                                            //show upcoming match info screen
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                            intent.putExtra("matchId", matchesAdapter.getData().get(position).getMatchId());
                                            intent.putExtra("team1", matchesAdapter.getData().get(position).getTeamA());
                                            intent.putExtra("team2", matchesAdapter.getData().get(position).getTeamB());
                                            intent.putExtra("team_A", matchesAdapter.getData().get(position).getTeamAId());
                                            intent.putExtra("team_B", matchesAdapter.getData().get(position).getTeamBId());
                                            intent.putExtra("tournament_id", matchesAdapter.getData().get(position).getTournamentId());
                                            startActivity(intent);

                                        } else {
                                            // Kept for the stream result callback and
                                            // showTournamentDetails, which run after the manager's
                                            // flow.
                                            MatchesUpcomingFragment.this.matchItem = (MultipleMatchItem) adapter.getData().get(position);

                                            if (resumeLiveScoreManager != null) {
                                                // Verify whether user can start scoring or not.
                                                resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchesAdapter.getData().get(position).getMatchId(), matchesAdapter.getData().get(position));
                                            }
                                        }
                                    }
                                }
                            }
                        });


                        matchesAdapter.setOnLoadMoreListener(MatchesUpcomingFragment.this, recyclerView);
                        // Without page info there is nothing more to fetch, so load-more ends at
                        // once.
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            matchesAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // A refresh clears the adapter's data, rebuilds itemArrayList with
                        // sponsors inserted the same way as above and hands it over.
                        if (isSwipeToRefersh) {
                            matchesAdapter.getData().clear();
                            itemArrayList.clear();
                            itemArrayList.addAll(matchItemList);
                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem sponsoritem = itemArrayListSponsor.get(i);
                                    int pos = sponsoritem.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < pos)
                                        itemArrayList.add(sponsoritem);
                                    else
                                        itemArrayList.add(pos, sponsoritem);
                                }
                            }
                            matchesAdapter.setNewData(itemArrayList);
                            matchesAdapter.setEnableLoadMore(true);
                        } else {
                            // Appended pages add matches only; sponsor cards sit just in the first
                            // page.
                            matchesAdapter.addData(matchItemList);
                            matchesAdapter.loadMoreComplete();

                        }

                        if (null != baseResponse && baseResponse.hasPage()) {
                            // A next page of 0 marks the last page.
                            if (baseResponse.getPage().getNextPage() == 0) {
                                matchesAdapter.loadMoreEnd(true);
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the steps after the catch still run, so the
                    // flags are restored and the empty state checked.
                    e.printStackTrace();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                loadmore = true;
                if (itemArrayList.size() == 0)
                    emptyViewVisibility(true, getString(R.string.error_upcoming_matches));
                loadingData = false;
            }
        });
    }

    @OnClick(R.id.btnAction)
    public void filterClicked() {

    }

    /**
     * Hides the empty view, or shows it with the message as title; both blank states keep the
     * detail text and action button hidden.
     */
    public final void emptyViewVisibility(boolean isVisible, String message) {
        if (isVisible == false) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(message);
            // Without an association the filter blank-state image is used with a 10 px top margin;
            // the cast needs viewEmpty to sit in a RelativeLayout.
            if (associationId.equalsIgnoreCase("-1")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                params.setMargins(0, 10, 0, 0);
                viewEmpty.setLayoutParams(params);

                ivImage.setImageResource(R.drawable.upcoming_match_blank_state_filter);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.go_to_filters));
            } else {
                ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                tvDetail.setVisibility(View.GONE);
                btnAction.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The next page is fetched only when no request is running, the last response finished,
        // and its page info has a next page; the next page number and its datetime go into the
        // request. In any other case, a request still in flight included, load-more is ended 1.5 s
        // later.
        if (loadingData == false && loadmore) {
            if (null != baseResponse && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getUpcomingMatches(cityIds, ballType, matchInning, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, false);
                return;
            }
        }
        //Nothing more to load: end the load-more state
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                matchesAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }


    @Override
    public void onRefresh() {
        // Reloads the first page with the saved filters; noCitiesFound is false, so an error keeps
        // the current list.
        if (loadingData == false)
            getUpcomingMatches(cityIds, ballType, matchInning, null, null, true, false);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads 300 ms after returning from scoring; the flag is not cleared here, and
        // showTournamentDetails clears it before opening a tournament.
        if (AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingData == false && getActivity() != null) {
                        Logger.d("Resume call");
                        getUpcomingMatches(cityIds, ballType, matchInning, null, null, true, false);
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onMatchResumed() {

    }

    @Override
    public void callScoreBoardActivity(int matchId, MultipleMatchItem matchItem, int position) {
        // matchId is used as a position in the adapter's list, checked against its size, and the
        // match info screen opens for the item at that position.
        if (matchesAdapter != null && matchesAdapter.getData().size() > 0 && matchId >= 0 && getActivity() != null && matchId < matchesAdapter.getData().size()) {
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intent.putExtra("matchId", matchesAdapter.getData().get(matchId).getMatchId());
            intent.putExtra("team1", matchesAdapter.getData().get(matchId).getTeamA());
            intent.putExtra("team2", matchesAdapter.getData().get(matchId).getTeamB());
            intent.putExtra("team_A", matchesAdapter.getData().get(matchId).getTeamAId());
            intent.putExtra("team_B", matchesAdapter.getData().get(matchId).getTeamBId());
            intent.putExtra("tournament_id", matchesAdapter.getData().get(matchId).getTournamentId());
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        if (resumeLiveScoreManager != null) {
            // Clear data.
            resumeLiveScoreManager.resetAll();
        }
        super.onDestroy();
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A theme-selection result opens the theme screen for the last
     * tapped match; a start-streaming result copies payment details into the manager and opens
     * streaming when the flag is true.
     */
    public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Logger.d("comeee ------");

                        // There are no request codes
                        Intent intent = result.getData();

                        if (intent != null && intent.hasExtra("extra_is_select_theme")) {
                            Intent intentStartStream = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                            // Uses matchItem from the last tap, set before the manager started the
                            // activity.
                            intentStartStream.putExtra("match_id", matchItem.getMatchId());
                            intentStartStream.putExtra("afterPaymentScreen", 1);
                            startActivity(intentStartStream);
                            Utils.activityChangeAnimationSlide(requireActivity(), true);
                        } else if (intent != null && intent.hasExtra("extra_is_start_streaming")) {

                            // Marked paid first; transaction id, plan inning and theme are copied
                            // only when present.
                            resumeLiveScoreManager.isStreamingPaidByUser = true;
                            if (intent.hasExtra("extra_transaction_id"))
                                resumeLiveScoreManager.transactionId = intent.getExtras().getInt("extra_transaction_id");
                            if (intent.hasExtra("extra_streaming_purchased_plan_inning"))
                                resumeLiveScoreManager.liveStreamingPurchasedPlanInning = intent.getExtras().getInt("extra_streaming_purchased_plan_inning");

                            if (intent.hasExtra("extra_mobile_stream_theme"))
                                resumeLiveScoreManager.streamTheme = (MobileStreamTheme) intent.getExtras().getParcelable("extra_mobile_stream_theme");

                            if (intent.getExtras().getBoolean("extra_is_start_streaming"))
                                resumeLiveScoreManager.openStreaming(intent);
                        }
                    }
                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("My matches", "onActivityResult");

        getActivity();

        // Only request code 99 with an OK result is handled; it may open tournament details.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    showTournamentDetails(data);
                    break;
            }
        }
    }

    /**
     * When the result asks to finish and the last tapped match has a tournament id above 0, opens
     * that tournament's matches with the menu shown. isBackFromScoring is cleared so onResume does
     * not reload, and the launch runs 10 ms later through a handler.
     */
    public final void showTournamentDetails(Intent data) {

        if (data != null && data.hasExtra("isFinishActivity")) {
            if ((data.getExtras().getBoolean("isFinishActivity", false))) {
                if (matchItem != null && matchItem.getTournamentId() > 0) {

                    final Intent tournamentDetailIntent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    tournamentDetailIntent.putExtra("tournamentId", matchItem.getTournamentId());
                    AppConstants.isBackFromScoring = false;
                    tournamentDetailIntent.putExtra("extra_show_menu", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(tournamentDetailIntent);
                        }
                    }, 10);
                }
            }
        }
    }

    @Override
    public void onCardView(SponsorPromotion mSponsor) {
        // A sponsor card shown on screen records an impression with true, where a tap records one
        // with false.
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), mSponsor, true);
    }
}
