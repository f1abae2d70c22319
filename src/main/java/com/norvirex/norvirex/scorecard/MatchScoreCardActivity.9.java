package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements
        OverCompleteFragment.StartNextOverListener,
        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks,
        onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Current match
     */
    public static Match match;
    /**
     * Match state is kept in static fields. It is shared by every instance and stays set after
     * this activity finishes, until it is reassigned or the process ends.
     */
    public static Team battingTeam;
    public static Team bowlingTeam;
    /**
     * Current on-strike Bowler
     */
    public static Player bowler = null;
    /**
     * Current on-strike batsman player
     */
    public static Player batsmanA = null;
    /**
     * Current Off-strike batsman
     */
    public static Player batsmanB = null;
    public static BallStatistics currentBall = null;
    public static Player newScorer;
    public static MatchOfficials newScorerOfficial;
    /**
     * Batting team current match detail
     */
    public static MatchScore battingTeamMatchDetail = null;
    /**
     * Bowling team current match detail
     */
    public static MatchScore bowlingTeamMatchDetail = null;

    /**
     * This starts non-null, so its partnership can be read before any rule data is loaded.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int isLiveStreaming;

    public static int autoBallVideoTime;
    public static int isLiveMatchScoreEdit;
    public List<BallTypeText> currentOverBalls;
    /**
     * Number of balls after which the score is synced
     */
    public static int syncBall;
    public static int isFiveSevenBall;

    public Dialog dailog;
    public Dialog dialogSync;
    public static Partnership partnership;

    public ScoreCardGridButtonAdapter mAdapter;

    @BindView(R.id.lvItems)
    RecyclerView lvItems;

    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;

    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;
    public String resumeOver;
    public int isMatchEnd;
    public boolean isChangeScorer;
    public boolean isSelectNoForSuperOver;
    /**
     * This holds the request code of the last inning-change screen started for a result.
     */
    public int reCode;
    /**
     * This holds the ball to undo. It stays set across undo prompts and is filled only when empty.
     */
    public String undoBall;
    public int isUpdateSquad;

    public void btnUndoClick(View view) {
        // Pending player selection is handled before any undo. A missing batsman is asked for
        // first, then a missing bowler.
        if (isSelectBatsman()) {
            selectBatsman(null);
            return;
        }
        if (bowler == null) {
            selectBowler();
            return;
        }
        if (bowler == null && batsmanA == null && batsmanB == null) {
            if (dailog != null) {
                Utils.hideProgress(dailog);
            }
            updateToEndPartnership(scoringRuleData.partnership);
            syncDataStart(false, isMatchEnd, false);
            Intent i = new Intent(this, StartInningsActivity.class);
            i.putExtra("match", match);
            i.putExtra("bat_match_detail", battingTeamMatchDetail);
            i.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            i.putExtra("team_A", battingTeam);
            i.putExtra("team_B", bowlingTeam);
            i.putExtra("FromStartMatch", true);
            i.putExtra("extra_change_inning", true);
            i.putExtra("match_sync_ball", syncBall);
            i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            i.putExtra("extra_five_seven_ball", isFiveSevenBall);
            i.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
            i.putExtra("extra_is_live_streaming", isLiveStreaming);
            // In the first inning this activity stays open and waits for request code 22, which is
            // kept in reCode. Later innings replace it.
            if (match.getInning() == 1) {
                i.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(i, 22);
                reCode = 22;
                return;
            } else {
                startActivity(i);
                finish();
                return;
            }
        }
        Logger.e("resumeOver= " + resumeOver);
        // Undo is refused with the same message at the match's first ball or when nothing is left
        // to undo.
        if (isMatchStartFirtsBall()) {
            Utils.showToast(this, getString(R.string.undo_mesg), 1, false);
        } else if (!hasMoreUndoOperations()) {
            Utils.showToast(this, getString(R.string.undo_mesg), 1, false);
        } else {
            View.OnClickListener listenerImpact = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnAction:
                            // Confirming the impact alert sets isUpdateSquad to 1 before undoing.
                            isUpdateSquad = 1;
                            undoCalculation();
                            break;
                    }
                }
            };

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btnAction:
                            // undoBall is filled only while empty, so a value already held is
                            // reused. A super-over match takes the ball from currentBallSuperOver,
                            // otherwise from currentBall.
                            if (Utils.isEmptyString(undoBall)) {
                                if (match.getIsSuperOver() == 1) {
                                    undoBall = currentBallSuperOver.getBall();
                                } else {
                                    undoBall = currentBall.getBall();
                                }
                            }
                            boolean isImpactBatsmen = false;
                            // With the impact player rule enabled for this match, an impact-player
                            // note recorded at the current ball blocks a direct undo. The user
                            // must confirm the impact alert first.
                            if (PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).
                                    getBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false)) {
                                ArrayList<MatchNote> matchNotes = NorviRex.getApp().getDatabase().getMatchNoteForImpactPlayer(match.getPkMatchId(), match.getCurrentInning());
                                // With no notes for the current inning, or no current ball, the
                                // undo runs without the impact alert.
                                if (matchNotes.size() > 0) {
                                    if (currentBall != null) {
                                        for (int j = 0; j < matchNotes.size(); j++) {
                                            if (currentBall.getBall().equalsIgnoreCase(matchNotes.get(j).getBall())) {
                                                isImpactBatsmen = true;
                                                break;
                                            }
                                        }
                                        if (!isImpactBatsmen) {
                                            undoCalculation();
                                        } else {
                                            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.impact_player), getString(R.string.impact_player_changes_remove_undo_message), "", Boolean.TRUE, 3, getString(R.string.btn_ok), "", listenerImpact, false);

                                        }
                                    } else {
                                        undoCalculation();
                                    }
                                } else {
                                    undoCalculation();
                                }
                            } else {
                                undoCalculation();
                            }
                            break;
                    }
                }
            };

            Utils.showAlertNew(this, getString(R.string.undo_title), getString(R.string.alert_msg_confirmed_undo), "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
        }
    }

    public void onBackPress() {
        // The back press is audited before anything else. Any pending super-over "no" choice is
        // reset.
        insertMatchAuditLog("btn_back_pressed");
        isSelectNoForSuperOver = false;
        // A complete inning goes to the end-match or end-inning prompt. Otherwise back first
        // closes the settings drawer, then opens the match event dialog.
        if (isInningComplete()) {
            if (isMatchEnd()) {
                endMatchDialog();
            } else {
                onBackInningComplete();
            }
        } else {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawers();
            } else {
                openMatchEventDialog(true);
            }
        }
    }

    /**
     * Insert change scorer as match note
     */
    public void leaveScoringAfterChangeScorer(Player newScorer, MatchOfficials newScorerOfficial) {
        // These are static fields, so the new scorer set here is what transferScoringRights later
        // reads.
        this.newScorer = newScorer;
        this.newScorerOfficial = newScorerOfficial;
        //bowling wrong count
        if (bowler != null
                && battingTeamMatchDetail.getTotalRun() != 0 &&
                (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))) {
            NorviRex.getApp();
            NorviRex.database.deleteWrongBowlerInfo(this.bowler.getBowlingInfo().getFkMatchId(), this.bowler.getBowlingInfo().getFkTeamId(), match.getCurrentInning());
        }
        // Offline, only the new scorer fields are stored and a toast is shown. No note is inserted
        // and no sync starts.
        if (Utils.isNetworkAvailable(this)) {
            // This flag is set before the sync starts. transferScoringRights clears it on an API
            // error or when there is no target.
            isChangeScorer = true;
            dialogSync = Utils.showProgress(this, true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", getString(R.string.change_scorer));
                if (this.newScorer != null) {
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), this.newScorer.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));
                }
                // When both a player and an official are set, this put replaces the player's
                // detail, so the note names the official.
                if (this.newScorerOfficial != null) {
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), this.newScorerOfficial.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NorviRex.getApp();
            NorviRex.database.insertMatchNoteScorer(match, battingTeamMatchDetail, jsonObject.toString(), 30);
            syncDataStart(true, isMatchEnd, false);

        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), 1, false);
        }
    }

    /**
     * This needs a match and at least one target, either a player or an official. Both ids are
     * sent when both are set. Otherwise the change-scorer flag is cleared.
     */
    public final void transferScoringRights() {
        if (match != null && (newScorer != null || newScorerOfficial != null)) {
            JsonObject periodObject = new JsonObject();
            periodObject.addProperty("match_id", match.getPkMatchId());
            if (newScorer != null) {
                periodObject.addProperty("to_player_id", newScorer.getPkPlayerId());
            }
            if (newScorerOfficial != null) {
                periodObject.addProperty("to_match_official_id", newScorerOfficial.getMatchOfficialId());
            }
            Logger.d("request " + periodObject.toString());
            Dialog dialog = Utils.showProgress(this, true);

            ApiCallManager.enqueue("generateScoringToken", NorviRex.apiClient.generateScoringToken(Utils.udid(this), NorviRex.getApp().getAccessToken(), periodObject), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse err, BaseResponse res) {
                    // On error the progress is hidden and the change-scorer flag is cleared, so a
                    // new change can be tried.
                    if (err != null) {
                        Utils.hideProgress(dialog);
                        isChangeScorer = false;
                        Logger.d("generateScoringToken err " + err);
                        Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), 1, false);
                    } else {
                        Utils.hideProgress(dialog);
                        JsonObject jsonObject = (JsonObject) res.getData();
                        Logger.d("generateScoringToken jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jsonData = new JSONObject(jsonObject.toString());
                            Utils.showToast(MatchScoreCardActivity.this, jsonData.optString("message"), 2, false);
                            // On success the result is set and the activity finishes before the
                            // audit entry is written. If the response cannot be parsed, the
                            // activity stays open.
                            setResult(RESULT_OK);
                            finish();
                            insertMatchAuditLog("leave_scoring_sync_success_change_scorer");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            return;
        }
        isChangeScorer = false;
    }

    public void onBackInningComplete() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // Ending the inning requires a network connection. Offline, only a toast
                        // is shown.
                        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
                            onInningComplete(true);
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        }
                        break;
                }
            }
        };
        NorviRex.getApp();
        int playingSquadCount = NorviRex.database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        playingSquadCount = getLatestSquadSize(playingSquadCount);
        String msg;
        // Offers the all-out wording once wickets reach the adjusted squad size minus one. For
        // example, a squad of 11 needs 10 wickets.
        if (battingTeamMatchDetail.getTotalWicket() >= (playingSquadCount - 1)) {
            msg = getString(R.string.want_end_inning_all_out, Utils.getTeamName(match, battingTeamMatchDetail));
        } else {
            msg = getString(R.string.want_end_inning);
        }
        Utils.showAlertNew(this, getString(R.string.leve_scoring_title), msg, "", Boolean.TRUE, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false);
    }

    public void onBackNoInternet() {
        insertMatchAuditLog("leave_scoring_no_internet");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnPositive:
                        // Minimising sends the app to the home screen without finishing this
                        // activity.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        break;
                    case R.id.btnNegative:
                        // The negative button leaves scoring with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
            }
        };
        // Pending data is queued for sync before the prompt is shown, so the queue is stored
        // whichever button is pressed.
        createSyncRequest();
        Utils.ShowAlertCustom(this, getString(R.string.leve_scoring_no_internet_title),
                getString(R.string.leve_scoring_no_internet_msg),
                "",
                "OK, minimise",
                "", "", true, listener, true);
    }

    public final void refreshGridView() {
        mAdapter.addGridButtons(currentOverBalls);
        // A null or empty over only refreshes the adapter, with no scroll and no sync.
        if (currentOverBalls != null && currentOverBalls.size() > 0) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);

            Logger.d("SYNC BALL " + syncBall);
            // A zero sync interval would make the modulo below throw ArithmeticException, so it is
            // raised to 1, which syncs after every ball. The static field keeps the corrected
            // value.
            if (syncBall == 0) {
                syncBall = 1;
            }
            Logger.d("SYNC COND " + currentOverBalls.size() % syncBall);
            // Syncs when the balls in the current over reach a multiple of syncBall. For example,
            // with syncBall 3 it syncs after the 3rd and 6th entries. Offline, the request is
            // queued and only the board is updated.
            if (currentOverBalls.size() % syncBall == 0) {
                if (Utils.isNetworkAvailable(this)) {
                    Logger.d("SYNC INTERNET " + currentOverBalls.size() % syncBall);
                    progressBarSync.setVisibility(View.VISIBLE);
                    syncDataStart(false, isMatchEnd, false);
                } else {
                    createSyncRequest();
                    updateScoreToBoard();
                }

            }

        }
    }

    public final String getTossDetail() {
        // The result is built as the toss winner's team name, the toss text, then that team's
        // decision, separated by spaces.
        return Utils.getTeamNameTossWon(match) + " " + getString(R.string.toss_detail) + " " + Utils.getTossWonTeamDisision(match);
    }

}
