package com.norvirex.norvirex.insights.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.user.ActivityChooseProPlan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 82 and 83: a player's insights show the profile header to a Pro user, send a non-Pro user
 * to the plan screen, and compare the player with one picked on the compare tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInsightsTest {

    private static PlayerInsighsActivity open(int isPro) throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":" + isPro + "}").getAsJsonObject());
        JobRun.answer("insights/get-player-profile-insights/303", "{\"player_id\":303,\"name\":\"Ravi Kale\",\"dob\":\"1998-04-12\",\"age\":\"28\","
                + "\"batting_hand\":\"Left hand bat\",\"playing_role\":\"Top order batter\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInsighsActivity.class);
        intent.putExtra("playerId", 303);
        return JobRun.launch(PlayerInsighsActivity.class, intent);
    }

    @Test
    public void proUserSeesPlayerHeader() throws Exception {
        PlayerInsighsActivity activity = open(1);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Ravi Kale"));
        assertTrue(shown, shown.contains("1998-04-12 [28]"));
        assertTrue(shown, shown.contains("Left hand bat"));
        assertEquals(View.GONE, activity.findViewById(R.id.btnBecomePro).getVisibility());
    }

    @Test
    public void nonProUserIsOfferedThePlans() throws Exception {
        PlayerInsighsActivity activity = open(0);
        View becomePro = activity.findViewById(R.id.btnBecomePro);
        assertEquals(View.VISIBLE, becomePro.getVisibility());
        becomePro.performClick();
        assertEquals(ActivityChooseProPlan.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comparesWithPickedPlayer() throws Exception {
        PlayerInsighsActivity activity = open(1);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pagerPlayer)).setCurrentItem(2);
        JobRun.settle(500);
        activity.findViewById(R.id.lnrSelectPlayer).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), pick.getComponent().getClassName());
        Player other = new Player();
        other.setPkPlayerId(404);
        other.setName("Sameer Joshi");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Selected Player", other));
        JobRun.settle(500);
        assertTrue(String.join("|", JobRun.texts(activity)).contains("Sameer Joshi"));
    }
}
