package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A player search from the home's search icon lists the players the server finds for the
 * typed name, and a tapped one opens that player's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchActivityV1Test {

    @Test
    public void listsThePlayersFoundForTheTypedName() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("search/global-search-all/2/Ravi", "[{\"player_id\":55,\"name\":\"Ravi Nair\",\"city_name\":\"Pune\"},"
                + "{\"player_id\":56,\"name\":\"Ravi Kumar\",\"city_name\":\"Nashik\"}]");
        GlobalSearchActivityV1 search = JobRun.launch(GlobalSearchActivityV1.class,
                new Intent().putExtra("extra_search_type", "player").putExtra("cityId", 1));

        search.getBinding().viewSearch.edtToolSearch.setText("Ravi");
        search.getBinding().viewSearch.imgToolCross.performClick();
        JobRun.awaitAnswer("search/global-search-all/2/Ravi");

        List<String> texts = JobRun.texts(search);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ravi Nair", "Pune", "Ravi Kumar", "Nashik")));

        // A tapped player opens that player's mini profile.
        JobRun.tapRow(search.findViewById(R.id.rvMatches), 1, 0);
        Fragment profile = search.getSupportFragmentManager().findFragmentByTag("MiniPlayerProfileFragment");
        assertEquals(56, profile.requireArguments().getInt("playerId"));
    }
}
