package com.norvirex.norvirex;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 17: a local news article opened from a news row shows its title and date. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void showsTheArticleOfTheGivenNewsId() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("other/get-local-news-details/31", "{\"news_id\":31,\"news_title\":\"Rain spoils the city final\","
                + "\"description\":\"<p>Play resumes tomorrow</p>\",\"news_date\":\"2024-05-02T10:00:00\",\"city_name\":\"Pune\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("newsId", 31);
        List<String> texts = JobRun.texts(JobRun.launch(NewsDetailActivity.class, intent));
        assertTrue(texts.toString(), texts.contains("Rain spoils the city final"));
        assertTrue(texts.toString(), texts.contains("02 May, 2024, Pune"));
    }
}
