/*
 * Drives the upcoming-match insights screen and the curated-insights match screen under
 * Robolectric through the JobRun helper. Each test clears JobRun with reset, sets the replies for
 * the request paths it will wait on, then launches a screen. It then reads back the texts, views
 * and started activities. openAsPro is shared by the first two tests: it logs in a Pro user and
 * sets the match-details reply before launch, because that reply is what the screen shows as it
 * opens. The analyse-card replies are set only after launch. The test awaits each list only once
 * its card has been scrolled into view.
 */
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

import java.util.ArrayList;
import java.util.List;

/** A Pro user opens an upcoming match's insights and sees the teams, date and overs. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInsightsTest {

    @Test
    public void showsUpcomingMatchCard() throws Exception {
        UpcomingMatchInsightsActivityKt activity = openAsPro();
        // Joins every shown text with bars so that one contains check can search them all, and so
        // that a failed assertion prints everything shown as its message.
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Tigers"));
        assertTrue(shown, shown.contains("Lions"));
        // The start time 15:30 comes out in 12-hour form as 03:30 PM, and overs 20 as 20 Overs,
        // all in one text joined by bars.
        assertTrue(shown, shown.contains("Jun 03, 2026 | 03:30 PM | 20 Overs"));
        // The toss section is measured to see whether it is in view; it needs a size for that.
        assertTrue(activity.findViewById(R.id.lnrTossInsightsData).getHeight() > 0);
    }

    /** A Pro user opens match 902's insights, Tigers against Lions. */
    private static UpcomingMatchInsightsActivityKt openAsPro() throws Exception {
        // Starts from a cleared JobRun and marks the app online before anything is logged in or
        // launched.
        JobRun.reset();
        JobRun.online();
        // Logs in with is_pro set to 1, the Pro user these tests on the screen expect.
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // The details reply is set before launch because the screen asks for match 902's details
        // while it opens; the path carries the same id as the intent extra below.
        JobRun.answer("insights/match/upcoming/get-match-details/902", "{\"match_id\":902,\"team_a_name\":\"Tigers\",\"team_b_name\":\"Lions\","
                + "\"overs\":20,\"start_datetime\":\"2026-06-03T15:30:00\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInsightsActivityKt.class);
        // This id must equal the 902 in the reply path above, or the screen asks for a path that
        // has no reply.
        intent.putExtra("match_id", 902);
        return JobRun.launch(UpcomingMatchInsightsActivityKt.class, intent);
    }

    /** In the Analyse batters and Analyse bowlers cards, each team radio shows that team's players, again and again. */
    @Test
    public void analyseCardsSwitchBetweenTheTeams() throws Exception {
        // One reply serves both cards: two players per team, so each team's list can be told apart
        // by its second name.
        String twoEach = "{\"match_info\":{\"team_a_name\":\"Tigers\",\"team_b_name\":\"Lions\"},\"graph_data\":{"
                + "\"team_a\":[{\"player_id\":1,\"player_name\":\"Tiger One\"},{\"player_id\":2,\"player_name\":\"Tiger Two\"}],"
                + "\"team_b\":[{\"player_id\":3,\"player_name\":\"Lion One\"},{\"player_id\":4,\"player_name\":\"Lion Two\"}]}}";
        UpcomingMatchInsightsActivityKt activity = openAsPro();
        // The list replies are set after launch; nothing waits on them until the card has been
        // scrolled to below.
        JobRun.answer("insights/match/upcoming/v2/get-analyze-batters-list/902", twoEach);
        JobRun.answer("insights/match/upcoming/v2/get-analyze-bowlers-list/902", twoEach);
        // Each row holds, in order, a card's radio group, its player list and its team A and team
        // B radios, so columns 2 and 3 are the two radios.
        int[][] cards = {
                {R.id.radioGroupAnalyseBatters, R.id.recyclerViewAnalyseBattersPlayers, R.id.radioAnalyseBattersTeamA, R.id.radioAnalyseBattersTeamB},
                {R.id.radioGroupAnalyseBowlers, R.id.recyclerViewAnalyseBowlersPlayers, R.id.radioAnalyseBowlersTeamA, R.id.radioAnalyseBowlersTeamB}};
        for (int card = 0; card < 2; card++) {
            // Builds the card's request path, batters for card 0 and bowlers for card 1.
            String list = "insights/match/upcoming/v2/get-analyze-" + (card == 0 ? "batters" : "bowlers") + "-list/902";
            // Scrolling the radio group into view comes first, and the list is awaited before any
            // tap, so the taps below act on a loaded card.
            JobRun.scrollTo(activity.findViewById(R.id.nestedScrollView), activity.findViewById(cards[card][0]));
            JobRun.awaitAnswer(list);
            // Columns 2, 3, 2 tap team A, then team B, then team A again, so a switch back must
            // refresh the list and not only the first choice.
            for (int team : new int[] {2, 3, 2}) {
                // Scrolls again before each tap so the radio is on screen when it is tapped.
                JobRun.scrollTo(activity.findViewById(R.id.nestedScrollView), activity.findViewById(cards[card][0]));
                JobRun.tap(activity.findViewById(cards[card][team]));
                // Each tap is followed by a wait on the same list path, so the rows read below
                // belong to the team just chosen.
                JobRun.awaitAnswer(list);
                List<String> shown = new ArrayList<>();
                JobRun.collect(activity.findViewById(cards[card][1]), shown);
                // Column 2 is team A, so it must show the second Tigers player; column 3 must show
                // the second Lions player. The path and the rows form the failure message.
                assertTrue(list + shown, shown.contains(team == 2 ? "Tiger Two" : "Lion Two"));
            }
        }
    }

    /** Curated insights ask for the two teams side by side, each chooser taking its tap; no picker opens by itself. */
    @Test
    public void curatedInsightsTeamChoosersTakeTheirTaps() throws Exception {
        // Signs in without the Pro login used above, then opens the curated-insights screen as
        // reached from the user profile.
        JobRun.reset();
        JobRun.signIn();
        GenerateCuratedInsightsMatchDetailsActivity activity = JobRun.launch(GenerateCuratedInsightsMatchDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerateCuratedInsightsMatchDetailsActivity.class).putExtra("pro_from_tag", "USER_PROFILE"));
        // No activity may have been started during launch; a team picker opening by itself fails
        // here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(JobRun.texts(activity).containsAll(List.of("Select team A", "Select team B")));
        // The match-data layout's texts must lie apart, so the two choosers side by side don't
        // overlap.
        JobRun.assertApart(activity.findViewById(R.id.layoutMatchData));

        // Taps only the team B chooser; the picker that starts must carry B's title, which shows
        // the tap reached B and not A.
        JobRun.tap(activity.findViewById(R.id.lnrTeamB));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("Select team B", pick.getStringExtra("activity_title"));
    }
}
