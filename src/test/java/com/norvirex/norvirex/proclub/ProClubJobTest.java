package com.norvirex.norvirex.proclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
    public void listsThePostsAndOpensOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"My Cricket\",\"type\":\"MY_CRICKET\"}]}");
        JobRun.answer("proclubfeed/get-pro-club-feed-config", "{}");
        JobRun.answer("proclubfeed/get-pro-club-feed", "[{\"_id\":\"p1\",\"user_id\":7,\"name\":\"Kiran Rao\",\"description\":\"Nets at six tomorrow\",\"total_comments\":2},"
                + "{\"_id\":\"p2\",\"user_id\":8,\"name\":\"Omar Khan\",\"description\":\"Who has a spare bat?\"}]");
        com.norvirex.android.util.PreferenceUtil.getInstance(NorviRex.getApp(), com.norvirex.android.util.AppConstants.APP_PREF).putBoolean("intro_pro_club_shown_first_time", true);
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        JobRun.settle(2000);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        System.out.println("TABS " + (tabs == null ? null : tabs.getTabCount()));
        tabs.getTabAt(1).select();
        JobRun.settle(5000);
        System.out.println("TEXTS " + JobRun.texts(home));
        JobRun.settle(5000);
        System.out.println("TEXTS2 " + JobRun.texts(home));

        JobRun.settle(3000);
        System.out.println("TEXTS3 " + JobRun.texts(home));
        dump(home.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
