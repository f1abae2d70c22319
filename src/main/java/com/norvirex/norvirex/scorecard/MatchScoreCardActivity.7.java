package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.insights.DroppedCatchPlayerSelectionDialogFragmentKt;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener
        , EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Live scoring state is held in static fields so the scoring dialogs and this activity read
     * the same values.
     */
    public static boolean overCompleteCheck = false;
    public static int totalRun;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Player batsmanA, batsmanB, bowler;
    public static Match match = null;
    public static BallStatistics currentBall = null;
    /**
     * Working copy used for database writes; forceEndOver reads it rather than the static fields.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    /**
     * One-based position of the next ball in the current over.
     */
    public static int ball = 1;
    public static BallByBallSuperOver currentBallSuperOver = null;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    public int isMatchEnd;
    public boolean isOverComplete;
    public Dialog dailog;
    public long winTeamMatchDetailId;
    public boolean isEndMatch;
    public String endInningReason;
    public boolean isFinishScreen;
    public boolean isSelectNoForSuperOver;
    public boolean isForceEndOver;

    /**
     * This method force end over and update score summary
     */
    public final void forceEndOver() {
        setUpdatedValue();
        scoringRuleData.battingTeamMatchDetail.updateOversForceEnd();
        // When the database is null, the in-memory overs still change but nothing is persisted.
        if (NorviRex.getApp().database != null) {
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
        }

        if (scoringRuleData.bowler.getBowlingInfo().getOvers().contains(".")) {
            // split takes a regex, so the dot must be escaped; an overs value like "3.5" gives 5
            // here, and any other ball count leaves the bowler's overs unchanged.
            int ballAfterDecimal = Integer.parseInt(scoringRuleData.bowler.getBowlingInfo().getOvers().split("\\.")[1]);
            // bowler is on the fifth ball of the over: round the bowler's overs up
            if (ballAfterDecimal == 5) {
                scoringRuleData.bowler.getBowlingInfo().updateOvers();
                if (NorviRex.getApp().database != null) {
                    NorviRex.getApp().database.updateBowlInfo(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
                }
            }
        }

        // The over summary is written only when the batting overs are now a whole number, such as
        // "4" rather than "4.3".
        if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            EndOverSummary endOverSummary = null;
            if (NorviRex.getApp().database != null) {
                endOverSummary = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                Player oldBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);

                NorviRex.getApp().database.insertOverSummary(scoringRuleData, endOverSummary, oldBowler);
            }
        }

        // Runs after every scoringRuleData write and before the static fields are put into the
        // bundle below, so keep this order.
        getUpdatedValue();
        // Reset before the inning check, so the ball count restarts even when the inning ends
        // here.
        ball = 1;
        isForceEndOver = true;
        // A completed inning skips the over-complete dialog and its flags entirely.
        if (isInningComplete()) {
            isSelectNoForSuperOver = false;
            checkForInningComplete();
            return;
        }

        overCompleteCheck = true;
        isOverComplete = true;
        OverCompleteFragment overCompleteFragment = OverCompleteFragment.newInstance();
        // Not cancelable, so the next over cannot be skipped by back press or an outside touch.
        overCompleteFragment.setCancelable(false);
        overCompleteFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("select_bowler", bowler);
        bundle.putParcelable("striker", batsmanA);
        bundle.putParcelable("non_striker", batsmanB);
        bundle.putParcelable("extra_ball_statistics", currentBall);
        bundle.putParcelable("match", match);
        // The dialog receives the target text exactly as shown on screen.
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putBoolean("is_over_complete", true);
        overCompleteFragment.setArguments(bundle);
        overCompleteFragment.show(getSupportFragmentManager(), "Dialog Fragment");

    }

    public final void openPlayerSelectionDialog(String title, String filterType) {
        // Returns silently until both team details are loaded.
        if (bowlingTeamMatchDetail == null || battingTeamMatchDetail == null)
            return;
        DroppedCatchPlayerSelectionDialogFragmentKt playerSelectionDialogFragment = DroppedCatchPlayerSelectionDialogFragmentKt.Companion.newInstance();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putString("filterType", filterType);
        // The bowling side's team id is used, so the choice is among the fielding players.
        args.putInt("teamId", bowlingTeamMatchDetail.getFkTeamId());
        args.putInt("match_id", match.getPkMatchId());
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        playerSelectionDialogFragment.setArguments(args);
        playerSelectionDialogFragment.setCancelable(true);
        playerSelectionDialogFragment.show(getSupportFragmentManager(), "fragment_alert");
    }

    public final void openChangeScorerDialog(String title, String fromScourceStr) {
        // The audit entry is logged before the dialog opens, whether or not a scorer is changed.
        insertMatchAuditLog("menu_change_scorer");

        ChangeScorerDialogFragmentKt changeScorerDialogFragmentKt = ChangeScorerDialogFragmentKt.Companion.newInstance();
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        args.putParcelable("match", match);
        args.putString("extra_from_scource", fromScourceStr);

        changeScorerDialogFragmentKt.setArguments(args);
        changeScorerDialogFragmentKt.setCancelable(true);
        changeScorerDialogFragmentKt.show(getSupportFragmentManager(), "fragment_alert");
    }

    @Override
    public void onPlayerSelect(String action, Player pPlayer, Integer runs) {
        // Super-over matches write to the super-over ball table; all others write to the regular
        // ball statistics.
        if (match.getIsSuperOver() == 1) { // IF SUPEROVER WILL UPDATE SUPER OVER BALL
            // A null action, player or super-over ball makes this a no-op.
            if (action != null && currentBallSuperOver != null && pPlayer != null)
                switch (action) {
                    case "dropped_catch":
                        // A dropped catch always records the fielder and is always saved, even
                        // with no runs; runs are attached only when greater than zero.
                        currentBallSuperOver.setFkDropPlayerId(pPlayer.getPkPlayerId());

                        if (runs != null && runs > 0) {
                            currentBallSuperOver.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(runs);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
                        }

                        NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        break;
                    case "runs_saved":
                        // Runs saved and runs missed are stored only when runs is above zero; null
                        // or zero changes nothing.
                        if (runs != null && runs > 0) {
                            currentBallSuperOver.setFkRSPlayerId(pPlayer.getPkPlayerId());
                            currentBallSuperOver.setSavedRuns(runs);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;

                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                    case "runs_missed":
                        if (runs != null && runs > 0) {
                            currentBallSuperOver.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBallSuperOver.setMissedRuns(runs);
                            scoringRuleData.currentBallSuperOver = currentBallSuperOver;

                            NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                        }
                        break;
                }
        } else {
            // A null action, player or current ball makes this a no-op.
            if (action != null && currentBall != null && pPlayer != null)
                switch (action) {
                    case "dropped_catch":
                        currentBall.setFkDropPlayerId(pPlayer.getPkPlayerId());

                        if (runs != null && runs > 0) {
                            currentBall.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBall.setMissedRuns(runs);
                            currentBall.setSyncStatus(1);
                            scoringRuleData.currentBall = currentBall;
                        }

                        NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                        break;
                    case "runs_saved":
                        if (runs != null && runs > 0) {
                            currentBall.setFkRSPlayerId(pPlayer.getPkPlayerId());
                            currentBall.setSavedRuns(runs);
                            currentBall.setSyncStatus(1);
                            scoringRuleData.currentBall = currentBall;

                            NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                        }
                        break;
                    case "runs_missed":
                        if (runs != null && runs > 0) {
                            currentBall.setFkRMPlayerId(pPlayer.getPkPlayerId());
                            currentBall.setMissedRuns(runs);
                            currentBall.setSyncStatus(1);
                            scoringRuleData.currentBall = currentBall;

                            NorviRex.getApp().database.updateBallStatistics(currentBall.getPkMatchStatId(), currentBall.getContentValues());
                        }
                        break;
                }
        }
    }

    /**
     * Ends the match by an innings in the third inning, otherwise declares the current inning and syncs it
     */
    public void onDeclareResult(boolean isOkClick, int valueDeclare) {
        // Cancel leaves the inning untouched.
        if (isOkClick) {
            setBattingTimeOfBatsman();
            // In the third inning with the batting side still trailing, a declaration ends the
            // match by an innings instead of starting a new one.
            if (match.getCurrentInning() == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                int firstInning = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                int secondInning = NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                // Bowling side total minus batting side total, e.g. 320 - 250 = 70 gives "an
                // innings and 70 runs"; a margin of 1 gives "run".
                int wonMargin = firstInning - secondInning;
                String strWinBy;
                String strOption;
                // Equal totals record a draw with no winning team detail id.
                if (wonMargin == 0) {
                    winTeamMatchDetailId = 0;
                    strWinBy = "Drawn";
                    strOption = "Drawn";
                } else {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                    strWinBy = "an innings and " + wonMargin + (wonMargin > 1 ? " runs" : " run");
                    strOption = "Resulted";
                }
                openEndMatchDialog(strWinBy, strOption);
            } else {
                // Any other declaration closes this inning and saves the declare value before
                // syncing.
                battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                battingTeamMatchDetail.setIsDeclare(valueDeclare);
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());

                if (Utils.isNetworkAvailable(this)) {
                    dailog = Utils.showProgress(this, true);
                    Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                    // Set before the sync so it is treated as a declared inning, not a match end,
                    // and the screen stays open.
                    isEndMatch = false;
                    endInningReason = getString(R.string.opt_innings_declared);
                    isFinishScreen = false;
                    syncDataStart(false, isMatchEnd, true);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                    //check player selection for new innings
                    nextInningPlayerSelection();
                }
            }
        }
    }

    public final void declareInning() {
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment declareInningFragment = DeclareInningFragment.newInstance(this);
        declareInningFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        declareInningFragment.show(fm, "fragment_alert");
    }

}
