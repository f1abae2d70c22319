/*
 * Walks a new user through the profile steps on the sign-in screen, starting from a LoginFlowData
 * marked new with India as the country. Most steps are filled in and finished with the next
 * helper; gender goes on by a tap, and the photo step goes on by feeding back an activity result.
 * The test then checks the single edit-profile post and the home intent's city.
 */
package com.norvirex.norvirex.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.LoginFlowData;
import com.norvirex.norvirex.tournament.AssociationMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A new user completes the profile step by step (name, city, gender, birth date, photo,
 * e-mail); the profile is saved and the user lands on the association home in the chosen city.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginProfileFragmentTest {

    @Test
    public void savesTheNewProfileAndGoesHome() throws Exception {
        JobRun.reset();
        // The profile edit is posted for a signed-in user, so sign-in comes before launch.
        JobRun.signIn();
        Country india = new Country(new JSONObject("{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\","
                + "\"country_short_name\":\"IN\",\"is_active\":1}"));
        // The same India object is stored here and set on the flow below, so the country on screen
        // matches a stored country.
        NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, new ContentValues[]{india.getContentValue()});
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":7,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // The edit answer echoes the name and city 7.
        JobRun.answer("user/v2/edit-profile", "{\"name\":\"Ravi Nair\",\"city_id\":7}");
        LoginFlowData flow = new LoginFlowData();
        // Marks the user as new, which is what takes the screen to the profile steps.
        flow.setNewUser(1);
        flow.setCountry(india);
        LoginActivity login = JobRun.launch(LoginActivity.class, new Intent().putExtra("extra_login_data", flow));

        next(login, R.id.edtUserName, "Ravi Nair");
        next(login, R.id.acCityName, "Pune");
        // The gender step has no Next tap here; tapping a gender goes on, and the settle lets the
        // next step appear.
        login.findViewById(R.id.tvMale).performClick();
        JobRun.settle(800);
        ((EditText) login.findViewById(R.id.edtDay)).setText("05");
        ((EditText) login.findViewById(R.id.edtMonth)).setText("06");
        // Day 05, month 06 and year 1995 are expected to be posted as dob "1995-06-05", year
        // first.
        next(login, R.id.edtYear, "1995");
        // The photo step starts an activity for a result; answering it with RESULT_OK and an empty
        // intent moves past the step.
        Intent camera = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(camera, Activity.RESULT_OK, new Intent());
        JobRun.settle(300);
        next(login, R.id.edtEmail, "ravi@example.com");
        // The longer settle lets the profile post and the move to the home finish before the
        // checks.
        JobRun.settle(1500);

        List<String[]> posted = JobRun.posted();
        // Only the profile edit is posted across all steps.
        assertEquals(1, posted.size());
        JsonObject profile = JsonParser.parseString(posted.get(0)[2]).getAsJsonObject();
        assertEquals("Ravi Nair", profile.get("name").getAsString());
        assertEquals(7, profile.get("city_id").getAsInt());
        assertEquals("1995-06-05", profile.get("dob").getAsString());
        assertEquals("ravi@example.com", profile.get("email").getAsString());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(AssociationMainActivity.class.getName(), home.getComponent().getClassName());
        // The home gets the chosen city's id, 7, not a default.
        assertEquals(7, home.getIntExtra("cityId", 0));
    }

    /**
     * Each step fills its field, taps Next and settles 300 ms so the next step is on screen before
     * the following call.
     */
    private static void next(LoginActivity login, int field, String text) throws InterruptedException {
        ((EditText) login.findViewById(field)).setText(text);
        login.findViewById(R.id.btnNext).performClick();
        JobRun.settle(300);
    }
}
