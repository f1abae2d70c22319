package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {


    public static Match match;
    public static BallStatistics currentBall;
    public static BallStatistics previousBall = null;
    public static int totalRun;
    public static Partnership partnership;
    public static Player bowler;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static int isLiveMatchScoreEdit;
    public List<BallTypeText> currentOverBalls;
    public ScoreCardGridButtonAdapter mAdapter;
    public boolean isEndMatchEvent;
    public int isAllOut;
    public long winTeamMatchDetailId;
    public boolean isMatchEvent;
    public boolean isInningEnd;
    public String eventName;
    public String eventDesc;
    public boolean isEndMatch;
    public boolean isDLApplayed;
    public boolean isFinishScreen;
    public int isEditScore;
    public String resumeBall;
    public boolean isOutApply;
    public int isMatchEnd;
    public String endInningReason;
    public Dialog dailog;

    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;

    /**
     * Extra runs are checked before a dismissal, so an extra-runs flag wins if both are set. With
     * no extras bundle, or neither flag set, nothing happens.
     */
    public final void handleDefaultWagonResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("extra_is_extra_runs", false)) {
                handleDisplayRun(bundle.getString("run_type"), bundle.getString("extra_wagon_run"), bundle.getBoolean("extra_is_bye"), bundle.getBoolean("extra_is_leg_bye"), bundle.getBoolean("extra_is_boundary"), data);
            } else if (bundle.getBoolean("extra_is_out", false)) {
                handleOutResult(data);
            }
        }
    }

    /**
     * To process over complete, ball add when user edit run instead of update
     *
     * @param data              new data added
     * @param performSync       need to perform sync
     * @param isOverCompleteReq need to perform over complete
     */

    public final void processEvent(Intent data, boolean performSync, boolean isOverCompleteReq) {

        // Only the first set flag in this chain acts, in this order: match event, inning end,
        // end-match event, D/L, out applied, plain sync. A flag lower down is ignored while one
        // above it is set.
        if (isMatchEvent) {
            setBattingTimeOfBatsman();
            if (isOverCompleteReq)
                checkOverComplete();
            // When isMatchEvent is set, eventName must be non-null. It is matched without regard
            // to case against the localized strings, so a label in another language falls through
            // to the pause branch.
            if (eventName.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
                // The edit popup is offered only when live score edit is 1 and the match is
                // neither 100-ball nor pair cricket. Otherwise a message is sent instead.
                if (isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match)
                        && !Utils.isPairCricket(match)) {
                    editScoreMatchPopup(eventName);
                } else {
                    sendTestingMsg(eventName);
                }

            } else if (eventName.equalsIgnoreCase(getString(R.string.change_scorer))) {
                openChangeScorerDialog(eventName, getString(R.string.on_back_pressed));

            } else if (eventName.equalsIgnoreCase(getString(R.string.facing_problem))) {
                sendTestingMsg(eventName);
            } else if (eventName.equalsIgnoreCase(getString(R.string.testing))) {
                deleteMatchPopup(eventName, eventDesc, false);
            } else {
                setMatchPauseInning(eventName, eventDesc, false);
            }

        } else if (isInningEnd) {
            setBattingTimeOfBatsman();
            if (isOverCompleteReq)
                checkOverComplete();
            if (match.getInning() == 1) {

                battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());

                if (match.getInning() == 1 && isAllOut > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }
                // The local row is written before the network check, so the end time and all-out
                // flag persist even when the sync below cannot run.
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                // need to end current inning
                if (Utils.isNetworkAvailable(this)) {
                    Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                    isEndMatch = false;
                    isFinishScreen = false;
                    syncDataStart(false, isMatchEnd, true);
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                }
            } else {
                setBattingTimeOfBatsman();
                // In the third innings, a batting side still trailing is beaten by an innings.
                // Both totals are read from the database, e.g. 250 - 200 gives "an innings and 50
                // runs". A gap of 0 gives a draw with no winning detail id.
                if (match.getCurrentInning() == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                    int runTrailedBy = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());

                    String winTitle, result = "";
                    if (runTrailedBy == 0) {
                        winTitle = "Drawn";
                        result = "Drawn";
                        winTeamMatchDetailId = 0;
                    } else {
                        winTitle = "an innings and " + (runTrailedBy > 1 ? runTrailedBy + " runs" : runTrailedBy + " run");
                        result = "Resulted";
                        winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                    }

                    openEndMatchDialog(winTitle, result);
                } else {
                    battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());

                    // This defaults to 1 when the caller does not pass the extra.
                    int inningEndResult = data.getIntExtra("end_or_declare_result", 1);

                    // Declared and plain end both store the result in isDeclare. Only a forfeit
                    // sets isForfeited instead.
                    if (endInningReason.equalsIgnoreCase(getString(R.string.opt_innings_declared))) {
                        battingTeamMatchDetail.setIsDeclare(inningEndResult);
                    } else if (endInningReason.equalsIgnoreCase(getString(R.string.forieted))) {
                        battingTeamMatchDetail.setIsForfeited(1); // 1 for true
                    } else {// end innings
                        battingTeamMatchDetail.setIsDeclare(inningEndResult);

                    }

                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                    // need to end current inning
                    if (Utils.isNetworkAvailable(this)) {
                        dailog = Utils.showProgress(this, true);

                        Logger.d("battingTeamMatchDetail.getFkMatchId() " + battingTeamMatchDetail.getFkMatchId() + "  battingTeamMatchDetail.getFkTeamId() " + battingTeamMatchDetail.getFkTeamId());
                        isEndMatch = false;
                        // From here the reason reads as declared, whatever was chosen above. The
                        // stored flags were already written on the earlier line.
                        endInningReason = getString(R.string.opt_innings_declared);
                        isFinishScreen = false;
                        syncDataStart(false, isMatchEnd, true);

                    } else {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
                        // Unlike the first-innings path, offline scoring still moves on to
                        // selecting players for the next inning.
                        nextInningPlayerSelection();
                    }

                }
            }

        } else if (isEndMatchEvent) {
            setBattingTimeOfBatsman();
            if (isOverCompleteReq)
                checkOverComplete();
            if (isAllOut > 0) {
                // This is cleared first so that a later event does not apply all-out again.
                isAllOut = 0;
                if (match.getInning() == 1) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }
                // && binds tighter than ||, so this means the final innings: (1, 2) or (2, 4).
                if (match.getInning() == 1 && match.getCurrentInning() == 2 || match.getInning() == 2 && match.getCurrentInning() == 4) {
                    // Match result
                    int target = bowlingTeamMatchDetail.getRevisedTarget();
                    // A revised target takes priority when above 0. In a single-innings match, a
                    // target of 180 against 150 scored gives 30. A negative gap is clamped to 0.
                    target = target > 0 ? target : bowlingTeamMatchDetail.getTotalRun();
                    int runDiff = 0;
                    if (match.getInning() == 1) {
                        runDiff = target - battingTeamMatchDetail.getTotalRun();
                        runDiff = runDiff >= 0 ? runDiff : 0;
                    } else {
                        runDiff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        runDiff = runDiff >= 0 ? runDiff : 0;
                    }
                    // The winner id is assigned inside the call. A gap of 0 or 1 gets the singular
                    // "run".
                    checkMatchIsEndOrNot(runDiff > 1 ? runDiff + " runs" : runDiff + " run", "Resulted", winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId());
                } else {
                    gaveUpDialog();
                }
            } else {
                gaveUpDialog();
            }

        } else if (isDLApplayed) {
            // Cleared before the dialog opens so a later call does not reopen it. The dialog
            // cannot be cancelled, so it must be closed from its own buttons.
            isDLApplayed = false;
            //open dialog to add notes
            FragmentManager fm = getSupportFragmentManager();
            DLMethodDialogFragment dialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            bundle.putParcelable("match", match);
            bundle.putParcelable("team_A", battingTeam);
            bundle.putParcelable("team_B", bowlingTeam);
            dialogFragment.setArguments(bundle);
            dialogFragment.setCancelable(false);
            dialogFragment.show(fm, "fragment_alert");
        } else if (isOutApply) {
            isOutApply = false;
            // sync dat on server

            syncDataStart(false, isMatchEnd, false);
            // The sync is started before batsman selection opens.
            selectBatsman(null);

        } else if (performSync) {

            syncDataStart(false, isMatchEnd, false);
        }
    }

    /* set necessary data when user update run in particular ball or any other event */
    public final void setNewDataAfterEditScore() {
        // currentBall must be non-null on entry, because its over is used for the lookup. After
        // the lookup it may be null if the over holds no ball.
        isEditScore = 1;
        currentBall = NorviRex.getApp().database.getLastBall(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), currentBall.getCurrentOver(), match.getCurrentInning());
        if (currentBall != null) {
            resumeBall = "" + currentBall.getPkMatchStatId();
        }
        // Both match details are reloaded before the batsman lookups below read their team id and
        // inning.
        battingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.getPkMatchId(), battingTeamMatchDetail.getInning());
        bowlingTeamMatchDetail = NorviRex.getApp().database.getMatchScoreLastBat(match.getPkMatchId(), bowlingTeamMatchDetail.getInning());

        // If the last ball was a dismissal, only the surviving batter is reloaded and the
        // dismissed end is left null.
        if (currentBall != null && currentBall.getFkDismissTypeID() != 0) {
            if (currentBall.getFkDismissPlayerID() == currentBall.getFkSbPlayerId()) {
                batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "NSB");
                if (batsmanB != null) {
                    batsmanB.getBattingInfo().setNonStriker();
                }
                batsmanA = null;
            } else {
                batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "SB");
                if (batsmanA != null) {
                    batsmanA.getBattingInfo().setStriker();
                }
                batsmanB = null;
            }

        } else {
            // With no dismissal, both batters are expected to exist; their results are used
            // without a null check.
            batsmanA = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "SB");

            batsmanB = NorviRex.getApp().database.getSbNsbBatsman(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), "NSB");
            batsmanB.getBattingInfo().setNonStriker();
            batsmanA.getBattingInfo().setStriker();
        }
        if (currentBall != null) {
            bowler = NorviRex.getApp().database.getBowler(match.getPkMatchId(), bowlingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), currentBall.getFkBowlerPlayerId());
        }
        partnership = NorviRex.getApp().database.getLastPartnership(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId());

        manuallyStrikeChangeEffect();

        getUndoValue();
        // Undo history is discarded after an edit, so undo cannot step back past it.
        previousBall = null;

        NorviRex.getApp().database.deleteUndoTransaction(match.getPkMatchId());
        if (currentBall != null) {
            // The grid is rebuilt from the reloaded over. It is left empty when no ball exists.
            currentOverBalls.clear();
            setBallList();
            mAdapter.addGridButtons(currentOverBalls);
        } else {
            currentOverBalls.clear();
            mAdapter.addGridButtons(currentOverBalls);
        }
        setInitialValues();
        syncDataStart(false, isMatchEnd, false);
        // The strike dialog is skipped only when the last-batter rule applies and a batter has id
        // 1.
        if (!isLastBatterRuleApply() || !(batsmanA != null && batsmanB != null && (batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1)))
            strikeDialog();

    }

    /**
     * Check ground lat long set or not
     */
    public void checkGroundLatLong() {
        // An error response offers to take the ground position from the current location. A
        // success is only logged.
        NorviRex.apiClient.checkGroundLatLong(Utils.udid(MatchScoreCardActivity.this), NorviRex.getApp().getAccessToken(), String.valueOf(match.getFkGroundId())).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {

                    Logger.d(" checkGroundLatLong err " + errorResponse);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view.getId() == R.id.btnAction) {

                                //if ground lat lng not available then ask user to allow from current location
                                getCurrentLocation();
                            }
                        }
                    };
                    Utils.showAlertNew(MatchScoreCardActivity.this, MatchScoreCardActivity.this.getString(R.string.ground_lat_long_title), MatchScoreCardActivity.this.getString(R.string.ground_lat_long_msg), "", Boolean.TRUE, 3, MatchScoreCardActivity.this.getString(R.string.btn_yes_sure), MatchScoreCardActivity.this.getString(R.string.btn_cancel), listener, false);
                    return;
                }

                try {
                    // This assumes a non-error response always carries data.
                    JSONObject responseJson = new JSONObject(baseResponse.getData().toString());
                    //we have groud lat lng
                    Logger.d("checkGroundLatLong " + responseJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A 100-ball match counts balls rather than overs. Pair cricket ignores runs. The others need
     * 0 runs, overs of "0" or "0.0", and an empty current over.
     */
    public final boolean isMatchStartFirtsBall() {
        if (Utils.is100BallsMatch(match)) {
            return battingTeamMatchDetail.getTotalRun() == 0
                    && battingTeamMatchDetail.getBallsPlayed() == 0 && currentOverBalls.size() == 0;
        } else if (Utils.isPairCricket(match)) {
            return (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0"))
                    && currentOverBalls.size() == 0;
        } else {
            return battingTeamMatchDetail.getTotalRun() == 0
                    && (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && currentOverBalls.size() == 0;
        }
    }

    /* manipulate strike effect after each over complete */
    public final void overCompleteEffect() {
        if (Utils.is100BallsMatch(match)) {
            // Strike changes only on a multiple of 10 balls, e.g. 20 but not 25. A count of 0 also
            // passes.
            if (battingTeamMatchDetail.getBallsPlayed() % 10 == 0) {
                if (batsmanA != null) {
                    if (batsmanA.getBattingInfo().isStriker()) {
                        batsmanA.getBattingInfo().setNonStriker();
                    } else {
                        batsmanA.getBattingInfo().setStriker();
                    }
                }
                if (batsmanB != null) {
                    if (batsmanB.getBattingInfo().isStriker()) {
                        batsmanB.getBattingInfo().setNonStriker();
                    } else {
                        batsmanB.getBattingInfo().setStriker();
                    }
                }
            }
        } else {
            // Maiden overs are counted before strike handling, so the early return below still
            // records them.
            addMaidenOver();
            // Under the last-batter rule with a batter of id 1, strike is not swapped.
            if (isLastBatterRuleApply() && batsmanA != null && batsmanA.getPkPlayerId() == 1) {
                manuallyStrikeChangeEffect();
                return;
            } else if (isLastBatterRuleApply() && batsmanB != null && batsmanB.getPkPlayerId() == 1) {
                manuallyStrikeChangeEffect();
                return;
            }
            // Each batter is toggled on its own, so with one end null only the other flips.
            if (batsmanA != null) {
                if (batsmanA.getBattingInfo().isStriker()) {
                    batsmanA.getBattingInfo().setNonStriker();
                } else {
                    batsmanA.getBattingInfo().setStriker();
                }
            }
            if (batsmanB != null) {
                if (batsmanB.getBattingInfo().isStriker()) {
                    batsmanB.getBattingInfo().setNonStriker();
                } else {
                    batsmanB.getBattingInfo().setStriker();
                }
            }
        }
        manuallyStrikeChangeEffect();
    }


}
