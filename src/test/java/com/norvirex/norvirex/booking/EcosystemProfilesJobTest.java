package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs 100-104: each ecosystem listing opens its detail screen, as the directory opens it, and shows
 * the profile that the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class EcosystemProfilesJobTest {

    @Before
    public void signedInAndOnline() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
    }

    private static List<String> open(Class<? extends Activity> screen, Intent intent) throws Exception {
        return JobRun.texts(JobRun.launch(screen, intent));
    }

    private static Intent near(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("key_eco_latitude", 19.07).putExtra("key_eco_longitude", 72.87);
    }

    @Test
    public void groundDetail() throws Exception {
        JobRun.answer("booking/get-ground-detail/9", "{\"name\":\"Azad Maidan\",\"address\":\"Fort, Mumbai\",\"total_views\":12}");

        List<String> texts = open(BookGroundDetailActivity.class, near(BookGroundDetailActivity.class).putExtra("groundId", 9));
        assertTrue(texts.toString(), texts.contains("Azad Maidan"));
        assertTrue(texts.toString(), texts.contains("Fort, Mumbai"));
    }

    @Test
    public void academyAndShopDetail() throws Exception {
        JobRun.answer("booking/get-coaching-center-detail/4", "{\"center_name\":\"Vengsarkar Academy\",\"address\":\"Dadar\"}");
        JobRun.answer("booking/get-shop-detail/6", "{\"shop_name\":\"Bat House\",\"address\":\"Andheri\"}");

        List<String> academy = open(CoachDetailActivity.class, near(CoachDetailActivity.class).putExtra("centerId", 4));
        assertTrue(academy.toString(), academy.contains("Vengsarkar Academy"));
        List<String> shop = open(CricketShopDetailActivity.class, near(CricketShopDetailActivity.class).putExtra("extra_shop_id", 6));
        assertTrue(shop.toString(), shop.contains("Bat House"));
    }

    @Test
    public void umpireProfile() throws Exception {
        JobRun.answer("booking/get-services-detail/21", "{\"name\":\"Ravi Umpire\",\"type\":\"UMPIRE\",\"city_name\":\"Pune\"}");

        List<String> texts = open(ServicesProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServicesProfileActivity.class).putExtra("ecosystemId", 21));
        assertTrue(texts.toString(), texts.contains("Ravi Umpire"));
    }

    @Test
    public void liveStreamProviderDetail() throws Exception {
        JobRun.answer("booking/get-live-stream-provider-by-id/31", "{\"live_stream_provider_id\":31,\"company_name\":\"StreamKart\"}");

        List<String> texts = open(LiveStreamProviderDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveStreamProviderDetailsActivityKt.class).putExtra("ecosystemId", 31));
        assertTrue(texts.toString(), texts.contains("StreamKart"));
    }

    @Test
    public void organiserDetail() throws Exception {
        JobRun.answer("organizer/get-tournament-organizer-detail/41", "{\"name\":\"Mumbai Premier Events\",\"type\":\"ORGANISER\"}");

        List<String> texts = open(TournamentOrganizersDetailsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentOrganizersDetailsActivityKt.class).putExtra("ecosystemId", 41));
        assertTrue(texts.toString(), texts.contains("Mumbai Premier Events"));
    }
}
