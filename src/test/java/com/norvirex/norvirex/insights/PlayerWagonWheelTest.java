package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 85: a team's top batter's wagon wheel loads his shots, and the sixes legend counts only the sixes. */
@RunWith(RobolectricTestRunner.class)
public class PlayerWagonWheelTest {

    @Test
    public void drawsShotsAndCountsSixes() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/get-team-best-batsman-wagon-wheel/303/55", "{\"wagon_wheel_data\":["
                + "{\"inning\":1,\"run\":6,\"extra_run\":0,\"is_boundary\":1,\"is_out\":0,\"wagon_degrees\":\"40\",\"wagon_percentage\":\"90\"},"
                + "{\"inning\":1,\"run\":6,\"extra_run\":0,\"is_boundary\":1,\"is_out\":0,\"wagon_degrees\":\"200\",\"wagon_percentage\":\"95\"},"
                + "{\"inning\":1,\"run\":1,\"extra_run\":0,\"is_boundary\":0,\"is_out\":0,\"wagon_degrees\":\"120\",\"wagon_percentage\":\"30\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerWagonWheelActivityKt.class);
        intent.putExtra("playerId", 303);
        intent.putExtra("playerName", "Ravi Kale");
        intent.putExtra("teamId", 55);
        intent.putExtra("isBatsman", true);
        PlayerWagonWheelActivityKt activity = JobRun.launch(PlayerWagonWheelActivityKt.class, intent);
        assertEquals(View.GONE, activity.findViewById(R.id.layEmptyView).getVisibility());
        View ground = activity.findViewById(R.id.ivGround);
        assertTrue(ground.getWidth() > 0 && ground.getHeight() > 0);
        activity.setWagonWheelData(6);
        assertEquals("Sixes : 2", ((TextView) activity.findViewById(R.id.tvShotsCount)).getText().toString());

        // The filter dialog's Done has a size and takes the tap, which applies the innings filter.
        JobRun.tap((View) activity.findViewById(R.id.txtCount).getParent());
        JobRun.settle(200);
        Dialog filter = ShadowDialog.getLatestDialog();
        View done = filter.findViewById(R.id.btnDone);
        assertTrue(done.isShown() && done.getHeight() > 0);
        JobRun.tap(done);
        assertFalse(filter.isShowing());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvShotsCount)).getText().toString());
    }
}
