/*
 * Robolectric tests for the Pro member's screens: the Pro landing screen, the T-shirt claim form
 * and the app theme picker. Each test resets JobRun and signs in, registers the server's JSON
 * answers under their paths, launches the screen and then reads what it shows, what it posted
 * through JobRun.posted() (path at index 1, body at index 2) or which screen it started next. The
 * T-shirt test also fills the state and city tables first, since the claim it posts must carry a
 * city_id.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.user.ClaimTShirtActivityKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Pro member opens the Pro landing screen and sees the membership the server reports; claims
 * their T-shirt; the app themes are listed and the picked one is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class ProMembershipJobTest {

    @Test
    public void showsTheMemberAndTheirSavedReview() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // The answer carries the member's name and a saved review_text with
        // is_user_already_given_review 1; both texts must show.
        JobRun.answer("insights/get-pro-user-landing-screen-data", "{\"name\":\"Asha Pro\",\"plan_id\":3,"
                + "\"is_user_already_given_review\":1,\"review_text\":\"Loved the insights\",\"pro_plan_type\":\"yearly\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class)
                .putExtra("pro_from_tag", "drawer");

        List<String> texts = JobRun.texts(JobRun.launch(ProLandingScreenActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Asha Pro"));
        assertTrue(texts.toString(), texts.contains("Loved the insights"));
    }

    /**
     * A Pro member claims their T-shirt: a size picked and the form filled, Preview then Claim sends
     * it, and the success message takes the form's place: its texts (the T-shirt's name and number on
     * the share picture) apart, Share and both actions worded, Preview and Claim gone with the form
     * (Claim tapped again would post a second claim); the first action closes the screen.
     */
    @Test
    public void claimsTheTShirtAndShowsTheSuccess() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // State 3 goes in before city 1, which points at it; the posted claim is later expected to
        // hold city_id 1.
        NorviRex.getApp().database.insert(NorviRexContract.StateMaster.TABLE, new ContentValues[]{new State(new JSONObject(
                "{\"state_id\":3,\"state_name\":\"Maharashtra\",\"country_id\":1,\"is_active\":1}")).getContentValue()});
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        // Two sizes with ids 1 and 2; tapping row 1 later picks L, so the claim must post size_id
        // 2.
        JobRun.answer("insights/tshirtoffer/get-claim-tshirt-data", "{\"claim_tshirt_screen_sizes\":[{\"size_id\":1,\"size\":\"M\","
                + "\"chest_size_text\":\"38 in\"},{\"size_id\":2,\"size\":\"L\",\"chest_size_text\":\"40 in\"}]}");
        // The success fields the screen must show in place of the form once the claim is posted.
        JobRun.answer("insights/tshirtoffer/add-claim-tshirt-data", "{\"success_screen_title\":\"T-shirt claimed\","
                + "\"success_screen_body\":\"It ships in two weeks.\",\"success_screen_primary_button_text\":\"Done\","
                + "\"success_screen_secondary_button_text\":\"Go to home\",\"success_screen_share_text\":\"Show off your Pro T-shirt\"}");
        ClaimTShirtActivityKt claim = JobRun.launch(ClaimTShirtActivityKt.class, new Intent(RuntimeEnvironment.getApplication(), ClaimTShirtActivityKt.class));
        JobRun.awaitAnswer("insights/tshirtoffer/get-claim-tshirt-data");
        RecyclerView sizes = claim.findViewById(R.id.rvSize);
        // The sizes are bound after the answer comes, so the test waits for both rows.
        JobRun.await(() -> sizes.getChildCount() == 2);
        // The second size starts at or after the first one's right edge and ends inside the list,
        // so the two sit side by side and neither is cut off.
        assertTrue(sizes.getChildAt(1).getLeft() >= sizes.getChildAt(0).getRight() && sizes.getChildAt(1).getRight() <= sizes.getWidth());
        JobRun.tapRow(sizes, 1, 0);
        ((EditText) claim.findViewById(R.id.edtName)).setText("ASHA");
        ((EditText) claim.findViewById(R.id.edtNumber)).setText("7");
        ((EditText) claim.findViewById(R.id.edtFlatApartment)).setText("12 Lane");
        ((EditText) claim.findViewById(R.id.edtAreaOrColony)).setText("Kothrud");
        ((EditText) claim.findViewById(R.id.edtLandmark)).setText("Near the park");
        ((EditText) claim.findViewById(R.id.edtPinCode)).setText("411038");
        ViewGroup form = claim.findViewById(R.id.scrollView);
        // Each button is scrolled into the form's view before its tap, and Preview comes before
        // Claim as a user takes them.
        JobRun.scrollTo(form, claim.findViewById(R.id.btnPreview));
        JobRun.tap(claim.findViewById(R.id.btnPreview));
        JobRun.scrollTo(form, claim.findViewById(R.id.btnSubmit));
        JobRun.tap(claim.findViewById(R.id.btnSubmit));
        JobRun.awaitAnswer("insights/tshirtoffer/add-claim-tshirt-data");
        // The last request posted is the claim; its body must hold the picked size, the name typed
        // into edtName and the inserted city.
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(sent, sent.contains("\"size_id\":2") && sent.contains("\"tshirt_name\":\"ASHA\"") && sent.contains("\"city_id\":1"));

        View success = claim.findViewById(R.id.layoutSuccess);
        assertTrue(success.isShown() && success.getHeight() > 0);
        List<String> shown = new ArrayList<>();
        JobRun.collect(success, shown);
        // The success texts in order: title, body, the T-shirt's name and number, the share text,
        // Share and the two actions worded by the answer.
        assertEquals(List.of("T-shirt claimed", "It ships in two weeks.", "ASHA", "7", "Show off your Pro T-shirt", "Share", "Done", "Go to home"), shown);
        JobRun.assertApart(success);
        List<String> screen = JobRun.texts(claim);
        // Preview and Claim must be gone from the whole screen, not only from the success view,
        // since a second Claim tap would post again.
        assertTrue(screen.toString(), screen.contains("T-shirt claimed") && !screen.contains("Preview") && !screen.contains("Claim"));
        View done = success.findViewById(R.id.btnPrimaryAction);
        JobRun.scrollTo((ViewGroup) success, done);
        JobRun.tap(done);
        // The primary action, worded "Done" by the answer, closes the screen.
        assertTrue(claim.isFinishing());
    }

    @Test
    public void appliesThePickedAppTheme() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Ocean comes marked is_selected 1 and Classic unmarked; row 1 is Classic, so picking it
        // must change the choice.
        JobRun.answer("insights/theme/get-all-pro-themes", "{\"screen_title\":\"App themes\",\"themes\":["
                + "{\"theme_name\":\"Ocean\",\"theme_type\":\"OCEAN\",\"primary_color\":\"#1565C0\",\"secondary_color\":\"#FFB300\",\"is_selected\":1},"
                + "{\"theme_name\":\"Classic\",\"theme_type\":\"CLASSIC_NORVIREX\",\"primary_color\":\"#AD2112\",\"secondary_color\":\"#212121\"}]}");
        JobRun.answer("insights/theme/add-update-pro-user-theme", "{\"message\":\"Theme applied\"}");
        SelectAppThemActivityKt activity = JobRun.launch(SelectAppThemActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAppThemActivityKt.class));
        RecyclerView themes = activity.findViewById(R.id.rvList);
        JobRun.await(() -> themes.getChildCount() == 2);
        // Both theme rows must lie apart on screen before one is tapped.
        JobRun.assertApart(themes);
        JobRun.tapRow(themes, 1, 0);
        JobRun.tap(activity.findViewById(R.id.btnApply));
        JobRun.awaitAnswer("insights/theme/add-update-pro-user-theme");
        // The first posted request must carry the picked theme's theme_type.
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"theme_type\":\"CLASSIC_NORVIREX\""));
        // Once the theme is applied the app goes on to the news feed.
        assertEquals(NewsFeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** An answer without a themes list leaves the theme screen open with no themes. */
    @Test
    public void noThemesListedKeepsTheScreenOpen() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // No themes key at all: the screen must stay open with an empty list rather than close or
        // fail.
        JobRun.answer("insights/theme/get-all-pro-themes", "{\"screen_title\":\"App themes\"}");
        SelectAppThemActivityKt activity = JobRun.launch(SelectAppThemActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAppThemActivityKt.class));
        JobRun.awaitAnswer("insights/theme/get-all-pro-themes");
        assertTrue(!activity.isFinishing() && ((RecyclerView) activity.findViewById(R.id.rvList)).getChildCount() == 0);
    }
}
