/*
 * Runs SplashActivity against canned server replies and follows where it goes by reading the next
 * started activity from its shadow. A shared baseline of replies comes first, and each test may
 * then answer one path again to change that reply. Signed-in tests launch once as a guest first
 * and throw that launch's intent away, so only the second launch's routing is checked. The dialog
 * tests read buttons straight off the latest AlertDialog.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher fetches the association's config, checks the app version, then routes a guest
 * to sign-in and, on the next launches after sign-in, a user to the association home or an app link to
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Baseline for every test: the config for association 1, a version check with code 0 and
     * current version 2.3, and a one-country list. Tests that answer a path again afterwards rely
     * on the newer reply being served.
     */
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

        // A hidden retry button shows the start-up requests did not fail.
        assertEquals(View.GONE, splash.btnTry.getVisibility());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The version from the check reply is kept under this preference key.
        assertEquals("2.3", PreferenceUtil.getInstance(splash, AppConstants.APP_PREF).getString("pref_new_app_version"));
    }

    @Test
    public void aConfigReplyWithANullConfigGoesOn() throws Exception {
        answerStart();
        // The config reply here wraps its fields in data and sends config as null; the launch must
        // still carry on to sign-in.
        JobRun.answer("association/get-associations-your-app-config-data/1", "{\"data\":{\"association_id\":1},\"config\":null}");
        SplashActivity splash = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sendsASignedInUserHome() throws Exception {
        answerStart();
        SplashActivity firstLaunch = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        // Takes the first launch's intent off the shadow so that this launch's routing does not
        // stand in for the second one.
        shadowOf(firstLaunch).getNextStartedActivity();
        JobRun.signIn();
        // The cityId extra must be passed through unchanged to the association home.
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
        SplashActivity firstLaunch = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        shadowOf(firstLaunch).getNextStartedActivity();
        JobRun.signIn();
        SplashActivity splash = JobRun.launch(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://sportsportal.example/scorecard/1,234/final")));
        JobRun.settle(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1234, next.getIntExtra("match_id", 0));
    }

    @Test
    public void anAppLinkWithoutItsIdOpensTheHome() throws Exception {
        answerStart();
        SplashActivity firstLaunch = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        shadowOf(firstLaunch).getNextStartedActivity();
        JobRun.signIn();
        SplashActivity splash = JobRun.launch(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://sportsportal.example/scorecard/")));
        JobRun.settle(2000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AssociationMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void maintenanceOffersOnlyCancelWhichClosesTheApp() throws Exception {
        answerStart();
        // Code 1 with is_maintenance 1 shows a notice that must have no positive button, so the
        // only way out is Cancel.
        JobRun.answer("setting/check-app-code/android/1.0", "{\"code\":1,\"is_maintenance\":1,\"title\":\"Maintenance\","
                + "\"maintenance_message\":\"Back at 6 pm\"}");
        SplashActivity splash = JobRun.launch(SplashActivity.class, new Intent());

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, notice.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        JobRun.settle(300);

        assertTrue(splash.isFinishing());
        // Cancel closes the app without starting any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anOptionalUpdatePutOffIsNotOfferedAgain() throws Exception {
        answerStart();
        // Code 1 with is_force_update 0 is an optional update, which the negative button puts off.
        JobRun.answer("setting/check-app-code/android/1.0", "{\"code\":1,\"is_force_update\":0,\"title\":\"Update\","
                + "\"message\":\"A new version is out\"}");
        SplashActivity first = JobRun.launch(SplashActivity.class, new Intent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        JobRun.settle(2000);
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Keeps the dialog from the first launch. If the second launch shows no new dialog, the
        // latest dialog is still this same object.
        Dialog shownBefore = ShadowDialog.getLatestDialog();
        SplashActivity second = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        // Checks that the put-off update is not offered again on the next launch, while routing to
        // sign-in still happens.
        assertSame(shownBefore, ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
