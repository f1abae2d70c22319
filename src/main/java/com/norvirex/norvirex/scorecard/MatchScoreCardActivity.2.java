package com.norvirex.norvirex.scorecard;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Scoring screen. Most match state is kept in public static fields, so it is shared by every
 * instance and survives recreation of the activity while the process lives. onCreate either
 * restores it from the saved bundle or resets it from the launch intent.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener,
        BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static ScoringRule scoringRules = new ScoringRule();
    public static boolean overCompleteCheck = false;
    public static int ball = 1;
    public static int over = 1;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static UndoManager undoManager = new UndoManager();
    public static ScoringManager scoringManager;
    public static Match match;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static int totalRun, totalExtra, totalWicket;
    public static int syncBall;
    public static int prevBowlerId;
    public static BallStatistics previousBall = null;
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static int isLiveStreaming;
    public static BallStatistics currentBall;
    public static Partnership partnership;
    public static UndoRuleData undoRuleData;
    public static int bowlingSide = 0;
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall;
    public static int isLiveMatchScoreEdit;
    public String undoBall;
    public List<BallTypeText> currentOverBalls;
    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    public BroadcastReceiver mBatterybroadcastreceiver;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.laySigns)
    LinearLayout laySigns;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    public LinearLayout layFooter;
    public String resumeOver;
    public SyncReceiver syncReceiver;
    public boolean callCreate;
    public String city;
    public MqttManager mqttManager;
    public ScoreCardGridButtonAdapter mAdapter;
    public PhotoOrVideoUploadManager uploadManager;
    public int isUpdateSquad;
    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;
    public int playingTeamId;
    public List<PowerPlayOver> powerPlayOvers;
    public int reCode;

    /*  Set content view, register broadcast, initialize controls and variables
     *
     * @param savedInstanceState - bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_match_score_card);

        FirebaseHelper.getInstance(MatchScoreCardActivity.this);
        // Keeps the display awake for the whole scoring session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());

        mBatterybroadcastreceiver = new BatteryBroadcastReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered.
        registerReceiver(mBatterybroadcastreceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);

        initWidgetControl();

        // Replaces the shared default UndoManager with one bound to this activity.
        undoManager = new UndoManager(this);

        scoringManager = new ScoringManager();

        if (savedInstanceState != null) { // resume score from a saved state

            isUpdateSquad = 0;
            Logger.d("RECALL");
            Logger.d("Activity State --- onctreate saved instance not null");
            callCreate = true;
            overCompleteCheck = false;

            // Restore value of members from saved state
            over = savedInstanceState.getInt("over");
            ball = savedInstanceState.getInt("ball");
            totalRun = savedInstanceState.getInt("run");
            Logger.d("Activity State RUNS--- onctreate saved instance not null  " + totalRun);

            totalExtra = savedInstanceState.getInt("extra");
            totalWicket = savedInstanceState.getInt("wicket");

            match = savedInstanceState.getParcelable("match");
            batsmanA = savedInstanceState.getParcelable("striker");
            batsmanB = savedInstanceState.getParcelable("non_striker");
            bowler = savedInstanceState.getParcelable("select_bowler");
            battingTeam = savedInstanceState.getParcelable("team_A");
            bowlingTeam = savedInstanceState.getParcelable("team_B");
            battingTeamMatchDetail = savedInstanceState.getParcelable("bat_match_detail");
            // Requires a non-null batting match detail in the bundle. The same holds for the
            // intent on a fresh launch.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");
            bowlingTeamMatchDetail = savedInstanceState.getParcelable("bowl_match_detail");

            // These defaults match those used for the intent extras below, so a restored screen
            // and a fresh one agree when a key is absent.
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            currentBall = savedInstanceState.getParcelable("extra_ball_statistics");
            // Forces initialiseInning down its resume branch, so a recreated screen rebuilds the
            // score through setResumeScore instead of starting a new inning and stamping a fresh
            // start time.
            getIntent().putExtra("overData", true);
            // Only restored from saved state. On a fresh launch this field stays at 0.
            reCode = savedInstanceState.getInt("extra_request_code");
            // bowlingSide is read only on restore. The fresh-launch branch leaves the static value
            // as it is.
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");

        } else {
            Logger.d("Activity State --- onctreate saved instance is null");
            callCreate = false;
            // Every static field outlives the activity instance within the process, so a fresh
            // launch must reset each one here or the previous match's scoring state leaks into
            // this one.
            superOverInnings = 1;
            superOverNumber = 1;
            over = 1;
            ball = 1;
            totalRun = 0;
            totalExtra = 0;
            totalWicket = 0;
            overCompleteCheck = false;
            scoringRules = new ScoringRule();

            match = getIntent().getParcelableExtra("match");                    // fresh match info
            batsmanA = getIntent().getParcelableExtra("striker");               // info about batsman A (on stricker side)
            batsmanB = getIntent().getParcelableExtra("non_striker");           // info about batsman B (on non_stricker side)
            bowler = getIntent().getParcelableExtra("select_bowler");           // info about bowler
            battingTeam = getIntent().getParcelableExtra("team_A");             // info about batting team
            bowlingTeam = getIntent().getParcelableExtra("team_B");             // info about bowling team
            scoringRuleData = new ScoringRuleData();                            // reset the scoring rules.
            currentBall = null;
            partnership = null;
            undoRuleData = null;
            previousBall = null;
            previousBallSuperOver = null;
            currentBallSuperOver = null;
            prevBowlerId = 0;
            battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = battingTeamMatchDetail.getOversPlayed();
            bowlingTeamMatchDetail = getIntent().getParcelableExtra("bowl_match_detail");
            syncBall = getIntent().getIntExtra("match_sync_ball", 1);
            autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = getIntent().getIntExtra("is_live_match_edit_score", 0);
            isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
        }

        // Receiver for local sync event broadcasts
        syncReceiver = new SyncReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));

        // Proceed with final initialisations.
        init();

        ivClose.setOnClickListener(view -> {
            laySigns.setVisibility(View.GONE);
            // Records that the streaming sign help was dismissed.
            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_streaming_sign_help", true);
        });

        initSideMenuBottomView();

        bindBluetoothService();
    }


    /*
     * Initialisations for a fresh launch or a restored state.
     *
     * */
    public final void init() {
        // Requires match to be set by onCreate. Super-over innings and number always come from the
        // intent, even after a restore.
        if (match.getIsSuperOver() == 1) {
            currentBallSuperOver = null;
            superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 1);
            superOverNumber = getIntent().getIntExtra("extra_super_over_number", 1);
        }

        powerPlayOvers.clear();
        tvPowerPlay.setText("");
        tvPowerPlay.setVisibility(View.GONE);
        btnEndOverInning.setVisibility(View.GONE);
        btnEndOverInning1.setVisibility(View.GONE);

        Utils.setImageFromUrl(this, "https://media.norvirex.in/android_resources/scoring_header_bg.png", imgBg, false, false, -1, false, null, "", "");

        initialiseInning();

        // Must run before initSideMenuBottomView, which hides layFooter and would otherwise hit a
        // null reference.
        layFooter = navigationView.findViewById(R.id.layFooter);

        // On a first onCreate the side menu adapter is still null here, because init runs before
        // initSideMenuBottomView, so this is skipped.
        if (scoringSideMenuAdapterKt != null)
            configureMatchSideMenuBasedOnMatchType();

        displayScoreHelp();
        NorviRex.getApp();
        city = NorviRex.database.getCityFromId(match.getFkCityId());

        initPicker();
    }

    public final void initPicker() {
        // Requires match to be set, because uploads are tied to its id.
        uploadManager = new PhotoOrVideoUploadManager(this, match.getPkMatchId(), false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /*
     * Initialise match score display on screen, based on score meta values parcelled in from prior match screen.
     *
     * */
    public final void initialiseInning() {

        // This also overwrites the over and ball values restored from the saved state in onCreate,
        // so they do not survive past this point.
        ball = 1;
        over = 1;

        overCompleteCheck = false;

        // Store match meta info into Global scope match score meta class.
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.bowler = bowler;
        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;

        // Snapshot of the current players and score details, taken at the start of the inning.
        undoRuleData = new UndoRuleData(match, battingTeamMatchDetail, bowlingTeamMatchDetail, batsmanA, batsmanB, bowler);

        if (scoringSideMenuAdapterKt != null)
            configureMatchSideMenuBasedOnMatchType();

        undoBall = "";
        setInitialValues();

        // init array list of ball types in the current over.
        currentOverBalls = new ArrayList<>();

        getMatchSettings();

        // Code here is for resuming a match
        if (getIntent().getBooleanExtra("overData", false)) {

            setResumeScore();
            // Clearing the flag keeps a later call to initialiseInning from resuming again instead
            // of starting a new inning.
            getIntent().putExtra("overData", false);

            // On resume past the first inning, the previous inning's end time is set to the
            // current inning's start time.
            if (match.getCurrentInning() > 1) {
                NorviRex.getApp();
                NorviRex.database.getAndSetMatchScoreInningEndTime(match.getCurrentInning() - 1, match.getPkMatchId(), battingTeamMatchDetail.getInningStartTime());
            }

            syncDataStart(false, 0, false);
        } else if (match.getIsSuperOver() == 0) {

            // Only a fresh, non-super-over inning gets here. A partnership row is only created
            // when both batsmen are known.
            if (batsmanA != null && batsmanB != null)
                insertPartnershipAndDuration();

            // To set inning start timestamp
            battingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());

            NorviRex.getApp();
            // The new start time is stored locally before any network call, so it is kept even
            // when the device is offline.
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());

            // When offline, only a toast is shown and setMatchStartInning is not retried here.
            if (Utils.isNetworkAvailable(this)) {
                setMatchStartInning();
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false);
            }

            // The first inning records a start note. Later innings instead close the previous
            // inning using this inning's start time as its end time.
            if (match.getCurrentInning() == 1) {
                insertMatchStartEndNote(11);
            } else {
                NorviRex.getApp();
                NorviRex.database.getAndSetMatchScoreInningEndTime(match.getCurrentInning() - 1, match.getPkMatchId(), battingTeamMatchDetail.getInningStartTime());
            }
        }

        final LinearLayoutManager mgr = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvItems.setLayoutManager(mgr);

        mAdapter = new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons, currentOverBalls, false);
        lvItems.setAdapter(mAdapter);
        // Scrolls to the latest ball only when the over already has more than one ball.
        if (lvItems != null && currentOverBalls != null && currentOverBalls.size() > 1) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);
        }

        // If the match date time is after the inning start time, move the match date time back to the inning start time.
        if (match.getCurrentInning() == 1) {
            Date matchDate = Utils.getDateFromString(match.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss");
            Date currentMatchInningStartDateTime = Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss");

            if (matchDate != null && currentMatchInningStartDateTime != null) {
                if (Utils.getDateFromString(match.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss").after(Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss"))) {
                    match.setMatchDateTime(battingTeamMatchDetail.getInningStartTime());
                    NorviRex.getApp();
                    // The row is matched by the primary match id, and every match column is
                    // rewritten from the in-memory match.
                    NorviRex.database.update(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll(), NorviRexContract.MatchMaster.C_PK_MACTHID + "=='" + match.getPkMatchId() + "'", null);
                }
            }
        }

        displayBowlingSideSelection();

        if (match.getIsSuperOver() == 0) {
            getPowerPlayOvers();
        } else
            resumeOver = currentBallSuperOver == null ? "0" : currentBallSuperOver.getBall();
    }

    @Override
    public void onSubSideMenuClick(ScoringOption menuItem) {
        Logger.d("Side menu type " + menuItem.getValue());
        // The drawer is closed before the chosen menu item is handled.
        drawer.closeDrawer(navigationView);
        onSideMenuItemClick(menuItem);
    }


    public final void initSideMenuBottomView() {
        getScoringMenuData();

        lnrShowHelpVideos.setOnClickListener(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back stops at the first page. Next is not checked here because ViewPager clamps
                // the index to its last page itself.
                if (pagerVideos.getCurrentItem() != 0)
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
            }
        });

        layFooter.setVisibility(View.GONE);

        navigationView.setPaddingRelative(0, 0, 0, 0);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // Reached when no app can handle the dial intent, for example on a device
                    // without telephony.
                    e.printStackTrace();
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                }
            }
        });

        getScoringHelpVideos();
    }

}
