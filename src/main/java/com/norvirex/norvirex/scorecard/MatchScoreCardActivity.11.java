package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.List;

/**
 * Scoring screen for a match. The live match state sits in static fields, so it is shared by every
 * instance and outlives any one of them. getUpdatedValue and setUpdatedValue copy it to and from
 * scoringRuleData, and undoRuleData keeps a snapshot for undo.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static int over = 1;
    public static Partnership partnership;
    public static int totalExtra;
    public static int totalRun;
    public static int totalWicket;

    public int reCode;
    public MessageBroadcastReceiver mMessageReceiver;
    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public List<BallTypeText> currentOverBalls;
    public MqttManager mqttManager;

    /**
     * Returns the 1-based number of the delivery about to be bowled in a 100-ball match, or 0 in
     * any other format. For example, with 37 balls played the result is 38. battingTeamMatchDetail
     * must be set for a non-super-over match.
     */
    public int getCurrentBallOf100Balls() {
        int bpltCount = 0;
        if (Utils.is100BallsMatch(match)) {
            // A super over with no current ball yet starts at ball 1.
            if (match.getIsSuperOver() == 1) {
                bpltCount = 1;
                if (currentBallSuperOver != null) {
                    // If the last delivery counted as a ball, the next number moves on. Otherwise
                    // the last number is reused, so after 3 counted balls and a ball that does not
                    // count, the result stays 3.
                    if (currentBallSuperOver.isCountBall() == 1) {
                        bpltCount = currentBallSuperOver.getBalls() + 1;
                    } else {
                        bpltCount = currentBallSuperOver.getBalls();
                    }
                }
            } else {
                bpltCount = battingTeamMatchDetail.getBallsPlayed() + 1;
            }
        } else {
            bpltCount = 0;
        }
        Logger.d("Current BALL of 100 balls" + bpltCount);
        return bpltCount;

    }

    /**
     * Points the undo snapshot at the same objects scoringRuleData holds. These are reference
     * assignments, so later changes to those objects also show through the snapshot.
     */
    public final void getUndoValue() {
        undoRuleData.bowler = scoringRuleData.bowler;
        undoRuleData.playerA = scoringRuleData.batsmanA;
        undoRuleData.playerB = scoringRuleData.batsmanB;
        undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        undoRuleData.match = scoringRuleData.match;
    }

    /**
     * Pulls the rule engine's result back into the static fields, then points undoRuleData at the
     * same objects. setInitialValues runs last so it sees the refreshed state. Partnership,
     * currentBall and currentBallSuperOver are not part of the undo snapshot here.
     */
    public final void getUpdatedValue() {
        // The totals are read from scoringRuleData directly, so their order against the
        // reassignment of battingTeamMatchDetail below does not matter.
        totalWicket = scoringRuleData.battingTeamMatchDetail.getTotalWicket();
        totalRun = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        totalExtra = scoringRuleData.battingTeamMatchDetail.getTotalExtra();
        batsmanA = scoringRuleData.batsmanA;
        batsmanB = scoringRuleData.batsmanB;
        bowler = scoringRuleData.bowler;

        battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        match = scoringRuleData.match;
        partnership = scoringRuleData.partnership;

        undoRuleData.bowler = bowler;
        undoRuleData.playerA = batsmanA;
        undoRuleData.playerB = batsmanB;
        undoRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        undoRuleData.match = match;
        setInitialValues();

    }

    /**
     * Reverse of getUpdatedValue: pushes the static state into scoringRuleData before a rule is
     * applied. Unlike getUpdatedValue, this also writes currentBall and currentBallSuperOver.
     */
    public final void setUpdatedValue() {
        scoringRuleData.bowler = bowler;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.currentBall = currentBall;
        scoringRuleData.currentBallSuperOver = currentBallSuperOver;

        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;
        scoringRuleData.partnership = partnership;
    }

    /**
     * Logs the user event first, so the audit entry exists even if the wagon wheel step is
     * skipped. It then either opens the wagon wheel screen for a result or hands the same intent
     * straight to handleWagonResult.
     */
    public void hanndleBonusRunForPairCricket(int runs, int viewId, int bonusRunToAdd) {
        insertMatchAuditLog(getUserEvent(runs));
        Intent wagonWheelIntent = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);
        wagonWheelIntent.putExtra("extra_view_id", viewId);
        wagonWheelIntent.putExtra("match_id", match.getPkMatchId());
        // The striker is batsmanA when its batting info says so; otherwise batsmanB is taken.
        wagonWheelIntent.putExtra("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
        wagonWheelIntent.putExtra("extra_wagon_run", String.valueOf(runs));
        // Four runs or more is flagged as a boundary, e.g. 3 gives false and 4 gives true.
        wagonWheelIntent.putExtra("wagon_is_boundary", runs > 3);
        wagonWheelIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        wagonWheelIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        wagonWheelIntent.putExtra("bowler_id", 0);
        wagonWheelIntent.putExtra("bowler_id_previous", prevBowlerId);
        wagonWheelIntent.putExtra("select_bowler", "Drop catch player select");
        wagonWheelIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        wagonWheelIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        wagonWheelIntent.putExtra("match", match);
        wagonWheelIntent.putExtra("current_inning", match.getCurrentInning());
        wagonWheelIntent.putExtra("extra_bonus_runs", bonusRunToAdd);
        // -1 is sent when no bowler is set, so the receiver always gets an int.
        int bowlingType = -1;
        if (bowler != null) {
            bowlingType = bowler.getFkBowlingTypeId();
        }

        wagonWheelIntent.putExtra("extra_bowling_type_id", bowlingType);
        // When the wagon wheel is disabled for everyone, the result is handled at once and no
        // screen is shown.
        if (isDisableWagonWheelForAll()) {
            handleWagonResult(wagonWheelIntent, false);
        } else {
            // These preference keys are suffixed with the match id, so each setting is per match,
            // and an unset key reads as true. The screen opens only when the flag for this kind of
            // ball is stored as false.
            if (runs == 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), true)) {
                startActivityForResult(wagonWheelIntent, 10);
                // reCode records the request code used, so the result can be matched to this call.
                reCode = 10;
            } else if (runs != 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), true)) {
                startActivityForResult(wagonWheelIntent, 10);
                reCode = 10;
            } else if (runs > 3) {
                startActivityForResult(wagonWheelIntent, 10);
                reCode = 10;
            } else {
                handleWagonResult(wagonWheelIntent, false);
            }
        }
    }

    public boolean isActivityPaused;
    public static Player batsmanA, batsmanB, bowler;
    public static int prevBowlerId;
    public static UndoRuleData undoRuleData;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();


    /**
     * Marks the activity paused and drops the MQTT connection while the screen is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActivityPaused = true;
        mqttManager.disconnectClient();
        // A failure while unregistering the receiver is printed and swallowed, so pause always
        // completes.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when a batting pair is still possible and at least one of the two batter slots in
     * scoringRuleData is empty.
     */
    public final boolean isSelectBatsman() {
        if (match.getIsSuperOver() == 1) {

            if (currentBallSuperOver != null) {
                NorviRex.getApp();
                // A super over is played with three batters
                int playingSquadSize = 3;
                // With three batters, at most one wicket still leaves two, e.g. 3 - 1 = 2 passes
                // and 3 - 2 = 1 fails.
                int currentWicket = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver).getBattingTeamWickets();
                // The ball value is parsed as a number, so a value below 1 means the single over
                // is not yet complete. A non-numeric value throws NumberFormatException.
                if (playingSquadSize - currentWicket >= 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 1) {
                    if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {

            NorviRex.getApp();
            // For example, a squad of 11 with 9 wickets leaves 2 and passes, while 10 wickets
            // fails. The overs check is a case-insensitive text comparison, so "20" against "20"
            // counts as the innings being over.
            if (getLatestSquadSize(NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning())) - battingTeamMatchDetail.getTotalWicket() >= 2 && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(match.getOvers())) {
                if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilds the display tokens for the current over from the database. It only fills an empty
     * list, so a list that already holds balls is left unchanged and nothing is added twice.
     */
    public final void setBallList() {
        if (match.getIsSuperOver() == 1) {
            // The super over query is keyed by match, team, super over number and inning.
            if (currentOverBalls.size() == 0 && currentBallSuperOver != null) {
                NorviRex.getApp();
                List<BallByBallSuperOver> balls = NorviRex.database.getBallStatisticsForSuperOver(currentBallSuperOver.getFkMatchId(), currentBallSuperOver.getFkTeamId(), currentBallSuperOver.getSuperOverNumber(), currentBallSuperOver.getInning());
                for (BallByBallSuperOver ballStatistics : balls) {

                    BallTypeText ball = new BallTypeText();
                    // Each extra type follows the same pattern. A dismissal shows the dismissal
                    // code as a wicket and keeps the extra type and extra runs. Dismiss type 13 is
                    // shown as a wicket even when isOut is not 1. Anything else is shown as
                    // "runs,tag".
                    if (Utils.isExtraTypeWide(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            // For example, 1 extra run gives "1,wd".
                            ball.setText(ballStatistics.getExtraRun() + ",wd");
                            ball.setType("extra");
                        }

                    } else if (Utils.isExtraTypeNoBall(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            // Extra runs are shown when above zero, otherwise the batter's runs,
                            // e.g. extra 0 and run 4 gives "4,nb".
                            ball.setText((ballStatistics.getExtraRun() > 0 ? ballStatistics.getExtraRun() : ballStatistics.getRun()) + ",nb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 3) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",lb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 4) {
                        if (ballStatistics.isOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",bye");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 0) {
                        if (ballStatistics.isOut() == 1) {
                            if (ballStatistics.getFkDismissTypeID() == 15) {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            } else {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            }
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else if (ballStatistics.getFkDismissTypeID() == 15) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else {

                            // A plain delivery shows its runs. The boundary flag picks "four" or
                            // "six" for 4 or 6 runs.
                            ball.setText(String.valueOf(ballStatistics.getRun()));
                            if (ballStatistics.isBoundary() == 1) {
                                if (ballStatistics.getRun() == 4) {
                                    ball.setType("four");
                                } else if (ballStatistics.getRun() == 6) {
                                    ball.setType("six");
                                }
                            } else {
                                ball.setType("run");
                            }
                        }


                    }

                    // This runs after the branches above so it overrides their text, e.g. run 1
                    // gives "1,RNO". The type set above is kept.
                    if (ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 18) {
                        ball.setText(ballStatistics.getRun() + ",RNO");
                    }

                    currentOverBalls.add(ball);
                }


            }

        } else {
            // The regular over query uses the match and team from battingTeamMatchDetail, the over
            // from currentBall and the inning from match.
            if (currentOverBalls.size() == 0 && currentBall != null) {
                NorviRex.getApp();
                List<BallStatistics> balls = NorviRex.database.getBallStatisticsForOver(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(), match.getCurrentInning());

                for (BallStatistics ballStatistics : balls) {

                    BallTypeText ball = new BallTypeText();

                    if (Utils.isExtraTypeWide(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("wide_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",wd");
                            ball.setType("extra");
                        }
                    } else if (Utils.isExtraTypeNoBall(ballStatistics.getFkExtraTypeId())) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("no_ball");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            // Extra runs are shown when above zero, otherwise the batter's runs,
                            // e.g. extra 2 gives "2,nb".
                            ball.setText((ballStatistics.getExtraRun() > 0 ? ballStatistics.getExtraRun() : ballStatistics.getRun()) + ",nb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 3) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("leg_bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",lb");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 4) {
                        if (ballStatistics.getIsOut() == 1) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                            ball.setExtraType("bye");
                            ball.setExtraRun(ballStatistics.getExtraRun());
                        } else {
                            ball.setText(ballStatistics.getExtraRun() + ",bye");
                            ball.setType("extra");
                        }
                    } else if (ballStatistics.getFkExtraTypeId() == 0) {
                        if (ballStatistics.getIsOut() == 1) {
                            if (ballStatistics.getFkDismissTypeID() == 15) {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            } else {
                                NorviRex.getApp();
                                ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                                ball.setType("wicket");
                            }
                        } else if (ballStatistics.getFkDismissTypeID() == 13) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else if (ballStatistics.getFkDismissTypeID() == 15) {
                            NorviRex.getApp();
                            ball.setText(NorviRex.database.getDismissTypeCode(ballStatistics.getFkDismissTypeID()));
                            ball.setType("wicket");
                        } else {
                            ball.setText(String.valueOf(ballStatistics.getRun()));
                            if (ballStatistics.getIsBoundary() == 1) {
                                if (ballStatistics.getRun() == 4) {
                                    ball.setType("four");
                                } else if (ballStatistics.getRun() == 6) {
                                    ball.setType("six");
                                }
                            } else {
                                ball.setType("run");
                            }
                        }


                    }

                    // This overrides the text set above while keeping the type, e.g. run 2 gives
                    // "2,RNO".
                    if (ballStatistics.getFkDismissTypeID() == 6 || ballStatistics.getFkDismissTypeID() == 18) {
                        ball.setText(ballStatistics.getRun() + ",RNO");
                    }

                    currentOverBalls.add(ball);
                }

            }
        }
    }




}
