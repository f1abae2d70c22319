package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: after a change of mobile number (opened as ChangeNumberActivity opens it, with the OTP the
 * server sent filled in) the user verifies the OTP; once the server confirms it, the signed-in user
 * carries the new number and goes back to the association home.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void theVerifiedNewNumberReplacesTheOldOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/verify-add-mobile-number-otp", "{\"message\":\"Verified\"}");
        VerificationActivity verify = JobRun.launch(VerificationActivity.class, new Intent()
                .putExtra("phone_no", "9800000999").putExtra("country_code", "+91").putExtra("new_user", false)
                .putExtra("is_campaign_start", false).putExtra("is_set_pin", true).putExtra("extra_is_change_number_flow", true)
                .putExtra("extra_country_id", 1).putExtra("otp_from_api_response", "48213"));

        assertTrue(JobRun.texts(verify).toString(), JobRun.texts(verify).contains("+91 9800000999"));
        assertEquals("48213", ((EditText) verify.findViewById(R.id.etCode)).getText().toString());
        verify.findViewById(R.id.btnVerifyOtp).performClick();
        JobRun.awaitAnswer("user/verify-add-mobile-number-otp");

        assertEquals(1, JobRun.posted().size());
        assertTrue(JobRun.posted().get(0)[1], JobRun.posted().get(0)[1].endsWith("user/verify-add-mobile-number-otp"));
        assertEquals("9800000999", NorviRex.getApp().getCurrentUser().getMobile());
        assertEquals("Mobile number updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(AssociationMainActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }
}
