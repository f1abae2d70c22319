package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.sync.SyncJobIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The scorer hands scoring over to a player of the teams: the player picked is shown for
 * confirmation, and once the match is synced the scoring rights go to that player and the scorer
 * leaves the scoring screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeScorerDialogFragmentKtTest {

    @Test
    public void scoringIsHandedToThePlayerPicked() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        JobRun.answer("scoring/sync-scoring", "{}");
        JobRun.answer("scoring/generate-scoring-token", "{\"message\":\"Scoring handed over\"}");
        // The players of the batting side, as the squad screens stored them.
        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{
                new Player(201, "Ravi Nair").getContentValue(), new Player(202, "Kiran Das").getContentValue()});
        // The rest of the eleven: the list scrolls and Change stays on the screen.
        for (int id = 203; id <= 211; id++) {
            NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{new Player(id, "Yash " + id).getContentValue()});
        }

        scoring.changeScorerMenu();
        JobRun.await(() -> scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        View sheet = scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert").requireView();
        RecyclerView players = sheet.findViewById(R.id.recyclerViewPlayers);
        JobRun.await(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 11);
        JobRun.tap(players.getChildAt(0));
        TextView change = sheet.findViewById(R.id.btnChange);
        int[] at = new int[2];
        change.getLocationInWindow(at);
        assertTrue("Change lies at " + at[1] + ", " + change.getHeight() + " px high", change.getHeight() > 0
                && at[1] + change.getHeight() <= change.getRootView().getHeight());
        JobRun.tap(change);
        assertEquals("Kiran Das", ((TextView) sheet.findViewById(R.id.tvNewScorerName)).getText().toString());
        assertEquals(scoring.getString(R.string.yes_i_am_sure), change.getText().toString());
        change.performClick();

        // The sync the screen asked for runs, as the system runs it.
        Bundle bundle = new Bundle();
        bundle.putInt("match_id", MatchScoreCardActivityTest.MATCH);
        bundle.putInt("current_inning", 1);
        bundle.putBoolean("leave_scoring", true);
        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
        Method work = SyncJobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(SyncJobIntentService.class).create().get(), new Intent().putExtra("bundle", bundle));
        JobRun.awaitAnswer("scoring/generate-scoring-token");

        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(body, body.contains("\"to_player_id\":202") && body.contains("\"match_id\":" + MatchScoreCardActivityTest.MATCH));
        assertTrue(scoring.isFinishing());
    }
}
