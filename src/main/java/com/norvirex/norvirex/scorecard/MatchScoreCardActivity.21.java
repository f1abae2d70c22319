package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

/**
 * Scoring state such as the current ball, batsmen, bowler and rules lives in static fields, shared
 * by every instance in the process.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int bowlingSide = 0;
    public static Player bowler;
    public static UndoManager undoManager = new UndoManager();
    public static BallStatistics currentBall;
    public static BallStatistics previousBall = null;
    public static UndoRuleData undoRuleData;
    public static int over = 1;
    public static Player batsmanA;
    public static Player batsmanB;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public boolean isMatchEvent, isInningEnd, isEndMatchEvent;
    public String endInningReason;
    public boolean isOutApply;
    public boolean isDLApplayed;
    public int isAllOut;
    public long syncLag = 0;
    public String eventName;
    public String eventDesc;
    public int isUpdateSquad;
    public boolean isRetiredHurt;


    public final void handleOutResult(final Intent intent) {
        // Reset before reading the intent; only the retired branch below can set it back to true.
        scoringRuleData.isNotOut = false;
        isRetiredHurt = false;
        scoringRuleData.dismissedBatsman = intent.getExtras().getParcelable("dismissed_batsman");
        // Default dismissal code from the stored dismiss type. Retired, time out and run out
        // replace it below, so dismissed_batsman must always be present.
        String dismissTypeCode = NorviRex.database.getDismissTypeCode(scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId());
        // Clear every event flag so that only the outcome carried by this intent is applied.
        isEndMatchEvent = false;
        isMatchEvent = false;
        isInningEnd = false;
        isDLApplayed = false;
        isOutApply = false;
        // Choosing a next batsman excludes every event below and clears any earlier all-out value.
        if (intent.hasExtra("Selected Player")) {
            isAllOut = 0;
            scoringRuleData.newBatsman = intent.getExtras().getParcelable("Selected Player");
            isUpdateSquad = intent.getExtras().getInt("extra_introduce_impact_player", 0);
        } else {
            scoringRuleData.newBatsman = null;
            if (intent.getBooleanExtra("is_match_event", false)) {
                isMatchEvent = true;
                eventName = intent.getStringExtra("extra_match_event");
                eventDesc = intent.getStringExtra("extra_match_event_desc");
                insertMatchAuditLog("batsman_selection_match_event_of_" + eventName);
            } else if (intent.getBooleanExtra("is_inning_end", false)) {
                isInningEnd = true;
                isAllOut = intent.getIntExtra("inning_end_all_out", 0);
                endInningReason = intent.getStringExtra("extra_end_reason");
                insertMatchAuditLog("batsman_selection_inning_end");
            } else if (intent.getBooleanExtra("is_match_end", false)) {
                isEndMatchEvent = true;
                insertMatchAuditLog("batsman_selection_match_end");
            } else if (intent.getBooleanExtra("is_dl_applyed", false)) {
                isDLApplayed = true;
                insertMatchAuditLog("batsman_selection_DLS_method");
            } else if (intent.getBooleanExtra("extra_out_apply", false)) {
                isOutApply = true;
            } else if (intent.getBooleanExtra("extra_is_all_out", false)) {
                isEndMatchEvent = true;
                isAllOut = 1;
            }
        }

        String outType = intent.getExtras().getString("out_type");
        String runType = "0";
        // "0" marks a ball with no extra; the over check near the end relies on it.
        String extraType = intent.getExtras() != null && intent.getExtras().getString("extra_type") != null ? intent.getExtras().getString("extra_type") : "0";
        int run = 0;
        // runs of this ball that count as extras instead of batsman runs
        int extraRun = 0;
        boolean isBye = false;
        boolean isLegBye = false;

        int keeperId = 0;
        if (intent.hasExtra("fielder1")) {
            scoringRuleData.dismissAssistantPlayer1 = intent.getExtras().getParcelable("fielder1");
        } else {
            scoringRuleData.dismissAssistantPlayer1 = null;
        }


        if (intent.hasExtra("fielder2")) {
            scoringRuleData.dismissAssistantPlayer2 = intent.getExtras().getParcelable("fielder2");
        } else {
            scoringRuleData.dismissAssistantPlayer2 = null;
        }

        boolean isBoundary = false;
        // Bye and leg-bye flags are read only together with a run value.
        if (intent.hasExtra("run")) {
            run = intent.getExtras().getInt("run");
            isBoundary = intent.getBooleanExtra("extra_is_boundary", false);
            isBye = intent.getBooleanExtra("extra_is_bye_run", false);
            isLegBye = intent.getBooleanExtra("extra_is_leg_bye_run", false);
        }

        int extraTypeId = 0;
        int extraTypeRun = 0;
        if (intent.hasExtra("extra_type")) {
            extraType = intent.getExtras().getString("extra_type");
            extraTypeRun = intent.getExtras().getInt("extra_type_run");
            extraTypeId = intent.getExtras().getInt("extra_type_ID");
            // By default every run of an extra ball counts as extra. The no-ball branches below
            // move them back or keep both.
            extraRun = run;
            if (extraType.equals("no_ball") || extraType.equals("no_ball_l")) {
                if (isBye) {
                    String dbExtaTypeKey = "NB-B";
                    // The -L key needs the per-match no-ball-legal preference set, and then either
                    // the special rules are not ignored or this match is not exempt from the
                    // no-ball-legal rule. With the preference unset, the key always stays NB-B.
                    if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false))
                            dbExtaTypeKey = "NB-B-L";
                    } else {
                        dbExtaTypeKey = "NB-B-L";
                    }
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(dbExtaTypeKey);
                    extraType = "no_ball_bye";
                    // For a no-ball with byes the runs go to extraRun only, so the batsman is
                    // credited nothing. A plain no-ball instead keeps run for the batsman and
                    // zeroes extraRun.
                    run = 0;
                } else if (isLegBye) {
                    String dbExtaTypeKey = "NB-LB";
                    if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) || !PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                        if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId()) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false))
                            dbExtaTypeKey = "NB-LB-L";
                    } else {
                        dbExtaTypeKey = "NB-LB-L";
                    }
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(dbExtaTypeKey);
                    extraType = "no_ball_leg_bye";
                    run = 0;
                } else {
                    extraRun = 0;
                }
            } else if (extraType.equals("wide_ball") || extraType.equals("wide_ball_l") || extraType.equals("bye") || extraType.equals("leg_bye")) {
                run = 0;
            }

        }

        if (intent.hasExtra("run_type")) {
            runType = intent.getExtras().getString("run_type");
        }

        // Retired batsmen take their not-out state and display text from the intent.
        if (outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("retired"))) {
            scoringRuleData.isNotOut = intent.getExtras().getBoolean("extra_is_not_out");
            dismissTypeCode = intent.getExtras().getString("extra_out_text");
        } else if (outType != null && outType.equalsIgnoreCase("time_out")) {
            dismissTypeCode = "TMO";
        } else if (outType != null && (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))) {
            // Uses the batsman runs, or the extra runs when those are zero. Two byes then a run
            // out gives run 0 and extraRun 2, so the code is "2,RNO"; with no runs at all it is
            // "0,RNO".
            dismissTypeCode = (run == 0 ? extraRun : run) + ",RNO";

            PlayingSquad keeper = NorviRex.getApp().database.getKeeper(scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.match.getPkMatchId());

            // keeperId is set only when a fielder is the bowling side's keeper; fielder1 is
            // checked first. Without that match it stays 0.
            if (keeper != null && scoringRuleData.dismissAssistantPlayer1 != null && scoringRuleData.dismissAssistantPlayer1.getPkPlayerId() == keeper.getFkPlayerId()) {
                keeperId = scoringRuleData.dismissAssistantPlayer1.getPkPlayerId();
            } else if (keeper != null && scoringRuleData.dismissAssistantPlayer2 != null && scoringRuleData.dismissAssistantPlayer2.getPkPlayerId() == keeper.getFkPlayerId()) {
                keeperId = scoringRuleData.dismissAssistantPlayer2.getPkPlayerId();
            }

        }

        Logger.d("isNotOut " + scoringRuleData.isNotOut);
        Logger.d("extraType " + extraType);
        Logger.d("runType " + runType);
        Logger.d("outType " + outType);
        Logger.d("isBoundary " + isBoundary);
        Logger.d("isBye " + isBye);

        if (scoringRuleData.newBatsman != null) {
            PlayerBattingInfo batInfo;
            // In a super over the new batsman gets a fresh in-memory record that is neither stored
            // nor given commentary.
            if (match.getIsSuperOver() == 1) {
                batInfo = new PlayerBattingInfo();
                batInfo.setStatus("");
                batInfo.setOutOther("");
                batInfo.setFkMatchId(match.getPkMatchId());
                batInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                batInfo.setFkDismissTypeId(0);
            } else {
                batInfo = NorviRex.getApp().database.getPlayerBatInfo(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), scoringRuleData.newBatsman.getPkPlayerId(), match.getCurrentInning());
                // Pair cricket always gets a fresh record carrying the dismissed batsman's pair.
                // Otherwise an existing record for this inning is reopened with its status and
                // dismissal cleared.
                if (batInfo == null || Utils.isPairCricket(match)) {
                    batInfo = new PlayerBattingInfo();
                    batInfo.setStatus("");
                    batInfo.setOutOther("");
                    batInfo.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                    batInfo.setFkMatchId(match.getPkMatchId());
                    batInfo.setFkPlayerId(scoringRuleData.newBatsman.getPkPlayerId());
                    batInfo.setInning(battingTeamMatchDetail.getInning());
                    if (Utils.isPairCricket(match)) {
                        batInfo.setPair(scoringRuleData.dismissedBatsman.getBattingInfo().getPair());
                    }
                    // The new batting position is one past the records already stored for this
                    // team and inning, so 4 existing records give position 5.
                    batInfo.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                    batInfo = NorviRex.getApp().database.insertPlayerBatInfo(batInfo);
                } else {
                    batInfo.setStatus("");
                    batInfo.setFkDismissTypeId(0);
                    NorviRex.getApp().database.updateBatInfo(batInfo.getPkPlayerBatId(), batInfo.getContentValueOutUpdate());
                }

                NorviRex.getApp().database.insertCommentaryData(batInfo.getFkMatchId(), batInfo.getFkTeamId(), batInfo.getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0, batInfo.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());
            }
            scoringRuleData.newBatsman.setBattingInfo(batInfo);
        }

        // Undo data is refreshed before the ball is built, so the undo transaction records the
        // state before this ball.
        getUpdatedValueForUndoRuleData();
        // Must run after the no-ball rewrite above, since the rules are looked up by the final
        // extraType such as no_ball_bye.
        scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(runType, extraType, outType);

        // Wagon values arrive as doubles and are truncated toward zero.
        int wagonAngle = (int) intent.getDoubleExtra("extra_wagon_angle", 0);
        int wagonPercentage = (int) intent.getDoubleExtra("extra_wagon_percentage", 0);
        int playerId = intent.getIntExtra("playerId", 0);
        int rsPlayerId = intent.getIntExtra("rs_playerId", 0);
        int runsSaved = intent.getIntExtra("runs_saved", 0);
        int rmPlayerId = intent.getIntExtra("rm_playerId", 0);
        int runsMissed = intent.getIntExtra("runs_missed", 0);
        int isBrilliantCatch = intent.getIntExtra("is_brilliant_catch", 0);
        int shotTypeId = intent.getIntExtra("extra_shot_type_id", 0);


        if (match.getIsSuperOver() == 1) {
            // If batsmanA is not marked striker, batsmanB is taken as striker, and the same holds
            // for non-striker.
            BallByBallSuperOver ball = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                    bowler.getPkPlayerId(), batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                    batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(), run, NorviRex.getApp().getCurrentUser().getUserId(),
                    extraTypeId, extraTypeRun, extraRun, !scoringRuleData.isNotOut ? 1 : 0, scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId(),
                    scoringRuleData.dismissedBatsman.getPkPlayerId(), getCurrentOver(), isBoundary ? 1 : 0, getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(),
                    extraType, wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());
            ball.setBrilliantCatch(isBrilliantCatch);
            ball.setFkWKPlayerId(keeperId);
            if (scoringRuleData.dismissAssistantPlayer1 != null)
                ball.setFkDAP1PlayerId(scoringRuleData.dismissAssistantPlayer1.getPkPlayerId());

            if (scoringRuleData.dismissAssistantPlayer2 != null)
                ball.setFkDAP2PlayerId(scoringRuleData.dismissAssistantPlayer2.getPkPlayerId());

            currentBallSuperOver = ball;
            undoRuleData.ballStatisticsSuperOver = ball;
            // On the first ball there is no previous ball, so the current ball stands in as its
            // own predecessor for undo.
            undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : undoRuleData.ballStatisticsSuperOver.getBall(); // set previous ball
            undoRuleData.currentBallSuperOver = ball.getBall();
            undoManager.createUndoTransactionSuperOver(undoRuleData);
        } else {

            currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                    bowler.getPkPlayerId(), batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() :
                    batsmanB.getPkPlayerId(), batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId(),
                    run, NorviRex.getApp().getCurrentUser().getUserId(), extraTypeId, extraTypeRun,
                    extraRun, !scoringRuleData.isNotOut ? 1 : 0, scoringRuleData.dismissedBatsman.getBattingInfo().getFkDismissTypeId(), scoringRuleData.dismissedBatsman.getPkPlayerId(),
                    getCurrentOver(), isBoundary ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), extraType,
                    wagonAngle, wagonPercentage, playerId, rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());

            currentBall.setIsBrilliantCatch(isBrilliantCatch);
            currentBall.setFkWKPlayerId(keeperId);
            undoRuleData.ballStatistics = currentBall;
            undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : undoRuleData.ballStatistics.getBall(); // set previous ball
            undoRuleData.currentBall = currentBall.getBall();
            undoManager.createUndoTransaction(undoRuleData);
        }

        BallTypeText ballText = new BallTypeText();
        ballText.setText(dismissTypeCode);
        ballText.setType("wicket");
        ballText.setExtraType(extraType);
        ballText.setExtraRun(extraRun);
        performScoring(ballText);
        // The over advances only on a legal delivery: no extra, a bye, a leg bye, or an extra id
        // accepted by isExtraLegalDilivery. Wides and other no-balls leave the ball count
        // unchanged.
        if (extraType.equalsIgnoreCase("0") || extraType.equalsIgnoreCase("leg_bye") || extraType.equalsIgnoreCase("bye") || Utils.isExtraLegalDilivery(extraTypeId)) {
            updateOver();
        }
        // Events picked above are handled only after the ball has been scored and the over
        // updated.
        processEvent(intent, true, true);

        // Cleared only after the ball, the pair lookup and scoring have read it.
        scoringRuleData.dismissedBatsman = null;
    }

    /**
     * syncLag holds a millisecond timestamp. The elapsed whole seconds are returned once and it is
     * reset, so later calls return 0 until it is set again. A timestamp 4500 ms ago gives 4.
     */
    public final int getSyncLagSeconds() {
        int syncLagSec = 0;
        if (syncLag > 0) {
            Logger.d("syncLag " + syncLag);
            syncLagSec = (int) ((System.currentTimeMillis() - syncLag) / 1000);
            syncLag = 0;
        }
        Logger.d("syncLagSec " + syncLagSec);
        return syncLagSec;
    }

    public final void handleWagonResult(Intent intent, boolean moveToNextActivity) {

        calculateWagonResult(intent);
    }

}
