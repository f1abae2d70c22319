package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wagon wheel after a boundary: Done needs a picked area, and Cancel hands the ball back to
 * the scorer with no direction.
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
}
