/*
 * Runs a search screen that lets the user pick a player or a team and passes the pick back to the
 * calling screen through setResult. onCreate reads the search type and options from the intent
 * extras. A debounced text watcher then starts searchPlayer or searchTeam once at least three
 * characters stay unchanged for the delay. In player mode, getMyPlayers also fills a second list
 * that is shown while the query is short. Each loader parses the JSON array into model objects,
 * builds a fresh adapter for a first page and appends later pages. The loadmore and loadingData
 * flags and the three stored responses are shared by all loaders and by onLoadMoreRequested.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.PlayerAdapter;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Serves as the click listener for the toolbar and add-new views and as the load-more listener for
 * the adapters. That means one onLoadMoreRequested answers all three lists that register this
 * activity.
 */
public class SearchActivity extends ScreenCaptureActivity implements View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.edtToolSearch)
    EditText edtSearch;

    @BindView(R.id.imgToolBack)
    ImageView ivback;

    @BindView(R.id.imgToolCross)
    ImageView ivCross;

    @BindView(R.id.list_search)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerViewMyNetwork)
    RecyclerView recyclerViewMyNetwork;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Bound to the txt_empty view. Clicking it returns the typed text with pos 0 to the caller.
     */
    @BindView(R.id.txt_empty)
    public TextView tvAddNew;

    /**
     * Bound to the tvAddNew view. The search callbacks set its text to ADD plus the quoted query,
     * and show it only when isAddOption is true.
     */
    @BindView(R.id.tvAddNew)
    public TextView tvAddNewNoData;

    @BindView(R.id.layNoData)
    RelativeLayout layNoData;

    @BindView(R.id.txt_no_data)
    public TextView tvNodata;

    @BindView(R.id.dialogProgressBar)
    ProgressBar dialogProgressBar;

    @BindView(R.id.card)
    View cardView;

    @BindView(R.id.layTabBar)
    LinearLayout layTabBar;

    @BindView(R.id.btnDone)
    Button btnDone;

    /**
     * Starts as true, so the check in onCreate's player branch sees true. The hasAddOption extra
     * overwrites it further down, defaulting to false.
     */
    public Boolean isAddOption = true;
    /**
     * Not set to true anywhere in this class. While it is false, the my-network adapter allows
     * multi-select, and a tap on a selected row goes back to the adapter instead of returning the
     * player.
     */
    public Boolean isModifySquad = false;
    /**
     * Read from the isAddScorer extra in player mode and passed to each verification dialog. When
     * true, a direct pick from the search list also depends on the app config check in the item
     * click handler.
     */
    public Boolean isAddScorer = false;

    /**
     * Team to leave out of team results. It stays 0 when the teamId extra is absent.
     */
    public int teamId;
    public int tournamentId;
    /**
     * Either player or team, compared case-insensitively throughout. Callers must send it, because
     * it is dereferenced without a null check.
     */
    public String searchType;
    public SearchPlayerAdapter playerAdapter;
    public SearchTeamAdapter teamAdapter;
    public PlayerAdapter playerMyNetworkAdapter;
    /**
     * Last response of each loader. Their page data drives onLoadMoreRequested, and the item click
     * handler reads the scorer flag from baseResponsePlayer.
     */
    public BaseResponse baseResponsePlayer, baseResponseTeam, baseResponseMyNetwork;
    /**
     * Backing list of the team adapter. The watcher clears it before each new query, and
     * searchTeam fills it on the first page.
     */
    public List<Team> teamDataSet = new ArrayList<>();
    /**
     * Backing list of the search player adapter, cleared by the watcher before each new query.
     */
    public List<Player> playerNorviRexDataSet = new ArrayList<>();

    /**
     * Backing list of the my-network adapter. It is filled on the first page and replaced on a
     * refresh.
     */
    public ArrayList<Player> playerMyNetwork = new ArrayList<>();
    /**
     * False while a request is in flight and true once its response is handled, on success or
     * error. When false at the start of a loader call, the loader shows the spinner.
     * onLoadMoreRequested needs it true before starting any page.
     */
    public boolean loadmore;
    /**
     * True from the start of a request until its response is handled. onLoadMoreRequested will not
     * start a page while it is set.
     */
    public boolean loadingData;
    /**
     * Query for player searches, captured when the debounce fires. Later pages reuse the same text
     * even if the field has changed.
     */
    public String searchNamePlayer = "";
    /**
     * Query for team searches, captured the same way as searchNamePlayer.
     */
    public String searchTeamName = "";
    // Debounce timer for the search field. Each edit replaces it, and it is cancelled at destroy.
    private Timer timer = new Timer();
    /**
     * Sent with both searches and with the national-id team player lookup. The association_id
     * extra replaces this default.
     */
    public int associationId = GlobalConstant.ASSOCIATION_ID;
    /**
     * Team ids read from the local database for the current user, or for user 0 when nobody is
     * signed in. They are logged in onCreate.
     */
    public ArrayList<String> teamsId = new ArrayList<>();
    /**
     * Teams passed in extra_team_ids. A tapped team whose id is in this list is returned without a
     * membership check.
     */
    public ArrayList<Integer> teamIds = new ArrayList<>();
    /**
     * When true, a tapped team goes through a confirmation alert, and membership errors show the
     * tournament message.
     */
    public boolean isAddTeamsInTournament = false;
    /**
     * When true, a tapped team is returned directly, skipping the admin and membership checks.
     */
    public boolean isSelectTeam = false;
    /**
     * When true, a tap in the my-network list returns the player before any add-option handling.
     */
    public boolean isSearchOnlyMyNetwork = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();

        setContentView(R.layout.activity_search);
        // Binding must follow setContentView so the annotated views exist. Every view field used
        // below depends on it.
        ButterKnife.bind(this);
        // Names the card view for the content transitions requested at the top of onCreate.
        cardView.setTransitionName(getString(R.string.activity_text_trans));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Throws if the extras bundle is missing. searchType is then used many times without a
        // null check, so callers must include extra_search_type.
        searchType = getIntent().getExtras().getString("extra_search_type");
        if (getIntent().hasExtra("extra_only_my_network")) {
            isSearchOnlyMyNetwork = getIntent().getExtras().getBoolean("extra_only_my_network");
        }

        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);

        // Player mode hides the tab bar and loads the user's own players into the second list.
        // That list shows until a query of three or more characters is typed.
        if (searchType.equalsIgnoreCase("player")) {
            layTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            edtSearch.setHint(getString(R.string.search_by_player_name));
            if (getIntent().hasExtra("isAddScorer"))
                isAddScorer = getIntent().getExtras().getBoolean("isAddScorer");
            if (getIntent().hasExtra("searchMassage")) {
                edtSearch.setHint(getIntent().getExtras().getString("searchMassage", getString(R.string.search)));
            }

            // isAddOption still holds its initial true here, because the hasAddOption extra is
            // read further down. So getMyPlayers runs on every player-mode create.
            if (isAddOption) {

                if (isAddScorer) {

                }
                // First page: null page and datetime, and no refresh.
                getMyPlayers(null, null, false);
            }


        } else if (searchType.equalsIgnoreCase("team")) {
            NorviRex.getApp();
            // Falls back to user id 0 when there is no current user. The second argument is passed
            // as 0.
            teamsId = NorviRex.database.getAllMyTeamsId(NorviRex.getApp().getCurrentUser() != null ?  NorviRex.getApp().getCurrentUser().getUserId() : 0, 0);
            Logger.d("team id " + teamsId);
            if (getIntent().hasExtra("teamId"))
                teamId = getIntent().getExtras().getInt("teamId");

            if (getIntent().hasExtra("tournament_id"))
                tournamentId = getIntent().getExtras().getInt("tournament_id");

            if (getIntent().hasExtra("is_tournament_match"))
                isAddTeamsInTournament = getIntent().getExtras().getBoolean("is_tournament_match");

            if (getIntent().hasExtra("isSelectTeam"))
                isSelectTeam = getIntent().getExtras().getBoolean("isSelectTeam");

            if (getIntent().hasExtra("extra_team_ids"))
                teamIds = getIntent().getExtras().getIntegerArrayList("extra_team_ids");

            layTabBar.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Applies to both modes. It is set before any search can fire, because searches start only
        // from the debounced watcher.
        if (getIntent().hasExtra("association_id")) {
            associationId = getIntent().getExtras().getInt("association_id");
        }

        // Read after the type branches, so the player branch above saw the field's initial value
        // instead.
        isAddOption = getIntent().getExtras().getBoolean("hasAddOption", false);
        // Hidden for every search type.
        layTabBar.setVisibility(View.GONE);

        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        tvAddNew.setOnClickListener(this);
        layNoData.setOnClickListener(this);
        tvAddNewNoData.setOnClickListener(this);
        // Replaces any hint set in the player branch, including the one from searchMassage.
        edtSearch.setHint(getString(R.string.search_by_name));

        // Drives searching. Short text resets the view at once, and longer text triggers a search
        // only after typing pauses.
        edtSearch.addTextChangedListener(new TextWatcher() {

            // Pause needed after the last edit before a search starts.
            private final long DELAY = 1500; // milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Two characters or fewer: hide the search results without waiting and clear the
                // no-data views. In player mode, setPlayerOrTeamUI(false) brings back the
                // my-network list.
                if (s.toString().length() <= 2) {
                    setPlayerOrTeamUI(false);
                    tvAddNew.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.GONE);
                    layNoData.setVisibility(View.GONE);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Reads the text before the edit. If it already had three or more characters, the
                // result list is shown. So editing a long query keeps the results visible, until
                // onTextChanged sees two or fewer characters.
                if (edtSearch.getText().toString().length() > 2) {
                    setPlayerOrTeamUI(true);
                }

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling and replacing the timer drops the pending search. For example, typing
                // abc and then abcd within 1500 ms sends only one request, for abcd.
                timer.cancel();
                timer = new Timer();
                // Shows the spinner right away while the delay runs, and hides the result list
                // until the response arrives.
                if (s.toString().length() > 2) {
                    dialogProgressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                } else {
                    dialogProgressBar.setVisibility(View.GONE);
                }
                // The TimerTask runs on the timer's background thread, so all view work is posted
                // back to the UI thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // s is the live Editable, so its length is read when the task
                                // fires, not when it was scheduled.
                                if (s.toString().length() > 2) {
                                    if (searchType.equalsIgnoreCase("player")) {

                                        // Captured now so that load-more pages reuse this query
                                        // even if the field changes later.
                                        searchNamePlayer = edtSearch.getText().toString();

                                        // Clearing the list and nulling the adapter makes
                                        // searchPlayer treat the response as a first page and
                                        // build a new adapter. Resetting loadmore makes it show
                                        // the spinner.
                                        playerNorviRexDataSet.clear();
                                        if (playerAdapter != null) {
                                            playerAdapter.notifyDataSetChanged();
                                        }
                                        loadingData = false;
                                        loadmore = false;

                                        playerAdapter = null;
                                        searchPlayer(null, null);

                                    } else {
                                        // Same reset for teams: the next searchTeam response
                                        // builds a new adapter over the emptied list.
                                        teamDataSet.clear();
                                        if (teamAdapter != null) {
                                            teamAdapter.notifyDataSetChanged();
                                        }
                                        loadingData = false;
                                        loadmore = false;
                                        teamAdapter = null;
                                        searchTeamName = edtSearch.getText().toString();
                                        searchTeam(null, null);

                                    }

                                } else {
                                    // The text dropped to two characters or fewer before the delay
                                    // ran out, so the same reset as in onTextChanged is applied.
                                    setPlayerOrTeamUI(false);
                                    tvAddNew.setVisibility(View.GONE);
                                    tvNodata.setVisibility(View.GONE);
                                    layNoData.setVisibility(View.GONE);
                                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                }
                            }
                        });

                    }
                }, DELAY);
            }
        });

        // Handles taps in the main result list only. The my-network list gets its own handler in
        // getMyPlayers.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Utils.hideKeyboard(SearchActivity.this, edtSearch);
                // Ignores taps when the adapter is missing or empty, or when the position is
                // negative.
                if (adapter != null && adapter.getData().size() > 0 && position >= 0) {
                    if (searchType.equalsIgnoreCase("player")) {

                        if (isAddOption) {
                            // Reads from playerAdapter, which is the adapter attached to this list
                            // in player mode.
                            final Player player = playerAdapter.getData().get(position);
                            Logger.d("is secured " + player.getIsSecured());

                            // A direct return needs one of three things. Either the last search
                            // response marks the user as a tournament scorer, or the player is not
                            // secured (isSecured other than 1), or the player id is in the stored
                            // my-player list. Example: isSecured 1, scorer flag 0 and the id not
                            // in the list skips this block and opens the verification dialog.
                            if (baseResponsePlayer.getIsUserIsTournamentScorer() != 0 || player
                                    .getIsSecured() != 1 || isInMyPlayerList(player.getPkPlayerId())) {
                                // Even then, when adding a scorer, the direct return needs the app
                                // config to be absent or to allow adding a team without verifying
                                // a number. Otherwise control falls through to the dialog.
                                if (!isAddScorer || NorviRex.getApp().getYourAppConfig() == null
                                        || NorviRex.getApp().getYourAppConfig().isAddTeamWithoutVerifyNumber() != 0) {
                                    Intent returnIntent = new Intent();

                                    returnIntent.putExtra("Selected Player", (Player) adapter.getData().get(position));
                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                    return;
                                }
                            }

                            // Removes any dialog already shown under the verify tag before showing
                            // the new one, so this path shows only one at a time.
                            FragmentTransaction ft = getSupportFragmentManager()
                                    .beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            // The last argument false marks a pick from the search results. The
                            // my-network list passes true.
                            AddPlayerVerificationFragment addPlayerVerificationFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, false);
                            addPlayerVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            addPlayerVerificationFragment.show(ft, getString(R.string.verify));

                        } else {
                            // Without the add option, the tapped player is returned at once.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("Selected Player", playerAdapter.getData().get(position));
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }


                    } else {
                        // Team mode checks in order: tournament confirmation, then direct
                        // selection, then admin-created or listed teams, and otherwise a
                        // membership check on the server.
                        final Team team = teamAdapter.getData().get(position);

                        if (isAddTeamsInTournament) {
                            addTeamConfirmation(team);
                        } else {

                            if (isSelectTeam) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("Selected Team", team);
                                returnIntent.putExtra("from_search", true);

                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else {
                                // Teams the user created and administers, or that the caller
                                // listed, are returned without fetching players.
                                if (isAdminORCreator(team) || teamIds.contains(team.getPk_teamID())) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("Selected Team", team);
                                    returnIntent.putExtra("from_search", true);

                                    setResult(RESULT_OK, returnIntent);
                                    finish();
                                } else {
                                    // true requests verification: the team is returned only if the
                                    // current user is among its fetched players.
                                    getTeamPlayers(team, true);
                                }
                            }


                        }


                    }

                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                super.onItemChildClick(adapter, view, position);

                // Child views: the members label of a team shows its players without verification,
                // and the teams label of a player shows that player's teams.
                if (!searchType.equalsIgnoreCase("player") && view.getId() == R.id.tvMembers) {
                    Team team = teamAdapter.getData().get(position);
                    getTeamPlayers(team, false);
                } else if (searchType.equalsIgnoreCase("player") && view.getId() == R.id.tvTeams) {
                    Player player = playerAdapter.getData().get(position);
                    getTeamsOfPlayer(player);
                }

            }
        });

        // Returns whatever the search adapter reports as selected. It relies on playerAdapter
        // already being built by a player search response.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent returnIntent = new Intent();
                returnIntent.putExtra("Selected Player", playerAdapter.getSelectedPlayer());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        // Focus and keyboard are requested last, after every listener is attached.
        edtSearch.requestFocus();
        Utils.showKeyboard(this, edtSearch);

    }

    /**
     * Loads one page of the user's own players into the second list. A null page starts from the
     * first page, and isRefresh replaces the list instead of appending to it.
     */
    public final void getMyPlayers(Long page, Long datetime, final boolean isRefresh) {

        // The spinner appears only while loadmore is false, which is before any response has been
        // handled. Later pages rely on the adapter's load-more footer instead.
        if (!loadmore) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }

        // Marks a request in flight so onLoadMoreRequested will not start another.
        loadmore = false;
        loadingData = true;

        Call<JsonObject> call = NorviRex.apiClient.getMyPlayer(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), page, datetime, 12);
        ApiCallManager.enqueue("get_my_player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);

                // On error, the flags are reset so a later load-more can try again, and the list
                // is left unchanged.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    loadmore = true;
                    loadingData = false;
                } else {
                    baseResponseMyNetwork = baseResponse;

                    Logger.d("JSON " + baseResponse);

                    try {

                        JSONArray jsonArray = baseResponse.getJsonArray();
                        // An empty or missing array builds nothing. With an existing adapter, the
                        // footer is ended instead.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<Player> arrayList = new ArrayList<>();
                            int i;
                            for (i = 0; i < jsonArray.length(); i++) {
                                arrayList.add(new Player(jsonArray.getJSONObject(i), true));
                            }


                            recyclerViewMyNetwork.setVisibility(View.VISIBLE);
                            // First non-empty page: the adapter is created over playerMyNetwork,
                            // and its click and load-more listeners are attached here once.
                            if (playerMyNetworkAdapter == null) {

                                playerMyNetwork.addAll(arrayList);

                                playerMyNetworkAdapter = new PlayerAdapter(R.layout.raw_team_player_list_activity, playerMyNetwork, SearchActivity.this);
                                playerMyNetworkAdapter.setEnableLoadMore(true);
                                playerMyNetworkAdapter.isShowUnVerified = false;
                                playerMyNetworkAdapter.showOvers = false;
                                // Multi-select is on unless isModifySquad is true.
                                playerMyNetworkAdapter.isSelectMultiplePlayer = !isModifySquad;
                                recyclerViewMyNetwork.setAdapter(playerMyNetworkAdapter);

                                recyclerViewMyNetwork.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        final Player player = playerMyNetworkAdapter.getItem(position);
                                        // In multi-select mode, a tap on an already selected row
                                        // is passed to the adapter's onPlayerClick instead of
                                        // choosing the player.
                                        if (!isModifySquad && player.isSelected()) {
                                            playerMyNetworkAdapter.onPlayerClick(view, player, position);
                                            return;
                                        }


                                        // My-network-only searches return the tapped player before
                                        // any dialog.
                                        if (isSearchOnlyMyNetwork) {
                                            Intent returnIntent = new Intent();

                                            returnIntent.putExtra("Selected Player", playerMyNetworkAdapter.getData().get(position));
                                            setResult(RESULT_OK, returnIntent);
                                            finish();
                                            return;
                                        }
                                        if (isAddOption) {


                                            FragmentTransaction ft = getSupportFragmentManager()
                                                    .beginTransaction();
                                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                                            if (prev != null) {
                                                ft.remove(prev);
                                            }
                                            ft.addToBackStack(null);

                                            // The last argument true marks the pick as coming from
                                            // the my-network list.
                                            AddPlayerVerificationFragment addPlayerVerificationFragment = AddPlayerVerificationFragment.newInstance(player, isAddScorer, position, true);
                                            addPlayerVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                            addPlayerVerificationFragment.show(ft, getString(R.string.verify));

                                        } else {
                                            Intent returnIntent = new Intent();
                                            returnIntent.putExtra("Selected Player", playerMyNetworkAdapter.getData().get(position));
                                            setResult(RESULT_OK, returnIntent);
                                            finish();
                                        }
                                    }
                                });

                                // Registers this activity so onLoadMoreRequested runs when this
                                // list asks for more.
                                playerMyNetworkAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerViewMyNetwork);

                                if (baseResponseMyNetwork != null) {
                                    // A first response without page data has nothing more to load,
                                    // so the footer is ended at once.
                                    if (!baseResponseMyNetwork.hasPage()) {
                                        playerMyNetworkAdapter.loadMoreEnd(true);
                                    }
                                }

                            } else {
                                // A refresh clears the adapter data, the backing list and the
                                // selection before showing the new page, then re-enables loading.
                                if (isRefresh) {
                                    playerMyNetworkAdapter.getData().clear();
                                    playerMyNetwork.clear();
                                    playerMyNetwork.addAll(arrayList);
                                    playerMyNetworkAdapter.setNewData(arrayList);
                                    playerMyNetworkAdapter.setEnableLoadMore(true);
                                    playerMyNetworkAdapter.dataSelected.clear();
                                } else {
                                    // Append path for later pages, followed by marking this page's
                                    // load as complete.
                                    playerMyNetworkAdapter.addData(arrayList);
                                    playerMyNetworkAdapter.loadMoreComplete();
                                }
                                // A nextPage of 0 marks the last page. For example, a response
                                // whose page reports nextPage 0 appends its players and then ends
                                // the footer.
                                if (baseResponseMyNetwork != null && baseResponseMyNetwork.hasPage() && baseResponseMyNetwork.getPage().getNextPage() == 0) {
                                    playerMyNetworkAdapter.loadMoreEnd(true);
                                }
                            }
                        } else if (playerMyNetworkAdapter != null) {
                            playerMyNetworkAdapter.loadMoreEnd(true);
                        }
                        // Set inside the try, so a JSONException leaves loadmore false and
                        // loadingData true.
                        loadmore = true;

                        loadingData = false;


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        });
    }

    /**
     * Shows a confirmation alert before a team is added to a tournament. Only a click on btnAction
     * returns the team and closes the screen.
     */
    public void addTeamConfirmation(final Team team) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btnAction) {
                    isAdminORCreator(team);

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Selected Team", team);
                    returnIntent.putExtra("from_search", true);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        };
        // Inserts the team name into the localized confirmation text.
        String alertMsg = Utils.getLocaleString(this, R.string.alert_msg_confirmed_add_team, team.getName());
        Utils.showAlertNew(this, getString(R.string.add_teams), alertMsg, "", true, 3, getString(R.string.yes_i_am_sure),
                getString(R.string.btn_cancel), listener, false);
    }

    /**
     * True only when the team's creator is flagged as admin (value 1) and the creator id equals
     * the signed-in user's id. Requires a current user, since getUserId is called on it.
     */
    public final boolean isAdminORCreator(Team team){
        if (team.getIsCreatorTeamAdmin() == 1 && team.getFk_createdBy() == NorviRex.getApp().getCurrentUser().getUserId()){
            return true;
        }
        return false;
    }

    /**
     * Fetches a team's players. With isVarification true, the team is returned if the current user
     * is among them, and otherwise the verification dialog opens. With false, the dialog always
     * opens with the fetched players.
     */
    public final void getTeamPlayers(final Team team, final boolean isVarification) {
        Call<JsonObject> call;
        // National-id mode queries by association id. Otherwise the plain team player endpoint is
        // used.
        if (Utils.isAddPlayerViaNationalId()) {
            call = NorviRex.apiClient.getTeamPlayerOfNationalId(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                    associationId, String.valueOf(team.getPk_teamID()), 100);
        } else {
            call = NorviRex.apiClient.getTeamPlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                    String.valueOf(team.getPk_teamID()), 0, 100);
        }

        // Enqueued directly rather than through ApiCallManager, so no tag is registered for this
        // call.
        call.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The error message depends on the mode: tournament add, match start, or plain
                // member listing.
                if (errorResponse != null) {
                    Logger.d("getTeamPlayer err " + errorResponse);
                    if (isVarification) {
                        if (isAddTeamsInTournament) {
                            CommonUtilsKt.showBottomWarningBar(SearchActivity.this, getString(R.string.not_team_player_add_tournament));
                        } else {
                            CommonUtilsKt.showBottomWarningBar(SearchActivity.this, getString(R.string.not_team_player_start_match));
                        }
                    } else {
                        CommonUtilsKt.showBottomWarningBar(SearchActivity.this, getString(R.string.no_team_players));
                    }
                } else {
                    // The cast expects the response data to be a Gson array. It is reparsed with
                    // org.json to build Player objects.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {

                        Logger.d("getTeamPlayer " + jsonArray);
                        JSONArray jsonTeamPlayerArray = new JSONArray(jsonArray.toString());
                        boolean isPlayerInTeam = false;
                        ArrayList<Player> arrTeamPlayersList = new ArrayList<>();

                        JSONObject jsonObject;
                        // Requires a signed-in user.
                        int userId = NorviRex.getApp().getCurrentUser().getUserId();
                        for (int k = 0; k < jsonTeamPlayerArray.length(); k++) {
                            jsonObject = jsonTeamPlayerArray.getJSONObject(k);

                            Player player = new Player(jsonObject, false);
                            arrTeamPlayersList.add(player);
                            // Stops at the first player whose id equals the current user's id. In
                            // that case arrTeamPlayersList holds only the players up to and
                            // including that one.
                            if (player.getPkPlayerId() == userId) {
                                isPlayerInTeam = true;
                                break;
                            }
                        }

                        if (isVarification) {
                            if (isPlayerInTeam) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("Selected Team", team);
                                returnIntent.putExtra("from_search", true);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            } else {
                                FragmentTransaction ft = getSupportFragmentManager()
                                        .beginTransaction();
                                Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                                if (prev != null) {
                                    ft.remove(prev);
                                }
                                ft.addToBackStack(null);

                                // Membership was not found, so the dialog receives the team, the
                                // fetched players and the verification flag.
                                TeamVerificationFragment teamVerificationFragment = TeamVerificationFragment.newInstance(team, arrTeamPlayersList, isVarification);
                                teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                teamVerificationFragment.show(ft, getString(R.string.verify));
                            }
                        } else {
                            FragmentTransaction ft = getSupportFragmentManager()
                                    .beginTransaction();
                            Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (prev != null) {
                                ft.remove(prev);
                            }
                            ft.addToBackStack(null);

                            TeamVerificationFragment teamVerificationFragment = TeamVerificationFragment.newInstance(team, arrTeamPlayersList, isVarification);
                            teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                            teamVerificationFragment.show(ft, getString(R.string.verify));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Fetches the teams of a player and shows them in a list dialog. Every argument after the
     * player id is passed as null.
     */
    public final void getTeamsOfPlayer(Player player) {

        Call<JsonObject> callPlayerNorviRexTeams = NorviRex.apiClient
                .getPlayerTeams(Utils.udid(this), NorviRex.getApp().getAccessToken(), player.getPkPlayerId(),
                        null, null, null, null, null, null, null,
                        null, null, null, null);
        callPlayerNorviRexTeams.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("getTeamPlayer err " + errorResponse);
                    // On error, only a warning bar is shown, and no dialog opens.
                    CommonUtilsKt.showBottomWarningBar(SearchActivity.this, getString(R.string.not_teams_for_player));
                } else {
                    ArrayList<TeamData> teamDataArrayList = new ArrayList<>();
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();

                    try {
                        // The Gson array from the response is reparsed with org.json for the
                        // TeamData constructor.
                        JSONArray jsonArrayData = new JSONArray(jsonArray.toString());
                        Logger.d("getPlayerTeams " + jsonArray);

                        for (int i = 0; i < jsonArrayData.length(); i++) {

                            JSONObject jsonObject = jsonArrayData.getJSONObject(i);
                            TeamData teamData = new TeamData(jsonObject);
                            teamDataArrayList.add(teamData);
                        }

                        FragmentTransaction ft = getSupportFragmentManager()
                                .beginTransaction();
                        Fragment prev = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);

                        // Shown under the same verify tag, so it replaces a verification dialog
                        // that is still open.
                        TeamListFragment teamFragment = TeamListFragment.newInstance(player, teamDataArrayList);
                        teamFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        teamFragment.show(ft, getString(R.string.verify));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Looks the id up in the comma-separated my_player_ids preference, comparing whole entries as
     * strings. For example, with 4,17,23 stored, id 17 returns true, and id 7 returns false
     * because no entry equals 7.
     */
    public final boolean isInMyPlayerList(int playerId) {

        String playerIds = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("my_player_ids");
        Logger.d("PREF_MY_PLAYER_IDS " + playerIds);
        // An empty stored value returns false without splitting.
        if (!playerIds.equalsIgnoreCase("")) {
            String[] players = playerIds.split(",");
            for (String player : players) {
                if (player.equalsIgnoreCase(String.valueOf(playerId))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Searches teams by name in the current association. A null page starts a new query whose
     * response builds the adapter, and a non-null page appends to it.
     */
    public final void searchTeam(Long page, Long datetime) {

        if (!loadmore) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;


        // Sends searchTeamName as captured by the debounce, not the live field text.
        Call<JsonObject> call = NorviRex.apiClient.searchTeamAssociation(Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                String.valueOf(associationId), searchTeamName, page, datetime, 12);

        ApiCallManager.enqueue("search_team", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                dialogProgressBar.setVisibility(View.GONE);

                // On failure, the flags are reset so a later load-more can try again.
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("err " + errorResponse);

                    if (page == null) {
                        setPlayerOrTeamUI(false);
                    }
                    // Switches the adapter's load-more footer to its failed state.
                    if (teamAdapter != null)
                        teamAdapter.loadMoreFail();
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                    if (isAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        // A failed first page leaves the list hidden. Any failure, when add is
                        // allowed, offers to add the searched name.
                        tvAddNewNoData.setText("ADD \"" + searchTeamName + "\"");
                    } else {
                        tvAddNewNoData.setVisibility(View.GONE);
                    }
                } else {
                    // Kept for onLoadMoreRequested, which reads its page data.
                    baseResponseTeam = baseResponse;
                    JsonArray data = (JsonArray) baseResponse.getData();

                    Logger.d("JSON " + data);

                    try {
                        final List<Team> teamList = new ArrayList<>();

                        JSONObject jsonObj = null;

                        JSONArray jsonArrayData = new JSONArray(data.toString());

                        for (int i = 0; i < jsonArrayData.length(); i++) {

                            jsonObj = jsonArrayData.getJSONObject(i);
                            Team teamItem = new Team(jsonObj);

                            // Drops the team given in the teamId extra. For example, teamId 5
                            // leaves team 5 out of every page.
                            if (teamId != teamItem.getPk_teamID()) {
                                teamList.add(teamItem);
                            }
                        }

                        // The watcher nulls the adapter before each new query, so this branch
                        // handles the first page.
                        if (teamAdapter == null) {
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            teamDataSet.addAll(teamList);
                            teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, teamDataSet, SearchActivity.this, true);
                            teamAdapter.setEnableLoadMore(true);
                            recyclerView.setVisibility(View.VISIBLE);

                            recyclerView.setAdapter(teamAdapter);
                            teamAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);

                            if (baseResponseTeam != null) {
                                if (!baseResponseTeam.hasPage()) {
                                    teamAdapter.loadMoreEnd(true);
                                }
                            }

                            // Empty first page: hide the list and, when adding is allowed, offer
                            // to add the live field text.
                            if (teamDataSet.size() == 0) {
                                setPlayerOrTeamUI(false);
                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                if (isAddOption) {
                                    layNoData.setVisibility(View.VISIBLE);
                                    tvAddNewNoData.setVisibility(View.VISIBLE);
                                    tvAddNewNoData.setText("ADD \"" + edtSearch.getText().toString() + "\"");
                                } else {
                                    tvAddNewNoData.setVisibility(View.GONE);
                                }
                            } else {
                                setPlayerOrTeamUI(true);
                                layNoData.setVisibility(View.GONE);
                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            }
                        } else {
                            // Later page: append, and end loading when nextPage is 0.
                            teamAdapter.addData(teamList);
                            teamAdapter.loadMoreComplete();
                            if (baseResponseTeam != null && baseResponseTeam.hasPage() && baseResponseTeam.getPage().getNextPage() == 0) {
                                teamAdapter.loadMoreEnd(true);
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Outside the try, so the flags are reset even when parsing throws.
                    loadingData = false;
                    loadmore = true;
                }
            }
        });

    }

    @Override
    public void onStop() {
        // Cancels pending searches by the same tags used when searchPlayer and searchTeam enqueued
        // them.
        ApiCallManager.cancelCall("search_player");
        ApiCallManager.cancelCall("search_team");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Discards a scheduled search task that has not run yet.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Searches players by name in the current association, with the same paging as searchTeam: a
     * null page builds a fresh adapter, and a non-null page appends.
     */
    public final void searchPlayer(Long page, Long datetime) {

        if (!loadmore) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }

        loadmore = false;
        loadingData = true;
        Call<JsonObject> call = NorviRex.apiClient.searchPlayerAssociation(Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                String.valueOf(associationId), searchNamePlayer, page, datetime, 12);

        ApiCallManager.enqueue("search_player", call, new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                dialogProgressBar.setVisibility(View.GONE);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    loadmore = true;
                    loadingData = false;

                    // A failed first page hides the search list, which in player mode brings back
                    // the my-network list.
                    if (page == null) {
                        setPlayerOrTeamUI(false);
                    }

                    //show load more failed
                    if (playerAdapter != null)
                        playerAdapter.loadMoreFail();

                    ivCross.setImageResource(R.drawable.ic_clear_enabled);

                    if (isAddOption) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText("ADD \"" + searchNamePlayer + "\"");
                    } else {
                        layNoData.setVisibility(View.GONE);
                        tvAddNewNoData.setVisibility(View.GONE);
                    }

                } else {
                    baseResponsePlayer = baseResponse;

                    Logger.d("SearchActivity", "response: " + baseResponse);

                    JsonArray data = (JsonArray) baseResponse.getData();

                    Logger.d("JSON " + data);

                    try {
                        // With adding allowed, the add-by-name row is shown on every successful
                        // response, whether or not any players were found.
                        if (isAddOption) {
                            layNoData.setVisibility(View.VISIBLE);
                            tvAddNewNoData.setVisibility(View.VISIBLE);
                            tvAddNewNoData.setText("ADD \"" + searchNamePlayer + "\"");

                        } else {
                            tvAddNewNoData.setVisibility(View.GONE);
                            layNoData.setVisibility(View.GONE);
                        }

                        final List<Player> players = new ArrayList<>();

                        JSONObject jsonObj = null;

                        JSONArray jsonArrayData = new JSONArray(data.toString());

                        for (int i = 0; i < jsonArrayData.length(); i++) {

                            jsonObj = jsonArrayData.getJSONObject(i);
                            // Unlike searchTeam, no entry is filtered out here.
                            Player playerItem = new Player(jsonObj, true);

                            players.add(playerItem);
                        }

                        // First page after a new query: the results replace the my-network list on
                        // screen.
                        if (playerAdapter == null) {

                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            playerNorviRexDataSet.addAll(players);
                            playerAdapter = new SearchPlayerAdapter(R.layout.raw_player_search, playerNorviRexDataSet, SearchActivity.this, true);
                            playerAdapter.setEnableLoadMore(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerViewMyNetwork.setVisibility(View.GONE);
                            recyclerView.setAdapter(playerAdapter);

                            playerAdapter.setOnLoadMoreListener(SearchActivity.this, recyclerView);

                            if (baseResponsePlayer != null) {
                                if (!baseResponsePlayer.hasPage()) {
                                    playerAdapter.loadMoreEnd(true);
                                }
                            }

                            // Empty first page: the my-network list comes back and, when adding is
                            // allowed, the add row uses the live field text.
                            if (playerNorviRexDataSet.size() == 0) {
                                setPlayerOrTeamUI(false);
                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                if (isAddOption) {
                                    layNoData.setVisibility(View.VISIBLE);
                                    tvAddNewNoData.setVisibility(View.VISIBLE);
                                    tvAddNewNoData.setText("ADD \"" + edtSearch.getText().toString() + "\"");
                                } else {
                                    layNoData.setVisibility(View.GONE);
                                    tvAddNewNoData.setVisibility(View.GONE);
                                }
                            } else {
                                setPlayerOrTeamUI(true);
                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            }
                        } else {
                            playerAdapter.addData(players);
                            playerAdapter.loadMoreComplete();
                            if (baseResponsePlayer != null && baseResponsePlayer.hasPage() && baseResponsePlayer.getPage().getNextPage() == 0) {
                                playerAdapter.loadMoreEnd(true);
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reset after the catch, so a parse failure still allows the next load-more.
                    loadingData = false;
                    loadmore = true;
                }

            }
        });
    }

    /**
     * true shows the search results. false hides them, and in player mode shows the my-network
     * list in their place.
     */
    public final void setPlayerOrTeamUI(boolean flag){
        if (searchType.equalsIgnoreCase("player")) {
            if (flag) {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewMyNetwork.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                recyclerViewMyNetwork.setVisibility(View.VISIBLE);

            }
        } else {
            if (flag) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Handles the back and clear buttons and the three add-new views.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgToolBack:
                Utils.hideKeyboard(this, view);
                onBackPressed();
                break;
            case R.id.imgToolCross:
                // Clearing the text runs the watcher with length 0, which resets the lists and
                // sets the enabled clear icon. The disabled icon is set afterwards, so it is the
                // one that stays.
                edtSearch.setText("");
                ivCross.setImageResource(R.drawable.ic_clear_disabled);
                break;

            // All three add-new views return the typed text with pos 0. setResult is called before
            // onBackPressed so the caller receives it.
            case R.id.layNoData:
            case R.id.tvAddNew:
            case R.id.txt_empty:
                Utils.hideKeyboard(this, view);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("pos", 0);
                returnIntent.putExtra("search", edtSearch.getText().toString());
                setResult(RESULT_OK, returnIntent);
                onBackPressed();

                break;

            default:
                break;
        }
    }


    /**
     * Called by any of the three adapters. The branches run in order: player, team, my network.
     * Once one branch starts a request, loadingData is true and loadmore false, so the later
     * branches do nothing, not even end their footers.
     */
    @Override
    public void onLoadMoreRequested() {

        // Fetches the next player page only when no request is in flight, the last one finished,
        // and the stored response reports a next page. The stored datetime is sent back with it.
        if (!loadingData && loadmore && baseResponsePlayer != null && baseResponsePlayer.hasPage() && baseResponsePlayer.getPage().hasNextPage()) {
            searchPlayer(baseResponsePlayer.getPage().getNextPage(), baseResponsePlayer.getPage().getDatetime());
        } else if (loadmore) {
            if (playerAdapter != null) {
                playerAdapter.loadMoreEnd(true);
            }
        }

        // Same rule for teams, using the stored team response.
        if (!loadingData && loadmore && baseResponseTeam != null && baseResponseTeam.hasPage() && baseResponseTeam.getPage().hasNextPage()) {
            searchTeam(baseResponseTeam.getPage().getNextPage(), baseResponseTeam.getPage().getDatetime());
        } else if (loadmore) {
            if (teamAdapter != null) {
                teamAdapter.loadMoreEnd(true);
            }
        }

        // Same rule for the my-network list, always appending rather than refreshing.
        if (!loadingData && loadmore && baseResponseMyNetwork != null && baseResponseMyNetwork.hasPage() && baseResponseMyNetwork.getPage().hasNextPage()) {
            getMyPlayers(baseResponseMyNetwork.getPage().getNextPage(), baseResponseMyNetwork.getPage().getDatetime(),false);
        } else if (loadmore) {
            if (playerMyNetworkAdapter != null) {
                playerMyNetworkAdapter.loadMoreEnd(true);
            }
        }

    }
}
