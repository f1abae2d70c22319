/*
 * Robolectric test that walks account deletion through a sheet opened from the landing screen. A
 * number is entered to request an OTP, the code is verified, deletion is confirmed, and the screen
 * finishes with RESULT_OK. Each step waits for its canned reply before the next tap, and the
 * posted bodies are checked in order.
 */
package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Deleting the account sends an OTP to the user's own number, verifies it, deletes the profile and reports back to my profile. */
@RunWith(RobolectricTestRunner.class)
public class DeleteUserLandingActivityTest {

    @Test
    public void verifiesTheUsersNumberAndDeletesTheAccount() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/send-otp-delete-user", "{\"message\":\"Your code is 48213\"}");
        JobRun.answer("user/verify-otp-delete-user", "{}");
        JobRun.answer("user/remove-user-profile", "{\"message\":\"Your account is deleted\"}");
        DeleteUserLandingActivityKt activity = JobRun.launch(DeleteUserLandingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), DeleteUserLandingActivityKt.class));
        JobRun.tap(activity.findViewById(R.id.btnNext));
        JobRun.settle(300);
        // The sheet is taken as the first fragment once the short settle lets it attach.
        View sheet = activity.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) sheet.findViewById(R.id.etEmailOrMobile)).setText("9800000101");
        JobRun.tap(sheet.findViewById(R.id.btnGetOtp));
        JobRun.awaitAnswer("user/send-otp-delete-user");
        List<String[]> posted = JobRun.posted();
        // The first post is the OTP request, carrying the typed number.
        assertTrue(posted.get(0)[2], posted.get(0)[2].contains("\"mobile\":\"9800000101\""));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lnrEnterOtp).getVisibility());
        // The screen fills the code box from the reply's message, so the code served in the
        // message must land in the box.
        assertEquals("48213", ((EditText) sheet.findViewById(R.id.etCode)).getText().toString());

        JobRun.tap(sheet.findViewById(R.id.btnVerifyOtp));
        JobRun.awaitAnswer("user/verify-otp-delete-user");
        // The second post is the verification, carrying that same code.
        assertTrue(JobRun.posted().get(1)[2], JobRun.posted().get(1)[2].contains("\"otp\":\"48213\""));
        JobRun.tap(sheet.findViewById(R.id.btnConfirmDelete));
        JobRun.awaitAnswer("user/remove-user-profile");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lnrMessageView).getVisibility());
        assertEquals("Your account is deleted", ((TextView) sheet.findViewById(R.id.tvDescription)).getText().toString());
        JobRun.tap(sheet.findViewById(R.id.btnOk));
        assertTrue(activity.isFinishing());
        // Closing the message reports success to the caller by finishing with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
