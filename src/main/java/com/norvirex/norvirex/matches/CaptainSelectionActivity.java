/*
 * Lets the user pick a captain, a wicketkeeper and optionally a substitute or impact players for
 * one team, then hands the choices back to the launching screen as an activity result. Player
 * lists and current ids arrive as Intent extras. A ViewPager shows two or three SquadListFragment
 * tabs; the third exists only when the substitute list is non-empty. Each fragment is fetched from
 * the adapter and filled the first time its tab is selected, then cached in a field. Back
 * navigation and the Done button build the same result, falling back to the passed-in ids for tabs
 * never opened.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Listens to its own tabs so that selecting one both restyles its custom view and loads that tab's
 * list.
 */
public class CaptainSelectionActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.recyclerCaptain)
    RecyclerView recyclerCaptain;
    @BindView(R.id.recyclerWicketKeeper)
    RecyclerView recyclerWicketKeeper;
    @BindView(R.id.recyclerSubstitute)
    RecyclerView recyclerSubstitute;
    @BindView(R.id.laySubstitute)
    LinearLayout laySubstitute;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    /**
     * Read from the extra keyed "selected_team_name", which carries the whole Team parcel; the
     * caller must supply it, since getName is called on it at once.
     */
    public Team mTeam;
    public String selectedTeamName;

    public int gravity = Gravity.START;
    public ArrayList<Player> playerDataSetCaptain;
    public ArrayList<Player> playerDataSetWicketkeeper;
    public ArrayList<Player> playerDataSetSubstitute;
    /**
     * These three ids read 0 when the caller sends no extra.
     */
    public int captainId;
    public int keeperId;
    public int substituteId;
    /**
     * Reads -1 when absent, and is only used to build the impact-player preference key.
     */
    public int tournamentId;
    public CommonPagerAdapter pagerAdapter;
    /**
     * The three fragment fields stay null until setFragmentData loads their tab, and the result
     * code treats null as "tab never opened".
     */
    public SquadListFragment captainListFragment;
    public SquadListFragment wicketkeeperListFragment;
    public SquadListFragment substituteListFragment;
    public boolean isImpactPlayerRule;
    /**
     * Sent back unchanged unless the third tab was opened, in which case its adapter's selection
     * replaces it.
     */
    public ArrayList<Player> playerSelectedImpactPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();

        setContentView(R.layout.activity_captain_selection);
        ButterKnife.bind(this);
        mTeam = getIntent().getParcelableExtra("selected_team_name");
        selectedTeamName = mTeam.getName();

        setTitle(getString(R.string.title_playing_captain, selectedTeamName));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        captainId = getIntent().getIntExtra("captain_id", 0);
        keeperId = getIntent().getIntExtra("extra_keeper_id", 0);
        substituteId = getIntent().getIntExtra("extra_substitute_id", 0);
        playerDataSetCaptain = getIntent().getParcelableArrayListExtra("player_list");
        // Must be present even if empty, because its size() decides the tab count below.
        playerDataSetSubstitute = getIntent().getParcelableArrayListExtra("player_list_substitute");
        playerSelectedImpactPlayer = getIntent().getParcelableArrayListExtra("extra_player_selected_list_impact_player");
        tournamentId = getIntent().getIntExtra("tournament_id", -1);
        // Same ArrayList object as the captain list, so both tabs pick from the full squad.
        playerDataSetWicketkeeper = playerDataSetCaptain;
        // The key is per tournament, e.g. tournament 12 reads "...tournament-12", and a missing
        // tournament id reads "...-1"; it defaults to false.
        isImpactPlayerRule = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule_tournament-" + tournamentId, false);

        Logger.d("isImpactPlayerRule " + isImpactPlayerRule);

        // The count of 3 or 2 matches the fragments added just below.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), (playerDataSetSubstitute.size() > 0) ? 3 : 2);
        pagerAdapter.addFragment(new SquadListFragment(), getString(R.string.captain));
        pagerAdapter.addFragment(new SquadListFragment(), getString(R.string.wicketKeeper));

        if (playerDataSetSubstitute.size() > 0) {
            // The fragment class is the same either way; only the title changes here, and
            // setFragmentData picks which data to load.
            if (isImpactPlayerRule)
                pagerAdapter.addFragment(new SquadListFragment(), getString(R.string.impact_player));
            else
                pagerAdapter.addFragment(new SquadListFragment(), getString(R.string.substitute));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);

        // With the limit equal to the tab count, no page's fragment is destroyed while paging, so
        // the cached fragment fields and their selections stay valid.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // onTabSelected and onTabUnselected restyle this view through its tvTabText child.
                tab.setCustomView(pagerAdapter.getTabView(i, this));
            }
        }

        // Tab 0 is shown without a user tap, so its list is loaded here after 500 ms to give the
        // pager time to create the fragment. The null check skips a second load if onTabSelected
        // already filled it. The Done button is revealed only after this runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (captainListFragment == null) {
                    captainListFragment = (SquadListFragment) pagerAdapter.getFragment(0);
                    if (captainListFragment != null)
                        captainListFragment.setDataCaptain(playerDataSetCaptain, captainId);
                }
                btnDonePlayingSquad.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Sets the whole title in the font named by a string resource; without an action bar it falls
     * back to the platform title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            final SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Home takes the same result path as the back key, and super still runs afterwards.
            case android.R.id.home:
                onBackCall();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        onBackCall();
    }

    /**
     * Always finishes with RESULT_OK, even on back. The captain id is the one picked in the list
     * if any, otherwise the passed-in captainId. "player_captain" is added only when a player was
     * actually picked.
     */
    public final void onBackCall() {
        Intent returnIntent = new Intent();
        returnIntent.putParcelableArrayListExtra("player_list", playerDataSetCaptain);
        if (captainListFragment != null && captainListFragment.playerAdapterCaptain.selectedPlayer != null) {
            returnIntent.putExtra("captain_id", captainListFragment.playerAdapterCaptain.selectedPlayer.getPkPlayerId());
            returnIntent.putExtra("player_captain", captainListFragment.playerAdapterCaptain.selectedPlayer);
        } else {
            returnIntent.putExtra("captain_id", captainId);
        }
        // Keeps the passed-in id when the keeper tab was never opened (a caller's -1 for none gives 0),
        // and is 0 when nothing in it was picked.
        int selectedKeeper = wicketkeeperListFragment == null ? Math.max(keeperId, 0) : 0;
        if (wicketkeeperListFragment != null && wicketkeeperListFragment.playerAdapterkeeper.selectedPlayer != null) {
            selectedKeeper = wicketkeeperListFragment.playerAdapterkeeper.selectedPlayer.getPkPlayerId();
        }
        returnIntent.putExtra("extra_keeper_id", selectedKeeper);
        // Follows the keeper rule: a substituteId of -1 with the tab never opened gives 0. The
        // adapter itself is null-checked, since the fragment may not have built it.
        int selectedSubstitute = substituteListFragment == null ? Math.max(substituteId, 0) : 0;
        if (substituteListFragment != null && substituteListFragment.playerAdapterSubstitute != null
                && substituteListFragment.playerAdapterSubstitute.selectedPlayer != null) {
            selectedSubstitute = substituteListFragment.playerAdapterSubstitute.selectedPlayer.getPkPlayerId();
        }
        returnIntent.putExtra("extra_substitute_id", selectedSubstitute);

        // Opening the third tab replaces the passed-in impact list with the adapter's current
        // selection, even if nothing was changed.
        ArrayList<Player> playerSelectedImpactPlayerList = playerSelectedImpactPlayer;
        if (substituteListFragment != null && substituteListFragment.playerAdapterSubstitute != null) {
            playerSelectedImpactPlayerList = substituteListFragment.playerAdapterSubstitute.getDataSelected();
        }
        returnIntent.putParcelableArrayListExtra("extra_player_selected_list_impact_player", playerSelectedImpactPlayerList);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        // The result is set before finish so the caller receives it. The slide animation is
        // applied after finish.
        Utils.activityChangeAnimationSlide(this, false);
    }

    /**
     * Unlike back, Done requires a captain pick and does not fall back to captainId. Without a
     * pick it shows an error bar and stays open.
     */
    @OnClick(R.id.btnDonePlayingSquad)
    public void btnDonePlayingSquad(View view) {
        if (captainListFragment.playerAdapterCaptain.selectedPlayer == null) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_msg_please_select_any_player));
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("player_list", playerDataSetCaptain);
            returnIntent.putExtra("captain_id", captainListFragment.playerAdapterCaptain.selectedPlayer.getPkPlayerId());
            returnIntent.putExtra("player_captain", captainListFragment.playerAdapterCaptain.selectedPlayer);
            // The keeper, substitute and impact-player values are built exactly as in onBackCall.
            int selectedKeeper = wicketkeeperListFragment == null ? Math.max(keeperId, 0) : 0;
            if (wicketkeeperListFragment != null && wicketkeeperListFragment.playerAdapterkeeper.selectedPlayer != null) {
                selectedKeeper = wicketkeeperListFragment.playerAdapterkeeper.selectedPlayer.getPkPlayerId();
            }
            returnIntent.putExtra("extra_keeper_id", selectedKeeper);
            int selectedSubstitute = substituteListFragment == null ? Math.max(substituteId, 0) : 0;
            if (substituteListFragment != null && substituteListFragment.playerAdapterSubstitute != null
                    && substituteListFragment.playerAdapterSubstitute.selectedPlayer != null) {
                selectedSubstitute = substituteListFragment.playerAdapterSubstitute.selectedPlayer.getPkPlayerId();
            }
            returnIntent.putExtra("extra_substitute_id", selectedSubstitute);

            ArrayList<Player> playerSelectedImpactPlayerList = playerSelectedImpactPlayer;
            if (substituteListFragment != null && substituteListFragment.playerAdapterSubstitute != null) {
                playerSelectedImpactPlayerList = substituteListFragment.playerAdapterSubstitute.getDataSelected();
            }
            returnIntent.putParcelableArrayListExtra("extra_player_selected_list_impact_player", playerSelectedImpactPlayerList);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
            Utils.activityChangeAnimationSlide(this, false);
        }
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill);
            ((TextView) customView.findViewById(R.id.tvTabText)).setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // The tab position maps straight to the pager page: 0 captain, 1 keeper, 2 substitute or
        // impact.
        setFragmentData(tab.getPosition());
    }

    /**
     * Loads each page at most once: a non-null field is left alone. If the adapter has no fragment
     * yet, the field stays null and the next selection retries. The keeper tab receives keeperId
     * as passed, without the clamping used in the result.
     */
    public final void setFragmentData(int position) {
        switch (position) {
            case 0:
                if (captainListFragment == null) {
                    captainListFragment = (SquadListFragment) pagerAdapter.getFragment(position);
                    if (captainListFragment != null)
                        captainListFragment.setDataCaptain(playerDataSetCaptain, captainId);
                }
                break;
            case 1:
                if (wicketkeeperListFragment == null) {
                    wicketkeeperListFragment = (SquadListFragment) pagerAdapter.getFragment(position);
                    if (wicketkeeperListFragment != null)
                        wicketkeeperListFragment.setDataKeeper(playerDataSetWicketkeeper, keeperId);
                }
                break;
            case 2:
                if (substituteListFragment == null) {
                    substituteListFragment = (SquadListFragment) pagerAdapter.getFragment(position);
                    if (substituteListFragment != null) {
                        // Impact mode passes the preselected player list; substitute mode passes a
                        // single id.
                        if (isImpactPlayerRule)
                            substituteListFragment.setDataImpactPLayer(playerDataSetSubstitute, playerSelectedImpactPlayer);
                        else
                            substituteListFragment.setDataSubstitute(playerDataSetSubstitute, substituteId);
                    }
                }
                break;
        }
    }

    /**
     * Reverts the tab to the gray background and dark text.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            ((TextView) customView.findViewById(R.id.tvTabText)).setTextColor(ContextCompat.getColor(this, R.color.black_text));
        }
    }

    /**
     * Nothing to do, since the page's data was loaded on first selection.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
