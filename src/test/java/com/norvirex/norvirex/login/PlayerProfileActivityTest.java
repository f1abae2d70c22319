/*
 * Exercises the player profile screen for another player and for the user's own profile. The first
 * test follows one path across the tabs: profile info, a follow post, stats per ball type, awards,
 * and connections in both directions. It waits on each tab's answer before checking it. The second
 * test opens straight on the connections tab, with the followers page chosen through intent
 * extras. CONNECTIONS supplies two followed players and two followers, so each inner page has
 * names to find.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Another player's profile shows the player, Follow follows him, his stats show per ball type, his awards list and his connections list both ways. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileActivityTest {

    /**
     * The following list and the follower list are each checked through their own inner page.
     */
    private static final String CONNECTIONS = "{\"following\":[{\"player_id\":303,\"name\":\"Sunil Patil\",\"is_follow\":1},"
            + "{\"player_id\":304,\"name\":\"Ravi Kale\",\"is_follow\":1}],"
            + "\"follower\":[{\"player_id\":305,\"name\":\"Meena Rao\",\"is_follow\":0},{\"player_id\":306,\"name\":\"Arun Das\",\"is_follow\":0}]}";

    @Test
    public void showsThePlayerFollowsHimAndListsHisConnections() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-info/303", "{\"name\":\"Sunil Patil\",\"city_name\":\"Satara\","
                + "\"playing_role\":\"All-rounder\",\"batting_hand\":\"Right hand bat\",\"is_follow\":0}");
        JobRun.answer("player/follow-player", "{}");
        JobRun.answer("player/get-player-connections/303", CONNECTIONS);
        // Each ball type's rows end with a row marked is_total; 240 and 77 are those totals,
        // checked once the stats tab opens.
        JobRun.answer("player/get-player-stat-ball-type-wise/303/BATTING", "{\"headers\":[\"title\",\"mat\",\"runs\"],"
                + "\"leather_ball\":[{\"title\":\"2024\",\"mat\":\"5\",\"runs\":\"120\"},{\"title\":\"Total\",\"mat\":\"7\",\"runs\":\"240\",\"is_total\":\"1\"}],"
                + "\"tennis_ball\":[{\"title\":\"Total\",\"mat\":\"3\",\"runs\":\"77\",\"is_total\":\"1\"}]}");
        JobRun.answer("player/get-player-award-new/303/matches", "[{\"name\":\"Player of the match\",\"match_id\":1},{\"name\":\"Best batter\",\"match_id\":2}]");
        PlayerProfileActivity activity = JobRun.launch(PlayerProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class).putExtra("playerId", 303).putExtra("myProfile", false));
        JobRun.awaitAnswer("player/get-player-profile-info/303");
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Sunil Patil"));
        assertTrue(JobRun.texts(activity).contains("Satara"));

        JobRun.tap(activity.layFollow);
        JobRun.awaitAnswer("player/follow-player");
        List<String[]> posted = JobRun.posted();
        // Index 1 of a posted entry is the path and index 2 is the body; player_id goes out as the
        // string "303", not as a number.
        assertEquals("/api/v1/player/follow-player", posted.get(posted.size() - 1)[1]);
        assertEquals("{\"player_id\":\"303\"}", posted.get(posted.size() - 1)[2]);
        // After the follow answer the button reads Following.
        assertEquals(activity.getString(R.string.following), activity.btnFollow.getText().toString());

        activity.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_STATS).view.performClick();
        JobRun.awaitAnswer("player/get-player-stat-ball-type-wise/303/BATTING");
        JobRun.await(() -> JobRun.texts(activity).contains("240") && JobRun.texts(activity).contains("77"));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Leather ball") && JobRun.texts(activity).contains("Tennis ball"));

        activity.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_AWARDS).view.performClick();
        JobRun.await(() -> JobRun.texts(activity).contains("Player of the match") && JobRun.texts(activity).contains("Best batter"));
        // With myProfile false, no Take photo option shows on the awards tab.
        assertFalse(JobRun.texts(activity).contains("Take photo"));

        activity.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_CONNECTIONS).view.performClick();
        JobRun.awaitAnswer("player/get-player-connections/303");
        JobRun.await(() -> JobRun.texts(activity).contains("Ravi Kale"));
        // The connections tab has its own tabs; index 1 is the page checked for the two followers.
        TabLayout followTabs = activity.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView().findViewById(R.id.tabLayout);
        followTabs.getTabAt(1).view.performClick();
        JobRun.await(() -> JobRun.texts(activity).contains("Meena Rao") && JobRun.texts(activity).contains("Arun Das"));
    }

    /** My profile's Followers opens the connections page on the followers. */
    @Test
    public void openedOnMyFollowers() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-info/101", "{\"name\":\"Asha Verma\",\"city_name\":\"Pune\"}");
        JobRun.answer("player/get-player-connections/101", CONNECTIONS);
        PlayerProfileActivity activity = JobRun.launch(PlayerProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class)
                .putExtra("myProfile", true).putExtra("position", 7).putExtra("connection_position", 1).putExtra("playerId", 101));
        JobRun.awaitAnswer("player/get-player-connections/101");
        JobRun.await(() -> JobRun.texts(activity).contains("Meena Rao") && JobRun.texts(activity).contains("Arun Das"));
        ViewPager pages = activity.adapter.getFragment(PlayerProfileActivity.TAB_CONNECTIONS).getView().findViewById(R.id.leaderPager);
        // The inner pager stands at 1, the page that lists the followers, as the extra asked.
        assertEquals(1, pages.getCurrentItem());
    }
}
