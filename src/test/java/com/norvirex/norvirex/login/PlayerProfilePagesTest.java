/*
 * Checks the player profile pages for player 303 that may come back empty or partial. Most tests
 * use openOnPage, which resets JobRun and sets the page's answer plus a short profile. It then
 * launches the screen, taps the tab, waits for that page's answer and settles. Two tests manage
 * the lifecycle themselves. One detaches the badges fragment before its first load. The other
 * recreates the activity and checks that the bowling page still asks for bowling badges.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A player with no awards and no highlights; his awards and highlights pages say so, and his badges page shows what it gets. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfilePagesTest {

    /** Opens the player's profile on the page whose list the server answers with this JSON. */
    private static PlayerProfileActivity openOnPage(int tab, String apiPath, String json) throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The page's answer is set before launch so that it is ready whenever the tab asks for it.
        JobRun.answer(apiPath, json);
        JobRun.answer("player/get-player-profile-info/303", "{\"name\":\"Sunil Patil\",\"city_name\":\"Satara\"}");
        PlayerProfileActivity activity = JobRun.launch(PlayerProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class).putExtra("playerId", 303));
        JobRun.awaitAnswer("player/get-player-profile-info/303");
        activity.tabLayoutScoreCard.getTabAt(tab).view.performClick();
        JobRun.awaitAnswer(apiPath);
        // The settle lets the answer be drawn before the caller reads texts.
        JobRun.settle(500);
        return activity;
    }

    @Test
    public void noMatchAwards() throws Exception {
        PlayerProfileActivity activity = openOnPage(PlayerProfileActivity.TAB_AWARDS, "player/get-player-award-new/303/matches", "[]");
        // An empty list shows the match message, and the absence of the tournament message shows
        // that the matches page is the one on screen.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("No awards for this match yet."));
        assertFalse(JobRun.texts(activity).contains("No awards for this tournament yet."));
    }

    @Test
    public void matchAwardStarsSecondInningsNotOut() throws Exception {
        // Two batting entries: 40 off 30 and out, then 25 off 20 and not out; only the not-out one
        // carries the star, giving 25(20)*.
        PlayerProfileActivity activity = openOnPage(PlayerProfileActivity.TAB_AWARDS, "player/get-player-award-new/303/matches",
                "[{\"name\":\"BEST BATSMAN\",\"player_id\":303,\"batting\":[{\"runs\":\"40\",\"ball_faced\":\"30\",\"is_out\":1},"
                        + "{\"runs\":\"25\",\"ball_faced\":\"20\",\"is_out\":0}]}]");
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).stream().anyMatch(t -> t.contains("25(20)*")));
    }

    /** The server sends the limited-overs badges alone; they show under their heading. */
    @Test
    public void limitedOverBadgesWithoutTestMatchBadges() throws Exception {
        PlayerProfileActivity activity = openOnPage(PlayerProfileActivity.TAB_BADGES, "player/get-player-badges/303/batting",
                "{\"limited\":[{\"title\":\"Run milestones\",\"sub_title\":\"1 of 3 unlocked\",\"badge_list\":[]}]}");
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("LIMITED OVER BADGES", "Run milestones")));
    }

    /** The badges page's view goes while its first load waits to start; the load still goes out. */
    @Test
    public void badgesLoadWhenTheirViewIsGoneBeforeTheLoadStarts() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-badges/303/batting", "{\"limited\":[]}");
        JobRun.answer("player/get-player-profile-info/303", "{\"name\":\"Sunil Patil\",\"city_name\":\"Satara\"}");
        PlayerProfileActivity activity = JobRun.launch(PlayerProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class).putExtra("playerId", 303));
        JobRun.awaitAnswer("player/get-player-profile-info/303");
        activity.tabLayoutScoreCard.getTabAt(PlayerProfileActivity.TAB_BADGES).view.performClick();
        PlayerBadgesParentFragmentKt badges = (PlayerBadgesParentFragmentKt) activity.adapter.getFragment(PlayerProfileActivity.TAB_BADGES);
        // The batting child fragment is the one that asks for batting badges, so waiting for it
        // places the detach after its creation.
        JobRun.await(() -> badges.getBattingBadgesChildFragmentKt() != null);
        // commitNow applies the detach at once rather than on a later pass of the main thread.
        activity.getSupportFragmentManager().beginTransaction().detach(badges).commitNow();
        JobRun.awaitAnswer("player/get-player-badges/303/batting");
    }

    /** The phone turns while the badges show; the bowling page still asks for bowling badges. */
    @Test
    public void bowlingBadgesAfterTheScreenIsRecreated() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-info/303", "{\"name\":\"Sunil Patil\",\"city_name\":\"Satara\"}");
        ActivityController<PlayerProfileActivity> host = Robolectric.buildActivity(PlayerProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class).putExtra("playerId", 303)
                        .putExtra("position", PlayerProfileActivity.TAB_BADGES)).setup();
        JobRun.settle(1500);
        // recreate() rebuilds the activity and its fragments as a rotation does.
        host.recreate();
        JobRun.settle(1500);
        // host.get() now returns the recreated activity, so the fragment is read from the new one.
        PlayerBadgesParentFragmentKt badges = (PlayerBadgesParentFragmentKt) host.get().adapter.getFragment(PlayerProfileActivity.TAB_BADGES);
        // Tab 1 is the bowling page, matching the path awaited below.
        badges.getBinding().tabLayout.getTabAt(1).select();
        JobRun.awaitAnswer("player/get-player-badges/303/bowling");
    }

    @Test
    public void noHighlights() throws Exception {
        // The last page of highlights: an empty list whose page has no next page.
        PlayerProfileActivity activity = openOnPage(PlayerProfileActivity.TAB_HIGHLIGHTS, "highlights/get-player-batting-highlights/303",
                "{\"data\":[],\"page\":{\"next\":null,\"serverdatetime\":1700000000000}}");
        // With an empty list and no next page, the page shows its empty message rather than
        // waiting for more.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("No highlights yet"));
    }
}
