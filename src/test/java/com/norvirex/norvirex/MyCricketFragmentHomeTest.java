/*
 * Drives NewsFeedActivity through its bottom navigation to the second item, with a menu answer
 * that puts "My Cricket" there, and uses the last tab of the tournament tab strip as the teams
 * tab. A city row for id 1 is inserted before launch. The first test checks the match list and a
 * two-team list. The second gives an empty team list, then checks the blank state's texts, video
 * and layout, and that its action starts MyMatchTeamSelection. The third adds
 * MyTeamsHomeFragmentKt by hand and reads the dialog it shows.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.home.MyTeamsHomeFragmentKt;
import com.norvirex.norvirex.matches.MyMatchTeamSelection;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The "My Cricket" tab of the community home opens on the user's own matches; its teams tab
 * lists the user's teams, or, with none, the blank state whose action adds a team.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCricketFragmentHomeTest {

    @Test
    public void theMyCricketTabListsTheUsersMatches() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Inserts city 1 (Pune) through the City model's content values, so the city table has a
        // row before the home screen loads.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // The second bottom menu entry is MY_CRICKET; bottomNavTwo is selected below to reach it.
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        JobRun.answer("team/get-my-teams", "[{\"team_id\":11,\"team_name\":\"Pune Panthers XI\",\"city_name\":\"Pune\"},"
                + "{\"team_id\":12,\"team_name\":\"Goa Gulls\",\"city_name\":\"Goa\"}]");
        // One match, Pune Panthers against Mumbai Mavericks; the team_a name is the text looked
        // for after the tab switch.
        JobRun.answer("match/get-my-matches", "[{\"match_id\":7001,\"type\":3,\"team_a\":\"Pune Panthers\",\"team_b\":\"Mumbai Mavericks\","
                + "\"team_a_id\":11,\"team_b_id\":12,\"match_type\":\"Limited Overs\",\"overs\":20,\"match_result\":\"Resulted\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        JobRun.settle(1000);

        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        // 5000 ms lets the tab's content load and draw before its texts are read.
        JobRun.settle(5000);

        List<String> texts = JobRun.texts(home);
        assertTrue(texts.toString(), texts.contains("Pune Panthers"));

        TabLayout tabs = home.findViewById(R.id.tabLayoutTournament);
        // The teams tab is taken as the last tab, so the index follows however many tabs there
        // are.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        JobRun.awaitAnswer("team/get-my-teams");
        RecyclerView teams = home.findViewById(R.id.rvTeams);
        // A positive height shows the list was laid out, and two children match the two teams in
        // the answer.
        assertTrue(teams.getHeight() > 0);
        assertEquals(2, teams.getChildCount());
    }

    /** A user with no team sees the teams tab's blank state (message, help video, its action), whose action opens the team set-up. */
    @Test
    public void noTeamsShowTheBlankStateWhoseActionAddsATeam() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        // An empty array means no teams, so the screen fetches the MY_TEAMS blank state: a
        // message, button text and two language videos.
        JobRun.answer("team/get-my-teams", "[]");
        JobRun.answer("staticcontent/get-blank-state-by-screen-type/MY_TEAMS", "{\"message\":\"You have no team yet\","
                + "\"primary_button_text\":\"Add team\",\"language_videos\":[{\"language_name\":\"English\",\"video_lang\":\"en\","
                + "\"video_id\":\"abc123\",\"video_start_time\":0},{\"language_name\":\"Hindi\",\"video_lang\":\"hi\",\"video_id\":\"def456\",\"video_start_time\":5}]}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        JobRun.settle(1000);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        JobRun.settle(5000);
        TabLayout tabs = home.findViewById(R.id.tabLayoutTournament);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        JobRun.awaitAnswer("staticcontent/get-blank-state-by-screen-type/MY_TEAMS");

        View add = home.findViewById(R.id.btnActionPrimary);
        // The blank-state container is taken as the action button's parent, and the scroll
        // container as that container's parent.
        View blank = (View) add.getParent();
        List<String> texts = new java.util.ArrayList<>();
        JobRun.collect(blank, texts);
        // English is the first entry in language_videos; Hindi is not required to be visible.
        assertTrue(texts.toString(), texts.containsAll(List.of("You have no team yet", "Video language", "English", "Add team")));
        View video = blank.findViewById(R.id.youTubePlayerView);
        // The video must have a size, and the button must start at or below the bottom of the card
        // holding the player, so the two do not overlap.
        assertTrue(video.getWidth() > 0 && video.getHeight() > 0 && add.getTop() >= blank.findViewById(R.id.cardPlayer).getBottom());
        JobRun.assertApart(blank);
        ViewGroup scroll = (ViewGroup) blank.getParent();
        // Scrolls the button into view before tapping it through the scroll container.
        JobRun.scrollTo(scroll, add);
        JobRun.tapIn(scroll, add);
        JobRun.settle(1000);
        assertEquals(MyMatchTeamSelection.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The my-teams home, on a language being picked, explains teams in words in its info. */
    @Test
    public void myTeamsInfoExplainsInWords() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        // commitNow attaches the fragment before onApplyFilter runs; no answers are registered for
        // this test.
        MyTeamsHomeFragmentKt teams = new MyTeamsHomeFragmentKt();
        home.getSupportFragmentManager().beginTransaction().add(teams, "my_teams").commitNow();
        // Filter position 0 with a null argument; the dialog read below is the latest one shown
        // after this call.
        teams.onApplyFilter(0, null);
        List<String> texts = new java.util.ArrayList<>();
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Teams", "Find teams near you to play a match with.")));
    }
}
