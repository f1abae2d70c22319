/*
 * Robolectric tests drive the marketplace screens end to end: each test resets, signs in,
 * registers a JSON reply for each server path the screen will request, launches an activity and
 * waits on a path before checking on-screen texts and the intents that taps start. The feed test
 * reaches the market list through the home screen's bottom navigation. The story test launches its
 * screen from an intent rebuilt out of a parcel, and the search test launches the search screen
 * directly.
 */
package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The marketplace feed shows its featured brands and posts, opens the tapped one and saves it; its search offers
 * categories and recent searches, and finds posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchJobTest {

    /**
     * The market list is expected to hold a brand strip as row 0 with the two feed posts after it,
     * so brands are tapped inside child 0 and the second post, id 502, sits at list position 2.
     */
    @Test
    public void theMarketTabShowsOpensAndSavesPosts() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // This city row has the same city_id 1 as the filter reply registered below.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // The menu reply lists Home first and Market second, which is why the market fragment is
        // reached by selecting the second bottom item.
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Market\",\"type\":\"MARKET\"}]}");
        JobRun.answer("marketplace/get-market-place-filter", "{\"cities\":[{\"city_id\":1,\"city_name\":\"Pune\"}],\"category_data\":[]}");
        // Each post carries both a string _id and a numeric marketplace_id; the bookmark path
        // below uses the string _id f502, while the opened screen is checked against 502.
        JobRun.answer("marketplace/get-market-feeds", "[{\"_id\":\"f501\",\"marketplace_id\":501,\"data\":{\"title\":\"Kookaburra bat\",\"price\":\"4500\",\"is_available\":1}},"
                + "{\"_id\":\"f502\",\"marketplace_id\":502,\"data\":{\"title\":\"Batting pads\",\"price\":\"1200\",\"is_available\":1}}]");
        JobRun.answer("marketplace/market-place-bookmark/f502/bookmark", "{\"data\":{}}");
        // The brands sit two levels down, under data.data; the first brand's id 9 is the one the
        // brand screen must receive.
        JobRun.answer("marketplace/get-marketplace-brand-data", "{\"data\":{\"data\":[{\"marketplace_brand_id\":9,\"marketplace_brand_name\":\"SG Store\"},"
                + "{\"marketplace_brand_id\":10,\"marketplace_brand_name\":\"Bat House\"}]}}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        JobRun.awaitAnswer("marketplace/get-marketplace-brand-data");

        RecyclerView list = home.marketPlaceFragmentKt.requireView().findViewById(R.id.rvDashboard);
        assertEquals(3, list.getChildCount());
        assertTrue(JobRun.texts(home).containsAll(List.of("SG Store", "Kookaburra bat", "Batting pads")));
        JobRun.tapRow(list.getChildAt(0).findViewById(R.id.recyclerViewBrands), 0, 0);
        Intent brand = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketBrandDetailsActivityKt.class.getName(), brand.getComponent().getClassName());
        assertEquals(9, brand.getIntExtra("market_place_brand_id", 0));
        // Position 0 holds the brands, so with the two posts at 1 and 2 the tapped row is the post
        // with id 502.
        JobRun.tapRow(list, 2, 0);
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(MarketMultiplePostActivityKt.class.getName(), post.getComponent().getClassName());
        // The multi-post screen receives an id list and a position into it rather than a single
        // id; the id at that position must be 502, so with a list of [501, 502] the position would
        // have to be 1.
        assertEquals(502, ((List<?>) post.getSerializableExtra("market_place_ids")).get(post.getIntExtra("position", -1)));

        // The bookmark icon of the same row is tapped, and the awaited path shows the request was
        // built from that post's _id.
        JobRun.tapRow(list, 2, R.id.imgBookMark);
        JobRun.awaitAnswer("marketplace/market-place-bookmark/f502/bookmark");
    }

    /** A post the server sends with no photos and a null description opens as a story, its intent carried in a parcel as the phone carries it. */
    @Test
    public void aPostWithoutPhotosOpensAsAStory() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("marketplace/get-seller-mini-profile/55", "{\"name\":\"Vikram Seller\"}");
        // The seller_id 55 is what the mini-profile path above ends with; the empty media list and
        // null description are the cases exercised.
        MarketPlaceFeed row = new MarketPlaceFeed(new JSONObject("{\"_id\":\"f503\",\"marketplace_id\":503,"
                + "\"data\":{\"title\":\"Old helmet\",\"seller_id\":55,\"description\":null,\"media\":[]}}"));
        Parcel parcel = Parcel.obtain();
        new Intent(RuntimeEnvironment.getApplication(), StoryMarketMediaActivityKt.class).putExtra("market_place_data", row).writeToParcel(parcel, 0);
        // The intent is written to a parcel and read back so the feed row passes through its
        // parcel form; rewinding to 0 is needed because writing leaves the position at the end,
        // where createFromParcel would find nothing to read.
        parcel.setDataPosition(0);

        StoryMarketMediaActivityKt story = JobRun.launch(StoryMarketMediaActivityKt.class, Intent.CREATOR.createFromParcel(parcel));
        JobRun.awaitAnswer("marketplace/get-seller-mini-profile/55");
        assertTrue(JobRun.texts(story).toString(), JobRun.texts(story).contains("Vikram Seller"));
    }

    /**
     * Categories come from the form-data reply and recent searches from the recent-search reply;
     * tapping a recent search runs the search whose path ends in that term.
     */
    @Test
    public void offersCategoriesAndRecentSearchesThatFindPosts() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-form-data", "{\"category_data\":[{\"category_master_id\":3,\"category_name\":\"Cricket Bats\"}]}");
        JobRun.answer("marketplace/get-recent-search-data", "[\"willow\",\"gloves\"]");
        JobRun.answer("marketplace/market-place-search/willow", "[{\"_id\":\"f501\",\"marketplace_id\":501,\"data\":{\"title\":\"Kashmir willow bat\"}},"
                + "{\"_id\":\"f502\",\"marketplace_id\":502,\"data\":{\"title\":\"English willow bat\"}}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMarketSearchKt.class);

        ActivityMarketSearchKt search = JobRun.launch(ActivityMarketSearchKt.class, intent);
        List<String> texts = JobRun.texts(search);
        assertTrue(texts.toString(), texts.contains("Cricket Bats"));
        assertTrue(texts.toString(), texts.containsAll(List.of("willow", "gloves")));
        assertFalse(texts.toString(), texts.contains("Add team"));

        // Row 0 of the recent list is the first recent term, willow, so the awaited search path
        // ends in willow.
        JobRun.tapRow(search.findViewById(R.id.rvRecentSearch), 0, 0);
        JobRun.awaitAnswer("marketplace/market-place-search/willow");
        RecyclerView results = search.findViewById(R.id.rvDashboard);
        assertEquals(2, results.getChildCount());
        assertTrue(JobRun.texts(search).containsAll(List.of("Kashmir willow bat", "English willow bat")));
        // Position 1 is the second result, id 502; unlike the feed, a search result opens with a
        // single market_place_id extra.
        JobRun.tapRow(results, 1, 0);
        assertEquals(502, shadowOf(search).getNextStartedActivity().getIntExtra("market_place_id", 0));
    }
}
