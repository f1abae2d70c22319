/*
 * Covers both news screens. The listing for city 1 shows both articles from the local-news answer,
 * and a tap on the second row starts NewsDetailActivity with that row's news id. The detail
 * screen, given id 31, shows the article's title and a formatted date line.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The city's news list shows its articles; a row opens the article with its title and date. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void theNewsListOpensTheTappedArticle() throws Exception {
        JobRun.reset();
        // The path carries city 1 from the intent extra and internationalNews=0.
        JobRun.answer("other/get-all-local-news/1?internationalNews=0", "[{\"news_id\":31,\"title\":\"Rain spoils the city final\",\"date\":\"02 May\"},"
                + "{\"news_id\":32,\"title\":\"Falcons sign a new coach\",\"date\":\"03 May\"}]");
        NewsListingActivity list = JobRun.launch(NewsListingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsListingActivity.class).putExtra("cityId", 1));
        JobRun.awaitAnswer("other/get-all-local-news/1?internationalNews=0");
        List<String> texts = JobRun.texts(list);
        assertTrue(texts.toString(), texts.contains("Rain spoils the city final") && texts.contains("Falcons sign a new coach"));

        RecyclerView rows = list.findViewById(R.id.recycleNews);
        // Row index 1 is the second article, news_id 32, which is the id expected in the started
        // intent.
        JobRun.tapRow(rows, 1, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(32, next.getIntExtra("newsId", 0));
    }

    @Test
    public void showsTheArticleOfTheGivenNewsId() throws Exception {
        JobRun.reset();
        JobRun.online();
        // news_date is an ISO date-time and city_name is Pune; the screen is expected to show them
        // together on one line.
        JobRun.answer("other/get-local-news-details/31", "{\"news_id\":31,\"news_title\":\"Rain spoils the city final\","
                + "\"description\":\"<p>Play resumes tomorrow</p>\",\"news_date\":\"2024-05-02T10:00:00\",\"city_name\":\"Pune\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("newsId", 31);
        NewsDetailActivity article = JobRun.launch(NewsDetailActivity.class, intent);
        JobRun.awaitAnswer("other/get-local-news-details/31");
        List<String> texts = JobRun.texts(article);
        assertTrue(texts.toString(), texts.contains("Rain spoils the city final"));
        // From 2024-05-02T10:00:00 the time is dropped and the date becomes day, short month,
        // comma and year, followed by a comma and the city.
        assertTrue(texts.toString(), texts.contains("02 May, 2024, Pune"));
    }
}
