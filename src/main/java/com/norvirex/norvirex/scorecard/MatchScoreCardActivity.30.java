package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.google.android.material.navigation.NavigationView;

/**
 * Scoring screen. The menu handlers below log an analytics event and an audit entry, then open a
 * dialog or launch a screen for a result. Live match state is held in static fields that these
 * handlers read directly.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public int reCode;

    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    /**
     * Static, so one set of teams and match details is shared by every instance and outlives any
     * single activity instance.
     */
    public static Team battingTeam, bowlingTeam;
    public static Match match;

    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Player bowler, batsmanA, batsmanB;

    public boolean isRetiredHurt;

    /**
     * Null until the first ball of a normal innings is recorded. Several menus refuse to act while
     * it is null.
     */
    public static BallStatistics currentBall;
    /**
     * Used in place of currentBall whenever match.getIsSuperOver() is 1.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;
    public int isUpdateSquad = 0;

    /**
     * Opens the negative-run screen and records its request code in reCode. The audit entry uses
     * the same key as the penalty and bonus run menus.
     */
    public final void negativeRunMenu() {

        // Analytics failures are caught so they never stop the menu action.
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_negative_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_penalty_run";
        insertMatchAuditLog(logEventKey);

        Intent mIntent = new Intent(this, NegativeRunActivityKt.class);
        mIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        mIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        mIntent.putExtra("match", match);
        startActivityForResult(mIntent, 27);
        reCode = 27;
    }

    /**
     * Bonus and penalty runs share one screen and request code 21. Only the extra_is_bonus flag
     * tells them apart.
     */
    public final void bonusRunMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_bonus_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_penalty_run";
        insertMatchAuditLog(logEventKey);

        Intent mIntent = new Intent(this, PenaltyRunActivityKt.class);
        mIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        mIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        mIntent.putExtra("match", match);
        mIntent.putExtra("extra_is_bonus", true);
        startActivityForResult(mIntent, 21);
        reCode = 21;
    }

    public final void penaltyRunMenu() {

        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_penalty_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_penalty_run";
        insertMatchAuditLog(logEventKey);

        // During a super over, this menu only logs and opens nothing.
        if (match.getIsSuperOver() == 0) {
            Intent mIntent = new Intent(this, PenaltyRunActivityKt.class);
            mIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
            mIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            mIntent.putExtra("match", match);
            mIntent.putExtra("extra_is_bonus", false);
            startActivityForResult(mIntent, 21);
            reCode = 21;
        }
    }

    /**
     * In inning 1, a confirmation dialog ends the innings. Every other inning is declared straight
     * away.
     */
    public final void endInningMenu() {
        if (match.getInning() == 1) {
            final String logEventKey = "menu_end_inning_one_day";
            insertMatchAuditLog(logEventKey);

            FragmentManager fm = getSupportFragmentManager();
            EndInningDialogFragment editNameDialogFragment = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
            Bundle b = new Bundle();
            b.putParcelable("bat_match_detail", battingTeamMatchDetail);
            b.putParcelable("match", match);
            editNameDialogFragment.setArguments(b);
            // Not cancelable, so the scorer must answer the dialog explicitly.
            editNameDialogFragment.setCancelable(false);
            editNameDialogFragment.show(fm, "fragment_alert");
        } else {
            final String logEventKey = "menu_end_inning_test";
            insertMatchAuditLog(logEventKey);

            declareInning();
        }
    }

    public final void revisedTargetDLSMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_DLS");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_dls_method";
        insertMatchAuditLog(logEventKey);

        FragmentManager fm = getSupportFragmentManager();
        DLMethodDialogFragment editNameDialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
        Bundle b = new Bundle();
        b.putParcelable("bat_match_detail", battingTeamMatchDetail);
        b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        b.putParcelable("match", match);
        b.putParcelable("team_A", battingTeam);
        b.putParcelable("team_B", bowlingTeam);
        editNameDialogFragment.setArguments(b);
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_alert");
    }

    /**
     * Needs a network connection. isUpdateSquad is set to 1 before the squad screen opens for the
     * impact player change.
     */
    public final void introduceImpactPlayer() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_introduce-impact_player");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Utils.isNetworkAvailable(this)) {
            isUpdateSquad = 1;
            final String logEventKey = "menu_introduce_impact_player";
            insertMatchAuditLog(logEventKey);

            Intent mIntent = new Intent(this, MatchTeamActivity.class);
            mIntent.putExtra("matchId", match.getPkMatchId());
            mIntent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            mIntent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            mIntent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
            mIntent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
            mIntent.putExtra("extra_introduce_impact_player", true);
            mIntent.putExtra("change_playing_squad", true);

            // A missing bowler or batter is sent as id 0 rather than skipped.
            mIntent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            mIntent.putExtra("striker", batsmanA != null ? batsmanA.getPkPlayerId() : 0);
            mIntent.putExtra("non_striker", batsmanB != null ? batsmanB.getPkPlayerId() : 0);
            mIntent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());

            startActivityForResult(mIntent, 28);
            reCode = 28;
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public final void changeMatchOverBAll() {
        // Max overs can only be changed before the second team starts batting
        String startTime = NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail);
        // Only an empty start time allows the change. Any recorded start time blocks it.
        if (startTime.equalsIgnoreCase("")) {
            // Max overs stay fixed once the DL or VJD flag on the match is 1.
            if (match.getIsDL() != 1 && match.getIsVJD() != 1) {
                final String logEventKey = "menu_change_max_over";
                insertMatchAuditLog(logEventKey);

                FragmentManager fm = getSupportFragmentManager();
                ChangeMaxOverFragment editNameDialogFragment = ChangeMaxOverFragment.newInstance();
                Bundle b = new Bundle();
                b.putParcelable("match", match);
                b.putParcelable("extra_ball_statistics", currentBall);
                editNameDialogFragment.setArguments(b);
                editNameDialogFragment.setCancelable(false);
                editNameDialogFragment.show(fm, "fragment_alert");
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.max_over_change_dls_vjd_msg), 1, false);
            }
        } else {
            // Picks the balls or overs wording to match the match format.
            Utils.showToast(MatchScoreCardActivity.this, getString(Utils.is100BallsMatch(match) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg), 1, false);
        }

    }

    /**
     * Opens fielder selection only when the current ball's dismiss type id is one of 0, 2, 4, 6,
     * 11, 16, 18 or 19. A null ball or any other id shows the warning toast. The super-over and
     * normal lists must be kept identical.
     */
    public final void savedMissedRunMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_save_miss_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A super over reads currentBallSuperOver. Every other innings reads currentBall.
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null && (currentBallSuperOver.getFkDismissTypeID() == 0 ||
                    currentBallSuperOver.getFkDismissTypeID() == 2 ||
                    currentBallSuperOver.getFkDismissTypeID() == 4
                    || currentBallSuperOver.getFkDismissTypeID() == 6 ||
                    currentBallSuperOver.getFkDismissTypeID() == 11 ||
                    currentBallSuperOver.getFkDismissTypeID() == 16 || currentBallSuperOver.getFkDismissTypeID() == 18
                    || currentBallSuperOver.getFkDismissTypeID() == 19)) {

                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else {

            if (currentBall != null && (currentBall.getFkDismissTypeID() == 0 ||
                    currentBall.getFkDismissTypeID() == 2 ||
                    currentBall.getFkDismissTypeID() == 4
                    || currentBall.getFkDismissTypeID() == 6 ||
                    currentBall.getFkDismissTypeID() == 11
                    || currentBall.getFkDismissTypeID() == 16
                    || currentBall.getFkDismissTypeID() == 18
                    || currentBall.getFkDismissTypeID() == 19)) {

                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        }
    }

    /**
     * A drop catch is allowed only when the current ball's extra type id is 0 or 5. Its dismiss
     * type id must also be 0, 6 or 18, or 3 or 17 when the extra type id is not 1. A null ball
     * shows the warning toast.
     */
    public final void dropCatchMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_drop_catch");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (match.getIsSuperOver() == 1) {
            if (currentBallSuperOver != null && (currentBallSuperOver.getFkExtraTypeId() == 0 || currentBallSuperOver.getFkExtraTypeId() == 5)
                    && (currentBallSuperOver.getFkDismissTypeID() == 0 || (currentBallSuperOver.getFkDismissTypeID() == 3 && currentBallSuperOver.getFkExtraTypeId() != 1)
                    || currentBallSuperOver.getFkDismissTypeID() == 6 || (currentBallSuperOver.getFkDismissTypeID() == 17 && currentBallSuperOver.getFkExtraTypeId() != 1)
                    || currentBallSuperOver.getFkDismissTypeID() == 18
            )) {

                openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else {

            // Same rule as the super-over branch, applied to currentBall.
            if (currentBall != null && (currentBall.getFkExtraTypeId() == 0 || currentBall.getFkExtraTypeId() == 5) && (currentBall.getFkDismissTypeID() == 0 || (currentBall.getFkDismissTypeID() == 3 && currentBall.getFkExtraTypeId() != 1)
                    || currentBall.getFkDismissTypeID() == 6 || (currentBall.getFkDismissTypeID() == 17 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 18

            )) {
                openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        }
    }

    /**
     * Needs a network connection. Unlike the other launched screens, this one does not record its
     * request code in reCode.
     */
    public final void powerPlayMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_power_play");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(this)) {
            final String logEventKey = "menu_power_play";
            insertMatchAuditLog(logEventKey);

            Intent powerPlayIntent = new Intent(MatchScoreCardActivity.this, PowerPlaySelectionActivity.class);
            powerPlayIntent.putExtra("match_id", match.getPkMatchId());
            powerPlayIntent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
            powerPlayIntent.putExtra("current_inning", match.getCurrentInning());
            // match.getOvers() must hold a plain integer string, or parseInt throws
            // NumberFormatException before the screen opens.
            int overs = Integer.parseInt(match.getOvers());
            powerPlayIntent.putExtra("match_overs", overs);
            startActivityForResult(powerPlayIntent, 23);
            Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public final void matchBreakMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_interval");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(this)) {
            final String logEventKey = "menu_match_event";
            insertMatchAuditLog(logEventKey);
            openMatchEventDialog(false);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    /**
     * Reuses the Out button's flow rather than a separate screen.
     */
    public final void retiredHurtMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_retired_hurt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String logEventKey = "menu_retired_hurt";
        insertMatchAuditLog(logEventKey);

        // Must be set before callOnClick, which runs the button's click listener synchronously, so
        // that the handler sees the retired-hurt flag.
        isRetiredHurt = true;
        btnOut.callOnClick();
    }

    /**
     * Blocked when the last-batter rule applies and either batter has player id 1. The block needs
     * both batters to be non-null.
     */
    public final void changePlayingSquadMenu() {
        if (isLastBatterRuleApply() && (batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1))) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_squad_change_last_batter), 1, true);
        } else {
            // Analytics is logged only once the last-batter check passes.
            try {
                FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_change_squad");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(this)) {
                final String logEventKey = "menu_change_squad";
                insertMatchAuditLog(logEventKey);

                Intent mIntent = new Intent(this, MatchTeamActivity.class);
                mIntent.putExtra("matchId", match.getPkMatchId());
                mIntent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
                mIntent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
                mIntent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
                mIntent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
                mIntent.putExtra("change_playing_squad", true);
                mIntent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
                startActivityForResult(mIntent, 24);
                reCode = 24;
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        }
    }

    /**
     * Same last-batter block as changePlayingSquadMenu, with its own message.
     */
    public final void editScorecardMenu() {
        if (isLastBatterRuleApply() && (batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1))) {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
        } else {
            try {
                FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_edit_score");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (Utils.isNetworkAvailable(this)) {
                // The scorecard cannot be edited before any ball has been scored.
                if (currentBall == null) {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.start_scoring_first), 3, true);
                } else {
                    final String logEventKey = "menu_edit_live_score";
                    insertMatchAuditLog(logEventKey);

                    Intent mIntent = new Intent(this, ScoreboardEditActivityKt.class);
                    mIntent.putExtra("match_id", match.getPkMatchId());
                    mIntent.putExtra("match_inning", match.getInning());
                    mIntent.putExtra("extra_is_live", true);
                    // Passes the target text exactly as currently shown on screen.
                    mIntent.putExtra("extra_match_result", tvTarget.getText().toString());
                    mIntent.putExtra("team_A", match.getTeamAName());
                    mIntent.putExtra("team_B", match.getTeamBName());
                    mIntent.putExtra("teamId_A", match.getFkATeamID());
                    mIntent.putExtra("teamId_B", match.getFkBTeamID());
                    mIntent.putExtra("current_inning", match.getCurrentInning());
                    // Always opens the editor for the normal innings, never for the super over.
                    mIntent.putExtra("extra_is_super_over", 0);
                    startActivityForResult(mIntent, 20);
                    reCode = 20;
                }

            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        }
    }

    /**
     * Only after confirmation. The listener acts only on the btnAction button, so cancel does
     * nothing.
     */
    public final void addAnotherBallMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_add_another_ball");
        } catch (Exception e) {
            e.printStackTrace();
        }
        View.OnClickListener onBtnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    addAnotherBall();
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.title_add_another_ball), getString(R.string.alert_msg_confirmed_add_another_ball), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onBtnClick, false);
    }

    /**
     * Same confirmation pattern as addAnotherBallMenu. The over is ended only by btnAction.
     */
    public final void forceEndOverMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_force_end_over");
        } catch (Exception e) {
            e.printStackTrace();
        }
        View.OnClickListener onBtnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    forceEndOver();
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.title_fore_end_over), getString(R.string.alert_msg_confirmed_force_end_over), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onBtnClick, false);
    }

    public final void openScoreBoardMenu() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_fullscoreboard");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String logEventKey = "menu_score_board";
        insertMatchAuditLog(logEventKey);

        matchScoreCardScreen();
    }
}
