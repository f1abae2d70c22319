/*
 * Robolectric tests of the association home screen, using canned replies for association 1's home
 * feed and for the app config. They check the first section's feed cards and the bottom menu, and
 * that view-all moves the pager to section 2. They also check that a second feed page is appended
 * in order and that the media section swaps to a tournament's album when handed one. A last test
 * shows feed cards keep their typed rows through a Parcel round trip.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YourAppHomeFeed;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The association home opens on its home section, which shows the association's feed cards,
 * and loads the app settings that other screens read; a card's "view all" switches to the section it names.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationMainActivityTest {

    @Test
    public void showsTheHomeFeedAndSwitchesSections() throws Exception {
        JobRun.reset();
        // Here the first feed reply is a bare array of cards.
        JobRun.answer("association/get-association-home-feed/1", "[{\"type\":\"tournaments\",\"title\":\"Open tournaments\","
                + "\"view_all\":true,\"data\":[{\"tournament_id\":12,\"name\":\"Monsoon Cup\",\"city_name\":\"Pune\"}]}]");
        // The config reply has empty premium and settings objects; the check below only needs
        // premiumFeaturesSetting to be set after launch.
        JobRun.answer("other/get-app-config-data/-1", "{\"premium\":{},\"dm_settings\":{},\"more_app_menu\":[]}");
        AssociationMainActivity home = JobRun.launch(AssociationMainActivity.class, new Intent());
        assertNotNull(NorviRex.getApp().premiumFeaturesSetting);

        List<String> texts = JobRun.texts(home);
        assertTrue(texts.toString(), texts.contains("Open tournaments"));
        assertTrue(texts.toString(), texts.contains("Monsoon Cup"));
        // Five bottom menu items are expected, even though no menu reply is given.
        assertEquals(5, home.bottomNavigationView.getMenu().size());

        // Fragment 0 is the home section, which holds the feed card list.
        RecyclerView cards = home.pagerAdapter.getFragment(0).getView().findViewById(R.id.rvDashboard);
        JobRun.assertApart(cards.getChildAt(0));
        // Tapping view-all on the first card, of type tournaments, moves the pager to section 2
        // and sets the toolbar to that section's title.
        JobRun.tapRow(cards, 0, R.id.tvViewAll);
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals(home.sections.get(2).getTitle(), home.tvToolBarName.getText().toString());
    }

    /** A feed of two pages shows the second page's card after the first one's, each once. */
    @Test
    public void theFeedsNextPageFollowsItsFirst() throws Exception {
        JobRun.reset();
        // This reply is an object holding data and a page.next value instead of a bare array. The
        // home follows that next value to the second path answered below, so both reply shapes are
        // read.
        JobRun.answer("association/get-association-home-feed/1", "{\"data\":[{\"type\":\"tournaments\",\"title\":\"Open tournaments\","
                + "\"data\":[{\"tournament_id\":12,\"name\":\"Monsoon Cup\"}]}],\"page\":{\"next\":"
                + "\"https://api.example/api/v1/association/get-association-home-feed/1?pageno=2&datetime=1750000000\"}}");
        JobRun.answer("association/get-association-home-feed/1?pageno=2&datetime=1750000000", "[{\"type\":\"tournaments\","
                + "\"title\":\"Past tournaments\",\"data\":[{\"tournament_id\":13,\"name\":\"Winter Cup\"}]}]");
        JobRun.answer("other/get-app-config-data/-1", "{\"premium\":{},\"dm_settings\":{},\"more_app_menu\":[]}");
        AssociationMainActivity home = JobRun.launch(AssociationMainActivity.class, new Intent());
        // Waiting on the second page's path shows that the next value was followed.
        JobRun.awaitAnswer("association/get-association-home-feed/1?pageno=2&datetime=1750000000");

        RecyclerView cards = home.pagerAdapter.getFragment(0).getView().findViewById(R.id.rvDashboard);
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than the laid-out rows, so cards that are off screen
        // still count.
        for (Object card : ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData()) {
            titles.add(((YourAppHomeFeed) card).getCardTitle());
        }
        // Exactly two titles in this order means the second page was appended once, after the
        // first.
        assertEquals(List.of("Open tournaments", "Past tournaments"), titles);
    }

    /** The media section, handed a tournament after showing the association's photos, shows that tournament's album instead. */
    @Test
    public void mediaHandedATournamentShowsItsAlbum() throws Exception {
        JobRun.reset();
        JobRun.answer("association/get-your-web-static-content/1/PHOTOS", "[{\"media_id\":5,\"media\":\"opening.jpg\",\"media_type\":\"image\",\"is_photo\":1}]");
        JobRun.answer("match/get-matches-media-album/7", "[{\"media_id\":9,\"media\":\"final.jpg\",\"media_type\":\"image\",\"is_photo\":1}]");
        AssociationMainActivity home = JobRun.launch(AssociationMainActivity.class, new Intent());
        // Section 4 is the media section, which is cast as such below.
        home.showSection(4);
        JobRun.awaitAnswer("association/get-your-web-static-content/1/PHOTOS");
        YourAppMediaParentFragmentKt media = (YourAppMediaParentFragmentKt) home.pagerAdapter.getFragment(4);
        // Every child fragment is cast before its media type is compared, so the PHOTOS page is
        // picked out from its siblings by type.
        YourAppMediaChildFragmentKt photos = (YourAppMediaChildFragmentKt) media.getChildFragmentManager().getFragments().stream()
                .filter(page -> "PHOTOS".equals(((YourAppMediaChildFragmentKt) page).getMediaType())).findFirst().get();
        // Waits for the adapter, which exists only after the photos have loaded.
        JobRun.await(() -> photos.getMediaAdapter() != null);

        // Handing over tournament 7 makes the same photos page ask for album 7.
        media.setData(7);
        JobRun.awaitAnswer("match/get-matches-media-album/7");
        // The first item now comes from the album reply, not from the association's photos.
        assertEquals("final.jpg", photos.getMediaAdapter().getData().get(0).getMediaUrl());
    }

    /** A home feed card handed through a parcel comes back with the rows its type shows. */
    @Test
    public void feedCardsComeBackFromAParcel() throws Exception {
        // Each line covers one card type and reads back the list that this type fills.
        assertEquals("Monsoon Cup", back("tournaments", "{\"tournament_id\":12,\"name\":\"Monsoon Cup\"}").getTournamentList().get(0).getName());
        assertEquals("Nets open", back("news", "{\"news_id\":3,\"title\":\"Nets open\"}").getNewsList().get(0).getTitle());
        assertEquals("Pune District", back("child_association", "{\"association_id\":4,\"name\":\"Pune District\"}").getChildAssociationList().get(0).getName());
        assertEquals("pic.jpg", back("gallery", "{\"media_id\":5,\"media\":\"pic.jpg\"}").getMediaList().get(0).getMediaUrl());
        assertEquals("Most runs", back("leaderboard", "{\"title\":\"Most runs\",\"player_id\":7}").getLeaderBoardList().get(0).getTitle());
    }

    /** A home feed card of this type with one row, parcelled and read back. */
    private static YourAppHomeFeed back(String type, String row) throws Exception {
        Parcel parcel = Parcel.obtain();
        // Each card is built from JSON holding its type and a one-row data array.
        parcel.writeParcelable(new YourAppHomeFeed(new JSONObject("{\"type\":\"" + type + "\",\"data\":[" + row + "]}")), 0);
        // Rewinds to the start so that the read sees what was just written.
        parcel.setDataPosition(0);
        YourAppHomeFeed back = parcel.readParcelable(YourAppHomeFeed.class.getClassLoader());
        // Returns the parcel to the pool once the card has been read back, since the card no
        // longer needs it.
        parcel.recycle();
        return back;
    }
}
