package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 52: another player's profile shows the player, and Follow follows him. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileActivityTest {

    @Test
    public void showsThePlayerAndFollowsHim() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-info/303", "{\"name\":\"Sunil Patil\",\"city_name\":\"Satara\","
                + "\"playing_role\":\"All-rounder\",\"batting_hand\":\"Right hand bat\",\"is_follow\":0}");
        JobRun.answer("player/follow-player", "{}");
        PlayerProfileActivity activity = JobRun.launch(PlayerProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity.class).putExtra("playerId", 303));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Sunil Patil"));
        assertTrue(JobRun.texts(activity).contains("Satara"));

        activity.layFollow.performClick();
        JobRun.settle(1000);
        List<String[]> posted = JobRun.posted();
        assertEquals("/api/v1/player/follow-player", posted.get(posted.size() - 1)[1]);
        assertEquals("{\"player_id\":\"303\"}", posted.get(posted.size() - 1)[2]);
        assertEquals(activity.getString(R.string.following), activity.btnFollow.getText().toString());
    }
}
