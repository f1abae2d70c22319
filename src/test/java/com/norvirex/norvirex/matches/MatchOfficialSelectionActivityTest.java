/*
 * Robolectric tests cover choosing a match's officials: the selection screen fills its slots from
 * the official list for the match id, and a slot tap starts a search screen. That screen's result
 * is fed back so the slot can be set through the server. The name helper reads the tvName text
 * inside a slot's view.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.search.SearchLiveStreamerActivity;
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A match's officials fill the umpire and scorer slots in order; empty slots show no number. */
@RunWith(RobolectricTestRunner.class)
public class MatchOfficialSelectionActivityTest {

    @Test
    public void officialsFillTheirSlotsInOrder() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // In this reply the two entries with match_service_id 1 land in the umpire slots in their
        // order, and the one with 2 lands in the first scorer slot.
        JobRun.answer("match/get-match-official/55", "[{\"match_official_id\":1,\"match_service_id\":1,\"name\":\"Uma Iyer\"},"
                + "{\"match_official_id\":2,\"match_service_id\":1,\"name\":\"Vik Rao\"},{\"match_official_id\":3,\"match_service_id\":2,\"name\":\"Sam Nair\"}]");
        MatchOfficialSelectionActivity activity = JobRun.launch(MatchOfficialSelectionActivity.class, new Intent().putExtra("match_id", 55));
        JobRun.awaitAnswer("match/get-match-official/55");

        assertEquals("Uma Iyer", name(activity, R.id.viewUmpire1));
        assertEquals("Vik Rao", name(activity, R.id.viewUmpire2));
        assertEquals("Sam Nair", name(activity, R.id.viewScorer1));
        // No official is left for the second scorer slot, so it shows the scorer2 string as its
        // name.
        assertEquals(activity.getString(R.string.scorer2), name(activity, R.id.viewScorer2));
        assertEquals(View.GONE, activity.findViewById(R.id.viewScorer2).findViewById(R.id.tvNumber).getVisibility());
    }

    /**
     * A found official, tapped, opens the verification dialog: its parts lie apart, it offers
     * "Don't have the OTP?" once, and that tap turns the code box into the PIN boxes.
     */
    @Test
    public void aFoundOfficialOpensTheVerificationWithItsPinChoice() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The path is built from the official_type extra 1, the field searched and the typed text.
        JobRun.answer("match/search-match-official/1/name/Uma", "[{\"match_official_id\":1,\"name\":\"Uma Iyer\",\"primary_number\":\"9876543210\"},"
                + "{\"match_official_id\":2,\"name\":\"Uma Rao\",\"primary_number\":\"9876500000\"}]");
        SearchMatchOfficialsActivity search = JobRun.launch(SearchMatchOfficialsActivity.class, new Intent().putExtra("official_type", 1).putExtra("match_id", 55));
        ((EditText) search.findViewById(R.id.edtToolSearch)).setText("Uma");
        // Typing alone is expected to start the search; no button is tapped.
        JobRun.awaitAnswer("match/search-match-official/1/name/Uma");
        RecyclerView found = search.findViewById(R.id.list_search);
        JobRun.await(() -> found.getChildCount() == 2);
        JobRun.tapRow(found, 0, 0);
        // The dialog is found by a tag equal to the verify string, and only once it is added can
        // its window be read.
        JobRun.await(() -> search.getSupportFragmentManager().findFragmentByTag(search.getString(R.string.verify)) != null);
        View dialog = ((DialogFragment) search.getSupportFragmentManager().findFragmentByTag(search.getString(R.string.verify))).getDialog().getWindow().getDecorView();
        JobRun.settle(100);

        JobRun.assertApart(dialog);
        List<String> texts = new ArrayList<>();
        JobRun.collect(dialog, texts);
        // The dialog's texts are gathered so the "Don't have the OTP?" string can be counted;
        // exactly one copy is allowed.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, search.getString(R.string.dont_have_otp)));
        // Tapping the left choice is expected to hide the code field and show the PIN boxes.
        JobRun.tap(dialog.findViewById(R.id.btnDontHaveOtpLeft));
        assertTrue(dialog.findViewById(R.id.raw_pin_view).isShown());
        assertFalse(dialog.findViewById(R.id.ilCode).isShown());
    }

    /**
     * The live streamer slot opens the streamer search: its note, the number box beside Find, and
     * once found the streamer over Add, lie apart; Add hands the streamer back and the slot shows
     * them once the server has set them.
     */
    @Test
    public void aLiveStreamerFoundByNumberFillsTheSlot() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The country row gives +91 a 10-digit limit, which the 10-digit number typed later meets.
        NorviRex.getApp().database.insert(NorviRexContract.CountryMaster.TABLE, new ContentValues[]{new Country(new JSONObject(
                "{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\",\"mobile_min_length\":10,\"mobile_max_length\":10,\"is_active\":1}")).getContentValue()});
        // An empty official list leaves the live streamer slot empty before the search.
        JobRun.answer("match/get-match-official/55", "[]");
        // The 5 in this path is not set by the test; it comes from the intent the slot click
        // starts.
        JobRun.answer("match/search-match-official/5/mobile/9800000301", "[{\"service_id\":31,\"name\":\"Lata Rao\",\"mobile\":\"9800000301\"}]");
        JobRun.answer("match/set-match-official", "{\"match_official_id\":9,\"match_service_id\":7,\"service_id\":31,\"name\":\"Lata Rao\"}");
        MatchOfficialSelectionActivity activity = JobRun.launch(MatchOfficialSelectionActivity.class, new Intent().putExtra("match_id", 55));
        JobRun.awaitAnswer("match/get-match-official/55");
        activity.findViewById(R.id.viewLiveStreamer).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchLiveStreamerActivity.class.getName(), search.getComponent().getClassName());

        // The search screen is launched with exactly the intent the slot started.
        SearchLiveStreamerActivity streamer = JobRun.launch(SearchLiveStreamerActivity.class, search);
        View find = streamer.findViewById(R.id.btnFind);
        View add = streamer.findViewById(R.id.btnAddAll);
        // Before a search, Find is shown and Add is not.
        assertTrue(JobRun.texts(streamer).toString(), JobRun.texts(streamer).contains(streamer.getString(R.string.find)) && !add.isShown());
        ((EditText) streamer.findViewById(R.id.edtNumber)).setText("9800000301");
        JobRun.tap(find);
        JobRun.awaitAnswer("match/search-match-official/5/mobile/9800000301");
        assertTrue(JobRun.texts(streamer).toString(), JobRun.texts(streamer).containsAll(List.of("Lata Rao", streamer.getString(R.string.btn_title_add))));
        // Once the streamer is found, Add must be shown and end within the window.
        assertTrue(add.isShown() && add.getBottom() <= streamer.getWindow().getDecorView().getHeight());
        JobRun.assertApart(streamer.getWindow().getDecorView());
        JobRun.tap(add);

        assertEquals(Activity.RESULT_OK, shadowOf(streamer).getResultCode());
        // The streamer's result intent is delivered back to the selection screen as the answer to
        // the intent it started, which leads to the set-match-official request.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, shadowOf(streamer).getResultIntent());
        JobRun.awaitAnswer("match/set-match-official");
        // The slot's name is read after the set reply arrives, and must be the name in that reply.
        assertEquals("Lata Rao", name(activity, R.id.viewLiveStreamer));
    }

    private static String name(MatchOfficialSelectionActivity activity, int slot) {
        return ((TextView) activity.findViewById(slot).findViewById(R.id.tvName)).getText().toString();
    }
}
