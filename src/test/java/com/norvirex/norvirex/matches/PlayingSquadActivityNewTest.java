/*
 * Robolectric tests of picking a playing XI, choosing its captain, and keeping the keeper and
 * substitute. The first test lists three players from a canned roster and taps two, with a pause
 * between taps. Done must start CaptainSelectionActivity with those two, and the captain tapped
 * there must come back as captain_id. The second test opens captain selection directly and checks
 * that the keeper and substitute it was given come back unchanged. The third test checks that the
 * one player left out is handed on as the substitute. rowOf finds a row by its text, and player
 * builds the JSON for each roster entry.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The team's players are listed for the playing XI; the two picked go on to captain
 * selection, and the captain picked there comes back with the squad.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingSquadActivityNewTest {

    @Test
    public void thePickedPlayersAndTheirCaptainMakeTheSquad() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Three players, 701 to 703, come from the roster reply for team 71, the id of the Team
        // put in the intent below.
        JobRun.answer("team/get-team-players/71", "[" + player(701, "Ravi Nair") + "," + player(702, "Kiran Das") + "," + player(703, "Omar Sheikh") + "]");
        // The already-picked and impact-player lists start empty, so the screen starts with nobody
        // selected.
        PlayingSquadActivityNew squad = JobRun.launch(PlayingSquadActivityNew.class, new Intent()
                .putExtra("selected_team_name", new Team(71, "Riverside XI"))
                .putParcelableArrayListExtra("selected_team_a", new ArrayList<Player>())
                .putParcelableArrayListExtra("extra_player_selected_list_impact_player", new ArrayList<Player>()));
        JobRun.awaitAnswer("team/get-team-players/71");
        RecyclerView players = squad.findViewById(R.id.rvSelectedPlayerInPlayingSquad);
        JobRun.await(() -> players.getChildCount() >= 3);
        // The printed texts are only for reading the test output and are not asserted.
        System.out.println("SQUAD " + JobRun.texts(squad));
        assertTrue(JobRun.texts(squad).containsAll(List.of("Ravi Nair", "Kiran Das", "Omar Sheikh")));

        JobRun.tap(rowOf(players, "Ravi Nair"));
        // Without this pause the second tap falls within a double-tap interval of the first.
        pause();
        JobRun.tap(rowOf(players, "Kiran Das"));
        // The squad size reads "(2)" after tapping Ravi Nair and Kiran Das.
        assertEquals("(2)", ((TextView) squad.findViewById(R.id.tvSquadSize)).getText().toString());
        squad.findViewById(R.id.btnDonePlayingSquad).performClick();
        Intent pick = shadowOf(squad).getNextStartedActivity();
        assertEquals(CaptainSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // Only the two tapped players go on, not the whole roster of three.
        assertEquals(2, pick.getParcelableArrayListExtra("player_list").size());

        CaptainSelectionActivity captain = JobRun.launch(CaptainSelectionActivity.class, pick);
        System.out.println("CAPTAIN " + JobRun.texts(captain));
        RecyclerView captains = captain.findViewById(R.id.rvTeams);
        JobRun.await(() -> captains.getChildCount() == 2);
        // Kiran Das is player 702, the id expected as captain_id below.
        JobRun.tap(rowOf(captains, "Kiran Das"));
        captain.findViewById(R.id.btnDonePlayingSquad).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(captain).getResultCode());
        assertEquals(702, shadowOf(captain).getResultIntent().getIntExtra("captain_id", 0));
    }

    /** Done with only a captain picked keeps the keeper and substitute that the squad came with. */
    @Test
    public void theSquadsKeeperAndSubstituteStayWhenOnlyTheCaptainIsPicked() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The intent carries captain 701, keeper 702 and substitute 703, the state a squad would
        // come back with.
        CaptainSelectionActivity captain = JobRun.launch(CaptainSelectionActivity.class, new Intent()
                .putExtra("selected_team_name", new Team(71, "Riverside XI")).putExtra("captain_id", 701)
                .putExtra("extra_keeper_id", 702).putExtra("extra_substitute_id", 703)
                .putParcelableArrayListExtra("player_list", new ArrayList<>(List.of(new Player(701, "Ravi Nair"), new Player(702, "Kiran Das"))))
                .putParcelableArrayListExtra("player_list_substitute", new ArrayList<>(List.of(new Player(703, "Omar Sheikh")))));
        // Done is pressed without any tap, so only the captain from the intent is set.
        captain.findViewById(R.id.btnDonePlayingSquad).performClick();
        assertEquals(702, shadowOf(captain).getResultIntent().getIntExtra("extra_keeper_id", 0));
        assertEquals(703, shadowOf(captain).getResultIntent().getIntExtra("extra_substitute_id", 0));
    }

    /** The players left out of the XI, the first listed among them, go to captain selection as substitutes. */
    @Test
    public void thePlayersLeftOutAreTheSubstitutes() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-team-players/72", "[" + player(711, "Ravi Nair") + "," + player(712, "Kiran Das") + "]");
        PlayingSquadActivityNew squad = JobRun.launch(PlayingSquadActivityNew.class, new Intent()
                .putExtra("selected_team_name", new Team(72, "Hilltop CC"))
                .putParcelableArrayListExtra("selected_team_a", new ArrayList<Player>())
                .putParcelableArrayListExtra("extra_player_selected_list_impact_player", new ArrayList<Player>()));
        JobRun.awaitAnswer("team/get-team-players/72");
        RecyclerView players = squad.findViewById(R.id.rvSelectedPlayerInPlayingSquad);
        JobRun.await(() -> players.getChildCount() >= 2);
        // Only Ravi Nair (711) is tapped, so Kiran Das (712) is the single player left out and
        // should be the sole substitute.
        JobRun.tap(rowOf(players, "Ravi Nair"));
        squad.findViewById(R.id.btnDonePlayingSquad).performClick();
        ArrayList<Player> substitutes = shadowOf(squad).getNextStartedActivity().getParcelableArrayListExtra("player_list_substitute");
        assertEquals(1, substitutes.size());
        assertEquals(712, substitutes.get(0).getPkPlayerId());
    }

    /** The user's pause between two taps, so that they are no double tap. */
    private static void pause() {
        // This advances the main looper's clock by 500 ms and runs whatever falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String player(int id, String name) {
        // Each entry carries an empty player_skill next to the id and name.
        return "{\"player_id\":" + id + ",\"name\":\"" + name + "\",\"player_skill\":\"\"}";
    }

    /** The list's row that shows this name. */
    private static android.view.View rowOf(RecyclerView list, String name) {
        // Only rows attached to the list are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            JobRun.collect(list.getChildAt(i), texts);
            if (texts.contains(name)) {
                return list.getChildAt(i);
            }
        }
        // Failing here names the missing player instead of tapping a wrong row.
        throw new AssertionError(name + " not listed");
    }
}
