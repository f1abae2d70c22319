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

/**
 * Job 6: after a change of mobile number the user enters the OTP; once the server confirms it, the
 * signed-in user carries the new number and goes back to the association home.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void theVerifiedNewNumberReplacesTheOldOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/verify-add-mobile-number-otp", "{\"message\":\"Verified\"}");
        VerificationActivity verify = JobRun.launch(VerificationActivity.class, new Intent()
                .putExtra("phone_no", "9800000999").putExtra("country_code", "+91")
                .putExtra("extra_is_change_number_flow", true).putExtra("extra_country_id", 1));

        ((EditText) verify.findViewById(R.id.etCode)).setText("48213");
        verify.findViewById(R.id.btnVerifyOtp).performClick();
        JobRun.settle(1500);

        assertTrue(JobRun.posted().get(0)[1].endsWith("user/verify-add-mobile-number-otp"));
        assertEquals("9800000999", NorviRex.getApp().getCurrentUser().getMobile());
        assertEquals(AssociationMainActivity.class.getName(),
                shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }
}
