/*
 * Walks a wicket through the scoring screen and the dismissal screen, reusing the scoring setup
 * and helpers of MatchScoreCardActivityTest. The dismiss helper carries control along a fixed
 * chain: OUT on the scoring screen, a dismissal type on OutHowActivity, a confirm dialog, and a
 * player-picker result. Its last step feeds OutHowActivity's result back into the scoring screen
 * against the original OUT intent. The tests then check the stored score, the striker, the strike
 * dialog after a catch, or the caught-and-bowled result. Intents are passed through parcelled
 * before being reused or read back.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dismissal: the scorer taps OUT, chooses how the striker was out and the next batter, and the
 * scoring screen records the wicket to the bowler; after a catch it asks who faces the next ball.
 */
@RunWith(RobolectricTestRunner.class)
public class OutHowActivityTest {

    @Test
    public void bowledStrikerIsOutAndTheNextBatterComesIn() throws Exception {
        dismiss(R.id.btnBowled);

        // One wicket shows in three stored places: the batting side's total, player 201's
        // dismissal type (1 after bowled), and bowler 301's wicket count.
        assertEquals(1, NorviRex.database.getMatchScore(MatchScoreCardActivityTest.MATCH, MatchScoreCardActivityTest.BAT_TEAM).getTotalWicket());
        assertEquals(1, NorviRex.database.getPlayerBatInfo(MatchScoreCardActivityTest.MATCH, MatchScoreCardActivityTest.BAT_TEAM, 201, 1).getFkDismissTypeId());
        assertEquals(1, NorviRex.database.getDataForPlayerBowlInfo(301, MatchScoreCardActivityTest.BOWL_TEAM, MatchScoreCardActivityTest.MATCH, 1).getWickets());
        // The batter picked in the helper, id 203, must now be the striker.
        assertEquals(203, MatchScoreCardActivityTest.strikerId());
    }

    @Test
    public void afterACatchTheScorerPicksWhoFacesNext() throws Exception {
        // A caught-and-bowled dismissal sends the scoring screen to the wagon wheel first, and the
        // strike dialog only follows once that result returns.
        MatchScoreCardActivity scoring = dismiss(R.id.btnCaughtAndBowled);
        Intent wagon = shadowOf(scoring).getNextStartedActivity();
        assertEquals(WagonWheelActivityKt.class.getName(), wagon.getComponent().getClassName());
        // The wagon wheel answers with angle 40 and percentage 60, and the 300 ms settle lets the
        // scoring screen move on to the strike dialog.
        shadowOf(scoring).receiveResult(wagon, Activity.RESULT_OK, MatchScoreCardActivityTest.parcelled(wagon)
                .putExtra("extra_wagon_angle", 40.0).putExtra("extra_wagon_percentage", 60.0));
        JobRun.settle(300);

        Dialog strike = ShadowDialog.getLatestDialog();
        assertEquals("Sunil Rao", ((TextView) strike.findViewById(R.id.viewBatsman1).findViewById(R.id.tvPlayerName)).getText().toString());
        assertEquals("Kiran Das", ((TextView) strike.findViewById(R.id.viewBatsman2).findViewById(R.id.tvPlayerName)).getText().toString());
        // Picking the second listed batter and confirming puts player 202 on strike instead of the
        // incoming batter.
        strike.findViewById(R.id.viewBatsman2).performClick();
        strike.findViewById(R.id.btnPositive).performClick();
        assertEquals(202, MatchScoreCardActivityTest.strikerId());
    }

    @Test
    public void aCatchByTheBowlerIsRecordedAsCaughtAndBowled() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.findViewById(R.id.btnOut).performClick();
        // The OUT intent is parcelled before launch, so its select_bowler extra can later be read
        // back as a Player and named as the catcher.
        Intent outIntent = MatchScoreCardActivityTest.parcelled(shadowOf(scoring).getNextStartedActivity());
        OutHowActivity outHow = JobRun.launch(OutHowActivity.class, outIntent);
        outHow.findViewById(R.id.btnCaught).performClick();
        Intent caught = shadowOf(outHow).getNextStartedActivity();
        assertEquals(CaughtOutActivity.class.getName(), caught.getComponent().getClassName());
        // The catch screen's result names the bowler himself as fielder1, the case the screen
        // reports as caught_and_bowled.
        shadowOf(outHow).receiveResult(caught, Activity.RESULT_OK, new Intent()
                .putExtra("dismissed_batsman", (Player) caught.getParcelableExtra("striker"))
                .putExtra("fielder1", (Player) outIntent.getParcelableExtra("select_bowler")));

        Intent result = MatchScoreCardActivityTest.parcelled(shadowOf(outHow).getResultIntent());
        assertEquals("caught_and_bowled", result.getStringExtra("out_type"));
        // Dismissal type 4 is what the returned batter carries for caught and bowled, against 1
        // for bowled above.
        assertEquals(4, ((Player) result.getParcelableExtra("dismissed_batsman")).getBattingInfo().getFkDismissTypeId());
    }

    /** The scorer taps OUT, the kind of dismissal and, after confirming, the next batter. */
    private static MatchScoreCardActivity dismiss(int howOut) throws Exception {
        // Each call starts from a freshly opened scoring screen, so every test begins with no
        // wicket recorded.
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.findViewById(R.id.btnOut).performClick();
        Intent outIntent = shadowOf(scoring).getNextStartedActivity();
        assertEquals(OutHowActivity.class.getName(), outIntent.getComponent().getClassName());

        OutHowActivity outHow = JobRun.launch(OutHowActivity.class, MatchScoreCardActivityTest.parcelled(outIntent));
        outHow.findViewById(howOut).performClick();
        // The chosen dismissal opens a confirm dialog, and only its action button leads on to the
        // player picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        Intent picker = shadowOf(outHow).getNextStartedActivity();
        assertEquals(TeamPlayerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result carries the next batter, id 203, under the key "Selected Player".
        shadowOf(outHow).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("Selected Player", new Player(203, "Sunil Rao")));
        // OutHowActivity has set RESULT_OK once the next batter is known, before anything is
        // handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(outHow).getResultCode());

        // The dismissal result goes back to the scoring screen against the original OUT request,
        // and the settle gives it time to record the wicket before the caller asserts.
        shadowOf(scoring).receiveResult(outIntent, Activity.RESULT_OK, MatchScoreCardActivityTest.parcelled(shadowOf(outHow).getResultIntent()));
        JobRun.settle(300);
        return scoring;
    }
}
