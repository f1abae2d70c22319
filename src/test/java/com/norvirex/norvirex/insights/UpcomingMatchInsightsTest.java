package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 87: a Pro user opens an upcoming match's insights and sees the teams, date and overs. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInsightsTest {

    @Test
    public void showsUpcomingMatchCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/match/upcoming/get-match-details/902", "{\"match_id\":902,\"team_a_name\":\"Tigers\",\"team_b_name\":\"Lions\","
                + "\"overs\":20,\"start_datetime\":\"2026-06-03T15:30:00\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class);
        intent.putExtra("match_id", 902);
        UpcomingMatchInsightsActivityKt activity = JobRun.launch(UpcomingMatchInsightsActivityKt.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Tigers"));
        assertTrue(shown, shown.contains("Lions"));
        assertTrue(shown, shown.contains("Jun 03, 2026 | 03:30 PM | 20 Overs"));
        // The toss section is measured to see whether it is in view; it needs a size for that.
        assertTrue(activity.findViewById(R.id.lnrTossInsightsData).getHeight() > 0);
    }

    /** Job 87: curated insights ask for the two teams side by side, each chooser taking its tap; no picker opens by itself. */
    @Test
    public void curatedInsightsTeamChoosersTakeTheirTaps() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        GenerateCuratedInsightsMatchDetailsActivity activity = JobRun.launch(GenerateCuratedInsightsMatchDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerateCuratedInsightsMatchDetailsActivity.class).putExtra("pro_from_tag", "USER_PROFILE"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(JobRun.texts(activity).containsAll(List.of("Select team A", "Select team B")));
        JobRun.assertApart(activity.findViewById(R.id.layoutMatchData));

        JobRun.tap(activity.findViewById(R.id.lnrTeamB));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("Select team B", pick.getStringExtra("activity_title"));
    }
}
