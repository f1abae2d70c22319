package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The Play checkout of a Pro plan shows the plan's price with no status panel yet, and Pay now
 * sends the purchase request without asking for an e-mail the screen doesn't need, and goes on to Google Play;
 * a purchase that Google Play fails is reported, and the payment-failed sheet offers Retry, also
 * once the system has re-created it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayCheckoutJobTest {

    @Test
    public void payNowSendsThePurchaseRequest() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("insights/get-payment-screen-plan-data/1", "{\"is_subscription_enabled_for_plan\":0}");
        JobRun.answer("payment/add-google-in-app-purchase-details", "{\"product_id\":\"pro_monthly\",\"in_app_purchase_id\":5}");
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setTitle("Monthly");
        details.setPaymentFor("go_pro");
        details.setPlanId(1);
        details.setPrice("99");
        details.setCurrency("INR");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePaymentGooglePlayActivityKt.class)
                .putExtra("extra_payment_details", details);

        MakePaymentGooglePlayActivityKt checkout = JobRun.launch(MakePaymentGooglePlayActivityKt.class, intent);
        JobRun.awaitAnswer("insights/get-payment-screen-plan-data/1");
        List<String> shown = JobRun.texts(checkout);
        assertTrue(shown.toString(), shown.contains("Monthly") && shown.contains("INR99"));
        assertFalse(checkout.findViewById(R.id.layoutPaymentStatus).isShown());
        assertFalse(checkout.findViewById(R.id.layoutProPurchase).isShown());

        JobRun.tap(checkout.findViewById(R.id.btnPayNow));
        JobRun.awaitAnswer("payment/add-google-in-app-purchase-details");
        List<String[]> posted = JobRun.posted();
        assertEquals("/api/v1/payment/add-google-in-app-purchase-details", posted.get(posted.size() - 1)[1]);
        String body = posted.get(posted.size() - 1)[2];
        assertTrue(body, body.contains("\"plan_id\":1") && body.contains("\"product_name\":\"GO_PRO\""));
        assertEquals(shown, JobRun.texts(checkout)); // no error bar: the purchase goes on to Google Play

        // Google Play's purchase listener hands the screen a failed purchase.
        JobRun.answer("payment/edit-google-in-app-purchase-details", "{\"success_screen_title\":\"Payment failed\",\"success_screen_description\":\"Nothing was charged.\"}");
        checkout.onPurchasesUpdated1(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null);
        JobRun.awaitAnswer("payment/edit-google-in-app-purchase-details");
        JobRun.settle(300);
        View retry = ShadowDialog.getLatestDialog().findViewById(R.id.btnRetry);
        List<String> sheet = new ArrayList<>();
        JobRun.collect(retry.getRootView(), sheet);
        assertEquals(List.of("Payment failed", "Nothing was charged.", "Retry payment", "Need help?"), sheet);
        JobRun.assertApart(retry.getRootView());
        JobRun.tap(retry);
        assertTrue(checkout.findViewById(R.id.btnPayNow).isShown());
    }

    /** A payment-failed sheet that the system re-creates, on a rotation, still tells a pending payment. */
    @Test
    public void theFailedSheetOutlivesARecreation() throws Exception {
        JobRun.reset();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PaymentFailedBottomSheetFragmentKt.Companion.newInstance(true, null).show(host.get().getSupportFragmentManager(), "payment_failed");
        JobRun.settle(300);
        host.recreate();
        JobRun.settle(300);
        PaymentFailedBottomSheetFragmentKt sheet = (PaymentFailedBottomSheetFragmentKt) host.get().getSupportFragmentManager().findFragmentByTag("payment_failed");
        assertEquals(Boolean.TRUE, sheet.isPending());
        assertTrue(sheet.requireView().findViewById(R.id.btnRetry).isShown());
    }
}
