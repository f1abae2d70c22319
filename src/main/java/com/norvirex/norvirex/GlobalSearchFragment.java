/*
 * Shows one kind of global-search result at a time (teams, players, tournaments or matches) in a
 * single RecyclerView, and pages further results through the host activity. The host pushes JSON
 * pages into setTeamData, setPlayerData, setTournamentData or setMatchesData. The first page of a
 * type sets up the layout manager, adapter, click handlers and load-more listener; later pages are
 * appended to that adapter. When the list is scrolled to its end, onLoadMoreRequested asks the
 * host for the next page through SearchLoadMore, passing the current title; the host can stop
 * paging with noLoadMore. Taps open detail screens, fetch team or player data into dialog
 * fragments, or toggle a tournament follow over the API.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt;
import com.norvirex.norvirex.search.SearchLoadMore;
import com.norvirex.norvirex.search.SearchPlayerAdapter;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implementing the adapter library's load-more listener lets this one fragment act as the paging
 * callback for whichever of the four adapters is in use. The sponsor impression callback is
 * accepted but ignored.
 */
public class GlobalSearchFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SponsorImpressionListener {


    /**
     * Backing lists for the four result types. onCreateView resets them, and the first page of a
     * type is copied into its list before that list is handed to the new adapter.
     */
    public ArrayList<Player> playerList;
    public ArrayList<Team> itemArrayList;
    public ArrayList<TournamentModel> tournamentArrayList;
    public ArrayList<MultipleMatchItem> matchArrayList;
    /**
     * The attached host, cast in onAttach. onLoadMoreRequested uses it to ask for the next page.
     */
    public SearchLoadMore searchLoadMore;
    /**
     * Gate for paging requests. Each setXData call clears it while a page is being applied and
     * sets it again at the end. onLoadMoreRequested clears it before asking the host, so repeated
     * scroll triggers cannot send a second request until the next page has been applied.
     */
    public boolean loadMore;
    /**
     * Label of the result type shown last. It is set from the same string resources that
     * noLoadMore compares against, so the host can pass it back unchanged.
     */
    public String title;
    /**
     * Adapters stay null until the first page of their type arrives. The null checks in the
     * setXData methods rely on this to tell a first page from a later one.
     */
    public SearchTeamAdapter teamAdapter;
    public SearchPlayerAdapter teamPlayerAdapter;
    public MyMatchesAdapter matchAdapter;
    public TournamentAdapter tournamentAdapter;
    /**
     * These views are bound by ButterKnife in onCreateView and cannot be used before that call.
     */
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so title survives while the
        // view, the four lists and their adapters are rebuilt from onCreateView.
        setRetainInstance(true);
    }


    /**
     * Inflates the shared layout and resets all per-type state. Because every list is emptied and
     * every adapter nulled, the next setXData call of any type is treated as a first page and
     * rebuilds the layout manager, adapter and click handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View itemView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, itemView);
        // Nested scrolling is turned off so that scroll gestures on the list are not handed to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The padding is in raw pixels, not dp. Later first-page setup overrides it: teams use
        // 10/16, tournaments and matches use 0/16, and players keep this value.
        recyclerView.setPadding(16, 16, 16, 16);


        // Pull-to-refresh is disabled; the swipe layout only wraps the list.
        swipeLayout.setEnabled(false);
        txt_error.setVisibility(View.GONE);
        // The spinner shows from view creation until a setXData call hides it.
        progressBar.setVisibility(View.VISIBLE);
        itemArrayList = new ArrayList<>();
        playerList = new ArrayList<>();
        tournamentArrayList = new ArrayList<>();
        matchArrayList = new ArrayList<>();
        teamAdapter = null;
        teamPlayerAdapter = null;
        tournamentAdapter = null;
        matchAdapter = null;
        layRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color));

        return itemView;
    }

    /**
     * The host activity must implement SearchLoadMore, because onLoadMoreRequested calls it. If
     * the cast fails, the failure is only logged and the field is left unassigned.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            searchLoadMore = (SearchLoadMore) context;
        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }




    /**
     * Applies one page of team results. A first page creates the adapter and its handlers, and any
     * later page is appended with addData. If the fragment is not visible, the whole page is
     * dropped before any state changes, including title and loadMore.
     */
    public void setTeamData(JSONArray jsonArray) {
        if (!isVisible())
            return;

        // Setting the title here makes the next load-more request ask the host for more teams.
        title = getString(R.string.title_teams);
        loadMore = false;
        txt_error.setVisibility(View.GONE);
        // The layout manager and padding are set only on the first page, so appended pages keep
        // the current scroll position.
        if (teamAdapter == null) {
            recyclerView.setPadding(10, 16, 10, 16);
            progressBar.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
        }
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<Team> items = new ArrayList();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {

                // The try sits inside the loop, so an element that is not a JSON object is skipped
                // and the rest of the page is kept.
                try {

                    Team team = new Team();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // optInt and optString do not throw on missing keys. A missing team_id becomes
                    // 0 and a missing city, captain or logo becomes an empty string.
                    team.setPk_teamID(jsonObject.optInt("team_id"));
                    team.setCityName(jsonObject.optString("city_name"));
                    team.setCaptainName(jsonObject.optString("captain_name"));

                    // Some results carry the label under team_name and others under name. For
                    // example, {"team_name":"", "name":"Lions"} gives the name Lions, because the
                    // empty team_name fails the check.
                    if (!Utils.isEmptyString(jsonObject.optString("team_name")))
                        team.setName(jsonObject.optString("team_name"));
                    else
                        team.setName(jsonObject.optString("name"));
                    team.setTeamLogoUrl(jsonObject.optString("logo"));

                    items.add(team);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        progressBar.setVisibility(View.GONE);

        // This branch handles the first page: items go into itemArrayList, which backs the new
        // adapter. Later pages take the else branch.
        if (teamAdapter == null) {
            itemArrayList.addAll(items);
            teamAdapter = new SearchTeamAdapter( R.layout.raw_team_search, itemArrayList, getActivity(), true);
            teamAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(teamAdapter);

            // The item click handler is registered once, together with the adapter. It reads the
            // tapped team from the adapter's current data, so pages appended later are handled
            // too.
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter != null && adapter.getData().size() > 0) {
                        Intent intent = new Intent(getActivity(), TeamDetailProfileActivity.class);
                        // The team id is sent as a String extra by concatenating it with an empty
                        // string. For example, id 57 is sent as "57".
                        intent.putExtra("teamId", "" + ((ArrayList<Team>) adapter.getData()).get(position).getPk_teamID());
                        startActivity(intent);
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);

                    // The members button on a row opens the verification dialog for that team. The
                    // false argument marks that the request does not come from a notification.
                    if (view.getId() == R.id.tvMembers) {
                        Team team = teamAdapter.getData().get(position);
                        getTeamPlayers(team, false);
                    }
                }
            });

            // Registering the load-more listener ties end-of-list scrolling to onLoadMoreRequested
            // on this fragment.
            teamAdapter.setOnLoadMoreListener(this, recyclerView);

            // A first page with fewer than 10 teams is taken as the whole result set. For example,
            // 7 results end paging at once, and no request is sent when the list is scrolled to
            // its end.
            if (teamAdapter.getData().size() < 10)
                teamAdapter.loadMoreEnd(true);

        } else {
            // Later pages are appended, and loadMoreComplete tells the adapter the pending
            // load-more has finished so it can trigger again.
            teamAdapter.addData(items);
            teamAdapter.loadMoreComplete();

        }
        // Re-opening the gate lets the next end-of-list scroll ask the host for another page.
        loadMore = true;

        // The empty message depends on the accumulated list, not just this page. An empty later
        // page leaves earlier teams on screen and the message hidden.
        if (itemArrayList.size() == 0) {
            txt_error.setText(R.string.no_team_found);
            txt_error.setVisibility(View.VISIBLE);
        } else {
            txt_error.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a team's players and shows them in a TeamVerificationFragment dialog. A blocking
     * progress dialog covers the request. On failure it shows a warning bar and opens no dialog.
     * fromNotification is passed through to the dialog unchanged.
     */
    public final void getTeamPlayers(Team team, boolean fromNotification) {
        Dialog dialog = Utils.showProgress(getActivity(), true);
        Call<JsonObject> callGetPlayers = NorviRex.apiClient.getTeamPlayer(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),
                String.valueOf(team.getPk_teamID()), 0, 100);
        callGetPlayers.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The progress dialog is hidden before the isAdded check so that it is dismissed
                // even if the fragment has been detached while the call ran.
                Utils.hideProgress(dialog);
                if (!isAdded())
                    return;

                // On an API error the dialog is not shown; the user only sees the warning bar.
                if (error != null) {
                    Logger.d("getTeamPlayer err " + error);
                    CommonUtilsKt.showBottomWarningBar(getActivity(),getString(R.string.no_team_players));
                    return;
                }
                JsonArray jsonArray = (JsonArray) baseResponse.getData();

                try {
                    Logger.d("getTeamPlayer " + jsonArray );

                    JSONObject jsonObject;
                    ArrayList<Player> playersItems = new ArrayList<>();
                    // The Gson array is serialised and re-parsed as org.json because the Player
                    // constructor takes a JSONObject. A parse failure lands in the catch and no
                    // dialog is shown.
                    JSONArray jsonArrayPlayer = new JSONArray(jsonArray.toString());
                    for (int i = 0; i < jsonArrayPlayer.length(); i++) {

                        jsonObject = jsonArrayPlayer.getJSONObject(i);

                        Player p = new Player(jsonObject, false);
                        playersItems.add(p);
                    }


                    // Any dialog already showing under the verify tag is removed in the same
                    // transaction, so only one such dialog is on screen at a time.
                    androidx.fragment.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    // Adding the transaction to the back stack lets Back dismiss the dialog.
                    ft.addToBackStack(null);

                    TeamVerificationFragment teamVerificationFragment = TeamVerificationFragment.newInstance(team, playersItems, fromNotification);
                    teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    teamVerificationFragment.show(ft, getString(R.string.verify));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies one page of player results. It follows the same first-page and append pattern as
     * setTeamData, but keeps the padding set in onCreateView and uses the adapter's default
     * vertical layout manager.
     */
    public void setPlayerData(JSONArray jsonArray) {
        if (!isVisible())
            return;

        title = getString(R.string.fr_players);
        loadMore = false;
        txt_error.setVisibility(View.GONE);
        if (teamPlayerAdapter == null) {
            progressBar.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
        }
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<Player> items = new ArrayList();
        if (jsonArray != null) {
            // Here the try wraps the whole loop, so the first element that fails to parse stops
            // the loop. Players parsed before it are kept, and the rest of the page is lost.
            try {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    items.add(new Player(jsonObject, true));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        progressBar.setVisibility(View.GONE);

        if (teamPlayerAdapter == null) {
            playerList.addAll(items);
            teamPlayerAdapter = new SearchPlayerAdapter( R.layout.raw_player_search, playerList, getActivity(), false);
            teamPlayerAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(teamPlayerAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                // Tapping a player opens the mini profile for the tapped row's player id. The host
                // activity is cast to AppCompatActivity for that call.
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (adapter != null && adapter.getData().size() > 0) {
                        Utils.openMiniProfile((AppCompatActivity) getActivity(), ((ArrayList<Player>) adapter.getData()).get(position).getPkPlayerId(), null, null);
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // The teams button on a row lists the teams that player belongs to.
                    if (view.getId() == R.id.tvTeams) {
                        getTeamsOfPlayer(teamPlayerAdapter.getData().get(position));
                    }
                }
            });

            teamPlayerAdapter.setOnLoadMoreListener(this, recyclerView);
            loadMore = false;
            if (teamPlayerAdapter.getData().size() < 10)
                teamPlayerAdapter.loadMoreEnd(true);

        } else {
            teamPlayerAdapter.addData(items);
            teamPlayerAdapter.loadMoreComplete();

        }
        loadMore = true;

        if (playerList.size() == 0) {
            txt_error.setText(R.string.no_team_found);
            txt_error.setVisibility(View.VISIBLE);
        } else {
            txt_error.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the teams of one player and shows them in a TeamListFragment dialog. It uses the same
     * progress, isAdded and error handling as getTeamPlayers. The only filter passed is the player
     * id.
     */
    public final void getTeamsOfPlayer(Player player) {
        Dialog dialog = Utils.showProgress(getActivity(), true);
        Call<JsonObject> callGetPlayers = NorviRex.apiClient.getPlayerTeams(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),
                player.getPkPlayerId(), null, null, null, null, null, null, null, null, null, null, null);
        callGetPlayers.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (!isAdded())
                    return;

                if (error != null) {
                    Logger.d("getTeamPlayer err " + error);
                    CommonUtilsKt.showBottomWarningBar(getActivity(),getString(R.string.not_teams_for_player));
                    return;
                }

                JSONObject jsonObject;
                ArrayList<TeamData> teams = new ArrayList<>();
                // As in getTeamPlayers, the Gson array is converted to org.json by string round
                // trip because TeamData takes a JSONObject.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();

                try {
                    JSONArray jsonArrayTeam = new JSONArray(jsonArray.toString());
                    Logger.d("getPlayerTeams " + jsonArray);
                    for (int i = 0; i < jsonArrayTeam.length(); i++) {

                        jsonObject = jsonArrayTeam.getJSONObject(i);
                        teams.add(new TeamData(jsonObject));
                    }

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // The same verify tag as the team-verification dialog is used, so opening
                    // either dialog removes the other one if it is showing.
                    Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(null);

                    TeamListFragment teamVerificationFragment = TeamListFragment.newInstance(player, teams);
                    teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    teamVerificationFragment.show(ft, getString(R.string.verify));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Applies one page of tournament results. When isSelectTournament is true, a tap returns the
     * tournament to the calling activity instead of opening it. Unlike the team and player
     * methods, there is no visibility check and no empty-result message.
     */
    public void setTournamentData(JSONArray jsonArray, boolean isSelectTournament) {
        try {
            title = getString(R.string.title_tournament);
            loadMore = false;
            txt_error.setVisibility(View.GONE);
            if (tournamentAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);
                progressBar.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<TournamentModel> items = new ArrayList<>();
            // When jsonArray is null, the adapter is neither created nor appended to. The progress
            // bar is still hidden and loadMore reopened after the try.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    // getJSONObject throws on an element that is not an object. That jumps to the
                    // catch, so the whole page, including items parsed before it, is not applied.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    items.add(new TournamentModel(jsonObject));

                }

                progressBar.setVisibility(View.GONE);

                if (tournamentAdapter == null) {
                    tournamentArrayList.addAll(items);
                    tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournamentArrayList, this);
                    // The notification icon is enabled only when the app config exists and reports
                    // isHavingNotification equal to 1. A null config leaves it off.
                    tournamentAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                    tournamentAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(tournamentAdapter);
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // In selection mode the tapped tournament is returned as a Parcelable
                            // extra with RESULT_OK, and the host activity is finished.
                            if (isSelectTournament) {
                                Intent intent = new Intent();
                                intent.putExtra("tournaments", (Parcelable) tournamentAdapter.getData().get(position));
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                // In normal mode the tournament matches screen is opened with the
                                // tournament's name, id, logo and cover.
                                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                intent.putExtra("title", tournamentAdapter.getData().get(position).getName());
                                intent.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                                intent.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                                intent.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);

                            if (view.getId() == R.id.imgNotification) {
                                // Guest users only get a login prompt. Notification settings and
                                // following need a signed-in user.
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                } else {
                                    if (adapter != null && adapter.getData().size() > 0) {
                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                        // A match_id of -1 together with type "tournaments" asks
                                        // the settings screen for tournament-level notifications
                                        // rather than a single match.
                                        intent.putExtra("match_id", -1);
                                        intent.putExtra("tournament_id", tournamentAdapter.getData().get(position).getTournamentId());
                                        intent.putExtra("type", "tournaments");
                                        // canChagne is false for tournaments of type 3. Any other
                                        // type lets the settings be changed.
                                        intent.putExtra("canChagne", tournamentAdapter.getData().get(position).getType() != 3);
                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    }
                                }
                            } else if (view.getId() == R.id.btnFollow) {
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                } else {
                                    // The follow button toggles the favourite state through the
                                    // API, using the row position as an index into
                                    // tournamentArrayList.
                                    setAsFavorite(position);
                                }
                            }
                        }
                    });

                    tournamentAdapter.setOnLoadMoreListener(this, recyclerView);

                    if (tournamentAdapter.getData().size() < 10)
                        tournamentAdapter.loadMoreEnd(true);

                } else {
                    tournamentAdapter.addData(items);
                    tournamentAdapter.loadMoreComplete();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both the success path and the exception path reach these two lines, so the spinner is
        // cleared and paging reopened even after a parse failure.
        progressBar.setVisibility(View.GONE);

        loadMore = true;

    }

    /**
     * Toggles the follow state of the tournament at position and updates the row only after the
     * server accepts the change. position must be a valid index into tournamentArrayList, which is
     * assumed to match the adapter's row order.
     */
    public final void setAsFavorite(int position) {

        // The request is built with 1 and then overwritten by the toggle below. For example, a
        // tournament with isFavourite 1 sends 0 (unfollow), and one with 0 sends 1 (follow).
        SetTournametAsFavoriteRequest setTournametAsFavoriteRequest = new SetTournametAsFavoriteRequest(tournamentArrayList.get(position).getTournamentId(), 1);

        // Toggle the current follow state
        if (tournamentArrayList.get(position).getIsFavourite() == 1) {

            setTournametAsFavoriteRequest.isFavourite = 0;
        } else {
            setTournametAsFavoriteRequest.isFavourite = 1;

        }

        Call<JsonObject> call = NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(),
                setTournametAsFavoriteRequest);

        // The call goes through ApiCallManager under a string tag rather than being enqueued
        // directly.
        ApiCallManager.enqueue("endorse-player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, final BaseResponse baseResponse) {
                // On an error nothing changes locally, so the row keeps its old follow state and
                // no message is shown.
                if (error != null) {
                    Logger.d("err " + error);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                // A null data payload also leaves the local state unchanged.
                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonobj = new JSONObject(jsonObject.toString());
                        // Only a follow (value 1) shows the server's message, logs the analytics
                        // event and may show the nudge. An unfollow updates the row silently.
                        if (setTournametAsFavoriteRequest.isFavourite == 1) {
                            CommonUtilsKt.showBottomSuccessBar(getActivity(), "",jsonobj.optString("message"));

                            // Analytics failures are caught here so that they cannot stop the
                            // local state update below.
                            try{
                                FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click","destination","tournament","destinationId",String.valueOf(setTournametAsFavoriteRequest.tournamentId));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Utils.isNotificationNudge decides whether the nudge dialog appears.
                            // The tournament name fills the nudge message.
                            if (Utils.isNotificationNudge(getActivity())) {
                                showNotificationEnableNudge(tournamentArrayList.get(position).getName());
                            }
                        }
                        // The model takes the value that was sent, not one read back from the
                        // response, and the whole list is redrawn.
                        tournamentArrayList.get(position).setIsFavourite(setTournametAsFavoriteRequest.isFavourite);
                        tournamentAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Shows a custom alert asking the user to turn on notifications for a followed tournament. Any
     * other view id reaching the click listener does nothing.
     */
    public final void showNotificationEnableNudge(String name) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnNegative:
                        // "Not now" stores the current time under a preference key, presumably
                        // read when deciding whether to nudge again.
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;

                    case R.id.btnPositive:
                        // "Sure" opens the system notification settings for the app.
                        Utils.startNotiSettingsScreen(getActivity());

                        break;
                }
            }

        };

        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, name), getString(R.string.sure), getString(R.string.not_now), onClickListener);
    }

    /**
     * Applies one page of match results. It has the same first-page and append flow, null-array
     * handling and whole-page exception handling as setTournamentData. Its tap routing depends on
     * match type, result and innings data.
     */
    public void setMatchesData(JSONArray jsonArray) {
        try {
            title = getString(R.string.tab_title_matches);
            loadMore = false;
            txt_error.setVisibility(View.GONE);
            if (matchAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);
                progressBar.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<MultipleMatchItem> items = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    items.add(new MultipleMatchItem(jsonObject));

                }

                progressBar.setVisibility(View.GONE);

                if (matchAdapter == null) {
                    matchArrayList.addAll(items);
                    matchAdapter = new MyMatchesAdapter(getActivity(), matchArrayList, false, this);
                    matchAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                    matchAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(matchAdapter);
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (adapter != null && adapter.getData().size() > 0) {

                                // The row is read from the adapter's data, so appended pages are
                                // covered.
                                MultipleMatchItem multipleMatchItem = ((ArrayList<MultipleMatchItem>) adapter.getData()).get(position);
                                // Only types 1 and 3 can open the scorecard; any other type opens the match info
                                if (multipleMatchItem.getType() != 1 && multipleMatchItem.getType() != 3) {
                                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                    intent.putExtra("matchId", multipleMatchItem.getMatchId());
                                    intent.putExtra("team1", multipleMatchItem.getTeamA());
                                    intent.putExtra("team2", multipleMatchItem.getTeamB());
                                    intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                                    intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                                    intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                } else if (multipleMatchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || multipleMatchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {

                                    // If either team has at least one innings, the scorecard opens
                                    // in non-live mode with heroes shown. With no innings at all,
                                    // the match info screen opens instead.
                                    if (multipleMatchItem.getTeamAInnings() != null && multipleMatchItem.getTeamAInnings().size() > 0 || (multipleMatchItem.getTeamBInnings() != null && multipleMatchItem.getTeamBInnings().size() > 0)) {
                                        Intent viewCommentsIntent = new Intent(getActivity(), ScoreBoardActivity.class);
                                        viewCommentsIntent.putExtra("fromMatch", true);
                                        viewCommentsIntent.putExtra("showHeroes", true);
                                        viewCommentsIntent.putExtra("isLiveMatch", false);

                                        // The scorecard expects the batting-first team as team1
                                        // and teamId_A. For example, with team A id 12 and team B
                                        // id 34 and batFirstTeamId 34, team B's name, id and logo
                                        // go into the A slots and team A's into the B slots.
                                        if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                                            viewCommentsIntent.putExtra("team1", multipleMatchItem.getTeamA());
                                            viewCommentsIntent.putExtra("team2", multipleMatchItem.getTeamB());
                                            viewCommentsIntent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                                            viewCommentsIntent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                                            viewCommentsIntent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                                            viewCommentsIntent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                                        } else {
                                            viewCommentsIntent.putExtra("team1", multipleMatchItem.getTeamB());
                                            viewCommentsIntent.putExtra("team2", multipleMatchItem.getTeamA());
                                            viewCommentsIntent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                                            viewCommentsIntent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                                            viewCommentsIntent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                                            viewCommentsIntent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                                        }

                                        viewCommentsIntent.putExtra("groundName", multipleMatchItem.getGroundName());

                                        viewCommentsIntent.putExtra("match_id", multipleMatchItem.getMatchId());
                                        startActivity(viewCommentsIntent);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    } else {
                                        Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKt.class);
                                        intent.putExtra("matchId", multipleMatchItem.getMatchId());
                                        intent.putExtra("team1", multipleMatchItem.getTeamA());
                                        intent.putExtra("team2", multipleMatchItem.getTeamB());
                                        intent.putExtra("team_A", multipleMatchItem.getTeamAId());
                                        intent.putExtra("team_B", multipleMatchItem.getTeamBId());
                                        intent.putExtra("tournament_id", multipleMatchItem.getTournamentId());
                                        startActivity(intent);
                                    }
                                } else {
                                    // This branch is reached for types 1 and 3 that are neither
                                    // abandoned nor walkovers.
                                    Intent viewCommentsIntent = new Intent(getActivity(), ScoreBoardActivity.class);
                                    viewCommentsIntent.putExtra("fromMatch", true);
                                    // Type 1 opens the scorecard as live without heroes, and type
                                    // 3 opens it as finished with heroes.
                                    if (multipleMatchItem.getType() == 1) {
                                        viewCommentsIntent.putExtra("showHeroes", false);
                                        viewCommentsIntent.putExtra("isLiveMatch", true);
                                    } else {
                                        viewCommentsIntent.putExtra("showHeroes", true);
                                        viewCommentsIntent.putExtra("isLiveMatch", false);
                                    }

                                    if (multipleMatchItem.getBatFirstTeamId() == multipleMatchItem.getTeamAId()) {
                                        viewCommentsIntent.putExtra("team1", multipleMatchItem.getTeamA());
                                        viewCommentsIntent.putExtra("team2", multipleMatchItem.getTeamB());
                                        viewCommentsIntent.putExtra("teamId_A", multipleMatchItem.getTeamAId());
                                        viewCommentsIntent.putExtra("teamId_B", multipleMatchItem.getTeamBId());
                                        viewCommentsIntent.putExtra("team_A_logo", multipleMatchItem.getTeamALogo());
                                        viewCommentsIntent.putExtra("team_B_logo", multipleMatchItem.getTeamBLogo());
                                    } else {
                                        viewCommentsIntent.putExtra("team1", multipleMatchItem.getTeamB());
                                        viewCommentsIntent.putExtra("team2", multipleMatchItem.getTeamA());
                                        viewCommentsIntent.putExtra("teamId_A", multipleMatchItem.getTeamBId());
                                        viewCommentsIntent.putExtra("teamId_B", multipleMatchItem.getTeamAId());
                                        viewCommentsIntent.putExtra("team_A_logo", multipleMatchItem.getTeamBLogo());
                                        viewCommentsIntent.putExtra("team_B_logo", multipleMatchItem.getTeamALogo());
                                    }

                                    viewCommentsIntent.putExtra("groundName", multipleMatchItem.getGroundName());

                                    viewCommentsIntent.putExtra("match_id", multipleMatchItem.getMatchId());
                                    startActivity(viewCommentsIntent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                }


                            }
                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);

                            // Unlike the tournament list, this handler checks matchAdapter rather
                            // than the adapter argument before reading the row.
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getApp().isGuestUser()) {
                                    CommonUtilsKt.showBottomWarningBar(getActivity(),getString(R.string.please_login_msg));
                                } else {
                                    if (matchAdapter != null && matchAdapter.getData().size() > 0) {
                                        MultipleMatchItem item = matchAdapter.getData().get(position);
                                        Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                        intent.putExtra("match_id", item.getMatchId());
                                        intent.putExtra("tournament_id", item.getTournamentId());
                                        // Type "matches" with a real match id asks the settings
                                        // screen for match-level notifications. canChagne is false
                                        // for type 3 matches.
                                        intent.putExtra("type", "matches");
                                        intent.putExtra("canChagne", item.getType() != 3);
                                        startActivity(intent);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    }
                                }
                            }
                        }
                    });

                    matchAdapter.setOnLoadMoreListener(this, recyclerView);

                    if (matchAdapter.getData().size() < 10)
                        matchAdapter.loadMoreEnd(true);

                } else {
                    matchAdapter.addData(items);
                    matchAdapter.loadMoreComplete();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressBar.setVisibility(View.GONE);

        loadMore = true;
    }

    /**
     * Lets the host stop paging for one result type. text is matched case-insensitively against
     * the four titles, and only the matching adapter, if it exists, is ended. An unknown text
     * changes nothing but the flag.
     */
    public void noLoadMore(String text) {


        Handler handler = new Handler();
        // The gate is reopened at once, before the delayed end runs.
        loadMore = true;
        handler.postDelayed(new Runnable() {
            public void run() {

                // The end runs 600 ms later, and isAdded skips it if the fragment has been
                // detached in the meantime, because getString needs an attached fragment.
                if (isAdded()) {

                    if (text.equalsIgnoreCase(getString(R.string.fr_players)) && teamPlayerAdapter != null) {
                        teamPlayerAdapter.loadMoreEnd(true);
                    }
                    if (text.equalsIgnoreCase(getString(R.string.title_teams)) && teamAdapter != null) {
                        teamAdapter.loadMoreEnd(true);
                    }
                    if (text.equalsIgnoreCase(getString(R.string.title_tournament)) && tournamentAdapter != null) {
                        tournamentAdapter.loadMoreEnd(true);
                    }
                    if (text.equalsIgnoreCase(getString(R.string.tab_title_matches)) && matchAdapter != null) {
                        matchAdapter.loadMoreEnd(true);
                    }
                }
            }
        }, 600);


    }

    /**
     * End-of-list callback from the active adapter. With the gate open it closes the gate and asks
     * the host for the next page of the current title. The following setXData call reopens it.
     */
    @Override
    public void onLoadMoreRequested() {
        if (loadMore) {
            loadMore = false;
            searchLoadMore.callLoadMore(title);
        } else {

            // With the gate closed, for example while a page is still being applied or before the
            // host has replied, paging is ended after 1 s on every adapter that exists, not just
            // the current one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    if (teamPlayerAdapter != null) {
                        teamPlayerAdapter.loadMoreEnd(true);
                    }
                    if (teamAdapter != null) {
                        teamAdapter.loadMoreEnd(true);
                    }
                    if (tournamentAdapter != null) {
                        tournamentAdapter.loadMoreEnd(true);
                    }

                    if (matchAdapter != null) {
                        matchAdapter.loadMoreEnd(true);
                    }


                }
            }, 1000);
        }


    }

    /**
     * Sponsor card views reported by the tournament and match adapters, which receive this
     * fragment, are ignored here.
     */
    @Override
    public void onCardView(SponsorPromotion sponsorPromotion) {

    }


}
