package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.UserChoiceDetails;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Job 94: once the user picks the alternative to Google Play in its choice screen, the Razorpay checkout
 * offers the wallets that the payment settings of the server enable, for the plan it was given.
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
}
