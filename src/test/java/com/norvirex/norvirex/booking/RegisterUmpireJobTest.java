/*
 * Opens the umpire form in edit mode, checks that it is filled from the stubbed profile, then
 * changes the fee and clicks Done. The last posted request must go to update-services-detail with
 * the loaded service_id and the new fee.
 */
package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An umpire opens their profile to edit, changes the fee and saves it to the server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterUmpireJobTest {

    @Test
    public void editsAndSavesMyUmpireProfile() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The stored profile has service_id 21 and per_match_price "500".
        JobRun.answer("booking/get-my-services-data/1", "{\"service_id\":21,\"name\":\"Ravi Kumar\",\"primary_mobile\":\"9800000101\","
                + "\"city_id\":1,\"city_name\":\"Mumbai\",\"per_match_price\":\"500\",\"per_day_price\":\"1500\",\"experience\":\"4\"}");
        JobRun.answer("booking/update-services-detail", "{}");
        // is_tournament_edit true makes the form load the existing profile, which the name check
        // below depends on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddUmpireActivityKt.class).putExtra("is_tournament_edit", true);

        AddUmpireActivityKt activity = JobRun.launch(AddUmpireActivityKt.class, intent);
        // The name field is filled from the loaded profile's name.
        assertEquals("Ravi Kumar", ((EditText) activity.findViewById(R.id.edtPlayerName)).getText().toString());
        ((EditText) activity.findViewById(R.id.edtMonths)).setText("700");
        // The fee typed into the edtMonths field must be posted as price_per_match.
        activity.findViewById(R.id.btnDone).performClick();
        // 1000 ms let the save be posted.
        JobRun.settle(1000);

        List<String[]> posted = JobRun.posted();
        // The last entry is used, so any earlier post made while the form loaded is ignored.
        String[] update = posted.get(posted.size() - 1);
        // Index 1 holds the full path, including the /api/v1 prefix, and index 2 the JSON body.
        assertEquals("/api/v1/booking/update-services-detail", update[1]);
        JsonObject body = JsonParser.parseString(update[2]).getAsJsonObject();
        // service_id 21 comes from the loaded profile, so the update targets that profile.
        assertEquals(21, body.get("service_id").getAsInt());
        // The new fee is sent as the string "700", replacing the loaded "500".
        assertEquals("700", body.get("price_per_match").getAsString());
    }
}
