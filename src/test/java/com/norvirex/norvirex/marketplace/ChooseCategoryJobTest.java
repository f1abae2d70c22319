/*
 * Walks three steps of a new marketplace post. ActivityChooseCategoryKt shows each category from
 * get-marketplace-form-data with its sub-categories as chips. Picking a chip and pressing Next
 * starts ActivityChooseImageKt with an add_post_request parcelable carrying the chosen category
 * and sub-category ids. The plan screen in plan-select mode stays put on Next when no plan is
 * offered, and Publish on the preview screen opens a confirmation dialog.
 */
package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A seller starts a new marketplace post by choosing among the server's categories, then goes on to its photos. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCategoryJobTest {

    @Test
    public void offersTheCategoriesForANewPost() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // Category 4 holds sub-category 41, and these are the ids the request is expected to carry
        // after the tap below.
        JobRun.answer("marketplace/get-marketplace-form-data", "{\"category_data\":[{\"category_master_id\":3,\"category_name\":\"Cricket Bats\","
                + "\"sub_category_data\":[{\"sub_category_master_id\":31,\"sub_category_name\":\"English willow\"}]},"
                + "{\"category_master_id\":4,\"category_name\":\"Coaching\","
                + "\"sub_category_data\":[{\"sub_category_master_id\":41,\"sub_category_name\":\"Batting coach\"}]}],\"setting_data\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCategoryKt.class);

        ActivityChooseCategoryKt choose = JobRun.launch(ActivityChooseCategoryKt.class, intent);
        List<String> texts = JobRun.texts(choose);
        assertTrue(texts.toString(), texts.containsAll(List.of("Cricket Bats", "English willow", "Coaching", "Batting coach")));

        RecyclerView categories = choose.findViewById(R.id.rvCategory);
        // The first chip in the second category row is Batting coach, sub-category 41 of category
        // 4.
        JobRun.tap(((ViewGroup) categories.getChildAt(1).findViewById(R.id.chipCloud)).getChildAt(0));
        JobRun.tap(choose.findViewById(R.id.btnNext));
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(ActivityChooseImageKt.class.getName(), next.getComponent().getClassName());
        // The choices travel in the intent as one parcelable under add_post_request, not as
        // separate extras.
        AddMarketPlaceDateRequestKt post = next.getParcelableExtra("add_post_request");
        // The category id comes back as an Integer, while the sub-category id is the string "41".
        assertEquals(Integer.valueOf(4), post.getCategoryId());
        assertEquals("41", post.getSubCategoryId());
    }

    /** A new post can start on the plan step; with no plan offered, Next stays on it. */
    @Test
    public void nextWithNoPlanOfferedStaysOnThePlanStep() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // An empty plans_details array means there is no plan to choose.
        JobRun.answer("marketplace/get-plan-detail", "{\"plans_details\":[]}");
        ActivityChooseMarketPlacePlan plans = JobRun.launch(ActivityChooseMarketPlacePlan.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityChooseMarketPlacePlan.class).putExtra("is_plan_select_mode", true));
        JobRun.awaitAnswer("marketplace/get-plan-detail");

        plans.findViewById(R.id.btnNext).performClick();
        // Null means no activity was started at all.
        assertNull(shadowOf(plans).getNextStartedActivity());
    }

    /** The last step previews the new post: Publish asks to publish it. */
    @Test
    public void publishFromThePreviewAsksToPublish() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        AddMarketPlaceDateRequestKt post = new AddMarketPlaceDateRequestKt();
        post.setTitle("Kookaburra bat");
        post.setPrice("4500");
        post.setCityIds("1");
        // is_preview set to true, together with the request built above, opens the detail screen
        // as a preview of a post that has not been sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketPlacePostDetailActivity.class)
                .putExtra("is_preview", true).putExtra("add_post_request", post);

        MarketPlacePostDetailActivity preview = JobRun.launch(MarketPlacePostDetailActivity.class, intent);
        JobRun.tap(preview.findViewById(R.id.btnPositive));
        // The dialog's action button carries the yes_i_am_sure text. The test stops at the
        // confirmation, so nothing is posted.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.btnAction);
        assertEquals(preview.getString(R.string.yes_i_am_sure), confirm.getText().toString());
    }
}
