/*
 * Tests the auto-schedule form and the button that leads to it, under Robolectric with JobRun's
 * canned replies. The form is launched with a tournament model, its round list, round id 5, the
 * round's name and a team count of 6 in the Intent. The first test builds that Intent by hand and
 * the others use the intent helper. One test checks the overs check on Next and one the match
 * types loaded from the server. A third checks that a morning start in a zone west of UTC keeps
 * the picked weekday, and the last that the tournament's Schedule match button opens match setup
 * in auto-schedule mode.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.norvirex.android.util.AppConstants;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.matches.StartMatchSelectionActivity;
import com.norvirex.norvirex.model.AutoScheduleData;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.YourAppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** The auto-schedule form starts with the round's team count and asks for the overs before going on. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMatchAutoTest {

    @Test
    public void limitedOversScheduleNeedsOvers() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Empty grounds list; the dates use the T-separated form with no zone.
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\","
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"grounds\":[]}"));
        Round league = new Round(new JSONObject("{\"round_id\":5,\"round_name\":\"League Round\"}"));
        ArrayList<Round> rounds = new ArrayList<>();
        rounds.add(league);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoActivity.class);
        intent.putExtra("tournament_id", 77);
        intent.putExtra("tournament_round_id", 5);
        intent.putExtra("extra_tournament_round_name", "League Round");
        // The team count 6 is what the form must show among its texts.
        intent.putExtra("teams", 6);
        intent.putExtra("extra_tournament_data", tournament);
        intent.putExtra("extra_tournament_rounds", rounds);
        ScheduleMatchAutoActivity activity = JobRun.launch(ScheduleMatchAutoActivity.class, intent);
        assertTrue(JobRun.texts(activity).contains("6"));
        // The daily-matches spinner must start on "1".
        assertEquals("1", ((Spinner) activity.findViewById(R.id.spinDailyMatch)).getSelectedItem());

        activity.findViewById(R.id.btnNext).performClick();
        // The overs box is left empty, so Next must put the overs error on ilOvers. String.valueOf
        // turns a missing error into "null", which fails the match.
        assertEquals(activity.getString(R.string.error_Please_enter_overs),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.ilOvers)).getError()));
    }

    /** The form's match types are those the server gives for this tournament. */
    @Test
    public void formOffersTheTournamentsMatchTypes() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The reply's path carries tournamentId=77 as a query; its second type, Box Cricket, must
        // reach the screen's texts.
        JobRun.answer("match/get-create-match-form-data/1?tournamentId=77", "{\"match_types\":[{\"title\":\"Limited Overs\",\"type\":\"Limited Overs\"},"
                + "{\"title\":\"Box Cricket\",\"type\":\"Box Cricket\"}]}");
        ScheduleMatchAutoActivity activity = JobRun.launch(ScheduleMatchAutoActivity.class, intent("\"grounds\":[]"));
        JobRun.awaitAnswer("match/get-create-match-form-data/1?tournamentId=77");
        assertTrue(JobRun.texts(activity).contains("Box Cricket"));
    }

    /** West of UTC, a morning start is still the same day in UTC, so the picked weekday is sent unchanged. */
    @Test
    public void morningStartWestOfUtcKeepsThePickedDay() throws Exception {
        // The default zone is JVM-wide, so it is saved here and restored in the finally block
        // however the test ends.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            JobRun.reset();
            JobRun.signIn();
            // Puts ground 5, named like the tournament's one ground, into the local GroundMaster
            // table before the form loads.
            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{new Ground(5, "Azad Maidan", 1).getContentValue()});
            // Next posts to add-tournament-ground, and the test waits for that reply before
            // reading the started activity.
            JobRun.answer("tournament/add-tournament-ground", "[]");
            ScheduleMatchAutoActivity activity = JobRun.launch(ScheduleMatchAutoActivity.class,
                    intent("\"city_id\":\"1\",\"city_name\":\"Pune\",\"grounds\":[{\"ground_name\":\"Azad Maidan\"}]"));
            activity.getBinding().etOvers.setText("20");
            // Clicks chip 0 of the chip cloud as the one picked weekday.
            activity.getBinding().chipCloud.getChildAt(0).performClick();
            activity.getBinding().tvStartDate.setText("01-06-2026");
            // On 1 June 2026 New York keeps daylight time, UTC-4, so 08:00 there is 12:00 UTC the
            // same day and the weekday need not move.
            activity.getBinding().tvStartTime.setText("08:00");
            activity.getBinding().btnNext.performClick();
            JobRun.awaitAnswer("tournament/add-tournament-ground");
            AutoScheduleData sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra("extra_auto_schedule_data");
            // The weekday list sent must be just 0, the index of the chip picked.
            assertEquals(List.of(0), sent.getWeekDays());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Builds the same Intent as the first test. tournamentFields is spliced in after to_date and
     * its comma, so it must be one or more JSON members with no leading or trailing comma.
     */
    private static Intent intent(String tournamentFields) throws Exception {
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\","
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\"," + tournamentFields + "}"));
        ArrayList<Round> rounds = new ArrayList<>();
        rounds.add(new Round(new JSONObject("{\"round_id\":5,\"round_name\":\"League Round\"}")));
        return new Intent(RuntimeEnvironment.getApplication(), ScheduleMatchAutoActivity.class).putExtra("tournament_id", 77)
                .putExtra("tournament_round_id", 5).putExtra("extra_tournament_round_name", "League Round").putExtra("teams", 6)
                .putExtra("extra_tournament_data", tournament).putExtra("extra_tournament_rounds", rounds);
    }

    /** The tournament's Schedule match button opens match setup in the auto-schedule mode. */
    @Test
    public void scheduleMatchButtonSchedulesAutomatically() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Stores an app config with is_having_scoring 1 before the screen launches.
        NorviRex.getApp().storeYourAppConfig(new Gson().fromJson("{\"is_having_scoring\":1}", YourAppConfig.class));
        // The detail reply gives creator_id 101, user_is_tournament_scores 1 and an organiser with
        // 3 tournaments.
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":101,"
                + "\"user_is_tournament_scores\":1,\"organizer_profile\":{\"total_tournaments\":3},\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\"}");
        JobRun.answer("match/get-matches/-1/-1/-1?tournamentid=77", "[{\"match_id\":1,\"team_a\":\"Pune Tigers\",\"team_b\":\"Nashik Lions\"},"
                + "{\"match_id\":2,\"team_a\":\"Goa Gulls\",\"team_b\":\"Pune Tigers\"}]");
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TournamentMatchesActivity.class).putExtra("tournamentId", 77));
        JobRun.awaitAnswer("match/get-matches/-1/-1/-1");
        View schedule = activity.findViewById(R.id.btnSecondaryAction);
        // The button is read only once it is shown, after the matches load, so the test waits for
        // isShown before tapping.
        JobRun.await(schedule::isShown);
        JobRun.tap(schedule);
        // AppConstants.isBackFromScoring is a static field that lives across tests, so it is set
        // back to false once the tap is done.
        AppConstants.isBackFromScoring = false;
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartMatchSelectionActivity.class.getName(), next.getComponent().getClassName());
        // Match setup must get extra_is_auto_schedule true; the default false fails the check when
        // the extra is missing.
        assertTrue(next.getBooleanExtra("extra_is_auto_schedule", false));
    }
}
