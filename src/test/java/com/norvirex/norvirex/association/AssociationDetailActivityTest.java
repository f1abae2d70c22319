/*
 * Launches the association profile for association 7 against canned replies and checks its text
 * and layout. The first test waits for the tournaments reply and checks the header, a tab title
 * and the two tournament rows. The second waits for the pager adapter, then selects tabs 3 to 5
 * one by one. For each, it reaches that tab's fragment list through the adapter and waits until
 * two rows are laid out. It then checks that each row's parts lie apart and that no Remove button
 * shows.
 */
package com.norvirex.norvirex.association;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An association row opens its profile: name, place, the tabs of its content and its tournaments. */
@RunWith(RobolectricTestRunner.class)
public class AssociationDetailActivityTest {

    @Test
    public void showsTheAssociationAndItsTabs() throws Exception {
        JobRun.reset();
        JobRun.online();
        // The detail reply supplies the name and the cities text shown in the header.
        JobRun.answer("association/get-association-detail/7",
                "{\"association_id\":7,\"name\":\"Northern Cricket Association\",\"cities\":\"Delhi, Noida\"}");
        JobRun.answer("association/get-tournaments-by-association/7", "{\"data\":[{\"tournament_id\":12,\"name\":\"Monsoon Cup\",\"city_name\":\"Delhi\"},"
                + "{\"tournament_id\":13,\"name\":\"Winter Shield\",\"city_name\":\"Noida\"}],\"filter\":{}}");
        AssociationDetailActivity activity = JobRun.launch(AssociationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class).putExtra("association_id", 7));
        // Both tournaments must be on screen before the checks, so the test waits for the
        // tournaments reply.
        JobRun.awaitAnswer("association/get-tournaments-by-association/7");
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Northern Cricket Association"));
        assertTrue(JobRun.texts(activity).contains("Delhi, Noida"));
        assertTrue(JobRun.texts(activity).contains(activity.getString(com.norvirex.norvirex.R.string.association_tab_clubs)));
        assertTrue(JobRun.texts(activity).containsAll(List.of("Monsoon Cup", "Winter Shield")));
        androidx.recyclerview.widget.RecyclerView tournaments = activity.findViewById(com.norvirex.norvirex.R.id.recycle_tournament);
        // A non-zero height together with two children shows the list is laid out with both
        // tournaments, not just bound.
        assertTrue(tournaments.getHeight() > 0 && tournaments.getChildCount() == 2);
    }

    /**
     * The Teams, Members and Clubs tabs list two rows each; in every row the name,
     * city and figures lie apart, and no Remove button shows over a team's name.
     */
    @Test
    public void teamMemberAndClubRowsShowTheirPartsApart() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("association/get-association-detail/7", "{\"association_id\":7,\"name\":\"Northern Cricket Association\"}");
        JobRun.answer("association/get-teams-by-association/7", "[{\"team_id\":\"31\",\"team_name\":\"Delhi Dynamos\",\"city\":\"Delhi\"},"
                + "{\"team_id\":\"32\",\"team_name\":\"Noida Strikers\",\"city\":\"Noida\"}]");
        JobRun.answer("association/get-all-players-by-association/7", "[{\"player_id\":41,\"name\":\"Rahul Mehra\",\"player_skill\":\"BAT\",\"is_admin\":1},"
                + "{\"player_id\":42,\"name\":\"Vikas Rana\",\"player_skill\":\"BOWL\",\"association_tag\":\"U19\"}]");
        JobRun.answer("league/get-league-club-list/7", "[{\"club_id\":51,\"club_name\":\"Civil Lines Club\",\"city_name\":\"Delhi\"},"
                + "{\"club_id\":52,\"club_name\":\"Sector 18 Club\",\"city_name\":\"Noida\"}]");
        AssociationDetailActivity activity = JobRun.launch(AssociationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class).putExtra("association_id", 7));
        // The pager adapter exists only after the profile has loaded, and the tab fragments below
        // are reached through it.
        JobRun.await(() -> activity.pagerAdapter != null);
        // Tabs 3, 4 and 5 are taken to be Teams, Members and Clubs, in that order, matching the
        // three answered list paths.
        for (int tab = 3; tab <= 5; tab++) {
            activity.tabLayout.getTabAt(tab).select();
            // Each of these tab fragments keeps its rows in a list with the same id.
            androidx.recyclerview.widget.RecyclerView rows = activity.pagerAdapter.getFragment(tab).getView()
                    .findViewById(com.norvirex.norvirex.R.id.rvMatches);
            // Waits until both rows exist and the second has a height, so the layout checks run on
            // measured views.
            JobRun.await(() -> rows.getChildCount() == 2 && rows.getChildAt(1).getHeight() > 0);
            for (int row = 0; row < 2; row++) {
                JobRun.assertApart(rows.getChildAt(row));
                // The Remove button must not be shown over any row, including a team's name.
                assertTrue(!rows.getChildAt(row).findViewById(com.norvirex.norvirex.R.id.btnRemove).isShown());
            }
        }
        // Checks at least one text from each tab, including the tag that only the second member
        // carries.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(
                List.of("Delhi Dynamos", "Noida", "Rahul Mehra", "U19", "Civil Lines Club", "Sector 18 Club")));
    }
}
