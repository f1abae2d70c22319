/*
 * Seeds the local city table with two cities and opens a team set to city 7, then checks that the
 * field shows Pune. It then types Satara, saves, and checks that the last post sends city_id 8.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Team;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A team's city is changed by typing the new city's name; the update sends that city. */
@RunWith(RobolectricTestRunner.class)
public class EditTeamProfileActivityTest {

    @Test
    public void aTypedCityIsTheOneSent() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Each string is an unfinished object; the loop completes it with the shared country,
        // state and active fields before parsing.
        for (String city : new String[] {"{\"city_id\":7,\"city_name\":\"Pune\"", "{\"city_id\":8,\"city_name\":\"Satara\""}) {
            NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                    city + ",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        }
        JobRun.answer("team/update-team", "{}");
        Team team = new Team();
        team.setPk_teamID(55);
        team.setName("Lions XI");
        team.setFk_cityID(7);
        EditTeamProfileActivity activity = JobRun.launch(EditTeamProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditTeamProfileActivity.class).putExtra("team_name", team));
        // The field is filled by looking up fk_cityID 7 in the local table.
        assertEquals("Pune", activity.acCityOrTown.getText().toString());

        activity.acCityOrTown.setText("Satara");
        activity.findViewById(R.id.btnAdd).performClick();
        JobRun.awaitAnswer("team/update-team");

        List<String[]> posted = JobRun.posted();
        // The latest posted entry is the update; index 2 of an entry holds the request body.
        String body = posted.get(posted.size() - 1)[2];
        // 8 is Satara's id, while 7 would mean the typed name was not used.
        assertTrue(body, body.contains("\"city_id\":8"));
    }
}
