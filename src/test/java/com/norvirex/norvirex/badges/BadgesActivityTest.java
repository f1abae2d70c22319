package com.norvirex.norvirex.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 56: my badges bind each limited-overs badge, earned or locked, to the first tab's list; the
 * home shows newly earned badges in a dialog that pages through them and opens my badges.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgesActivityTest {

    @Test
    public void listsMyLimitedOversBadges() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("gamification/get-all-gamification/101", "{\"LIMITED\":[{\"gamification_id\":1,\"name\":\"Run Machine\",\"is_locked\":0},"
                + "{\"gamification_id\":2,\"name\":\"Hat-trick Hero\",\"is_locked\":1}],"
                + "\"UNLIMITED\":[{\"gamification_id\":3,\"name\":\"Marathon Knock\",\"is_locked\":1}]}");
        BadgesActivity activity = JobRun.launch(BadgesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BadgesActivity.class));
        BadgesListFragment limitedOvers = (BadgesListFragment) activity.pagerAdapter.getFragment(0);
        assertEquals(2, limitedOvers.recycleBadges.getAdapter().getItemCount());
        assertEquals("Hat-trick Hero", limitedOvers.gamificationArrayList.get(1).getName());
    }

    @Test
    public void homeShowsNewlyEarnedBadges() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("gamification/get-newly-achieve-gamification", "[{\"gamification_id\":1,\"name\":\"Run Machine\",\"description\":\"100 runs\"},"
                + "{\"gamification_id\":2,\"name\":\"Hat-trick Hero\",\"description\":\"3 in 3\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        JobRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_alert") instanceof NewBadgeFragment);
        JobRun.settle(500);
        View dialog = ((NewBadgeFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_alert")).requireView();
        ViewPager pager = dialog.findViewById(R.id.viewPagerBadge);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getHeight() > 0);
        assertEquals(View.GONE, dialog.findViewById(R.id.ivLeft).getVisibility());
        JobRun.assertApart(dialog);
        JobRun.tap(dialog.findViewById(R.id.ivRight));
        JobRun.settle(500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, dialog.findViewById(R.id.ivRight).getVisibility());
        JobRun.tap(dialog.findViewById(R.id.btnViewAll));
        assertEquals(PlayerProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
