/*
 * Drives the toss and innings-start flow for one locally inserted match (MATCH) between teams 31
 * and 32. It also covers the early close for a match that is not stored and the virtual coin flip.
 * openToss writes the match into NorviRex.database before launching TossActivity, so the screen
 * finds the row it later updates. pick answers the player picker itself: it clicks a slot, checks
 * that TeamPlayerActivity was requested, and returns a chosen Player as the result. The innings
 * test then reads the stored scorecard rows to confirm what both screens saved.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The toss is sent to the server and both innings rows are stored; the openers and the bowler
 * picked on the start-innings screen go into the local scorecard and scoring begins.
 */
@RunWith(RobolectricTestRunner.class)
public class TossActivityTest {

    /**
     * Shared id of the match that openToss inserts. Every database assertion below looks its rows
     * up by this id.
     */
    static final int MATCH = 7101;

    @Test
    public void tossWinnerBatsFirstAndTheInningsStarts() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // A reply for the toss upload, so the Play click can complete its request while online.
        JobRun.answer("match/update-toss-details", "{\"match_score_sync_ball\":1}");
        TossActivity toss = openToss();

        // Team B (32) wins the toss and chooses to bat. So the posted body must name 32 and "bat",
        // team 32 gets inning 1 and team 31 gets inning 2.
        toss.findViewById(R.id.rel_teamB).performClick();
        toss.findViewById(R.id.rel_child_bat).performClick();
        toss.findViewById(R.id.btnPlay).performClick();
        JobRun.settle(1500);

        // The last posted request is taken as the toss upload. put[1] is checked as its URL and
        // put[2] as its body.
        String[] put = JobRun.posted().get(JobRun.posted().size() - 1);
        assertTrue(put[1], put[1].endsWith("match/update-toss-details"));
        assertTrue(put[2], put[2].contains("32") && put[2].contains("bat"));
        assertEquals(1, NorviRex.database.getMatchScore(MATCH, 32).getInning());
        assertEquals(2, NorviRex.database.getMatchScore(MATCH, 31).getInning());
        Intent innings = shadowOf(toss).getNextStartedActivity();
        assertEquals(StartInningsActivity.class.getName(), innings.getComponent().getClassName());

        // The started intent is launched unchanged, so StartInningsActivity receives exactly the
        // extras the toss screen put in it.
        StartInningsActivity start = JobRun.launch(StartInningsActivity.class, innings);
        pick(start, R.id.viewBatsman1, 321, "Ravi Nair");
        pick(start, R.id.viewBatsman2, 322, "Kiran Das");
        pick(start, R.id.viewFielder1, 311, "Omar Sheikh");
        start.findViewById(R.id.btnStartInnings).performClick();

        Intent scoring = shadowOf(start).getNextStartedActivity();
        assertEquals(MatchScoreCardActivity.class.getName(), scoring.getComponent().getClassName());
        // The striker is stored as "SB" and the non-striker as "NSB", both under batting team 32
        // in inning 1. The bowler 311 is stored under team 31, the fielding side.
        assertEquals("SB", NorviRex.database.getPlayerBatInfo(MATCH, 32, 321, 1).getStatus());
        assertEquals("NSB", NorviRex.database.getPlayerBatInfo(MATCH, 32, 322, 1).getStatus());
        assertEquals(311, NorviRex.database.getDataForPlayerBowlInfo(311, 31, MATCH, 1).getFkPlayerId());
    }

    /** Opened from the matches list for a match this phone doesn't hold, the toss screen just closes. */
    @Test
    public void aMatchMissingOnThePhoneClosesTheToss() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Match 7199 is never inserted, unlike MATCH. The lookup for this matches-list launch
        // therefore finds nothing, and the screen is finishing right after it starts.
        TossActivity toss = JobRun.launch(TossActivity.class, new Intent().putExtra("FromMatches", true)
                .putExtra("team1", 31).putExtra("team2", 32).putExtra("match_id", 7199));
        assertTrue(toss.isFinishing());
    }

    /** The toss screen of a new match between Riverside XI (31) and Hilltop CC (32). */
    static TossActivity openToss() throws Exception {
        Team teamA = new Team(31, "Riverside XI");
        Team teamB = new Team(32, "Hilltop CC");
        // The long positional argument list creates a new match row. These tests read back only
        // its id and the two teams.
        Match match = NorviRex.database.insertNewMatch(MATCH, "Limited Overs", "TENNIS", "ROUGH", "5", 1, 0,
                "2026-12-14 10:00:00", 101, "2026-12-14 10:00:00", 1, teamA, teamB, 0, 0, 1, 0, 6, 0, 1, 0);
        return JobRun.launch(TossActivity.class, new Intent()
                .putExtra("selected_team_a", teamA).putExtra("selected_team_b", teamB).putExtra("match", match));
    }

    /**
     * The virtual toss shows a coin to tap; a tap on it flips it and names the side it
     * landed on, with the try-again line and Done, each apart.
     */
    @Test
    public void aTapOnTheVirtualCoinGivesATossResult() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        TossActivity toss = openToss();
        // The virtual toss button must start CoinFlipActivityKt, which is then launched from that
        // same intent.
        JobRun.tap(toss.findViewById(R.id.fabVirtualToss));
        Intent open = shadowOf(toss).getNextStartedActivity();
        assertEquals(CoinFlipActivityKt.class.getName(), open.getComponent().getClassName());
        CoinFlipActivityKt flip = JobRun.launch(CoinFlipActivityKt.class, open);

        View coin = flip.findViewById(R.id.ivCoin);
        // A coin with zero width or height could not take a tap, so its laid-out size is checked
        // before tapping.
        assertTrue(coin.getWidth() > 0 && coin.getHeight() > 0);
        JobRun.tap(coin);
        JobRun.settle(1500);
        String result = ((TextView) flip.findViewById(R.id.tvTitle)).getText().toString();
        // The flip result is random, so either the head string or the tail string is accepted.
        assertTrue(result, result.equals(flip.getString(R.string.it_s_head)) || result.equals(flip.getString(R.string.it_s_tail)));
        assertTrue(JobRun.texts(flip).toString(), JobRun.texts(flip).containsAll(List.of(result, "Tap the coin to toss again", "Done")));
        // assertApart runs over the whole window, so the result, the try-again line and Done are
        // checked against each other.
        JobRun.assertApart(flip.getWindow().getDecorView());
        JobRun.tap(flip.findViewById(R.id.btnPositive));
        assertTrue(flip.isFinishing());
    }

    /** Taps a striker, non-striker or bowler slot and answers the player picker it opens. */
    static void pick(StartInningsActivity start, int slot, int playerId, String name) {
        start.findViewById(slot).performClick();
        Intent picker = shadowOf(start).getNextStartedActivity();
        assertEquals(TeamPlayerActivity.class.getName(), picker.getComponent().getClassName());
        // The result extra key must be exactly "Selected Player", with a Player holding the given
        // id and name.
        shadowOf(start).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Selected Player", new Player(playerId, name)));
    }
}
