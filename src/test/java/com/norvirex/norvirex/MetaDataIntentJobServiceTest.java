/*
 * Runs the metadata job's onHandleWork directly on a service built by Robolectric, with JSON
 * answers for the metadata path, and reads the result from the local database and the
 * "sync_date_time" preference. Each test polls until that preference is non-zero and treats that
 * as the end of the sync. The three tests cover a two-page sync, a ground with null coordinates,
 * and a page whose next and previous links are null.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * For a signed-in user the metadata sync fetches the master data page by page and stores it
 * in the local tables, then remembers the server time for the next, incremental, sync.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaDataIntentJobServiceTest {

    @Test
    public void storesTheMasterDataAndTheSyncTime() throws Exception {
        JobRun.reset();
        // First page: one country and one city, a next link to page 2, and a server time of
        // 1700000000.
        JobRun.answer("metadata/get-metadata", "{\"data\":{"
                + "\"countries\":[{\"country_id\":1,\"country_name\":\"India\",\"country_code\":\"+91\",\"is_active\":1}],"
                + "\"cities\":[{\"city_id\":7,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}]},"
                + "\"page\":{\"next\":\"https://api.example/api/v1/metadata/get-metadata?pageno=2&datetime=1699990000\",\"serverdatetime\":1700000000}}");
        // Registered under the path with pageno=2, the query carried by the first page's next
        // link; its server time 1700000100 is the one that must end up stored.
        JobRun.answer("metadata/get-metadata?pageno=2", "{\"data\":{"
                + "\"cities\":[{\"city_id\":8,\"city_name\":\"Nashik\",\"country_id\":1,\"state_id\":3,\"is_active\":1}]},"
                + "\"page\":{\"serverdatetime\":1700000100}}");
        JobRun.signIn();

        MetaDataIntentJobService service = Robolectric.setupService(MetaDataIntentJobService.class);
        service.onHandleWork(new Intent(service, MetaDataIntentJobService.class));
        // Polls the preference, which stays at its default 0 until the sync stores a time.
        JobRun.await(() -> PreferenceUtil.getInstance(service, AppConstants.APP_PREF).getLong("sync_date_time", 0L) != 0L);

        // Pune comes from page 1 and Nashik from page 2, so both lookups passing shows the second
        // page was fetched and did not wipe out the first.
        assertEquals("Pune", NorviRex.getApp().database.getCityFromId(7));
        assertEquals("Nashik", NorviRex.getApp().database.getCityFromId(8));
        // Only page 1 lists countries, so a count of one shows that page 2, with no countries key,
        // left that table as it was.
        assertEquals(1, NorviRex.getApp().database.getCountries().size());
        // The stored time is the last page's serverdatetime, 1700000100, not the first page's
        // 1700000000.
        assertEquals(1700000100L, PreferenceUtil.getInstance(service, AppConstants.APP_PREF).getLong("sync_date_time", 0L));
    }

    /** A ground the server sends without coordinates (null) is stored all the same. */
    @Test
    public void storesAGroundWithoutCoordinates() throws Exception {
        JobRun.reset();
        // Latitude and longitude are JSON null, and the page holds only a server time with no next
        // key.
        JobRun.answer("metadata/get-metadata", "{\"data\":{\"grounds\":[{\"ground_id\":5,\"city_id\":7,"
                + "\"ground_name\":\"Oval Park\",\"latitude\":null,\"longitude\":null}]},\"page\":{\"serverdatetime\":1700000000}}");
        JobRun.signIn();

        MetaDataIntentJobService service = Robolectric.setupService(MetaDataIntentJobService.class);
        service.onHandleWork(new Intent(service, MetaDataIntentJobService.class));
        JobRun.await(() -> PreferenceUtil.getInstance(service, AppConstants.APP_PREF).getLong("sync_date_time", 0L) != 0L);

        // A lookup of id 5 returning the name shows the row was written despite the null
        // coordinates.
        assertEquals("Oval Park", NorviRex.getApp().database.getGroundFromId(5));
    }

    /** A single page names no next or previous page: both come as null. */
    @Test
    public void aPageWithNullLinksEndsTheSync() throws Exception {
        JobRun.reset();
        // Unlike the previous test, the links are present as explicit nulls; the sync must still
        // finish on this single page.
        JobRun.answer("metadata/get-metadata", "{\"data\":{"
                + "\"cities\":[{\"city_id\":7,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}]},"
                + "\"page\":{\"next\":null,\"previous\":null,\"serverdatetime\":1700000000}}");
        JobRun.signIn();

        MetaDataIntentJobService service = Robolectric.setupService(MetaDataIntentJobService.class);
        service.onHandleWork(new Intent(service, MetaDataIntentJobService.class));
        JobRun.await(() -> PreferenceUtil.getInstance(service, AppConstants.APP_PREF).getLong("sync_date_time", 0L) != 0L);

        assertEquals("Pune", NorviRex.getApp().database.getCityFromId(7));
        // With one page, the stored time is that page's 1700000000.
        assertEquals(1700000000L, PreferenceUtil.getInstance(service, AppConstants.APP_PREF).getLong("sync_date_time", 0L));
    }
}
