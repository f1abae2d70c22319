package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener
        , PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Scoring state is static, so every instance of this activity shares it; it is copied into and
     * out of the saved-state bundle so it survives a rebuild.
     */
    public static BallStatistics currentBall;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static int bowlingSide = 0;
    public static int over = 1;
    public static int ball = 1;
    public static int totalRun;
    public static int totalExtra;
    public static int totalWicket;
    public static int syncBall;
    public static int isFiveSevenBall;
    public static int isLiveMatchScoreEdit;
    public static int isLiveStreaming;
    public static int autoBallVideoTime;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Team battingTeam, bowlingTeam;
    public static Match match;
    public PhotoOrVideoUploadManager uploadManager;
    public SyncReceiver syncReceiver;
    public BroadcastReceiver mBatterybroadcastreceiver;
    public int isMatchEnd, reCode;
    public String resumeOver;
    public boolean isOverComplete, callCreate;
    public Dialog dailog;
    public String tournamentName;
    public int playingTeamId;

    /**
     * Open score board screen.
     */
    public final void openScoreBoardScreen() {
        if (null != dailog)
            Utils.hideProgress(dailog);
        Intent intent = new Intent(MatchScoreCardActivity.this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("showHeroes", true);
        intent.putExtra("extra_delete_match_db", true);
        intent.putExtra("extra_from_scoring", true);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        intent.putExtra("groundName", NorviRex.getApp().database.getGroundFromId(match.getFkGroundId()));
        intent.putExtra("match_id", match.getPkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        // team1, teamId_A and team_A_logo always describe the side that batted first. In the first
        // innings that is the batting detail; once the bat-first id stops matching the batting
        // detail, the else branch swaps the two sides.
        if (match.getFkBatFirstTeamID() == battingTeamMatchDetail.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            // A missing Team object gives an empty logo string rather than a null extra.
            intent.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(intent);
        // Finishing here removes the scoring screen from the back stack, so back from the score
        // board does not return to it.
        finish();
        Utils.activityChangeAnimationSlide(this, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d("Activity State RUNS ---  onSaveInstanceState " + totalRun);
        // Cleared before saving so that a later onRestoreInstanceState on this instance copies the
        // bundle back into the static scoring state.
        callCreate = false;
        outState.putBoolean("stateSave", true);
        outState.putInt("over", over);
        outState.putInt("ball", ball);
        outState.putInt("run", totalRun);
        outState.putInt("extra", totalExtra);
        outState.putInt("wicket", totalWicket);
        outState.putString("resume_over", resumeOver);
        outState.putParcelable("match", match);
        outState.putParcelable("striker", batsmanA);
        outState.putParcelable("non_striker", batsmanB);
        outState.putParcelable("select_bowler", bowler);
        outState.putParcelable("team_A", battingTeam);
        outState.putParcelable("team_B", bowlingTeam);
        outState.putParcelable("bat_match_detail", battingTeamMatchDetail);
        outState.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        outState.putInt("is_live_match_edit_score", isLiveMatchScoreEdit);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putParcelable("extra_ball_statistics", currentBall);
        outState.putInt("extra_request_code", reCode);
        outState.putInt("extra_bowling_side", bowlingSide);
        Logger.d("STATE SAVE");
        if (uploadManager != null)
            uploadManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        Logger.d("STATE RESTORE");
        Logger.d("Activity State --- onRestoreInstanceState ");
        if (uploadManager != null)
            uploadManager.onRestoreInstanceState(savedState);
        // The bundle is applied only when callCreate is false, which onSaveInstanceState
        // guarantees for a bundle it wrote from this instance.
        if (!callCreate) {
            over = savedState.getInt("over");
            ball = savedState.getInt("ball");
            totalRun = savedState.getInt("run");
            totalExtra = savedState.getInt("extra");
            totalWicket = savedState.getInt("wicket");
            match = savedState.getParcelable("match");
            batsmanA = savedState.getParcelable("striker");
            batsmanB = savedState.getParcelable("non_striker");
            bowler = savedState.getParcelable("select_bowler");
            battingTeam = savedState.getParcelable("team_A");
            bowlingTeam = savedState.getParcelable("team_B");
            battingTeamMatchDetail = savedState.getParcelable("bat_match_detail");
            // Needs a non-null "bat_match_detail" in the bundle; a null value throws here before
            // the remaining fields are restored.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedState.getString("resume_over");
            // The sync-ball, auto-video-time and five-seven-ball keys are not among those written
            // by onSaveInstanceState, so the defaults 1, 10000 and 0 apply whenever the bundle
            // lacks them.
            bowlingTeamMatchDetail = savedState.getParcelable("bowl_match_detail");
            syncBall = savedState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedState.getInt("extra_auto_ball_video_time", 10000);
            isFiveSevenBall = savedState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedState.getInt("extra_is_live_streaming", 0);
            currentBall = savedState.getParcelable("extra_ball_statistics");
            reCode = savedState.getInt("extra_request_code");
            bowlingSide = savedState.getInt("extra_bowling_side");
            // The flag is put on the intent before init() runs, so it is already present for
            // anything init() reads from the intent.
            getIntent().putExtra("overData", true);
            init();
        }
    }

    /**
     * Match and score rows cover the whole match, while every other table is limited to the
     * current inning. Each array is stored under its table name.
     */
    public final void createSyncRequest() {
        JSONObject ballStatisticsObj = new JSONObject();
        try {
            ballStatisticsObj.put("match_id", match.getPkMatchId());
            ballStatisticsObj.put("teamId_A", match.getFkATeamID());
            ballStatisticsObj.put("teamId_B", match.getFkBTeamID());
            ballStatisticsObj.put("is_match_end", isMatchEnd);
            ballStatisticsObj.put("current_inning", match.getCurrentInning());
            ballStatisticsObj.put("is_over_finish", isOverComplete);
            JSONArray matchMasterJsonArray = NorviRex.getApp().database.getSyncDataOfMatch(match.getPkMatchId());
            JSONArray matchScoreJsonArray = NorviRex.getApp().database.getSyncDataOfMatchDetail(match.getPkMatchId());
            JSONArray matchPlayerBatJsonArray = NorviRex.getApp().database.getSyncDataOfMatchPlayerBat(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchPlayerBowlJsonArray = NorviRex.getApp().database.getSyncDataOfMatchPlayerBowl(match.getPkMatchId(), match.getCurrentInning());
            JSONArray ballByBallJsonArray = NorviRex.getApp().database.getSyncDataOfBallStatistics(match.getPkMatchId(), match.getCurrentInning());
            JSONArray battingDurationJsonArray = NorviRex.getApp().database.getSyncDataOfBattingDuration(match.getPkMatchId(), match.getCurrentInning());
            JSONArray fallOfWicketJsonArray = NorviRex.getApp().database.getSyncDataOfFallOfWicket(match.getPkMatchId(), match.getCurrentInning());
            JSONArray partnershipJsonArray = NorviRex.getApp().database.getSyncDataOfPartnership(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchNoteJsonArray = NorviRex.getApp().database.getSyncDataOfMatchNotes(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchOverSummaryJsonArray = NorviRex.getApp().database.getSyncDataOfOverSummary(match.getPkMatchId(), match.getCurrentInning());
            JSONArray matchPlayingSquadJsonArray = NorviRex.getApp().database.getSyncDataOfPlayingSquad(match.getPkMatchId(), match.getCurrentInning());
            ballStatisticsObj.put(NorviRexContract.MatchMaster.TABLE, matchMasterJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchScore.TABLE, matchScoreJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchPlayerBat.TABLE, matchPlayerBatJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchPlayerBowl.TABLE, matchPlayerBowlJsonArray);
            ballStatisticsObj.put(NorviRexContract.BallByBallStatistic.TABLE, ballByBallJsonArray);
            ballStatisticsObj.put(NorviRexContract.BattingDurations.TABLE, battingDurationJsonArray);
            ballStatisticsObj.put(NorviRexContract.FallOfWicket.TABLE, fallOfWicketJsonArray);
            ballStatisticsObj.put(NorviRexContract.Partnership.TABLE, partnershipJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchNote.TABLE, matchNoteJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchOverSummary.TABLE, matchOverSummaryJsonArray);
            ballStatisticsObj.put(NorviRexContract.MatchPlayingSquad.TABLE, matchPlayingSquadJsonArray);
            Logger.d(ballStatisticsObj.toString());
            writeToFile(ballStatisticsObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes into the app-specific external downloads folder, one subfolder per match id. For
     * match 42 the file is .../NorviRexSyncFile/42/syncRequest.json.
     */
    public final void writeToFile(String data) {
        // App-specific downloads directory, one folder per match
        final File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + match.getPkMatchId() + File.separator);
        if (!dir.exists())
            dir.mkdirs();

        File file = new File(dir, "syncRequest.json");
        try {
            file.createNewFile();
            // Opened without append, so each call replaces the previous request for this match
            // instead of adding to it.
            FileOutputStream fileOutputStream = new FileOutputStream(file);

            // No charset is given, so the platform default encoding is used.
            OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);

            writer.append(data);

            writer.close();

            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("ExceptionFile write failed: " + e.getMessage());
        }
    }

    /**
     * Gets the current location.
     */
    public final void getCurrentLocation() {
        startLocationUpdates();
    }

    /**
     * Sets the ground lat long.
     *
     * @param lat
     * @param lng
     */
    public final void setGroundLatLong(String lat, String lng) {
        // The coordinates are attached to the ground of the current match, not to the match
        // itself.
        SetGroundLatLongRequest setGroundLatLongRequest = new SetGroundLatLongRequest(lat, lng, String.valueOf(match.getFkGroundId()));
        Call<BaseResponse> call = NorviRex.apiClient.setGroundLatLong(Utils.udid(this), NorviRex.getApp().getAccessToken(), setGroundLatLongRequest);
        call.enqueue(new CallbackAdapter<BaseResponse>() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse data) {
                if (errorResponse != null) {
                    Logger.d(" setGroundLatLong err " + errorResponse);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(data.getData().toString());
                        Logger.d("setGroundLatLong " + jsonObject);
                        // On success the server's "message" text is shown to the scorer; a
                        // response that is not valid JSON is only logged.
                        Utils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onLocationUpdate(double latitude, double longitude) {
        super.onLocationUpdate(latitude, longitude);
        Logger.d("Found location " + latitude + " " + longitude);
        setGroundLatLong(String.valueOf(latitude), String.valueOf(longitude));
    }

    public void setBowler(Player player, int matchOverId) {
        bowler = player;
        displayBowlingSideSelection();
    }

    /**
     * The four streaming alerts below differ only in graphic, title and message; each has a single
     * OK label and a click handler that takes no action.
     */
    public final void showStreamingBadHealth() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_bad), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingInactive() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_inactive), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingStops() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_stops), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreaminPhoneBatterLow() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getId();
            }
        };
        Utils.showNewPermission(this, R.drawable.live_stream_battery_low_graphic, getString(R.string.batter_low), getString(R.string.alert_msg_streaming_phone_battery_low), getString(R.string.btn_ok), "", onClickListener, false);
    }

    /**
     * Select wicket keeper.
     */
    public void selectWicketKeeper() {
        try {
            // An analytics failure is only logged, so the audit entry and the keeper picker still
            // go ahead.
            FirebaseHelper.getInstance(this).logEvent("popup_bye_change_keeper");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        insertMatchAuditLog("popup_bye_change_keeper");

        Intent keeperIntent = new Intent(this, TeamPlayerActivity.class);
        keeperIntent.putExtra("select_bowler", "Change Keeper");
        keeperIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        keeperIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        // 0 is sent when no bowler has been chosen yet.
        keeperIntent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        keeperIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        keeperIntent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        keeperIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
        keeperIntent.putExtra("match", match);
        keeperIntent.putExtra("current_inning", match.getCurrentInning());
        startActivityForResult(keeperIntent, 8);
        // Recorded after the launch; it is part of the saved state under "extra_request_code".
        reCode = 8;

    }

    public void openSettingForExtraRun(String extraRunType) {
        Intent intentSetting = new Intent(this, MatchSettingsActivityKt.class);
        intentSetting.putExtra("match_id", match.getPkMatchId());
        intentSetting.putExtra("match_overs", Integer.valueOf(match.getOvers()));
        // The match is exact apart from letter case and includes the trailing space; any other
        // value, including "run_type_WIDE" without the space, takes the no-ball setting and
        // request code 26.
        intentSetting.putExtra("extra_setting_type", extraRunType.equalsIgnoreCase("run_type_WIDE ") ? "SETTING_WD" : "SETTING_NB");
        intentSetting.putExtra("match_type", match.getMatchType());
        startActivityForResult(intentSetting, extraRunType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26);
        Utils.activityChangeAnimationSlide(this, true);
        // Kept alongside the pending request so it is saved with the instance state and restored
        // with it.
        reCode = extraRunType.equalsIgnoreCase("run_type_WIDE ") ? 25 : 26;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("Activity State onDestroy  ");
        // Each receiver is unregistered only if it was created. The sync receiver goes through
        // LocalBroadcastManager, the battery receiver through the activity itself, matching how
        // each is registered.
        if (syncReceiver != null)
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(syncReceiver);
        if (mBatterybroadcastreceiver != null)
            unregisterReceiver(mBatterybroadcastreceiver);
        // The Bluetooth service is unbound on every destroy, whether or not a board was connected.
        unbindBluetoothService();
    }

    /**
     * Update score on board.
     */
    public final void updateScoreToBoard() {
        // Each board field is sent in turn, followed by the two negative ids, which are passed to
        // sendScoreToBluetoothBoard like the view ids.
        sendScoreToBluetoothBoard(R.id.tvBattingScore);
        sendScoreToBluetoothBoard(R.id.tvBattersName);
        sendScoreToBluetoothBoard(R.id.tvBowlerScore);
        sendScoreToBluetoothBoard(R.id.tvTargetScore);
        sendScoreToBluetoothBoard(-1);
        sendScoreToBluetoothBoard(-2);
    }

    public final void getTournamentName() {
        // Only matches with a positive tournament id ask the server for a name; otherwise
        // tournamentName keeps its current value.
        if (match.getFkTournamentId() > 0) {
            ApiCallManager.enqueue("get_tournament_name_videos", NorviRex.apiClient.getTournamentNameFromId(Utils.udid(this), NorviRex.getApp().getAccessToken(), match.getFkTournamentId()), new CallbackAdapter<BaseResponse>() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse data) {
                    if (errorResponse != null) {
                        Logger.d("get_tournament_name_videos err " + errorResponse);
                    } else {
                        try {
                            JSONObject jsonObject = data.getJsonObject();
                            Logger.d("get_tournament_name_videos " + jsonObject);
                            // A response without "tournament_name" leaves an empty string, which
                            // is still pushed to the board below.
                            tournamentName = jsonObject.optString("tournament_name");
                            sendScoreToBluetoothBoard(R.id.tvTournamentName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
