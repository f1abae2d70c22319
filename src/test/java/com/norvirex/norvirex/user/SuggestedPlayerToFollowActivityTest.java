/*
 * Drives three screens for finding players to follow under Robolectric: the popular-players screen
 * shown after sign-up, the contacts screen with its Follow and Invite tabs, and the
 * suggested-players list opened from a feed card. Each test resets JobRun, signs in and registers
 * a canned reply for every server path it expects before it launches the screen. It then waits on
 * a path before reading the views. A follow is checked by the JSON body of the first posted entry,
 * where the player id arrives as a string. The only state the tests share is the TWO_PLAYERS
 * reply.
 */
package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.newsfeed.SuggestedPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Find and follow players, from the popular players after sign-up and from the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class SuggestedPlayerToFollowActivityTest {

    /**
     * Two unfollowed players, 303 and 304. The same reply serves the popular list and the
     * contacts-to-follow list. Row 1 in each list is therefore Ravi Kale, 304, and the tests
     * expect "304" in the posted follow body.
     */
    private static final String TWO_PLAYERS = "[{\"player_id\":303,\"name\":\"Sunil Patil\",\"city_name\":\"Satara\",\"is_follow\":0},"
            + "{\"player_id\":304,\"name\":\"Ravi Kale\",\"city_name\":\"Pune\",\"is_follow\":0}]";

    /** Both popular players are listed; Follow on the second follows him, and Next goes on to the home feed. */
    @Test
    public void listsPopularPlayersFollowsTheTappedOneAndGoesOn() throws Exception {
        // The order is reset, then signIn, then the answers, and all of it comes before launch.
        // The screen asks for its list as it starts, and the awaitAnswer straight after launch
        // depends on the reply already being registered.
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("newsfeed/get-popular-cricketers", TWO_PLAYERS);
        JobRun.answer("player/follow-player", "{}");
        // The new_user and cityId extras are read back later from the intent to the news feed, so
        // they must be set here.
        SuggestedPlayerToFollowActivityKt activity = JobRun.launch(SuggestedPlayerToFollowActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestedPlayerToFollowActivityKt.class)
                        .putExtra("new_user", true).putExtra("cityId", 1));
        // Reading the texts before this reply arrives would find the list still empty.
        JobRun.awaitAnswer("newsfeed/get-popular-cricketers");
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Sunil Patil") && texts.contains("Ravi Kale"));

        RecyclerView list = activity.findViewById(R.id.recycleNews);
        // The tap targets row 1, which is Ravi Kale, id 304, following the order in TWO_PLAYERS.
        JobRun.tapRow(list, 1, R.id.btnFollow);
        JobRun.awaitAnswer("player/follow-player");
        // get(0) is the follow request, because it is the only post so far; element 2 holds the
        // JSON body. The reply gave 304 as a number, but the body sends it as the string "304".
        assertEquals("{\"player_id\":\"304\"}", JobRun.posted().get(0)[2]);
        // After the follow is answered, row 1's button must read the following string.
        assertEquals(activity.getString(R.string.following),
                ((TextView) list.getChildAt(1).findViewById(R.id.btnFollow)).getText().toString());

        // Next, once the "following" bar at the bottom has gone.
        JobRun.await(() -> {
            // The tap is repeated inside await because Next only moves on once the bottom bar has
            // gone. peek leaves the started intent in place, so the next step can still take it.
            JobRun.tap(activity.findViewById(R.id.btnNext));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the intent that peek only looked at.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsFeedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("new_user", false));
        assertEquals(1, next.getIntExtra("cityId", 0));
    }

    /** Left while the popular players load: on return they are asked for again and listed, the first progress dialog gone. */
    @Test
    public void listsPopularPlayersOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("newsfeed/get-popular-cricketers", TWO_PLAYERS);
        // The lifecycle is driven by hand, and the screen is paused and stopped straight after
        // resume. It has left while its first request is still open.
        ActivityController<SuggestedPlayerToFollowActivityKt> screen = Robolectric.buildActivity(SuggestedPlayerToFollowActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestedPlayerToFollowActivityKt.class).putExtra("new_user", true))
                .create().start().postCreate(null).resume().pause().stop();
        // At this point the latest dialog is the progress dialog of that first load.
        Dialog first = ShadowDialog.getLatestDialog();
        // 1500 ms of pending work runs while the screen is stopped; the first dialog must be
        // dismissed by then.
        JobRun.settle(1500);
        assertFalse(first.isShowing());
        // Polling covers the second request and its reply after restart, resume and visible.
        screen.restart().resume().visible();
        JobRun.await(() -> JobRun.texts(screen.get()).containsAll(List.of("Sunil Patil", "Ravi Kale")));
    }

    /** Find friends: the Follow tab lists the players among the contacts, the Invite tab the others. */
    @Test
    public void contactsTabsFollowAndInvite() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Every path the contacts flow uses is answered up front. The upload check only needs an
        // empty object.
        JobRun.answer("user/check-user-already-upload-contact", "{}");
        JobRun.answer("user/uploaded-contact-follow-player", TWO_PLAYERS);
        JobRun.answer("user/uploaded-contact-invite-player", "[{\"name\":\"Meena\",\"mobile\":\"9800000202\",\"countryCode\":\"+91\"},"
                + "{\"name\":\"Arun\",\"mobile\":\"9800000203\",\"countryCode\":\"+91\"}]");
        JobRun.answer("player/follow-player", "{}");
        ConnectionsActivityKt activity = JobRun.launch(ConnectionsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "My Profile"));
        JobRun.awaitAnswer("user/uploaded-contact-follow-player");
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Sunil Patil") && texts.contains("Ravi Kale"));
        // The progress bar is gone once the follow list has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Both tab fragments hold a list with the id recycleNews. Going through each fragment's
        // own view picks the right one, where activity.findViewById could return either.
        RecyclerView follow = activity.getContactsToFollowFragmentKt().getView().findViewById(R.id.recycleNews);
        JobRun.tapRow(follow, 1, R.id.btnFollow);
        JobRun.awaitAnswer("player/follow-player");
        assertEquals("{\"player_id\":\"304\"}", JobRun.posted().get(0)[2]);

        // Tab 1 is Invite. Its list request is sent only on this tap, which is why it is awaited
        // after it.
        JobRun.tap(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).view);
        JobRun.awaitAnswer("user/uploaded-contact-invite-player");
        texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Meena") && texts.contains("Arun"));
        RecyclerView invite = activity.getContactsToInviteFragmentKt().getView().findViewById(R.id.recycleNews);
        JobRun.tapRow(invite, 0, R.id.frmInviteSendSMS);
        // The invite path joins row 0's countryCode and mobile: "+91" and "9800000202" give
        // "+919800000202", followed by "/sms".
        JobRun.awaitAnswer("user/uploaded-contact-invite-to-player/+919800000202/sms");
    }

    /** An SMS invite sent from the search results, the search cleared before it is answered: no contact of the whole list is marked invited. */
    @Test
    public void inviteFromClearedSearchMarksNoOtherContact() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/check-user-already-upload-contact", "{}");
        JobRun.answer("user/uploaded-contact-follow-player", TWO_PLAYERS);
        JobRun.answer("user/uploaded-contact-invite-player", "[{\"name\":\"Meena\",\"mobile\":\"9800000202\",\"countryCode\":\"+91\"},"
                + "{\"name\":\"Arun\",\"mobile\":\"9800000203\",\"countryCode\":\"+91\"}]");
        // The search reply holds only Arun, so row 0 of the search results is 9800000203.
        JobRun.answer("user/get-contact-invite-search", "[{\"name\":\"Arun\",\"mobile\":\"9800000203\",\"countryCode\":\"+91\"}]");
        JobRun.answer("user/uploaded-contact-invite-to-player/+919800000203/sms", "{}");
        ConnectionsActivityKt activity = JobRun.launch(ConnectionsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "My Profile"));
        JobRun.awaitAnswer("user/uploaded-contact-follow-player");
        JobRun.tap(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).view);
        JobRun.awaitAnswer("user/uploaded-contact-invite-player");
        View page = activity.getContactsToInviteFragmentKt().getView();
        EditText search = page.findViewById(R.id.edtSearch);
        search.setText("Arun");
        JobRun.awaitAnswer("user/get-contact-invite-search");
        // The invite is tapped in the search results (rvSearchResult), not in the full list.
        JobRun.tapRow(page.findViewById(R.id.rvSearchResult), 0, R.id.frmInviteSendSMS);
        // The search is cleared while the invite is still unanswered, and this ordering is the
        // case under test.
        search.setText("");
        JobRun.awaitAnswer("user/uploaded-contact-invite-to-player/+919800000203/sms");
        // After 300 ms settle, row 0 of the full list is Meena. Her icon must still be the plain
        // invite_sms drawable, checked by the resource id it was created from.
        JobRun.settle(300);
        ImageView meena = ((RecyclerView) page.findViewById(R.id.recycleNews)).getChildAt(0).findViewById(R.id.ivMessage);
        assertEquals(R.drawable.invite_sms, shadowOf(meena.getDrawable()).getCreatedFromResId());
    }

    /** Removing the uploaded contacts fails on the server: the contact tabs stay as they were. */
    @Test
    public void failedContactRemovalKeepsTheTabs() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("user/check-user-already-upload-contact", "{}");
        JobRun.answer("user/uploaded-contact-follow-player", TWO_PLAYERS);
        // The failure arrives as an error object with code 500 inside the JSON reply.
        JobRun.answer("user/upload-contact-remove", "{\"error\":{\"code\":500,\"message\":\"Try again later\"}}");
        ConnectionsActivityKt activity = JobRun.launch(ConnectionsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ConnectionsActivityKt.class).putExtra("isFromSource", "My Profile"));
        JobRun.awaitAnswer("user/uploaded-contact-follow-player");
        // Delete comes from the options menu, then btnAction in the confirmation dialog sends the
        // removal.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        JobRun.awaitAnswer("user/upload-contact-remove");
        // After the failed removal the tabs stay visible and the empty view stays gone.
        assertEquals(View.VISIBLE, activity.getBinding().tabLayout.getVisibility());
        assertEquals(View.GONE, activity.getBinding().viewEmpty.getRoot().getVisibility());
    }

    /** The feed card's "suggested players" list: both show, Follow sends the tapped one's id, a row opens his mini profile. */
    @Test
    public void suggestedPlayersFromTheFeedCard() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/follow-player", "{}");
        // The players are built locally with ids 303 and 304, taken from the list size, and are
        // passed as a parcelable list. No list request is needed, so only follow is answered.
        ArrayList<Player> players = new ArrayList<>();
        for (String name : new String[] {"Sunil Patil", "Ravi Kale"}) {
            Player player = new Player();
            player.setPkPlayerId(303 + players.size());
            player.setName(name);
            players.add(player);
        }
        SuggestedPlayerActivity activity = JobRun.launch(SuggestedPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SuggestedPlayerActivity.class).putExtra("is_suggested", true).putParcelableArrayListExtra("Selected Player", players));
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Sunil Patil") && texts.contains("Ravi Kale"));

        RecyclerView list = activity.findViewById(R.id.recycleNotification);
        JobRun.tapRow(list, 1, R.id.btnFollow);
        JobRun.awaitAnswer("player/follow-player");
        assertEquals("{\"player_id\":\"304\"}", JobRun.posted().get(0)[2]);
        // Tapping row 0's name must add a fragment tagged MiniPlayerProfileFragment.
        JobRun.tapRow(list, 0, R.id.tvName);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MiniPlayerProfileFragment") != null);
    }
}
