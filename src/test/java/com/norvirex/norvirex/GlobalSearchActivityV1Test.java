package com.norvirex.norvirex;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 13: a player search from the home's search icon lists the players the server finds for the
 * typed name.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityV1Test {

    @Test
    public void listsThePlayersFoundForTheTypedName() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("search/global-search-all/2/Ravi", "[{\"player_id\":55,\"name\":\"Ravi Nair\",\"city_name\":\"Pune\"}]");
        GlobalSearchActivityV1 search = JobRun.launch(GlobalSearchActivityV1.class,
                new Intent().putExtra("extra_search_type", "player").putExtra("cityId", 1));

        search.getBinding().viewSearch.edtToolSearch.setText("Ravi");
        search.getBinding().viewSearch.imgToolCross.performClick();
        JobRun.settle(2000);

        List<String> texts = JobRun.texts(search);
        assertTrue(texts.toString(), texts.contains("Ravi Nair"));
    }
}
