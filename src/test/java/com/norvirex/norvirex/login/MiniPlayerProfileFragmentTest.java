/*
 * Opens the suggested players list with two players and taps the first row's name. It then checks
 * the mini profile dialog that loads for that player: the skills field holds the answer's
 * playing_role, and the follow and chat icons are visible.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A signed-in user opens another player's mini profile: his role shows, and Follow and Chat are offered. */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerProfileFragmentTest {

    @Test
    public void anotherPlayersMiniProfileOffersFollowAndChat() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-mini/303", "{\"name\":\"Sunil Patil\",\"playing_role\":\"Batter\",\"is_follow\":0}");
        ArrayList<Player> players = new ArrayList<>();
        for (String name : new String[] {"Sunil Patil", "Ravi Kale"}) {
            Player player = new Player();
            // Ids count up from 303 as players are added: Sunil Patil gets 303 and Ravi Kale gets
            // 304.
            player.setPkPlayerId(303 + players.size());
            player.setName(name);
            players.add(player);
        }
        SuggestedPlayerActivity activity = JobRun.launch(SuggestedPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SuggestedPlayerActivity.class).putExtra("is_suggested", true).putParcelableArrayListExtra("Selected Player", players));
        // Row 0 is Sunil Patil with id 303, which is why the mini profile path ends in 303.
        JobRun.tapRow(activity.findViewById(R.id.recycleNotification), 0, R.id.tvName);
        JobRun.awaitAnswer("player/get-player-profile-mini/303");
        // The pause lets the dialog show its loaded content before it is read.
        JobRun.settle(300);

        // The dialog is found by its tag; if none was shown, the lookup gives null and the test
        // fails here.
        View profile = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MiniPlayerProfileFragment")).requireView();
        assertEquals("Batter", ((TextView) profile.findViewById(R.id.tvSkills)).getText().toString());
        // The answer has is_follow 0, and the follow icon stays visible.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ivFollow).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ivChat).getVisibility());
    }
}
