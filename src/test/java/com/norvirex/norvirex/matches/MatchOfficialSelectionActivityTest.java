package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: a match's officials fill the umpire and scorer slots in order; empty slots show no number. */
@RunWith(RobolectricTestRunner.class)
public class MatchOfficialSelectionActivityTest {

    @Test
    public void officialsFillTheirSlotsInOrder() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("match/get-match-official/55", "[{\"match_official_id\":1,\"match_service_id\":1,\"name\":\"Uma Iyer\"},"
                + "{\"match_official_id\":2,\"match_service_id\":1,\"name\":\"Vik Rao\"},{\"match_official_id\":3,\"match_service_id\":2,\"name\":\"Sam Nair\"}]");
        MatchOfficialSelectionActivity activity = JobRun.launch(MatchOfficialSelectionActivity.class, new Intent().putExtra("match_id", 55));
        JobRun.awaitAnswer("match/get-match-official/55");

        assertEquals("Uma Iyer", name(activity, R.id.viewUmpire1));
        assertEquals("Vik Rao", name(activity, R.id.viewUmpire2));
        assertEquals("Sam Nair", name(activity, R.id.viewScorer1));
        assertEquals(activity.getString(R.string.scorer2), name(activity, R.id.viewScorer2));
        assertEquals(View.GONE, activity.findViewById(R.id.viewScorer2).findViewById(R.id.tvNumber).getVisibility());
    }

    private static String name(MatchOfficialSelectionActivity activity, int slot) {
        return ((TextView) activity.findViewById(slot).findViewById(R.id.tvName)).getText().toString();
    }
}
