package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchStartInningRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract$MatchDLS;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoring screen for a match. Match state lives in static fields, so it outlives any one instance
 * of this activity and other classes can read it directly.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static MatchScore bowlingTeamMatchDetail;
    public static Partnership partnership;
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    /**
     * Holds its own copies of the match, batsmen, bowler and partnership. Some steps read these
     * copies and others read the static fields, so both must be kept in step.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int bowlingSide = 0;
    public static BallByBallSuperOver currentBallSuperOver = null;
    /**
     * Set to 1 by completeMatch and passed to syncDataStart, so the sync knows whether the match
     * has ended.
     */
    public int isMatchEnd;

    @BindView(R.id.progressBarSync)
    ProgressBar progressBarSync;

    @BindView(R.id.layScoring)
    public LinearLayout layScoring;

    public ShowcaseViewBuilder showcaseViewBuilder;

    public ShowcaseListener showcaseListener;


    /**
     * Tells the server that the inning resumes and restarts the batting durations.
     *
     * @param checkBowlBat whether to ask for a missing batsman or bowler afterwards
     */
    public final void setMatchResumeInning(final boolean checkBowlBat) {


        CheckUserTokenRequest request = new CheckUserTokenRequest(String.valueOf(match.getPkMatchId()), 0);
        Logger.d("request " + request.toString());

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchResume(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                Utils.hideProgress(dialog);

                if (error != null) {
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                } else {
                    // Pair cricket keeps no batting durations, so the resume step skips them.
                    if (!Utils.isPairCricket(match)) {
                        if (scoringRuleData.batsmanA != null) {
                            // A duration row is added only when setBattingDurationRecord returns a
                            // non-empty string. Each batsman is checked on their own, and a null
                            // batsman is skipped.
                            if (!Utils.isEmptyString(NorviRex.database.setBattingDurationRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanA.getPkPlayerId())))
                                NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), match.getCurrentInning());
                        }
                        if (scoringRuleData.batsmanB != null) {
                            if (!Utils.isEmptyString(NorviRex.database.setBattingDurationRecord(scoringRuleData.match.getPkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.battingTeamMatchDetail.getInning(), scoringRuleData.batsmanB.getPkPlayerId())))
                                NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), match.getCurrentInning());
                        }
                    }

                    JsonObject jsonObject = (JsonObject) response.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                    }

                    // A missing batsman is asked for before a missing bowler. The bowler prompt
                    // appears only when no batsman is needed.
                    if (checkBowlBat) {
                        if (isSelectBatsman()) {
                            selectBatsman(null);
                        } else if (bowler == null) {
                            selectBowler();
                        }
                    }
                }
            }
        });
    }

    /**
     * replace batsman
     *
     * @param player the batsman to replace
     */
    public final void replaceBatter(Player player) {
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_replace_batsman");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no batsman on the crease there is nothing to replace, so selection opens directly.
        // The audit entry is written only on this path.
        if (scoringRuleData.batsmanA == null && scoringRuleData.batsmanB == null) {
            insertMatchAuditLog("menu_replace_batsman");
            selectBatsman(null);
        } else
            replaceBatsManDialog(player);
    }


    /**
     * make set start inning to api
     */
    public final void setMatchStartInning() {
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(match.getPkMatchId()), String.valueOf(battingTeamMatchDetail.getFkTeamId()), String.valueOf(match.getCurrentInning()), "0");
        Logger.d("request " + request.toString());
        // The "Innings Started" note is written only from the second inning on.
        if (match.getCurrentInning() > 1) {
            NorviRex.database.insertMatchNoteOfInning(scoringRuleData, "Innings Started", 0);
        }
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.setMatchStartInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                if (error != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                } else {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        // The progress dialog is hidden before parsing, so it also closes if
                        // parsing throws. In that case the toast and the sync are skipped.
                        Utils.hideProgress(dialog);
                        // parsing only checks that the reply is valid JSON
                        new JSONObject(jsonObject.toString());

                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.let_s_play), 2, false);
                        syncDataStart(false, isMatchEnd, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * make set end inning to api
     *
     */
    public final void setMatchEndInning(final int matchId,final int teamId,final boolean isMatchEnd,final String playerGuestBy,final boolean isSuperOverDecided) {
        // The last field is "1" only when this call ends the whole match.
        SetMatchStartInningRequest request = new SetMatchStartInningRequest(String.valueOf(matchId), String.valueOf(teamId), String.valueOf(match.getCurrentInning()), isMatchEnd ? "1" : "0");
        Logger.d("request " + request.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("set_end_inning", NorviRex.apiClient.setMatchEndInning(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {

                // The end-of-inning flow below runs even after a server error. The error is only
                // shown as a toast.
                Utils.hideProgress(dialog);

                if (error != null) {
                    Logger.d("err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                }
                if (response != null) {
                    JsonObject jsonObject = (JsonObject) response.getData();
                    Logger.d("END INNING  " + jsonObject.toString());
                }
                try {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.inning_end), 2, false);
                    if (isMatchEnd) {
                        // An empty start time means the bowling team has not batted yet.
                        String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);

                        if (battingTeamStartTime.equalsIgnoreCase("")) {

                            // The team that never batted gets start and end times of now before
                            // its own inning is ended with the same flags. The repeated call reads
                            // this stored start time, takes the completeMatch branch and stops. So
                            // a match ending after one inning makes two end calls.
                            bowlingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());
                            bowlingTeamMatchDetail.setInningEndTime(Utils.getCurrentDateTime());
                            NorviRex.database.updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(), bowlingTeamMatchDetail.getContentValues());
                            setMatchEndInning(bowlingTeamMatchDetail.getFkMatchId(), bowlingTeamMatchDetail.getFkTeamId(), isMatchEnd, playerGuestBy, isSuperOverDecided);
                        } else {
                            completeMatch();
                        }

                    } else if (match.getIsDL() == 1 && match.getCurrentInning() == 1) {
                        getDLSRevisedTarget(playerGuestBy, isSuperOverDecided);
                    } else if (match.getIsSuperOver() == 1) {
                        // An even super-over inning means both sides have batted in that super
                        // over, so the result is checked. An odd one leads to the next inning
                        // unless the super over is already decided.
                        if (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0) {
                            checkMatchIsEndOrNot("", playerGuestBy, 0);
                        } else if (isSuperOverDecided) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            nextInningPlayerSelection();
                        }
                    } else {
                        String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);
                        // If the bowling team has not batted, this was the first inning and
                        // players for the next one are picked. Otherwise both sides have batted
                        // and the match end is checked.
                        if (battingTeamStartTime.equalsIgnoreCase("")) {
                            if (isSuperOverDecided) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                nextInningPlayerSelection();
                            }
                        } else {
                            checkMatchIsEndOrNot("", playerGuestBy, 0);
                        }
                    }
                    // Reached only when none of the steps above throws.
                    FirebaseHelper.getInstance(MatchScoreCardActivity.this).setUserProperty("Stakeholder_Type", "Scorer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the DLS revised target after the first inning, if overs were lost, and stores it.
     */
    public final void getDLSRevisedTarget(final String playerGuestBy, final boolean isSuperOverDecided) {

        // Without an overs-lost record no target is revised, and routing is the same as a normal
        // inning end.
        MatchDLS matchDLS = NorviRex.getApp().getDatabase().getOverLost(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        if (matchDLS == null) {
            String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);
            if (battingTeamStartTime.equalsIgnoreCase("")) {
                if (isSuperOverDecided) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    nextInningPlayerSelection();
                }
            } else {
                checkMatchIsEndOrNot("", playerGuestBy, 0);
            }

        } else {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("match_id", match.getPkMatchId());
            jsonObject.addProperty("over_lost", "0");
            Logger.d("request " + jsonObject);

            ApiCallManager.enqueue("get_dls_score", NorviRex.apiClient.getRevisedTarget(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse error, BaseResponse response) {

                    // On an error, or when the reply has no data, nothing further happens. No next
                    // inning is opened and the match end is not checked.
                    if (error != null) {
                        Logger.d("err " + error);
                    } else {
                        JsonObject jsonObject = (JsonObject) response.getData();
                        if (jsonObject == null) {
                            return;
                        }
                        Logger.d("jsonObject " + jsonObject.toString());
                        try {
                            JSONObject jResp = new JSONObject(jsonObject.toString());
                            // optInt gives 0 when "target" is missing, and 0 is then stored as the
                            // revised target.
                            int target = jResp.optInt("target");

                            // Both team rows get the same target so that either side reads the
                            // same value.
                            bowlingTeamMatchDetail.setRevisedTarget(target);
                            battingTeamMatchDetail.setRevisedTarget(target);

                            NorviRex.database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValueForDL());
                            NorviRex.database.updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(), bowlingTeamMatchDetail.getContentValueForDL());

                            // Records the first inning's runs, wickets and overs played along with
                            // the overs lost from the stored record.
                            MatchDLS mDls = new MatchDLS(match.getPkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getTotalWicket(), battingTeamMatchDetail.getOversPlayed(), matchDLS.getOverLost());
                            NorviRex.database.insert(NorviRexContract$MatchDLS.TABLE, new ContentValues[]{mDls.getContentValues()});

                            insertMatchNoteDLSFirst(target);

                            String battingTeamStartTime = NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail);
                            if (battingTeamStartTime.equalsIgnoreCase("")) {
                                if (isSuperOverDecided) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    nextInningPlayerSelection();
                                }
                            } else {
                                checkMatchIsEndOrNot("", playerGuestBy, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes a scorer note holding the overs played and the revised target. For example, 18.3
     * overs and a target of 142 give {"overs":18.3,"revised_target":142}.
     */
    public final void insertMatchNoteDLSFirst(int target) {
        JSONObject update = new JSONObject();
        try {
            update.put("overs", battingTeamMatchDetail.getOversPlayed());
            update.put("revised_target", target);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.database.insertMatchNoteScorer(match, battingTeamMatchDetail, update.toString(), 29);
    }


    /**
     * Ends the match locally and starts the final sync. The progress bar appears only when a
     * network is available.
     */
    public final void completeMatch() {
        if (Utils.isNetworkAvailable(this)) {
            progressBarSync.setVisibility(View.VISIBLE);
        }
        // Must be set before syncDataStart, which receives it.
        isMatchEnd = 1;

        // The running partnership is closed only outside a super over.
        if (match.getIsSuperOver() == 0) {
            updateToEndPartnership(scoringRuleData.partnership);
        }

        NorviRex.database.insertMatchNoteOfInterval(scoringRuleData, "End of Day", 1);
        insertMatchStartEndNote(12);
        syncDataStart(true, isMatchEnd, false);
    }

    /**
     * Expects batsmanA, batsmanB and bowler in scoringRuleData to be non-null. A null one throws
     * when its id is read. Does nothing for pair cricket.
     */
    public final void insertPartnershipAndDuration() {
        if (!Utils.isPairCricket(match)) {
            NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), match.getCurrentInning());
            NorviRex.database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), match.getCurrentInning());

            // The new partnership is stored in both the static field and scoringRuleData so the
            // two stay the same.
            partnership = NorviRex.database.insertPartnership(scoringRuleData);
            scoringRuleData.partnership = partnership;

            NorviRex.database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), 0, match.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());
            NorviRex.database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), 0, match.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.getMatchType());

            NorviRex.database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), 0, match.getCurrentInning(), BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.getMatchType());
        }
    }

    /**
     * Shows the scoring guide once per install.
     */
    public final void displayScoreHelp() {
        PreferenceUtil prefs = PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF);
        // The flag is set right after posting, not after showing. If the screen closes within the
        // delay, the guide is never shown.
        if (prefs.getBoolean(AppConstants.KEY_SCORE_HELP, false)) {
            return;
        }

        // Handler() binds to the calling thread's looper, so the guide is shown one second later
        // on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showScoringHelp(layScoring, 1, -3, R.string.scoring_help_title, R.string.scoring_help, true, true);
            }
        }, 1000);
        prefs.putBoolean(AppConstants.KEY_SCORE_HELP, true);
    }


    /**
     * Shows a one-step showcase over view. A null view shows nothing, and failures are only
     * printed.
     */
    public final void showScoringHelp(final View view, int shape, int margin, int title, int hint, boolean isNext, boolean isRequired) {
        if (null == view)
            return;
        try {
            // The earlier showcase is hidden so that only one is on screen at a time.
            if (null != showcaseViewBuilder)
                showcaseViewBuilder.hide();

            showcaseViewBuilder = new ShowcaseViewBuilder(this, view);

            showcaseViewBuilder
                    .setShowcaseShape(shape)
                    .setTitle(Utils.getLocaleString(this, title))
                    .setDescription(Utils.getLocaleString(this, hint))
                    .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                    .setShowcaseMargin(Utils.convertDp2Pixels(this, margin))
                    .addClickListenerOnView(view.getId(), showcaseListener);
            showcaseViewBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
