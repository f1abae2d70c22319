/*
 * Checks, under Robolectric, that the live streaming options screen for match 55 lists each option
 * the server sends. The test resets state and signs in, then stages the options reply. It launches
 * the screen with the match id and source in its intent and reads back every text the screen
 * shows.
 */
package com.norvirex.norvirex.premium;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Going live on a match lists the streaming options the server offers for it. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveJobTest {

    @Test
    public void listsTheStreamingOptionsOfTheMatch() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The path ends in 55, the same match id the intent carries below, so the screen's request
        // for this match is the one that meets this reply.
        JobRun.answer("youtube/get-live-streaming-options-data/55", "{\"options\":["
                + "{\"title\":\"Live stream\",\"type\":\"LIVE_STREAM\",\"purchase_plan_text\":\"Paid\"},"
                + "{\"title\":\"Score ticker\",\"type\":\"SCORE_TICKER\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStreamingOptionSelectionActivityKt.class)
                .putExtra("match_id", 55).putExtra("isFromSource", "MATCH");

        // The first option has purchase_plan_text "Paid" and is expected as "Live stream (Paid)".
        // The second has no plan text and is expected as its bare title. The whole text list is
        // the failure message, so a miss prints what was shown.
        List<String> texts = JobRun.texts(JobRun.launch(LiveStreamingOptionSelectionActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Live stream (Paid)"));
        assertTrue(texts.toString(), texts.contains("Score ticker"));
    }
}
