/*
 * Fills the summary tab of a match score screen from server JSON and sends taps on scores,
 * players, commentary and insights to other screens. A live match goes through getMiniScorecardApi
 * into setMiniScoreCardData, and a finished match goes through getSummaryApi. When the screen was
 * opened from a notification, getMatchTypeApi picks between those two paths first. The host can
 * also push fresh live JSON through bindNewData, which switches to the summary path once the data
 * reports type 3. Both parsers write shared state into the host ScoreBoardActivity (match type,
 * innings count, tournament names, teams), so the host must be a ScoreBoardActivity and those
 * parsers must have run before the click handlers read that state. Quick-insight statements rotate
 * on a Handler timer and a promotion banner runnable drives two CountDownTimers; onDestroy removes
 * the posts on the shared handler and cancels both timers.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MatchHighlightVideoPlayerActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.ReviewListener;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.SummaryScreenBinding;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt;
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.matches.CommentaryAdapter;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchEcoSystemRateModel;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.model.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the fixed buttons, as pull-to-refresh listener for the swipe layout,
 * and as ReviewListener so a finished official rating can reset the cached rating data. Most
 * handlers cast getActivity() to ScoreBoardActivity without a check, so the fragment only works
 * inside that host.
 */
public class SummaryFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ReviewListener {


    /**
     * Both adapters are rebuilt on every parse rather than updated in place. The shared touch
     * listeners index into these fields, so they must always point at the adapter attached to the
     * list that the user can see.
     */
    public SummaryBattingAdapter battingAdapter;
    public SummaryBowlingAdapter bowlingAdapter;
    /**
     * Built only in getSummaryApi, and only when the response has highlight videos and the
     * pro-feature gate allows them.
     */
    public MatchHighlightAdapterKt matchHighlightAdapterKt;
    /**
     * Kept so a later summary parse can remove the previous highlight touch listener before adding
     * a new one; otherwise each refresh would stack one more handler on the list and one tap would
     * fire several times.
     */
    private RecyclerView.OnItemTouchListener highlightTouchListener;

