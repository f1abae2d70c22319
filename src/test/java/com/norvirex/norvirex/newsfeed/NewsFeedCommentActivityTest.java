/*
 * Runs the comment screen and the who-reacted screen under Robolectric against canned server
 * answers registered with JobRun, then reads back the texts on screen and the bodies of posted
 * requests. Each test resets JobRun and signs in before it registers answers and launches, so an
 * answer is in place before the screen asks for it. The comment test waits for the comment list,
 * then types and sends a comment and checks both the posted body and the new text. The reaction
 * tests launch with count extras and wait for the per-reaction player list.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * A post's comments are listed with their replies, and a typed comment is posted for that post and shown; its
 * who-reacted list shows everyone who reacted.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedCommentActivityTest {

    @Test
    public void listsCommentsAndPostsANewOne() throws Exception {
        // Comes first so that answers and posts left by an earlier test cannot satisfy this test's
        // waits or counts.
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The second comment carries reaction and reply counts and one nested reply, so the
        // expected texts include its "2" and "1 reply" labels and the reply's own row right under
        // it. The first comment has no counts, so it shows only writer, text and the two actions.
        JobRun.answer("newsfeed/get-news-feed-comment/f42", "[{\"_id\":\"c1\",\"user_id\":7,\"name\":\"Kiran\",\"comment\":\"What a catch!\"},"
                + "{\"_id\":\"c3\",\"user_id\":8,\"name\":\"Ravi\",\"comment\":\"Great knock\",\"total_reaction\":2,\"total_reply\":1,"
                + "\"reply\":{\"data\":[{\"_id\":\"r1\",\"user_id\":9,\"name\":\"Sam\",\"comment\":\"Held it well\"}]}}]");
        // The answered comment text equals what is typed below, so the new row can be found by
        // that text.
        JobRun.answer("newsfeed/add-news-feed-comment", "{\"_id\":\"c2\",\"user_id\":101,\"name\":\"Asha Verma\",\"comment\":\"Agreed\"}");
        // The feed id extra decides which post's comments are fetched and must match the f42 in
        // the answered path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFeedCommentActivity.class)
                .putExtra("extra_post_feed_id", "f42").putExtra("position", 0);
        NewsFeedCommentActivity activity = JobRun.launch(NewsFeedCommentActivity.class, intent);
        // Waits until the list request has been answered, so the texts are read after the rows are
        // bound.
        JobRun.awaitAnswer("newsfeed/get-news-feed-comment/f42");
        // Each comment shows its writer, text and actions, with its reactions and its reply under it; nothing else.
        assertEquals(Arrays.asList("Kiran", "What a catch!", "React", "Reply", "Ravi", "Great knock", "React", "Reply", "2", "1 reply",
                "Sam", "Held it well", "React", "Reply", "Comments"), JobRun.texts(activity));

        activity.edtChat.setText("Agreed");
        activity.ivSend.performClick();
        // Gives the send request and the redraw time to finish before the posts and the texts are
        // read.
        JobRun.settle(1000);

        List<String[]> posted = JobRun.posted();
        // Only the send is expected to post; a second entry would mean the comment went out twice.
        assertEquals(1, posted.size());
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(posted.get(0)[2], posted.get(0)[2].contains("\"newsfeed_id\":\"f42\"") && posted.get(0)[2].contains("\"comment\":\"Agreed\""));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Agreed"));
    }

    @Test
    public void listsEveryoneWhoReacted() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("newsfeed/get-news-feed-reaction-player/f42/all", "[{\"user_id\":7,\"name\":\"Kiran\",\"reaction_type\":\"like\"},"
                + "{\"user_id\":8,\"name\":\"Ravi\",\"reaction_type\":\"love\"}]");
        // Only a total and a like count are given here, and the test waits on the "all" list, not
        // a per-reaction one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllPlayerActivity.class)
                .putExtra("extra_news_feed_id", "f42").putExtra("extra_total_reaction", 2).putExtra("extra_total_like", 1);
        ViewAllPlayerActivity activity = JobRun.launch(ViewAllPlayerActivity.class, intent);
        JobRun.awaitAnswer("newsfeed/get-news-feed-reaction-player/f42/all");

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Kiran") && texts.contains("Ravi"));
    }

    /** A tapped reaction tab (the like tab, its count beside its icon) lists who gave that reaction. */
    @Test
    public void reactionTabListsWhoGaveIt() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("newsfeed/get-news-feed-reaction-player/f42/like", "[{\"user_id\":7,\"name\":\"Kiran\"},{\"user_id\":9,\"name\":\"Sam\"}]");
        // A total of 3 with a like count of 2 and a love count of 1 are expected to give three
        // tabs; tapping index 1 must fetch the /like list, so the like tab sits right after the
        // first one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllPlayerActivity.class).putExtra("extra_news_feed_id", "f42")
                .putExtra("extra_total_reaction", 3).putExtra("extra_total_like", 2).putExtra("extra_total_love", 1);
        ViewAllPlayerActivity activity = JobRun.launch(ViewAllPlayerActivity.class, intent);
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        JobRun.assertApart(tabs);
        // Taps the tab's own view, so selection goes through the same click path a user takes
        // rather than being set directly.
        JobRun.tap(tabs.getTabAt(1).view);
        JobRun.awaitAnswer("newsfeed/get-news-feed-reaction-player/f42/like");
        // Confirms the tap also moved the selection, not only the request.
        assertEquals(1, tabs.getSelectedTabPosition());
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Kiran") && texts.contains("Sam"));
    }
}
