package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 53: my profile shows the server's profile of the signed-in user; signing out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void showsMyProfileAndSignsOut() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        User user = NorviRex.getApp().getCurrentUser();
        user.setPlayerRole("Batsman");
        user.setBattingHand("Left hand bat");
        user.setBowlingType("");
        JobRun.answer("player/get-user-profile/101", "{\"my_profile_data\":{\"data\":{\"player_id\":\"101\",\"name\":\"Asha R Verma\","
                + "\"city_name\":\"Pune\"}},\"my_cricket_profile\":{},\"my_scan_tag\":{},\"my_pro_membership\":{\"title\":\"Go Pro\",\"description\":\"Unlock stats\"}}");
        JobRun.answer("user/v2/sign-out", "{\"message\":\"Signed out\"}");
        UserProfileActivityKt activity = JobRun.launch(UserProfileActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivityKt.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Asha R Verma"));

        activity.onApplyFilter(0, null);
        JobRun.settle(1500);
        assertNull(NorviRex.getApp().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
