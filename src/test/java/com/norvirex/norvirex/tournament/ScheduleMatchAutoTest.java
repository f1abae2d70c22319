package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.TournamentModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 71: the auto-schedule form starts with the round's team count and asks for the overs before going on. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMatchAutoTest {

    @Test
    public void limitedOversScheduleNeedsOvers() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\","
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"grounds\":[]}"));
        Round league = new Round(new JSONObject("{\"round_id\":5,\"round_name\":\"League Round\"}"));
        ArrayList<Round> rounds = new ArrayList<>();
        rounds.add(league);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoActivity.class);
        intent.putExtra("tournament_id", 77);
        intent.putExtra("tournament_round_id", 5);
        intent.putExtra("extra_tournament_round_name", "League Round");
        intent.putExtra("teams", 6);
        intent.putExtra("extra_tournament_data", tournament);
        intent.putExtra("extra_tournament_rounds", rounds);
        ScheduleMatchAutoActivity activity = JobRun.launch(ScheduleMatchAutoActivity.class, intent);
        assertTrue(JobRun.texts(activity).contains("6"));
        assertEquals("1", ((Spinner) activity.findViewById(R.id.spinDailyMatch)).getSelectedItem());

        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(activity.getString(R.string.error_Please_enter_overs),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.ilOvers)).getError()));
    }

    /** The form's match types are those the server gives for this tournament. */
    @Test
    public void formOffersTheTournamentsMatchTypes() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("match/get-create-match-form-data/1?tournamentId=77", "{\"match_types\":[{\"title\":\"Limited Overs\",\"type\":\"Limited Overs\"},"
                + "{\"title\":\"Box Cricket\",\"type\":\"Box Cricket\"}]}");
        ScheduleMatchAutoActivity activity = JobRun.launch(ScheduleMatchAutoActivity.class, intent("\"grounds\":[]"));
        JobRun.awaitAnswer("match/get-create-match-form-data/1?tournamentId=77");
        assertTrue(JobRun.texts(activity).contains("Box Cricket"));
    }

    private static Intent intent(String tournamentFields) throws Exception {
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\","
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\"," + tournamentFields + "}"));
        ArrayList<Round> rounds = new ArrayList<>();
        rounds.add(new Round(new JSONObject("{\"round_id\":5,\"round_name\":\"League Round\"}")));
        return new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoActivity.class).putExtra("tournament_id", 77)
                .putExtra("tournament_round_id", 5).putExtra("extra_tournament_round_name", "League Round").putExtra("teams", 6)
                .putExtra("extra_tournament_data", tournament).putExtra("extra_tournament_rounds", rounds);
    }
}
