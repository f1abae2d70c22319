package com.norvirex.norvirex.association;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 75: an association row opens its profile: name, place, the tabs of its content and its tournaments. */
@RunWith(RobolectricTestRunner.class)
public class AssociationDetailActivityTest {

    @Test
    public void showsTheAssociationAndItsTabs() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("association/get-association-detail/7",
                "{\"association_id\":7,\"name\":\"Northern Cricket Association\",\"cities\":\"Delhi, Noida\"}");
        JobRun.answer("association/get-tournaments-by-association/7", "{\"data\":[{\"tournament_id\":12,\"name\":\"Monsoon Cup\",\"city_name\":\"Delhi\"},"
                + "{\"tournament_id\":13,\"name\":\"Winter Shield\",\"city_name\":\"Noida\"}],\"filter\":{}}");
        AssociationDetailActivity activity = JobRun.launch(AssociationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssociationDetailActivity.class).putExtra("association_id", 7));
        JobRun.awaitAnswer("association/get-tournaments-by-association/7");
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Northern Cricket Association"));
        assertTrue(JobRun.texts(activity).contains("Delhi, Noida"));
        assertTrue(JobRun.texts(activity).contains(activity.getString(com.norvirex.norvirex.R.string.association_tab_clubs)));
        assertTrue(JobRun.texts(activity).containsAll(List.of("Monsoon Cup", "Winter Shield")));
        androidx.recyclerview.widget.RecyclerView tournaments = activity.findViewById(com.norvirex.norvirex.R.id.recycle_tournament);
        assertTrue(tournaments.getHeight() > 0 && tournaments.getChildCount() == 2);
    }
}
