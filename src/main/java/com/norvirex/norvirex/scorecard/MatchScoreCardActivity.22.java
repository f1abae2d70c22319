package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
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
import com.orhanobut.logger.Logger;

/**
 * Scoring screen for one match. Each ball is built from the static state below and the result
 * intent, recorded for undo, then scored.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener
        , NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener
        , ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks,onMatchEventListener,PlayerSelectionListener,BluetoothStatusCallback,View.OnLongClickListener,OnSubSideMenuClick {
    @BindView(R.id.btnZero)
    public TextView btnZero;
    @BindView(R.id.btnOne)
    public TextView btnOne;
    @BindView(R.id.btnTwo)
    public TextView btnTwo;
    @BindView(R.id.btnThree)
    public TextView btnThree;
    @BindView(R.id.laySix)
    public LinearLayout laySix;
    @BindView(R.id.layFour)
    public LinearLayout layFour;


    /**
     * Scoring state is static, so every instance of this activity shares it and it outlives any
     * one instance. calculateWagonResult reads and replaces it on each ball.
     */
    public static int over = 1;

    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;

    /**
     * Replaced by a fresh database lookup on every run button. This instance only serves reads
     * made before the first ball.
     */
    public static ScoringRule scoringRules = new ScoringRule();

    public static UndoManager undoManager = new UndoManager();
    /**
     * Starts null. calculateWagonResult writes into it on every run button, so it must be set
     * before the first ball is recorded.
     */
    public static UndoRuleData undoRuleData;

    /**
     * A null previous ball means there is no earlier ball. calculateWagonResult then stores the
     * current ball in its place, for both regular and super over balls.
     */
    public static BallStatistics previousBall = null;
    public static BallByBallSuperOver previousBallSuperOver = null;
    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public static int bowlingSide = 0;
    /**
     * Super over number and innings start at 1. Only super over records carry them; regular balls
     * take the innings from battingTeamMatchDetail.
     */
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;

    @BindView(R.id.btnFour)
    public TextView btnFour;
    @BindView(R.id.btnSix)
    public TextView btnSix;

    /**
     * Handles the wagon wheel result for the tapped button. It first applies the batting hand. For
     * 0, 1, 2, 3, 4 or 6 runs it then builds one ball record (super over or regular), creates the
     * undo transaction, scores the ball and advances the over. Any other view id goes to
     * handleDefaultWagonResult.
     */
    public final void calculateWagonResult(Intent data){
        int viewId = data.getIntExtra("extra_view_id", 0);
        // Angle and percentage arrive as doubles and are cut toward zero, so 47.9 becomes 47 and
        // -3.6 becomes -3. Every missing numeric extra reads as 0.
        int wagonAngle = (int) data.getDoubleExtra("extra_wagon_angle", 0.0);
        int wagonPercentage = (int) data.getDoubleExtra("extra_wagon_percentage", 0.0);
        int playerId = data.getIntExtra("playerId", 0);
        int rsPlayerId = data.getIntExtra("rs_playerId", 0);
        int runsSaved = data.getIntExtra("runs_saved", 0);
        int rmPlayerId = data.getIntExtra("rm_playerId", 0);
        int runsMissed = data.getIntExtra("runs_missed", 0);
        int bonusRun = data.getIntExtra("extra_bonus_runs", 0);
        int shotTypeId = data.getIntExtra("extra_shot_type_id", 0);
        String stAngleFromCenter = "0";
        // An empty batting hand changes nobody. Otherwise only the current striker gets it:
        // batsmanA if marked striker, else batsmanB.
        String battingHand = data.getExtras().getString("extra_batting_hand", "");
        if (!Utils.isEmptyString(battingHand)) {
            if (batsmanA.getBattingInfo().isStriker()) {
                batsmanA.setBattingHand(battingHand);
            } else {
                batsmanB.setBattingHand(battingHand);
            }
        }

        switch (viewId) {


            case R.id.btnOne://Single run

                // Called first in every run branch, before the rule lookup and before this ball's
                // record exists.
                getUpdatedValueForUndoRuleData();
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                // A single always passes the strike, whatever the "rn" rule row says. The override
                // must come before the record reads scoringRules.getUpdateOver().
                scoringRules.setStrikeChange(1);
                Logger.d("RULE " + scoringRules);
                if (match.getIsSuperOver() == 1) {

                    // Super over records take superOverInnings and superOverNumber instead of the
                    // match innings, and the literal "0" in the angle-from-center slot. Unlike
                    // regular records, they take no bonus run, shot type or sync lag.
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 1
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());


                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    // With no earlier ball, the current ball stands in as the previous one, so
                    // this never stores a null previous ball.
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    // The undo transaction is created before performScoring and updateOver. It is
                    // therefore captured before this ball changes the score or the over.
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    // Regular records take the innings from battingTeamMatchDetail and
                    // stAngleFromCenter, which is always "0" in this method. The striker id is
                    // batsmanA's when batsmanA is striker, otherwise batsmanB's. The non-striker
                    // id is picked the same way from the non-striker flag.
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 1
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                // performScoring receives the text and type. A single, two, three and dot all have
                // type "run"; four and six each have their own type.
                BallTypeText ballTypeText = new BallTypeText();
                ballTypeText.setText("1");
                ballTypeText.setType("run");

                performScoring(ballTypeText);

                // updateOver runs after performScoring in every branch, so the over moves on only
                // after this ball is scored.
                updateOver();

                break;
            case R.id.btnTwo://Two runs
                getUpdatedValueForUndoRuleData();
                // Same "rn" lookup as singles and threes, but with no strike override. After two
                // runs the strike changes only if the rule row says so.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                if (match.getIsSuperOver() == 1) {

                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 2
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());


                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 2
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText1 = new BallTypeText();
                ballTypeText1.setText("2");
                ballTypeText1.setType("run");


                performScoring(ballTypeText1);

                updateOver();
                break;
            case R.id.btnThree:
                getUpdatedValueForUndoRuleData();

                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("rn", "0", "0");
                // Three runs force a strike change, as a single does. Only the even run counts and
                // the boundaries keep the looked-up strike change.
                scoringRules.setStrikeChange(1);
                if (match.getIsSuperOver() == 1) {

                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 3
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 3
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText2 = new BallTypeText();
                ballTypeText2.setText("3");
                ballTypeText2.setType("run");


                performScoring(ballTypeText2);

                updateOver();
                break;
            case R.id.btnFour:
            // The four can be tapped on the button or on its surrounding layout, and both ids take
            // the same path.
            case R.id.layFour:
                getUpdatedValueForUndoRuleData();

                // Boundaries look up rules by their own run value rather than "rn" and keep the
                // strike change they get back.
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("4", "0", "0");
                if (match.getIsSuperOver() == 1) {

                    // The argument after getCurrentOver() is 1 only in the four and six branches,
                    // in both super over and regular records. It is 0 for 0, 1, 2 and 3 runs.
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 4
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 4
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter,
                            wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun,
                            shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);

                }

                BallTypeText ballTypeText3 = new BallTypeText();
                ballTypeText3.setText("4");
                ballTypeText3.setType("four");


                performScoring(ballTypeText3);
                updateOver();

                break;
            case R.id.btnSix:
            // As with the four, the six is reachable from the button or its layout.
            case R.id.laySix:
                getUpdatedValueForUndoRuleData();

                //Six
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("6", "0", "0");


                if (match.getIsSuperOver() == 1) {


                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 6
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {
                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 6
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 1
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter, wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1,getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText4 = new BallTypeText();
                ballTypeText4.setText("6");
                ballTypeText4.setType("six");


                performScoring(ballTypeText4);
                updateOver();

                break;
            case R.id.btnZero:
                getUpdatedValueForUndoRuleData();

                //Dot ball: no run and no wicket
                scoringRules = NorviRex.getApp().database.getRulesForCurrentBall("0", "0", "0");

                if (match.getIsSuperOver() == 1) {
                    // The dot ball record passes 0 runs and 0 after getCurrentOver(), and the
                    // strike change is left as the "0" rule row gives it.
                    currentBallSuperOver = new BallByBallSuperOver(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 0
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), superOverInnings, scoringRules.getUpdateOver(), "0", wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, superOverNumber, getCurrentBallOf100Balls());

                    undoRuleData.ballStatisticsSuperOver = currentBallSuperOver;
                    undoRuleData.previousBallSuperOver = previousBallSuperOver != null ? previousBallSuperOver.getBall() : currentBallSuperOver.getBall();
                    undoRuleData.currentBallSuperOver = currentBallSuperOver.getBall();
                    undoManager.createUndoTransactionSuperOver(undoRuleData);
                } else {

                    currentBall = new BallStatistics(0, battingTeamMatchDetail.getFkTeamId()
                            , match.getPkMatchId()
                            , bowler.getPkPlayerId()
                            , (batsmanA.getBattingInfo().isStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , (batsmanA.getBattingInfo().isNonStriker() ? batsmanA.getPkPlayerId() : batsmanB.getPkPlayerId())
                            , 0
                            , NorviRex.getApp().getCurrentUser().getUserId()
                            , 0
                            , 0, 0, 0, 0
                            , 0, getCurrentOver(), 0
                            , getCurrentBall(), battingTeamMatchDetail.getInning(), scoringRules.getUpdateOver(), stAngleFromCenter,
                            wagonAngle, wagonPercentage, playerId,
                            rsPlayerId, runsSaved, rmPlayerId, runsMissed, bowlingSide, getCurrentBallOf100Balls(), bonusRun, shotTypeId, 1, getSyncLagSeconds());
                    undoRuleData.ballStatistics = currentBall;
                    undoRuleData.previousBall = previousBall != null ? previousBall.getBall() : currentBall.getBall();
                    undoRuleData.currentBall = currentBall.getBall();
                    undoManager.createUndoTransaction(undoRuleData);
                }

                BallTypeText ballTypeText5 = new BallTypeText();
                ballTypeText5.setText("0");
                ballTypeText5.setType("run");


                performScoring(ballTypeText5);
                updateOver();

                break;

            default:
                // Any other view id gets the whole intent unchanged. The batting hand has already
                // been applied by then.
                handleDefaultWagonResult(data);
        }
    }


}
