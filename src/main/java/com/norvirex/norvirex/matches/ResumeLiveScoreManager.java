/*
 * Resumes live scoring of a cricket match. It checks the user's scoring and streaming rights with
 * the server, downloads the match snapshot, and offers the copy saved on the phone instead when
 * that copy is further ahead. It then rewrites the local database from the chosen snapshot and
 * opens the screen that fits the state it finds: start match, start innings, score card or
 * next-inning choice. processSyncRequest fills static fields (match, score rows, striker,
 * non-striker, bowler, current ball), and the navigation and result-handling methods read them
 * afterwards, so those fields are cleared at the start of each sync request. The class also opens
 * live streaming when the streaming option screen returns, and passes camera and gallery requests
 * on to an image selector.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.ChCamStreamingControllerActivityV1;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.streaming.service.IAudioPlayerService;
import com.norvirex.streaming.service.ServiceIntentBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for upload progress, photo picking and the resume bottom sheet. The bottom
 * sheet opened by showAlertScore calls back into onResumeMatch, onStartStreaming and onScorecard,
 * so one instance carries a match from the rights check through to the chosen screen.
 */
public class ResumeLiveScoreManager implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, OnResumeMatchListener {

    /**
     * Live-match state is static, so it outlives any single instance and is shared by every caller
     * in the process. resetAll, getSyncScoringRequest and getSyncScoringRequestUpcoming null it
     * before a new snapshot is parsed, so no player or team from a previous match leaks into the
     * next one.
     */
    public static Player strikerPlayer, nonStrikerPlayer, bowlerPlayer;
    public static MatchScore matchDetailBowlingTeam, matchDetailBattingTeam;
    public static Team teamBating, teamBowling;
    /**
     * Holds the primary key of the last ball of the snapshot, as a string. It comes from the last
     * ball-by-ball row, or from the last super-over ball when the match is in a super over, and is
     * passed on as the "resume_ball" extra; it is empty when there is no ball yet.
     */
    public static String resumBall = "";
    public static BallStatistics currentBall;
    public static Match match;
    public MultipleMatchItem matchItem;
    public ResumeLiveScore resumeLiveScore;
    /**
     * Flags read from the rights-check response with optInt, so a key that is missing becomes 0.
     * They are copied unchanged into the extras of every scoring and innings screen this class
     * opens.
     */
    public static int isFiveSevenBall, autoBallVideoTime, isLiveMatchEditScore, isVideoAnalyst, isLiveStream;
    /**
     * Value of "match_score_sync_ball" from the rights check; it is forwarded as the
     * "match_sync_ball" extra.
     */
    public static int syncBall;
    /**
     * Super-over position taken from the last super-over ball row. It is reset to inning 1, number
     * 1 when a super-over match has no such row yet, and is sent to the score card only when the
     * match is a super over.
     */
    public int superOverInnings;
    public int superOverNumber;
    /**
     * Static match id. It is set from the list before a request, then replaced by the "match_id"
     * of the parsed snapshot, and onScorecard later reads it instead of the id stored in the list
     * item.
     */
    public static int matchID;
    /**
     * Kind of sync request: getSyncScoringRequest stores its type argument here (1 when called
     * from this class), and the upcoming-match path stores 2. In processSyncRequest, a value of 2
     * skips choosing batting and bowling score rows and sends the user to match or innings setup.
     */
    public int itemType;
    public int tournamentId, tournamentRoundId;
    public int isOfficialStreaming = 0;
    /**
     * Share link from "tiny_share_url". When it is not empty it becomes the first part of the
     * stream description.
     */
    public String bitlyLink = "";
    /**
     * Bowler of the very last ball row. It is recorded even when the over looks finished and is
     * passed to the score card as "bowler_id".
     */
    public int lastBowler = 0;
    /**
     * When true, a missing scoring right or a server error shows an error bar instead of falling
     * back to the score board, and a permitted user goes straight to the sync request without the
     * bottom sheet.
     */
    public boolean isQRScan = false;
    /**
     * Streaming purchase details, filled from the result of request 8 in onActivityResult before
     * openStreaming reads them.
     */
    public boolean isStreamingPaidByUser = false;
    public int transactionId = 0;
    public int liveStreamingPurchasedPlanInning = 0;
    public MobileStreamTheme streamTheme;
    /**
     * Rights flags from the check response. A value of 1 in either one lets the user resume
     * scoring or streaming.
     */
    public int isScorer = 0;
    public int isStreamer = 0;
    /**
     * Binder proxy set by the connection in connectToService and cleared when the service
     * disconnects.
     */
    public IAudioPlayerService audioPlayerService = null;
    /**
     * Launcher used by onStartStreaming. Only the second constructor sets it, so an instance built
     * with the first constructor must not reach onStartStreaming.
     */
    public ActivityResultLauncher<Intent> intentStartStream;
    /**
     * Scratch choice for the next innings. newInningSelection or the team cards in
     * changeInningDialog set it, createNewInning reads it, and startNextInning or
     * startNextInningForSuperOver clears it.
     */
    public MatchScore batTeamScore, bowlTeamScore;
    public Team batTeam, bowlTeam;

    /**
     * Builds a manager that cannot start streaming, because intentStartStream stays null.
     */
    public ResumeLiveScoreManager(ComponentActivity context, LayoutInflater inflater, ResumeLiveScore resumeLiveScore) {
        this.context = context;
        this.inflater = inflater;
        this.resumeLiveScore = resumeLiveScore;
    }

    public ResumeLiveScoreManager(ComponentActivity context, ActivityResultLauncher<Intent> intentStartStream, LayoutInflater inflater, ResumeLiveScore resumeLiveScore) {
        this.context = context;
        this.inflater = inflater;
        this.resumeLiveScore = resumeLiveScore;
        this.intentStartStream = intentStartStream;
    }

    /**
     * The host screen. showAlertScore and onGalleryClick cast it to AppCompatActivity, so those
     * paths need an AppCompatActivity host.
     */
    public ComponentActivity context;
    public LayoutInflater inflater;
    /**
     * When null, camera capture, gallery picking, saved state and result forwarding to the
     * selector are all skipped.
     */
    public ImageFileSelector mImageFileSelector;

