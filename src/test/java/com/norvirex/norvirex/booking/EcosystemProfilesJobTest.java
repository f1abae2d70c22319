/*
 * Exercises each type of the ecosystem directory end to end: listings, detail screens, contact
 * flows, empty states, a stream provider's match videos and the add-link sheet. The server is
 * stubbed throughout. signedInAndOnline runs before every test, so each test starts from a reset,
 * signed-in, online JobRun state. listsBothAndOpensSecond stubs a one-type ecosystem list and a
 * two-row listing for that type, then checks both rows and the detail intent that a tap on the
 * second row starts. The detail tests then open that screen directly, using near() where the
 * screen takes coordinates. Some tests drive the activity lifecycle by hand to check that a load
 * cut short by leaving is repeated on return.
 */
package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MultipleMatchItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The directory's listing of each kind shows both rows and a tapped row opens its
 * detail screen by id; each detail screen shows the profile that the server holds, and a stream
 * provider's match videos play.
 */
@RunWith(RobolectricTestRunner.class)
public class EcosystemProfilesJobTest {

    /**
     * Reset comes first so that sign-in and online status are applied to a fresh JobRun state for
     * every test.
     */
    @Before
    public void signedInAndOnline() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
    }

    /**
     * Launches the screen and returns all the texts JobRun gathers from it, for tests that only
     * check what is shown.
     */
    private static List<String> open(Class<? extends Activity> screen, Intent intent) throws Exception {
        return JobRun.texts(JobRun.launch(screen, intent));
    }

    /** Opens the directory at the listing of this type, which shows both rows; the second row's tap opens its detail by id. */
    private static void listsBothAndOpensSecond(String type, String listPath, String rows, Class<?> detail, String idKey, int id,
            String... names) throws Exception {
        // The ecosystem list holds only this one type, and the type string fills both type_text
        // and type. The listing opened below can therefore only be this type's.
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Listing\",\"type_text\":\"" + type + "\",\"type\":\"" + type
                + "\",\"is_display\":1}]");
        JobRun.answer(listPath, rows);
        // The ecosystemType extra picks which listing the directory opens.
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", type));
        // The rows only exist once the listing path has been served, so texts are read after this
        // wait.
        JobRun.awaitAnswer(listPath);

        List<String> texts = JobRun.texts(directory);
        for (String name : names) {
            assertTrue(texts.toString(), texts.contains(name));
        }
        // Fails if any shown text begins with "Action".
        assertTrue(texts.toString(), texts.stream().noneMatch(text -> text.startsWith("Action")));
        RecyclerView list = directory.findViewById(R.id.rvMatches);
        // A zero-height list would have rows the user can neither see nor tap, so the height is
        // checked before the tap.
        assertTrue(list.getHeight() > 0);
        // Index 1 is the second row. The 0 stands where the Contact tests pass the button id
        // R.id.btn_contact.
        JobRun.tapRow(list, 1, 0);
        Intent next = shadowOf(directory).getNextStartedActivity();
        // The started intent must name the detail class given by the caller.
        assertEquals(detail.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing or misnamed idKey fails for every nonzero id
        // passed here.
        assertEquals(id, next.getIntExtra(idKey, 0));
    }

    /**
     * Adds fixed latitude and longitude extras under key_eco_latitude and key_eco_longitude for
     * the detail screens that take a position.
     */
    private static Intent near(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("key_eco_latitude", 19.07).putExtra("key_eco_longitude", 72.87);
    }

    @Test
    public void groundDetail() throws Exception {
        // The 9 at the end of the path matches the groundId extra below, so the screen must
        // request the detail of the ground it was given.
        JobRun.answer("booking/get-ground-detail/9", "{\"name\":\"Azad Maidan\",\"address\":\"Fort, Mumbai\",\"total_views\":12}");

        List<String> texts = open(BookGroundDetailActivity.class, near(BookGroundDetailActivity.class).putExtra("groundId", 9));
        assertTrue(texts.toString(), texts.contains("Azad Maidan"));
        assertTrue(texts.toString(), texts.contains("Fort, Mumbai"));
    }

    /** Left while a ground's detail loads: on return it is asked for again and shown. */
    @Test
    public void groundDetailOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.answer("booking/get-ground-detail/9", "{\"name\":\"Azad Maidan\",\"address\":\"Fort, Mumbai\",\"total_views\":12}");
        // setup() takes the activity through create, start and resume before the looper is idled.
        ActivityController<BookGroundDetailActivity> screen = Robolectric.buildActivity(BookGroundDetailActivity.class,
                near(BookGroundDetailActivity.class).putExtra("groundId", 9)).setup();
        // 400 ms of main-looper time pass before the screen is paused and stopped, as when a user
        // leaves during the load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        screen.pause().stop();
        // 1500 ms pass while the screen is stopped.
        JobRun.settle(1500);
        screen.restart().resume().visible();
        // The name must appear after restart and resume, so the screen has to get or show the
        // detail again on return.
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Azad Maidan"));
    }

    /** Left while a service provider's details load: on return they are asked for again and shown, the first progress dialog gone. */
    @Test
    public void serviceProviderDetailOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.answer("booking/get-other-service-provider-detail-by-id/51", "{\"service_provider_id\":51,\"name\":\"Fit Physio\","
                + "\"service_name\":\"Physio\"}");
        // The chain ends in pause and stop right after the first resume, so the screen is left as
        // soon as its load begins.
        ActivityController<OtherServiceProviderDetailsActivityKt> screen = Robolectric.buildActivity(OtherServiceProviderDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), OtherServiceProviderDetailsActivityKt.class).putExtra("ecosystemId", 51))
                .create().start().postCreate(null).resume().pause().stop();
        // The latest dialog at this moment is the one shown for the first load.
        Dialog first = ShadowDialog.getLatestDialog();
        JobRun.settle(1500);
        // That first dialog must be gone while the screen is stopped, before any restart.
        assertFalse(first.isShowing());
        screen.restart().resume().visible();
        // After the restart the provider's name still has to arrive on screen.
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Fit Physio"));
    }

    /** The shops listing shows each shop without the owner's Promote. */
    @Test
    public void shopsListingHasNoOwnerControls() throws Exception {
        // Only the SHOP type is listed, so the directory opens straight to shops.
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Listing\",\"type_text\":\"SHOP\",\"type\":\"SHOP\",\"is_display\":1}]");
        JobRun.answer("booking/get-shop-list", "[{\"shop_id\":6,\"shop_name\":\"Bat House\",\"is_publish\":1,\"is_active\":1},"
                + "{\"shop_id\":7,\"shop_name\":\"Pad Point\",\"is_publish\":1,\"is_active\":1}]");
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "SHOP"));
        // The shop rows exist only after this path has been served.
        JobRun.awaitAnswer("booking/get-shop-list");
        List<String> texts = JobRun.texts(directory);
        // Both shops must be shown and no text may read "Promote".
        assertTrue(texts.toString(), texts.containsAll(List.of("Bat House", "Pad Point")) && !texts.contains("Promote"));
    }

    @Test
    public void academyAndShopDetail() throws Exception {
        // Academies are listed from get-coaching-center-data/1, and the second row must open
        // CoachDetailActivity with centerId 4.
        listsBothAndOpensSecond("ACADEMY", "booking/get-coaching-center-data/1", "[{\"center_id\":3,\"center_name\":\"Sachin Academy\"},"
                + "{\"center_id\":4,\"center_name\":\"Vengsarkar Academy\"}]", CoachDetailActivity.class, "centerId", 4,
                "Sachin Academy", "Vengsarkar Academy");
        // The detail stubs are registered after the listing check and before the detail screens
        // are opened.
        JobRun.answer("booking/get-coaching-center-detail/4", "{\"center_name\":\"Vengsarkar Academy\",\"address\":\"Dadar\"}");
        JobRun.answer("booking/get-shop-detail/6", "{\"shop_name\":\"Bat House\",\"address\":\"Andheri\"}");

        List<String> academy = open(CoachDetailActivity.class, near(CoachDetailActivity.class).putExtra("centerId", 4));
        assertTrue(academy.toString(), academy.contains("Vengsarkar Academy"));
        // The shop screen takes its id under extra_shop_id rather than the ecosystemId or centerId
        // keys.
        List<String> shop = open(CricketShopDetailActivity.class, near(CricketShopDetailActivity.class).putExtra("extra_shop_id", 6));
        assertTrue(shop.toString(), shop.contains("Bat House"));
    }

    /** A shop whose name holds a per cent sign shows its place in maps under that name. */
    @Test
    public void shopLocationKeepsItsName() throws Exception {
        // The stored name contains a per cent sign, along with coordinates 19.1 and 72.8.
        JobRun.answer("booking/get-shop-detail/6", "{\"shop_name\":\"100% Cricket\",\"latitude\":19.1,\"longitude\":72.8}");
        Activity shop = JobRun.launch(CricketShopDetailActivity.class, near(CricketShopDetailActivity.class).putExtra("extra_shop_id", 6));
        JobRun.awaitAnswer("booking/get-shop-detail/6");

        // At this screen size the row lies at the window's lower edge, so the tap goes to the row, as after a scroll.
        JobRun.tapIn(shop.findViewById(R.id.lnrIcons), shop.findViewById(R.id.tvLocation));
        // The map opens as the data string of the next started intent.
        String map = shadowOf(shop).getNextStartedActivity().getDataString();
        // The coordinates appear with six decimals, so 19.1 becomes 19.100000. The URI must end
        // with the name in parentheses exactly as stored, per cent sign included.
        assertTrue(map, map.startsWith("geo:19.100000,72.800000?") && map.endsWith("(100% Cricket)"));
    }

    /** A listing of a special service with no providers in the city shows its empty state. */
    @Test
    public void emptyServiceListing() throws Exception {
        // is_special_eco_system is 1 here, and the listing path carries the type name PHYSIO after
        // /1/.
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Physios\",\"type_text\":\"PHYSIO\",\"type\":\"PHYSIO\",\"is_display\":1,"
                + "\"is_special_eco_system\":1}]");
        // The reply is an object with an empty data array and a page block, not a bare array.
        JobRun.answer("booking/get-other-service-provider-data/1/PHYSIO", "{\"data\":[],\"page\":{\"serverdatetime\":1750000000}}");
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "PHYSIO"));
        JobRun.awaitAnswer("booking/get-other-service-provider-data/1/PHYSIO");
        // 1500 ms let the empty state show after the reply arrives.
        JobRun.settle(1500);

        // The expected text is read from the error_book_ground resource, so the check follows that
        // string resource.
        String empty = directory.getString(R.string.error_book_ground);
        assertTrue(JobRun.texts(directory).toString(), JobRun.texts(directory).contains(empty));
    }

    @Test
    public void umpireProfile() throws Exception {
        // Umpires are listed from get-services-data/1/1, and the second row must open
        // ServicesProfileActivity with ecosystemId 21.
        listsBothAndOpensSecond("UMPIRE", "booking/get-services-data/1/1", "[{\"service_id\":20,\"name\":\"Anil Umpire\"},"
                + "{\"service_id\":21,\"name\":\"Ravi Umpire\"}]", ServicesProfileActivity.class, "ecosystemId", 21, "Anil Umpire", "Ravi Umpire");
        JobRun.answer("booking/get-services-detail/21", "{\"name\":\"Ravi Umpire\",\"type\":\"UMPIRE\",\"city_name\":\"Pune\"}");

        List<String> texts = open(ServicesProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServicesProfileActivity.class).putExtra("ecosystemId", 21));
        assertTrue(texts.toString(), texts.contains("Ravi Umpire"));
    }

    /** An umpire listing whose one page holds no umpires says that nothing is found. */
    @Test
    public void emptyUmpireListingSaysSo() throws Exception {
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Listing\",\"type_text\":\"UMPIRE\",\"type\":\"UMPIRE\",\"is_display\":1}]");
        // One page with an empty data array is the whole listing.
        JobRun.answer("booking/get-services-data/1/1", "{\"data\":[],\"page\":{\"serverdatetime\":1}}");
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "UMPIRE"));
        JobRun.awaitAnswer("booking/get-services-data/1/1");
        JobRun.settle(1500);
        // Unlike the PHYSIO empty state, this one is checked against the literal text "Nothing
        // found".
        assertTrue(JobRun.texts(directory).toString(), JobRun.texts(directory).contains("Nothing found"));
    }

    /** A listed umpire's Contact asks first, logs the contact, then messages the umpire through the contact screen (no number given). */
    @Test
    public void listedUmpireIsContacted() throws Exception {
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Listing\",\"type_text\":\"UMPIRE\",\"type\":\"UMPIRE\",\"is_display\":1}]");
        // The second row, the one tapped below, has no primary_mobile, unlike the first.
        JobRun.answer("booking/get-services-data/1/1", "[{\"service_id\":20,\"name\":\"Anil Umpire\",\"primary_mobile\":\"9800000020\"},"
                + "{\"service_id\":21,\"name\":\"Ravi Umpire\"}]");
        // The contact log is answered with an empty data object, which counts as a success here.
        JobRun.answer("booking/services-contact-log", "{\"data\":{}}");
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "UMPIRE"));
        JobRun.awaitAnswer("booking/get-services-data/1/1");

        // The tap lands on the btn_contact view inside the second row, not on the row itself.
        JobRun.tapRow(directory.findViewById(R.id.rvMatches), 1, R.id.btn_contact);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The log request is made only after the positive button of the confirmation dialog is
        // clicked.
        JobRun.awaitAnswer("booking/services-contact-log");
        // Entry 0 must be the log post, and its body at index 2 must contain the tapped umpire's
        // id 21.
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("21"));
        Intent next = shadowOf(directory).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
        // The contact screen receives the listing's type under extra_contact_type.
        assertEquals("UMPIRE", next.getStringExtra("extra_contact_type"));
    }

    /** When logging the contact fails, a listed scorer's Contact still goes on to the contact screen. */
    @Test
    public void listedScorerIsContactedWhenTheLogFails() throws Exception {
        // Scorers are listed from get-services-data/1/2, not the umpires' /1/1.
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Listing\",\"type_text\":\"SCORER\",\"type\":\"SCORER\",\"is_display\":1}]");
        JobRun.answer("booking/get-services-data/1/2", "[{\"service_id\":30,\"name\":\"Vikram Scorer\"},"
                + "{\"service_id\":31,\"name\":\"Sunil Scorer\"}]");
        // The log reply is an error object with code 503 instead of data.
        JobRun.answer("booking/services-contact-log", "{\"error\":{\"code\":503,\"message\":\"Try again later\"}}");
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "SCORER"));
        JobRun.awaitAnswer("booking/get-services-data/1/2");

        JobRun.tapRow(directory.findViewById(R.id.rvMatches), 1, R.id.btn_contact);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobRun.awaitAnswer("booking/services-contact-log");
        // Even after the error reply the next started activity must be the contact screen.
        assertEquals(ContactUsActivity.class.getName(), shadowOf(directory).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void liveStreamProviderDetail() throws Exception {
        // Stream providers are listed from get-live-stream-provider-data/1 and show company_name.
        // The second row must open the provider's detail screen with ecosystemId 31.
        listsBothAndOpensSecond("LIVE_STREAM_PROVIDER", "booking/get-live-stream-provider-data/1", "[{\"live_stream_provider_id\":30,"
                + "\"company_name\":\"CastPro\"},{\"live_stream_provider_id\":31,\"company_name\":\"StreamKart\"}]",
                LiveStreamProviderDetailsActivityKt.class, "ecosystemId", 31, "CastPro", "StreamKart");
        JobRun.answer("booking/get-live-stream-provider-by-id/31", "{\"live_stream_provider_id\":31,\"company_name\":\"StreamKart\"}");

        List<String> texts = open(LiveStreamProviderDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveStreamProviderDetailsActivityKt.class).putExtra("ecosystemId", 31));
        assertTrue(texts.toString(), texts.contains("StreamKart"));
    }

    /** Another user's view of a stream provider: its Matches tab lists the match videos, each thumbnail apart from its texts, and a tapped video plays. */
    @Test
    public void liveStreamProviderMatchVideos() throws Exception {
        JobRun.answer("booking/get-live-stream-provider-by-id/31", "{\"live_stream_provider_id\":31,\"company_name\":\"StreamKart\","
                + "\"type_id\":5,\"created_by\":7}");
        // Each match has team_a, team_b and a stream_details entry with a streaming_url. The
        // tapped second match carries "xyz789".
        JobRun.answer("booking/get-live-streamer-provider-matches/31", "[{\"match_id\":1,\"type\":3,\"team_a\":\"Falcons\",\"team_b\":\"Hawks\","
                + "\"ground_name\":\"Azad Maidan\",\"city_name\":\"Mumbai\",\"match_start_time\":\"2024-05-01T10:00:00\","
                + "\"stream_details\":[{\"streaming_url\":\"abc123\"}]},{\"match_id\":2,\"type\":3,\"team_a\":\"Lions\",\"team_b\":\"Tigers\","
                + "\"ground_name\":\"Oval\",\"city_name\":\"Pune\",\"match_start_time\":\"2024-05-02T10:00:00\","
                + "\"stream_details\":[{\"streaming_url\":\"xyz789\"}]}]");
        Activity provider = JobRun.launch(LiveStreamProviderDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveStreamProviderDetailsActivityKt.class).putExtra("ecosystemId", 31));
        // The tab at index 2 is selected only after the detail reply has been served, and the
        // matches path is awaited afterwards.
        JobRun.awaitAnswer("booking/get-live-stream-provider-by-id/31");
        ((TabLayout) provider.findViewById(R.id.tabLayout)).getTabAt(2).select();
        JobRun.awaitAnswer("booking/get-live-streamer-provider-matches/31");

        RecyclerView videos = provider.findViewById(R.id.recycleNews);
        // Both match rows must be laid out before their texts and positions are checked.
        JobRun.await(() -> videos.getChildCount() == 2);
        List<String> texts = JobRun.texts(provider);
        // Each row's title joins team_a and team_b with " vs ".
        assertTrue(texts.toString(), texts.contains("Falcons vs Hawks") && texts.contains("Lions vs Tigers"));
        // Each row is checked for its thumbnail lying apart from its texts.
        JobRun.assertApart(videos.getChildAt(0));
        JobRun.assertApart(videos.getChildAt(1));
        JobRun.tapRow(videos, 1, 0);
        Intent next = shadowOf(provider).getNextStartedActivity();
        // The tapped second match passes its streaming_url as extra_video_id.
        assertEquals("xyz789", next.getStringExtra("extra_video_id"));
    }

    /** A stream provider's add-link sheet that the system recreates, as on turning the phone, still saves the link to its match. */
    @Test
    public void matchVideoLinkAfterTheSheetIsRecreated() throws Exception {
        JobRun.answer("match/set-match-social-media-streaming-url", "{\"message\":\"Link saved\"}");
        // Only matchId is set on the match given to the sheet.
        MultipleMatchItem match = new MultipleMatchItem();
        match.matchId = 7001;
        // A plain AppCompatActivity hosts the sheet, so no screen of the app takes part.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The tag "add_link" is what lets the sheet be found again after the host is rebuilt.
        AddMatchVideoLinkBottomSheetFragmentKt.Companion.newInstance(match).show(host.get().getSupportFragmentManager(), "add_link");
        JobRun.settle(300);

        // recreate() destroys and rebuilds the host, so the sheet looked up next is the one the
        // fragment manager restored.
        host.recreate();
        JobRun.settle(300);
        AddMatchVideoLinkBottomSheetFragmentKt sheet = (AddMatchVideoLinkBottomSheetFragmentKt) host.get().getSupportFragmentManager()
                .findFragmentByTag("add_link");
        ((EditText) sheet.getDialog().findViewById(R.id.edtYoutubeLink)).setText("https://www.youtube.com/watch?v=abc123");
        // Done is clicked on the restored sheet's dialog after the link has been typed into it.
        sheet.getDialog().findViewById(R.id.btnDone).performClick();
        JobRun.awaitAnswer("match/set-match-social-media-streaming-url");

        // The first post's body must still carry match_id 7001, so the match has to survive the
        // recreation.
        String body = JobRun.posted().get(0)[2];
        assertTrue(body, body.contains("\"match_id\":7001"));
    }

    @Test
    public void organiserDetail() throws Exception {
        // Organisers are listed from organizer/get-tournament-organizer-list/1, and the second row
        // must open the organisers' detail screen with ecosystemId 41.
        listsBothAndOpensSecond("ORGANISER", "organizer/get-tournament-organizer-list/1", "[{\"tournament_organizer_id\":40,"
                + "\"name\":\"Pune Cup Events\"},{\"tournament_organizer_id\":41,\"name\":\"Mumbai Premier Events\"}]",
                TournamentOrganizersDetailsActivityKt.class, "ecosystemId", 41, "Pune Cup Events", "Mumbai Premier Events");
        JobRun.answer("organizer/get-tournament-organizer-detail/41", "{\"name\":\"Mumbai Premier Events\",\"type\":\"ORGANISER\"}");

        List<String> texts = open(TournamentOrganizersDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentOrganizersDetailsActivityKt.class).putExtra("ecosystemId", 41));
        assertTrue(texts.toString(), texts.contains("Mumbai Premier Events"));
    }

    /** A signed-in user with no organiser profile who taps Register in the organisers' listing is asked, in words, to register a tournament. */
    @Test
    public void organiserRegistrationAsksInWords() throws Exception {
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Listing\",\"type_text\":\"ORGANISER\",\"type\":\"ORGANISER\",\"is_display\":1}]");
        // The organiser listing is an empty array.
        JobRun.answer("organizer/get-tournament-organizer-list/1", "[]");
        Activity directory = JobRun.launch(EcosystemListingActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class).putExtra("ecosystemType", "ORGANISER"));
        JobRun.awaitAnswer("organizer/get-tournament-organizer-list/1");

        // tvPost is the Register control in the organisers' listing.
        directory.findViewById(R.id.tvPost).performClick();
        List<String> texts = new ArrayList<>();
        // The dialog's texts are gathered from its window's decor view, since they are not part of
        // the activity's own views.
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Tournament registration",
                "Register your tournament to manage its teams, matches and scores.")));
    }

    /** An organiser's Tournaments tab lists its tournaments, and the end of their one page closes the list. */
    @Test
    public void organiserTournaments() throws Exception {
        JobRun.answer("organizer/get-tournament-organizer-detail/41", "{\"tournament_organizer_id\":41,\"name\":\"Mumbai Premier Events\","
                + "\"type\":\"ORGANISER\"}");
        // The tournaments reply is one page: a data array with a page block and no next link.
        JobRun.answer("organizer/get-tournament-organizer-tournaments/41", "{\"data\":[{\"tournament_id\":1,\"name\":\"Monsoon Cup\"},"
                + "{\"tournament_id\":2,\"name\":\"Winter Bash\"}],\"page\":{\"serverdatetime\":1750000000}}");
        Activity organiser = JobRun.launch(TournamentOrganizersDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentOrganizersDetailsActivityKt.class).putExtra("ecosystemId", 41));
        JobRun.awaitAnswer("organizer/get-tournament-organizer-detail/41");
        ((TabLayout) organiser.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The tournaments path is awaited only after the tab at index 2 is selected.
        JobRun.awaitAnswer("organizer/get-tournament-organizer-tournaments/41");
        // 2000 ms let the list show both tournaments once the single page has been handled.
        JobRun.settle(2000);

        List<String> texts = JobRun.texts(organiser);
        assertTrue(texts.toString(), texts.contains("Monsoon Cup") && texts.contains("Winter Bash"));
    }
}
