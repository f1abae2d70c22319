/*
 * Checks that the premium feature landing screen shows each section the server sends, and the
 * contact button carried by a section. The test resets and signs in, then stages the landing data
 * as a JSON array of two sections. It launches the screen with a plain intent and looks for each
 * section title and the button text among the texts shown.
 */
package com.norvirex.norvirex.premium;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An organiser opens the premium features and sees the player and tournament offers. */
@RunWith(RobolectricTestRunner.class)
public class PremiumFeatureJobTest {

    @Test
    public void showsThePlayerAndTournamentSections() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Each section has a title and a list of cards, and the media of each card is empty. Only
        // the first section carries contact_us_section, so "Chat with us" can only come from that
        // nested object's whatsapp_button_text.
        JobRun.answer("staticcontent/get-premium-feature-landing-screen-data", "[{\"title\":\"For players\","
                + "\"cards\":[{\"type\":\"SUPER_SPONSOR\",\"media\":\"\"}],"
                + "\"contact_us_section\":{\"whatsapp_button_text\":\"Chat with us\"}},"
                + "{\"title\":\"For tournaments\",\"cards\":[{\"type\":\"POWER_PROMOTE\",\"media\":\"\"}]}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumFeatureLandingActivity.class);

        List<String> texts = JobRun.texts(JobRun.launch(PremiumFeatureLandingActivity.class, intent));
        // Each assertion uses the full text list as its message, so a failure shows everything the
        // screen rendered.
        assertTrue(texts.toString(), texts.contains("For players"));
        assertTrue(texts.toString(), texts.contains("For tournaments"));
        assertTrue(texts.toString(), texts.contains("Chat with us"));
    }
}
