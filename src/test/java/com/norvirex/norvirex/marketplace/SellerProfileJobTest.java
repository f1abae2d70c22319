/*
 * A Robolectric test walks the seller's own profile and its editor. It answers the profile,
 * saved-post and update paths, seeds a city row, and checks the profile's texts and the id each
 * list row opens. It then launches the editor from the intent the profile starts, fills in a
 * website and checks the body that Update posts.
 */
package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A seller opens their marketplace profile: their details, their posts and saved posts, each opening by its id, and edits their details. */
@RunWith(RobolectricTestRunner.class)
public class SellerProfileJobTest {

    @Test
    public void showsMySellerDetails() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // The path ends in 101 while the reply's seller_id is 55; it is 55 that the update body
        // must carry back.
        JobRun.answer("marketplace/get-marketplace-seller-profile/101", "{\"seller_id\":55,\"name\":\"Asha Sports\",\"city_id\":1,\"city_name\":\"Pune\","
                + "\"mobile\":\"9800000101\",\"created_date\":\"2025-01-05T10:00:00\",\"is_display_weekly_report\":0,"
                + "\"my_post\":[{\"market_place_id\":201,\"title\":\"Kookaburra bat\",\"is_active\":1,\"is_draft\":0},"
                + "{\"market_place_id\":202,\"title\":\"Batting pads\",\"is_active\":1,\"is_draft\":0}]}");
        JobRun.answer("marketplace/get-saved-marketplace-post", "[{\"market_place_id\":301,\"title\":\"Helmet\"},"
                + "{\"market_place_id\":302,\"title\":\"Gloves\"}]");
        JobRun.answer("marketplace/update-seller-profile", "{\"message\":\"Profile updated\"}");
        // This row has the same city_id 1 as the profile reply, and the editor is expected to show
        // that city's name.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class).putExtra("pro_from_tag", "market");

        SellerProfileActivityKt profile = JobRun.launch(SellerProfileActivityKt.class, intent);
        List<String> texts = JobRun.texts(profile);
        assertTrue(texts.toString(), texts.contains("Asha Sports"));
        // created_date is expected after "Since" as day, three-letter month and year joined by
        // hyphens.
        assertTrue(texts.toString(), texts.contains("Since 05-Jan-2025"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Kookaburra bat", "Batting pads", "Helmet", "Gloves")));

        // Row 1 of each list is its second entry: 202 among the seller's posts, 302 among the
        // saved ones.
        JobRun.tapRow(profile.findViewById(R.id.rvMyPost), 1, 0);
        assertEquals(202, shadowOf(profile).getNextStartedActivity().getIntExtra("market_place_id", 0));
        JobRun.tapRow(profile.findViewById(R.id.rvMySavedPost), 1, 0);
        assertEquals(302, shadowOf(profile).getNextStartedActivity().getIntExtra("market_place_id", 0));

        // Edit profile: the seller's fields (a website, no date of birth, PIN or player parts) lie apart; Update sends them.
        JobRun.tap(profile.findViewById(R.id.tvEditProfile));
        // The editor is launched with exactly the intent the profile started on the edit tap.
        EditSellerProfileActivityKt editor = JobRun.launch(EditSellerProfileActivityKt.class, shadowOf(profile).getNextStartedActivity());
        List<String> form = JobRun.texts(editor);
        assertTrue(form.toString(), form.containsAll(List.of("Asha Sports", "9800000101", "Pune", "Update")));
        // Labels that belong to a player profile must not appear in the seller's form.
        assertFalse(form.toString(), form.contains("Playing role") || form.contains("Change"));
        View page = editor.findViewById(R.id.nestedScrollView);
        JobRun.assertApart(page);
        assertTrue(editor.findViewById(R.id.edtWebsite).isShown() && editor.findViewById(R.id.imgVPlayerProfilePicture).getWidth() > 0);
        ((EditText) editor.findViewById(R.id.edtWebsite)).setText("ashasports.example");
        JobRun.tapIn((ViewGroup) page, editor.findViewById(R.id.btnUpdate));
        JobRun.awaitAnswer("marketplace/update-seller-profile");
        // The last posted entry is the update request; its element 2 holds the JSON the next check
        // searches.
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // city_id goes out as the string "1" though the profile reply held the number 1.
        assertTrue(sent, sent.contains("\"seller_id\":55") && sent.contains("\"website\":\"ashasports.example\"") && sent.contains("\"city_id\":\"1\""));
        // A successful update is expected to finish the editor.
        assertTrue(editor.isFinishing());
    }
}
