/*
 * Shows the players of a match's two teams in two swipeable tabs, each backed by a
 * TeamPlayerFragment, and links out to insights, sharing, round mapping and match deletion.
 * onCreate reads intent extras and picks one of three modes. Change-hero mode loads players with
 * getMatchPlayers. Change-squad mode builds lists from the local database with
 * getMatchPlayingSquad. Every other case loads the squad with getMatchPlayersAll. Each loader
 * fills two player lists and hands them to whichever fragments the pager adapter currently holds
 * through its weak-reference map. The team ids, names, Team objects, title and the
 * arrayListA/arrayListB fields are shared state that the loaders overwrite, and the menu and the
 * insights button read it later.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the tab listener, so a tab tap moves the pager. A page-change listener
 * registered in onCreate moves the tab the other way.
 */
public class MatchTeamActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * These defaults stay on the tabs in change-hero and notification modes until a loader
     * response renames them. The default mode overwrites them from the "team1"/"team2" extras.
     */
    public String teamNameA = "teamA";
    public String teamNameB = "teamB";
    public int matchId;
    public MatchTeamPagerAdapter adapter;
    /**
     * Set from the "change_playing_squad" extra. It picks the database-backed loader, the
     * change-squad title and the setDataForChangeSquad fragment path, hides the bottom bar, and
     * suppresses the options menu.
     */
    public boolean isChageSquade;
    /**
     * Forwarded to setDataForChangeSquad. In change-squad mode it also chooses the impact-player
     * title over the change-squad title.
     */
    public boolean isIntroduceImpactPlayer;
    public boolean isSquadModify;
    /**
     * Comma-separated ids of players who have already played in this match, read from the
     * database. Players with these ids are marked secured.
     */
    public String ids;
    public int tournamentId;
    /**
     * Stays 0 unless the "tournament_round_id" extra is present. It is passed on when mapping
     * rounds.
     */
    public int roundId;
    public int teamIdA;
    public int teamIdB;
    public Team teamA;
    public Team teamB;
    /**
     * Filled from the "type" field of the getMatchPlayersAll response. The value 3 hides the share
     * item; until that response arrives it is 0.
     */
    public int matchType;
    /**
     * Set through buttonVisibility. In change-hero mode the Done button returns it to the caller
     * under the "Selected Player" extra.
     */
    public Player dataSelected;
    public boolean isChangeHero = false;
    public boolean isFromNotification = false;
    public boolean isUpdateMatchRounds = false;
    public boolean isUserDeleteMatch = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.lnrBtm)
    LinearLayout lnrBtm;
    @BindView(R.id.btnViewInsights)
    TextView btnViewInsights;
    /**
     * Only getMatchPlayersAll assigns these two fields, and openTeamInsights refuses to continue
     * while both are empty. The other loaders use local lists of their own, so in those modes
     * these fields stay empty.
     */
    public ArrayList<Player> arrayListA = new ArrayList<>();
    public ArrayList<Player> arrayListB = new ArrayList<>();
    public String title;
    public String linkText = "";

    /**
     * Moving the pager fires its page-change listener, which selects the same tab again, so the
     * two stay in step without looping.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        int pos = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Mode flags are read before anything else because they decide which extras matter, the title,
     * the bottom bar and which loader runs at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();

        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);

        isChangeHero = getIntent().getBooleanExtra("changeHero", false);
        isFromNotification = getIntent().getBooleanExtra("from_notification", false);

        // In change-hero mode only the match id comes from the intent. Team ids and names arrive
        // with the getMatchPlayers response.
        if (isChangeHero) {
            title = getString(R.string.change_squad);
            matchId = getIntent().getIntExtra("matchId", 0);
            lnrBtm.setVisibility(View.GONE);
        } else if (isFromNotification) {
            title = getString(R.string.team_a_vs_team_b);

            matchId = getIntent().getIntExtra("matchId", 0);
            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1) {
                if (!NorviRex.getApp().isGuestUser()) {
                    if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                        lnrBtm.setVisibility(View.VISIBLE);
                    }

                }

            } else {
                lnrBtm.setVisibility(View.GONE);
                viewPager.setPadding(0, 0, 0, 0);
            }

        } else {
            // The default mode takes everything from extras and builds the Team objects that the
            // fragments receive. The same insights rule as the notification branch then sets the
            // bottom bar.
            matchId = getIntent().getIntExtra("matchId", 0);
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
            teamNameA = getIntent().getStringExtra("team1");
            teamNameB = getIntent().getStringExtra("team2");
            teamIdA = getIntent().getIntExtra("team_A", 0);
            teamIdB = getIntent().getIntExtra("team_B", 0);

            isChageSquade = getIntent().getBooleanExtra("change_playing_squad", false);
            isIntroduceImpactPlayer = getIntent().getBooleanExtra("extra_introduce_impact_player", false);
            title = teamNameA + " vs " + teamNameB;

            teamA = new Team(teamIdA, teamNameA);
            teamB = new Team(teamIdB, teamNameB);
            if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights() == 1) {
                if (!NorviRex.getApp().isGuestUser()) {
                    if (NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                        lnrBtm.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                lnrBtm.setVisibility(View.GONE);
                viewPager.setPadding(0, 0, 0, 0);
            }

        }

        // The round id is read only when the extra exists, so an absent extra leaves the earlier
        // value of 0.
        if (getIntent() != null && getIntent().hasExtra("tournament_round_id")) {
            roundId = getIntent().getIntExtra("tournament_round_id", 0);
        }

        // An "extraTitle" extra wins. Otherwise, in change-squad mode, the title is replaced by the
        // change-squad or impact-player string, and other modes keep the titles built above.
        // The loaders later set "A vs B" when their response arrives.
        if (getIntent() != null && getIntent().hasExtra("extraTitle")) {
            title = getIntent().getStringExtra("extraTitle");
        } else if (isChageSquade || isIntroduceImpactPlayer) {
            title = isIntroduceImpactPlayer ? getString(R.string.mnu_title_introduce_impact_player) : getString(R.string.change_squad);
        }

        // This goes through the overridden setTitle, which styles the text when an action bar is
        // present.
        setTitle(title);

        // This runs after the insights checks, so change-squad mode hides the bar even for pro
        // users.
        if (isChageSquade) {
            lnrBtm.setVisibility(View.GONE);
            viewPager.setPadding(0, 0, 0, 0);
        }

        // The tabs are labelled before any data loads, so the names must be non-null at this
        // point. In response-driven modes the "teamA"/"teamB" defaults show until a loader renames
        // the tabs.
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(teamNameA.toUpperCase()));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(teamNameB.toUpperCase()));
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        FragmentManager fm = getSupportFragmentManager();
        // The page count comes from the two tabs just added, so the adapter always serves
        // positions 0 and 1.
        adapter = new MatchTeamPagerAdapter(fm, tabLayoutScoreCard.getTabCount());
        // With a limit of 2, both team pages stay instantiated. Their fragments therefore stay in
        // the adapter's reference map, where loaders look them up by position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The page listener updates the tab when the user swipes, and the tab listener updates the
        // page when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Logger.d(" isChangeHero " + isChangeHero);
        // Both network loaders look the fragments up only when their response arrives. If a
        // fragment is absent at that moment, its data is skipped with a log line.
        if (isChangeHero) {
            getMatchPlayers();
        } else if (isChageSquade) {
            // Delayed so the pager fragments exist before data is handed to them
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMatchPlayingSquad();
                }
            }, 1000);
        } else {
            getMatchPlayersAll();
        }

        // In change-hero mode, Done returns the chosen player with RESULT_OK and closes the
        // screen; with no selection it does nothing. In every other mode the button opens
        // insights.
        btnDonePlayingSquad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isChangeHero) {
                    if (dataSelected != null) {
                        Intent intent = new Intent();
                        intent.putExtra("Selected Player", dataSelected);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    openTeamInsights();
                }
            }
        });
    }

    /**
     * The checks run in order and each stops at the first failure: guest user, no network, then
     * both team lists empty. Because only getMatchPlayersAll fills those lists, this can only get
     * past the empty check after that loader has succeeded.
     */
    @OnClick(R.id.btnViewInsights)
    public void openTeamInsights() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(MatchTeamActivity.this, getString(R.string.please_login_msg));
            return;
        }

        if (!Utils.isNetworkAvailable(this)) {
            CommonUtilsKt.showBottomWarningBar(MatchTeamActivity.this, getString(R.string.alert_no_internet_found));
            return;
        }

        if (arrayListA.size() == 0 && arrayListB.size() == 0) {
            CommonUtilsKt.showBottomWarningBar(MatchTeamActivity.this, getString(R.string.error_empty_teams));
            return;
        }

        // A pro user on a valid device goes on to the purchase check. A pro user on an invalid
        // device gets the devices dialog. A non-pro user is sent to the upgrade screen with this
        // match id as context.
        User user = NorviRex.getApp().getCurrentUser();
        if (user.getIsPro() == 1) {
            if (user.getIsValidDevice() == 1) {
                String type = "UPCOMING_MATCH_INSIGHTS";
                checkUserBuyMatchInsight(type);
            } else {
                FragmentManager fm = getSupportFragmentManager();
                DevicesFragment devicesFragment = DevicesFragment.Companion.newInstance();
                devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                devicesFragment.setCancelable(true);
                devicesFragment.show(fm, "fragment_alert");
            }
        } else {
            Intent intent = new Intent(MatchTeamActivity.this, GoProActivityKt.class);
            intent.putExtra("pro_from_tag", "MATCH_INSIGHTS_PRO");
            intent.putExtra("isProFromType", "match");
            intent.putExtra("isProFromTypeId", matchId);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(this, true);
        }
    }

    /**
     * Any error response sends the user to the upgrade screen. A success opens the match insights
     * screen and finishes this activity, so Back from insights does not return here.
     */
    public final void checkUserBuyMatchInsight(String type) {
        ApiCallManager.enqueue("check_user_buy_match_insight", NorviRex.apiClient.checkUserBuyInsights(Utils.udid(this), NorviRex.getApp().getAccessToken(), matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    Intent intent = new Intent(MatchTeamActivity.this, GoProActivityKt.class);
                    intent.putExtra("pro_from_tag", "MATCH_INSIGHTS_PRO");
                    intent.putExtra("isProFromType", "match");
                    intent.putExtra("isProFromTypeId", matchId);
                    startActivity(intent);
                } else {
                    try {
                        Logger.d("check_user_buy_match_insight " + baseResponse.getData().toString());
                        Intent intent = new Intent(MatchTeamActivity.this, UpcomingMatchInsightsActivityKt.class);
                        intent.putExtra("match_id", matchId);
                        intent.putExtra("pro_from_tag", MatchTeamActivity.class.getSimpleName());
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Builds both teams' lists synchronously from the local database instead of the network. The
     * local lists shadow the arrayListA/arrayListB fields, so those fields are left untouched. The
     * title is set again here because this runs after the 1 s delay.
     */
    public final void getMatchPlayingSquad() {
        setTitle(title);
        ArrayList<Player> arrayListA = new ArrayList<>();
        ArrayList<Player> arrayListB = new ArrayList<>();
        // Each player whose id appears in this list is marked secured. For example, ids "12,40"
        // mark the players with primary ids 12 and 40. A non-numeric entry would make parseInt
        // throw.
        ids = NorviRex.getApp().database.getPlayedPlayerId(matchId);
        Logger.d("PLAYED IDS " + ids);
        arrayListA.addAll(NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamIdA,
                matchId, "", true));
        arrayListB.addAll(NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamIdB,
                matchId, "", true));
        // With no played ids, no player is marked and the split is skipped entirely.
        if (!Utils.isEmptyString(ids)) {
            for (Player pd : arrayListA) {
                String[] id = ids.split(",");
                for (String s : id) {
                    int playedId = Integer.parseInt(s);
                    if (pd.getPkPlayerId() == playedId) {
                        pd.setIsSecured(1);
                    }
                }
            }
            for (Player pd : arrayListB) {
                String[] id = ids.split(",");
                for (String s : id) {
                    int playedId = Integer.parseInt(s);
                    if (pd.getPkPlayerId() == playedId) {
                        pd.setIsSecured(1);
                    }
                }
            }
        }
        // Players outside the squad are appended after the squad players, so the squad comes first
        // in each tab. If none are stored, getTeamPlayer also starts an API fetch whose result is
        // added to the fragment later.
        arrayListA.addAll(getTeamPlayer(0, teamIdA));
        arrayListB.addAll(getTeamPlayer(1, teamIdB));
        // A fragment that is not yet created, or is detached, makes that team's data be dropped
        // with a log line. The delay in onCreate is there to let the pager create the fragments
        // first.
        TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(0));
        if (fr != null && fr.getActivity() != null) {
            if (isChageSquade) {
                fr.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA, isIntroduceImpactPlayer);
            } else {
                fr.setData(arrayListA, 0, teamIdA, isChageSquade, matchId, teamA);
            }
        } else {
            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
        }

        fr = ((TeamPlayerFragment) adapter.getFragment(1));
        if (fr != null && fr.getActivity() != null) {
            if (isChageSquade) {
                fr.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB, isIntroduceImpactPlayer);
            } else {
                fr.setData(arrayListB, 1, teamIdB, isChageSquade, matchId, teamB);
            }
        } else {
            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
        }


    }


    // Team players outside the playing squad; loaded from the API when none are stored locally
    public final ArrayList<Player> getTeamPlayer(int position, int teamId) {

        // Joins the ids from the squad query with commas and no trailing comma. Ids 5, 9 and 11
        // give "5,9,11", and an empty query gives "". The team query then receives this list.
        String ids = "";
        final ArrayList<Player> array = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId,
                matchId, "", false);
        final ArrayList<Player> arrayList = new ArrayList<>();

        for (int i = 0; i < array.size(); i++) {
            if (i == array.size() - 1) {
                ids += array.get(i).getPkPlayerId();
            } else {
                ids += array.get(i).getPkPlayerId() + ",";
            }
        }
        ArrayList<Player> teamPlayers = NorviRex.getApp().database.getPlayersFromTeamId(teamId, ids);


        // Every returned player is flagged as not a substitute before being copied into the
        // result.
        for (int i = 0; i < teamPlayers.size(); i++) {
            teamPlayers.get(i).setSubstitute(false);
            arrayList.add(i, teamPlayers.get(i));
        }
        // An empty result starts a network fetch but returns the empty list at once. That fetch
        // later pushes its players into the fragment at the given position via addNewData.
        if (arrayList.size() == 0) {
            getTeamPlayerApi(position, teamId);
        }
        return arrayList;
    }


    /**
     * The endpoint depends on Utils.isAddPlayerViaNationalId: either the association-wide
     * national-id list or the plain team-player list, each with the fixed arguments shown. The
     * progress bar covers the call.
     */
    public final void getTeamPlayerApi(final int pos, final int teamId) {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_team_player", Utils.isAddPlayerViaNationalId() ? NorviRex.apiClient.getTeamPlayerOfNationalId(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, String.valueOf(teamId), 100) : NorviRex.apiClient.getTeamPlayer(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), String.valueOf(teamId), 0, 12), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The progress bar is hidden before branching, so both error and success clear it.
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    Logger.d("team player " + baseResponse);
                    try {
                        // The team's stored players are deleted before the fresh rows are
                        // inserted. A JSONException inside the loop, such as a row without
                        // "player_skill", leaves the rows deleted and inserts nothing, because the
                        // inserts come after the loop.
                        NorviRex.getApp().database.deleteTeamPlayers(teamId);
                        JSONArray oldTeamPlayers = new JSONArray(jsonArray.toString());
                        // Both arrays have one slot per response row, so each player gets exactly
                        // one user row and one team-mapping row.
                        ContentValues[] cv = new ContentValues[oldTeamPlayers.length()];
                        ContentValues[] cvTeamPlayer = new ContentValues[oldTeamPlayers.length()];
                        for (int i = 0; i < oldTeamPlayers.length(); i++) {
                            Player player = new Player(oldTeamPlayers.getJSONObject(i), false);
                            cv[i] = player.getContentValue();
                            int admin = oldTeamPlayers.getJSONObject(i).optInt("is_admin");
                            int captain = oldTeamPlayers.getJSONObject(i).optInt("is_captain");
                            TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping
                                    (teamId, player.getPkPlayerId(), admin, oldTeamPlayers.getJSONObject(i).getString("player_skill"));
                            cvTeamPlayer[i] = teamPlayerMapping.getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, cv);
                        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, cvTeamPlayer);

                        // Runs the same squad-exclusion query as getTeamPlayer, now against the
                        // refreshed tables, so only players outside the squad are added.
                        final ArrayList<Player> array = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId,
                                matchId, "", false);
                        final ArrayList<Player> arrayList2 = new ArrayList<>();
                        String ids = "";
                        for (int i = 0; i < array.size(); i++) {
                            if (i == array.size() - 1) {
                                ids += array.get(i).getPkPlayerId();
                            } else {
                                ids += array.get(i).getPkPlayerId() + ",";
                            }
                        }
                        ArrayList<Player> teamPlayers = NorviRex.getApp().database.getPlayersFromTeamId(teamId, ids);
                        for (int i = 0; i < teamPlayers.size(); i++) {
                            teamPlayers.get(i).setSubstitute(false);
                            arrayList2.add(i, teamPlayers.get(i));
                        }
                        // The fragment is updated only when at least one player came back and it
                        // is still attached.
                        if (teamPlayers.size() > 0) {
                            TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(pos));
                            if (fr != null && fr.getActivity() != null) {
                                fr.addNewData(teamPlayers);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The menu is inflated only outside change-squad mode. The tournament item is always hidden,
     * and share is hidden only for match type 3. getMatchPlayersAll calls invalidateOptionsMenu
     * after setting matchType, so this runs again with the real type.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isChageSquade) {
            getMenuInflater().inflate(R.menu.menu_upcoming, menu);
            MenuItem menuItem = menu.findItem(R.id.action_tournament);
            MenuItem menuItemDelete = menu.findItem(R.id.action_delete);
            MenuItem menuItemAddRound = menu.findItem(R.id.action_add_rounds);
            MenuItem menuItemShare = menu.findItem(R.id.action_share);


            if (matchType == 3)
                menuItemShare.setVisible(false);
            else
                menuItemShare.setVisible(true);

            menuItem.setVisible(false);

        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Every path here starts SplashActivity first when this is the last activity in the
            // task, so the task still has a screen after this one finishes. It then reports
            // RESULT_OK and finishes with the slide animation.
            case android.R.id.home:
                if (isChageSquade) {
                    if (isSquadModify) {
                        if (Utils.isLastActivity(this)) {
                            startActivity(new Intent(this, SplashActivity.class));
                        }
                        setResult(RESULT_OK);
                        Utils.finishActivitySlide(this);
                    } else {
                        if (Utils.isLastActivity(this)) {
                            startActivity(new Intent(this, SplashActivity.class));
                        }

                        setResult(RESULT_OK);
                        Utils.finishActivitySlide(this);
                    }
                } else {
                    if (Utils.isLastActivity(this)) {
                        startActivity(new Intent(this, SplashActivity.class));
                    }

                    setResult(RESULT_OK);
                    Utils.finishActivitySlide(this);
                }
                break;
            // Request code 3 is matched in onActivityResult, where an "isFinishActivity" result
            // closes this screen too.
            case R.id.action_add_rounds: {
                Intent intent = new Intent(MatchTeamActivity.this, MapRoundsGroupsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("matchId", matchId);
                intent.putExtra("tournament_round_id", roundId);
                startActivityForResult(intent, 3);
            }
            break;
            // Deletion runs only from the positive button of the confirmation dialog. The negative
            // button just dismisses it.
            case R.id.action_delete: {
                DialogInterface.OnClickListener clickDeleteMatch = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                deleteMatch();
                                break;
                        }
                    }
                };

                Utils.showAlert(this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_live_match),
                        getString(R.string.btn_yes), getString(R.string.btn_no), clickDeleteMatch,
                        true);


            }
            break;
            case R.id.action_tournament: {
                Intent intent = new Intent(this, TournamentMatchesActivity.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("tournamentId", tournamentId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
            }
            break;
            // The share link joins team names, team ids and match id, then turns every space into
            // a hyphen. For example, the path part "Red Lions/Blue/4/7/90" becomes
            // "Red-Lions/Blue/4/7/90".
            case R.id.action_share: {
                linkText = "https://matchapp.example/upcoming-match/" + teamNameA + "/" + teamNameB + "/" + teamIdA + "/" + teamIdB + "/" + matchId;
                linkText = linkText.replace(" ", "-");
                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "text/plain");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", getString(R.string.share_upcoming_match, title, linkText));
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", "White Lable share");
                bundle.putString("extra_share_content_name", getString(R.string.app_name));
                shareBottomSheetFragment.setArguments(bundle);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            }
            break;
        }

        // The superclass result is returned after any handled item as well.
        return super.onOptionsItemSelected(item);
    }


    /**
     * A progress dialog blocks the screen until the response. The request carries the match id as
     * a string along with the tournament id.
     */
    public final void deleteMatch() {

        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest request = new CheckUserTokenRequest(matchId + "",tournamentId);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                request), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    // On error the server message is shown and the user stays on this screen.
                    CommonUtilsKt.showBottomErrorBar(MatchTeamActivity.this, errorResponse.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        Logger.d("deleteMatch " + jsonObject);
                        CommonUtilsKt.showBottomSuccessBar(MatchTeamActivity.this, "", jsonObject.optString("message"));


                        // On success the app restarts at AssociationMainActivity with the task
                        // cleared, so no screen for the deleted match remains in the back stack.
                        Intent intent = new Intent(MatchTeamActivity.this, AssociationMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(MatchTeamActivity.this, true);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Behaves exactly like the toolbar home button: start Splash if this is the task's last
     * activity, return RESULT_OK, then finish with a slide.
     */
    @Override
    public void onBackPressed() {
        if (isChageSquade) {
            if (isSquadModify) {
                if (Utils.isLastActivity(this)) {
                    startActivity(new Intent(this, SplashActivity.class));
                }

                setResult(RESULT_OK);
                Utils.finishActivitySlide(this);
            } else {
                if (Utils.isLastActivity(this)) {
                    startActivity(new Intent(this, SplashActivity.class));
                }

                setResult(RESULT_OK);
                Utils.finishActivitySlide(this);

            }
        } else {
            if (Utils.isLastActivity(this)) {
                startActivity(new Intent(this, SplashActivity.class));
            }

            setResult(RESULT_OK);
            Utils.finishActivitySlide(this);
        }
    }


    /**
     * When an action bar exists, the whole title gets the Roboto Slab typeface span before it is
     * shown. Without one, the framework title is set unstyled. Loaders call this again once team
     * names arrive.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else {
            super.setTitle(title);
        }


    }

    /**
     * Clears the selection in the other team's tab: position 0 clears fragment 1, and position 1
     * clears fragment 0. A missing or detached fragment is skipped.
     */
    public void unSelectAll(int pos) {
        if (pos == 0) {
            TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(1));
            if (fr != null && fr.getActivity() != null) {
                fr.setUnSelectAll();
            }
        } else {
            TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(0));
            if (fr != null && fr.getActivity() != null) {
                fr.setUnSelectAll();
            }
        }

    }


    /**
     * FragmentStatePagerAdapter does not expose its fragments, so this adapter records them
     * itself. Each entry holds a weak reference by position, and getFragment returns null for a
     * page that was never created, was destroyed or has been collected.
     */
    public class MatchTeamPagerAdapter extends FragmentStatePagerAdapter {
        public final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();
        public int tabCount;

        public MatchTeamPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        /**
         * Both pages pass their team id under the same "team_A" key; position 1 stores teamIdB
         * there. The ids are read when the page is created, so in response-driven modes the
         * argument holds whatever the field held then, which is 0 until a response sets it.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putInt("team_A", teamIdA);
                    bundle.putBoolean("changeHero", isChangeHero);
                    Fragment tabOneFragment = new TeamPlayerFragment();
                    tabOneFragment.setArguments(bundle);
                    return tabOneFragment;
                case 1:
                    bundle.putInt("team_A", teamIdB);
                    bundle.putBoolean("changeHero", isChangeHero);
                    Fragment tabTwoFragment = new TeamPlayerFragment();
                    tabTwoFragment.setArguments(bundle);
                    return tabTwoFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        /**
         * The superclass may return a fragment restored by the FragmentManager rather than a new
         * one. It is recorded either way, so lookups after a restore still work.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            instantiatedFragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        /**
         * The entry is removed before the superclass destroys the page, so getFragment never hands
         * out a page that is being torn down.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            instantiatedFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getFragment(int position) {
            final WeakReference<Fragment> wr = instantiatedFragments.get(position);
            if (wr != null) {
                return wr.get();
            } else {
                return null;
            }
        }
    }

    /**
     * A non-null selection shows a Done button and hides the insights bar. Null hides only the
     * Done button and leaves the bar as it was.
     */
    public void buttonVisibility(Player dataSelected) {
        this.dataSelected = dataSelected;
        if (dataSelected != null) {
            btnDonePlayingSquad.setText(getString(R.string.btn_done));
            btnDonePlayingSquad.setVisibility(View.VISIBLE);
            lnrBtm.setVisibility(View.GONE);
        } else {
            btnDonePlayingSquad.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the two loader calls by their tags, so their callbacks do not update fragments or
     * views once the activity has stopped.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_match_player");
        ApiCallManager.cancelCall("get_match_player_all");
        super.onStop();
    }


    /**
     * Fetches both teams for change-hero mode. On error, empty lists are still delivered so each
     * fragment receives data. On success, element 0 of the response array holds team A under
     * team_a_* keys and element 1 holds team B under team_b_* keys.
     */
    public final void getMatchPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_match_player", NorviRex.apiClient.getMatchPlayers(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                String.valueOf(matchId)), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                ArrayList<Player> arrayList1 = new ArrayList<>();
                ArrayList<Player> arrayList2 = new ArrayList<>();
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(0));
                    if (fr != null && fr.getActivity() != null) {
                        if (isChageSquade) {
                            fr.setDataForChangeSquad(arrayList1, 0, teamIdA, matchId, teamA, isIntroduceImpactPlayer);
                        } else {
                            fr.setData(arrayList1, 0, teamIdA, isChageSquade, matchId, teamA);
                        }
                    } else {
                        Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");

                    }

                    fr = ((TeamPlayerFragment) adapter.getFragment(1));
                    if (fr != null && fr.getActivity() != null) {
                        if (isChageSquade) {
                            fr.setDataForChangeSquad(arrayList2, 1, teamIdB, matchId, teamB, isIntroduceImpactPlayer);
                        } else {
                            fr.setData(arrayList2, 1, teamIdB, isChageSquade, matchId, teamB);
                        }
                    } else {
                        Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                    }
                } else {
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {
                        Logger.d("getMatchPlayers  " + jsonArray.toString());
                        JSONArray jsonArraySquad = new JSONArray(jsonArray.toString());
                        JSONObject jsonObjectTeamA = jsonArraySquad.getJSONObject(0);
                        JSONObject jsonObjectTeamB = jsonArraySquad.getJSONObject(1);


                        // The ids, names, tabs, title and Team objects are all replaced from the
                        // response, since this mode gets none of them from the intent.
                        teamIdA = jsonObjectTeamA.optInt("team_a_id");
                        teamIdB = jsonObjectTeamB.optInt("team_b_id");

                        teamNameA = jsonObjectTeamA.optString("team_a_name");
                        teamNameB = jsonObjectTeamB.optString("team_b_name");

                        JSONArray jsonTeamPlayerA = jsonObjectTeamA.optJSONArray("team_a_players");
                        JSONArray jsonTeamPlayerB = jsonObjectTeamB.optJSONArray("team_b_players");

                        tabLayoutScoreCard.getTabAt(0).setText(teamNameA.toUpperCase());
                        tabLayoutScoreCard.getTabAt(1).setText(teamNameB.toUpperCase());
                        title = teamNameA + " vs " + teamNameB;
                        teamA = new Team(teamIdA, teamNameA);
                        teamB = new Team(teamIdB, teamNameB);
                        setTitle(title);
                        // A missing player array leaves that team's list empty rather than
                        // failing. A response with fewer than two elements throws at
                        // getJSONObject, and the catch then delivers nothing.
                        if (jsonTeamPlayerA != null)
                            for (int i = 0; i < jsonTeamPlayerA.length(); i++) {
                                Player player = new Player(jsonTeamPlayerA.getJSONObject(i), false);
                                arrayList1.add(player);

                            }

                        if (jsonTeamPlayerB != null)
                            for (int i = 0; i < jsonTeamPlayerB.length(); i++) {
                                Player player = new Player(jsonTeamPlayerB.getJSONObject(i), false);
                                arrayList2.add(player);

                            }
                        TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(0));
                        if (fr != null && fr.getActivity() != null) {
                            if (isChageSquade) {
                                fr.setDataForChangeSquad(arrayList1, 0, teamIdA, matchId, teamA, isIntroduceImpactPlayer);
                            } else {
                                fr.setData(arrayList1, 0, teamIdA, isChageSquade, matchId, teamA);
                            }
                        } else {
                            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                        }

                        fr = ((TeamPlayerFragment) adapter.getFragment(1));
                        if (fr != null && fr.getActivity() != null) {
                            if (isChageSquade) {
                                fr.setDataForChangeSquad(arrayList2, 1, teamIdB, matchId, teamB, isIntroduceImpactPlayer);
                            } else {
                                fr.setData(arrayList2, 1, teamIdB, isChageSquade, matchId, teamB);
                            }
                        } else {
                            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Loads the squad for the default and notification modes. The field lists are replaced at the
     * start of every response, so an error leaves them empty and openTeamInsights keeps refusing.
     */
    public final void getMatchPlayersAll() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_match_player_all", NorviRex.apiClient.getUpcomingMatchScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                String.valueOf(matchId)), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                arrayListA = new ArrayList<>();
                arrayListB = new ArrayList<>();
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(0));
                    if (fr != null && fr.getActivity() != null) {
                        if (isChageSquade) {
                            fr.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA, isIntroduceImpactPlayer);
                        } else {
                            fr.setData(arrayListA, 0, teamIdA, isChageSquade, matchId, teamA);
                        }
                    } else {
                        Logger.i("LOG_TAGTeamPlayerFragment is not initialized");

                    }

                    fr = ((TeamPlayerFragment) adapter.getFragment(1));
                    if (fr != null && fr.getActivity() != null) {
                        if (isChageSquade) {
                            fr.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB, isIntroduceImpactPlayer);
                        } else {
                            fr.setData(arrayListB, 1, teamIdB, isChageSquade, matchId, teamB);
                        }
                    } else {
                        Logger.i("LOG_TAGTeamPlayerFragment is not initialized");
                    }
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    try {
                        Logger.d("getMatchPlayers SQUAD  " + jsonObject.toString());
                        JSONObject jsonObjectSquad = new JSONObject(jsonObject.toString());
                        // The response supplies the tournament id, names and match type but no
                        // team ids. teamIdA/teamIdB and teamA/teamB therefore keep their intent
                        // values, which are 0 and null in notification mode.
                        tournamentId = jsonObjectSquad.optInt("tournament_id");
                        teamNameA = jsonObjectSquad.optString("team_a_name");
                        teamNameB = jsonObjectSquad.optString("team_b_name");

                        matchType = jsonObjectSquad.optInt("type");

                        JSONArray jsonTeamPlayerA = jsonObjectSquad.optJSONArray("team_a_squad");
                        JSONArray jsonTeamPlayerB = jsonObjectSquad.optJSONArray("team_b_squad");
                        tabLayoutScoreCard.getTabAt(0).setText(teamNameA.toUpperCase());
                        tabLayoutScoreCard.getTabAt(1).setText(teamNameB.toUpperCase());
                        title = teamNameA + " vs " + teamNameB;
                        setTitle(title);

                        // Each squad entry becomes a Player filled through setSquadData. An absent
                        // squad array leaves that team empty.
                        if (jsonTeamPlayerA != null) {
                            for (int i = 0; i < jsonTeamPlayerA.length(); i++) {
                                Player player = new Player();
                                player.setSquadData(jsonTeamPlayerA.getJSONObject(i));
                                arrayListA.add(player);

                            }
                        }
                        if (jsonTeamPlayerB != null) {
                            for (int i = 0; i < jsonTeamPlayerB.length(); i++) {
                                Player player = new Player();
                                player.setSquadData(jsonTeamPlayerB.getJSONObject(i));
                                arrayListB.add(player);

                            }
                        }


                        TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(0));
                        if (fr != null && fr.getActivity() != null) {
                            if (isChageSquade) {
                                fr.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA, isIntroduceImpactPlayer);
                            } else {
                                fr.setData(arrayListA, 0, teamIdA, isChageSquade, matchId, teamA);
                            }
                        } else {
                            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                        }

                        fr = ((TeamPlayerFragment) adapter.getFragment(1));
                        if (fr != null && fr.getActivity() != null) {
                            if (isChageSquade) {
                                fr.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB, isIntroduceImpactPlayer);
                            } else {
                                fr.setData(arrayListB, 1, teamIdB, isChageSquade, matchId, teamB);
                            }
                        } else {
                            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                        }

                        User user = NorviRex.getApp().getCurrentUser();
                        // Rebuilds the menu so the share item reflects the matchType just read.
                        invalidateOptionsMenu();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * The result is forwarded first to the fragment on the visible page, which may have started
     * the request. Then request 3 with RESULT_OK and "isFinishActivity" true passes the same data
     * back to this activity's caller and closes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TeamPlayerFragment fr = ((TeamPlayerFragment) adapter.getFragment(this.viewPager.getCurrentItem()));
        if (fr != null && fr.getActivity() != null) {
            fr.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 3 && data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
