package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.databinding.AddImpactPlayerBottomSheetDialogBinding;
import com.norvirex.norvirex.databinding.AddPlayerInSquadBottomSheetDialogBinding;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.TeamPlayerMapping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The squads of a match, opened from a match-detail link, show both teams and their players. */
@RunWith(RobolectricTestRunner.class)
public class MatchTeamActivityTest {

    private static final int MATCH = 7001;

    @Test
    public void showsBothSquads() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("scorecard/get-upcoming-scorecard/61", "{\"tournament_id\":0,\"type\":2,"
                + "\"team_a_name\":\"Falcons\",\"team_b_name\":\"Hawks\","
                + "\"team_a_squad\":[{\"player_id\":11,\"player_name\":\"Ravi Nair\",\"is_captain\":1}],"
                + "\"team_b_squad\":[{\"player_id\":21,\"player_name\":\"Omar Khan\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchTeamActivity.class)
                .putExtra("matchId", 61).putExtra("from_notification", true);
        // The screen hands the squads to the pages that the pager makes on its first layout; on the
        // phone that layout comes before the answer, here the local answer comes first, so the
        // squads are loaded again once the pages stand.
        MatchTeamActivity activity = JobRun.launch(MatchTeamActivity.class, intent);
        activity.getMatchPlayersAll();
        JobRun.settle(1500);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("FALCONS"));
        assertTrue(texts.toString(), texts.contains("HAWKS"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Ravi Nair")));
    }

    /** Changing a match hero, a picked player shows Done, and Done hands the player back. */
    @Test
    public void changedHeroIsSavedWithDone() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("match/get-match-playing-squad/61", "[{\"team_a_id\":1,\"team_a_name\":\"Falcons\",\"team_a_players\":["
                + "{\"player_id\":11,\"player_name\":\"Ravi Nair\"},{\"player_id\":12,\"player_name\":\"Dev Rao\"}]},"
                + "{\"team_b_id\":2,\"team_b_name\":\"Hawks\",\"team_b_players\":[{\"player_id\":21,\"player_name\":\"Omar Khan\"}]}]");
        MatchTeamActivity activity = JobRun.launch(MatchTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchTeamActivity.class)
                .putExtra("matchId", 61).putExtra("changeHero", true));
        // As above: the squads again once the pages stand.
        activity.getMatchPlayers();
        JobRun.awaitAnswer("match/get-match-playing-squad/61");
        RecyclerView players = activity.adapter.getFragment(0).requireView().findViewById(R.id.rvMatches);
        JobRun.await(() -> players.getChildCount() == 2);
        JobRun.tapRow(players, 1, 0);

