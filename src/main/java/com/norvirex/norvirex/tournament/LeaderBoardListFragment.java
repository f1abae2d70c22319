/*
 * Shows one tournament or association leaderboard, picked by the StateType in its arguments:
 * batting, bowling and fielding rows are fetched a page at a time, while the MVP list arrives
 * whole. The host must call setData or setAssociationLeaderBoardData once the view is bound; those
 * fill the filter spinners and start the first request. Each leaderboard response is parsed into
 * LeaderBoardModel rows with prebuilt HTML text, then either builds the adapter, replaces its data
 * or appends a page. Spinner changes refetch page one, load-more fetches the next, and setLockView
 * overlays a paywall on team-filtered results.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.observablescrollview.ObservableScrollViewCallbacks;
import com.norvirex.android.observablescrollview.ScrollState;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.BlurDrawable;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.ChallengesData;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.scorecard.MatchMVPPlayerAdapter;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the selection listener for every spinner it binds and as the load-more listener of
 * LeaderBoardAdapter; both routes end in one of the fetch methods, chosen by type.
 */
public class LeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {
    /**
     * Rows behind LeaderBoardAdapter, including inserted ad rows (item type 2) and the challenge
     * row. The adapter is constructed over this same list, so the fetch methods edit it directly
     * and then notify or reset the adapter.
     */
    public ArrayList<LeaderBoardModel> itemArrayList = new ArrayList<>();
    /**
     * MVP rows, cleared and refilled from each MVP response; a new MatchMVPPlayerAdapter wraps
     * this list each time.
     */
    public ArrayList<MVPPLayerModel> mvpPlayers = new ArrayList<>();
    /**
     * Null until the first successful batting, bowling or fielding response; the fetch callbacks
     * test it to choose between first-time setup and updating the existing list.
     */
    public LeaderBoardAdapter adapter;
    public MatchMVPPlayerAdapter mvpPlayerAdapter;
    /**
     * Read from the "extra_type" argument in onCreateView; it decides which fetch method every
     * spinner change, load-more request and PDF download uses.
     */
    public StateType type;
    /**
     * From the host intent's "tournamentId" extra, 0 when absent; association leaderboards send
     * tournamentIds instead in the list requests.
     */
    public int tournamentId;

    /**
     * Sent as the ball type with every leaderboard request and PDF URL; it starts at -1 and no
     * method here changes it.
     */
    public int ballType = -1;
    /**
     * Swallows the first onItemSelected from spinnerFilter, which a Spinner reports after its
     * adapter is set; without it the sort spinner would trigger a refresh right after the initial
     * load.
     */
    public boolean initSpinListener = true;

    /**
     * Display titles for the sort spinner; filterListCode holds the code at the same index, and
     * the spinner position picks the code sent to the server. Both come from string arrays, or
     * from server filter data on association leaderboards.
     */
    public List<String> filterList;
    public List<String> filterListCode;
    /**
     * Last successful leaderboard response; onLoadMoreRequested reads its page info for the next
     * offset and datetime.
     */
    public BaseResponse baseResponse;
    /**
     * False before the first response and from the start of each request until its callback; true
     * after any response, success or error. It keeps the progress bar hidden on later loads and
     * blocks onLoadMoreRequested while a request is pending.
     */
    public boolean loadmore;
    /**
     * Set when a leaderboard request starts and cleared in its callback; while set, further
     * batting, bowling or fielding calls return at once, so a second trigger during a load is
     * dropped, not queued.
     */
    public boolean isLoading = false;
    /**
     * Team names for spinnerFilterTeam, with ids at the same index in listOfAllTeamIds. Position 0
     * is treated as no team filter (team id -1), so the caller's lists carry an entry at index 0
     * whose id is never sent.
     */
    public ArrayList<String> listOfAllTeam = new ArrayList<>();
    public ArrayList<String> listOfAllTeamIds = new ArrayList<>();
    public ArrayList<String> listOfAllTournament = new ArrayList<>();
    public ArrayList<String> listOfAllTournamentIds = new ArrayList<>();
    /**
     * Titles and values from the server's batting_hand or bowling_style arrays, kept at matching
     * indexes; the selected value is sent as the batting or bowling type.
     */
    public ArrayList<String> battingBowlingTypeFilterNameList = new ArrayList<>();
    public ArrayList<String> battingBowlingTypeFilterIds = new ArrayList<>();

