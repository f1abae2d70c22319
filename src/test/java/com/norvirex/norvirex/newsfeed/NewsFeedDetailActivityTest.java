/*
 * Checks how feed cards are drawn, on the community home's feed tab and on the detail screen
 * opened by a feed id, with JobRun's canned answers. rowTexts scrolls a row into view and collects
 * its visible texts, so the same card can be compared on both screens. The feed test stores a city
 * before launching the home and then taps the second card to inspect the intent it starts. The
 * detail test answers the card, its related cards and the like, then clicks like.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The community home's feed tab lists cards of different types, each showing just what its
 * data says, and a tapped card opens its detail; a feed card opened from a feed link shows that
 * card, and a like redraws it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedDetailActivityTest {

    /**
     * Left with its outer brace open so each test can close it: the feed test appends a brace,
     * while the detail test adds the related-feed fields inside the card and then closes both the
     * card and the wrapper with two braces.
     */
    private static final String NEWS_CARD = "{\"_id\":\"f77\",\"type\":\"news\",\"sub_type\":\"local\",\"total_like\":3,"
            + "\"data\":{\"header_title\":\"City cricket\",\"news_id\":5,\"title\":\"Colts clinch the derby\",\"description\":\"By four wickets\"}";

    @Test
    public void feedListsEachCardAsItsDataSaysAndOpensTheTappedOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // City 2 in country 1 matches the 2/1 in the home menu path answered next.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // A single Feed menu entry, so the home shows only the feed tab.
        JobRun.answer("newsfeed/get-home-screen-menu/2/1", "{\"bottom_menu\":[{\"title\":\"Feed\",\"type\":\"NEWS_FEED\"}]}");
        // A news card with a header and a "local" sub type, then an announcement with neither. The
        // expected rows show the news card as header, "Local", title, description and React, and
        // the announcement as "Announcement", title, description and React.
        JobRun.answer("newsfeed/get-news-feeds", "[" + NEWS_CARD + "},"
                + "{\"_id\":\"f80\",\"type\":\"announcement\",\"data\":{\"title\":\"Nets open on Sunday\",\"description\":\"All welcome\"}}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        JobRun.awaitAnswer("newsfeed/get-news-feeds/");
        RecyclerView feed = home.newsFeedFragment.recyclerViewNewsFeed;

        assertEquals(Arrays.asList("City cricket", "Local", "Colts clinch the derby", "By four wickets", "React"), rowTexts(feed, 0));
        assertEquals(Arrays.asList("Announcement", "Nets open on Sunday", "All welcome", "React"), rowTexts(feed, 1));

        // After scrolling, a child's index need not equal its adapter position, so the view at
        // position 1 is mapped to the child index that tapRow takes.
        JobRun.tapRow(feed, feed.indexOfChild(feed.getLayoutManager().findViewByPosition(1)), 0);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NewsFeedDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped card's id goes under the same extra that the detail test launches with.
        assertEquals("f80", next.getStringExtra("EXTRA_DEEPLINK_FEED_ID"));
    }

    @Test
    public void showsTheNewsCardOfTheLink() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // has_related_feed and related_feed_type sit inside the card itself, next to its sub type.
        JobRun.answer("newsfeed/get-news-feed-info/f77", "{\"data\":" + NEWS_CARD + ",\"has_related_feed\":1,\"related_feed_type\":\"news\"}}");
        // The related path is built from the card's id, its related_feed_type "news" and its sub
        // type "local".
        JobRun.answer("newsfeed/get-related-news-feed/f77/news/local", "[{\"_id\":\"f78\",\"type\":\"news\",\"sub_type\":\"local\","
                + "\"data\":{\"news_id\":6,\"title\":\"Rain stops play\"}},{\"_id\":\"f79\",\"type\":\"news\",\"sub_type\":\"local\","
                + "\"data\":{\"news_id\":7,\"title\":\"Nets open\"}}]");
        JobRun.answer("newsfeed/news-feed-like/f77/like", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsFeedDetailActivity.class)
                .putExtra("EXTRA_DEEPLINK_FEED_ID", "f77");
        NewsFeedDetailActivity activity = JobRun.launch(NewsFeedDetailActivity.class, intent);
        // Expects the same texts as the news row on the feed, so a card is drawn alike on both
        // screens.
        assertEquals(Arrays.asList("City cricket", "Local", "Colts clinch the derby", "By four wickets", "React"),
                rowTexts(activity.recycleFeed, 0));

        // Liking the card redraws it among its related cards.
        activity.recycleFeed.getChildAt(0).findViewById(R.id.layLike).performClick();
        // Gives the like request and the redraw time to finish before the texts are read.
        JobRun.settle(1000);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Liked it"));
    }

    /** The texts a user sees on the list's row at that position, scrolled into view. */
    private static List<String> rowTexts(RecyclerView list, int position) throws InterruptedException {
        // findViewByPosition gives null for a row that is not laid out, so the list is scrolled
        // first and settled for 300 ms before lookup.
        list.scrollToPosition(position);
        JobRun.settle(300);
        List<String> texts = new ArrayList<>();
        JobRun.collect(list.getLayoutManager().findViewByPosition(position), texts);
        return texts;
    }
}
