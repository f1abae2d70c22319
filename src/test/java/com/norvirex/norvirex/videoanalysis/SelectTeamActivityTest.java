package com.norvirex.norvirex.videoanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 119: the video-analysis team picker lists the association's batch teams; picking one and Next
 * opens the player picker, whose result comes back with the chosen team.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTeamActivityTest {

    @Test
    public void picksABatchTeamThenItsPlayers() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("videoanalysis/get-batch-list/1", "[{\"team_id\":31,\"team_name\":\"Under 16 Batch\"},"
                + "{\"team_id\":32,\"team_name\":\"Senior Batch\"}]");
        SelectTeamActivity screen = JobRun.launch(SelectTeamActivity.class, new Intent());
        assertTrue(JobRun.texts(screen).contains("Senior Batch"));

        RecyclerView list = screen.findViewById(R.id.rvList);
        tap(list, list.getChildAt(1));
        screen.findViewById(R.id.btnDone).performClick();

        Intent players = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectPlayersActivity.class.getName(), players.getComponent().getClassName());
        assertEquals(32, ((Team) players.getParcelableExtra("Selected Team")).getPk_teamID());

        shadowOf(screen).receiveResult(players, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(32, ((Team) shadowOf(screen).getResultIntent().getParcelableExtra("Selected Team")).getPk_teamID());
    }

    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
