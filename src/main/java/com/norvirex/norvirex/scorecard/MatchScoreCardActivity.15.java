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
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;

/**
 * Scoring screen whose match state lives in static fields, so every instance and helper reads and
 * overwrites the same batsmen, bowler, ball and rules.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener,OnSubSideMenuClick {

    /**
     * handleDisplayRun picks the striker as batsmanA if batsmanA is flagged striker, otherwise
     * batsmanB. The non-striker is chosen the same way, so the two flags must stay consistent.
     */
    public static Player batsmanA;
    public static Player batsmanB;
    public static MatchScore battingTeamMatchDetail;
    public static Player bowler;
    public static BallStatistics currentBall;
    public static Match match;
    /**
     * Starts at 1, not 0.
     */
    public static int over = 1;
    /**
     * Replaced on every delivery by the rules looked up for that ball, so it only describes the
     * most recent ball.
     */
    public static ScoringRule scoringRules=new ScoringRule();
    public static UndoManager undoManager=new UndoManager();
    /**
     * Null before the first ball. The undo record then falls back to the new ball's own number.
     */
    public static BallStatistics previousBall=null;
    public static BallByBallSuperOver previousBallSuperOver=null;
    public static  int bowlingSide=0;
    /**
     * Super-over counters start at 1 and are written into each super-over ball in place of the
     * batting team's innings.
     */
    public static int superOverNumber=1;
    public static int superOverInnings=1;
    public static BallByBallSuperOver currentBallSuperOver=null;
    /**
     * Not initialised here; handleDisplayRun writes into it without a null check, so it must be
     * set before any run is recorded.
     */
    public static UndoRuleData undoRuleData;

    /**
     * Builds one delivery from the tapped run type, records an undo transaction, then scores it.
     * Requires match, battingTeamMatchDetail, bowler, both batsmen, undoRuleData and intentData to
     * be non-null. run must be empty, null or an integer string, or Integer.parseInt throws.
     */
    public final void handleDisplayRun(String runType, String run, boolean isNoBallBye, boolean isNoBallLegBye, boolean extraWithRun, Intent intentData) {
        int wideExtra, angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed, shotTypeId;
        String extraType, ruleDisplay;
        int extraTypeId;
        String run_originalValue="";

        BallTypeText ballTypeText;
        // A missing run counts as a dot ball. ruleDisplay is the run key for the rules lookup: "4"
        // and "6" only when extraWithRun is set, "rn" for every other run.
        if (run == null || run.equalsIgnoreCase("")) {
            run = "0";
            run_originalValue="0";
            ruleDisplay = "0";
        } else if (extraWithRun && run.equalsIgnoreCase("4")) {
            run_originalValue=run;
            ruleDisplay = "4";
        } else if (extraWithRun && run.equalsIgnoreCase("6")) {
            run_originalValue=run;
            ruleDisplay = "6";
        } else {
            run_originalValue=run;
            ruleDisplay = "rn";
        }

        // the last run of the last innings is not credited from a wide or no ball
        if ((runType.equals("run_type_WIDE ") || runType.equals("run_type_NB")) && isLastInningLastRun(runType) && match.getIsSuperOver()==0) {
            isNoBallBye = false;
            // Zeroed before the ",wd" or ",nb" suffix is added, so the display still shows the
            // extra type with 0 runs.
            run = "0";
            run_originalValue=run;
            ruleDisplay = "0";
        }

        ballTypeText = new BallTypeText();
        extraType = "";

        wideExtra = 0;
        // Wagon values arrive as doubles and are truncated, e.g. 45.7 becomes 45. Every extra read
        // here falls back to 0 when absent.
        angleValue = (int) intentData.getDoubleExtra("extra_wagon_angle", 0.0);
        wagonPercentage = (int) intentData.getDoubleExtra("extra_wagon_percentage", 0.0);
        fielderId = intentData.getIntExtra("playerId", 0);
        runSavedPlayerId = intentData.getIntExtra("rs_playerId", 0);
        runsSaved = intentData.getIntExtra("runs_saved", 0);
        runMissedPlayerId = intentData.getIntExtra("rm_playerId", 0);
        runsMissed = intentData.getIntExtra("runs_missed", 0);
        shotTypeId = intentData.getIntExtra("extra_shot_type_id", 0);

        extraTypeId = 0;

        if (runType.equals("run_type_WIDE ")) {

            // The suffix goes on run only. run_originalValue stays numeric because parseInt on
            // "2,wd" would throw.
            run += ",wd";

            // When special rules are ignored and this match ignores the wide-run setting, a wide
            // is worth exactly 1. Otherwise it uses the per-match preference keyed by the match
            // id.
            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                wideExtra = Utils.isIgnoreForWideBallRun(match.getPkMatchId()) ? 1
                        : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
            } else {
                wideExtra = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.getPkMatchId());
            }

            //check if legal delivery is added for wide
            extraType = Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) ?
                    Utils.isIgnoreForWideLegal(match.getPkMatchId()) ? extraType : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false) ? "WD-L" : "WD" :
                    PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), false) ? "WD-L" : "WD";
            // The short code is turned into the rule key here and mapped back at the next line for
            // the extra-type id, so both forms must stay paired.
            extraType = extraType.equals("WD-L") ? "wide_ball_l" : "wide_ball";

            extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraType.equals("wide_ball_l") ? "WD-L" : "WD");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, extraType, "0");
            // Super-over balls carry superOverInnings and superOverNumber instead of the batting
            // team's innings. They take no shot type or sync lag.
            if (match.getIsSuperOver()==1) {

                    currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                            scoringRules.getUpdateOver(), extraType,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                // For a wide the runs taken go in the extras-runs position and the batsman is
                // credited 0. wideExtra holds the penalty.
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                        extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                        0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), extraType,
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");

        } else if (runType.equals("run_type_NB")) {

            String noballType;

            run += ",nb";

            int noBallRun;

            if (Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                noBallRun = Utils.isIgnoreForNoBallRun(match.getPkMatchId()) ? 1
                        : PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
            } else {
                noBallRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.getPkMatchId());
            }

            // For a no ball, wideExtra carries the no-ball penalty into the same argument slot a
            // wide uses.
            wideExtra = noBallRun;

            if (isNoBallBye) {
                String rule;

                // && binds tighter than ||. Both halves also need the legal-ball preference, so
                // when it is false this always gives the non-legal "NB-B".
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)
                        || !Utils.isIgnoreForNoBallLegal(match.getPkMatchId())
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-B-L";
                    rule = "no_ball_bye_l";
                } else {
                    noballType = "NB-B";
                    rule = "no_ball_bye";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(noballType);
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, rule, "0");

                if (match.getIsSuperOver()==1) {

                        currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                                bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                                extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                                0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                                scoringRules.getUpdateOver(), rule,
                                angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                                bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                            scoringRules.getUpdateOver(), rule,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
                }

            } else if (isNoBallLegBye) {

                String rule;

                // Same outcome as the combined condition used for byes and plain no balls, written
                // as two branches that both pick the legal variant.
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-LB-L";
                    rule = "no_ball_leg_bye_l";
                } else if (!Utils.isIgnoreForNoBallLegal(match.getPkMatchId())
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-LB-L";
                    rule = "no_ball_leg_bye_l";
                } else {
                    noballType = "NB-LB";
                    rule = "no_ball_leg_bye";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(noballType);
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, rule, "0");

                if (match.getIsSuperOver()==1) {

                        currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                                bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                                extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                                0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                                scoringRules.getUpdateOver(), rule,
                                angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                                bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                            scoringRules.getUpdateOver(), rule,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            } else {

                String rule;

                // As with byes, the legal variant requires the per-match legal-ball preference to
                // be true.
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)
                        || !Utils.isIgnoreForNoBallLegal(match.getPkMatchId())
                        && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), false)) {
                    noballType = "NB-L";
                    rule = "no_ball_l";
                } else {
                    noballType = "NB";
                    rule = "no_ball";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(noballType);
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, rule, "0");
                // for a plain no ball the runs go to the batsman, not to the extras
                if (match.getIsSuperOver()==1) {

                        currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                                bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                                (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                                extraTypeId, wideExtra, 0, 0,
                                0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                                scoringRules.getUpdateOver(), rule,
                                angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                                bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                } else {
                    currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, wideExtra, 0, 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                            scoringRules.getUpdateOver(), rule,
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
                }
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");

        } else if (runType.equals("run_type_LBW")) {

            // This branch records a leg bye: extra type "LB" and rule "leg_bye". No penalty runs,
            // and the runs go to extras.
            run += ",lb";

            extraTypeId = NorviRex.getApp().database.getExtraTypeId("LB");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, "leg_bye", "0");
            if (match.getIsSuperOver()==1) {

                    currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                            scoringRules.getUpdateOver(), "leg_bye",
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                        extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                        0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), "leg_bye",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");

        } else if (runType.equals("run_type_FIVEORSEVEN")) {

            // Five-or-seven is recorded as ordinary runs. The rule type is "0", the extra id is 0,
            // the extraWithRun flag is forced to 0, and the runs are credited to the batsman with
            // no suffix on the display text.
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, "0", "0");
            if (match.getIsSuperOver()==1) {
                currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                        0, 0, 0, 0,
                        0, 0, getCurrentOver(), 0, getCurrentBall(), superOverInnings,
                        scoringRules.getUpdateOver(), "0",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), Integer.parseInt(run_originalValue), NorviRex.getApp().getCurrentUser().getUserId(),
                        0, 0, 0, 0,
                        0, 0, getCurrentOver(), 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), "0",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("run");
            // Keeps the extra id at 0 for the legal-delivery check further down.
            extraTypeId = 0;

        } else if (runType.equals("run_type_BYE")) {

            run += ",bye";

            // Byes, like leg byes, pass 0 penalty runs and put the runs in extras.
            extraTypeId = NorviRex.getApp().database.getExtraTypeId("B");
            scoringRules = NorviRex.getApp().database.getRulesForCurrentBall(ruleDisplay, "bye", "0");
            if (match.getIsSuperOver()==1) {

                    currentBallSuperOver=new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                            bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                            (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                            extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                            0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), superOverInnings,
                            scoringRules.getUpdateOver(), "bye",
                            angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                            bowlingSide, superOverNumber, getCurrentBallOf100Balls());

            } else {
                currentBall = new BallStatistics(0L, battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(),
                        bowler.getPkPlayerId(), (batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB).getPkPlayerId(),
                        (batsmanA.getBattingInfo().isNonStriker() ? batsmanA : batsmanB).getPkPlayerId(), 0, NorviRex.getApp().getCurrentUser().getUserId(),
                        extraTypeId, 0, Integer.parseInt(run_originalValue), 0,
                        0, 0, getCurrentOver(), extraWithRun ? 1 : 0, getCurrentBall(), battingTeamMatchDetail.getInning(),
                        scoringRules.getUpdateOver(), "bye",
                        angleValue, wagonPercentage, fielderId, runSavedPlayerId, runsSaved, runMissedPlayerId, runsMissed,
                        bowlingSide, getCurrentBallOf100Balls(), 0, shotTypeId, 1, getSyncLagSeconds());
            }

            ballTypeText.setText(run);
            ballTypeText.setType("extra");
        }

        // The undo record is created before performScoring and updateOver run. It captures the
        // previous and current ball numbers from before this delivery changes anything.
        if (match.getIsSuperOver()==1) {
            undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
            // On the first super-over ball there is no previous ball, so the new ball's own number
            // is stored as previous.
            undoRuleData.previousBallSuperOver = previousBallSuperOver!=null?
                    previousBallSuperOver.getBall():undoRuleData.ballStatisticsSuperOver.getBall();
            undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
            MatchScoreCardActivity.undoManager.createUndoTransactionSuperOver(undoRuleData);
        }
        else {
            undoRuleData.ballStatistics = currentBall;
            // On the first ball of a normal innings, previous and current ball numbers are equal.
            undoRuleData.previousBall = previousBall!=null?previousBall.getBall():undoRuleData.ballStatistics.getBall();
            undoRuleData.currentBall = currentBall.getBall();
            MatchScoreCardActivity.undoManager.createUndoTransaction(undoRuleData);
        }
        performScoring(ballTypeText);

        // Byes, leg byes and five-or-seven always advance the over. A wide or no ball advances it
        // only when its extra type counts as a legal delivery.
        if (runType.equals("run_type_BYE") || runType.equals("run_type_FIVEORSEVEN") || runType.equals("run_type_LBW") ||
                Utils.isExtraLegalDilivery(extraTypeId)) {
            updateOver();
        }

        // Bonus-run strike selection is offered only for no balls in pair cricket, and only when
        // bonus runs are enabled for this match.
        if (runType.equals("run_type_NB")) {
            if (Utils.isPairCricket(match)) {
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), false))
                    strikeDialog();
            }
        }
    }
}
