/*
 * Robolectric tests of SyncJobIntentService, run directly through onHandleWork with the bundle the
 * scoring screen passes. The first test scores a single run through
 * MatchScoreCardActivityTest.openScoring. After the sync it checks three things: the last posted
 * body, the ball's sync status in NorviRex.database, and the sync_status extra of the last local
 * broadcast heard. The second test swaps the static NorviRex.apiClient for one whose interceptor
 * answers every request with a refusal. The finally block puts the static client back even if an
 * assertion fails.
 */
package com.norvirex.norvirex.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.ServiceGenerator;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sync: the balls scored on this phone are posted, table by table, to the server, marked synced,
 * and the scoring screen hears that the sync succeeded; a sync that the server refuses is heard as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobIntentServiceTest {

    @Test
    public void postsTheScoredBallAndMarksItSynced() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        // Scores one run, which the sent table must later carry as run 1.
        scoring.findViewById(R.id.btnOne).performClick();
        JobRun.settle(300);
        // Set after the ball is scored and before the sync, so the sync's post finds it.
        JobRun.answer("scoring/sync-scoring", "{}");
        List<Intent> heard = sync(scoring);

        // Each posted() entry is read as an array: index 1 is the URL and index 2 the body. The
        // last entry is the sync post.
        String[] post = JobRun.posted().get(JobRun.posted().size() - 1);
        assertTrue(post[1], post[1].endsWith("scoring/sync-scoring"));
        JSONObject sent = new JSONObject(post[2]);
        assertEquals(MatchScoreCardActivityTest.MATCH, sent.getInt("match_id"));
        // The first row of tbl_BallByBallStatistics is the ball scored above, with run 1.
        assertEquals(1, sent.getJSONArray("tbl_BallByBallStatistics").getJSONObject(0).getInt("run"));
        // A status of 1 on the last stored ball is what marks it synced.
        assertEquals(1, NorviRex.database.getLastBall(MatchScoreCardActivityTest.MATCH).getSyncStatus());
        assertTrue(heard.get(heard.size() - 1).getBooleanExtra("sync_status", false));
    }

    @Test
    public void aSyncTheServerRefusesIsHeardAsFailed() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        NorviRexClient server = NorviRex.apiClient;
        // The interceptor builds every response itself. It returns HTTP 200 OK, so the failure can
        // only come from the body's status false and its error object.
        NorviRex.apiClient = ServiceGenerator.createService(NorviRexClient.class, chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"status\":false,\"error\":{\"code\":1,\"message\":\"Refused\"}}", null)).build());
        try {
            List<Intent> heard = sync(scoring);
            assertFalse(heard.get(heard.size() - 1).getBooleanExtra("sync_status", true));
        } finally {
            // NorviRex.apiClient is static, so it must be restored for later tests.
            NorviRex.apiClient = server;
        }
    }

    /** Runs a sync of the match as the scoring screen asks for one; returns the results it heard. */
    private static List<Intent> sync(MatchScoreCardActivity scoring) throws Exception {
        List<Intent> heard = new ArrayList<>();
        // Registered before the service runs, so no broadcast it sends is missed. All intents
        // heard are kept in order.
        LocalBroadcastManager.getInstance(scoring).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("intent_sync_event_broadcast"));

        // The bundle goes under the "bundle" extra, carrying the match, inning 1 and the signed-in
        // user's access token.
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", MatchScoreCardActivityTest.MATCH);
        bundle.putInt("current_inning", 1);
        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
        // create() runs the service's onCreate. onHandleWork is then called directly on the test
        // thread, without JobIntentService's work queue.
        SyncJobIntentService service = Robolectric.buildService(SyncJobIntentService.class).create().get();
        service.onHandleWork(new Intent().putExtra("bundle", bundle));
        // LocalBroadcastManager delivers through the main looper, so the receiver only hears the
        // broadcasts once queued work has run.
        JobRun.settle(300);
        return heard;
    }
}
