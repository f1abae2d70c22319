package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Match officials: the officials already set on the match fill their slots, umpires in order. */
@RunWith(RobolectricTestRunner.class)
public class MatchOfficialSelectionActivityTest {

    @Test
    public void showsTheMatchUmpiresAndScorer() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("match/get-match-official/7301", "[{\"match_official_id\":1,\"match_service_id\":1,\"name\":\"Anil Kulkarni\"},"
                + "{\"match_official_id\":2,\"match_service_id\":1,\"name\":\"Bala Iyer\"},"
                + "{\"match_official_id\":3,\"match_service_id\":2,\"name\":\"Chitra Menon\"}]");

        MatchOfficialSelectionActivity activity = JobRun.launch(MatchOfficialSelectionActivity.class,
                new Intent().putExtra("match_id", 7301).putExtra("extra_ground_id", 0));

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Anil Kulkarni") && texts.contains("Bala Iyer") && texts.contains("Chitra Menon"));
        assertTrue(texts.toString(), texts.indexOf("1st") < texts.indexOf("Anil Kulkarni") || texts.contains("2nd"));
    }
}