        View done = activity.findViewById(R.id.btnDonePlayingSquad);
        assertTrue(done.isShown() && done.getHeight() > 0);
        JobRun.tap(done);
        assertTrue(activity.isFinishing());
        Player hero = shadowOf(activity).getResultIntent().getParcelableExtra("Selected Player");
        assertEquals(12, hero.getPkPlayerId());
    }

    /**
     * Introducing an impact player from the scoring menu lists the team's impact
     * substitutes; a tap opens the sheet naming the player coming in beside the card of the one
     * going out, over Cancel and Done, apart. The player picked to go out and Done bring the
     * impact player into the match's squad and close the squads.
     */
    @Test
    public void impactPlayerComesInForThePlayerPicked() throws Exception {
        MatchTeamActivity activity = openSquads(true);
        TeamPlayerFragment team = (TeamPlayerFragment) activity.adapter.getFragment(0);
        RecyclerView players = team.requireView().findViewById(R.id.rvMatches);
        JobRun.await(() -> players.getChildCount() == 2);
        JobRun.tapRow(players, 1, 0);
        JobRun.await(() -> team.getChildFragmentManager().findFragmentByTag("fragment_aler") instanceof AddImpactPlayerBottomSheetFragmentKt
                && ((AddImpactPlayerBottomSheetFragmentKt) team.getChildFragmentManager().findFragmentByTag("fragment_aler")).getBinding() != null);
        AddImpactPlayerBottomSheetDialogBinding sheet = ((AddImpactPlayerBottomSheetFragmentKt) team.getChildFragmentManager().findFragmentByTag("fragment_aler")).getBinding();
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet.getRoot(), texts);
        assertEquals(List.of("Introduce impact player", "Arjun Mehta will come in as the impact player.", "Arjun Mehta", "Select player",
                "Cancel", "Done"), texts);
        JobRun.assertApart(sheet.getRoot());
        assertTrue(sheet.imgOldScorer.getWidth() > 0 && sheet.imgNewScorer.getWidth() > 0 && sheet.rightArrow.getWidth() > 0);

        JobRun.tap(sheet.newScorer);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectImpactPlayerOutActivityKt.class.getName(), pick.getComponent().getClassName());
        ArrayList<Player> squad = pick.getParcelableArrayListExtra("player_list");
        assertEquals(List.of("Kiran Das", "Ravi Nair"), squad.stream().map(Player::getName).collect(Collectors.toList()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_player", squad.get(0)));
        assertEquals("Kiran Das", sheet.tvNewScorerName.getText().toString());
        JobRun.tap(sheet.btnDone);
        assertEquals(1, NorviRex.database.getIntroduceImpactPlayerIn(MATCH, 11));
        assertTrue(activity.isFinishing());
    }

    /**
     * Changing the playing squad under the impact-player rule, Add on a player of the rest
     * of the team asks, apart over Cancel and Done, whether the player joins the playing squad or
     * comes in as the impact player; Impact player and Done add the player as the impact substitute.
     */
    @Test
    public void addedPlayerJoinsAsTheImpactSubstitute() throws Exception {
        MatchTeamActivity activity = openSquads(false);
        JobRun.answer("match/add-player-in-match-playing-squad/" + MATCH + "/11/205/0/1", "{\"player_id\":205,\"player_name\":\"Dev Rao\"}");
        TeamPlayerFragment team = (TeamPlayerFragment) activity.adapter.getFragment(0);
        RecyclerView players = team.requireView().findViewById(R.id.rvMatches);
        JobRun.await(() -> players.getAdapter().getItemCount() == 7);
        players.scrollToPosition(6);
        JobRun.settle(300);
        JobRun.tapIn(players, players.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.btnModify));
        JobRun.await(() -> team.getChildFragmentManager().findFragmentByTag("fragment_alert") instanceof AddPlayerInSquadBottomSheetFragmentKt
                && ((AddPlayerInSquadBottomSheetFragmentKt) team.getChildFragmentManager().findFragmentByTag("fragment_alert")).getBinding() != null);
        AddPlayerInSquadBottomSheetDialogBinding sheet = ((AddPlayerInSquadBottomSheetFragmentKt) team.getChildFragmentManager().findFragmentByTag("fragment_alert")).getBinding();
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet.getRoot(), texts);
        assertEquals(List.of(activity.getString(R.string.add_player), activity.getString(R.string.alert_msg_add_player_to_squad, "Dev Rao"),
                activity.getString(R.string.playing_squad), "Impact player", "Cancel", "Done"), texts);
        JobRun.assertApart(sheet.getRoot());

        JobRun.tap(sheet.rbImpactPlayer);
        JobRun.tap(sheet.btnDone);
        JobRun.awaitAnswer("match/add-player-in-match-playing-squad/" + MATCH + "/11/205/0/1");
        Player added = NorviRex.database.getPlayersFromTeamPlayingSquadWithSub(11, MATCH, "", true).stream()
                .filter(p -> p.getPkPlayerId() == 205).findFirst().get();
        assertEquals(1, added.getIsImpactSubstitute());
    }

    /**
     * The squads screen as the scoring menu opens it (introduce impact player, or change squad) under
     * the impact-player rule: team 11's two players, its impact substitute Arjun Mehta and Dev Rao,
     * one more of the team; team 22's bowler.
     */
    private static MatchTeamActivity openSquads(boolean introduceImpactPlayer) throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + MATCH, true);
        member(11, 201, "Ravi Nair", 0);
        member(11, 202, "Kiran Das", 0);
        member(11, 204, "Arjun Mehta", 1);
        member(22, 301, "Omar Sheikh", 0);
        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{new Player(205, "Dev Rao").getContentValue()});
        NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, new ContentValues[]{new TeamPlayerMapping(11, 205, 0, "").getContentValue()});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchTeamActivity.class).putExtra("matchId", MATCH)
                .putExtra("team1", "Riverside XI").putExtra("team2", "Hilltop CC").putExtra("team_A", 11).putExtra("team_B", 22)
                .putExtra("change_playing_squad", true).putExtra("extra_match_innings", 1);
        if (introduceImpactPlayer) {
            intent.putExtra("extra_introduce_impact_player", true).putExtra("bowler_id", 301).putExtra("striker", 201).putExtra("non_striker", 202);
        }
        return JobRun.launch(MatchTeamActivity.class, intent);
    }

    /** A player of the team in the match's playing squad (or its impact substitute). */
    private static void member(int teamId, int playerId, String name, int impactSubstitute) {
        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{new Player(playerId, name).getContentValue()});
        ContentValues row = new ContentValues();
        row.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, MATCH);
        row.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamId);
        row.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, playerId);
        row.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, name);
        row.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, impactSubstitute);
        NorviRex.database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, row);
    }
}
