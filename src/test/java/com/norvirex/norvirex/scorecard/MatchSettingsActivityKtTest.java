/*
 * Drives the match scoring-rules screen under Robolectric in two cases. For a stored match, the
 * settings are fetched, changed with a plus button and posted back. For a new match with id -1,
 * the default runs are handed back to the caller in the result intent instead of being posted.
 * Both tests declare BluetoothService unbindable before launch, so the screen opens without that
 * service bound. Both confirm the Done dialog's action button before checking the outcome.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Match scoring rules: the server's settings are shown, changed and saved back for the match. */
@RunWith(RobolectricTestRunner.class)
public class MatchSettingsActivityKtTest {

    @Test
    public void aWiderWideIsSavedForTheMatch() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Any bind to BluetoothService fails here, so the screen is tested without a connected
        // service behind it.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothService.class));
        JobRun.answer("match/get-match-scoring-settings/7201", "{\"wides_runs\":1,\"no_balls_runs\":2,\"wides_legal_delivery\":0}");
        JobRun.answer("match/set-match-scoring-settings/7201", "{}");
        MatchSettingsActivityKt settings = JobRun.launch(MatchSettingsActivityKt.class, new Intent()
                .putExtra("match_id", 7201).putExtra("match_overs", 5).putExtra("match_type", "Limited Overs"));
        // The fetched no-ball value 2 is on screen before any edit, which shows the server's
        // settings reached the screen.
        assertEquals("2", ((TextView) settings.findViewById(R.id.tvNoBallRuns)).getText().toString());

        // One tap on the wide plus raises the fetched 1 to 2, and the saved body must carry it as
        // the string "2".
        settings.findViewById(R.id.ivWideBallPlus).performClick();
        settings.findViewById(R.id.btnDone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        // Waiting 1500 ms gives the save request and the activity's finish time to complete before
        // the posted list is read.
        JobRun.settle(1500);

        // The last posted entry is the save; index 1 holds its path and index 2 its JSON body, as
        // the checks below read them.
        String[] post = JobRun.posted().get(JobRun.posted().size() - 1);
        assertTrue(post[1], post[1].endsWith("match/set-match-scoring-settings/7201"));
        assertTrue(post[2], post[2].contains("\"wides_runs\":\"2\"") && post[2].contains("\"no_balls_runs\":\"2\""));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void aNewMatchHandsBackTheDefaultRuns() throws Exception {
        JobRun.reset();
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), BluetoothService.class));
        // With match id -1 and overs -1 there is no server match, so no settings request is
        // answered or awaited in this test.
        MatchSettingsActivityKt settings = JobRun.launch(MatchSettingsActivityKt.class, new Intent()
                .putExtra("match_id", -1).putExtra("match_overs", -1).putExtra("extra_match_settings_data", ""));

        settings.findViewById(R.id.btnDone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();

        // Nothing is posted for a new match; the defaults, wides and no-balls both 1 as strings,
        // come back under the same extra key the screen was given.
        String data = shadowOf(settings).getResultIntent().getStringExtra("extra_match_settings_data");
        assertTrue(data, data.contains("\"wides_runs\":\"1\"") && data.contains("\"no_balls_runs\":\"1\""));
    }
}
