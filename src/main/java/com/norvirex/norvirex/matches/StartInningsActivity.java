/*
 * Runs the screen where a scorer picks the opening striker, non-striker and bowler for an innings
 * before handing over to live scoring, and also hosts the break-time actions: ending the match,
 * forfeiting, changing the scorer, pausing, penalties and scorecard edits. onCreate fills the
 * shared match, team and MatchScore fields from saved state or the launching intent, and for a
 * fresh first innings works out which side bats from the bat-first team id. Player picks come back
 * through onActivityResult and are written to the local database in btnStartInnings, which then
 * opens or returns to the scoring screen. Server work goes through syncDataStart, and SyncReceiver
 * reacts to the sync result by chaining into inning deletion, end-inning calls, scorer transfer or
 * the final scoreboard. A forfeit runs setMatchStartInning, setMatchEndInning, swapTeamDetail,
 * createNewInning and startNextInning in that order, and the last one relaunches this same
 * activity for the next innings.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecard.ChangeScorerDialogFragmentKt;
import com.norvirex.norvirex.scorecard.EndMatchDialogFragment;
import com.norvirex.norvirex.scorecard.MatchEventBottomSheetFragment;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.OverCompleteFragment;
import com.norvirex.norvirex.scorecard.PenaltyRunActivityKt;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the listener callbacks implemented here, only onMatchEvent and onMatchComplete do any work;
 * onProgressUpdate, onAddNextBatter, onSelectBowler, onSettingOpen, onSuperOver, onContinueOver
 * and onInningComplete have empty bodies. The activity itself is the click listener for the three
 * player cards, the scorer card and the camera button, and onClick routes each of them by view id.
 */
public class StartInningsActivity extends MultiLingualBaseActivity implements View.OnClickListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, OverCompleteFragment.StartNextOverListener {

