/*
 * Shows the set-PIN bottom sheet on a bare AppCompatActivity, writes four digits into its hidden
 * PIN field, and checks that exactly one PUT goes to edit-user-pin and that pref_is_set_pin
 * becomes true.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A signed-in user types a 4-digit PIN in the set-PIN sheet; it is sent to the server and the
 * app remembers that the PIN is set.
 */
@RunWith(RobolectricTestRunner.class)
public class SetResetPinBottomSheetTest {

    @Test
    public void setsThePinOfTheSignedInUser() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/v2/edit-user-pin", "{\"message\":\"Your PIN is set.\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SetResetPinBottomSheetFragmentKt sheet = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
        sheet.show(host.getSupportFragmentManager(), "set_pin");
        // Settling lets the fragment transaction run so the sheet's views exist before its field
        // is written.
        JobRun.settle(300);

        // No button is pressed after this, so the request is expected to follow from the
        // four-digit text alone.
        sheet.mPinHiddenEditText.setText("4321");
        JobRun.settle(1500);

        List<String[]> posted = JobRun.posted();
        // Exactly one request is expected, so the PIN must not be sent more than once.
        assertEquals(1, posted.size());
        assertEquals("PUT", posted.get(0)[0]);
        assertTrue(posted.get(0)[1].endsWith("user/v2/edit-user-pin"));
        // The default of false means only a stored true passes.
        assertTrue(PreferenceUtil.getInstance(host, AppConstants.APP_PREF).getBoolean("pref_is_set_pin", false));
    }
}
