/*
 * Checks, under Robolectric, that the representatives screen lists the office bearers from the
 * association officials reply. The test resets JobRun, marks the app online and sets the canned
 * reply for the officials path. It then launches the screen, waits for that path to be answered
 * and looks for each name and designation among the texts on screen.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The association's office bearers, one tab per group. */
@RunWith(RobolectricTestRunner.class)
public class RepresentativesActivityTest {

    @Test
    public void listsOfficeBearersOfEachGroup() throws Exception {
        JobRun.reset();
        JobRun.online();
        // The reply holds one group keyed "Office bearers" with two people, each with a name,
        // designation and city. The path ends in 1, which is not taken from the launch Intent,
        // since that Intent carries no extras.
        JobRun.answer("association/get-association-officials/1", "{\"officials_data\":[{\"key\":\"Office bearers\","
                + "\"values\":[{\"name\":\"Anil Deshmukh\",\"designation\":\"Secretary\",\"city_name\":\"Nagpur\"},"
                + "{\"name\":\"Meera Kulkarni\",\"designation\":\"Treasurer\",\"city_name\":\"Pune\"}]}]}");
        RepresentativesActivity activity = JobRun.launch(RepresentativesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepresentativesActivity.class));
        JobRun.awaitAnswer("association/get-association-officials/1");
        // containsAll passes only if all four strings appear; the message lists the texts found,
        // so a failure shows what the screen did render.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Anil Deshmukh", "Secretary", "Meera Kulkarni", "Treasurer")));
    }
}
