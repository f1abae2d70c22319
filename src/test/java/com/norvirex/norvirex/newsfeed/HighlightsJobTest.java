/*
 * Exercises the home screen's Watch tab with stubbed server replies. A city row with id 1 is
 * inserted because that id appears in the menu request path. The menu puts the HIGHLIGHTS type in
 * the second bottom slot. The first test turns highlights on through app config, follows a tap
 * from the feed list into the clip screen, and checks that the player and match ids travel as
 * extras into the clip request path. The second test leaves the config unanswered and checks that
 * the help dialog speaks only of live streams.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerHighlightVideosActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Watch tab lists the highlights; a highlight opens the player's clips of that match. */
@RunWith(RobolectricTestRunner.class)
public class HighlightsJobTest {

    @Test
    public void watchTabListsHighlightsAndPlaysThePlayersClips() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // City 1 is the first number in the menu path answered below.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Watch\",\"type\":\"HIGHLIGHTS\"}]}");
        // Setting is_enable_highlights to 1 is what separates this test from the second one, where
        // the Watch tab holds only the live tab.
        JobRun.answer("other/get-app-config-data/-1", "{\"is_enable_highlights\":1,\"premium\":{\"ch_highlight_free_video_count\":3},\"more_app_menu\":[]}");
        JobRun.answer("highlights/get-feed-highlights", "[{\"match_id\":77,\"player_id\":5,\"player_name\":\"Kiran Rao\",\"summary\":\"a six\",\"city_name\":\"Pune\"},"
                + "{\"match_id\":78,\"player_id\":6,\"player_name\":\"Omar Khan\",\"summary\":\"a catch\",\"city_name\":\"Goa\"}]");
        // The path ends in player 6 and match 78, the ids of the second feed row, which is tapped
        // below.
        JobRun.answer("highlights/get-match-highlights/6/78", "[{\"match_id\":78,\"ball\":\"3.2\",\"type\":\"W\",\"commentary\":\"Omar takes a sharp catch\","
                + "\"video_url\":\"https://cdn.example/v1.mp4\"},{\"match_id\":78,\"ball\":\"7.1\",\"type\":\"4\",\"commentary\":\"Omar hits a four\","
                + "\"video_url\":\"https://cdn.example/v2.mp4\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        JobRun.awaitAnswer("highlights/get-feed-highlights");
        List<String> texts = JobRun.texts(home);
        // Each row's text is the player name, " - ", the summary, a space and the city name.
        assertTrue(texts.toString(), texts.contains("Kiran Rao - a six Pune") && texts.contains("Omar Khan - a catch Goa"));

        RecyclerView highlights = home.findViewById(R.id.recyclerViewHighlight);
        // Tapping row index 1 (the second highlight) must start a screen carrying that row's
        // player id 6 and match id 78.
        JobRun.tapRow(highlights, 1, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(6, next.getIntExtra("playerId", 0));
        assertEquals(78, next.getIntExtra("match_id", 0));
        PlayerHighlightVideosActivity player = JobRun.launch(PlayerHighlightVideosActivity.class, next);
        // The clip request path is built from the two extras just checked, so awaiting it confirms
        // they were read.
        JobRun.awaitAnswer("highlights/get-match-highlights/6/78");
        RecyclerView clips = player.findViewById(R.id.recyclerviewBallVideos);
        assertTrue(JobRun.texts(player).toString(), JobRun.texts(player).contains("Omar takes a sharp catch"));
        // Both clips in the reply are bound as children of the list.
        assertEquals(2, clips.getChildCount());
        JobRun.tapRow(clips, 1, 0);
        // The first clip's commentary is shown before any tap. Tapping the second clip must bring
        // its own commentary onto the screen.
        assertTrue(JobRun.texts(player).toString(), JobRun.texts(player).contains("Omar hits a four"));
    }

    /** With highlights off (the default) the Watch tab holds only the live tab, and its help tells of live streams. */
    @Test
    public void watchHelpTellsOfTheLiveTabShown() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Watch\",\"type\":\"HIGHLIGHTS\"}]}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        // No config reply is given here, so highlights stay at their default, which is off.
        JobRun.settle(1500);

        // The help action is sent straight to the fragment, without going through a toolbar menu.
        home.homeVideosFragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_video_help));
        JobRun.settle(300);
        List<String> help = new ArrayList<>();
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), help);
        // The help must contain the live-stream message and must not contain the shots message,
        // tying the help text to the tab actually shown.
        assertTrue(help.toString(), help.contains(home.getString(R.string.live_streaming_info_message))
                && !help.contains(home.getString(R.string.shots_info_message)));
    }
}
