/*
 * Runs the change-number flow end to end. ChangeNumberActivity reads India (+91, ten digits) from
 * the local country table, a number is entered, and a confirmation is accepted. The send-OTP
 * answer then leads to VerificationActivity, which is launched with the intent
 * ChangeNumberActivity started. That screen shows the full number and has the server's code filled
 * in. On verify, the current user's mobile is replaced, a toast is shown and
 * AssociationMainActivity is started.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.user.ChangeNumberActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The user enters a new mobile number on the change-number screen (its country, code,
 * number field, Send OTP and terms apart), confirms it and the server is asked to send an OTP; the
 * verification screen it opens has the OTP the server sent filled in and, once the server confirms
 * it, the signed-in user carries the new number and goes back to the association home.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void theVerifiedNewNumberReplacesTheOldOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // A minimum and maximum mobile length of 10 make the ten-digit number entered below valid
        // for this country.
        NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, new ContentValues[]{new Country(new JSONObject(
                "{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\",\"mobile_min_length\":10,\"mobile_max_length\":10,\"is_active\":1}")).getContentValue()});
        // The code comes back only inside the message text, and the verification screen is
        // expected to pull 48213 out of it into its code field.
        JobRun.answer("user/send-add-mobile-number-otp", "{\"is_pin\":true,\"message\":\"Your code 48213 is sent\"}");
        JobRun.answer("user/verify-add-mobile-number-otp", "{\"message\":\"Verified\"}");
        ChangeNumberActivity change = JobRun.launch(ChangeNumberActivity.class, new Intent());
        assertTrue(JobRun.texts(change).toString(), JobRun.texts(change).containsAll(List.of("India", "+91", change.getString(R.string.btn_send_otp))));
        // The check runs on the decor view, so the whole window's views are covered, not only the
        // content view.
        JobRun.assertApart(change.getWindow().getDecorView());
        ((EditText) change.findViewById(R.id.etPhoneNumber)).setText("9800000999");
        // The tap on btnLater opens a confirmation dialog, and only its yes button sends the OTP
        // request.
        JobRun.tap(change.findViewById(R.id.btnLater));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_yes).performClick();
        JobRun.awaitAnswer("user/send-add-mobile-number-otp");
        // The next activity is read only after the answer has arrived, since the screen is started
        // from the response.
        Intent next = shadowOf(change).getNextStartedActivity();
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());

        VerificationActivity verify = JobRun.launch(VerificationActivity.class, next);

        assertTrue(JobRun.texts(verify).toString(), JobRun.texts(verify).contains("+91 9800000999"));
        assertEquals("48213", ((EditText) verify.findViewById(R.id.etCode)).getText().toString());
        verify.findViewById(R.id.btnVerifyOtp).performClick();
        JobRun.awaitAnswer("user/verify-add-mobile-number-otp");

        // There are exactly two posts: send, then verify, in that order.
        assertEquals(2, JobRun.posted().size());
        assertTrue(JobRun.posted().get(0)[1], JobRun.posted().get(0)[1].endsWith("user/send-add-mobile-number-otp"));
        assertTrue(JobRun.posted().get(1)[1], JobRun.posted().get(1)[1].endsWith("user/verify-add-mobile-number-otp"));
        // The new number must reach the stored current user, not only the screen.
        assertEquals("9800000999", NorviRex.getApp().getCurrentUser().getMobile());
        assertEquals("Mobile number updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(AssociationMainActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }
}
