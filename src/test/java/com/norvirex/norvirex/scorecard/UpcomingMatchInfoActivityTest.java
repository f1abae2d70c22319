package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 27: an upcoming match opened from its row shows the two teams. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInfoActivityTest {

    @Test
    public void showsTheTeamsOfTheUpcomingMatch() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("scorecard/get-upcoming-scorecard-info/64", "{\"match_id\":64,\"type\":1,\"match_inning\":1,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\"},\"team_b\":{\"id\":2,\"name\":\"Hawks\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 64);
        List<String> texts = JobRun.texts(JobRun.launch(UpcomingMatchInfoActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Falcons"));
        assertTrue(texts.toString(), texts.contains("Hawks"));
    }
}
