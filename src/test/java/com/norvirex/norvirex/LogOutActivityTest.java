/*
 * Checks the session-expiry path end to end: two app-config calls both get a 401 error body, and
 * the test expects exactly one start of LogOutActivity and no error handed to the caller's
 * callback. It then launches that screen with the captured intent, clicks the dialog's positive
 * button, and checks three things: the app is in guest state, the sign-in screen is started, and
 * the "logout" preference reads false. The intent has to be taken off the started-activity queue
 * before the screen is launched with it.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.onboarding.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * When the server refuses the session token (HTTP 401) the app opens the logout screen once;
 * its OK signs the user out on this device and goes to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutActivityTest {

    @Test
    public void aRefusedTokenSignsTheUserOut() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The body carries code 401 inside an error object rather than as data; the same path
        // answers both calls below.
        JobRun.answer("association/get-associations-your-app-config-data/1", "{\"error\":{\"code\":401,\"message\":\"Session expired\"}}");
        List<ErrorResponse> errors = new ArrayList<>();
        CallbackAdapter callback = new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse response) {
                errors.add(error);
            }
        };
        // Two refused calls in a row check that the logout screen opens once, not once per call;
        // each pass waits for its own answer so no call is still pending when the queue is read.
        for (int i = 0; i < 2; i++) {
            NorviRex.apiClient.getAppConfigData("device-1", "token-101", 1).enqueue(callback);
            JobRun.awaitAnswer("association/get-associations-your-app-config-data/1");
        }

        // getNextStartedActivity takes the intent off the queue, so the null on the next read
        // proves only one activity was started.
        Intent logout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogOutActivity.class.getName(), logout.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An empty list means neither 401 reached the caller's callback.
        assertTrue(errors.isEmpty());

        LogOutActivity screen = JobRun.launch(LogOutActivity.class, logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the sign-out work 300 ms before the state checks.
        JobRun.settle(300);

        assertTrue(NorviRex.getApp().isGuestUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Read with a default of false, so this passes whether the flag was cleared or never set.
        assertFalse(PreferenceUtil.getInstance(screen, AppConstants.APP_PREF).getBoolean("logout", false));
    }
}
