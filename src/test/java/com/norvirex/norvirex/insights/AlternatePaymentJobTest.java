package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.model.PaymentRequestDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 94: the Razorpay checkout offers the wallets that the payment settings of the server enable, for the plan it was given. */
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

        List<String> texts = JobRun.texts(JobRun.launch(MakePaymentAlternatePaymentActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Pay with a wallet"));
        assertTrue(texts.toString(), texts.contains("Paytm Wallet"));
        assertTrue(texts.toString(), texts.contains("Pro Yearly"));
    }
}
