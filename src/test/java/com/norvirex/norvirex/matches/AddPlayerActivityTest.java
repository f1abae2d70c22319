package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.YourAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * On the Add tab the user finds players by their phone numbers; each one found is listed,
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

    /**
     * Where players are added by a registration ID, the Add tab asks for the name and the ID of
     * the kind offered, each box in its named field, their texts apart and Add on the screen; Add
     * registers the player with the team and hands them back.
     */
    @Test
    public void aPlayerIsAddedByTheirNationalId() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        NorviRex.getApp().storeYourAppConfig(new Gson().fromJson("{\"is_national_id\":1,\"national_id_title_text\":\"NIC\"}", YourAppConfig.class));
        JobRun.answer("user/add-player-registration", "{\"player_id\":301,\"name\":\"Nuwan Perera\"}");
        AddPlayerActivity add = JobRun.launch(AddPlayerActivity.class, new Intent()
                .putExtra("team_name", new Team(71, "Riverside XI")).putExtra("captain_id", 0).putExtra("player_ids", ""));
        View form = add.adapter.getItem(0).requireView();
        TextInputLayout name = form.findViewById(R.id.ilName);
        TextInputLayout nationalId = form.findViewById(R.id.tilNationalId);
        assertEquals(form.findViewById(R.id.etSearchName), name.getEditText());
        assertEquals(form.findViewById(R.id.etNationalId), nationalId.getEditText());
        assertTrue(((RadioButton) form.findViewById(R.id.rbNationalId)).isChecked());
        int[] nameAt = new int[2];
        int[] idAt = new int[2];
        name.getLocationInWindow(nameAt);
        nationalId.getLocationInWindow(idAt);
        assertTrue(nameAt[1] + ", " + idAt[1] + ", " + nationalId.getHeight(),
                nationalId.isShown() && nameAt[1] + name.getHeight() <= idAt[1] && nationalId.getHeight() >= name.getHeight());
        assertEquals("Enter NIC", nationalId.getHint().toString());
        View button = form.findViewById(R.id.btnAdd);
        assertTrue(button.isShown() && button.getBottom() <= form.getHeight());
        JobRun.assertApart(form.findViewById(R.id.layoutAddNewplayer));

        ((EditText) form.findViewById(R.id.etSearchName)).setText("Nuwan Perera");
        ((EditText) form.findViewById(R.id.etNationalId)).setText("199012345678");
        JobRun.tap(button);
        JobRun.awaitAnswer("user/add-player-registration");
        String body = JobRun.posted().get(0)[2];
        assertTrue(body, body.contains("\"registration_id\":\"199012345678\"") && body.contains("\"is_national_id\":1")
                && body.contains("\"team_id\":71"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(301, ((Player) shadowOf(add).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
    }

    /** A number no player has yet gets a new-player row; with a name typed in, Add creates the player with it. */
    @Test
    public void newPlayersAreCreatedInTheirNumbersCountry() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-player-profile-details/+91/9800000202", "{\"error\":{\"code\":19051,\"message\":\"No player\"}}");
        JobRun.answer("player/check-player-is-exist", "{}");
        JobRun.answer("player/create-player", "{\"player_id\":301,\"name\":\"Tom Hill\"}");
        AddPlayerActivity add = JobRun.launch(AddPlayerActivity.class, new Intent()
                .putExtra("team_name", new Team(71, "Riverside XI")).putExtra("captain_id", 0).putExtra("player_ids", ""));
        ((TabLayout) add.findViewById(R.id.tabLayoutPlayer)).getTabAt(1).view.performClick();

        find(add, "9800000202");
        RecyclerView rows = add.findViewById(R.id.rvNewPlayerList);
        JobRun.await(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etPlayerName)).setText("Tom Hill");
        add.findViewById(R.id.btnAddAll).performClick();
        JobRun.awaitAnswer("player/create-player");
        String created = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(created, created.contains("\"country_code\":\"+91\",\"country_id\":\"1\",\"mobile\":\"9800000202\""));
    }

    private static void find(AddPlayerActivity add, String mobile) throws InterruptedException {
        ((EditText) add.findViewById(R.id.edtNumber)).setText(mobile);
        add.findViewById(R.id.btnFind).performClick();
        JobRun.awaitAnswer("player/get-player-profile-details/+91/" + mobile);
    }
}
