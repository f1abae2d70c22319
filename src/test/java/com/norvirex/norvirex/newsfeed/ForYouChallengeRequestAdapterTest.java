/*
 * Builds one row of the challenge-request adapter outside any activity. The adapter gets a
 * one-item list, a holder is created under a bare FrameLayout parent for that item's view type,
 * and binding position 0 must put the team name into tvName.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ArrangeMatchTeamData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A challenge request row: the challenging team's name beside its logo. */
@RunWith(RobolectricTestRunner.class)
public class ForYouChallengeRequestAdapterTest {

    @Test
    public void aRowShowsTheTeam() {
        ArrangeMatchTeamData team = new ArrangeMatchTeamData();
        team.setTeamName("Lakeside Lions");
        List<ArrangeMatchTeamData> teams = new ArrayList<>();
        teams.add(team);
        ForYouChallengeRequestAdapterKt adapter = new ForYouChallengeRequestAdapterKt();
        adapter.setNewData(teams);

        // The view type is asked of the adapter rather than fixed, so the holder uses whatever
        // layout position 0 maps to.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);

        assertEquals("Lakeside Lions", ((TextView) row.getView(R.id.tvName)).getText().toString());
    }
}
