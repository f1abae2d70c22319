package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetMatchEndRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for choosing the two teams and their squads before a match is started or scheduled. Most
 * views come in pairs (plain and "1" suffix), and every change is written to both so the two
 * layouts that animateViews switches between always show the same state.
 */
public class StartMatchActivityNew extends MultiLingualBaseActivity

        implements ProgressRequestBody.UploadCallbacks,
        DateTimePicker.DateTimePickerListener,
        ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {

    @BindView(R.id.imgTeamA)
    CircleImageView imgTeamA;
    @BindView(R.id.tvTeamA)
    TextView tvTeamA;
    @BindView(R.id.cvTeamA)
    CircleImageView cvTeamA;
    @BindView(R.id.cvTeamB)
    CircleImageView cvTeamB;
    @BindView(R.id.imgTeamB)
    CircleImageView imgTeamB;
    @BindView(R.id.tvTeamB)
    TextView tvTeamB;
    @BindView(R.id.imgCaptainTeamB)
    CircleImageView imgCaptainTeamB;
    @BindView(R.id.layTeamB2)
    FrameLayout layTeamB2;
    @BindView(R.id.imgPlusA)
    ImageView imgPlusA;
    @BindView(R.id.imgPlusB)
    ImageView imgPlusB;
    @BindView(R.id.tvTeamASquad)
    TextView tvTeamASquad;
    @BindView(R.id.tvTeamBSquad)
    TextView tvTeamBSquad;
    @BindView(R.id.imgCaptainTeamA)
    CircleImageView imgCaptainTeamA;
    @BindView(R.id.imgTeamA1)
    CircleImageView imgTeamA1;
    @BindView(R.id.imgCaptainTeamA1)
    CircleImageView imgCaptainTeamA1;
    @BindView(R.id.imgCaptainTeamB1)
    CircleImageView imgCaptainTeamB1;
    @BindView(R.id.imgTeamB1)
    CircleImageView imgTeamB1;
    @BindView(R.id.tvTeamASquad1)
    TextView tvTeamASquad1;
    @BindView(R.id.tvTeamBSquad1)
    TextView tvTeamBSquad1;
    @BindView(R.id.cvTeamA1)
    CircleImageView cvTeamA1;
    @BindView(R.id.cvTeamB1)
    CircleImageView cvTeamB1;
    @BindView(R.id.imgPlusA1)
    ImageView imgPlusA1;
    @BindView(R.id.imgPlusB1)
    ImageView imgPlusB1;
    @BindView(R.id.tvTeamA1)
    TextView tvTeamA1;
    @BindView(R.id.tvTeamB1)
    TextView tvTeamB1;
    @BindView(R.id.layTeamNameA1)
    LinearLayout layTeamNameA1;
    @BindView(R.id.layTeamNameB1)
    LinearLayout layTeamNameB1;
    @BindView(R.id.layTeamNameA2)
    LinearLayout layTeamNameA2;
    @BindView(R.id.layTeamNameB2)
    LinearLayout layTeamNameB2;
    @BindView(R.id.viewVS)
    RelativeLayout viewVS;
    @BindView(R.id.viewVS2)
    RelativeLayout viewVS2;

    public Team teamA, teamB;
    public Player captainTeamA, captainTeamB;
    public Match match;
    public Dialog matchDialog;
    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();

    /**
     * Zero means nothing chosen; both the intent defaults and the squad reset in
     * setTeamAData/setTeamBData use 0.
     */
    public int teamACaptainID = 0, teamBCaptainID = 0, teamAKeeperID = 0, teamBKeeperID = 0, teamASubstituteID = 0, teamBSubstituteID = 0;
    /**
     * Once true, setTeamAData and setTeamBData no longer call startAnimation.
     */
    public boolean isResumed = false;
    public boolean isDeletable = false, isEnableWalkOver = false, isSchedule = false;
    /**
     * Sent with the delete and delete-permission requests together with the match id.
     */
    public int tournamentId;

    /**
     * Applies the squad returned by the squad picker for team A.
     */
    public final void setTeamAPlayingSquad(Intent dataIntent) {

        teamAPlayers = new ArrayList<>();
        // The list is taken from the intent as is. The caller must supply "player_list", because
        // size() is called on it below without a null check.
        teamAPlayers = dataIntent.getParcelableArrayListExtra("player_list");
        teamASelectedImpactPlayers=dataIntent.getParcelableArrayListExtra("extra_player_selected_list_impact_player");

        tvTeamASquad.setText("Squad (" + teamAPlayers.size() + ")");

        tvTeamASquad1.setText("Squad (" + teamAPlayers.size() + ")");

        teamACaptainID = dataIntent.getIntExtra("captain_id", 0);
        teamAKeeperID = dataIntent.getIntExtra("extra_keeper_id", 0);
        teamASubstituteID = dataIntent.getIntExtra("extra_substitute_id", 0);

        Logger.d("captain_id START MATCH " + teamACaptainID);

        captainTeamA = dataIntent.getParcelableExtra("player_captain");
        // Falls back to the placeholder both when no captain was passed and when the captain has
        // no photo.
        if (captainTeamA != null && captainTeamA.getPhoto() != null) {
            Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA, true, true, -1, false, null, "s", "user_profile/");
            Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA1, true, true, -1, false, null, "s", "user_profile/");
        } else {
            imgCaptainTeamA.setImageResource(R.drawable.about);
            imgCaptainTeamA1.setImageResource(R.drawable.about);
        }

        // Team B is still unpicked, so its slot is highlighted to draw the user there next.
        if (teamB == null) {
            Utils.highlightViewScalAnimation(this, layTeamB2);
        }
    }

    @Override
    public void callScoreBoardActivity(int activiyFlag, MultipleMatchItem matchItem, int inningNumber) {
        // Resuming takes match and teams from ResumeLiveScoreManager: the batting side becomes
        // team A and the bowling side team B.
        match = ResumeLiveScoreManager.match;
        teamA = ResumeLiveScoreManager.teamBating;
        teamB = ResumeLiveScoreManager.teamBowling;

        // Set before setPlayerData so that later team setters skip the intro animation.
        isResumed = true;
        setPlayerData();

        Utils.hideProgress(matchDialog);
    }

    /**
     * selectedTeamId is the team B id that was picked before, or -1 when there was none. Does
     * nothing until teamB is assigned.
     */
    public final void setTeamBData(int selectedTeamId) {
        if (teamB == null)
            return;

        tvTeamBSquad.setVisibility(View.VISIBLE);
        tvTeamBSquad1.setVisibility(View.VISIBLE);

        cvTeamB.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamB1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        if (!Utils.isEmptyString(teamB.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamB.setImageResource(R.drawable.about);
            imgTeamB1.setImageResource(R.drawable.about);
        }

        imgTeamB.setFillColorResource(R.color.offwhite);
        imgTeamB.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB.setBorderWidth(1);
        imgTeamB.setVisibility(View.VISIBLE);

        imgTeamB1.setFillColorResource(R.color.offwhite);
        imgTeamB1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB1.setBorderWidth(1);
        imgTeamB1.setVisibility(View.VISIBLE);

        imgPlusB.setVisibility(View.GONE);
        imgPlusB1.setVisibility(View.GONE);

        tvTeamB.setText(teamB.getName());
        tvTeamB.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvTeamB.setBackgroundResource(0);
        tvTeamB1.setText(teamB.getName());
        tvTeamB1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        NorviRex.getApp();
        // Players are fetched from the server only when the local database has none for this team;
        // otherwise the cached rows are used.
        if (NorviRex.database.getPlayersFromTeamId(teamB.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamB);
        }

        // A different team was picked: reset the previously chosen squad
        if (selectedTeamId != -1 && selectedTeamId != teamB.getPk_teamID()) {
            teamBPlayers.clear();
            tvTeamBSquad.setText(getString(R.string.select_squad));
            tvTeamBSquad1.setText(getString(R.string.select_squad));
            captainTeamB = null;
            teamBCaptainID = 0;
            teamBKeeperID = 0;
            teamBSubstituteID = 0;
            imgCaptainTeamB.setImageResource(0);
            imgCaptainTeamB1.setImageResource(0);
        }

        // Animates only once both teams are present, and never on a resumed match.
        if (!isResumed && teamA != null) {
            startAnimation();
        }
    }

    /**
     * Unlike setTeamBData, this has no null check on teamB, keeps the current squad, and animates
     * even when isResumed is set.
     */
    public final void setCloneTeamBData() {
        tvTeamBSquad.setVisibility(View.VISIBLE);
        tvTeamBSquad1.setVisibility(View.VISIBLE);

        cvTeamB.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamB1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        if (!Utils.isEmptyString(teamB.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamB.getTeamLogoUrl(), imgTeamB1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamB.setImageResource(R.drawable.about);
            imgTeamB1.setImageResource(R.drawable.about);
        }

        imgTeamB.setFillColorResource(R.color.offwhite);
        imgTeamB.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB.setBorderWidth(1);
        imgTeamB.setVisibility(View.VISIBLE);

        imgTeamB1.setFillColorResource(R.color.offwhite);
        imgTeamB1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamB1.setBorderWidth(1);
        imgTeamB1.setVisibility(View.VISIBLE);

        imgPlusB.setVisibility(View.GONE);
        imgPlusB1.setVisibility(View.GONE);

        tvTeamB.setText(teamB.getName());
        tvTeamB.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvTeamB.setBackgroundResource(0);
        tvTeamB1.setText(teamB.getName());
        tvTeamB1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        NorviRex.getApp();
        if (NorviRex.database.getPlayersFromTeamId(teamB.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamB);
        }

        if (teamA != null) {
            startAnimation();
        }
    }

    /**
     * Mirror of setTeamBData for team A; selectedTeamId follows the same -1 rule.
     */
    public final void setTeamAData(int selectedTeamId) {
        if (teamA == null)
            return;

        tvTeamASquad.setVisibility(View.VISIBLE);
        tvTeamASquad1.setVisibility(View.VISIBLE);

        cvTeamA.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamA1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        imgTeamA.setFillColorResource(R.color.offwhite);
        if (!Utils.isEmptyString(teamA.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamA.setImageResource(R.drawable.about);
            imgTeamA1.setImageResource(R.drawable.about);
        }

        imgTeamA.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA.setBorderWidth(1);
        imgTeamA.setVisibility(View.VISIBLE);

        imgTeamA1.setFillColorResource(R.color.offwhite);
        imgTeamA1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA1.setBorderWidth(1);
        imgTeamA1.setVisibility(View.VISIBLE);

        imgPlusA.setVisibility(View.GONE);
        imgPlusA1.setVisibility(View.GONE);

        tvTeamA.setText(teamA.getName());
        tvTeamA.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
        tvTeamA.setBackgroundResource(0);
        tvTeamA1.setText(teamA.getName());
        tvTeamA1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));


        NorviRex.getApp();
        if (NorviRex.database.getPlayersFromTeamId(teamA.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamA);
        }

        // A different team was picked: reset the previously chosen squad
        if (selectedTeamId != -1 && selectedTeamId != teamA.getPk_teamID()) {
            teamAPlayers.clear();
            tvTeamASquad.setText(getString(R.string.select_squad));
            tvTeamASquad1.setText(getString(R.string.select_squad));
            captainTeamA = null;
            teamACaptainID = 0;
            teamAKeeperID = 0;
            teamASubstituteID = 0;
            imgCaptainTeamA.setImageResource(0);
            imgCaptainTeamA1.setImageResource(0);
        }

        if (!isResumed && teamB != null) {
            startAnimation();
        }
    }

    /**
     * Unlike setTeamAData, this needs teamA already set, keeps the current squad, leaves the
     * tvTeamA background alone and ignores isResumed.
     */
    public final void setCloneTeamAData() {
        tvTeamASquad.setVisibility(View.VISIBLE);
        tvTeamASquad1.setVisibility(View.VISIBLE);

        cvTeamA.setColorFilter(ContextCompat.getColor(this, R.color.white));
        cvTeamA1.setColorFilter(ContextCompat.getColor(this, R.color.white));

        imgTeamA.setFillColorResource(R.color.offwhite);
        if (!Utils.isEmptyString(teamA.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA, true, true, -1, false, null, "m", "team_logo/");
            Utils.setImageFromUrl(this, teamA.getTeamLogoUrl(), imgTeamA1, true, true, -1, false, null, "m", "team_logo/");
        } else {
            imgTeamA.setImageResource(R.drawable.about);
            imgTeamA1.setImageResource(R.drawable.about);
        }

        imgTeamA.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA.setBorderWidth(1);
        imgTeamA.setVisibility(View.VISIBLE);

        imgTeamA1.setFillColorResource(R.color.offwhite);
        imgTeamA1.setBorderColorResource(R.color.gray_border_opacity);
        imgTeamA1.setBorderWidth(1);
        imgTeamA1.setVisibility(View.VISIBLE);

        imgPlusA.setVisibility(View.GONE);
        imgPlusA1.setVisibility(View.GONE);

        tvTeamA.setText(teamA.getName());
        tvTeamA.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));

        tvTeamA1.setText(teamA.getName());
        tvTeamA1.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));


        NorviRex.getApp();
        if (NorviRex.database.getPlayersFromTeamId(teamA.getPk_teamID()).size() == 0) {
            getTeamPlayer(teamA);
        }

        if (teamB != null) {
            startAnimation();
        }
    }


    /**
     * Sets the title, reveals the team layouts and enables walk-over. The menu is invalidated last
     * so it is rebuilt with the new isEnableWalkOver value.
     */
    public final void startAnimation() {

        if (isSchedule)
            setTitle(getString(R.string.schedule_match_manual));
        else
            setTitle(getString(R.string.menu_start_a_match));

        animateViews(layTeamNameA2, layTeamNameA1);
        animateViews(layTeamNameB2, layTeamNameB1);
        animateViews(viewVS2, viewVS);
        isEnableWalkOver = true;
        invalidateOptionsMenu();
    }

    /**
     * Requires match to be set. The intro animation runs whether the check fails or succeeds, so a
     * failed check only leaves the delete option off.
     */
    public final void checkUserCanDeleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserToken = new CheckUserTokenRequest(match.getPkMatchId() + "", tournamentId);
        ApiCallManager.enqueue("check_user_can_delete", NorviRex.apiClient.checkUserCanDeleteMatch(Utils.udid(this),
                NorviRex.getApp().getAccessToken()
                , checkUserToken), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    startAnimation();
                    return;
                }


                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("checkUserCanDeleteMatch " + jsonObject);
                    // Reached only when the response data parses as a JSON object; any parse
                    // failure leaves isDeletable false.
                    isDeletable = true;
                    invalidateOptionsMenu();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startAnimation();
            }
        });
    }

    /**
     * Requires match to be set. On an API error the progress dialog closes and the screen stays
     * open. The activity finishes only if the response data parses as a JSON object.
     */
    public final void setMatchEnd(String score, String result, String additionalInfo) {

        final Dialog dialog = Utils.showProgress(this, true);
        SetMatchEndRequest setMatchEndRequest = new SetMatchEndRequest(String.valueOf(match.getPkMatchId()), score, result, additionalInfo);
        ApiCallManager.enqueue("set_match_end", NorviRex.apiClient.setMatchEnd(Utils.udid(this),
                NorviRex.getApp().getAccessToken()
                , setMatchEndRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("checkUserCanDeleteMatch " + jsonObject);
                    Utils.finishActivitySlide(StartMatchActivityNew.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requires match to be set. On an API error the message is shown in the bottom bar and the
     * screen stays open.
     */
    public final void deleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserToken = new CheckUserTokenRequest(match.getPkMatchId() + "", tournamentId);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this),
                NorviRex.getApp().getAccessToken()
                , checkUserToken), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, error.getMessage());
                    return;
                }


                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("deleteMatch " + jsonObject);
                    // optString yields an empty message when the server omits "message".
                    Utils.showToast(StartMatchActivityNew.this, jsonObject.optString("message"), 2, false);
                    // Set before finishing so the calling screen can tell that the match was
                    // deleted.
                    setResult(RESULT_OK);
                    Utils.finishActivitySlide(StartMatchActivityNew.this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the locally stored players of the given team with the server list, and records the
     * captain on the team row.
     */
    public final void getTeamPlayer(Team team) {

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getTeamPlayer(Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                "" + team.getPk_teamID(), 0, 100), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(StartMatchActivityNew.this, error.getMessage());
                    return;
                }

                // The response data must be a JSON array; any other shape fails this cast.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                Logger.d("JSON " + jsonArray);
                try {
                    JSONArray resultJsonArray = new JSONArray(jsonArray.toString());
                    // Both arrays are sized to the response, so an empty list leads to empty
                    // inserts after the delete below.
                    ContentValues playerList[] = new ContentValues[resultJsonArray.length()];
                    ContentValues teamPlayerMappingList[] = new ContentValues[resultJsonArray.length()];
                    NorviRex.getApp();
                    // The old rows are removed first so the stored list ends up exactly equal to
                    // the server's. A JSONException after this point skips the inserts, and the
                    // team is left with no stored players.
                    NorviRex.database.deleteTeamPlayers(team.getPk_teamID());
                    for (int i = 0; i < resultJsonArray.length(); i++) {

                        Player p = new Player(resultJsonArray.getJSONObject(i), false);
                        playerList[i] = p.getContentValue();

                        // optInt treats a missing flag as 0, i.e. not admin or not captain.
                        int isAdminInt = resultJsonArray.getJSONObject(i).optInt("is_admin");
                        int isCaptainInt = resultJsonArray.getJSONObject(i).optInt("is_captain");

                        // getString throws when "player_skill" is missing, which ends the whole
                        // loop at that player.
                        TeamPlayerMapping teamPlayer = new TeamPlayerMapping(team.getPk_teamID(), p.getPkPlayerId(), isAdminInt, resultJsonArray.getJSONObject(i).getString("player_skill"));
                        teamPlayerMappingList[i] = teamPlayer.getContentValue();

                        // Any non-zero flag counts. If several players carry it, each one rewrites
                        // the team row, so the last one wins.
                        if (isCaptainInt != 0) {
                            team.setFk_captainID(p.getPkPlayerId());
                            // update team
                            NorviRex.getApp();
                            // The team id is compared as a quoted string in the where clause.
                            NorviRex.database.update(NorviRexContract.TeamMaster.TABLE, team.getContentValue(), NorviRexContract.TeamMaster.C_PK_TEAMID + "=='" + team.getPk_teamID() + "'", null);
                        }
                    }
                    NorviRex.getApp();
                    // Players are inserted in bulk only after every entry has parsed.
                    NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, playerList);
                    NorviRex.getApp();
                    NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, teamPlayerMappingList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
