/*
 * Drives the sign-in screen through its buttons and fields with JobRun answers and a country and
 * city stored in the local database. signInWithMobile holds the shared steps of the mobile path;
 * each mobile test passes the sign-in answer that chooses between signing in at once and going
 * through the OTP. The guest test picks the stored city and checks the saved city preference, and
 * the last test checks the country search.
 */
package com.norvirex.norvirex.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
 * On the sign-in screen a user signs in with a mobile number (with the OTP sent, or without one
 * when the server lets this device in) or explores as a guest in a picked city; all land on the
 * association home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Country 1 allows mobile login with exactly 10 digits, the length of the number typed in
     * signInWithMobile; city 7 belongs to that country.
     */
    private static void storeIndiaAndPune() throws Exception {
        NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, new ContentValues[]{new Country(new JSONObject(
                "{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\",\"country_short_name\":\"IN\",\"is_active\":1,"
                        + "\"is_mobile_login_enabled\":1,\"is_email_login_enabled\":1,\"mobile_min_length\":10,\"mobile_max_length\":10}"))
                .getContentValue()});
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":7,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
    }

    /** Types the mobile number on the sign-in screen and asks to go on; the server answers with this data. */
    private static LoginActivity signInWithMobile(String signInData) throws Exception {
        storeIndiaAndPune();
        JobRun.answer("user/v2/sign-in-with-verified-device", signInData);
        // The launch intent has no extras.
        LoginActivity login = JobRun.launch(LoginActivity.class, new Intent());

        // The mobile field is only present after this tap, hence the wait for it to appear.
        login.findViewById(R.id.btnMobile).performClick();
        JobRun.await(() -> login.findViewById(R.id.edtMobileNumber) != null);
        ((EditText) login.findViewById(R.id.edtMobileNumber)).setText("9800000055");
        // The same button goes on from the mobile step here and from the guest city step below.
        login.findViewById(R.id.btnLatsPlay).performClick();
        JobRun.awaitAnswer("user/v2/sign-in-with-verified-device");
        return login;
    }

    @Test
    public void signsInWithAMobileNumber() throws Exception {
        JobRun.reset();
        // is_auto_login 1 lets the user in without an OTP, and is_pin true is expected to come out
        // as the is_set_pin extra on the home intent.
        LoginActivity login = signInWithMobile("{\"user_id\":55,\"name\":\"Ravi Nair\",\"mobile\":\"9800000055\","
                + "\"country_code\":\"+91\",\"country_id\":1,\"city_id\":7,\"is_new\":false,\"is_pin\":true,\"is_auto_login\":1}");

        assertEquals(55, NorviRex.getApp().getCurrentUser().getUserId());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(AssociationMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("is_set_pin", false));
        // The device check must have been posted to the server, not answered some other way.
        assertTrue(JobRun.posted().stream().anyMatch(p -> p[1].endsWith("user/v2/sign-in-with-verified-device")));
    }

    /** The OTP that the server sends is filled in and verified; the user is stored with the token that the server gave. */
    @Test
    public void signsInWithTheOtpSent() throws Exception {
        JobRun.reset();
        // Registered before signInWithMobile, because the OTP is submitted without any typing once
        // the sign-in answer arrives.
        JobRun.answer("user/v2/verify-otp", "{\"data\":{\"user_id\":55,\"name\":\"Ravi Nair\",\"mobile\":\"9800000055\","
                + "\"country_code\":\"+91\",\"country_id\":1,\"city_id\":7},\"access_token\":\"token-55\"}");
        // is_auto_login 0 sends the flow to the OTP step, and the message carries the code that
        // the screen fills in.
        LoginActivity login = signInWithMobile("{\"is_new\":false,\"is_auto_login\":0,\"message\":\"Your OTP is 48213\"}");
        JobRun.awaitAnswer("user/v2/verify-otp");

        // The token is taken from the verify answer's access_token, not from its data object.
        assertEquals("token-55", NorviRex.getApp().getAccessToken());
        assertEquals(AssociationMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exploresAsAGuestInAPickedCity() throws Exception {
        JobRun.reset();
        storeIndiaAndPune();
        LoginActivity login = JobRun.launch(LoginActivity.class, new Intent());

        // The guest path shows the city field, hence the wait for it to appear.
        login.findViewById(R.id.btnLater).performClick();
        JobRun.await(() -> login.findViewById(R.id.acCityName) != null);
        AutoCompleteTextView city = login.findViewById(R.id.acCityName);
        // Calls the listener directly to pick position 0, the only city stored; the null parent
        // and view are not used by this check.
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        login.findViewById(R.id.btnLatsPlay).performClick();

        // A guest has no current user, but the picked city id 7 is saved to preferences.
        assertNull(NorviRex.getApp().getCurrentUser());
        assertEquals(7, PreferenceUtil.getInstance(login, AppConstants.APP_PREF).getInteger("pref_city_id"));
        assertEquals(AssociationMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** A country name typed with a space after it is still found in the country list. */
    @Test
    public void findsACountryTypedWithASpaceAfterIt() throws Exception {
        JobRun.reset();
        storeIndiaAndPune();
        LoginActivity login = JobRun.launch(LoginActivity.class, new Intent());

        // Opens the country picker, whose search field is awaited before typing.
        login.findViewById(R.id.layCountry).performClick();
        JobRun.await(() -> login.findViewById(R.id.edtSearchCountry) != null);
        ((EditText) login.findViewById(R.id.edtSearchCountry)).setText("Ind ");
        RecyclerView countries = login.findViewById(R.id.recycleCountry);
        // With only India stored, one match shows that "Ind " with its trailing space still finds
        // it.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) countries.getAdapter()).getData().size());
    }
}
