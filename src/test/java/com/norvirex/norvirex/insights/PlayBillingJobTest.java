package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 93: the Play checkout shows the chosen Pro plan, and paying registers the purchase with the
 * server; the Play Billing stand-in answers unpaid, so no success screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBillingJobTest {

    @Test
    public void paysForTheChosenPlanThroughPlay() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("payment/add-google-in-app-purchase-details", "{\"product_id\":\"pro_monthly\",\"order_id\":\"o-1\"}");
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("go_pro");
        details.setTitle("Pro Monthly");
        details.setPrice("99");
        details.setCurrency("INR ");
        details.setPlanId(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePaymentGooglePlayActivityKt.class)
                .putExtra("extra_payment_details", details);

        MakePaymentGooglePlayActivityKt activity = JobRun.launch(MakePaymentGooglePlayActivityKt.class, intent);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Pro Monthly"));
        assertTrue(texts.toString(), texts.contains("INR 99"));

        activity.findViewById(R.id.btnPayNow).performClick();
        JobRun.settle(1500);
        List<String[]> posted = JobRun.posted();
        assertEquals("/api/v1/payment/add-google-in-app-purchase-details", posted.get(posted.size() - 1)[1]);
        JsonObject body = JsonParser.parseString(posted.get(posted.size() - 1)[2]).getAsJsonObject();
        assertEquals(4, body.get("plan_id").getAsInt());
        assertEquals("GO_PRO", body.get("product_name").getAsString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
