/*
 * Tests the wagon wheel screen that the scoring screen starts after a four is scored. Each test
 * opens scoring through MatchScoreCardActivityTest, clicks the four button, passes the started
 * intent through parcelled and launches the wheel with it. The assertions read the wheel's result
 * intent, which carries the button id and the angle. The last test also stubs the sheet content
 * and the settings post, then follows a tick of the small-runs box through the confirm sheet's No
 * and Yes.
 */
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
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The wagon wheel after a boundary: Done needs a picked area, a touch on the ground picks one, and
 * Cancel hands the ball back to the scorer with no direction.
 */
@RunWith(RobolectricTestRunner.class)
public class WagonWheelActivityKtTest {

    @Test
    public void doneWantsAnAreaAndCancelReturnsTheBallWithoutOne() throws Exception {
        // openScoring returns a scoring screen set up for a match. Its four button is what starts
        // the wagon wheel.
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.findViewById(R.id.btnFour).performClick();
        Intent wagonIntent = MatchScoreCardActivityTest.parcelled(shadowOf(scoring).getNextStartedActivity());

        WagonWheelActivityKt wagon = JobRun.launch(WagonWheelActivityKt.class, wagonIntent);
        // With no area picked, Done leaves the screen open and shows the area error text.
        wagon.findViewById(R.id.btnDone).performClick();
        assertFalse(wagon.isFinishing());
        assertTrue(JobRun.texts(wagon).contains(wagon.getString(R.string.error_wagon_area_select)));

        // Cancel still ends with RESULT_OK. The scorer gets back the id of the button that opened
        // the wheel and an angle of 0.0, and the -1 read default makes sure 0.0 was really set.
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
        // The touch lands 80% across and 20% down, right of and above the centre, which the test
        // expects to come out as an angle strictly between 0 and 90.
        ground.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, ground.getWidth() * 0.8f, ground.getHeight() * 0.2f, 0));
        ground.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, ground.getWidth() * 0.8f, ground.getHeight() * 0.2f, 0));
        // The screen redraws the ground after a touch; the drawing reads the picked direction.
        Bitmap frame = Bitmap.createBitmap(ground.getWidth(), ground.getHeight(), Bitmap.Config.ARGB_8888);
        ground.draw(new Canvas(frame));
        // The two draws go into an off-screen bitmap that is never checked; only their side effect
        // on the picked direction matters.
        ground.draw(new Canvas(frame));
        JobRun.settle(500);
        wagon.findViewById(R.id.btnDone).performClick();

        assertTrue(wagon.isFinishing());
        // A read default of 0 lies outside the open range, so a result with no angle cannot pass.
        double angle = shadowOf(wagon).getResultIntent().getDoubleExtra("extra_wagon_angle", 0);
        assertTrue(String.valueOf(angle), angle > 0 && angle < 90);
    }

    /**
     * Ticking "disable for 1, 2 and 3 runs" asks first in a sheet (its title, cards and
     * No / Yes apart); No unticks that box and sends the setting off, Yes sends all three
     * settings and hands the ball back to the scorer.
     */
    @Test
    public void disablingTheWheelAsksFirstInASheet() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        // The two cards with empty media are why the list is later awaited to hold exactly two
        // children.
        JobRun.answer("staticcontent/get-wagon-wheel-screen-data", "{\"title\":\"Skip the wagon wheel for these balls?\","
                + "\"cards\":[{\"media\":\"\"},{\"media\":\"\"}]}");
        JobRun.answer("match/set-match-scoring-settings/" + MatchScoreCardActivityTest.MATCH, "{}");
        scoring.findViewById(R.id.btnFour).performClick();
        WagonWheelActivityKt wagon = JobRun.launch(WagonWheelActivityKt.class,
                MatchScoreCardActivityTest.parcelled(shadowOf(scoring).getNextStartedActivity()));
        CheckBox ones = wagon.findViewById(R.id.cbDisableOnesWW);
        // The first click is followed by a posted setting and the second by the sheet, and the
        // test relies on that order.
        ones.performClick();
        JobRun.awaitAnswer("match/set-match-scoring-settings/" + MatchScoreCardActivityTest.MATCH);

        ones.performClick();
        DisableWagonWheelInfoBottomSheetFragmentKt sheet = ScoreBoardActivityTest.awaitSheet(wagon.getSupportFragmentManager(), DisableWagonWheelInfoBottomSheetFragmentKt.class);
        View page = sheet.getDialog().getWindow().getDecorView();
        RecyclerView cards = sheet.getBinding().recyclerView;
        JobRun.await(() -> cards.getChildCount() == 2);
        // A second card with width and height above zero has been laid out, not just created.
        assertTrue(cards.getChildAt(1).getWidth() > 0 && cards.getChildAt(1).getHeight() > 0);
        List<String> texts = new ArrayList<>();
        JobRun.collect(page, texts);
        // Exactly three texts appear, in this order, so the cards add no text of their own.
        assertEquals(List.of("Skip the wagon wheel for these balls?", "No", "Yes"), texts);
        JobRun.assertApart(page);
        JobRun.tap(sheet.getBinding().btnNo);
        // No leaves the box unticked and posts the small-runs flag as 0.
        assertFalse(ones.isChecked());
        JobRun.awaitAnswer("match/set-match-scoring-settings/" + MatchScoreCardActivityTest.MATCH);
        assertTrue(lastPost()[2], lastPost()[2].contains("\"wagon_wheel_disable_small_runs\":0"));

        ones.performClick();
        sheet = ScoreBoardActivityTest.awaitSheet(wagon.getSupportFragmentManager(), DisableWagonWheelInfoBottomSheetFragmentKt.class);
        JobRun.tap(sheet.getBinding().btnYes);
        JobRun.awaitAnswer("match/set-match-scoring-settings/" + MatchScoreCardActivityTest.MATCH);
        // Yes posts the flag as 1 along with disable_shot_selection, then finishes the wheel.
        assertTrue(lastPost()[2], lastPost()[2].contains("\"wagon_wheel_disable_small_runs\":1") && lastPost()[2].contains("disable_shot_selection"));
        assertTrue(wagon.isFinishing());
    }

    /**
     * Returns the newest posted entry. It needs at least one post, since an empty list would make
     * the index -1 and throw.
     */
    private static String[] lastPost() {
        List<String[]> posted = JobRun.posted();
        return posted.get(posted.size() - 1);
    }
}
