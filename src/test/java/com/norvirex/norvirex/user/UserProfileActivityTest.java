package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 53: my profile shows the server's profile of the signed-in user, opens my cricket profile and account deletion, and signs out. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Test
    public void showsMyProfileOpensItsScreensAndSignsOut() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        User user = NorviRex.getApp().getCurrentUser();
        user.setPlayerRole("Batsman");
        user.setBattingHand("Left hand bat");
        user.setBowlingType("");
        JobRun.answer("player/get-user-profile/101", "{\"my_profile_data\":{\"data\":{\"player_id\":\"101\",\"name\":\"Asha R Verma\","
                + "\"city_name\":\"Pune\"}},\"my_cricket_profile\":{\"description\":\"Your matches and stats\",\"footer_button_1_text\":\"View\"},"
                + "\"my_scan_tag\":{},\"my_connections\":{\"title\":\"Your connections\",\"header_button_1_text\":\"Add friends\","
                + "\"data\":[{\"player_id\":305,\"name\":\"Meena Rao\"},{\"player_id\":306,\"name\":\"Arun Das\"}]},"
                + "\"my_pro_membership\":{\"title\":\"Go Pro\",\"description\":\"Unlock stats\"}}");
        JobRun.answer("user/v2/sign-out", "{\"message\":\"Signed out\"}");
        UserProfileActivityKt activity = JobRun.launch(UserProfileActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivityKt.class));
        JobRun.awaitAnswer("player/get-user-profile/101");
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Asha R Verma") && texts.contains("Your matches and stats") && texts.contains("Your connections"));

        tapInScroll(activity, R.id.btnGotoMyCricketProfile);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("myProfile", false));
        assertEquals(101, next.getIntExtra("playerId", 0));

        tapInScroll(activity, R.id.tvDeleteAccount);
        assertEquals(DeleteUserLandingActivityKt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tapInScroll(activity, R.id.tvLogout);
        JobRun.settle(300);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        JobRun.tap(sheet.getDialog().findViewById(R.id.btnDone));
        JobRun.awaitAnswer("user/v2/sign-out");
        assertNull(NorviRex.getApp().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A tap on a view of the scrolled page, once the user's scroll has brought it up (the header collapsed). */
    private static void tapInScroll(UserProfileActivityKt activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        ((AppBarLayout) activity.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        JobRun.settle(300);
        JobRun.tap(view);
    }
}
