package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerHighlightVideosActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30. */
@RunWith(RobolectricTestRunner.class)
public class HighlightsJobTest {

    @Test
    public void watchTab() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("newsfeed/get-home-screen-menu/1/1", "{\"bottom_menu\":[{\"title\":\"Home\",\"type\":\"HOME\"},"
                + "{\"title\":\"Watch\",\"type\":\"HIGHLIGHTS\"}]}");
        JobRun.answer("other/get-app-config-data/-1", "{\"is_enable_highlights\":1,\"premium\":{\"ch_highlight_free_video_count\":3},\"more_app_menu\":[]}");
        JobRun.answer("highlights/get-feed-highlights", "[{\"match_id\":77,\"player_id\":5,\"player_name\":\"Kiran Rao\",\"summary\":\"a six\",\"city_name\":\"Pune\"},"
                + "{\"match_id\":78,\"player_id\":6,\"player_name\":\"Omar Khan\",\"summary\":\"a catch\",\"city_name\":\"Goa\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        JobRun.settle(1000);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.bottomNavTwo);
        JobRun.settle(4000);
        System.out.println("TEXTS " + JobRun.texts(home));
        RecyclerView list = home.findViewById(R.id.recyclerViewHighlight);
        tap(list, list.getChildAt(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
        JobRun.answer("highlights/get-match-highlights/6/78", "[{\"match_id\":78,\"ball\":\"3.2\",\"commentary\":\"Omar takes a sharp catch\",\"opponent_team\":\"Falcons\",\"video_url\":\"https://cdn.example/v1.mp4\"},"
           + "{\"match_id\":78,\"ball\":\"7.1\",\"commentary\":\"Omar hits a four\",\"opponent_team\":\"Falcons\",\"video_url\":\"https://cdn.example/v2.mp4\"}]");
        PlayerHighlightVideosActivity player = JobRun.launch(PlayerHighlightVideosActivity.class, next);
        JobRun.settle(2000);
        System.out.println("TEXTS2 " + JobRun.texts(player));
        dump(player.getWindow().getDecorView(), "");
    }

    private static void tap(RecyclerView list, View child) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        child.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + child.getWidth() / 2f;
        float y = at[1] - listAt[1] + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
