/*
 * Opens the rating dialog inside a bare AppCompatActivity host for a signed-in user, picks a
 * rating and confirms it, then taps the positive button of the dialog that follows. It checks the
 * started store intent and the saved do-not-show flag. Only the rating-9 path is answered.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user rates the app 9 out of 10; the rating is sent, and the follow-up prompt takes
 * the user to the store page and stops asking.
 */
@RunWith(RobolectricTestRunner.class)
public class RateNorvirexFragmentTest {

    @Test
    public void aHighRatingIsSentAndLeadsToTheStore() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("setting/set-app-rating/9/-", "{}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RateNorvirexFragment rate = RateNorvirexFragment.newInstance("");
        rate.setArguments(new Bundle());
        rate.show(host.getSupportFragmentManager(), "fragment_alert");
        JobRun.settle(300);

        // Taps the row at position 2 of the second rating list; the one answered path carries
        // rating 9.
        JobRun.tapRow(rate.recycleRatting2, 2, 0);
        rate.btnOk.performClick();
        // Gives the rating request time to be answered and the follow-up dialog time to appear
        // before it is taken as the latest dialog.
        JobRun.settle(1500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
        assertTrue(PreferenceUtil.getInstance(host, AppConstants.APP_PREF).getBoolean(AppConstants.KEY_RATING_DONT_SHOW, false));
    }
}
