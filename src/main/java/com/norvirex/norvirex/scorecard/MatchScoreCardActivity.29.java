package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchOfficialSelectionActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Scoring screen that also drives an optional Bluetooth scoreboard. The match, the batters, the
 * bowler and both innings summaries are static, so they outlive any one instance and are shared by
 * all instances.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener
        , ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks
        , onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static Match match;
    public static Player batsmanA, batsmanB, bowler;
    public static ScoringMenu scoringMenuOptions;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public List<BallTypeText> currentOverBalls;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    @BindView(R.id.tvOverStatics)
    com.norvirex.android.view.TextView tvOverStatics;
    @BindView(R.id.tvRunStatics)
    com.norvirex.android.view.TextView tvRunStatics;
    public int reCode;
    public String tournamentName;

    public final void onSideMenuItemClick(ScoringOption scoringOption) {
        // valueOf throws IllegalArgumentException if the option value matches no constant name
        // exactly.
        switch (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue())) {
            case MATCH_SETTINGS:
                openMatchSettings();
                break;
            case END_MATCH:
                endMatchMenu();
                break;
            case EDIT_SCORECARD:
                editScorecardMenu();
                break;
            case SCORING_HELP:
                showHelpIntro();
                break;
            case SHARE_THE_APP:
                shareAppMenu();
                break;
            case BOWLER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBowlerScore);
                break;
            case BATTING_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBattingScore);
                break;
            case BATTER_NAME:
                sendScoreToBluetoothBoard(R.id.tvBattersName);
                break;
            case SHARE_SYNC_FILE:
                // continues into the help action after sharing
                shareSyncFileMenu();
            case NEED_HELP:
                whatsAppOrCall();
                break;
            case FULL_SCORECARD:
                openScoreBoardMenu();
                break;
            case FORCE_END_OVER:
                forceEndOverMenu();
                break;
            case ADD_ANOTHER_BALL:
                addAnotherBallMenu();
                break;
            case REVISE_TARGET:
                revisedTargetDLSMenu();
                break;
            case CHANGE_BOWLER:
                replaceBowler();
                break;
            case CHANGE_PLAYING_SQUAD:
                changePlayingSquadMenu();
                break;
            case RETIRED_HURT_BATTER:
                retiredHurtMenu();
                break;
            case ADD_SCORER_NOTES:
                addScorerNoteMenu();
                break;
            case PENALTY_RUNS:
                penaltyRunMenu();
                break;
            case BONUS_RUNS:
                bonusRunMenu();
                break;
            case NEGATIVE_RUNS:
                negativeRunMenu();
                break;
            case INTRODUCE_IMPACT_PLAYER:
                introduceImpactPlayer();
                break;
            case CHANGE_SCORER:
                changeScorerMenu();
                break;
            case SET_MATCH_BREAKS:
                matchBreakMenu();
                break;
            case SELECT_POWER_PLAY_OVERS:
                powerPlayMenu();
                break;
            case DROPPED_CATCH:
                dropCatchMenu();
                break;
            case SWAP_BATTERS:
                replaceBatter(null);
                break;
            case RUNS_SAVED_MISSED:
                savedMissedRunMenu();
                break;
            case ADD_MATCH_OFFICIAL_STREAMER:
                addOfficialsMenu();
                break;
            case END_INNINGS:
                endInningMenu();
                break;
            case CHANGE_KEEPER:
                changeKeeperMenu();
                break;
            // Overs and balls formats share one handler.
            case CHANGE_MATCH_OVERS:
            case CHANGE_MATCH_BALLS:
                changeMatchOverBAll();
                break;
            case TOURNAMENT_NAME:
                sendScoreToBluetoothBoard(R.id.tvTournamentName);
                break;
            case TEAMS_NAME:
                sendScoreToBluetoothBoard(R.id.tvTeamNames);
                break;
            case LAST_BATTER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvLastBattingScore);
                break;
            case TARGET_SCORE:
                sendScoreToBluetoothBoard(R.id.tvTargetScore);
                break;
            case INNINGS_SCORE:
                sendScoreToBluetoothBoard(R.id.tvInningsScore);
                break;
            default:
                break;
        }
    }

    public final void whatsAppOrCall() {
        if (Utils.isWhatsappInstall(this)) {
            String sourceType = getString(match.getFkTournamentId() > 0 ? R.string.tournament : R.string.individual);
            // Spaces in team names become hyphens, so "Red Lions" vs "Blue Sharks" gives
            // "Red-Lions-vs-Blue-Sharks".
            String matchURL = "https://livescore.example/scorecard/" + match.getPkMatchId() + "/" + sourceType + "/" + match.getTeamAName().replace(" ", "-") + "-vs-" + match.getTeamBName().replace(" ", "-");
            String oversInfo;
            // The 100-ball check comes first, so such a match reports its ball count even when
            // getInning() is 2.
            if (Utils.is100BallsMatch(match)) {
                oversInfo = match.getBalls() + " (Balls)";
            } else if (match.getInning() == 2) {
                oversInfo = "Test Match";
            } else {
                oversInfo = match.getOvers();
            }
            String msg = getString(R.string.testing_whatsapp_msg, "Live Match Support", String.valueOf(match.getPkMatchId()), sourceType, oversInfo,
                    String.valueOf(match.getCurrentInning()), tvRunStatics.getText().toString() + "" + tvOverStatics.getText().toString(), matchURL,
                    Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion(), "24.11.1-(7)",
                    NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")");
            Utils.startShareWhatsAppStatus(this, msg, scoringMenuOptions.getWhatsappNumber());
        } else {
            // Without WhatsApp, the dialer opens with the support number prefilled. ACTION_DIAL
            // only fills in the number, and the user still has to place the call.
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + scoringMenuOptions.getCallingNumber()));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_device_not_supported));
            }
        }
    }

    /**
     * Builds one text message for the scoreboard from the id of the view it mirrors and sends it.
     * The negative ids -1 and -2 are not layout ids: they select the innings and balls-faced
     * message and the current-over message. Nothing is built or sent while the board is
     * disconnected. Any exception while building or sending leaves the board unchanged.
     */
    public void sendScoreToBluetoothBoard(Integer viewId) {
        if (!BluetoothService.isConnected) {
            return;
        }
        StringBuilder scoreString = new StringBuilder();
        try {
            switch (viewId) {
                case R.id.tvTargetScore:
                    if (match.getCurrentInning() > 1) {
                        int targetRun;
                        String reqRunRate;
                        if (match.getIsDL() == 1 || match.getIsVJD() == 1) {
                            // A revised target of 0 means none is set, so the opponent's total is
                            // used. Otherwise one is subtracted so that the later "+ 1" shows the
                            // revised target itself. For example, a revised target of 150 gives
                            // targetRun 149, and 150 is displayed.
                            targetRun = battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1;
                        } else {
                            targetRun = bowlingTeamMatchDetail.getTotalRun();
                        }

                        String remainingOvers = match.getOvers();
                        if (!Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers())) {
                            remainingOvers = battingTeamMatchDetail.getRevisedOvers();
                        }

                        ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                        // When no runs are required, for example once the target is reached, the
                        // required-rate field is sent blank instead of a rate over zero runs.
                        if (scoringSummaryData.getRequiredRun() > 0) {
                            if (Utils.is100BallsMatch(match)) {
                                reqRunRate = Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun());
                            } else {
                                reqRunRate = Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun());
                            }
                        } else {
                            reqRunRate = "";
                        }
                        float rr = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed()));
                        // English symbols keep a dot as the decimal point whatever the device
                        // locale. At most two decimals are kept, so 7.456 becomes "7.46" and 6.0
                        // becomes "6".
                        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String rrr = decimalFormat.format(rr).replace(",", ".");

                        // The target is targetRun + 1 and the runs still needed are that minus the
                        // current total. For example, an opponent total of 180 against a current
                        // 120 shows a target of 181 with 61 needed.
                        String target = getString(R.string.string_of_targetScore, remainingOvers, String.valueOf(targetRun + 1), String.valueOf(targetRun + 1 - battingTeamMatchDetail.getTotalRun()), rrr, reqRunRate);
                        scoreString = new StringBuilder(target);
                    } else {
                        // Before the second innings there is no target, so the message keeps its
                        // layout with every field empty.
                        String target = getString(R.string.string_of_targetScore, "", "", "", "", "");
                        scoreString = new StringBuilder(target);
                    }
                    break;
                case R.id.tvBattingScore:
                    if (batsmanA != null && batsmanB != null) {
                        // The board receives batting positions one lower than stored. For example,
                        // position 3 is sent as 2.
                        String battingScore = getString(R.string.string_of_batting_score, String.valueOf(batsmanA.getBattingInfo().getPosition() - 1),
                                String.valueOf(batsmanA.getBattingInfo().getRunScored()), String.valueOf(batsmanB.getBattingInfo().getPosition() - 1),
                                String.valueOf(batsmanB.getBattingInfo().getRunScored()), String.valueOf(battingTeamMatchDetail.getTotalRun()),
                                battingTeamMatchDetail.getOversPlayed(), String.valueOf(battingTeamMatchDetail.getTotalWicket()));
                        scoreString = new StringBuilder(battingScore);
                    }
                    break;
                case R.id.tvBowlerScore:
                    String name = bowler.getName();
                    String bowler_runs = String.valueOf(bowler.getBowlingInfo().getRun());
                    String bowler_overs = bowler.getBowlingInfo().getOvers();
                    String bowler_wickets = String.valueOf(bowler.getBowlingInfo().getWickets());
                    String bowler_maidens = String.valueOf(bowler.getBowlingInfo().getMaidens());
                    String bowler_wicketname = getString(R.string.string_of_bowlers_score, name, bowler_overs, bowler_maidens, bowler_runs, bowler_wickets);
                    scoreString = new StringBuilder(bowler_wicketname);

                    break;
                case R.id.tvBattersName:
                    String strike = batsmanA.getName();
                    String nonStrike = batsmanB.getName();
                    String strikerName = getString(R.string.string_of_batters_name, strike, nonStrike);
                    scoreString = new StringBuilder(strikerName);
                    break;
                case R.id.tvTeamNames:
                    String teamA = match.getTeamAName();
                    String teamB = match.getTeamBName();
                    String teamName = getString(R.string.string_of_teams_name, teamA, teamB);
                    scoreString = new StringBuilder(teamName);

                    break;
                case R.id.tvInningsScore:
                    ArrayList<MatchScore> teamInning = NorviRex.getApp().getDatabase().getMatchInningsByTeam(match.getPkMatchId());
                    String oversText = battingTeamMatchDetail.getOversPlayed();
                    int inningOneRun = 0, inningTwoRun = 0, inningThreeRun = 0, inningFourRun = 0;
                    // Only the first four innings in database order are sent. Any later ones are
                    // ignored, and innings not yet played stay 0.
                    for (int i = 0; i < teamInning.size(); i++) {
                        if (i == 0) {
                            inningOneRun = teamInning.get(i).getTotalRun();
                        } else if (i == 1) {
                            inningTwoRun = teamInning.get(i).getTotalRun();
                        } else if (i == 2) {
                            inningThreeRun = teamInning.get(i).getTotalRun();
                        } else if (i == 3) {
                            inningFourRun = teamInning.get(i).getTotalRun();
                        }
                    }
                    String innings_score = getString(R.string.string_of_match_innings, String.valueOf(inningOneRun), String.valueOf(inningTwoRun),
                            String.valueOf(inningThreeRun), String.valueOf(inningFourRun), oversText);
                    scoreString = new StringBuilder(innings_score);
                    break;
                case R.id.tvLastBattingScore:
                    // The last-wicket score is only looked up after at least one wicket. If no
                    // player is found, nothing is sent.
                    if (battingTeamMatchDetail.getTotalWicket() > 0) {
                        Player lastPlayer = NorviRex.getApp().getDatabase().getLastWicket(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());

                        if (lastPlayer != null) {

                            int totalRun = NorviRex.getApp().getDatabase().getRunsAtWicket(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), lastPlayer.getPkPlayerId());
                            String battingLastScore = getString(R.string.string_of_last_wicket, String.valueOf(lastPlayer.getBattingInfo().getRunScored()), String.valueOf(totalRun));
                            scoreString = new StringBuilder(battingLastScore);
                        }
                    }
                    break;
                case R.id.tvTournamentName:
                    // With no tournament name cached, this only starts fetching it. Nothing is
                    // sent on this call because scoreString stays empty.
                    if (Utils.isEmptyString(tournamentName)) {
                        getTournamentName();
                    } else {
                        // The frame starts with "*01," and ends with "#". A tournament named "Cup"
                        // is sent as "*01,Cup#".
                        scoreString = new StringBuilder("*01," + tournamentName + "#");
                    }
                    break;
                case -1:
                    if (match.getInning() == 1) {
                        if (batsmanA != null && batsmanB != null) {
                            String score = getString(R.string.string_of_common, String.valueOf(match.getCurrentInning()), match.getOvers(), String.valueOf(batsmanA.getBattingInfo().getBallFaced()),
                                    String.valueOf(batsmanB.getBattingInfo().getBallFaced()), batsmanA.getBattingInfo().isStriker() ? "A" : "B");
                            scoreString = new StringBuilder(score);
                        }
                    }
                    break;
                case -2:
                    // Each ball of the current over is appended after "*10" with a comma, and the
                    // frame is closed with "#". Two balls shown as "1" and "W" give "*10,1,W#". An
                    // empty or null over sends nothing.
                    if (currentOverBalls != null && currentOverBalls.size() > 0) {
                        scoreString = new StringBuilder("*10");
                        for (int i = 0; i < currentOverBalls.size(); i++) {
                            String b = getBallText(currentOverBalls.get(i));
                            scoreString.append(",");
                            scoreString.append(b);
                        }
                        scoreString.append("#");
                    }
                    break;
            }
            Logger.d("scoreString " + scoreString);
            // An empty message is never sent. This covers a missing batter pair, an unknown id and
            // the cases above that build nothing.
            if (!Utils.isEmptyString(scoreString.toString())) {
                sendDataToBluetoothDevice(scoreString.toString());
            }
        } catch (Exception ex) {
        }
    }

    public final void openMatchSettings() {
        // Analytics failures are caught so that they never block the menu action itself.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MatchScoreCardActivity.this, MatchSettingsActivityKt.class);
        intent.putExtra("match_id", match.getPkMatchId());
        // The overs string must parse as a whole number here, or Integer.valueOf throws
        // NumberFormatException before the settings screen opens.
        intent.putExtra("match_overs", Integer.valueOf(match.getOvers()));
        intent.putExtra("match_type", match.getMatchType());
        startActivityForResult(intent, 29);
        // Records the request code just issued, here 29, for matching when the result comes back.
        reCode = 29;
        Utils.activityChangeAnimationSlide(this, true);
    }

    public final void shareSyncFileMenu() {

        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_sync_file");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sync zip is shared only when the sync folder under the app's Downloads directory
        // exists. Otherwise nothing happens.
        File filePath = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
        Logger.d("exist  " + filePath.exists());
        Logger.d("path " + filePath.getAbsolutePath());
        Logger.d("NAME " + filePath.getName());
        Logger.d("lenth " + filePath.length());

        if (filePath.exists()) {
            File fileSyncZip = new File(filePath.getPath() + File.separator + "syncRequest.zip");
            Logger.d("sync zip file exist " + fileSyncZip.exists());
            Logger.d("sync zip file size  " + fileSyncZip.length());
            Utils.shareWithFile(this, "application/zip", fileSyncZip, getString(R.string.share_via));
        }
    }

    public final void shareAppMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_share_app");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
        Bundle data = new Bundle();
        data.putString("extra_share_type", "text/plain");
        data.putString("dialog_title", "Share via");
        data.putString("extra_share_text", getString(R.string.share_app_text));
        data.putBoolean("extra_is_share", true);
        data.putString("extra_share_content_type", "App share");
        data.putString("extra_share_content_name", getString(R.string.app_name));
        shareBottomSheetFragment.setArguments(data);
        shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
    }

    public final void addScorerNoteMenu() {

        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_notes");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The audit entry is written before the dialog opens, whether or not a note is saved.
        insertMatchAuditLog("menu_match_note");
        FragmentManager fragmentManager = getSupportFragmentManager();
        MatchNotesDialogFragment matchNotesDialogFragment = MatchNotesDialogFragment.newInstance(getString(R.string.add_scorer_notes));
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        matchNotesDialogFragment.setArguments(bundle);
        // The notes dialog cannot be dismissed by back or by an outside tap, so it must be closed
        // from its own controls.
        matchNotesDialogFragment.setCancelable(false);
        matchNotesDialogFragment.show(fragmentManager, "fragment_alert");
    }

    /* select match officials*/
    public final void addOfficialsMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_match_officials");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a network, only a toast is shown. No audit entry is written and no screen opens.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_match_officials");
            Intent intent = new Intent(MatchScoreCardActivity.this, MatchOfficialSelectionActivity.class);
            intent.putExtra("match_id", match.getPkMatchId());
            intent.putExtra("extra_ground_id", match.getFkGroundId());
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void changeKeeperMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_change_keeper");
        Intent intentTeamPlayer = new Intent(this, TeamPlayerActivity.class);
        intentTeamPlayer.putExtra("select_bowler", "Change Keeper");
        // The keeper is chosen from the bowling side. The current bowler's id is passed, or 0 when
        // none is set.
        intentTeamPlayer.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intentTeamPlayer.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intentTeamPlayer.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        intentTeamPlayer.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intentTeamPlayer.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intentTeamPlayer.putExtra("bat_match_detail", battingTeamMatchDetail);
        intentTeamPlayer.putExtra("match", match);
        intentTeamPlayer.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(intentTeamPlayer, 8);

        // Request code 8 marks the pending keeper change for the result handler.
        reCode = 8;
    }

    public final void changeScorerMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both strings are passed as labels for the dialog and the side menu it was opened from.
        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.side_menu));
    }

    public final void endMatchMenu() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_end_match");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The audit entry is written before the end-match dialog is shown, whatever the user then
        // chooses.
        insertMatchAuditLog("menu_end_match");
        gaveUpDialog();
    }

}
