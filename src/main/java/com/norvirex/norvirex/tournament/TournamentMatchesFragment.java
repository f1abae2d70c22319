/*
 * Shows one tournament's matches as a paged list fetched from the API, filtered by team ids and
 * status ids, with sponsor cards from the response config inserted at positions the server gives.
 * setTournamentDetails resets the list state and starts a page-less fetch, and the adapter's
 * load-more callback then asks for each next page using the page info of the last response. onStop
 * cancels the tagged call and onStart sends it again with the stored arguments. Taps on matches go
 * to the scoreboard or upcoming-match screens, or through ResumeLiveScoreManager when scoring is
 * enabled. Empty results show an empty state or a child video fragment, and checkIsAddMatchOption
 * sets the host activity's start and schedule buttons.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MyMatchesAdapter;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.ResumeLiveScore;
import com.norvirex.norvirex.matches.ResumeLiveScoreManager;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the adapter's load-more listener, the ResumeLiveScore callback handed to
 * ResumeLiveScoreManager (onMatchResumed, callScoreBoardActivity) and the sponsor impression
 * listener given to MyMatchesAdapter (onCardView).
 */
public class TournamentMatchesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, ResumeLiveScore, SponsorImpressionListener {
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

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
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.btnShare)
    TextView btnShare;
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    /**
     * Created on the first empty scorer result and kept afterwards, so the video fragment is added
     * to layContainer at most once per fragment instance; pauseVideo forwards to it.
     */
    public BlankStatVideoFragment blankStatVideoFragment;
    /**
     * A null adapter tells the next successful response to build a new adapter from page one;
     * getTournamentMatches(boolean) sets it to null to force a full rebuild, and any non-null
     * adapter means the response is a swipe refresh or a further page.
     */
    public MyMatchesAdapter adapter;
    public TournamentModel tournamentDetails;
    public boolean isTournamentScorer = false;
    public int tournamentId;
    /**
     * Holds the last successful response; its page info is what onLoadMoreRequested reads to
     * request the next page.
     */
    public BaseResponse baseResponse;
    /**
     * Gate for paging: set false as each request starts and true again when its response arrives,
     * so load-more cannot fire twice for one page. While it is false a new request also shows the
     * full progress bar, so page-less loads get a spinner and paged loads do not.
     */
    public boolean loadmore;
    /**
     * The list the adapter shows: parsed matches with sponsor items spliced in at their target
     * indices.
     */
    public ArrayList<MultipleMatchItem> itemArrayList;
    /**
     * Sponsor cards (type 4) parsed from the response config. Cleared on every page-less or swipe
     * load and refilled only while empty, so later pages do not add them again.
     */
    public ArrayList<MultipleMatchItem> itemArrayListSponsor = new ArrayList<>();
    public ResumeLiveScoreManager resumeLiveScoreManager;
    /**
     * The last tapped item; the stream result callback reads its match id, so it must be set by a
     * tap before that result arrives.
     */
    public MultipleMatchItem matchItem;
    /**
     * False until the first onResume finishes, so only later resumes can trigger the reload after
     * scoring.
     */
    public boolean isFirst = false;
    public boolean isBindScorerData = true;
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Filters passed unchanged to the API. statusIds also selects the empty-state art: "1" live,
     * "2" upcoming, anything else past; "2" additionally shows cardTop and the card help.
     */
    public String teamIds = "", statusIds = "";
    /**
     * type 3 makes add and schedule show the host's tournament-end alert instead. filterCount
     * above zero switches the empty-state title to the filtered message.
     */
    public int type, filterCount = 0;
    /**
     * A category of "PREMIUM" (compared ignoring case) stops sponsor cards from being parsed.
     */
    public String category = "";
    /**
     * isRequestPending is true from enqueue until the response. onStop copies it into
     * isRequestCancelled, and onStart uses that to send the cancelled request again along with
     * pendingSwipe.
     */
    private boolean isRequestPending = false, isRequestCancelled = false, pendingSwipe = false;
    /**
     * Arguments of the last request, both null for a first-page load, kept so onStart can repeat
     * exactly that request.
     */
    private Long pendingPage, pendingDatetime;
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; the launcher is handed to ResumeLiveScoreManager, which starts the
     * streaming flow with it.
     */
    public ActivityResultLauncher<Intent> intentStartStream = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only RESULT_OK results are handled; a cancelled flow leaves the manager's state as
            // it was.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Logger.d("comeee ------");
                Intent data = result.getData();
                // Theme selection branch: opens the ticker theme screen for the last tapped match,
                // marked as coming after payment.
                if (data != null && data.hasExtra("extra_is_select_theme")) {
                    Intent intent = new Intent(requireActivity(), ScoreTickerThemeSelectionActivityKt.class);
                    intent.putExtra("match_id", matchItem.getMatchId());
                    intent.putExtra("afterPaymentScreen", 1);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(requireActivity(), true);
                } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                    // Streaming branch: each purchase detail is copied into the manager only when
                    // its extra is present, so missing extras keep earlier values. Streaming opens
                    // only if the start flag itself is true.
                    resumeLiveScoreManager.isStreamingPaidByUser = true;
                    if (data.hasExtra("extra_transaction_id")) {
                        resumeLiveScoreManager.transactionId = data.getExtras().getInt("extra_transaction_id");
                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        resumeLiveScoreManager.liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }
                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        resumeLiveScoreManager.streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                    }
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        resumeLiveScoreManager.openStreaming(data);
                    }
                }
            }
        }
    });

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        ButterKnife.bind(this, view);
        // Reads the tournament id from the host activity's intent; 0 when the extra is absent.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        // Created here rather than at declaration so every new view starts with an empty list.
        itemArrayList = new ArrayList<>();
        // The manager gets the streaming launcher and this fragment as its ResumeLiveScore
        // callback.
        resumeLiveScoreManager = new ResumeLiveScoreManager(getActivity(), intentStartStream, inflater, this);
        Logger.d("onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initWidgetControl();
    }

    public final void initWidgetControl() {
        // One touch listener handles both taps on a whole row and taps on child views such as the
        // notification bell.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                // Guards against taps arriving while the adapter is missing or has no data.
                if (TournamentMatchesFragment.this.adapter != null && TournamentMatchesFragment.this.adapter.getData().size() > 0) {
                    matchItem = TournamentMatchesFragment.this.adapter.getData().get(position);
                    // Type 4 items are the sponsor cards built from sponsor_data; a tap records an
                    // impression with flag false (onCardView passes true) and follows the
                    // sponsor's redirection, never opening a match.
                    if (matchItem.getType() == 4) {
                        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(),matchItem.getSponsor(),false);
                        CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(),matchItem.getSponsor(),"MATCH_TOURNAMENT_LISTING");
                        return;
                    }

                    // Guests, or apps with scoring turned off, get read-only navigation: types 1
                    // and 3 open the scoreboard, type 2 opens upcoming match info, and other types
                    // do nothing.
                    if (NorviRex.getApp().isGuestUser() || (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 0)) {

                        boolean addFix = true;
                        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                            addFix = !((TournamentMatchesActivity) getActivity()).hasYourApp || ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.VISIBLE;
                        }
                        if (matchItem.getType() == 1 || matchItem.getType() == 3) {
                            openScoreBoard(matchItem);
                        } else if (matchItem.getType() == 2) {
                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", matchItem.getMatchId());
                            intent.putExtra("team1", matchItem.getTeamA());
                            intent.putExtra("team2", matchItem.getTeamB());
                            intent.putExtra("team_A", matchItem.getTeamAId());
                            intent.putExtra("team_B", matchItem.getTeamBId());
                            intent.putExtra("tournament_id", matchItem.getTournamentId());
                            intent.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        }

                        return;
                    }

                    boolean addFix = true;
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        addFix = !((TournamentMatchesActivity) getActivity()).hasYourApp || ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getVisibility() == View.VISIBLE;
                    }
                    // With scoring enabled, an upcoming match (type 2) goes through the manager's
                    // start-permission check, and any other type through its token check, both
                    // with the list position and item.
                    if (matchItem.getType() == 2 && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                        if (resumeLiveScoreManager != null) {
                            resumeLiveScoreManager.checkUserCanStartMatchRequest(position, matchItem.getMatchId(), matchItem);
                        }
                    } else if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                        if (resumeLiveScoreManager != null) {
                            resumeLiveScoreManager.checkUserTokenRequest(position, matchItem.getMatchId(), matchItem);
                        }
                    } else {
                        openScoreBoard(matchItem);
                    }
                }
            }

            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                super.onItemChildClick(TournamentMatchesFragment.this.adapter, view, position);
                // Bell icon: guests get a login warning; others open notification settings, where
                // changes are allowed for every type except 3.
                if (view.getId() == R.id.imgNotification) {
                    if (NorviRex.getApp().isGuestUser())
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    else {
                        if (TournamentMatchesFragment.this.adapter != null && TournamentMatchesFragment.this.adapter.getData().size() > 0) {
                            MultipleMatchItem matchItem = TournamentMatchesFragment.this.adapter.getData().get(position);
                            Intent i = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                            i.putExtra("match_id", matchItem.getMatchId());
                            i.putExtra("tournament_id", tournamentId);
                            i.putExtra("type", "matches");
                            i.putExtra("canChagne", matchItem.getType() != 3);
                            startActivity(i);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.btnActionSecondary, R.id.btnAction})
    public void addMatch() {
        // A tournament of type 3 cannot take new matches, so the host shows its end alert instead.
        if (type == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).showTournamentEndAlert();
            }
            return;
        }
        if (getActivity() != null && isAdded()) {
            // Setting this makes onResume reload the list when the user comes back from the match
            // setup flow.
            AppConstants.isBackFromScoring = true;
            ArrayList<TournamentModel> tournamentArray = new ArrayList<>();
            // The setup screen gets this single tournament as a one-item list so it starts
            // preselected.
            tournamentArray.add(tournamentDetails);
            Intent i = new Intent(getActivity(), StartMatchSelectionActivity.class);
            i.putParcelableArrayListExtra("tournaments", tournamentArray);
            i.putExtra("is_from_tournament", true);
            startActivity(i);
            Utils.activityChangeAnimationSlide(getActivity(), true);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("isScheduleMatch", true);
        }
    }

    @OnClick(R.id.btnShare)
    public void shareMatchSchedule() {
        // Needs the host's tournament JSON for the share message; the host is cast to
        // TournamentMatchesActivity without a type check.
        if (isAdded() && ((TournamentMatchesActivity) getActivity()).tournamentDetailsJson != null) {
            Intent i = new Intent(getActivity(), ShareMatchScheduleActivityKt.class);
            i.putExtra("tournament_id", tournamentId);
            i.putExtra("tournament", tournamentDetails);
            i.putExtra("extra_share_text", ((TournamentMatchesActivity) getActivity()).tournamentDetailsJson.optString("share_message_upcoming_match_schedule"));
            startActivity(i);
        }
    }

    /**
     * Same flow as addMatch, but explicitly turns off auto scheduling on the setup screen.
     */
    @OnClick(2131362098)
    public void scheduleMatch() {
        if (type == 3) {
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                ((TournamentMatchesActivity) getActivity()).showTournamentEndAlert();
            }
            return;
        }
        if (getActivity() != null && isAdded()) {
            AppConstants.isBackFromScoring = true;
            ArrayList<TournamentModel> tournamentArray = new ArrayList<>();
            tournamentArray.add(tournamentDetails);
            Intent i = new Intent(getActivity(), StartMatchSelectionActivity.class);
            i.putParcelableArrayListExtra("tournaments", tournamentArray);
            i.putExtra("is_from_tournament", true);
            i.putExtra("extra_is_auto_schedule", false);
            startActivity(i);
            Utils.activityChangeAnimationSlide(getActivity(), true);
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("isScheduleMatch", true);
        }
    }

    /**
     * Main entry point from the parent: stores the filters and scorer flag, then reloads from the
     * first page.
     */
    public void setTournamentDetails(TournamentModel tournamentDetailsObj, boolean isTournamentScorer, String statusIds, String team, int type, int mFilterCount) {
        tournamentDetails = tournamentDetailsObj;
        this.isTournamentScorer = isTournamentScorer;
        this.statusIds = statusIds;
        this.teamIds = team;
        this.type = type;
        this.filterCount = mFilterCount;

        // The category is only overwritten by a non-empty name; otherwise the earlier value stays.
        if (tournamentDetails != null && !com.norvirex.android.util.Utils.isEmptyString(tournamentDetails.getCategoryName()))
            category = tournamentDetails.getCategoryName();

        // Cleared so the coming first-page response parses sponsor cards afresh.
        itemArrayListSponsor.clear();
        getTournamentMatches(isTournamentScorer);
    }

    /**
     * Full reset before a first-page load: recycled views are dropped, the adapter is nulled so
     * the response builds a new one, and loadmore is false so the progress bar shows.
     */
    public void getTournamentMatches(boolean isScorer) {
        recyclerView.getRecycledViewPool().clear();
        baseResponse = null;
        adapter = null;
        itemArrayList.clear();
        loadmore = false;
        getTournamentMatches(null, null, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("On Resume called isFirst " + isFirst + "  And isBackFromScoring " + AppConstants.isBackFromScoring + " statusIds " + statusIds);

        // After returning from scoring, waits one second, asks the parent to update for this
        // status, and reloads; skipped on the very first resume because isFirst is still false.
        if (isFirst && AppConstants.isBackFromScoring) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getParentFragment() != null && getParentFragment() instanceof TournamentMatchesMainFragment)
                        ((TournamentMatchesMainFragment) getParentFragment()).updateList(statusIds);
                    getTournamentMatches(isTournamentScorer);
                }
            }, 1000);
            // The flag is cleared only by a fragment with a status filter; with empty statusIds it
            // stays true, so later resumes reload again.
            if (!Utils.isEmptyString(statusIds)) AppConstants.isBackFromScoring = false;
        }
        isFirst = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the request that onStop cancelled, with the same page, datetime and swipe flag.
        if (isRequestCancelled) {
            isRequestCancelled = false;
            // A paged repeat sets loadmore true so no full spinner shows; a first-page repeat
            // leaves it false and shows the spinner.
            loadmore = pendingPage != null;
            getTournamentMatches(pendingPage, pendingDatetime, pendingSwipe);
        }
    }

    @Override
    public void onStop() {
        // Must capture the pending state before cancelling, because the cancelled call may clear
        // isRequestPending.
        isRequestCancelled = isRequestPending;
        ApiCallManager.cancelCall("get_tournament_matches");
        super.onStop();
    }

    public final void getTournamentMatches(Long page, Long datetime, boolean isSwipToRefresh) {
        // Only first-page or repeated loads show the full spinner; load-more keeps its footer
        // instead.
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        // Closes the load-more gate until this response arrives.
        loadmore = false;
        isRequestPending = true;
        pendingPage = page;
        pendingDatetime = datetime;
        pendingSwipe = isSwipToRefresh;

        emptyViewVisibility(false);

        // The call is tagged "get_tournament_matches" so onStop can cancel it; it sends the
        // tournament id, page and datetime cursor and the team and status filters.
        ApiCallManager.enqueue("get_tournament_matches", NorviRex.apiClient.getTournamentMatches(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), -1, -1, -1, -1, tournamentId, null, null, page, datetime, 10, teamIds, statusIds, "tournament_matches_tab"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Cleared before the isAdded check so a response arriving after detach is not
                // replayed by onStart.
                isRequestPending = false;
                if (!isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // On error the gate reopens so load-more can retry; if matches are already listed
                // they stay visible and no empty state is shown.
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getTournamentMatches err " + errorResponse);
                    if (adapter != null)
                        adapter.loadMoreFail();
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    if (isTournamentScorer && getActivity() != null && getActivity() instanceof TournamentMatchesActivity && itemArrayList.size() == 0 && isBindScorerData && Utils.isEmptyString(teamIds) && Utils.isEmptyString(statusIds)) {
                        isBindScorerData = false;
                    }

                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);

                } else {


                    TournamentMatchesFragment.this.baseResponse = baseResponse;
                    ArrayList<MultipleMatchItem> arrayList = new ArrayList<>();
                    JsonArray arrayCategories = (JsonArray) baseResponse.getData();
                    JSONObject jsonObjectConfig = baseResponse.getJsonConfig();
                    // A first-page or swipe response resets the sponsor list so its cards are
                    // parsed from this config.
                    if (isSwipToRefresh || page == null)
                        itemArrayListSponsor.clear();

                    try {
                        JSONArray jsonArray = new JSONArray(arrayCategories.toString());
                        Logger.d("getTournamentMatches Type " + statusIds + " is " + arrayCategories);
                        // Sponsor cards are parsed only for non-premium categories, when config
                        // exists and none are held yet, so paging never adds duplicates.
                        if (!category.equalsIgnoreCase(
                                "PREMIUM") && jsonObjectConfig != null && itemArrayListSponsor.size() == 0) {

                            JSONArray jsonArraySponsor = jsonObjectConfig.optJSONArray("sponsor_data");
                            if (jsonArraySponsor != null && jsonArraySponsor.length() > 0) {

                                Gson gson = new Gson();
                                for (int i = 0; i < jsonArraySponsor.length(); i++) {
                                    MultipleMatchItem sponsorItem = new MultipleMatchItem();
                                    sponsorItem.setType(4);
                                    sponsorItem.setSponsor(gson.fromJson((jsonArraySponsor.getJSONObject(i)).toString(), SponsorPromotion.class));
                                    itemArrayListSponsor.add(sponsorItem);
                                }
                            }
                        }
                        emptyViewVisibility(false);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Each JSON object becomes one match item; a JSONException stops parsing
                        // and skips building the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo_inside = jsonArray.getJSONObject(i);
                            MultipleMatchItem multipleMatchItem = new MultipleMatchItem(jo_inside);
                            arrayList.add(multipleMatchItem);
                        }

                        // First page: the list is rebuilt from this response and the sponsors are
                        // inserted before the adapter is created.
                        if (adapter == null) {
                            itemArrayList.clear();
                            itemArrayList.addAll(arrayList);

                            if (itemArrayListSponsor.size() > 0) {
                                for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                    MultipleMatchItem sponsorMatchItem = itemArrayListSponsor.get(i);
                                    // Sponsor positions are 1-based. Example: position 3 gives
                                    // index 2; with 5 items it is inserted at index 2, with 1 item
                                    // (1 < 2) it is appended. Earlier insertions count toward the
                                    // size.
                                    int sponsorPosition = sponsorMatchItem.getSponsor().getPosition() - 1;
                                    if (itemArrayList.size() < sponsorPosition)
                                        itemArrayList.add(sponsorMatchItem);
                                    else
                                        itemArrayList.add(sponsorPosition, sponsorMatchItem);
                                }
                            }

                            adapter = new MyMatchesAdapter(getActivity(), itemArrayList, true, TournamentMatchesFragment.this);
                            // Bell icons are enabled only when the app config has notifications
                            // turned on.
                            adapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1 ? true : false;
                            adapter.setEnableLoadMore(true);
                            recyclerView.setAdapter(adapter);

                            adapter.setOnLoadMoreListener(TournamentMatchesFragment.this, recyclerView);
                            // A response without page info has nothing more to load, so load-more
                            // ends at once.
                            if (TournamentMatchesFragment.this.baseResponse != null && !TournamentMatchesFragment.this.baseResponse.hasPage())
                                adapter.loadMoreEnd(true);
                        } else {                           //refresh or scroll
                            // Swipe refresh: load-more is turned off while the list is rebuilt
                            // after 500 ms with the sponsors spliced in again, then turned back on
                            // and the list scrolls to the top.
                            if (isSwipToRefresh) {
                                adapter.setEnableLoadMore(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.getData().clear();
                                        itemArrayList.clear();
                                        itemArrayList.addAll(arrayList);
                                        if (itemArrayListSponsor.size() > 0) {
                                            for (int i = 0; i < itemArrayListSponsor.size(); i++) {
                                                MultipleMatchItem sponsorMatchItem = itemArrayListSponsor.get(i);
                                                int sponsorPosition = sponsorMatchItem.getSponsor().getPosition() - 1;
                                                if (itemArrayList.size() < sponsorPosition)
                                                    itemArrayList.add(sponsorMatchItem);
                                                else
                                                    itemArrayList.add(sponsorPosition, sponsorMatchItem);
                                            }
                                        }
                                        adapter.setNewData(itemArrayList);
                                        adapter.setEnableLoadMore(true);
                                        recyclerView.scrollToPosition(0);
                                    }
                                }, 500);
                            } else {
                                // A further page is appended as received; sponsor cards are not
                                // inserted into later pages.
                                adapter.addData(arrayList);
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 means this was the last page, so the load-more
                            // footer shows its end state.
                            if (TournamentMatchesFragment.this.baseResponse != null && TournamentMatchesFragment.this.baseResponse.hasPage() && TournamentMatchesFragment.this.baseResponse.getPage().getNextPage() == 0)
                                adapter.loadMoreEnd(true);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // Reopens the load-more gate after any successful response, even one whose
                    // JSON failed to parse.
                    loadmore = true;
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true);
                    } else if (isTournamentScorer && type != 3 && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1 && getActivity() != null && getActivity() instanceof TournamentMatchesActivity && itemArrayList.size() > 0) {

                    }

                    checkIsAddMatchOption();

                    // The card help is shown only to scorers on the upcoming tab.
                    if (isTournamentScorer && statusIds.equalsIgnoreCase("2")) {
                        displayMyCardHelp();
                    }
                }
            }

        });
    }

    /**
     * Shows the match card help once: the preference is set as soon as the delayed show is
     * scheduled, so it is marked seen even if the first row is not laid out after 600 ms.
     */
    public void displayMyCardHelp() {
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("key_upcoming_match_card", false))
            return;

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView != null && recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        showMyCardHelp(recyclerView.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 600);

            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("key_upcoming_match_card", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-creates the showcase on the given view after hiding any earlier one; choosing a language
     * re-runs this method so the texts are shown in the new language.
     */
    public final void showMyCardHelp(View view) {
        if (!isAdded()) {
            return;
        }
        if (view == null) {
            return;
        }
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {

            @Override
            public void onViewClick(int viewId, View secondView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showMyCardHelp(view);

                }
            }
        };
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.match_card_help_title))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.match_card_help))
                .setLanguage("")
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4))
                .setHideOnTargetClick(view.getId(), showcaseListener)
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener);
        showcaseViewBuilder.show();

    }

    /**
     * Abandoned or walkover matches with innings on either side open the finished scoreboard;
     * without innings they open upcoming match info. Other matches open the scoreboard, in live
     * mode only for type 1. Request code 99 is handled in onActivityResult.
     */
    public final void openScoreBoard(MultipleMatchItem matchItem) {
        if (matchItem.getMatchResult().equalsIgnoreCase("abandoned") || matchItem.getWinby().equalsIgnoreCase("walkover")) {

            if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                Intent i = new Intent(getActivity(), ScoreBoardActivity.class);
                i.putExtra("isLiveMatch", false);
                i.putExtra("showHeroes", true);

                // The batting-first team is always passed as team1. Example: if the bat-first id
                // equals team B's id, team B fills team1, teamId_A and team_A_logo.
                if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                    i.putExtra("team1", matchItem.getTeamA());
                    i.putExtra("team2", matchItem.getTeamB());
                    i.putExtra("teamId_A", matchItem.getTeamAId());
                    i.putExtra("teamId_B", matchItem.getTeamBId());
                    i.putExtra("team_A_logo", matchItem.getTeamALogo());
                    i.putExtra("team_B_logo", matchItem.getTeamBLogo());

                } else {
                    i.putExtra("team1", matchItem.getTeamB());
                    i.putExtra("team2", matchItem.getTeamA());
                    i.putExtra("teamId_A", matchItem.getTeamBId());
                    i.putExtra("teamId_B", matchItem.getTeamAId());
                    i.putExtra("team_A_logo", matchItem.getTeamBLogo());
                    i.putExtra("team_B_logo", matchItem.getTeamALogo());

                }
                i.putExtra("groundName", matchItem.getGroundName());
                i.putExtra("match_id", matchItem.getMatchId());
                startActivityForResult(i, 99);

            } else {
                Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                intent.putExtra("matchId", matchItem.getMatchId());
                intent.putExtra("team1", matchItem.getTeamA());
                intent.putExtra("team2", matchItem.getTeamB());
                intent.putExtra("team_A", matchItem.getTeamAId());
                intent.putExtra("team_B", matchItem.getTeamBId());
                intent.putExtra("tournament_id", matchItem.getTournamentId());
                intent.putExtra("tournament_round_id", matchItem.getTournamentRoundId());
                startActivityForResult(intent, 99);
            }
        } else {
            Intent i = new Intent(getActivity(), ScoreBoardActivity.class);
            if (matchItem.getType() == 1) {
                i.putExtra("isLiveMatch", true);
                i.putExtra("showHeroes", false);
            } else {
                i.putExtra("isLiveMatch", false);
                i.putExtra("showHeroes", true);
            }
            i.putExtra("fromMatch", true);
            if (matchItem.getBatFirstTeamId() == matchItem.getTeamAId()) {
                i.putExtra("team1", matchItem.getTeamA());
                i.putExtra("team2", matchItem.getTeamB());
                i.putExtra("teamId_A", matchItem.getTeamAId());
                i.putExtra("teamId_B", matchItem.getTeamBId());
                i.putExtra("team_A_logo", matchItem.getTeamALogo());
                i.putExtra("team_B_logo", matchItem.getTeamBLogo());
            } else {
                i.putExtra("team1", matchItem.getTeamB());
                i.putExtra("team2", matchItem.getTeamA());
                i.putExtra("teamId_A", matchItem.getTeamBId());
                i.putExtra("teamId_B", matchItem.getTeamAId());
                i.putExtra("team_A_logo", matchItem.getTeamBLogo());
                i.putExtra("team_B_logo", matchItem.getTeamALogo());
            }
            i.putExtra("groundName", matchItem.getGroundName());
            i.putExtra("match_id", matchItem.getMatchId());
            startActivityForResult(i, 99);
        }
        Utils.activityChangeAnimationSlide(getActivity(), true);
    }

    // show the start/schedule match actions for scorers, hide them when there are no matches
    public void checkIsAddMatchOption() {

        // The host is cast to TournamentMatchesActivity without a check, so this needs that
        // activity.
        if (!isAdded()) {
            return;
        }
        // Acts only while the host pager's current page is TournamentMatchesMainFragment.
        Fragment fr = ((TournamentMatchesActivity) getActivity()).adapter.getFragment(((TournamentMatchesActivity) getActivity()).viewPager.getCurrentItem());
        if (fr instanceof TournamentMatchesMainFragment) {
            if (adapter == null || adapter.getData().size() == 0) {
                ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.GONE);
                ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, 0);
            } else {
                // Buttons are shown only for scorers with scoring enabled; otherwise their
                // visibility is left as it was. The pager gets bottom padding equal to the button
                // height plus 4 dp so the list is not hidden.
                if (isTournamentScorer && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                    ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setVisibility(View.VISIBLE);
                    ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setVisibility(View.VISIBLE);

                    ((TournamentMatchesActivity) getActivity()).viewPager.setPadding(0, 0, 0, ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.getHeight() + Utils.convertDp2Pixels(getActivity(), 4));
                }

            }
            ((TournamentMatchesActivity) getActivity()).btnPrimaryAction.setText(R.string.start_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setText(R.string.schedule_match);
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setTextColor(CommonUtilsKt.resolveColorAttr(requireContext(), R.attr.colorAccent));
            ((TournamentMatchesActivity) getActivity()).btnSecondaryAction.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
        }
    }

    /**
     * Switches between the list and the empty state. It first updates the host's action buttons,
     * which depend on whether the adapter has data.
     */
    public final void emptyViewVisibility(boolean isEmpty) {
        if (!isAdded()) {
            return;
        }

        checkIsAddMatchOption();
        if (isEmpty) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            cardTop.setVisibility(View.GONE);

            // Scorers with scoring enabled get the child video fragment instead of the plain empty
            // view; its mode is chosen by statusIds only when it is first created.
            if (isTournamentScorer && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingScoring() == 1) {
                layContainer.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.GONE);
                if (blankStatVideoFragment == null) {
                    FragmentManager childFragmentManager;
                    FragmentTransaction fragmentTransaction2;

                    if (statusIds.equalsIgnoreCase("2")) {
                        blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("UPCOMING_MATCHES");
                    } else {
                        blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("MATCHES");
                    }

                    childFragmentManager = getChildFragmentManager();
                    fragmentTransaction2 = childFragmentManager.beginTransaction();
                    fragmentTransaction2.add(R.id.layContainer, blankStatVideoFragment, "fragment_empty");
                    // Commits synchronously and allows state loss, so the fragment is attached
                    // right away even if the response arrives after state was saved.
                    fragmentTransaction2.commitNowAllowingStateLoss();
                }

            } else {
                // Art and title follow the status tab, and any active filter replaces the title
                // with the filtered message.
                if (statusIds.equalsIgnoreCase("1")) {
                    ivImage.setImageResource(R.drawable.my_match_blank_state);
                    tvTitle.setText(R.string.live_matches_blank_stat_tournament);
                } else if (statusIds.equalsIgnoreCase("2")) {
                    ivImage.setImageResource(R.drawable.upcoming_match_blank_state);
                    tvTitle.setText(R.string.upcoming_matches_blank_stat_tournament);
                } else {
                    ivImage.setImageResource(R.drawable.past_match_blank_state);
                    tvTitle.setText(R.string.past_matches_blank_stat_tournament);
                }

                if (filterCount > 0) {
                    tvTitle.setText(R.string.matches_blank_stat_tournament_filter);
                }
                btnAction.setVisibility(View.GONE);
                btnActionSecondary.setVisibility(View.GONE);
            }

        } else {
            viewEmpty.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            // The top card shows only on the upcoming tab ("2").
            cardTop.setVisibility(statusIds.equals("2") ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next page only when the gate is open and the last response reports another
        // page; otherwise the footer is ended after one second.
        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getTournamentMatches(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.loadMoreEnd(true);
                }
            }, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("Tournament matches", "onActivityResult");

        if (resultCode == Activity.RESULT_OK) {

            // Code 99 comes from the scoreboard and upcoming screens opened by openScoreBoard; it
            // never reloads, and opens the host's end drawer after one second when the screen asks
            // the host to finish.
            if (requestCode == 99) {
                // open the side drawer after returning from the scoreboard
                if (data != null && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false) && getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (((TournamentMatchesActivity) getActivity()).drawerLayout != null)
                                ((TournamentMatchesActivity) getActivity()).drawerLayout.openDrawer(GravityCompat.END, true);
                        }
                    }, 1000);

                }
                return;
            }

            // Other codes go to the manager first, then scorers reload from the first page. Code 9
            // from callScoreBoardActivity takes this path.
            if (resumeLiveScoreManager != null)
                resumeLiveScoreManager.onActivityResult(requestCode, resultCode, data);

            if (isTournamentScorer) {
                getTournamentMatches(isTournamentScorer);
            }
        }
    }

    /**
     * Lets the manager keep its own state across recreation.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (resumeLiveScoreManager != null)
            resumeLiveScoreManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMatchResumed() {
    }

    /**
     * Called back through ResumeLiveScore: types 1 and 3 open the scoreboard, type 2 opens
     * upcoming info with request code 9, and other types are ignored.
     */
    @Override
    public void callScoreBoardActivity(int position, MultipleMatchItem multipleMatchItem, int callFrom) {
        if (getActivity() == null || multipleMatchItem == null)
            return;


        if (multipleMatchItem.getType() == 1 || multipleMatchItem.getType() == 3)
            openScoreBoard(multipleMatchItem);
        else if (multipleMatchItem.getType() == 2) {
            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
            intent.putExtra("matchId", multipleMatchItem.getMatchId());
            intent.putExtra("team1", multipleMatchItem.getTeamA());
            intent.putExtra("team2", multipleMatchItem.getTeamB());
            intent.putExtra("team_A", multipleMatchItem.getTeamAId());
            intent.putExtra("team_B", multipleMatchItem.getTeamBId());
            intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
            intent.putExtra("tournament_round_id", multipleMatchItem.getTournamentRoundId());
            startActivityForResult(intent, 9);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        }

    }

    /**
     * Records a sponsor card impression with flag true, in contrast to the false flag used on a
     * tap.
     */
    @Override
    public void onCardView(SponsorPromotion sponsor) {

        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(),sponsor,true);

    }

    /**
     * Lets the parent pause the empty-state video; does nothing until that fragment has been
     * created.
     */
    public void pauseVideo() {
        if (blankStatVideoFragment != null) {
            blankStatVideoFragment.pauseVideo();
        }
    }
}