    /**
     * Asks the server whether the user may score or stream this match, stores the returned flags,
     * and then picks the next step. With rights, a QR scan goes straight to getSyncScoringRequest
     * and a list tap opens the resume bottom sheet. Without rights, or on an error, a QR scan
     * shows a message and a list tap falls back to the score board.
     */
    public void checkUserTokenRequest(int position, int listMatchId, MultipleMatchItem listObj) {
        matchID = listMatchId;
        // The progress dialog is shown before the call and hidden first thing in the callback, on
        // both the error and the success path.
        final Dialog dialog = Utils.showProgress(context, true);
        // A null list item sends tournament id 0.
        CheckUserTokenRequest requestObj = new CheckUserTokenRequest("" + listMatchId, listObj != null ? listObj.getTournamentId() : 0);
        NorviRex.apiClient.checkUserScoringTokenOrStreamer(Utils.udid(context), NorviRex.getApp().getAccessToken(), requestObj).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // A server error also clears isBackFromScoring, so callers know scoring was not
                // entered.
                if (errorResponse != null) {
                    Logger.d("err" + " " + errorResponse);
                    AppConstants.isBackFromScoring = false;
                    if (isQRScan) {
                        CommonUtilsKt.showBottomErrorBarWithAction(context, errorResponse.getMessage(), context.getString(R.string.btn_ok));
                    } else {
                        resumeLiveScore.callScoreBoardActivity(position, listObj, listMatchId);
                    }
                } else {
                    try {
                        // Parsing goes through the response's toString into org.json. Each optInt
                        // gives 0 for a missing key, so any flag the server leaves out counts as
                        // off.
                        JSONObject jsonParam = new JSONObject(baseResponse.getData().toString());

                        syncBall = jsonParam.optInt("match_score_sync_ball");
                        isFiveSevenBall = jsonParam.optInt("is_five_seven_ball_over");
                        isLiveMatchEditScore = jsonParam.optInt("is_live_match_edit_score");
                        isVideoAnalyst = jsonParam.optInt("is_video_analyst");
                        isLiveStream = jsonParam.optInt("is_live_streaming_enable");
                        autoBallVideoTime = jsonParam.optInt("auto_ball_video_time");
                        isOfficialStreaming = jsonParam.optInt("is_official_streaming");
                        bitlyLink = jsonParam.optString("tiny_share_url");
                        isScorer = jsonParam.optInt("is_scorer");
                        isStreamer = jsonParam.optInt("is_streamer");
                        Logger.d("checkUserCanStartMatch " + jsonParam);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the JSON failed to parse, isStreamer and isScorer keep their previous
                    // values on this instance; they start at 0.
                    if (isStreamer == 1 || isScorer == 1) {
                        if (isQRScan) {
                            getSyncScoringRequest(position, listMatchId, 1, listObj);
                        } else {
                            showAlertScore(position, listMatchId, listObj);
                        }
                    } else {
                        if (isQRScan) {
                            CommonUtilsKt.showBottomErrorBarWithAction(context, context.getString(R.string.errpr_no_scoring_rights), context.getString(R.string.btn_ok));
                        } else {
                            resumeLiveScore.callScoreBoardActivity(position, listObj, listMatchId);
                        }
                    }
                }
            }
        });
    }

    /**
     * Goes to the score board directly, with no rights check and no sync.
     */
    public void checkUserCanStartMatchRequest(int position, int listMatchId, MultipleMatchItem listObj) {
        resumeLiveScore.callScoreBoardActivity(position, listObj, listMatchId);
    }

    /**
     * The network callback can arrive after the screen is closing, so the bottom sheet is only
     * shown on a live activity. The sheet receives the rights flags and this instance as its
     * listener, and the user's choice comes back through onResumeMatch, onStartStreaming or
     * onScorecard.
     */
    public final void showAlertScore(int position, int listMatchId, MultipleMatchItem listObj) {
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        ResumeScoringBottomSheetFragmentKt resumeScoringBottomSheetFragmentKt = new ResumeScoringBottomSheetFragmentKt();
        resumeScoringBottomSheetFragmentKt.setPosition(position);
        resumeScoringBottomSheetFragmentKt.setMatchId(listMatchId);
        resumeScoringBottomSheetFragmentKt.setMatchItem(listObj);
        resumeScoringBottomSheetFragmentKt.setScorer(isScorer);
        resumeScoringBottomSheetFragmentKt.setStreamer(isStreamer);
        resumeScoringBottomSheetFragmentKt.setResumeMatchListener(this);
        resumeScoringBottomSheetFragmentKt.show(((AppCompatActivity) context).getSupportFragmentManager(), "");

    }

    /**
     * Clears the shared static match state. The numeric flags, matchID and the super-over counters
     * are left unchanged.
     */
    public void resetAll() {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";
        currentBall = null;
    }

    /**
     * Downloads the server snapshot of a match and decides whether to load it, to load the phone's
     * saved copy, or to ask the user. The static state is cleared first, so a failed request
     * leaves no stale players or teams behind. The tournament ids are kept on the instance for the
     * start-match screen.
     */
    public void getSyncScoringRequest(int position, int listMatchId, int type, MultipleMatchItem listObj) {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";
        currentBall = null;
        this.tournamentId = listObj != null ? listObj.getTournamentId() : 0;
        this.tournamentRoundId = listObj != null ? listObj.getTournamentRoundId() : 0;

        // The static state is already cleared when a missing context stops the request.
        if (context == null) {
            return;
        }

        final Dialog dialog = Utils.showProgress(context, true);
        NorviRex.apiClient.getSyncScoring(Utils.udid(context), NorviRex.getApp().getAccessToken(), listMatchId, type).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    AppConstants.isBackFromScoring = false;
                    Logger.d("err" + " " + errorResponse);

                    // Only a type 1 request that did not come from a QR scan falls back to the
                    // score board on error; all others show the server message.
                    if (type == 1 && !isQRScan) {
                        resumeLiveScore.callScoreBoardActivity(position, listObj, listMatchId);
                    } else {
                        CommonUtilsKt.showBottomErrorBarWithAction(context, errorResponse.getMessage(), context.getString(R.string.btn_ok));
                    }

                } else {
                    // The data is a Gson object; converting it through toString gives the org.json
                    // tree that the rest of the parsing uses.
                    JsonObject jsonObj = (JsonObject) baseResponse.getData();
                    Logger.d("JSON RESUME MANGER " + jsonObj);
                    // Stored before parsing because processSyncRequest reads itemType, and
                    // onActivityResult and streaming later read matchItem.
                    itemType = type;
                    matchItem = listObj;
                    try {
                        // Set before parsing. It is cleared again if the snapshot fails to
                        // parse.
                        AppConstants.isBackFromScoring = true;

                        JSONObject jsonParam = new JSONObject(jsonObj.toString());
                        // The phone copy lives at <app external
                        // files>/Download/NorviRexSyncFile/<matchId>/syncRequest.json.
                        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + listMatchId + File.separator);

                        // Without a saved directory for this match there is nothing to compare,
                        // and the server snapshot is loaded as-is.
                        if (dir.exists()) {
                            File file = new File(dir.getAbsolutePath(), "syncRequest.json");
                            // readSyncFile returns null when the file cannot be read, and an empty
                            // result falls through to the server snapshot.
                            String syncFileData = readSyncFile(file);

                            if (!Utils.isEmptyString(syncFileData)) {
                                JSONObject jsonParamPhone = new JSONObject(syncFileData);
                                // Both copies use the first match master row. An empty array makes
                                // getJSONObject throw JSONException, which the catch below turns
                                // into an error bar.
                                Match matchPhone = new Match(jsonParamPhone.optJSONArray(NorviRexContract.MatchMaster.TABLE).getJSONObject(0));
                                Match matchServer = new Match(jsonParam.optJSONArray(NorviRexContract.MatchMaster.TABLE).getJSONObject(0));

                                MatchScore matchScorePhone = null, matchScoreServer = null;
                                ArrayList<MatchScore> matchScorePhoneArr = new ArrayList<>();
                                ArrayList<MatchScore> matchScoreServerArr = new ArrayList<>();

                                // Collects every phone score row for the dialog and keeps the row
                                // whose inning equals the phone's current inning. If several rows
                                // share that inning, the last one wins.
                                for (int i = 0; i < jsonParamPhone.optJSONArray(NorviRexContract.MatchScore.TABLE).length(); i++) {
                                    MatchScore matchScoreTM = new MatchScore(jsonParamPhone.optJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(i));
                                    matchScorePhoneArr.add(matchScoreTM);

                                    if (matchScoreTM.getInning() == matchPhone.getCurrentInning()) {
                                        matchScorePhone = matchScoreTM;
                                    }
                                }

                                // Does the same for the server copy, so both sides are compared at
                                // their own current inning.
                                for (int i = 0; i < jsonParam.optJSONArray(NorviRexContract.MatchScore.TABLE).length(); i++) {
                                    MatchScore matchScoreTM = new MatchScore(jsonParam.optJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(i));
                                    matchScoreServerArr.add(matchScoreTM);

                                    if (matchScoreTM.getInning() == matchServer.getCurrentInning()) {
                                        matchScoreServer = matchScoreTM;
                                    }
                                }

                                // if phone Inning = server inning
                                if (matchPhone.getCurrentInning() == matchServer.getCurrentInning()) {
                                    // With the same inning on both sides, the phone copy is
                                    // offered only when its overs parse as a larger number.
                                    // Example: phone "12.4" and server "12.1" give 12.4 > 12.1, so
                                    // the dialog appears; equal overs, server ahead, a missing row
                                    // or empty overs load the server copy without asking.
                                    if (matchScorePhone != null && matchScoreServer != null && !Utils.isEmptyString(matchScorePhone.getOversPlayed()) && !Utils.isEmptyString(matchScoreServer.getOversPlayed()) && Double.parseDouble(matchScorePhone.getOversPlayed()) > Double.parseDouble(matchScoreServer.getOversPlayed())) {
                                        alertResumeScoring(matchPhone, matchServer, matchScorePhone, matchScoreServer, matchScorePhoneArr, matchScoreServerArr, jsonParamPhone, jsonParam, dir);
                                    } else {
                                        processSyncRequest(jsonParam, true);
                                    }
                                } else if (matchPhone.getCurrentInning() > matchServer.getCurrentInning()) {
                                    // if phone Inning > server inning
                                    alertResumeScoring(matchPhone, matchServer, matchScorePhone, matchScoreServer, matchScorePhoneArr, matchScoreServerArr, jsonParamPhone, jsonParam, dir);
                                } else {
                                    // A phone copy in an earlier inning is ignored and the server
                                    // snapshot is used.
                                    processSyncRequest(jsonParam, true);
                                }

                            } else {
                                processSyncRequest(jsonParam, true);
                            }
                        } else {
                            processSyncRequest(jsonParam, true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppConstants.isBackFromScoring = false;
                        CommonUtilsKt.showBottomErrorBarWithAction(context, context.getString(R.string.something_wrong), context.getString(R.string.btn_ok));
                    }
                }
            }
        });
    }

    /**
     * Upcoming-match version of the sync. It stores itemType 2 and the tournament ids, ignores any
     * phone copy, and on error only logs, so the user sees the progress dialog close and nothing
     * else. matchItem is not updated here.
     */
    public void getSyncScoringRequestUpcoming(int matchId, int tournamentId, int tournamentRoundId) {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";
        currentBall = null;
        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        matchID = matchId;
        itemType = 2;

        if (context == null) {
            return;
        }

        final Dialog dialog = Utils.showProgress(context, true);
        NorviRex.apiClient.getSyncScoring(Utils.udid(context), NorviRex.getApp().getAccessToken(), matchId, itemType).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    AppConstants.isBackFromScoring = false;
                    Logger.d("err" + " " + errorResponse);

                } else {
                    JsonObject jsonObj = (JsonObject) baseResponse.getData();
                    Logger.d("JSON RESUME MANGER " + jsonObj);
                    try {
                        AppConstants.isBackFromScoring = true;

                        JSONObject jsonParam = new JSONObject(jsonObj.toString());
                        processSyncRequest(jsonParam, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows server and phone scores side by side and lets the user choose. Resume loads the phone
     * snapshot. Cancel renames the phone file to a backup and loads the server snapshot. Close
     * loads neither, so nothing is opened. Both load paths pass isFromSync false, which skips the
     * player, team and mapping arrays.
     */
    public final void alertResumeScoring(Match matchPhone, Match matchServer, MatchScore matchScorePhone, MatchScore matchScoreServer, ArrayList<MatchScore> matchScorePhoneArr, ArrayList<MatchScore> matchScoreServerArr, JSONObject jsonParamPhone, JSONObject jsonParam, File dir) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        View view = inflater.inflate(R.layout.raw_dialog_resume_match_option, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        LinearLayout layTeamBServer = view.findViewById(R.id.layTeamBServer);
        LinearLayout layTeamBPhone = view.findViewById(R.id.layTeamBPhone);

        TextView tvTeamANameServer = view.findViewById(R.id.tvTeamANameServer);
        TextView tvTeamBNameServer = view.findViewById(R.id.tvTeamBNameServer);
        TextView tvTeamAScoreServer = view.findViewById(R.id.tvTeamAScoreServer);
        TextView tvTeamBScoreServer = view.findViewById(R.id.tvTeamBScoreServer);
        TextView tvTeamAOverServer = view.findViewById(R.id.tvTeamAOverServer);
        TextView tvTeamBOverServer = view.findViewById(R.id.tvTeamBOverServer);
        TextView tvTeamANamePhone = view.findViewById(R.id.tvTeamANamePhone);
        TextView tvTeamBNamePhone = view.findViewById(R.id.tvTeamBNamePhone);
        TextView tvTeamAScorePhone = view.findViewById(R.id.tvTeamAScorePhone);
        TextView tvTeamBScorePhone = view.findViewById(R.id.tvTeamBScorePhone);
        TextView tvTeamAOverPhone = view.findViewById(R.id.tvTeamAOverPhone);
        TextView tvTeamBOverPhone = view.findViewById(R.id.tvTeamBOverPhone);
        ImageButton btnClose = view.findViewById(R.id.btnClose);

        // Row "A" always shows the team that batted first and row "B" the team that fielded first,
        // chosen by comparing those ids with team A's id.
        tvTeamANameServer.setText(matchServer.getFkBatFirstTeamID() == matchServer.getFkATeamID() ? matchServer.getTeamAName() : matchServer.getTeamBName());
        tvTeamBNameServer.setText(matchServer.getFkFieldFirstTeamID() == matchServer.getFkATeamID() ? matchServer.getTeamAName() : matchServer.getTeamBName());

        tvTeamANamePhone.setText(matchPhone.getFkBatFirstTeamID() == matchPhone.getFkATeamID() ? matchPhone.getTeamAName() : matchPhone.getTeamBName());
        tvTeamBNamePhone.setText(matchPhone.getFkFieldFirstTeamID() == matchPhone.getFkATeamID() ? matchPhone.getTeamAName() : matchPhone.getTeamBName());

        String scoreTmA = "", scoreTmB = "";
        // Joins every score row of a team as runs/wickets, separated by "&". Example: rows 180/6
        // and then 210/9 give "180/6&210/9". The overs label shows only the last matching row's
        // overs.
        for (int i = 0; i < matchScoreServerArr.size(); i++) {
            MatchScore objMatchScore = matchScoreServerArr.get(i);
            if (matchServer.getFkBatFirstTeamID() == objMatchScore.getFkTeamId()) {
                if (Utils.isEmptyString(scoreTmA))
                    scoreTmA = objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                else
                    scoreTmA += "&" + objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                tvTeamAOverServer.setText("(" + objMatchScore.getOversPlayed() + ")");
            }

            if (matchServer.getFkFieldFirstTeamID() == objMatchScore.getFkTeamId()) {
                if (Utils.isEmptyString(scoreTmB))
                    scoreTmB = objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                else
                    scoreTmB += "&" + objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                tvTeamBOverServer.setText("(" + objMatchScore.getOversPlayed() + ")");
            }
        }

        String scoreTmAPhone = "", scoreTmBPhone = "";
        // Builds the same strings from the phone copy's rows so the two sides line up.
        for (int i = 0; i < matchScorePhoneArr.size(); i++) {
            MatchScore objMatchScore = matchScorePhoneArr.get(i);
            if (matchPhone.getFkBatFirstTeamID() == objMatchScore.getFkTeamId()) {
                if (Utils.isEmptyString(scoreTmAPhone))
                    scoreTmAPhone = objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                else
                    scoreTmAPhone += "&" + objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                tvTeamAOverPhone.setText("(" + objMatchScore.getOversPlayed() + ")");
            }

            if (matchPhone.getFkFieldFirstTeamID() == objMatchScore.getFkTeamId()) {
                if (Utils.isEmptyString(scoreTmBPhone))
                    scoreTmBPhone = objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                else
                    scoreTmBPhone += "&" + objMatchScore.getTotalRun() + "/" + objMatchScore.getTotalWicket();
                tvTeamBOverPhone.setText("(" + objMatchScore.getOversPlayed() + ")");
            }
        }

        tvTeamAScoreServer.setText(scoreTmA);
        tvTeamBScoreServer.setText(scoreTmB);

        tvTeamAScorePhone.setText(scoreTmAPhone);
        tvTeamBScorePhone.setText(scoreTmBPhone);

        Button btnResume = view.findViewById(R.id.btnResume);
        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //use phone request
                dialog.dismiss();
                dialog.cancel();
                // The phone snapshot is applied with isFromSync false, so the teams are read from
                // the local database rather than from the snapshot.
                processSyncRequest(jsonParamPhone, false);
            }
        });

        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //use server request
                dialog.dismiss();
                dialog.cancel();
                //rename sync file to a backup
                try {
                    File file = new File(dir.getAbsolutePath(), "syncRequest.json");
                    // Renaming moves syncRequest.json aside, so the next resume of this match
                    // reads no phone copy and loads the server copy. The result is only logged,
                    // and any exception is swallowed so the server load still runs.
                    boolean isRename = file.renameTo(new File(dir.getAbsolutePath(), "syncRequestBackup.json"));
                    Logger.d("rename " + isRename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                processSyncRequest(jsonParam, false);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Replaces the local rows of one match with the given snapshot, rebuilds the static live state
     * from it (match, batting and bowling score rows, striker, non-striker, bowler, last ball),
     * and opens the screen that matches that state. The order matters: players are inserted before
     * the batting and bowling lookups read them back by id, and the match row must be parsed
     * before the score loop reads match.
     */
    public final void processSyncRequest(JSONObject jsonObj, boolean isFromSync) {
        try {
            // optInt yields 0 when "match_id" is missing, and every delete below then uses that 0.
            matchID = jsonObj.optInt("match_id");
            JSONArray matchMasterArr = jsonObj.optJSONArray(NorviRexContract.MatchMaster.TABLE);
            JSONArray matchPlayerBatArr = jsonObj.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE);
            JSONArray battingDurationArr = jsonObj.optJSONArray(NorviRexContract.BattingDurations.TABLE);
            JSONArray matchPlayerBowlArr = jsonObj.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE);
            JSONArray fallOfWicketArr = jsonObj.optJSONArray(NorviRexContract.FallOfWicket.TABLE);
            JSONArray matchScoreArr = jsonObj.optJSONArray(NorviRexContract.MatchScore.TABLE);
            JSONArray ballStaticsArr = jsonObj.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE);
            JSONArray partnershipArr = jsonObj.optJSONArray(NorviRexContract.Partnership.TABLE);
            JSONArray matchPlayingSquadArr = jsonObj.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE);
            JSONArray matchDLSArr = jsonObj.optJSONArray(NorviRexContract.MatchDLS.TABLE);
            JSONArray ballByBallExtendedCommentaryArr = jsonObj.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
            JSONArray ballByBallSuperOverArr = jsonObj.optJSONArray(NorviRexContract.BallByBallSuperOver.TABLE);

            // Player, team and team-player rows are taken only from a server sync. A snapshot
            // chosen in alertResumeScoring leaves them null and relies on rows already stored
            // locally.
            JSONArray playerArr = null, teamPlayerMappingArr = null, teamMasterArr = null;
            if (isFromSync) {
                playerArr = jsonObj.optJSONArray(NorviRexContract.UserMaster.TABLE);
                teamMasterArr = jsonObj.optJSONArray(NorviRexContract.TeamMaster.TABLE);
                teamPlayerMappingArr = jsonObj.optJSONArray(NorviRexContract.TeamPlayerMapping.TABLE);
            }

            JSONArray matchNoteArr = jsonObj.optJSONArray(NorviRexContract.MatchNote.TABLE);
            JSONArray matchOverSummaryArr = jsonObj.optJSONArray(NorviRexContract.MatchOverSummary.TABLE);


            //delete previous matchdata from local for this match id
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchScore.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayingSquad.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayerBat.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BattingDurations.TABLE, matchID);

            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchPlayerBowl.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BallByBallStatistic.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.FallOfWicket.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.Partnership.TABLE, matchID);
            // Match notes are deleted only when the snapshot brings at least one note, so an empty
            // or missing array keeps the notes already stored. Match master, user, team and
            // mapping rows are never deleted here; they are only inserted below.
            if (matchNoteArr != null && matchNoteArr.length() > 0)
                NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchNote.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchOverSummary.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.MatchDLS.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BallByBallExtendedCommentary.TABLE, matchID);
            NorviRex.getApp().database.deleteMatchdata(NorviRexContract.BallByBallSuperOver.TABLE, matchID);

            // Each array that is present is turned into a ContentValues batch of the same length
            // and inserted in one call. A missing array skips that table.
            if (playerArr != null) {
                ContentValues[] cvArray = new ContentValues[playerArr.length()];
                for (int i = 0; i < playerArr.length(); i++) {
                    Player player = new Player(playerArr.getJSONObject(i));
                    cvArray[i] = player.getContentValue();
                }
                NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, cvArray);
            }

            if (teamPlayerMappingArr != null) {
                ContentValues[] cvArray = new ContentValues[teamPlayerMappingArr.length()];
                for (int i = 0; i < teamPlayerMappingArr.length(); i++) {
                    TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(teamPlayerMappingArr.getJSONObject(i));
                    cvArray[i] = teamPlayerMapping.getContentValueAll();
                }
                NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, cvArray);
            }

            // The static match ends up as the last match master row. The code after this
            // dereferences match without a check, so the snapshot must carry at least one match
            // row.
            if (matchMasterArr != null) {
                ContentValues[] cvArray = new ContentValues[matchMasterArr.length()];
                for (int i = 0; i < matchMasterArr.length(); i++) {
                    match = new Match(matchMasterArr.getJSONObject(i));
                    cvArray[i] = match.getContentValueAll();
                }

                NorviRex.getApp().database.insert(NorviRexContract.MatchMaster.TABLE, cvArray);
            }

            if (battingDurationArr != null) {
                ContentValues[] cvArray = new ContentValues[battingDurationArr.length()];
                for (int i = 0; i < battingDurationArr.length(); i++) {
                    BattingDuration battingDuration = new BattingDuration(battingDurationArr.getJSONObject(i));
                    cvArray[i] = battingDuration.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.BattingDurations.TABLE, cvArray);
            }

            if (fallOfWicketArr != null) {
                ContentValues[] cvArray = new ContentValues[fallOfWicketArr.length()];
                for (int i = 0; i < fallOfWicketArr.length(); i++) {
                    FallOfWicket fallOfWicket = new FallOfWicket(fallOfWicketArr.getJSONObject(i));
                    cvArray[i] = fallOfWicket.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.FallOfWicket.TABLE, cvArray);
            }

            if (matchNoteArr != null) {
                ContentValues[] cvArray = new ContentValues[matchNoteArr.length()];
                for (int i = 0; i < matchNoteArr.length(); i++) {
                    MatchNote matchNote = new MatchNote(matchNoteArr.getJSONObject(i));
                    cvArray[i] = matchNote.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.MatchNote.TABLE, cvArray);
            }

            if (matchOverSummaryArr != null) {
                ContentValues[] cvArray = new ContentValues[matchOverSummaryArr.length()];
                for (int i = 0; i < matchOverSummaryArr.length(); i++) {
                    MatchOverSummary matchOverSummary = new MatchOverSummary(matchOverSummaryArr.getJSONObject(i));
                    cvArray[i] = matchOverSummary.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.MatchOverSummary.TABLE, cvArray);
            }

            if (matchDLSArr != null) {
                ContentValues[] matchDLSArray = new ContentValues[matchDLSArr.length()];
                for (int i = 0; i < matchDLSArr.length(); i++) {
                    MatchDLS matchDLS = new MatchDLS(matchDLSArr.getJSONObject(i));
                    matchDLSArray[i] = matchDLS.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, matchDLSArray);
            }

            if (ballByBallExtendedCommentaryArr != null) {
                ContentValues[] cvArray = new ContentValues[ballByBallExtendedCommentaryArr.length()];
                for (int i = 0; i < ballByBallExtendedCommentaryArr.length(); i++) {
                    BallByBallExtendedCommentary extendedCommentary = new BallByBallExtendedCommentary(ballByBallExtendedCommentaryArr.getJSONObject(i));
                    cvArray[i] = extendedCommentary.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, cvArray);
            }

            if (ballByBallSuperOverArr != null) {
                ContentValues[] cvArray = new ContentValues[ballByBallSuperOverArr.length()];
                for (int i = 0; i < ballByBallSuperOverArr.length(); i++) {
                    BallByBallSuperOver ballByBallSuperOver = new BallByBallSuperOver(ballByBallSuperOverArr.getJSONObject(i));
                    cvArray[i] = ballByBallSuperOver.getContentValues();
                }
                NorviRex.getApp().database.insert(NorviRexContract.BallByBallSuperOver.TABLE, cvArray);
            }

            // Builds the score batch and picks the current batting and bowling rows. When
            // match.getInning() is 1, the row whose inning equals the current inning becomes
            // batting and any other row becomes bowling, the last such row winning. Otherwise the
            // rows are kept in inningTeamArr and bowling is chosen after the loop. Type 2 requests
            // and a current inning of 0 choose neither, so both stay null.
            ArrayList<MatchScore> inningTeamArr = new ArrayList<>();
            if (matchScoreArr != null) {
                ContentValues[] matchScoreTableArray = new ContentValues[matchScoreArr.length()];
                for (int i = 0; i < matchScoreArr.length(); i++) {
                    MatchScore matchScore = new MatchScore(matchScoreArr.getJSONObject(i));
                    if (match.getInning() == 1) {

                        if (itemType != 2) {
                            if (match.getCurrentInning() != 0) {
                                if (match.getCurrentInning() == matchScore.getInning()) {
                                    matchDetailBattingTeam = matchScore;
                                } else {
                                    matchDetailBowlingTeam = matchScore;
                                }
                            }
                        }
                    } else {
                        if (itemType != 2) {
                            if (match.getCurrentInning() != 0) {
                                inningTeamArr.add(matchScore);
                                if (match.getCurrentInning() == matchScore.getInning()) {
                                    matchDetailBattingTeam = matchScore;
                                }
                            }
                        }
                    }
                    matchScoreTableArray[i] = matchScore.getContentValues();
                }

                //check current Inning batting match detail else update it
                if (inningTeamArr.size() > 0) {
                    for (int i = 0; i < inningTeamArr.size(); i++) {
                        if (matchDetailBattingTeam != null && matchDetailBattingTeam.getFkTeamId() != inningTeamArr.get(i).getFkTeamId()) {
                            matchDetailBowlingTeam = inningTeamArr.get(i);
                        }
                    }
                }

                NorviRex.getApp().database.insert(NorviRexContract.MatchScore.TABLE, matchScoreTableArray);
            }

            //ball by ball
            int bowlerPlayerid = 0, bowlerTeamId = 0;
            if (ballStaticsArr != null) {
                ContentValues[] playerArray = new ContentValues[ballStaticsArr.length()];
                for (int i = 0; i < ballStaticsArr.length(); i++) {
                    BallStatistics ballStatistics = new BallStatistics(ballStaticsArr.getJSONObject(i));
                    playerArray[i] = ballStatistics.getContentValuesAll();

                    //select last bowler from ball statics
                    if (i == ballStaticsArr.length() - 1) {

                        // In 100-ball mode balls come in sets of five. The bowler is kept when the
                        // ball count is not a multiple of 5, and when a batting row exists its
                        // balls played must not be a multiple of 5 either. The bowler is also kept
                        // when the count is a multiple of 5 but the last delivery had isCountBall
                        // 0. Example: balls 7 gives 7 % 5 = 2, so the bowler is kept; balls 10 on
                        // a counted delivery keeps none.
                        if (Utils.is100BallsMatch(match)) {
                            if (ballStatistics.getBalls() % 5 != 0) {
                                if (matchDetailBattingTeam != null) {
                                    if (ballStatistics.getBalls() % 5 != 0 && matchDetailBattingTeam.getBallsPlayed() % 5 != 0) {
                                        bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                        bowlerTeamId = ballStatistics.getFkTeamId();
                                    }
                                } else {
                                    if (ballStatistics.getBalls() % 5 != 0) {
                                        bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                        bowlerTeamId = ballStatistics.getFkTeamId();
                                    }
                                }

                            }

                            if (ballStatistics.getBalls() % 5 == 0 && ballStatistics.getIsCountBall() == 0) {
                                bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                bowlerTeamId = ballStatistics.getFkTeamId();
                            }
                        } else {
                            // For normal overs the ball reads as "over.ball". A ball part up to 5
                            // keeps the bowler when the batting row's overs show a ball part above
                            // 0. Example: ball "4.3" with overs "4.3" gives 3 <= 5 and 3 > 0, so
                            // the bowler is kept; ball "4.6" keeps none through this branch.
                            if (ballStatistics.getBall().contains(".")) {
                                String[] ballArr = ballStatistics.getBall().split("\\.");
                                if (matchDetailBattingTeam != null) {
                                    // split takes a regex, so the dot is escaped; an overs value
                                    // without a dot leaves the ball part "0".
                                    String[] oversArr = matchDetailBattingTeam.getOversPlayed().split("\\.");
                                    String over = "0";
                                    if (oversArr.length > 1) {
                                        over = oversArr[1];
                                    }

                                    if (ballArr.length > 1 && Integer.parseInt(ballArr[1]) <= 5 && Integer.parseInt(over) > 0) {
                                        bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                        bowlerTeamId = ballStatistics.getFkTeamId();
                                    }
                                    // When the overs show a completed over such as "5.0", the
                                    // bowler is kept only if the last delivery did not count. The
                                    // else-if also keeps the bowler whenever overs are exactly
                                    // "0.0", and it is checked any time the first condition fails.
                                    if (ballArr.length > 1 && Integer.parseInt(ballArr[1]) <= 5 && Integer.parseInt(over) == 0 && ballStatistics.getIsCountBall() == 0) {
                                        bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                        bowlerTeamId = ballStatistics.getFkTeamId();
                                    } else if (matchDetailBattingTeam.getOversPlayed().equalsIgnoreCase("0.0")) {
                                        bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                        bowlerTeamId = ballStatistics.getFkTeamId();
                                    }
                                } else {
                                    if (ballArr.length > 1 && Integer.parseInt(ballArr[1]) <= 5) {
                                        bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                        bowlerTeamId = ballStatistics.getFkTeamId();
                                    }
                                }
                            }

                            // A ball value without a dot keeps its bowler only when the delivery
                            // did not count.
                            if (!ballStatistics.getBall().contains(".") && ballStatistics.getIsCountBall() == 0) {
                                bowlerPlayerid = ballStatistics.getFkBowlerPlayerId();
                                bowlerTeamId = ballStatistics.getFkTeamId();
                            }
                        }
                    }

                    // Whatever the over state, the last row always sets resumBall, lastBowler and
                    // currentBall, and isAllOut later reads currentBall.
                    if (i == ballStaticsArr.length() - 1) {
                        resumBall = "" + ballStatistics.getPkMatchStatId();
                        lastBowler = ballStatistics.getFkBowlerPlayerId();
                        currentBall = ballStatistics;
                    }
                }

                NorviRex.getApp().database.insert(NorviRexContract.BallByBallStatistic.TABLE, playerArray);
            }

            //bowling info
            if (matchPlayerBowlArr != null) {
                ContentValues[] playerArray = new ContentValues[matchPlayerBowlArr.length()];
                for (int i = 0; i < matchPlayerBowlArr.length(); i++) {
                    PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo(matchPlayerBowlArr.getJSONObject(i));

                    // Picks the bowler's figures for the current inning from the bowling rows and
                    // attaches them to the player looked up by id. The lookup can return null when
                    // that player is not stored locally.
                    if (bowlerPlayerid == bowlingInfo.getFkPlayerId() && match.getCurrentInning() == bowlingInfo.getInning()) {
                        bowlerPlayer = NorviRex.getApp().database.getPlayerFromID(bowlingInfo.getFkPlayerId());
                        if (bowlerPlayer != null) {
                            bowlerPlayer.setBowlingInfo(bowlingInfo);
                        }
                    }

                    // The last bowling row overrides the pick above when its team equals the team
                    // of the last ball and its inning is current.
                    if (i == matchPlayerBowlArr.length() - 1) {
                        if (bowlerTeamId == bowlingInfo.getFkTeamId()) {
                            if (match.getCurrentInning() == bowlingInfo.getInning()) {
                                bowlerPlayer = NorviRex.getApp().database.getPlayerFromID(bowlingInfo.getFkPlayerId());
                                if (bowlerPlayer != null) {
                                    bowlerPlayer.setBowlingInfo(bowlingInfo);
                                }
                            }
                        }
                    }
                    playerArray[i] = bowlingInfo.getContentValues();
                }

                NorviRex.getApp().database.insert(NorviRexContract.MatchPlayerBowl.TABLE, playerArray);
            }

            if (partnershipArr != null) {
                ContentValues[] playerArray = new ContentValues[partnershipArr.length()];
                for (int i = 0; i < partnershipArr.length(); i++) {
                    Partnership strctPartnership = new Partnership(partnershipArr.getJSONObject(i));
                    playerArray[i] = strctPartnership.getContentValues();
                }

                NorviRex.getApp().database.insert(NorviRexContract.Partnership.TABLE, playerArray);
            }

            if (matchPlayingSquadArr != null) {
                Logger.d("playing squad size " + matchPlayingSquadArr.length());
                ContentValues[] playerArray = new ContentValues[matchPlayingSquadArr.length()];
                for (int i = 0; i < matchPlayingSquadArr.length(); i++) {
                    PlayingSquad playingSquad = new PlayingSquad(matchPlayingSquadArr.getJSONObject(i));
                    playerArray[i] = playingSquad.getContentValues();
                }

                NorviRex.getApp().database.insert(NorviRexContract.MatchPlayingSquad.TABLE, playerArray);
            } else {
                Logger.d("playing squad null");
            }

            if (matchPlayerBatArr != null) {
                ContentValues[] playerArray = new ContentValues[matchPlayerBatArr.length()];
                for (int i = 0; i < matchPlayerBatArr.length(); i++) {
                    PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo(matchPlayerBatArr.getJSONObject(i));

                    // Striker and non-striker come only from rows of the current batting team and
                    // inning, matched by status "SB" and "NSB" ignoring case. A player with
                    // neither status leaves that slot null, which sends the flow below to batsman
                    // or innings selection.
                    if (matchDetailBattingTeam != null && matchDetailBattingTeam.getFkTeamId() == playerBattingInfo.getFkTeamId() && matchDetailBattingTeam.getInning() == playerBattingInfo.getInning()) {
                        if (playerBattingInfo.getStatus().equalsIgnoreCase("SB")) {
                            strikerPlayer = NorviRex.getApp().database.getPlayerFromID(playerBattingInfo.getFkPlayerId());
                            if (strikerPlayer != null) {
                                strikerPlayer.setBattingInfo(playerBattingInfo);
                            }
                        }

                        if (playerBattingInfo.getStatus().equalsIgnoreCase("NSB")) {
                            nonStrikerPlayer = NorviRex.getApp().database.getPlayerFromID(playerBattingInfo.getFkPlayerId());
                            if (nonStrikerPlayer != null) {
                                nonStrikerPlayer.setBattingInfo(playerBattingInfo);
                            }
                        }
                    }
                    playerArray[i] = playerBattingInfo.getContentValues();
                }

                NorviRex.getApp().database.insert(NorviRexContract.MatchPlayerBat.TABLE, playerArray);
            }

            //super over - resume super over scoring
            if (match.getIsSuperOver() == 1) {
                BallByBallSuperOver ballByBallSuperOverObj = NorviRex.getApp().database.getLastBallOfSuperOver(match.getPkMatchId());
                if (ballByBallSuperOverObj != null) {
                    superOverInnings = ballByBallSuperOverObj.getInning();
                    superOverNumber = ballByBallSuperOverObj.getSuperOverNumber();
                    resumBall = "" + ballByBallSuperOverObj.getPkMatchSuperOverBBID();

                    // Each batter's super-over total is summed from that batter's balls through
                    // getPlayerBatRecord and marked as striker or non-striker. A batter dismissed
                    // on the last ball is dropped, so the screen that opens will ask for a
                    // replacement.
                    ArrayList<BallByBallSuperOver> strikerOver = NorviRex.getApp().database.getOverBall(ballByBallSuperOverObj, ballByBallSuperOverObj.getFkSbPlayerId());
                    ArrayList<BallByBallSuperOver> nonStrikerOver = NorviRex.getApp().database.getOverBall(ballByBallSuperOverObj, ballByBallSuperOverObj.getFkNsbPlayerId());
                    PlayerBattingInfo batRecordStriker = getPlayerBatRecord(strikerOver, ballByBallSuperOverObj.getFkSbPlayerId());
                    batRecordStriker.setStriker();
                    strikerPlayer = NorviRex.getApp().database.getPlayerFromID(batRecordStriker.getFkPlayerId());
                    if (strikerPlayer != null) {
                        strikerPlayer.setBattingInfo(batRecordStriker);
                    }
                    if (strikerPlayer != null && ballByBallSuperOverObj.getFkDismissPlayerID() == strikerPlayer.getPkPlayerId()) {
                        strikerPlayer = null;
                    }
                    PlayerBattingInfo batRecordNonStriker = getPlayerBatRecord(nonStrikerOver, ballByBallSuperOverObj.getFkNsbPlayerId());
                    batRecordNonStriker.setNonStriker();
                    nonStrikerPlayer = NorviRex.getApp().database.getPlayerFromID(batRecordNonStriker.getFkPlayerId());
                    if (nonStrikerPlayer != null) {
                        nonStrikerPlayer.setBattingInfo(batRecordNonStriker);
                    }
                    if (nonStrikerPlayer != null && ballByBallSuperOverObj.getFkDismissPlayerID() == nonStrikerPlayer.getPkPlayerId()) {
                        nonStrikerPlayer = null;
                    }

                    //get bowler data - out, run , balls
                    ArrayList<PlayerBowlingInfo> playersInfo = NorviRex.getApp().database.getMatchPlayerBowl(ballByBallSuperOverObj.getFkMatchId(), ballByBallSuperOverObj.getInning(), ballByBallSuperOverObj.getFkTeamId());
                    for (int x = 0; x < playersInfo.size(); x++) {
                        PlayerBowlingInfo bowlingInfo = playersInfo.get(x);
                        if (ballByBallSuperOverObj.getFkBowlerPlayerId() == bowlingInfo.getFkPlayerId()) {
                            bowlerPlayer = NorviRex.getApp().database.getPlayerFromID(bowlingInfo.getFkPlayerId());
                            bowlerPlayer.setBowlingInfo(bowlingInfo);
                            break;
                        }
                    }

                    //batting team score
                    matchDetailBattingTeam = NorviRex.getApp().database.getMatchScore(ballByBallSuperOverObj.getFkMatchId(), ballByBallSuperOverObj.getFkTeamId());
                    // The bowling side is whichever of team A and team B did not bat on the last
                    // super-over ball.
                    int teamIdToGetBowlTeamDetail = 0;
                    if (match.getFkATeamID() == ballByBallSuperOverObj.getFkTeamId()) {
                        teamIdToGetBowlTeamDetail = match.getFkBTeamID();
                    } else {
                        teamIdToGetBowlTeamDetail = match.getFkATeamID();
                    }
                    //bowling team score
                    matchDetailBowlingTeam = NorviRex.getApp().database.getMatchScore(ballByBallSuperOverObj.getFkMatchId(), teamIdToGetBowlTeamDetail);
                } else {
                    // A super-over match with no super-over ball yet starts at inning 1, number 1
                    // with no players. The team that fielded first takes the batting row and the
                    // team that batted first takes the bowling row.
                    superOverInnings = 1;
                    superOverNumber = 1;
                    resumBall = "";
                    currentBall = null;
                    strikerPlayer = null;
                    nonStrikerPlayer = null;
                    bowlerPlayer = null;
                    matchDetailBattingTeam = NorviRex.getApp().database.getMatchScore(match.getPkMatchId(), match.getFkFieldFirstTeamID());
                    matchDetailBowlingTeam = NorviRex.getApp().database.getMatchScore(match.getPkMatchId(), match.getFkBatFirstTeamID());
                }
            }

            // With team rows in the snapshot, the teams are matched to the batting and bowling
            // rows by id. If no batting row was chosen, the first team row becomes the batting
            // team and every later row overwrites the bowling team.
            if (teamMasterArr != null) {
                ContentValues[] matchScoreArray = new ContentValues[teamMasterArr.length()];
                for (int i = 0; i < teamMasterArr.length(); i++) {
                    Team team = new Team(teamMasterArr.getJSONObject(i), true);
                    matchScoreArray[i] = team.getContentValue();

                    if (matchDetailBattingTeam == null) {
                        if (i == 0) {
                            teamBating = team;
                        } else {
                            teamBowling = team;
                        }
                    } else {
                        if (matchDetailBattingTeam != null && matchDetailBattingTeam.getFkTeamId() == team.getPk_teamID()) {
                            teamBating = team;
                        }
                        if (matchDetailBowlingTeam != null && matchDetailBowlingTeam.getFkTeamId() == team.getPk_teamID()) {
                            teamBowling = team;
                        }
                    }
                }
                NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, matchScoreArray);
            } else {
                // Without team rows, a phone snapshot reads its teams from the local database, and
                // a side with no score row is filled with the other of team A and team B. A server
                // sync without team rows leaves both teams null.
                if (!isFromSync) {
                    if (matchDetailBattingTeam != null) {
                        teamBating = NorviRex.getApp().database.getTeams(matchDetailBattingTeam.getFkTeamId());
                    }
                    if (matchDetailBowlingTeam != null) {
                        teamBowling = NorviRex.getApp().database.getTeams(matchDetailBowlingTeam.getFkTeamId());
                    }
                    if (matchDetailBattingTeam == null && matchDetailBowlingTeam != null) {
                        int teamID = 0;
                        if (match.getFkATeamID() == matchDetailBowlingTeam.getFkTeamId()) {
                            teamID = match.getFkBTeamID();
                        } else {
                            teamID = match.getFkATeamID();
                        }
                        teamBating = NorviRex.getApp().database.getTeams(teamID);
                    } else if (matchDetailBattingTeam != null && matchDetailBowlingTeam == null) {
                        int teamID = 0;
                        if (match.getFkATeamID() == matchDetailBattingTeam.getFkTeamId()) {
                            teamID = match.getFkBTeamID();
                        } else {
                            teamID = match.getFkATeamID();
                        }
                        teamBowling = NorviRex.getApp().database.getTeams(teamID);
                    }
                }
            }

            if (context == null) {
                return;
            }

            // With callIntent set, the data is loaded but only the score board opens; none of the
            // state-based navigation below runs.
            if (callIntent) {
                resumeLiveScore.callScoreBoardActivity(0, matchItem, matchID);
            } else {
                if (itemType == 2) {
                    //if match not started from upcoming list..
                    if (matchPlayingSquadArr != null && matchPlayingSquadArr.length() == 0 || match.getFkTossWonTeamID() == 0 || matchDetailBattingTeam == null) {
                        AppConstants.isBackFromScoring = true;
                        Intent i = new Intent(context, StartMatchActivityNew.class);
                        Bundle extra = new Bundle();
                        extra.putParcelable("selected_team_a", teamBating);
                        extra.putParcelable("selected_team_b", teamBowling);
                        extra.putParcelable("match", match);
                        extra.putBoolean("resume_score", true);
                        extra.putInt("tournament_id", tournamentId);
                        extra.putInt("tournament_round_id", tournamentRoundId);
                        i.putExtras(extra);
                        context.startActivity(i);
                        // The upcoming-match info screen is closed so that going back from setup
                        // does not return to it.
                        if (context instanceof UpcomingMatchInfoActivityKt) {
                            context.finish();
                        }
                    } else {
                        resumeLiveScore.onMatchResumed();
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("team_A", teamBating);
                        mBundle.putParcelable("team_B", teamBowling);
                        mBundle.putParcelable("match", match);
                        mBundle.putParcelable("bat_match_detail", matchDetailBattingTeam);
                        mBundle.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
                        mBundle.putBoolean("FromStartMatch", true);
                        mBundle.putBoolean("resume_score", true);
                        mBundle.putInt("match_sync_ball", syncBall);
                        mBundle.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                        mBundle.putInt("extra_five_seven_ball", isFiveSevenBall);
                        mBundle.putInt("is_live_match_edit_score", isLiveMatchEditScore);
                        mBundle.putInt("extra_is_video_analyst", isVideoAnalyst);
                        mBundle.putInt("extra_is_live_streaming", isLiveStream);
                        mBundle.putBoolean("extra_change_inning", true);
                        Intent playerInning = new Intent(context, StartInningsActivity.class);
                        playerInning.putExtras(mBundle);
                        context.startActivity(playerInning);
                    }
                } else {
                    //if all batsman out and inning completes..
                    if ((matchDetailBattingTeam != null && !matchDetailBattingTeam.getInningEndTime().equalsIgnoreCase(""))
                            || (matchDetailBattingTeam != null && isAllOut() && (strikerPlayer == null || nonStrikerPlayer == null))) {
                        // A finished innings goes straight to the score card in a super over, or
                        // when the batting innings is the last one: innings 2 when
                        // match.getInning() is 1, and innings 4 when it is 2. Any other finished
                        // innings goes to newInningSelection.
                        if (match.getIsSuperOver() == 1 || (match.getInning() == 1 && matchDetailBattingTeam.getInning() == 2) || (match.getInning() == 2 && matchDetailBattingTeam.getInning() == 4)) { //2nd team ends then resume scoring (for super over)
                            resumeScoring();
                        } else {
                            newInningSelection();
                        }
                    } else {
                        // Both batters missing means openers are still to be chosen, so the
                        // innings start screen opens; a super-over match opens it for super-over
                        // inning 1, number 1.
                        if (nonStrikerPlayer == null && strikerPlayer == null) { // if player selection pending
                            if (match.getIsSuperOver() == 1) {
                                Logger.d("startNextInningForSuperOver - 1 ");
                                startNextInningForSuperOver(1, 1);
                            } else {
                                resumeLiveScore.onMatchResumed();
                                Bundle mBundle = new Bundle();
                                mBundle.putParcelable("team_A", teamBating);
                                mBundle.putParcelable("team_B", teamBowling);
                                mBundle.putParcelable("match", match);
                                mBundle.putParcelable("bat_match_detail", matchDetailBattingTeam);
                                mBundle.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
                                mBundle.putBoolean("FromStartMatch", true);
                                mBundle.putBoolean("resume_score", true);
                                mBundle.putInt("match_sync_ball", syncBall);
                                mBundle.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                                mBundle.putInt("extra_five_seven_ball", isFiveSevenBall);
                                mBundle.putInt("is_live_match_edit_score", isLiveMatchEditScore);
                                mBundle.putInt("extra_is_video_analyst", isVideoAnalyst);
                                mBundle.putInt("extra_is_live_streaming", isLiveStream);
                                mBundle.putBoolean("extra_change_inning", true);
                                Intent playerInning = new Intent(context, StartInningsActivity.class);
                                playerInning.putExtras(mBundle);
                                context.startActivity(playerInning);
                            }
                        } else if (bowlerPlayer == null) {  //if bowler not selected
                            resumeScoring();
                        } else {
                            // Exactly one batter missing goes through selectBatsman, which either
                            // resumes or starts a new innings when no batter is left.
                            if (strikerPlayer != null && nonStrikerPlayer != null) {
                                resumeScoring();
                            } else {
                                // if out not confirmed
                                selectBatsman();
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the method where it occurs, after any deletes and inserts
            // already made, and no screen is opened.
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file as one string in the platform charset. Lines are joined without
     * separators, which leaves the JSON intact because line breaks are only whitespace there. Any
     * read error is logged and null is returned.
     */
    public final String readSyncFile(File file) {
        String content = null;
        try (FileInputStream fileInputStream = new FileInputStream(file);
             InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            StringBuilder sb = new StringBuilder();

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            content = sb.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Opens the score card with the current static state, including null players where a selection
     * is still pending. The super-over extras are added only for super-over matches. A barcode
     * scanner host is finished so that going back skips the scanner.
     */
    public final void resumeScoring() {
        resumeLiveScore.onMatchResumed();
        Intent i = new Intent(context, MatchScoreCardActivity.class);
        i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
        i.putExtra("match", match);
        i.putExtra("striker", strikerPlayer);
        i.putExtra("non_striker", nonStrikerPlayer);
        i.putExtra("select_bowler", bowlerPlayer);
        i.putExtra("team_A", teamBating);
        i.putExtra("bowler_id", lastBowler);
        i.putExtra("team_B", teamBowling);
        i.putExtra("bat_match_detail", matchDetailBattingTeam);
        i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        i.putExtra("resume_ball", resumBall);
        i.putExtra("match_sync_ball", syncBall);
        i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        i.putExtra("extra_five_seven_ball", isFiveSevenBall);
        i.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        i.putExtra("extra_is_video_analyst", isVideoAnalyst);
        i.putExtra("extra_is_live_streaming", isLiveStream);
        i.putExtra("overData", true);
        if (match.getIsSuperOver() == 1) {
            i.putExtra("extra_super_over_innings", superOverInnings);
            i.putExtra("extra_super_over_number", superOverNumber);
        }
        context.startActivity(i);

        if (context instanceof BarcodeScannerActivityKt) {
            ((BarcodeScannerActivityKt) context).finish();
        }
    }

    /**
     * Chooses how the next innings starts once the current one is over. When match.getInning() is
     * 1 the two sides simply swap. For later innings the choice depends on the current inning:
     * inning 2 may offer a follow-on, inning 3 hands over to the other team, and any other inning
     * swaps the sides and records the target.
     */
    public final void newInningSelection() {
        if (match.getInning() == 1) {
            if (match.getIsSuperOver() == 1) {
                startNextInningForSuperOver(1, 1);
            } else {
                //swap batting and bowling teams
                MatchScore matchDetailAStep = matchDetailBattingTeam;
                matchDetailBattingTeam = matchDetailBowlingTeam;
                matchDetailBowlingTeam = matchDetailAStep;

                Team teamStep = teamBating;
                teamBating = teamBowling;
                teamBowling = teamStep;
                startNextInning();
            }
        } else if (match.getCurrentInning() == 2) {
            // A batting side still trailing after inning 2 lets the user choose who bats next in
            // changeInningDialog. Otherwise the other team bats, with lead and trail swapped by
            // createNewInning.
            if (matchDetailBattingTeam.getTrailBy() > 0) {
                changeInningDialog();
            } else {
                batTeamScore = matchDetailBowlingTeam;
                batTeam = teamBowling;
                bowlTeamScore = matchDetailBattingTeam;
                bowlTeam = teamBating;
                createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
            }
        } else if (match.getCurrentInning() == 3) {
            //Delete player bat records if the batting team forfeited
            if (matchDetailBattingTeam.getIsForfeited() == 1) {
                // A forfeited third innings has the bat records of the current batters deleted
                // before the other team's innings is created.
                NorviRex.getApp().database.deletePlayerBatRecords(matchDetailBattingTeam, strikerPlayer != null ? strikerPlayer.getPkPlayerId() : 0, nonStrikerPlayer != null ? nonStrikerPlayer.getPkPlayerId() : 0, bowlerPlayer, matchDetailBowlingTeam);
            }

            batTeamScore = matchDetailBowlingTeam;
            batTeam = teamBowling;
            bowlTeamScore = matchDetailBattingTeam;
            bowlTeam = teamBating;
            createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
        } else {
            //swap batting and bowling teams
            MatchScore matchDetailAStep = matchDetailBattingTeam;
            matchDetailBattingTeam = matchDetailBowlingTeam;
            matchDetailBowlingTeam = matchDetailAStep;

            Team teamStep = teamBating;
            teamBating = teamBowling;
            teamBowling = teamStep;

            //update trail by
            matchDetailBattingTeam.setTrailBy(matchDetailAStep.getTotalRun());
            NorviRex.getApp().database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValueScoreUpdate());
            startNextInning();
        }
    }

    /**
     * Opens the innings start screen for a super-over inning without changing the match's current
     * inning or the database. The scratch team choice is cleared first.
     */
    public final void startNextInningForSuperOver(int superOverInningsNo, int superOverNumber) {
        resumeLiveScore.onMatchResumed();

        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        Logger.d("startNextInningForSuperOver");
        Intent playerInning = new Intent(context, StartInningsActivity.class);
        playerInning.putExtra("match", match);
        playerInning.putExtra("bat_match_detail", matchDetailBattingTeam);
        playerInning.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        playerInning.putExtra("team_A", teamBating);
        playerInning.putExtra("team_B", teamBowling);
        playerInning.putExtra("FromStartMatch", true);
        playerInning.putExtra("extra_change_inning", true);
        playerInning.putExtra("match_sync_ball", syncBall);
        playerInning.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        playerInning.putExtra("extra_five_seven_ball", isFiveSevenBall);
        playerInning.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        playerInning.putExtra("extra_is_video_analyst", isVideoAnalyst);
        playerInning.putExtra("extra_is_live_streaming", isLiveStream);

        playerInning.putExtra("extra_super_over_innings", superOverInningsNo);
        playerInning.putExtra("extra_super_over_number", superOverNumber);

        context.startActivity(playerInning);
    }

    /**
     * Resumes scoring while batters remain in the current batting side, and otherwise moves to the
     * next innings.
     */
    public final void selectBatsman() {
        if (matchDetailBattingTeam != null && !isAllOut()) {
            resumeScoring();
        } else {
            newInningSelection();
        }
    }

    /**
     * Builds the comma-separated ids returned by getBatsmanPlayedId, adds the player dismissed on
     * the last ball when that ball's dismiss type is 13, and asks for the squad players matching
     * those ids. An empty list is read as all out. Example: ids "4,7" with the last ball
     * dismissing player 9 under type 13 become "4,7,9".
     */
    public final boolean isAllOut() {
        String battingIds = NorviRex.getApp().database.getBatsmanPlayedId(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId(), matchDetailBattingTeam.getInning());

        //add the player dismissed on the current ball with dismiss type 13 to the batted ids
        if (currentBall != null && currentBall.getFkDismissPlayerID() > 0) {
            if (currentBall.getFkDismissTypeID() == 13) {
                if (Utils.isEmptyString(battingIds)) {
                    battingIds = String.valueOf(currentBall.getFkDismissPlayerID());
                } else {
                    battingIds += "," + currentBall.getFkDismissPlayerID();
                }
            }
        }

        Logger.d("ALL out check ids " + battingIds);
        ArrayList<Player> allBatListTemp = NorviRex.getApp().database.getPlayersFromPlayingSquad(matchDetailBattingTeam.getFkTeamId(), match.getPkMatchId(), battingIds);

        if (allBatListTemp.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets the user choose which team bats next after inning 2. The first card is the current
     * batting team and the second is the other team; each tap overwrites the scratch choice.
     * Confirming with no card chosen shows an error and leaves the dialog closed with no innings
     * created; cancelling does the same without the error.
     */
    public final void changeInningDialog() {
        AlertDialog.Builder scoreDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
        View view = context.getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        scoreDialog.setView(view);
        final AlertDialog dialog = scoreDialog.create();
        dialog.setCancelable(true);
        TextView tvTitle = view.findViewById(R.id.tvTitle);

        final TextView tvMsg1 = view.findViewById(R.id.tvMessage1);
        final TextView tvMessage2 = view.findViewById(R.id.tvMessage2);
        EditText edtReason = view.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = view.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);
        tvTitle.setText(context.getString(R.string.start_next_inning_title));

        final View viewTeam1 = view.findViewById(R.id.viewBatsman1);
        final View viewTeam2 = view.findViewById(R.id.viewBatsman2);
        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = matchDetailBattingTeam;
                batTeam = teamBating;
                bowlTeamScore = matchDetailBowlingTeam;
                bowlTeam = teamBowling;

                tvMsg1.setVisibility(View.VISIBLE);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                tvMsg1.setVisibility(View.INVISIBLE);
                batTeamScore = matchDetailBowlingTeam;
                batTeam = teamBowling;
                bowlTeamScore = matchDetailBattingTeam;
                bowlTeam = teamBating;
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgPlayer1 = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewTeam2.findViewById(R.id.imgPlayer);
        TextView tvPlayerName1 = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = viewTeam2.findViewById(R.id.tvPlayerName);
        tvPlayerName1.setText(teamBating.getName());
        tvPlayerName2.setText(teamBowling.getName());

        Utils.setImageFromUrl(context, teamBating.getTeamLogoUrl(), imgPlayer1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(context, teamBowling.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = view.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnPositive = view.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (batTeamScore != null) {
                    // Choosing the same team means it bats again. The new row gets leadBy 0 and
                    // keeps the current trailBy, with the follow-on flag set; any other choice
                    // swaps lead and trail.
                    if (matchDetailBattingTeam.getFkTeamId() == batTeamScore.getFkTeamId()) {
                        //same team bats again (follow-on)
                        createNewInning(0, matchDetailBattingTeam.getTrailBy(), true);
                    } else {
                        createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
                    }
                } else {
                    CommonUtilsKt.showBottomErrorBar(context, context.getString(R.string.select_next_bat_team));
                }
            }
        });

        dialog.show();
    }

    /**
     * The view must be a CardView holding imgSelected and cvSelectedBackground children, or the
     * cast and lookups fail.
     */
    public final void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_background_color));
        View viewCheck = view.findViewById(R.id.imgSelected);
        viewCheck.setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    public final void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        View viewCheck = view.findViewById(R.id.imgSelected);
        viewCheck.setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    /**
     * Inserts a fresh score row for batTeamScore's team in the next inning and makes it the
     * batting row. The first argument is stored as leadBy and the second as trailBy, so callers
     * that pass (trailBy, leadBy) swap them. Example: a side leading by 30 (trail 0, lead 30)
     * gives the next batting side trailBy 30 and leadBy 0. batTeamScore must be set before this
     * call.
     */
    public final void createNewInning(int dual, int lead, boolean followOn) {
        MatchScore matchScore = new MatchScore();
        matchScore.setFkMatchId(match.getPkMatchId());
        matchScore.setFkTeamId(batTeamScore.getFkTeamId());
        matchScore.setInning(match.getCurrentInning() + 1);

        matchScore.setOversPlayed("0");
        matchScore.setTotalRun(0);
        matchScore.setTotalExtra(0);
        matchScore.setTotalWicket(0);
        matchScore.setPenaltyRun(0);
        matchScore.setTrailBy(lead);
        matchScore.setLeadBy(dual);
        matchScore.setIsDeclare(0);
        matchScore.setIsForfeited(0);
        matchScore.setIsFollowOn(followOn ? 1 : 0);

        // The stored row returned by insertMatchScore replaces the local object, and
        // startNextInning then raises the match's current inning to the same number as the new
        // row's inning.
        matchScore = NorviRex.getApp().database.insertMatchScore(matchScore);
        matchDetailBowlingTeam = bowlTeamScore;
        matchDetailBattingTeam = matchScore;
        teamBating = batTeam;
        teamBowling = bowlTeam;
        startNextInning();
    }

    /**
     * Moves the match to the next inning: clears the scratch choice and all three players,
     * increments and saves the current inning, and opens the innings start screen with the batting
     * and bowling rows prepared by the caller.
     */
    public final void startNextInning() {
        resumeLiveScore.onMatchResumed();

        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        nonStrikerPlayer = null;
        strikerPlayer = null;
        bowlerPlayer = null;
        match.setCurrentInning(match.getCurrentInning() + 1);

        //update match
        NorviRex.getApp().database.updateMatch(match.getPkMatchId(), match.getContentValueInning());
        Intent playerInning = new Intent(context, StartInningsActivity.class);
        playerInning.putExtra("match", match);
        playerInning.putExtra("bat_match_detail", matchDetailBattingTeam);
        playerInning.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        playerInning.putExtra("team_A", teamBating);
        playerInning.putExtra("team_B", teamBowling);
        playerInning.putExtra("FromStartMatch", true);
        playerInning.putExtra("extra_change_inning", true);
        playerInning.putExtra("extra_change_inning", true);
        context.startActivity(playerInning);
    }

    /**
     * When set, processSyncRequest only reloads the data and opens the score board.
     */
    public boolean callIntent;

    public void setCallIntent(boolean callIntent) {
        this.callIntent = callIntent;
    }

    /**
     * Handles results from the screens opened after a resume. Codes 7 (bowler) and 5 (batter) are
     * handled only when match and both score rows exist; in any other state those results fall to
     * the else branch. Code 8 handles streaming only when a list item is known, and other
     * successful results go to the image selector.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.e("RESUME LIVE MATCH", "onActivityResult");

        if (resultCode == Activity.RESULT_OK && match != null && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
            switch (requestCode) {
                case 7: //bowler selection
                    bowlerPlayer = data.getExtras().getParcelable("Selected Player");
                    if (bowlerPlayer == null) {
                        return;
                    }

                    // A bowler with no figures gets a new zero-over row for the current batting
                    // inning under the bowling team's id. An existing row only has its modified
                    // date refreshed, matched by its primary key.
                    if (bowlerPlayer.getBowlingInfo() == null) {
                        PlayerBowlingInfo bowlingInfo = new PlayerBowlingInfo();
                        bowlingInfo.setFkTeamId(matchDetailBowlingTeam.getFkTeamId());
                        bowlingInfo.setFkMatchId(matchDetailBowlingTeam.getFkMatchId());
                        bowlingInfo.setFkPlayerId(bowlerPlayer.getPkPlayerId());
                        bowlingInfo.setOvers("0");
                        bowlingInfo.setRun(0);
                        bowlingInfo.setCreatedDate(Utils.getCurrentDateTime());
                        bowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                        bowlingInfo.setInning(matchDetailBattingTeam.getInning());
                        bowlingInfo = NorviRex.getApp().database.insertPlayerBowlInfo(bowlingInfo);
                        bowlerPlayer.setBowlingInfo(bowlingInfo);
                    } else {
                        bowlerPlayer.getBowlingInfo().setModifiedDate(Utils.getCurrentDateTime());
                        NorviRex.getApp().database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowlerPlayer.getBowlingInfo().getContentValueDateUpdate(),
                                NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowlerPlayer.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                    }

                    // Once both batters exist, a background sync job is queued and the score card
                    // opens; otherwise the missing batter is handled first through selectBatsman.
                    if (strikerPlayer == null || nonStrikerPlayer == null) {
                        selectBatsman();
                    } else {
                        resumeLiveScore.onMatchResumed();
                        Bundle bundle = new Bundle();
                        bundle.putInt("match_id", match.getPkMatchId());
                        bundle.putInt("teamId_A", teamBating.getPk_teamID());
                        bundle.putInt("teamId_B", teamBowling.getPk_teamID());
                        bundle.putInt("is_match_end", 0);
                        bundle.putInt("current_inning", match.getCurrentInning());
                        bundle.putBoolean("leave_scoring", false);
                        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
                        Intent msgIntent = new Intent(context, SyncJobIntentService.class);
                        msgIntent.putExtra("bundle", bundle);
                        SyncJobIntentService.enqueueWork(context, msgIntent);

                        Intent i = new Intent(context, MatchScoreCardActivity.class);
                        i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                        i.putExtra("match", match);
                        i.putExtra("striker", strikerPlayer);
                        i.putExtra("non_striker", nonStrikerPlayer);
                        i.putExtra("select_bowler", bowlerPlayer);
                        i.putExtra("team_A", teamBating);
                        i.putExtra("team_B", teamBowling);
                        i.putExtra("bat_match_detail", matchDetailBattingTeam);
                        i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                        i.putExtra("resume_ball", resumBall);
                        i.putExtra("match_sync_ball", syncBall);
                        i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                        i.putExtra("extra_five_seven_ball", isFiveSevenBall);
                        i.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                        i.putExtra("extra_is_video_analyst", isVideoAnalyst);
                        i.putExtra("extra_is_live_streaming", isLiveStream);
                        i.putExtra("overData", true);
                        context.startActivity(i);
                        Utils.activityChangeAnimationSlide(context, true);
                    }
                    break;
                case 5: // player batting selection
                    if (data.hasExtra("Selected Player")) {
                        Player selectedPlayer = data.getExtras().getParcelable("Selected Player");
                        if (selectedPlayer != null) {
                            // An existing batting row for this player, team and inning is reused
                            // with its status and dismiss type cleared. A new row gets the next
                            // batting position, for example 5 when 4 rows already exist.
                            PlayerBattingInfo battingInfo = NorviRex.getApp().database.getPlayerBatInfo(match.getPkMatchId(), matchDetailBattingTeam.getFkTeamId(), selectedPlayer.getPkPlayerId(), match.getCurrentInning());

                            if (battingInfo == null) {
                                battingInfo = new PlayerBattingInfo();
                                battingInfo.setStatus("");
                                battingInfo.setOutOther("");
                                battingInfo.setFkTeamId(matchDetailBattingTeam.getFkTeamId());
                                battingInfo.setFkMatchId(match.getPkMatchId());
                                battingInfo.setFkPlayerId(selectedPlayer.getPkPlayerId());
                                battingInfo.setInning(matchDetailBattingTeam.getInning());
                                battingInfo.setPosition(NorviRex.getApp().database.getMatchPlayerBatRecordCount(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), matchDetailBattingTeam.getInning()) + 1);
                                battingInfo = NorviRex.getApp().database.insertPlayerBatInfo(battingInfo);
                            } else {
                                battingInfo.setStatus("");
                                battingInfo.setFkDismissTypeId(0);

                                NorviRex.getApp().database.updateBatInfo(battingInfo.getPkPlayerBatId(), battingInfo.getContentValueOutUpdate());
                            }
                            selectedPlayer.setBattingInfo(battingInfo);
                            // The empty striker slot is filled first, so a pick arrives as
                            // non-striker only when a striker exists. A batting duration and a
                            // partnership are recorded for whichever slot was filled, even if the
                            // other slot is still null.
                            if (strikerPlayer == null) {
                                strikerPlayer = selectedPlayer;
                                strikerPlayer.getBattingInfo().setStriker();
                                NorviRex.getApp().database.updateBatInfo(strikerPlayer.getBattingInfo().getPkPlayerBatId(), strikerPlayer.getBattingInfo().getContentValueStrikeUpdate());
                                NorviRex.getApp().database.insertBattingDuration(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), strikerPlayer.getPkPlayerId(), match.getCurrentInning());
                                NorviRex.getApp().database.insertPartnership(matchDetailBattingTeam, strikerPlayer, nonStrikerPlayer);
                            } else {
                                nonStrikerPlayer = selectedPlayer;
                                nonStrikerPlayer.getBattingInfo().setNonStriker();
                                NorviRex.getApp().database.updateBatInfo(nonStrikerPlayer.getBattingInfo().getPkPlayerBatId(), nonStrikerPlayer.getBattingInfo().getContentValueStrikeUpdate());
                                NorviRex.getApp().database.insertBattingDuration(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), nonStrikerPlayer.getPkPlayerId(), match.getCurrentInning());
                                NorviRex.getApp().database.insertPartnership(matchDetailBattingTeam, strikerPlayer, nonStrikerPlayer);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", match.getPkMatchId());
                            bundle.putInt("teamId_A", teamBating.getPk_teamID());
                            bundle.putInt("teamId_B", teamBowling.getPk_teamID());
                            bundle.putInt("is_match_end", 0);
                            bundle.putInt("current_inning", match.getCurrentInning());
                            bundle.putBoolean("leave_scoring", false);
                            bundle.putString("access_token", NorviRex.getApp().getAccessToken());
                            Intent msgIntent = new Intent(context, SyncJobIntentService.class);
                            msgIntent.putExtra("bundle", bundle);
                            SyncJobIntentService.enqueueWork(context, msgIntent);

                            Intent i = new Intent(context, MatchScoreCardActivity.class);
                            i.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                            i.putExtra("match", match);
                            i.putExtra("striker", strikerPlayer);
                            i.putExtra("non_striker", nonStrikerPlayer);
                            i.putExtra("select_bowler", bowlerPlayer);
                            i.putExtra("team_A", teamBating);
                            i.putExtra("team_B", teamBowling);
                            i.putExtra("bat_match_detail", matchDetailBattingTeam);
                            i.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                            i.putExtra("resume_ball", resumBall);
                            i.putExtra("match_sync_ball", syncBall);
                            i.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                            i.putExtra("extra_five_seven_ball", isFiveSevenBall);
                            i.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                            i.putExtra("extra_is_video_analyst", isVideoAnalyst);
                            i.putExtra("extra_is_live_streaming", isLiveStream);
                            i.putExtra("overData", true);
                            context.startActivity(i);
                            Utils.activityChangeAnimationSlide(context, true);
                        }
                    }
                    break;
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Code 8 carries the streaming option screen's choice: either open theme selection
                // for the match, or store the purchase details and start streaming.
                if (requestCode == 8 && matchItem != null) {
                    Logger.d("comeee ------");
                    if (data != null && data.hasExtra("extra_is_select_theme")) {
                        Intent streamThemeSelectionIntent = new Intent(context, ScoreTickerThemeSelectionActivityKt.class);
                        streamThemeSelectionIntent.putExtra("match_id", matchItem.getMatchId());
                        streamThemeSelectionIntent.putExtra("afterPaymentScreen", 1);
                        context.startActivity(streamThemeSelectionIntent);
                        Utils.activityChangeAnimationSlide(context, true);
                    } else if (data != null && data.hasExtra("extra_is_start_streaming")) {
                        isStreamingPaidByUser = true;
                        if (data.hasExtra("extra_transaction_id")) {
                            transactionId = data.getExtras().getInt("extra_transaction_id");
                        }
                        if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                            liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                        }
                        if (data.hasExtra("extra_mobile_stream_theme")) {
                            streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                        }

                        // The purchase details are kept even when the start flag inside the extras
                        // is false; only a true flag opens the stream.
                        if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                            openStreaming(data);
                        }
                    }
                } else {
                    if (mImageFileSelector != null) {
                        mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    /**
     * Opens the camera streaming controller with the match, the user and the stream details packed
     * into one JSON string. Any exception while building, including a null matchItem, user or
     * streamTheme, falls back to connectToService.
     */
    public final void openChCamStreamingController() {
        try {
            User user = NorviRex.getApp().getCurrentUser();
            JSONObject jsonObj = new JSONObject();

            // The match start time is converted from the ISO-style pattern to a short display form
            // used in the title.
            String targetLocalFormat = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");

            Intent mIntent = new Intent(context, ChCamStreamingControllerActivityV1.class);
            mIntent.putExtra("matchId", matchItem.getMatchId());

            jsonObj.put("matchId", matchItem.getMatchId());
            jsonObj.put("userId", user.getUserId());
            jsonObj.put("userName", user.getName());
            jsonObj.put("accessToken", user.getAccessToken());
            jsonObj.put("matchName", context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), targetLocalFormat + " " + matchItem.getOvers(), matchItem.getTournamentName()));
            // The description is built from optional parts: the share link, the round name, the
            // teams, the tournament name, a fixed paragraph, and hashtags with spaces removed.
            // Example: team "Red Hawks" becomes "#RedHawks" through the hashtag string.
            jsonObj.put("matchDesc", (Utils.isEmptyString(bitlyLink) ? "" : context.getString(R.string.scorecard_link_video, bitlyLink)) + (Utils.isEmptyString(matchItem.getTournamentRoundName()) ? "" : context.getString(R.string.round_name_video, matchItem.getTournamentRoundName()))
                    + context.getString(R.string.teams_video, matchItem.getTeamA() + " vs " + matchItem.getTeamB()) + (Utils.isEmptyString(matchItem.getTournamentName()) ? "" : context.getString(R.string.tournament_video, matchItem.getTournamentName())) + context.getString(R.string.second_para_video) +
                    context.getString(R.string.hastag_text_video, matchItem.getTeamA().replace(" ", ""), matchItem.getTeamB().replace(" ", ""), matchItem.getGroundName().replace(" ", "")) + (Utils.isEmptyString(matchItem.getTournamentName()) ? "" : "#" + matchItem.getTournamentName().replace(" ", "")) + (!Utils.isEmptyString(matchItem.getTournamentRoundName()) ? " #" + matchItem.getTournamentRoundName().replace(" ", "") : ""));

            jsonObj.put("udid", Utils.udid(context));
            jsonObj.put("extra_is_official", isOfficialStreaming);
            jsonObj.put("extra_transaction_id", transactionId);
            jsonObj.put("current_inning", matchItem.getCurrentInning());
            jsonObj.put("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
            jsonObj.put("extra_mobile_stream_theme", streamTheme.toString());

            mIntent.putExtra("extra_live_streaming_data", jsonObj.toString());

            Logger.d("EXTRS " + mIntent.getExtras());
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
            connectToService();
        }
    }

    /**
     * Sends the same stream details to the separate streaming app through an explicit-package
     * ACTION_SEND when that app is installed. Otherwise it opens the store page from a string
     * resource. A camera-controller request is routed to openChCamStreamingController instead.
     */
    public void openStreaming(Intent data) {
        if (data.hasExtra("extra_is_ch_cam_streaming") && data.getExtras().getBoolean("extra_is_ch_cam_streaming")) {
            openChCamStreamingController();
        } else {
            Logger.d("comeee ------");
            String targetLocalFormat = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");

            if (Utils.appInstalledOrNot("com.norvirex.streaming", context)) {
                try {
                    User user = NorviRex.getApp().getCurrentUser();
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setPackage("com.norvirex.streaming");
                    i.putExtra("matchId", matchItem.getMatchId());
                    i.putExtra("userId", user.getUserId());
                    i.putExtra("userName", user.getName());
                    i.putExtra("accessToken", user.getAccessToken());
                    i.putExtra("matchName", context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), targetLocalFormat + " " + matchItem.getOvers(), matchItem.getTournamentName()));

                    i.putExtra("matchDesc", (Utils.isEmptyString(bitlyLink) ? "" : context.getString(R.string.scorecard_link_video, bitlyLink)) + (Utils.isEmptyString(matchItem.getTournamentRoundName()) ? "" : context.getString(R.string.round_name_video, matchItem.getTournamentRoundName()))
                            + context.getString(R.string.teams_video, matchItem.getTeamA() + " vs " + matchItem.getTeamB()) + (Utils.isEmptyString(matchItem.getTournamentName()) ? "" : context.getString(R.string.tournament_video, matchItem.getTournamentName())) + context.getString(R.string.second_para_video) +
                            context.getString(R.string.hastag_text_video, matchItem.getTeamA().replace(" ", ""), matchItem.getTeamB().replace(" ", ""), matchItem.getGroundName().replace(" ", "")) + (Utils.isEmptyString(matchItem.getTournamentName()) ? "" : "#" + matchItem.getTournamentName().replace(" ", "")) + (!Utils.isEmptyString(matchItem.getTournamentRoundName()) ? " #" + matchItem.getTournamentRoundName().replace(" ", "") : ""));

                    i.putExtra("udid", Utils.udid(context));
                    i.putExtra("extra_is_official", isOfficialStreaming);
                    i.putExtra("extra_transaction_id", transactionId);
                    i.putExtra("current_inning", matchItem.getCurrentInning());
                    i.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
                    // Unlike the controller path, the theme goes in as a parcelable extra rather
                    // than as text.
                    i.putExtra("extra_mobile_stream_theme", streamTheme);

                    Logger.d("EXTRS " + i.getExtras());
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    connectToService();
                }
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_playstore_streaming_url))));
            }
        }
    }

    /**
     * Binds the audio player service with auto-create. Once connected, it passes the match title,
     * description and device id to getTrackTitle and logs the result. A failed bind shows a
     * generic error; a remote failure is only logged.
     */
    public final void connectToService() {

        String targetLocalFormat = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");

        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                audioPlayerService = IAudioPlayerService.Stub.asInterface(service);
                try {
                    User user = NorviRex.getApp().getCurrentUser();
                    Logger.d("youtube id " + matchItem.getMatchId() + ", " + user.getUserId() + ", " + user.getName() + ", " + context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), targetLocalFormat + " " + matchItem.getOvers(), matchItem.getTournamentName()));
                    Logger.d("youtube id " + audioPlayerService.getTrackTitle(matchItem.getMatchId(), user.getUserId(), user.getName(), user.getAccessToken(), context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), targetLocalFormat + " " + matchItem.getOvers(), matchItem.getTournamentName()),
                            context.getString(R.string.match_streaming_desc, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchItem.getTournamentName()), Utils.udid(context)));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            public void onServiceDisconnected(ComponentName className) {
                audioPlayerService = null;
            }
        };

        boolean isServiceStarted = context.bindService(ServiceIntentBuilder.buildAudioPlayerBindIntent(), connection, Context.BIND_AUTO_CREATE);
        if (!isServiceStarted) {
            CommonUtilsKt.showBottomErrorBar(context, context.getString(R.string.something_wrong));
        }

        Logger.i("Connection initiated: " + isServiceStarted);
    }

    /**
     * Camera capture goes through a permission check, so takePicture runs only once the camera
     * permission is granted.
     */
    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    /**
     * Gallery picks are limited to a 1000 x 1000 output and need an AppCompatActivity host.
     */
    @Override
    public void onGalleryClick() {
        if (mImageFileSelector == null) {
            return;
        }
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(((AppCompatActivity) context));
    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    /**
     * Shows an explanation dialog first; only its action button asks for the camera permission,
     * using request code 23, which onRequestPermissionsResult expects.
     */
    public final void requestCameraPermission() {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    context.requestPermissions(new String[]{Manifest.permission.CAMERA}, 23);
                }
            }
        };
        Utils.showNewPermission(context, R.drawable.files_graphic, context.getString(R.string.permission_title), context.getString(R.string.file_permission_msg), context.getString(R.string.im_ok), context.getString(R.string.not_now), click, false);
    }

    public void checkCameraPermission() {
        int perm = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (perm != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    public void takePicture() {
        if (mImageFileSelector == null) {
            return;
        }
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(context);
    }

    /**
     * Lets the image selector keep its pending capture state across activity recreation.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mImageFileSelector != null) {
            mImageFileSelector.onSaveInstanceState(outState);
        }
    }

    /**
     * Code 23 is this class's camera request: one granted result takes the photo and anything else
     * shows a message. All other codes go to the image selector.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 23:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    takePicture();
                } else {
                    // permission denied
                    CommonUtilsKt.showBottomErrorBar(context, "You need to grant camera permission to use camera");
                }
                break;
            default:
                if (mImageFileSelector != null) {
                    mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }

    /**
     * Totals a super-over batter from their balls. Runs add up on every ball. A ball counts as
     * faced unless its extra type is 9, or its extra type is 1 with isCountBall 0. Example: balls
     * with extra types 0, 1 (not counted) and 9 give 1 ball faced. An empty list gives 0 runs, 0
     * balls and no match or team id.
     */
    public final PlayerBattingInfo getPlayerBatRecord(ArrayList<BallByBallSuperOver> ballArray, int playerId) {
        PlayerBattingInfo battingInfo = new PlayerBattingInfo();
        int runs = 0, balls = 0;

        BallByBallSuperOver objBallByBallSuperOver = null;
        for (int i = 0; i < ballArray.size(); i++) {
            objBallByBallSuperOver = ballArray.get(i);
            if ((objBallByBallSuperOver.isCountBall() == 1 && objBallByBallSuperOver.getFkExtraTypeId() != 9) || (objBallByBallSuperOver.getFkExtraTypeId() != 1 && objBallByBallSuperOver.getFkExtraTypeId() != 9)) {
                balls++;
            }
            runs += objBallByBallSuperOver.getRun();
        }

        battingInfo.setRunScored(runs);
        battingInfo.setBallFaced(balls);
        battingInfo.setFkPlayerId(playerId);
        if (objBallByBallSuperOver != null) {
            battingInfo.setFkMatchId(objBallByBallSuperOver.getFkMatchId());
            battingInfo.setFkTeamId(objBallByBallSuperOver.getFkTeamId());
        }

        return battingInfo;
    }

    /**
     * The bottom sheet's resume choice runs a normal type 1 sync for that match.
     */
    @Override
    public void onResumeMatch(int position, int listMatchId, MultipleMatchItem listObj) {
        getSyncScoringRequest(position, listMatchId, 1, listObj);
    }

    /**
     * Keeps the list item for the later streaming result and opens the streaming options through
     * intentStartStream. The pos argument is sent as "match_id".
     */
    @Override
    public void onStartStreaming(int pos, MultipleMatchItem listObj) {
        matchItem = listObj;
        Intent mIntent = new Intent(context, LiveStreamingOptionSelectionActivityKt.class);
        mIntent.putExtra("match_id", pos);
        mIntent.putExtra("overs", listObj.getOvers());
        mIntent.putExtra("current_inning", listObj.getCurrentInning());
        mIntent.putExtra("isFromSource", "RESUME_SCORING_POPUP");
        intentStartStream.launch(mIntent);

    }

    /**
     * Opens the score board using the static matchID set by the last rights check or sync, not the
     * list item's id.
     */
    @Override
    public void onScorecard(int pos, MultipleMatchItem listObj) {
        AppConstants.isBackFromScoring = false;
        resumeLiveScore.callScoreBoardActivity(pos, listObj, matchID);
    }
}
