package com.norvirex.norvirex.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3: on the sign-in screen a user signs in with a mobile number (the server lets this device in
 * without an OTP) or explores as a guest in a picked city; both land on the association home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static void storeIndiaAndPune() throws Exception {
        NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, new ContentValues[]{new Country(new JSONObject(
                "{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\",\"country_short_name\":\"IN\",\"is_active\":1,"
                        + "\"is_mobile_login_enabled\":1,\"is_email_login_enabled\":1,\"mobile_min_length\":10,\"mobile_max_length\":10}"))
                .getContentValue()});
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":7,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
    }

    @Test
    public void signsInWithAMobileNumber() throws Exception {
        JobRun.reset();
        storeIndiaAndPune();
        JobRun.answer("user/v2/sign-in-with-verified-device", "{\"user_id\":55,\"name\":\"Ravi Nair\",\"mobile\":\"9800000055\","
                + "\"country_code\":\"+91\",\"country_id\":1,\"city_id\":7,\"is_new\":false,\"is_pin\":true,\"is_auto_login\":1}");
        LoginActivity login = JobRun.launch(LoginActivity.class, new Intent());

        login.findViewById(R.id.btnMobile).performClick();
        JobRun.settle(500);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9800000055");
        login.findViewById(R.id.btnLatsPlay).performClick();
        JobRun.settle(2000);

        assertEquals(55, NorviRex.getApp().getCurrentUser().getUserId());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(AssociationMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("is_set_pin", false));
        assertTrue(JobRun.posted().stream().anyMatch(p -> p[1].endsWith("user/v2/sign-in-with-verified-device")));
    }

    @Test
    public void exploresAsAGuestInAPickedCity() throws Exception {
        JobRun.reset();
        storeIndiaAndPune();
        LoginActivity login = JobRun.launch(LoginActivity.class, new Intent());

        login.findViewById(R.id.btnLater).performClick();
        JobRun.settle(500);
        AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        login.findViewById(R.id.btnLatsPlay).performClick();

        assertNull(NorviRex.getApp().getCurrentUser());
        assertEquals(7, PreferenceUtil.getInstance(login, AppConstants.APP_PREF).getInteger("pref_city_id"));
        assertEquals(AssociationMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
