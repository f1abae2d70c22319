package com.norvirex.norvirex.lookingfor;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.TextView;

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

/** Job 114: the Looking tab of the home screen shows how many "looking for" posts I have open. */
@RunWith(RobolectricTestRunner.class)
public class LookingForFeedJobTest {

    @Test
    public void theLookingTabCountsMyPosts() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Looking\",\"type\":\"LOOKING\"}]}");
        JobRun.answer("looking/get-my-looking-feed-limited-with-count", "{\"count\":3,\"posts\":[]}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        JobRun.settle(1500);

        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        JobRun.settle(2000);
        assertEquals("3", ((TextView) home.lookingForFragmentKt.requireView().findViewById(R.id.tvMyPostCount)).getText().toString());
    }
}
