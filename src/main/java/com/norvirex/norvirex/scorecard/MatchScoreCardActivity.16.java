package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract$Partnership;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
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
import java.util.List;

/**
 * Scoring state lives in static fields shared with other classes; over and ball give the next
 * delivery's position, both starting at 1.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static BallStatistics currentBall;
    public static Partnership partnership;
    public static Player bowler;
    public static int prevBowlerId = 0;
    public static int over = 1, ball = 1;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int syncBall = 0;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall = 0;
    public static int isLiveStreaming = 0;
    public static int isLiveMatchScoreEdit = 0;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;
    public Team batTeam, bowlTeam;
    public MatchScore batTeamScore, bowlTeamScore;
    public Dialog dailog;
    public boolean isEndMatch, isFinishScreen;
    public int isMatchEnd;
    public String endInningReason;
    public boolean isOverComplete;
    public int reCode;
    public boolean isAddAnotherBall, isForceEndOver;
    public boolean isContinueOver;


    /**
     * True when the current run brings the batting side exactly level in the deciding innings.
     * runtype must not be null.
     */
    public final boolean isLastInningLastRun(String runtype) {
        //a no-ball never counts as the last run when the match's preference flag is set
        if (runtype.equals("run_type_NB") && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("" + match.getPkMatchId(), false))
            return false;

        // Under DL or VJD a non-zero revised target wins, less one so the value is the score that
        // levels the match; e.g. revised target 150 gives 149, and a batting total of 149 makes
        // this true. Otherwise the level score is the opponent's total.
        int target = (match.getIsDL() == 1 || match.getIsVJD() == 1) ? (battingTeamMatchDetail.getRevisedTarget() == 0 ? bowlingTeamMatchDetail.getTotalRun() : battingTeamMatchDetail.getRevisedTarget() - 1) : bowlingTeamMatchDetail.getTotalRun();
        if ((match.getInning() == 1 && match.getCurrentInning() == 2) && (battingTeamMatchDetail.getTotalRun() - target == 0)) {
            return true;
        } else if ((match.getInning() == 2 && match.getCurrentInning() == 4) && battingTeamMatchDetail.getTrailBy() == 0)
            return true;

        return false;
    }

    @Override
    public void onSelectBowler() {
        isOverComplete = false;
        NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.getCurrentInning());
        if (isForceEndOver)
            isForceEndOver = false;
        // An extra ball was bowled after the over prompt; close that over now, then move the
        // counters to ball 1 of the next over.
        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            // setUpdatedValue runs before scoringRuleData is read and getUpdatedValue after the
            // summary is written; keep that order.
            setUpdatedValue();

            // Overs played holds no "." only after a whole over, e.g. "4" but not "4.3", so a
            // summary row is written once per completed over.
            if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                if (NorviRex.getApp().database != null) {
                    EndOverSummary model = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                    //Get player previous bowler
                    Player prevBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    //Insert End over summary
                    NorviRex.getApp().database.insertOverSummary(scoringRuleData, model, prevBowler);
                }
            }
            getUpdatedValue();
            ball = 1;
            over++;
        }

        // The first innings shows the batting team's name; later innings reuse the target text
        // already on screen.
        String title = match.getCurrentInning() == 1 ? Utils.getTeamName(match, battingTeamMatchDetail) : tvTarget.getText().toString();
        addAnotherBallVisibility(false);
        addForceOverEndVisibility(false);
        Intent bowlerIntent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        bowlerIntent.putExtra("team_name", title);
        bowlerIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        bowlerIntent.putExtra("bowler_id", bowler.getPkPlayerId());
        bowlerIntent.putExtra("bowler_id_previous", prevBowlerId);
        bowlerIntent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        bowlerIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        bowlerIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        bowlerIntent.putExtra("match", match);
        bowlerIntent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        bowlerIntent.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(bowlerIntent, 12);
        // Records which request is pending, 12 for the bowler picker.
        reCode = 12;
    }

    @Override
    public void onContinueOver(String title) {
        // 100-ball matches have no add-another-ball prompt; a short over is continued by moving
        // the counters instead.
        if (Utils.is100BallsMatch(MatchScoreCardActivity.match)) {
            isOverComplete = false;
            isForceEndOver = false;
            int ballCount = NorviRex.getApp().database.getThisOverBalls(match, battingTeamMatchDetail, currentBall != null ? currentBall.getCurrentOver() : 1);
            if (ballCount == 5) {
                // The innings ball limit is reached, so no sixth ball is offered and only the end
                // buttons are shown.
                if (currentBall != null && currentBall.getBalls() == match.getBalls()) {
                    btnEndOverInning.setVisibility(View.VISIBLE);
                    btnEndOverInning1.setVisibility(View.VISIBLE);
                    btnEndOverInning.setText(title);

                } else {
                    // Steps back into the over just closed so the next delivery is its sixth ball,
                    // since over and ball already point at the next over's first ball.
                    ball = 6;
                    over--;
                    isContinueOver = true;
                }
            } else {
                btnEndOverInning.setVisibility(View.VISIBLE);
                btnEndOverInning1.setVisibility(View.VISIBLE);
                btnEndOverInning.setText(title);
            }
            overCompleteEffect();
        } else {
            addAnotherBallVisibility(true);
            insertMatchAuditLog("popup_every_continue_last_ball");
            isOverComplete = false;
            btnEndOverInning.setVisibility(View.VISIBLE);
            btnEndOverInning1.setVisibility(View.VISIBLE);
            btnEndOverInning.setText(title);
            isForceEndOver = false;
        }
    }

    @Override
    public void onInningComplete(boolean isFinishScreen) {
        // Super overs skip the all-out check and the over summary.
        if (match.getIsSuperOver() == 0) {
            //Check is innings complete
            int playerCount = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            playerCount = getLatestSquadSize(playerCount);
            // A retired-hurt out allows one more wicket in the all-out test; e.g. with a squad of
            // 11, 10 wickets count normally and 9 count after retired_hurt.
            int retire = 1;
            if (scoringRules != null && scoringRules.getOutType().equalsIgnoreCase("retired_hurt"))
                retire = 2;
            // The innings is marked all out only when at least one absent or hurt player is
            // counted as out.
            if (match.getInning() == 1 && battingTeamMatchDetail.getTotalWicket() >= playerCount - retire) {
                int hurtRetiredCount = NorviRex.getApp().database.getAbsentHurPlayerOutCount(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                if (hurtRetiredCount > 0) {
                    battingTeamMatchDetail.setIsAllOut(1);
                }
            }
            //END INNING

            setBattingTimeOfBatsman();
            //update in local
            battingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
            // The inning end time is stored locally before any sync, so going offline does not
            // lose it.
            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());


            if (isAddAnotherBall) {
                isAddAnotherBall = false;
                setUpdatedValue();

                if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
                    Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
                    if (NorviRex.getApp().database != null) {
                        EndOverSummary model = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());

                        //Get player previous bowler
                        Player prevBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                        //Insert End over summary
                        NorviRex.getApp().database.insertOverSummary(scoringRuleData, model, prevBowler);
                    }
                }
                getUpdatedValue();
                ball = 1;
                over++;
            }
            addAnotherBallVisibility(false);
        }
        // Offline, no sync is attempted and the next innings is set up at once.
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            dailog = Utils.showProgress(MatchScoreCardActivity.this, true);
            isEndMatch = false;
            endInningReason = "";
            this.isFinishScreen = isFinishScreen;
            syncDataStart(false, isMatchEnd, true);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
            nextInningPlayerSelection();
        }
    }

    public final void nextInningPlayerSelection() {
        // match.getInning() == 1 means one innings per side; the other branches handle the
        // two-innings format.
        if (match.getInning() == 1) {
            if (match.getIsSuperOver() == 1) {
                // No super-over ball yet means the first innings of the first super over;
                // otherwise the next innings of the same super over.
                if (currentBallSuperOver == null) {
                    startNextInningForSuperOver(1, 1);
                } else {
                    startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber());
                }
            } else {
                MatchScore temp = battingTeamMatchDetail;
                battingTeamMatchDetail = bowlingTeamMatchDetail;
                bowlingTeamMatchDetail = temp;


                Team teamTemp = battingTeam;
                battingTeam = bowlingTeam;
                bowlingTeam = teamTemp;
                startNextInning();
            }
        } else if (match.getCurrentInning() == 2) {
            // A side still trailing after the second innings gets the change-inning dialog instead
            // of an automatic swap.
            if (battingTeamMatchDetail.getTrailBy() > 0) {
                changeInningDialog();
            } else {
                //create new inning by swapping the teams
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;

                bowlTeamScore = battingTeamMatchDetail;
                bowlTeam = battingTeam;
                createNewInning(bowlTeamScore.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
            }
        } else if (match.getCurrentInning() == 3) {
            //create new inning by swapping the teams
            batTeamScore = bowlingTeamMatchDetail;
            batTeam = bowlingTeam;

            bowlTeamScore = battingTeamMatchDetail;
            bowlTeam = battingTeam;
            createNewInning(bowlTeamScore.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
        } else {
            MatchScore temp = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = temp;


            Team teamTemp = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = teamTemp;

            // Recomputed from the new batting side's view; e.g. opponent 250 and own 270 gives
            // trailBy -20 and leadBy 20. A negative trailBy is kept as is.
            battingTeamMatchDetail.setTrailBy(bowlingTeamMatchDetail.getTotalRun() - battingTeamMatchDetail.getTotalRun());
            if (battingTeamMatchDetail.getTrailBy() < 0) {
                battingTeamMatchDetail.setLeadBy(Math.abs(battingTeamMatchDetail.getTrailBy()));
            } else {
                battingTeamMatchDetail.setLeadBy(0);
            }
            // Persisted before startNextInning so the saved row matches the next screen.
            NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValueScoreUpdate());
            startNextInning();
        }
    }

    public final void startNextInning() {
        if (dailog != null)
            Utils.hideProgress(dailog);

        hidePopup();

        // The holders are cleared because createNewInning has already copied them into the static
        // fields.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        // Incremented before the match row is saved so it stores the new inning; createNewInning
        // set the new score's inning to this same value.
        match.setCurrentInning(match.getCurrentInning() + 1);
        // Closes the partnership left open from the innings just ended.
        updateToEndPartnership(scoringRuleData.partnership);

        //update inning number of innings
        NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueInning());
        syncDataStart(false, isMatchEnd, false);
        Intent startInningIntent = new Intent(MatchScoreCardActivity.this, StartInningsActivity.class);
        startInningIntent.putExtra("match", match);
        startInningIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        startInningIntent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        startInningIntent.putExtra("team_A", battingTeam);
        startInningIntent.putExtra("team_B", bowlingTeam);
        startInningIntent.putExtra("FromStartMatch", true);
        startInningIntent.putExtra("extra_change_inning", true);
        startInningIntent.putExtra("match_sync_ball", syncBall);
        startInningIntent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        startInningIntent.putExtra("extra_five_seven_ball", isFiveSevenBall);
        startInningIntent.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
        startInningIntent.putExtra("extra_is_live_streaming", isLiveStreaming);
        // One-innings matches return here with request code 22; otherwise this screen is closed
        // and StartInningsActivity takes over.
        if (match.getInning() == 1) {
            startInningIntent.putExtra("extra_change_inning_from_scoring", true);
            startActivityForResult(startInningIntent, 22);
            reCode = 22;
        } else {
            startActivity(startInningIntent);
            finish();
        }
    }

    /**
     * Dismisses every dialog fragment on this activity's fragment manager so none stays over the
     * next screen.
     */
    public final void hidePopup() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof DialogFragment) {
                    DialogFragment dlg = (DialogFragment) fragments.get(i);
                    dlg.dismiss();
                }
            }
        }
    }


    /**
     * A null partnership is ignored; otherwise its end time is set and only the row with its
     * primary key is updated.
     */
    public final void updateToEndPartnership(Partnership partnership) {
        if (partnership != null) {
            partnership.setEndDateTime(Utils.getCurrentDateTime());
            NorviRex.getApp().database.update(NorviRexContract$Partnership.TABLE, partnership.getContentValuesEnd(), NorviRexContract$Partnership.C_PK_PARTNERSHIPID + "==" + "'" + partnership.getPkPartnershipId() + "'", null);
        }
    }

    /**
     * Builds a zeroed score row for the next innings, numbered currentInning + 1; the follow-on
     * flag is 1 only when isTrail is true.
     */
    public final void createNewInning(int leadBy, int trailBy, boolean isTrail) {
        MatchScore newMatchDetail = new MatchScore();
        newMatchDetail.setFkMatchId(match.getPkMatchId());
        newMatchDetail.setFkTeamId(batTeamScore.getFkTeamId());
        newMatchDetail.setInning(match.getCurrentInning() + 1);
        newMatchDetail.setOversPlayed("0");
        newMatchDetail.setTotalRun(0);
        newMatchDetail.setTotalExtra(0);
        newMatchDetail.setTotalWicket(0);
        newMatchDetail.setPenaltyRun(0);
        newMatchDetail.setTrailBy(trailBy);
        newMatchDetail.setLeadBy(leadBy);

        newMatchDetail.setIsDeclare(0);
        newMatchDetail.setIsForfeited(0);

        int followOn = 0;
        if (isTrail)
            followOn = 1;
        else
            followOn = 0;

        newMatchDetail.setIsFollowOn(followOn);
        // The object returned by the insert replaces the local one and becomes the batting score.
        newMatchDetail = NorviRex.getApp().database.insertMatchScore(newMatchDetail);
        bowlingTeamMatchDetail = bowlTeamScore;
        battingTeamMatchDetail = newMatchDetail;
        battingTeam = batTeam;
        bowlingTeam = bowlTeam;
        startNextInning();
    }

}
