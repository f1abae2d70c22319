/*
 * Launches the association directory against a two-item reply. It waits for that reply and for
 * both rows to be laid out, checks both names, then taps the second row and checks the started
 * profile intent.
 */
package com.norvirex.norvirex.association;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The association directory lists the associations of its first tab; a tap opens one's profile. */
@RunWith(RobolectricTestRunner.class)
public class AssociationDirectoryTest {

    @Test
    public void stateTabListsAssociations() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("association/get-associations",
                "[{\"association_id\":7,\"name\":\"Northern Cricket Association\",\"zone\":\"North Zone\"},"
                        + "{\"association_id\":8,\"name\":\"Konkan Cricket Association\",\"zone\":\"West Zone\"}]");
        AssociationActivity activity = JobRun.launch(AssociationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssociationActivity.class));
        JobRun.awaitAnswer("association/get-associations");
        RecyclerView list = activity.findViewById(R.id.recycleNews);
        // Rows are tapped only after both are laid out; tapping earlier could miss the row.
        JobRun.await(() -> list.getChildCount() == 2 && list.getHeight() > 0);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Northern Cricket Association", "Konkan Cricket Association")));
        JobRun.tapRow(list, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssociationDetailActivity.class.getName(), next.getComponent().getClassName());
        // Reads the extra as a generic value and turns it into text, so the check passes whether
        // the id was put in as an int or as a string.
        assertEquals("8", String.valueOf(next.getExtras().get("association_id")));
    }
}
