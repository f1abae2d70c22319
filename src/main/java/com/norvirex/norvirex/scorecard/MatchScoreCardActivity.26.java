package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;


public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {


    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Match match;


    public static int totalRun;

    public static BallStatistics currentBall;

    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public static BallByBallSuperOver currentBallSuperOver = null;

    @BindView(R.id.tvTarget)
    TextView tvTarget;


    public long winTeamMatchDetailId = 0;
    public boolean isSelectNoForSuperOver;

    public int overFinish = 0;
    public boolean isChangeScorer;

    public int isEditScore = 0;
    public String undoBall;
    public int isUpdateSquad;
    public String editChangeData;


    /**
     * For a match in its first inning, this always shows the end-match dialog with whatever result
     * is passed in. For inning 2, it decides between ending the match and moving to the next
     * inning's player selection.
     */
    public final void checkMatchIsEndOrNot(String wonBy, String reason, long winTeamMatchDetailId) {
        if (match.getInning() == 1) {
            Logger.d("end match isSelectNoForSuperOver " + (isSelectNoForSuperOver));

            EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
            fragment.setCancelable(false);
            fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
            bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            bundle.putParcelable("match", match);
            bundle.putBoolean("No", isSelectNoForSuperOver);
            if (match.getIsSuperOver() == 1) {
                bundle.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
            }
            if (reason != null) {
                bundle.putString("extra_end_reason", reason);
            }
            if (wonBy != null) {
                bundle.putString("wonBy", wonBy);
            }
            if (winTeamMatchDetailId != 0) {
                String teamName;
                // Any winner id that is not the batting side's detail id is treated as the bowling
                // side.
                if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                    teamName = Utils.getTeamName(match, battingTeamMatchDetail);
                } else {
                    teamName = Utils.getTeamName(match, bowlingTeamMatchDetail);
                }
                bundle.putString("team_name", teamName);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }
            fragment.setArguments(bundle);
            // The dialog is not shown once the activity is finishing, because a fragment
            // transaction on a closing activity can fail.
            if (!isFinishing())
                fragment.show(getSupportFragmentManager(), "Dialog Fragment");
        } else if (match.getInning() == 2) {
            boolean isMatchEnd = false;

            // A Drawn or Abandoned reason, in any letter case, ends the match with the values as
            // passed.
            if (reason != null && (reason.equalsIgnoreCase("Drawn") || reason.equalsIgnoreCase("Abandoned"))) {
                isMatchEnd = true;
            } else if (!Utils.isEmptyString(wonBy) && winTeamMatchDetailId > 0) {
                isMatchEnd = true;
            } else {
                int totalPlayerSize = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId());
                int remainingPlayer = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                int wicket = getLatestSquadSize(remainingPlayer);
                // The reason defaults to Resulted. The tie and draw branches below overwrite it.
                reason = "Resulted";
                if (winTeamMatchDetailId == 0) {
                    // No winner given: derive the result from runs and wickets
                    if (battingTeamMatchDetail.getIsFollowOn() == 1 && match.getCurrentInning() == 3 && battingTeamMatchDetail.getTrailBy() > 0) {
                        String won = "";
                        int diff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        if (diff == 0) {
                            this.winTeamMatchDetailId = 0;
                            won = "Drawn";
                            reason = "Drawn";
                        } else {
                            this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                            // The margin is singular only for 1, so 1 gives "1 run" and 12 gives
                            // "12 runs".
                            won = "" + (diff > 1 ? diff + " runs" : diff + " run");
                            // This branch requires current inning 3, so the prefix is always
                            // added. For example, 45 becomes "an innings and 45 runs".
                            won = (match.getCurrentInning() == 3 ? "an innings and " : "") + won;
                        }

                        Logger.d("reason-1 " + reason);
                        Logger.d("wonBy-1 " + won);
                        isMatchEnd = true;
                        wonBy = won;

                    } else if (match.getCurrentInning() == 3 && battingTeamMatchDetail.getIsFollowOn() == 0 && battingTeamMatchDetail.getTrailBy() > 0 && battingTeamMatchDetail.getTotalWicket() >= wicket - 1) {
                        String won = "";
                        int diff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        if (diff == 0) {
                            this.winTeamMatchDetailId = 0;
                            won = "Drawn";
                            reason = "Drawn";
                        } else {
                            this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                            won = (match.getCurrentInning() == 3 ? "an innings and " : "") + (diff > 1 ? diff + " runs" : diff + " run");
                        }

                        isMatchEnd = true;
                        wonBy = won;
                    } else if (match.getCurrentInning() == 4) {
                        // One player always stays not out, so 11 in the squad gives 10 wickets to
                        // lose.
                        totalPlayerSize = totalPlayerSize - 1;
                        // The chasing side passes the other total. The margin is the wickets left,
                        // so 11 players with 4 down gives "6 wickets".
                        if (NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) > NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId())) {
                            this.winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
                            String won = (totalPlayerSize - battingTeamMatchDetail.getTotalWicket()) > 1 ? (totalPlayerSize - battingTeamMatchDetail.getTotalWicket()) + " wickets" : (totalPlayerSize - battingTeamMatchDetail.getTotalWicket()) + " wicket";
                            isMatchEnd = true;
                            reason = "Resulted";
                            wonBy = won;
                            Logger.d("reason-2 " + reason);
                            Logger.d("wonBy-2 " + wonBy);
                        } else if (battingTeamMatchDetail.getTotalWicket() >= wicket - 1) {
                            String won = "";
                            int diff = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                            if (diff == 0) {
                                this.winTeamMatchDetailId = 0;
                                won = "Tie";
                                reason = "Tie";
                            } else {
                                this.winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                                if (diff > 1)
                                    won = diff + " runs";
                                else
                                    won = diff + " run";
                            }

                            Logger.d("reason-3 " + reason);
                            Logger.d("wonBy-3 " + won);
                            isMatchEnd = true;
                            wonBy = won;
                        }
                    }
                } else {
                    // Winner given: build the winning margin
                    int runs;
                    if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                        // Here runs holds the wickets in hand, for example (11 - 1) - 3 = 7 gives
                        // "7 wickets".
                        runs = (totalPlayerSize - 1) - battingTeamMatchDetail.getTotalWicket();
                        if (runs > 1) {
                            wonBy = runs + " wickets";
                        } else {
                            wonBy = runs + " wicket";
                        }
                        isMatchEnd = true;
                    } else if (winTeamMatchDetailId == bowlingTeamMatchDetail.getPkMatchDetId()) {
                        runs = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.getPkMatchId()) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.getPkMatchId());
                        // The margin is clamped so the text never shows a negative run count.
                        if (runs < 0) {
                            runs = 0;
                        }
                        if (runs > 1) {
                            wonBy = runs + " runs";
                        } else {
                            wonBy = runs + " run";
                        }
                        isMatchEnd = true;
                    }
                }
            }

            // openEndMatchDialog reads the field this.winTeamMatchDetailId, not the parameter.
            // Only the branches that derive a result assign that field here. If no branch ended
            // the match, scoring continues with the next inning.
            if (isMatchEnd) {
                Logger.d("result-3 " + reason);
                Logger.d("wonBy-3 " + wonBy);
                Logger.d("winTeamMatchDetailId-3 " + winTeamMatchDetailId);
                openEndMatchDialog(wonBy, reason);
            } else {
                nextInningPlayerSelection();
            }

        }
    }

    /**
     * This shows the non-cancelable end-match dialog. It also writes the result into tvTarget,
     * which syncDataStart later sends as extra_match_summary, so it must run before that sync.
     */
    public final void openEndMatchDialog(String wonBy, String reason) {
        EndMatchDialogFragment fragment = EndMatchDialogFragment.newInstance();
        fragment.setCancelable(false);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        if (reason != null) {
            bundle.putString("extra_end_reason", reason);
        }

        String teamName = "";
        if (wonBy != null) {
            bundle.putString("wonBy", wonBy);
            if (winTeamMatchDetailId != 0) {
                if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId()) {
                    teamName = Utils.getTeamName(match, battingTeamMatchDetail);
                } else {
                    teamName = Utils.getTeamName(match, bowlingTeamMatchDetail);
                }
                bundle.putString("team_name", teamName);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }

            // With no winner id the summary is just the result, such as "Tie". Otherwise it reads
            // like "Team won by 5 runs".
            if (teamName.equalsIgnoreCase("")) {
                tvTarget.setText(wonBy);
            } else {
                tvTarget.setText(teamName + " won by " + wonBy);
            }
        }
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        if (!isFinishing())
            fragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }


    /**
     * This sends the match's current overs and balls to the server. The progress dialog is hidden
     * on both the error and the success path.
     */
    public final void updateMaxOverApiCall() {
        UpdateMatchOversRequest updateMatchOversRequest = new UpdateMatchOversRequest(String.valueOf(match.getPkMatchId()), match.getOvers(), String.valueOf(match.getBalls()));
        Logger.d("request " + updateMatchOversRequest.toString());

        final Dialog dialog = Utils.showProgress(MatchScoreCardActivity.this, true);
        Call<JsonObject> callUpdateMatchMaxOver = NorviRex.apiClient.updateMatchOvers(Utils.udid(this), NorviRex.getApp().getAccessToken(), updateMatchOversRequest);
        ApiCallManager.enqueue("update_match_over", callUpdateMatchMaxOver, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse responseBean) {
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), Toast.LENGTH_LONG, false);
                } else {
                    Utils.hideProgress(dialog);
                    JsonObject jsonObject = (JsonObject) responseBean.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonRootObject = new JSONObject(jsonObject.toString());
                        // optString yields an empty string when the response has no message, so
                        // the toast can be blank.
                        Utils.showToast(MatchScoreCardActivity.this, jsonRootObject.optString("message"), 2, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onPenaltyRunAdded(int teamId, int panaltyRun) {
        setUpdatedValue();
        String penaltyAddedTo = "";
        // The team name for the match note comes from the static detail, while the run totals
        // below are changed on the scoringRuleData copy.
        if (battingTeamMatchDetail.getFkTeamId() == teamId) {
            penaltyAddedTo = Utils.getTeamName(match, battingTeamMatchDetail);
        } else {
            penaltyAddedTo = Utils.getTeamName(match, bowlingTeamMatchDetail);
        }
        NorviRex.getApp().database.insertMatchNoteOfPanaltyRun(match, scoringRuleData.battingTeamMatchDetail, scoringRuleData.currentBall, panaltyRun, teamId, penaltyAddedTo, "");
        // A penalty for the batting side only raises its own total.
        if (scoringRuleData.battingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.battingTeamMatchDetail.updateTotalRun(panaltyRun, match.getInning());
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
        } else if (scoringRuleData.bowlingTeamMatchDetail.getFkTeamId() == teamId) {
            scoringRuleData.bowlingTeamMatchDetail.updateTotalRun(panaltyRun, match.getInning());

            // In inning 2 a penalty for the bowling side moves the batting side's lead or trail,
            // so the batting detail is saved as well.
            if (match.getInning() == 2) {
                if (scoringRuleData.battingTeamMatchDetail.getLeadBy() > 0) {
                    // For example, a lead of 10 and a penalty of 15 gives -5, which becomes a
                    // trail of 5 with the lead reset to 0.
                    int diff = scoringRuleData.battingTeamMatchDetail.getLeadBy() - panaltyRun;
                    if (diff >= 0) {
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(diff);

                    } else {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(Math.abs(diff));
                        scoringRuleData.battingTeamMatchDetail.setLeadBy(0);
                    }
                } else {
                    // Level scores, with no lead and no trail, turn the penalty itself into the
                    // trail.
                    if (scoringRuleData.battingTeamMatchDetail.getTrailBy() == 0 && scoringRuleData.battingTeamMatchDetail.getLeadBy() == 0) {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(panaltyRun);
                    } else if (scoringRuleData.battingTeamMatchDetail.getTrailBy() > 0) {
                        scoringRuleData.battingTeamMatchDetail.setTrailBy(scoringRuleData.battingTeamMatchDetail.getTrailBy() + panaltyRun);
                    }
                }

                NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueScoreUpdate());
            }
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.bowlingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.bowlingTeamMatchDetail.getContentValueScoreUpdate());
        }
        getUpdatedValue();
        refreshView();
        // Runs added by a penalty can end the inning, so completion is checked after the refresh.
        if (isInningComplete()) {
            checkForInningComplete();
        }
    }

    public void applyBottomQuickAction(ScoringOption scoringOption) {
        Logger.d("Bottom menu type " + scoringOption.getValue());

        onSideMenuItemClick(scoringOption);
    }

    /**
     * This queues a background sync of the current scoring state. The flags in the bundle tell the
     * service what changed.
     */
    public final void syncDataStart(boolean isLeaveScoring, int isMatchEnd, boolean isInningEnd) {
        Bundle bundle = new Bundle();
        // An undo is flagged whenever undoBall holds any text.
        bundle.putInt("is_undo", (Utils.isEmptyString(undoBall) ? 0 : 1));
        bundle.putInt("extra_is_squade_update", isUpdateSquad);
        bundle.putInt("match_id", match.getPkMatchId());
        bundle.putInt("teamId_A", battingTeamMatchDetail.getFkTeamId());
        bundle.putInt("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
        bundle.putInt("is_match_end", isMatchEnd);
        bundle.putInt("current_inning", match.getCurrentInning());
        bundle.putBoolean("leave_scoring", isLeaveScoring);
        bundle.putBoolean("is_inning_end", isInningEnd);
        bundle.putInt("is_over_complete", overFinish);
        bundle.putInt("is_edit_score", isEditScore);
        bundle.putString("filter_data_list", editChangeData);
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
        bundle.putBoolean("extra_is_change_scorer", isChangeScorer);

        Intent i = new Intent(MatchScoreCardActivity.this, SyncJobIntentService.class);
        i.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueWork(this, i);


        // The over-complete flag is sent once and then cleared, so the next sync does not report
        // the same over again.
        if (overFinish == 1) {
            overFinish = 0;
        }

        updateScoreToBoard();
    }


}
