package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 35: on the Add tab the user finds players by their phone numbers; each one found is listed,
 * and Add hands the listed players back to the squad.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPlayerActivityTest {

    @Test
    public void playersFoundByPhoneAreListedAndAdded() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-details/+91/9800000201", "{\"player_id\":201,\"name\":\"Ravi Nair\"}");
        JobRun.answer("player/get-player-profile-details/+91/9800000202", "{\"player_id\":202,\"name\":\"Kiran Das\"}");
        AddPlayerActivity add = JobRun.launch(AddPlayerActivity.class, new Intent()
                .putExtra("team_name", new Team(71, "Riverside XI")).putExtra("captain_id", 0).putExtra("player_ids", "")
                .putExtra("isFromSource", "START_MATCH_PLAYING_SQUAD"));
        ((TabLayout) add.findViewById(R.id.tabLayoutPlayer)).getTabAt(1).view.performClick();
        assertEquals(1, add.viewPager.getCurrentItem());

        find(add, "9800000201");
        find(add, "9800000202");
        RecyclerView found = add.findViewById(R.id.rvPlayerList);
        JobRun.await(() -> found.getChildCount() == 2);
        assertTrue(JobRun.texts(add).containsAll(List.of("Ravi Nair", "Kiran Das")));

        add.findViewById(R.id.btnAddAll).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        ArrayList<Player> players = shadowOf(add).getResultIntent().getParcelableArrayListExtra("player_list");
        assertEquals(202, players.get(1).getPkPlayerId());
        assertEquals(2, players.size());
    }

    private static void find(AddPlayerActivity add, String mobile) throws InterruptedException {
        ((EditText) add.findViewById(R.id.edtNumber)).setText(mobile);
        add.findViewById(R.id.btnFind).performClick();
        JobRun.awaitAnswer("player/get-player-profile-details/+91/" + mobile);
    }
}
