/*
 * Two Robolectric tests of the revised-target dialog, opened from the scoring menu of the match
 * set up by MatchScoreCardActivityTest.openScoring. Each test waits for the dialog fragment tagged
 * "fragment_alert" and fills it in. It checks with JobRun.assertApart that the dialog's views do
 * not overlap, taps OK and waits for the dialog to close. It then reads the match back from the
 * database. One test uses DLS with one lost over, the other VJD with revised overs typed into the
 * continue card.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rain in the first innings of a two-over match; the scorer applies DLS from the scoring
 * menu for one lost over, and the innings goes on with one over, stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DLMethodDialogFragmentTest {

    @Test
    public void dlsForALostOverReducesTheInnings() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.revisedTargetDLSMenu();
        JobRun.await(() -> scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        // The dialog can only be taken from the fragment once the fragment is found by its tag,
        // which the wait above ensures.
        Dialog dls = ((DLMethodDialogFragment) scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert")).getDialog();

        JobRun.tap(dls.findViewById(R.id.rbDLS));
        ((EditText) dls.findViewById(R.id.edtOversLost)).setText("1");
        // The pause lets the dialog lay out after the DLS field is typed, before the overlap check
        // runs on the whole window.
        JobRun.settle(100);
        JobRun.assertApart(dls.getWindow().getDecorView());
        JobRun.tap(dls.findViewById(R.id.btnOk));
        // The test waits for the dialog to close before reading the database, so the checks see
        // what OK stored.
        JobRun.await(() -> !dls.isShowing());

        // Two overs minus one lost leaves one. overReduce is "1", both teams' revised overs are
        // "1", and the batting team's lost-over record for innings 1 holds "1".
        Match match = NorviRex.database.getMatch(MatchScoreCardActivityTest.MATCH);
        assertEquals(1, match.getIsDL());
        assertEquals("1", match.getOverReduce());
        assertEquals("1", NorviRex.database.getMatchScore(MatchScoreCardActivityTest.MATCH, MatchScoreCardActivityTest.BAT_TEAM).getRevisedOvers());
        assertEquals("1", NorviRex.database.getMatchScore(MatchScoreCardActivityTest.MATCH, MatchScoreCardActivityTest.BOWL_TEAM).getRevisedOvers());
        MatchDLS lost = NorviRex.database.getOverLost(MatchScoreCardActivityTest.MATCH, MatchScoreCardActivityTest.BAT_TEAM, 1);
        assertEquals("1", lost.getOverLost());
        // The score line is expected to read "(0.0/1-DLS)": no balls of the one remaining over,
        // followed by the DLS mark.
        assertTrue(JobRun.texts(scoring).toString(), JobRun.texts(scoring).contains("(0.0/1-DLS)"));
    }

    /**
     * VJD instead: the scorer taps VJD, then the continue card, types the revised overs, and OK
     * stores them on the match; the dialog's parts lie apart on the way.
     */
    @Test
    public void vjdContinueCardReducesTheOvers() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        scoring.revisedTargetDLSMenu();
        JobRun.await(() -> scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert") != null);
        Dialog vjd = ((DLMethodDialogFragment) scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert")).getDialog();

        JobRun.tap(vjd.findViewById(R.id.rbVJDOther));
        // Choosing VJD shows the VJD layout and hides the DLS one.
        assertTrue(vjd.findViewById(R.id.layVJD).isShown());
        assertFalse(vjd.findViewById(R.id.layDLS).isShown());
        JobRun.tap(vjd.findViewById(R.id.viewContinue));
        // The continue card's panel must be shown after a pause, before its overs field is filled.
        JobRun.settle(100);
        assertTrue(vjd.findViewById(R.id.layContinueMain).isShown());
        ((EditText) vjd.findViewById(R.id.edtOversCont)).setText("1");
        JobRun.settle(100);
        JobRun.assertApart(vjd.getWindow().getDecorView());
        JobRun.tap(vjd.findViewById(R.id.btnOk));
        JobRun.await(() -> !vjd.isShowing());

        Match match = NorviRex.database.getMatch(MatchScoreCardActivityTest.MATCH);
        // OK must mark the match as VJD and store the reduced overs of "1".
        assertEquals(1, match.getIsVJD());
        assertEquals("1", match.getOverReduce());
    }
}
