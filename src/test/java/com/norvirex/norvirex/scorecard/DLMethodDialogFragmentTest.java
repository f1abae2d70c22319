package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;
import android.widget.RadioButton;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.database.NorviRexDbHelper;
import com.norvirex.norvirex.model.Match;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rain in the first innings: the scorer applies DLS for one lost over, asks the server for the
 * target, and the match keeps the reduced overs.
 */
@RunWith(RobolectricTestRunner.class)
public class DLMethodDialogFragmentTest {

    @Test
    public void dlsForALostOverReducesTheInnings() throws Exception {
        MatchScoreCardActivity scoring = MatchScoreCardActivityTest.openScoring();
        JobRun.answer("dls/get-dls-target", "{\"target\":0}");
        scoring.revisedTargetDLSMenu();
        JobRun.settle(300);
        DLMethodDialogFragment dls = (DLMethodDialogFragment) scoring.getSupportFragmentManager().findFragmentByTag("fragment_alert");

        ((RadioButton) dls.getDialog().findViewById(R.id.rbDLS)).setChecked(true);
        ((EditText) dls.getDialog().findViewById(R.id.edtOversLost)).setText("1");
        dls.getDialog().findViewById(R.id.btnCalculateTarget).performClick();
        JobRun.settle(1000);
        dls.getDialog().findViewById(R.id.btnOk).performClick();
        JobRun.settle(300);

        Match match = NorviRex.database.getMatch(MatchScoreCardActivityTest.MATCH);
        assertEquals(1, match.getIsDL());
        assertEquals("1", match.getOverReduce());
        assertEquals("1", NorviRex.database.getMatchScore(MatchScoreCardActivityTest.MATCH, MatchScoreCardActivityTest.BAT_TEAM).getRevisedOvers());
        try (Cursor rows = new NorviRexDbHelper(scoring).getReadableDatabase().rawQuery("SELECT * FROM " + NorviRexContract.MatchDLS.TABLE
                + " WHERE " + NorviRexContract.MatchDLS.C_FK_MATCHID + " = ?", new String[]{String.valueOf(MatchScoreCardActivityTest.MATCH)})) {
            assertTrue(rows.moveToFirst());
        }
    }
}
