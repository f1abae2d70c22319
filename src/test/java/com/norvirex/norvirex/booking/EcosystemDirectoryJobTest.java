/*
 * Checks the ecosystem directory and the ground filter screen against stubbed server replies. Each
 * test first resets JobRun, signs in and goes online, and only then registers the JSON that a path
 * should return. The first test opens the listing with no extras and looks for both category
 * titles among the shown texts. The second splits the cities over two pages and waits for page
 * two. It then taps the second city and checks the id that Apply puts in the result intent.
 */
package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The ecosystem directory shows the categories that the server lists. */
@RunWith(RobolectricTestRunner.class)
public class EcosystemDirectoryJobTest {

    @Test
    public void showsTheEcosystemCategories() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Grounds\",\"type_text\":\"GROUND\",\"type\":\"GROUND\",\"is_display\":1},"
                + "{\"title\":\"Umpires\",\"type_text\":\"UMPIRE\",\"type\":\"UMPIRE\",\"is_display\":1}]");
        // The intent carries no ecosystemType extra, unlike the per-type listings, so the screen
        // opens on the directory itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(EcosystemListingActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Grounds"));
        assertTrue(texts.toString(), texts.contains("Umpires"));
    }

    @Test
    public void theGroundFilterListsItsCitiesAboveApply() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // The cities come in two pages.
        JobRun.answer("booking/get-ground-cities", "{\"data\":[{\"id\":10,\"text\":\"Ahmedabad\"}],"
                + "\"page\":{\"next\":\"https://api.example/api/v1/booking/get-ground-cities?pageno=2&datetime=1750000000\"}}");
        // The key is the first page's next link minus its host and api/v1 prefix, so the paging
        // request has to reproduce that path and query exactly to be served.
        JobRun.answer("booking/get-ground-cities?pageno=2&datetime=1750000000", "[{\"id\":12,\"text\":\"Pune\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("type", "4").putExtra("title", "Filter grounds");
        FilterActivity filter = JobRun.launch(FilterActivity.class, intent);
        // Page two must be served before the row count below can reach two.
        JobRun.awaitAnswer("booking/get-ground-cities?pageno=2&datetime=1750000000");

        // The toolbar is an action bar high: the cities and Apply under them are on the screen.
        RecyclerView cities = filter.findViewById(R.id.recycleFilter);
        // Two rows means the page-two city was added after the page-one city instead of replacing
        // it.
        JobRun.await(() -> cities.getChildCount() == 2);
        // Row index 1 is the page-two city, whose id is 12.
        JobRun.tapRow(cities, 1, 0);
        JobRun.tap(filter.findViewById(R.id.btnApplyFilter));
        // The chosen city's id comes back as the string "12" under filter_team_data, so a tap on
        // the wrong row or a missing second page fails here.
        assertEquals("12", shadowOf(filter).getResultIntent().getStringExtra("filter_team_data"));
    }
}
