/*
 * Checks that the fall-of-wickets adapter, bound to a RecyclerView inside a running activity, lays
 * out one row per InningBowlingDetail. It also checks that each row's wicket-number and run text
 * views are filled from that detail's JSON.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The scorecard's fall-of-wickets list shows each row's wicket number and team total. */
@RunWith(RobolectricTestRunner.class)
public class FallOfWicketsAdapterTest {

    @Test
    public void showsWicketAndRunsOfEachRow() throws Exception {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // context that inflates the row layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<InningBowlingDetail> rows = new ArrayList<>();
        // Each detail is built from a JSON object; the second row's wickets 2 and runs 47 are the
        // values the asserts read back from view index 1.
        rows.add(new InningBowlingDetail(new JSONObject("{\"wickets\":1,\"runs\":12}")));
        rows.add(new InningBowlingDetail(new JSONObject("{\"wickets\":2,\"runs\":47}")));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new FallOfWicketsAdapterAdapter(R.layout.raw_fall_of_wickets, rows, activity));
        activity.setContentView(list);
        // measure(0, 0) passes unspecified specs and layout then gives 1080x1920 bounds, so the
        // LinearLayoutManager creates both row views at once and no frame is needed.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Both rows fit in the 1920-pixel height, so both are attached children and child 1 is the
        // second row.
        assertEquals(2, list.getChildCount());
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.tvWicketNumber)).getText().toString());
        assertEquals("47", ((TextView) list.getChildAt(1).findViewById(R.id.tvRun)).getText().toString());
    }
}
