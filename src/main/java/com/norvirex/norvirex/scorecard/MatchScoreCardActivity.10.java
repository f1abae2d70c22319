package com.norvirex.norvirex.scorecard;
import android.content.IntentFilter;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Scoring screen for a live match. The match, players, ball position and undo state are static
 * fields, so every instance of this screen shares one copy of them.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;
    public static Player bowler, batsmanA, batsmanB;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    /**
     * over is one more than the count of finished overs, and ball is the position within it. Over
     * 3 with ball 2 reads as "2.2", and over 3 with ball 0 reads as "2". Both start at 1, which
     * reads as "0.1".
     */
    public static int over = 1, ball = 1;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static UndoManager undoManager = new UndoManager();
    public static UndoRuleData undoRuleData;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public MqttManager mqttManager;
    public boolean isRetiredHurt, isAddAnotherBall, isBowlerChanged;
    public boolean isActivityPaused;
    public MessageBroadcastReceiver mMessageReceiver;

    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;

    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    public List<BallTypeText> currentOverBalls;


    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;

    /**
     * Rebuilds over and ball from the last stored ball, whose number looks like "over.ball" or
     * just "over". The super over check comes first, then the 100-ball format, then the regular
     * format.
     */
    public final void setBallAndOver() {
        Logger.e("setBallAndOver= " + MatchScoreCardActivity.over);

        if (MatchScoreCardActivity.match.getIsSuperOver() == 1) {
            if (currentBallSuperOver.getBall().contains(".")) {
                MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[0]);
                MatchScoreCardActivity.ball = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]);


                // For "1.3" this gives over 2 and ball 3. A ".0" suffix instead gives ball 0 and
                // moves over on by two.
                if (Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]) > 0) {

                    if (MatchScoreCardActivity.ball >= 6)
                        MatchScoreCardActivity.ball = 0;

                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                } else {
                    MatchScoreCardActivity.ball = 0;
                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 2;
                }
            } else {
                MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall()) + 1;
                MatchScoreCardActivity.ball = 0;
            }


            Logger.e("RESUME BALL " + ball);
            // Only a counted ball moves ball forward. A ball that isn't counted keeps the parsed
            // position.
            if (currentBallSuperOver.isCountBall() == 1)
                MatchScoreCardActivity.ball++;
            Logger.e("RESUME BALL>> " + ball);
            // A sixth counted ball closes the over, so ball wraps to 0 in the next over.
            if (ball >= 6) {
                MatchScoreCardActivity.ball = 0;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;

            }


            Logger.e("end setBallAndOver= " + MatchScoreCardActivity.over);

            // The force-over-end control is shown only when ball is 0 or above 5.
            if (MatchScoreCardActivity.ball <= 5 && MatchScoreCardActivity.ball != 0) {
                addForceOverEndVisibility(false);
            } else {
                addForceOverEndVisibility(true);
            }

        } else if (Utils.is100BallsMatch(MatchScoreCardActivity.match)) {
            // When balls played is a multiple of 5, a set has just ended. Ball restarts at 0 and
            // over moves past the whole part, so "3.5" gives over 4 and ball 0.
            if (battingTeamMatchDetail.getBallsPlayed() % 5 != 0) {

                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                    MatchScoreCardActivity.ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);


                    if (Integer.parseInt(currentBall.getBall().split("\\.")[1]) > 0) {

                        if (MatchScoreCardActivity.ball >= 10)
                            MatchScoreCardActivity.ball = 0;

                        MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    } else {

                        MatchScoreCardActivity.ball = 0;
                        MatchScoreCardActivity.over = MatchScoreCardActivity.over + 2;
                    }
                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                    MatchScoreCardActivity.ball = 0;
                }
            } else {
                MatchScoreCardActivity.ball = 0;
                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]) + 1;
                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                }

            }
            Logger.e("RESUME BALL " + ball);
            if (currentBall.getIsCountBall() == 1)
                MatchScoreCardActivity.ball++;
            Logger.e("RESUME BALL>> " + ball);


            // Only exactly 5 or 10 closes a set here. Any other value is kept.
            if (ball == 5 || ball == 10) {
                MatchScoreCardActivity.ball = 0;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;

            }

        } else {
            // The case is chosen from the innings total in oversPlayed, while the numbers come
            // from the last ball. Both must describe the same innings.
            if (battingTeamMatchDetail.getOversPlayed().contains(".")) {

                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                    MatchScoreCardActivity.ball = Integer.parseInt(currentBall.getBall().split("\\.")[1]);

                    // With oversPlayed "3.2" and a counted last ball "3.2", this gives over 4, and
                    // ball becomes 3 after the increment below.
                    if (Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[1]) > 0) {

                        if (MatchScoreCardActivity.ball >= 6)
                            MatchScoreCardActivity.ball = 0;

                        MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    } else {

                        // An uncounted ball at an "x.0" boundary sets ball to 1 here. No increment
                        // follows, because the ball isn't counted.
                        if (Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[1]) == 0 && currentBall.getIsCountBall() == 0) {
                            MatchScoreCardActivity.ball = 1;
                            MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                        } else {

                            // "0.0" means nothing has been counted yet, so scoring starts at over
                            // 1, ball 1.
                            if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
                                MatchScoreCardActivity.over = 1;
                                MatchScoreCardActivity.ball = 1;
                            } else {
                                MatchScoreCardActivity.ball = 0;
                                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 2;

                            }

                        }


                    }

                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                    MatchScoreCardActivity.ball = 0;
                }


            } else {
                // A whole-number oversPlayed means a fresh over, so ball starts at 0.
                MatchScoreCardActivity.ball = 0;
                if (currentBall.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]) + 1;
                } else {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall()) + 1;
                }

            }

            Logger.e("RESUME BALL " + ball);
            if (currentBall.getIsCountBall() == 1)
                MatchScoreCardActivity.ball++;
            Logger.e("RESUME BALL>> " + ball);
            if (ball >= 6) {
                MatchScoreCardActivity.ball = 0;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;

            }


            Logger.e("end setBallAndOver= " + over);
            if (ball <= 5 && ball != 0) {
                addForceOverEndVisibility(false);
            } else {
                addForceOverEndVisibility(true);
            }
        }
    }


    /**
     * Restores over and ball after an undo. currentBall or currentBallSuperOver must already hold
     * the new last ball. With no ball left, both fields reset to 1.
     */
    public final void setBallAndOverFromUndo() {
        Logger.e("setBallAndOverFromUndo= " + MatchScoreCardActivity.over);


        if (currentBall == null || match.getIsSuperOver() != 0) {
            // Also resets when isSuperOver is neither 0 nor 1.
            if (currentBallSuperOver == null || match.getIsSuperOver() != 1) {

                ball = 1;
                over = 1;
            } else {

                Logger.e("currentBall= " + currentBallSuperOver.getBall());

                if (currentBallSuperOver.getBall().contains(".")) {
                    MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[0]);
                    int value = Integer.parseInt(currentBallSuperOver.getBall().split("\\.")[1]);
                    MatchScoreCardActivity.ball = value;
                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    // isAddAnotherBall is cleared before updateOver. Without that, a counted ball
                    // at position 5 would run on past 6 instead of wrapping.
                    if (value <= 5 && isAddAnotherBall) {
                        isAddAnotherBall = false;
                    }
                    Logger.e("SETBALLANDOVERFROMUNDO BALL " + ball);
                    Logger.d("currentBall.getExtraTypeRun() RUN " + currentBallSuperOver.getExtraTypeRun());
                    Logger.d("currentBall.getFk_DismissTypeID()DismissTypeID " + currentBallSuperOver.getFkDismissTypeID());

                    if (currentBallSuperOver.isCountBall() == 1) {

                        updateOver();
                    }

                    Logger.e("SETBALLANDOVERFROMUNDO BALL>> " + ball);

                } else {
                    // Without a dot, the ball count for that over comes from the database, and
                    // over then moves to the next one.
                    MatchScoreCardActivity.over = Integer.parseInt(currentBallSuperOver.getBall());

                    Logger.d("currentBall done operation = " + over);
                    Logger.v("currentBall= " + currentBallSuperOver.getBall());

                    ball = NorviRex.getApp().database.getCurrentOverBallSuperOver(match.getPkMatchId(), currentBallSuperOver.getFkTeamId(), currentBallSuperOver.getInning(), currentBallSuperOver.getSuperOverNumber());
                    MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                    Logger.v("ball", "= " + ball);
                }
            }
        } else {

            Logger.e("currentBall= " + currentBall.getBall());

            if (currentBall.getBall().contains(".")) {
                MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall().split("\\.")[0]);
                int value = Integer.parseInt(currentBall.getBall().split("\\.")[1]);
                MatchScoreCardActivity.ball = value;
                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                if (value <= 5 && isAddAnotherBall) {
                    isAddAnotherBall = false;
                }
                Logger.e("SETBALLANDOVERFROMUNDO BALL " + ball);
                Logger.d("currentBall.getExtraTypeRun() RUN " + currentBall.getExtraTypeRun());
                Logger.d("currentBall.getFk_DismissTypeID()DismissTypeID " + currentBall.getFkDismissTypeID());

                if (currentBall.getIsCountBall() == 1) {

                    updateOver();
                }

                Logger.e("SETBALLANDOVERFROMUNDO BALL>> " + ball);

            } else {
                MatchScoreCardActivity.over = Integer.parseInt(currentBall.getBall());

                Logger.d("currentBall done operation = " + over);
                Logger.v("currentBall= " + currentBall.getBall());

                // 100-ball matches count the balls of the over through their own query.
                if (Utils.is100BallsMatch(match))
                    ball = NorviRex.getApp().database.getCurrentOverBallOf100Balls(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), MatchScoreCardActivity.over);
                else
                    ball = NorviRex.getApp().database.getCurrentOverBall(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), over);

                MatchScoreCardActivity.over = MatchScoreCardActivity.over + 1;
                Logger.v("ball", "= " + ball);
            }
        }

        Logger.d("done undo operation OverFromUndo = " + over);
        Logger.d("done undo operation BallFromUndo= " + ball);
    }

    /*undoes the last recorded ball*/
    public final void undoCalculation() {
        // The regular path needs currentBall and isSuperOver 0. The super over path needs
        // currentBallSuperOver and isSuperOver 1. Otherwise only a toast is shown.
        if (currentBall != null && match.getIsSuperOver() == 0) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);
            Logger.d("BEFORE UNDO BALL " + ball);
            Logger.d("BEFORE UNDO OVER " + over);
            String strCurrentBall = currentBall.getBall();
            scoringRuleData = undoManager.getDataFromUndoTransaction(strCurrentBall, scoringRuleData);
            // Undoing a counted ball that has a recorded previous bowler flips strike back and
            // restores that bowler. The undo snapshot is taken while bowler still holds the
            // outgoing one.
            if (scoringRuleData.prevBowler != null && scoringRuleData.currentBall != null && scoringRuleData.currentBall.getIsCountBall() == 1) {
                Logger.d("scoringRuleData.prevBowler " + scoringRuleData.prevBowler.getName());
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }
                // prevBowler is cleared below, so it is held here first.
                Player temp = scoringRuleData.prevBowler;
                undoRuleData.previousBowler = scoringRuleData.prevBowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;

                scoringRuleData.bowler = temp;
                scoringRuleData.prevBowler = null;
            }

            NorviRex.getApp().database.deleteBallStatics();
            getUpdatedValue();
            // currentBall must be replaced before setBallAndOverFromUndo, which reads it.
            currentBall = scoringRuleData.currentBall;
            setBallAndOverFromUndo();
            strikerIndication();
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());

            setOverStatistics();
            setCurrentMatchSummary();
            // The size check keeps remove from throwing on an empty list.
            if (currentOverBalls.size() > 0)
                currentOverBalls.remove(currentOverBalls.size() - 1);


            // setBallList runs at most once across these two blocks, and scoringRules is null
            // afterwards whenever it ran. It is skipped only when no undo is left and scoringRules
            // was already null.
            if (hasMoreUndoOperations()) {
                MatchScoreCardActivity.scoringRules = null;
                setBallList();
            }

            if (MatchScoreCardActivity.scoringRules != null) {
                setBallList();
                if (!hasMoreUndoOperations())
                    MatchScoreCardActivity.scoringRules = null;
            }

            refreshGridView();
            Logger.d("AFTER UNDO BALL " + ball);
            Logger.d("AFTER UNDO OVER " + over);
        } else {
            if (currentBallSuperOver != null && match.getIsSuperOver() == 1) {
                btnEndOverInning.setVisibility(View.GONE);
                btnEndOverInning1.setVisibility(View.GONE);
                Logger.d("BEFORE UNDO BALL " + ball);
                Logger.d("BEFORE UNDO OVER " + over);
                String strCurrentBall = currentBallSuperOver.getBall();
                scoringRuleData = undoManager.getDataFromUndoTransactionSuperOver(strCurrentBall, scoringRuleData);


                // Super over undo doesn't flip strike or restore a bowler.
                getUpdatedValue();
                currentBallSuperOver = scoringRuleData.currentBallSuperOver;
                setBallAndOverFromUndo();
                strikerIndication();
                // With no super over ball left, the total shows 0/0.
                if (currentBallSuperOver != null)
                    tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
                else
                    tvRunStatics.setText(0 + "/0");


                setOverStatistics();
                setCurrentMatchSummary();
                if (currentOverBalls.size() > 0)
                    currentOverBalls.remove(currentOverBalls.size() - 1);


                if (hasMoreUndoOperations()) {
                    MatchScoreCardActivity.scoringRules = null;
                    setBallList();
                }

                if (MatchScoreCardActivity.scoringRules != null) {
                    setBallList();
                    if (!hasMoreUndoOperations())
                        MatchScoreCardActivity.scoringRules = null;
                }

                refreshGridView();
                Logger.d("AFTER UNDO BALL " + ball);
                Logger.d("AFTER UNDO OVER " + over);
            } else

                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), 1, false);
        }

        // Runs on every path, including when nothing could be undone.
        checkPowerPlay();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.d("Activity State onResume  ");
        // Both flags are reset on every resume.
        isRetiredHurt = false;
        isActivityPaused = false;

        // MQTT setup and receiver registration share one try, so an exception from MQTT also skips
        // registering the receiver. Errors are only printed.
        try {
            //To subscribe all topic when we resume our app from background
            if (mqttManager.isMqttConnected()) {
                mqttManager.subscribeAllTopic(MqttManager.MqttType.SCORING_MATCH, match.getPkMatchId());
            } else {
                mqttManager.initMqtt(MqttManager.MqttType.SCORING_MATCH, GlobalConstant.MQTT_URL, match.getPkMatchId());
            }

            // The receiver is created once and reused on later resumes.
            if (mMessageReceiver == null)
                mMessageReceiver = new MessageBroadcastReceiver();

            // MQTT data reaches this screen as a local broadcast under "intent_filter_mqtt_data".
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void btnShareClick(View view) {
        // Sharing needs a network. Without one, only a toast is shown.
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this))
            shareScore();
        else
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
    }

    /**
     * Moves ball on after a counted delivery and wraps into the next over.
     */
    public final void updateOver() {
        ball++;
        if (Utils.is100BallsMatch(match)) {
            // A 100-ball set closes at 5, or at 10 and above. Force-over-end visibility isn't
            // updated in this format.
            if (ball == 5 || ball >= 10) {
                ball = 0;
                over = over + 1;
            }
        } else {

            // While isAddAnotherBall is set, the over doesn't close at 6, so ball can go past 6.
            if (!isAddAnotherBall) {


                if (ball >= 6) {
                    ball = 0;
                    over = over + 1;
                }
            }

            if (ball <= 5 && ball != 0) {
                addForceOverEndVisibility(false);
            } else {
                addForceOverEndVisibility(true);
            }
        }

    }

    /**
     * At the first ball of a later over, or after a bowler change, moves bowler into
     * previousBowler and snapshots the scoring state. Otherwise previousBowler is cleared.
     */
    public final void getUpdatedValueForUndoRuleData() {
        if (ball == 1 && over > 1) {
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;
        } else {
            if (over >= 1 && isBowlerChanged) {
                // The bowler-change flag is consumed, so it triggers only one snapshot.
                isBowlerChanged = false;
                undoRuleData.previousBowler = undoRuleData.bowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;
            } else {
                undoRuleData.previousBowler = null;
            }
        }
    }

    /**
     * to get current over
     *
     * @return the over in progress, or the last completed one when no ball of the next over is bowled yet
     */
    public final int getCurrentOver() {
        int curOver;
        // Over 5 with ball 0 returns 4, and over 5 with ball 2 returns 5.
        if (ball == 0) {
            curOver = over - 1;
        } else {
            curOver = over;
        }
        Logger.d("Current OVER  " + curOver);
        return curOver;
    }

    public String getCurrentBall() {
        String curBall;
        int curOver = over - 1;
        // Over 4 with ball 3 gives "3.3", and over 4 with ball 0 gives "3".
        if (ball != 0) {
            curBall = curOver + "." + ball;
        } else {
            curBall = String.valueOf(curOver);
        }

        Logger.d("Current BALL " + curBall);
        return curBall;
    }

}