    /**
     * View binding created in onCreateView and set to null in onDestroyView. Async callbacks check
     * isAdded() before touching it, and getUpcomingMatchQuickInsights also checks it for null.
     */
    public SummaryScreenBinding binding;
    /**
     * matchId comes from the "match_id" intent extra and is 0 when that extra is missing. groundId
     * is read from each parsed response and passed on to the single-stream video player.
     */
    public int matchId, groundId;
    public String teamAName, teamBName, tournamentName, tournamentRoundName;
    public int tournamentId;
    /**
     * Mirrors the "current_inning" value of the last parse, live or summary.
     */
    public int currentInning;
    /**
     * Filled from "share_message" in both parsers and stays empty until the first successful
     * response.
     */
    public String shareText = "";
    public int index = 0;
    /**
     * Set in onAttach only when the host implements RefreshScroreBoard; it stays null otherwise,
     * and the team header clicks in onClick call it directly.
     */
    public RefreshScroreBoard refreshScroreBoard;
    public ArrayList<Integer> playerList;
    /**
     * Chooses the data path (summary or mini scorecard) and which of the paired live or past
     * recyclers receives the adapters. Each switch to the finished state also writes it into the
     * activity intent as "showHeroes", which initComponent reads back on the next creation.
     */
    public boolean isPastMatch;
    /**
     * branPromotionId is the id sent with the banner impression from delayedBannerAdCall.
     */
    public String matchResult = "", branPromotionId;
    public ArrayList<Media> arrayMediaListForSponsors = new ArrayList<>();
    /**
     * statementsCount and currentIndex drive the rotation in quickInsightsRunnable. The index
     * wraps to 0 when it reaches the count.
     */
    public int statementsCount = 0;
    public int currentIndex = 0;
    /**
     * On a pushed update, holds the newest commentary item apart from the list so it can be
     * inserted at the top after the adapter is built. It is reset to null at the start of each
     * commentary parse.
     */
    public CommentaryModel commentaryModelNew = null;
    /**
     * True while the statements on screen came from the live or summary response.
     * setUpcomingMatchStatement only shows the cached upcoming statements while this is true, and
     * showing them sets it to false.
     */
    public boolean isLiveMatchStatement = true;
    public ArrayList<String> quickInsightsStatements = new ArrayList<>();
    /**
     * Created lazily the first time a statement is shown. It carries quickInsightsRunnable, and
     * onDestroy clears everything posted on it.
     */
    public Handler handler;
    public Gson gson;
    /**
     * Replaced only when a response carries a non-empty "streaming_details" array, so an empty or
     * missing array keeps the previous list. The play button in onClick branches on its size.
     */
    public ArrayList<StreamDetails> streamDetails = new ArrayList<>();
    public ArrayList<InningBattingDetail> battersList = new ArrayList<>();
    public ArrayList<InningBowlingDetail> bowlersList = new ArrayList<>();
    /**
     * Copied from "is_display_view"; the value 1 lets bindLiveViews and bindTotalViews show the
     * view counters, and any other value hides them.
     */
    public int isDisplayView = 0;
    /**
     * Time of the last accepted refresh. onRefresh ignores a swipe that comes less than 10 seconds
     * after it.
     */
    public long lastRefreshTime;
    /**
     * Starts at "0" and is updated by setTeamBattingData with the over count of the batting side's
     * current inning, then passed to the host in setMatchInning.
     */
    public String overPlayed = "0";
    /**
     * Highlight items in the order the server sent them. The highlight touch listener reads it by
     * adapter position.
     */
    public ArrayList<CommentaryModel> matchHighlight = new ArrayList<>();

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. openLeanBackMode launches it.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                    }
                }
            });
    /**
     * A value of 1 is treated as a limited-overs match (label like "20 overs" and run-rate block
     * shown); any other value is labelled "Test Match".
     */
    public int matchInnings;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before the two init methods below, because both dereference it at
        // once and initComponent starts API calls whose callbacks write into it.
        binding = SummaryScreenBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        playerList = new ArrayList<>();
        binding.recycleCommentary.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the commentary list scrolls together with the outer
        // scroll view instead of capturing the gesture.
        binding.recycleCommentary.setNestedScrollingEnabled(false);
        binding.swipeLayout.setOnRefreshListener(this);
        binding.swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue);
        // initWidgetControl runs first so the list listeners are in place before initComponent
        // fires the first request. loadAnimations runs at the end of initComponent, which is still
        // before any async callback can call setText on the text switcher.
        initWidgetControl();
        initComponent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views. Any callback that arrives later must not touch binding, which is why
        // the response handlers return early when the fragment is no longer added.
        binding = null;
    }

    /**
     * Attaches the touch listeners for the commentary list, the four player lists, the "more" link
     * and the lean-back button. Nothing here loads data.
     */
    public final void initWidgetControl() {
        binding.recycleCommentary.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                // Commentary items of type 23 open match insights. Guests get a login toast. Pro
                // users go to the live insights screen (with the current statement list) or the
                // past insights screen depending on isPastMatch. Everyone else is sent to the
                // upgrade screen.
                if (((CommentaryModel) adapter.getData().get(position)).getItemType() == 23) {
                    if (NorviRex.getApp().isGuestUser()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    } else {
                        if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {

                            Intent intent;
                            if (!isPastMatch) {
                                intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
                                intent.putExtra("pro_from_tag", "SummaryTab");
                                intent.putExtra("extra_quick_insights", quickInsightsStatements);
                            } else {
                                intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
                                intent.putExtra("pro_from_tag", "SummaryTab");
                            }
                            intent.putExtra("match_id", matchId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), GoProActivityKt.class);
                            intent.putExtra("pro_from_tag", "Match Commentary");
                            intent.putExtra("isProFromType", "player");
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        }
                    }
                }
            }

            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The play icon hands the tapped commentary item to the host, which opens its
                // highlight tab on that item.
                if (view.getId() == R.id.ivPlay) {
                    if (adapter != null) {
                        CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                        ((ScoreBoardActivity) getActivity()).setHighlightTab(commentaryModel);
                    }
                } else if (view.getId() == R.id.btnViewInsights) {
                    if (adapter != null) {
                        if (NorviRex.getApp().isGuestUser()) {
                            Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        } else {
                            CommentaryModel commentaryModel = (CommentaryModel) adapter.getData().get(position);
                            // Nothing opens when the player id is zero or negative. Pro users on
                            // an unregistered device get the device dialog instead of insights.
                            // Non-pro users open the same insights screen without the device
                            // check.
                            int PLAYER_ID = commentaryModel.getPlayerStatsData().getPlayerInfo().getPlayerId();
                            if (PLAYER_ID > 0) {
                                User user = NorviRex.getApp().getCurrentUser();
                                if (user.getIsPro() == 1) {
                                    if (user.getIsValidDevice() == 1) {
                                        Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                                        intent.putExtra("playerId", PLAYER_ID);
                                        intent.putExtra("pro_from_tag", "Match Commentary");
                                        startActivity(intent);
                                    } else {
                                        FragmentManager fm = getChildFragmentManager();
                                        DevicesFragment fragment = DevicesFragment.Companion.newInstance();
                                        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                        fragment.setCancelable(true);
                                        fragment.show(fm, "fragment_alert");
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), PlayerInsighsActivity.class);
                                    intent.putExtra("playerId", PLAYER_ID);
                                    intent.putExtra("pro_from_tag", "Match Commentary");
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });

        // One listener instance serves both the past and the live list of each kind. Only one list
        // of each pair gets an adapter, chosen by isPastMatch, so the listener reads
        // battingAdapter or bowlingAdapter rather than the adapter it is passed.
        binding.recyclerViewBatsman.addOnItemTouchListener(batterClickListener);
        binding.recyclerViewBatsmanLive.addOnItemTouchListener(batterClickListener);
        binding.recyclerViewBowler.addOnItemTouchListener(bowlerClickListener);
        binding.recyclerViewBowlerLive.addOnItemTouchListener(bowlerClickListener);

        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClicked();
            }
        });


        binding.imgLeanBackMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkIsYourApp() is true the lean-back screen opens at once. Otherwise the
                // server config is fetched first and may show an intro sheet.
                if (CommonUtilsKt.checkIsYourApp()) {
                    openLeanBackMode();
                } else {
                    getLeanBackModeConfigData();
                }
            }
        });
    }

    /**
     * Get lean back mode popup data
     */
    public final void getLeanBackModeConfigData() {
        // Logs an analytics event, then asks the server for lean-back config. An API error opens
        // the screen directly. A non-empty "description" shows the intro bottom sheet instead of
        // launching. An empty description launches straight away.
        try {
            // Wrapped in its own try so a failure in the analytics helper cannot stop the config
            // request below.
            FirebaseHelper.getInstance(getActivity()).logEvent("lean_back_click");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiCallManager.enqueue("getLeanBackModeConfigData", NorviRex.apiClient.getLeanBackModeConfigData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.d("getLeanBackModeConfigData err " + errorResponse);
                    openLeanBackMode();
                } else {
                    // If reading the JSON throws, nothing is opened and the exception is only
                    // printed.
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("getLeanBackModeConfigData " + jsonObject);
                        String description = jsonObject.optString("description");

                        if (Utils.isEmptyString(description)) {
                            openLeanBackMode();
                        } else {
                            ShowLeanBackModeBottomSheetFragmentKt leanBackModeBottomSheetFragmentKt = ShowLeanBackModeBottomSheetFragmentKt.Companion.newInstance(jsonObject, matchId);
                            leanBackModeBottomSheetFragmentKt.show(getChildFragmentManager(), "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Starts the lean-back screen for this match through the result launcher and plays a slide-up
     * transition. The title falls back to "Individual Match" while tournamentName is empty, which
     * includes the time before the first response has been parsed.
     */
    public void openLeanBackMode() {
        Intent intent = new Intent(getActivity(), LeanBackActivity.class);
        intent.putExtra("match_id", matchId);
        if (Utils.isEmptyString(tournamentName)) {
            intent.putExtra("title", "Individual Match");
        } else {
            intent.putExtra("title", tournamentName);
        }
        intentActivityResultLauncher.launch(intent);
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * Resolves the tapped row through battingAdapter. That adapter must be the one attached to the
     * touched list; both parsers attach each new batting adapter to exactly one of the two batting
     * lists.
     */
    public RecyclerView.OnItemTouchListener batterClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
            InningBattingDetail innningBattingDetail = battingAdapter.getData().get(position);
            onBatterClick(innningBattingDetail);
        }

        @Override
        public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
            super.onItemChildClick(adapter, view, position);
            InningBattingDetail innningBattingDetail = battingAdapter.getData().get(position);
            onBatterChildItemClick(view, innningBattingDetail);
        }
    };

    public RecyclerView.OnItemTouchListener bowlerClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
            InningBowlingDetail innningBowlingDetail = bowlingAdapter.getData().get(position);
            onBowlerClick(innningBowlingDetail);
        }

        @Override
        public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
            super.onItemChildClick(adapter, view, position);
            InningBowlingDetail innningBowlingDetail = bowlingAdapter.getData().get(position);
            onBowlerChildItemClick(view, innningBowlingDetail);
        }
    };

    /**
     * Name taps open the mini profile for super-over innings after the second and for 100-ball,
     * pair and box match types; otherwise guests get a toast and users get the player's match
     * detail. For a bowler, "extra_inning_bowl" is the bowler's inning and "extra_match_innings"
     * is the other one: inning 1 gives 2 and any other inning gives 1, so inning 2 gives 1 and
     * inning 3 also gives 1.
     */
    public final void onBowlerChildItemClick(View view, InningBowlingDetail innningBowlingDetail) {
        if (view.getId() == R.id.txtName) {
            // isSuperOver is only updated by setMiniScoreCardData, so on the summary path it keeps
            // its last live value, or 0 if no live data was parsed.
            if ((isSuperOver == 1 && innningBowlingDetail.getInning() > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                Utils.openMiniProfile((AppCompatActivity) getActivity(), innningBowlingDetail.getPlyearId(), null, null);
            } else {
                if (NorviRex.getApp().isGuestUser()) {
                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                    intent.putExtra("playerId", innningBowlingDetail.getPlyearId());
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("extra_inning_bowl", innningBowlingDetail.getInning());
                    intent.putExtra("extra_match_innings", innningBowlingDetail.getInning() == 1 ? 2 : 1);
                    intent.putExtra("isBatsman", false);
                    intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                    intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.ivVideoPlay) {
            // The video icon opens that player's highlight reel for this match; guests only get
            // the login toast.
            if (NorviRex.getApp().isGuestUser()) {
                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                intent.putExtra("playerId", innningBowlingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("activity_title", getString(R.string.player_highlight_title, innningBowlingDetail.getPlayerName()));
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
                Logger.d(innningBowlingDetail.getPlayerName() + " HighlithVideos " + innningBowlingDetail.getChHighLightVideos().size());
            }
        }
    }

    /**
     * Same routing as a tap on the bowler's name, used when the row itself is tapped.
     */
    public final void onBowlerClick(InningBowlingDetail innningBowlingDetail) {
        if ((isSuperOver == 1 && innningBowlingDetail.getInning() > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            Utils.openMiniProfile((AppCompatActivity) getActivity(), innningBowlingDetail.getPlyearId(), null, null);
        } else {
            if (NorviRex.getApp().isGuestUser()) {
                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", innningBowlingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_inning_bowl", innningBowlingDetail.getInning());
                intent.putExtra("extra_match_innings", innningBowlingDetail.getInning() == 1 ? 2 : 1);
                intent.putExtra("isBatsman", false);
                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                startActivity(intent);
            }
        }
    }

    /**
     * Batter version of the routing: "extra_match_innings" is the batter's own inning and
     * "extra_inning_bowl" is the other one. For example, inning 1 sends bowl inning 2, and inning
     * 2 sends bowl inning 1.
     */
    public final void onBatterClick(InningBattingDetail innningBattingDetail) {
        if ((isSuperOver == 1 && innningBattingDetail.getInning() > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            Utils.openMiniProfile((AppCompatActivity) getActivity(), innningBattingDetail.getPlayerId(), null, null);
        } else {
            if (NorviRex.getApp().isGuestUser()) {
                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", innningBattingDetail.getPlayerId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_match_innings", innningBattingDetail.getInning());
                intent.putExtra("extra_inning_bowl", innningBattingDetail.getInning() == 1 ? 2 : 1);
                intent.putExtra("isBatsman", true);
                intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                startActivity(intent);
            }
        }
    }

    /**
     * Name taps follow the same rule as onBatterClick; the video icon opens the batter's highlight
     * reel, with the login toast for guests.
     */
    public final void onBatterChildItemClick(View view, InningBattingDetail innningBattingDetail) {
        if (view.getId() == R.id.txtName) {
            if ((isSuperOver == 1 && innningBattingDetail.getInning() > 2) || Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                Utils.openMiniProfile((AppCompatActivity) getActivity(), innningBattingDetail.getPlayerId(), null, null);
            } else {
                if (NorviRex.getApp().isGuestUser()) {
                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                    intent.putExtra("playerId", innningBattingDetail.getPlayerId());
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("extra_match_innings", innningBattingDetail.getInning());
                    intent.putExtra("extra_inning_bowl", innningBattingDetail.getInning() == 1 ? 2 : 1);
                    intent.putExtra("isBatsman", true);
                    intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                    intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.ivVideoPlay) {
            if (NorviRex.getApp().isGuestUser()) {
                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
            } else {
                Intent intent = new Intent(getActivity(), MatchHighlightVideoPlayerActivity.class);
                intent.putExtra("playerId", innningBattingDetail.getPlayerId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("activity_title", getString(R.string.player_highlight_title, innningBattingDetail.getPlayerName()));
                startActivity(intent);
                Utils.activityChangeAnimationSlide(getActivity(), true);
                Logger.d(innningBattingDetail.getPlayerName() + " HighlithVideos " + innningBattingDetail.getChHighLightVideos().size());
            }
        }
    }

    /**
     * Get match type api.
     */
    public final void getMatchTypeApi() {
        // Asks the server what state the match is in and routes on "type": 1 reloads as live, 2
        // replaces this screen with the upcoming-match screen, and 3 loads the finished summary.
        // Any other value, or an error response, leaves the screen as it is.
        ApiCallManager.enqueue("get_match_type", NorviRex.apiClient.getMatchType(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("JSON match Type" + jsonObject);

                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());

                        int type = jsonObject1.getInt("type");

                        if (type == 1) {
                            isPastMatch = false;
                            // Writes false back into the intent so a recreated fragment takes the
                            // live path in initComponent instead of asking again.
                            if (getActivity() != null && getActivity().getIntent() != null) {
                                getActivity().getIntent().putExtra("showHeroes", isPastMatch);

                            }
                            if (getActivity() != null && isAdded()) {
                                getMiniScorecardApi(false);
                                binding.btnFullCommentary.setText(getString(R.string.full_commentary));
                                ((ScoreBoardActivity) getActivity()).isLivematch = true;
                                getActivity().invalidateOptionsMenu();
                            }
                        } else if (type == 2) {
                            // The upcoming screen is told it came from a notification, and the
                            // host activity finishes so going back does not return to a scoreboard
                            // for a match that has not started.
                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                            intent.putExtra("matchId", matchId);
                            intent.putExtra("from_notification", true);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (type == 3) {
                            if (getActivity() != null && getActivity().getIntent() != null) {
                                isPastMatch = true;
                                getActivity().getIntent().putExtra("showHeroes", isPastMatch);
                                binding.btnFullCommentary.setText(getString(R.string.scorecard_right));
                                getSummaryApi(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // If the host does not implement RefreshScroreBoard the error is only logged. The field
        // then stays null, and the team header taps in onClick would fail.
        super.onAttach(context);
        try {
            this.refreshScroreBoard = (RefreshScroreBoard) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public void onStop() {
        // Cancels in-flight calls by the tag they were enqueued with, so a renamed tag must be
        // changed in both places. Calls enqueued under other tags keep running and rely on their
        // own isAdded checks.
        ApiCallManager.cancelCall("get_mini_score");
        ApiCallManager.cancelCall("get_match_type");
        ApiCallManager.cancelCall("create_official");
        ApiCallManager.cancelCall("get_summary");
        ApiCallManager.cancelCall("get-tournament-sponsor-detail");
        ApiCallManager.cancelCall("get-tournament-sponsor-viewer");
        ApiCallManager.cancelCall("get_mvp_player_data");
        ApiCallManager.cancelCall("check_user_buy_match_insight");
        super.onStop();
    }

    /**
     * Sets guest or member texts on the insights card, reads matchId and isPastMatch from the
     * intent, wires the fixed buttons, then starts the first load: mini scorecard for live,
     * summary for past, or a type check first when opened from a notification.
     */
    public final void initComponent() {

        if (NorviRex.getApp().isGuestUser()) {
            binding.tvInsightsMessage.setText(getString(R.string.guest_summary_title));
            binding.tvInsightsDescMessage.setVisibility(View.VISIBLE);
            binding.tvInsightsDescMessage.setText(getString(R.string.guest_summary_desc));
            binding.btnViewInsights.setText(getString(R.string.btn_clain));
            binding.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.tvInsightsMessage.setText(getString(R.string.nalyse_in_depth_with));
            binding.btnViewInsights.setText(getString(R.string.view_insights));
            binding.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0);
        }

        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        // "showHeroes" in the intent is the persisted past-match flag; every switch to the
        // finished state writes it back.
        isPastMatch = getActivity().getIntent().getBooleanExtra("showHeroes", false);
        // The error layout starts visible and is hidden by the first successful response, so a
        // failed first load leaves the error text in view.
        binding.relError.setVisibility(View.VISIBLE);
        binding.btnFullCommentary.setOnClickListener(this);
        binding.btnInfo.setOnClickListener(this);
        binding.btnViewInsights.setOnClickListener(this);
        binding.cardQuickInsights.setOnClickListener(this);
        binding.layLiveViews.setOnClickListener(this);
        binding.tvViewAll.setOnClickListener(this);

        binding.btnInfo.setText("<<" + getString(R.string.info));

        Logger.d("checkAllowProFeature --- " + CommonUtilsKt.checkAllowProFeature(getActivity()));
        if (CommonUtilsKt.checkAllowProFeature(getActivity())) {
            binding.lnrInsights.setVisibility(View.VISIBLE);
        } else {
            binding.lnrInsights.setVisibility(View.GONE);
        }

        binding.btnFullCommentary.setPaintFlags(binding.btnFullCommentary.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.btnInfo.setPaintFlags(binding.btnInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Setting this at creation means a swipe within 10 seconds of opening is rejected by
        // onRefresh.
        lastRefreshTime = System.currentTimeMillis();
        if (!isPastMatch) {
            getMiniScorecardApi(false);
            binding.btnFullCommentary.setText(getString(R.string.full_commentary));
            if ((ScoreBoardActivity) getActivity() != null) {
                ((ScoreBoardActivity) getActivity()).isLivematch = true;
                getActivity().invalidateOptionsMenu();
            }
        } else {
            // A past match opened from a notification may have changed state since the
            // notification was sent, so the server is asked for the match type instead of assuming
            // a finished summary.
            boolean showHeroes = getActivity().getIntent().getBooleanExtra("extra_from_notification", false);
            if (showHeroes) {
                getMatchTypeApi();
            } else {
                binding.btnFullCommentary.setText(getString(R.string.scorecard_right));
                getSummaryApi(false);
            }
        }

        binding.btnRateHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating data is fetched on the first tap and cached. onSuccessfulReview
                // clears the cache so the next tap fetches fresh data.
                if (matchEcoSystemRateModel == null) {
                    getMatchEcoSystemRatingData();
                } else {
                    RateMatchOfficialBottomSheetFragmentKt bottomSheetFragment = RateMatchOfficialBottomSheetFragmentKt.Companion.newInstance(matchId, matchEcoSystemRateModel);
                    bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
                }
            }
        });

        // Installs the text switcher factory and animations. The factory must be in place before
        // any setText or setCurrentText on the switcher.
        loadAnimations();
    }

    /**
     * Get mini scorecard.
     */
    public final void getMiniScorecardApi(boolean refresh) {
        // Loads the live mini scorecard. The refresh flag is passed on as isRefresh so a
        // pull-to-refresh or host refresh does not request the sponsored player-of-the-match data
        // again. Errors either show the association-locked dialog or put the server message in the
        // error text.
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "" + matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    binding.swipeLayout.setRefreshing(false);
                    Logger.d("err " + errorResponse);
                    if (CommonUtilsKt.isShowAssociationDataLockedDialog(getActivity(), errorResponse)) {
                        Utils.showAssociationDataLocked(getActivity(), errorResponse, true);
                    } else {
                        binding.txtError.setVisibility(View.VISIBLE);
                        binding.txtError.setText(errorResponse.getMessage());
                    }
                } else {
                    binding.relError.setVisibility(View.GONE);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    // The spinner is stopped inside this block, so it is only stopped on success
                    // when the data object and the activity are both present.
                    if (jsonObject != null && getActivity() != null) {
                        Logger.d("getMiniScorecardApi jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            setMiniScoreCardData(jsonObject1, false, refresh);
                            // A new banner is requested after every successful parse, including
                            // refreshes.
                            loadBottomMediumRectangleBannerAd();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        binding.swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * The first timer counts down the visible ad timer. The second one, started after the first
     * finishes, waits before auto-collapsing the ad. Both are nulled when cancelled so they can be
     * recreated.
     */
    public CountDownTimer adCountDownTimer = null;
    public CountDownTimer adCloseTimer = null;
    public PromotionAdModel promotionAdModel;


    /**
     * Expands the middle promotion, records a view impression (viewed 1, clicked 0) and shows the
     * timer text. With a positive timer it counts down in one-second ticks; on finish it hides the
     * timer, auto-collapses when asked (after getAutoCollapseSecond seconds, or at once when that
     * is missing or zero) by simulating a tap on the close icon, and shows the close icon if the
     * model allows it.
     */
    public Runnable delayedBannerAdCall = new Runnable() {
        @Override
        public void run() {
            Logger.d("onAd----- runnable");
            // Does nothing until a promotion model is set or after the fragment has been removed.
            if (promotionAdModel != null && isAdded()) {
                Utils.expand(binding.layAdMiddleAd);
                callBrandPromotionImpression(branPromotionId, promotionAdModel.getBannerType(), 1, 0);
                binding.tvMiddleAdTimer.setVisibility(View.VISIBLE);

                if (promotionAdModel.getTimerSecond() != null && promotionAdModel.getTimerSecond() > 0) {
                    // Cancels any earlier countdown so two timers never write the same text view.
                    cancelAdCountDownTimer();

                    adCountDownTimer = new CountDownTimer(promotionAdModel.getTimerSecond() * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows only the seconds within the current minute. For example,
                            // 75,000 ms left gives 75 − 60 = 15, printed as "15"; 5,000 ms prints
                            // "05".
                            binding.tvMiddleAdTimer.setText(String.format(FORMAT,
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                        }

                        @Override
                        public void onFinish() {
                            cancelAdCountDownTimer();
                            cancelAdCloseTimer();

                            binding.tvMiddleAdTimer.setVisibility(View.GONE);
                            if (promotionAdModel.isAutoCollapse() != null && promotionAdModel.isAutoCollapse() == 1) {

                                if (promotionAdModel.getAutoCollapseSecond() != null && promotionAdModel.getAutoCollapseSecond() > 0) {
                                    adCloseTimer = new CountDownTimer(promotionAdModel.getAutoCollapseSecond() * 1000, 1000) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            cancelAdCloseTimer();
                                            // callOnClick runs the close icon's own click
                                            // listener, so collapsing follows the same path as a
                                            // user tap.
                                            binding.ivCloseMiddleAdView.callOnClick();
                                        }
                                    };
                                    adCloseTimer.start();
                                } else {
                                    binding.ivCloseMiddleAdView.callOnClick();
                                }
                            }

                            if (promotionAdModel.isDisplayCloseButton() != null && promotionAdModel.isDisplayCloseButton() == 1) {
                                binding.ivCloseMiddleAdView.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    adCountDownTimer.start();

                } else {

                    // Without a timer the close icon appears at once, but only when the model
                    // allows it; otherwise the timer text stays visible.
                    if (promotionAdModel.isDisplayCloseButton() != null && promotionAdModel.isDisplayCloseButton() == 1) {
                        binding.ivCloseMiddleAdView.setVisibility(View.VISIBLE);
                        binding.tvMiddleAdTimer.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    public void cancelAdCountDownTimer() {
        if (adCountDownTimer != null) {
            adCountDownTimer.cancel();
            adCountDownTimer = null;
        }
    }

    public void cancelAdCloseTimer() {
        if (adCloseTimer != null) {
            adCloseTimer.cancel();
            adCloseTimer = null;
        }
    }


    /**
     * Two-digit, zero-padded format for the ad countdown, so 7 shows as "07".
     */
    public final String FORMAT = "%02d";

    /**
     * Shows the bottom banner for the "match_summary_end" placement, but only when ads may be
     * displayed; otherwise the container keeps its current visibility.
     */
    public final void loadBottomMediumRectangleBannerAd() {
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            binding.viewAdBottom.getRoot().setVisibility(View.VISIBLE);
            AdsManager adsManager = new AdsManager(requireActivity());
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_summary_end");
            adsManager.showBannerAds(requireActivity(), binding.viewAdBottom.getRoot(), adPlacementConfig, null);
        }
    }

    /**
     * Last live JSON passed to setMiniScoreCardData; the "more" bottom sheet receives it and it
     * stays null until the first live parse.
     */
    public JSONObject miniScoreJson;

    /**
     * Parses one live payload into the header, batters, bowlers, commentary and run-rate views and
     * copies shared match state into the host. isUpdate is true for pushed data (bindNewData): it
     * skips the one-time menu and banner setup and holds back the newest commentary item.
     * isRefresh skips the sponsored ads request. A JSONException from a missing team name or id
     * stops parsing at that point.
     */
    public final void setMiniScoreCardData(JSONObject jsonObject, boolean isUpdate, boolean isRefresh) {
        try {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            ((ScoreBoardActivity) getActivity()).setInfoDetails(jsonObject, isUpdate);
            miniScoreJson = jsonObject;
            isDisplayView = jsonObject.optInt("is_display_view");
            // isUndo is handed to the host with the last-ball commentary; isSuperOver changes the
            // inning label and the player tap routing.
            isUndo = jsonObject.optInt("is_undo");
            isSuperOver = jsonObject.optInt("is_super_over");
            tournamentName = jsonObject.optString("tournament_name");
            ((ScoreBoardActivity) getActivity()).matchType = jsonObject.optString("match_type");
            isInReview = jsonObject.optInt("is_in_review");
            ((ScoreBoardActivity) getActivity()).isInReview = isInReview;
            tournamentRoundName = jsonObject.optString("tournament_round_name");
            binding.tvPowerPlay.setVisibility(jsonObject.optInt("is_powerplay_ongoing") == 1 ? View.VISIBLE : View.GONE);
            int powerPlayNumber = jsonObject.optInt("powerplay_number");
            if (powerPlayNumber > 0) {
                binding.tvPowerPlay.setText(getString(R.string.power_play_number_display, String.valueOf(powerPlayNumber)));
            }

            // These match types have no insights card, run-rate block or "more" link. The views
            // are only hidden here and are not shown again on this path.
            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                binding.cardViewInsights.setVisibility(View.GONE);
                binding.lnrRunRate.setVisibility(View.GONE);
                binding.tvMore.setVisibility(View.GONE);
            }
            gson = new Gson();

            JSONArray streamingDetailsArray = jsonObject.optJSONArray("streaming_details");
            // Rebuilt only when the array has entries, so a payload without streams keeps the
            // earlier stream list.
            if (streamingDetailsArray != null && streamingDetailsArray.length() > 0) {
                streamDetails.clear();
                for (int i = 0; i < streamingDetailsArray.length(); i++) {
                    StreamDetails streamDetailsObject = gson.fromJson(streamingDetailsArray.getJSONObject(i).toString(), StreamDetails.class);
                    streamDetails.add(streamDetailsObject);
                }
            }

            String ballType = jsonObject.optString("ball_type");
            if (!Utils.isEmptyString(ballType)) {
                ballType = ballType.toLowerCase();
                ballType = ballType.substring(0, 1).toUpperCase() + ballType.substring(1);
            }
            int currentInning;
            ((ScoreBoardActivity) getActivity()).roundId = jsonObject.optInt("tournament_round_id");

            // A local with the same name shadows the field; both hold the same value, and the code
            // below uses the local.
            currentInning = jsonObject.optInt("current_inning");
            this.currentInning = currentInning;

            matchInnings = jsonObject.optInt("match_inning");

            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                ((ScoreBoardActivity) getActivity()).matchTypeInning = matchInnings;
            }

            String master_title = jsonObject.optString("match_event");
            String others = "";


            // Label is the tournament name with the round in brackets when there is one, for
            // example "Summer Cup (Final)"; with no tournament it reads "Individual match". The
            // host's tournamentName receives this combined label, not the bare name.
            if (!Utils.isEmptyString(tournamentName)) {
                others = tournamentName + (Utils.isEmptyString(tournamentRoundName) ? "" : " (" + tournamentRoundName + ")");
                binding.txtTournament.setText(others);
            } else {
                binding.txtTournament.setText("Individual match");
            }

            ((ScoreBoardActivity) getActivity()).matchDate = Utils.changeDateformate(jsonObject.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
            ((ScoreBoardActivity) getActivity()).tournamentName = binding.txtTournament.getText().toString();
            ((ScoreBoardActivity) getActivity()).tournamentRoundName = tournamentRoundName;
            ((ScoreBoardActivity) getActivity()).onlyTournamentName = tournamentName;

            String tinySUrl = jsonObject.optString("tiny_share_url");
            ((ScoreBoardActivity) getActivity()).bitlyLink = tinySUrl;

            String rrr = "";
            JSONObject jsonMatchSummary = jsonObject.optJSONObject("match_summary");
            // The result line is the summary plus the match event in brackets. "rrr" is only read
            // here, so it stays empty when there is no summary and the required-rate branches
            // below then show nothing. The target is hidden when it is empty or "-".
            if (jsonMatchSummary != null && !Utils.isEmptyString(jsonMatchSummary.optString("summary").trim())) {
                String summary = jsonMatchSummary.optString("summary").trim();
                rrr = jsonMatchSummary.optString("rrr");
                others = summary + (Utils.isEmptyString(master_title) ? "" : " (" + master_title + ")");
                binding.txtWinBy.setText(others);
                ((ScoreBoardActivity) getActivity()).setMatchSummary(others);

                if (!Utils.isEmptyString(jsonMatchSummary.optString("target")) && !jsonMatchSummary.optString("target").equalsIgnoreCase("-")) {
                    binding.tvTarget.setText(jsonMatchSummary.optString("target"));
                } else {
                    binding.tvTarget.setVisibility(View.GONE);
                    binding.tvTargetTitle.setVisibility(View.GONE);
                }
            } else {
                binding.txtWinBy.setVisibility(View.GONE);
            }

            // For a limited-overs match the host label becomes, for example, "20 overs". Otherwise
            // the inning label is shown, reading "Super Over" when isSuperOver is 1.
            if (matchInnings == 1) {
                ((ScoreBoardActivity) getActivity()).overs = jsonObject.optInt("overs") + " overs";
            } else {
                ((ScoreBoardActivity) getActivity()).overs = "Test Match";
                binding.tvTeamInning.setVisibility(View.VISIBLE);
                binding.tvTeamInning.setText("(" + (isSuperOver == 1 ? getString(R.string.super_over) : Utils.getInningText(currentInning)) + ")");
            }

            String status = jsonObject.optString("status");

            int matchType = jsonObject.optInt("type");
            String matchEventType = jsonObject.optString("match_event_type");
            matchResult = jsonObject.optString("match_result");
            JSONObject jsonTeamAObject = jsonObject.optJSONObject("team_a");
            JSONObject jsonTeamBObject = jsonObject.optJSONObject("team_b");
            String teamAName = jsonTeamAObject.getString("name");
            String teamBName = jsonTeamBObject.getString("name");
            ((ScoreBoardActivity) getActivity()).team1 = teamAName;
            ((ScoreBoardActivity) getActivity()).team2 = teamBName;

            // Status card: STUMPS or HOLD get a grey card with that text. Type 3 is treated as
            // finished: it marks RESULT, drops the bottom padding, tells the host to refresh for
            // the end of the match and loads the full summary. Anything else is LIVE, with 56 dp
            // bottom padding left for the host's bottom bar.
            if (!Utils.isEmptyString(matchEventType) && (matchEventType.equalsIgnoreCase("STUMPS") || matchEventType.equalsIgnoreCase("HOLD"))) {
                binding.tvMatchType.setText(matchEventType);
                binding.cvMatchStatus.setCardBackgroundColor(Color.parseColor("#72797f"));
                ((ScoreBoardActivity) getActivity()).setTitle(teamAName + " vs " + teamBName);
            } else if (matchType == 3) {
                binding.cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
                binding.tvMatchType.setText("RESULT");
                ((ScoreBoardActivity) getActivity()).updatePagerAdapter(teamAName + " vs " + teamBName);
                binding.nestedScrollView.setPadding(0, 0, 0, 0);
                ((ScoreBoardActivity) getActivity()).refreshForEndMatch();
                getSummaryApi(false);
            } else {
                binding.cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_text));
                binding.tvMatchType.setText("LIVE");
                ((ScoreBoardActivity) getActivity()).setTitle(teamAName + " vs " + teamBName);
                binding.nestedScrollView.setPadding(0, 0, 0, Utils.convertDp2Pixels(getActivity(), 56));
            }

            // Logs an innings-break analytics event; guests are reported with user id "-1". A
            // failure in logging is caught so it does not stop the parse.
            if (!Utils.isEmptyString(matchEventType) && matchEventType.equalsIgnoreCase("INNING-BREAK")) {
                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("innings_break", "matchid", String.valueOf(matchId), "userId",
                            NorviRex.getApp().isGuestUser() ? "-1" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()), "tournamentId", String.valueOf(tournamentId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            shareText = jsonObject.optString("share_message");

            int teamAId, teamBId;
            teamAId = jsonTeamAObject.getInt("id");
            teamBId = jsonTeamBObject.getInt("id");

            // Each inning is built with its team's name so MatchInning can produce labelled score
            // and over summaries.
            ArrayList<MatchInning> teamInningsA = new ArrayList<>();
            ArrayList<MatchInning> teamInningsB = new ArrayList<>();
            JSONArray jsonArrayInningsA = jsonTeamAObject.optJSONArray("innings");
            JSONArray jsonArrayInningsB = jsonTeamBObject.optJSONArray("innings");

            if (jsonArrayInningsA != null && jsonArrayInningsA.length() > 0) {
                for (int i = 0; i < jsonArrayInningsA.length(); i++) {
                    JSONObject jsonObjectInnning = jsonArrayInningsA.getJSONObject(i);
                    MatchInning inning = new MatchInning(jsonObjectInnning, jsonTeamAObject.optString("name"));
                    teamInningsA.add(inning);
                }
            }

            if (jsonArrayInningsB != null && jsonArrayInningsB.length() > 0) {
                for (int i = 0; i < jsonArrayInningsB.length(); i++) {
                    JSONObject jsonObjectInnning = jsonArrayInningsB.getJSONObject(i);
                    MatchInning inning = new MatchInning(jsonObjectInnning, jsonTeamBObject.optString("name"));
                    teamInningsB.add(inning);
                }
            }

            // The old rows are cleared and the old adapters told, so stale players vanish even
            // when the payload has no batsmen or bowlers object to rebuild them.
            battersList.clear();
            bowlersList.clear();
            if (battingAdapter != null) {
                battingAdapter.notifyDataSetChanged();
            }
            if (bowlingAdapter != null) {
                bowlingAdapter.notifyDataSetChanged();
            }

            String runRate = "";
            // The team whose inning number equals currentInning is shown as batting, and the other
            // team as bowling with the over summary of its latest inning. For example, in inning 2
            // where team B bats, team A has only inning 1, so the first loop matches nothing and
            // the second loop fills team B as batting with team A's last over summary.
            for (int i = 0; i < teamInningsA.size(); i++) {
                if (teamInningsA.get(i).getInning() == currentInning) {
                    setTeamBattingData(false, jsonTeamAObject, teamInningsA.get(i));
                    String overSummary = null;
                    if (teamInningsB.size() > 0) {
                        overSummary = teamInningsB.get(teamInningsB.size() - 1).getOverSummary();
                    }
                    setTeamBowlingData(false, jsonTeamBObject, overSummary);
                    if (!TextUtils.isEmpty(teamInningsA.get(i).getRunRateSummary())) {
                        runRate = teamInningsA.get(i).getRunRateSummary();
                        runRate = teamInningsA.get(i).getRunRateSummary();
                        binding.tvCurrentRunRate.setText(teamInningsA.get(i).getRunRateSummary());
                        binding.txtRunRate.setText(Html.fromHtml(runRate));
                    }
                    break;
                }
            }

            for (int i = 0; i < teamInningsB.size(); i++) {
                if (teamInningsB.get(i).getInning() == currentInning) {
                    setTeamBattingData(false, jsonTeamBObject, teamInningsB.get(i));
                    String overSummary = null;
                    if (teamInningsA.size() > 0) {
                        overSummary = teamInningsA.get(teamInningsA.size() - 1).getOverSummary();
                    }
                    setTeamBowlingData(false, jsonTeamAObject, overSummary);
                    if (!TextUtils.isEmpty(teamInningsB.get(i).getRunRateSummary())) {
                        runRate = teamInningsB.get(i).getRunRateSummary();
                        runRate = teamInningsB.get(i).getRunRateSummary();
                        binding.tvCurrentRunRate.setText(teamInningsB.get(i).getRunRateSummary());
                        binding.txtRunRate.setText(Html.fromHtml(runRate));
                    }
                    break;
                }
            }

            // Limited-overs only. In inning 1 it shows the projected score with the current rate
            // as RPO, hidden during an innings break; in inning 2 it shows the required rate.
            // Other inning values leave this block as it was.
            if (matchInnings == 1) {
                ((ScoreBoardActivity) getActivity()).overs = jsonObject.optInt("overs") + " overs";

                binding.ivRRDivider.setVisibility(View.VISIBLE);

                if (currentInning == 1) {
                    if (jsonObject.optString("match_event_type").equalsIgnoreCase("INNING-BREAK")) {
                        binding.lnrRROrProjectedScore.setVisibility(View.GONE);
                    } else {
                        binding.lnrRROrProjectedScore.setVisibility(View.VISIBLE);
                        binding.tvRROrProjectedScoreText.setText(getString(R.string.projected_score));
                        binding.tvRROrProjectedScore.setText(jsonObject.optString("projected_score"));
                        binding.tvRPO.setText("(at " + runRate + " RPO)");
                    }
                } else if (currentInning == 2) {
                    binding.tvRROrProjectedScoreText.setText(getString(R.string.req));
                    binding.tvRROrProjectedScore.setText(rrr);

                }
            } else {
                binding.lnrRROrProjectedScore.setVisibility(View.GONE);
                ((ScoreBoardActivity) getActivity()).overs = "Test Match";
            }

            // Appends the required rate after the first inning unless it is empty or ends in
            // "0.00". For example, "6.50" is added and "0.00" is not.
            if (currentInning > 1 && !Utils.isEmptyString(rrr) && !rrr.endsWith("0.00")) {
                binding.txtRunRate.append("\n" + "Required Run Rate " + rrr);
            }

            JSONObject jsonLast5Over = jsonObject.optJSONObject("last5_over");
            if (jsonLast5Over != null) {
                // Reads like "42/2 (8.40)": runs, wickets and run rate over the last five overs.
                binding.tvLast5OverRR.setText(jsonLast5Over.optString("runs") + "/" + jsonLast5Over.optString("wickets") + " (" + jsonLast5Over.optString("runrate") + ")");
            }


            boolean isSinglePlayer = false;


            if (jsonObject.optJSONObject("batsmen") != null) {
                battersList = new ArrayList<>();
                JSONObject jsonObjectSB = jsonObject.optJSONObject("batsmen");

                int count = 0;
                // A length above 2 rejects an empty object "{}", so a missing second batter is not
                // drawn as a blank row.
                if (jsonObjectSB.optJSONObject("sb") != null && jsonObjectSB.optJSONObject("sb").toString().trim().length() > 2) {
                    InningBattingDetail batter1 = new InningBattingDetail(jsonObjectSB.optJSONObject("sb"));
                    battersList.add(batter1);
                    count++;
                }
                if (jsonObjectSB.optJSONObject("nsb") != null && jsonObjectSB.optJSONObject("nsb").toString().trim().length() > 2) {
                    InningBattingDetail batter2 = new InningBattingDetail(jsonObjectSB.optJSONObject("nsb"));
                    battersList.add(batter2);
                    count++;
                }

                // Fewer than two batters marks a single-player state, which is passed on to the
                // host with the last-ball commentary.
                if (count < 2) {
                    isSinglePlayer = true;
                }

                // The adapter goes to the past or the live list according to isPastMatch; the
                // other list keeps whatever it had.
                battingAdapter = new SummaryBattingAdapter(R.layout.raw_score, battersList, getActivity(), matchInnings, ((ScoreBoardActivity) getActivity()).matchType, isPastMatch);
                if (isPastMatch) {
                    binding.recyclerViewBatsman.setAdapter(battingAdapter);
                } else {
                    binding.recyclerViewBatsmanLive.setAdapter(battingAdapter);
                }
            }

            if (jsonObject.optJSONObject("bowlers") != null) {
                JSONObject jsonObjectSB = jsonObject.optJSONObject("bowlers");
                bowlersList = new ArrayList<>();
                // Unlike the batters, any bowler object that is present adds a row, even an empty
                // one.
                if (jsonObjectSB.optJSONObject("sb") != null) {
                    bowlersList.add(new InningBowlingDetail(jsonObjectSB.optJSONObject("sb")));
                }
                if (jsonObjectSB.optJSONObject("nsb") != null) {
                    bowlersList.add(new InningBowlingDetail(jsonObjectSB.optJSONObject("nsb")));
                }
                // For 100-ball matches both bowling headers drop economy, rename the maiden column
                // to "0s" and the overs column to "B".
                if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                    binding.viewBowlingHeader.tvBowlingHeaderEconomy.setVisibility(View.GONE);
                    binding.viewBowlingHeader.tvBowlingHeaderMaiden.setText("0s");
                    binding.viewBowlingHeader.tvBowlingHeaderOver.setText("B");

                    binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerEconomy.setVisibility(View.GONE);
                    binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerMaiden.setText("0s");
                    binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerOver.setText("B");
                }
                bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlersList, getActivity(), isPastMatch);
                if (isPastMatch) {
                    binding.viewBowlingHeaderBestBowler.lnrBowlingHeader.setBackgroundResource(R.color.white);
                    binding.recyclerViewBowler.setAdapter(bowlingAdapter);
                } else {
                    binding.recyclerViewBowlerLive.setAdapter(bowlingAdapter);
                }
            }
            // Must follow the batters block because it needs isSinglePlayer.
            setCommentaryDataWithSummary(jsonObject.optJSONArray("commentary_with_extended_summary"), isUpdate, isSinglePlayer);

            binding.txtRecentOver.setText(jsonObject.optString("recent_over"));
            // Once hidden for "-" or empty, the last-wicket and partnership rows are not shown
            // again by a later parse on this path.
            if (!Utils.isEmptyString(jsonObject.optString("last_wicket")) && !jsonObject.optString("last_wicket").equalsIgnoreCase("-")) {
                binding.txtLastWkt.setText(jsonObject.optString("last_wicket"));
            } else {
                binding.txtLastWkt.setVisibility(View.GONE);
                binding.txtLastWktTitle.setVisibility(View.GONE);
            }

            if (!Utils.isEmptyString(jsonObject.optString("current_partnership"))) {
                binding.txtPtnr.setText(jsonObject.optString("current_partnership"));
                binding.tvCurrentPartnership.setText(jsonObject.optString("current_partnership"));
            } else {
                binding.txtPtnr.setVisibility(View.GONE);
                binding.txtPtnrTitle.setVisibility(View.GONE);
            }


            tournamentId = jsonObject.optInt("tournament_id");
            groundId = jsonObject.optInt("ground_id");

            int tournamentType = jsonObject.optInt("tournament_type");
            int roundId = jsonObject.optInt("tournament_round_id");
            String tournamentCategory = jsonObject.optString("tournament_category");

            // Menu setup, banners and streaming options run only for full loads, not for pushed
            // updates. A premium tournament with a positive id gets its own option menu; otherwise
            // the default banner ads for the tournament and city are requested.
            if (!isUpdate) {
                if (!TextUtils.isEmpty(tournamentCategory) && tournamentId > 0 && tournamentCategory.equalsIgnoreCase("PREMIUM")) {
                    ((ScoreBoardActivity) getActivity()).setTournamentOptionMenu(tournamentId);
                } else {
                    ((ScoreBoardActivity) getActivity()).getDefaultBannerAds(tournamentId, jsonObject.optInt("city_id"));
                }

                ((ScoreBoardActivity) getActivity()).setStreamingOptionMenu(jsonObject.optInt("is_enable_tournament_streaming"), jsonObject.optInt("is_streaming_paid_by_user"), jsonObject.optInt("streaming_paid_transaction_id"), jsonObject.optInt("live_streaming_purchased_plan_inning"));
            }

            // During an "innings break" event the host is told about the next inning, so current
            // inning 1 becomes 2; otherwise it gets the current inning.
            int actualInning = 0;
            if (master_title.equalsIgnoreCase("innings break")) {
                actualInning = currentInning + 1;
            } else {
                actualInning = currentInning;
            }

            ((ScoreBoardActivity) getActivity()).setMatchInning(actualInning, overPlayed, master_title, streamDetails, matchInnings);

            if (!isUpdate) ((ScoreBoardActivity) getActivity()).setStreamingUI(streamDetails);

            //get player of the match data
            if (!isRefresh && streamDetails.size() == 0) {
                getPlayerOfMatchSponsoredAdsData();
            }

            // Guests skip match settings; a match without a tournament sends -1 as the id.
            if (!NorviRex.getApp().isGuestUser() && !isUpdate) {
                ((ScoreBoardActivity) getActivity()).getMatchSetting(tournamentId <= 0 ? -1 : tournamentId);
            }

            ((ScoreBoardActivity) getActivity()).setTeams(teamAId, teamBId, tournamentId, roundId, jsonObject);
            JSONObject outBatsmanJsonObject = jsonObject.optJSONObject("out_batsman");
            JSONObject nextBatsman = jsonObject.optJSONObject("next_batsman");
            JSONObject nextBowler = jsonObject.optJSONObject("next_bowler");
            // When an out batter, next batter or next bowler is announced, the insight statements
            // wait 7 seconds, leaving that announcement on screen first. The delay runs on a fresh
            // Handler, so onDestroy does not remove it and the isAdded check guards it instead.
            if (outBatsmanJsonObject != null || nextBatsman != null || nextBowler != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            setQuickInsightsStatement(jsonObject.optJSONArray("insight_statements"), true);
                        }
                    }
                }, 7000);
            } else {
                setQuickInsightsStatement(jsonObject.optJSONArray("insight_statements"), true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The upcoming-match statements are fetched once and cached in insightsStatementJsonArray;
     * later calls reuse the cache. A response without "statements" leaves the cache null, so the
     * next call asks again.
     */
    public void getUpcomingMatchQuickInsights() {

        if (insightsStatementJsonArray == null) {
            ApiCallManager.enqueue("getUpcomingMatchQuickInsights", NorviRex.apiClient.getUpcomingMatchQuickInsights(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (!isAdded() || binding == null) {
                        return;
                    }
                    if (errorResponse != null) {
                        Logger.d("getUpcomingMatchQuickInsights err " + errorResponse);
                    } else {
                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            Logger.d("getUpcomingMatchQuickInsights " + jsonObject.toString());

                            if (jsonObject.has("statements")) {
                                insightsStatementJsonArray = jsonObject.optJSONArray("statements");
                                setUpcomingMatchStatement();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            setUpcomingMatchStatement();
        }
    }

    /**
     * With cached statements it shows them as non-live, but only while isLiveMatchStatement is
     * true; showing them sets the flag false, so repeat calls do nothing until a live set arrives.
     * With no statements it swaps the quick-insights card out and the plain insights card in.
     * Because the cached array is non-empty when passed on, this cannot loop back into
     * getUpcomingMatchQuickInsights.
     */
    public final void setUpcomingMatchStatement() {
        if (insightsStatementJsonArray != null && insightsStatementJsonArray.length() > 0) {
            if (isLiveMatchStatement) {
                setQuickInsightsStatement(insightsStatementJsonArray, false);
            }
        } else {
            if (binding.cardQuickInsights.getVisibility() != View.GONE) {
                animateViewWithFade(binding.cardQuickInsights, R.anim.view_slide_out, false);
            }
            if (binding.cardViewInsights.getVisibility() != View.VISIBLE) {
                animateViewWithFade(binding.cardViewInsights, R.anim.view_slide_in, true);
            }
        }
    }

    /**
     * Draws the share area into an ARGB bitmap 10 px taller than the view, then resets the
     * view-count row and the insights row. Any exception, such as a zero width before layout, is
     * printed and null is returned.
     */
    public Bitmap shareBitmap() {
        try {
            // The extra 10 px gives the bitmap a thin blank strip below the drawn view.
            Bitmap bm = Bitmap.createBitmap(binding.lnrShareView.getWidth(), binding.lnrShareView.getHeight() + 10, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            binding.lnrShareView.draw(c);

            binding.layViews.setVisibility(View.VISIBLE);

            if (CommonUtilsKt.checkAllowProFeature(getActivity())) {
                binding.lnrInsights.setVisibility(View.VISIBLE);
            } else {
                binding.lnrInsights.setVisibility(View.GONE);
            }

            return bm;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps only items with a positive item type. If nothing is left, the card is hidden and the
     * host's last ball is not updated. On a pushed update with more than one item, the first item
     * is held back and inserted at the top after the adapter is built, so the list scrolls to show
     * it.
     */
    public final void setCommentaryDataWithSummary(JSONArray jsonArrayCommentary, boolean isUpdate, final boolean isSinglePlayer) {
        try {

            ArrayList<CommentaryModel> commentaryArrayList = new ArrayList<>();
            commentaryModelNew = null;
            for (int j = 0; j < jsonArrayCommentary.length(); j++) {
                CommentaryModel commentaryModel = new CommentaryModel(jsonArrayCommentary.getJSONObject(j));
                if (commentaryModel.getItemType() > 0) {
                    if (j == 0 && isUpdate && jsonArrayCommentary.length() > 1) {
                        commentaryModelNew = commentaryModel;
                    } else {
                        commentaryArrayList.add(commentaryModel);
                    }
                }
            }

            if (commentaryArrayList.size() > 0) {
                binding.cardCommentary.setVisibility(View.VISIBLE);
            } else {
                binding.cardCommentary.setVisibility(View.GONE);
                return;
            }

            CommentaryAdapter commentaryAdapter = new CommentaryAdapter(commentaryArrayList, getContext(), ((ScoreBoardActivity) getActivity()).matchType);
            binding.recycleCommentary.setAdapter(commentaryAdapter);
            // Picks the host's last ball. When the lead item (held-back or first) is not type 11
            // and the list has more than one item, it takes the second list item if nothing was
            // held back, or the first list item otherwise; in every other case the lead item
            // itself. For example, with no update and items [type 5, type 2] the second item is
            // used, and with [type 11, type 2] the first one is.
            if ((commentaryModelNew != null ? commentaryModelNew.getItemType() : commentaryArrayList.get(0).getItemType()) != 11 && commentaryArrayList.size() > 1) {
                ((ScoreBoardActivity) getActivity()).setLastBallCommentary(commentaryArrayList.get(commentaryModelNew == null ? 1 : 0), isUpdate, isSinglePlayer, isUndo);
            } else {
                ((ScoreBoardActivity) getActivity()).setLastBallCommentary(commentaryModelNew == null ? commentaryArrayList.get(0) : commentaryModelNew, isUpdate, isSinglePlayer, isUndo);
            }
            if (isUpdate && commentaryModelNew != null && isAdded()) {
                commentaryAdapter.addData(0, commentaryModelNew);
                binding.recycleCommentary.scrollToPosition(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get summary api.
     */
    public void getSummaryApi(boolean isRefresh) {
        // Loads the finished-match summary and redraws the screen in result form: both team
        // scores, best performers, player of the match, highlight videos and the final host state.
        // Errors are shown the same way as on the live path.
        ApiCallManager.enqueue("get_summary", NorviRex.apiClient.getMatchSummary(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), "" + matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    binding.swipeLayout.setRefreshing(false);
                    Logger.d("err " + errorResponse);
                    if (CommonUtilsKt.isShowAssociationDataLockedDialog(getActivity(), errorResponse)) {
                        Utils.showAssociationDataLocked(getActivity(), errorResponse, true);
                    } else {
                        binding.txtError.setVisibility(View.VISIBLE);
                        binding.txtError.setText(errorResponse.getMessage());

                    }
                } else {
                    binding.relError.setVisibility(View.GONE);
                    // Lean-back mode is only offered for live matches, so its button is removed
                    // once summary data arrives.
                    binding.imgLeanBackMode.setVisibility(View.GONE);
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null && getActivity() != null) {
                        Logger.d("jsonObject " + jsonObject.toString());

                        try {
                            // The banner request is made before parsing, so it still happens when
                            // the JSON below turns out to be malformed.
                            loadBottomMediumRectangleBannerAd();
                            JSONObject jsonObj = new JSONObject(jsonObject.toString());
                            // Any successful summary marks the match as finished and persists that
                            // in the intent, even if getSummaryApi was called while the flag was
                            // still false.
                            isPastMatch = true;
                            if (getActivity() != null && getActivity().getIntent() != null) {
                                getActivity().getIntent().putExtra("showHeroes", isPastMatch);
                            }
                            binding.recycleCommentary.setVisibility(View.GONE);
                            binding.btnFullCommentary.setText(getString(R.string.scorecard_right));
                            ((ScoreBoardActivity) getActivity()).setInfoDetails(jsonObj, false);
                            groundId = jsonObj.optInt("ground_id");
                            ((ScoreBoardActivity) getActivity()).groundId = groundId;
                            ((ScoreBoardActivity) getActivity()).matchType = jsonObj.optString("match_type");
                            isInReview = jsonObj.optInt("is_in_review");
                            ((ScoreBoardActivity) getActivity()).isInReview = isInReview;
                            isDisplayView = jsonObj.optInt("is_display_view");
                            tournamentName = jsonObj.optString("tournament_name");
                            tournamentRoundName = jsonObj.optString("tournament_round_name");

                            gson = new Gson();

                            JSONArray streamingDetailsArray = jsonObj.optJSONArray("streaming_details");
                            if (streamingDetailsArray != null && streamingDetailsArray.length() > 0) {
                                streamDetails.clear();
                                for (int i = 0; i < streamingDetailsArray.length(); i++) {
                                    StreamDetails streamDetailsObject = gson.fromJson(streamingDetailsArray.getJSONObject(i).toString(), StreamDetails.class);
                                    streamDetails.add(streamDetailsObject);
                                }
                            }
                            int roundId = jsonObj.optInt("tournament_round_id");
                            ((ScoreBoardActivity) getActivity()).roundId = roundId;
                            int currentInning = jsonObj.optInt("current_inning");
                            SummaryFragment.this.currentInning = currentInning;

                            String master_title = jsonObj.optString("match_event");
                            String others = "";

                            if (!Utils.isEmptyString(tournamentName)) {
                                others = tournamentName + (Utils.isEmptyString(tournamentRoundName) ? "" : " (" + tournamentRoundName + ")");
                                binding.txtTournament.setText(others);
                            } else {
                                binding.txtTournament.setText("Individual match");
                            }

                            ((ScoreBoardActivity) getActivity()).matchDate = Utils.changeDateformate(jsonObj.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
                            ((ScoreBoardActivity) getActivity()).tournamentName = binding.txtTournament.getText().toString();
                            ((ScoreBoardActivity) getActivity()).tournamentRoundName = tournamentRoundName;
                            ((ScoreBoardActivity) getActivity()).onlyTournamentName = tournamentName;

                            String tinySUrl = jsonObj.optString("tiny_share_url");
                            ((ScoreBoardActivity) getActivity()).bitlyLink = tinySUrl;

                            // Only the insights card is hidden here; the run-rate block is hidden
                            // below for every summary anyway.
                            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                binding.cardViewInsights.setVisibility(View.GONE);
                            }

                            JSONObject jsonMatchSummary = jsonObj.optJSONObject("match_summary");
                            // Unlike the live path, no target or required rate is read from the
                            // summary.
                            if (jsonMatchSummary != null && !Utils.isEmptyString(jsonMatchSummary.optString("summary").trim())) {
                                String summary = jsonMatchSummary.optString("summary").trim();
                                others = summary + (Utils.isEmptyString(master_title) ? "" : " (" + master_title + ")");
                                binding.txtWinBy.setText(others);
                                ((ScoreBoardActivity) getActivity()).setMatchSummary(others);
                            } else {
                                binding.txtWinBy.setVisibility(View.GONE);
                            }

                            matchInnings = jsonObj.optInt("match_inning");

                            if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                                ((ScoreBoardActivity) getActivity()).matchTypeInning = matchInnings;
                            }

                            if (matchInnings == 1) {
                                ((ScoreBoardActivity) getActivity()).overs = jsonObj.optInt("overs") + " overs";
                            } else {
                                ((ScoreBoardActivity) getActivity()).overs = "Test Match";
                            }

                            matchResult = jsonObj.optString("match_result");
                            binding.cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
                            binding.tvMatchType.setText("RESULT");
                            binding.tvInsightsMessage.setText(getString(R.string.what_went_right_wrong));

                            shareText = jsonObj.optString("share_message");

                            JSONObject jsonTeamAObject = jsonObj.optJSONObject("team_a");
                            JSONObject jsonTeamBObject = jsonObj.optJSONObject("team_b");
                            // Team names are trimmed here but not on the live path.
                            String teamAName = jsonTeamAObject.getString("name").trim();
                            String teamBName = jsonTeamBObject.getString("name").trim();
                            ((ScoreBoardActivity) getActivity()).team1 = teamAName;
                            ((ScoreBoardActivity) getActivity()).team2 = teamBName;

                            ((ScoreBoardActivity) getActivity()).updatePagerAdapter(teamAName + " vs " + teamBName);
                            binding.nestedScrollView.setPadding(0, 0, 0, 0);

                            int teamAId, teamBId;
                            teamAId = jsonTeamAObject.getInt("id");
                            teamBId = jsonTeamBObject.getInt("id");

                            ArrayList<MatchInning> teamInningsA = new ArrayList<>();
                            ArrayList<MatchInning> teamInningsB = new ArrayList<>();
                            JSONArray jsonArrayInningsA = jsonTeamAObject.optJSONArray("innings");
                            JSONArray jsonArrayInningsB = jsonTeamBObject.optJSONArray("innings");
                            if (jsonArrayInningsA != null && jsonArrayInningsA.length() > 0) {

                                for (int i = 0; i < jsonArrayInningsA.length(); i++) {
                                    JSONObject jsonObjectInnning = jsonArrayInningsA.getJSONObject(i);
                                    MatchInning inning = new MatchInning(jsonObjectInnning, teamAName);
                                    teamInningsA.add(inning);
                                }
                            }
                            if (jsonArrayInningsB != null && jsonArrayInningsB.length() > 0) {
                                for (int i = 0; i < jsonArrayInningsB.length(); i++) {
                                    JSONObject jsonObjectInnning = jsonArrayInningsB.getJSONObject(i);
                                    MatchInning inning = new MatchInning(jsonObjectInnning, teamBName);
                                    teamInningsB.add(inning);
                                }
                            }

                            battersList.clear();
                            bowlersList.clear();
                            if (battingAdapter != null) {
                                battingAdapter.notifyDataSetChanged();
                            }
                            if (bowlingAdapter != null) {
                                bowlingAdapter.notifyDataSetChanged();
                            }

                            // Team A always fills the left score slot and team B the right one,
                            // whatever the batting order, and each slot lists all of that team's
                            // innings.
                            setBattingTeamData(jsonTeamAObject, teamInningsA);
                            setBowlingTeamData(jsonTeamBObject, teamInningsB);

                            binding.cardBestPerform.setVisibility(View.VISIBLE);
                            binding.layBatBowl.setVisibility(View.GONE);
                            binding.lnrRunRate.setVisibility(View.GONE);

                            // When the player of the match appears in the best-performance lists,
                            // that row's inning is copied into jsonPOM as "inning_bat" or
                            // "inning_bowl". If the player appears more than once, the last row
                            // wins.
                            JSONObject jsonPOM = jsonObj.optJSONObject("player_of_the_match");
                            JSONObject jsonBestPerformances = jsonObj.optJSONObject("best_performances");
                            if (jsonBestPerformances != null) {
                                JSONArray jsonArrayBatting = jsonBestPerformances.optJSONArray("batting");
                                if (jsonArrayBatting != null) {
                                    battersList = new ArrayList<>();
                                    for (int i = 0; i < jsonArrayBatting.length(); i++) {
                                        // keep the batting inning of the player of the match for the inning details screen
                                        if (jsonPOM != null && jsonPOM.optInt("player_id") == jsonArrayBatting.getJSONObject(i).optInt("player_id")) {
                                            jsonPOM.put("inning_bat", jsonArrayBatting.getJSONObject(i).optInt("inning"));
                                        }
                                        InningBattingDetail batter = new InningBattingDetail(jsonArrayBatting.getJSONObject(i));
                                        battersList.add(batter);
                                    }
                                    // isPastMatch was set true above, so this always fills the
                                    // past list.
                                    battingAdapter = new SummaryBattingAdapter(R.layout.raw_score, battersList, getActivity(), matchInnings, ((ScoreBoardActivity) getActivity()).matchType, isPastMatch);
                                    if (isPastMatch) {
                                        binding.recyclerViewBatsman.setAdapter(battingAdapter);
                                    } else {
                                        binding.recyclerViewBatsmanLive.setAdapter(battingAdapter);
                                    }
                                }

                                JSONArray jsonArrayBowling = jsonBestPerformances.optJSONArray("bowling");
                                if (jsonArrayBowling != null) {
                                    bowlersList = new ArrayList<>();
                                    for (int i = 0; i < jsonArrayBowling.length(); i++) {
                                        // keep the bowling inning of the player of the match for the inning details screen
                                        if (jsonPOM != null && jsonPOM.optInt("player_id") == jsonArrayBowling.getJSONObject(i).optInt("player_id")) {
                                            jsonPOM.put("inning_bowl", jsonArrayBowling.getJSONObject(i).optInt("inning"));
                                        }
                                        InningBowlingDetail bowler = new InningBowlingDetail(jsonArrayBowling.getJSONObject(i));
                                        bowlersList.add(bowler);
                                    }
                                    if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                                        binding.viewBowlingHeader.tvBowlingHeaderEconomy.setVisibility(View.GONE);
                                        binding.viewBowlingHeader.tvBowlingHeaderMaiden.setText("0s");
                                        binding.viewBowlingHeader.tvBowlingHeaderOver.setText("B");

                                        binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerEconomy.setVisibility(View.GONE);
                                        binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerMaiden.setText("0s");
                                        binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerOver.setText("B");

                                    }
                                    bowlingAdapter = new SummaryBowlingAdapter(R.layout.raw_bowling, bowlersList, getActivity(), isPastMatch);
                                    if (isPastMatch) {
                                        binding.viewBowlingHeaderBestBowler.lnrBowlingHeader.setBackgroundResource(R.color.white);
                                        binding.recyclerViewBowler.setAdapter(bowlingAdapter);
                                    } else {
                                        binding.recyclerViewBowlerLive.setAdapter(bowlingAdapter);
                                    }
                                }
                            }

                            // Last wicket and partnership mean nothing for a finished match, so
                            // they are hidden outright.
                            binding.txtLastWkt.setVisibility(View.GONE);
                            binding.txtLastWktTitle.setVisibility(View.GONE);
                            binding.txtPtnr.setVisibility(View.GONE);
                            binding.txtPtnrTitle.setVisibility(View.GONE);

                            // Statements appear 2 seconds after the summary is drawn. The delay
                            // uses a separate Handler, so the isAdded check is what protects it
                            // after the fragment is removed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        setQuickInsightsStatement(jsonObj.optJSONArray("insight_statements"), true);
                                    }
                                }
                            }, 2000);

                            binding.rltTeamBDetails.setVisibility(View.VISIBLE);

                            // The player-of-the-match card needs a player name and is skipped for
                            // pair cricket. The photo always opens the mini profile; the inning
                            // link and the card body only work when one of the copied innings is
                            // positive.
                            if (jsonPOM != null && jsonPOM.has("player_name") && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                Logger.d(jsonPOM);
                                binding.cardPlayerOfMatch.setVisibility(View.VISIBLE);
                                String pPlayerName = jsonPOM.optString("player_name");
                                String pPlayerPhoto = jsonPOM.optString("profile_photo");
                                binding.tvTitle.setText("Player of the match");
                                binding.tvDetail.setText(pPlayerName);
                                binding.tvTeamNameOfPlayer.setText(" (" + jsonPOM.optString("team_name") + ")");
                                final int playerId = jsonPOM.optInt("player_id");
                                setMoMUserProperty(playerId);
                                Utils.setImageFromUrl(getActivity(), pPlayerPhoto, binding.ivPlayer, true, true, -1, false, null, "s", "user_profile/");
                                if (jsonPOM.optInt("inning_bat") > 0 || jsonPOM.optInt("inning_bowl") > 0) {
                                    if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                        binding.tvViewInningInsights.setVisibility(View.GONE);
                                    } else {
                                        binding.tvViewInningInsights.setVisibility(View.VISIBLE);
                                    }

                                    binding.tvViewInningInsights.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                                                Utils.openMiniProfile((AppCompatActivity) getActivity(), playerId, null, null);
                                            } else {
                                                if (NorviRex.getApp().isGuestUser()) {
                                                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                                                    intent.putExtra("playerId", playerId);
                                                    intent.putExtra("match_id", matchId);
                                                    // The batting inning is preferred. For example,
                                                    // inning_bat 2 sends match innings 2 and bowl inning
                                                    // 1; with only inning_bowl 1 it sends bowl inning 1
                                                    // and match innings 2. isBatsman is true whenever a
                                                    // batting inning was found.
                                                    if (jsonPOM.optInt("inning_bat") > 0) {
                                                        intent.putExtra("extra_match_innings", jsonPOM.optInt("inning_bat"));
                                                        if (jsonPOM.optInt("inning_bat") == 1) {
                                                            intent.putExtra("extra_inning_bowl", 2);
                                                        } else {
                                                            intent.putExtra("extra_inning_bowl", 1);
                                                        }
                                                    } else if (jsonPOM.optInt("inning_bowl") > 0) {
                                                        intent.putExtra("extra_inning_bowl", jsonPOM.optInt("inning_bowl"));
                                                        if (jsonPOM.optInt("inning_bowl") == 1) {
                                                            intent.putExtra("extra_match_innings", 2);
                                                        } else {
                                                            intent.putExtra("extra_match_innings", 1);
                                                        }
                                                    }

                                                    intent.putExtra("isBatsman", jsonPOM.optInt("inning_bat") > 0);
                                                    intent.putExtra("match", ((ScoreBoardActivity) getActivity()).title);
                                                    intent.putExtra("extra_tournament_name", Utils.isEmptyString(((ScoreBoardActivity) getActivity()).tournamentName) ? getString(R.string.individual_match) : ((ScoreBoardActivity) getActivity()).tournamentName);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });

                                    binding.layPOM.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping anywhere on the card behaves like the
                                            // inning-insights link.
                                            binding.tvViewInningInsights.callOnClick();
                                        }
                                    });
                                }
                                binding.ivPlayer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Utils.openMiniProfile((AppCompatActivity) getActivity(), playerId, null, null);
                                    }
                                });
                            }


                            ((ScoreBoardActivity) getActivity()).setStreamingUI(streamDetails);
                            ((ScoreBoardActivity) getActivity()).setStreamingOptionMenu(0, 0, 0, 0);

                            tournamentId = jsonObj.optInt("tournament_id");
                            int roundId2 = jsonObj.optInt("tournament_round_id");

                            //get premium tournament setting
                            String tournamentCategory = jsonObj.optString("tournament_category");

                            if (!TextUtils.isEmpty(tournamentCategory) && tournamentId > 0 && tournamentCategory.equalsIgnoreCase("PREMIUM")) {
                                ((ScoreBoardActivity) getActivity()).setTournamentOptionMenu(tournamentId);
                            } else {
                                ((ScoreBoardActivity) getActivity()).getDefaultBannerAds(tournamentId, jsonObj.optInt("city_id"));
                            }
                            if (!NorviRex.getApp().isGuestUser()) {
                                ((ScoreBoardActivity) getActivity()).getMatchSetting(tournamentId <= 0 ? -1 : tournamentId);
                            }
                            ((ScoreBoardActivity) getActivity()).setTeams(teamAId, teamBId, tournamentId, roundId2, jsonObj);

                            JSONArray jsonArrayVideos = jsonObj.optJSONArray("highlight_video");
                            // Highlights are built only when videos exist and the pro-feature gate
                            // allows them; otherwise the highlight section keeps its earlier
                            // state.
                            if (jsonArrayVideos != null && jsonArrayVideos.length() > 0 && CommonUtilsKt.checkAllowProFeature(getActivity())) {
                                matchHighlight.clear();
                                for (int i = 0; i < jsonArrayVideos.length(); i++) {
                                    CommentaryModel commentaryModel = new CommentaryModel();
                                    commentaryModel.setVideoHighLight(jsonArrayVideos.getJSONObject(i));
                                    matchHighlight.add(commentaryModel);
                                }
                                if (matchHighlight.size() > 0) {
                                    binding.layHighlights.setVisibility(View.VISIBLE);
                                    // SnapHelper.attachToRecyclerView throws when a fling listener
                                    // is already set, so the old one is cleared before each new
                                    // attach.
                                    binding.recyclerViewHighlight.setOnFlingListener(null);
                                    new GravitySnapHelper(Gravity.START, false).attachToRecyclerView(binding.recyclerViewHighlight);

                                    // Removes the listener from the previous parse so a refresh
                                    // does not add a second handler.
                                    if (highlightTouchListener != null) {
                                        binding.recyclerViewHighlight.removeOnItemTouchListener(highlightTouchListener);
                                    }
                                    highlightTouchListener = new OnItemClickListener() {
                                        @Override
                                        public void onSimpleItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                                            CommentaryModel commentaryModel = matchHighlight.get(position);
                                            ((ScoreBoardActivity) getActivity()).setHighlightTab(commentaryModel);
                                        }
                                    };
                                    binding.recyclerViewHighlight.addOnItemTouchListener(highlightTouchListener);
                                    matchHighlightAdapterKt = new MatchHighlightAdapterKt(getActivity(), R.layout.raw_match_highlight_video, matchHighlight);
                                    binding.recyclerViewHighlight.setAdapter(matchHighlightAdapterKt);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // These run even after a JSONException, so the spinner stops and sponsored
                        // data is requested on every non-null response.
                        binding.swipeLayout.setRefreshing(false);
                        getPlayerOfMatchSponsoredAdsData();
                    }
                }
            }
        });
    }

    /**
     * Reports a view or click on a promotion for the "match_summary" screen. Guests are skipped,
     * and the response is only logged.
     */
    public final void callBrandPromotionImpression(String promotionId, String bannerType, int isViewed, int isClicked) {
        if (NorviRex.getApp().isGuestUser()) {
            return;
        }

        JsonObject param = new JsonObject();
        param.addProperty("id", promotionId);
        param.addProperty("screen_type", "match_summary");
        param.addProperty("banner_type", bannerType);
        param.addProperty("is_viewed", isViewed);
        param.addProperty("is_clicked", isClicked);

        ApiCallManager.enqueue("setBrandPromotionViewAndClick", NorviRex.apiClient.setBrandPromotionViewAndClick(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), param), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                }
            }
        });
    }

    /**
     * On more clicked.
     */
    public void onMoreClicked() {
        // Passes the last live JSON; before any live parse this is null.
        ScoreCardMoreBottomSheetFragment bottomSheetFragment = ScoreCardMoreBottomSheetFragment.Companion.newInstance(miniScoreJson);
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * Sets team bowling data.
     *
     * @param jsonTeamAObject The json team AObject
     * @param teamInningsA    The team innings A
     */
    public final void setBowlingTeamData(JSONObject jsonTeamAObject, ArrayList<MatchInning> teamInningsA) {
        // Fills the right-hand slot. The first inning sets the score, plus an over line with an
        // all-out prefix for limited-overs matches (ball summary for 100-ball). Each later inning
        // is appended, for example "150/10 & 120/3", with the all-out text after that inning when
        // it applies. Despite the parameter names, getSummaryApi passes team B here.
        teamBName = jsonTeamAObject.optString("name");
        binding.tvTeamBName.setText(teamBName);

        for (int i = 0; i < teamInningsA.size(); i++) {
            if (i == 0) {
                binding.tvTeamBScore.setText(teamInningsA.get(i).getScoreSummary());

                if (matchInnings == 1) {
                    binding.tvTeamBOver.setText((teamInningsA.get(i).getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? teamInningsA.get(i).getBallSummary() : teamInningsA.get(i).getOverSummary()));
                }
            } else {
                binding.tvTeamBScore.append(" & " + teamInningsA.get(i).getScoreSummary() + (teamInningsA.get(i).getIsAllOut() == 1 ? getString(R.string.all_out) : ""));
            }
        }
    }

    /**
     * Sets team batting data.
     *
     * @param jsonTeamAObject The json team AObject
     * @param teamInningsA    The team innings A
     */
    public final void setBattingTeamData(JSONObject jsonTeamAObject, ArrayList<MatchInning> teamInningsA) {
        // Left-hand version of setBowlingTeamData, fed with team A's innings. An empty list leaves
        // the previous score text in place.
        teamAName = jsonTeamAObject.optString("name");
        binding.tvTeamAName.setText(teamAName);

        for (int i = 0; i < teamInningsA.size(); i++) {
            if (i == 0) {
                binding.tvTeamAScore.setText(teamInningsA.get(i).getScoreSummary());

                if (matchInnings == 1) {
                    binding.tvTeamAOver.setText((teamInningsA.get(i).getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? teamInningsA.get(i).getBallSummary() : teamInningsA.get(i).getOverSummary()));
                }
            } else {
                binding.tvTeamAScore.append(" & " + teamInningsA.get(i).getScoreSummary() + (teamInningsA.get(i).getIsAllOut() == 1 ? getString(R.string.all_out) : ""));
            }
        }
    }

    /**
     * Skips 100-ball, pair and box matches entirely. A non-empty array goes to the host, replaces
     * the rotation list, swaps the plain insights card for the quick-insights card and shows the
     * first statement. An empty or null array falls back to the upcoming-match statements.
     */
    public final void setQuickInsightsStatement(JSONArray statements, boolean isLiveMatchStatement) {
        Logger.d("setQuickInsightsStatement is " + statements);
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // don't need to show for 100 ball,pair cricket and box cricket
        if (!Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) && !Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
            if (statements != null && statements.length() > 0) {
                ((ScoreBoardActivity) getActivity()).setQuickInsightsStatement(statements);
                quickInsightsStatements.clear();
                // Clearing the visible text first keeps the old statement from lingering during
                // the 1.2-second delay before the new one is set.
                binding.textSwitchesStatement.setCurrentText("");
                this.isLiveMatchStatement = isLiveMatchStatement;
                for (int i = 0; i < statements.length(); i++) {
                    quickInsightsStatements.add(statements.optString(i));
                }
                if (quickInsightsStatements.size() > 0) {
                    currentIndex = 0;
                    if (binding.cardViewInsights.getVisibility() != View.GONE) {
                        animateViewWithFade(binding.cardViewInsights, R.anim.view_slide_out, false);
                    }
                    if (binding.cardQuickInsights.getVisibility() != View.VISIBLE) {
                        animateViewWithFade(binding.cardQuickInsights, R.anim.view_slide_in, true);
                    }
                    statementsCount = quickInsightsStatements.size();
                    if (currentIndex < quickInsightsStatements.size()) {
                        setQuickInsightsStatement(quickInsightsStatements.get(currentIndex));
                    }
                }
            } else {
                getUpcomingMatchQuickInsights();
            }
        }
    }

    /**
     * Plays the animation and sets the final visibility when the animation starts, not when it
     * ends. Callers check the current visibility first, so a view already in the target state is
     * not animated again.
     */
    public void animateViewWithFade(final View view, int animResId, boolean isFadeIn) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Animation animFadeIn = AnimationUtils.loadAnimation(getActivity(), animResId);
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(isFadeIn ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animFadeIn);
    }

    /**
     * Advances to the next statement and wraps to 0 when it reaches statementsCount, so with three
     * statements the index runs 0, 1, 2, 0. Showing the statement re-posts this runnable, which
     * keeps the rotation going. The size check guards against a list that shrank in between.
     */
    public Runnable quickInsightsRunnable = new Runnable() {
        @Override
        public void run() {
            if (++currentIndex == statementsCount) {
                currentIndex = 0;
            }

            if (currentIndex < quickInsightsStatements.size()) {
                setQuickInsightsStatement(quickInsightsStatements.get(currentIndex));
            }
        }
    };

    /**
     * Rotation is scheduled only for signed-in users with more than one statement, every 7
     * seconds. Removing the pending post first keeps at most one runnable queued. The text itself
     * appears 1.2 seconds later, after the lottie icon starts, and only while the fragment is
     * added.
     */
    public final void setQuickInsightsStatement(String statementText) {
        if (handler == null) {
            handler = new Handler();
        }
        if (!NorviRex.getApp().isGuestUser() && statementsCount > 1) {
            handler.removeCallbacks(quickInsightsRunnable);
            handler.postDelayed(quickInsightsRunnable, 7000);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    try {
                        binding.lottieInsights.playAnimation();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.textSwitchesStatement.setText(Html.fromHtml(statementText, Html.FROM_HTML_MODE_COMPACT));
                }
            }
        }, 1200);
    }

    public final void loadAnimations() {
        // The switcher inflates each text child from raw_text_view_item without a parent, so the
        // layout's own root attributes decide its size.
        binding.textSwitchesStatement.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getActivity()).inflate(R.layout.raw_text_view_item, null);
            }
        });

        // Declare in and out animations and load them using AnimationUtils class
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_in);
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.view_face_out);
        binding.textSwitchesStatement.setInAnimation(in);
        binding.textSwitchesStatement.setOutAnimation(out);

        //setting lottie file for animation
        try {
            // Lottie files load from remote JSON; a failure is caught so the rest of the screen
            // still initialises.
            Utils.setLottieAnimation(getActivity(), binding.lottieInsights, "https://media.example/android_resources/insights.json");
            Utils.setLottieAnimation(getActivity(), binding.lottieTap, "https://media.example/android_resources/tap.json");
            Utils.setLottieAnimation(getActivity(), binding.lottieUnlockTap, "https://media.example/android_resources/tap.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when isUpdate is false, which is how setMiniScoreCardData always calls it. It
     * shows the batting team's logo (a placeholder when empty) and stores the logo URL in the
     * intent as "team_A_logo". A score containing "&" is shown as styled text. "Yet To Bat" or an
     * empty over summary clears the over line. The inning's overs played are saved for
     * setMatchInning.
     */
    public final void setTeamBattingData(boolean isUpdate, JSONObject jsonTeamAObject, MatchInning matchInning) {
        if (!isUpdate) {
            if (Utils.isEmptyString(jsonTeamAObject.optString("logo"))) {
                binding.imgTeamA.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                getActivity().getIntent().putExtra("team_A_logo", jsonTeamAObject.optString("logo"));

                Utils.setImageFromUrl(getActivity(), jsonTeamAObject.optString("logo"), binding.imgTeamA, true, true, -1, false, null, "s", "team_logo/");
            }
            teamAName = jsonTeamAObject.optString("name");
            binding.tvTeamAName.setText(teamAName);

            String summary = matchInning.getScoreSummary();

            if (!Utils.isEmptyString(summary)) {
                if (summary.contains("&")) {
                    binding.tvTeamAScore.setText(Utils.makeSpannableText(summary));

                } else {
                    binding.tvTeamAScore.setText(summary);
                }
            }

            if (summary.equalsIgnoreCase("Yet To Bat")) {
                binding.tvTeamAOver.setText("");

            } else if (!Utils.isEmptyString(matchInning.getOverSummary())) {
                binding.tvTeamAOver.setText((matchInning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") + (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? matchInning.getBallSummary() : matchInning.getOverSummary()));
            } else {
                binding.tvTeamAOver.setText("");
            }
            binding.lnrTeamAHdr.setOnClickListener(this);
            overPlayed = matchInning.getOverPlayed();
        }
    }

    /**
     * Same guard as setTeamBattingData. The score here is the team object's own "summary", while
     * the over line is the other team's latest over summary handed in by the caller. The logo URL
     * is stored as "team_B_logo".
     */
    public final void setTeamBowlingData(boolean isUpdate, JSONObject jsonTeamAObject, String oversummary) {
        if (!isUpdate) {
            if (Utils.isEmptyString(jsonTeamAObject.optString("logo"))) {
                binding.imgTeamB.setImageResource(R.drawable.ic_placeholder_player);
            } else {
                getActivity().getIntent().putExtra("team_B_logo", jsonTeamAObject.optString("logo"));
                Utils.setImageFromUrl(getActivity(), jsonTeamAObject.optString("logo"), binding.imgTeamB, true, true, -1, false, null, "s", "team_logo/");
            }

            teamBName = jsonTeamAObject.optString("name");
            binding.txtTeamB.setText(teamBName);
            String summary = jsonTeamAObject.optString("summary").trim();
            if (!Utils.isEmptyString(summary)) {
                binding.txtTeamBScore.setText(summary);
            }
            if (summary.equalsIgnoreCase("Yet To Bat")) {
                binding.txtTeamBRr.setText("");

            } else if (!Utils.isEmptyString(oversummary)) {
                binding.txtTeamBRr.setText(oversummary);
            } else {
                binding.txtTeamBRr.setText("");
            }
            binding.lnrTeamBHdr.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Routes the fixed buttons. Info goes to host page 0. The team headers ask the scoreboard
        // to show that team's innings. Full commentary goes to page 2 for a finished match and
        // page 3 for a live one. Insights choose summary or live by whether the status text reads
        // "RESULT". The play button opens a stream list for several streams or the player for
        // exactly one, and does nothing when there are none.
        switch (view.getId()) {
            case R.id.btnInfo:
                ((ScoreBoardActivity) getActivity()).setCurrentPossition(0);
                break;
            case R.id.lnr_teamA_hdr:
            case R.id.lnr_teamA_hdr_live:
                refreshScroreBoard.refreshScore(null, teamAName, true, 0, true, false, false);
                break;
            case R.id.lnr_teamB_hdr:
            case R.id.lnr_teamB_hdr_live:
                refreshScroreBoard.refreshScore(null, teamBName, true, 0, true, false, false);
                break;
            case R.id.btnFullCommentary:
                if (isPastMatch) {
                    ((ScoreBoardActivity) getActivity()).setCurrentPossition(2);
                } else {
                    ((ScoreBoardActivity) getActivity()).setCurrentPossition(3);
                }
                break;

            case R.id.btnViewInsights:
            case R.id.cardQuickInsights:
                if (binding.tvMatchType.getText().toString().equalsIgnoreCase("RESULT")) {
                    gotoMatchInside("SUMMARY_MATCH_INSIGHTS");
                } else {
                    gotoMatchInside("LIVE_MATCH_INSIGHTS");
                }
                break;
            case R.id.ivPlay:
                if (streamDetails.size() > 0) {
                    if (streamDetails.size() > 1) {
                        Intent intent = new Intent(getActivity(), MatchYoutubeVideosActivity.class);
                        intent.putExtra("extra_video_ids", streamDetails);
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLivematch);
                        intent.putExtra("tournament_id", tournamentId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    } else {
                        Intent intent = new Intent(getActivity(), VideoYouTubePlayerActivity.class);
                        intent.putExtra("extra_video_id", streamDetails.get(0).getStreamingUrl());
                        intent.putExtra("extra_facebook_video_url", streamDetails.get(0).getFacebookUrl());
                        intent.putExtra("extra_video_status", streamDetails.get(0).getStatus());
                        intent.putExtra("video_seek_seconds", streamDetails.get(0).getStreamStartTime());
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_is_live", ((ScoreBoardActivity) getActivity()).isLivematch);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_ground_id", groundId);
                        startActivity(intent);
                        getActivity().overridePendingTransition(0, 0);
                    }
                }
                break;
            case R.id.ivStartStream:
                ((ScoreBoardActivity) getActivity()).startStreaming();
                break;
            case R.id.layLiveViews:
                break;

            case R.id.tvViewAll:
                ((ScoreBoardActivity) getActivity()).setHighlightTab(null);
                break;
        }
    }


    /**
     * Guests, matches under review, and results whose text contains the abandoned or walkover
     * wording get a message instead of insights. A pro user on an unregistered device gets the
     * device dialog; every other signed-in user goes on to checkUserBuyMatchInsight.
     */
    public void gotoMatchInside(String type) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            if (isInReview == 1) {
                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.error_in_review_match));
            } else {
                if (!Utils.isEmptyString(binding.txtWinBy.getText().toString()) && binding.txtWinBy.getText().toString().contains(getString(R.string.abandoned_match))) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.no_match_insight_available));
                } else if (!Utils.isEmptyString(binding.txtWinBy.getText().toString()) && binding.txtWinBy.getText().toString().contains(getString(R.string.walkover))) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.no_match_insight_available));
                } else {
                    User user = NorviRex.getApp().getCurrentUser();
                    if (user.getIsPro() == 1) {
                        if (user.getIsValidDevice() == 1) {
                            checkUserBuyMatchInsight(type);
                        } else {
                            FragmentManager fm = getChildFragmentManager();
                            DevicesFragment fragment = DevicesFragment.Companion.newInstance();
                            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            fragment.setCancelable(true);
                            fragment.show(fm, "fragment_alert");
                        }
                    } else {
                        checkUserBuyMatchInsight(type);
                    }
                }
            }
        }
    }

    /**
     * Any type containing "LIVE" opens live insights and passes the current statement list; any
     * other type opens past insights. Both get the match id.
     */
    public final void checkUserBuyMatchInsight(String type) {
        Intent intent;

        if (type.contains("LIVE")) {
            intent = new Intent(getActivity(), LiveMatchInsightsActivityKt.class);
            intent.putExtra("pro_from_tag", "SummaryTab");
            intent.putExtra("extra_quick_insights", quickInsightsStatements);
        } else {
            intent = new Intent(getActivity(), PastMatchInsightActivityKT.class);
            intent.putExtra("pro_from_tag", "SummaryTab");
        }
        intent.putExtra("match_id", matchId);
        startActivity(intent);
    }

    public void setUserCanRate(boolean isUserCanRate) {
        if (!isAdded()) {
            return;
        }
        // INVISIBLE rather than GONE keeps the rating row's space, so the layout does not shift
        // when the permission changes.
        binding.lnrRateHere.setVisibility(isUserCanRate ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRefresh() {
        // Refresh works only while the host reports a live match and at least 10 seconds have
        // passed. For example, with the last refresh at t, a swipe at t+4 s just stops the
        // spinner, while one at t+12 s reloads and resets the clock. For a match the host does not
        // mark live, the spinner stops and nothing reloads.
        if (((ScoreBoardActivity) getActivity()).isLivematch) {
            //to avoid multiple times refreshing of summary tab swipe layout, restrict  user to refresh screen if time between two refreshes of summary tab is less than 10 sec
            if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000) {
                lastRefreshTime = System.currentTimeMillis();
                if (!isPastMatch) {
                    getMiniScorecardApi(true);
                } else {
                    getSummaryApi(true);
                }
            } else {
                binding.swipeLayout.setRefreshing(false);
            }
        } else {
            binding.swipeLayout.setRefreshing(false);
        }
    }

    public final void getMatchEcoSystemRatingData() {
        // Fetches the officials' rating data, caches it for the rate button and opens the rating
        // sheet. An error shows the server message as a toast. A null JSON body still opens the
        // sheet, with the previously cached model.
        ApiCallManager.enqueue("getMatchEcoSystemRatingData ", NorviRex.apiClient.getMatchEcoSystemRatingData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (errorResponse != null) {
                    Logger.d("getMatchEcoSystemRatingData err " + errorResponse);
                    Utils.showToast(getActivity(), errorResponse.getMessage(), 1, false);
                } else {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("getMatchEcoSystemRatingData JSON " + jsonObject);
                        Gson gsonExclude = new Gson();

                        if (jsonObject != null) {
                            matchEcoSystemRateModel = gsonExclude.fromJson(jsonObject.toString(), MatchEcoSystemRateModel.class);
                        }
                        RateMatchOfficialBottomSheetFragmentKt bottomSheetFragment = RateMatchOfficialBottomSheetFragmentKt.Companion.newInstance(matchId, matchEcoSystemRateModel);
                        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onSuccessfulReview() { //reset matchEcoSystemRateModel object and refresh the match officials
        // Cleared before the isAdded check, so the cache is reset even if the fragment has gone.
        matchEcoSystemRateModel = null;
        if (!isAdded() || getActivity() == null) {
            return;
        }
        ((ScoreBoardActivity) getActivity()).updateMatchOfficial();
    }

    @Override
    public void onSuccessfulReply() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops everything on the shared handler, including the
        // quick-insights rotation. Posts made on separate Handler instances are not covered here
        // and rely on their isAdded checks.
        if (handler != null) {
            handler.removeCallbacks(delayedBannerAdCall);
            handler.removeCallbacksAndMessages(null);
        }
        cancelAdCountDownTimer();
        cancelAdCloseTimer();
    }

    /**
     * Host entry point that reloads whichever path matches the current match state, marked as a
     * refresh.
     */
    public void refreshScore() {
        if (!isPastMatch) {
            getMiniScorecardApi(true);
        } else {
            getSummaryApi(true);
        }
    }

    /**
     * Accepts either a payload wrapped in "data" or a bare one. Non-final data goes through
     * setMiniScoreCardData as an update. Type 3 switches the screen to the finished state: it
     * drops the host's references to the scorecard, commentary and graph fragments, marks the
     * match past, hides the live commentary, reloads the summary and asks the host to refresh for
     * the end of the match. Any exception is only printed.
     */
    public void bindNewData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONObject jsonData = jsonObject;
        if (jsonObject.has("data")) {
            jsonData = jsonObject.optJSONObject("data");
        }
        if (jsonData == null) {
            return;
        }
        try {
            if (jsonData.optInt("type") != 3) {
                setMiniScoreCardData(jsonData, true, true);
            } else {
                if (!isAdded()) {
                    return;
                }
                ((ScoreBoardActivity) requireActivity()).scoreCardFragment = null;
                if (((ScoreBoardActivity) requireActivity()).commentaryFragment != null)
                    ((ScoreBoardActivity) requireActivity()).commentaryFragment.commentaryDetailFragmentFull = null;
                ((ScoreBoardActivity) requireActivity()).commentaryFragment = null;
                ((ScoreBoardActivity) requireActivity()).graphFragment = null;
                isPastMatch = true;
                if (getActivity() != null && getActivity().getIntent() != null) {
                    getActivity().getIntent().putExtra("showHeroes", isPastMatch);
                }
                binding.btnFullCommentary.setText(getString(R.string.scorecard_right));
                binding.recycleCommentary.setVisibility(View.GONE);
                getSummaryApi(true);
                ((ScoreBoardActivity) getActivity()).refreshForEndMatch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindLiveViews(String liveViews) {
        // Both view counters depend on isDisplayView from the latest parse; when it is not 1 the
        // whole row is hidden.
        if (isDisplayView == 1) {
            binding.layViews.setVisibility(View.VISIBLE);
            binding.layLiveViews.setVisibility(View.VISIBLE);
            binding.tvLiveViews.setText(liveViews);
        } else {
            binding.layViews.setVisibility(View.GONE);
        }
    }

    public void bindTotalViews(String totalViews) {
        if (isDisplayView == 1) {
            binding.layViews.setVisibility(View.VISIBLE);
            binding.tvTotalViews.setText(totalViews);
        } else {
            binding.layViews.setVisibility(View.GONE);
        }
    }

    /**
     * Moves to the finished state without the fragment clean-up that bindNewData does, then
     * reloads the summary as a refresh.
     */
    public void setMatchPastResult() {

        isPastMatch = true;
        if (getActivity() != null && getActivity().getIntent() != null) {
            getActivity().getIntent().putExtra("showHeroes", isPastMatch);
        }
        binding.btnFullCommentary.setText(getString(R.string.scorecard_right));
        getSummaryApi(true);
        ((ScoreBoardActivity) getActivity()).refreshForEndMatch();
    }

    public void updateBottomPadding() {
        if (!isAdded()) {
            return;
        }

        if (binding.nestedScrollView != null) {
            // Leaves 58 dp at the bottom so the last content can scroll above the host's bottom
            // bar.
            binding.nestedScrollView.setPadding(0, 0, 0, Utils.convertDp2Pixels(getActivity(), 58));
        }
    }

    /**
     * Cached officials' rating data; null means the next rate tap fetches it again.
     */
    public MatchEcoSystemRateModel matchEcoSystemRateModel;
    /**
     * Cached upcoming-match statements; null means not fetched yet or the response had no
     * "statements".
     */
    public JSONArray insightsStatementJsonArray;
    public int isUndo;
    public int isSuperOver;
    public int isInReview;

    public final void getPlayerOfMatchSponsoredAdsData() {
    }

    /**
     * Tags the signed-in user with a "Latest_Awards" analytics property when they are the player
     * of the match. Any failure is swallowed so it cannot break the summary screen.
     */
    public void setMoMUserProperty(int playerId) {
        try {
            if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == playerId) {
                FirebaseHelper.getInstance(getActivity()).setUserProperty("Latest_Awards", "MoM");
            }
        } catch (Exception e) {

        }
    }
}
