package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 14: a feed card opened from a feed link shows that card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // the stand-in layout stacks every view, so the list needs a tall screen
public class NewsFeedDetailActivityTest {

    @Test
    public void showsTheNewsCardOfTheLink() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("newsfeed/get-news-feed-info/f77", "{\"data\":{\"_id\":\"f77\",\"type\":\"news\",\"sub_type\":\"local\",\"total_like\":3,"
                + "\"data\":{\"header_title\":\"City cricket\",\"news_id\":5,\"title\":\"Colts clinch the derby\",\"description\":\"By four wickets\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFeedDetailActivity.class)
                .putExtra("EXTRA_DEEPLINK_FEED_ID", "f77");
        NewsFeedDetailActivity activity = JobRun.launch(NewsFeedDetailActivity.class, intent);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Colts clinch the derby"));
        assertTrue(texts.toString(), texts.contains("City cricket"));
    }
}
