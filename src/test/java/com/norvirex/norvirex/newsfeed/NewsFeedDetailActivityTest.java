package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 14: a feed card opened from a feed link shows that card, and a like redraws it. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedDetailActivityTest {

    @Test
    public void showsTheNewsCardOfTheLink() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("newsfeed/get-news-feed-info/f77", "{\"data\":{\"_id\":\"f77\",\"type\":\"news\",\"sub_type\":\"local\",\"total_like\":3,"
                + "\"has_related_feed\":1,\"related_feed_type\":\"news\","
                + "\"data\":{\"header_title\":\"City cricket\",\"news_id\":5,\"title\":\"Colts clinch the derby\",\"description\":\"By four wickets\"}}}");
        JobRun.answer("newsfeed/get-related-news-feed/f77/news/local", "[{\"_id\":\"f78\",\"type\":\"news\",\"sub_type\":\"local\","
                + "\"data\":{\"news_id\":6,\"title\":\"Rain stops play\"}},{\"_id\":\"f79\",\"type\":\"news\",\"sub_type\":\"local\","
                + "\"data\":{\"news_id\":7,\"title\":\"Nets open\"}}]");
        JobRun.answer("newsfeed/news-feed-like/f77/like", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFeedDetailActivity.class)
                .putExtra("EXTRA_DEEPLINK_FEED_ID", "f77");
        NewsFeedDetailActivity activity = JobRun.launch(NewsFeedDetailActivity.class, intent);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Colts clinch the derby"));
        assertTrue(texts.toString(), texts.contains("City cricket"));

        // Liking the card redraws it among its related cards.
        activity.recycleFeed.getChildAt(0).findViewById(R.id.layLike).performClick();
        JobRun.settle(1000);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Liked it"));
    }
}
