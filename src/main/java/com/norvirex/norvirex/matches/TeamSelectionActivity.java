/*
 * Lets the user pick a team for a match and returns it to the caller as an activity result. The
 * screen sets up a tab pager with one of two layouts. When a positive tournament_id is passed, it
 * shows a single tournament-teams page. Otherwise it shows own-teams, opponent and add-team pages,
 * and it loads each page's data when that page is first shown. The search and QR menu items open
 * other screens through registered launchers. Their results either finish this screen at once with
 * the chosen team, or go on to PlayingSquadActivityNew, whose OK result also finishes it. All
 * three result callbacks share the mode flags read from the intent in initPageControls and the
 * static selectedTeam.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentTeamFragment;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TeamSelectionActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public CommonPagerAdapter adapter;
    public MyTeamsFragment tabOpponentTeams;
    public MyTeamsFragment tabMyMatch;
    /**
     * Set from the boolean MainActivity extra; when true, the search menu item does nothing.
     */
    public boolean callerActivity;

    /**
     * Passed on to search and to the QR scanner; read in initPageControls and read again before
     * each search.
     */
    public int teamId;
    /**
     * Taken from the is_tournament_match extra. When true, a team chosen by search or QR goes
     * straight back to the caller instead of opening the playing-squad screen.
     */
    public boolean isAddTeamsInTournament;
    public TournamentTeamFragment teamFragment;
    /**
     * Taken from the tournament_id extra, or 0 if it is absent. It decides which pages the pager
     * gets and is passed on to search and to the playing-squad screen.
     */
    public int tournamentId;
    /**
     * Static, so every instance shares it. The search or QR callback sets it just before launching
     * the playing-squad screen, and playingSquadResult reads it back when that screen returns OK.
     */
    public static Team selectedTeam;
    /**
     * Adds selectedTeam under Selected Team to the playing-squad screen's result and returns that
     * result to the caller. Any result other than RESULT_OK leaves this screen open.
     */
    public ActivityResultLauncher<Intent> playingSquadResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        result.getData().putExtra("Selected Team", selectedTeam);
                        setResult(RESULT_OK, result.getData());
                        finish();
                    }
                }
            });
    /**
     * Changed only from the isCuratedInsightsFlow extra. Like isAddTeamsInTournament, it sends a
     * chosen team straight back to the caller; it also adds isSelectTeam to the search request.
     */
    public boolean isCuratedInsightsFlow = false;

    /**
     * Handles the search screen's result, which carries either a single Team under Selected Team
     * or a search text under search.
     */
    public ActivityResultLauncher<Intent> searchResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null && result.getData().hasExtra("Selected Team")) {
                            if (isAddTeamsInTournament || isCuratedInsightsFlow) {
                                setResult(RESULT_OK, result.getData());
                                finish();
                            } else {
                                Intent intent = new Intent(TeamSelectionActivity.this, PlayingSquadActivityNew.class);
                                // Stored in the static field before launch, because
                                // playingSquadResult needs it after the playing-squad screen
                                // returns.
                                selectedTeam = result.getData().getExtras().getParcelable("Selected Team");
                                intent.putExtra("selected_team_name", selectedTeam);
                                intent.putExtra("from_search", true);
                                intent.putExtra("tournament_id", tournamentId);
                                playingSquadResult.launch(intent);
                                try {
                                    FirebaseHelper.getInstance(TeamSelectionActivity.this).logEvent("selected_team_for_start_match", "source", "searchTeam");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (result.getData() != null && result.getData().hasExtra("search")) {
                            addTeam(result.getData().getExtras().getString("search"));
                        }
                    }
                }

            });

    /**
     * Handles the scanner's result. Unlike search, the scanner puts a list of teams under Selected
     * Team, and only its first entry is used.
     */
    public ActivityResultLauncher<Intent> qrScanResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null && result.getData().hasExtra("Selected Team")) {

                            // When adding teams to a tournament, the scanner's extra is
                            // forwarded unchanged.
                            if (isAddTeamsInTournament) {
                                setResult(RESULT_OK, result.getData());
                                finish();
                            } else if (isCuratedInsightsFlow) {
                                ArrayList<Team> recentTeamList = result.getData().getExtras().getParcelableArrayList("Selected Team");
                                if (recentTeamList != null && recentTeamList.size() > 0) {
                                    selectedTeam=recentTeamList.get(0);

                                    // Replaces the list with the single first Team under the same
                                    // key, so the caller gets the same shape as from the search
                                    // path.
                                    result.getData().putExtra("Selected Team",selectedTeam);
                                    setResult(RESULT_OK,result.getData());
                                    finish();
                                }

                            } else {
                                ArrayList<Team> recentTeamList = result.getData().getExtras().getParcelableArrayList("Selected Team");
                                if (recentTeamList != null && recentTeamList.size() > 0) {
                                    selectedTeam = recentTeamList.get(0);
                                    // A null first entry stops here, so the playing-squad screen
                                    // is never opened without a team.
                                    if (selectedTeam == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(TeamSelectionActivity.this, PlayingSquadActivityNew.class);
                                    intent.putExtra("selected_team_name", selectedTeam);
                                    intent.putExtra("from_search", true);
                                    intent.putExtra("tournament_id", tournamentId);
                                    playingSquadResult.launch(intent);
                                }
                            }

                        }
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_team_selection);
        // Binding must follow setContentView, because the four bound views are looked up in the
        // inflated layout and the toolbar is used on the next lines.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        callerActivity = getIntent().getBooleanExtra("MainActivity", false);
        setTitle(getIntent().getStringExtra("activity_title"));

        initPageControls();

    }

    public final void initPageControls() {
        // A tournament_id of 0 means not a tournament match. Only a positive id adds the
        // tournament-teams tab; otherwise the own, opponent and add-team tabs are added. Expects the intent to have extras.
        tournamentId = getIntent().getExtras().getInt("tournament_id", 0);
        // The curated flag changes only when the extra exists; otherwise the field keeps its false
        // default.
        if (getIntent().hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsightsFlow = getIntent().getBooleanExtra("isCuratedInsightsFlow", false);
        }
        // Read here too, so a QR scan before search has ever been opened uses them.
        teamId = getIntent().getIntExtra("teamId", 0);
        isAddTeamsInTournament = getIntent().getBooleanExtra("is_tournament_match", false);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        layoutNoInternet.setVisibility(View.GONE);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        if (tournamentId > 0) {
            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(TeamSelectionActivity.this, R.string.fr_trnmt_teams));
        } else {
            // An individual match picks from the user's own teams and opponents, or adds a team.
            adapter.addFragment(new MyTeamsFragment(), Utils.getLocaleString(TeamSelectionActivity.this, R.string.fr_my_teams));
            adapter.addFragment(new MyTeamsFragment(), Utils.getLocaleString(TeamSelectionActivity.this, R.string.title_opponent));
            adapter.addFragment(new AddTeamFragmentKt(), Utils.getLocaleString(TeamSelectionActivity.this, R.string.btn_title_add));
        }
        tabLayout.setupWithViewPager(viewPager);
        // Keeps every page (one or three) alive while off screen, so the fragments that
        // initFragment caches stay attached as the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);
        // From here on, tab selection calls initFragment for each page the user opens.
        tabLayout.addOnTabSelectedListener(this);

        // Initialise the first page after a short delay so the pager has its fragments
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page 0 is the own-teams page, or the tournament-teams page when tournamentId is
                // positive.
                int pos = 0;
                initFragment(pos);
                if (getIntent().hasExtra("teamId")) {
                    int matchId = getIntent().getExtras().getInt("teamId");
                    if (matchId > 0 && pos == 1 & tournamentId == 0) {
                        viewPager.setCurrentItem(1);
                    }

                }


            }
        }, 1000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // The shared search menu is reused; its filter item is hidden and only the QR item is
        // shown.
        MenuItem menuItemFilter = menu.findItem(R.id.action_filter);
        MenuItem menuItemQr = menu.findItem(R.id.action_qr_code);
        menuItemFilter.setVisible(false);
        menuItemQr.setVisible(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                if (!Utils.isNetworkAvailable(TeamSelectionActivity.this)) {
                    finish();
                    break;
                } else {
                    finish();
                    break;
                }


            // Re-reads teamId and is_tournament_match from the intent, then opens the team search.
            // The answer arrives in searchResult.
            case R.id.action_search:
                if (!callerActivity) {
                    if (getIntent().hasExtra("teamId")) {
                        teamId = getIntent().getExtras().getInt("teamId");
                    }
                    if (getIntent().hasExtra("is_tournament_match")) {
                        isAddTeamsInTournament = getIntent().getExtras().getBoolean("is_tournament_match");
                    }

                    Intent intent = new Intent(this, SearchActivity.class);

                    intent.putExtra("teamId", teamId);
                    intent.putExtra("tournament_id", tournamentId);
                    intent.putExtra("extra_search_type", "team");
                    intent.putExtra("hasAddOption", false);
                    intent.putExtra("is_tournament_match", isAddTeamsInTournament);
                    if (isCuratedInsightsFlow) {
                        intent.putExtra("isSelectTeam", true);
                    }

                    // When picking a team for a match inside a tournament, search is limited to
                    // that tournament's team ids. The ids come from the tournament-teams page and
                    // are empty if that page has not been loaded yet.
                    if (!isAddTeamsInTournament && tournamentId > 0) {
                        intent.putIntegerArrayListExtra("extra_team_ids", getTournamentTeams());
                    }

                    if (getIntent().hasExtra("association_id")) {
                        // association_id is forwarded only when the caller supplied it, with
                        // GlobalConstant.ASSOCIATION_ID as the fallback value.
                        intent.putExtra("association_id", getIntent().getIntExtra("association_id", GlobalConstant.ASSOCIATION_ID));
                    }
                    searchResult.launch(intent);

                    try {
                        FirebaseHelper.getInstance(this).logEvent("select_team_for_start_match", "source", "searchTeam");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Asks the scanner for an addTeam scan and receives its answer in qrScanResult. The
            // transition animation is set after the launch.
            case R.id.action_qr_code:
                Intent intent = new Intent(this, BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", "addTeam");
                intent.putExtra("teamId", teamId);
                qrScanResult.launch(intent);
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the pager in step with the selected tab and loads the page's data the first time it is
     * shown.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Loads data into the page at position the first time it is seen. Each page fragment is cached
     * in its field once, and setTeamsData runs only on that first visit and only if the fragment
     * is already attached. Page 0 gets setTeamsData(false), page 1 of an individual match gets
     * setTeamsData(true), and the tournament page gets the tournament id. The add-team page only
     * logs a visit, and it does so on every selection.
     */
    public void initFragment(int position) {

        if (adapter != null) {
            Fragment fragment = adapter.getItem(position);
            if (fragment instanceof MyTeamsFragment) {
                if ((tournamentId > 0) || (position == 0)) {
                    if (tabMyMatch == null) {
                        tabMyMatch = (MyTeamsFragment) adapter.getItem(position);
                        if (tabMyMatch != null && tabMyMatch.isAdded()) {
                            tabMyMatch.setTeamsData(false);
                        }
                    }
                } else if (tournamentId == 0 && position == 1) {
                    if (tabOpponentTeams == null) {
                        tabOpponentTeams = (MyTeamsFragment) adapter.getItem(position);
                        if (tabOpponentTeams != null && tabOpponentTeams.isAdded()) {
                            tabOpponentTeams.setTeamsData(true);
                        }
                    }
                }
            } else if (fragment instanceof TournamentTeamFragment) {
                if (tournamentId > 0) {
                    if (teamFragment == null) {
                        teamFragment = (TournamentTeamFragment) adapter.getItem(position);
                        if (teamFragment != null && teamFragment.isAdded()) {
                            teamFragment.setTeamsData(tournamentId);
                        }
                    }
                }
            } else if (fragment instanceof AddTeamFragmentKt) {
                try {
                    FirebaseHelper.getInstance(this).logEvent("add_team_start_match_visit");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns the tournament page's team ids, or a new empty list while teamFragment is still
     * null.
     */
    public ArrayList<Integer> getTournamentTeams() {
        if (teamFragment != null) {
            return teamFragment.getTeamIds();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Moves the pager to the first add-team page and passes a non-empty search text to
     * onAddTeamClick. For example, with the pages own, opponent and add, the pager moves to index
     * 2. When only the tournament page exists, the loop finds nothing and the call has no effect.
     */
    public void addTeam(String searchTeam) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment frag = adapter.getItem(i);
            if (frag instanceof AddTeamFragmentKt) {
                viewPager.setCurrentItem(i);

                if (!Utils.isEmptyString(searchTeam)) {
                    AddTeamFragmentKt addTeamFragment = ((AddTeamFragmentKt) adapter.getItem(i));
                    addTeamFragment.onAddTeamClick(searchTeam);
                }
                break;
            }
        }
    }
}
