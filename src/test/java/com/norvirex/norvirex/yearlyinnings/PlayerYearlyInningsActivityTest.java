package com.norvirex.norvirex.yearlyinnings;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 57: a player's year in cricket opens on its intro story with the server's title. */
@RunWith(RobolectricTestRunner.class)
public class PlayerYearlyInningsActivityTest {

    @Test
    public void opensOnTheIntroStory() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-innings-of-data/101", "{\"title\":\"Asha's 2026 innings\",\"sub_title\":\"32 matches, 1 bat\"}");
        PlayerYearlyInningsActivityKt activity = JobRun.launch(PlayerYearlyInningsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class)
                        .putExtra("playerId", 101).putExtra("year", "2026"));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Asha's 2026 innings"));
        assertTrue(JobRun.texts(activity).contains("32 matches, 1 bat"));
    }
}
