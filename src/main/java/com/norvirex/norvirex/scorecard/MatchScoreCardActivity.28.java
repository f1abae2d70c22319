package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.PowerPlaySelectionActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecardedit.ScoreboardEditActivityKt;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Scoring screen for a live match. It handles the side drawer menu and the callbacks of the
 * dialogs it opens, and it keeps the current match, teams, batters, bowler and last ball in static
 * fields so other screens can read the same state.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        OnSubSideMenuClick,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, View.OnLongClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener,
        BluetoothStatusCallback {

    /**
     * Last ball recorded in a normal innings. It is null until scoring starts. Edit Score and the
     * dropped-catch, runs-saved and brilliant-catch items check it for null before use.
     */
    public static BallStatistics currentBall;
    /**
     * Super-over version of currentBall. It is read instead of currentBall whenever
     * match.getIsSuperOver() is 1.
     */
    public static BallByBallSuperOver currentBallSuperOver = null;
    @BindView(R.id.navigationView)
    com.google.android.material.navigation.NavigationView navigationView;
    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;

    /**
     * Set just before the out button is clicked from code, so the out flow can tell a retired-hurt
     * dismissal from a normal one.
     */
    public boolean isRetiredHurt;

    public static Team battingTeam;
    public static Team bowlingTeam;

    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;

    public static Player bowler;
    public static Player batsmanA;
    public static Player batsmanB;

    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    /**
     * Mirrors the request code of the last startActivityForResult launched from the menu. The
     * settings (29) and power-play (23) launches do not update it, and the officials screen is
     * started without a result.
     */
    public int reCode;
    public PhotoOrVideoUploadManager uploadManager;
    /**
     * Set to 1 only when the impact-player flow is launched.
     */
    public int isUpdateSquad;

    /**
     * Dispatches a drawer item by its id. Every branch, including an id that matches none, ends by
     * closing the drawer and returning true, so the selection is always consumed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navCamera) {
            insertMatchAuditLog("menu_camera");
            // Analytics calls are wrapped so a logging failure never stops the menu action that
            // follows.
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_camera");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no upload manager the camera item does nothing, and it shows no toast.
            if (uploadManager != null) {
                if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    uploadManager.selectImage();
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        } else if (item.getItemId() == R.id.navScoreBoard) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_fullscoreboard");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_score_board");
            matchScoreCardScreen();
        } else if (item.getItemId() == R.id.navChangeLanguage) {
            Utils.openMultiLanguagePopup(MatchScoreCardActivity.this);
        } else if (item.getItemId() == R.id.navChangeMaxOvers) {
            // Max overs can only be changed while no batting start time is recorded for the bowling team
            String battingTeamStartTime = NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail);
            // An empty string means no start time is recorded. The call is made on the returned
            // value, so a null result would throw here.
            if (battingTeamStartTime.equalsIgnoreCase("")) {
                // Max overs are also locked once DL or VJD is on for the match, and that case gets
                // its own message.
                if (match.getIsDL() != 1 && match.getIsVJD() != 1) {
                    insertMatchAuditLog("menu_change_max_over");
                    FragmentManager fm = getSupportFragmentManager();
                    ChangeMaxOverFragment fragment = ChangeMaxOverFragment.newInstance();
                    Bundle b = new Bundle();
                    b.putParcelable("match", match);
                    b.putParcelable("extra_ball_statistics", currentBall);
                    fragment.setArguments(b);
                    fragment.setCancelable(false);
                    fragment.show(fm, "fragment_alert");
                } else {
                    Utils.showToast(this, getString(R.string.max_over_change_dls_vjd_msg), 1, false);
                }
            } else {
                // 100-ball matches get the "balls" wording of the same validation message.
                Utils.showToast(this, getString(Utils.is100BallsMatch(match) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg), 1, false);
            }
        } else if (item.getItemId() == R.id.navReplaceBowler) {
            replaceBowler();
        } else if (item.getItemId() == R.id.navChangeKeeper) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_change_keeper");
            Intent intent = new Intent(this, TeamPlayerActivity.class);
            intent.putExtra("select_bowler", "Change Keeper");
            intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
            // A missing bowler is sent as id 0 rather than null. The striker and non-striker
            // extras further down follow the same rule.
            intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
            intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("match", match);
            intent.putExtra("current_inning", match.getCurrentInning());
            // The request code passed here is copied into reCode right after. Keep the two values
            // in step for every launch.
            startActivityForResult(intent, 8);
            reCode = 8;

        } else if (item.getItemId() == R.id.navReplaceBatsMan) {
            replaceBatter(null);
        } else if (item.getItemId() == R.id.navRetiredHurt) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_retired_hurt");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_retired_hurt");
            isRetiredHurt = true;
            // Retired hurt goes through the normal out flow. The flag has to be set before
            // callOnClick so that flow sees it.
            btnOut.callOnClick();
        } else if (item.getItemId() == R.id.navTakeMediaOftheMatch) {
            Intent in = new Intent(this, ShareMediaActivity.class);
            in.putExtra("FromShare", true);
            in.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
            startActivityForResult(in, 100);
            reCode = 100;
        } else if (item.getItemId() == R.id.navShareScore) {

            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                insertMatchAuditLog("menu_share_score");
                shareScore();
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navEndInnings) {

            // Inning value 1 opens the end-innings dialog. Any other value declares the inning
            // directly, and the audit tags record which path was taken.
            if (match.getInning() == 1) {
                insertMatchAuditLog("menu_end_inning_one_day");
                FragmentManager fm = getSupportFragmentManager();
                EndInningDialogFragment fragment = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
                Bundle b = new Bundle();
                b.putParcelable("bat_match_detail", battingTeamMatchDetail);
                b.putParcelable("match", match);
                fragment.setArguments(b);
                fragment.setCancelable(false);
                fragment.show(fm, "fragment_alert");
            } else {
                insertMatchAuditLog("menu_end_inning_test");
                declareInning();
            }
        } else if (item.getItemId() == R.id.navEvent) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_interval");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(this)) {
                insertMatchAuditLog("menu_match_event");
                openMatchEventDialog(false);
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }

        } else if (item.getItemId() == R.id.navEndMatch) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_end_match");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_end_match");
            gaveUpDialog();
        } else if (item.getItemId() == R.id.navPenaltyRuns) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_penalty_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");
            // Penalty runs are only offered outside a super over. In a super over the analytics
            // event and audit log are still written, but nothing opens.
            if (match.getIsSuperOver() == 0) {

                Intent i = new Intent(this, PenaltyRunActivityKt.class);
                i.putExtra("bat_match_detail", battingTeamMatchDetail);
                i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
                i.putExtra("match", match);
                // Penalty and bonus runs share one screen and the same request code, 21. This flag
                // is the only thing that tells them apart.
                i.putExtra("extra_is_bonus", false);
                startActivityForResult(i, 21);
                reCode = 21;
            }
        } else if (item.getItemId() == R.id.navBonusRuns) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_bonus_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");

            Intent i = new Intent(this, PenaltyRunActivityKt.class);
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            i.putExtra("match", match);
            i.putExtra("extra_is_bonus", true);
            startActivityForResult(i, 21);
            reCode = 21;
        } else if (item.getItemId() == R.id.navNegativeRuns) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_negative_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_penalty_run");
            Intent i = new Intent(this, NegativeRunActivityKt.class);
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            i.putExtra("match", match);
            startActivityForResult(i, 27);
            reCode = 27;
        } else if (item.getItemId() == R.id.navShareApp) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_app");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shares plain app text only. No match data is passed to the sheet.
            ShareBottomSheetFragment bottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
            Bundle b1 = new Bundle();
            b1.putString("extra_share_type", "text/plain");
            b1.putString("dialog_title", "Share via");
            b1.putString("extra_share_text", getString(R.string.share_app_text));
            b1.putBoolean("extra_is_share", true);
            b1.putString("extra_share_content_type", "App share");
            b1.putString("extra_share_content_name", getString(R.string.app_name));

            bottomSheetFragment.setArguments(b1);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        } else if (item.getItemId() == R.id.navHelp) {
            showHelpIntro();
        } else if (item.getItemId() == R.id.navSettings) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_settings");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent i = new Intent(this, MatchSettingsActivityKt.class);
            i.putExtra("match_id", match.getPkMatchId());
            // Overs are held as a string and parsed here and in the power-play branch. A
            // non-numeric value throws NumberFormatException.
            i.putExtra("match_overs", Integer.valueOf(match.getOvers()));
            i.putExtra("match_type", match.getMatchType());
            startActivityForResult(i, 29);
            Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);

        } else if (item.getItemId() == R.id.navOfficials) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_officials");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                insertMatchAuditLog("menu_match_officials");

                Intent in = new Intent(this, MatchOfficialSelectionActivity.class);
                in.putExtra("match_id", match.getPkMatchId());
                in.putExtra("extra_ground_id", match.getFkGroundId());

                startActivity(in);
                Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
            } else {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navMatchNotes) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_notes");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_match_note");
            FragmentManager fm = getSupportFragmentManager();
            MatchNotesDialogFragment fragment = MatchNotesDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle b = new Bundle();
            b.putParcelable("bat_match_detail", battingTeamMatchDetail);
            b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            b.putParcelable("match", match);
            fragment.setArguments(b);
            fragment.setCancelable(false);
            fragment.show(fm, "fragment_alert");
        } else if (item.getItemId() == R.id.navDLMethod) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_DLS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            insertMatchAuditLog("menu_dls_method");
            FragmentManager fm = getSupportFragmentManager();
            DLMethodDialogFragment fragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle b = new Bundle();
            b.putParcelable("bat_match_detail", battingTeamMatchDetail);
            b.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            b.putParcelable("match", match);
            b.putParcelable("team_A", battingTeam);
            b.putParcelable("team_B", bowlingTeam);
            fragment.setArguments(b);
            fragment.setCancelable(false);
            fragment.show(fm, "fragment_alert");
        } else if (item.getItemId() == R.id.navModifySquad) {
            // Squad changes are refused while the last-batter rule applies and either batter at
            // the crease has player id 1. Both batters must be non-null for the check to block.
            // Edit Score uses the same guard.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                Utils.showToast(this, getString(R.string.alert_no_squad_change_last_batter), 1, true);
            } else {
                try {
                    FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_squad");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                    insertMatchAuditLog("menu_change_squad");
                    Intent intent = new Intent(this, MatchTeamActivity.class);
                    intent.putExtra("matchId", match.getPkMatchId());
                    intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
                    intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
                    intent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
                    intent.putExtra("change_playing_squad", true);
                    intent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
                    startActivityForResult(intent, 24);
                    reCode = 24;
                } else {
                    Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        } else if (item.getItemId() == R.id.navIntroduceImpactPlayer) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_introduce-impact_player");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                // Flag set before launching the squad screen with the impact-player extra. Unlike
                // a plain squad change, this path has no last-batter check.
                this.isUpdateSquad = 1;
                insertMatchAuditLog("menu_introduce_impact_player");
                Intent intent = new Intent(this, MatchTeamActivity.class);
                intent.putExtra("matchId", match.getPkMatchId());
                intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
                intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
                intent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
                intent.putExtra("extra_introduce_impact_player", true);
                intent.putExtra("change_playing_squad", true);
                intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
                intent.putExtra("striker", batsmanA != null ? batsmanA.getPkPlayerId() : 0);
                intent.putExtra("non_striker", batsmanB != null ? batsmanB.getPkPlayerId() : 0);
                intent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
                startActivityForResult(intent, 28);
                reCode = 28;
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navDroppedCatch) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_drop_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (match.getIsSuperOver() == 1) {
                // A dropped catch can only be tagged on the latest ball when its extra type is 0
                // or 5 and its dismissal type is 0, 6 or 18, or 3 or 17 with an extra type other
                // than 1. The normal-innings branch applies the same rule to currentBall.
                if (currentBallSuperOver != null && (currentBallSuperOver.getFkExtraTypeId() == 0 || currentBallSuperOver.getFkExtraTypeId() == 5) &&
                        (currentBallSuperOver.getFkDismissTypeID() == 0 || (currentBallSuperOver.getFkDismissTypeID() == 3 && currentBallSuperOver.getFkExtraTypeId() != 1)
                                || currentBallSuperOver.getFkDismissTypeID() == 6 || (currentBallSuperOver.getFkDismissTypeID() == 17 && currentBallSuperOver.getFkExtraTypeId() != 1) || currentBallSuperOver.getFkDismissTypeID() == 18)) {

                    // The tag string picks which annotation the player chosen in the dialog is
                    // saved as.
                    openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (currentBall != null && (currentBall.getFkExtraTypeId() == 0 || currentBall.getFkExtraTypeId() == 5) &&
                        (currentBall.getFkDismissTypeID() == 0 || (currentBall.getFkDismissTypeID() == 3 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 6 || (currentBall.getFkDismissTypeID() == 17 && currentBall.getFkExtraTypeId() != 1) || currentBall.getFkDismissTypeID() == 18)) {
                    openPlayerSelectionDialog(getString(R.string.select_feieder_for_drop_catch), "dropped_catch");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (item.getItemId() == R.id.navRunsSavedMissed) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_save_miss_run");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (match.getIsSuperOver() == 1) {
                // Runs saved or missed are allowed only for dismissal types 0, 2, 4, 6, 11, 16, 18
                // and 19 on the latest ball. The same set is checked for normal innings.
                if (currentBallSuperOver != null && (currentBallSuperOver.getFkDismissTypeID() == 0 ||
                        currentBallSuperOver.getFkDismissTypeID() == 2 || currentBallSuperOver.getFkDismissTypeID() == 4 || currentBallSuperOver.getFkDismissTypeID() == 6 ||
                        currentBallSuperOver.getFkDismissTypeID() == 11 || currentBallSuperOver.getFkDismissTypeID() == 16 ||
                        currentBallSuperOver.getFkDismissTypeID() == 18 || currentBallSuperOver.getFkDismissTypeID() == 19)) {

                    openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (currentBall != null && (currentBall.getFkDismissTypeID() == 0 ||
                        currentBall.getFkDismissTypeID() == 2 || currentBall.getFkDismissTypeID() == 4 || currentBall.getFkDismissTypeID() == 6 ||
                        currentBall.getFkDismissTypeID() == 11 || currentBall.getFkDismissTypeID() == 16 ||
                        currentBall.getFkDismissTypeID() == 18 || currentBall.getFkDismissTypeID() == 19)) {
                    openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (item.getItemId() == R.id.navBrilliantCatch) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_brilliant_catch");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (match.getIsSuperOver() == 1) {
                // A brilliant catch is allowed only for dismissal types 2, 4, 10, 16 and 19 on the
                // latest ball.
                if (currentBallSuperOver != null && (currentBallSuperOver.getFkDismissTypeID() == 2 ||
                        currentBallSuperOver.getFkDismissTypeID() == 4 || currentBallSuperOver.getFkDismissTypeID() == 10 ||
                        currentBallSuperOver.getFkDismissTypeID() == 16 || currentBallSuperOver.getFkDismissTypeID() == 19)) {
                    currentBallSuperOver.setBrilliantCatch(1);
                    currentBall.setSyncStatus(1);
                    // The super-over row is written back by its own id with all its content
                    // values. The flag set above is saved in that write.
                    NorviRex.getApp().database.updateBallStatisticsSuperOver(currentBallSuperOver.getPkMatchSuperOverBBID(), currentBallSuperOver.getContentValues());
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            } else {
                if (currentBall != null && (currentBall.getFkDismissTypeID() == 2 ||
                        currentBall.getFkDismissTypeID() == 4 || currentBall.getFkDismissTypeID() == 10 ||
                        currentBall.getFkDismissTypeID() == 16 || currentBall.getFkDismissTypeID() == 19)) {
                    // In a normal innings the catch is stored by match, team, inning and dismissed
                    // player rather than by ball id.
                    NorviRex.getApp().database.updateBrilliantCatch(currentBall.getFkMatchId(), currentBall.getFkTeamId(), currentBall.getInning(),
                            currentBall.getFkDismissPlayerID());

                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.warning_brilliant_catch), 3, true);
                }
            }
        } else if (item.getItemId() == R.id.navChangeScorer) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
            } catch (Exception e) {
                e.printStackTrace();
            }
            openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.side_menu));
        } else if (item.getItemId() == R.id.navEditScore) {
            if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
                Utils.showToast(this, getString(R.string.alert_no_edit_scorecard_last_batter), 1, true);
            } else {
                try {
                    FirebaseHelper.getInstance(this).logEvent("scoring_menu_edit_score");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Utils.isNetworkAvailable(this)) {
                    // Editing needs at least one recorded ball, so a null currentBall means
                    // scoring has not started.
                    if (currentBall == null) {
                        Utils.showToast(this, getString(R.string.start_scoring_first), 3, true);
                    } else {

                        insertMatchAuditLog("menu_edit_live_score");
                        Intent intent = new Intent(this, ScoreboardEditActivityKt.class);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("match_inning", match.getInning());
                        intent.putExtra("extra_is_live", true);
                        // The text currently shown in the target view is handed on as the match
                        // result.
                        intent.putExtra("extra_match_result", tvTarget.getText().toString());
                        intent.putExtra("team_A", match.getTeamAName());
                        intent.putExtra("team_B", match.getTeamBName());
                        intent.putExtra("teamId_A", match.getFkATeamID());
                        intent.putExtra("teamId_B", match.getFkBTeamID());
                        intent.putExtra("current_inning", match.getCurrentInning());
                        // This entry always opens the editor for the regular innings, never the
                        // super over.
                        intent.putExtra("extra_is_super_over", 0);
                        startActivityForResult(intent, 20);
                        reCode = 20;
                    }
                } else {
                    Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
                }
            }
        } else if (item.getItemId() == R.id.navPowerPlay) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_power_play");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                insertMatchAuditLog("menu_power_play");
                Intent intent = new Intent(this, PowerPlaySelectionActivity.class);
                intent.putExtra("match_id", match.getPkMatchId());
                intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("current_inning", match.getCurrentInning());
                intent.putExtra("match_overs", Integer.parseInt(match.getOvers()));
                startActivityForResult(intent, 23);
                Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
            } else {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, true);
            }
        } else if (item.getItemId() == R.id.navForceEndOver) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_force_end_over");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The action runs only when the confirm button (btnAction) is pressed. Cancelling
            // leaves the over unchanged.
            View.OnClickListener onOtpClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        forceEndOver();
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.title_fore_end_over), getString(R.string.alert_msg_confirmed_force_end_over), "", Boolean.TRUE,
                    3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onOtpClickListener, false);

        } else if (item.getItemId() == R.id.navAddAnotherBall) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_add_another_ball");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same confirmation pattern as force end over. addAnotherBall runs only on confirm.
            View.OnClickListener onOtpClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btnAction) {
                        addAnotherBall();
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.title_add_another_ball), getString(R.string.alert_msg_confirmed_add_another_ball), "", Boolean.TRUE,
                    3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onOtpClickListener, false);

        } else if (item.getItemId() == R.id.naveShareSyncFile) {
            try {
                FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_sync_file");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The sync export is looked for in the app's external Downloads directory, under the
            // NorviRexSyncFile folder.
            File direct = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
            Logger.d("exist  " + direct.exists());
            Logger.d("path " + direct.getAbsolutePath());
            Logger.d("NAME " + direct.getName());
            Logger.d("lenth " + direct.length());

            // If the folder is missing, nothing is shared and the user gets no message.
            if (direct.exists()) {
                File directFilePath = new File(direct.getPath() + File.separator + "syncRequest.zip");
                Logger.d("sync zip file exist " + directFilePath.exists());
                Logger.d("sync zip file size  " + directFilePath.length());

                // The zip is shared as application/zip, whether or not the logged existence check
                // above passed.
                Utils.shareWithFile(this, "application/zip", directFilePath, getString(R.string.share_via));
            }
        }
        // Runs for every item, including ones that opened another screen or dialog, so the drawer
        // never stays open behind them.
        drawer.closeDrawer(navigationView);
        return true;
    }
}
