/*
 * Shows the squads of one match in two tabs, one TeamPlayerFragment per team, inside a ViewPager.
 * onCreate reads the match id, both team names and the starting tab from the intent, then calls
 * getMatchPlayersAll. That request is tagged "get_match_player_all" so onStop can cancel it. A
 * visible progress bar means a request is still pending, and onRestart uses that to send it again.
 * The response sorts each player into starters, impact players or the rest, builds one sectioned
 * list per tab and hands the lists to the fragments through initFragment. A banner ad is requested
 * each time a tab is selected.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerFragment;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchTeamPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lnrBtm)
    LinearLayout lnrBtm;
    @BindView(R.id.btnViewInsights)
    TextView btnViewInsights;
    @BindView(R.id.adView)
    View adView;
    /**
     * Set from the "match_id" extra, or 0 when the extra is absent, and sent as a string with each
     * squad request.
     */
    public int matchId;
    public String teamAName, teamBName;
    public CommonPagerAdapter pagerAdapter;

    /**
     * Captured from the pager adapter by initFragment and kept once non-null, so each fragment is
     * looked up and fed data only once.
     */
    public TeamPlayerFragment teamAPlayerFragment, teamBPlayerFragment;
    /**
     * Tab to select once data arrives, taken from the "position" extra; 0 selects team A's tab.
     */
    public int position;
    /**
     * Replaced with new lists on every response, error or not, so a fragment that received an
     * earlier list keeps that object.
     */
    public ArrayList<PlayerSection> itemArrayListA;
    public ArrayList<PlayerSection> itemArrayListB;
    public AdsManager adsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(MatchTeamPlayerActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getIntExtra falls back to 0 and getString to an empty string, so a missing extra gives
        // match 0 or a blank team name.
        matchId = getIntent().getIntExtra("match_id", 0);
        teamAName = getIntent().getExtras().getString("team_A", "");
        teamBName = getIntent().getExtras().getString("team_B", "");
        position = getIntent().getIntExtra("position", 0);

        setTitle(teamAName + " vs " + teamBName);

        progressBar.setVisibility(View.VISIBLE);
        itemArrayListA = new ArrayList<>();
        itemArrayListB = new ArrayList<>();

        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        // The tab count is read before setupWithViewPager runs, so it is whatever the layout
        // already holds at this point.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());

        // Tab order matters: index 0 is team A and index 1 is team B, which is what initFragment
        // relies on when it calls getFragment(0) and getFragment(1).
        pagerAdapter.addFragment(new TeamPlayerFragment(), teamAName);
        pagerAdapter.addFragment(new TeamPlayerFragment(), teamBName);

        //to set tab change programmatically and set listener
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // Keeping two offscreen pages retains both team pages, so the fragments the adapter
        // returns are not torn down when the user swipes.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(pagerAdapter);

        // The bottom bar is hidden and the pager's padding is cleared, so the list fills the
        // screen down to the ad view.
        lnrBtm.setVisibility(View.GONE);
        viewPager.setPadding(0, 0, 0, 0);

        getMatchPlayersAll();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Runs on every tab selection, so switching tabs asks AdsManager for a banner again each
        // time.
        initAd();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onStop() {
        // The call is cancelled by its tag before the activity stops; the progress bar stays
        // visible, which lets onRestart detect the dropped request.
        ApiCallManager.cancelCall("get_match_player_all");
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The progress bar stays visible while the squad request is pending, so a request
        // dropped in onStop is sent again here.
        if (progressBar.getVisibility() == View.VISIBLE) {
            getMatchPlayersAll();
        }
    }

    @Override
    public void onDestroy() {
        // Null when ads were never allowed or no tab was ever selected, since initAd is the only
        // place that creates it.
        if (adsManager != null) {
            adsManager.onDestroyAdView();
        }

        super.onDestroy();
    }

    public void initAd() {
        // When ads are not allowed nothing is created, and adsManager stays null.
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            // One AdsManager is created lazily and reused for every later tab selection.
            if (adsManager == null) {
                adsManager = new AdsManager(this);
            }
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_playing_squad_bottom_sticky");
            adsManager.showBannerAds(this, adView, adPlacementConfig, new OnAdListener() {
                @Override
                public void onAdLoaded() {
                    // Once the banner loads, the pager stops clipping its children to its padding;
                    // a failed load changes nothing.
                    viewPager.setClipToPadding(false);
                }

                @Override
                public void onAdFail() {

                }
            });
        }
    }


    @Override
    public void onRefresh() {
        getMatchPlayersAll();
    }

    public final void getMatchPlayersAll() {
        // Shown again before every request, including pull-to-refresh, and hidden only when a
        // response callback runs.
        progressBar.setVisibility(View.VISIBLE);
        // Sends the device id, the user's access token and the match id; reusing the tag lets
        // onStop cancel exactly this request.
        ApiCallManager.enqueue("get_match_player_all", NorviRex.apiClient.getUpcomingMatchScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                String.valueOf(matchId)), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);
                // The lists are reset before the error check, so an error response hands empty
                // lists to initFragment.
                itemArrayListA = new ArrayList<>();
                itemArrayListB = new ArrayList<>();
                if (errorResponse == null) {
                    // The Gson payload is turned back into text and parsed again with org.json; if
                    // the data is null, nothing is built and initFragment is not called.
                    JsonObject matchData = (JsonObject) baseResponse.getData();
                    if (matchData != null) {
                        try {
                            Logger.d("getMatchPlayers SQUAD  " + matchData.toString());
                            int teamAId = 0, teamBId = 0;
                            JSONObject jsonObject = new JSONObject(matchData.toString());
                            ArrayList<PlayerSection> teamAStartersSquad = new ArrayList<>();
                            ArrayList<PlayerSection> teamBStartersSquad = new ArrayList<>();
                            ArrayList<PlayerSection> teamASubSquad = new ArrayList<>();
                            ArrayList<PlayerSection> teamAImpactSquad = new ArrayList<>();
                            ArrayList<PlayerSection> teamBImpactSquad = new ArrayList<>();
                            ArrayList<PlayerSection> teamBSubSquad = new ArrayList<>();

                            setTeamNameAndLogo();

                            JSONArray teamASquadArray = jsonObject.optJSONArray("team_a_squad");
                            JSONArray teamBSquadArray = jsonObject.optJSONArray("team_b_squad");

                            Player starPlr;
                            if (teamASquadArray != null) {

                                for (int i = 0; i < teamASquadArray.length(); i++) {
                                    starPlr = new Player();
                                    starPlr.setSquadData(teamASquadArray.getJSONObject(i));
                                    // The response may list the teams in the other order from the
                                    // intent. If team_a_name matches this screen's team A
                                    // (ignoring case), team_a_squad fills tab A. Otherwise it
                                    // fills tab B, and teamBId takes team_a_id. Example: with
                                    // intent team A "Lions" and team_a_name "Tigers", every
                                    // team_a_squad player lands in tab B.
                                    if (teamAName.equalsIgnoreCase(jsonObject.optString("team_a_name"))) {
                                        teamAId = jsonObject.optInt("team_a_id");
                                        // A starter must be in the squad, not a substitute, and
                                        // not an impact player. Any impact player goes to the
                                        // impact list. Everyone else goes to the rest. Example:
                                        // isInSquad 1, substitute true, impact 0 ends up in the
                                        // rest list.
                                        if (starPlr.getIsInSquad() == 1 && !starPlr.isSubstitute() && starPlr.getIsImpactSubstitute() == 0) {
                                            teamAStartersSquad.add(new PlayerSection(starPlr));
                                        } else if (starPlr.getIsImpactSubstitute() == 1) {
                                            teamAImpactSquad.add(new PlayerSection(starPlr));
                                        } else {
                                            teamASubSquad.add(new PlayerSection(starPlr));
                                        }
                                    } else {
                                        teamBId = jsonObject.optInt("team_a_id");
                                        if (starPlr.getIsInSquad() == 1 && !starPlr.isSubstitute() && starPlr.getIsImpactSubstitute() == 0) {
                                            teamBStartersSquad.add(new PlayerSection(starPlr));
                                        } else if (starPlr.getIsImpactSubstitute() == 1) {
                                            teamBImpactSquad.add(new PlayerSection(starPlr));
                                        } else {
                                            teamBSubSquad.add(new PlayerSection(starPlr));
                                        }
                                    }
                                }
                            }
                            if (teamBSquadArray != null) {
                                for (int i = 0; i < teamBSquadArray.length(); i++) {
                                    starPlr = new Player();
                                    starPlr.setSquadData(teamBSquadArray.getJSONObject(i));
                                    // Mirrors the team A loop: team_b_squad goes to tab B only
                                    // when team_b_name matches this screen's team B, and otherwise
                                    // fills tab A with team_b_id.
                                    if (teamBName.equalsIgnoreCase(jsonObject.optString("team_b_name"))) {
                                        teamBId = jsonObject.optInt("team_b_id");
                                        if (starPlr.getIsInSquad() == 1 && !starPlr.isSubstitute() && starPlr.getIsImpactSubstitute() == 0) {
                                            teamBStartersSquad.add(new PlayerSection(starPlr));
                                        } else if (starPlr.getIsImpactSubstitute() == 1) {
                                            teamBImpactSquad.add(new PlayerSection(starPlr));
                                        } else {
                                            teamBSubSquad.add(new PlayerSection(starPlr));
                                        }

                                    } else {
                                        teamAId = jsonObject.optInt("team_b_id");
                                        if (starPlr.getIsInSquad() == 1 && !starPlr.isSubstitute() && starPlr.getIsImpactSubstitute() == 0) {
                                            teamAStartersSquad.add(new PlayerSection(starPlr));
                                        } else if (starPlr.getIsImpactSubstitute() == 1) {
                                            teamAImpactSquad.add(new PlayerSection(starPlr));
                                        } else {
                                            teamASubSquad.add(new PlayerSection(starPlr));
                                        }

                                    }
                                }
                            }

                            // Each section starts with a header entry carrying the team id. With
                            // starters, the order is the playing squad, then impact players, then
                            // the rest, and an empty group gets no header.
                            if (teamAStartersSquad.size() > 0) {
                                itemArrayListA.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamAId));
                                itemArrayListA.addAll(teamAStartersSquad);
                                if (teamAImpactSquad.size() > 0) {
                                    itemArrayListA.add(new PlayerSection(true, getString(R.string.impact_players), teamAId));
                                    itemArrayListA.addAll(teamAImpactSquad);
                                }
                                if (teamASubSquad.size() > 0) {
                                    itemArrayListA.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamAId));
                                    itemArrayListA.addAll(teamASubSquad);
                                }

                            } else if (teamASubSquad.size() > 0) {
                                itemArrayListA.add(new PlayerSection(true, getString(R.string.squads), teamAId));
                                itemArrayListA.addAll(teamASubSquad);
                            }

                            if (teamBStartersSquad.size() > 0) {
                                itemArrayListB.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamBId));
                                itemArrayListB.addAll(teamBStartersSquad);
                                if (teamBImpactSquad.size() > 0) {
                                    itemArrayListB.add(new PlayerSection(true, getString(R.string.impact_players), teamBId));
                                    itemArrayListB.addAll(teamBImpactSquad);
                                }
                                if (teamBSubSquad.size() > 0) {
                                    itemArrayListB.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamBId));
                                    itemArrayListB.addAll(teamBSubSquad);
                                }

                            } else if (teamBSubSquad.size() > 0) {
                                itemArrayListB.add(new PlayerSection(true, getString(R.string.squads), teamBId));
                                itemArrayListB.addAll(teamBSubSquad);
                            }

                            // Only reached after both lists are built; a JSONException skips this
                            // call, so the fragments get no data while the progress bar is already
                            // hidden.
                            initFragment(position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Logger.d("err " + errorResponse);
                    // An error still runs initFragment, which passes the empty lists just created
                    // and selects the starting tab.
                    initFragment(position);
                }
            }
        });
    }

    /**
     * The pager adapter may not have created a fragment yet. In that case getFragment returns
     * null, the field stays null, and the next call tries again. Once a field is set, later calls,
     * such as after a refresh, only move the page.
     */
    public final void initFragment(int position) {
        if (pagerAdapter != null) {
            Logger.d(" position " + position);
            if (teamAPlayerFragment == null) {
                teamAPlayerFragment = (TeamPlayerFragment) pagerAdapter.getFragment(0);
                if (teamAPlayerFragment != null)
                    teamAPlayerFragment.setMatchTeamData(itemArrayListA);
            }
            if (teamBPlayerFragment == null) {
                teamBPlayerFragment = (TeamPlayerFragment) pagerAdapter.getFragment(1);
                if (teamBPlayerFragment != null) {
                    teamBPlayerFragment.setMatchTeamData(itemArrayListB);
                }
            }
        }
        // Selecting the page also fires onTabSelected when the tab changes, and that requests an
        // ad.
        viewPager.setCurrentItem(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Back navigation is triggered, and the item is still passed on to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setTeamNameAndLogo() {

    }

}
