/*
 * Tests the tournament registration form in its edit and new modes, and the ground search it
 * opens, using JobRun's canned replies and the local database. An edit opens when the Intent's
 * is_tournament_edit extra holds a TournamentModel. The first test reads the filled fields and the
 * organiser name, and the second runs delete through the reasons sheet to the posted body and the
 * closing result. The third starts with no extra and checks that nothing opens over the form. It
 * then taps the grounds field, runs the ground search screen on the Intent this produced, and
 * feeds that screen's result back to the form.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.search.CityGroundSearchActivityKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Editing a tournament opens the registration form filled with the tournament and its organiser. */
@RunWith(RobolectricTestRunner.class)
public class TournamentRegistrationTest {

    @Test
    public void editFormShowsTournament() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // ball_type and category are upper-case values in the JSON.
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"city_id\":\"1\","
                + "\"city_name\":\"Pune\",\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"ball_type\":\"TENNIS\","
                + "\"category\":\"OPEN\",\"grounds\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentRegistrationActivity.class);
        intent.putExtra("is_tournament_edit", tournament);
        // The organiser's name and number come as their own extras, apart from the model.
        intent.putExtra("extra_org_name", "Asha Verma");
        intent.putExtra("extra_org_number", "9800000101");
        TournamentRegistrationActivity activity = JobRun.launch(TournamentRegistrationActivity.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        assertTrue(shown, shown.contains("Pune"));
        // The start and end dates show as yyyy-MM-dd, cut from the T-timestamps.
        assertTrue(shown, shown.contains("2026-06-01"));
        assertTrue(shown, shown.contains("2026-06-20"));
        assertTrue(shown, shown.contains("Asha Verma"));
    }

