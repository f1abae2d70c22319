package com.norvirex.norvirex.proclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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

/** Job 16: the Pro Club tab of the community home lists the club's posts; a post opens its discussion. */
@RunWith(RobolectricTestRunner.class)
public class ProClubJobTest {

    @Test
    public void aNewMemberStartsThenSeesThePostsAndOpensOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        JobRun.answer("proclubfeed/get-pro-club-feed-config", "{}");
        JobRun.answer("proclubfeed/get-pro-club-feed", "[{\"_id\":\"p1\",\"user_id\":7,\"name\":\"Kiran Rao\",\"description\":\"Nets at six tomorrow\","
                + "\"ago\":\"2h\",\"total_comments\":2},{\"_id\":\"p2\",\"user_id\":8,\"name\":\"Omar Khan\",\"description\":\"Who has a spare bat?\",\"ago\":\"3h\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        JobRun.awaitAnswer("proclubfeed/get-pro-club-feed");
        View start = home.findViewById(R.id.btnLetStart);
        JobRun.await(start::isShown);
        start.performClick();
        RecyclerView posts = home.findViewById(R.id.recyclerView);
        JobRun.await(posts::isShown);

        List<String> texts = JobRun.texts(home);
        assertTrue(texts.toString(), texts.contains("Nets at six tomorrow") && texts.contains("Who has a spare bat?"));
        JobRun.tapRow(posts, 1, R.id.tvPostTime);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityProClubPostDetailsKt.class.getName(), next.getComponent().getClassName());
        assertEquals("p2", next.getStringExtra("pro_club_post_id"));
    }
}
