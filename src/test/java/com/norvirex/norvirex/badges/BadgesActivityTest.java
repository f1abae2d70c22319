/*
 * Drives three badge screens for a signed-in user against canned replies. My badges loads a reply
 * split into limited and unlimited groups into a pager. The first tab's fragment exposes its list
 * and data, and a tapped badge's started intent is relaunched as the detail screen. The home needs
 * its city row inserted into the local database before launch; it then shows a new-badge dialog
 * found by tag. The player badge screen is read through its card's text, in order, and its Share
 * button's started intent.
 */
package com.norvirex.norvirex.badges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.login.BadgeDetailActivityV1Kt;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * My badges bind each limited-overs badge, earned or locked, to the first tab's list; the
 * home shows newly earned badges in a dialog that pages through them and opens my badges; a badge
 * opened from a player's badges tab shows its card, which Share hands on as a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgesActivityTest {

    @Test
    public void listsMyLimitedOversBadges() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The reply groups badges as LIMITED and UNLIMITED; only the two LIMITED badges belong on
        // the first tab.
        JobRun.answer("gamification/get-all-gamification/101", "{\"LIMITED\":[{\"gamification_id\":1,\"name\":\"Run Machine\",\"is_locked\":0},"
                + "{\"gamification_id\":2,\"name\":\"Hat-trick Hero\",\"is_locked\":1}],"
                + "\"UNLIMITED\":[{\"gamification_id\":3,\"name\":\"Marathon Knock\",\"is_locked\":1}]}");
        BadgesActivity activity = JobRun.launch(BadgesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BadgesActivity.class));
        BadgesListFragment limitedOvers = (BadgesListFragment) activity.pagerAdapter.getFragment(0);
        // A count of 2 shows that the UNLIMITED badge is not bound to this tab.
        assertEquals(2, limitedOvers.recycleBadges.getAdapter().getItemCount());
        // Index 1 is the locked badge, so order is kept and locked badges are listed too.
        assertEquals("Hat-trick Hero", limitedOvers.gamificationArrayList.get(1).getName());
    }

    /** A badge opened from my badges, when I have no photo yet: tapping my photo opens the badge's leaderboard. */
    @Test
    public void myBadgeWithoutMyPhotoOpensItsLeaderboard() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("gamification/get-all-gamification/101", "{\"LIMITED\":[{\"gamification_id\":1,\"name\":\"Run Machine\",\"is_locked\":0},"
                + "{\"gamification_id\":2,\"name\":\"Hat-trick Hero\",\"is_locked\":1}]}");
        BadgesActivity activity = JobRun.launch(BadgesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BadgesActivity.class));
        JobRun.tapRow(((BadgesListFragment) activity.pagerAdapter.getFragment(0)).recycleBadges, 0, 0);
        // Relaunches the intent that the tap started, so the detail screen gets exactly the extras
        // the list passed on.
        BadgeDetailActivity badge = JobRun.launch(BadgeDetailActivity.class, shadowOf(activity).getNextStartedActivity());

        // The page tagged myview0 is the first page of the badge pager, which holds my photo.
        JobRun.tap(badge.findViewById(R.id.viewPagerBadge).findViewWithTag("myview0").findViewById(R.id.ivPlayerPhoto));
        Intent next = shadowOf(badge).getNextStartedActivity();
        assertEquals(BadgesLeaderBoardActivityKt.class.getName(), next.getComponent().getClassName());
        // The leaderboard opens for badge 1, the badge that was tapped.
        assertEquals(1, next.getIntExtra("gamification_id", 0));
    }

    @Test
    public void homeShowsNewlyEarnedBadges() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Puts city 2 into the local city table so that the home, launched with cityId 2, finds
        // it.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("gamification/get-newly-achieve-gamification", "[{\"gamification_id\":1,\"name\":\"Run Machine\",\"description\":\"100 runs\"},"
                + "{\"gamification_id\":2,\"name\":\"Hat-trick Hero\",\"description\":\"3 in 3\"}]");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent().putExtra("cityId", 2));
        // The new-badge dialog is added under this tag; the wait ends only once the fragment there
        // is a NewBadgeFragment.
        JobRun.await(() -> home.getSupportFragmentManager().findFragmentByTag("fragment_alert") instanceof NewBadgeFragment);
        JobRun.settle(500);
        View dialog = ((NewBadgeFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_alert")).requireView();
        ViewPager pager = dialog.findViewById(R.id.viewPagerBadge);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getHeight() > 0);
        // On the first of the two pages the left arrow is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.ivLeft).getVisibility());
        JobRun.assertApart(dialog);
        JobRun.tap(dialog.findViewById(R.id.ivRight));
        JobRun.settle(500);
        // One tap on the right arrow moves to page 1, the last page, where the right arrow is
        // hidden too.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, dialog.findViewById(R.id.ivRight).getVisibility());
        // View all opens the player profile, where my badges live.
        JobRun.tap(dialog.findViewById(R.id.btnViewAll));
        assertEquals(PlayerProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badgeOfAPlayerShowsAndSharesItsCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("gamification/get-gamification-info/1?playerId=101", "{\"gamification_id\":1,\"badge_name\":\"Run Machine\","
                + "\"description\":\"Scored 100 runs in an innings\",\"player_name\":\"Asha Verma\",\"type\":\"ALL_MATCHES\",\"is_unlocked\":1,"
                + "\"unlocked_at\":\"2026-05-04 10:00:00\",\"has_leaderboard\":1,\"share_message\":\"My new badge\"}");
        // As the player's badges tab opens it.
        BadgeDetailActivityV1Kt badge = JobRun.launch(BadgeDetailActivityV1Kt.class, new Intent(RuntimeEnvironment.getApplication(),
                BadgeDetailActivityV1Kt.class).putExtra("gamification_id", 1).putExtra("playerId", 101));
        // Waits for the info reply before reading the card.
        JobRun.awaitAnswer("gamification/get-gamification-info/1");
        View card = badge.findViewById(R.id.lnrMainContent);
        List<String> pictured = new ArrayList<>();
        // Gathers the card's texts in layout order, which is the order the shared picture shows
        // them.
        JobRun.collect(card, pictured);
        // The unlock timestamp from the reply must appear reformatted into the card's "Unlocked
        // on" day, month and year text.
        assertEquals(List.of("Run Machine", "Scored 100 runs in an innings", "Asha Verma", "Unlocked on 04 May, 2026"), pictured);
        JobRun.assertApart(badge.getWindow().getDecorView());
        assertTrue(badge.findViewById(R.id.flipImageView).getHeight() > 0);
        // The challenges section stays hidden for this badge.
        assertEquals(View.GONE, badge.findViewById(R.id.layChallenges).getVisibility());

        View share = badge.findViewById(R.id.btnPositive);
        // Scrolls the Share button into view first, so the tap lands on a shown button.
        JobRun.scrollTo((ViewGroup) badge.getBinding().getRoot().getChildAt(0), share);
        JobRun.tap(share);
        // The started intent wraps the share intent in EXTRA_INTENT. The wrapped intent must carry
        // an image type and an image stream.
        Intent sent = shadowOf(badge).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
