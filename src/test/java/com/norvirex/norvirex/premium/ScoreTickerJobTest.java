/*
 * Two Robolectric tests for the score ticker flow of match 55, each following the same steps. It
 * resets and signs in, stages a reply whose path ends in the match id, and launches the screen
 * with that id in the intent. It then checks the shown texts, taps the screen's action button, and
 * asserts that no further activity was started. The first covers the landing with its plan offer.
 * The second covers the theme screen when no theme is offered.
 */
package com.norvirex.norvirex.premium;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The score ticker landing of a match shows the plan offer with its plans, and buying
 * waits until the terms are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreTickerJobTest {

    @Test
    public void showsTheOfferAndHoldsThePurchaseUntilTermsAreAccepted() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // plan_data has a title, a description and two plans, ids 1 and 2. Checking "Five
        // matches", the second plan, shows the list renders beyond its first row.
        JobRun.answer("youtube/obsticker/landingscreen/get-ticker-streaming-landing-data/55", "{\"plan_data\":{\"title\":\"Ticker plans\",\"description\":\"For every match\","
                + "\"data\":[{\"plan_id\":1,\"plan_name\":\"One match\",\"plan_offer_price\":\"99\"},{\"plan_id\":2,\"plan_name\":\"Five matches\",\"plan_offer_price\":\"399\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreTickerLandingActivityKtV1.class)
                .putExtra("match_id", 55).putExtra("isFromSource", "MATCH");

        ScoreTickerLandingActivityKtV1 activity = JobRun.launch(ScoreTickerLandingActivityKtV1.class, intent);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Ticker plans"));
        assertTrue(texts.toString(), texts.contains("For every match"));
        assertTrue(texts.toString(), texts.contains("Five matches"));

        // Done is tapped while the terms have not been accepted. A null next started activity
        // means the tap opened no purchase screen.
        activity.findViewById(R.id.btnDone).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** With no ticker theme offered for the match, Next stays on the theme screen. */
    @Test
    public void nextWaitsWhenNoThemeIsOffered() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // theme_data is an empty array. The note is the text the screen is expected to show in
        // place of themes.
        JobRun.answer("youtube/obsticker/get-ticker-streaming-theme-data/55", "{\"theme_data\":[],\"note\":\"Themes come soon\"}");
        ScoreTickerThemeSelectionActivityKt activity = JobRun.launch(ScoreTickerThemeSelectionActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreTickerThemeSelectionActivityKt.class).putExtra("match_id", 55));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Themes come soon"));

        // With no theme to pick, Next is expected to start nothing, and the null check below
        // asserts exactly that.
        activity.findViewById(R.id.btnNext).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
