/*
 * Shows one team's players as a searchable, multi-select list and returns the chosen playing squad
 * to the caller. Players are first read from the local database by setAdapterData, which on its
 * first run calls getTeamPlayer. The server response replaces the team's stored players and calls
 * setAdapterData again to merge last-match flags and match counts, re-sort the list and restore
 * the selection. Adding players goes through AddPlayerActivity (request code 2), then a server add
 * call, a local insert in updateList and another fetch. Done either returns an empty list at once
 * or passes the selection to CaptainSelectionActivity (request code 3), whose result is forwarded
 * back.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequestWithSecurity;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the select-all label, the search clear icon and the add buttons, and for
 * pull-to-refresh on the swipe layout.
 */
public class PlayingSquadActivityNew extends MultiLingualBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate before setAdapterData runs; holds the displayed list and, through
     * getDataSelected and dataSelected, the current selection that every size label and result
     * reads.
     */
    public PlayerAdapterNew playerAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rvSelectedPlayerInPlayingSquad)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSquadSize)
    TextView tvSquadSize;
    @BindView(R.id.btnAddTeam)
    Button btnAddPlayer;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.btnSkipPlayingSquad)
    Button btnSkipPlayingSquad;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.txt_select_all)
    TextView txtSelectAll;
    /**
     * Player names in the order of playerDataSet as loaded, rebuilt on each setAdapterData call.
     */
    public List<String> captain;
    public Team mTeam;
    /**
     * Starts from the "captain_id" extra (0 when absent) and is replaced by the team's stored
     * captain id when a player matches that instead.
     */
    public int captain_id;
    public String selectedTeamName;
    public Player playerCaptain;
    /**
     * Defaults to -1; the Done button overwrites it with the id of a selected player whose skill
     * contains "WK".
     */
    public int keeperId;
    /**
     * The full list shown when the search box is empty; each setAdapterData call replaces it with
     * a new list from the database, so references to the old instance stop tracking it.
     */
    public ArrayList<Player> playerDataSet = new ArrayList<>();
    /**
     * Players from the latest server response; setAdapterData copies their last-match flag and
     * tournament match count onto the local rows with the same id.
     */
    public ArrayList<Player> playersOfTeam = new ArrayList<>();
    /**
     * Players flagged as having played the last match, used by the "select last played" state of
     * the select-all label.
     */
    public ArrayList<Player> latPlayedPlayers = new ArrayList<>();
    /**
     * Index of the captain in the list as it was iterated, taken before any sorting reorders that
     * list.
     */
    public int spinnerPos = 0;
    /**
     * Guards the first setAdapterData call so only it starts a server fetch; without it each fetch
     * result would start another fetch.
     */
    public boolean first = false;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layCenter)
    RelativeLayout layCenter;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * Selection to restore into the adapter after a reload; seeded from the incoming intent and
     * refreshed from the adapter before each refetch.
     */
    public ArrayList<Player> playerSelected = new ArrayList<>();
    public ArrayList<Player> selectedImpactPlayers = new ArrayList<>();
    public int substituteId;
    public int tournamentId;
    public boolean isSelectOptional;
    public boolean isFromSearch = false;
    public boolean isAddPlayer = false;
    /**
     * Filled from the "extra_added_players" extra when players come back from the contacts flow.
     */
    public ArrayList<Player> addedPlayerList = new ArrayList<>();
    /**
     * Snapshot of the list taken just before players are added, so the next setAdapterData can
     * tell which ids are new.
     */
    public ArrayList<Player> oldPlayerList = new ArrayList<>();

    /**
     * Reads the team and selection extras, builds the adapter and loads local data; the
     * "selected_team_name" extra must be present because its name is read straight away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_playing_squad_new);

        ButterKnife.bind(this);
        mTeam = getIntent().getParcelableExtra("selected_team_name");

        selectedTeamName = mTeam.getName();

        setTitle(getString(R.string.title_playing_squad, selectedTeamName));
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        captain_id = getIntent().getIntExtra("captain_id", 0);
        // -1 marks no keeper, substitute or tournament; a tournamentId above 0 switches on the
        // match-count display in the adapter.
        keeperId = getIntent().getIntExtra("extra_keeper_id", -1);
        substituteId = getIntent().getIntExtra("extra_substitute_id", -1);
        tournamentId = getIntent().getIntExtra("tournament_id", -1);
        isFromSearch = getIntent().getBooleanExtra("from_search", false);
        isAddPlayer = getIntent().getBooleanExtra("extra_added_players", false);
        isSelectOptional = getIntent().getBooleanExtra("hasSelectOption", true);
        Logger.d("captain_id SQUAD " + captain_id);
        Logger.d("tournamentId  " + tournamentId);
        mRecyclerView = findViewById(R.id.rvSelectedPlayerInPlayingSquad);

        // When both team extras are present the team B list wins because it is read second.
        if (getIntent().getParcelableArrayListExtra("selected_team_a") != null) {
            playerSelected = getIntent().getParcelableArrayListExtra("selected_team_a");
        }

        if (getIntent().getParcelableArrayListExtra("selected_team_b") != null) {
            playerSelected = getIntent().getParcelableArrayListExtra("selected_team_b");
        }

        if (getIntent().getParcelableArrayListExtra("extra_player_selected_list_impact_player") != null) {
            selectedImpactPlayers = getIntent().getParcelableArrayListExtra("extra_player_selected_list_impact_player");
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        playerAdapter = new PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSet, this);
        playerAdapter.isShowMatchCount = tournamentId > 0;
        mRecyclerView.setAdapter(playerAdapter);
        // Runs after the adapter is attached because setAdapterData pushes data into it and, on
        // this first call, starts the server fetch.
        setAdapterData();

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // After the adapter toggles the player, the label shows the count, or the optional
                // text when nothing is selected and selection is optional; e.g. 0 selected gives
                // "(" plus the optional text plus ")", and 5 selected gives "(5)".
                Player player = playerAdapter.getItem(position);
                playerAdapter.onPlayerClick(view, player, position);
                int mySize = playerAdapter.getDataSelected().size();
                if (isSelectOptional) {
                    tvSquadSize.setText("(" + (mySize == 0 ? getString(R.string.optional) : mySize) + ")");
                } else {
                    tvSquadSize.setText("(" + (mySize == 0 ? "0" : mySize) + ")");
                }
                // A tap while searching clears the query; the cleared text fires the watcher,
                // which puts the full list back.
                if (!Utils.isEmptyString(edtSearch.getText().toString())) {
                    ivCross.callOnClick();
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // A tap on the match-count area of a row shows a tooltip explaining the count.
                if (view.getId() == R.id.layMatchCount) {
                    Utils.showToolTip(PlayingSquadActivityNew.this, view, getString(R.string.info_text_match_count), null);
                }
            }
        });
        txtSelectAll.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        btnAddPlayer.setVisibility(View.VISIBLE);
        btnAddPlayer.setText(R.string.add_player);
        btnAddPlayer.setOnClickListener(this);

        // Starts another fetch alongside the one started by the first setAdapterData call.
        if (isFromSearch) {
            getTeamPlayer(mTeam);
        }

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters the list.
                updateAdapter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Chooses between the filtered list and the full list and shows the clear icon only while a
     * query is typed.
     */
    public final void updateAdapter() {
        if (playerAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerAdapter.setNewData(playerDataSet);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on the name, e.g. query "sh" keeps "Shan" and "Yash";
     * returns the full list itself, not a copy, when the list is empty.
     */
    public final ArrayList<Player> getFilteredData() {
        if (playerAdapter != null && playerDataSet.size() > 0) {
            ArrayList<Player> list = new ArrayList<>();
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (playerDataSet.get(i).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    list.add(playerDataSet.get(i));
                }
            }
            return list;
        } else {
            return playerDataSet;
        }

    }

    /**
     * Back returns RESULT_OK with an empty intent, the same as Skip, so the caller receives no
     * "player_list".
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Applies the slab typeface to the action-bar title through a span over the whole text,
     * falling back to the default title when there is no action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }
    }

    /**
     * Reloads the team's players from the local database and rebuilds all derived state: captain,
     * last-played list, new-player marks, ordering, selection and labels. It is reached from
     * onCreate and from each successful getTeamPlayer, so playersOfTeam is empty on the first pass
     * and holds the server data afterwards.
     */
    public final void setAdapterData() {

        playerDataSet.clear();
        playerDataSet = NorviRex.getApp().database.getPlayersFromTeamId(mTeam.getPk_teamID());

        // More than 12 players hides select-all; the last-played check below can show it again
        // with different text.
        if (playerDataSet.size() > 12) {
            txtSelectAll.setVisibility(View.GONE);
        }

        captain = new ArrayList<>();
        latPlayedPlayers.clear();

        for (int i = 0; i < playerDataSet.size(); i++) {
            captain.add(playerDataSet.get(i).getName());

            // The passed captain id wins, and the team's stored captain is the fallback that also
            // rewrites captain_id. The loop does not stop at a match, so a later match overwrites
            // an earlier one.
            if (captain_id == playerDataSet.get(i).getPkPlayerId()) {
                spinnerPos = i;
                playerCaptain = playerDataSet.get(i);
            } else if (mTeam.getFk_captainID() == playerDataSet.get(i).getPkPlayerId()) {
                spinnerPos = i;
                playerCaptain = playerDataSet.get(i);
                captain_id = playerDataSet.get(i).getPkPlayerId();
            }
            // Matching by id copies the server flags onto the database rows; e.g. a server entry
            // with id 42 and last-match flag 1 puts local player 42 into latPlayedPlayers.
            if (playersOfTeam.size() > 0) {
                for (int j = 0; j < playersOfTeam.size(); j++) {
                    if (playerDataSet.get(i).getPkPlayerId() == playersOfTeam.get(j).getPkPlayerId()) {
                        playerDataSet.get(i).setIsPlayedLastMatch(playersOfTeam.get(j).getIsPlayedLastMatch());
                        playerDataSet.get(i).setTournamentMatchCount(playersOfTeam.get(j).getTournamentMatchCount());
                        if (playerDataSet.get(i).getIsPlayedLastMatch() == 1) {
                            latPlayedPlayers.add(playerDataSet.get(i));
                        }
                    }
                }
            }
        }

        // Offers "select last played" only when nothing was preselected.
        if (latPlayedPlayers.size() > 0 && playerSelected.size() == 0) {
            txtSelectAll.setVisibility(View.VISIBLE);
            txtSelectAll.setText(R.string.select_last_played_all);
        }

        // Players of the last match come first
        Collections.sort(playerDataSet, new Comparator<Player>() {
            @Override
            public int compare(Player o1, Player o2) {
                // Comparing o2 before o1 puts true first; Collections.sort is stable, so the
                // database order holds within each group.
                return Boolean.compare(o2.getIsPlayedLastMatch() == 1, o1.getIsPlayedLastMatch() == 1);
            }
        });
        Logger.d("oldPlayerList size " + oldPlayerList.size());
        if (playerDataSet.size() > 0) {
            for (int i = 0; i < playerDataSet.size(); i++) {
                // A player is new when its id is absent from the snapshot. With an empty snapshot
                // (first load or after pull-to-refresh) every player is marked new but none is
                // auto-selected, so the next sort leaves the order as it is. E.g. snapshot ids
                // {1,2} and loaded ids {1,2,3}: player 3 is marked, selected and moved to the top.
                boolean isNewPlayer = true;
                for (int j = 0; j < oldPlayerList.size(); j++) {
                    if (playerDataSet.get(i).getPkPlayerId() == oldPlayerList.get(j).getPkPlayerId()) {
                        isNewPlayer = false;
                        break;
                    }
                }

                if (isNewPlayer) {
                    Logger.d("New Player " + playerDataSet.get(i).getName());
                    playerDataSet.get(i).setIsRecentlyAdded(1);
                    if (oldPlayerList.size() > 0) {
                        playerSelected.add(playerDataSet.get(i));
                    }
                }
            }
            // Recently added players come first
            Collections.sort(playerDataSet, new Comparator<Player>() {
                @Override
                public int compare(Player o1, Player o2) {
                    // Also stable, so newcomers lead and the last-played order holds inside both
                    // groups.
                    return Boolean.compare(o2.getIsRecentlyAdded() == 1, o1.getIsRecentlyAdded() == 1);
                }
            });

        }

        // Hands the new list instance to the adapter; the two flags set after it apply with the
        // notify below.
        playerAdapter.setNewData(playerDataSet);
        playerAdapter.isShowUnVerified = true;
        playerAdapter.isSelectMultiplePlayer = true;

        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        Logger.d("selected size " + playerSelected.size());
        // Re-applies the kept selection after the data swap; skipped when nothing is kept.
        if (playerSelected.size() > 0) {
            playerAdapter.setSelectedPlayerList(playerSelected);
        }
        playerAdapter.notifyDataSetChanged();
        int mySize = playerAdapter.getDataSelected().size();
        tvSquadSize.setText("(" + (mySize == 0 ? (isSelectOptional ? getString(R.string.optional) : "0") : playerAdapter.getDataSelected().size()) + ")");
        // Only the first load triggers a fetch; the fetch's success calls back into this method.
        if (!first) {
            first = true;
            getTeamPlayer(mTeam);
        }

        // An empty list shows the blank state, which can auto-open the add-player screen once.
        emptyViewVisibility(playerDataSet.size() == 0, getString(R.string.blank_state_playing_squad_msg));

        // Re-runs onCreateOptionsMenu so the refresh item follows the new list size.
        invalidateOptionsMenu();
    }

    /**
     * The select-all label works as a three-state toggle keyed on its current text: unselect all,
     * select all, or select last played.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_select_all:
                // After unselecting, the label goes back to the last-played choice if there is
                // one, otherwise to select all, and is hidden when the list has 12 or more
                // players.
                if (txtSelectAll.getText().toString().equalsIgnoreCase(getString(R.string.unselect_all))) {
                    playerAdapter.unSelectAllPlayer();
                    int mySize = playerAdapter.getDataSelected().size();
                    tvSquadSize.setText("(" + (mySize == 0 ? (isSelectOptional ? getString(R.string.optional) : "0") : playerAdapter.getDataSelected().size()) + ")");
                    if (latPlayedPlayers.size() > 0) {
                        txtSelectAll.setText(getString(R.string.select_last_played_all));
                    } else {
                        if (playerAdapter.getData().size() < 12) {
                            txtSelectAll.setText(getString(R.string.select_all));
                        } else {
                            txtSelectAll.setText(getString(R.string.select_all));
                            txtSelectAll.setVisibility(View.GONE);
                        }

                    }
                } else if (txtSelectAll.getText().toString().equalsIgnoreCase(getString(R.string.select_all))) {
                    txtSelectAll.setText(getString(R.string.unselect_all));
                    playerAdapter.selectAllPlayer();
                    int mySize = playerAdapter.getDataSelected().size();
                    tvSquadSize.setText("(" + (mySize == 0 ? (isSelectOptional ? getString(R.string.optional) : "0") : playerAdapter.getDataSelected().size()) + ")");
                } else if (txtSelectAll.getText().toString().equalsIgnoreCase(getString(R.string.select_last_played_all))) {
                    txtSelectAll.setText(getString(R.string.unselect_all));
                    // Marks only the last-match players and switches the label to unselect.
                    playerAdapter.setSelectedPlayerList(latPlayedPlayers);
                    playerAdapter.notifyDataSetChanged();
                    int mySize = playerAdapter.getDataSelected().size();
                    tvSquadSize.setText("(" + (mySize == 0 ? (isSelectOptional ? getString(R.string.optional) : "0") : playerAdapter.getDataSelected().size()) + ")");
                }
                break;
            case R.id.imgToolCross:
                // Clearing the text fires the watcher, which restores the full list and hides this
                // icon.
                edtSearch.setText("");
                break;
            // The blank-state action button and the add button share the same flow.
            case R.id.btnAction:
            case R.id.btnAddTeam:
                openAddPlayer();
                break;
        }
    }

    /**
     * Opens AddPlayerActivity with request code 2, passing the team, the captain and the
     * comma-joined ids already listed; the result arrives in onActivityResult.
     */
    public final void openAddPlayer() {
        boolean isAddPlayer = AppConstants.IS_ADD_PLAYER_WITH_NEW_FLOW;
        Intent addPlayerIntent = new Intent(PlayingSquadActivityNew.this, AddPlayerActivity.class);
        addPlayerIntent.putExtra("team_name", mTeam);
        addPlayerIntent.putExtra("captain_id", captain_id);
        addPlayerIntent.putExtra("player_ids", getPlayerIds());
        addPlayerIntent.putExtra("isFromSource", "START_MATCH_PLAYING_SQUAD");
        startActivityForResult(addPlayerIntent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_squd_refresh, menu);
        // Refresh is shown only when the list has players; invalidateOptionsMenu in setAdapterData
        // keeps this in step.
        menu.findItem(R.id.action_refresh).setVisible(playerDataSet.size() > 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_refresh:
                // Posting to the layout shows the spinner once the view can draw it, then runs the
                // same path as a pull.
                swipeLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same as openAddPlayer but without the "isFromSource" extra, also with request code 2.
     */
    public void btnAddNewPlayer(View v) {
        Intent addPlayerIntent = new Intent(PlayingSquadActivityNew.this, AddPlayerActivity.class);
        addPlayerIntent.putExtra("team_name", mTeam);
        addPlayerIntent.putExtra("captain_id", captain_id);
        addPlayerIntent.putExtra("player_ids", getPlayerIds());
        startActivityForResult(addPlayerIntent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Joins the ids in list order with commas and no trailing separator, e.g. ids 5, 9, 12 give
     * "5,9,12"; an empty list gives "".
     */
    public final String getPlayerIds() {
        String playerList = "";
        for (int i = 0; i < playerDataSet.size(); i++) {
            if (i == 0) {
                playerList = "" + playerDataSet.get(i).getPkPlayerId();
            } else {
                playerList = playerList + "," + playerDataSet.get(i).getPkPlayerId();
            }
        }
        return playerList;
    }

    /**
     * Finishes with RESULT_OK and no player list.
     */
    @OnClick(R.id.btnSkipPlayingSquad)
    public void btnSkipPlayingSquad(View v) {
        setResult(RESULT_OK, new Intent());
        finish();
        Utils.activityChangeAnimationSlide(this, false);
    }

    /**
     * With nothing selected, finishes at once with the empty selection as "player_list"; otherwise
     * resolves captain and keeper inside the selection and hands over to CaptainSelectionActivity.
     */
    @OnClick(R.id.btnDonePlayingSquad)
    public void btnDonePlayingSquad(View v) {
        if (playerAdapter.dataSelected.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("player_list", playerAdapter.dataSelected);
            setResult(RESULT_OK, intent);
            finish();
            Utils.activityChangeAnimationSlide(this, false);
        } else {
            for (int i = 0; i < playerAdapter.dataSelected.size(); i++) {
                // Same precedence as in setAdapterData, but spinnerPos now indexes the selection
                // list.
                if (captain_id == playerAdapter.dataSelected.get(i).getPkPlayerId()) {
                    spinnerPos = i;
                    playerCaptain = playerAdapter.dataSelected.get(i);
                } else if (mTeam.getFk_captainID() == playerAdapter.dataSelected.get(i).getPkPlayerId()) {
                    spinnerPos = i;
                    playerCaptain = playerAdapter.dataSelected.get(i);
                    captain_id = playerAdapter.dataSelected.get(i).getPkPlayerId();
                }
                // Any selected player whose skill text contains "WK" becomes keeper; with several,
                // the last one wins, and with none the incoming keeperId stays.
                if (!Utils.isEmptyString(playerAdapter.dataSelected.get(i).getPlayerSkill()) && playerAdapter.dataSelected.get(i).getPlayerSkill().contains("WK")) {
                    keeperId = playerAdapter.dataSelected.get(i).getPkPlayerId();
                }
            }

            Intent selectCaptainIntent = new Intent(PlayingSquadActivityNew.this, CaptainSelectionActivity.class);
            selectCaptainIntent.putParcelableArrayListExtra("player_list", playerAdapter.dataSelected);
            // The players left out go along as substitute candidates.
            selectCaptainIntent.putParcelableArrayListExtra("player_list_substitute", getUnselected());
            selectCaptainIntent.putParcelableArrayListExtra("extra_player_selected_list_impact_player", selectedImpactPlayers);
            selectCaptainIntent.putExtra("captain_id", captain_id);
            selectCaptainIntent.putExtra("extra_keeper_id", keeperId);
            selectCaptainIntent.putExtra("extra_substitute_id", substituteId);
            selectCaptainIntent.putExtra("player_captain", playerCaptain);
            selectCaptainIntent.putExtra("selected_team_name", mTeam);
            selectCaptainIntent.putExtra("tournament_id", tournamentId);
            // Request code 3 brings the captain screen's result back to onActivityResult, which
            // then closes this screen too.
            startActivityForResult(selectCaptainIntent, 3);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Returns the listed players whose id is not in the selection, in list order; work grows with
     * the product of both list sizes.
     */
    public final ArrayList<Player> getUnselected() {
        ArrayList<Player> unSelectedPlayerList = new ArrayList<>();
        for (int i = 0; i < playerDataSet.size(); i++) {
            boolean hasSelect = false;
            for (int j = 0; j < playerAdapter.dataSelected.size(); j++) {
                if (playerDataSet.get(i).getPkPlayerId() == playerAdapter.dataSelected.get(j).getPkPlayerId()) {
                    hasSelect = true;
                    break;
                }
            }
            if (!hasSelect) {
                unSelectedPlayerList.add(playerDataSet.get(i));
            }
        }
        return unSelectedPlayerList;
    }

    /**
     * Request 2 handles add-player results; request 3 forwards the captain screen's result
     * whatever its code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // The snapshot is taken before any add so that the next setAdapterData marks
                    // only the newly arrived ids.
                    oldPlayerList.clear();
                    oldPlayerList.addAll(playerDataSet);
                    Logger.d("oldPlayerList size>> " + oldPlayerList.size());
                    // A single chosen player from search needs a server add, with pin and otp when
                    // a pin came back; any other single player is added to the list at once and a
                    // fetch follows.
                    if (intent.hasExtra("Selected Player")) {
                        Player player = intent.getExtras().getParcelable("Selected Player");
                        ArrayList<Player> selectedPlayer = new ArrayList<>();
                        selectedPlayer.add(player);
                        if (intent.hasExtra("from_search") && intent.getExtras().getBoolean("from_search")) {
                            if (intent.hasExtra("extra_pin")) {
                                addPlayersToTeam(player, intent.getStringExtra("extra_pin"), intent.getStringExtra("extra_otp"), true);
                            } else {
                                addPlayersToTeam(selectedPlayer);
                            }
                        } else {
                            playerAdapter.addData(selectedPlayer);
                            if (playerAdapter != null) {
                                playerSelected = playerAdapter.getDataSelected();
                            }
                            getTeamPlayer(mTeam);
                        }
                    } else if (intent.hasExtra("is_from_contact")) {
                        if (intent.hasExtra("extra_added_players")) {
                            addedPlayerList = (ArrayList<Player>) intent.getExtras().get("extra_added_players");
                        }
                        if (intent.hasExtra("extra_message")) {
                            CommonUtilsKt.showBottomSuccessBar(this, "", intent.getExtras().getString("extra_message"));
                        }
                        getTeamPlayer(mTeam);
                    } else {
                        // Default path: bulk server add of the returned "player_list".
                        addPlayersToTeam(intent.<Player>getParcelableArrayListExtra("player_list"));
                    }
                    // The label refreshes now, before any server call started above completes.
                    if (playerAdapter != null) {
                        int mySize = playerAdapter.getDataSelected().size();
                        tvSquadSize.setText("(" + (mySize == 0 ? (isSelectOptional ? getString(R.string.optional) : "0") : playerAdapter.getDataSelected().size()) + ")");
                    }
                }
                break;
            case 3:
                // The incoming intent is passed on unchanged, whatever it holds.
                setResult(RESULT_OK, intent);
                finish();
                Utils.activityChangeAnimationSlide(this, false);
                break;
        }
    }

    /**
     * Adds one searched player using pin and otp, with the pin sent through Utils.md5 rather than
     * as typed. On success the response's "profile_photo" is stored on the player before
     * updateList inserts it locally and refetches; errors show a bar and change nothing.
     */
    public final void addPlayersToTeam(final Player selectedPlayer, String pin, String otp, boolean from) {

        AddPlayerToTeamRequestWithSecurity addPlayerToTeamRequest = new AddPlayerToTeamRequestWithSecurity(String.valueOf(selectedPlayer.getPkPlayerId()), String.valueOf(mTeam.getPk_teamID()), Utils.md5(pin),
                selectedPlayer.getCountryCode(),
                selectedPlayer.getMobile(),
                otp
        );

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("add_player_to_team_secure", NorviRex.apiClient.addPlayerToTeamWithSecurity(Utils.udid(this), NorviRex.getApp().getAccessToken(), addPlayerToTeamRequest),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (errResponse != null) {
                            Logger.d("err " + errResponse);
                            CommonUtilsKt.showBottomErrorBar(PlayingSquadActivityNew.this, errResponse.getMessage());
                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("JSON " + jsonObject);
                            try {
                                JSONObject jsonObjectData = new JSONObject(jsonObject.toString());
                                CommonUtilsKt.showBottomSuccessBar(PlayingSquadActivityNew.this, "", getString(R.string.player_add_success));
                                selectedPlayer.setPhoto(jsonObjectData.optString("profile_photo"));
                                ArrayList<Player> playerList = new ArrayList<>();
                                playerList.add(selectedPlayer);
                                updateList(playerList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // add players from add players
    public final void addPlayersToTeam(final ArrayList<Player> selectedPlayers) {

        // Sends all ids in one request. Ids in "not_added_players" are dropped and ids in
        // "already_added_players" are kept; e.g. selected 4, 7, 9 with not-added [7] and
        // already-added [7]: the first pass keeps 4 and 9, the second appends 7, giving 4, 9, 7.
        JsonArray jsonArrayPlayerIds = new JsonArray();
        for (int i = 0; i < selectedPlayers.size(); i++) {
            jsonArrayPlayerIds.add(selectedPlayers.get(i).getPkPlayerId());
        }
        Logger.d("PLAYER IDS " + jsonArrayPlayerIds);
        AddPlayerToTeamRequest addPlayerToTeamRequest = new AddPlayerToTeamRequest(jsonArrayPlayerIds, String.valueOf(mTeam.getPk_teamID()));

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("add_player_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(PlayingSquadActivityNew.this), NorviRex.getApp().getAccessToken(), addPlayerToTeamRequest),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (errResponse != null) {
                            Logger.d("err " + errResponse);
                            CommonUtilsKt.showBottomErrorBar(PlayingSquadActivityNew.this, errResponse.getMessage());

                        } else {
                            JsonObject jsonObject = (JsonObject) baseResponse.getData();
                            Logger.d("addPlayersToTeam JSON " + jsonObject);
                            try {
                                JSONObject parentJsonObj = new JSONObject(jsonObject.toString());
                                CommonUtilsKt.showBottomSuccessBar(PlayingSquadActivityNew.this, "", parentJsonObj.optString("message"));

                                JSONArray notAddedPlayersArray = parentJsonObj.optJSONArray("not_added_players");
                                // Missing arrays become empty so the loops below need no null
                                // checks.
                                if (notAddedPlayersArray == null) {
                                    notAddedPlayersArray = new JSONArray();
                                }

                                JSONArray alreadyAddedPlayersArray = parentJsonObj.optJSONArray("already_added_players");
                                if (alreadyAddedPlayersArray == null) {
                                    alreadyAddedPlayersArray = new JSONArray();
                                }
                                ArrayList<Player> playerListAdded = new ArrayList<>();

                                for (int i = 0; i < selectedPlayers.size(); i++) {
                                    boolean playerNotMatched = false;
                                    for (int j = 0; j < notAddedPlayersArray.length(); j++) {
                                        if (notAddedPlayersArray.optInt(j) == selectedPlayers.get(i).getPkPlayerId()) {
                                            playerNotMatched = true;
                                            break;
                                        }
                                    }
                                    if (!playerNotMatched) {
                                        playerListAdded.add(selectedPlayers.get(i));
                                    }
                                }
                                if (alreadyAddedPlayersArray.length() > 0) {
                                    for (int i = 0; i < selectedPlayers.size(); i++) {
                                        boolean playerMatched = false;
                                        for (int j = 0; j < alreadyAddedPlayersArray.length(); j++) {
                                            if (alreadyAddedPlayersArray.optInt(j) == selectedPlayers.get(i).getPkPlayerId()) {
                                                playerMatched = true;
                                                break;
                                            }
                                        }
                                        // The contains check compares the same instances from
                                        // selectedPlayers, so a player kept by the first pass is
                                        // not added twice.
                                        if (playerMatched && !playerListAdded.contains(selectedPlayers.get(i))) {
                                            playerListAdded.add(selectedPlayers.get(i));
                                        }
                                    }
                                }
                                updateList(playerListAdded);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the players at once, stores them in UserMaster and TeamPlayerMapping, keeps the
     * adapter's selection in playerSelected so the reload re-applies it, then refetches.
     */
    public final void updateList(ArrayList<Player> selectedPlayers) {
        playerAdapter.addData(selectedPlayers);
        playerAdapter.notifyDataSetChanged();

        final ContentValues[] userMasterValues = new ContentValues[selectedPlayers.size()];
        final ContentValues[] teamPlayerMappingValues = new ContentValues[selectedPlayers.size()];

        for (int i = 0; i < selectedPlayers.size(); i++) {
            boolean isAdmin = false;
            // The mapping row is marked admin only for the signed-in user's own id.
            if (NorviRex.getApp().getCurrentUser().getUserId() == selectedPlayers.get(i).getPkPlayerId()) {
                isAdmin = true;
            }
            teamPlayerMappingValues[i] = new TeamPlayerMapping(mTeam.getPk_teamID(), selectedPlayers.get(i).getPkPlayerId(), isAdmin ? 1 : 0, selectedPlayers.get(i).getPlayerSkill()).getContentValue();
            userMasterValues[i] = selectedPlayers.get(i).getContentValue();
        }

        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, userMasterValues);
        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, teamPlayerMappingValues);
        if (playerAdapter != null) {
            playerSelected = playerAdapter.getDataSelected();
        }
        getTeamPlayer(mTeam);
    }

    /**
     * Stops in-flight fetch and bulk-add calls when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_team_player");
        ApiCallManager.cancelCall("add_player_team");
        super.onStop();
    }

    /**
     * Fetches the team from the server, replaces the local copy and reloads. The team's stored
     * players are deleted before parsing, then user and mapping rows are bulk inserted. A captain
     * flag updates the team's captain id in memory and in TeamMaster; with several flagged, the
     * last one written wins.
     */
    public final void getTeamPlayer(final Team team) {

        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.getTeamPlayer(Utils.udid(PlayingSquadActivityNew.this), NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID()), tournamentId, 0, 100),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (errResponse != null) {
                            Logger.d("err " + errResponse);
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                            // On error the blank state shows only when nothing is listed, so rows
                            // already shown stay visible.
                            emptyViewVisibility(playerDataSet.size() == 0, errResponse.getMessage());
                        } else {
                            emptyViewVisibility(false, "");
                            JsonArray jsonArray = (JsonArray) baseResponse.getData();
                            Logger.d("getTeamPlayer JSON " + jsonArray);
                            try {
                                playersOfTeam.clear();
                                NorviRex.getApp().database.deleteTeamPlayers(team.getPk_teamID());
                                JSONArray jsonArrayPlayer = new JSONArray(jsonArray.toString());
                                final ContentValues[] userMasterValues = new ContentValues[jsonArrayPlayer.length()];
                                final ContentValues[] teamPlayerMappingValues = new ContentValues[jsonArrayPlayer.length()];
                                for (int i = 0; i < jsonArrayPlayer.length(); i++) {
                                    Player mPlayer = new Player(jsonArrayPlayer.getJSONObject(i), false);
                                    userMasterValues[i] = mPlayer.getContentValue();
                                    int isAdmin = jsonArrayPlayer.getJSONObject(i).optInt("is_admin");
                                    int isCaptain = jsonArrayPlayer.getJSONObject(i).optInt("is_captain");
                                    // Unlike the optInt calls, getString throws when
                                    // "player_skill" is missing, which ends parsing through the
                                    // catch below.
                                    final String playerSkillName = jsonArrayPlayer.getJSONObject(i).getString("player_skill");
                                    teamPlayerMappingValues[i] = new TeamPlayerMapping(team.getPk_teamID(), mPlayer.getPkPlayerId(), isAdmin, playerSkillName).getContentValue();
                                    if (isCaptain != 0) {
                                        team.setFk_captainID(mPlayer.getPkPlayerId());
                                        NorviRex.getApp().database.update(NorviRexContract.TeamMaster.TABLE, team.getContentValue(), NorviRexContract.TeamMaster.C_PK_TEAMID + "=='" + team.getPk_teamID() + "'", null);
                                    }
                                    playersOfTeam.add(mPlayer);
                                }
                                NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, userMasterValues);
                                NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, teamPlayerMappingValues);
                                // Rebuilds from the freshly written rows with playersOfTeam now
                                // filled, so last-match flags and counts apply.
                                setAdapterData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * True shows the blank state and hides the list and select-all controls; false shows the list
     * area.
     */
    public final void emptyViewVisibility(boolean visibility, String message) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
            layCenter.setVisibility(View.VISIBLE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            layCenter.setVisibility(View.GONE);
            txtSelectAll.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);

            Utils.setImageFromUrl(this, "https://media.squadapp.example/android_resources/playing_squad_blankstate.png", ivImage, true, true, -1, false, null, "", "");

            tvTitle.setVisibility(View.GONE);
            // The wording depends on whether selection is optional.
            if (isSelectOptional) {
                tvDetail.setText(getString(R.string.msg_playing_squad_empty));
            } else {
                tvDetail.setText(getString(R.string.msg_playing_squad_empty_no_optional));
            }
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText(R.string.add_new_player);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAddPlayer();
                }
            });

            // The "extra_added_players" intent flag opens add-player once when the team starts
            // empty; clearing it stops later blank states from reopening the screen.
            if (isAddPlayer) {
                openAddPlayer();
                isAddPlayer = false;
            }
        }
    }

    /**
     * Shared by pull-to-refresh and the menu item: clears the snapshot so no player is
     * auto-selected as new, keeps the current selection and refetches.
     */
    @Override
    public void onRefresh() {
        Logger.e("onRefresh", "onRefresh");
        oldPlayerList.clear();
        if (playerAdapter != null) {
            playerSelected = playerAdapter.getDataSelected();
        }
        getTeamPlayer(mTeam);
    }
}
