package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.AddPlayingSquadRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchSettingsActivityKt;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that saves a match's playing squads for both teams, first on the server and then in the
 * local database, and then decides which screen comes next.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks,
        DateTimePicker.DateTimePickerListener, ResumeLiveScore, CompoundButton.OnCheckedChangeListener,
        InsightsFilter {

    public ArrayList<Player> teamAPlayers = new ArrayList<Player>();
    public ArrayList<Player> teamBPlayers = new ArrayList<Player>();
    public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<Player>();
    public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<Player>();

    public Match match;
    public Team teamA;
    public Team teamB;
    public int tournamentId;
    public int teamACaptainID = 0;
    public int teamBCaptainID = 0;
    public int tossClick = 0;
    public int teamAKeeperID = 0;
    public int teamBKeeperID = 0;
    public int teamASubstituteID = 0;
    public int teamBSubstituteID = 0;
    public boolean isSaveForLater = false;
    public boolean isMatchOfficial = false;
    public String matchSettingsData, powerPlayData;
    public String matchType = "Limited Overs";
    public PhotoOrVideoUploadManager uploadManager;
    public int matchId;
    public boolean isWalkOver = false;
    public boolean isAbandon = false;
    public boolean isDelay = false;
    public boolean isCamera = false;


    /**
     * Sends the settings JSON held in matchSettingsData to the server. Only after the call
     * succeeds are the same values copied into per-match preferences, so the local scoring flags
     * never hold values the server did not accept.
     */
    public final void setMatchSettings() {
        JsonObject matchSetting = new Gson().fromJson(matchSettingsData, JsonObject.class);

        ApiCallManager.enqueue("set_match_settings", NorviRex.apiClient.setMatchScoringSettings(Utils.udid(StartMatchActivityNew.this), NorviRex.getApp().getAccessToken(),
                match.getPkMatchId(), matchSetting), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The activity may have finished while the call was running, so nothing is shown
                // or stored in that case.
                if (isFinishing()) {
                    return;
                }

                if (errorResponse != null) {
                    Logger.d("set_match_settings err $err");
                    Utils.showToast(StartMatchActivityNew.this, errorResponse.getMessage(),1,false);

                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());

                try {
                    // matchSettingsData is parsed a second time with org.json so that optInt and
                    // optString can be used. A missing key gives 0, which stores false for a flag,
                    // or gives "" for a string.
                    JSONObject setting=new JSONObject(matchSettingsData);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("waagon_eneble_small_runs-" + match.getPkMatchId(),
                                    setting.optInt("wagon_wheel_disable_small_runs") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("waagon_eneble_dot_ball-" + match.getPkMatchId(),
                                    setting.optInt("wagon_wheel_disable_dot_ball") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("pref_wide_ball_legal_ball-" + match.getPkMatchId(),
                                    setting.optInt("wides_legal_delivery") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putBoolean("pref_no_ball_legal_ball-" + match.getPkMatchId(),
                                    setting.optInt("no_balls_legal_delivery") == 1);
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putInteger("pref_no_ball_runs-" + match.getPkMatchId(),
                            setting.optInt("no_balls_runs"));
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putInteger("pref_wide_ball_runs-" + match.getPkMatchId(),
                                    setting.optInt("wides_runs"));
                    // These two keys use matchId, while the keys above use match.getPkMatchId().
                    // Readers of these preferences must build the same key.
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putString("key_wide_no_ball_ingnor_these_overs-" + matchId,
                                    setting.optString("wide_no_balls_ignore_for_these_overs"));
                    PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF)
                            .putString("key_wide_no_balls_ignore_rules-" + matchId,
                                    setting.optString("\u02c7"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                }

            }
        });

    }

    /**
     * True when at least one team has a player picked. It does not require both teams to have
     * players.
     */
    public final boolean playingSquadValidate() {
        if (teamAPlayers.size() > 0 || teamBPlayers.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each tag must match the name given to ApiCallManager.enqueue. This stops a response from
     * reaching a screen that is no longer in front.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("remove_playing_squad");
        ApiCallManager.cancelCall("add_playing_squad");
        ApiCallManager.cancelCall("create_match");
        ApiCallManager.cancelCall("update_match");
        ApiCallManager.cancelCall("get_team_player");
        ApiCallManager.cancelCall("delete_match");
        ApiCallManager.cancelCall("check_user_can_delete");
        ApiCallManager.cancelCall("set_match_end");
        ApiCallManager.cancelCall("set_pause_inning");
        ApiCallManager.cancelCall("check_for_match_exist");
        ApiCallManager.cancelCall("checkIsChallengeActive");
        ApiCallManager.cancelCall("get_match_data");
        super.onStop();
    }

    /*
        Remove player to match
     */
    public final void removePlayingSquad(final Dialog dialog) {

        // Clears the squad saved on the server and then the local copy before the squads are added
        // again, so that old players are not left in either place.
        ApiCallManager.enqueue("remove_playing_squad", NorviRex.apiClient.removePlayingSquad(Utils.udid(StartMatchActivityNew.this),
                NorviRex.getApp().getAccessToken(), match.getPkMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                if (errorResponse != null) {

                    Utils.hideProgress(dialog);

                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("jsonObject " + jsonObject.toString());

                    deletePlayingSquadForMatch(match.getPkMatchId());

                    // Squads are added in order, team A first and then team B. When team A has no
                    // players, team B is added directly. When neither team has players, nothing
                    // else runs and the progress dialog stays open.
                    if (teamAPlayers.size() > 0) {
                        addPlayingSquad(dialog, 0, teamA.getPk_teamID(), teamACaptainID, teamAKeeperID, teamASubstituteID, teamAPlayers, teamASelectedImpactPlayers);
                    } else if (teamBPlayers.size() > 0) {
                        addPlayingSquad(dialog, 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID, teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
                    }
                }
            }

        });
    }


    /*
     Delete Match Player in Squad
     */

    public final void deletePlayingSquadForMatch(int fkMatchId) {
        NorviRex.getApp().database.deletePlayingSquad(fkMatchId);
    }

    /*
        Add player to match
     */

    public final void addPlayingSquad(final Dialog dialog, final int team, final int teamID, int teamCaptainID, int teamKeeperID, int teamSubstituteID, ArrayList<Player> teamPlayers, ArrayList<Player> selectedImpactPlayers) {

        JsonArray jPlayers = new JsonArray();
        for (int i = 0; i < teamPlayers.size(); i++) {

            jPlayers.add(teamPlayers.get(i).getPkPlayerId());
        }

        // The substitute is sent in the player list as well as in its own field. A value of 0 or
        // less means there is no substitute.
        if (teamSubstituteID > 0) {
            jPlayers.add(teamSubstituteID);
        }
        JsonArray jSubstitutePlayers = new JsonArray();
        // Impact players are only sent for "Limited Overs" and "Box Cricket". Each one is added
        // both to the full player list and to the separate substitute list.
        if (selectedImpactPlayers != null && selectedImpactPlayers.size() > 0 && (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Box Cricket"))) {
            for (int i = 0; i < selectedImpactPlayers.size(); i++) {

                jSubstitutePlayers.add(selectedImpactPlayers.get(i).getPkPlayerId());
                jPlayers.add(selectedImpactPlayers.get(i).getPkPlayerId());
            }


        }

        Logger.d("SUBSTITUTE PLAYER ID " + teamSubstituteID);
        AddPlayingSquadRequest apsRequest = new AddPlayingSquadRequest(match.getPkMatchId(), jPlayers, teamID, teamCaptainID, teamKeeperID, teamSubstituteID, jSubstitutePlayers);

        ApiCallManager.enqueue("add_playing_squad", NorviRex.apiClient.addPlayingSquad(Utils.udid(StartMatchActivityNew.this),
                NorviRex.getApp().getAccessToken(), apsRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // tossClick is set to 1 after team A's response and to 2 after team B's response.
                // It goes back to 0 on error and once the flow carries on for team 1.
                if (team == 0) {
                    tossClick = 1;
                } else if (team == 1) {
                    tossClick = 2;
                }
                if (errorResponse != null) {
                    if (team == 0) {
                        tossClick = 0;
                    } else if (team == 1) {
                        tossClick = 0;
                    }

                    Utils.hideProgress(dialog);

                    Logger.d("err " + errorResponse);

                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, errorResponse.getMessage());
                } else {
                    try {
                        JSONObject jsonObject1 = baseResponse.getJsonObject();
                        Logger.d("jsonObject " + jsonObject1.toString());
                        // Each server warning is wrapped in <br> tags so the dialog shows it on
                        // its own line. Warnings from both team calls are collected in the same
                        // list.
                        if (jsonObject1.optJSONArray("message_list") != null && jsonObject1.optJSONArray("message_list").length() > 0) {
                            JSONArray jsonArray = jsonObject1.optJSONArray("message_list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                warningList.add("<br>" + jsonArray.optString(i) + "<br>");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Rows are written to the local database only after the server accepts that
                    // team's squad.
                    if (team == 0) {
                        insertTeamAPlayingSquad();
                        if (teamBPlayers.size() > 0) {

                            addPlayingSquad(dialog, 1, teamB.getPk_teamID(), teamBCaptainID, teamBKeeperID, teamBSubstituteID, teamBPlayers, teamBSelectedImpactPlayers);
                        } else {
                            continueAddPlayingSquadFlow(dialog, 1);
                        }
                    } else {

                        insertTeamBPlayingSquad();
                        // The warning dialog is only offered after team B's call. Both of its
                        // buttons lead back into continueAddPlayingSquadFlow.
                        if (warningList.size() > 0) {
                            showSamePlayerInTeamDialog(dialog, team);
                        } else {
                            continueAddPlayingSquadFlow(dialog, team);
                        }

                    }

                }
            }
        });
    }

    /**
     * Nothing happens unless team is 1. The first matching choice wins: power play setup, match
     * official selection, closing for save-for-later, walkover, abandon, camera upload, delay, and
     * otherwise the next setup screen.
     */
    public final void continueAddPlayingSquadFlow(Dialog dialog, int team) {
        if (team == 1) {
            tossClick = 0;
            Utils.hideProgress(dialog);
            if (!Utils.isEmptyString(powerPlayData)) {
                setPowerPlayOfMatch(3);
            } else if (isMatchOfficial) {
                Intent i = new Intent(StartMatchActivityNew.this, MatchOfficialSelectionActivity.class);
                i.putExtra("match_id", match.getPkMatchId());
                i.putExtra("extra_ground_id", match.getFkGroundId());
                i.putExtra("tournament_id", tournamentId);
                startActivityForResult(i, 10);
                Utils.activityChangeAnimationSlide(StartMatchActivityNew.this, true);
            } else if (isSaveForLater) {
                Utils.finishActivitySlide(StartMatchActivityNew.this);
            } else {
                if (isWalkOver) {
                    walkoverDialog();
                } else if (isAbandon) {
                    abandonDialog();
                } else if (isCamera) {
                    uploadManager = new PhotoOrVideoUploadManager(StartMatchActivityNew.this, match.getPkMatchId(), false);
                    selectImage();
                } else if (isDelay) {
                    delayDialog();
                } else {
                    Logger.d("matchType "+matchType);
                    // "Pair Cricket" goes to the match settings screen with the overs and match
                    // type. Every other type goes to the toss screen. Both routes finish this
                    // activity.
                    if (matchType.equalsIgnoreCase("Pair Cricket")) {
                        Intent intent = new Intent(this, MatchSettingsActivityKt.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selected_team_a", teamA);
                        bundle.putParcelable("selected_team_b", teamB);
                        bundle.putParcelable("match", match);
                        intent.putExtra("match_id", match.getPkMatchId());
                        intent.putExtra("match_overs", match.getOvers());
                        intent.putExtra("match_type", matchType);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(this, true);
                        finish();
                    } else {
                        Intent intent = new Intent(this, TossActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("selected_team_a", teamA);
                        bundle.putParcelable("selected_team_b", teamB);
                        bundle.putParcelable("match", match);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(this, true);
                        finish();
                    }
                }
            }

        }
    }

    public ArrayList<String> warningList = new ArrayList<>();

    /**
     * Joins all collected warnings into one message. For example, warnings A and B give
     * "<br>A<br><br>B<br>", and sharing replaces the tags to give "\nA\n\nB\n".
     */
    public final void showSamePlayerInTeamDialog(final Dialog dialog, int team) {
        Utils.hideProgress(dialog);
        String msg = "";
        for (int i = 0; i < warningList.size(); i++) {

            msg += warningList.get(i);
        }
        String finalMsg = msg;

        View.OnClickListener onDialogButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                switch (viewId) {

                    case R.id.btnAction:
                        continueAddPlayingSquadFlow(dialog, team);
                        break;
                    // The share button also moves the flow on first, so sharing never leaves the
                    // squad flow stalled.
                    case R.id.btnCancel:
                        continueAddPlayingSquadFlow(dialog, team);
                        Utils.startShare(StartMatchActivityNew.this, null, "text/plain",
                                "Share via", finalMsg.replace("<br>", "\n"), false, "", "");
                        break;
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.warning), finalMsg
                , "", false, 3, getString(R.string.btn_ok), getString(R.string.share),
                onDialogButtonClickListener, false);

    }

    /**
     * Insert playing squad of Team A to database
     */
    public final void insertTeamAPlayingSquad() {

        for (int i = 0; i < teamAPlayers.size(); i++) {

            ContentValues cValue = new ContentValues();
            cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamA.getPk_teamID());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, teamAPlayers.get(i).getPkPlayerId());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, teamAPlayers.get(i).getName());
            cValue.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, (teamAPlayers.get(i).getPkPlayerId() == teamACaptainID) ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, teamAPlayers.get(i).getPkPlayerId() == teamAKeeperID ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, teamAPlayers.get(i).getPkPlayerId() == teamASubstituteID ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, teamAPlayers.get(i).getPkPlayerId() == teamAKeeperID ? 1 : 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
            cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 0);
            NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cValue);

        }
        // The substitute is not in teamAPlayers, so it is inserted as a separate row.
        if (teamASubstituteID > 0) {
            insertSubstitutePlayer(teamASubstituteID, teamA.getPk_teamID());
        }

        // Impact players follow the same match-type rule used when sending the squad. They are
        // stored with C_IS_IMPACT_SUBSTITUTE set to 1 and every role flag set to 0.
        if (teamASelectedImpactPlayers != null && teamASelectedImpactPlayers.size() > 0 && (matchType.equalsIgnoreCase("Limited Overs") || matchType.equalsIgnoreCase("Box Cricket"))) {
            for (int i = 0; i < teamASelectedImpactPlayers.size(); i++) {
                ContentValues cValue = new ContentValues();
                cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamA.getPk_teamID());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, teamASelectedImpactPlayers.get(i).getPkPlayerId());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, teamASelectedImpactPlayers.get(i).getName());
                cValue.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, 1);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);
                cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
                NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cValue);
            }
        }
    }

    /**
     * Insert substitute player alone
     *
     * @param fkTeamId   playing squad team id
     * @param pkPlayerId substitute player id
     */
    public final void insertSubstitutePlayer(int pkPlayerId, int fkTeamId) {
        ContentValues cValue = new ContentValues();
        cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, match.getPkMatchId());
        cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, fkTeamId);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, pkPlayerId);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, NorviRex.getApp().database.getPlayerName(pkPlayerId));
        cValue.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 1);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
        cValue.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);


        NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, cValue);

    }

}