    /**
     * Delete on the edit form opens the reasons sheet: title, description and reasons, the
     * comment box shown for the last reason, the contact line, Cancel and Done apart; Done sends the
     * reason with its comment and closes the form for its caller to refresh.
     */
    @Test
    public void deleteSendsTheReasonAndComment() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Two reasons with values "1" and "2"; the second is the last one, which brings the
        // comment box.
        JobRun.answer("tournament/get-delete-tournament-reasons", "{\"header_title\":\"Delete tournament\",\"header_description\":\"Why delete it?\","
                + "\"reasons\":[{\"value\":\"1\",\"title\":\"Created by mistake\"},{\"value\":\"2\",\"title\":\"Other reason\"}]}");
        JobRun.answer("tournament/delete-tournament", "{}");
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"city_id\":\"1\","
                + "\"city_name\":\"Pune\",\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"grounds\":[]}"));
        TournamentRegistrationActivity activity = JobRun.launch(TournamentRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentRegistrationActivity.class).putExtra("is_tournament_edit", tournament));
        JobRun.tap(activity.binding.btnDelete);
        JobRun.awaitAnswer("tournament/get-delete-tournament-reasons");
        // The sheet is found by its fragment tag "fragment_alert".
        DeleteReasonBottomSheetFragmentKt sheet = (DeleteReasonBottomSheetFragmentKt) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        // The binding is null until the sheet's view exists, so the wait checks it first and then
        // both reason rows.
        JobRun.await(() -> sheet.getBinding() != null && sheet.getBinding().rvFilters.getChildCount() == 2);
        // Row 1 is the last reason, so the comment box must be showing after the tap.
        JobRun.tapRow(sheet.getBinding().rvFilters, 1, 0);
        assertTrue(sheet.getBinding().etComments.isShown());
        sheet.getBinding().etComments.setText("We could not book any ground this season");
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet.getBinding().getRoot(), texts);
        // assertEquals on the list checks order as well as content. The expected order is the
        // header, the two reasons, the typed comment, the contact lines from string resources,
        // then Cancel and Done.
        assertEquals(List.of("Delete tournament", "Why delete it?", "Created by mistake", "Other reason", "We could not book any ground this season",
                activity.getString(R.string.for_further_assistance), activity.getString(R.string.contact_phone_number), "Cancel", "Done"), texts);
        JobRun.assertApart(sheet.getBinding().getRoot());
        JobRun.tap(sheet.getBinding().btnDone);
        JobRun.awaitAnswer("tournament/delete-tournament");
        // Reads the body of the last posted request, the delete, since the reasons request came
        // before it.
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // type_id is the picked reason's value as the string "2", and the typed comment goes along
        // with it.
        assertTrue(sent, sent.contains("\"tournament_id\":77") && sent.contains("\"type_id\":\"2\"") && sent.contains("any ground this season"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // RESULT_OK and a finishing form are what let the caller refresh.
        assertTrue(activity.isFinishing());
    }

    /**
     * A new tournament's form opens with nothing popping up over it, its boxes inside their
     * named fields; the ground picker takes a tap and shows the grounds picked, which the form requires.
     */
    @Test
    public void newTournamentPicksItsGround() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Pune is stored in the local CityMaster table, so the city typed later can match a stored
        // city.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        TournamentRegistrationActivity activity = JobRun.launch(TournamentRegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentRegistrationActivity.class));
        // A new form starts no activity and shows no "Date Picker" fragment at launch.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Date Picker"));
        // Each EditText must be the one its TextInputLayout wraps, so each label sits with its
        // box.
        assertEquals(activity.binding.etTournamentName, activity.binding.ilTournamentname.getEditText());
        assertEquals(activity.binding.edtCityTown, activity.binding.ilCity.getEditText());
        assertEquals(activity.binding.tvStartDate, activity.binding.tlStartDate.getEditText());

        activity.binding.edtCityTown.setText("Pune");
        View grounds = activity.binding.lnrGrounds;
        assertTrue(grounds.isShown() && grounds.getHeight() > 0);
        // Scrolls the grounds field into view at once and lets 200 ms pass before the tap.
        grounds.requestRectangleOnScreen(new Rect(0, 0, grounds.getWidth(), grounds.getHeight()), true);
        JobRun.settle(200);
        JobRun.tap(grounds);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityGroundSearchActivityKt.class.getName(), search.getComponent().getClassName());
        // The default true means a missing extra fails; the search must be asked for grounds, not
        // cities.
        assertFalse(search.getBooleanExtra("extra_is_city_search", true));

        // The ground search lists the city's grounds matching the name typed; each tapped one is
        // ticked and named over Add grounds at the foot, which hands them all back.
        for (Ground ground : List.of(new Ground(5, "Azad Maidan", 1), new Ground(6, "Cross Maidan", 1), new Ground(7, "Oval Park", 1))) {
            NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, new ContentValues[]{ground.getContentValue()});
        }
        // The ground search runs on the exact Intent the form started.
        CityGroundSearchActivityKt picker = JobRun.launch(CityGroundSearchActivityKt.class, search);
        ((EditText) picker.findViewById(R.id.edtSearch)).setText("Maidan");
        JobRun.settle(500);
        RecyclerView found = picker.findViewById(R.id.recyclerViewSearch);
        assertEquals(2, found.getChildCount());
        JobRun.tapRow(found, 0, 0);
        JobRun.tapRow(found, 1, 0);
        TextView add = picker.findViewById(R.id.btnAddGrounds);
        // Each picked name is followed by a comma, in the order tapped.
        assertEquals("Azad Maidan,Cross Maidan,", ((TextView) picker.findViewById(R.id.tvGrounds)).getText().toString());
        int[] listAt = new int[2];
        int[] addAt = new int[2];
        found.getLocationInWindow(listAt);
        add.getLocationInWindow(addAt);
        // The list must end above the Add grounds button, and the button must end inside the root
        // view, so it sits at the foot and stays on screen.
        assertTrue(add.isShown() && listAt[1] + found.getHeight() <= addAt[1] && addAt[1] + add.getHeight() <= found.getRootView().getHeight());
        JobRun.assertApart(picker.getWindow().getDecorView());
        JobRun.tap(add);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result Intent is passed to the form by hand, since the two screens were
        // launched separately.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // (The picker's shared-element exit keeps the field hidden until the phone draws the return.)
        assertEquals(2, activity.binding.chipGroupGround.getChildCount());
        // The chips follow pick order, so chip 1 is Cross Maidan.
        assertEquals("Cross Maidan", ((Chip) activity.binding.chipGroupGround.getChildAt(1)).getChipText().toString());
    }
}
