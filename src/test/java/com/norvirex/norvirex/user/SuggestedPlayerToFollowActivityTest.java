package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 55: the suggested players are listed, and following one sends its id. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedPlayerToFollowActivityTest {

    @Test
    public void listsPopularPlayersAndFollowsOne() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("newsfeed/get-popular-cricketers", "[{\"player_id\":303,\"name\":\"Sunil Patil\",\"is_follow\":0}]");
        JobRun.answer("player/follow-player", "{}");
        SuggestedPlayerToFollowActivityKt activity = JobRun.launch(SuggestedPlayerToFollowActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestedPlayerToFollowActivityKt.class).putExtra("cityId", 1));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Sunil Patil"));

        activity.followUnfollowPlayer(activity.getPlayers().get(0), 0);
        JobRun.settle(1000);
        List<String[]> posted = JobRun.posted();
        assertEquals("/api/v1/player/follow-player", posted.get(0)[1]);
        assertEquals("{\"player_id\":\"303\"}", posted.get(0)[2]);
        assertEquals(1, activity.getPlayers().get(0).getIsFollow());
    }
}
