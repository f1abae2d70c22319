package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 54: deleting the account asks for the user's own number and sends it an OTP. */
@RunWith(RobolectricTestRunner.class)
public class DeleteUserLandingActivityTest {

    @Test
    public void sendsADeleteOtpToTheUsersNumber() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("user/send-otp-delete-user", "{\"message\":\"Your code is 48213\"}");
        DeleteUserLandingActivityKt activity = JobRun.launch(DeleteUserLandingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), DeleteUserLandingActivityKt.class));
        activity.findViewById(R.id.btnNext).performClick();
        JobRun.settle(300);
        Fragment sheet = activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) sheet.getView().findViewById(R.id.etEmailOrMobile)).setText("9800000101");
        sheet.getView().findViewById(R.id.btnGetOtp).performClick();
        JobRun.settle(1500);

        List<String[]> posted = JobRun.posted();
        assertEquals("/api/v1/user/send-otp-delete-user", posted.get(posted.size() - 1)[1]);
        assertTrue(posted.get(posted.size() - 1)[2].contains("\"mobile\":\"9800000101\""));
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.lnrEnterOtp).getVisibility());
        assertEquals("48213", ((EditText) sheet.getView().findViewById(R.id.etCode)).getText().toString());
    }
}
