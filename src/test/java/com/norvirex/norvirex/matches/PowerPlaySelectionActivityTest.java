/*
 * A Robolectric test that opens the power play screen for a six-over match and checks that all
 * three power plays are named. It taps the first two overs of power play 1 and checks that Done
 * returns them as JSON.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The power play screen names each power play's overs; the overs tapped for power play 1 go back with Done. */
@RunWith(RobolectricTestRunner.class)
public class PowerPlaySelectionActivityTest {

    @Test
    public void tappedOversBecomePowerPlayOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        PowerPlaySelectionActivity screen = JobRun.launch(PowerPlaySelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PowerPlaySelectionActivity.class).putExtra("match_overs", 6));
        assertTrue(JobRun.texts(screen).containsAll(List.of("Power play 1", "Power play 2", "Power play 3")));
        RecyclerView first = screen.findViewById(R.id.recyclePowerPlay1);
        // With match_overs 6, power play 1 must list six rows, one per over, each with a real
        // height.
        assertTrue(first.getChildCount() == 6 && first.getChildAt(0).getHeight() > 0);
        JobRun.assertApart(first);

        JobRun.tapRow(first, 0, 0);
        JobRun.tapRow(first, 1, 0);
        JobRun.tap(screen.findViewById(R.id.btnDone));
        String chosen = shadowOf(screen).getResultIntent().getStringExtra("extra_power_play_data");
        // The tapped rows 0 and 1 come back as overs 1 and 2.
        assertTrue(chosen, chosen.contains("{\"overs\":[1,2],\"power_play_no\":1}"));
    }
}
