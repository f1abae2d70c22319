package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the launcher fetches the association's config, checks the app version, then routes a guest
 * to sign-in and, on the next launches after sign-in, a user to the association home or an app link to
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static void answerStart() throws Exception {
        JobRun.reset();
        JobRun.answer("association/get-associations-your-app-config-data/1", "{\"association_id\":1}");
        JobRun.answer("setting/check-app-code/android/1.0", "{\"code\":0,\"current_app_version\":\"2.3\"}");
        JobRun.answer("other/get-all-countries", "[{\"id\":1,\"name\":\"India\",\"code\":\"+91\"}]");
    }

    @Test
    public void sendsAGuestToSignIn() throws Exception {
        answerStart();
        SplashActivity splash = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2.3", PreferenceUtil.getInstance(splash, AppConstants.APP_PREF).getString("pref_new_app_version"));
    }

    @Test
    public void sendsASignedInUserHome() throws Exception {
        answerStart();
        JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        JobRun.signIn();
        SplashActivity splash = JobRun.launch(SplashActivity.class, new Intent().putExtra("cityId", 4));
        JobRun.settle(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AssociationMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("cityId", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensTheScorecardOfAnAppLink() throws Exception {
        answerStart();
        JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        JobRun.signIn();
        SplashActivity splash = JobRun.launch(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://sportsportal.example/scorecard/1,234/final")));
        JobRun.settle(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1234, next.getIntExtra("match_id", 0));
    }
}
