/*
 * Robolectric tests of the tournament lists. The first drives the news-feed home to its second
 * bottom tab, selects the second tournament tab and opens a listed tournament's matches screen.
 * The second presses the register button on the tournaments screen and reads the dialog's texts.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The tournaments tab of "My Cricket" lists the user's tournaments; a tap on one opens its
 * profile. The tournaments screen's register button asks a signed-in user in words.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTournamentsTest {

    @Test
    public void myTournamentsListedAndOpened() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Stores one city row in the local database before the home screen launches.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // Two bottom menu items; My Cricket is the second, which is reached through bottomNavTwo
        // below.
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        JobRun.answer("tournament/get-my-tournaments", "[{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"city_name\":\"Pune\"},"
                + "{\"tournament_id\":78,\"name\":\"Winter League\",\"type\":2,\"city_name\":\"Goa\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        // The tab layout fills in only after the bottom item is picked, so the test waits for its
        // three tabs first.
        JobRun.await(() -> ((TabLayout) home.findViewById(R.id.tabLayoutTournament)).getTabCount() == 3);
        ((TabLayout) home.findViewById(R.id.tabLayoutTournament)).getTabAt(1).select();
        JobRun.awaitAnswer("tournament/get-my-tournaments");

        RecyclerView list = home.findViewById(R.id.recycle_tournament);
        assertTrue(list.getHeight() > 0);
        // Two rows for the two tournaments in the reply.
        assertEquals(2, list.getChildCount());
        assertTrue(JobRun.texts(home).containsAll(java.util.List.of("Monsoon Cup", "Winter League")));
        // Taps the second row, so the started intent must carry 78, the second tournament's id.
        JobRun.tapRow(list, 1, 0);
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(TournamentMatchesActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(78, profile.getIntExtra("tournamentId", 0));
    }

    @Test
    public void registerAsksInWords() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        TournamentActivity tournaments = JobRun.launch(TournamentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentActivity.class));

        // performClick runs the button's listener directly, and the dialog it opens is then read
        // as the latest dialog.
        tournaments.findViewById(R.id.btn_contact).performClick();
        List<String> texts = new ArrayList<>();
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Tournament registration",
                "Register your tournament to manage its teams, matches and scores.")));
    }
}
