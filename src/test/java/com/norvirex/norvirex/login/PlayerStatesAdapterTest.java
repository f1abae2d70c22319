/*
 * Checks that PlayerStatesAdapter turns one PlayerStatModel into a row view that the adapter
 * creates itself under Robolectric. The match type is shown upper-cased, filled columns show their
 * text as given, and an empty second column is hidden together with its divider line.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerStatModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A player's stats table: one row per match type, an empty column hidden with its line. */
@RunWith(RobolectricTestRunner.class)
public class PlayerStatesAdapterTest {

    @Test
    public void aRowShowsItsMatchTypeAndColumns() {
        PlayerStatModel stat = new PlayerStatModel();
        stat.setMatchType("t20");
        stat.setFirstColumn("12");
        // The empty string is the case under test: it is what makes both the second column and its
        // line go GONE in the assertions below.
        stat.setSecondColumn("");
        stat.setThirdColumn("340");
        stat.setOtherColumn("2");
        List<PlayerStatModel> rows = new ArrayList<>();
        rows.add(stat);
        PlayerStatesAdapter adapter = new PlayerStatesAdapter();
        // The same list is assigned to the itemPlayer field and passed to setNewData, so whichever
        // of the two the binding reads, it holds this single row.
        adapter.itemPlayer = rows;
        adapter.setNewData(rows);

        // A bare FrameLayout on the Robolectric application context serves as the parent so the
        // row layout can be inflated, and the view type is the one the adapter reports for
        // position 0.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);

        // The model holds "t20" and the row shows "T20", so the binding upper-cases the match
        // type.
        assertEquals("T20", ((TextView) row.getView(R.id.tvType)).getText().toString());
        assertEquals("12", ((TextView) row.getView(R.id.tvFirstColumn)).getText().toString());
        assertEquals(View.GONE, row.getView(R.id.tvSecondColumn).getVisibility());
        assertEquals(View.GONE, row.getView(R.id.tvSecondLine).getVisibility());
        assertEquals("340", ((TextView) row.getView(R.id.tvThirdColumn)).getText().toString());
        assertEquals("2", ((TextView) row.getView(R.id.tvOthers)).getText().toString());
    }
}
