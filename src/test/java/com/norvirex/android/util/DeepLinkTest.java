/*
 * Runs CommonUtilsKt's link handling inside a bare Robolectric activity and reads the launched
 * screen from that activity's shadow. convertUrlsToCustomClickableSpans turns URLs in a TextView
 * into clickable spans. getDeepLinkIntent either returns the intent to start, or returns null and
 * starts the screen itself after a server call, as the scorecard case shows. JobRun.reset clears
 * the previous test's server data, and JobRun.answer sets the JSON the server returns for an API
 * path.
 */
package com.norvirex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.ClickableSpan;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.booking.CricketShopDetailActivity;
import com.norvirex.norvirex.insights.GoProActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A shared link tapped inside a text opens its screen; a scorecard link first asks the server
 * whether the match is live, upcoming or past.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void aTappedTournamentLinkOpensTheTournamentOnItsTab() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        // The id is written as 1,205 and 1205 is expected, so the comma must be dropped; the #team
        // fragment must become the selected tab name.
        text.setText("Fixtures at https://www.scorebook.example/tournament/1,205/summer-cup#team today");
        CommonUtilsKt.convertUrlsToCustomClickableSpans(text);

        ClickableSpan[] spans = ((Spannable) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Only the URL may become a span, not the words around it.
        assertEquals(1, spans.length);
        spans[0].onClick(text);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentMatchesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1205, next.getIntExtra("tournamentId", 0));
        assertEquals("team", next.getStringExtra("extra_selected_tab_name"));
    }

    @Test
    public void aScorecardLinkOpensThePastMatchScoreboard() throws Exception {
        JobRun.reset();
        // The match-type answer of 3 must lead to the past-match scoreboard.
        JobRun.answer("match/get-match-type/88", "{\"type\":3}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Null shows that this link is not resolved at once; the screen opens only after the
        // match-type call answers.
        assertNull(CommonUtilsKt.getDeepLinkIntent(activity, "https://scorebook.example/scorecard/88/final", false));
        // Gives the server call time to answer and runs the main thread's queued work, which
        // starts the screen.
        JobRun.settle(1500);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(88, next.getIntExtra("match_id", 0));
        assertTrue(next.getBooleanExtra("showHeroes", false));
    }

    @Test
    public void aShopLinkWithoutItsNameOpensTheShop() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The path has no name segment after the id, yet id 12 must still be read.
        Intent next = CommonUtilsKt.getDeepLinkIntent(activity, "https://scorebook.example/cricket-shop-detail/12", false);

        assertEquals(CricketShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("extra_shop_id", 0));
    }

    @Test
    public void aGuestsUpgradeLinkOpensGoPro() throws Exception {
        // signIn is not called, so the link is followed without a signed-in user.
        JobRun.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Intent next = CommonUtilsKt.getDeepLinkIntent(activity, "https://scorebook.example/upgrade-pro-landing", false);

        assertEquals(GoProActivityKt.class.getName(), next.getComponent().getClassName());
    }
}
