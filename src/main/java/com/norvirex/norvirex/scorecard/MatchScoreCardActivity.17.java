package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * These static fields hold shared scoring state that other screens read and write directly, so
     * they outlive any one instance.
     */
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallStatistics currentBall;
    public static Match match;

    public static int over = 1;
    public static int ball = 1;

    public static Player bowler;

    public static MatchScore bowlingTeamMatchDetail;
    public static MatchScore battingTeamMatchDetail;
    public static Team bowlingTeam;
    public static Team battingTeam;
    public static int isFiveSevenBall = 0;
    public static int isLiveMatchScoreEdit = 0;
    public static int isLiveStreaming = 0;
    public static int syncBall;

    public boolean isEndMatch;
    public String endInningReason;
    public boolean isSelectNoForSuperOver;

    public boolean isFinishScreen;
    public int isMatchEnd = 0;
    public MatchScore batTeamScore, bowlTeamScore;
    public Team batTeam, bowlTeam;
    public long winTeamMatchDetailId;
    public static int autoBallVideoTime = 0;
    public static Player batsmanA, batsmanB;
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static Partnership partnership;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public boolean isForceEndOver;
    public Dialog dailog;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    public boolean isAddAnotherBall = false;

    @Override
    public void onSettingOpen(String clickTaskName) {
        addAnotherBallVisibility(true);
        drawer.openDrawer(Gravity.END);
        btnEndOverInning.setVisibility(View.VISIBLE);
        btnEndOverInning1.setVisibility(View.VISIBLE);
        btnEndOverInning.setText(clickTaskName);
        // Opening settings always clears any forced end of over.
        isForceEndOver = false;
    }

    @Override
    public void onSuperOver() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // A flag value of 0 means this is the first super over. Clearing the last
                        // super-over ball makes confirmSuperOverScoring start at inning 1, number
                        // 1.
                        if (match.getIsSuperOver() == 0) {
                            // is 1st super over
                            MatchScoreCardActivity.currentBallSuperOver = null;
                        }

                        confirmSuperOverScoring();

                        break;
                    case R.id.btnCancel:
                        // Declining is only acted on once the innings is complete. The flag tells
                        // checkForInningComplete that the super over was refused.
                        if (isInningComplete()) {
                            isSelectNoForSuperOver = true;
                            checkForInningComplete();
                        }
                        break;
                }
            }
        };

        if (Utils.is100BallsMatch(match)) {
            Utils.showAlertNew(this, getString(R.string.super_five), getString(R.string.is_there_super_five_to_decide_the_result_of_match), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        } else if (Utils.isPairCricket(match)) {
            if (isInningComplete()) {
                isSelectNoForSuperOver = true;
                checkForInningComplete();
            }
        } else {
            Utils.showAlertNew(this, getString(R.string.super_over), getString(R.string.is_there_super_over_to_decide_the_result_of_match), "", true, 3, getString(R.string.btn_yes), getString(R.string.btn_no), onClickListener, false);
        }
    }

    @Override
    public void onAddNextBatter() {
        // Fills the first empty crease slot, A before B. Nothing happens when both are set.
        if (batsmanA == null)
            selectBatsman(layPlayerA);
        else if (batsmanB == null)
            selectBatsman(layPlayerB);
    }

    @Override
    public void onMatchComplete(String matchResult, String winBy, long winTeamMatchDetailId) {

        insertMatchAuditLog("popup_end_match_btn_end_match");

        // In a super over the id is stored as passed in. Otherwise the match-detail id is mapped
        // to that side's team id, and 0 is stored when it matches neither side.
        if (match.getIsSuperOver() == 1) {
            match.setFkWonTeamID((int) winTeamMatchDetailId);
        } else {
            if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                match.setFkWonTeamID(battingTeamMatchDetail.getFkTeamId());
            } else if (winTeamMatchDetailId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                match.setFkWonTeamID(bowlingTeamMatchDetail.getFkTeamId());
            } else {
                match.setFkWonTeamID(0);
            }

            //check if all wicket lost or not
            NorviRex.getApp();
            int playerCount = getLatestSquadSize(NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            int totalAllowedPlayerOut = 1;
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                totalAllowedPlayerOut = 2;
            }
            // An innings counts as all out only in the first innings, when wickets reach the squad
            // size minus the allowed outs and at least one player is recorded as absent or hurt.
            // Example: with 11 players the limit is 10 wickets, or 9 under the "retired_hurt"
            // rule.
            if (match.getInning() == 1 && battingTeamMatchDetail.getTotalWicket() >= (playerCount - totalAllowedPlayerOut)) {
                NorviRex.getApp();
                int absentPlayerCount = NorviRex.database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                if (absentPlayerCount > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }
            }

            // The batting time and innings end time are recorded only outside a super over.
            setBattingTimeOfBatsman();
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
        }

        match.setMatchResult(matchResult);
        match.setWinBy(winBy);

        NorviRex.getApp();
        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValue());

        // An extra ball was just added. If the overs played then has no "." (for example "4"
        // rather than "4.3"), the over is complete, so its summary is written and the count moves
        // to ball 1 of the next over.
        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            setUpdatedValue();
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                EndOverSummary endOverSummary;
                NorviRex.getApp();
                if (NorviRex.database != null) {
                    NorviRex.getApp();
                    endOverSummary = NorviRex.database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                    NorviRex.getApp();
                    NorviRex.database.insertOverSummary(scoringRuleData, endOverSummary, NorviRex.database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail));
                }
            }

            getUpdatedValue();
            ball = 1;
            over++;
        }

        if (Utils.isNetworkAvailable(this)) {
            dailog = Utils.showProgress(this, true);

            Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());

            // These flags are set before syncDataStart runs so they are already in place when it
            // does. The progress dialog is kept in dailog so startNextInningForSuperOver can hide
            // it.
            isEndMatch = true;
            endInningReason = matchResult;
            isFinishScreen = false;
            syncDataStart(false, isMatchEnd, true);
        } else {
            // Ending the match needs a network connection, because it is followed by a sync.
            onBackNoInternet();
        }
    }

    public final void confirmSuperOverScoring() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        if (currentBallSuperOver == null)
                            startNextInningForSuperOver(1, 1);
                        else
                            startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber() + 1);

                        break;
                    case R.id.btnCancel:
                        // Declining to score the super over asks which team won it instead.
                        if (Utils.is100BallsMatch(match))
                            confirmSuperFive();
                        else
                            confirmSuperOver();
                        break;
                }
            }
        };
        if (Utils.is100BallsMatch(match))
            Utils.showAlertNew(this, getString(R.string.super_five_title), getString(R.string.score_super_five_msg), getString(R.string.score_super_five_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);
        else
            Utils.showAlertNew(this, getString(R.string.super_over_title), getString(R.string.score_super_over_msg), getString(R.string.score_super_over_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);

    }

    public final void startNextInningForSuperOver(int inning, int superOverNumber) {
        // A progress dialog may still be showing from the match-end flow.
        if (dailog != null) {
            Utils.hideProgress(dailog);
        }

        hidePopup();

        MatchScoreCardActivity.superOverInnings = inning;
        MatchScoreCardActivity.superOverNumber = superOverNumber;

        // Cached scores and teams are cleared so the next innings does not reuse the finished
        // innings' values.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        // even super over innings: batting and bowling sides swap
        if (inning % 2 == 0) {
            // The static batting and bowling fields are swapped in place. The extras below send
            // the swapped values on.
            MatchScore g = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = g;

            Team t = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = t;
        }

        // The super-over flag must be set before getContentValueSuperOver is written, so the
        // stored row reflects it.
        match.setIsSuperOver(1);

        updateToEndPartnership(scoringRuleData.partnership);

        NorviRex.getApp();
        NorviRex.database.updateMatch(match.getPkMatchId(), match.getContentValueSuperOver());

        syncDataStart(false, isMatchEnd, false);

        Intent in = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
        in.putExtra("match", match);
        in.putExtra("bat_match_detail", battingTeamMatchDetail);
        in.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        in.putExtra("team_A", battingTeam);
        in.putExtra("team_B", bowlingTeam);
        in.putExtra("FromStartMatch", true);
        in.putExtra("extra_change_inning", true);
        in.putExtra("match_sync_ball", syncBall);
        in.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        in.putExtra("extra_five_seven_ball", isFiveSevenBall);
        in.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
        in.putExtra("extra_is_live_streaming", isLiveStreaming);
        in.putExtra("extra_super_over_innings", inning);
        in.putExtra("extra_super_over_number", superOverNumber);
        // Static state travels to StartInningsActivity as extras, and this screen finishes so it
        // is not left on the back stack.
        startActivity(in);

        finish();
    }

    public final void confirmSuperFive() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View dialogConfirmPositionView = getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(dialogConfirmPositionView);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be dismissed by back or outside touch. Only the two buttons close it.
        dialog.setCancelable(false);

        TextView tvTitle = (TextView) dialogConfirmPositionView.findViewById(R.id.tvTitle);
        TextView tvDesc = (TextView) dialogConfirmPositionView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_five));
        tvDesc.setText(getString(R.string.which_team_won_by_super_five));
        tvDesc.setVisibility(View.VISIBLE);

        View viewTeam1 = dialogConfirmPositionView.findViewById(R.id.viewBatsman1);
        View viewTeam2 = dialogConfirmPositionView.findViewById(R.id.viewBatsman2);
        // This is a one-element array so the click listeners can write the result despite the
        // effectively-final rule for captured locals.
        final String[] wonBy = {""};
        // 0 means no team has been picked, and the positive button refuses to continue until one
        // is chosen.
        winTeamMatchDetailId = 0;

        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
                // This stores the match-detail id, not the team id, and it is passed on unchanged
                // to checkMatchIsEndOrNot.
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });

        final ImageView imgPlayer1 = (ImageView) viewTeam1.findViewById(R.id.imgPlayer);
        final ImageView imgPlayer2 = (ImageView) viewTeam2.findViewById(R.id.imgPlayer);
        final TextView tvPlayer1 = (TextView) viewTeam1.findViewById(R.id.tvPlayerName);
        final TextView tvPlayer2 = (TextView) viewTeam2.findViewById(R.id.tvPlayerName);

        tvPlayer1.setText(battingTeam.getName());
        tvPlayer2.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgPlayer1, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "s", "team_logo/");

        Button btnNegative = (Button) dialogConfirmPositionView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining follows the same path as refusing the super over in onSuperOver.
                dialog.dismiss();
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = (Button) dialogConfirmPositionView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0], "Resulted", winTeamMatchDetailId);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_five), Toast.LENGTH_LONG, false);
                }
            }
        });

        dialog.show();
    }
}
