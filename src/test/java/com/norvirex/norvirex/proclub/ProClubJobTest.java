/*
 * Three Robolectric tests of the Pro Club community feed. Two start the home screen after staging
 * the home menu, the feed config and a two-post feed. They switch to tab 1 and wait for the feed
 * request. One of them taps through the first-time intro and opens a post by its comment count.
 * The other, as a Pro user with the intro marked shown, opens the add-post screen both from the
 * "Write a post" line and from the floating button. The middle test opens a post's discussion
 * directly and checks, with JobRun.assertApart, that the post's and comments' views do not
 * overlap.
 */
package com.norvirex.norvirex.proclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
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

import java.util.List;

/** The Pro Club tab of the community home lists the club's posts; a post opens its discussion. */
@RunWith(RobolectricTestRunner.class)
public class ProClubJobTest {

    @Test
    public void aNewMemberStartsThenSeesThePostsAndOpensOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // A city row with id 1 is put into the local database before the home screen is launched,
        // and the third test does the same.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        JobRun.answer("proclubfeed/get-pro-club-feed-config", "{}");
        JobRun.answer("proclubfeed/get-pro-club-feed", "[{\"_id\":\"p1\",\"user_id\":7,\"name\":\"Kiran Rao\",\"description\":\"Nets at six tomorrow\","
                + "\"ago\":\"2h\",\"total_comments\":2},{\"_id\":\"p2\",\"user_id\":8,\"name\":\"Omar Khan\",\"description\":\"Who has a spare bat?\",\"ago\":\"3h\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // The test waits for the feed request before looking for the intro. No intro flag is set
        // in this test, so the start button is expected to appear and must be pressed before the
        // posts list shows.
        JobRun.awaitAnswer("proclubfeed/get-pro-club-feed");
        View start = home.findViewById(R.id.btnLetStart);
        JobRun.await(start::isShown);
        start.performClick();
        RecyclerView posts = home.findViewById(R.id.recyclerView);
        JobRun.await(posts::isShown);

        List<String> texts = JobRun.texts(home);
        assertTrue(texts.toString(), texts.contains("Nets at six tomorrow") && texts.contains("Who has a spare bat?"));
        // The first post's comment count lies where the faded intro's start button was: the post takes the tap.
        JobRun.tapIn((ViewGroup) home.findViewById(R.id.mainContent).getParent(), posts.getChildAt(0).findViewById(R.id.tvCommentCount));
        // The tap on post p1's comment count must open the post details screen with p1 as
        // pro_club_post_id.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityProClubPostDetailsKt.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("pro_club_post_id"));
    }

    /** A post's discussion lays out the post and each comment (writer, text, time, reaction and reply counts) apart, a reply under its comment. */
    @Test
    public void aPostsDiscussionShowsItsPartsApart() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Both replies are keyed by post id p2, the same id the intent carries below, along with
        // list position 1.
        JobRun.answer("proclubfeed/get-pro-club-feed-by-id/p2", "{\"_id\":\"p2\",\"user_id\":8,\"name\":\"Omar Khan\",\"description\":\"Who has a spare bat?\","
                + "\"ago\":\"3h\",\"total_comments\":2,\"total_reactions\":3,\"total_views\":40}");
        // Comment c1 carries one nested reply, r1, under reply.data, and total_reply 1, which is
        // expected as "1 reply". Comment c2 has no counts at all.
        JobRun.answer("proclubfeed/get-pro-club-feed-comment/p2", "[{\"_id\":\"c1\",\"user_id\":7,\"name\":\"Kiran Rao\",\"comment\":\"I have one\","
                + "\"time_ago\":\"2h\",\"total_reactions\":2,\"total_reply\":1,\"reply\":{\"data\":[{\"_id\":\"r1\",\"user_id\":8,\"name\":\"Omar Khan\","
                + "\"comment\":\"Thanks, Kiran\",\"time_ago\":\"1h\"}]}},{\"_id\":\"c2\",\"user_id\":9,\"name\":\"Ravi Nair\",\"comment\":\"Try the club store\",\"time_ago\":\"1h\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProClubPostDetailsKt.class)
                .putExtra("position", 1).putExtra("pro_club_post_id", "p2");
        ActivityProClubPostDetailsKt details = JobRun.launch(ActivityProClubPostDetailsKt.class, intent);
        // The test waits until both the post text and the nested reply text are shown, since they
        // come from two separate staged replies.
        JobRun.await(() -> JobRun.texts(details).contains("Thanks, Kiran") && JobRun.texts(details).contains("Who has a spare bat?"));

        List<String> texts = JobRun.texts(details);
        // "3 reactions" comes from the post's total_reactions of 3, not from c1, which has 2. So
        // the post header's count is shown in plural form.
        assertTrue(texts.toString(), texts.containsAll(List.of("Kiran Rao", "I have one", "2h", "1 reply", "3 reactions")));
        RecyclerView list = details.findViewById(R.id.recyclerView);
        JobRun.assertApart(list);
        // Scrolling to the last item binds the second comment, which may lie below the first
        // screenful. The overlap check is repeated on the rows now laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        JobRun.await(() -> JobRun.texts(details).contains("Try the club store"));
        JobRun.assertApart(list);
    }

