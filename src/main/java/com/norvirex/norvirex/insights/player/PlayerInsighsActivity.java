/*
 * Runs the player insights screen: a header with the player's profile, a pager of four insight
 * tabs (batting, bowling, compare, face-off) and a filter menu with a count badge. onCreate calls
 * initControls to build the pager and pick the starting tab, then loadPlayerInsights, which calls
 * getPlayerProfileApi. A successful profile response fills the header, snapshots the filter fields
 * into filterValue and calls getPlayerFilterData, whose response fills the filter option lists and
 * then calls initFragment for the current tab. The filter string fields are shared state: they are
 * copied into each tab fragment's setData, sent to the filter screen as filterValue, and copied
 * back from its result in onActivityResult. Each tab's timer is reset when the tab is left or the
 * activity stops, and restarted when the tab is shown or the activity resumes.
 */
package com.norvirex.norvirex.insights.player;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerInsights;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.user.ActivityChooseProPlan;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own tab layout, so each tab selection swaps the header labels, toggles the filter
 * item and initializes that tab's fragment.
 */
public class PlayerInsighsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.txtPlayerStyleText)
    TextView txtPlayerStyleText;
    @BindView(R.id.txtBattingStyle)
    TextView txtBattingStyle;
    @BindView(R.id.txtDOB)
    TextView txtDOB;
    @BindView(R.id.txtBattingOrder)
    TextView txtBattingOrder;
    @BindView(R.id.txtBattingOrderText)
    TextView txtBattingOrderText;
    @BindView(R.id.imgPlayer)
    SquaredImageView imgPlayer;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnBecomePro)
    com.norvirex.android.view.Button btnBecomePro;
    @BindView(R.id.lnrSampleNote)
    LinearLayout lnrSampleNote;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainContent)
    public CoordinatorLayout coordinator;
    /**
     * Holds the four tab fragments in the order they are added in initControls, so positions 0 to
     * 3 mean batting, bowling, compare and face-off everywhere in this class.
     */
    public CommonPagerAdapter adapter;
    /** Tab position of the batting insights page; bowling, compare and face-off follow it. */
    public static final int FRAGMENT_BATTING = 0;

    /**
     * Taken from the "playerId" extra; 0 means no extra, and initControls then uses the current
     * user's id. A player picked in search (request 4) replaces it.
     */
    public int playerId;
    /**
     * True only when the intent carries "isSample" set to true; it forces isUserPro to true and
     * hides the search menu item.
     */
    public boolean isSample = false;
    public Gson gson;
    public SpannableString titleSpan;
    public PlayerInsights playerInsights;
    public String associationYearId = null;

    /**
     * Starts true but initControls overwrites it from the current user's pro flag, unless sample
     * mode forces it back to true.
     */
    public boolean isUserPro = true;
    /**
     * Null until onCreateOptionsMenu runs, which is why onTabSelected checks it before changing
     * visibility.
     */
    public MenuItem itemFilter;

    /**
     * -1 means no tab has been initialized yet; startTimer and resetTimerAndLogEvent then do
     * nothing. initFragment sets it to the tab it opens.
     */
    public int previousPosition = -1;
    /**
     * These cached references decide what initFragment does: null means the next visit pushes the
     * current filters with setData, non-null means it only restarts the timer. nullAllFragments
     * clears them.
     */
    public BattingInsightsFragment battingInsightsFragment;
    public BowlingInsightsFragment bowlingInsightsFragment;
    public ComparePlayerFragment comparePlayerFragment;
    /**
     * Number shown on the filter badge; initControls starts it at 1 because matchInning is preset.
     */
    public int filterCount = 0;
    /**
     * Parcelable snapshot of the filter fields passed to the filter screen and read back from its
     * result.
     */
    public FilterValue filterValue;

    //save values
    public String pitchTypeIds = null;
    /**
     * These strings are the filter values passed to each fragment's setData. They start null,
     * except matchInning, which initControls sets to "1". getUpdatedFilters fills them from
     * filterValue and setUpdatedFilters copies them back.
     */
    public String otherFilterIds = null;
    public String groundId = null;
    public String opponentTeamId = null;
    public String teamId = null;
    public String tournamentId = null;
    public String ballType = null;
    public String matchInning = null;
    public String over = null;
    public String year = null;
    /**
     * Filled from the "pro_from_tag" extra and logged as "source" of the visit event; stays empty
     * when the extra is absent.
     */
    public String tagForEvent = "";

    /**
     * The scope of the insight share links: "tournament" or "team" when the filter picks one,
     * else AppConstants.ALL.
     */
    public String getFilterMatchType() {
        // The tournament is checked first, so with tournamentId "12" and teamId "7" the result is
        // "tournament"; only when tournamentId is empty does teamId give "team".
        if (!Utils.isEmptyString(tournamentId)) {
            return "tournament";
        } else if (!Utils.isEmptyString(teamId)) {
            return "team";
        }
        return AppConstants.ALL;
    }

    /** The tournament or team the share links are scoped to; null for AppConstants.ALL. */
    public String getFilterEntityId() {
        // Uses the same precedence as getFilterMatchType, so the id returned always matches the
        // scope named there.
        return !Utils.isEmptyString(tournamentId) ? tournamentId : teamId;
    }

    //Filters data list
    public ArrayList<FilterModel> matchTypes = new ArrayList<>();
    /**
     * Each list is cleared and refilled by getPlayerFilterData from one key of the filter
     * response. Most of them drop entries whose id is "-1"; tournaments, teams, ball types and
     * pitch types keep every entry.
     */
    public ArrayList<FilterModel> ballTypes = new ArrayList<>();
    public ArrayList<FilterModel> teams = new ArrayList<>();
    public ArrayList<FilterModel> tournaments = new ArrayList<>();
    public ArrayList<FilterModel> overs = new ArrayList<>();
    public ArrayList<FilterModel> years = new ArrayList<>();
    public ArrayList<FilterModel> grounds = new ArrayList<>();
    public ArrayList<FilterModel> opponentTeams = new ArrayList<>();
    public ArrayList<FilterModel> otherFilters = new ArrayList<>();
    public ArrayList<FilterModel> pitchTypes = new ArrayList<>();
    public FaceOffFragment faceOffFragment;
    public Player playerFaceOff;
    /**
     * Association ids from the filter screen, carried in filterValue alongside the other filter
     * fields.
     */
    public String assoiciationId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_player_insights);
        // Binding must follow setContentView so the @BindView fields resolve to the inflated
        // views; every later step reads them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // For a guest, the toast is shown and the activity is finished. onCreate then returns
        // early, before reading the current user.
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(PlayerInsighsActivity.this, getString(R.string.please_login_msg), Toast.LENGTH_LONG, true);
            finish();
            return;
        }
        // Order matters: initControls builds the adapter and sets position before
        // loadPlayerInsights, whose responses end in initFragment(position), which reads that
        // adapter.
        initControls();
        bindWidgetHandler();
        loadPlayerInsights();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer of the tab last initialized, pairing with the reset in onStop. On the
        // first resume previousPosition is still -1, so nothing starts until initFragment runs.
        startTimer();
    }

    public final void initControls() {
        // The innings format is preset to "1", and filterCount is set to 1 so the badge counts
        // this default as one active filter.
        matchInning = "1";  //  innings
        filterCount = 1;
        // The same guest check as onCreate: a guest gets the login toast and the rest of the
        // setup, including the adapter, is skipped.
        if (NorviRex.getApp().isGuestUser()) {
            Utils.showToast(PlayerInsighsActivity.this, getString(R.string.please_login_msg), Toast.LENGTH_LONG, true);
            return;
        }

        isUserPro = NorviRex.getApp().getCurrentUser().getIsPro() == 1;
        // A missing extra reads as 0, so opening the screen with no "playerId" shows the signed-in
        // user's own insights.
        playerId = getIntent().getIntExtra("playerId", 0);
        if (playerId == 0) {
            playerId = NorviRex.getApp().getCurrentUser().getUserId();
        }

        // CommonUtilsKt.setIsAllowToTakeScreenshot is applied only when the player shown is not
        // the current user.
        if (playerId != NorviRex.getApp().getCurrentUser().getUserId()) {
            CommonUtilsKt.setIsAllowToTakeScreenshot(this);
        }

        // Loads the fixed header background image into imgBg.
        Utils.setImageFromUrl(this, "https://media.appcdn.example/android_resources/player_profile_bg.png", imgBg, false, false, -1, false, null, "",
                "");

        // Sample mode needs the extra to be present and true. It forces pro access, re-runs
        // onCreateOptionsMenu so search is hidden, shows the sample note and pads the pager bottom
        // by 36 dp so the note does not cover the last rows.
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = getIntent().getExtras().getBoolean("isSample", false);
            if (isSample)
                isUserPro = true;
            invalidateOptionsMenu();
            lnrSampleNote.setVisibility(View.VISIBLE);
            viewPager.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 36));
        } else {
            lnrSampleNote.setVisibility(View.GONE);
            viewPager.setPadding(0, 0, 0, 0);
        }
        // The become-pro button is shown only to users who are not pro, which includes none in
        // sample mode.
        btnBecomePro.setVisibility(isUserPro ? View.GONE : View.VISIBLE);
        gson = new Gson();
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        FragmentManager fm = getSupportFragmentManager();
        // The adapter gets the tab count the layout has at this point; the four fragments are then
        // added in tab order.
        adapter = new CommonPagerAdapter(fm, tabLayoutScoreCard.getTabCount());
        adapter.addFragment(new BattingInsightsFragment(), getString(R.string.batting));
        adapter.addFragment(new BowlingInsightsFragment(), getString(R.string.bowling));
        adapter.addFragment(new ComparePlayerFragment(), getString(R.string.title_compare));
        adapter.addFragment(new FaceOffFragment(), getString(R.string.face_off));

        // An offscreen limit equal to the page count keeps all four fragments alive, so the cached
        // fragment references and their loaded data survive tab switches.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // The tabs take their titles from the adapter's page titles, the strings passed to
        // addFragment.
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);

        // Keeps the tab indicator in step when the user swipes pages instead of tapping tabs.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));

        // Uses a tab named in the intent or deep link; otherwise position keeps its default of 0,
        // the batting tab.
        position = checkIfSpecificPosition();
        viewPager.setCurrentItem(position);

        // A single space keeps the collapsing toolbar from showing a title while expanded; the
        // offset listener swaps in the player name once collapsed.
        collapsing_toolbar.setTitle(" ");
        if (getIntent().hasExtra("pro_from_tag")) {
            tagForEvent = getIntent().getExtras().getString("pro_from_tag");
        }
        // Analytics failures are caught here so they cannot abort screen setup.
        try {
            FirebaseHelper.getInstance(this).logEvent("pro_player_insights_visit", "source", tagForEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void bindWidgetHandler() {

        // Shows the player name only when the bar has nearly collapsed. The threshold is minus the
        // total scroll range plus the toolbar and tab heights: with a range of 600 px, toolbar 56
        // and tabs 48, it is -496, so an offset of -500 shows the name and -400 shows the blank.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + toolbar.getHeight()
                        + tabLayoutScoreCard.getHeight()) {
                    // titleSpan stays null until the profile response arrives, so the collapsed
                    // title may be empty before then.
                    collapsing_toolbar.setTitle(titleSpan);

                    Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_slab_regular));
                    collapsing_toolbar.setCollapsedTitleTypeface(typeface);
                } else {
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });
        // Tapping the sample note closes the screen.
        lnrSampleNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
        btnBecomePro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBottomSheetForBecomePro();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both requests are cancelled by their tags so their callbacks do not update a stopped
        // activity; then the visible tab's timer is reset and its event logged.
        ApiCallManager.cancelCall("get_player_profile_insights");
        ApiCallManager.cancelCall("get_player_filter_insights");
        resetTimerAndLogEvent();
    }

    public final void getPlayerProfileApi() {
        // Blanks the collapsing title before the reload, so a stale name is not shown while the
        // request runs.
        collapsing_toolbar.setTitle(" ");
        // Tagged "get_player_profile_insights" so onStop can cancel it by name.
        ApiCallManager.enqueue("get_player_profile_insights", NorviRex.apiClient.getPlayerProfileInsight(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), playerId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A deleted-user error gets a dialog whose OK button closes the screen; any other
                // error shows a bottom bar. Either way the filter request never starts.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    if (CommonUtilsKt.isUserDeletedDialog(PlayerInsighsActivity.this, errorResponse)) {
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        };
                        Utils.showAlertNew(PlayerInsighsActivity.this, getString(R.string.title_user_deleted), errorResponse.getMessage(), "", Boolean.FALSE, 1, getString(R.string.btn_ok), "", onClickListener, false);
                    } else {
                        CommonUtilsKt.showBottomErrorBar(PlayerInsighsActivity.this, errorResponse.getMessage());
                    }
                    return;
                }
                // A response with no data stops here with a retry message, and no fragment is
                // initialized.
                JsonObject dataObject = (JsonObject) baseResponse.getData();
                if (dataObject == null) {
                    CommonUtilsKt.showBottomErrorBar(PlayerInsighsActivity.this, "Please try again.");
                    return;
                }
                try {
                    // Building the JSONObject is what throws JSONException, which the catch below
                    // handles; the parsed data itself comes from Gson.
                    Logger.d("getPlayerProfileApi " + new JSONObject(dataObject.toString()));
                    playerInsights = gson.fromJson(dataObject.toString(), PlayerInsights.class);
                    // An empty name leaves titleSpan unchanged, so the header and collapsed title
                    // keep any earlier value.
                    setTitleSpan(playerInsights.getName());

                    tvTitle.setText(titleSpan);
                    // A null or empty date of birth shows "-"; otherwise the date is followed by
                    // the age in brackets, e.g. an age of 29 gives "<dob> [29]".
                    if (playerInsights.getDob() == null || playerInsights.getDob().equalsIgnoreCase("")) {
                        txtDOB.setText("-");
                    } else {
                        txtDOB.setText(playerInsights.getDob() + " [" + playerInsights.getAge() + "]");
                    }
                    txtBattingStyle.setText(playerInsights.getBattingHand());
                    txtBattingOrder.setText(playerInsights.getPlayingRole());

                    // Without a profile photo, a placeholder drawable goes through setImageBlur
                    // instead of a URL load.
                    if (Utils.isEmptyString(playerInsights.getProfilePhoto())) {
                        Utils.setImageBlur(PlayerInsighsActivity.this, "", R.drawable.ic_placeholder_player, null,
                                600, 200, imgPlayer);
                    } else {
                        Utils.setImageFromUrl(PlayerInsighsActivity.this, playerInsights.getProfilePhoto(), imgPlayer, false,
                                false, -1, false, null, "m", "user_profile/");
                    }

                    // The filter fields are snapshotted into filterValue before the filter options
                    // load, so the filter screen always has a FilterValue to open with.
                    setUpdatedFilters();
                    getPlayerFilterData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getPlayerFilterData() {
        // The progress dialog is hidden first thing in the callback, so it closes on both error
        // and success.
        Dialog progressD = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_player_filter_insights", NorviRex.apiClient.getPlayerFilterInsight(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), playerId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(progressD);
                if (errorResponse != null) {
                    Logger.d("get_player_filter_insights err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(PlayerInsighsActivity.this, errorResponse.getMessage());
                    return;
                }
                try {
                    // A null object skips all list rebuilding, but the tab is still initialized
                    // below.
                    JSONObject playerFilterObject = baseResponse.getJsonObject();
                    Logger.d("get_player_filter_insights: " + playerFilterObject);

                    if (playerFilterObject != null) {
                        // Every list is cleared before parsing, so reloading for another player
                        // replaces the options instead of appending to them.
                        tournaments.clear();
                        teams.clear();
                        overs.clear();
                        years.clear();
                        matchTypes.clear();
                        ballTypes.clear();
                        grounds.clear();
                        opponentTeams.clear();
                        otherFilters.clear();
                        pitchTypes.clear();
                        // Tournament entries are objects with "tournament_id" and
                        // "tournament_name"; none are filtered out.
                        JSONArray jsonArrayTournaments = playerFilterObject.optJSONArray("tournaments");
                        if (jsonArrayTournaments != null) {
                            for (int i = 0; i < jsonArrayTournaments.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                filterModel.setId(jsonArrayTournaments.optJSONObject(i).optString("tournament_id"));
                                filterModel.setName(jsonArrayTournaments.optJSONObject(i).optString("tournament_name"));
                                tournaments.add(filterModel);
                            }
                        }
                        // Team entries use "team_id" and "team_name", and every entry is kept.
                        JSONArray jsonArrayTeam = playerFilterObject.optJSONArray("teams");
                        if (jsonArrayTeam != null) {
                            for (int i = 0; i < jsonArrayTeam.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                filterModel.setId(jsonArrayTeam.optJSONObject(i).optString("team_id"));
                                filterModel.setName(jsonArrayTeam.optJSONObject(i).optString("team_name"));
                                teams.add(filterModel);
                            }
                        }
                        // Overs arrive as plain strings used as both id and name, and "-1" is
                        // skipped: ["-1", "10", "20"] yields two entries, 10 and 20.
                        JSONArray jsonArrayOvers = playerFilterObject.optJSONArray("overs");
                        if (jsonArrayOvers != null) {
                            for (int i = 0; i < jsonArrayOvers.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                filterModel.setId(jsonArrayOvers.optString(i));
                                filterModel.setName(jsonArrayOvers.optString(i));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    overs.add(filterModel);
                                }
                            }
                        }
                        // Years follow the same rule as overs: plain strings, with "-1" dropped.
                        JSONArray jsonArrayYears = playerFilterObject.optJSONArray("years");
                        if (jsonArrayYears != null) {
                            for (int i = 0; i < jsonArrayYears.length(); i++) {
                                FilterModel filterModel = new FilterModel();

                                filterModel.setId(jsonArrayYears.optString(i));
                                filterModel.setName(jsonArrayYears.optString(i));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    years.add(filterModel);
                                }
                            }
                        }
                        // Match types are objects whose "id" and "text" become id and name; id
                        // "-1" is dropped.
                        JSONArray matchTypesArray = playerFilterObject.optJSONArray("match_type");
                        if (matchTypesArray != null) {
                            for (int i = 0; i < matchTypesArray.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(matchTypesArray.optJSONObject(i).optString("id"));
                                filterModel.setName(matchTypesArray.optJSONObject(i).optString("text"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    matchTypes.add(filterModel);
                                }
                            }
                        }
                        // Ball types are plain strings, and every one is kept.
                        JSONArray jsonArrayBallType = playerFilterObject.optJSONArray("ball_type");
                        if (jsonArrayBallType != null) {
                            for (int i = 0; i < jsonArrayBallType.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(jsonArrayBallType.optString(i));
                                filterModel.setName(jsonArrayBallType.optString(i));
                                ballTypes.add(filterModel);
                            }
                        }
                        // Grounds use "ground_id" and "ground_name"; a ground with id "-1" is
                        // dropped.
                        JSONArray groundsArray = playerFilterObject.optJSONArray("grounds");
                        if (groundsArray != null) {
                            for (int i = 0; i < groundsArray.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(groundsArray.optJSONObject(i).optString("ground_id"));
                                filterModel.setName(groundsArray.optJSONObject(i).optString("ground_name"));

                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    grounds.add(filterModel);
                                }
                            }
                        }
                        // Opponent teams reuse the "team_id"/"team_name" keys of the teams list,
                        // dropping id "-1".
                        JSONArray opponentTeamsArray = playerFilterObject.optJSONArray("opponent_teams");
                        if (opponentTeamsArray != null) {
                            for (int i = 0; i < opponentTeamsArray.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(opponentTeamsArray.optJSONObject(i).optString("team_id"));
                                filterModel.setName(opponentTeamsArray.optJSONObject(i).optString("team_name"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    opponentTeams.add(filterModel);
                                }
                            }
                        }
                        // Other filters use "id" and "text" like match types, dropping id "-1".
                        JSONArray othersArray = playerFilterObject.optJSONArray("others");
                        if (othersArray != null) {
                            for (int i = 0; i < othersArray.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(othersArray.optJSONObject(i).optString("id"));
                                filterModel.setName(othersArray.optJSONObject(i).optString("text"));
                                if (!filterModel.getId().equalsIgnoreCase("-1")) {
                                    otherFilters.add(filterModel);
                                }
                            }
                        }
                        // Pitch types are plain strings, all kept.
                        JSONArray pitchTypesArray = playerFilterObject.optJSONArray("pitch_type");
                        if (pitchTypesArray != null) {
                            for (int i = 0; i < pitchTypesArray.length(); i++) {
                                FilterModel filterModel = new FilterModel();
                                filterModel.setId(pitchTypesArray.optString(i));
                                filterModel.setName(pitchTypesArray.optString(i));
                                pitchTypes.add(filterModel);
                            }
                        }
                    }

                    // Posts initFragment to the main thread after 100 ms, using position as chosen
                    // in initControls or last set by initFragment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initFragment(position);
                        }
                    }, 100);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With an empty name the method does nothing, so titleSpan keeps its previous value, which may
     * be null.
     */
    public final void setTitleSpan(String name) {
        if (!Utils.isEmptyString(name)) {
            titleSpan = new SpannableString(name);
            TypefaceSpan typefaceSpan = new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
            titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Search is hidden in sample mode. The filter item is made visible on every menu build;
        // onTabSelected hides it on the face-off tab.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        menu.findItem(R.id.action_search).setVisible(!isSample);
        itemFilter = menu.findItem(R.id.action_filter);
        itemFilter.setVisible(true);
        MenuItem item = menu.findItem(R.id.action_filter);
        View view = item.getActionView();
        // The filter item's action view is the target of the first-run filter guide.
        displayFilterHelp(view);
        // The badge view exists only after the menu is inflated; until then updateFilterCount does
        // nothing.
        txtViewCount = view.findViewById(R.id.txtCount);

        updateFilterCount(filterCount);
        // The click goes on the action view, not the menu item. Pro users open the filter screen,
        // others the pro plan screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsing_toolbar.setTitle(" ");
                if (isUserPro) {
                    onFilterActivity();
                } else {
                    openBottomSheetForBecomePro();
                }
            }
        });
        return true;
    }

    public final void openBottomSheetForBecomePro() {
        // Opens the pro plan screen tagged with this screen as the source, with the
        // "is_skip_screen" extra set.
        Intent showProDialog = new Intent(PlayerInsighsActivity.this, ActivityChooseProPlan.class);
        showProDialog.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE");
        showProDialog.putExtra("is_skip_screen", true);
        startActivity(showProDialog);
    }

    public final void displayFilterHelp(View view) {
        // The "filter_help_insights" preference makes this guide run at most once; the flag is
        // written only when the guide is actually shown.
        Logger.d("", "displayFilterHelp: " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("filter_help_insights", false));
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("filter_help_insights", false))
            return;
        // The app bar is expanded first, and the guide is shown a second later with the expanded
        // layout in place.
        appBarLayout.setExpanded(true, true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showFilterHelp(view);
                PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("filter_help_insights", true);
            }
        }, 1 * 1000);

    }

    /**
     * Only one showcase is kept at a time in showcaseViewBuilder; hiding it first stops guides
     * from stacking.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    /**
     * Tapping the language label switches the guide language and rebuilds this same guide with the
     * new strings. Tapping the filter target closes it and chains to the tab guide.
     */
    public final void showFilterHelp(View view) {
        appBarLayout.setExpanded(true, true);

        if (view == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View clickedView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(PlayerInsighsActivity.this);
                    hideShowCase();
                    showFilterHelp(view);

                } else if (viewId == view.getId()) {
                    hideShowCase();
                    displayTabHelp();
                }


            }
        };
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder
                .setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.filter_help_insights_title))
                .setDescription(Utils.getLocaleString(this, R.string.filter_help_detail_insights))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4));
        showcaseViewBuilder.show();

    }

    /**
     * Guarded by its own "pref_tab_help" flag, so the tab guide can still show once even when the
     * filter guide was seen earlier.
     */
    public void displayTabHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_tab_help", false))
            return;

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTabHelp(tabLayoutScoreCard);
                    PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("pref_tab_help", true);

                }
            }, 600);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showFilterHelp but targets the tab layout with a different shape and a -4 dp
     * margin; tapping the target only closes it, ending the chain.
     */
    public final void showTabHelp(View view) {
        appBarLayout.setExpanded(true, true);
        if (view == null) {
            return;
        }
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int viewId, View clickedView) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(PlayerInsighsActivity.this);
                    hideShowCase();
                    showTabHelp(view);

                } else if (viewId == view.getId()) {
                    hideShowCase();

                }


            }
        };
        hideShowCase();
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder
                .setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.tab_help_title))
                .setDescription(Utils.getLocaleString(this, R.string.tab_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();

    }

    /**
     * Request code 501 is what onActivityResult matches to apply the returned filters. The current
     * filterValue is passed so the filter screen opens on the active selection.
     */
    public void onFilterActivity() {
        Intent intent = new Intent(this, FilterPlayerTeamActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra(AppConstants.EXTRA_IS_INSIGHTS_FILTER, true);
        intent.putExtra("extra_filter_value", filterValue);
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public TextView txtViewCount;

    /**
     * Posts to the UI thread, so callers on any thread can use it. A count of 0 hides the badge; 3
     * shows "3".
     */
    public void updateFilterCount(int count) {
        if (txtViewCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {

                        txtViewCount.setVisibility(View.GONE);
                    } else {

                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            TypefaceSpan typefaceSpan = new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular));
            s.setSpan(typefaceSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK to the caller, the same as the home button.
        setResult(RESULT_OK);
        Utils.finishActivitySlide(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like back. Search is available to pro users and starts a player search
        // whose result returns with code 4. The default case passes through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                Utils.finishActivitySlide(this);
                break;
            case R.id.action_search:
                if (isUserPro) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("extra_search_type", "player");
                    intent.putExtra("hasAddOption", false);
                    intent.putExtra("searchMassage", getString(R.string.search_player_insights_by_name));
                    startActivityForResult(intent, 4);
                } else {
                    openBottomSheetForBecomePro();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting a tab also moves the pager, so tab taps and page swipes end in the same state.
        viewPager.setCurrentItem(tab.getPosition());


        // The header reuses its labels: the batting tab shows batting hand and playing role, and
        // the bowling tab shows bowling style in the same field and hides the role row. Compare
        // and face-off leave the labels as they were.
        if (tab.getPosition() == 0) {
            txtPlayerStyleText.setText(getResources().getString(R.string.batting_style));
            if (playerInsights != null) {
                txtBattingStyle.setText(playerInsights.getBattingHand());
                txtBattingOrder.setText(playerInsights.getPlayingRole());
            }

            txtBattingOrderText.setVisibility(View.VISIBLE);
            txtBattingOrder.setVisibility(View.VISIBLE);
            if (itemFilter != null)
                itemFilter.setVisible(true);

        } else if (tab.getPosition() == 1) {
            txtPlayerStyleText.setText(getResources().getString(R.string.bowling_style));
            if (playerInsights != null) {
                txtBattingStyle.setText(playerInsights.getBowlingStyle());
            }
            txtBattingOrderText.setVisibility(View.GONE);
            txtBattingOrder.setVisibility(View.GONE);
            if (itemFilter != null)
                itemFilter.setVisible(true);
        } else if (tab.getPosition() == 2) {
            if (itemFilter != null)
                itemFilter.setVisible(true);
        } else if (tab.getPosition() == 3) {
            // The filter item is hidden only on the face-off tab.
            if (itemFilter != null)
                itemFilter.setVisible(false);
        }
        // The tab is initialized only after the header update, and the collapsed title is then
        // blanked again.
        initFragment(tab.getPosition());
        collapsing_toolbar.setTitle(" ");

        // The tab text is upper-cased for the event; a null text throws inside the try and only
        // skips logging.
        try {
            FirebaseHelper.getInstance(this).logEvent("pro_player_insights_activity", "tabName", tab.getText().toString().toUpperCase(), "playerId", String.valueOf(playerId));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * Leaves the old tab before opening the new one. A null cached reference for the new tab is
     * filled from the adapter; if that fragment is attached, it gets the current filters and
     * starts its timer. A non-null reference only restarts the timer, so new filters reach a
     * fragment only after nullAllFragments clears its reference.
     */
    public final void initFragment(int position) {
        //stop timer and log event of currently opened TAB.
        resetTimerAndLogEvent();
        // position and previousPosition both become the new tab; resetTimerAndLogEvent already
        // used the old previousPosition above.
        this.position = position;
        previousPosition = position;

        Fragment f = adapter.getFragment(position);
        if (f instanceof BattingInsightsFragment) {
            if (battingInsightsFragment == null) {
                battingInsightsFragment = (BattingInsightsFragment) adapter.getFragment(position);
                if (battingInsightsFragment != null && battingInsightsFragment.isAdded()) {
                    battingInsightsFragment.setData(playerId, teamId, tournamentId, ballType, matchInning, over, year
                            , isUserPro, groundId, opponentTeamId, otherFilterIds, pitchTypeIds);
                    //start timer on selected TAB and call API end point.
                    battingInsightsFragment.startTimer();
                }
            } else {
                //start timer on selected TAB and restart calling endpoint.
                //when have data on other filter and return on previous tab.
                battingInsightsFragment.startTimer();
            }
        } else if (f instanceof BowlingInsightsFragment) {
            if (bowlingInsightsFragment == null) {
                bowlingInsightsFragment = (BowlingInsightsFragment) adapter.getFragment(position);
                if (bowlingInsightsFragment != null && bowlingInsightsFragment.isAdded()) {
                    bowlingInsightsFragment.setData(playerId, teamId, tournamentId, ballType, matchInning, over, year
                            , isUserPro, groundId, opponentTeamId, otherFilterIds, pitchTypeIds);
                    //start timer on selected TAB and call API end point.
                    bowlingInsightsFragment.startTimer();

                }
            } else {
                //start timer on selected TAB and restart calling endpoint.
                //when have data on other filter and return on previous tab.
                bowlingInsightsFragment.startTimer();
            }

        } else if (f instanceof ComparePlayerFragment) {
            if (comparePlayerFragment == null) {
                comparePlayerFragment = (ComparePlayerFragment) adapter.getFragment(position);
                if (comparePlayerFragment != null && comparePlayerFragment.isAdded()) {
                    // Compare and face-off receive the whole playerInsights object instead of
                    // playerId, so they need the profile response to have arrived; face-off also
                    // gets fewer filter values than the other tabs.
                    comparePlayerFragment.setData(playerInsights, teamId, tournamentId, ballType, matchInning, over, year
                            , isUserPro, groundId, opponentTeamId, otherFilterIds, pitchTypeIds);
                    //start timer on selected TAB and call API end point.
                    comparePlayerFragment.startTimer();

                }
            } else {
                //start timer on selected TAB and restart calling endpoint.
                //when have data on other filter and return on previous tab.
                comparePlayerFragment.startTimer();
            }
        } else if (f instanceof FaceOffFragment) {
            if (faceOffFragment == null) {
                faceOffFragment = (FaceOffFragment) adapter.getFragment(position);
                if (faceOffFragment != null && faceOffFragment.isAdded()) {
                    faceOffFragment.setData(playerInsights, playerFaceOff, teamId, tournamentId, ballType, matchInning
                            , isUserPro, pitchTypeIds);
                    //start timer on selected TAB and call API end point.
                    faceOffFragment.startTimer();

                }
            } else {
                //start timer on selected TAB and restart calling endpoint.
                //when have data on other filter and return on previous tab.
                faceOffFragment.startTimer();
            }

        }
    }

    /**
     * Picks the fragment by previousPosition and type and restarts its timer. Any exception, such
     * as a null adapter for a guest, is caught and only printed.
     */
    public final void startTimer() {

        try {
            if (previousPosition > -1) {
                Fragment f = adapter.getFragment(previousPosition);
                if (f instanceof BattingInsightsFragment) {
                    BattingInsightsFragment battingInsightsFragment = (BattingInsightsFragment) f;
                    battingInsightsFragment.startTimer();
                } else if (f instanceof BowlingInsightsFragment) {
                    BowlingInsightsFragment bowlingInsightsFragment = (BowlingInsightsFragment) f;
                    bowlingInsightsFragment.startTimer();
                } else if (f instanceof ComparePlayerFragment) {
                    ComparePlayerFragment comparePlayerFragment = (ComparePlayerFragment) f;
                    comparePlayerFragment.startTimer();
                } else if (f instanceof FaceOffFragment) {
                    FaceOffFragment faceOffFragment = (FaceOffFragment) f;
                    faceOffFragment.startTimer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of startTimer: resets the timer of the tab at previousPosition, which per the comment
     * in initFragment also logs that tab's event.
     */
    public final void resetTimerAndLogEvent() {
        try {
            if (previousPosition > -1) {
                Fragment f = adapter.getFragment(previousPosition);
                if (f instanceof BattingInsightsFragment) {
                    BattingInsightsFragment battingInsightsFragment = (BattingInsightsFragment) f;
                    battingInsightsFragment.resetTimer();
                } else if (f instanceof BowlingInsightsFragment) {
                    BowlingInsightsFragment bowlingInsightsFragment = (BowlingInsightsFragment) f;
                    bowlingInsightsFragment.resetTimer();
                } else if (f instanceof ComparePlayerFragment) {
                    ComparePlayerFragment comparePlayerFragment = (ComparePlayerFragment) f;
                    comparePlayerFragment.resetTimer();
                } else if (f instanceof FaceOffFragment) {
                    FaceOffFragment faceOffFragment = (FaceOffFragment) f;
                    faceOffFragment.resetTimer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int position;
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * An explicit "extra_selected_tab_name" takes priority over a deep link. A link needs more
     * than two path segments and its second segment names the tab, e.g. segments [x, "bowling", y]
     * give position 1.
     */
    public final int checkIfSpecificPosition() {

        if (getIntent().hasExtra("extra_selected_tab_name")) {
            redirectToSpecificTab(getIntent().getExtras().getString("extra_selected_tab_name", ""));
        } else {

            if (getIntent().getData() != null && getIntent().getData().getPathSegments().size() > 2) {
                final List<String> segments = getIntent().getData().getPathSegments();
                redirectToSpecificTab(segments.get(1));
            }
        }
        return position;
    }

    /**
     * Names match case-insensitively; an unknown name leaves position unchanged.
     */
    public final void redirectToSpecificTab(String name) {
        if (name.equalsIgnoreCase("batting")) {
            position = 0;
        } else if (name.equalsIgnoreCase("bowling")) {
            position = 1;
        } else if (name.equalsIgnoreCase("compare")) {
            position = 2;
        } else if (name.equalsIgnoreCase("face-off")) {
            position = 3;
        }
    }

    /**
     * Offline, it shows the no-internet layout and collapses the app bar. The retry handler clears
     * the cached fragments, expands the bar and calls the profile API without checking the network
     * again.
     */
    public final void loadPlayerInsights() {

        if (!Utils.isNetworkAvailable(this)) {
            layoutNoInternet.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.pagerPlayer, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nullAllFragments();
                    appBarLayout.setExpanded(true);
                    getPlayerProfileApi();
                }
            });
        } else {
            layoutNoInternet.setVisibility(View.GONE);
            getPlayerProfileApi();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The filter screen returns a new FilterValue and count. The values are copied
                // into the fields, the badge and menu are refreshed, and the cached fragments are
                // cleared so initFragment pushes the new filters to the current tab.
                case 501:
                    if (data != null) {
                        filterCount = 0;

                        filterValue = data.getParcelableExtra("extra_filter_value");

                        filterCount = data.getExtras().getInt("extra_filter_count");

                        getUpdatedFilters();

                        if (filterCount > 0) {
                            updateFilterCount(filterCount);
                        } else {
                            updateFilterCount(0);
                        }
                        invalidateOptionsMenu();
                        nullAllFragments();
                        initFragment(viewPager.getCurrentItem());
                    }
                    break;
                case 4:
                    // Only a non-null player changes playerId; either way the caches are cleared
                    // and the whole screen reloads, and the current filter values are kept.
                    Player player = data.getExtras().getParcelable("Selected Player");

                    if (player != null) {
                        playerId = player.getPkPlayerId();
                    }


                    nullAllFragments();
                    loadPlayerInsights();
                    break;
                // Results with codes 1 and 2 are forwarded to the face-off and compare fragments,
                // and only if those fragments are cached.
                case 1: {
                    if (faceOffFragment != null)
                        faceOffFragment.onActivityResult(requestCode, resultCode, data);
                    break;
                }

                case 2: {
                    if (comparePlayerFragment != null)
                        comparePlayerFragment.onActivityResult(requestCode, resultCode, data);
                    break;
                }
            }
        }
    }

    /**
     * Needs filterValue to be non-null, which onActivityResult ensures by reading it just before.
     */
    public final void getUpdatedFilters() {
        tournamentId = filterValue.getTournamentIds();
        assoiciationId = filterValue.getAssociationIds();
        teamId = filterValue.getTeamIds();
        year = filterValue.getYears();
        over = filterValue.getOvers();
        ballType = filterValue.getBallTypes();
        matchInning = filterValue.getMatchFormats();
        groundId = filterValue.getGroundIds();
        opponentTeamId = filterValue.getOpponentTeamIds();
        otherFilterIds = filterValue.getOtherIds();
        pitchTypeIds = filterValue.getPitchTypeIds();
    }

    /**
     * A new FilterValue is built on each call, so the filter screen gets a fresh snapshot of the
     * fields rather than a shared object.
     */
    public final void setUpdatedFilters() {
        filterValue = new FilterValue();
        filterValue.setTournamentIds(tournamentId);
        filterValue.setAssociationIds(assoiciationId);
        filterValue.setBallTypes(ballType);
        filterValue.setOvers(over);
        filterValue.setMatchFormats(matchInning);
        filterValue.setTeamIds(teamId);
        filterValue.setYears(year);
        filterValue.setGroundIds(groundId);
        filterValue.setOpponentTeamIds(opponentTeamId);
        filterValue.setOtherIds(otherFilterIds);
        filterValue.setPitchTypeIds(pitchTypeIds);

    }

    /**
     * Only the cached references are dropped; the fragments stay in the adapter and are re-fetched
     * by initFragment. The compare fragment also gets its own nullAllFragments call before its
     * reference is cleared.
     */
    public final void nullAllFragments() {
        battingInsightsFragment = null;
        bowlingInsightsFragment = null;

        if (comparePlayerFragment != null) {
            comparePlayerFragment.nullAllFragments();
        }

        comparePlayerFragment = null;
        faceOffFragment = null;
    }
}
