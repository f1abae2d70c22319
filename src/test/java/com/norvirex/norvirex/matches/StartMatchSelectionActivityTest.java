package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.maps.SupportMapFragment;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;
import com.norvirex.norvirex.team.SimilarTeamsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Start a match: an individual match goes on to the match set-up, whose teams are picked from the
 * user's, or added once similar teams have been offered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMatchSelectionActivityTest {

    @Test
    public void individualMatchGoesOnToMatchSetUp() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Intent intent = new Intent().putParcelableArrayListExtra("tournaments", new ArrayList<>());
        StartMatchSelectionActivity activity = JobRun.launch(StartMatchSelectionActivity.class, intent);

        activity.findViewById(R.id.cardIndividual).performClick();
        activity.findViewById(R.id.btn_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartMatchActivityNew.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_tournament_match", true));

        // The set-up picks each team by its slot; it shows no "Select teams" button that nothing wires.
        StartMatchActivityNew setUp = JobRun.launch(StartMatchActivityNew.class, next);
        assertFalse(setUp.findViewById(R.id.btnTeamA).isShown() || setUp.findViewById(R.id.btnTeamB).isShown());
        JobRun.tap(setUp.findViewById(R.id.cvTeamB));
        Intent pick = shadowOf(setUp).getNextStartedActivity();
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
    }

    /** A user with no tournaments who picks a tournament match is asked for one on Next. */
    @Test
    public void tournamentMatchWithoutTournamentsAsksForOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        StartMatchSelectionActivity activity = JobRun.launch(StartMatchSelectionActivity.class,
                new Intent().putParcelableArrayListExtra("tournaments", new ArrayList<>()));
        activity.findViewById(R.id.cardTournament).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void individualMatchPicksTheUsersTeamsOrAddsOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-my-teams", "[{\"team_id\":11,\"team_name\":\"Pune Strikers\"},{\"team_id\":12,\"team_name\":\"Nashik Kings\"}]");
        TeamSelectionActivity teams = JobRun.launch(TeamSelectionActivity.class, new Intent().putExtra("tournament_id", 0).putExtra("teamId", 0));
        RecyclerView list = teams.adapter.getItem(0).getView().findViewById(R.id.rvTeams);
        assertEquals("[Pune Strikers, Nashik Kings]", ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().toString());

        // The search bar's Add team goes to the Add team tab.
        JobRun.tap(teams.adapter.getItem(0).getView().findViewById(R.id.btnAddTeam));
        assertEquals(2, teams.viewPager.getCurrentItem());
        View add = teams.adapter.getItem(2).getView();
        ((EditText) add.findViewById(R.id.etSearchName)).setText("Pune Lions");
        ((EditText) add.findViewById(R.id.atCityTown)).setText("Pune");
        add.findViewById(R.id.btnAdd).performClick();
        Intent similar = shadowOf(teams).getNextStartedActivity();
        assertEquals(SimilarTeamsActivity.class.getName(), similar.getComponent().getClassName());
        assertEquals("Pune Lions", similar.getStringExtra("team_name"));
    }

    /** Adding a tournament's team by its code before any search hands the scanned team back, and tells the scanner the other team. */
    @Test
    public void aTournamentTeamScannedBeforeAnySearchIsHandedBack() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        TeamSelectionActivity teams = JobRun.launch(TeamSelectionActivity.class, new Intent().putExtra("tournament_id", 5)
                .putExtra("is_tournament_match", true).putExtra("teamId", 12));
        shadowOf(teams).clickMenuItem(R.id.action_qr_code);
        Intent scan = shadowOf(teams).getNextStartedActivity();
        assertEquals(12, scan.getIntExtra("teamId", 0));

        shadowOf(teams).receiveResult(scan, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("Selected Team", new ArrayList<>(List.of(new Team(21, "Nashik Kings")))));
        assertTrue(teams.isFinishing());
        assertEquals(21, ((Team) shadowOf(teams).getResultIntent().getParcelableArrayListExtra("Selected Team").get(0)).getPk_teamID());
    }

    /**
     * The set-up's city box opens the city search, whose matches are listed under the box;
     * the city tapped comes back and its grounds are fetched, and the ground box's search lists
     * those that match the name typed and hands back the one tapped.
     */
    @Test
    public void theCityAndGroundSearchesReturnThePickedOnes() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        for (String city : new String[]{"{\"city_id\":1,\"city_name\":\"Mumbai\"", "{\"city_id\":2,\"city_name\":\"Nashik\"", "{\"city_id\":3,\"city_name\":\"Nagpur\""}) {
            NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{
                    new City(new JSONObject(city + ",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        }
        JobRun.answer("metadata/get-grounds/3", "{\"page\":{\"serverdatetime\":1750000000},\"data\":[{\"ground_id\":5,\"ground_name\":\"Reshimbagh Maidan\",\"city_id\":3,\"is_active\":1},"
                + "{\"ground_id\":6,\"ground_name\":\"Kasturchand Maidan\",\"city_id\":3,\"is_active\":1},"
                + "{\"ground_id\":7,\"ground_name\":\"Jamtha Oval\",\"city_id\":3,\"is_active\":1}]}");
        StartMatchActivityNew setUp = JobRun.launch(StartMatchActivityNew.class, new Intent().putExtra("is_tournament_match", false));

        setUp.findViewById(R.id.edtCityTown).performClick();
        Intent citySearch = shadowOf(setUp).getNextStartedActivity();
        assertTrue(citySearch.getBooleanExtra("extra_is_city_search", false));
        Intent city = pick(citySearch, "Na", List.of("Nagpur", "Nashik"));
        shadowOf(setUp).receiveResult(citySearch, Activity.RESULT_OK, city);
        JobRun.awaitAnswer("metadata/get-grounds/3");
        assertEquals("Nagpur", ((EditText) setUp.findViewById(R.id.edtCityTown)).getText().toString());

        setUp.findViewById(R.id.edtGround).performClick();
        Intent groundSearch = shadowOf(setUp).getNextStartedActivity();
        assertEquals(3, groundSearch.getIntExtra("city_id", 0));
        Intent ground = pick(groundSearch, "Maidan", List.of("Kasturchand Maidan", "Reshimbagh Maidan"));
        shadowOf(setUp).receiveResult(groundSearch, Activity.RESULT_OK, ground);
        assertEquals("Kasturchand Maidan", ((EditText) setUp.findViewById(R.id.edtGround)).getText().toString());
    }

    /**
     * Verifying the teams by OTP lists each team's players, a row's photo, name and number
     * apart and the row taking the tap; the player tapped is named for the OTP, with Send OTP.
     */
    @Test
    public void theTeamVerificationListsEachTeamsPlayers() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        StartMatchActivityNew setUp = JobRun.launch(StartMatchActivityNew.class, new Intent().putExtra("is_tournament_match", false));
        int id = 201;
        for (int slot : new int[]{R.id.cvTeamA, R.id.cvTeamB}) {
            ArrayList<Player> squad = new ArrayList<>();
            for (String name : new String[]{"Ravi Nair", "Kiran Das"}) {
                Player player = new Player(id, name + " " + id);
                player.setMobile("9800000" + id++);
                squad.add(player);
            }
            JobRun.tap(setUp.findViewById(slot));
            shadowOf(setUp).receiveResult(shadowOf(setUp).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("Selected Team", new Team(id, "Team " + id)).putParcelableArrayListExtra("player_list", squad));
        }

        // What the chooser of the way to verify hands on for OTP.
        setUp.onApplyFilter(1, "OTP");
        JobRun.settle(300);
        View sheet = ((DialogFragment) setUp.getSupportFragmentManager().findFragmentByTag(setUp.getString(R.string.verify))).requireView();
        RecyclerView teamB = sheet.findViewById(R.id.recycleTeamBPlayers);
        assertEquals(2, teamB.getChildCount());
        View row = teamB.getChildAt(1);
        assertTrue(row.findViewById(R.id.ivPlayer).getWidth() > 0);
        List<String> texts = new ArrayList<>();
        JobRun.collect(row, texts);
        assertEquals(List.of("Kiran Das 204", "9800000204"), texts);
        JobRun.assertApart(sheet.findViewById(R.id.nestedScrollView));

        JobRun.tapRow(teamB, 1, 0);
        assertEquals(setUp.getString(R.string.selected_player_otp_info, "Kiran Das 204"),
                ((TextView) sheet.findViewById(R.id.tvSelectedPlayerInfo)).getText().toString());
        assertEquals(setUp.getString(R.string.btn_send_otp), ((TextView) sheet.findViewById(R.id.btnVerify)).getText().toString());
    }

    /**
     * Opens the city or ground search as the set-up started it, types the name and, the search box
     * over its matches listed apart, taps the first (Robolectric filters at once, and the search
     * re-reads the row tapped once its name is in the box); returns what the search hands back.
     */
    private static Intent pick(Intent started, String typed, List<String> listed) throws Exception {
        CityGroundSearchActivityKt search = JobRun.launch(CityGroundSearchActivityKt.class, started);
        assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.mapFragment) instanceof SupportMapFragment);
        ((EditText) search.findViewById(R.id.edtSearch)).setText(typed);
        JobRun.settle(500);
        RecyclerView found = search.findViewById(R.id.recyclerViewSearch);
        assertEquals(listed.size(), found.getChildCount());
        List<String> shown = new ArrayList<>();
        JobRun.collect(found, shown);
        assertTrue(shown.toString(), shown.containsAll(listed) && shown.indexOf(listed.get(0)) < shown.indexOf(listed.get(1)));
        View box = search.findViewById(R.id.cardSearch);
        assertTrue(box.isShown() && box.getWidth() > 0 && box.getBottom() <= ((View) found.getParent()).getTop());
        JobRun.assertApart(search.getWindow().getDecorView());

        JobRun.tapRow(found, 0, 0);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        return shadowOf(search).getResultIntent();
    }
}
