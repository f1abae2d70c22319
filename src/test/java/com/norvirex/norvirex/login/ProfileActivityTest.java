/*
 * Drives the profile step through Robolectric with canned server answers registered on JobRun
 * before any screen starts. The first test launches the splash screen twice: once to get past
 * first start, then again after sign-in, with a profile_flow_started flag and a stored city, to
 * see it route to ProfileActivity. Saving there must post city_id 7 and clear the flag. The second
 * test picks a city from the autocomplete and checks the stored player ids, and the third checks
 * that a failing city fetch is made once and its message shown.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new user who left the profile step is sent back to the profile screen on the next launch;
 * it opens, saves the profile and ends the profile flow.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void aLeftProfileStepIsCompletedOnTheNextLaunch() throws Exception {
        // Starting from reset is what lets posted().get(0) below be read as this test's own save
        // request.
        JobRun.reset();
        JobRun.answer("association/get-associations-your-app-config-data/1", "{\"association_id\":1}");
        JobRun.answer("setting/check-app-code/android/1.0", "{\"code\":0}");
        JobRun.answer("other/get-all-countries", "[{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\"}]");
        JobRun.answer("user/update-profile", "{\"name\":\"Ravi Nair\",\"city_id\":7}");
        // This launch only gets the app through its start-up calls, and each of them has a canned
        // answer above.
        SplashActivity firstLaunch = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        // The activity started by the first launch is taken off the queue, so the one read after
        // the second launch belongs to that launch.
        shadowOf(firstLaunch).getNextStartedActivity();
        JobRun.signIn();
        PreferenceUtil prefs = PreferenceUtil.getInstance(firstLaunch, AppConstants.APP_PREF);
        // With this flag set and a country id stored, the next splash launch is expected to send
        // the signed-in user to ProfileActivity.
        prefs.putBoolean("profile_flow_started", true);
        prefs.putInteger("pref_country_id", 1);
        // City 7 (Pune, country 1) is put in the local city table so that the typed name "Pune"
        // can be matched to an id when the profile is saved.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":7,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        SplashActivity splash = JobRun.launch(SplashActivity.class, new Intent());
        JobRun.settle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());

        // The profile screen is launched with the exact intent the splash built, so any extras it
        // carries reach ProfileActivity.
        ProfileActivity profile = JobRun.launch(ProfileActivity.class, next);
        ((EditText) profile.findViewById(R.id.etFullName)).setText("Ravi Nair");
        ((EditText) profile.findViewById(R.id.atCityTown)).setText("Pune");
        profile.findViewById(R.id.btnSave).performClick();
        JobRun.awaitAnswer("user/update-profile");

        // The city id goes out as the string "7", found from the typed name through the local
        // table. The whole posted body is the failure message.
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"city_id\":\"7\""));
        // The default of true makes this check meaningful: it passes only if saving stored false.
        assertFalse(prefs.getBoolean("profile_flow_started", true));
    }

    /** Of the suggestions for "Pu" the second is picked and saved, and the user joins my player ids though an id there holds his. */
    @Test
    public void thePickedCityIsSaved() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/update-profile", "{\"name\":\"Ravi Nair\",\"city_id\":9}");
        PreferenceUtil prefs = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF);
        prefs.putInteger("pref_country_id", 1);
        // my_player_ids already holds 1010. The expected result "1010,101" shows that the
        // signed-in id is appended after a comma, and that the check for an id already being
        // present works per id, not on the substring "101" inside "1010".
        prefs.putString("my_player_ids", "1010");
        ContentValues[] cities = new ContentValues[3];
        String[] names = {"Nagpur", "Pune", "Purnia"};
        // Ids 7, 8 and 9 go to Nagpur, Pune and Purnia. Only Pune and Purnia start with "Pu",
        // hence the count of 2 awaited below.
        for (int i = 0; i < 3; i++) {
            cities[i] = new City(new JSONObject("{\"city_id\":" + (7 + i) + ",\"city_name\":\"" + names[i]
                    + "\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue();
        }
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, cities);
        ProfileActivity profile = JobRun.launch(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        ((EditText) profile.findViewById(R.id.etFullName)).setText("Ravi Nair");
        AutoCompleteTextView city = profile.findViewById(R.id.atCityTown);
        city.setText("Pu");
        // The autocomplete filters off the main thread, so the test waits until the adapter holds
        // the two matches before picking one.
        JobRun.await(() -> city.getAdapter().getCount() == 2);
        // Passing false sets the text to the pick without starting another round of filtering.
        city.setText("Purnia", false);
        // Position 1 and id 9 stand for Purnia, the second suggestion. The listener gets null
        // views, so the test holds only if the listener works from the position or the id.
        city.getOnItemClickListener().onItemClick(null, null, 1, 9);
        profile.findViewById(R.id.btnSave).performClick();
        JobRun.awaitAnswer("user/update-profile");

        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"city_id\":\"9\""));
        assertEquals("1010,101", prefs.getString("my_player_ids"));
    }

    /** A city list that can't be fetched is asked for once and its error shown, not asked for again and again. */
    @Test
    public void aFailedCityFetchShowsItsErrorOnce() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putInteger("pref_country_id", 1);
        // The cities endpoint answers with an error body, code 1001, whose message the screen
        // should show.
        JobRun.answer("other/get-all-cities/1", "{\"error\":{\"code\":1001,\"message\":\"Cities are not available\"}}");
        // The served count is read before the launch and compared after it, so only requests made
        // by this screen are counted.
        long before = JobRun.served("other/get-all-cities/1");
        ProfileActivity profile = JobRun.launch(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        JobRun.awaitAnswer("other/get-all-cities/1");
        // The extra second of settling gives any repeated fetch time to happen before the count is
        // checked against exactly one.
        JobRun.settle(1000);

        assertEquals(1, JobRun.served("other/get-all-cities/1") - before);
        assertTrue(JobRun.texts(profile).toString(), JobRun.texts(profile).contains("Cities are not available"));
    }
}
