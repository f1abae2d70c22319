/*
 * Opens the home screen with a canned menu whose second bottom item is the Looking tab, switches
 * to that tab, and checks the Looking fragment's header count, its list and its details dialog.
 * The header count comes from the my-posts call and the rows from the feed call. A tap on a row
 * fetches that post by its id and shows it in a dialog tagged fragment_alert. The second test
 * makes the my-posts call fail on a refresh and checks that the list still holds two items, not
 * four.
 */
package com.norvirex.norvirex.lookingfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

import java.util.List;

/**
 * The Looking tab of the home screen shows how many "looking for" posts I have open and
 * the posts of others; a tap on one opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class LookingForFeedJobTest {

    @Test
    public void theLookingTabCountsMyPostsAndOpensOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // A local city row is put in place before the home screen starts. The menu is answered
        // only on the get-home-screen-menu/1/1 path.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // LOOKING is the second entry of bottom_menu, which is why selecting bottomNavTwo below
        // opens it.
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Looking\",\"type\":\"LOOKING\"}]}");
        // count is 3 while posts is empty, so the header number shown must come from count, not
        // from the list length.
        JobRun.answer("looking/get-my-looking-feed-limited-with-count", "{\"count\":3,\"posts\":[]}");
        JobRun.answer("looking/get-looking-for-feed", "[{\"_id\":\"lf1\",\"user_id\":101,\"text\":\"Team needs a wicket keeper\"},"
                + "{\"_id\":\"lf2\",\"user_id\":8,\"text\":\"Ground wanted for Sunday\"}]");
        JobRun.answer("looking/get-looking-for-data-by-id/lf2", "{\"_id\":\"lf2\",\"user_id\":8,\"text\":\"Ground wanted for Sunday\"}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        // Settling lets the home screen finish its menu request before the tab is switched.
        JobRun.settle(1500);

        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        JobRun.awaitAnswer("looking/get-looking-for-feed");
        assertEquals("3", ((TextView) home.lookingForFragmentKt.requireView().findViewById(R.id.tvMyPostCount)).getText().toString());

        RecyclerView list = home.lookingForFragmentKt.requireView().findViewById(R.id.rvDashboard);
        // getChildCount counts rows that are actually laid out, so both posts must be on screen at
        // once.
        assertEquals(2, list.getChildCount());
        assertTrue(JobRun.texts(home).containsAll(List.of("Team needs a wicket keeper", "Ground wanted for Sunday")));
        // The second row is the lf2 post, so its id is the one the details request is expected to
        // use.
        JobRun.tapRow(list, 1, 0);
        JobRun.awaitAnswer("looking/get-looking-for-data-by-id/lf2");
        // The dialog is looked up on the fragment's child manager under fragment_alert, so it has
        // to be shown from the fragment rather than from the activity.
        LookingMoreInfoDialogFragment more = (LookingMoreInfoDialogFragment) home.lookingForFragmentKt.getChildFragmentManager().findFragmentByTag("fragment_alert");
        assertEquals("Ground wanted for Sunday", ((TextView) more.requireDialog().findViewById(R.id.tvMsg)).getText().toString());
    }

    /** A pull to refresh while my own posts fail to load shows the feed once, not twice. */
    @Test
    public void aRefreshWithoutMyPostsShowsTheFeedOnce() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Looking\",\"type\":\"LOOKING\"}]}");
        // A count of 0 means the header has nothing of mine to show before the refresh.
        JobRun.answer("looking/get-my-looking-feed-limited-with-count", "{\"count\":0,\"posts\":[]}");
        JobRun.answer("looking/get-looking-for-feed", "[{\"_id\":\"lf1\",\"user_id\":9,\"text\":\"Team needs a wicket keeper\"},"
                + "{\"_id\":\"lf2\",\"user_id\":8,\"text\":\"Ground wanted for Sunday\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        JobRun.settle(1500);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        // This is the first full load, which completes before the my-posts answer is changed.
        JobRun.awaitAnswer("looking/get-looking-for-feed");

        // Replacing the answer after the first load makes only the refresh's my-posts call fail,
        // while the feed answer stays the same.
        JobRun.answer("looking/get-my-looking-feed-limited-with-count", "{\"error\":{\"code\":500,\"message\":\"Down\"}}");
        // onRefresh is called directly, as a pull to refresh would call it.
        home.lookingForFragmentKt.onRefresh();
        JobRun.awaitAnswer("looking/get-looking-for-feed");
        RecyclerView list = home.lookingForFragmentKt.requireView().findViewById(R.id.rvDashboard);
        // The adapter's data is checked rather than the view count: appending the same two posts a
        // second time would give 4.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
