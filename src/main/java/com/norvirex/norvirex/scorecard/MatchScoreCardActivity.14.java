package com.norvirex.norvirex.scorecard;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;

public class MatchScoreCardActivity extends LocationBaseV1Activity
        implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Scoring state is static and shared by every instance of this screen; over and ball start at
     * 1.
     */
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Player bowler = null;
    public static Player batsmanA = null;
    public static Player batsmanB = null;
    public static BallStatistics currentBall;
    public static int over = 1;
    public static int ball = 1;
    public static int totalRun;
    public static ScoringRule scoringRules = new ScoringRule();
    public static boolean overCompleteCheck = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver currentBallSuperOver = null;

    public MatchAuditLog matchAuditLog;

    public boolean isOverComplete;
    public int overFinish;
    public int isMatchEnd;

    public boolean isEndMatchEvent;

    public boolean isAddAnotherBall;
    public boolean isContinueOver;

    /**
     * True only once the bowling side has a recorded batting start time and the side now batting
     * has passed the given total. For example, with a given total of 150, 151 returns true and 150
     * returns false.
     */
    public final boolean isTargetChased(int totalRunOfBowlingTeam) {
        boolean isSecondInung = false;

        NorviRex.getApp();
        if (!NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
            if (battingTeamMatchDetail.getTotalRun() > totalRunOfBowlingTeam) {
                isSecondInung = true;
            }
        }


        return isSecondInung;
    }

    /**
     * check stike change extra detail, check over complete, end match detail
     */
    public final void afterPerformScoringCheckOverComplete() {

        // For legal balls the over-complete check runs first, because it opens the over popup
        // itself. When the over ends, the out-type strike prompt is dropped and only the
        // pair-cricket prompt remains.
        if (!scoringRules.isExtra()) {
            if (!checkForOverComplete(ball)) {

                if (isStrikeChangeOutType()) {
                    insertMatchAuditLog("popup_strike_change_after_out");
                    strikeDialog();
                } else if (Utils.isPairCricket(match) && scoringRules.isOut()) {
                    // In pair cricket the strike dialog is skipped on a pair boundary. With 2
                    // overs per pair, "3.0" played gives a remainder of 1 and shows the dialog,
                    // while "4.0" gives 0 and does not.
                    if (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair() != 0.0) {
                        strikeDialog();
                    }
                }
            } else {
                if (Utils.isPairCricket(match) && scoringRules.isOut()) {
                    if (Double.parseDouble(battingTeamMatchDetail.getOversPlayed()) % match.getOversPerPair() != 0.0) {
                        strikeDialog();
                    }
                }
            }
        } else {
            // Extras never complete an over, so only the out-type strike prompt is considered
            // here.
            if (isStrikeChangeOutType()) {
                insertMatchAuditLog("popup_strike_change_after_out");
                strikeDialog();
            }
        }
    }

    public final boolean isStrikeChangeOutType() {
        if (scoringRules != null && (scoringRules.getOutType().equalsIgnoreCase("caught_out") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_out_by_sub") || scoringRules.getOutType().equalsIgnoreCase("run_out") ||
                scoringRules.getOutType().equalsIgnoreCase("run_out_by_sub") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_and_bowled") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_behind") ||
                scoringRules.getOutType().equalsIgnoreCase("caught_behind_by_sub") ||
                scoringRules.getOutType().equalsIgnoreCase("obstructing_the_field"))) {
            // under the last batter rule no strike change is asked while a batter slot holds player id 1
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null
                    && (batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the inning counter value 1 is checked; any other value returns false. The order of
     * precedence is revised overs (DL/VJD), then reduced overs, then balls for 100-ball matches,
     * then scheduled overs. Overs are compared as parsed decimal strings.
     */
    public final boolean checkOverConditionForInning() {
        boolean test = false;

        if (match.getInning() == 1) {
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                // Empty revised or played overs leave the innings open rather than failing the
                // parse.
                if (!Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) && !Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed())) {
                    double revisedOver = Double.parseDouble(battingTeamMatchDetail.getRevisedOvers());
                    String oversPlayed = battingTeamMatchDetail.getOversPlayed();
                    if (Double.parseDouble(oversPlayed) >= revisedOver) {
                        test = true;
                    }
                }

            } else if (!Utils.isEmptyString(match.getOverReduce())) {
                if(Utils.isEmptyString(battingTeamMatchDetail.getOversPlayed())) return false;

                double overReduceMatch = Double.parseDouble(match.getOverReduce());
                String oversPlayed = battingTeamMatchDetail.getOversPlayed();
                if (Double.parseDouble(oversPlayed) >= overReduceMatch) {
                    test = true;
                }
            } else {
                if (Utils.is100BallsMatch(match)) {
                    if (battingTeamMatchDetail.getBallsPlayed() >= match.getBalls()) {
                        test = true;
                    }
                } else {
                    double overMatch = Double.parseDouble(match.getOvers());
                    String oversPlayed = battingTeamMatchDetail.getOversPlayed();
                    if (Double.parseDouble(oversPlayed) >= overMatch) {
                        test = true;
                    }
                }
            }
        }
        return test;
    }

    public final boolean isInningComplete() {
        int playerSizeInSquad;
        int targetRun = 0;
        if (match.getIsSuperOver() == 1) {

            if (currentBallSuperOver != null) {
                NorviRex.getApp();
                ScoringSummaryData suScoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);
                targetRun = suScoringSummaryData.getTargetRun();
                // A super-over inning ends on a counted ball once the parsed ball value reaches 1,
                // on the second wicket, or when the even-numbered inning passes the target.
                return ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || suScoringSummaryData.getBattingTeamWickets() >= 2 || (currentBallSuperOver.getInning() % 2 == 0 && suScoringSummaryData.getTotalRun() > targetRun));
            }
        } else {
            if (Utils.isPairCricket(match)) {
                boolean isTest = checkOverConditionForInning();
                return isTest;
            }
            NorviRex.getApp();
            playerSizeInSquad = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

            playerSizeInSquad = getLatestSquadSize(playerSizeInSquad);

            int bowlingTeamTotalRun = bowlingTeamMatchDetail.getTotalRun();
            if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                // Under DL or VJD the score to beat is the revised target minus one. A revised
                // target of 120 compares against 119, so 120 runs completes the chase. A revised
                // target of 0 falls back to the bowling side's actual total.
                bowlingTeamTotalRun = battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1;
            }


            // Normal all-out is squad minus one wickets, so an 11-player squad ends at 10 wickets.
            // A fourth innings also ends as soon as the batting side leads.
            if (checkOverConditionForInning() || battingTeamMatchDetail.getTotalWicket() >= playerSizeInSquad - 1
                    || (match.getCurrentInning() == 4 && battingTeamMatchDetail.getLeadBy() > 0) || match.getInning() == 1 && isTargetChased(bowlingTeamTotalRun)) {

                // In box cricket with the last batter rule, the innings stays open until wickets
                // reach the full squad size rather than squad minus one. This holds unless overs
                // are used up or, while the inning counter is 1, the target is chased. When the
                // inning counter is not 1, this rule never holds the innings open.
                if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() < playerSizeInSquad
                        && !checkOverConditionForInning()) {
                    if (match.getInning() == 1) {
                        if (!isTargetChased(bowlingTeamTotalRun)) {
                            return false;
                        }
                    }
                }
                return true;


            }
        }

        return false;
    }

    public final int getLatestSquadSize(int playerSizeInSquad) {
        // A current ball with dismiss type 13 lowers the usable squad by one, so every wicket
        // limit is reached one wicket earlier.
        if (currentBall != null && currentBall.getFkDismissTypeID() == 13) {
            playerSizeInSquad = playerSizeInSquad - 1;
        }
        return playerSizeInSquad;
    }

    public final boolean isLastBatterRuleApply() {
        // The rule is stored per match under a key suffixed with the match id. It applies only to
        // box cricket and is off when the key is absent.
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), 0) == 1;
    }

    public final boolean isMatchEnd() {
        boolean isEndAlso = false;
        int playerSizeInSquad;
        if (match.getIsSuperOver() == 1) {
            // A super-over match ends only after an even-numbered super-over inning.
            return currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0;
        } else {
            if (match.getInning() == 1) {
                NorviRex.getApp();
                // In a single-innings match, an innings ending after the bowling side has already
                // batted ends the match.
                if (!NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                    isEndAlso = true;
                }
            }

            if (match.getInning() == 2) {
                NorviRex.getApp();
                playerSizeInSquad = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

                playerSizeInSquad = getLatestSquadSize(playerSizeInSquad);

                int retireDMan = 1;
                // A retired-hurt batter lowers the wicket count needed for all out by one more. In
                // an 11-player squad that is 9 wickets instead of 10.
                if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                    retireDMan = 2;
                }

                // A third innings ends the match only when that side is all out and still behind
                // the bowling side, an innings result.
                if (match.getCurrentInning() == 3) {
                    NorviRex.getApp();
                    if (battingTeamMatchDetail.getTotalWicket() >= (playerSizeInSquad - retireDMan) && bowlingTeamMatchDetail.getTotalRun()
                            > NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())) {
                        isEndAlso = true;
                    }
                } else if (match.getCurrentInning() == 4) {
                    NorviRex.getApp();
                    // A fourth innings ends the match when the batting side's aggregate passes the
                    // other side's aggregate, or when it is all out.
                    if (NorviRex.database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())
                            > NorviRex.database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())) {
                        isEndAlso = true;
                    } else if (battingTeamMatchDetail.getTotalWicket() >= (playerSizeInSquad - retireDMan)) {
                        isEndAlso = true;
                    }
                }
            }
            return isEndAlso;
        }
    }

    public final void checkForInningComplete() {
        // The maiden and batting-duration writes happen before the dialogs open, so the dialogs
        // read updated rows. Super-over balls skip both.
        overCompleteCheck = false;
        if (match.getIsSuperOver() == 0) {
            if (currentBall != null && bowler != null) {
                addMaidenOver();
            }

            setBattingTimeOfBatsman();
        }

        if (isMatchEnd()) {
            endMatchDialog();
        } else {
            endInningDialog();
        }
    }

    public final void setBattingTimeOfBatsman() {
        // This uses the batsmen held in scoringRuleData, not the static batsmanA and batsmanB.
        // Both get the same end time, and pair cricket records no duration here.
        if (!Utils.isPairCricket(scoringRuleData.match)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(NorviRexContract.BattingDurations.C_ENDDATETIME, Utils.getCurrentDateTime());
            if (scoringRuleData.batsmanA != null) {
                NorviRex.getApp();
                NorviRex.database.updateBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);

                NorviRex.getApp();
                NorviRex.database.updateMinuteBated(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanA.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getBattingInfo());
            }

            if (scoringRuleData.batsmanB != null) {
                NorviRex.getApp();
                NorviRex.database.updateBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), contentValues);

                NorviRex.getApp();
                NorviRex.database.updateMinuteBated(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(),
                        scoringRuleData.batsmanB.getPkPlayerId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getBattingInfo());
            }
        }
    }

    public final void endMatchDialog() {
        checkMatchIsEndOrNot("", "", 0);
    }


    public final void endInningDialog() {
        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        // Not cancelable, so scoring cannot resume without choosing an action.
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        args.putParcelable("select_bowler", bowler);
        args.putParcelable("striker", batsmanA);
        args.putParcelable("non_striker", batsmanB);
        args.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        args.putParcelable("extra_ball_statistics", currentBall);
        if (match.getIsSuperOver() == 1) {
            args.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
        }
        args.putParcelable("match", match);
        // false tells the shared dialog that this is an inning end, not an over end. The
        // super-over ball is passed only for super-over matches.
        args.putBoolean("is_over_complete", false);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public final void addMaidenOver() {

        if (bowler != null) {
            NorviRex.getApp();
            // currentBall must be non-null here, because its current over picks the summary row.
            EndOverSummary endOverSummary = NorviRex.database.getOverSummaryForMaiden(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(),
                    bowler.getPkPlayerId(), currentBall.getCurrentOver(), battingTeamMatchDetail.getInning());

            if (endOverSummary != null) {
                // A maiden needs six balls and no extra runs in the over summary. The count is
                // reloaded from the database and set, not incremented, so calling this from both
                // the over popup and inning completion does not count a maiden twice.
                if (endOverSummary.getBalls() == 6 && endOverSummary.getExtraTypeRuns() == 0) {
                    NorviRex.getApp();
                    int maiden = NorviRex.database.getBowlerMaidenOver(battingTeamMatchDetail.getFkTeamId(), bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkPlayerId(),
                            battingTeamMatchDetail.getInning());
                    bowler.getBowlingInfo().setMaidens(maiden);
                    NorviRex.getApp();
                    NorviRex.database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowler.getBowlingInfo().getContentValuesMaidenUpdate(),
                            NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowler.getBowlingInfo().getPkPlayerBowlId() + "' And "
                                    + NorviRexContract.MatchPlayerBowl.C_INNING + "=='" + bowler.getBowlingInfo().getInning() + "'",
                            null);
                }
            }
        }
    }

    public final boolean checkForOverComplete(int remainingBall) {

        // isContinueOver skips exactly one check and is cleared here.
        if (isContinueOver) {
            isContinueOver = false;
            return false;
        } else {
            if (Utils.is100BallsMatch(match)) {
                // A 100-ball set closes at 0, 5 or 10 and more balls. Because && binds tighter
                // than ||, isAddAnotherBall alone forces the popup even in the first over or
                // during an end-match event.
                if ((remainingBall == 0 || remainingBall == 5 || remainingBall >= 10) && over > 1 && !isEndMatchEvent
                        || isAddAnotherBall) {
                    overCompletePopup();
                    return true;
                }
            } else {
                // A regular over closes at ball 0 or 6, but never in the first over or while an
                // end-match event is running.
                if ((remainingBall == 0 || remainingBall == 6) && over > 1 && !isEndMatchEvent
                        || isAddAnotherBall) {
                    overCompletePopup();
                    return true;
                }
            }
        }
        return false;
    }

    public final void overCompletePopup() {
        // These flags are set before the dialog is shown, so its listener sees the over as
        // finished.
        overCompleteCheck = true;
        addMaidenOver();
        isOverComplete = true;
        overFinish = 1;

        OverCompleteFragment newFragment = OverCompleteFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        args.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        args.putParcelable("select_bowler", bowler);
        args.putParcelable("striker", batsmanA);
        args.putParcelable("non_striker", batsmanB);
        args.putParcelable("extra_ball_statistics", currentBall);
        args.putParcelable("match", match);
        // The target text is read from the bound view, so this needs the layout to be bound first.
        args.putString("extra_match_summary", tvTarget.getText().toString());
        args.putBoolean("is_over_complete", true);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public final void reInitNavigationMenu() {

        configureMatchSideMenuBasedOnMatchType();
    }

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    public void insertMatchAuditLog(String changeType) {
        // Audit failures are printed and swallowed, so logging never interrupts scoring. The ball
        // is stored as text.
        try {
            matchAuditLog = new MatchAuditLog(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), match.getCurrentInning(), over, String.valueOf(ball), changeType);
            ContentValues contentValues = matchAuditLog.getContentValues();
            NorviRex.database.insert(NorviRexContract.MatchAuditLog.TABLE, new ContentValues[]{contentValues});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
