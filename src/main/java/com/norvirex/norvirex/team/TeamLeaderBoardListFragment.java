/*
 * Shows one team's batting, bowling or fielding leaderboard as a paged list that can be filtered
 * by stat, with a paywall overlay and one-time help showcases. The parent first calls setData with
 * the tournament filters. setData fills the stat spinner and calls one of the three loaders with a
 * null page. Each loader sends a tagged API request, turns the JSON rows into LeaderBoardModel
 * items carrying HTML detail strings, and then creates or refills the shared adapter. Paging goes
 * through onLoadMoreRequested, which reads the next page and datetime from the last stored
 * response. The loadmore, lastLoad and reloadOnStart fields together decide when a request may
 * start and whether onStart repeats one that onStop cancelled.
 */
package com.norvirex.norvirex.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.norvirex.android.tooltip.Tooltip;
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
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.tournament.LeaderBoardAdapter;
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the paging listener for the adapter and as the selection listener for the stat
 * spinner, so both kinds of event come back into the same three loaders.
 */
public class TeamLeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {

    /**
     * Filter values stored by setData and passed unchanged into every leaderboard request, both
     * for the first page and for later pages.
     */
    public String tournamentId;
    public String ballType;
    public String matchInning;
    public String overs;
    public String year;
    /**
     * Read from the fragment arguments in onCreateView. batsman is checked before fielder, and
     * when both are false the fragment shows bowling in every branch.
     */
    public boolean batsman;
    public boolean fielder;
    public String tournamentCategories;
    @BindView(R.id.rvLeaderBoard)
    ObservableRecyclerView recyclerBatsmen;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.lnrFilter)
    LinearLayout lnrFilter;
    @BindView(R.id.lnrUnlockPro)
    LinearLayout lnrUnlockPro;

    /**
     * Created by the first successful response of whichever loader runs first, and reused after
     * that; a first-page load replaces its data and a later page appends to it.
     */
    public LeaderBoardAdapter adapter;
    /**
     * False while a request is outstanding and true once any response has been handled. It blocks
     * paging during a load, and it tells onStop whether a request was cut off.
     */
    public boolean loadmore;
    /**
     * Last successful response. onLoadMoreRequested reads its page info to choose the next page
     * and datetime.
     */
    public BaseResponse baseResponse;
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Value of the ranking stat in the top row of the first page; getProgressPercentage compares
     * each later row against it.
     */
    public String firstValue;
    /**
     * Parsed from the hosting activity's intent and sent as the team id in every request; it stays
     * 0 when the extra is absent.
     */
    public int teamId;
    public ArrayList<String> listOfTeamName;
    /**
     * Mirrors the rows that are loaded. The empty-view checks and getProgressPercentage use its
     * size to tell whether anything has arrived yet.
     */
    public ArrayList<LeaderBoardModel> itemArrayList = new ArrayList<>();
    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;
    @BindView(R.id.spinnerFilterTeam)
    Spinner spinnerFilterTeam;
    @BindView(R.id.viewLock)
    View viewLock;
    /**
     * Parallel lists from resources: the spinner shows filterList, and the entry at the same index
     * in filterListCode is sent to the API and set on the adapter as filterType.
     */
    public List<String> filterList;
    public List<String> filterListCode;

    /**
     * Starts true so that the spinner's first automatic selection callback is swallowed, because
     * setData already starts the first load itself.
     */
    public boolean initSpinListener = true;
    public boolean isForFilterBowlerTeam;
    public boolean isForFilterBattingTeam;
    /**
     * Passed in by setData; setLockView reads it to decide between the open list and the blurred
     * paywall overlay.
     */
    public boolean isUserCanViewLeaderboard;
    public ArrayList<String> arrayListFilterTeamIds = new ArrayList<>();
    /**
     * Repeats the most recent loader call with the same page, datetime and firstCall values, so
     * onStart can send the same request again.
     */
    private Runnable lastLoad;
    /**
     * Set by onStop when a request was still pending, and cleared by onStart just before it
     * replays lastLoad.
     */
    private boolean reloadOnStart;

    @BindView(R.id.tvLockMessage)
    TextView tvLockMessage;
    @BindView(R.id.tvLockAction)
    Button tvLockAction;

    @BindView(R.id.lottieProPrivilege)
    LottieAnimationView lottieProPrivilege;

    @BindView(R.id.lottieShimmer)
    LottieAnimationView lottieShimmer;

    @BindView(R.id.viewProPrivilege)
    View viewProPrivilege;

    public TeamLeaderBoardListFragment() {
    }

    /**
     * Binds the views, reads the team id and role, and wires up row clicks, scroll-driven hiding
     * of the tab and filter bars, and the unlock button. No data is requested here; loading waits
     * for setData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        ButterKnife.bind(this, v);
        // The teamId extra must be a decimal string, because Integer.valueOf parses it before it
        // is stored as an int.
        if (getActivity().getIntent() != null) {
            if (getActivity().getIntent().hasExtra("teamId")) {
                teamId = Integer.valueOf(getActivity().getIntent().getStringExtra("teamId"));
            }
        }
        // getArguments must not be null here. A missing key leaves the role false, so a fragment
        // with neither flag set shows bowling.
        batsman = getArguments().getBoolean("batsman", false);
        fielder = getArguments().getBoolean("fielder", false);
        recyclerBatsmen.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only child-view clicks do anything; a plain row click is ignored. position indexes
        // adapter.getData(), so it points at the model of the tapped row.
        recyclerBatsmen.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The player photo opens the mini profile for the player id stored on that row.
                if (view.getId() == R.id.img_player) {
                    Utils.openMiniProfile((AppCompatActivity) getActivity(), TeamLeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId(), null, null);
                } else if (view.getId() == R.id.imgCap) {
                    showCapToolTip(view);
                } else if (view.getId() == R.id.llMainHeader) {
                    // Inside the tournament heroes picker, a header tap selects the player and
                    // passes the row model to the activity instead of expanding the card.
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        TeamLeaderBoardListFragment.this.adapter.setPlayerSelect(position);
                        ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(TeamLeaderBoardListFragment.this.adapter.getData().get(position));
                    } else {
                        // The shimmer on the tapped row is hidden before the row expands, and it
                        // stays hidden after the row collapses again.
                        TeamLeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.shimmerView).setVisibility(View.GONE);


                        // The expanded state lives on the model and not on the view, so the next
                        // tap knows which way to animate layMoreDetail.
                        if (!TeamLeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                            TeamLeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                            Utils.expand(TeamLeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                        } else {
                            TeamLeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                            Utils.collapse(TeamLeaderBoardListFragment.this.adapter.getViewByPosition(recyclerBatsmen, position, R.id.layMoreDetail));
                        }
                    }

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Only up and cancel motion events are used. A swipe up collapses the parent's tab bar and
        // this fragment's filter bar, and a swipe down brings both back.
        recyclerBatsmen.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                Logger.d("onUpOrCancelMotionEvent " + scrollState);
                // Each animation runs only when the view is in the opposite state, so repeated
                // swipes in one direction do not start the animation again.
                if (scrollState == ScrollState.UP) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        // This only applies when the parent fragment is a TeamLeaderBoardFragment,
                        // because it reaches into that parent's tabLayout field.
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            Utils.collapse(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.VISIBLE) {
                            Utils.collapse(lnrFilter);
                        }

                    }

                } else if (scrollState == ScrollState.DOWN) {
                    // Mirrors the UP branch: a view is expanded only if it is currently GONE.
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            Utils.expand(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (lnrFilter.getVisibility() == View.GONE) {
                            Utils.expand(lnrFilter);
                        }

                    }
                }
            }
        });

        // The unlock strip takes the user to the plan screen, and the source tag sent with it
        // depends on the leaderboard role.
        lnrUnlockPro.setOnClickListener(view -> {
            openBottomSheetForBecomePro();
        });

        return v;
    }

    /**
     * Attaches a tooltip to the tapped cap icon. Its callbacks only log, so closing or failing to
     * show it changes no state.
     */
    public final void showCapToolTip(View view) {
        String msz = getOrangePurpleCapMessage();
        Utils.showToolTip(getActivity(), view, msz, new Tooltip.Callback() {
            @Override
            public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean fromUser, boolean containsTouchEvent) {
                Logger.d("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouchEvent);
            }

            @Override
            public void onTooltipFailed(Tooltip.TooltipView view) {
                Logger.d("onTooltipFailed");

            }

            @Override
            public void onTooltipShown(Tooltip.TooltipView view) {
                Logger.d("onTooltipShown");
            }

            @Override
            public void onTooltipHidden(Tooltip.TooltipView view) {
                Logger.d("onTooltipHidden");
            }
        });
    }

    /**
     * Picks a source tag from the role, in the same order that setLockView uses when it logs the
     * paywall visit, and opens the pro plan screen with that tag and the skip flag.
     */
    public final void openBottomSheetForBecomePro() {
        String from;
        if (batsman) {
            from = "TEAM_LEADERBOARD_BAT";
        } else if (fielder) {
            from = "TEAM_LEADERBOARD_FIELD";
        } else {
            from = "TEAM_LEADERBOARD_BOWL";
        }
        // Guest users only get a login toast, and the plan screen is not opened for them.
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(requireActivity(), getString(R.string.please_login_msg), 3, false);
            return;
        }
        Intent intent = new Intent(requireActivity(), ActivityChooseProPlan.class);
        intent.putExtra("pro_from_tag", from);
        intent.putExtra("is_skip_screen", true);
        startActivity(intent);
    }

    /**
     * Needs setData to have filled filterListCode already, because it looks up the code at the
     * spinner's selected index and compares it ignoring case.
     */
    public final String getOrangePurpleCapMessage() {
        if (filterListCode.get(spinnerFilter.getSelectedItemPosition()).equalsIgnoreCase("MRUNS")) {
            return getString(R.string.orange_cap_message);
        } else if (filterListCode.get(spinnerFilter.getSelectedItemPosition()).equalsIgnoreCase("MW")) {
            return getString(R.string.purple_cap_message);
        }
        // Any code other than the two cap codes gives an empty message, so the tooltip shows empty
        // text for that stat.
        return "";
    }

    /**
     * Starts each activity creation with a new, empty row list before setData or any loader can
     * add rows to it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        itemArrayList = new ArrayList<>();
    }

    /**
     * Entry point called by the parent with the current filters. It shows the progress bar, fills
     * the spinner for the role, and asks for the first page with a null page and a null datetime.
     */
    public void setData(String ignored, String tournamentId, String ballType, String matchInning, String overs, String year, String tournamentCategories, boolean isUserCanViewLeaderboard) {
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategories = tournamentCategories;
        this.isUserCanViewLeaderboard = isUserCanViewLeaderboard;
        progressBar.setVisibility(View.VISIBLE);
        spinnerFilter.setVisibility(View.VISIBLE);
        // The listener is registered before setSpinAdapter. The spinner then reports its initial
        // selection, and initSpinListener swallows that first report, so only the load below runs.
        spinnerFilter.setOnItemSelectedListener(this);
        itemArrayList.clear();

        // The filter arrays depend on the role: batting, fielding, or bowling when neither flag is
        // set. setSpinAdapter must run after they are assigned because it reads filterList.
        if (batsman) {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            setSpinAdapter();
            Logger.d("Setdata");
            // firstCall true makes the loader clear the earlier rows and, when the adapter already
            // exists, replace its data and scroll back to the top.
            getBattingLeaderboard(null, null, true);
        } else if (fielder) {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            setSpinAdapter();
            getFieldingLeaderboard(null, null, true);
        } else {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            setSpinAdapter();
            getBowlingLeaderboard(null, null, true);
        }
    }

    /**
     * The spinner shows filterList and nothing else. The matching code is always looked up by
     * selected index in filterListCode, so both arrays must keep the same order.
     */
    public final void setSpinAdapter() {
        ArrayAdapter adapterPlayerFilter = new ArrayAdapter(getContext(), R.layout.raw_spinner_item_chart, filterList);
        adapterPlayerFilter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        spinnerFilter.setAdapter(adapterPlayerFilter);
    }

    /**
     * Replays the request that onStop cancelled. The flag is cleared before run() because the
     * loader sets lastLoad again as it starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        // reloadOnStart can only be true when lastLoad was not null at stop time, so the run()
        // call below always has a lambda to call.
        if (reloadOnStart) {
            reloadOnStart = false;
            lastLoad.run();
        }
    }

    @Override
    public void onStop() {
        // Pending requests are cancelled when the fragment stops, and onStart sends a cancelled
        // one again. These tags must match the ones passed to ApiCallManager.enqueue in the three
        // loaders.
        reloadOnStart = !loadmore && lastLoad != null;
        // All three tags are cancelled whatever the role is, because cancelling a tag with no
        // pending call does nothing harmful to this fragment.
        ApiCallManager.cancelCall("get_bat_leader_board");
        ApiCallManager.cancelCall("get_bowl_leader_board");
        ApiCallManager.cancelCall("get_field_leader_board");
        super.onStop();
    }

    /**
     * Called 300 ms after each successful load. The list is locked only when the paywall check
     * passes, the team leaderboard premium setting equals 1, and the user is not allowed to view
     * it.
     */
    public final void setLockView(View view, View viewCenter) {
        // The call is posted with a delay, so the fragment may already be detached when it runs;
        // requireActivity and requireContext below would throw in that case.
        if (!isAdded()) {
            return;
        }

        // When the premium setting object is null, the else branch below leaves the list open.
        if (CommonUtilsKt.checkIsBehindPayWallFeatures(requireActivity()) && NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().getTeamLeaderboard().intValue() == 1) {
            // A user who is allowed to view sees the spinner and no overlay.
            if (isUserCanViewLeaderboard) {
                spinnerFilter.setVisibility(View.VISIBLE);
                viewCenter.setVisibility(View.GONE);
            } else {
                // The overlay uses a blurred copy of the list passed in as view, and the unlock
                // strip gets a translucent dark background. The spinner is hidden so the filter
                // cannot be changed while the list is locked.
                viewCenter.setVisibility(View.GONE);
                viewCenter.setBackground(new BlurDrawable(view, 30, false));
                lnrUnlockPro.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_70_opacity));
                Utils.animateVisible(viewCenter);
                tvLockMessage.setVisibility(View.VISIBLE);
                tvLockAction.setVisibility(View.VISIBLE);
                tvLockMessage.setText(R.string.unlock_particular_team_s_leaderboard);
                tvLockAction.setText(getString(R.string.beacome_a_pro));
                spinnerFilter.setVisibility(View.GONE);

                // The source tag is chosen in the same order as in openBottomSheetForBecomePro, so
                // the logged visit and a later purchase screen carry the same tag.
                String from;
                if (batsman) {
                    from = "TEAM_LEADERBOARD_BAT";
                } else if (fielder) {
                    from = "TEAM_LEADERBOARD_FIELD";
                } else {
                    from = "TEAM_LEADERBOARD_BOWL";
                }
                // A failure while logging the analytics event is caught, so the lock overlay has
                // already been shown whatever happens here.
                try {
                    FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(requireActivity());
                    firebaseHelper.logEvent("paywall_pro_visit", "source", from);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without the paywall feature or the premium setting, the list is always open and the
            // spinner is shown.
            spinnerFilter.setVisibility(View.VISIBLE);
            viewCenter.setVisibility(View.GONE);
        }

    }

    /**
     * Loads one page of batting rows. page and dateTime are null for a first load and come from
     * the last response when paging; firstCall decides between replacing the rows and appending to
     * them.
     */
    public void getBattingLeaderboard(Long page, Long dateTime, boolean firstCall) {
        // The full progress bar is shown only before any response has been handled. Later loads
        // run with the bar left as it is, and paging shows the adapter's own footer.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before the request is sent, so onLoadMoreRequested ignores more scroll triggers
        // until this response comes back.
        loadmore = false;
        emptyViewVisibility(false);
        // The exact arguments are saved so that onStart can repeat this call after onStop cancels
        // it.
        lastLoad = () -> getBattingLeaderboard(page, dateTime, firstCall);

        // The tag must match the one cancelled in onStop. The selected filter code decides how the
        // server ranks the rows.
        ApiCallManager.enqueue("get_bat_leader_board", NorviRex.apiClient.getTeamBattingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamId, -1, ballType,
                -1, tournamentId, year, overs, matchInning, tournamentCategories, filterListCode.get(spinnerFilter.getSelectedItemPosition()), page, dateTime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The list is made visible again on every response, including after a failed load
                // had hidden it behind the empty view.
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                // On error, loadmore is set back to true so that a later scroll can retry, and the
                // adapter shows its load-more failure footer.
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getTeamBattingLeaderboard err " + errorResponse);

                    // The adapter is null when the very first request fails, so there is no footer
                    // to update in that case.
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // A failure while rows are already showing keeps them on screen. Only an empty
                    // list switches to the empty view.
                    if (itemArrayList.size() > 0) {
                    } else {
                        emptyViewVisibility(true);
                        recyclerBatsmen.setVisibility(View.GONE);
                    }

                } else {
                    // A response that arrives after the fragment has left its activity is dropped
                    // before any view or resource is touched.
                    if (getActivity() == null) {
                        return;
                    }
                    TeamLeaderBoardListFragment.this.baseResponse = baseResponse;
                    ArrayList<LeaderBoardModel> listOfBattingLeaderboardTemp = new ArrayList<>();
                    // The Gson array is turned into an org.json JSONArray through its text, so
                    // that the opt* getters can be used. These return 0 or "" for a missing field
                    // instead of throwing.
                    JsonArray resArray = (JsonArray) baseResponse.getData();
                    JsonObject objectFilter = baseResponse.getFilter();
                    try {
                        listOfTeamName = new ArrayList<>();
                        // Parsing happens inside the try block. A malformed page drops every row
                        // of that page, but loadmore is still set to true after the catch.
                        JSONArray jsArray = new JSONArray(resArray.toString());
                        Logger.d("getTeamBattingLeaderboard " + resArray);
                        Logger.d("objectFilter " + objectFilter);

                        // Clearing here, before the loop, keeps itemArrayList empty while row 0 is
                        // parsed, which is what lets getProgressPercentage recognise the top row.
                        if (firstCall) {
                            itemArrayList.clear();
                        }
                        // Each server row becomes one model, and row order is kept, so index i is
                        // the row's position within this page.
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject objSettings = jsArray.getJSONObject(i);
                            LeaderBoardModel obj = new LeaderBoardModel();
                            // Missing numeric fields become 0 and missing text fields become empty
                            // strings, so a sparse row still produces a model with no nulls in
                            // these fields.
                            obj.setPlayerId(objSettings.optInt("player_id"));
                            obj.setIsPlayerPro(objSettings.optInt("is_player_pro"));
                            obj.setName(objSettings.optString("name"));
                            obj.setProfilePhoto(objSettings.optString("profile_photo"));
                            obj.setTotalMatch(objSettings.optString("total_match"));
                            obj.setTotalInnings(objSettings.optString("innings"));
                            obj.setTotalRuns(objSettings.optString("total_runs"));
                            obj.setHighestRun(objSettings.optString("highest_run"));
                            obj.setAverage(objSettings.optString("average"));
                            obj.setStrikeRate(objSettings.optString("strike_rate"));
                            obj.setNotOut(objSettings.optString("not_out"));
                            obj.setSixes(objSettings.optString("6s"));
                            obj.setFours(objSettings.optString("4s"));
                            obj.setFifties(objSettings.optString("50s"));
                            obj.setCenturies(objSettings.optString("100s"));
                            obj.setTeamName(objSettings.optString("team_name"));
                            obj.setAssociationTag(objSettings.optString("association_tag"));
                            obj.setHighestRunNotOut(objSettings.optString("highest_run_with_not_out"));
                            obj.setRank(objSettings.optInt("rank"));
                            // strDetail is the always-visible stat line and strDetailMore is the
                            // line shown when the card expands. Both are HTML fragments, with
                            // columns divided by a pipe that has a non-breaking space on each
                            // side.
                            String strDetail = "";
                            String strDetailMore = "";
                            // Filters at positions 1 and 4 to 7 add their own stat in bold at the
                            // end of the main line after Inn, Runs and Avg. The other positions
                            // bold one of Runs, Avg or SR in place.
                            if (spinnerFilter.getSelectedItemPosition() == 1 || spinnerFilter.getSelectedItemPosition() == 4 || spinnerFilter.getSelectedItemPosition() == 5 || spinnerFilter.getSelectedItemPosition() == 6 || spinnerFilter.getSelectedItemPosition() == 7) {
                                // The selected stat is appended, highlighted, to the main line
                                strDetail = "<font color='#14212A'> " + "Inn: " + obj.getTotalInnings() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("Runs: " + obj.getTotalRuns(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("Avg: " + obj.getAverage(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("SR: " + obj.getStrikeRate(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'> " + "N/O: " + obj.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                // Position 1 puts HS in bold on the main line. The highest run and
                                // the not-out field are joined with no separator between them.
                                if (spinnerFilter.getSelectedItemPosition() == 1) {
                                    strDetail = strDetail + "<font color='#000000'>" + getHighlightedText("HS: " + obj.getHighestRun() + obj.getHighestRunNotOut(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("6s: " + obj.getSixes(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("4s: " + obj.getFours(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("50s: " + obj.getFifties(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("100s: " + obj.getCenturies(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    // Position 4 puts the sixes in bold, for example "Inn: 10 |
                                    // Runs: 350 | Avg: 35 | 6s: 15", and moves HS to the expanded
                                    // line.
                                    strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("6s: " + obj.getSixes(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#000000'>" + getHighlightedText("HS: " + obj.getHighestRun() + obj.getHighestRunNotOut(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("4s: " + obj.getFours(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("50s: " + obj.getFifties(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("100s: " + obj.getCenturies(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    // Position 5 puts the fours in bold and keeps sixes, fifties
                                    // and hundreds on the expanded line.
                                    strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("4s: " + obj.getFours(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#000000'>" + getHighlightedText("HS: " + obj.getHighestRun() + obj.getHighestRunNotOut(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("6s: " + obj.getSixes(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("50s: " + obj.getFifties(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("100s: " + obj.getCenturies(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 6) {
                                    // Position 6 puts the fifties in bold; the expanded line then
                                    // lists HS, sixes, fours and hundreds.
                                    strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("50s: " + obj.getFifties(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#000000'>" + getHighlightedText("HS: " + obj.getHighestRun() + obj.getHighestRunNotOut(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("6s: " + obj.getSixes(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("4s: " + obj.getFours(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("100s: " + obj.getCenturies(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 7) {
                                    // Position 7 puts the hundreds in bold, and the fifties are
                                    // the last entry on the expanded line.
                                    strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("100s: " + obj.getCenturies(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#000000'>" + getHighlightedText("HS: " + obj.getHighestRun() + obj.getHighestRunNotOut(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("6s: " + obj.getSixes(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("4s: " + obj.getFours(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("50s: " + obj.getFifties(), false) + "</font>";
                                }
                            } else {
                                // Here the main line is always Inn, Runs, Avg and SR. Position 0
                                // bolds Runs, 3 bolds Avg and 2 bolds SR, and any other index
                                // leaves all of them plain.
                                strDetail = "<font color='#14212A'> " + "Inn: " + obj.getTotalInnings() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#14212A") + "'>" + getHighlightedText("Runs: " + obj.getTotalRuns(), (spinnerFilter.getSelectedItemPosition() == 0 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#14212A") + "'>" + getHighlightedText("Avg: " + obj.getAverage(), (spinnerFilter.getSelectedItemPosition() == 3 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#14212A") + "'>" + getHighlightedText("SR: " + obj.getStrikeRate(), (spinnerFilter.getSelectedItemPosition() == 2 ? true : false)) + "</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("HS: " + obj.getHighestRun() + obj.getHighestRunNotOut(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'> " + "N/O: " + obj.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("6s: " + obj.getSixes(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("4s: " + obj.getFours(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("50s: " + obj.getFifties(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("100s: " + obj.getCenturies(), false) + "</font>";
                            }

                            // Only position 0 gets a progress bar. Every row under another filter
                            // gets 0.
                            int progressRate = 0;
                            if (spinnerFilter.getSelectedItemPosition() == 0) {
                                progressRate = getProgressPercentage(i, obj.getTotalRuns());
                            }
                            // The detail strings and the progress value are stored on the model,
                            // and the adapter reads them when it renders the row.
                            obj.setProgressRate(progressRate);
                            obj.setDetail(strDetail);
                            obj.setMoreDetails(strDetailMore);
                            obj.setTeamId(objSettings.optInt("team_id"));
                            listOfBattingLeaderboardTemp.add(obj);
                        }

                        // The first successful load creates the adapter on itemArrayList and sets
                        // its filter type, turns load-more on, and ties paging to this fragment
                        // and the recycler view.
                        if (adapter == null) {
                            Logger.d("NEW ADAPTER SET");
                            itemArrayList.addAll(listOfBattingLeaderboardTemp);

                            // The two boolean arguments configure LeaderBoardAdapter, and the
                            // other loaders pass the same values.
                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, true, false);
                            adapter.filterType = filterListCode.get(spinnerFilter.getSelectedItemPosition());
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);

                            // A response without page info means this is the only page, so
                            // load-more is ended at once.
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                        } else {
                            // A first-page load with an existing adapter clears both lists, swaps
                            // in the new rows, turns load-more back on and scrolls to the top, so
                            // switching filters starts from rank 1.
                            if (firstCall) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(listOfBattingLeaderboardTemp);
                                // From here on, the adapter is given the temp list, and
                                // itemArrayList holds a copy of the same rows.
                                adapter.setNewData(listOfBattingLeaderboardTemp);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                // A later page is appended, and the footer is told that this load
                                // has finished so that it can trigger the next one.
                                adapter.addData(listOfBattingLeaderboardTemp);
                                adapter.loadMoreComplete();
                            }
                            // When the server reports a next page of 0, paging has reached the end
                            // and the adapter stops asking for more.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                        // The lock overlay blurs recyclerBatsmen, so it is built 300 ms later,
                        // after the new rows have had a chance to lay out. The pro privilege
                        // animation is updated at the same time.
                        new Handler().postDelayed(() -> {
                            setLockView(recyclerBatsmen,viewLock);
                            CommonUtilsKt.setProPrivilegeAnimation(false, viewProPrivilege, lottieProPrivilege, lottieShimmer);
                        }, 300);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set whether or not parsing succeeded, so that a malformed page does not
                    // block paging for good.
                    loadmore = true;
                    // Only the batting loader follows a non-empty result with the help showcases,
                    // 1.5 s later, once row 0 is likely to be on screen.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true);
                    } else {
                        new Handler().postDelayed(() -> {
                            displayExpandHelp();
                        }, 1500);
                    }
                }
            }
        });
    }

    /**
     * Shows the card-expand help once. If it has already been shown, it moves on to the
     * mini-profile help instead.
     */
    public final void displayExpandHelp() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
        boolean isDisplayed = preferenceUtil.getBoolean("pref_key_leaderboad_card_help", false);


        // The preference key is set by showExpandHelp, so after the first display every later load
        // goes directly to the next step.
        if (isDisplayed) {
            displayMiniProfileHelp();
        } else {
            // Row 0 is looked up 100 ms later. If the layout manager or that row is not available
            // yet, the help is skipped for this load and the preference stays unset.
            try {
                new Handler().postDelayed(() -> {
                    if (recyclerBatsmen.getLayoutManager() == null || recyclerBatsmen.getLayoutManager().findViewByPosition(0) == null) {
                        return;
                    }
                    // The showcase targets the card of the first visible-position row and not the
                    // whole list.
                    View layoutView = recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.card_view);
                    showExpandHelp(layoutView);
                }, 100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Shows the mini-profile help once, on the player photo of row 0, using the same delayed
     * lookup and null checks as displayExpandHelp.
     */
    public final void displayMiniProfileHelp() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
        boolean isDisplayed = preferenceUtil.getBoolean("pref_key_leaderboard_mini_profile_help", false);

        // Once the preference is set, this method does nothing, however many loads follow.
        if (isDisplayed) {
            return;
        }
        try {

            // Row 0 may not be laid out yet, or may have been scrolled away, so its view is looked
            // up only after the delay and checked for null.
            new Handler().postDelayed(() -> {
                if (recyclerBatsmen.getLayoutManager() == null || recyclerBatsmen.getLayoutManager().findViewByPosition(0) == null) {
                    return;
                }
                View layoutView = recyclerBatsmen.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_player);
                showMiniProfileHelp(layoutView);

            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the preference before the null check, so the help counts as shown even when there was
     * no view to attach it to.
     */
    public final void showMiniProfileHelp(View view) {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
        preferenceUtil.putBoolean("pref_key_leaderboard_mini_profile_help", true);

        // A null view means row 0 had no player image, and in that case nothing is shown.
        if (view == null) {
            return;
        }

        // Only one showcase is live at a time. Every button and a tap on the target close it.
        ShowcaseListener showcaseView1Listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {

                // Switching the guide language closes the showcase and builds it again, so the
                // text reloads in the new language.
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

        // Any showcase that is still open is closed before showcaseViewBuilder is replaced, so the
        // field always refers to the one on screen.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        if (getActivity() == null) {
            return;
        }
        // The showcase is anchored to the image view. The shape and margin values here differ from
        // those used for the expand help.
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.tab_help_title))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.mini_profile_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseView1Listener)
                .setHideOnTargetClick(view.getId(), showcaseView1Listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 0));
        showcaseViewBuilder.show();
    }

    /**
     * Shows the expand help on the first card, and marks it as shown before the null check, in the
     * same way as showMiniProfileHelp.
     */
    public final void showExpandHelp(View view) {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
        // Once this key is set, displayExpandHelp goes straight to the mini-profile step on every
        // later load.
        preferenceUtil.putBoolean("pref_key_leaderboad_card_help", true);

        if (view == null) {
            return;
        }

        ShowcaseListener showcaseView1Listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {

                // Changing the language closes this showcase and opens it again on the same card
                // with text in the new language.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();

                    showExpandHelp(view);

                } else if (id == view.getId()) {
                    // Tapping the highlighted card closes the help and goes on to the mini-profile
                    // help, which makes the two showcases a sequence.
                    hideShowCase();
                    displayMiniProfileHelp();

                } else if (id == R.id.btnNext) {
                    // Next and Skip only close the showcase. The mini-profile help then waits
                    // until a later batting load calls displayExpandHelp again.
                    hideShowCase();

                } else if (id == R.id.btnSkip) {
                    hideShowCase();
                }

            }
        };

        // Closes the previous showcase, which may be the same one when this method is called again
        // after a language change.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        if (getActivity() == null) {
            return;
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        // Unlike the mini-profile help, this showcase shows Next and Skip buttons.
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.tab_help_title))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.more_stat_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseView1Listener)
                .setHideOnTargetClick(view.getId(), showcaseView1Listener)
                .hasNextButton(true)
                .hasSkipButton(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));
        showcaseViewBuilder.show();
    }

    /**
     * Safe to call before any showcase has been built, because of the null check.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    /**
     * Returns 100 for the top row of a first page and stores that row's value. Every other row is
     * scored by Utils.countLeaderBoard against the stored top value.
     */
    public final int getProgressPercentage(int position, String totalRuns) {
        int progressRate;
        // itemArrayList is empty only while a first page is being parsed, because the loaders
        // clear it before the loop. Index 0 of page 2 therefore does not reset firstValue.
        if (position == 0 && itemArrayList.size() == 0) {

            firstValue = totalRuns;

            progressRate = 100;
        } else {
            // For example, if the top row had total runs of 512, firstValue holds that string, and
            // every later row, including rows on later pages, is compared with 512.
            progressRate = Utils.countLeaderBoard(firstValue, totalRuns);
        }

        return progressRate;
    }

    /**
     * Wraps the text in bold tags only when isBold is true, so that the stat chosen by the filter
     * stands out on the card.
     */
    public final String getHighlightedText(String value, boolean isBold) {
        if (isBold) {
            return "<b>" + value + "</b>";
        } else {
            return value;
        }
    }


    /**
     * Called by the adapter when the list nears its end. It loads the next page for the current
     * role, or ends load-more when nothing is left to fetch.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        // A request that is still running, a missing response, or missing or exhausted page info
        // all lead to the else branch, so overlapping requests are never sent.
        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            if (batsman) {
                Logger.d("Load more");
                // The datetime from the last response is sent along with the next page, and
                // firstCall false makes the loader append the rows.
                getBattingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else if (fielder) {
                getFieldingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else {
                getBowlingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            }
        } else {
            // The load-more end is signalled 1.5 s later, and the adapter null check covers the
            // case where no load has succeeded yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    /**
     * Loads one page of bowling rows. The request, error handling and adapter updates follow the
     * batting loader; the row fields, the highlight rules and the ranking stat differ.
     */
    public void getBowlingLeaderboard(Long page, Long dateTime, boolean firstCall) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared so that onLoadMoreRequested ignores further triggers until this request has
        // answered.
        loadmore = false;
        emptyViewVisibility(false);
        lastLoad = () -> getBowlingLeaderboard(page, dateTime, firstCall);

        // The tag must match the cancel call in onStop. The filter code at the selected spinner
        // index picks the server's ranking.
        ApiCallManager.enqueue("get_bowl_leader_board", NorviRex.apiClient.getTeamBowlingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamId, -1, ballType, -1, tournamentId, year, overs, matchInning, tournamentCategories, filterListCode.get(spinnerFilter.getSelectedItemPosition()), page, dateTime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getTeamBowlingLeaderboard err " + errorResponse);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // A failure keeps the rows already shown and switches to the empty view only
                    // when nothing has been loaded.
                    if (itemArrayList.size() > 0) {
                    } else {
                        emptyViewVisibility(true);
                        recyclerBatsmen.setVisibility(View.GONE);
                    }

                } else {

                    // The stored response gives onLoadMoreRequested the next page number and the
                    // datetime to use.
                    TeamLeaderBoardListFragment.this.baseResponse = baseResponse;
                    ArrayList<LeaderBoardModel> listOfBattingLeaderboardTemp = new ArrayList<>();
                    JsonArray resArray = (JsonArray) baseResponse.getData();
                    try {
                        listOfTeamName = new ArrayList<>();
                        // The array is read through org.json so that missing fields default to 0
                        // or "" instead of throwing.
                        JSONArray jsArray = new JSONArray(resArray.toString());
                        Logger.d("getTeamBowlingLeaderboard " + resArray);
                        if (firstCall) {
                            itemArrayList.clear();
                        }
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject objSettings = jsArray.getJSONObject(i);
                            LeaderBoardModel obj = new LeaderBoardModel();
                            obj.setPlayerId(objSettings.optInt("player_id"));
                            obj.setIsPlayerPro(objSettings.optInt("is_player_pro"));
                            obj.setName(objSettings.optString("name"));
                            obj.setProfilePhoto(objSettings.optString("profile_photo"));
                            obj.setTotalMatch(objSettings.optString("total_match"));
                            obj.setTotalInnings(objSettings.optString("innings"));
                            // The bowling keys differ from the batting keys: the average comes
                            // from "avg" and the strike rate from "SR".
                            obj.setAverage(objSettings.optString("avg"));
                            obj.setMaiden(objSettings.optString("maidens"));
                            obj.setTotalWickets(objSettings.optString("total_wickets"));
                            obj.setBalls(objSettings.optString("balls"));
                            obj.setHighestWicket(objSettings.optString("highest_wicket"));
                            obj.setEconomy(objSettings.optString("economy"));
                            // The bowling strike rate is stored in the same model field as the
                            // batting strike rate, so the adapter reads it in the same place.
                            obj.setStrikeRate(objSettings.optString("SR"));
                            obj.setTeamName(objSettings.optString("team_name"));
                            obj.setAssociationTag(objSettings.optString("association_tag"));
                            obj.setRank(objSettings.optInt("rank"));

                            String strDetail = "";
                            String strDetailMore = "";
                            // Positions above 2 keep Inn, W and Eco on the main line and add their
                            // own stat in bold: 3 adds SR, 4 adds HW and 5 adds M.
                            if (spinnerFilter.getSelectedItemPosition() > 2) {
                                strDetail = "<font color='#14212A'>" + "Inn: " + obj.getTotalInnings() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("W: " + obj.getTotalWickets(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='#14212A'>" + getHighlightedText("Eco: " + obj.getEconomy(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                // The stats left out of the main line go to the expanded line in
                                // the order Avg, M, HW and SR, skipping the one that is in bold.
                                if (spinnerFilter.getSelectedItemPosition() == 3) {
                                    strDetail = strDetail + "<font color='#2A373F'>" + getHighlightedText("SR: " + obj.getStrikeRate(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("Avg: " + obj.getAverage(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("M: " + obj.getMaiden(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("HW: " + obj.getHighestWicket(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    strDetail = strDetail + "<font color='#2A373F'>" + getHighlightedText("HW: " + obj.getHighestWicket(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("Avg: " + obj.getAverage(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("M: " + obj.getMaiden(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("SR: " + obj.getStrikeRate(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 5) {
                                    strDetail = strDetail + "<font color='#2A373F'>" + getHighlightedText("M: " + obj.getMaiden(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("Avg: " + obj.getAverage(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("HW: " + obj.getHighestWicket(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("SR: " + obj.getStrikeRate(), false) + "</font>";
                                }
                            } else {
                                // Positions 0 to 2 show Inn, W, Eco and Avg, and bold W at 0, Avg
                                // at 1 and Eco at 2.
                                strDetail = "<font color='#14212A'>" + "Inn: " + obj.getTotalInnings() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("W: " + obj.getTotalWickets(), (spinnerFilter.getSelectedItemPosition() == 0 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 2 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Eco: " + obj.getEconomy(), (spinnerFilter.getSelectedItemPosition() == 2 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Avg: " + obj.getAverage(), (spinnerFilter.getSelectedItemPosition() == 1 ? true : false)) + "</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("M: " + obj.getMaiden(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("HW: " + obj.getHighestWicket(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("SR: " + obj.getStrikeRate(), false) + "</font>";
                            }

                            // The wickets bar is filled only under filter 0, using the top row's
                            // wickets as the reference value.
                            int progressRate = 0;
                            if (spinnerFilter.getSelectedItemPosition() == 0) {
                                progressRate = getProgressPercentage(i, obj.getTotalWickets());
                            }
                            obj.setProgressRate(progressRate);
                            obj.setDetail(strDetail);
                            obj.setMoreDetails(strDetailMore);
                            obj.setTeamId(objSettings.optInt("team_id"));
                            listOfBattingLeaderboardTemp.add(obj);
                        }

                        // The first successful response of any loader creates the adapter. The
                        // batting and fielding loaders do the same when they run first.
                        if (adapter == null) {
                            itemArrayList.addAll(listOfBattingLeaderboardTemp);

                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, true, false);
                            adapter.filterType = filterListCode.get(spinnerFilter.getSelectedItemPosition());
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);

                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                        } else {
                            // A new filter or a reload replaces every row and scrolls back to rank
                            // 1.
                            if (firstCall) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(listOfBattingLeaderboardTemp);
                                adapter.setNewData(listOfBattingLeaderboardTemp);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                adapter.addData(listOfBattingLeaderboardTemp);
                                // After the page is appended, the whole adapter is redrawn before
                                // the footer is told that the load is complete.
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            // A next page of 0 from the server marks the last page.
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                        // The lock check and the pro animation wait 300 ms so that the blur is
                        // taken from the list after it has been filled.
                        new Handler().postDelayed(() -> {
                            setLockView(recyclerBatsmen,viewLock);
                            CommonUtilsKt.setProPrivilegeAnimation(false, viewProPrivilege, lottieProPrivilege, lottieShimmer);
                        }, 300);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the catch as well, so that a parse failure does not block later
                    // paging.
                    loadmore = true;
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true);
                    }
                }
            }
        });
    }

    /**
     * Loads one page of fielding rows with the same request, paging and adapter steps as the other
     * two loaders; the row fields, highlight rules and ranking stat are the fielding ones.
     */
    public void getFieldingLeaderboard(Long page, Long dateTime, boolean firstCall) {
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        emptyViewVisibility(false);
        lastLoad = () -> getFieldingLeaderboard(page, dateTime, firstCall);

        // Uses the fielding tag, which onStop also cancels. The selected filter code sets the
        // server's ranking.
        ApiCallManager.enqueue("get_field_leader_board", NorviRex.apiClient.getTeamFieldingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamId, -1, ballType, -1, tournamentId, year, overs, matchInning, tournamentCategories, filterListCode.get(spinnerFilter.getSelectedItemPosition()), page, dateTime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                recyclerBatsmen.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("getTeamFieldingLeaderboard err " + errorResponse);

                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }

                    // A failed load leaves any rows already shown on screen and uses the empty
                    // view only when the list is empty.
                    if (itemArrayList.size() > 0) {
                    } else {
                        emptyViewVisibility(true);
                        recyclerBatsmen.setVisibility(View.GONE);
                    }

                } else {

                    // Kept for onLoadMoreRequested, which reads the paging fields from this
                    // response.
                    TeamLeaderBoardListFragment.this.baseResponse = baseResponse;
                    ArrayList<LeaderBoardModel> listOfBattingLeaderboardTemp = new ArrayList<>();
                    JsonArray resArray = (JsonArray) baseResponse.getData();
                    try {
                        listOfTeamName = new ArrayList<>();
                        JSONArray jsArray = new JSONArray(resArray.toString());
                        Logger.d("getTeamFieldingLeaderboard " + resArray);
                        if (firstCall) {
                            itemArrayList.clear();
                        }
                        for (int i = 0; i < jsArray.length(); i++) {
                            JSONObject objSettings = jsArray.getJSONObject(i);
                            LeaderBoardModel obj = new LeaderBoardModel();
                            obj.setPlayerId(objSettings.optInt("player_id"));
                            obj.setIsPlayerPro(objSettings.optInt("is_player_pro"));
                            obj.setName(objSettings.optString("name"));
                            obj.setProfilePhoto(objSettings.optString("profile_photo"));
                            obj.setTotalMatch(objSettings.optString("total_match"));
                            obj.setTotalInnings(objSettings.optString("innings"));
                            // Missing fields default to "" through optString, so a row that lacks
                            // a stat shows an empty value after its label.
                            obj.setAverage(objSettings.optString("avg"));
                            obj.setCatches(objSettings.optString("catches"));
                            obj.setCaughtBehind(objSettings.optString("caught_behind"));
                            obj.setRunOuts(objSettings.optString("run_outs"));
                            obj.setAssistRunOuts(objSettings.optString("assist_run_outs"));
                            obj.setStumpings(objSettings.optString("stumpings"));
                            // The caught-and-bowled count is read from the server key
                            // "caught_and_bowl".
                            obj.setCaughtAndBowled(objSettings.optString("caught_and_bowl"));
                            obj.setTeamName(objSettings.optString("team_name"));
                            // total_dismissal is both shown on the card and used as the ranking
                            // value for the progress bar.
                            obj.setDismissal(objSettings.optString("total_dismissal"));
                            obj.setAssociationTag(objSettings.optString("association_tag"));
                            obj.setRank(objSettings.optInt("rank"));
                            String strDetail = "";
                            String strDetailMore = "";
                            // Positions 2 and 4 keep Mat, Dismissal and Catches on the main line
                            // and add their own stat in bold: stumpings at 2, assisted run outs at
                            // 4.
                            if (spinnerFilter.getSelectedItemPosition() == 2 || spinnerFilter.getSelectedItemPosition() == 4) {
                                strDetail = "<font color='#14212A'>" + "Mat: " + obj.getTotalMatch() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Dismissal: " + obj.getDismissal(), (spinnerFilter.getSelectedItemPosition() == 0 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Catches: " + obj.getCatches(), (spinnerFilter.getSelectedItemPosition() == 1 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                // The stats not shown on the main line are listed on the expanded
                                // line, and the one now in bold is left out of it.
                                if (spinnerFilter.getSelectedItemPosition() == 2) {
                                    strDetail = strDetail + "<font color='#2A373F'>" + getHighlightedText("St.: " + obj.getStumpings(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("R/O: " + obj.getRunOuts(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("C&B: " + obj.getCaughtAndBowled(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("C.B.: " + obj.getCaughtBehind(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("Asst. R/O: " + obj.getAssistRunOuts(), false) + "</font>";
                                } else if (spinnerFilter.getSelectedItemPosition() == 4) {
                                    strDetail = strDetail + "<font color='#2A373F'>" + getHighlightedText("Asst. R/O: " + obj.getAssistRunOuts(), true) + "</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("R/O: " + obj.getRunOuts(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("C&B: " + obj.getCaughtAndBowled(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("C.B.: " + obj.getCaughtBehind(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                    strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("St.: " + obj.getStumpings(), false) + "</font>";
                                }
                            } else {
                                // The other positions show Mat, Dismissal, Catches and R/O, and
                                // bold Dismissal at 0, Catches at 1 and R/O at 3.
                                strDetail = "<font color='#14212A'>" + "Mat: " + obj.getTotalMatch() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 0 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Dismissal: " + obj.getDismissal(), (spinnerFilter.getSelectedItemPosition() == 0 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 1 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("Catches: " + obj.getCatches(), (spinnerFilter.getSelectedItemPosition() == 1 ? true : false)) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetail = strDetail + "<font color='" + (spinnerFilter.getSelectedItemPosition() == 3 ? "#2A373F" : "#14212A") + "'>" + getHighlightedText("R/O: " + obj.getRunOuts(), (spinnerFilter.getSelectedItemPosition() == 3 ? true : false)) + "</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("C&B: " + obj.getCaughtAndBowled(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("C.B.: " + obj.getCaughtBehind(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("St.: " + obj.getStumpings(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                strDetailMore = strDetailMore + "<font color='#14212A'>" + getHighlightedText("Asst. R/O: " + obj.getAssistRunOuts(), false) + "</font>";
                            }

                            // Only filter 0 gets a progress bar, and it scales each row's
                            // dismissals against the top row of the first page.
                            int progressRate = 0;
                            if (spinnerFilter.getSelectedItemPosition() == 0) {
                                progressRate = getProgressPercentage(i, obj.getDismissal());
                            }
                            obj.setProgressRate(progressRate);
                            obj.setDetail(strDetail);
                            obj.setMoreDetails(strDetailMore);
                            obj.setTeamId(objSettings.optInt("team_id"));
                            listOfBattingLeaderboardTemp.add(obj);
                        }

                        // If this is the first successful load, the adapter is created here on
                        // itemArrayList, with paging tied to this fragment.
                        if (adapter == null) {
                            itemArrayList.addAll(listOfBattingLeaderboardTemp);

                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, true, false);
                            adapter.filterType = filterListCode.get(spinnerFilter.getSelectedItemPosition());
                            adapter.setEnableLoadMore(true);
                            recyclerBatsmen.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, recyclerBatsmen);

                            if (baseResponse != null && !baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }

                        } else {
                            if (firstCall) {
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(listOfBattingLeaderboardTemp);
                                adapter.setNewData(listOfBattingLeaderboardTemp);
                                adapter.setEnableLoadMore(true);
                                recyclerBatsmen.scrollToPosition(0);
                            } else {
                                // A later page is appended and the adapter is redrawn before the
                                // footer is marked as complete.
                                adapter.addData(listOfBattingLeaderboardTemp);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                        new Handler().postDelayed(() -> {
                            setLockView(recyclerBatsmen,viewLock);
                            CommonUtilsKt.setProPrivilegeAnimation(false, viewProPrivilege, lottieProPrivilege, lottieShimmer);
                        }, 300);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set after the catch, so that paging can resume even when parsing failed.
                    loadmore = true;
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true);
                    }
                }
            }
        });
    }

    /**
     * Toggles the empty state. When it is shown, its image and title are reset every time, and the
     * detail text is hidden.
     */
    public final void emptyViewVisibility(boolean isVisible) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            // The same blank-state image and title are used for every role and every filter.
            ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            tvTitle.setText(R.string.team_leaderbord_blank_stat);
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the first page when either spinner changes. A stat change also updates the filter
     * type that the adapter reads while it renders rows.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener and are told apart by view id.
        switch (parent.getId()) {

            case R.id.spinnerFilter:
                // Skips only the first selection callback, which comes from filling the spinner in
                // setData; every later selection reloads.
                if (initSpinListener) {
                    initSpinListener = false;
                    return;
                }

                // Each role reloads with a null page and firstCall true, so the rows are replaced
                // and the list returns to the top.
                if (batsman) {
                    isForFilterBattingTeam = false;
                    Logger.d("On iTem select");
                    getBattingLeaderboard(null, null, true);
                } else if (fielder) {
                    isForFilterBowlerTeam = false;
                    getFieldingLeaderboard(null, null, true);

                } else {
                    isForFilterBowlerTeam = false;
                    getBowlingLeaderboard(null, null, true);
                }

                // Set right after the reload is queued, and before its response is handled, so the
                // refilled rows render for the new filter.
                if (adapter != null) {
                    adapter.filterType = filterListCode.get(spinnerFilter.getSelectedItemPosition());
                }
                break;
            // The team spinner sets the team-filter flag for the role and reloads its first page.
            // It has no first-callback skip.
            case R.id.spinnerFilterTeam:

                // Batting sets the batting-team flag, while fielding and bowling both set the
                // bowler-team flag.
                if (batsman) {
                    isForFilterBattingTeam = true;
                    Logger.d("On iTem select");
                    getBattingLeaderboard(null, null, true);
                } else if (fielder) {
                    isForFilterBowlerTeam = true;
                    getFieldingLeaderboard(null, null, true);

                } else {
                    isForFilterBowlerTeam = true;
                    getBowlingLeaderboard(null, null, true);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
