/*
 * Covers the looking-for post screens. LookingForPostActivity lists the kinds from
 * get-looking-for-type-list in an EcoSystemAdapter, each titled by its i_am_value_text. Tapping a
 * kind opens its form, where a where_label_text shows the where box and a comment_label_text
 * becomes the details hint. MyLookingForPostListActivityKt loads the active posts into the first
 * pager fragment and shows either rows or, for an empty data array with paging info, the empty
 * view.
 */
package com.norvirex.norvirex.lookingfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.EcoSystemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new "looking for" post starts by choosing among the kinds of post the server offers, shown as
 * tiles at the default screen size; a tap on one opens its form.
 */
@RunWith(RobolectricTestRunner.class)
public class LookingForPostJobTest {

    @Test
    public void offersTheKindsOfPost() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // Only the second kind has a where_label_text, and that is the kind tapped below, so the
        // where box is expected to show for it.
        JobRun.answer("looking/get-looking-for-type-list", "{\"list\":[{\"i_am_value_text\":\"Team looking for players\"},"
                + "{\"i_am_value_text\":\"Player looking for a team\",\"where_label_text\":\"City\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookingForPostActivity.class);

        LookingForPostActivity activity = JobRun.launch(LookingForPostActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.recycleLookingOptions);
        EcoSystemAdapter kinds = (EcoSystemAdapter) list.getAdapter();
        assertEquals(2, kinds.getItemCount());
        // The tile title is taken from i_am_value_text.
        assertEquals("Player looking for a team", kinds.getData().get(1).title);
        // A child count of 2 alongside an item count of 2 means both tiles are laid out at the
        // default screen size, not only held in the adapter.
        assertEquals(2, list.getChildCount());

        // The second tile is tapped, the kind that carries a where label.
        JobRun.tap(list.getChildAt(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layWhere).getVisibility());
        // isShown is true only when the button and all of its parents are visible.
        assertTrue(activity.findViewById(R.id.btnDone).isShown());
    }

    @Test
    public void myPostsListsTheActivePostsUnderTheTabs() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // This answer is a bare array, while the empty case below uses an object with data and
        // page, so the screen has to read both shapes.
        JobRun.answer("looking/get-my-looking-active-for-feed", "[{\"_id\":\"lf1\",\"user_id\":101,\"text\":\"Team needs a wicket keeper\"},"
                + "{\"_id\":\"lf3\",\"user_id\":101,\"text\":\"Opener wanted for Sunday\"}]");
        MyLookingForPostListActivityKt activity = JobRun.launch(MyLookingForPostListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLookingForPostListActivityKt.class));
        JobRun.awaitAnswer("looking/get-my-looking-active-for-feed");

        // Positive heights show that the tabs and the pager actually got space in the layout.
        assertTrue(activity.getBinding().tabLayout.getHeight() > 0 && activity.getBinding().pager.getHeight() > 0);
        // The first fragment the manager holds is taken as the page under the first tab.
        RecyclerView posts = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rvCategory);
        assertEquals(2, posts.getChildCount());
    }

    /** A user with no active posts gets the empty view, also when the server sends paging info. */
    @Test
    public void myPostsWithNoPostsShowsTheEmptyView() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The same endpoint is answered in the object shape, with an empty data array and paging
        // info.
        JobRun.answer("looking/get-my-looking-active-for-feed", "{\"data\":[],\"page\":{\"serverdatetime\":1}}");
        MyLookingForPostListActivityKt activity = JobRun.launch(MyLookingForPostListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLookingForPostListActivityKt.class));
        JobRun.awaitAnswer("looking/get-my-looking-active-for-feed");

        View page = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.viewEmpty).getVisibility());
    }

    /** A kind of post that asks for details shows its details box, named by the server's label. */
    @Test
    public void theChosenKindShowsItsDetailsBox() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // Each kind has its own comment_label_text, so the hint shows which kind was chosen.
        JobRun.answer("looking/get-looking-for-type-list", "{\"list\":[{\"i_am_value_text\":\"Team looking for players\",\"comment_label_text\":\"Tell players more\"},"
                + "{\"i_am_value_text\":\"Player looking for a team\",\"comment_label_text\":\"About you\"}]}");
        LookingForPostActivity activity = JobRun.launch(LookingForPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookingForPostActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycleLookingOptions);
        // The first kind is tapped, so its label "Tell players more" is the expected hint.
        JobRun.tap(list.getChildAt(0));
        TextView details = activity.findViewById(R.id.edtPostDescription);
        // A height above zero checks that the box got room, not only that it is visible.
        assertTrue(details.isShown() && details.getHeight() > 0);
        assertEquals("Tell players more", details.getHint().toString());
        assertTrue(activity.findViewById(R.id.tvDescriptionCharacterLimit).isShown());
    }
}
