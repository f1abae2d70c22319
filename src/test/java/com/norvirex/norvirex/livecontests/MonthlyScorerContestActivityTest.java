/*
 * Covers the monthly scorer contest. Its landing screen is built from the sqs text answer. Its
 * scorer leaderboard lists each scorer with detail lines. The live contests page offers a card
 * that opens the contest. Each test sets the answers and launches the screen, then checks shown
 * texts, view positions and the activity that a tap starts, which it reads from Robolectric's
 * shadow of the activity.
 */
package com.norvirex.norvirex.livecontests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.WebViewHtmlActivity;
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The monthly scorer contest shows the contest the server describes; the scorer
 * leaderboard lists each scorer with the details of the score, one line each.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyScorerContestActivityTest {

    @Test
    public void showsTheMonthsContest() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // price_media holds two image links, which become the two prize items counted below.
        JobRun.answer("sqs/get-sqs-text", "{\"title\":\"Scorer of the month\",\"html\":\"<p>Score 5 matches</p>\","
                + "\"terms_condition\":\"<p>Fair play</p>\",\"price_media\":[\"https://img.example/prize-1.png\",\"https://img.example/prize-2.png\"]}");
        MonthlyScorerContestActivity activity = JobRun.launch(MonthlyScorerContestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthlyScorerContestActivity.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(java.util.List.of("Scorer of the month",
                "Leaderboard", "Terms and conditions")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rtlMainContent).getVisibility());
        // The prize pictures lie side by side under the title; the actions at the foot take the tap.
        RecyclerView prizes = activity.findViewById(R.id.recyclerView);
        // The prize items are awaited because they appear only once the list has laid them out.
        JobRun.await(() -> prizes.getChildCount() == 2);
        // A positive height rules out empty items, and the second item starting at or past the
        // first item's right edge means they sit in a row rather than stacked.
        assertTrue(prizes.getChildAt(0).getHeight() > 0 && prizes.getChildAt(1).getLeft() >= prizes.getChildAt(0).getRight());
        assertTrue(prizes.getTop() >= activity.findViewById(R.id.tvTitle).getBottom());
        JobRun.assertApart(activity.getWindow().getDecorView());
        JobRun.tap(activity.findViewById(R.id.btnTerms));
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewHtmlActivity.class.getName(), terms.getComponent().getClassName());
        // The terms_condition HTML from the answer is passed unchanged as the web screen's extra.
        assertEquals("<p>Fair play</p>", terms.getStringExtra("extra_html"));
        JobRun.tap(activity.findViewById(R.id.btnLeaderBoard));
        // getNextStartedActivity takes intents off a queue, so the terms screen read above is not
        // returned again here.
        assertEquals(ScorerLeaderBoardActivityKt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scorerLeaderboardRowsShowTheirDetails() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // With an empty filter answer, the list path carries -1 in all five segments.
        JobRun.answer("sqs/get-sqs2-filter", "{}");
        JobRun.answer("sqs/get-sqs2-leaderboard/-1/-1/-1/-1/-1", "{\"message\":\"Updated today\",\"data\":[{\"user_id\":7,\"name\":\"Kiran Patil\",\"rank\":1,\"sqs_percentage\":\"92\","
                + "\"detail\":[{\"text\":\"Matches scored\",\"value\":\"14\"},{\"text\":\"Balls scored\",\"value\":\"3360\"}]},"
                + "{\"user_id\":8,\"name\":\"Ravi Kale\",\"rank\":2,\"sqs_percentage\":\"88\",\"detail\":[{\"text\":\"Matches scored\",\"value\":\"9\"}]}]}");
        ScorerLeaderBoardActivityKt activity = JobRun.launch(ScorerLeaderBoardActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ScorerLeaderBoardActivityKt.class));
        RecyclerView rows = activity.findViewById(R.id.rvList);
        // At least two rows are awaited since rows appear only after layout.
        JobRun.await(() -> rows.getChildCount() >= 2);
        ViewGroup details = rows.getChildAt(0).findViewById(R.id.lnrMoreDetailsRaw);
        // Kiran Patil's answer has two detail entries, so his row's details layout holds two
        // children.
        assertEquals(2, details.getChildCount());
        JobRun.assertApart(rows.getChildAt(0));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(java.util.List.of("Kiran Patil", "Matches scored", "14",
                "Balls scored", "3360", "Ravi Kale", "9")));
    }

    /** The live contests page shows the monthly contest's card with its title, and a tap on it opens the contest. */
    @Test
    public void theContestCardOpensTheMonthlyContest() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Both contest flags are set to 1; the card checked below is the monthly scorer one.
        JobRun.answer("livecontest/get-live-contest-data", "{\"is_sqs\":1,\"is_refer_and_earn_start\":1}");
        LiveContentsLandingActivity activity = JobRun.launch(LiveContentsLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveContentsLandingActivity.class));
        JobRun.awaitAnswer("livecontest/get-live-contest-data");
        View card = activity.findViewById(R.id.cardMonthlyScorer);
        // isShown together with a positive size means the card is laid out on screen, not only
        // present in the hierarchy.
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        JobRun.assertApart(activity.getWindow().getDecorView());
        JobRun.tap(card);
        assertEquals(MonthlyScorerContestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