    /**
     * Overlay that setLockView places over the list when the team filter is paywalled.
     */
    @BindView(R.id.viewLock)
    View viewLock;
    /**
     * Single list shared by all four types; it holds either LeaderBoardAdapter or
     * MatchMVPPlayerAdapter.
     */
    @BindView(R.id.rvLeaderBoard)
    ObservableRecyclerView recyclerBatsmen;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.spinnerBattingBowlingTypeFilter)
    Spinner spinnerBattingBowlingTypeFilter;
    @BindView(R.id.spinnerFilterTournament)
    Spinner spinnerFilterTournament;
    @BindView(R.id.spinnerFilterTeam)
    Spinner spinnerFilterTeam;
    /**
     * Filter row collapsed and expanded together with the parent's tabs by the scroll callback in
     * onCreateView.
     */
    @BindView(R.id.lnrFilter)
    LinearLayout lnrFilter;
    @BindView(R.id.tvLockAction)
    Button tvLockAction;
    @BindView(R.id.tvLockMessage)
    TextView tvLockMessage;
    /**
     * Shown with MVP data; tapping it opens mvpLink in the default browser.
     */
    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;

    /**
     * Set by setData from the type; setAssociationLeaderBoardData leaves it as it was.
     */
    public String title;
    public LinearLayoutManager mLayoutManager;
    public boolean isForFilterBattingTeam;
    public boolean isForFilterBowlerTeam;
    public boolean isForFilterMvpTeam;
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Error message and help link from the last MVP response. For MVP, emptyViewVisibility renders
     * mvpErrorMsg as HTML instead of the message it receives, and tapping the title opens mvpLink.
     */
    public String mvpErrorMsg;
    public String mvpLink;
    public TournamentModel tournamentModel;
    public ChallengesData challengeData;
    /**
     * Value of the first row on page one of a fresh or refreshed list; getProgressPercentage
     * measures later rows against it.
     */
    public String firstValue;

    /**
     * Team-filter paywall button; tapping it opens the plan screen with source
     * TOURNAMENT_LEADERBOARD_TEAM_FILTER.
     */
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;
    @BindView(R.id.viewProPrivilege)
    View viewProPrivilege;
    @BindView(R.id.lottieProPrivilege)
    LottieAnimationView lottieProPrivilege;
    @BindView(R.id.lottieShimmer)
    LottieAnimationView lottieShimmer;

    /**
     * Holds "-1" only until onCreateView, which replaces it with the intent's association_id or
     * GlobalConstant.ASSOCIATION_ID; setAssociationLeaderBoardData overwrites it again.
     */
    public String associationId = "-1";
    public String associationYearId = "";
    public String categoryIds = "";
    /**
     * Set only by setAssociationLeaderBoardData. When isAssociationLeaderBoard is true the list
     * requests send it in place of tournamentId, and the MVP request sends "0" if it is null.
     */
    public String tournamentIds = null;
    /**
     * Set by setAssociationLeaderBoardData. When true, requests send tournamentIds, batting and
     * bowling adapters get false as their last flag, and tapping a row neither logs a paywall
     * visit nor fetches match info.
     */
    public boolean isAssociationLeaderBoard = false;

    /**
     * Stores type under "extra_type", the key onCreateView reads it back from; fragment arguments
     * survive recreation of the fragment, which a constructor parameter would not.
     */
    public static LeaderBoardListFragment newInstance(StateType type) {
        LeaderBoardListFragment fragment = new LeaderBoardListFragment();
        Bundle args = new Bundle();

        args.putSerializable("extra_type", type);
        fragment.setArguments(args);
        return fragment;

    }

    public LeaderBoardListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        // ButterKnife fills the @BindView fields from this view; every later use of those fields,
        // including in setData, depends on this bind having run.
        ButterKnife.bind(this, view);
        // Read from the host activity's intent, so every leaderboard fragment in the same activity
        // shares the tournament id and the association id.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        if (getActivity().getIntent().hasExtra("association_id")) {
            associationId = getActivity().getIntent().getStringExtra("association_id");
        } else {
            associationId = GlobalConstant.ASSOCIATION_ID + "";
        }
        // Must be read here, before setData or setAssociationLeaderBoardData, because both branch
        // on type.
        type = (StateType) getArguments().getSerializable("extra_type");
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerBatsmen.setLayoutManager(mLayoutManager);
        // mvpLink is read when tapped, so the link from the latest MVP response is the one opened.
        tvMvpCalculation.setOnClickListener(v -> {
            Utils.openDefaultAppBrowser(getActivity(), mvpLink);
        });

        // Only the release states act: on UP the parent's tabs and this filter row collapse if
        // visible, on DOWN they expand if gone. Nothing happens unless the parent is a
        // LeaderBoardFragment, whose tabLayout field is read directly.
        recyclerBatsmen.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                Logger.d("onUpOrCancelMotionEvent " + scrollState);
                // The visibility checks keep Utils.collapse and Utils.expand from running on a
                // view already in the target state.
                if (scrollState == ScrollState.UP) {

                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            Utils.collapse(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.VISIBLE) {
                            Utils.collapse(lnrFilter);
                        }
                    }
                } else if (scrollState == ScrollState.DOWN) {
                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            Utils.expand(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.GONE) {
                            Utils.expand(lnrFilter);
                        }
                    }
                }
            }
        });

        // Only the unlock button is wired here; row clicks are attached when each list's adapter
        // or data first arrives.
        bindWidgetEventHandler();
        return view;
    }

    public final void bindWidgetEventHandler() {
        lnrUnlockPro.setOnClickListener(view -> openBottomSheetForBecomePro("TOURNAMENT_LEADERBOARD_TEAM_FILTER"));
    }

    /**
     * Guests get a login toast and no navigation; others start ActivityChooseProPlan with
     * fromSource as "pro_from_tag" and "is_skip_screen" true. Callers pass
     * TOURNAMENT_LEADERBOARD_TEAM_FILTER or the per-list MATCHES_BAT and MATCHES_BOWL tags.
     */
    public final void openBottomSheetForBecomePro(String fromSource) {
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(requireActivity(), getString(R.string.please_login_msg), 3, false);
            return;
        }
        Intent chooseProPlanActivity = new Intent(requireActivity(), ActivityChooseProPlan.class);
        chooseProPlanActivity.putExtra("pro_from_tag", fromSource);
        chooseProPlanActivity.putExtra("is_skip_screen", true);
        startActivity(chooseProPlanActivity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replaces the row list after the view exists; setData and the fetch callbacks fill this
        // new instance, and the adapter is built over whichever instance is current when the first
        // response arrives.
        itemArrayList = new ArrayList<>();
    }


    /**
     * Entry point for a single tournament. It needs the bound views, so it must follow
     * onCreateView, and it starts the first fetch for the type. Team names and ids are appended,
     * not replaced, so calling it again grows the team spinner.
     */
    public void setData(ArrayList<String> teamnames, ArrayList<String> teamIds, TournamentModel tournamentModel) {

        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        spinnerFilter.setOnItemSelectedListener(this);
        this.tournamentModel = tournamentModel;

        if (listOfAllTeam != null) {
            listOfAllTeam.addAll(teamnames);
        }

        // Ids must stay index-aligned with listOfAllTeam, because the team spinner's position
        // indexes this list.
        listOfAllTeamIds.addAll(teamIds);
        // Binding the team adapter leads the Spinner to report position 0 through onItemSelected,
        // which calls this type's fetch again; for the list types, isLoading drops that call while
        // the request below is still pending.
        setSpinnerAdapter(spinnerFilterTeam, listOfAllTeam);

        // Each non-MVP branch loads sort titles and codes from parallel string arrays, binds the
        // sort spinner, then fetches page one with needToUpdate false, so the first response
        // builds the adapter.
        if (type.equals(StateType.BATTING)) {
            title = getString(R.string.leaderboard_batting);
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            setSpinnerAdapter(spinnerFilter, filterList);
            Logger.d("Setdata");
            getBattingLeaderboard(null, null, false);

        } else if (type.equals(StateType.FIELDING)) {
            title = getString(R.string.leaderboard_fielding);
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            setSpinnerAdapter(spinnerFilter, filterList);
            getFieldingLeaderboard(null, null, false);

        } else if (type.equals(StateType.MVP)) {
            title = getString(R.string.leaderboard_mvp);
            // MVP has no sort choices: the sort spinner is hidden and the MVP calculation link
            // shown instead.
            spinnerFilter.setVisibility(View.GONE);
            tvMvpCalculation.setVisibility(View.VISIBLE);

            // MVP row taps: inside TournamentHeroesSelectionActivity a tap marks the player and
            // hands the activity a LeaderBoardModel copied from the MVP row (team, id, name,
            // photo); elsewhere it toggles the row's layDetail section.
            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        // The adapter marks the row before the activity receives the hero.
                        mvpPlayerAdapter.setPlayerSelect(position);
                        MVPPLayerModel MVPPLayerModel = mvpPlayerAdapter.getData().get(position);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        leaderBoardModel.setTeamName(MVPPLayerModel.getTeamName());
                        leaderBoardModel.setPlayerId(MVPPLayerModel.getPlayerId());
                        leaderBoardModel.setName(MVPPLayerModel.getName());
                        leaderBoardModel.setProfilePhoto(MVPPLayerModel.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(leaderBoardModel);
                    } else {
                        // The detail view is found only among laid-out rows; when the row view is
                        // not found the tap does nothing.
                        if (mvpPlayerAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) == null) {
                            return;
                        }
                        if (mvpPlayerAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) != null && mvpPlayerAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail).getVisibility() == View.GONE) {
                            Utils.expand(mvpPlayerAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        } else {
                            Utils.collapse(mvpPlayerAdapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    if (view.getId() == R.id.img_player) {
                        // Tapping the player image opens the mini profile for that row's player
                        // id.
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), mvpPlayerAdapter.getData().get(position).getPlayerId(), null, null);
                    }
                }
            });

            getMVPData();

        } else {
            title = getString(R.string.leaderboard_bowling);
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            setSpinnerAdapter(spinnerFilter, filterList);
            getBowlingLeaderboard(null, null, false);

        }

    }

    /**
     * Entry point for association leaderboards. It stores the ids sent with every later request,
     * sets isAssociationLeaderBoard and prefers server-provided sort and type filters from data
     * over the built-in arrays; the team spinner is not filled here.
     */
    public void setAssociationLeaderBoardData(JSONObject data, String tournamentIds, String associationId, String associationYearId, String categoryIds) {
        this.tournamentIds = tournamentIds;
        this.associationId = associationId;
        this.associationYearId = associationYearId;
        this.categoryIds = categoryIds;
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        spinnerFilter.setOnItemSelectedListener(this);
        // Hidden here because association requests already carry tournamentIds.
        spinnerFilterTournament.setVisibility(View.GONE);
        isAssociationLeaderBoard = true;
        if (type.equals(StateType.BATTING)) {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            // data's "batting_filter" entries replace the built-in sort arrays through
            // setFilterData, and "batting_hand" fills the batting type spinner. With data null the
            // built-in arrays stay in use and no type spinner appears.
            if (data != null) {
                setFilterData(data.optJSONArray("batting_filter"));
                setBattingBowlingTypeFilterData(data.optJSONArray("batting_hand"));
            }
            // needToUpdate is true here, unlike setData: the list is cleared before new rows are
            // added, which matters when an adapter already exists from an earlier load.
            getBattingLeaderboard(null, null, true);

        } else if (type.equals(StateType.FIELDING)) {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            // Fielding has no type filter, only sort codes from "fielding_filter".
            if (data != null)
                setFilterData(data.optJSONArray("fielding_filter"));
            getFieldingLeaderboard(null, null, true);

        } else if (type.equals(StateType.MVP)) {
            spinnerFilter.setVisibility(View.GONE);
            tvMvpCalculation.setVisibility(View.VISIBLE);

            // Same MVP tap behavior as in setData, but rows are read through the adapter passed to
            // the callback instead of the mvpPlayerAdapter field.
            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        mvpPlayerAdapter.setPlayerSelect(position);
                        MVPPLayerModel MVPPLayerModel = mvpPlayerAdapter.getData().get(position);
                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                        leaderBoardModel.setTeamName(MVPPLayerModel.getTeamName());
                        leaderBoardModel.setPlayerId(MVPPLayerModel.getPlayerId());
                        leaderBoardModel.setName(MVPPLayerModel.getName());
                        leaderBoardModel.setProfilePhoto(MVPPLayerModel.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(leaderBoardModel);
                    } else {
                        LeaderBoardModel MVPPLayerModel = new LeaderBoardModel();
                        if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail) == null) {
                            return;
                        }
                        if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail).getVisibility() == View.GONE) {
                            Utils.expand(adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        } else {
                            Utils.collapse(adapter.getViewByPosition(recyclerBatsmen, position, R.id.layDetail));
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    if (view.getId() == R.id.img_player) {
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), ((MVPPLayerModel) adapter.getData().get(position)).getPlayerId(), null, null);
                    }
                }
            });

            getMVPData();

        } else {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            if (data != null) {
                setFilterData(data.optJSONArray("bowling_filter"));
                setBattingBowlingTypeFilterData(data.optJSONArray("bowling_style"));
            }
            getBowlingLeaderboard(null, null, true);

        }

    }

    /**
     * Loads the complete MVP list for the selected team. No isLoading guard or paging applies:
     * every call sends a new request, and each success rebuilds the adapter from scratch.
     */
    public final void getMVPData() {
        int teamId = -1;
        // Team position 0 means all teams and sends -1; position 3 sends Integer.valueOf of
        // listOfAllTeamIds.get(3).
        if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
            teamId = Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
        }

        String tournamentId;
        // Association MVP requests send tournamentIds, or "0" when none were given; tournament
        // pages send tournamentId as text, so 42 becomes "42".
        if (isAssociationLeaderBoard) {
            tournamentId = tournamentIds != null ? tournamentIds : "0";
        } else {
            tournamentId = String.valueOf(this.tournamentId);
        }

        ApiCallManager.enqueue("get_mvp_player_data", NorviRex.apiClient.getMVPTournamentData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, associationId,
                teamId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The callback can arrive after the fragment is detached; isAdded stops it from
                // touching views that are gone.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // On error the list and calculation link are hidden and the message and help link
                // are stored, because for MVP emptyViewVisibility shows mvpErrorMsg rather than
                // its msg argument.
                if (errorResponse != null) {
                    Logger.d("get_mvp_player_data err " + errorResponse);
                    Logger.d("Link " + errorResponse.getHelpLink());
                    recyclerBatsmen.setVisibility(View.GONE);
                    tvMvpCalculation.setVisibility(View.GONE);
                    mvpErrorMsg = errorResponse.getMessage();
                    mvpLink = errorResponse.getHelpLink();
                    emptyViewVisibility(true, errorResponse.getMessage());
                } else {
                    try {
                        emptyViewVisibility(false, "");
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        // Cleared before parsing so a team change replaces the list instead of
                        // adding to it.
                        mvpPlayers.clear();
                        Logger.d("get_mvp_player_data " + jsonArray);
                        Logger.d("Link " + baseResponse.getHelpLink());
                        Gson gson = new Gson();
                        mvpLink = baseResponse.getHelpLink();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MVPPLayerModel mvpPlayer = gson.fromJson(jsonArray.getJSONObject(i).toString(), MVPPLayerModel.class);
                            mvpPlayers.add(mvpPlayer);
                        }
                        recyclerBatsmen.setVisibility(View.VISIBLE);
                        tvMvpCalculation.setVisibility(View.VISIBLE);

                        // An ad row goes into the MVP list only when no team filter is set.
                        if (spinnerFilterTeam.getSelectedItemPosition() == 0) {
                            addBannerAdsMVP();
                        }

                        // A fresh adapter on each response; the MVP tap listeners read
                        // mvpPlayerAdapter or the callback's adapter, so they see the new one.
                        mvpPlayerAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, mvpPlayers, getActivity(), type.equals(StateType.MVP));
                        recyclerBatsmen.setAdapter(mvpPlayerAdapter);
                        // Runs 300 ms after the adapter is set; setLockView opens with its own
                        // isAdded check for the case where the fragment goes away in between.
                        new Handler().postDelayed(() -> setLockView(recyclerBatsmen, viewLock), 300);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Binds a string list to a spinner with the chart item and dropdown layouts. It does nothing
     * for a null or empty list or when detached; otherwise it shows the spinner, registers this
     * fragment as its listener and hides the MVP calculation link.
     */
    public final void setSpinnerAdapter(Spinner spinner, List<String> strArry) {
        if (strArry != null && strArry.size() > 0 && getActivity() != null) {
            spinner.setVisibility(View.VISIBLE);
            tvMvpCalculation.setVisibility(View.GONE);
            spinner.setOnItemSelectedListener(this);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.raw_spinner_item_chart, strArry);
            adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
    }

    /**
     * Rebuilds the sort titles and codes from server entries with "title" and "value" keys. A
     * throwing getJSONObject skips the entry before either add, so both lists stay index-aligned;
     * the spinner adapter is replaced only when entries exist.
     */
    public final void setFilterData(JSONArray data) {
        filterList = new ArrayList<>();
        filterListCode = new ArrayList<>();
        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject object = data.getJSONObject(i);
                    filterList.add(object.optString("title"));
                    filterListCode.add(object.optString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setSpinnerAdapter(spinnerFilter, filterList);
        }
    }

    /**
     * Same pattern for the batting hand or bowling style filter: parallel title and value lists,
     * then the type spinner is shown, given this fragment as listener and bound. Without entries
     * the spinner stays unbound, and the fetches send "-1".
     */
    public final void setBattingBowlingTypeFilterData(JSONArray data) {
        battingBowlingTypeFilterNameList = new ArrayList<>();
        battingBowlingTypeFilterIds = new ArrayList<>();
        if (data != null && data.length() > 0) {
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject object = data.getJSONObject(i);
                    battingBowlingTypeFilterNameList.add(object.optString("title"));
                    battingBowlingTypeFilterIds.add(object.optString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            spinnerBattingBowlingTypeFilter.setVisibility(View.VISIBLE);
            spinnerBattingBowlingTypeFilter.setOnItemSelectedListener(this);
            setSpinnerAdapter(spinnerBattingBowlingTypeFilter, battingBowlingTypeFilterNameList);
        }
    }

    /**
     * Cancels pending batting, bowling and fielding requests by the tags given to
     * ApiCallManager.enqueue; the MVP and match-info tags are not cancelled here.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_bat_leader_board");
        ApiCallManager.cancelCall("get_bowl_leader_board");
        ApiCallManager.cancelCall("get_field_leader_board");
        super.onStop();
    }

    /**
     * Decides whether the paywall overlay covers the list. It appears only when the paywall
     * features check passes, the premium team-filter setting is 1, the user is not pro, the host
     * is not a TournamentMatchesActivity with isTournamentScorer set, and a team past position 0
     * is selected; every other case hides it.
     */
    public final void setLockView(View targetView, View layLock) {
        if (!isAdded()) {
            return;
        }

        // The pro privilege animation follows the team filter alone, whether or not the overlay
        // below is shown.
        if (spinnerFilterTeam.getSelectedItemPosition() > 0) {
            CommonUtilsKt.setProPrivilegeAnimation(false, viewProPrivilege, lottieProPrivilege, lottieShimmer);
        } else {
            viewProPrivilege.setVisibility(View.GONE);
        }

        if (CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity()) && NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().getTournamentLeaderboardTeamFilter() == 1) {

            if (!CommonUtilsKt.isProUser() && !(getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isTournamentScorer)) {
                if (spinnerFilterTeam.getSelectedItemPosition() > 0) {
                    layLock.setVisibility(View.GONE);
                    // The overlay is first hidden, given a BlurDrawable of targetView as
                    // background, then shown through Utils.animateVisible, with the unlock strip
                    // given a translucent color resource.
                    layLock.setBackground(new BlurDrawable(targetView, 30, false));
                    lnrUnlockPro.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_70_opacity));

                    Utils.animateVisible(layLock);

                    tvLockMessage.setVisibility(View.VISIBLE);
                    tvLockAction.setVisibility(View.VISIBLE);

                    tvLockMessage.setText(R.string.unlock_team_level_leaderboard);
                    tvLockAction.setText(getString(R.string.beacome_a_pro));

                    // Analytics failures are caught and printed so the lock still shows.
                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("paywall_pro_visit",
                                "source", "TOURNAMENT_LEADERBOARD_TEAM_FILTER");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    layLock.setVisibility(View.GONE);
                }
            } else {
                layLock.setVisibility(View.GONE);
            }
        } else {
            layLock.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of the batting leaderboard and turns it into rows. offset and datetime are
     * null for page one and come from the previous response's page info when loading more;
     * needToUpdate true clears the current rows first, as after a filter change.
     */
    public void getBattingLeaderboard(Long offset, Long datetime, boolean needToUpdate) {

        // A call while another leaderboard request is pending returns here; the flag is cleared in
        // the callback, on error as well as on success.
        if (isLoading) {
            return;
        }
        isLoading = true;

        // Only the very first load shows the central progress bar; later loads rely on the
        // adapter's load-more footer or the rows already shown.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;

        // Any earlier blank state is hidden before the request so a refetch does not leave it over
        // the list.
        emptyViewVisibility(false, "");

        int teamId = -1;
        if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
            teamId = Integer.parseInt(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
        }

        // batType stays "-1" while the type spinner has no adapter, since getSelectedItemPosition
        // then returns -1; after setBattingBowlingTypeFilterData, position 2 sends
        // battingBowlingTypeFilterIds.get(2).
        String batType = "-1";
        if (spinnerBattingBowlingTypeFilter.getSelectedItemPosition() >= 0) {
            batType = battingBowlingTypeFilterIds.get(spinnerBattingBowlingTypeFilter.getSelectedItemPosition());
        }

        // Association pages send tournamentIds in place of the tournament id; the sort code comes
        // from filterListCode at the sort spinner's position, or index 0 when nothing is selected.
        ApiCallManager.enqueue("get_bat_leader_board", NorviRex.apiClient.getBattingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                associationId, isAssociationLeaderBoard ? tournamentIds : String.valueOf(tournamentId), associationYearId, -1, ballType, -1, teamId,
                categoryIds, filterListCode.get(Math.max(spinnerFilter.getSelectedItemPosition(), 0)), batType,
                offset, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                // Cleared before any branch, so success and error both free the guard for the next
                // request; the list is made visible again before deciding whether to hide it.
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    // loadmore returns to true even on error so a later load-more can retry, and
                    // the adapter footer is told the load failed.
                    loadmore = true;
                    Logger.d("getBattingLeaderboard err " + errorResponse);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // Page-one requests pass null offset and datetime; those, or a failure with
                    // nothing loaded, show a blank state. A failed later page leaves the loaded
                    // rows visible.
                    if (offset == null || datetime == null || itemArrayList.size() == 0) {
                        // With no team filter the parent LeaderBoardFragment shows its blank
                        // state; with a team filter this fragment shows the server's message and
                        // hides the list.
                        if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                            if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                ((LeaderBoardFragment) getParentFragment()).emptyViewVisibility(true, "");
                            }
                        } else {
                            emptyViewVisibility(true, errorResponse.getMessage());
                            recyclerBatsmen.setVisibility(View.GONE);
                        }

                    }
                } else {
                    if (getActivity() != null) {
                        LeaderBoardListFragment.this.baseResponse = baseResponse;
                        ArrayList<LeaderBoardModel> tempList = new ArrayList<>();

                        // The payload arrives as a Gson JsonArray and is re-parsed into org.json
                        // objects through its text form, so rows can be read with optString and
                        // optInt, which give defaults for absent keys instead of throwing.
                        JsonArray resArray = (JsonArray) baseResponse.getData();
                        baseResponse.getFilter();

                        try {
                            JSONArray dataArray = new JSONArray(resArray.toString());
                            LeaderBoardModel leaderBoardModel;
                            Logger.d("getBattingLeaderboard " + resArray);
                            // Clearing before the loop matters: addBannerAds counts itemArrayList
                            // when placing ads, and getProgressPercentage resets firstValue only
                            // when itemArrayList is empty at row 0.
                            if (needToUpdate) {
                                itemArrayList.clear();
                            }

                            // Computed once per response: rows lock their match-by-match expansion
                            // only inside TournamentMatchesActivity, behind the paywall check,
                            // with the premium player-matches setting at 1, for a non-pro user who
                            // is not the tournament scorer.
                            boolean expandLock = false;
                            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity())
                                    && NorviRex.getApp().getPremiumFeaturesSetting() != null
                                    && NorviRex.getApp().getPremiumFeaturesSetting().getTournamentLeaderboardPlayerMatches() == 1
                                    && !CommonUtilsKt.isProUser() && !((TournamentMatchesActivity) getActivity()).isTournamentScorer) {
                                expandLock = true;
                            }

                            // Each row copies fields by server key, then gets an HTML summary
                            // (detail) and an expanded part (moreDetails) built for the selected
                            // sort, plus its team id, the lock flag and any embedded match info.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject row = dataArray.getJSONObject(i);
                                leaderBoardModel = new LeaderBoardModel();
                                leaderBoardModel.setPlayerId(row.optInt("player_id"));
                                leaderBoardModel.setIsPlayerPro(row.optInt("is_player_pro"));
                                leaderBoardModel.setName(row.optString("name"));
                                leaderBoardModel.setProfilePhoto(row.optString("profile_photo"));
                                leaderBoardModel.setTotalMatch(row.optString("total_match"));
                                leaderBoardModel.setTotalInnings(row.optString("innings"));
                                leaderBoardModel.setTotalRuns(row.optString("total_runs"));
                                leaderBoardModel.setHighestRun(row.optString("highest_run"));
                                leaderBoardModel.setAverage(row.optString("average"));
                                leaderBoardModel.setStrikeRate(row.optString("strike_rate"));
                                leaderBoardModel.setNotOut(row.optString("not_out"));
                                leaderBoardModel.setSixes(row.optString("6s"));
                                leaderBoardModel.setFours(row.optString("4s"));
                                leaderBoardModel.setFifties(row.optString("50s"));
                                leaderBoardModel.setCenturies(row.optString("100s"));
                                leaderBoardModel.setTeamName(row.optString("team_name"));
                                leaderBoardModel.setAssociationTag(row.optString("association_tag"));
                                leaderBoardModel.setHighestRunNotOut(row.optString("highest_run_with_not_out"));
                                leaderBoardModel.setRank(row.optInt("rank"));

                                // Summary line and expanded details, highlighting the selected sort column
                                String des;
                                String moreDes;
                                // Sort positions 1, 4, 5, 6 and 7 use the alternate layout, where
                                // the sorted stat is appended bold to the summary and left out of
                                // the details; every other position, including 0, 2 and 3, uses
                                // the standard layout.
                                if (spinnerFilter.getSelectedItemPosition() != 1 && spinnerFilter.getSelectedItemPosition() != 4 &&
                                        spinnerFilter.getSelectedItemPosition() != 5 && spinnerFilter.getSelectedItemPosition() != 6 && spinnerFilter.getSelectedItemPosition() != 7) {
                                    // Only sort position 0 draws progress bars, computed from
                                    // total runs; every other standard sort sets 0.
                                    leaderBoardModel.setProgressRate(spinnerFilter.getSelectedItemPosition() == 0 ? getProgressPercentage(i, leaderBoardModel.getTotalRuns()) : 0);
                                    // Innings shorter than two characters get a leading zero: "7"
                                    // becomes "07", "12" stays "12". Separators are a pipe in its
                                    // own font color between non-breaking spaces.
                                    des = "<font color='" + "#14212A" + "'> Inn: " + String.valueOf(leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";
                                    des += "<font color='#cccccc'>&#160|&#160</font>";
                                    // In the standard layout runs, strike rate and average are
                                    // bolded and given the alternate color when sort position 0, 2
                                    // or 3 respectively is selected.
                                    des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#14212A") + "'>" + getHighlightedText("Runs: " + leaderBoardModel.getTotalRuns(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                    des += "<font color='#cccccc'>&#160|&#160</font>";
                                    des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#14212A") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), spinnerFilter.getSelectedItemPosition() == 3) + "</font>";
                                    des += "<font color='#cccccc'>&#160|&#160</font>";
                                    des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#14212A") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), spinnerFilter.getSelectedItemPosition() == 2) + "</font>";

                                    // Highest score and its not-out value are joined with no
                                    // separator between them.
                                    moreDes = "<font color='#14212A'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                                } else {
                                    // Alternate layout: the summary always holds innings, runs and
                                    // average, and the details open with strike rate and not-outs;
                                    // the branches below add the sorted stat and the remaining
                                    // ones.
                                    des = "<font color='" + "#14212A" + "'> Inn: " + String.valueOf(leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";
                                    des += "<font color='#cccccc'>&#160|&#160</font>";
                                    des += "<font color='#14212A'>" + getHighlightedText("Runs: " + leaderBoardModel.getTotalRuns(), false) + "</font>";
                                    des += "<font color='#cccccc'>&#160|&#160</font>";
                                    des += "<font color='#14212A'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                    des += "<font color='#cccccc'>&#160|&#160</font>";

                                    moreDes = "<font color='#14212A'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";

                                    // Example for position 4: the summary reads Inn, Runs, Avg,
                                    // then bold 6s; the details read SR, N/O, HS, 4s, 50s, 100s.
                                    if (spinnerFilter.getSelectedItemPosition() == 1) {
                                        des += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), true) + "</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                                    } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                        des += "<font color='#14212A'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), true) + "</font>";
                                        moreDes += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                                    } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                        des += "<font color='#14212A'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), true) + "</font>";
                                        moreDes += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                                    } else if (spinnerFilter.getSelectedItemPosition() == 6) {
                                        des += "<font color='#14212A'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), true) + "</font>";
                                        moreDes += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";

                                    } else if (spinnerFilter.getSelectedItemPosition() == 7) {
                                        des += "<font color='#14212A'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), true) + "</font>";
                                        moreDes += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                                        moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                        moreDes += "<font color='#14212A'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                                    }
                                }
                                leaderBoardModel.setDetail(des);
                                leaderBoardModel.setMoreDetails(moreDes);

                                leaderBoardModel.setTeamId(row.optInt("team_id"));

                                // Same flag for every row of this response; the adapter and the
                                // tap handler read it per row.
                                leaderBoardModel.setExpandLock(expandLock);

                                // Match info embedded in the row is parsed now, so a later tap on
                                // that row skips the separate match-info request; an absent or
                                // empty array leaves an empty list, which lets the tap fetch it.
                                JSONArray matchInfoJsonArray = row.optJSONArray("matches_info");
                                ArrayList<LeaderBoardMatchInfo> tempMatchInfoArrayList = new ArrayList<>();
                                if (matchInfoJsonArray != null && matchInfoJsonArray.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int matchInfo = 0; matchInfo < matchInfoJsonArray.length(); matchInfo++) {
                                        LeaderBoardMatchInfo MatchInfo = gson.fromJson(matchInfoJsonArray.getJSONObject(matchInfo).toString(), LeaderBoardMatchInfo.class);
                                        tempMatchInfoArrayList.add(MatchInfo);
                                    }
                                }
                                leaderBoardModel.setMatchInfoArrayList(tempMatchInfoArrayList);

                                tempList.add(leaderBoardModel);

                                // Ads are inserted only with no team filter. The index passed
                                // counts rows already shown, rows and ads built so far in this
                                // response, plus one.
                                if (spinnerFilterTeam.getSelectedItemPosition() == 0) {
                                    addBannerAds(tempList.size() + itemArrayList.size() + 1, tempList);
                                }
                            }

                            // First successful response: copy the rows into itemArrayList, build
                            // the adapter over it, attach the tap and load-more listeners once,
                            // and request the challenge row.
                            if (adapter == null) {
                                itemArrayList.clear();
                                itemArrayList.addAll(tempList);
                                // The last flag is true for tournament pages and false for
                                // association pages.
                                adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, false, !isAssociationLeaderBoard);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.setAdapter(adapter);

                                // Child taps: the photo opens the mini profile; the header selects
                                // a hero inside TournamentHeroesSelectionActivity or else toggles
                                // the expanded part; the unlock strip opens the plan screen;
                                // btnMore opens the challenge link. Positions index the adapter's
                                // data, which includes ad and challenge rows.
                                recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    }

                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                        if (view.getId() == R.id.img_player) {
                                            Utils.openMiniProfile((AppCompatActivity) getActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                        } else if (view.getId() == R.id.llMainHeader) {
                                            if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                                LeaderBoardListFragment.this.adapter.setPlayerSelect(position);

                                                ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(LeaderBoardListFragment.this.adapter.getData().get(position));
                                            } else {
                                                // Expand state is stored on the row model and
                                                // flipped on each tap; the layMoreDetail view is
                                                // animated to match.
                                                if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                                                    LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                                                    if (!isAssociationLeaderBoard && LeaderBoardListFragment.this.adapter.getData().get(position).isExpandLock()) {
                                                        try {
                                                            FirebaseHelper.getInstance(requireActivity()).logEvent("paywall_pro_visit",
                                                                    "source", "TOURNAMENT_LEADERBOARD_MATCHES_BAT");
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    Utils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));

                                                    // Match info is fetched only when the row has none
                                                    // yet, is not paywall-locked and the page is not an
                                                    // association leaderboard; a shimmer covers the
                                                    // section meanwhile.
                                                    if (LeaderBoardListFragment.this.adapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !LeaderBoardListFragment.this.adapter.getData().get(position).isExpandLock() && !isAssociationLeaderBoard) {
                                                        LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                                        // Waits 500 ms before requesting; the request reads
                                                        // the row at this position when it runs.
                                                        new Handler().postDelayed(() -> getLeaderboardMatchInfo(position, "batting"), 500);
                                                    }
                                                } else {
                                                    LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                                                    Utils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                                }
                                            }
                                        } else if (view.getId() == R.id.lnrUnlockPro) {
                                            openBottomSheetForBecomePro("TOURNAMENT_LEADERBOARD_MATCHES_BAT");
                                        } else if (view.getId() == R.id.btnMore) {
                                            // Only the challenge row, built with a ChallengesData,
                                            // carries a redirection URL for this button.
                                            Utils.openInAppBrowserWithOutActionbar(requireActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getChallengesData().getRedirectionUrl());
                                            try {
                                                FirebaseHelper.getInstance(requireActivity()).logEvent("explore_challenges_click",
                                                        "source", "tournament_batting_leaderboard");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });

                                adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);
                                // A first response without page info is the only page, so
                                // load-more ends at once.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    adapter.loadMoreEnd(true);
                                }

                                // Requests the challenge row asynchronously; when it arrives
                                // setChallengesData inserts it into itemArrayList. Ball type falls
                                // back to "-1" without a tournament model.
                                getChallengesData(StateType.BATTING.name(), tournamentModel != null ? tournamentModel.getBallType() : "-1", -1, "tournament_leaderboard");
                            } else {
                                // A refresh replaces all data, re-enables load-more, scrolls to
                                // the top and re-inserts the stored challenge row, which the
                                // clearing removed. A normal page is appended and the footer
                                // completes.
                                if (needToUpdate) {
                                    adapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(tempList);
                                    adapter.setNewData(itemArrayList);
                                    adapter.setEnableLoadMore(true);
                                    recyclerBatsmen.scrollToPosition(0);
                                    setChallengesData();
                                } else {
                                    adapter.addData(tempList);
                                    adapter.loadMoreComplete();
                                }
                                // A next page of 0 marks the last page.
                                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                            // The lock overlay is re-evaluated 300 ms after every successful
                            // response, since the team filter may have changed.
                            new Handler().postDelayed(() -> setLockView(recyclerBatsmen, viewLock), 300);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after success whether or not parsing threw, so load-more can
                        // proceed.
                        loadmore = true;

                        // Empty results route like errors: the parent's blank state without a team
                        // filter, this fragment's own with one. Non-empty results hide whichever
                        // was shown.
                        if (itemArrayList.size() == 0) {
                            if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                                if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                    ((LeaderBoardFragment) getParentFragment()).emptyViewVisibility(true, "");
                                }
                            } else {
                                emptyViewVisibility(true, "");
                                recyclerBatsmen.setVisibility(View.GONE);
                            }

                        } else {
                            if (spinnerFilterTeam.getSelectedItemPosition() < 1) {
                                if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                    ((LeaderBoardFragment) getParentFragment()).emptyViewVisibility(false, "");
                                }
                            } else {
                                emptyViewVisibility(false, "");
                                recyclerBatsmen.setVisibility(View.VISIBLE);
                            }

                            // One second later, and only inside TournamentMatchesActivity, the
                            // first-run help for the row card may appear.
                            new Handler().postDelayed(() -> {
                                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                                    displayExpandHelp();
                                }
                            }, 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads a player's match-by-match figures for the row at position after it is expanded. It
     * sends tournamentId, the row's player id and inningsType upper-cased with Locale.ROOT, so
     * "batting" becomes "BATTING" under any device locale.
     */
    public final void getLeaderboardMatchInfo(int position, String inningsType) {

        ApiCallManager.enqueue("get-leaderboard-match-info", NorviRex.apiClient.getLeaderboardMatchInfo(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                tournamentId, adapter.getData().get(position).getPlayerId(), inningsType.toUpperCase(Locale.ROOT)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                // On error only the shimmer is hidden, if the row is still laid out; the row keeps
                // its empty match list, so the next expand tries again.
                if (errorResponse != null) {
                    if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView) != null)
                        adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);
                    Logger.d("match info err " + errorResponse);
                } else {
                    try {
                        JSONArray respArry = baseResponse.getJsonArray();
                        // An empty or absent array changes nothing on the row.
                        if (respArry != null && respArry.length() > 0) {
                            Logger.d("match info data " + respArry);
                            ArrayList<LeaderBoardMatchInfo> tempMatchInfoArrayList = new ArrayList<>();
                            if (respArry.length() > 0) {
                                Gson gson = new Gson();
                                for (int matchInfo = 0; matchInfo < respArry.length(); matchInfo++) {
                                    LeaderBoardMatchInfo MatchInfo = gson.fromJson(respArry.getJSONObject(matchInfo).toString(), LeaderBoardMatchInfo.class);
                                    tempMatchInfoArrayList.add(MatchInfo);
                                }
                            }

                            // The list is stored on the model and notifyItemChanged rebinds the
                            // row so the adapter draws it.
                            adapter.getData().get(position).setMatchInfoArrayList(tempMatchInfoArrayList);
                            if (adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail) != null)
                                adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail).setVisibility(View.VISIBLE);
                            adapter.notifyItemChanged(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Chains two one-time help overlays, the card help first and then the mini-profile help. When
     * the card help's preference flag is already true, it goes straight to the mini-profile help.
     */
    public final void displayExpandHelp() {
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_leaderboad_card_help", false)) {
            displayMiniProfileHelp();
        } else {
            try {
                new Handler().postDelayed(() -> {

                    // The 100 ms delay gives the list time to lay out its first row; if that row
                    // is not present yet, no help appears this time and the flag stays false.
                    if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null) {
                        showExpandHelp(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view));
                    }

                }, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown once: it returns when its preference flag is already true, otherwise it targets the
     * first row's player image after 100 ms.
     */
    public final void displayMiniProfileHelp() {
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_leaderboard_mini_profile_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(() -> {

                if (recyclerBatsmen.getLayoutManager() != null && recyclerBatsmen.getLayoutManager().findViewByPosition(0) != null) {
                    showMiniProfileHelp(recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_player));
                }

            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMiniProfileHelp(View view) {
        // The flag is written before the null check, so the help counts as shown even when no
        // target view was found.
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_leaderboard_mini_profile_help", true);

        if (view == null) return;
        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {

                // Changing the guide language hides the overlay and shows it again so the new
                // language's strings are used.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    hideShowCase();
                    showMiniProfileHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                } else if (id == R.id.btnNext) {
                    hideShowCase();
                } else if (id == R.id.btnSkip) {
                    hideShowCase();
                }
            }
        };

        // Any overlay already on screen is hidden before a new builder replaces
        // showcaseViewBuilder.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        if (getActivity() == null) return;

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);

        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.tab_help_title))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.mini_profile_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 0));
        showcaseViewBuilder.show();
    }

    public final void showExpandHelp(View view) {
        // Writing the flag first means this help is offered only once, however it is dismissed.
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_leaderboad_card_help", true);

        if (view == null) return;
        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {

                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    showExpandHelp(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                    displayMiniProfileHelp();
                } else if (id == R.id.btnNext) {
                    hideShowCase();
                } else if (id == R.id.btnSkip) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        if (getActivity() == null) return;

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);

        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.tab_help_title))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.more_stat_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));
        showcaseViewBuilder.show();
    }

    /**
     * Hides the current overlay, if there is one.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    // Progress bar value: 100 for the first row, later rows measured against the first row's value
    public final int getProgressPercentage(int pos, String value) {
        int percentage;

        // Row 0 with nothing loaded marks page one of a fresh list, so its value is stored as
        // firstValue. Any other row, including row 0 of a later page, is measured by
        // Utils.countLeaderBoard against that stored value, keeping bars on later pages relative
        // to the overall leader.
        if (pos == 0 && itemArrayList.size() == 0) {
            firstValue = value;
            percentage = 100;
        } else {
            percentage = Utils.countLeaderBoard(firstValue, value);
        }

        return percentage;
    }

    /**
     * Wraps text in bold tags when highlight is true: "Runs: 250" becomes "<b>Runs: 250</b>".
     */
    public final String getHighlightedText(String desc, boolean highlight) {
        if (highlight) {
            desc = "<b>" + desc + "</b>";
        }
        return desc;
    }

    /**
     * Called by the adapter's load-more footer. The fetch methods register it on
     * LeaderBoardAdapter for batting, bowling and fielding; any other type takes the bowling
     * branch.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        // Without a finished previous request, a stored response, page info or a next page, the
        // footer is told after 1500 ms that nothing more exists, and no fetch is made.
        if (!loadmore || baseResponse == null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(() -> {
                if (adapter != null)
                    adapter.loadMoreEnd(true);
            }, 1500);
        } else {
            // The next page uses the previous response's next page and datetime as offset and
            // datetime, with needToUpdate false so rows are appended.
            if (type.equals(StateType.BATTING)) {
                Logger.d("Load more");
                getBattingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else if (type.equals(StateType.FIELDING)) {
                getFieldingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else {
                getBowlingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            }
        }
    }

    /**
     * Bowling counterpart of getBattingLeaderboard with the same loading flags, paging and adapter
     * setup, plus a bowling style filter; failures and empty results always use this fragment's
     * own blank state.
     */
    public void getBowlingLeaderboard(Long offset, Long datetime, boolean needToUpdate) {

        if (isLoading) {
            return;
        }

        isLoading = true;
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);

        loadmore = false;

        emptyViewVisibility(false, "");

        int teamId = -1;
        if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
            teamId = Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
        }

        // "-1" while the style spinner has no adapter; otherwise the value at its position.
        String bowlType = "-1";
        if (spinnerBattingBowlingTypeFilter.getSelectedItemPosition() >= 0) {
            bowlType = battingBowlingTypeFilterIds.get(spinnerBattingBowlingTypeFilter.getSelectedItemPosition());
        }

        // The sort spinner's position indexes filterListCode. Math.max maps an unselected spinner
        // (-1) to the first code.
        ApiCallManager.enqueue("get_bowl_leader_board", NorviRex.apiClient.getBowlingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                associationId, isAssociationLeaderBoard ? tournamentIds : String.valueOf(tournamentId), associationYearId, -1, ballType, -1, teamId, categoryIds,
                filterListCode.get(Math.max(spinnerFilter.getSelectedItemPosition(), 0)), bowlType, offset, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getBowlingLeaderboard err " + errorResponse);
                    if (adapter != null)
                        adapter.loadMoreFail();
                    // As in batting, only a page-one request or a failure with nothing loaded
                    // shows the error message; a failed later page keeps the rows and the footer's
                    // failure state.
                    if (offset == null || datetime == null || itemArrayList.size() == 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerBatsmen.setVisibility(View.GONE);
                    }
                } else {
                    LeaderBoardListFragment.this.baseResponse = baseResponse;
                    ArrayList<LeaderBoardModel> tempList = new ArrayList<>();
                    JsonArray resArray = (JsonArray) baseResponse.getData();
                    // Cleared before parsing, so ad placement and progress bars start from an
                    // empty list on a refresh.
                    if (needToUpdate) {
                        itemArrayList.clear();
                    }
                    try {
                        JSONArray dataArray = new JSONArray(resArray.toString());
                        Logger.d("getBowlingLeaderboard " + needToUpdate + " " + resArray);


                        LeaderBoardModel leaderBoardModel;

                        // Declared outside the loop and assigned only under sort position 0, so
                        // every other sort gives each row a progress rate of 0.
                        int progressPersentage = 0;
                        boolean expandLock = false;

                        // Same paywall rule for match expansion as in batting, computed once for
                        // all rows.
                        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity())
                                && NorviRex.getApp().getPremiumFeaturesSetting() != null
                                && NorviRex.getApp().getPremiumFeaturesSetting().getTournamentLeaderboardPlayerMatches() == 1
                                && !CommonUtilsKt.isProUser() && !((TournamentMatchesActivity) getActivity()).isTournamentScorer) {
                            expandLock = true;
                        }
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject row = dataArray.getJSONObject(i);
                            leaderBoardModel = new LeaderBoardModel();
                            leaderBoardModel.setPlayerId(row.optInt("player_id"));
                            leaderBoardModel.setIsPlayerPro(row.optInt("is_player_pro"));
                            leaderBoardModel.setName(row.optString("name"));
                            leaderBoardModel.setProfilePhoto(row.optString("profile_photo"));
                            leaderBoardModel.setTotalMatch(row.optString("total_match"));
                            leaderBoardModel.setTotalInnings(row.optString("innings"));
                            leaderBoardModel.setAverage(row.optString("avg"));
                            leaderBoardModel.setMaiden(row.optString("maidens"));
                            leaderBoardModel.setTotalWickets(row.optString("total_wickets"));
                            leaderBoardModel.setBalls(row.optString("balls"));
                            leaderBoardModel.setHighestWicket(row.optString("highest_wicket"));
                            leaderBoardModel.setEconomy(row.optString("economy"));
                            leaderBoardModel.setStrikeRate(row.optString("SR"));
                            leaderBoardModel.setTeamName(row.optString("team_name"));
                            leaderBoardModel.setAssociationTag(row.optString("association_tag"));
                            leaderBoardModel.setRank(row.optInt("rank"));

                            // Summary line and expanded details, highlighting the selected sort column
                            String des;

                            // Positions 3, 4 and 5 put strike rate, highest wickets or maidens
                            // bold at the end of the summary and move the others to the details.
                            // Example for 4: summary Inn, W, Eco, bold HW; details Avg, Maiden,
                            // SR.
                            if (spinnerFilter.getSelectedItemPosition() > 2) {
                                des = "<font color='" + "#14212A" + "'> Inn: " + String.valueOf(leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#14212A'>" + getHighlightedText("W: " + leaderBoardModel.getTotalWickets(), false) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#14212A'>" + getHighlightedText("Eco: " + leaderBoardModel.getEconomy(), false) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";


                                String moreDes = "";
                                if (spinnerFilter.getSelectedItemPosition() == 3) {
                                    des += "<font color='#2A373F'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), true) + "</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    des += "<font color='#2A373F'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), true) + "</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";

                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    des += "<font color='#2A373F'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), true) + "</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";
                                    moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                    moreDes += "<font color='#14212A'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";

                                }

                                leaderBoardModel.setDetail(des);
                                leaderBoardModel.setMoreDetails(moreDes);
                            } else {

                                // Standard layout for positions 0 to 2: summary Inn, W, Eco, Avg
                                // with wickets, average or economy bold for 0, 1 or 2; details
                                // Maiden, HW, SR. Only position 0 draws progress bars, from total
                                // wickets.
                                if (spinnerFilter.getSelectedItemPosition() == 0) {
                                    progressPersentage = getProgressPercentage(i, leaderBoardModel.getTotalWickets());
                                }

                                leaderBoardModel.setProgressRate(progressPersentage);


                                des = "<font color='" + "#14212A" + "'> Inn: " + String.valueOf(leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("W: " + leaderBoardModel.getTotalWickets(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Eco: " + leaderBoardModel.getEconomy(), spinnerFilter.getSelectedItemPosition() == 2) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), spinnerFilter.getSelectedItemPosition() == 1) + "</font>";


                                String moreDes = "<font color='#14212A'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                leaderBoardModel.setMoreDetails(moreDes);
                                leaderBoardModel.setDetail(des);
                            }
                            leaderBoardModel.setTeamId(row.optInt("team_id"));
                            leaderBoardModel.setExpandLock(expandLock);

                            tempList.add(leaderBoardModel);
                            // Same ad placement as batting, counting shown rows, built rows and
                            // one.
                            if (spinnerFilterTeam.getSelectedItemPosition() == 0) {
                                addBannerAds(tempList.size() + itemArrayList.size() + 1, tempList);
                            }
                        }

                        if (adapter == null) {
                            itemArrayList.clear();
                            itemArrayList.addAll(tempList);

                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, false, !isAssociationLeaderBoard);
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);

                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    if (view.getId() == R.id.img_player) {
                                        Utils.openMiniProfile((AppCompatActivity) getActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {
                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            LeaderBoardListFragment.this.adapter.setPlayerSelect(position);

                                            ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(LeaderBoardListFragment.this.adapter.getData().get(position));
                                        } else {
                                            if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                                                if (!isAssociationLeaderBoard && LeaderBoardListFragment.this.adapter.getData().get(position).isExpandLock()) {
                                                    try {
                                                        FirebaseHelper.getInstance(requireActivity()).logEvent("paywall_pro_visit",
                                                                "source", "TOURNAMENT_LEADERBOARD_MATCHES_BOWL");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                Utils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));

                                                if (LeaderBoardListFragment.this.adapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !LeaderBoardListFragment.this.adapter.getData().get(position).isExpandLock() && !isAssociationLeaderBoard) {
                                                    LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                                    // "bowling" becomes "BOWLING" in the match-info
                                                    // request.
                                                    new Handler().postDelayed(() -> getLeaderboardMatchInfo(position, "bowling"), 500);
                                                }
                                            } else {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                                                Utils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }
                                    } else if (view.getId() == R.id.lnrUnlockPro) {
                                        openBottomSheetForBecomePro("TOURNAMENT_LEADERBOARD_MATCHES_BOWL");
                                    } else if (view.getId() == R.id.btnMore) {
                                        Utils.openInAppBrowserWithOutActionbar(requireActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getChallengesData().getRedirectionUrl());

                                        try {
                                            FirebaseHelper.getInstance(requireActivity()).logEvent("explore_challenges_click",
                                                    "source", "tournament_bowling_leaderboard");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                            getChallengesData(StateType.BOWLING.name(), tournamentModel != null ? tournamentModel.getBallType() : "-1", -1, "tournament_leaderboard");
                        } else {
                            if (needToUpdate) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(tempList);
                                adapter.setNewData(itemArrayList);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                                setChallengesData();
                            } else {
                                adapter.addData(tempList);
                                // After a page is appended the whole list is redrawn, then the
                                // footer completes.
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }
                        new Handler().postDelayed(() -> setLockView(recyclerBatsmen, viewLock), 300);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    loadmore = true;

                    // An empty result shows this fragment's blank state; unlike batting, nothing
                    // goes to the parent.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, "");
                    }
                }
            }
        });
    }

    /**
     * Fielding counterpart with the same loading flags, paging and adapter setup, but no type
     * filter, and rows expand locally without fetching match info or checking the paywall.
     */
    public void getFieldingLeaderboard(Long offset, Long datetime, boolean needToUpdate) {
        if (isLoading) {
            return;
        }
        isLoading = true;

        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        loadmore = false;

        emptyViewVisibility(false, "");

        int teamId = -1;
        if (spinnerFilterTeam.getSelectedItemPosition() >= 1) {
            teamId = Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition()));
        }

        // The sort spinner's position indexes filterListCode. Math.max maps an unselected spinner
        // (-1) to the first code. Fielding sends no batting or bowling type.
        ApiCallManager.enqueue("get_field_leader_board", NorviRex.apiClient.getFieldingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                associationId, isAssociationLeaderBoard ? tournamentIds : String.valueOf(tournamentId), associationYearId, -1, ballType, -1, teamId, categoryIds,
                filterListCode.get(Math.max(spinnerFilter.getSelectedItemPosition(), 0)), offset, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getFieldingLeaderboard err " + errorResponse);
                    if (adapter != null)
                        adapter.loadMoreFail();
                    if (offset == null || datetime == null || itemArrayList.size() == 0) {
                        emptyViewVisibility(true, errorResponse.getMessage());
                        recyclerBatsmen.setVisibility(View.GONE);
                    }
                } else {
                    LeaderBoardListFragment.this.baseResponse = baseResponse;
                    ArrayList<LeaderBoardModel> tempList = new ArrayList<>();
                    JsonArray resArray = (JsonArray) baseResponse.getData();
                    if (needToUpdate) {
                        itemArrayList.clear();
                    }
                    try {
                        JSONArray dataArray = new JSONArray(resArray.toString());
                        Logger.d("getFieldingLeaderboard " + resArray);
                        LeaderBoardModel leaderBoardModel;

                        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity())
                                && NorviRex.getApp().getPremiumFeaturesSetting() != null
                                && NorviRex.getApp().getPremiumFeaturesSetting().getTournamentLeaderboardPlayerMatches() == 1
                                && !CommonUtilsKt.isProUser()) {
                            boolean isTournamentScorer = ((TournamentMatchesActivity) getActivity()).isTournamentScorer;
                        }

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject row = dataArray.getJSONObject(i);
                            leaderBoardModel = new LeaderBoardModel();
                            leaderBoardModel.setPlayerId(row.optInt("player_id"));
                            leaderBoardModel.setIsPlayerPro(row.optInt("is_player_pro"));
                            leaderBoardModel.setName(row.optString("name"));
                            leaderBoardModel.setProfilePhoto(row.optString("profile_photo"));
                            leaderBoardModel.setTotalMatch(row.optString("total_match"));
                            leaderBoardModel.setTotalInnings(row.optString("innings"));
                            leaderBoardModel.setAverage(row.optString("avg"));
                            leaderBoardModel.setCatches(row.optString("catches"));
                            leaderBoardModel.setCaughtBehind(row.optString("caught_behind"));
                            leaderBoardModel.setRunOuts(row.optString("run_outs"));
                            leaderBoardModel.setAssistRunOuts(row.optString("assist_run_outs"));
                            leaderBoardModel.setStumpings(row.optString("stumpings"));
                            leaderBoardModel.setCaughtAndBowled(row.optString("caught_and_bowl"));
                            leaderBoardModel.setTeamName(row.optString("team_name"));
                            leaderBoardModel.setDismissal(row.optString("total_dismissal"));
                            leaderBoardModel.setAssociationTag(row.optString("association_tag"));
                            leaderBoardModel.setRank(row.optInt("rank"));
                            // Summary line and expanded details, highlighting the selected sort column
                            int progressiPercentage = 0;

                            String des = "";
                            String moreDes = "";

                            // Positions 2, 4 and 5 use special summaries. Position 2: Mat,
                            // Dismissal, Catches, bold St.; details R/O, C&B, C.B., Asst. R/O.
                            // Position 4 ends the summary with bold Asst. R/O and moves St. to the
                            // details.
                            if (spinnerFilter.getSelectedItemPosition() == 2) {
                                // Match count is padded like innings: "5" becomes "05".
                                des = "<font color='" + "#14212A" + "'>Mat: " + String.valueOf(leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#2A373F'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), true) + "</font>";

                                moreDes += "<font color='#14212A'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";

                            } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                des = "<font color='" + "#14212A" + "'>Mat: " + String.valueOf(leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#2A373F'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), true) + "</font>";

                                moreDes += "<font color='#14212A'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), false) + "</font>";

                            } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                // Position 5 bolds both stumpings and caught-behind in the
                                // summary; catches move to the details with C&B, R/O and Asst.
                                // R/O.
                                des = "<font color='" + "#14212A" + "'>Mat: " + String.valueOf(leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#14212A'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#2A373F'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), spinnerFilter.getSelectedItemPosition() == 5) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='#2A373F'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), spinnerFilter.getSelectedItemPosition() == 5) + "</font>";

                                moreDes += "<font color='#14212A'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";
                            }

                            //normal filter
                            if (spinnerFilter.getSelectedItemPosition() != 2 && spinnerFilter.getSelectedItemPosition() != 4 &&
                                    spinnerFilter.getSelectedItemPosition() != 5) {


                                // Standard layout: summary Mat, Dismissal, Catches, R/O, bolding
                                // dismissals, catches or run outs for positions 0, 1 or 3; details
                                // C&B, C.B., St., Asst. R/O. Progress bars come from total
                                // dismissals under position 0 only.
                                if (spinnerFilter.getSelectedItemPosition() == 0) {
                                    progressiPercentage = getProgressPercentage(i, leaderBoardModel.getDismissal());
                                }

                                leaderBoardModel.setProgressRate(progressiPercentage);
                                des = "<font color='" + "#14212A" + "'>Mat: " + String.valueOf(leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), spinnerFilter.getSelectedItemPosition() == 1) + "</font>";
                                des += "<font color='#cccccc'>&#160|&#160</font>";
                                des += "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), spinnerFilter.getSelectedItemPosition() == 3) + "</font>";


                                moreDes += "<font color='#14212A'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), false) + "</font>";
                                moreDes += "<font color='#cccccc'>&#160|&#160</font>";
                                moreDes += "<font color='#14212A'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";
                            }
                            leaderBoardModel.setDetail(des);
                            leaderBoardModel.setMoreDetails(moreDes);
                            leaderBoardModel.setTeamId(row.optInt("team_id"));

                            tempList.add(leaderBoardModel);
                            if (spinnerFilterTeam.getSelectedItemPosition() == 0) {
                                addBannerAds(tempList.size() + itemArrayList.size() + 1, tempList);
                            }
                        }

                        if (adapter == null) {

                            itemArrayList.addAll(tempList);
                            // The last flag is false here for both tournament and association
                            // pages.
                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, false, false);
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);

                            recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    if (view.getId() == R.id.img_player) {
                                        Utils.openMiniProfile((AppCompatActivity) getActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                                    } else if (view.getId() == R.id.llMainHeader) {
                                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                                            LeaderBoardListFragment.this.adapter.setPlayerSelect(position);

                                            ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(LeaderBoardListFragment.this.adapter.getData().get(position));
                                        } else {

                                            // The shimmer is hidden on every header tap, since
                                            // fielding never fetches match info.
                                            LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);

                                            if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                                                Utils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            } else {
                                                LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                                                Utils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                                            }
                                        }
                                    } else if (view.getId() == R.id.btnMore) {
                                        Utils.openInAppBrowserWithOutActionbar(requireActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getChallengesData().getRedirectionUrl());

                                        try {
                                            FirebaseHelper.getInstance(requireActivity()).logEvent("explore_challenges_click",
                                                    "source", "tournament_fielding_leaderboard");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, recyclerBatsmen);
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }


                            getChallengesData(StateType.FIELDING.name(), tournamentModel != null ? tournamentModel.getBallType() : "-1", -1, "tournament_leaderboard");
                        } else {
                            if (needToUpdate) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(tempList);
                                adapter.setNewData(itemArrayList);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                                setChallengesData();
                            } else {
                                adapter.addData(tempList);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                        new Handler().postDelayed(() -> setLockView(recyclerBatsmen, viewLock), 300);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    loadmore = true;

                    // Same own blank state as bowling when no rows remain.
                    if (itemArrayList.size() == 0) {

                        emptyViewVisibility(true, "");
                    }

                }
            }
        });
    }

    /**
     * Hides the blank state, or shows it. For MVP the image is hidden and the title renders the
     * stored mvpErrorMsg as HTML, with a tap opening mvpLink; msg is not used there. Otherwise the
     * title shows msg, or the default blank-state text when msg is empty.
     */
    public final void emptyViewVisibility(boolean flag, String msg) {
        if (!flag) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            if (type.equals(StateType.MVP)) {
                ivImage.setVisibility(View.GONE);
                tvTitle.setText(Html.fromHtml(mvpErrorMsg));
                tvTitle.setOnClickListener(v -> {
                    Utils.openInAppBrowser(getActivity(), mvpLink);
                });

            } else {
                ivImage.setImageResource(R.drawable.leaderboard_blankstate);
                if (Utils.isEmptyString(msg)) {
                    tvTitle.setText(R.string.leaderbord_blank_stat);
                } else {
                    tvTitle.setText(msg);
                }
            }
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Routes spinner changes to a fresh page-one fetch with needToUpdate true, which clears the
     * list and scrolls to the top.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

        switch (((Spinner) adapterView).getId()) {
            case R.id.spinnerFilter:
                // The first callback from the sort spinner is consumed and ignored; only later
                // choices refetch.
                if (initSpinListener) {
                    initSpinListener = false;
                } else {
                    if (type.equals(StateType.BATTING)) {
                        isForFilterBattingTeam = false;
                        Logger.d("On iTem select");
                        getBattingLeaderboard(null, null, true);
                    } else if (type.equals(StateType.FIELDING)) {
                        isForFilterBowlerTeam = false;
                        getFieldingLeaderboard(null, null, true);
                    } else {
                        isForFilterBowlerTeam = false;
                        getBowlingLeaderboard(null, null, true);
                    }
                }
                break;
            // Team, tournament and type spinners refetch right away, including their first
            // callback; for MVP this reloads the MVP list.
            case R.id.spinnerFilterTeam:
            case R.id.spinnerFilterTournament:
            case R.id.spinnerBattingBowlingTypeFilter:
                if (type.equals(StateType.BATTING)) {
                    isForFilterBattingTeam = true;
                    Logger.d("On iTem select");
                    getBattingLeaderboard(null, null, true);
                } else if (type.equals(StateType.FIELDING)) {
                    isForFilterBowlerTeam = true;
                    getFieldingLeaderboard(null, null, true);
                } else if (type.equals(StateType.MVP)) {
                    isForFilterMvpTeam = true;
                    getMVPData();
                } else {
                    isForFilterBowlerTeam = true;
                    getBowlingLeaderboard(null, null, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Opens a PDF export of the current view in the default browser. The URL comes from a per-type
     * format string with the tournament id, association id, team id (-1 for position 0), ball type
     * where used, the sort code and a file name such as "batting_leaderboard_42.pdf" for
     * tournament 42.
     */
    public void downloadPdf() {
        if (type.equals(StateType.BATTING)) {
            int teamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;

            // An unselected sort spinner (-1) maps to code index 0.
            String sorting = filterListCode.get(spinnerFilter.getSelectedItemPosition() < 0 ? 0 : spinnerFilter.getSelectedItemPosition());

            String url = getString(R.string.batting_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId),
                    String.valueOf(teamId), String.valueOf(ballType), sorting, "batting_leaderboard_" + tournamentId + ".pdf");

            Utils.openDefaultAppBrowser(getActivity(), url);

        } else if (type.equals(StateType.FIELDING)) {
            int teamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;

            String sorting = filterListCode.get(spinnerFilter.getSelectedItemPosition());

            String url = getString(R.string.fielding_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId),
                    String.valueOf(teamId), String.valueOf(ballType), sorting, "fielding_leaderboard_" + tournamentId + ".pdf");

            Utils.openDefaultAppBrowser(getActivity(), url);

        } else if (type.equals(StateType.MVP)) {
            int teamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;

            // The MVP export carries no ball type or sort code.
            String url = getString(R.string.mvp_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId),
                    String.valueOf(teamId), "mvp_leaderboard_" + tournamentId + ".pdf");

            Utils.openDefaultAppBrowser(getActivity(), url);

        } else {

            int teamId = spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf(listOfAllTeamIds.get(spinnerFilterTeam.getSelectedItemPosition())) : -1;

            String sorting = filterListCode.get(spinnerFilter.getSelectedItemPosition());

            String url = getString(R.string.bowling_leaderboard_pdf_url, String.valueOf(tournamentId), String.valueOf(associationId),
                    String.valueOf(teamId), String.valueOf(ballType), sorting, "bowling_leaderboard_" + tournamentId + ".pdf");

            Utils.openDefaultAppBrowser(getActivity(), url);
        }
    }

    /**
     * Appends one ad row (item type 2) to tempList after the row just added, when index is a
     * positive multiple of the configured ad position. Every condition must hold: host
     * TournamentMatchesActivity, ads allowed and configured, its download banner not visible, not
     * premium, not the scorer, listing flag 1.
     */
    public final void addBannerAds(int index, ArrayList<LeaderBoardModel> tempList) {
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null &&
                ((TournamentMatchesActivity) getActivity()).lnrDownloadYourApp.getVisibility() != View.VISIBLE &&
                !((TournamentMatchesActivity) getActivity()).premium.equalsIgnoreCase("PREMIUM") &&
                !((TournamentMatchesActivity) getActivity()).isTournamentScorer &&
                NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() != null &&
                NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() == 1) {
            LeaderBoardModel append = new LeaderBoardModel();
            append.setItemType(2);
            Logger.d("here ---- added");

            // Example with ad position 5 on an empty list: after the 4th row the index is 4+0+1 =
            // 5, so an ad follows; the ad itself is counted, so later ads follow the 8th and 12th
            // rows.
            if (NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition() != null && index > 0 && index % NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition() == 0) {
                tempList.add(append);
            }
        }
    }

    /**
     * Puts one ad row into the MVP list under the same host and ads conditions as addBannerAds, at
     * the configured position when the list is long enough, else at the end.
     */
    public final void addBannerAdsMVP() {
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null &&
                ((TournamentMatchesActivity) getActivity()).lnrDownloadYourApp.getVisibility() != View.VISIBLE &&
                !((TournamentMatchesActivity) getActivity()).premium.equalsIgnoreCase("PREMIUM") &&
                !((TournamentMatchesActivity) getActivity()).isTournamentScorer &&
                NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() != null &&
                NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() == 1 &&
                NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition() != null) {
            MVPPLayerModel append = new MVPPLayerModel();
            append.setItemType(2);
            Logger.d("here ---- added");

            // With position 5: 12 players put the ad at index 5, the sixth row; 3 players put it
            // at the end, index 3.
            if (mvpPlayers.size() >= NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition()) {
                mvpPlayers.add(NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition(), append);
            } else {
                mvpPlayers.add(append);
            }
        }
    }

    /**
     * Skipped entirely when checkIsYourApp is true; otherwise the result is stored in
     * challengeData and inserted by setChallengesData. Errors are ignored, leaving no challenge
     * row.
     */
    public final void getChallengesData(String type, String ballType, int teamId, String source) {
        if (!CommonUtilsKt.checkIsYourApp()) {
            CommonUtilsKt.getChallengesDataForLeaderboard(requireActivity(), new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object mObject) {
                    challengeData = (ChallengesData) mObject;
                    setChallengesData();
                }

                @Override
                public void doOnError(Object mObject) {

                }
            }, type, ballType == null ? "-1" : ballType, teamId, source);
        }
    }

    /**
     * Inserts one challenge row (item type 3, through the constructor) into itemArrayList and
     * redraws. Each call adds a row, so it is called when the data first arrives and again after a
     * refresh clears the list.
     */
    public final void setChallengesData() {
        if (challengeData != null && itemArrayList != null) {
            // More than five rows puts it at index 4, the fifth row; with exactly five it is
            // appended as the sixth.
            if (itemArrayList.size() > 5) {
                itemArrayList.add(4, new LeaderBoardModel(3, challengeData));
            } else {
                itemArrayList.add(new LeaderBoardModel(3, challengeData));
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
