package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Start a match: choosing an individual match and going on opens the match set-up screen. */
@RunWith(RobolectricTestRunner.class)
public class StartMatchSelectionActivityTest {

    @Test
    public void individualMatchGoesOnToMatchSetUp() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Intent intent = new Intent().putParcelableArrayListExtra("tournaments", new ArrayList<>());
        StartMatchSelectionActivity activity = JobRun.launch(StartMatchSelectionActivity.class, intent);

        activity.findViewById(R.id.cardIndividual).performClick();
        activity.findViewById(R.id.btn_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartMatchActivityNew.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_tournament_match", true));
    }
}
