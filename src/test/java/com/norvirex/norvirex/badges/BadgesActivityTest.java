package com.norvirex.norvirex.badges;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 56: my badges bind each limited-overs badge, earned or locked, to the first tab's list. */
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
}
