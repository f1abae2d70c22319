/*
 * Drives the Go Pro screen end to end for a signed-in player. A reply for player 101's landing
 * screen is registered before launch, and the screen is opened with extras naming that player as
 * the source. The test waits for the reply and for both plan rows, reads the shown texts, taps the
 * first plan and then the continue button. It ends by checking which activity was started and the
 * payment details parcel that intent carries.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A signed-in player opens Go Pro, sees the features, both plans and the FAQs the server offers,
 * picks a plan and continues to the Play checkout with that plan.
 */
@RunWith(RobolectricTestRunner.class)
public class GoProJobTest {

    @Test
    public void showsTheOfferAndContinuesWithThePickedPlan() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The reply holds one feature entry with two title/description pairs, two plans (plan_id 1
        // Monthly at 99 and plan_id 2 Yearly at 899, both INR) and two FAQ entries; the assertions
        // below look for these exact strings.
        JobRun.answer("insights/landingscreen/get-pro-landing-screen-version-five/101", "{\"title\":\"Go Pro\","
                + "\"features\":[{\"title_1\":\"Wagon wheels\",\"description_1\":\"Every shot\",\"title_2\":\"Strike zones\",\"description_2\":\"Where you score\"}],"
                + "\"plans\":[{\"title\":\"Monthly\",\"plan_id\":1,\"price\":99,\"currency\":\"INR\",\"note\":\"Billed monthly\"},"
                + "{\"title\":\"Yearly\",\"plan_id\":2,\"price\":899,\"currency\":\"INR\",\"note\":\"Billed yearly\"}],"
                + "\"faq_section\":{\"title\":\"Questions answered\",\"data\":[{\"question\":\"Can I cancel?\",\"answer\":\"Any time\"},"
                + "{\"question\":\"Is it for teams?\",\"answer\":\"Yes\"}]}}");
        // The id 101 matches the number at the end of the landing-screen path answered above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoProActivityKt.class)
                .putExtra("isProFromType", "player").putExtra("isProFromTypeId", 101).putExtra("pro_from_tag", "menu");
        GoProActivityKt goPro = JobRun.launch(GoProActivityKt.class, intent);
        JobRun.awaitAnswer("insights/landingscreen/get-pro-landing-screen-version-five/101");
        RecyclerView plans = goPro.findViewById(R.id.recyclerViewPlan);
        // Waits for two rows, not only for the reply, because the plan list is filled after the
        // reply arrives; reading texts too early could miss the plan titles.
        JobRun.await(() -> plans.getChildCount() == 2);
        List<String> texts = JobRun.texts(goPro);
        // Only the yearly note is required before any tap; the monthly note is checked after the
        // first plan is tapped.
        for (String shown : new String[] {"Wagon wheels", "Strike zones", "Monthly", "Yearly", "Billed yearly", "Questions answered",
                "Can I cancel?", "Is it for teams?"}) {
            assertTrue(texts.toString(), texts.contains(shown));
        }

        // Child 0 is Monthly, the first entry in the reply's plans array.
        scrollToAndTap(plans.getChildAt(0));
        assertTrue(JobRun.texts(goPro).toString(), JobRun.texts(goPro).contains("Billed monthly"));
        scrollToAndTap(goPro.findViewById(R.id.btnContinueWithPlan));
        Intent next = shadowOf(goPro).getNextStartedActivity();
        assertEquals(MakePaymentGooglePlayActivityKt.class.getName(), next.getComponent().getClassName());
        PaymentRequestDetails details = next.getParcelableExtra("extra_payment_details");
        // Plan id 1 and the title Monthly tie the parcel to the tapped first row rather than to
        // the Yearly plan.
        assertEquals(1, (int) details.getPlanId());
        assertEquals("Monthly", details.getTitle());
    }

    /** The user scrolls the view into sight and taps it. */
    private static void scrollToAndTap(View view) throws InterruptedException {
        // With immediate set to true, the parents are asked to bring the whole view into sight at
        // once; the short settle lets that scroll take effect before the tap lands on the view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        JobRun.settle(100);
        JobRun.tap(view);
    }
}
