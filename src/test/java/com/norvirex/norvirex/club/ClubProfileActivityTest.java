/*
 * Checks that the club profile screen, opened with a club id and an association id, loads that
 * club's detail from the server and shows the club's name and city.
 */
package com.norvirex.norvirex.club;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A club row opens the club profile, which shows the club the server describes. */
@RunWith(RobolectricTestRunner.class)
public class ClubProfileActivityTest {

    @Test
    public void showsTheClubOfTheRow() throws Exception {
        JobRun.reset();
        JobRun.online();
        // The path puts the association id before the club id, so the extras 12 and "4" below give
        // .../4/12. The association id is passed as a String and the club id as an int.
        JobRun.answer("league/get-league-club-detail/4/12", "{\"club_id\":12,\"association_id\":4,"
                + "\"club_name\":\"Shivaji Park Gymkhana\",\"city_name\":\"Mumbai\",\"created_date\":\"2019-03-01T00:00:00\"}");
        ClubProfileActivity activity = JobRun.launch(ClubProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubProfileActivity.class)
                        .putExtra("extra_club_id", 12).putExtra("association_id", "4"));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Shivaji Park Gymkhana"));
        assertTrue(JobRun.texts(activity).contains("Mumbai"));
    }
}
