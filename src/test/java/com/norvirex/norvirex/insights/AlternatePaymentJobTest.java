package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.UserChoiceDetails;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PaymentRequestDetails;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Once the user picks the alternative to Google Play in its choice screen, the Razorpay checkout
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakePaymentAlternatePaymentActivityKt.class)
                .putExtra("extra_payment_details", proYearly());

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

    /** A score ticker's promo code: Apply has the server apply it, and the final price shows the discount. */
    @Test
    public void appliedPromoCodeShowsTheDiscountedPrice() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("payment/get-payment-screen-setting", "{\"razorpay_settings\":{\"key_id\":\"rzp_1\"}}");
        JobRun.answer("special/apply-coupon-code-vas", "{\"message\":\"Applied\",\"discount_amount\":\"79\",\"coupon_master_id\":4,\"user_coupon_mapping_id\":9}");
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor("SCORE_TICKER");
        details.setPlanTitle("For 1 match");
        details.setPrice("99");
        details.setPlanId(3);
        MakePaymentActivityKt pay = JobRun.launch(MakePaymentActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                MakePaymentActivityKt.class).putExtra("extra_payment_details", details).putExtra("match_id", 7));
        ((TextView) pay.findViewById(R.id.edtPromoCode)).setText("TICK20");
        JobRun.scrollTo(pay.findViewById(R.id.scrollView), pay.findViewById(R.id.lnrApplyPromoCode));
        JobRun.tap(pay.findViewById(R.id.tvApply));
        JobRun.awaitAnswer("special/apply-coupon-code-vas");
        assertTrue(((TextView) pay.findViewById(R.id.tvFinalPrice)).getText().toString().endsWith("79"));
    }

    /**
     * Opens the Razorpay checkout for a plan, as the score ticker and live stream landing screens do, and pays with
     * the wallet; the stand-in SDK reports the payment failed, and the screen sends that to the update path.
     */
    private static MakePaymentActivityKt payByWallet(String paymentFor, String addPath, String updatePath, String updated) throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("payment/get-payment-screen-setting", "{\"razorpay_settings\":{\"key_id\":\"rzp_1\"},\"wallets\":{\"title\":\"Wallets\","
                + "\"is_enable\":1,\"wallets\":[{\"code\":\"paytm\",\"title\":\"Paytm Wallet\",\"name\":\"paytm\"}]}}");
        JobRun.answer(addPath, "{\"order_id\":\"order_1\",\"amount\":\"9900\",\"checksum\":\"c1\"}");
        JobRun.answer(updatePath, updated);
        PaymentRequestDetails details = new PaymentRequestDetails();
        details.setPaymentFor(paymentFor);
        details.setPlanTitle("For 1 match");
        details.setPrice("99");
        details.setPlanId(3);
        MakePaymentActivityKt pay = JobRun.launch(MakePaymentActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                MakePaymentActivityKt.class).putExtra("extra_payment_details", details).putExtra("match_id", 7));
        ((TextView) pay.findViewById(R.id.edtEmail)).setText("player@example.com");
        JobRun.scrollTo(pay.findViewById(R.id.scrollView), pay.findViewById(R.id.tvWallets));
        JobRun.tap(pay.findViewById(R.id.tvWallets));
        JobRun.tapRow(pay.findViewById(R.id.recyclerViewWallets), 0, 0);
        JobRun.awaitAnswer(updatePath);
        return pay;
    }

    /** A score ticker's Razorpay payment fails: the status panel tells so over Retry, and Retry brings back the choices and Pay now. */
    @Test
    public void retryAfterAFailedPaymentBringsBackTheChoices() throws Exception {
        MakePaymentActivityKt pay = payByWallet("SCORE_TICKER", "youtube/obsticker/add-ticker-streaming-payment",
                "youtube/obsticker/update-ticker-streaming-payment", "{\"message\":\"Updated\"}");
        View status = pay.findViewById(R.id.llPaymentStatus);
        List<String> shown = new ArrayList<>();
        JobRun.collect(status, shown);
        assertEquals(List.of("Payment failed", "Your payment could not be completed. Please try again.", "Retry payment"), shown);
        JobRun.assertApart(status);
        assertFalse(JobRun.texts(pay).contains("Pay now"));

        JobRun.tap(pay.findViewById(R.id.btnAction));
        assertFalse(status.isShown());
        assertTrue(pay.findViewById(R.id.lnrPayment).isShown());
        assertTrue(JobRun.texts(pay).toString(), JobRun.texts(pay).containsAll(List.of("Paytm Wallet", "Pay now")));
    }

    /** A live stream bought (the test's own call sets the SDK's success) without the streaming app: its two steps show apart, Done at the foot. */
    @Test
    public void boughtLiveStreamShowsTheStepsAndDone() throws Exception {
        MakePaymentActivityKt pay = payByWallet("LIVE_STREAM", "youtube/add-live-streaming-payment", "youtube/update-live-streaming-payment-status",
                "{\"live_streaming_success_msg_title\":\"Payment received\",\"live_streaming_header_title\":\"Get the camera app\","
                + "\"live_streaming_step_1_msg\":\"Download the app\",\"live_streaming_step_2_msg\":\"Sign in and go live\","
                + "\"live_streaming_download_btn_text\":\"Download\"}");
        pay.onPaymentSuccess("pay_1", new PaymentData(new JSONObject()));
        JobRun.awaitAnswer("youtube/update-live-streaming-payment-status");

        View panel = pay.findViewById(R.id.layoutDownloadChApp);
        List<String> shown = new ArrayList<>();
        JobRun.collect(panel, shown);
        assertEquals(List.of("Payment received", "Get the camera app", "Step 1", "Download the app", "Step 2", "Sign in and go live", "Download"), shown);
        JobRun.assertApart(panel);
        assertTrue(JobRun.onScreen(pay.findViewById(R.id.ivStep1)).height() > 0);
        assertTrue(JobRun.onScreen(pay.findViewById(R.id.btnDone)).top >= JobRun.onScreen(pay.findViewById(R.id.tvStep2Text)).bottom);
    }
}
