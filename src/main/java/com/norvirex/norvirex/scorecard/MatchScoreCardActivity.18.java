package com.norvirex.norvirex.scorecard;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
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
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.ScoringManager;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.List;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public boolean isAddAnotherBall;
    public boolean isSelectNoForSuperOver;

    public long winTeamMatchDetailId;

    /**
     * Asks which team won the super over and ends the match with that team, or lets the scorer
     * decline. The dialog can't be cancelled, so one of the two buttons must be pressed.
     */
    public final void confirmSuperOver() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        alertDialogBuilder.setView(dialogView);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_over));
        tvDesc.setText(getString(R.string.which_team_won_by_super_over));
        tvDesc.setVisibility(View.VISIBLE);

        View viewBatsman1 = dialogView.findViewById(R.id.viewBatsman1);
        View viewBatsman2 = dialogView.findViewById(R.id.viewBatsman2);

        // This is a one-element array so the click listeners below can set it; a plain local would
        // have to be effectively final.
        String[] wonType = {""};
        // 0 means no team is chosen yet. The positive button refuses to continue until a team view
        // sets this.
        winTeamMatchDetailId = 0;
        viewBatsman1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonType[0] = getString(R.string.super_over);
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });

        viewBatsman2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonType[0] = getString(R.string.super_over);
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });

        ImageView imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);

        TextView tvBatsmanName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        TextView tvBatsmanName2 = viewBatsman2.findViewById(R.id.tvPlayerName);

        tvBatsmanName1.setText(battingTeam.getName());
        tvBatsmanName2.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgPlayer1, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "s", "team_logo/");

        Button button = dialogView.findViewById(R.id.btnNegative);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining only re-runs the inning check when the inning is already complete. The
                // flag records the refusal before that check runs.
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonType[0], "Resulted", winTeamMatchDetailId);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_over), Toast.LENGTH_LONG, false);
                }
            }
        });

        dialog.show();
    }

    /**
     * Records the ball for the current delivery, updates the score, then decides whether the
     * inning ends, the over ends, or a strike-change prompt is due. Super-over balls use their own
     * table and counters.
     */
    public final void performScoring(BallTypeText ballTypeText) {
        if (match.getIsSuperOver() == 1) {
            Logger.d("RULE " + scoringRules + " RUN " + currentBallSuperOver.getRun());
            currentOverBalls.add(ballTypeText);

            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            setUpdatedValue();

            // The ball is stored before the score update, so its new row id is already on the
            // object that updateSuperOverScore receives.
            scoringRuleData.currentBallSuperOver.setPkMatchSuperOverBBID(NorviRex.getApp().database.insertSuperOverBall(scoringRuleData.currentBallSuperOver));

            scoringRuleData = scoringManager.updateSuperOverScore(scoringRules, scoringRuleData, match.getOvers());
            currentBallSuperOver = scoringRuleData.currentBallSuperOver;
            getUpdatedValue();
            refreshView();

            int lastWicketForInning;
            // A retired_hurt out type lowers the wicket limit by one more. In the super over the
            // inning ends at 2 wickets normally, or at 1 for retired_hurt (3 - 2).
            if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                lastWicketForInning = 2;
            } else {
                lastWicketForInning = 1;
            }

            ScoringSummaryData scoringSummaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);

            if (match.getInning() == 1) {
                int targetRun = scoringSummaryData.getTargetRun();
                // Ends the inning when any of these holds: a counted ball brings the over value to
                // 1 or more, the wicket limit is reached, or on an even-numbered inning the total
                // passes the target.
                if ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || scoringSummaryData.getBattingTeamWickets() >= (3 - lastWicketForInning) || ((currentBallSuperOver.getInning() % 2 == 0) && scoringSummaryData.getTotalRun() > targetRun)) {
                    checkForInningComplete();
                } else {
                    // Extras skip the over-complete check and only get the strike-change prompt.
                    // When checkForOverComplete returns true it has already handled the over.
                    if (!scoringRules.isExtra()) {
                        if (checkForOverComplete(ball)) {
                            // over complete is handled by checkForOverComplete
                        } else if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                        }
                    } else if (isStrikeChangeOutType()) {
                        insertMatchAuditLog("popup_strike_change_after_out");
                        strikeDialog();
                    }
                }
            }
        } else {
            Logger.d("RULE " + scoringRules + " RUN " + currentBall.getRun());

            // The added ball must not advance the over or count against the bowler.
            if (isAddAnotherBall) {
                scoringRules.setUpdateOver(0);
                scoringRules.setCountBallForBowler(0);
            }

            currentOverBalls.add(ballTypeText);

            scoringRuleData.currentBall = currentBall;
            setUpdatedValue();

            // Strike change is turned off when the relevant batter has player id 1. Under the
            // last-batter rule either batter is checked; otherwise only batsmanB is.
            if (!isLastBatterRuleApply()) {
                if (batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                    scoringRules.setStrikeChange(0);
                }
            } else if (batsmanA != null && batsmanA.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            } else if (batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                scoringRules.setStrikeChange(0);
            }

            // The ball is stored before updateScore, so currentBall carries its row id.
            scoringRuleData.currentBall.setPkMatchStatId(NorviRex.getApp().database.insertBall(scoringRuleData.currentBall));

            scoringRuleData = scoringManager.updateScore(scoringRules, scoringRuleData, match.getOvers());
            currentBall = scoringRuleData.currentBall;
            getUpdatedValue();
            refreshView();
            int playingSquadAtThisInning = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

            int squadSize = getLatestSquadSize(playingSquadAtThisInning);

            int lastWicketForInning;

            if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                lastWicketForInning = 2;
            } else {
                lastWicketForInning = 1;
            }

            //For 1st inning complete
            //For All out
            if (match.getInning() == 1) {

                int targetScore;
                // With DL or VJD, a revised target of 0 means none is set, so the opponent total
                // is used. Otherwise one is subtracted to match that form, so a revised target of
                // 150 gives 149.
                if (match.getIsDL() == 1 || match.getIsVJD() == 1) { //DL means we use target after dl
                    if (battingTeamMatchDetail.getRevisedTarget() == 0) {
                        targetScore = bowlingTeamMatchDetail.getTotalRun();
                    } else {
                        targetScore = battingTeamMatchDetail.getRevisedTarget() - 1;
                    }
                } else {
                    targetScore = bowlingTeamMatchDetail.getTotalRun();
                }

                // In pair cricket only the overs condition ends the inning; wickets and the target
                // are not checked.
                if ((Utils.isPairCricket(match) && checkOverConditionForInning())) {
                    checkForInningComplete();
                } else if (!Utils.isPairCricket(match) && (checkOverConditionForInning() || battingTeamMatchDetail.getTotalWicket() >= (squadSize - lastWicketForInning) || isTargetChased(targetScore))) {
                    // Under the last-batter rule, reaching the wicket limit alone does not end the
                    // inning. Play goes on until all squadSize wickets fall, the overs run out, or
                    // the target is chased.
                    if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() != squadSize && !checkOverConditionForInning() && !isTargetChased(targetScore)) {
                        Logger.d("Last batter batting " + squadSize + " Wickets " + battingTeamMatchDetail.getTotalWicket());
                        afterPerformScoringCheckOverComplete();
                    } else {
                        checkForInningComplete();
                    }
                } else {
                    afterPerformScoringCheckOverComplete();
                }
            } else {
                // In the fourth inning, a positive lead for the batting side ends the inning.
                if (battingTeamMatchDetail.getTotalWicket() >= (squadSize - lastWicketForInning) || (match.getCurrentInning() == 4 && battingTeamMatchDetail.getLeadBy() > 0)) {
                    checkForInningComplete();
                } else {
                    if (!scoringRules.isExtra()) {
                        if (checkForOverComplete(ball)) {
                            // showing overcompleted dialog
                        } else if (isStrikeChangeOutType()) {
                            insertMatchAuditLog("popup_strike_change_after_out");
                            strikeDialog();
                        }
                    } else if (isStrikeChangeOutType()) {
                        insertMatchAuditLog("popup_strike_change_after_out");
                        strikeDialog();
                    }
                }
            }
        }
    }

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * These fields are static, so they are shared by every instance of this activity and keep
     * their values after it is destroyed.
     */
    public static Match match;

    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static ScoringManager scoringManager;

    public static Player batsmanA;
    public static Player batsmanB;

    public static int totalRun;
    public static int ball = 1;

    public List<BallTypeText> currentOverBalls;

    public static Team battingTeam;
    public static Team bowlingTeam;

    public static MatchScore bowlingTeamMatchDetail;
    public static MatchScore battingTeamMatchDetail;
}
