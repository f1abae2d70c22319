package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.android.billingclient.api.UserChoiceDetails;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 94: once the user picks the alternative to Google Play in its choice screen, the Razorpay checkout
 * offers the wallets that the payment settings of the server enable, for the plan it was given; Pay now goes
 * on to Google Play's billing; the Razorpay checkout's UPI, wallets and net banking can be picked.
 */
@RunWith(RobolectricTestRunner.class)
public class AlternatePaymentJobTest {

    @Test
    public void offersTheEnabledWallets() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("payment/get-payment-screen-setting", "{\"wallets\":{\"title\":\"Pay with a wallet\",\"is_enable\":1,"
                + "\"wallets\":[{\"code\":\"paytm\",\"title\":\"Paytm Wallet\",\"name\":\"paytm\"}]}}");
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("go_pro");
        details.setTitle("Pro Yearly");
        details.setPrice("499");
        details.setPlanId(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePaymentAlternatePaymentActivityKt.class)
                .putExtra("extra_payment_details", details);

        MakePaymentAlternatePaymentActivityKt activity = JobRun.launch(MakePaymentAlternatePaymentActivityKt.class, intent);
        assertFalse(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Paytm Wallet"));
        // Google Play's choice screen hands the user's pick to the screen's listener.
        Constructor<UserChoiceDetails> choice = UserChoiceDetails.class.getDeclaredConstructor(String.class);
        choice.setAccessible(true);
        activity.userSelectedAlternativeBilling(choice.newInstance("{\"externalTransactionToken\":\"token-1\",\"products\":[]}"));
        JobRun.settle(300);

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Pay with a wallet"));
        assertTrue(texts.toString(), texts.contains("Paytm Wallet"));
        assertTrue(texts.toString(), texts.contains("Pro Yearly"));
    }

    private static PaymentRequestDetails proYearly() {
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("go_pro");
        details.setTitle("Pro Yearly");
        details.setPrice("499");
        details.setPlanId(5);
        return details;
    }

    /** Pay now of the alternate-billing checkout sends the purchase request and goes on to Google Play's billing. */
    @Test
    public void payNowGoesOnToPlayBilling() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("payment/get-payment-screen-setting", "{\"wallets\":{\"title\":\"Pay with a wallet\",\"is_enable\":0}}");
        JobRun.answer("insights/get-payment-screen-plan-data/5", "{\"is_subscription_enabled_for_plan\":0}");
        JobRun.answer("payment/add-google-in-app-purchase-details", "{\"product_id\":\"pro_yearly\",\"in_app_purchase_id\":5}");
        MakePaymentAlternatePaymentActivityKt activity = JobRun.launch(MakePaymentAlternatePaymentActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MakePaymentAlternatePaymentActivityKt.class).putExtra("extra_payment_details", proYearly()));

        JobRun.tap(activity.findViewById(R.id.btnPayNow));
        JobRun.awaitAnswer("payment/add-google-in-app-purchase-details");
        JobRun.settle(300);
        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(body, body.contains("\"plan_id\":5") && body.contains("\"product_name\":\"GO_PRO\""));
    }

    /** Scrolls the screen to the view, as a user does, and taps it. */
    private static void tapInView(View view) throws Exception {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        JobRun.settle(100);
        JobRun.tap(view);
    }

    /** The Razorpay checkout offers UPI, whose own ID goes in a labelled box with Pay now, reopens wallets after cards, and net banking opens the bank list, whose pick comes back. */
    @Test
    public void upiWalletsAndBankArePickable() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("payment/get-payment-screen-setting", "{\"upi\":{\"title\":\"UPI\",\"is_upi_enable\":1},"
                + "\"card\":{\"title\":\"Cards\",\"is_enable\":1},\"net_banking\":{\"title\":\"Net banking\",\"is_enable\":1,"
                + "\"banks\":[{\"code\":\"HDFC\",\"title\":\"HDFC Bank\"},{\"code\":\"SBIN\",\"title\":\"State Bank\"}]},"
                + "\"wallets\":{\"title\":\"Wallets\",\"is_enable\":1,\"wallets\":[{\"code\":\"paytm\",\"title\":\"Paytm Wallet\"}]}}");
        MakePaymentActivityKt pay = JobRun.launch(MakePaymentActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MakePaymentActivityKt.class).putExtra("extra_payment_details", proYearly()));
        assertTrue(JobRun.texts(pay).toString(), JobRun.texts(pay).contains("Enter UPI"));
        JobRun.tapRow(pay.findViewById(R.id.recyclerViewUPIOptions), 0, 0);
        JobRun.settle(300);
        View upi = ShadowDialog.getLatestDialog().findViewById(R.id.edtUPI);
        List<String> sheet = new ArrayList<>();
        JobRun.collect(upi.getRootView(), sheet);
        assertEquals(List.of("UPI ID", "Pay now"), sheet);
        assertTrue("UPI box " + upi.getHeight(), upi.getHeight() >= 48 * upi.getResources().getDisplayMetrics().density);

        JobRun.tap(pay.findViewById(R.id.tvCreditDebitCards));
        tapInView(pay.findViewById(R.id.tvWallets));
        assertTrue(JobRun.texts(pay).toString(), JobRun.texts(pay).contains("Paytm Wallet"));

        tapInView(pay.findViewById(R.id.tvNetBanking));
        Intent toBanks = shadowOf(pay).getNextStartedActivity();
        BankListActivity banks = JobRun.launch(BankListActivity.class, toBanks);
        JobRun.tapRow(banks.findViewById(R.id.recyclerViewAllBanks), 1, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        shadowOf(pay).receiveResult(toBanks, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        JobRun.settle(300);
        assertEquals("State Bank", pay.getSelectedPaymentData().getTitle());
    }
}
