package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterTournamentInsightsActivity;
import com.norvirex.norvirex.model.FilterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 89: a Pro user opens a tournament's insights and sees its total-boundaries card. */
@RunWith(RobolectricTestRunner.class)
public class TournamentInsightsTest {

    @Test
    public void showsTotalBoundariesCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/tournament/get-tournament-ground-insights-data/77/-1", "{\"total_boundaries\":{\"graph_config\":{\"name\":\"Total Boundaries\"},"
                + "\"data\":[{\"title\":\"Sixes\",\"value\":\"64\"},{\"title\":\"Fours\",\"value\":\"210\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentInsightsActivityKt.class);
        intent.putExtra("tournament_id", 77);
        intent.putExtra("title", "Monsoon Cup");
        TournamentInsightsActivityKt activity = JobRun.launch(TournamentInsightsActivityKt.class, intent);
        JobRun.settle(1000);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Total Boundaries"));
        assertTrue(shown, shown.contains("Sixes|64"));
    }

    @Test
    public void theFilterListsTheGroundsAboveApply() throws Exception {
        JobRun.reset();
        ArrayList<FilterModel> grounds = new ArrayList<>(List.of(new FilterModel(3, "Nehru Stadium"), new FilterModel(4, "Oval Park")));
        ArrayList<FilterModel> teams = new ArrayList<>(List.of(new FilterModel(7, "Falcons"), new FilterModel(8, "Hawks")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterTournamentInsightsActivity.class)
                .putParcelableArrayListExtra("extraGroundList", grounds).putParcelableArrayListExtra("teams", teams);
        FilterTournamentInsightsActivity filter = JobRun.launch(FilterTournamentInsightsActivity.class, intent);

        // The toolbar is an action bar high: the grounds and Apply under them are on the screen.
        RecyclerView list = filter.filterPagerAdapter.getFragment(0).requireView().findViewById(R.id.recycleFilter);
        assertEquals(2, list.getChildCount());
        JobRun.tapRow(list, 1, 0);
        JobRun.tap(filter.findViewById(R.id.btnApplyFilter));
        ArrayList<FilterModel> picked = shadowOf(filter).getResultIntent().getParcelableArrayListExtra("extraGroundList");
        assertTrue(picked.stream().anyMatch(ground -> ground.isCheck() && ground.getName().equals("Oval Park")));
    }
}