    @BindView(R.id.tvBowlingTeam)
    TextView tvBowlingTeam;
    @BindView(R.id.viewFielder1)
    View viewFielder1;
    @BindView(R.id.btnStartInnings)
    Button btnStartInnings;
    @BindView(R.id.fabCamera)
    FloatingActionButton fabCamera;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvScorerTitle)
    TextView tvScorerTitle;
    @BindView(R.id.viewScorer)
    View viewScorer;
    @BindView(R.id.viewBatsman1)
    View viewBatsman1;
    @BindView(R.id.viewBatsman2)
    View viewBatsman2;
    @BindView(R.id.layScorer)
    LinearLayout layScorer;
    /**
     * These views live inside the included player-card layouts, and every card reuses the same
     * child ids (imgPlayer, tvPlayerName). ButterKnife cannot tell them apart, so initPageControls
     * looks each one up through its parent card.
     */
    public SquaredImageView imgPlayer1;
    public SquaredImageView imgPlayer2;
    public SquaredImageView imgFielder;
    public SquaredImageView imgScorer;

    public TextView tvPlayerName1;
    public TextView tvPlayerName2;
    public TextView tvFielder;
    public TextView tvScorerName;

    @BindView(R.id.tvBattingTeam)
    TextView tvBatingTeam;

    @BindView(R.id.btnForfeit)
    Button btnForfeit;

    /**
     * These are the score rows for the side batting and the side bowling in the innings being set
     * up. Almost every action reads them. Several paths (onBackPressed, matchScoreCardScreen,
     * syncDataStart, onMatchComplete) check them for null first, and syncDataStart quietly does
     * nothing when either one is missing.
     */
    public MatchScore matchDetailBattingTeam;
    public MatchScore matchDetailBowlingTeam;

    public boolean fromStartMatch;
    /**
     * Holds the pkMatchDetId of the MatchScore row of the team chosen as winner, not a team id.
     * Zero means no winner, which is the case for a draw, an abandonment or a tie. onMatchComplete
     * converts it back to a team id by comparing it with both rows.
     */
    public long winTeamMatchDetailId = 0;
    public Match match;
    /**
     * Used only on the start-of-match path, where the intent gives the rows for team A and team B
     * instead of batting and bowling. They are kept in saved state so a recreated screen still has
     * them.
     */
    public MatchScore matchDetailTeamA, matchDetailTeamB;
    public Team teamA, teamB;
    /**
     * changeInning marks the screen as opened between innings: it registers SyncReceiver, shows
     * the settings submenu and the scorer row, and turns Back into a sync-then-leave.
     * changeInningFromScoring also makes Back and Resume return to scoring with RESULT_CANCELED,
     * and it reveals the resume menu item in the one-innings format.
     */
    public boolean changeInning, changeInningFromScoring;
    public Team teamBating;
    public Team teamBowling;
    /**
     * The "filter_data_list" string returned by the scorecard editor. It is sent with isEditScore
     * on the next syncDataStart and cleared after any successful sync.
     */
    public String editChangeData;
    public PhotoOrVideoUploadManager uploadManager;
    /**
     * Integer 0/1 settings taken from the intent and passed on unchanged to the scoring screen.
     * isMatchEnd is the exception: it is set to 1 once the match has been closed locally, and the
     * next successful sync then opens the final scoreboard instead of going back to the innings
     * flow.
     */
    public int syncBall, autoBallVideoTime = 0, isMatchEnd = 0, isFiveSevenBall, isLiveMatchEditScore;
    public int isBallVideoEnable, isLiveStreaming, isVideoAnalyst;
    /**
     * callCreate records that onCreate has already restored the saved bundle, so
     * onRestoreInstanceState does not load it a second time. isEndMatch is set by onMatchComplete
     * and passed by SyncReceiver to setMatchEndInning as its match-end flag.
     */
    public boolean callCreate = false, resumeScore, isEndMatch;
    public String endInningReason;
    /**
     * Set to 1 when the scorecard editor returns RESULT_OK, and reset to 0 by the first successful
     * sync broadcast.
     */
    public int isEditScore = 0;
    /**
     * isChangeScorer is set when a scorer change has to wait for a sync, so SyncReceiver calls
     * transferScoringRights after success instead of showing the leave confirmation.
     */
    public boolean isChangeScorer = false, isFinishScreen;
    /**
     * Both default to 1. On the change-innings intent path they are overwritten with a default of
     * 0, and they are passed to the player picker and the scoring screen. They are not written to
     * saved state, so a recreated instance goes back to 1.
     */
    public int superOverInnings = 1, superOverNumber = 1;
    /**
     * Exactly one of these is normally filled by leaveScoringAfterChangeScorer.
     * transferScoringRights returns early when both are null.
     */
    public Player newScorer;
    public MatchOfficials newScorerOfficial;
    /**
     * Created and registered only when changeInning is true, so sync results are handled only
     * between innings. onDestroy unregisters it only when it exists.
     */
    public SyncReceiver syncReceiver;

    /**
     * Reads its state from one of three sources: the saved bundle, a start-match intent (either a
     * change of innings or a fresh start), or a plain intent holding rows already arranged as
     * batting and bowling. ButterKnife.bind must run before initPageControls, because that method
     * uses the bound card views. initPicker runs only after match and both score rows are set,
     * because it reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_start_innings);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initPageControls();
        setTitle(getString(R.string.title_start_innings_activity));
        // The keys read here are the same ones onSaveInstanceState writes. Setting callCreate to
        // true stops onRestoreInstanceState from loading the same bundle again after onCreate.
        if (savedInstanceState != null) {
            Logger.d("RECALL");
            callCreate = true;
            fromStartMatch = savedInstanceState.getBoolean("FromStartMatch", false);
            changeInning = savedInstanceState.getBoolean("extra_change_inning", false);
            changeInningFromScoring = savedInstanceState.getBoolean("extra_change_inning_from_scoring", false);
            matchDetailBattingTeam = savedInstanceState.getParcelable("bat_match_detail");
            matchDetailBowlingTeam = savedInstanceState.getParcelable("bowl_match_detail");
            matchDetailTeamA = savedInstanceState.getParcelable("matchScoreA");
            matchDetailTeamB = savedInstanceState.getParcelable("matchScoreB");
            match = savedInstanceState.getParcelable("match");
            teamBating = savedInstanceState.getParcelable("team_A");
            teamBowling = savedInstanceState.getParcelable("team_B");
            teamA = savedInstanceState.getParcelable("teamA");
            teamB = savedInstanceState.getParcelable("teamB");
            strikerPlayer = savedInstanceState.getParcelable("striker");
            nonStrikerPlayer = savedInstanceState.getParcelable("nonStriker");
            bowlerPlayer = savedInstanceState.getParcelable("bowler");

            // If a key is missing, syncBall falls back to 1 and autoBallVideoTime to 10000. These
            // are the same defaults the intent paths use.
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);

            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);
            isBallVideoEnable = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            resumeScore = savedInstanceState.getBoolean("resume_score", false);

            // Between innings the screen only listens for sync results. Otherwise it fetches the
            // match scoring settings again, because preferences may not hold them for this match
            // yet.
            if (changeInning) {
                syncReceiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(StartInningsActivity.this).registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));
            } else {
                getMatchSettings();
            }

            // Rebuilds the options menu, since its visibility rules depend on the restored
            // changeInning and match values.
            invalidateOptionsMenu();
            // Draws the restored players over the placeholder images and labels that
            // initPageControls set.
            if (strikerPlayer != null) {
                Utils.setImageFromUrl(StartInningsActivity.this, strikerPlayer.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName1.setText(strikerPlayer.getName());
            }

            if (nonStrikerPlayer != null) {
                Utils.setImageFromUrl(StartInningsActivity.this, nonStrikerPlayer.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName2.setText(nonStrikerPlayer.getName());
            }

            if (bowlerPlayer != null) {
                Utils.setImageFromUrl(StartInningsActivity.this, bowlerPlayer.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
                tvFielder.setText(bowlerPlayer.getName());
            }
        } else {

            // getIntent().getExtras() must not be null on this path, because every start-up flag
            // is read from it directly.
            callCreate = false;
            fromStartMatch = getIntent().getExtras().getBoolean("FromStartMatch", false);
            changeInning = getIntent().getExtras().getBoolean("extra_change_inning", false);
            changeInningFromScoring = getIntent().getExtras().getBoolean("extra_change_inning_from_scoring", false);
            // When a new innings begins from the start-match flow, the intent already carries the
            // rows as batting and bowling. teamA and teamB simply mirror them so later saves have
            // values.
            if (fromStartMatch) {

                if (changeInning) {
                    matchDetailBattingTeam = getIntent().getParcelableExtra("bat_match_detail");
                    matchDetailBowlingTeam = getIntent().getParcelableExtra("bowl_match_detail");
                    match = getIntent().getParcelableExtra("match");
                    teamBating = getIntent().getParcelableExtra("team_A");
                    teamBowling = getIntent().getParcelableExtra("team_B");
                    teamA = teamBating;
                    teamB = teamBowling;
                    syncReceiver = new SyncReceiver();

                    // The same playback and video flags read on the other intent path. They are
                    // forwarded untouched to MatchScoreCardActivity in btnStartInnings.
                    syncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);

                    isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                    isBallVideoEnable = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);

                    // Here a missing super-over extra gives 0, unlike the field default of 1.
                    superOverInnings = getIntent().getIntExtra("extra_super_over_innings", 0);
                    superOverNumber = getIntent().getIntExtra("extra_super_over_number", 0);

                    LocalBroadcastManager.getInstance(StartInningsActivity.this).registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));
                } else {
                    // Start-of-match path: the intent gives rows for team A and team B. They
                    // become batting and bowling either directly, when resuming, or by comparing
                    // with the bat-first team id.
                    teamA = getIntent().getParcelableExtra("team_A");
                    teamB = getIntent().getParcelableExtra("team_B");
                    match = getIntent().getParcelableExtra("match");
                    matchDetailTeamA = getIntent().getParcelableExtra("bat_match_detail");
                    matchDetailTeamB = getIntent().getParcelableExtra("bowl_match_detail");

                    syncBall = getIntent().getIntExtra("match_sync_ball", 1);
                    autoBallVideoTime = getIntent().getIntExtra("extra_auto_ball_video_time", 10000);
                    isFiveSevenBall = getIntent().getIntExtra("extra_five_seven_ball", 0);

                    isLiveMatchEditScore = getIntent().getIntExtra("is_live_match_edit_score", 0);
                    isVideoAnalyst = getIntent().getIntExtra("extra_is_video_analyst", 0);
                    isBallVideoEnable = getIntent().getIntExtra("extra_is_ball_video_enable", 0);
                    isLiveStreaming = getIntent().getIntExtra("extra_is_live_streaming", 0);
                    resumeScore = getIntent().getExtras().getBoolean("resume_score", false);
                    // When resuming, the caller has already put the batting team in the A slot, so
                    // no comparison is needed.
                    if (resumeScore) {
                        teamBating = teamA;
                        teamBowling = teamB;
                        matchDetailBattingTeam = matchDetailTeamA;
                        matchDetailBowlingTeam = matchDetailTeamB;
                    } else {
                        // A fresh start resets the match to current inning 1 and type 1.
                        // btnStartInnings later saves this through getContentValueInning.
                        match.setCurrentInning(1);
                        match.setType(1);
                        // Example: the bat-first id is 12 and row A has team id 12, so A's row
                        // bats. The Team objects are then matched to the batting row by team id,
                        // because teamA is not guaranteed to be the batting side.
                        if (match.getFkBatFirstTeamID() == matchDetailTeamA.getFkTeamId()) {
                            matchDetailBattingTeam = matchDetailTeamA;
                            matchDetailBowlingTeam = matchDetailTeamB;
                            if (matchDetailBattingTeam.getFkTeamId() == teamA.getPk_teamID()) {
                                teamBating = teamA;
                                teamBowling = teamB;
                            } else {
                                teamBating = teamB;
                                teamBowling = teamA;
                            }
                        } else {
                            matchDetailBattingTeam = matchDetailTeamB;
                            matchDetailBowlingTeam = matchDetailTeamA;
                            if (matchDetailBattingTeam.getFkTeamId() == teamA.getPk_teamID()) {
                                teamBating = teamA;
                                teamBowling = teamB;
                            } else {
                                teamBating = teamB;
                                teamBowling = teamA;
                            }
                        }
                    }
                    // Settings are fetched for every start-of-match case, resumed or fresh, but
                    // not for the change-of-innings case.
                    getMatchSettings();
                }
            } else {
                // Direct entry without FromStartMatch: the intent rows are already arranged as
                // batting and bowling, and the settings fetch is not repeated.
                matchDetailBattingTeam = getIntent().getParcelableExtra("bat_match_detail");
                matchDetailBowlingTeam = getIntent().getParcelableExtra("bowl_match_detail");
                match = getIntent().getParcelableExtra("match");
                teamBating = getIntent().getParcelableExtra("team_A");
                teamBowling = getIntent().getParcelableExtra("team_B");
                teamA = teamBating;
                teamB = teamBowling;
            }
        }

        // Must run after match and both rows are assigned, because it labels both teams and reads
        // follow-on data from the batting row.
        initPicker();

        // Shows a chase target in the one-innings format between innings. A revised target wins if
        // it is non-zero; otherwise the target is the bowling side's total plus one. Example:
        // bowling total 150 with revised 0 gives "Target: 151"; a revised 140 gives "Target: 140".
        // Super-over matches get a super over or super five title instead.
        if (match.getInning() == 1 && changeInning && matchDetailBowlingTeam != null) {
            if (match.getIsSuperOver() == 1) {
                setTitle(getString(Utils.is100BallsMatch(match) ? R.string.super_five : R.string.super_over));
            } else {
                setTitle(getString(R.string.title_start_innings_activity) + " (Target: " + (matchDetailBowlingTeam.getRevisedTarget() == 0 ? (matchDetailBowlingTeam.getTotalRun() + 1) : matchDetailBowlingTeam.getRevisedTarget()) + ")");
            }
        }
    }

    /**
     * Downloads the match's scoring rules and caches each one in app preferences under a key
     * ending in "-" plus the match id, where scoring code can read it per match. Nothing is
     * returned; callers only trigger the fetch.
     */
    public final void getMatchSettings() {
        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchScoringSettings(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // On an error, no-ball and wide runs are still stored as 1, so scoring has a value
                // per extra even when the settings request fails. The other keys keep whatever
                // they held before.
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.getPkMatchId(), 1);
                    PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.getPkMatchId(), 1);
                    return;
                }

                // A null data payload leaves every preference as it was.
                if (baseResponse.getData() != null) {
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Logger.d("getMatchSettings " + jsonObject.toString());
                        // Each flag is stored as optInt(...) == 1, so a missing key or a value of
                        // 0 is stored as false.
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_small_runs") == 1);
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_dot_ball") == 1);
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_disable_wagon_for_all-" + match.getPkMatchId(), jsonObject.optInt("wagon_wheel_disable_all_runs") == 1);

                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), jsonObject.optInt("wides_legal_delivery") == 1);
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), jsonObject.optInt("no_balls_legal_delivery") == 1);

                        // Run values are stored as given. A missing key becomes 0 runs, and that
                        // replaces the value of 1 an earlier failed fetch may have written.
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.getPkMatchId(), jsonObject.optInt("no_balls_runs"));
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.getPkMatchId(), jsonObject.optInt("wides_runs"));

                        // optString turns a missing key into an empty string, which is what gets
                        // stored.
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putString("key_wide_no_ball_ingnor_these_overs-" + match.getPkMatchId(), jsonObject.optString("wide_no_balls_ignore_for_these_overs"));
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putString("key_wide_no_balls_ignore_rules-" + match.getPkMatchId(), jsonObject.optString("wide_no_balls_ignore_rules"));
                        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_desable_shot_selection-" + match.getPkMatchId(), jsonObject.optInt("disable_shot_selection") == 1);

                        // The impact-player rule is forced off in the two-innings format, in
                        // 100-ball matches and in pair cricket, whatever the server says. In every
                        // other case it follows the server flag.
                        if (match.getInning() == 2 || Utils.is100BallsMatch(match) || Utils.isPairCricket(match)) {
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false);
                        } else {
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), jsonObject.optInt("enable_impact_player_rule") == 1);
                        }

                        // Pair-cricket scoring values are cached only for pair-cricket matches.
                        // For other matches these keys keep any older values.
                        if (Utils.isPairCricket(match)) {
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_run_gain-" + match.getPkMatchId(), jsonObject.optInt("runs_gained_per_wicket_pair"));
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_run_loose-" + match.getPkMatchId(), jsonObject.optInt("runs_loos_per_wicket_pair"));
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_penalise_per_wicket-" + match.getPkMatchId(), jsonObject.optInt("penalised_wickets_per_player_pair"));
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putInteger("kay_start_inning_run-" + match.getPkMatchId(), jsonObject.optInt("innings_score_start_from_pair"));
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("kay_same_pair_allow_in_same_inning-" + match.getPkMatchId(), jsonObject.optInt("same_pair_allow_in_same_innings_pair") == 1);
                            PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), jsonObject.optInt("enable_bonus_runs") == 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unregisters only when a receiver was created, which happens only on the change-innings
     * paths.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (syncReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
    }

    /**
     * Connects the four cards to onClick and finds their inner views by parent, then fills the
     * three player cards with prompt text and role placeholder images. The scorer card's name is
     * filled in later, in onCreateOptionsMenu.
     */
    public final void initPageControls() {
        viewFielder1.setOnClickListener(this);
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        viewScorer.setOnClickListener(this);

        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        imgFielder = viewFielder1.findViewById(R.id.imgPlayer);
        imgScorer = viewScorer.findViewById(R.id.imgPlayer);

        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvFielder = viewFielder1.findViewById(R.id.tvPlayerName);
        tvScorerName = viewScorer.findViewById(R.id.tvPlayerName);

        tvPlayerName1.setText(getString(R.string.select_striker));
        tvPlayerName2.setText(getString(R.string.select_non_striker));
        tvFielder.setText(getString(R.string.select_bowler));

        Utils.setImageFromUrl(StartInningsActivity.this, "https://media.sample-app.example/android_resources/striker.png", imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(StartInningsActivity.this, "https://media.sample-app.example/android_resources/non-striker.png", imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(StartInningsActivity.this, "https://media.sample-app.example/android_resources/bowler.png", imgFielder, true, false, -1, false, null, "m", "user_profile/");
    }

    /**
     * Labels the batting and bowling sides, shows the camera button tinted with the configured
     * accent colour, and decides what the second button does. That button's text is its mode:
     * btnForfeit compares the text to choose between forfeiting and opening match settings.
     */
    public final void initPicker() {
        tvBatingTeam.setText(getString(R.string.start_inning_batting, Utils.getTeamName(match, matchDetailBattingTeam)));
        tvBowlingTeam.setText(getString(R.string.start_inning_bowling, Utils.getTeamName(match, matchDetailBowlingTeam)));
        fabCamera.setVisibility(View.VISIBLE);
        fabCamera.setOnClickListener(this);
        if (NorviRex.getApp().getYourAppConfig() != null) {
            fabCamera.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(NorviRex.getApp().getYourAppConfig().getColorAccent())));
        }
        // Forfeit is offered only in the two-innings format, when the batting row has not followed
        // on, already leads, and the match is on innings 2 or 3. Example: current inning 2 and
        // leadBy 40 shows Forfeit; leadBy 0 shows Match Settings.
        if (match.getInning() == 2 && matchDetailBattingTeam != null && matchDetailBattingTeam.getIsFollowOn() == 0 && matchDetailBattingTeam.getLeadBy() > 0 && (match.getCurrentInning() == 2 || match.getCurrentInning() == 3)) {
            btnForfeit.setText(getString(R.string.btn_forfeit));
        } else {
            btnForfeit.setText(getString(R.string.mnu_match_settings));
            displayHelpForMatchSetrings(btnForfeit);
        }
        // Creates a new upload manager on every call, and onRestoreInstanceState also calls this
        // method. Camera, permission and activity results not claimed elsewhere are forwarded to
        // it.
        uploadManager = new PhotoOrVideoUploadManager(StartInningsActivity.this, match.getPkMatchId(), false);
    }

    /**
     * Only one guide overlay is shown at a time. Both show methods hide any existing one before
     * creating its replacement.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * Shows the settings-menu guide at most once per install. The seen flag is checked here but
     * written only when the delayed show runs, which happens 100 ms after posting.
     */
    public void displayHelpForSetings(View view) {
        if (PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_innings_changes_settings_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHelpForSetings(view);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showHelpForSetings(View view) {
        // Marked as seen before the null check, so a missing view still counts as shown and the
        // guide is not tried again.
        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_innings_changes_settings_help", true);
        if (view == null) {
            return;
        }
        ShowcaseListener listenerSettings = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                // Choosing another guide language hides the overlay and rebuilds it, so the title
                // and description are reloaded through Utils.getLocaleString in the new language.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(StartInningsActivity.this);
                    hideShowCase();
                    showHelpForSetings(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.settings_title))
                .setDescription(Utils.getLocaleString(this, R.string.settings_help_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listenerSettings)
                .setHideOnTargetClick(view.getId(), listenerSettings)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));

        showcaseViewBuilder.show();
    }


    /**
     * Same once-only, 100 ms delayed pattern as the settings guide, but with its own preference
     * key. It is anchored on the button when it shows Match Settings.
     */
    public void displayHelpForMatchSetrings(View view) {
        if (PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_innings_start_match_settings_help", false)) {
            return;
        }
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHelpForMatchSettings(view);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the seen flag first, and then shows a round showcase with a small negative margin
     * around the anchor view. Tapping the anchor hides it.
     */
    public final void showHelpForMatchSettings(View view) {
        PreferenceUtil.getInstance(StartInningsActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_innings_start_match_settings_help", true);
        if (view == null) {
            return;
        }
        ShowcaseListener listenerScore = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View clickedView) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(StartInningsActivity.this);
                    hideShowCase();
                    showHelpForMatchSettings(view);
                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }

        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.mnu_match_settings))
                .setDescription(Utils.getLocaleString(this, R.string.match_settings_help_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listenerScore)
                .setHideOnTargetClick(view.getId(), listenerScore)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));

        showcaseViewBuilder.show();
    }


    /**
     * Safe to call when no guide was ever shown, because the builder is null-checked.
     */
    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    /**
     * Cancels any running media upload when the screen stops, before the superclass handles
     * onStop.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    /**
     * Builds the scorecard menu and decides which settings items show. Outside a change of innings
     * the whole settings entry is hidden. Super overs hide every settings item. Otherwise penalty
     * and bonus show only on current inning 2, and edit score needs the live-edit flag and a
     * non-100-ball match. Between innings this also fills the scorer row with the signed-in user.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scorecard, menu);
        menu.findItem(R.id.action_help).setVisible(true);
        MenuItem navSettings = menu.findItem(R.id.action_settings);
        navSettings.setVisible(true);

        Menu settingsMenu = navSettings.getSubMenu();

        MenuItem navEvent = settingsMenu.findItem(R.id.navEvent);
        MenuItem navEndMatch = settingsMenu.findItem(R.id.navEndMatch);
        MenuItem navEditScore = settingsMenu.findItem(R.id.action_edit_scorecard);
        MenuItem navResumeScore = settingsMenu.findItem(R.id.action_resume_inning);
        MenuItem navChangeScorer = settingsMenu.findItem(R.id.action_change_scorer);
        MenuItem navGivePenalty = settingsMenu.findItem(R.id.action_give_penalty);
        MenuItem navAddBonus = settingsMenu.findItem(R.id.action_add_bonus);
        MenuItem navPowerPlay = settingsMenu.findItem(R.id.navPowerPlay);

        if (!changeInning) {
            navSettings.setVisible(false);
        } else {
            if (match.getIsSuperOver() == 1) {
                navChangeScorer.setVisible(false);
                navEditScore.setVisible(false);
                navEvent.setVisible(false);
                navEndMatch.setVisible(false);
                navGivePenalty.setVisible(false);
                navAddBonus.setVisible(false);
                navResumeScore.setVisible(false);
                navPowerPlay.setVisible(false);
            } else {
                navChangeScorer.setVisible(true);
                navEditScore.setVisible(!Utils.is100BallsMatch(match) && isLiveMatchEditScore == 1);
                navEvent.setVisible(true);
                navEndMatch.setVisible(true);
                navGivePenalty.setVisible(match.getCurrentInning() == 2);
                navAddBonus.setVisible(match.getCurrentInning() == 2);
                // In the two-innings format resuming the previous innings is never offered. In the
                // one-innings format it is offered only when the screen came from scoring, and
                // power play is hidden for 100-ball matches.
                if (match.getInning() == 2) {
                    navResumeScore.setVisible(false);
                } else {
                    navResumeScore.setVisible(changeInningFromScoring);
                    navPowerPlay.setVisible(!Utils.is100BallsMatch(match));
                }

                // Posted so it runs after the menu has been built, when the settings action view
                // can be looked up. If it still cannot be found, showHelpForSetings accepts the
                // null view and only records the flag.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        View htMenuSetting = findViewById(R.id.action_settings);
                        if (changeInningFromScoring && match != null && match.getInning() == 1) {
                            displayHelpForSetings(htMenuSetting);
                        }
                    }
                });

                // Pair cricket overrides the choices above: edit score, power play and match
                // events are always hidden for it.
                if (Utils.isPairCricket(match)) {
                    navEditScore.setVisible(false);
                    navPowerPlay.setVisible(false);
                    navEvent.setVisible(false);
                }
            }
            // The info text and the scorer row appear only between innings, showing the signed-in
            // user as the current scorer.
            tvInfo.setVisibility(View.VISIBLE);
            layScorer.setVisibility(View.VISIBLE);

            tvScorerName.setVisibility(View.VISIBLE);
            User user = NorviRex.getApp().getCurrentUser();
            tvScorerName.setText(user.getName());
            Utils.setImageFromUrl(StartInningsActivity.this, user.getProfilePhoto(), imgScorer, true, false, -1, false, null, "m", "user_profile/");

        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens the change-scorer dialog with a title and a string naming where it was opened from.
     * Without a match it does nothing.
     */
    public final void openChangeScorerDialog(String option, String fromSource) {
        if (match != null) {
            ChangeScorerDialogFragmentKt dialog = ChangeScorerDialogFragmentKt.Companion.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", option);
            bundle.putParcelable("match", match);
            bundle.putString("extra_from_scource", fromSource);
            dialog.setArguments(bundle);
            dialog.setCancelable(true);
            dialog.show(getSupportFragmentManager(), "fragment_alert");
        }
    }

    /**
     * Saves the chosen new scorer, who is either a player or a match official, and writes a
     * change-scorer note with the current score. Between innings, with both rows present, it syncs
     * first with leaveScoring true and isChangeScorer set, and SyncReceiver performs the transfer
     * after a successful sync. Otherwise the transfer starts at once.
     */
    public void leaveScoringAfterChangeScorer(Player newScorer, MatchOfficials matchOfficial) {

        this.newScorer = newScorer;
        this.newScorerOfficial = matchOfficial;

        //insert notes for change scorer
        JSONObject jsonObject = new JSONObject();
        // When both a player and an official are given, the official's detail text replaces the
        // player's. Any exception, including a missing batting row, only skips the note; the
        // transfer still goes ahead.
        try {
            jsonObject.put("title", getString(R.string.change_scorer));
            if (this.newScorer != null) {
                jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), this.newScorer.getName(), String.valueOf(matchDetailBattingTeam.getTotalRun()), String.valueOf(matchDetailBattingTeam.getTotalWicket()), matchDetailBattingTeam.getOversPlayed()));
            }

            if (this.newScorerOfficial != null) {
                jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), this.newScorerOfficial.getName(), String.valueOf(matchDetailBattingTeam.getTotalRun()), String.valueOf(matchDetailBattingTeam.getTotalWicket()), matchDetailBattingTeam.getOversPlayed()));
            }

            NorviRex.getApp();
            NorviRex.database.insertMatchNoteScorer(match, matchDetailBattingTeam, jsonObject.toString(), 30);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (changeInning && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
            isChangeScorer = true;
            Logger.d(" Activity State SYNC START ");
            syncDataStart(true, 0, false);
        } else {
            Logger.d(" Activity State TRANSFER rights ");
            transferScoringRights();
        }
    }

    /**
     * Asks the server to pass scoring rights to the new player or official for this match. On
     * success it shows the server's message and finishes with RESULT_OK and isFinishActivity=true.
     * On failure it only shows a toast and stays on the screen.
     */
    public final void transferScoringRights() {
        if (match == null || (newScorer == null && newScorerOfficial == null)) {
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", match.getPkMatchId());
        if (newScorer != null) {
            jsonObject.addProperty("to_player_id", newScorer.getPkPlayerId());
        }

        if (newScorerOfficial != null) {
            jsonObject.addProperty("to_match_official_id", newScorerOfficial.getMatchOfficialId());
        }

        Logger.d("request " + jsonObject.toString());
        // The progress dialog is hidden on both the error path and the success path, before any
        // result handling.
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("generateScoringToken", NorviRex.apiClient.generateScoringToken(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("generateScoringToken err " + err);
                    Utils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    return;
                }
                Utils.hideProgress(dialog);
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("generateScoringToken jsonObject " + jsonObject.toString());
                try {
                    // The Gson object is parsed again as org.json so optString can give an empty
                    // message instead of throwing when "message" is missing.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    Utils.showToast(StartInningsActivity.this, jsonObject1.optString("message"), 2, false);
                    Intent intent = new Intent();
                    intent.putExtra("isFinishActivity", true);
                    Logger.d("Activity State Set result OK  ");
                    setResult(RESULT_OK, intent);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the end-match dialog. In the one-innings format it offers an abandon checkbox and an
     * all-out checkbox that starts checked. In the two-innings format it offers a radio group for
     * a draw or either side winning on first-innings lead. Tapping a team card chooses an outright
     * winner and computes the margin text, and the positive button passes the choice to
     * checkMatchIsEndOrNot.
     */
    public final void gaveUpDialog() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.raw_dialog_end_match, null);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.setCancelable(true);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = dialogView.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = dialogView.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = dialogView.findViewById(R.id.cbMatchDrawn);
        CheckBox cb = dialogView.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = dialogView.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = dialogView.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = dialogView.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = dialogView.findViewById(R.id.rbTeamBWin);

        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        cbMatchDrawn.setText(getString(match.getInning() == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));
        tvTitle.setText(getString(R.string.title_match_result));
        tvDesc.setText(getString(R.string.title_select_won_team));
        tvDesc.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);
        final View viewTeam1Win = dialogView.findViewById(R.id.viewBatsman1);
        final View viewTeam2Win = dialogView.findViewById(R.id.viewBatsman2);

        if (match.getInning() == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, teamBating.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, teamBowling.getName()));
            // Choosing any radio option clears an outright winner and fills the reason box with
            // that option's label, with the cursor placed at the end.
            rgMatchDrawn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    winTeamMatchDetailId = 0;

                    if (group.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else if (group.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else {
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }
                    deselectTeamView(viewTeam1Win);
                    deselectTeamView(viewTeam2Win);
                }
            });

        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }

        // A one-slot array, because the anonymous click listeners below must write the margin text
        // and cannot assign to a local variable.
        final String wonBy[] = {""};
        winTeamMatchDetailId = 0;
        viewTeam1Win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchDetailBattingTeam == null) {
                    Utils.showToast(StartInningsActivity.this, getString(R.string.something_wrong_try_other), 1, true);
                    return;
                }
                NorviRex.getApp();
                // Wickets in hand are the playing squad minus one minus wickets lost. Example:
                // squad 11 with 3 down gives 7, shown as "7 wickets". A result of 1 or less uses
                // the singular, so 0 reads "0 wicket".
                int playerCount = NorviRex.database.getPlayingSquadSize(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId()) - 1;
                playerCount = playerCount - matchDetailBattingTeam.getTotalWicket();
                wonBy[0] = playerCount > 1 ? playerCount + " wickets" : playerCount + " wicket";
                // Picking a team undoes any draw, abandon or lead choice and clears the reason
                // text, so an outright result and a draw cannot both stay selected.
                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectTeamView(viewTeam1Win);
                deselectTeamView(viewTeam2Win);

                winTeamMatchDetailId = matchDetailBattingTeam.getPkMatchDetId();
            }
        });

        viewTeam2Win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchDetailBattingTeam == null) {
                    Utils.showToast(StartInningsActivity.this, getString(R.string.something_wrong_try_other), 1, true);
                    return;
                }

                // The margin for the bowling side is in runs. In the one-innings format it is the
                // target (revised if non-zero, else the bowling total) minus the batting total.
                // Example: revised 0, bowling 180, batting 150 gives "30 runs". In the two-innings
                // format it is the difference of the two teams' match totals from the database.
                // Both cases stop at 0.
                int totalRun = matchDetailBowlingTeam.getRevisedTarget();
                if (match.getInning() == 1) {
                    totalRun = (totalRun > 0 ? totalRun : matchDetailBowlingTeam.getTotalRun()) - matchDetailBattingTeam.getTotalRun();
                    totalRun = totalRun < 0 ? 0 : totalRun;
                } else {
                    NorviRex.getApp();
                    totalRun = NorviRex.database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.getPkMatchId());
                    NorviRex.getApp();
                    totalRun -= NorviRex.database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId());
                    totalRun = totalRun < 0 ? 0 : totalRun;
                }

                wonBy[0] = totalRun > 1 ? totalRun + " runs" : totalRun + " run";
                if (match.getInning() == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }
                selectTeamView(viewTeam2Win);
                deselectTeamView(viewTeam1Win);
                winTeamMatchDetailId = matchDetailBowlingTeam.getPkMatchDetId();
            }
        });

        // Checking draw or abandon removes the winner, both card highlights and the all-out tick.
        // In the one-innings format the checkbox label is also copied into the reason box.
        // Unchecking empties the reason box.
        CompoundButton.OnCheckedChangeListener matchDrawnListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    winTeamMatchDetailId = 0;
                    deselectTeamView(viewTeam1Win);
                    deselectTeamView(viewTeam2Win);
                    cb.setChecked(false);
                    if (match.getInning() == 1) {
                        edtReason.setText(cbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }
                } else {
                    edtReason.setText("");
                }
            }
        };
        cbMatchDrawn.setOnCheckedChangeListener(matchDrawnListener);

        // All out and abandon exclude each other: checking all out unchecks abandon, and the
        // abandon listener above unchecks all out.
        CompoundButton.OnCheckedChangeListener allOutListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        };
        cb.setOnCheckedChangeListener(allOutListener);

        // The winner cards use the team names and logos, with the batting side on the first card
        // and the bowling side on the second.
        ImageView imgTeamBatsman1 = viewTeam1Win.findViewById(R.id.imgPlayer);
        ImageView imgTeamBatsman2 = viewTeam2Win.findViewById(R.id.imgPlayer);
        TextView tvTeamName1 = viewTeam1Win.findViewById(R.id.tvPlayerName);
        TextView tvTeamName2 = viewTeam2Win.findViewById(R.id.tvPlayerName);

        tvTeamName1.setText(teamBating.getName());
        tvTeamName2.setText(teamBowling.getName());

        Utils.setImageFromUrl(this, teamBating.getTeamLogoUrl(), imgTeamBatsman1, true, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, teamBowling.getTeamLogoUrl(), imgTeamBatsman2, true, false, -1, false, null, "m", "team_logo/");

        final Button btnNegative = dialogView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the one-innings format a checked all-out box marks the batting row as all out
                // and saves it before the result is handled, even when the dialog then stays open
                // for a missing choice.
                if (match.getInning() == 1 && cb.isChecked()) {
                    matchDetailBattingTeam.setIsAllOut(1);
                    NorviRex.getApp();
                    NorviRex.database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValues());
                }
                // An outright winner is sent as "Resulted" with the margin, plus any reason text
                // in parentheses. Example: "7 wickets (rain)".
                if (winTeamMatchDetailId != 0) {
                    alertDialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0] + (!Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : ""), "Resulted", winTeamMatchDetailId);
                } else {
                    // Without a winner, the one-innings format needs the abandon box. An empty
                    // reason falls back to "Abandoned", and no winner id is passed.
                    if (match.getInning() == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            String reason = !Utils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned";
                            alertDialog.dismiss();
                            checkMatchIsEndOrNot(reason, "Abandoned", 0);
                        } else {
                            Utils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    } else {
                        // In the two-innings format any radio choice, including a
                        // first-innings-lead win, is sent as "Drawn" with winner 0. The reason
                        // text, prefilled from the label, must not be empty.
                        if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {
                            if (!Utils.isEmptyString(edtReason.getText().toString())) {
                                alertDialog.dismiss();
                                String reason = edtReason.getText().toString();
                                checkMatchIsEndOrNot(reason, "Drawn", 0);
                            } else {
                                Utils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                            }
                        } else {
                            Utils.showToast(StartInningsActivity.this, getString(R.string.select_win_team), 1, false);
                        }
                    }
                }
            }
        });
        alertDialog.show();
    }

    /**
     * The view passed in must be a CardView. Selecting turns it green, shows the tick and the
     * selected overlay, and raises it to elevation 10. Deselecting goes back to white, hides both
     * and sets elevation 4.
     */
    public final void selectTeamView(View selectView) {
        CardView cardView = (CardView) selectView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_background_color));
        View imgSelected = selectView.findViewById(R.id.imgSelected);
        imgSelected.setVisibility(View.VISIBLE);

        View viewSelected = selectView.findViewById(R.id.cvSelectedBackground);
        viewSelected.setVisibility(View.VISIBLE);
        cardView.setCardElevation(10.0f);
    }

    public final void deselectTeamView(View selectView) {
        CardView cardView = (CardView) selectView;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));

        View imgSelected = selectView.findViewById(R.id.imgSelected);
        imgSelected.setVisibility(View.GONE);
        View viewSelected = selectView.findViewById(R.id.cvSelectedBackground);
        viewSelected.setVisibility(View.GONE);
        cardView.setCardElevation(4.0f);
    }

    /**
     * Decides whether the match is really over and with what result, then shows
     * EndMatchDialogFragment. The one-innings format always shows it with the values given. In the
     * two-innings format the result can be recalculated from database totals, wickets and
     * follow-on state, and nothing is shown when the match cannot yet be ended.
     */
    public final void checkMatchIsEndOrNot(String wonBy, String reason, long winTeamMatchDetailId) {
        boolean matchLastOver;

        if (match.getInning() == 1) {
            EndMatchDialogFragment dialog = EndMatchDialogFragment.newInstance();
            dialog.setCancelable(false);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", matchDetailBattingTeam);
            bundle.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
            bundle.putParcelable("match", match);
            if (reason != null) {
                bundle.putString("extra_end_reason", reason);
            }

            if (wonBy != null) {
                bundle.putString("wonBy", wonBy);
            }

            if (winTeamMatchDetailId != 0) {
                bundle.putString("team_name", winTeamMatchDetailId == matchDetailBattingTeam.getPkMatchDetId() ? Utils.getTeamName(match, matchDetailBattingTeam) : Utils.getTeamName(match, matchDetailBowlingTeam));
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }

            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (match.getInning() == 2) {
            matchLastOver = false;
            NorviRex.getApp();
            // playerCount is the full playing squad, used for wicket margins. squadSize comes from
            // getPlayingSquadSizeForOut for the current innings and is used for the all-out test,
            // wickets >= squadSize - 1.
            int playerCount = NorviRex.database.getPlayingSquadSize(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId());

            NorviRex.getApp();
            int squadSize = NorviRex.database.getPlayingSquadSizeForOut(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), matchDetailBattingTeam.getInning());

            // A draw or abandonment ends the match with the values passed in.
            if (reason != null && (reason.equalsIgnoreCase("Drawn") || reason.equalsIgnoreCase("Abandoned"))) {
                matchLastOver = true;
            } else if (winTeamMatchDetailId == 0) {
                // The batting side followed on in innings 3 and still trails. Equal match totals
                // mean a draw. Otherwise the bowling side wins by the run difference, prefixed "an
                // innings and", because this branch already requires innings 3. Example: 300
                // against 250 gives "an innings and 50 runs".
                if (matchDetailBattingTeam.getIsFollowOn() == 1 && (match.getCurrentInning() == 3) && matchDetailBattingTeam.getTrailBy() > 0) {
                    NorviRex.getApp();
                    int score1 = NorviRex.database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.getPkMatchId());
                    NorviRex.getApp();
                    int score2 = NorviRex.database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId());

                    if (score1 - score2 == 0) {
                        reason = "Drawn";
                        wonBy = "Drawn";
                        winTeamMatchDetailId = 0;
                    } else {
                        winTeamMatchDetailId = matchDetailBowlingTeam.getPkMatchDetId();
                        wonBy = (score1 - score2) > 1 ? ((score1 - score2) + " runs") : ((score1 - score2) + " run");
                        wonBy = ((match.getCurrentInning() == 3 ? "an innings and " : "") + wonBy);
                        reason = "Resulted";
                    }
                    Logger.d("reason-1 " + reason);
                    Logger.d("wonBy-1 " + wonBy);

                    matchLastOver = true;
                } else if ((match.getCurrentInning() == 3) && matchDetailBattingTeam.getIsFollowOn() == 0 && matchDetailBattingTeam.getTrailBy() > 0
                        && matchDetailBattingTeam.getTotalWicket() >= (squadSize - 1)) {
                    NorviRex.getApp();
                    int score1 = NorviRex.database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.getPkMatchId());
                    NorviRex.getApp();
                    int score2 = NorviRex.database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId());
                    if (score1 - score2 == 0) {
                        reason = "Drawn";
                        wonBy = "Drawn";
                        winTeamMatchDetailId = 0;
                    } else {

                        winTeamMatchDetailId = matchDetailBowlingTeam.getPkMatchDetId();
                        wonBy = (score1 - score2) > 1 ? ((score1 - score2) + " runs") : ((score1 - score2) + " run");
                        wonBy = "an innings and " + wonBy;

                        reason = "Resulted";
                    }
                    matchLastOver = true;
                } else if (match.getCurrentInning() == 4) {
                    playerCount = playerCount - 1;
                    NorviRex.getApp();
                    int score1 = NorviRex.database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId());
                    NorviRex.getApp();
                    int score2 = NorviRex.database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.getPkMatchId());

                    if (score1 > score2) {
                        playerCount = playerCount - matchDetailBattingTeam.getTotalWicket();
                        wonBy = playerCount > 1 ? playerCount + " wickets" : playerCount + " wicket";
                        winTeamMatchDetailId = matchDetailBattingTeam.getPkMatchDetId();
                        reason = "Resulted";
                        Logger.d("reason-2 " + reason);
                        Logger.d("wonBy-2 " + wonBy);
                        matchLastOver = true;
                    } else if (matchDetailBattingTeam.getTotalWicket() >= (squadSize - 1)) {
                        NorviRex.getApp();
                        score1 = NorviRex.database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.getPkMatchId());
                        NorviRex.getApp();
                        score2 = NorviRex.database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId());
                        if (score1 - score2 == 0) {
                            reason = "Tie";
                            wonBy = "Tie";
                            winTeamMatchDetailId = 0;
                        } else {

                            winTeamMatchDetailId = matchDetailBowlingTeam.getPkMatchDetId();
                            wonBy = (score1 - score2) > 1 ? ((score1 - score2) + " runs") : ((score1 - score2) + " run");

                            reason = "Resulted";
                        }
                        Logger.d("reason-3 " + reason);
                        Logger.d("wonBy-3 " + wonBy);
                        matchLastOver = true;
                    } else {
                        matchLastOver = false;
                    }
                } else {
                    matchLastOver = false;
                }
            } else {
                // A winner chosen by hand: the batting side gets a wicket margin worked out as in
                // the final-innings case, and the bowling side gets a run margin floored at 0. A
                // winner id matching neither row shows no dialog.
                if (winTeamMatchDetailId == matchDetailBattingTeam.getPkMatchDetId()) {
                    playerCount = playerCount - 1;
                    playerCount = playerCount - matchDetailBattingTeam.getTotalWicket();
                    wonBy = playerCount > 1 ? playerCount + " wickets" : playerCount + " wicket";
                    reason = "Resulted";
                    matchLastOver = true;
                } else if (winTeamMatchDetailId == matchDetailBowlingTeam.getPkMatchDetId()) {
                    NorviRex.getApp();
                    int score1 = NorviRex.database.getTotalRun(matchDetailBowlingTeam.getFkTeamId(), match.getPkMatchId());
                    NorviRex.getApp();
                    int score2 = NorviRex.database.getTotalRun(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId());
                    score1 = score1 - score2;
                    score1 = score1 < 0 ? 0 : score1;

                    wonBy = score1 > 1 ? (score1 + " runs") : (score1 + " run");
                    reason = "Resulted";
                    matchLastOver = true;
                } else {
                    matchLastOver = false;
                }
            }

            // Only a match found to be over reaches the dialog. The team name and winner id are
            // added only when there is a winner.
            if (matchLastOver) {
                EndMatchDialogFragment dialog = EndMatchDialogFragment.newInstance();
                dialog.setCancelable(false);
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bat_match_detail", matchDetailBattingTeam);
                bundle.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
                bundle.putParcelable("match", match);
                if (reason != null) {
                    bundle.putString("extra_end_reason", reason);
                }

                if (wonBy != null) {
                    bundle.putString("wonBy", wonBy);
                    if (winTeamMatchDetailId != 0) {
                        bundle.putString("team_name", winTeamMatchDetailId == matchDetailBattingTeam.getPkMatchDetId() ? Utils.getTeamName(match, matchDetailBattingTeam) : Utils.getTeamName(match, matchDetailBowlingTeam));
                        bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
                    }
                }

                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "Dialog Fragment");
            }

        }
    }


    /**
     * Opens the scoreboard with the side that batted first as team1 and team A. Names, ids and
     * logos are swapped when the current batting row is not the bat-first team.
     */
    public final void matchScoreCardScreen() {
        if (match == null || matchDetailBattingTeam == null || matchDetailBowlingTeam == null) {
            return;
        }

        Intent intent = new Intent(StartInningsActivity.this, ScoreBoardActivity.class);
        NorviRex.getApp();
        intent.putExtra("groundName", NorviRex.database.getGroundFromId(match.getFkGroundId()));
        intent.putExtra("match", match);
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);

        if (match.getFkBatFirstTeamID() == matchDetailBattingTeam.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, matchDetailBattingTeam));
            intent.putExtra("team2", Utils.getTeamName(match, matchDetailBowlingTeam));
            intent.putExtra("teamId_A", matchDetailBattingTeam.getFkTeamId());
            intent.putExtra("teamId_B", matchDetailBowlingTeam.getFkTeamId());
            intent.putExtra("team_A_logo", teamBating.getTeamLogoUrl());
            intent.putExtra("team_B_logo", teamBowling.getTeamLogoUrl());
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, matchDetailBattingTeam));
            intent.putExtra("team1", Utils.getTeamName(match, matchDetailBowlingTeam));
            intent.putExtra("teamId_A", matchDetailBowlingTeam.getFkTeamId());
            intent.putExtra("teamId_B", matchDetailBattingTeam.getFkTeamId());
            Logger.e("teamBowling", "= " + Utils.getTeamName(match, matchDetailBowlingTeam));
            intent.putExtra("team_A_logo", teamBowling.getTeamLogoUrl());
            intent.putExtra("team_B_logo", teamBating.getTeamLogoUrl());
        }
        startActivity(intent);

        Utils.activityChangeAnimationSlide(this, true);
    }


    /**
     * Home goes back to scoring when the screen came from there. Between innings it syncs with
     * leaveScoring true, and SyncReceiver then shows the leave confirmation. Otherwise it asks
     * directly. Unlike onBackPressed, the between-innings path does not check the rows first, and
     * syncDataStart does nothing if either is null.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (changeInningFromScoring) {
                backToScoring();
            } else if (changeInning) {
                syncDataStart(true, 0, false);
            } else {
                onBackPress();
            }
        } else if (id == R.id.action_help) {
            Utils.openInAppBrowser(StartInningsActivity.this, GlobalConstant.START_MATCH_FAQ_URL);
        } else if (id == R.id.action_scorecard) {
            matchScoreCardScreen();
        } else if (id == R.id.navEvent) {
            FragmentManager fm = getSupportFragmentManager();
            MatchEventBottomSheetFragment scoreRule = MatchEventBottomSheetFragment.Companion.newInstance(match, false);
            scoreRule.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("match", match);
            bundle.putBoolean("leave_scoring", false);
            scoreRule.setArguments(bundle);
            scoreRule.show(fm, "fragment_alert");
        } else if (id == R.id.navEndMatch) {
            gaveUpDialog();
        } else if (id == R.id.action_give_penalty) {
            Intent intent = new Intent(StartInningsActivity.this, PenaltyRunActivityKt.class);
            intent.putExtra("bat_match_detail", matchDetailBattingTeam);
            intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
            intent.putExtra("match", match);
            intent.putExtra("extra_is_bonus", false);
            startActivityForResult(intent, 21);
        } else if (id == R.id.action_add_bonus) {
            Intent intent = new Intent(StartInningsActivity.this, PenaltyRunActivityKt.class);
            intent.putExtra("bat_match_detail", matchDetailBattingTeam);
            intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
            intent.putExtra("match", match);
            intent.putExtra("extra_is_bonus", true);
            startActivityForResult(intent, 21);
        } else if (id == R.id.action_edit_scorecard) {
            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                Intent newIntent = new Intent(StartInningsActivity.this, ScoreboardEditActivityKt.class);
                newIntent.putExtra("match_id", match.getPkMatchId());
                newIntent.putExtra("match_inning", match.getInning());
                newIntent.putExtra("extra_is_live", true);
                newIntent.putExtra("extra_match_result", getString(R.string.inning_break));
                newIntent.putExtra("team_A", match.getTeamAName());
                newIntent.putExtra("team_B", match.getTeamBName());
                newIntent.putExtra("teamId_A", match.getFkATeamID());
                newIntent.putExtra("teamId_B", match.getFkBTeamID());
                newIntent.putExtra("current_inning", match.getCurrentInning());
                newIntent.putExtra("extra_is_super_over", 0);
                startActivityForResult(newIntent, 6);
            } else {
                Utils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (id == R.id.action_resume_inning) {
            backToScoring();
        } else if (id == R.id.action_change_scorer) {
            openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.inning_chage_top_menu));
        } else if (id == R.id.navPowerPlay) {

            // The power-play screen needs a network, and match.getOvers() must parse as an
            // integer, otherwise Integer.parseInt throws.
            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                Intent newIntent = new Intent(StartInningsActivity.this, PowerPlaySelectionActivity.class);
                newIntent.putExtra("match_id", match.getPkMatchId());
                newIntent.putExtra("teamId", matchDetailBattingTeam.getFkTeamId());
                newIntent.putExtra("current_inning", matchDetailBattingTeam.getInning());
                newIntent.putExtra("match_overs", (Integer.parseInt(match.getOvers())));
                startActivity(newIntent);
                Utils.activityChangeAnimationSlide(this, true);
            } else {
                Utils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation and finishes without setting a result. Cancel just closes the alert.
     */
    public void onBackPress() {
        View.OnClickListener alertClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        finish();
                        break;
                }
            }
        };

        String msg = getString(R.string.alert_msg_confirmed_leave_start_match);

        Utils.showAlertNew(this, getString(R.string.leve_start_match_title), msg, "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), alertClick, false);
    }

    /**
     * On confirmation, finishes with RESULT_CANCELED, telling the caller to carry on scoring the
     * previous innings.
     */
    public final void backToScoring() {
        View.OnClickListener alertClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        setResult(RESULT_CANCELED);
                        finish();
                        break;
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.resume_previous_inning_title), getString(R.string.resume_previous_inning_msg), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), alertClick, false);
    }


    /**
     * Same routing as the Home button, except that between innings a missing row falls back to the
     * plain leave confirmation instead of a sync.
     */
    @Override
    public void onBackPressed() {
        if (changeInningFromScoring) {
            backToScoring();
        } else {
            if (changeInning) {
                if (matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
                    syncDataStart(true, 0, false);
                } else {
                    onBackPress();
                }
            } else {
                onBackPress();
            }
        }
    }

    /**
     * Opens the batting side's player list for the striker with request code 1. The non-striker's
     * id, or an empty string when none is picked, is sent in player_ids.
     */
    public void btnSelectStriker(View v) {
        Intent intent = new Intent(StartInningsActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Striker");
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
        intent.putExtra("teamId", matchDetailBattingTeam == null ? 0 : matchDetailBattingTeam.getFkTeamId());
        intent.putExtra("current_inning", match.getCurrentInning());
        intent.putExtra("player_ids", nonStrikerPlayer == null ? "" : (String.valueOf(nonStrikerPlayer.getPkPlayerId())));
        intent.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(intent, 1);
    }

    /**
     * Mirror of the striker picker with request code 2. It passes the striker's id in player_ids.
     */
    public void btnSelectNonStriker(View v) {
        Intent intent = new Intent(StartInningsActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Non-striker");
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
        intent.putExtra("teamId", matchDetailBattingTeam == null ? 0 : matchDetailBattingTeam.getFkTeamId());
        intent.putExtra("current_inning", match.getCurrentInning());
        intent.putExtra("player_ids", strikerPlayer == null ? "" : (String.valueOf(strikerPlayer.getPkPlayerId())));
        intent.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(intent, 2);
    }

    /**
     * Lists the bowling side with request code 3 but still sends the batting row. No ids are
     * passed to exclude.
     */
    public void btnSelectBowler(View v) {
        Intent intent = new Intent(StartInningsActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Bowler");
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("match", match);
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("team_name", Utils.getTeamName(match, matchDetailBowlingTeam));
        intent.putExtra("teamId", matchDetailBowlingTeam != null ? matchDetailBowlingTeam.getFkTeamId() : 0);
        intent.putExtra("current_inning", match.getCurrentInning());
        intent.putExtra("extra_super_over_innings", superOverInnings);
        startActivityForResult(intent, 3);
    }

    /**
     * The players picked so far, each carrying a batting or bowling info record built in
     * onActivityResult. The records are written to the database only when the innings starts.
     */
    public Player strikerPlayer;
    public Player nonStrikerPlayer;
    public Player bowlerPlayer;

    /**
     * Handles the three player pickers, the scorecard editor (6) and penalty or bonus runs (21).
     * Any other request code is passed to the upload manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle b;
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    b = data.getExtras();
                    if (b != null) {
                        // The striker gets a new, unsaved batting record with status "SB" at
                        // position 1 for the batting row's innings. In pair cricket it also gets
                        // pair 1. Picking again replaces the earlier record.
                        strikerPlayer = b.getParcelable("Selected Player");
                        PlayerBattingInfo battingInfo = new PlayerBattingInfo();
                        battingInfo.setStatus("SB");
                        battingInfo.setOutOther("");
                        battingInfo.setFkTeamId(matchDetailBattingTeam.getFkTeamId());
                        battingInfo.setFkMatchId(match.getPkMatchId());
                        battingInfo.setFkPlayerId(strikerPlayer.getPkPlayerId());
                        battingInfo.setInning(matchDetailBattingTeam.getInning());
                        battingInfo.setPosition(1);
                        if (Utils.isPairCricket(match)) {
                            battingInfo.setPair(1);
                        }
                        strikerPlayer.setBattingInfo(battingInfo);
                        Utils.setImageFromUrl(StartInningsActivity.this, strikerPlayer.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
                        tvPlayerName1.setText(strikerPlayer.getName());
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    b = data.getExtras();
                    if (b != null) {
                        nonStrikerPlayer = b.getParcelable("Selected Player");
                        PlayerBattingInfo battingInfo = new PlayerBattingInfo();
                        // The non-striker gets status "NSB" at position 2. Everything else matches
                        // the striker record.
                        battingInfo.setStatus("NSB");
                        battingInfo.setOutOther("");
                        battingInfo.setFkTeamId(matchDetailBattingTeam.getFkTeamId());
                        battingInfo.setFkMatchId(match.getPkMatchId());
                        battingInfo.setFkPlayerId(nonStrikerPlayer.getPkPlayerId());
                        battingInfo.setInning(matchDetailBattingTeam.getInning());
                        battingInfo.setPosition(2);
                        if (Utils.isPairCricket(match)) {
                            battingInfo.setPair(1);
                        }
                        nonStrikerPlayer.setBattingInfo(battingInfo);
                        Utils.setImageFromUrl(StartInningsActivity.this, nonStrikerPlayer.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
                        tvPlayerName2.setText(nonStrikerPlayer.getName());
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    b = data.getExtras();
                    if (b != null) {
                        bowlerPlayer = b.getParcelable("Selected Player");
                        // The bowler record starts at 0 overs and 0 runs with created and modified
                        // times set to now. Its innings comes from the batting row, or from the
                        // match's current inning when that row is null.
                        PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                        bowlingInfo.setFkTeamId(matchDetailBowlingTeam.getFkTeamId());
                        bowlingInfo.setFkMatchId(match.getPkMatchId());
                        bowlingInfo.setFkPlayerId(bowlerPlayer.getPkPlayerId());
                        bowlingInfo.setOvers("0");
                        bowlingInfo.setRun(0);
                        bowlingInfo.setCreatedDate(Utils.getCurrentDateTime());
                        bowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                        bowlingInfo.setInning(matchDetailBattingTeam != null ? matchDetailBattingTeam.getInning() : match.getCurrentInning());

                        bowlerPlayer.setBowlingInfo(bowlingInfo);

                        Utils.setImageFromUrl(StartInningsActivity.this, bowlerPlayer.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
                        tvFielder.setText(bowlerPlayer.getName());
                    }
                }
                break;

            case 6:
                //edit scorecard
                if (resultCode == RESULT_OK) {
                    // A saved edit is synced without leaving the screen. The edit flags go back to
                    // zero when SyncReceiver gets a successful result.
                    isEditScore = 1;
                    editChangeData = data.getExtras().getString("filter_data_list");
                    syncDataStart(false, 0, false);
                }
                break;

            case 21:
                //penalty run
                if (resultCode == RESULT_OK) {
                    // Writes a penalty note, then adds the runs to whichever row has the returned
                    // team id, and saves it and syncs. A team id matching neither row still gets
                    // the note and the sync, but no total changes.
                    int run = data.getExtras().getInt("run");
                    int teamId = data.getExtras().getInt("teamId");
                    String reason = data.getExtras().getString("extra_end_reason");

                    String teamName = Utils.getTeamName(match, matchDetailBattingTeam.getFkTeamId() == teamId ? matchDetailBattingTeam : matchDetailBowlingTeam);
                    NorviRex.getApp();
                    NorviRex.database.insertMatchNoteOfPanaltyRun(match, matchDetailBattingTeam, null, run, teamId, teamName, reason);

                    if (matchDetailBattingTeam.getFkTeamId() == teamId) {
                        matchDetailBattingTeam.updateTotalRun(run, match.getInning());
                        NorviRex.getApp();
                        NorviRex.database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValueScoreUpdate());
                    } else if (matchDetailBowlingTeam.getFkTeamId() == teamId) {
                        matchDetailBowlingTeam.updateTotalRun(run, match.getInning());
                        // In the two-innings format, runs given to the bowling side move the
                        // batting row's lead or trail. Example: lead 10 with 15 runs gives lead
                        // -5, stored as trail 5 and lead 0. Level scores with 15 runs give trail
                        // 15, and trail 20 becomes 35.
                        if (match.getInning() == 2) {
                            //Adjust trail and lead value
                            if (matchDetailBattingTeam.getLeadBy() > 0) {
                                int leadBy = matchDetailBattingTeam.getLeadBy() - run;
                                if (leadBy >= 0) {
                                    matchDetailBattingTeam.setLeadBy(leadBy);
                                } else {
                                    matchDetailBattingTeam.setTrailBy(Math.abs(leadBy));
                                    matchDetailBattingTeam.setLeadBy(0);
                                }
                            } else if (matchDetailBattingTeam.getTrailBy() == 0 && matchDetailBattingTeam.getLeadBy() == 0) {
                                matchDetailBattingTeam.setTrailBy(run);
                            } else if (matchDetailBattingTeam.getTrailBy() > 0) {
                                matchDetailBattingTeam.setTrailBy(matchDetailBattingTeam.getTrailBy() + run);
                            }
                            NorviRex.getApp();
                            NorviRex.database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValueScoreUpdate());
                        }
                        NorviRex.getApp();
                        NorviRex.database.updateMatchInfo(matchDetailBowlingTeam.getPkMatchDetId(), matchDetailBowlingTeam.getContentValueScoreUpdate());
                    }
                    syncDataStart(false, 0, false);
                }
                break;

            // Results from the camera or picker started by the upload manager come back here.
            default:
                if (uploadManager != null)
                    uploadManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Starts the innings once all three players are chosen. Super overs only check for nulls and
     * write nothing to the database. Normal innings also need a non-zero player id on each record;
     * they then insert the three records, keep the saved copies the database returns, and store
     * the match's inning fields. The analytics event is logged on every tap, including taps that
     * fail validation.
     */
    @OnClick(R.id.btnStartInnings)
    public void btnStartInnings(View v) {

        if (match.getIsSuperOver() == 1) {
            if (bowlerPlayer != null && strikerPlayer != null && nonStrikerPlayer != null) {
                // Disabling the button first stops a second tap from repeating the launch while
                // this one is running.
                btnStartInnings.setEnabled(false);
                // Started from the start-match flow, it builds the full scoring intent. When
                // opened from scoring it returns that intent as the result; otherwise it launches
                // the scoring screen with CLEAR_TOP. Any other caller just gets the players, rows
                // and batting team name back.
                if (getIntent().getExtras().getBoolean("FromStartMatch")) {
                    Intent i = new Intent(StartInningsActivity.this, MatchScoreCardActivity.class);
                    i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                    i.putExtra("match", match);
                    i.putExtra("striker", strikerPlayer);
                    i.putExtra("non_striker", nonStrikerPlayer);
                    i.putExtra("select_bowler", bowlerPlayer);
                    i.putExtra("team_A", teamBating);
                    i.putExtra("team_B", teamBowling);
                    i.putExtra("bat_match_detail", matchDetailBattingTeam);
                    i.putExtra("bowl_match_detail", matchDetailBowlingTeam);

                    i.putExtra("match_sync_ball", syncBall);
                    i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                    i.putExtra("extra_five_seven_ball", isFiveSevenBall);

                    i.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                    i.putExtra("extra_is_video_analyst", isVideoAnalyst);
                    i.putExtra("extra_is_ball_video_enable", isBallVideoEnable);
                    i.putExtra("extra_is_live_streaming", isLiveStreaming);
                    // Only the super-over intent carries the super-over innings and number. The
                    // normal-innings intent below leaves them out.
                    i.putExtra("extra_super_over_innings", superOverInnings);
                    i.putExtra("extra_super_over_number", superOverNumber);

                    if (changeInningFromScoring) {
                        setResult(RESULT_OK, i);
                        finish();
                    } else {
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    }
                    Utils.activityChangeAnimationSlide(this, true);
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("striker", strikerPlayer);
                    returnIntent.putExtra("non_striker", nonStrikerPlayer);
                    returnIntent.putExtra("select_bowler", bowlerPlayer);
                    returnIntent.putExtra("bat_match_detail", matchDetailBattingTeam);
                    returnIntent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                    returnIntent.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            } else {
                Utils.showToast(this, getString(R.string.player_selection_validation), 1, false);
            }

            try {
                FirebaseHelper.getInstance(this).logEvent("start_a_match_start_innings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each player must exist and its info record must hold a non-zero player id. Each
            // failing check shows the same player-selection toast.
            if (bowlerPlayer != null && bowlerPlayer.getBowlingInfo().getFkPlayerId() != 0) {
                if (strikerPlayer != null && strikerPlayer.getBattingInfo().getFkPlayerId() != 0) {
                    if (nonStrikerPlayer != null && nonStrikerPlayer.getBattingInfo().getFkPlayerId() != 0) {
                        btnStartInnings.setEnabled(false);
                        if (bowlerPlayer != null) {
                            NorviRex.getApp();
                            // The insert returns the stored record, which replaces the in-memory
                            // one, so the caller receives the persisted rows.
                            bowlerPlayer.setBowlingInfo(NorviRex.database.insertPlayerBowlInfo(bowlerPlayer.getBowlingInfo()));
                        }
                        if (strikerPlayer != null) {
                            NorviRex.getApp();
                            strikerPlayer.setBattingInfo(NorviRex.database.insertPlayerBatInfo(strikerPlayer.getBattingInfo()));
                        }
                        if (nonStrikerPlayer != null) {
                            NorviRex.getApp();
                            nonStrikerPlayer.setBattingInfo(NorviRex.database.insertPlayerBatInfo(nonStrikerPlayer.getBattingInfo()));

                        }
                        NorviRex.getApp();
                        // Saves the match's current inning and type, which were set to 1 on a
                        // fresh start.
                        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValueInning());
                        if (getIntent().getExtras().getBoolean("FromStartMatch")) {
                            Intent i = new Intent(StartInningsActivity.this, MatchScoreCardActivity.class);
                            i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                            i.putExtra("match", match);
                            i.putExtra("striker", strikerPlayer);
                            i.putExtra("non_striker", nonStrikerPlayer);
                            i.putExtra("select_bowler", bowlerPlayer);
                            i.putExtra("team_A", teamBating);
                            i.putExtra("team_B", teamBowling);
                            i.putExtra("bat_match_detail", matchDetailBattingTeam);
                            i.putExtra("bowl_match_detail", matchDetailBowlingTeam);

                            i.putExtra("match_sync_ball", syncBall);
                            i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                            i.putExtra("extra_five_seven_ball", isFiveSevenBall);

                            i.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                            i.putExtra("extra_is_video_analyst", isVideoAnalyst);
                            i.putExtra("extra_is_ball_video_enable", isBallVideoEnable);
                            i.putExtra("extra_is_live_streaming", isLiveStreaming);

                            if (changeInningFromScoring) {
                                setResult(RESULT_OK, i);
                                finish();
                            } else {
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }
                            Utils.activityChangeAnimationSlide(this, true);
                        } else {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("striker", strikerPlayer);
                            returnIntent.putExtra("non_striker", nonStrikerPlayer);
                            returnIntent.putExtra("select_bowler", bowlerPlayer);
                            returnIntent.putExtra("bat_match_detail", matchDetailBattingTeam);
                            returnIntent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                            returnIntent.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    } else {
                        Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);
                    }
                } else {
                    Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);

                }
            } else {
                Utils.showToast(StartInningsActivity.this, getString(R.string.player_selection_validation), 1, false);
            }

            try {
                FirebaseHelper.getInstance(this).logEvent("start_a_match_start_innings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * The bowler, striker and non-striker cards open their pickers, the camera button opens the
     * upload manager's chooser, and the scorer card opens the change-scorer dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.viewFielder1:
                btnSelectBowler(v);
                break;

            case R.id.viewBatsman1:
                btnSelectStriker(v);
                break;

            case R.id.viewBatsman2:
                btnSelectNonStriker(v);
                break;

            case R.id.fabCamera:
                if (uploadManager != null)
                    uploadManager.selectImage();
                break;

            case R.id.viewScorer:
                openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.inning_chage_scorer_name));
                break;
        }
    }

    // Hands the current match state to the background sync service
    public final void syncDataStart(boolean leaveScoring, int matchEnd, boolean inningEnd) {
        // The bundle names the batting side teamId_A and the bowling side teamId_B, and passes the
        // leave, match-end, inning-end and edit flags with the access token. SyncReceiver listens
        // on the intent_sync_event_broadcast action for the result. If any of match or the two
        // rows is null, nothing is enqueued.
        Bundle bundle = new Bundle();
        if (match != null && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
            bundle.putInt("match_id", match.getPkMatchId());
            bundle.putInt("current_inning", match.getCurrentInning());
            bundle.putInt("teamId_A", matchDetailBattingTeam.getFkTeamId());
            bundle.putInt("teamId_B", matchDetailBowlingTeam.getFkTeamId());
            bundle.putInt("is_match_end", matchEnd);
            bundle.putBoolean("leave_scoring", leaveScoring);
            bundle.putBoolean("is_inning_end", inningEnd);
            bundle.putInt("is_edit_score", isEditScore);
            bundle.putString("filter_data_list", editChangeData);
            bundle.putString("access_token", NorviRex.getApp().getAccessToken());
            Intent intent = new Intent(StartInningsActivity.this, SyncJobIntentService.class);
            intent.putExtra("bundle", bundle);
            SyncJobIntentService.enqueueWork(StartInningsActivity.this, intent);
        }
    }

    /**
     * Upload progress is not shown on this screen.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        //not used
    }


    /**
     * Handles a sync result. After success it clears the edit state, then opens the final
     * scoreboard when isMatchEnd is 1, or starts deleteMatchInning when the inning-end flag is
     * set; both return early. Leave requests then go on to transfer rights or confirm leaving, or
     * offer a retry after a failure. setMatchEndInning in the last branch therefore runs only
     * after a failed sync that carried the inning-end flag without a leave request.
     */
    public class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            final boolean isSuccess = intent.getExtras().getBoolean("sync_status");
            final boolean leaveScoring = intent.getExtras().getBoolean("leave_scoring");
            final boolean isInningEnd = intent.getExtras().getBoolean("is_inning_end");

            Logger.d("receiver", "Got message: " + isSuccess);
            Logger.d("receiver", "leaveScoring " + leaveScoring);
            if (isSuccess) {
                isEditScore = 0;
                editChangeData = "";

                Utils.showToast(context, context.getString(R.string.sync_success), 2, false);

                // The match-end flag comes from this activity, not the broadcast.
                // deleteMatchInning and setMatchEndInning set it to 1 before their final sync, so
                // the next successful result ends on the scoreboard.
                if (isMatchEnd == 1) {
                    openScoreBoardScreen();
                    return;
                } else if (isInningEnd) {
                    deleteMatchInning();
                    return;
                }
            } else {
                Utils.showToast(context, context.getString(R.string.sync_unsuccess), 1, false);
            }

            if (leaveScoring) {
                if (isSuccess) {
                    // After a change-scorer sync the rights are transferred. Any other successful
                    // leave ends on the leave confirmation.
                    if (isChangeScorer) {
                        transferScoringRights();
                    } else {
                        onBackPress();
                    }
                } else {
                    // If the match is closed and the broadcast's file-upload flag is set, a failed
                    // sync shows a single OK that finishes with isFinishActivity=true. In every
                    // other case a retry dialog appears; because this branch requires
                    // leaveScoring, it always has a Cancel button that falls back to the leave
                    // confirmation.
                    final boolean isFileUploaded = intent.getExtras().getBoolean("extra_sync_file_upload");
                    if (isMatchEnd == 1 && isFileUploaded) {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        Intent intent = new Intent();
                                        intent.putExtra("isFinishActivity", true);
                                        Logger.d("Activity State Set result OK  ");
                                        StartInningsActivity.this.setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                }
                            }
                        };
                        Utils.showAlertNew(StartInningsActivity.this, getString(R.string.title_sync_failed), getString(R.string.msg_match_complete_and_not_synced), "", false, 4, getString(R.string.btn_ok), "", clickListener, false);
                    } else {
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btnAction:
                                        syncDataStart(true, 0, isInningEnd);
                                        break;
                                    case R.id.btnCancel:
                                        onBackPress();
                                        break;

                                    default:
                                        break;
                                }
                            }
                        };
                        Utils.showAlertNew(context, getString(R.string.sync_fail_title), getString(R.string.sync_fail_msg), "", true, leaveScoring ? 3 : 4, getString(R.string.mcam_retry), leaveScoring ? getString(R.string.btn_cancel) : "", clickListener, false);
                    }
                }

            } else {
                // Uses the bowling row's match and team ids, and passes isEndMatch, which
                // onMatchComplete sets, as the match-end flag.
                if (isInningEnd)
                    setMatchEndInning(matchDetailBowlingTeam.getFkMatchId(), matchDetailBowlingTeam.getFkTeamId(), isEndMatch);
            }
        }

    }

    /**
     * The button's text picks the action. Forfeit marks the batting row as forfeited, with start
     * and end times both now, and saves it. Online, setMatchStartInning runs and chains into
     * setMatchEndInning and then the next innings. Offline, a toast appears and swapTeamDetail
     * creates the next innings locally without either server call. Otherwise the button opens
     * match settings, which needs getOvers() to parse as an integer.
     */
    @OnClick(R.id.btnForfeit)
    public void btnForfeit(View v) {
        if (btnForfeit.getText().equals(getString(R.string.btn_forfeit))) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnPositive:
                            matchDetailBattingTeam.setIsForfeited(1);
                            matchDetailBattingTeam.setInningEndTime(Utils.getCurrentDateTime());
                            matchDetailBattingTeam.setInningStartTime(Utils.getCurrentDateTime());
                            NorviRex.getApp();
                            NorviRex.database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValues());

                            if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                                setMatchStartInning();
                            } else {
                                Utils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                                swapTeamDetail();
                            }
                            break;
                    }
                }
            };
            Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.forfeit_title), getString(R.string.forfeit_info_msg), "", "YES, Forfeit Innings", "NO, Take me back", "", true, listener, true);
        } else {
            Intent intent = new Intent(StartInningsActivity.this, MatchSettingsActivityKt.class);
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
            intent.putExtra("match_type", match.getMatchType());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(StartInningsActivity.this, true);
        }
    }

    /**
     * Staging fields for the next innings. swapTeamDetail fills them with the sides swapped, and
     * startNextInning clears them after copying the teams.
     */
    public MatchScore batTeamScore, bowlTeamScore;
    public Team batTeam, bowlTeam;

    /**
     * Only innings 2 or 3 can move on this way; at any other innings it does nothing. The outgoing
     * batting side becomes the bowling side, and its trail and lead are handed to createNewInning,
     * which swaps them. Example: old row lead 40, trail 0 gives the new batting row trail 40, lead
     * 0.
     */
    public final void swapTeamDetail() {
        if (match.getCurrentInning() == 2 || match.getCurrentInning() == 3) {
            batTeamScore = this.matchDetailBowlingTeam;
            batTeam = teamBowling;

            bowlTeamScore = this.matchDetailBattingTeam;
            bowlTeam = teamBating;

            createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
        }
    }

    // trailBy/leadBy are the previous batting side's values, swapped for the new batting side
    public final void createNewInning(int trailBy, int leadBy, boolean followOn) {
        // The new row starts with zero runs, extras, wickets and penalties, not declared and not
        // forfeited, for innings current + 1. The returned row holds the database id. The old
        // batting row becomes the bowling row.
        MatchScore matchDetail = new MatchScore();
        matchDetail.setFkMatchId(match.getPkMatchId());
        matchDetail.setFkTeamId(batTeamScore.getFkTeamId());
        matchDetail.setInning(match.getCurrentInning() + 1);

        matchDetail.setOversPlayed("0");
        matchDetail.setTotalRun(0);
        matchDetail.setTotalExtra(0);
        matchDetail.setTotalWicket(0);
        matchDetail.setPenaltyRun(0);
        matchDetail.setTrailBy(leadBy);
        matchDetail.setLeadBy(trailBy);
        matchDetail.setIsDeclare(0);
        matchDetail.setIsForfeited(0);
        matchDetail.setIsFollowOn(followOn ? 1 : 0);

        NorviRex.getApp();
        matchDetail = NorviRex.database.insertMatchScore(matchDetail);

        matchDetailBowlingTeam = bowlTeamScore;
        matchDetailBattingTeam = matchDetail;
        startNextInning();
    }

    /**
     * Teams must be copied from the staging fields before they are nulled. The incremented inning
     * is saved and synced, and then this activity is relaunched as a change of innings with no
     * transition. The int settings are not forwarded, so the new instance reads their defaults.
     */
    public final void startNextInning() {
        teamBating = batTeam;
        teamBowling = bowlTeam;
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        match.setCurrentInning(match.getCurrentInning() + 1);
        NorviRex.getApp();
        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValueInning());

        syncDataStart(false, 0, false);

        Intent startMatchIntent = new Intent(StartInningsActivity.this, StartInningsActivity.class);
        startMatchIntent.putExtra("match", match);
        startMatchIntent.putExtra("bat_match_detail", matchDetailBattingTeam);
        startMatchIntent.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        startMatchIntent.putExtra("team_A", this.teamBating);
        startMatchIntent.putExtra("team_B", this.teamBowling);
        startMatchIntent.putExtra("FromStartMatch", true);
        startMatchIntent.putExtra("extra_change_inning", true);
        startMatchIntent.putExtra("extra_change_inning_from_scoring", changeInningFromScoring);
        startActivity(startMatchIntent);
        finish();

        overridePendingTransition(0, 0);
    }

    /**
     * Tells the server the new innings started for the batting team at the current inning with
     * flag "0". On success it calls setMatchEndInning for the same team with match end false,
     * which leads to swapTeamDetail. On error the chain stops after a toast.
     */
    public final void setMatchStartInning() {
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.getPkMatchId()), String.valueOf(matchDetailBattingTeam.getFkTeamId()), String.valueOf(match.getCurrentInning()), "0");
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.setMatchStartInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    Utils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("jsonObject " + jsonObject.toString());
                Utils.hideProgress(dialog);
                setMatchEndInning(match.getPkMatchId(), matchDetailBattingTeam.getFkTeamId(), false);
            }
        });
    }

    /**
     * Closes the match after a successful end-of-match sync. Beyond innings 2 the server first
     * deletes the current innings; innings 1 or 2 skip that call. Both paths then lower the
     * current inning, never below 1, save it, add an End of Day note from
     * getMatchScoreLastBat(current - 1), set isMatchEnd to 1 and sync with leaveScoring. Example:
     * inning 4 is deleted, becomes 3, and the note uses inning 2.
     */
    public final void deleteMatchInning() {
        if (match.getCurrentInning() > 2) {
            final Dialog dialog = Utils.showProgress(this, true);
            ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.deleteMatchInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId(), match.getCurrentInning()), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                    if (err != null) {
                        Utils.hideProgress(dialog);
                        Logger.d("err " + err);
                        Utils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                        return;
                    }

                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    if (match.getCurrentInning() > 1)
                        match.setCurrentInning(match.getCurrentInning() - 1);

                    NorviRex.getApp();
                    NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValueInning());

                    Utils.hideProgress(dialog);
                    //sync note
                    ScoringRuleData scoringRule = new ScoringRuleData();
                    NorviRex.getApp();
                    scoringRule.battingTeamMatchDetail = NorviRex.database.getMatchScoreLastBat(match.getPkMatchId(), match.getCurrentInning() - 1);
                    if (scoringRule.battingTeamMatchDetail != null) {
                        scoringRule.match = match;
                        NorviRex.getApp();
                        scoringRule.batsmanA = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "SB");
                        NorviRex.getApp();
                        scoringRule.batsmanB = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "NSB");
                        NorviRex.getApp();
                        NorviRex.database.insertMatchNoteOfInterval(scoringRule, "End of Day", 1);
                    }

                    isMatchEnd = 1;
                    syncDataStart(true, isMatchEnd, false);
                }
            });
        } else {
            if (match.getCurrentInning() > 1)
                match.setCurrentInning(match.getCurrentInning() - 1);
            NorviRex.getApp();
            NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValueInning());
            //sync note
            ScoringRuleData scoringRule = new ScoringRuleData();
            NorviRex.getApp();
            scoringRule.battingTeamMatchDetail = NorviRex.database.getMatchScoreLastBat(match.getPkMatchId(), match.getCurrentInning() - 1);
            if (scoringRule.battingTeamMatchDetail != null) {
                scoringRule.match = match;
                NorviRex.getApp();
                scoringRule.batsmanA = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "SB");
                NorviRex.getApp();
                scoringRule.batsmanB = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "NSB");
                NorviRex.getApp();
                NorviRex.database.insertMatchNoteOfInterval(scoringRule, "End of Day", 1);
            }

            isMatchEnd = 1;
            syncDataStart(true, isMatchEnd, false);
        }
    }

    /**
     * The isMatchEnd parameter hides the field with the same name. On success with match end true,
     * a bowling row that has no start time yet is stamped now, saved, and the call repeats for
     * that team; on the repeat the time is set, so it goes on to the End of Day note, sets the
     * field to 1 and syncs with leaveScoring. With match end false it creates the next innings
     * through swapTeamDetail.
     */
    public final void setMatchEndInning(int matchId, int teamId, final boolean isMatchEnd) {
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId), String.valueOf(teamId), String.valueOf(match.getCurrentInning()), isMatchEnd ? "1" : "0");
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.setMatchEndInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    Utils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("jsonObject " + jsonObject.toString());
                Utils.hideProgress(dialog);
                if (isMatchEnd) {
                    NorviRex.getApp();
                    if (NorviRex.database.getBattingTeamStartTime(matchDetailBowlingTeam).equalsIgnoreCase("")) {
                        matchDetailBowlingTeam.setInningStartTime(Utils.getCurrentDateTime());
                        matchDetailBowlingTeam.setInningEndTime(Utils.getCurrentDateTime());
                        NorviRex.getApp();
                        NorviRex.database.updateMatchInfo(matchDetailBowlingTeam.getPkMatchDetId(), matchDetailBowlingTeam.getContentValues());

                        setMatchEndInning(matchDetailBowlingTeam.getFkMatchId(), matchDetailBowlingTeam.getFkTeamId(), isMatchEnd);
                    } else {
                        //sync note
                        ScoringRuleData scoringRule = new ScoringRuleData();
                        NorviRex.getApp();
                        scoringRule.battingTeamMatchDetail = NorviRex.database.getMatchScoreLastBat(match.getPkMatchId(), match.getCurrentInning() - 1);
                        if (scoringRule.battingTeamMatchDetail != null) {
                            scoringRule.match = match;
                            NorviRex.getApp();
                            scoringRule.batsmanA = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "SB");
                            NorviRex.getApp();
                            scoringRule.batsmanB = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "NSB");
                            NorviRex.getApp();
                            NorviRex.database.insertMatchNoteOfInterval(scoringRule, "End of Day", 1);
                        }

                        StartInningsActivity.this.isMatchEnd = 1;
                        syncDataStart(true, StartInningsActivity.this.isMatchEnd, false);
                    }
                } else {
                    swapTeamDetail();
                }
            }
        });
    }

    /**
     * Events are matched against localised strings, so the text passed in must match the current
     * language. A scoring mistake opens the editor only when live editing is on and the match is
     * neither 100-ball nor pair cricket; otherwise it sends a support message. Testing offers
     * deletion, and anything unmatched is recorded as a pause.
     */
    @Override
    public void onMatchEvent(final String event, String eventDesc, boolean leaveScoring) {


        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            if (isLiveMatchEditScore == 1 && !Utils.is100BallsMatch(match) && !Utils.isPairCricket(match)) {
                editScoreMatchPopup(event);
            } else {
                sendTestingMsg(event);
            }
        } else if (event.equalsIgnoreCase(getString(R.string.change_scorer))) {
            openChangeScorerDialog(event, getString(R.string.on_back_pressed));
        } else if (event.equalsIgnoreCase(getString(R.string.facing_problem))) {
            sendTestingMsg(event);
        } else if (event.equalsIgnoreCase(getString(R.string.testing))) {
            deleteMatchPopup(event, eventDesc);
        } else {
            setMatchPauseInning(event, eventDesc);
        }
    }

    /**
     * Delete removes the match on the server. No does not simply dismiss: it records the same
     * event as a pause.
     */
    public final void deleteMatchPopup(final String event, final String desc) {
        View.OnClickListener alertClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        deleteMatch();
                        break;

                    case R.id.btnCancel:
                        setMatchPauseInning(event, desc);
                        break;

                }
            }
        };

        String msg = getString(R.string.alert_msg_confirmed_delete_testing_match);

        Utils.showAlertNew(this, getString(R.string.delete_match_title), msg, "", true, 3, getString(R.string.btn_delete), getString(R.string.btn_no), alertClick, false);
    }

    /**
     * After confirmation it opens the scorecard editor with the same extras as the menu item and
     * request code 6. Without a network it shows a toast instead.
     */
    public final void editScoreMatchPopup(final String event) {
        View.OnClickListener alertClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
                            Intent newIntent = new Intent(StartInningsActivity.this, ScoreboardEditActivityKt.class);
                            newIntent.putExtra("match_id", match.getPkMatchId());
                            newIntent.putExtra("match_inning", match.getInning());
                            newIntent.putExtra("extra_is_live", true);
                            newIntent.putExtra("extra_match_result", getString(R.string.inning_break));
                            newIntent.putExtra("team_A", match.getTeamAName());
                            newIntent.putExtra("team_B", match.getTeamBName());
                            newIntent.putExtra("teamId_A", match.getFkATeamID());
                            newIntent.putExtra("teamId_B", match.getFkBTeamID());
                            newIntent.putExtra("current_inning", match.getCurrentInning());
                            newIntent.putExtra("extra_is_super_over", 0);
                            startActivityForResult(newIntent, 6);
                        } else {
                            Utils.showToast(StartInningsActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                        }
                        break;
                }
            }
        };

        String msg = getString(R.string.alert_msg_confirmed_edit_scorecard);

        Utils.showAlertNew(this, getString(R.string.edit_scorecard), msg, "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), alertClick, false);
    }

    /**
     * The progress dialog is hidden before the error check. On success it shows the server message
     * and restarts the main association screen in a new, cleared task, so nothing on the old
     * scoring stack remains.
     */
    public final void deleteMatch() {

        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest request = new CheckUserTokenRequest("" + match.getPkMatchId(), match.getFkTournamentId());
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(StartInningsActivity.this, err.getMessage());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());

                    Logger.d("deleteMatch " + jsonObject);
                    Utils.showToast(StartInningsActivity.this, jsonObject.optString("message"), 2, false);
                    Intent intent = new Intent(StartInningsActivity.this, AssociationMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(StartInningsActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a support message with the event, match id, match type, overs label, current inning
     * and score, then sends it through Utils to the help number from preferences, or to a built-in
     * number when none is stored. The overs label is "<balls> (Balls)" for 100-ball matches and
     * "Test Match" in the two-innings format. Example score text: "120/3 (15.2/20)".
     */
    public final void sendTestingMsg(final String event) {

        String type = getString(match.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
        // Team names have spaces turned into hyphens so they fit in the scorecard path.
        String link = "https://sample-app.example/scorecard/" + match.getPkMatchId() + "/" + type + "/" + match.getTeamAName().replace(" ", "-") + "-vs-" + match.getTeamBName().replace(" ", "-");

        String overs = Utils.is100BallsMatch(match) ? match.getBalls() + " (Balls)" : (match.getInning() == 2 ? "Test Match" : match.getOvers());


        String msg = getString(R.string.testing_whatsapp_msg, event, String.valueOf(match.getPkMatchId()), type, overs, String.valueOf(match.getCurrentInning()), String.valueOf(matchDetailBattingTeam.getTotalRun() + "/" + matchDetailBattingTeam.getTotalWicket()) + " (" + matchDetailBattingTeam.getOversPlayed() + "/" + match.getOvers() + ")", link);

        String whatsAppnumber = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pref_tournament_help_numner");
        Utils.startShareWhatsAppStatus(this, msg, Utils.isEmptyString(whatsAppnumber) ? getString(R.string.scoring_help_number) : whatsAppnumber);
    }

    /**
     * Records a pause on the server, then offers to leave or minimise. On success, and only when
     * the database exists, it adds an interval note and syncs without leaving. Stumps is stored as
     * "End of Day" with the draw flag 1, Other uses the typed note as the event, and any other
     * event is stored as given.
     */
    public final void setMatchPauseInning(final String event, final String note) {
        MatchPauseRequest request = new MatchPauseRequest(String.valueOf(match.getPkMatchId()), event, note);
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchPause(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(StartInningsActivity.this, err.getMessage(), 1, false);
                    return;
                }

                if (baseResponse.getData() != null) {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                }

                // Lunch, stumps and other count as breaks: they show one Leave button, and the
                // positive action syncs and leaves. Any other pause offers minimise, which syncs
                // and sends the user to the home screen, resume, or leave, which syncs with
                // leaveScoring.
                boolean betweenMatch = event.equalsIgnoreCase(getString(R.string.opt_event_Lunch)) ||
                        event.equalsIgnoreCase(getString(R.string.opt_event_stumps)) || event.equalsIgnoreCase(getString(R.string.opt_event_other));


                NorviRex.getApp();
                if (NorviRex.database != null) {
                    boolean resultDraw = false;
                    String ruleEvent = event;
                    if (event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                        ruleEvent = "End of Day";
                        resultDraw = true;
                    } else if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                        ruleEvent = note;
                    }

                    ScoringRuleData scoringRule = new ScoringRuleData();
                    NorviRex.getApp();
                    scoringRule.battingTeamMatchDetail = NorviRex.database.getMatchScoreLastBat(match.getPkMatchId(), match.getCurrentInning() - 1);
                    if (scoringRule.battingTeamMatchDetail != null) {
                        scoringRule.match = match;
                        NorviRex.getApp();
                        scoringRule.batsmanA = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "SB");
                        NorviRex.getApp();
                        scoringRule.batsmanB = NorviRex.database.getLastPlayerStrikerNonStriker(scoringRule.battingTeamMatchDetail.getFkMatchId(), scoringRule.battingTeamMatchDetail.getFkTeamId(), scoringRule.battingTeamMatchDetail.getInning(), "NSB");
                        NorviRex.getApp();
                        NorviRex.database.insertMatchNoteOfInterval(scoringRule, ruleEvent, resultDraw ? 1 : 0);
                    }
                    syncDataStart(false, isMatchEnd, false);
                }


                final boolean finalBetweenMatch = betweenMatch;
                View.OnClickListener alertClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnPositive:
                                if (finalBetweenMatch) {
                                    syncDataStart(true, 0, false);
                                } else {
                                    syncDataStart(false, 0, false);
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_HOME);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                                break;
                            case R.id.btnNatural:
                                syncDataStart(true, 0, false);
                                break;

                        }
                    }
                };

                if (betweenMatch) {
                    Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_leave), "*You can resume later", "LEAVE SCORING", "", "", false, alertClick, true);
                } else {
                    Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_minimise), "", "MINIMISE THE APP", "RESUME SCORING", "LEAVE SCORING", false, alertClick, false);
                }
            }
        });
    }

    /**
     * Saves the batting row and the result, turning the winner's row id back into a team id (0
     * when it matches neither row). Online, it syncs with the inning-end flag; on success
     * SyncReceiver calls deleteMatchInning, which ends on the scoreboard. Offline, it offers to
     * minimise or try again, and trying again calls this method once more with the same values.
     */
    @Override
    public void onMatchComplete(String reason, String wonBy, long winTeamMatchDetailId) {

        if (matchDetailBattingTeam == null) {
            return;
        }
        NorviRex.getApp();
        NorviRex.database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValues());

        match.setMatchResult(reason);
        match.setWinBy(wonBy);
        this.winTeamMatchDetailId = winTeamMatchDetailId;
        if (this.winTeamMatchDetailId == matchDetailBattingTeam.getPkMatchDetId()) {
            match.setFkWonTeamID(matchDetailBattingTeam.getFkTeamId());
        } else if (this.winTeamMatchDetailId == matchDetailBowlingTeam.getPkMatchDetId()) {
            match.setFkWonTeamID(matchDetailBowlingTeam.getFkTeamId());
        } else {
            match.setFkWonTeamID(0);
        }

        NorviRex.getApp();
        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValue());

        if (Utils.isNetworkAvailable(StartInningsActivity.this)) {
            isEndMatch = true;
            endInningReason = reason;
            isFinishScreen = false;
            syncDataStart(false, this.isMatchEnd, true);
        } else {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnPositive:
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;

                        case R.id.btnNegative:
                            onMatchComplete(reason, wonBy, StartInningsActivity.this.winTeamMatchDetailId);
                            break;
                    }
                }
            };
            Utils.ShowAlertCustom(StartInningsActivity.this, getString(R.string.sync_fail_no_internet), getString(R.string.sync_fail_msg_no_internet), "", "OK, minimise", "Try Again Now", "", true, clickListener, true);
        }
    }

    /**
     * Opens the final scoreboard flagged as not live, with heroes shown and extra_delete_match_db
     * set, ordering the teams by the bat-first team as matchScoreCardScreen does. This screen then
     * finishes.
     */
    public final void openScoreBoardScreen() {

        Intent intent = new Intent(StartInningsActivity.this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("showHeroes", true);
        intent.putExtra("extra_delete_match_db", true);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        NorviRex.getApp();
        intent.putExtra("groundName", NorviRex.database.getGroundFromId(match.getFkGroundId()));
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent.putExtra("bowl_match_detail", matchDetailBowlingTeam);

        if (match.getFkBatFirstTeamID() == matchDetailBattingTeam.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, matchDetailBattingTeam));
            intent.putExtra("team2", Utils.getTeamName(match, matchDetailBowlingTeam));
            intent.putExtra("teamId_A", matchDetailBattingTeam.getFkTeamId());
            intent.putExtra("teamId_B", matchDetailBowlingTeam.getFkTeamId());
            intent.putExtra("team_A_logo", teamBating.getTeamLogoUrl());
            intent.putExtra("team_B_logo", teamBowling.getTeamLogoUrl());
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, matchDetailBattingTeam));
            intent.putExtra("team1", Utils.getTeamName(match, matchDetailBowlingTeam));
            intent.putExtra("teamId_A", matchDetailBowlingTeam.getFkTeamId());
            intent.putExtra("teamId_B", matchDetailBattingTeam.getFkTeamId());
            intent.putExtra("team_A_logo", teamBowling.getTeamLogoUrl());
            intent.putExtra("team_B_logo", teamBating.getTeamLogoUrl());
        }
        startActivity(intent);
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    @Override
    public void onAddNextBatter() {
        //not use
    }

    @Override
    public void onSelectBowler() {
        //not use
    }

    @Override
    public void onSettingOpen(String setting) {
        //not use
    }

    @Override
    public void onSuperOver() {
        //not use
    }

    @Override
    public void onContinueOver(String desc) {
        //not used
    }

    @Override
    public void onInningComplete(boolean isComplete) {
        //not used
    }

    /**
     * The upload manager sees permission results before the superclass does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (uploadManager != null)
            uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Draws the whole title in the Roboto Slab face from resources through a span. Without an
     * action bar the plain platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Stores everything onCreate and onRestoreInstanceState read back, including the three players
     * with their info records. It resets callCreate so that the next restore is handled by
     * onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (uploadManager != null)
            uploadManager.onSaveInstanceState(outState);
        callCreate = false;
        outState.putBoolean("extra_change_inning", changeInning);
        outState.putBoolean("extra_change_inning_from_scoring", changeInningFromScoring);
        outState.putBoolean("FromStartMatch", fromStartMatch);
        outState.putParcelable("bat_match_detail", matchDetailBattingTeam);
        outState.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
        outState.putParcelable("matchScoreA", matchDetailTeamA);
        outState.putParcelable("matchScoreB", matchDetailTeamB);
        outState.putParcelable("match", match);
        outState.putParcelable("team_A", teamBating);
        outState.putParcelable("team_B", teamBowling);
        outState.putParcelable("teamA", teamA);
        outState.putParcelable("teamB", teamB);

        outState.putInt("match_sync_ball", syncBall);
        outState.putInt("extra_auto_ball_video_time", autoBallVideoTime);
        outState.putInt("extra_five_seven_ball", isFiveSevenBall);

        outState.putInt("is_live_match_edit_score", isLiveMatchEditScore);
        outState.putInt("extra_is_video_analyst", isVideoAnalyst);

        outState.putInt("extra_is_ball_video_enable", isBallVideoEnable);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putBoolean("resume_score", resumeScore);

        outState.putParcelable("striker", strikerPlayer);
        outState.putParcelable("nonStriker", nonStrikerPlayer);
        outState.putParcelable("bowler", bowlerPlayer);

        Logger.d("STATE SAVE");
    }

    /**
     * Loads the saved state only when onCreate has not already done so. Unlike onCreate's
     * saved-state branch, it also runs initPicker and never calls getMatchSettings, and it
     * registers SyncReceiver only between innings.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.d("STATE RESTORE");

        if (uploadManager != null) {
            uploadManager.onRestoreInstanceState(savedInstanceState);
        }

        if (!callCreate) {
            callCreate = true;
            fromStartMatch = savedInstanceState.getBoolean("FromStartMatch", false);
            changeInning = savedInstanceState.getBoolean("extra_change_inning", false);
            changeInningFromScoring = savedInstanceState.getBoolean("extra_change_inning_from_scoring", false);
            matchDetailBattingTeam = savedInstanceState.getParcelable("bat_match_detail");
            matchDetailBowlingTeam = savedInstanceState.getParcelable("bowl_match_detail");
            matchDetailTeamA = savedInstanceState.getParcelable("matchScoreA");
            matchDetailTeamB = savedInstanceState.getParcelable("matchScoreB");
            match = savedInstanceState.getParcelable("match");
            teamBating = savedInstanceState.getParcelable("team_A");
            teamBowling = savedInstanceState.getParcelable("team_B");
            teamA = savedInstanceState.getParcelable("teamA");
            teamB = savedInstanceState.getParcelable("teamB");

            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);

            isLiveMatchEditScore = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isVideoAnalyst = savedInstanceState.getInt("extra_is_video_analyst", 0);

            isBallVideoEnable = savedInstanceState.getInt("extra_is_ball_video_enable", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            resumeScore = savedInstanceState.getBoolean("resume_score", false);

            strikerPlayer = savedInstanceState.getParcelable("striker");
            nonStrikerPlayer = savedInstanceState.getParcelable("nonStriker");
            bowlerPlayer = savedInstanceState.getParcelable("bowler");

            if (changeInning) {
                syncReceiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(StartInningsActivity.this).registerReceiver(syncReceiver, new IntentFilter("intent_sync_event_broadcast"));
            }

            invalidateOptionsMenu();
            initPicker();

            if (strikerPlayer != null) {
                Utils.setImageFromUrl(StartInningsActivity.this, strikerPlayer.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName1.setText(strikerPlayer.getName());
            }

            if (nonStrikerPlayer != null) {
                Utils.setImageFromUrl(StartInningsActivity.this, nonStrikerPlayer.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
                tvPlayerName2.setText(nonStrikerPlayer.getName());
            }

            if (bowlerPlayer != null) {
                Utils.setImageFromUrl(StartInningsActivity.this, bowlerPlayer.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
                tvFielder.setText(bowlerPlayer.getName());
            }
        }
    }
}
