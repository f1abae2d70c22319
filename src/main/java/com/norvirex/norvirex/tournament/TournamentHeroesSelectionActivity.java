/*
 * Hosts a LeaderBoardListFragment so the user can pick one player as tournament hero, best batsman
 * or best bowler, and returns that pick to the calling activity. The "position" extra selects the
 * title and the StateType given to the fragment. Half a second after adding the fragment, the
 * activity hands it empty data and hides its two spinners. A pick arrives through
 * setTournamentHero, which shows the Done button; Done returns the stored LeaderBoardModel under
 * an extra key that also depends on position.
 */
package com.norvirex.norvirex.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.model.TournamentModel;

import java.util.ArrayList;

public class TournamentHeroesSelectionActivity extends MultiLingualBaseActivity {

    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * Selection mode: 0 hero (MVP), 1 batsman, 2 bowler; the initial 1 is overwritten in onCreate.
     */
    public int pos = 1;
    /**
     * Last player passed to setTournamentHero; null until then, and Done returns whatever it
     * holds.
     */
    public LeaderBoardModel tournamentHero;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_moments_of_match);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);

        // Bundle.getInt returns 0 when the key is missing, which selects hero mode; a value other
        // than 0, 1 or 2 adds no fragment.
        pos = getIntent().getExtras().getInt("position");

        if (pos == 0) {
            setTitle(getString(R.string.tournament_hero_selection_title));

            LeaderBoardListFragment fragment = LeaderBoardListFragment.newInstance(StateType.MVP);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layContainer, fragment);
            fragmentTransaction.commit();

            // commit() is asynchronous, so the fragment's views and spinners are not ready right
            // after it. The setup is posted 500 ms later on this thread's Handler and skipped if
            // the fragment is no longer added, for example when the activity finished first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isAdded()) {
                        fragment.setData(new ArrayList<>(), new ArrayList<>(), new TournamentModel());
                        fragment.spinnerFilterTeam.setVisibility(View.GONE);
                        fragment.spinnerFilter.setVisibility(View.GONE);
                    }
                }
            }, 500);


        } else if (pos == 1) {
            setTitle(getString(R.string.tournament_batsman_selection_title));

            LeaderBoardListFragment fragment = LeaderBoardListFragment.newInstance(StateType.BATTING);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layContainer, fragment);
            fragmentTransaction.commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isAdded()) {
                        fragment.setData(new ArrayList<>(), new ArrayList<>(), new TournamentModel());
                        fragment.spinnerFilterTeam.setVisibility(View.GONE);
                        fragment.spinnerFilter.setVisibility(View.GONE);
                    }
                }
            }, 500);

        } else if (pos == 2) {
            setTitle(getString(R.string.tournament_bowler_selection_title));

            LeaderBoardListFragment fragment = LeaderBoardListFragment.newInstance(StateType.BOWLING);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.layContainer, fragment);
            fragmentTransaction.commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isAdded()) {
                        fragment.setData(new ArrayList<>(), new ArrayList<>(), new TournamentModel());
                        fragment.spinnerFilterTeam.setVisibility(View.GONE);
                        fragment.spinnerFilter.setVisibility(View.GONE);
                    }
                }
            }, 500);
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // Keys per mode: 0 extra_tournament_hero, 1 extra_best_batsman, 2
                // extra_best_bowler. The result is RESULT_OK in every case, even if no player was
                // stored.
                if (pos == 0) {
                    returnIntent.putExtra("extra_tournament_hero", tournamentHero);
                } else if (pos == 1) {
                    returnIntent.putExtra("extra_best_batsman", tournamentHero);
                } else if (pos == 2) {
                    returnIntent.putExtra("extra_best_bowler", tournamentHero);
                }
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without setResult, so the caller gets RESULT_CANCELED and no
        // player.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call replaces the previous pick and makes Done visible so the result can be returned.
     */
    public void setTournamentHero(LeaderBoardModel leaderBoardModel) {
        btnDone.setVisibility(View.VISIBLE);
        tournamentHero = leaderBoardModel;
    }
}
