/*
 * Robolectric tests cover adding players to a team: the activity gets a team, a captain id and a
 * player-id string as extras, its tab 1 holds the find-by-number page, and page 0 of its adapter
 * holds the form for a player added by name and ID. Found players build up a list that Add returns
 * as player_list. A player registered by ID comes back alone under Selected Player. Numbers with
 * no player become new-player rows that Add creates through the create-player path. The find
 * helper types a number, taps Find and waits on the lookup path for that number.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.YourAppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * On the Add tab the user finds players by their phone numbers; each one found is listed,
 * and Add hands the listed players back to the squad.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPlayerActivityTest {

    /**
     * Two numbers are looked up one after the other; the returned list must keep them in that
     * order, so its second player has id 202.
     */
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
        // The tab click must move the view pager to page 1 before the number box is used.
        assertEquals(1, add.viewPager.getCurrentItem());

        find(add, "9800000201");
        find(add, "9800000202");
        RecyclerView found = add.findViewById(R.id.rvPlayerList);
        // The test waits for the list to reach two children rather than checking at once.
        JobRun.await(() -> found.getChildCount() == 2);
        assertTrue(JobRun.texts(add).containsAll(List.of("Ravi Nair", "Kiran Das")));

        // Add all finishes with RESULT_OK and returns both listed players under player_list.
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
        // The stored config turns on the registration-ID mode and names the ID; the field hint is
        // "Enter " followed by that name, giving "Enter NIC".
        NorviRex.getApp().storeYourAppConfig(new Gson().fromJson("{\"is_national_id\":1,\"national_id_title_text\":\"NIC\"}", YourAppConfig.class));
        JobRun.answer("user/add-player-registration", "{\"player_id\":301,\"name\":\"Nuwan Perera\"}");
        AddPlayerActivity add = JobRun.launch(AddPlayerActivity.class, new Intent()
                .putExtra("team_name", new Team(71, "Riverside XI")).putExtra("captain_id", 0).putExtra("player_ids", ""));
        // No tab is clicked here, so the form is read from the view of the adapter's first page.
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
        // The name box must end at or above the ID box's top and the ID box must be at least as
        // tall; on failure the message reports both tops and the ID box's height.
        assertTrue(nameAt[1] + ", " + idAt[1] + ", " + nationalId.getHeight(),
                nationalId.isShown() && nameAt[1] + name.getHeight() <= idAt[1] && nationalId.getHeight() >= name.getHeight());
        assertEquals("Enter NIC", nationalId.getHint().toString());
        View button = form.findViewById(R.id.btnAdd);
        // The Add button must be shown with its bottom within the form's height.
        assertTrue(button.isShown() && button.getBottom() <= form.getHeight());
        JobRun.assertApart(form.findViewById(R.id.layoutAddNewplayer));

        ((EditText) form.findViewById(R.id.etSearchName)).setText("Nuwan Perera");
        ((EditText) form.findViewById(R.id.etNationalId)).setText("199012345678");
        JobRun.tap(button);
        JobRun.awaitAnswer("user/add-player-registration");
        // Registration is the first request posted in this test, so entry 0 holds its JSON.
        String body = JobRun.posted().get(0)[2];
        // team_id 71 comes from the Team extra, and registration_id must be exactly the typed ID.
        assertTrue(body, body.contains("\"registration_id\":\"199012345678\"") && body.contains("\"is_national_id\":1")
                && body.contains("\"team_id\":71"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // A registered player returns alone under Selected Player, with the id 301 from the
        // registration reply.
        assertEquals(301, ((Player) shadowOf(add).getResultIntent().getParcelableExtra("Selected Player")).getPkPlayerId());
    }

    /**
     * Numbers no player has yet get new-player rows; with a name typed in, Add creates each player
     * in its number's country: a contact picked with a foreign code in that one, a number typed
     * after it in the user's own.
     */
    @Test
    public void newPlayersAreCreatedInTheirNumbersCountry() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The shared tail closes each country's JSON, so both rows get the same 10-digit length
        // limits.
        String limits = "\"mobile_min_length\":10,\"mobile_max_length\":10,\"is_active\":1}";
        NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, new ContentValues[]{
                new Country(new JSONObject("{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\"," + limits)).getContentValue(),
                new Country(new JSONObject("{\"country_id\":2,\"country_name\":\"United Kingdom\",\"country_code\":\"+44\"," + limits)).getContentValue()});
        // Both lookups get this error reply, so neither number finds a player.
        String notFound = "{\"error\":{\"code\":19051,\"message\":\"No player\"}}";
        JobRun.answer("player/get-player-profile-details/+44/7700900123", notFound);
        JobRun.answer("player/get-player-profile-details/+91/9800000202", notFound);
        JobRun.answer("player/check-player-is-exist", "{}");
        JobRun.answer("player/create-player", "{\"player_id\":301,\"name\":\"Tom Hill\"}");
        // PhoneContacts is registered under the authority of the content URI the contact pick
        // returns below.
        Robolectric.setupContentProvider(PhoneContacts.class, "contacts.standin");
        // READ_CONTACTS is granted before launch so the picked contact can be queried.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddPlayerActivity add = JobRun.launch(AddPlayerActivity.class, new Intent()
                .putExtra("team_name", new Team(71, "Riverside XI")).putExtra("captain_id", 0).putExtra("player_ids", ""));
        ((TabLayout) add.findViewById(R.id.tabLayoutPlayer)).getTabAt(1).view.performClick();

        add.findViewById(R.id.btnAddFromContact).performClick();
        // The test answers the very intent the contact button started, with a URI into
        // PhoneContacts.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://contacts.standin/1")));
        // The contact's "+44 7700 900123" is expected to be looked up as code +44 and number
        // 7700900123, with the spaces gone.
        JobRun.awaitAnswer("player/get-player-profile-details/+44/7700900123");
        // A typed number is looked up under +91, unlike the contact's +44.
        find(add, "9800000202");
        RecyclerView rows = add.findViewById(R.id.rvNewPlayerList);
        JobRun.await(() -> rows.getChildCount() == 2);
        // Each pass names row 0 and taps Add all; the contact's +44 body is expected first and the
        // typed +91 body second, with country_id sent as a string matching the seeded country row.
        for (String sent : new String[]{"\"country_code\":\"+44\",\"country_id\":\"2\",\"mobile\":\"7700900123\"",
                "\"country_code\":\"+91\",\"country_id\":\"1\",\"mobile\":\"9800000202\""}) {
            ((EditText) rows.getChildAt(0).findViewById(R.id.etPlayerName)).setText("Tom Hill");
            add.findViewById(R.id.btnAddAll).performClick();
            JobRun.awaitAnswer("player/create-player");
            // The newest posted entry is this pass's create request.
            String created = JobRun.posted().get(JobRun.posted().size() - 1)[2];
            assertTrue(created, created.contains(sent));
        }
    }

    /** The phone's contacts: each picked entry holds the same foreign number. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A MatrixCursor takes the caller's projection as its columns, and addRow needs
            // exactly one value per column, so the projection asked for must have three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"+44 7700 900123", "Tom Hill", 1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The awaited path always uses +91, so this helper fits only numbers looked up under that
     * code.
     */
    private static void find(AddPlayerActivity add, String mobile) throws InterruptedException {
        ((EditText) add.findViewById(R.id.edtNumber)).setText(mobile);
        add.findViewById(R.id.btnFind).performClick();
        JobRun.awaitAnswer("player/get-player-profile-details/+91/" + mobile);
    }
}
