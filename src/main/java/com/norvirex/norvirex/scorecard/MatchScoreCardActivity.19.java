package com.norvirex.norvirex.scorecard;
import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * Scoring state is held in public static fields, so it outlives a screen instance and is reset
     * explicitly when a new inning starts.
     */
    public static Player batsmanA;
    public static Player batsmanB;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static BallStatistics currentBall;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallStatistics previousBall = null;
    /**
     * Reset to 0 together with clearing all three side radio buttons whenever a bowler is picked.
     */
    public static int bowlingSide = 0;
    public static int isFiveSevenBall;
    public static UndoRuleData undoRuleData;
    public static Partnership partnership;
    public static Player bowler;
    public static int prevBowlerId;
    public static int syncBall;
    public static int superOverInnings = 1;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int autoBallVideoTime = 0;
    public static int isLiveMatchScoreEdit = 0;
    public static int isLiveStreaming = 0;
    @BindView(R.id.btnWide)
    public TextView btnWide;
    @BindView(R.id.btnNoBall)
    public TextView btnNoBall;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvBowlerName)
    TextView tvBowlerName;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    public ScoreCardGridButtonAdapter mAdapter;
    public List<BallTypeText> currentOverBalls;

    public String editChangeData;
    public String endInningReason;
    public String eventName;
    public String eventDesc;
    public String resumeOver;
    public static ScoringManager scoringManager;
    /**
     * Both start at 1; ball 1 is read as the start of an over.
     */
    public static int ball = 1;
    public static int over = 1;
    public static boolean overCompleteCheck = false;
    public boolean displayOverComplete;
    public int isMatchEnd;
    public boolean callCreate;
    public int replaceBatsManId;
    public int isAllOut;
    public static int totalExtra;
    public static int totalRun;
    public static int totalWicket;
    public boolean isOverComplete;
    public int overFinish;
    public boolean changeBowler;
    public boolean isBowlerChanged;
    public boolean isMatchEvent;
    public boolean isInningEnd;
    public boolean isEndMatchEvent;
    public boolean isDLApplayed;
    public static Team battingTeam, bowlingTeam;
    public int playingTeamId;
    public int reCode;
    public int isUpdateSquad;
    @BindView(R.id.rbRoundWicket)
    RadioButton rbRoundWicket;
    @BindView(R.id.rbOverWicket)
    RadioButton rbOverWicket;
    @BindView(R.id.rbBetweenWicket)
    RadioButton rbBetweenWicket;
    public List<PowerPlayOver> powerPlayOvers;
    public PhotoOrVideoUploadManager uploadManager;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reset on every result and set to 10 only where the wagon wheel screen is launched below,
        // so it reflects only this result's path.
        reCode = -1;

        Logger.d("Activity State Runs  onActivityResult  " + totalRun);
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    case 99:
                        String msg = data.getExtras().getString("out_type", "");
                        Bundle extraData = data.getExtras();
                        Intent intentW = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);
                        // The run is passed on as a string; with no run extra it becomes "0".
                        extraData.putString("extra_wagon_run", String.valueOf(extraData.getInt("run", 0)));
                        extraData.putBoolean("extra_is_out", true);
                        extraData.putString("out_type", msg);
                        // Picks the striker from batsmanA's flag, so batsmanA must be set and hold
                        // batting info.
                        Player striker = batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB;
                        extraData.putParcelable("striker", striker);
                        extraData.putInt("match_id", match.getPkMatchId());
                        // The boundary flag is copied only when a run value came back.
                        if (data.hasExtra("run")) {
                            extraData.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
                        }

                        intentW.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
                        intentW.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
                        intentW.putExtra("bowler_id", 0);
                        intentW.putExtra("bowler_id_previous", prevBowlerId);
                        intentW.putExtra("select_bowler", "Drop catch player select");
                        intentW.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
                        intentW.putExtra("bat_match_detail", battingTeamMatchDetail);
                        intentW.putExtra("match", match);
                        intentW.putExtra("current_inning", match.getCurrentInning());
                        intentW.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
                        intentW.putExtras(extraData);
                        // With the wagon wheel off for everyone, the dismissal is handled straight
                        // away without the extra screen.
                        if (isDisableWagonWheelForAll()) {
                            handleWagonResult(intentW, true);
                        } else {
                            PreferenceUtil prefUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF);
                            // The switch is stored per match and defaults to on. For match 512 the
                            // key is "waagon_eneble_boundaries-512".
                            if (prefUtil.getBoolean("waagon_eneble_boundaries-" + match.getPkMatchId(), true)) {
                                String strType = data.getExtras().getString("extra_type", "");
                                int strRun = data.getExtras().getInt("run", 0);
                                // For example a caught dismissal on a no_ball with 0 runs logs
                                // "select_out_of_caught_no_ball_0".
                                insertMatchAuditLog("select_out_of_" + msg + "_" + strType + "_" + strRun);

                                // These dismissals with no runs have no shot to plot, so the wagon
                                // wheel is skipped.
                                if (((msg.equalsIgnoreCase("retired_hurt") || msg.equalsIgnoreCase("retired_out") || msg.equalsIgnoreCase("obstructing_the_field")))
                                        && strRun == 0) {
                                    handleWagonResult(intentW, true);
                                } else if (msg.equalsIgnoreCase("run_out") || msg.equalsIgnoreCase("run_out_by_sub")) {
                                    startActivityForResult(intentW, 10);
                                    reCode = 10;
                                } else if (strType.equalsIgnoreCase("bye") || strType.equalsIgnoreCase("leg_bye") ||
                                        strType.equalsIgnoreCase("wide_ball") || strType.equalsIgnoreCase("wide_ball_l") || strType.equalsIgnoreCase("dot_ball")) {
                                    handleWagonResult(intentW, true);
                                } else if ((strType.equalsIgnoreCase("no_ball") || strType.equalsIgnoreCase("no_ball_l")) && strRun == 0) {
                                    handleWagonResult(intentW, true);
                                } else {
                                    if (isRecordWagonData(msg)) {
                                        if (msg.equalsIgnoreCase("run_out") || msg.equalsIgnoreCase("run_out_by_sub")) {
                                            startActivityForResult(intentW, 10);
                                            reCode = 10;
                                        } else {
                                            if (data.hasExtra("run")) {
                                                boolean isBye = data.getBooleanExtra("extra_is_bye_run", false);
                                                boolean isLegBye = data.getBooleanExtra("extra_is_leg_bye_run", false);
                                                // A bye run always skips the wagon wheel. A leg-bye
                                                // run skips it only when the batter retired (hurt or
                                                // out) on a no_ball; every other case with a run
                                                // opens the screen.
                                                if (isBye || (isLegBye && (msg.equalsIgnoreCase("retired_hurt") || msg.equalsIgnoreCase("retired_out")) && strType.equalsIgnoreCase("no_ball"))) {
                                                    handleWagonResult(intentW, true);
                                                } else {
                                                    startActivityForResult(intentW, 10);
                                                    reCode = 10;
                                                }
                                            } else {
                                                startActivityForResult(intentW, 10);
                                                reCode = 10;
                                            }
                                        }
                                    } else {
                                        handleWagonResult(intentW, true);
                                    }
                                }
                            } else {
                                // With the wagon wheel off for this match, only the dismissal type
                                // is logged.
                                insertMatchAuditLog("select_out_of_" + msg + "_");
                                handleWagonResult(intentW, true);
                            }
                        }
                        break;
                    case 100:
                        if (resultCode == RESULT_OK) {
                            BaseBundle bundle = data.getExtras();
                            if (bundle != null) {
                                bundle.getString("media_url");
                            }
                            // Rescores with the current rules and the match's over limit once the
                            // media screen returns.
                            scoringManager.updateScore(scoringRules, scoringRuleData, match.getOvers());
                        }
                        break;

                    case 10:
                        // Result of the wagon wheel screen launched for a dismissal above.
                        handleWagonResult(data, true);
                        break;

                    case 12:
                        displayOverComplete = false;
                        isBowlerChanged = false;
                        // A mid-over change keeps the outgoing bowler's id in prevBowlerId, so
                        // bowler must be non-null here. Otherwise a new over starts and
                        // prevBowlerId is cleared, and the pair-cricket reset further down depends
                        // on that.
                        if (changeBowler) {
                            prevBowlerId = bowler.getPkPlayerId();
                        } else {
                            overFinish = 1;
                            prevBowlerId = 0;
                        }

                        Player player = data.getExtras().getParcelable("Selected Player");
                        // Event flags and the bowling side are cleared before this result is read,
                        // so a flag from an earlier result cannot reach processEvent.
                        isMatchEvent = false;
                        isInningEnd = false;
                        isEndMatchEvent = false;
                        isDLApplayed = false;
                        bowlingSide = 0;
                        rbOverWicket.setChecked(false);
                        rbBetweenWicket.setChecked(false);
                        rbRoundWicket.setChecked(false);
                        isUpdateSquad = data.getExtras().getInt("extra_introduce_impact_player", 0);
                        tvBowlerName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.select_wicket_type, 0);
                        if (player != null) {
                            isAllOut = 0;
                            // Captured before the new bowler is assigned: true only when no bowler
                            // was set, and it allows the strike prompt further down.
                            boolean updateStrike = bowler == null;
                            bowler = player;

                            // In a super over the bowling record lives only in memory, with no
                            // team or inning, and nothing is written to the database.
                            if (match.getIsSuperOver() == 1) {
                                if (bowler.getBowlingInfo() == null) {
                                    PlayerBowlingInfo info = new PlayerBowlingInfo();
                                    info.setFkMatchId(match.getPkMatchId());
                                    info.setFkPlayerId(bowler.getPkPlayerId());
                                    info.setOvers("0");
                                    info.setRun(0);
                                    info.setCreatedDate(Utils.getCurrentDateTime());
                                    info.setModifiedDate(Utils.getCurrentDateTime());

                                    bowler.setBowlingInfo(info);
                                }
                            } else {
                                if (bowler.getBowlingInfo() == null) {
                                    PlayerBowlingInfo info = new PlayerBowlingInfo();
                                    info.setFkTeamId(bowlingTeamMatchDetail.getFkTeamId());
                                    info.setFkMatchId(bowlingTeamMatchDetail.getFkMatchId());
                                    info.setFkPlayerId(bowler.getPkPlayerId());
                                    info.setOvers("0");
                                    info.setRun(0);
                                    info.setCreatedDate(Utils.getCurrentDateTime());
                                    info.setModifiedDate(Utils.getCurrentDateTime());
                                    info.setInning(battingTeamMatchDetail.getInning());
                                    // The stored record returned by the insert replaces the local
                                    // one.
                                    PlayerBowlingInfo info1 = NorviRex.getApp().database.insertPlayerBowlInfo(info);
                                    bowler.setBowlingInfo(info1);
                                } else {
                                    bowler.getBowlingInfo().setModifiedDate(Utils.getCurrentDateTime());
                                    // An existing record only has its modified date refreshed,
                                    // matched on its own primary key.
                                    NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValueDateUpdate(), NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                                }

                                // A NEXT_BOWLER commentary row is written only for a bowler with
                                // no overs yet (empty or "0"); a returning bowler gets none.
                                if (bowler.getBowlingInfo().getOvers().equalsIgnoreCase("") || bowler.getBowlingInfo().getOvers().equalsIgnoreCase("0")) {
                                    NorviRex.getApp().database.insertCommentaryData(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), bowler.getBowlingInfo().getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0, bowler.getBowlingInfo().getInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.getMatchType());
                                }
                            }
                            tvBowlerName.setText(bowler.getName());
                            // 100-ball matches show balls-runs-wickets; other formats show
                            // overs-maidens-runs-wickets, for example "3.2-0-24-1".
                            if (Utils.is100BallsMatch(match)) {
                                tvBowlerStat.setText(bowler.getBowlingInfo().getBalls() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                            } else {
                                tvBowlerStat.setText(bowler.getBowlingInfo().getOvers() + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
                            }
                            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
                            setOverStatistics();
                            Logger.e("CHANGE BOWLER BALL " + ball);
                            Logger.e("CHANGE BOWLER changeBowler " + changeBowler);

                            // ball 1 marks the start of an over.
                            if (ball == 1) {
                                if (changeBowler) {
                                    // A change at the start of an over only clears the flag; the
                                    // ball grid and strike stay as they are.
                                    changeBowler = false;
                                } else {
                                    currentOverBalls.clear();
                                    mAdapter.addGridButtons(currentOverBalls);
                                    Logger.d("updateStrike " + updateStrike);
                                    if (Utils.is100BallsMatch(match) && !isMatchStartFirtsBall() && batsmanA != null && batsmanB != null) {
                                        // In 100-ball matches ends swap only after each block of
                                        // ten balls, so 20 balls played swaps the strike and 25
                                        // does not. The first ball of the match is never swapped.
                                        if (battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {

                                            if (batsmanA.getBattingInfo().isStriker()) {
                                                batsmanA.getBattingInfo().setNonStriker();
                                                batsmanB.getBattingInfo().setStriker();
                                            } else {
                                                batsmanB.getBattingInfo().setNonStriker();
                                                batsmanA.getBattingInfo().setStriker();
                                            }
                                        }
                                    } else if (!Utils.is100BallsMatch(match) && !isMatchStartFirtsBall() && batsmanA != null && batsmanB != null) {
                                        if (batsmanA.getBattingInfo().isStriker()) {
                                            batsmanA.getBattingInfo().setNonStriker();
                                            batsmanB.getBattingInfo().setStriker();
                                        } else {
                                            batsmanB.getBattingInfo().setNonStriker();
                                            batsmanA.getBattingInfo().setStriker();
                                        }
                                    }
                                }
                            } else {
                                // A bowler picked in the middle of an over marks the change
                                // without touching the grid or the strike.
                                changeBowler = false;
                                isBowlerChanged = true;
                            }
                            manuallyStrikeChangeEffect();
                            // An out-type strike change takes precedence. Otherwise the prompt
                            // appears only for a first bowler and when the database reports a
                            // strike change.
                            if (isStrikeChangeOutType()) {
                                insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                                strikeDialog();
                            } else if (updateStrike && NorviRex.getApp().database.isStrikeChange(scoringRuleData.battingTeamMatchDetail)) {
                                insertMatchAuditLog("popup_strike_change_bowlser_change_after_out");
                                strikeDialog();
                            }
                            setUpdatedValue();
                            checkPowerPlay();
                        } else if (data.getBooleanExtra("is_match_event", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isMatchEvent = true;
                            eventName = data.getStringExtra("extra_match_event");
                            eventDesc = data.getStringExtra("extra_match_event_desc");
                            insertMatchAuditLog("bowler_selection_match_event_of_" + eventName);
                        } else if (data.getBooleanExtra("is_inning_end", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isInningEnd = true;
                            isAllOut = data.getIntExtra("inning_end_all_out", 0);
                            endInningReason = data.getStringExtra("extra_end_reason");
                            insertMatchAuditLog("bowler_selection_inning_end");
                        } else if (data.getBooleanExtra("is_match_end", false)) {
                            bowler = null;
                            isOverComplete = true;
                            isEndMatchEvent = true;
                            insertMatchAuditLog("bowler_selection_match_end");
                        } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                            isDLApplayed = true;
                            insertMatchAuditLog("bowler_selection_DLS_method");
                        }

                        // Runs for every result code-12 result, whether a bowler was chosen or an
                        // event was raised instead.
                        processEvent(data, true, false);

                        if (scoringRuleData.prevBowler != null) {
                            Logger.d("scoringRuleData prevBowler = " + scoringRuleData.prevBowler.getName());
                        }

                        // Ground location is checked only when overs played reads exactly "2" or
                        // "2.0"; "2.1" does not match.
                        if (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(String.valueOf(2)) || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("2.0")) {
                            checkGroundLatLong();
                        }

                        displayBowlingSideSelection();

                        // In pair cricket, once overs played is a whole multiple of the overs per
                        // pair and this is a new over rather than a mid-over change (prevBowlerId
                        // 0), both batsmen are cleared and a new pair is picked. With 3 overs per
                        // pair, "6" matches but "3.2" does not, because 3.2 % 3 leaves 0.2.
                        if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair()) == 0 && prevBowlerId == 0) {
                            batsmanA = null;
                            batsmanB = null;
                            setUpdatedValue();
                            selectBatsman(null);
                        } else if (bowler != null && isSelectBatsman()) {
                            selectBatsman(null);
                        }
                        break;

                    case 20:
                        editChangeData = data.getExtras().getString("filter_data_list");
                        setNewDataAfterEditScore();
                        break;
                    case 21:
                        int run = data.getExtras().getInt("run");
                        int teamId = data.getExtras().getInt("teamId");
                        String reason = data.getExtras().getString("extra_end_reason");
                        setUpdatedValue();
                        String bName = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId ? battingTeamMatchDetail : bowlingTeamMatchDetail);
                        NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, run, teamId, bName, reason);

                        // Penalty runs for the batting side only raise its total.
                        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
                            scoringRuleData.battingTeamMatchDetail.updateTotalRun(run, match.getInning());
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
                            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(run, match.getInning());
                            // Penalty runs for the bowling side change the batting side's lead or
                            // trail only in the second inning; in other innings only the bowling
                            // side's own total is saved.
                            if (match.getInning() == 2) {
                                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {

                                    // The run variable is reused as the new margin. For example,
                                    // leading by 10 with a 15-run penalty gives -5, so trailBy
                                    // becomes 5 and leadBy 0; leading by 20 with a 5-run penalty
                                    // leaves leadBy at 15.
                                    run = (scoringRuleData.battingTeamMatchDetail.getLeadBy() - run);
                                    if (run >= 0) {
                                        scoringRuleData.battingTeamMatchDetail.setLeadBy(run);
                                    } else {
                                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(run));
                                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                                    }
                                } else {
                                    // With no margin yet, the whole penalty becomes the trail; an
                                    // existing trail grows by it, for example 8 plus 4 gives 12.
                                    if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                                        scoringRuleData.battingTeamMatchDetail.setTrailBy(run);
                                    } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                                        scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + run);
                                    }
                                }
                                // The batting side is saved here because its lead or trail may
                                // have changed.
                                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                            }

                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                        }

                        getUpdatedValue();
                        refreshView();

                        // The new total may end the inning, so completion is checked again.
                        if (isInningComplete()) {
                            checkForInningComplete();
                        }
                        break;
                    case 22:
                        Logger.d("Activity result change inning Activity State Runs " + totalRun);
                        if (data != null) {
                            // Finishing returns at once, so none of the state below is reset.
                            if (data.getExtras().getBoolean("isFinishActivity")) {
                                finish();
                                return;
                            }
                            // Merges the returned extras into this screen's intent so the reload
                            // below reads the new inning.
                            getIntent().putExtras(data.getExtras());
                        }

                        callCreate = false;
                        over = 1;
                        ball = 1;
                        totalRun = 0;
                        totalExtra = 0;
                        totalWicket = 0;

                        overCompleteCheck = false;
                        // These fields are static and outlive the screen instance, so every one is
                        // reset before init.
                        scoringRules = new ScoringRule();
                        match = getIntent().getParcelableExtra("match");
                        batsmanA = getIntent().getParcelableExtra("striker");
                        batsmanB = getIntent().getParcelableExtra("non_striker");
                        bowler = getIntent().getParcelableExtra("select_bowler");
                        battingTeam = getIntent().getParcelableExtra("team_A");
                        bowlingTeam = getIntent().getParcelableExtra("team_B");
                        scoringRuleData = new ScoringRuleData();
                        currentBall = null;
                        partnership = null;
                        undoRuleData = null;
                        previousBall = null;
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
                        powerPlayOvers = new ArrayList<>();
                        init();
                        break;

                    case 23:
                        getPowerPlayOvers();
                        break;

                    case 24:
                    case 28:
                        Logger.d("ResultImpact player");
                        // Marks the squad as changed so the sync carries it.
                        isUpdateSquad = 1;
                        syncDataStart(false, isMatchEnd, false);
                        break;

                    case 25:
                        // Replays a wide or no-ball tap once the child screen returns.
                        btnWide.callOnClick();
                        break;

                    case 26:
                        btnNoBall.callOnClick();
                        break;

                    case 27:
                        int negativeRun = data.getExtras().getInt("run");
                        int teamId1 = data.getExtras().getInt("teamId");
                        String negativeReason = data.getExtras().getString("extra_end_reason");
                        setUpdatedValue();
                        String negativeBName = Utils.getTeamName(match, battingTeamMatchDetail.getFkTeamId() == teamId1 ? battingTeamMatchDetail : bowlingTeamMatchDetail);
                        NorviRex.getApp().database.insertMatchNoteOfNegativeRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, negativeRun, teamId1, negativeBName, negativeReason);

                        // Negative runs change only the named side's total; lead and trail are
                        // left as they are.
                        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId1) {
                            scoringRuleData.battingTeamMatchDetail.updateNegativeTotalRun(negativeRun, match.getInning());
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
                        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId1) {
                            scoringRuleData.bowlingTeamMatchDetail.updateNegativeTotalRun(negativeRun, match.getInning());
                            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
                        }
                        getUpdatedValue();
                        refreshView();

                        if (isInningComplete()) {
                            checkForInningComplete();
                        }
                        break;

                    case 29:
                        reInitNavigationMenu();
                        break;

                    case 2:
                        isEndMatchEvent = false;
                        isMatchEvent = false;
                        isInningEnd = false;
                        isDLApplayed = false;

                        if (data.hasExtra("Selected Player")) {
                            // A batter was chosen, so the end-over and end-inning buttons are
                            // hidden.
                            btnEndOverInning.setVisibility(View.GONE);
                            btnEndOverInning1.setVisibility(View.GONE);
                            isAllOut = 0;

                            isUpdateSquad = data.getExtras().getInt("extra_introduce_impact_player", 0);

                            Player selectedPlayer = data.getExtras().getParcelable("Selected Player");
                            PlayerBattingInfo info;
                            // In a super over the batting record lives only in memory, with no
                            // team or inning, and no commentary row is written.
                            if (match.getIsSuperOver() == 1) {
                                info = new PlayerBattingInfo();
                                info.setStatus("");
                                info.setOutOther("");
                                info.setFkMatchId(match.getPkMatchId());
                                info.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                info.setFkDismissTypeId(0);
                            } else {
                                info = NorviRex.getApp().database.getPlayerBatInfo(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), selectedPlayer.getPkPlayerId(), match.getCurrentInning());

                                // At a pair boundary a fresh batting record is always inserted,
                                // even if one already exists. A first batter starts the next pair
                                // number (last plus 1); a second batter joins batsmanA's pair.
                                if (Utils.isPairCricket(match) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed()) && (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair()) == 0) {
                                    info = new PlayerBattingInfo();
                                    info.setStatus("");
                                    info.setOutOther("");
                                    info.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                                    info.setFkMatchId(match.getPkMatchId());
                                    info.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                    info.setInning(battingTeamMatchDetail.getInning());
                                    // Batting position is one more than the records already stored
                                    // for this team and inning, so with 4 records the new batter
                                    // is placed fifth.
                                    info.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                                    info.setPair(batsmanA == null ? NorviRex.getApp().database.getLastPairNumber(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), match.getCurrentInning()) + 1 : batsmanA.getBattingInfo().getPair());
                                    info = NorviRex.getApp().database.insertPlayerBatInfo(info);
                                } else if (info == null) {
                                    info = new PlayerBattingInfo();
                                    info.setStatus("");
                                    info.setOutOther("");
                                    info.setFkTeamId(battingTeamMatchDetail.getFkTeamId());
                                    info.setFkMatchId(match.getPkMatchId());
                                    info.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                    info.setInning(battingTeamMatchDetail.getInning());
                                    info.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()) + 1);
                                    info = NorviRex.getApp().database.insertPlayerBatInfo(info);
                                } else {
                                    info.setStatus("");
                                    info.setFkDismissTypeId(0);
                                    NorviRex.getApp().database.updateBatInfo(info.getPkPlayerBatId(), info.getContentValueOutUpdate());
                                }
                                NorviRex.getApp().database.insertCommentaryData(info.getFkMatchId(), info.getFkTeamId(), info.getFkPlayerId(), currentBall != null ? currentBall.getPkMatchStatId() : 0, info.getInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());
                            }

                            selectedPlayer.setBattingInfo(info);

                            // The empty A slot is filled first. The new batter takes strike unless
                            // B already has it.
                            if (scoringRuleData.batsmanA == null) {
                                scoringRuleData.batsmanA = selectedPlayer;

                                if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
                                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                                } else {
                                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                                }
                                NorviRex.getApp().database.updateBatInfo(scoringRuleData.batsmanA.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanA.getBattingInfo().getContentValueStrikeUpdate());
                                // A partnership and batting duration are recorded only when both
                                // batsmen are present and this is not pair cricket.
                                if (!Utils.isPairCricket(match)) {
                                    if (scoringRuleData.batsmanB != null) {
                                        NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                                        scoringRuleData.partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
                                    }
                                }
                            } else {
                                scoringRuleData.batsmanB = selectedPlayer;

                                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                                } else {
                                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                                }
                                NorviRex.getApp().database.updateBatInfo(scoringRuleData.batsmanB.getBattingInfo().getPkPlayerBatId(), scoringRuleData.batsmanB.getBattingInfo().getContentValueStrikeUpdate());
                                // In the B slot batsmanA is already set, so outside pair cricket a
                                // partnership is always started.
                                if (!Utils.isPairCricket(match)) {
                                    NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.match.getCurrentInning());
                                    scoringRuleData.partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
                                }
                            }

                            getUpdatedValue();

                            // Once both batsmen are present and there is still no bowler, the
                            // bowler picker opens instead of a sync.
                            if (bowler == null && batsmanA != null && batsmanB != null) {
                                selectBowler();
                            } else {
                                if (!Utils.isPairCricket(match)) {
                                    // Outside pair cricket the strike prompt is skipped at the end
                                    // of an over.
                                    if (NorviRex.getApp().database.isStrikeChange(scoringRuleData.battingTeamMatchDetail) && !isOverComplete && batsmanA != null && batsmanB != null) {
                                        insertMatchAuditLog("popup_strike_change_batsman_select");
                                        strikeDialog();
                                    }
                                }

                                syncDataStart(false, isMatchEnd, false);

                                // A still-empty slot reopens the batsman picker; in pair cricket a
                                // full pair always gets the strike prompt.
                                if (batsmanA == null || batsmanB == null) {
                                    selectBatsman(null);
                                } else if (Utils.isPairCricket(match) && batsmanA != null && batsmanB != null) {
                                    strikeDialog();
                                }
                            }
                        } else {
                            // No batter was chosen, so the pending new batsman is dropped and the
                            // returned event decides what happens next.
                            scoringRuleData.newBatsman = null;
                            if (data.getBooleanExtra("is_match_event", false)) {
                                isMatchEvent = true;
                                eventName = data.getStringExtra("extra_match_event");
                                eventDesc = data.getStringExtra("extra_match_event_desc");
                                insertMatchAuditLog("batsman_selection_match_event_of_" + eventName);
                            } else if (data.getBooleanExtra("is_inning_end", false)) {
                                isInningEnd = true;
                                isAllOut = data.getIntExtra("inning_end_all_out", 0);
                                endInningReason = data.getStringExtra("extra_end_reason");
                                insertMatchAuditLog("batsman_selection_inning_end");
                            } else if (data.getBooleanExtra("is_match_end", false)) {
                                isEndMatchEvent = true;
                                insertMatchAuditLog("batsman_selection_match_end");
                            } else if (data.getBooleanExtra("is_dl_applyed", false)) {
                                isDLApplayed = true;
                                insertMatchAuditLog("batsman_selection_DLS_method");
                            } else if (data.getBooleanExtra("extra_is_all_out", false)) {
                                isEndMatchEvent = true;
                                isAllOut = 1;
                            }
                            processEvent(data, false, true);
                        }
                        break;

                    case 5:
                        // ask for confirmation before replacing the batsman chosen for replacement
                        Player selectedBatsman = data.getExtras().getParcelable("Selected Player");
                        View.OnClickListener replaceListener = view -> {
                            if (view.getId() == R.id.btnAction) {
                                // The replacement takes over the replaced batter's batting info
                                // (runs, balls, strike); only the player changes.
                                if (batsmanA.getPkPlayerId() == replaceBatsManId) {
                                    selectedBatsman.setBattingInfo(batsmanA.getBattingInfo());
                                    batsmanA = selectedBatsman;
                                } else {
                                    selectedBatsman.setBattingInfo(batsmanB.getBattingInfo());
                                    batsmanB = selectedBatsman;
                                }
                                NorviRex.getApp().database.replaceBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), replaceBatsManId, selectedBatsman.getPkPlayerId(), match.getCurrentInning());
                                setUpdatedValue();
                                getUpdatedValue();
                                syncDataStart(false, isMatchEnd, false);
                            }
                        };
                        // If neither batsman matches replaceBatsManId, batsmanB is taken as the
                        // one replaced.
                        Player replacedBatsman = batsmanA.getPkPlayerId() == replaceBatsManId ? batsmanA : batsmanB;
                        Utils.showAlertNew(this, getString(R.string.title_replace_batsman), getString(R.string.replace_batsman_confirm_msg, replacedBatsman.getName(), selectedBatsman.getName()), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), replaceListener, false);
                        break;

                    case 8:
                        if (data.hasExtra("Selected Player")) {
                            Player playerWK = data.getExtras().getParcelable("Selected Player");
                            NorviRexDbOperations db = NorviRex.getApp().database;
                            db.updateChangeKeeperData(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId(), playerWK);
                            List<Fragment> fragments = getSupportFragmentManager().getFragments();
                            // Open bye/leg-bye and wide/no-ball screens are told the new keeper so
                            // they do not keep the old one.
                            for (Fragment fragment : fragments) {
                                if (fragment != null && fragment instanceof ByeLegByeRunFragmentKt) {
                                    ((ByeLegByeRunFragmentKt) fragment).setKeeper(playerWK);
                                } else if (fragment != null && fragment instanceof WideNoBallRunFragmentKt) {
                                    ((WideNoBallRunFragmentKt) fragment).setKeeper(playerWK);
                                }
                            }
                            Utils.showToast(this, getString(R.string.new_wicket_keeper, playerWK.getName()), 2, true);
                        }
                        break;

                    case 6:
                        Utils.showToast(this, getString(R.string.msg_moment_captured), 2, false);
                        break;
                    default:
                        // Request codes not listed above go to the upload manager, if one exists.
                        if (uploadManager != null) {
                            uploadManager.onActivityResult(requestCode, resultCode, data);
                        }
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                switch (requestCode) {
                    case 12:
                        // A cancelled bowler pick drops the pending change, so the next pick is
                        // treated as a new over.
                        if (changeBowler) {
                            changeBowler = false;
                        }
                        break;
                    case 22:
                        Logger.d("Activity result resume inning");
                        if (match.getIsSuperOver() == 1) {
                            // In a super over the sides swap back only on an even super-over
                            // inning, for example 2 but not 3.
                            int in = superOverInnings % 2;
                            if (in == 0) {
                                MatchScore tmpTeamDetail = battingTeamMatchDetail;
                                battingTeamMatchDetail = bowlingTeamMatchDetail;
                                bowlingTeamMatchDetail = tmpTeamDetail;
                                Team tmpBattingTeam = battingTeam;
                                battingTeam = bowlingTeam;
                                bowlingTeam = tmpBattingTeam;
                                scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
                                scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
                            }

                            if (currentBallSuperOver == null) {
                                currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(match.getPkMatchId());
                            }
                            if (currentBallSuperOver != null) {
                                Logger.d("set Ball list " + currentOverBalls.size());
                                currentOverBalls.clear();
                                setBallList();
                                Logger.d("set Ball list size " + currentOverBalls.size());
                                mAdapter.addGridButtons(currentOverBalls);
                            }
                        } else {
                            // resume the previous inning: swap batting and bowling sides back
                            MatchScore tmpTeamDetail = battingTeamMatchDetail;
                            battingTeamMatchDetail = bowlingTeamMatchDetail;
                            bowlingTeamMatchDetail = tmpTeamDetail;
                            Team tmpBattingTeam = battingTeam;
                            battingTeam = bowlingTeam;
                            bowlingTeam = tmpBattingTeam;
                            // The resumed inning is reopened: the all-out flag and end time are
                            // cleared and its notes are deleted.
                            battingTeamMatchDetail.setIsAllOut(0);
                            battingTeamMatchDetail.setInningEndTime("");
                            scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
                            scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
                            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                            NorviRex.getApp().database.deleteMatchNotes(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                            // The inning counter steps back by one, for example from 2 to 1, and
                            // is saved.
                            int inn = match.getCurrentInning() - 1;
                            match.setCurrentInning(inn);
                            NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueInning());

                            setMatchResumeInning(false);
                            // If the last ball is not in memory it is loaded from the database so
                            // the grid shows the current over.
                            if (currentBall == null) {
                                currentBall = NorviRex.getApp().database.getLastBall(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), Utils.getCurrentOver(battingTeamMatchDetail.getOversPlayed()), match.getCurrentInning());
                            }
                            if (currentBall != null) {
                                Logger.d("set Ball list " + currentOverBalls.size());
                                currentOverBalls.clear();
                                setBallList();
                                Logger.d("set Ball list size " + currentOverBalls.size());

                                mAdapter.addGridButtons(currentOverBalls);
                            }
                        }
                        // Runs for both super-over and normal resumes.
                        setInitialValues();
                        break;
                }
                break;
        }
    }

}
