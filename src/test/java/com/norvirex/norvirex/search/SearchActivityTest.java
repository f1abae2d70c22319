/*
 * Checks the player picker under Robolectric: JobRun answers a search or network path, the typed
 * text or opening extras decide which list fills, and tapping a row ends the screen with that
 * player. The result's "Selected Player" extra is read back for its id. One test also checks that
 * the ADD line for a new name does not cover the found players.
 */
package com.norvirex.norvirex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shared picker searches the association's players by the typed name and returns the
 * tapped one to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void returnsThePickedPlayer() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The search path holds the association id from the extra and the typed text, "Rav".
        JobRun.answer("player/search-players/1/Rav", "[{\"player_id\":55,\"name\":\"Ravi Nair\"},"
                + "{\"player_id\":56,\"name\":\"Ravindra Rao\"}]");
        SearchActivity search = JobRun.launch(SearchActivity.class,
                new Intent().putExtra("extra_search_type", "player").putExtra("association_id", 1));

        ((EditText) search.edtSearch).setText("Rav");
        // 3500 ms of settling lets the search started by the typed text finish before the list is
        // read.
        JobRun.settle(3500);
        assertTrue(JobRun.texts(search).toString(), JobRun.texts(search).contains("Ravindra Rao"));

        RecyclerView list = search.recyclerView;
        // Row 1 is Ravindra Rao, so the returned id is 56 rather than 55.
        JobRun.tapRow(list, 1, 0);

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(56, ((Player) shadowOf(search).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
    }

    /** Opened to pick from the user's network, the screen lists the user's players before any search, and returns the tapped one. */
    @Test
    public void listsTheUsersNetworkToPickFrom() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-my-players", "[{\"player_id\":61,\"name\":\"Kiran Joshi\"},{\"player_id\":62,\"name\":\"Meena Iyer\"}]");
        // With extra_only_my_network true and no add option, the network list fills from
        // get-my-players before anything is typed.
        SearchActivity search = JobRun.launch(SearchActivity.class, new Intent().putExtra("extra_search_type", "player")
                .putExtra("hasAddOption", false).putExtra("extra_only_my_network", true));
        JobRun.awaitAnswer("player/get-my-players/");

        RecyclerView network = search.recyclerViewMyNetwork;
        // Both network rows must be laid out before row 1, Meena Iyer (62), is tapped.
        JobRun.await(() -> network.getChildCount() == 2);
        assertTrue(JobRun.texts(search).toString(), JobRun.texts(search).contains("Meena Iyer"));
        JobRun.tapRow(network, 1, 0);
        assertEquals(62, ((Player) shadowOf(search).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
    }

    /** Where a new player may be added, the ADD line sits apart from the found players, and a tapped player is the one returned. */
    @Test
    public void theAddLineLeavesTheFoundPlayersTappable() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/search-players/1/Rav", "[{\"player_id\":55,\"name\":\"Ravi Nair\"},"
                + "{\"player_id\":56,\"name\":\"Ravindra Rao\"},{\"player_id\":57,\"name\":\"Ravi Shetty\"}]");
        SearchActivity search = JobRun.launch(SearchActivity.class, new Intent().putExtra("extra_search_type", "player")
                .putExtra("association_id", 1).putExtra("hasAddOption", true));

        ((EditText) search.edtSearch).setText("Rav");
        JobRun.settle(3500);
        // The add line repeats the typed text in quotes; its parent is checked so that no two
        // texts overlap.
        assertTrue(JobRun.texts(search).toString(), JobRun.texts(search).contains("ADD \"Rav\""));
        JobRun.assertApart((View) search.findViewById(R.id.layNoData).getParent());

        // Child 1 of the results list is still Ravindra Rao (56), so the add line does not shift
        // the found rows.
        JobRun.tap(search.recyclerView.getChildAt(1));
        assertEquals(56, ((Player) shadowOf(search).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
    }
}
