package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23. */
@RunWith(RobolectricTestRunner.class)
public class CommentaryJobTest {

    @Test
    public void commentary() throws Exception {
        JobRun.reset();
        JobRun.answer("match/get-match-type/77", "{\"type\":3,\"is_highlight_available\":0}");
        JobRun.answer("scorecard/get-summary-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"overs\":20,\"match_notes\":[],"
                + "\"match_summary\":{\"summary\":\"Falcons won by 12 runs\"},"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}}");
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"current_inning\":2,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}}");
        JobRun.answer("scorecard/get-commentary/77", "{\"commentary_with_extended_summary\":["
                + "{\"type\":\"ball\",\"data\":{\"current_over\":19,\"ball\":\"19.6\",\"run\":6,\"is_boundry\":1,\"commentary\":\"Rao lofts it for six\"}},"
                + "{\"type\":\"ball\",\"data\":{\"current_over\":19,\"ball\":\"19.5\",\"run\":1,\"commentary\":\"Khan pushes a single\"}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 77)
                .putExtra("showHeroes", true).putExtra("fromMatch", true);
        ScoreBoardActivity board = JobRun.launch(ScoreBoardActivity.class, intent);
        ViewPager pager = board.findViewById(R.id.pagerTeam);
        System.out.println("PAGES " + pager.getAdapter().getCount());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) System.out.println("PAGE " + pager.getAdapter().getPageTitle(i));
        pager.setCurrentItem(2);
        JobRun.settle(2000);
        pager.setCurrentItem(3);
        JobRun.settle(4000);
        System.out.println("TEXTS " + JobRun.texts(board));
        dump(board.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
