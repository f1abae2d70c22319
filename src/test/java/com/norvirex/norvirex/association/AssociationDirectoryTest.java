package com.norvirex.norvirex.association;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 74: the association directory lists the associations the server sends for the first tab. */
@RunWith(RobolectricTestRunner.class)
public class AssociationDirectoryTest {

    @Test
    public void stateTabListsAssociations() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("association/get-associations",
                "[{\"association_id\":7,\"name\":\"Northern Cricket Association\",\"zone\":\"North Zone\"}]");
        AssociationActivity activity = JobRun.launch(AssociationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssociationActivity.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Northern Cricket Association"));
    }
}
