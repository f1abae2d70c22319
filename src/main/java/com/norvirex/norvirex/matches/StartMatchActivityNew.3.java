package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.widget.CompoundButton;

import butterknife.BindView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.DateTimePicker;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract$MatchMaster;
import com.norvirex.norvirex.database.NorviRexContract$MatchPlayingSquad;
import com.norvirex.norvirex.database.NorviRexContract$TeamMaster;
import com.norvirex.norvirex.database.NorviRexContract$UserMaster;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TitleValueModel;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartMatchActivityNew extends MultiLingualBaseActivity implements
        ProgressRequestBody.UploadCallbacks, DateTimePicker.DateTimePickerListener,ResumeLiveScore, CompoundButton.OnCheckedChangeListener, InsightsFilter {
    public Match match;

    public Team teamA;
    public Team teamB;


    public Player captainTeamA;
    public Player captainTeamB;

    public int cityId;
    public int groundId;
    public int matchId;
    public String selectedPitchType;

    @BindView(R.id.edtCityTown)
    com.norvirex.android.view.EditText edtCityTown;
    @BindView(R.id.edtGround)
    com.norvirex.android.view.EditText edtGround;
    @BindView(R.id.etDateOrTime)
    com.norvirex.android.view.EditText etDateTime;
    @BindView(R.id.etOvers)
    com.norvirex.android.view.EditText etOvers;
    @BindView(R.id.etOversPair)
    com.norvirex.android.view.EditText etOversPair;
    @BindView(R.id.etOversLimit)
    com.norvirex.android.view.EditText etOversLimit;
    @BindView(R.id.etBalls)
    com.norvirex.android.view.EditText etBalls;
    @BindView(R.id.imgCaptainTeamA)
    CircleImageView imgCaptainTeamA;
    @BindView(R.id.imgCaptainTeamA1)
    CircleImageView imgCaptainTeamA1;
    @BindView(R.id.imgCaptainTeamB)
    CircleImageView imgCaptainTeamB;
    @BindView(R.id.imgCaptainTeamB1)
    CircleImageView imgCaptainTeamB1;
    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;
    @BindView(R.id.tvTeamASquad)
    TextView tvTeamASquad;
    @BindView(R.id.tvTeamASquad1)
    TextView tvTeamASquad1;
    @BindView(R.id.tvTeamBSquad)
    TextView tvTeamBSquad;
    @BindView(R.id.tvTeamBSquad1)
    TextView tvTeamBSquad1;

    public ArrayList<Player> teamAPlayers = new ArrayList<>();
    public ArrayList<Player> teamBPlayers = new ArrayList<>();
    public ArrayList<Player> teamASelectedImpactPlayers = new ArrayList<>();
    public ArrayList<Player> teamBSelectedImpactPlayers = new ArrayList<>();
    public int teamACaptainID = 0;
    public int teamBCaptainID = 0;
    public int tossClick = 0;
    public int teamAKeeperID = 0;
    public int teamBKeeperID = 0;
    public int teamASubstituteID = 0;
    public int teamBSubstituteID = 0;
    public ArrayList<Ground> grounds = new ArrayList<>();

    public boolean isClone = false;

    public ArrayList<TitleValueModel> matchTypes = new ArrayList<>();

    /**
     * Looks up the match type with a case-insensitive compare. It returns 0 when nothing matches
     * or the list is empty, so the first entry is the fallback.
     */
    public final int getSelectedMatchTypeIndex(String type) {
        for (int i = 0; i < matchTypes.size(); i++) {
            if (matchTypes.get(i).getType().equalsIgnoreCase(type)) {
                return i;
            }
        }
        return 0;
    }

    public final void getMatchData() {
        // The callback closes this dialog first, on both the error and the success path.
        final Dialog progressDialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_match_data", NorviRex.apiClient.getMatchCloneData(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse root) {
                Utils.hideProgress(progressDialog);
                // On an error response only the progress dialog is closed, and no form field is
                // changed.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {

                    // The Gson object is turned into text and parsed again with org.json, because
                    // the model constructors used here take a JSONObject.
                    JsonObject jsonObject = (JsonObject) root.getData();
                    Logger.d("JSON Clone Data " + jsonObject);
                    try {

                        JSONObject rootJson = new JSONObject(jsonObject.toString());
                        JSONArray matchJsonArr = rootJson.optJSONArray(NorviRexContract$MatchMaster.TABLE);
                        JSONArray squadJsonArr = rootJson.optJSONArray(NorviRexContract$MatchPlayingSquad.TABLE);
                        JSONArray usersJsonArr = rootJson.optJSONArray(NorviRexContract$UserMaster.TABLE);
                        JSONArray teamJsonArr = rootJson.optJSONArray(NorviRexContract$TeamMaster.TABLE);

                        if (matchJsonArr != null) {
                            for (int i = 0; i < matchJsonArr.length(); i++) {
                                // Each row replaces match, so only the last match row in the array
                                // is kept.
                                match = new Match(matchJsonArr.getJSONObject(i));

                            }
                        }

                        if (teamJsonArr != null) {
                            ContentValues[] teamValues = new ContentValues[teamJsonArr.length()];

                            for (int i = 0; i < teamJsonArr.length(); i++) {

                                Team team = new Team(teamJsonArr.getJSONObject(i), true);
                                teamValues[i] = team.getContentValue();

                                // The first team row becomes teamA and every later row overwrites
                                // teamB, so with three rows the third one is teamB. With a single
                                // row, teamB keeps whatever value it held before. The captain and
                                // squad matching below reads both teams.
                                if (i == 0) {
                                    teamA = team;
                                } else {
                                    teamB = team;
                                }
                            }

                            // All team rows are inserted in one call after the loop. teamValues
                            // has one entry per JSON row, in the same order.
                            NorviRex.getApp().database.insert(NorviRexContract$TeamMaster.TABLE, teamValues);

                        }


                        // Squad rows are collected and captain ids are resolved before the user
                        // rows are read. The user loop below matches players against
                        // teamACaptainID, teamBCaptainID and these squad rows, so running it first
                        // would find no captains and no squad members.
                        ArrayList<PlayingSquad> playingSquadArrayList = new ArrayList<>();
                        if (squadJsonArr != null) {
                            for (int i = 0; i < squadJsonArr.length(); i++) {
                                PlayingSquad playingSquad = new PlayingSquad(squadJsonArr.getJSONObject(i));
                                playingSquadArrayList.add(playingSquad);
                                if (playingSquad.getIsCaptain() == 1) {
                                    if (teamA.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        teamACaptainID = playingSquad.getFkPlayerId();
                                    } else if (teamB.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        teamBCaptainID = playingSquad.getFkPlayerId();
                                    }
                                }
                            }
                        }


                        if (usersJsonArr != null) {

                            ContentValues[] contentValues = new ContentValues[usersJsonArr.length()];

                            // The four lists are reset only when the response carries a user
                            // array. Without one, the lists from before are kept.
                            teamAPlayers = new ArrayList<>();
                            teamBPlayers = new ArrayList<>();
                            teamASelectedImpactPlayers = new ArrayList<>();
                            teamBSelectedImpactPlayers = new ArrayList<>();

                            //select data from squad
                            for (int i = 0; i < usersJsonArr.length(); i++) {
                                Player player = new Player(usersJsonArr.getJSONObject(i));
                                contentValues[i] = player.getContentValue();

                                //find captain player and set info
                                if (teamACaptainID == player.getPkPlayerId()) {
                                    // This is an else-if, so a player whose id equals both captain
                                    // ids is taken only as captain of team A.
                                    captainTeamA = player;
                                } else if (teamBCaptainID == player.getPkPlayerId()) {
                                    captainTeamB = player;
                                }

                                for (int j = 0; j < playingSquadArrayList.size(); j++) {
                                    PlayingSquad playingSquad = playingSquadArrayList.get(j);

                                    if (playingSquad.getFkPlayerId() == player.getPkPlayerId() && teamA.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        // A substitute row only records its player id. It never
                                        // enters the playing or impact lists, and the last
                                        // substitute seen for a team wins.
                                        if (playingSquad.getIsSubstitute() == 1) {
                                            teamASubstituteID = playingSquad.getFkPlayerId();
                                        } else {
                                            // Impact substitutes go to their own list and stay out
                                            // of the playing list. The contains checks keep
                                            // repeated squad rows for the same player and team
                                            // from adding that player twice.
                                            if (!teamAPlayers.contains(player) && playingSquad.getIsImpactSubstitute() == 0) {
                                                teamAPlayers.add(player);
                                            }

                                            if (playingSquad.getIsImpactSubstitute() == 1 && !teamASelectedImpactPlayers.contains(player)) {
                                                teamASelectedImpactPlayers.add(player);
                                            }
                                        }
                                    }


                                    if (playingSquad.getFkPlayerId() == player.getPkPlayerId() && teamB.getPk_teamID() == playingSquad.getFkTeamId()) {
                                        if (playingSquad.getIsSubstitute() == 1) {
                                            teamBSubstituteID = playingSquad.getFkPlayerId();
                                        } else {
                                            if (!teamBPlayers.contains(player) && playingSquad.getIsImpactSubstitute() == 0) {
                                                teamBPlayers.add(player);
                                            }

                                            if (playingSquad.getIsImpactSubstitute() == 1 && !teamBSelectedImpactPlayers.contains(player)) {
                                                teamBSelectedImpactPlayers.add(player);
                                            }
                                        }
                                    }
                                }
                            }

                            // All user rows are inserted in one call after the loop. contentValues
                            // is indexed the same way as usersJsonArr.
                            NorviRex.getApp().database.insert(NorviRexContract$UserMaster.TABLE, contentValues);

                        }


                    } catch (Exception e) {
                        // Any parse or database failure is only logged. setClonePlayerData still
                        // runs below with whatever was filled in before the failure.
                        e.printStackTrace();
                    }
                    setClonePlayerData();

                }
            }
        });
    }


    public final void setClonePlayerData() {
        setCloneTeamAData();
        setCloneTeamBData();
        setMatchData();
        // tossClick is reset every time the form is filled.
        tossClick = 0;

        // The substitute is removed after the loop rather than inside it, because removing while
        // looping by index would skip the next player. Only the last substitute found is removed,
        // and the last keeper found wins. Example: [P1, S, P3] with S a substitute gives index 1,
        // leaves two players and shows "Squad (2)".
        if (teamAPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamAPlayers.size(); i++) {
                Player player = teamAPlayers.get(i);

                if (player.isSubstitute()) {
                    teamASubstituteID = player.getPkPlayerId();
                    index = i;
                }


                if (player.getIsWicketKeeper() == 1) {
                    teamAKeeperID = player.getPkPlayerId();
                }
            }
            if (index != -1) {
                teamAPlayers.remove(index);
            }
            Logger.d("teamAKeeperID " + teamAKeeperID);
            // The count is taken after the removal, so the substitute is not included in the squad
            // size.
            tvTeamASquad.setText("Squad (" + teamAPlayers.size() + ")");
            tvTeamASquad1.setText("Squad (" + teamAPlayers.size() + ")");
        } else {
            tvTeamASquad.setText(getString(R.string.select_squad));
            tvTeamASquad1.setText(getString(R.string.select_squad));
        }


        if (teamBPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamBPlayers.size(); i++) {
                Player player = teamBPlayers.get(i);
                if (player.isSubstitute()) {
                    teamBSubstituteID = player.getPkPlayerId();
                    index = i;
                }

                if (player.getIsWicketKeeper() == 1) {
                    teamBKeeperID = player.getPkPlayerId();
                }
            }

            if (index != -1) {
                teamBPlayers.remove(index);
            }

            Logger.d("teamBKeeperID " + teamBKeeperID);
            tvTeamBSquad.setText("Squad (" + teamBPlayers.size() + ")");
            tvTeamBSquad1.setText("Squad (" + teamBPlayers.size() + ")");
        } else {
            tvTeamBSquad.setText(getString(R.string.select_squad));
            tvTeamBSquad1.setText(getString(R.string.select_squad));
        }


        // When a captain object is present, its id replaces the one taken from the squad rows.
        // When it is null, the earlier id stays.
        if (captainTeamA != null) {
            teamACaptainID = captainTeamA.getPkPlayerId();

            // A null photo falls back to the bundled drawable. Both image views of a team always
            // get the same picture.
            if (captainTeamA.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamA.setImageResource(R.drawable.about);
                imgCaptainTeamA1.setImageResource(R.drawable.about);
            }
        }

        if (captainTeamB != null) {
            teamBCaptainID = captainTeamB.getPkPlayerId();

            if (captainTeamB.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamB.setImageResource(R.drawable.about);
                imgCaptainTeamB1.setImageResource(R.drawable.about);
            }
        }

        // This runs last, so it sees the teams, squads, captains and match fields set above.
        getCreateMatchFormData(match != null);
    }

    /**
     * Fills the form from the local database for an existing match, and needs teamA, teamB and
     * match to be set. The squad lists are added to here, not replaced.
     */
    public final void setPlayerData() {
        setTeamAData(-1);
        setTeamBData(-1);

        setMatchData();
        tossClick = 0;

        ArrayList<Player> players = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamA.getPk_teamID(), match.getPkMatchId(), "", false);
        //select data from squad
        for (int i = 0; i < players.size(); i++) {

            // Impact substitutes are kept apart from the playing list, the same as in the clone
            // path.
            if (players.get(i).getIsImpactSubstitute() == 1) {
                teamASelectedImpactPlayers.add(players.get(i));
            } else {
                teamAPlayers.add(players.get(i));
            }


        }


        ArrayList<Player> players1 = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamB.getPk_teamID(), match.getPkMatchId(), "", false);
        //select data from squad
        for (int i = 0; i < players1.size(); i++) {

            if (players1.get(i).getIsImpactSubstitute() == 1) {
                teamBSelectedImpactPlayers.add(players1.get(i));
            } else {
                teamBPlayers.add(players1.get(i));
            }


        }


        // Captains are read after the squads. A null result leaves that team's captain id and
        // images unchanged below.
        captainTeamA = NorviRex.getApp().database.getCaptainPlayer(match.getPkMatchId(), teamA.getPk_teamID());
        captainTeamB = NorviRex.getApp().database.getCaptainPlayer(match.getPkMatchId(), teamB.getPk_teamID());


        // Substitute and keeper handling here matches setClonePlayerData, including removing only
        // the last substitute found.
        if (teamAPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamAPlayers.size(); i++) {
                Player player = teamAPlayers.get(i);
                if (player.isSubstitute()) {
                    teamASubstituteID = player.getPkPlayerId();
                    index = i;
                }


                if (player.getIsWicketKeeper() == 1) {
                    teamAKeeperID = player.getPkPlayerId();
                }
            }
            if (index != -1) {
                teamAPlayers.remove(index);
            }
            Logger.d("teamAKeeperID " + teamAKeeperID);
            tvTeamASquad.setText("Squad (" + teamAPlayers.size() + ")");
            tvTeamASquad1.setText("Squad (" + teamAPlayers.size() + ")");
        } else {
            tvTeamASquad.setText(getString(R.string.select_squad));
            tvTeamASquad1.setText(getString(R.string.select_squad));
        }


        if (teamBPlayers.size() > 0) {
            int index = -1;
            for (int i = 0; i < teamBPlayers.size(); i++) {
                Player player = teamBPlayers.get(i);
                if (player.isSubstitute()) {
                    teamBSubstituteID = player.getPkPlayerId();
                    index = i;
                }

                if (player.getIsWicketKeeper() == 1) {
                    teamBKeeperID = player.getPkPlayerId();
                }
            }

            if (index != -1) {
                teamBPlayers.remove(index);
            }

            Logger.d("teamBKeeperID " + teamBKeeperID);
            tvTeamBSquad.setText("Squad (" + teamBPlayers.size() + ")");
            tvTeamBSquad1.setText("Squad (" + teamBPlayers.size() + ")");
        } else {
            tvTeamBSquad.setText(getString(R.string.select_squad));
            tvTeamBSquad1.setText(getString(R.string.select_squad));
        }


        if (captainTeamA != null) {
            teamACaptainID = captainTeamA.getPkPlayerId();

            if (captainTeamA.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamA.getPhoto(), imgCaptainTeamA1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamA.setImageResource(R.drawable.about);
                imgCaptainTeamA1.setImageResource(R.drawable.about);
            }
        }

        if (captainTeamB != null) {
            teamBCaptainID = captainTeamB.getPkPlayerId();

            if (captainTeamB.getPhoto() != null) {
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB, true, true, -1, false, null, "s", "user_profile/");
                Utils.setImageFromUrl(this, captainTeamB.getPhoto(), imgCaptainTeamB1, true, true, -1, false, null, "s", "user_profile/");
            } else {
                imgCaptainTeamB.setImageResource(R.drawable.about);
                imgCaptainTeamB1.setImageResource(R.drawable.about);
            }
        }

        // This runs after the squads and captains are set.
        checkUserCanDeleteMatch();

    }

    public final void setMatchData() {

        Logger.d("match.getOvers() " + match.getOvers());
        Logger.d("match.getPitchType() " + match.getPitchType());
        etOvers.setText(match.getOvers());
        etBalls.setText(String.valueOf(match.getBalls()));

        // Zero or negative limits leave these fields untouched, so they keep whatever they held
        // before.
        if (match.getOversPerBowler() > 0) {
            etOversLimit.setText(String.valueOf(match.getOversPerBowler()));
        }

        if (match.getOversPerPair() > 0) {
            etOversPair.setText(String.valueOf(match.getOversPerPair()));
        }

        // Puts the cursor at the end of the overs text.
        etOvers.setSelection(etOvers.getText().toString().length());

        cityId = match.getFkCityId();
        groundId = match.getFkGroundId();
        // Grounds for the city are loaded from the local database before the sync below runs.
        grounds = NorviRex.getApp().database.getGrounds(cityId);
        edtCityTown.setText(NorviRex.getApp().database.getCityFromId(cityId));
        edtGround.setText(NorviRex.getApp().database.getGroundFromId(match.getFkGroundId()));

        // A cloned match leaves the date field as it is, so a new date can be picked. Otherwise
        // the stored date text is rewritten as a weekday, month name, day, year and 12-hour time
        // with AM/PM.
        if(!isClone)
            etDateTime.setText(Utils.changeDateformate(match.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "EE, MMM dd yyyy hh:mm a"));


        selectedPitchType = match.getPitchType();
        // Ball type is matched ignoring case. Any other value leaves all three radio buttons as
        // they were.
        if (match.getBallType().equalsIgnoreCase("TENNIS")) {
            rbTennis.setChecked(true);
        } else if (match.getBallType().equalsIgnoreCase("LEATHER")) {
            rbLeather.setChecked(true);
        } else if (match.getBallType().equalsIgnoreCase("OTHER")) {
            rbOther.setChecked(true);
        }

        // The last ground sync time comes from preferences and is 0 when none was stored.
        syncGroundData(null, null, PreferenceUtil.getInstance(StartMatchActivityNew.this, AppConstants.APP_PREF).getLong("sync_ground_date_time", 0), cityId);
    }
}