    /**
     * A Pro member adds a post from the tab, by its "Write a post" line and by the floating
     * button's Add post option, which opens on the screen.
     */
    @Test
    public void aProMemberAddsAPostFromTheTab() throws Exception {
        JobRun.reset();
        // loginUser with is_pro 1 is used instead of signIn, so the session is that of a Pro
        // member.
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        PreferenceUtil prefs = PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF);
        // Marking the intro as shown skips the start button the first test has to tap through, so
        // the posts list is expected straight away.
        prefs.putBoolean("intro_pro_club_shown_first_time", true);
        prefs.putBoolean("keyProClubFloationButton", true);
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        JobRun.answer("proclubfeed/get-pro-club-feed-config", "{}");
        JobRun.answer("proclubfeed/get-pro-club-feed", "[{\"_id\":\"p1\",\"user_id\":7,\"name\":\"Kiran Rao\",\"description\":\"Nets at six\"},"
                + "{\"_id\":\"p2\",\"user_id\":8,\"name\":\"Omar Khan\",\"description\":\"Spare bat?\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        JobRun.awaitAnswer("proclubfeed/get-pro-club-feed");
        RecyclerView posts = home.findViewById(R.id.recyclerView);
        // The test waits until both staged posts have views in the list before it taps anything.
        JobRun.await(() -> posts.isShown() && posts.getChildCount() == 2);

        ViewGroup tab = (ViewGroup) home.findViewById(R.id.mainContent).getParent();
        View write = home.findViewById(R.id.lnrAddPost);
        assertTrue(JobRun.texts(home).contains("Write a post"));
        // The home's pager isn't drawn under Robolectric, so the window may not place the page: taps go to it.
        JobRun.tapIn(tab, write);
        // Tapping the "Write a post" line must start the add-post screen.
        assertEquals(ActivityAddProClubPostKt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The test pauses between taps. The floating button is expanded first, so its Add post
        // option becomes visible.
        JobRun.settle(500);
        JobRun.tapIn(tab, home.findViewById(R.id.expandableFab));
        View add = home.findViewById(R.id.fabAddPost);
        // The option's bounds are mapped into the tab's coordinates. An empty rectangle means zero
        // size, and a rectangle outside the tab means a real tap could not reach it. Either way
        // the assertion fails with the rectangle in its message.
        Rect at = new Rect(0, 0, add.getWidth(), add.getHeight());
        tab.offsetDescendantRectToMyCoords(add, at);
        assertTrue("Add post lies off the tab at " + at, add.isShown() && !at.isEmpty() && new Rect(0, 0, tab.getWidth(), tab.getHeight()).contains(at));
        JobRun.settle(500);
        JobRun.tapIn(tab, add);
        assertEquals(ActivityAddProClubPostKt.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
