package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.MatchPauseRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int over = 1;
    public int isMatchEnd;
    public boolean isOverComplete, isMatchEvent;

    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.layBowler)
    public RelativeLayout layBowler;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    public List<PowerPlayOver> powerPlayOvers;
    
    public final void getMatchSettings() {
        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchScoringSettings(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                    //default settings
                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.getPkMatchId(), 1);
                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.getPkMatchId(), 1);
                    return;
                }

                // When data is null nothing is stored, not even the defaults used on error.
                if (baseResponse.getData() != null) {
                    try {
                        JSONObject obj = baseResponse.getJsonObject();
                        Logger.d("getMatchSettings " + obj.toString());

                        // Each flag is true only when the field equals 1. A missing field reads as
                        // 0 and is stored as false. All keys end with the match id, so settings
                        // never leak between matches.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(), obj.optInt("wagon_wheel_disable_small_runs") == 1);
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(), obj.optInt("wagon_wheel_disable_dot_ball") == 1);
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_disable_wagon_for_all-" + match.getPkMatchId(), obj.optInt("wagon_wheel_disable_all_runs") == 1);

                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(), obj.optInt("wides_legal_delivery") == 1);
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(), obj.optInt("no_balls_legal_delivery") == 1);

                        // A missing field gives 0 here through optInt, not the default of 1 used
                        // when the call fails.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.getPkMatchId(), obj.optInt("no_balls_runs"));
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.getPkMatchId(), obj.optInt("wides_runs"));

                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_ball_ingnor_these_overs-" + match.getPkMatchId(), obj.optString("wide_no_balls_ignore_for_these_overs"));
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_balls_ignore_rules-" + match.getPkMatchId(), obj.optString("wide_no_balls_ignore_rules"));
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_desable_shot_selection-" + match.getPkMatchId(), obj.optInt("disable_shot_selection") == 1);
                        // The impact player rule is stored from the settings only when the inning
                        // is not 2 and the match is neither pair cricket nor a 100-ball match. In
                        // every other case it is forced to false, whatever the server sent.
                        if (match.getInning() != 2 && !Utils.isPairCricket(match) && !Utils.is100BallsMatch(match)) {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), obj.optInt("enable_impact_player_rule") == 1);
                        } else {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.getPkMatchId(), false);
                        }
                        // Outside box cricket this key is not written at all, so any earlier
                        // stored value stays.
                        if (Utils.isBoxCricket(match)) {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_last_batter_batting_rule-" + match.getPkMatchId(), obj.optInt("enable_last_batter_batting_rule") == 1);
                        }
                        //for pair cricket
                        if (Utils.isPairCricket(match)) {
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_gain-" + match.getPkMatchId(), obj.optInt("runs_gained_per_wicket_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_loose-" + match.getPkMatchId(), obj.optInt("runs_loos_per_wicket_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_penalise_per_wicket-" + match.getPkMatchId(), obj.optInt("penalised_wickets_per_player_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_start_inning_run-" + match.getPkMatchId(), obj.optInt("innings_score_start_from_pair"));
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("kay_same_pair_allow_in_same_inning-" + match.getPkMatchId(), obj.optInt("same_pair_allow_in_same_innings_pair") == 1);
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_bonus_runs-" + match.getPkMatchId(), obj.optInt("enable_bonus_runs") == 1);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    public final void getPowerPlayOvers() {
        ApiCallManager.enqueue("get_power_play_data", NorviRex.apiClient.getPowerPlayDataNew(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getPkMatchId(), match.getCurrentInning()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    // On error the list is emptied and the label hidden, so no stale power play
                    // from an earlier inning stays on screen.
                    powerPlayOvers.clear();
                    tvPowerPlay.setVisibility(View.GONE);
                    tvPowerPlay.setText("");
                    Logger.d("err " + err);
                    return;
                }

                JsonArray jsonArr = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArr);
                powerPlayOvers.clear();
                try {
                    // The Gson array is turned into an org.json array so each element can be
                    // handed back to Gson as a string and mapped to PowerPlayOver.
                    JSONArray powerPlayJsonArray = new JSONArray(jsonArr.toString());
                    if (powerPlayJsonArray.length() > 0) {
                        for (int i = 0; i < powerPlayJsonArray.length(); i++) {
                            powerPlayOvers.add(new Gson().fromJson(powerPlayJsonArray.get(i).toString(), PowerPlayOver.class));
                        }
                    }

                    // This runs only after the list has been fully rebuilt. On a JSONException it
                    // is skipped and the list may hold only the entries parsed before the failure.
                    checkPowerPlay();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows "P<n>" when the over now being bowled is a power play over. If the list is empty the
     * label is left exactly as it was.
     */
    public final void checkPowerPlay() {
        if (powerPlayOvers.size() > 0) {
            int currentOverNumber = 0;
            if (battingTeamMatchDetail.getOversPlayed().contains(".")) {
                // split takes a regex, so the dot is escaped. For example "4.3" gives 4, and the
                // increment below makes it over 5.
                currentOverNumber = Integer.parseInt(battingTeamMatchDetail.getOversPlayed().split("\\.")[0]);
            } else {
                currentOverNumber = (int) Double.parseDouble(battingTeamMatchDetail.getOversPlayed());
            }

            // Overs played counts completed overs, so one is added to get the current over. A
            // plain "4" also becomes over 5.
            currentOverNumber++;
            if (currentOverNumber > 0) {
                for (PowerPlayOver obj : powerPlayOvers) {
                    // Each non-matching entry hides the label, and the first match shows it and
                    // returns. When nothing matches, the label ends hidden but its text is not
                    // cleared.
                    if (currentOverNumber == obj.getOver()) {
                        tvPowerPlay.setVisibility(View.VISIBLE);
                        tvPowerPlay.setText("P" + obj.getPowerPlayNumber());
                        return;
                    } else {
                        tvPowerPlay.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPowerPlay.setVisibility(View.GONE);
                tvPowerPlay.setText("");
            }
        }
    }

    public final void insertMatchStartEndNote(int noteTypeScore) {

        JSONObject obj = new JSONObject();
        try {
            // If the time cannot be put, an empty JSON object is still inserted as the note.
            obj.put("time", Utils.getMyCurrentDateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, obj.toString(), noteTypeScore);
    }

    public final void showNextShowCase(int viewId) {
        hideShowCase();
        // Each id is the step just shown, and the branch points the help at the next view. The
        // order is scoring area, batter A, batter B, bowler, settings, then bowling side.
        if (viewId == R.id.layScoring) {
            showScoringHelp(layPlayerA, 1, -3, R.string.strike_help_title, R.string.strike_help, true, true);

        } else if (viewId == R.id.layPlayerA) {
            showScoringHelp(layPlayerB, 1, 0, R.string.edit_batter_title, R.string.edit_batter_help, true, true);
        } else if (viewId == R.id.layPlayerB) {
            showScoringHelp(layBowler, 1, 0, R.string.edit_bowler_title, R.string.edit_bowler_help, true, true);
        } else if (viewId == R.id.layBowler) {
            showScoringHelp(btnSetting, 1, 0, R.string.settings_title, R.string.scoring_settings_help, true, true);
        } else if (viewId == R.id.btn_setting) {
            // The bowling side selection is displayed before the help that targets rgBowlingSide.
            displayBowlingSideSelection();
            showScoringHelp(rgBowlingSide, 1, 0, R.string.bowling_side_help_title, R.string.scoring_bowling_side_help, false, false);
        } else if (viewId == R.id.rgBowlingSide) {
            hideShowCase();
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_streaming_sign_help", false);
        }
    }

    public final void setMatchPauseInning(String event, String eventDesc, boolean isLeaveScoringOnly) {
        MatchPauseRequest pauseRequest = new MatchPauseRequest(String.valueOf(match.getPkMatchId()), event, eventDesc);
        Logger.d("request " + pauseRequest.toString());

        // The progress dialog is hidden first in the callback, on both the error and the success
        // path.
        Dialog progressDialog = Utils.showProgress(MatchScoreCardActivity.this, true);

        ApiCallManager.enqueue("set_pause_inning", NorviRex.apiClient.matchPause(Utils.udid(this), NorviRex.getApp().getAccessToken(), pauseRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(progressDialog);
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                    // After a failed pause during a match event, the event dialog reopens in leave
                    // mode.
                    if (isMatchEvent) {
                        openMatchEventDialog(true);
                    }
                    return;
                } else {
                    setBattingTimeOfBatsman();
                    if (baseResponse.getData() != null) {
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        Logger.d("jsonObject " + jsonObject.toString());
                    }

                    boolean isLeaveMatch = false;
                    // Lunch, stumps, "other" or an explicit leave-only request all count as
                    // leaving the match. Any other event only minimises.
                    if (event.equalsIgnoreCase(getString(R.string.opt_event_Lunch)) || event.equalsIgnoreCase(getString(R.string.opt_event_stumps)) || event.equalsIgnoreCase(getString(R.string.opt_event_other)) || isLeaveScoringOnly) {
                        isLeaveMatch = true;
                    }

                    if (NorviRex.getApp().database != null) {
                        // 1 marks the end of a day, 0 any other interval
                        int scoreNoteType = 0;
                        String note = event;
                        // Only stumps in inning 2 is recorded as end of day, with note type 1. For
                        // "other" the typed description becomes the note.
                        if (match.getInning() == 2 && event.equalsIgnoreCase(getString(R.string.opt_event_stumps))) {
                            scoreNoteType = 1;
                            note = "End Of Day";
                        } else if (event.equalsIgnoreCase(getString(R.string.opt_event_other))) {
                            note = eventDesc;
                        }
                        NorviRex.getApp().database.insertMatchNoteOfInterval(scoringRuleData, note, scoreNoteType);

                        // The sync runs without leaving, and only when a local database exists.
                        syncDataStart(false, isMatchEnd, false);
                    }

                    // This is copied into a final local so the anonymous listener can capture it.
                    boolean finalIsLeaveMatch = isLeaveMatch;
                    View.OnClickListener onCLickAlert = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnPositive:
                                    if (finalIsLeaveMatch) {
                                        syncDataStart(true, isMatchEnd, false);
                                    } else {
                                        // Both branches sync the same way. The branch only clears
                                        // isOverComplete first.
                                        if (isOverComplete) {
                                            isOverComplete = false;
                                            syncDataStart(false, isMatchEnd, false);
                                        } else {
                                            syncDataStart(false, isMatchEnd, false);
                                        }

                                        // Minimising sends the user to the home screen without
                                        // finishing this activity.
                                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                                        startMain.addCategory(Intent.CATEGORY_HOME);
                                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(startMain);
                                    }
                                    break;
                                case R.id.btnNegative:
                                    if (isOverComplete) {
                                        isOverComplete = false;
                                    }
                                    // Resume also clears a pending over-complete state first.
                                    setMatchResumeInning(true);
                                    break;
                                case R.id.btnNatural:
                                    syncDataStart(true, isMatchEnd, false);
                                    break;
                            }
                        }
                    };
                    // A leave-only request skips the dialog and syncs with leave set at once.
                    if (isLeaveScoringOnly) {
                        syncDataStart(true, isMatchEnd, false);
                    } else if (finalIsLeaveMatch) {
                        // The leave dialog has only a positive button. The empty labels leave the
                        // other buttons without text.
                        Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_leave), "*You can resume later", "LEAVE SCORING", "", "", false, onCLickAlert, true);
                    } else {
                        Utils.ShowAlertCustom(MatchScoreCardActivity.this, getString(R.string.title_match_event), getString(R.string.inning_pause_minimise),
                                "*You will lose UNDO operations, if you leave scoring now. But you can resume scoring in any case.", "MINIMISE THE APP", "RESUME SCORING", "LEAVE SCORING", false, onCLickAlert, false);
                    }
                }
            }
        });
    }

    public final void openMatchEventDialog(boolean isLeaveMatch) {
        FragmentManager fm = getSupportFragmentManager();
        MatchEventBottomSheetFragment matchEventDialog = MatchEventBottomSheetFragment.Companion.newInstance(match, isLeaveMatch);
        matchEventDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle args = new Bundle();
        args.putParcelable("bat_match_detail", battingTeamMatchDetail);
        args.putParcelable("match", match);
        args.putBoolean("leave_scoring", isLeaveMatch);
        // setArguments replaces the whole arguments bundle, so whatever newInstance put there is
        // dropped. This bundle must carry every key the fragment reads.
        matchEventDialog.setArguments(args);
        matchEventDialog.show(fm, "fragment_alert");
    }

}
