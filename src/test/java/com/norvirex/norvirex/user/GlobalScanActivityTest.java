/*
 * Robolectric test of the scan screen in add-team mode, opened for one team. Scan results are fed
 * straight into onSuccess instead of using a camera. A code pointing at the screen's own team is
 * ignored, and another team's code finishes the screen with that team in the result.
 */
package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Scanning to add a team hands the scanned team back, but not the team the screen was opened for. */
@RunWith(RobolectricTestRunner.class)
public class GlobalScanActivityTest {

    @Test
    public void addsAScannedTeamOtherThanItsOwn() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        GlobalScanActivityKt scan = JobRun.launch(GlobalScanActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                GlobalScanActivityKt.class).putExtra("barcodeScanType", "addTeam").putExtra("team_name", new Team(7, "Riverside XI")));

        // This code points at team 7, the team the screen was opened for, so the screen must stay
        // open.
        scan.onSuccess(null, new ArrayList<>(List.of(new FirebaseVisionBarcode("https://app.example/team-profile/7/riverside-xi"))));
        assertFalse(scan.isFinishing());
        // A code for team 9 is accepted and finishes the screen.
        scan.onSuccess(null, new ArrayList<>(List.of(new FirebaseVisionBarcode("https://app.example/team-profile/9/hill-stars"))));
        assertTrue(scan.isFinishing());
        // The result's "Selected Team" list must hold the scanned team, id 9, first.
        assertEquals(9, ((Team) shadowOf(scan).getResultIntent().getParcelableArrayListExtra("Selected Team").get(0)).getPk_teamID());
    }
}
