package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wagon wheel after a boundary: Done needs a picked area, a touch on the ground picks one, and
 * Cancel hands the ball back to the scorer with no direction.
 */
@RunWith(RobolectricTestRunner.class)
public class WagonWheelActivityKtTest {

    @Test
    public void doneWantsAnAreaAndCancelReturnsTheBallWithoutOne() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.findViewById(R.id.btnFour).performClick();
        Intent wagonIntent = MatchScoreCardActivityTest.parcelled(shadowOf(scoring).getNextStartedActivity());

        WagonWheelActivityKt wagon = JobRun.launch(WagonWheelActivityKt.class, wagonIntent);
        wagon.findViewById(R.id.btnDone).performClick();
        assertFalse(wagon.isFinishing());
        assertTrue(JobRun.texts(wagon).contains(wagon.getString(R.string.error_wagon_area_select)));

        wagon.findViewById(R.id.btnCancel).performClick();
        assertTrue(wagon.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wagon).getResultCode());
        Intent result = shadowOf(wagon).getResultIntent();
        assertEquals(R.id.btnFour, result.getIntExtra("extra_view_id", 0));
        assertEquals(0.0, result.getDoubleExtra("extra_wagon_angle", -1), 0.0);
    }

    @Test
    public void aTouchOnTheGroundPicksTheArea() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.findViewById(R.id.btnFour).performClick();
        WagonWheelActivityKt wagon = JobRun.launch(WagonWheelActivityKt.class,
                MatchScoreCardActivityTest.parcelled(shadowOf(scoring).getNextStartedActivity()));

        View ground = wagon.findViewById(R.id.ivGround);
        long now = SystemClock.uptimeMillis();
        ground.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ground.getWidth() * 0.8f, ground.getHeight() * 0.2f, 0));
        ground.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, ground.getWidth() * 0.8f, ground.getHeight() * 0.2f, 0));
        // The screen redraws the ground after a touch; the drawing reads the picked direction.
        Bitmap frame = Bitmap.createBitmap(ground.getWidth(), ground.getHeight(), Bitmap.Config.ARGB_8888);
        ground.draw(new Canvas(frame));
        ground.draw(new Canvas(frame));
        JobRun.settle(500);
        wagon.findViewById(R.id.btnDone).performClick();

        assertTrue(wagon.isFinishing());
        double angle = shadowOf(wagon).getResultIntent().getDoubleExtra("extra_wagon_angle", 0);
        assertTrue(String.valueOf(angle), angle > 0 && angle < 90);
    }
}
