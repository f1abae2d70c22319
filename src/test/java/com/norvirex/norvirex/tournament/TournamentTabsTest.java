package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 65, 67, 69 and 73: the tabs of a tournament's profile, each opened by name as the links
 * and cards do, show that tab's data: points table, heroes, teams and sponsors.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTabsTest {

    private static String openTab(String tabName) throws Exception {
        JobRun.signIn();
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":9,"
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"organizer_profile\":{\"total_tournaments\":3}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", 77);
        intent.putExtra("extra_selected_tab_name", tabName);
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, intent);
        JobRun.settle(1500);
        return String.join("|", JobRun.texts(activity));
    }

    @Test
    public void pointsTableListsGroupStandings() throws Exception {
        JobRun.reset();
        JobRun.online();
        // A returning user, who has seen the card guide already.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("key_standing_card_detail", true);
        JobRun.answer("tournament/get-tournament-standing/77", "[{\"group\":\"Group A\",\"standing\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\","
                + "\"matches\":\"2\",\"won\":\"2\",\"lost\":\"0\",\"drawn\":\"0\",\"points\":\"4\",\"net_rr\":\"+1.250\"}]}]");
        String shown = openTab("pointsTable");
        assertTrue(shown, shown.contains("Group A"));
        assertTrue(shown, shown.contains("Pune Tigers"));
        assertTrue(shown, shown.contains("+1.250"));
    }

    @Test
    public void heroesShowsAwardedPlayers() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("tournament/get-tournament-heroes-new/77", "[{\"name\":\"Best Batter\",\"player_id\":303,\"player_name\":\"Ravi Kale\","
                + "\"team_name\":\"Pune Tigers\",\"total_runs\":\"212\"}]");
        String shown = openTab("heroes");
        assertTrue(shown, shown.contains("Best Batter"));
        assertTrue(shown, shown.contains("Ravi Kale"));
    }

    @Test
    public void teamsTabListsTournamentTeams() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("tournament/v2/get-tournament-all-teams/77", "[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\"}]");
        String shown = openTab("team");
        assertTrue(shown, shown.contains("Pune Tigers"));
        assertTrue(shown, shown.contains("Nashik Lions"));
    }

    @Test
    public void sponsorsTabListsSponsorsByCategory() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/77", "[{\"key\":\"Title Sponsor\",\"values\":["
                + "{\"tournament_sponsor_id\":8,\"sponsor_name\":\"Deccan Motors\",\"is_published\":1}]}]");
        String shown = openTab("sponsered");
        assertTrue(shown, shown.contains("Title Sponsor"));
    }

    @Test
    public void savedSponsorUploadsItsBanner() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/sponsor/get-tournament-sponsor-form-data", "{\"data\":{\"sponsor_category_data\":["
                + "{\"sponsor_category_id\":3,\"name\":\"Title Sponsor\"},{\"sponsor_category_id\":4,\"name\":\"Kit Sponsor\"}]}}");
        JobRun.answer("tournament/sponsor/add-update-tournament-sponsor", "{\"data\":{\"sponsor_id\":55}}");
        JobRun.answer("other/upload", "{\"data\":{}}");
        AddTournamentSponsorActivityKt activity = JobRun.launch(AddTournamentSponsorActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTournamentSponsorActivityKt.class).putExtra("tournament_id", 77));
        ((Spinner) activity.findViewById(R.id.spinnerSponsorCategory)).setSelection(1);
        java.io.File logo = java.io.File.createTempFile("logo", ".png");
        java.lang.reflect.Field path = AddTournamentSponsorActivityKt.class.getDeclaredField("logoImagePath");
        path.setAccessible(true);
        path.set(activity, logo.getPath());
        activity.findViewById(R.id.btnAdd).performClick();
        JobRun.await(activity::isFinishing);
        assertEquals(3, JobRun.posted().size());
        assertTrue(JobRun.posted().get(2)[2].contains("adsponsor"));
    }
}
